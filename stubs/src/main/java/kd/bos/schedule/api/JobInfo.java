/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.schedule.api;

import java.util.Map;
import kd.bos.lang.Lang;

public class JobInfo {
    public JobInfo() {
    }
    public void setAppId(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.schedule.api");
    }
    public void setId(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.schedule.api");
    }
    public void setJobType(JobType p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.schedule.api");
    }
    public void setName(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.schedule.api");
    }
    public void setNumber(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.schedule.api");
    }
    public void setParams(Map<String, Object> p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.schedule.api");
    }
    public void setRunByLang(Lang p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.schedule.api");
    }
    public void setRunByOrgId(long p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.schedule.api");
    }
    public void setRunByUserId(long p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.schedule.api");
    }
    public void setRunConcurrently(boolean p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.schedule.api");
    }
    public void setTaskClassname(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.schedule.api");
    }
    public void setTaskDefineId(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.schedule.api");
    }
}
