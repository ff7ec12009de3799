/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.schedule.executor;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.schedule.api.ScheduleDao;
import kd.bos.schedule.api.ScheduleManager;
import kd.bos.schedule.api.TaskDao;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/** 内存调度：作业、计划、任务存为实体存储中的 sch_job、sch_schedule、sch_task（主键为字符串） */
public class PlainScheduler implements ObjectFactory, ScheduleDao, TaskDao, ScheduleManager {
    public static final PlainScheduler INSTANCE = new PlainScheduler();

    public ScheduleDao getScheduleDao() {
        return this;
    }

    public TaskDao getTaskDao() {
        return this;
    }

    public boolean existed(String planId) {
        return BusinessDataServiceHelper.loadSingle(planId, "sch_schedule") != null;
    }

    public void disableSchedule(String planId) {
        setEnable("sch_schedule", planId, false);
    }

    public void enableSchedule(String planId) {
        setEnable("sch_schedule", planId, true);
    }

    public void enableJob(String jobId) {
        setEnable("sch_job", jobId, true);
    }

    public void deleteTaskByScheduleId(String planId) {
        DeleteServiceHelper.delete("sch_task", new QFilter[] {new QFilter("schedule", "=", planId)});
    }

    private static void setEnable(String entity, String id, boolean enable) {
        DynamicObject obj = BusinessDataServiceHelper.loadSingle(id, entity);
        if (obj != null) {
            obj.set("enable", enable);
            SaveServiceHelper.update(obj);
        }
    }
}
