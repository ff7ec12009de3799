/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.schedule.server;

import java.util.Calendar;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.id.ID;
import kd.bos.orm.query.QFilter;
import kd.bos.schedule.api.JobInfo;
import kd.bos.schedule.api.PlanInfo;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/** 建立与删除作业（sch_job，主键为作业的 id，没有时取新的）和计划（sch_schedule，主键取新的）；新建的都未启用 */
public class JobDispatcherProxy {
    public String createJob(JobInfo info) {
        String id = info.getId() != null ? info.getId() : String.valueOf(ID.genLongId());
        DynamicObject job = BusinessDataServiceHelper.newDynamicObject("sch_job");
        job.set("id", id);
        job.set("number", info.getNumber());
        job.set("name", info.getName());
        job.set("appid", info.getAppId());
        job.set("jobtype", info.getJobType() == null ? null : info.getJobType().name());
        job.set("runconcurrently", info.isRunConcurrently());
        job.set("runbyorg", info.getRunByOrgId());
        job.set("runbyuser", info.getRunByUserId());
        job.set("runbylang", info.getRunByLang() == null ? null : info.getRunByLang().name());
        job.set("taskdefine", info.getTaskDefineId());
        job.set("taskclassname", info.getTaskClassname());
        job.set("params", info.getParams());
        job.set("enable", false);
        SaveServiceHelper.save(new DynamicObject[] {job});
        return id;
    }

    /** repeatmode 为 RepeatModeEnum 的名称，未给时为空串 */
    public String createPlan(PlanInfo info) {
        String id = String.valueOf(ID.genLongId());
        DynamicObject plan = BusinessDataServiceHelper.newDynamicObject("sch_schedule");
        plan.set("id", id);
        plan.set("number", info.getNumber());
        plan.set("name", info.getName());
        plan.set("job", info.getJobId());
        plan.set("starttime", time(info.getStartTime()));
        plan.set("endtime", time(info.getEndTime()));
        plan.set("repeatmode", info.getRepeatMode() == null ? "" : info.getRepeatMode().name());
        plan.set("cronexpression", info.getCronExpression());
        plan.set("weekdaysexp", info.getWeekdaysExp());
        plan.set("daysexp", info.getDaysExp());
        plan.set("period", info.getPeriod());
        plan.set("host", info.getHost());
        plan.set("enable", false);
        SaveServiceHelper.save(new DynamicObject[] {plan});
        return id;
    }

    public void deleteJob(String jobId) {
        DeleteServiceHelper.delete("sch_job", new QFilter[] {new QFilter("id", "=", jobId)});
    }

    public void deletePlan(String planId) {
        DeleteServiceHelper.delete("sch_schedule", new QFilter[] {new QFilter("id", "=", planId)});
    }

    private static java.util.Date time(Calendar c) {
        return c == null ? null : c.getTime();
    }
}
