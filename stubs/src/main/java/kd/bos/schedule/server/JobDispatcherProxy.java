/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.schedule.server;

import kd.bos.schedule.api.JobInfo;
import kd.bos.schedule.api.PlanInfo;

public class JobDispatcherProxy {
    public JobDispatcherProxy() {
    }
    public String createJob(JobInfo p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.schedule.server");
    }
    public String createPlan(PlanInfo p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.schedule.server");
    }
    public void deleteJob(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.schedule.server");
    }
    public void deletePlan(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.schedule.server");
    }
}
