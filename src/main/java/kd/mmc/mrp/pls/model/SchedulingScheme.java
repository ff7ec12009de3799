/*
 * Holds a scheduling scheme's settings: its id, cycle length, work shift and class system ids, two
 * flags and the order size. Every field is a boxed type, so each getter returns null until its
 * setter is called.
 */
package kd.mmc.mrp.pls.model;

/**
 * 排程方案
 */
public class SchedulingScheme {
    /**
     * 方案ID
     */
    private Long schemeId;
    /**
     * 排程周期
     */
    private Integer cycle;

    /**
     * 工作班次ID
     */
    private Long workShiftId;

    /**
     * 班制ID
     */
    private Long classSystemId;


    /**
     * 是否考虑计划开工日期
     */
    private Boolean considerPlanDate;

    /**
     * 跨天班次
     */
    private Boolean acrossDayShift;

    /**
     * 生成计划订单大小
     */
    private Integer plsOrderSize;

    public Long getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(Long schemeId) {
        this.schemeId = schemeId;
    }

    public Integer getCycle() {
        return cycle;
    }

    public void setCycle(Integer cycle) {
        this.cycle = cycle;
    }

    public Long getWorkShiftId() {
        return workShiftId;
    }

    public void setWorkShiftId(Long workShiftId) {
        this.workShiftId = workShiftId;
    }

    public Long getClassSystemId() {
        return classSystemId;
    }

    public void setClassSystemId(Long classSystemId) {
        this.classSystemId = classSystemId;
    }

    public Boolean getConsiderPlanDate() {
        // May return null, and unboxing null directly in a condition throws NullPointerException.
        return considerPlanDate;
    }

    public void setConsiderPlanDate(Boolean considerPlanDate) {
        this.considerPlanDate = considerPlanDate;
    }

    public Boolean getAcrossDayShift() {
        return acrossDayShift;
    }

    public void setAcrossDayShift(Boolean acrossDayShift) {
        this.acrossDayShift = acrossDayShift;
    }

    public Integer getPlsOrderSize() {
        // No range check is made, so a size of zero or below is kept as given.
        return plsOrderSize;
    }

    public void setPlsOrderSize(Integer plsOrderSize) {
        this.plsOrderSize = plsOrderSize;
    }
}
