/*
 * Holds one work centre's id and workshop id, its downtime plans, calculation results per material
 * or group, remaining time by date and shift sequence, and a shift-to-sequence index. The class
 * only stores these values. Callers fill the remaining-time and sequence maps through the live
 * maps that the getters return.
 */
package kd.mmc.mrp.pls.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工作中心
 */
public class WorkCenter {

    /**
     * 工作中心id
     */
    private final long id;

    /**
     * 工作车间id
     */
    private final long workShopId;
    /**
     * 计划性的停机时间
     */
    private final List<DowntimePlan> downtimePlans = new ArrayList<>();

    // 物料或物料控制组ID:计算结果
    private final Map<Long, AbilityItemCalcResult> midAndGroupId2CalcResult = new HashMap<>(16);

    // 日期 : 班次序号 : 剩余时间
    private final Map<Date, Map<Integer, BigDecimal>> date2Seq2RemainingTime = new HashMap<>(16);

    // 工作日期与班次 : 序号
    private final Map<String, Integer> workDateAndShift2Seq = new HashMap<>(16);

    public WorkCenter(long id, long workShopId) {
        this.id = id;
        this.workShopId = workShopId;
    }

    public void put(Long key, AbilityItemCalcResult abilityItemCalcResult) {
        // A second result for the same material or group id replaces the first.
        midAndGroupId2CalcResult.put(key, abilityItemCalcResult);
    }

    public void addDowntimePlan(DowntimePlan downtimePlan) {
        downtimePlans.add(downtimePlan);
    }

    public long getId() {
        return id;
    }

    public List<DowntimePlan> getDowntimePlans() {
        return downtimePlans;
    }

    public AbilityItemCalcResult getCalcResult(Long key) {
        // Returns null when no result was put for the key.
        return midAndGroupId2CalcResult.get(key);
    }

    public Map<Long, AbilityItemCalcResult> getAllCalcResult() {
        return midAndGroupId2CalcResult;
    }

    public Map<Date, Map<Integer, BigDecimal>> getDate2Seq2RemainingTime() {
        return date2Seq2RemainingTime;
    }

    public Map<String, Integer> getWorkDateAndShift2Seq() {
        return workDateAndShift2Seq;
    }

    public long getWorkShopId() {
        return workShopId;
    }

    @Override
    public String toString() {
        // Prints only the downtime plans, not the ids or the maps.
        return "WorkCenter{" +
            "downtimePlans=" + downtimePlans +
            '}';
    }
}
