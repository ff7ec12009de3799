/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.schedule.api;

import java.util.Calendar;

public class PlanInfo {
    public PlanInfo() {
    }
    public void setCronExpression(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.schedule.api");
    }
    public void setDaysExp(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.schedule.api");
    }
    public void setEndTime(Calendar p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.schedule.api");
    }
    public void setHost(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.schedule.api");
    }
    public void setJobId(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.schedule.api");
    }
    public void setName(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.schedule.api");
    }
    public void setNumber(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.schedule.api");
    }
    public void setPeriod(int p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.schedule.api");
    }
    public void setRepeatMode(RepeatModeEnum p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.schedule.api");
    }
    public void setStartTime(Calendar p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.schedule.api");
    }
    public void setWeekdaysExp(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.schedule.api");
    }
}
