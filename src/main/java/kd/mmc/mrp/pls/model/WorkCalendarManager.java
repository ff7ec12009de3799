/*
 * Keeps two separate maps of working-day lists, one keyed by work centre id and one by production
 * organization id. The put methods fill them and the getters read them.
 */
package kd.mmc.mrp.pls.model;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工作日历管理器
 */
public class WorkCalendarManager {

    // 工作中心ID: 工作日（Date） 列表
    private final Map<Long, List<Date>> workCenterId2WorkDays = new HashMap<>(16);

    // 生产组织ID: 工作日（Date）列表
    private final Map<Long, List<Date>> prodOrgId2WorkDays = new HashMap<>(16);

    public void putWorkCenter(Long key, List<Date> value) {
        workCenterId2WorkDays.put(key, value);
    }

    public void putProdOrg(Long key, List<Date> value) {
        prodOrgId2WorkDays.put(key, value);
    }

    public List<Date> getWorkCenterWorkDates(Long workCenterId) {
        // Returns null, not an empty list, for an id that was never put.
        return workCenterId2WorkDays.get(workCenterId);
    }

    public List<Date> getProdOrgWorkDates(Long prodOrgId) {
        return prodOrgId2WorkDays.get(prodOrgId);
    }

    public boolean isFromWorkCenter(Long workCenterId) {
        // True for any id that was put, even one mapped to a null list.
        return workCenterId2WorkDays.containsKey(workCenterId);
    }

    @Override
    public String toString() {
        return "WorkCalendarManager{" +
            "workCenterId2WorkDays=" + workCenterId2WorkDays +
            ", prodOrgId2WorkDays=" + prodOrgId2WorkDays +
            '}';
    }

    public int size() {
        // Adds the sizes of both maps, so an id present in both is counted twice.
        return workCenterId2WorkDays.size() + prodOrgId2WorkDays.size();
    }
}
