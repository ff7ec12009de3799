/*
 * Carries one report scheme: number, name, report type, a start time kept as text, the passDate
 * flag, lists of Long values for source and plan schemes, time column rows and inventory range
 * rows. The constructor starts the time column and inventory range lists empty. Source and plan
 * stay null until their setters run, so callers must null-check those two before use.
 */
package kd.mmc.mrp.rpt.entity;

import java.util.ArrayList;
import java.util.List;

public class RptSchemeInfo {
    private String number;
    private String name;
    private String rptType;
    private String startTime;
    private boolean passDate;
    // 来源方案
    private List<Long> source;
    // 计划方案
    private List<Long> plan;
    // 时段列明细
    private List<TimeTypeInfo> timeColumn;
    // 库存范围
    private List<InvQueryRangeInfo> invQueryRange;

    /**
     * Getters hand back the held list itself, so adding to the list from getTimeColumn() changes
     * this scheme. A setter called with null puts that field back to null.
     */
    public RptSchemeInfo() {
        this.timeColumn = new ArrayList<>();
        this.invQueryRange = new ArrayList<>();
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRptType() {
        return rptType;
    }

    public void setRptType(String rptType) {
        this.rptType = rptType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public boolean isPassDate() {
        return passDate;
    }

    public void setPassDate(boolean passDate) {
        this.passDate = passDate;
    }

    public List<Long> getPlan() {
        return plan;
    }

    public void setPlan(List<Long> plan) {
        this.plan = plan;
    }

    public List<Long> getSource() {
        return source;
    }

    public void setSource(List<Long> source) {
        this.source = source;
    }

    public List<TimeTypeInfo> getTimeColumn() {
        return timeColumn;
    }

    public void setTimeColumn(List<TimeTypeInfo> timeColumn) {
        this.timeColumn = timeColumn;
    }

    public List<InvQueryRangeInfo> getInvQueryRange() {
        return invQueryRange;
    }

    public void setInvQueryRange(List<InvQueryRangeInfo> invQueryRange) {
        this.invQueryRange = invQueryRange;
    }
}
