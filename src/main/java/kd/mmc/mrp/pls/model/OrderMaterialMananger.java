/*
 * Builds a lookup from a material id or material control group id to the work centres that can
 * produce it. init runs once per configuration row and appends that row's work centre under its
 * key. getOrderModelKey picks a key for a material, and get returns that key's work centres.
 * Material ids and group ids share one map, so a key alone does not say which kind it is.
 */
package kd.mmc.mrp.pls.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.algo.Row;
import kd.mmc.mrp.pls.consts.SchemeConsts;

/**
 * 计划订单物料管理器
 */
public class OrderMaterialMananger {

    private final Map<Long, List<WorkCenter>> midOrGroupId2WorkCenters = new HashMap<>(16);

    /**
     * Material or material control group id as key, work center list as value.
     *
     * @param row               数据行
     * @param workCenterManager 工作中心管理器
     */
    public void init(Row row, WorkCenterManager workCenterManager) {
        String category = row.getString(SchemeConsts.CATEGORY);
        // Category "A" picks the material id, and any other value, null included, picks the
        // control group id. For example, a row with category "A", material 100 and work centre 7
        // adds work centre 7 under key 100.
        long orderModelKey = Category.MATERIAL.getValue()
            .equals(category) ? row.getLong(SchemeConsts.MATERIAL_ID) : row.getLong(SchemeConsts.MATERIALGROUP_ID);
        WorkCenter workCenter = workCenterManager.getWorkCenter(row.getLong(SchemeConsts.WORKCENTER_ID));
        // 找不到工作中心则跳过
        if (workCenter != null) {
            List<WorkCenter> workCenters =
                midOrGroupId2WorkCenters.computeIfAbsent(orderModelKey, k -> new ArrayList<>());
            // Repeated rows add the same work centre again, because the list keeps duplicates.
            workCenters.add(workCenter);
        }

    }

    /**
     * 取模式key：优先取物料，否则取第一个已登记的物料控制组
     * @param workCenterManager 工作中心管理器
     * @param midAndProdOrgId 物料与生产组织组合键
     * @param materialId 物料id
     * @return 模式key （物料ID或控制组ID或空）
     */
    public Long getOrderModelKey(WorkCenterManager workCenterManager, String midAndProdOrgId, long materialId) {
        Long materialProdInfoId =  workCenterManager.getMaterialId(midAndProdOrgId);
        Long key = null;
        // A material id found by the manager is returned at once, without checking this map. Only
        // when there is none are the group ids tried, in list order; the first one registered here
        // is returned, or null if none is.
        if (materialProdInfoId == null) {
            List<Long> materialGroupIds = workCenterManager.getMaterialGroupIds(String.valueOf(materialId));
            if(materialGroupIds == null){
                return key;
            }
            for (Long materialGroupId : materialGroupIds) {
                if (this.midOrGroupId2WorkCenters.containsKey(materialGroupId)) {
                    key = materialGroupId;
                    break;
                }
            }
        } else {
            key = materialProdInfoId;
        }
        return key;
    }

    /**
     * get work centers
     *
     * @param key 物料或物料控制组ID
     * @return 工作中心列表
     */
    public List<WorkCenter> get(Long key) {
        // Unknown keys get an immutable empty list, so callers must not add to the result.
        return midOrGroupId2WorkCenters.getOrDefault(key, Collections.emptyList());
    }

    public Map<Long, List<WorkCenter>> getMidOrGroupId2WorkCenters() {
        // Returns the live map, so changes made by callers affect this manager.
        return midOrGroupId2WorkCenters;
    }

    public int size() {
        // Counts keys, not work centres.
        return this.midOrGroupId2WorkCenters.size();
    }
}
