/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.schedule.executor;

import java.util.Date;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.id.ID;
import kd.bos.orm.query.QFilter;
import kd.bos.schedule.api.JobInfo;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/** 分发作业：记一条任务 sch_task（作业、该作业的计划、任务类、参数、分发时间）；任务类不运行 */
public class JobClient {
    public static void dispatch(JobInfo info) {
        DynamicObject plan = BusinessDataServiceHelper.loadSingle("sch_schedule", "id",
                new QFilter[] {new QFilter("job", "=", info.getId())});
        DynamicObject task = BusinessDataServiceHelper.newDynamicObject("sch_task");
        task.set("id", String.valueOf(ID.genLongId()));
        task.set("job", info.getId());
        task.set("schedule", plan == null ? "" : plan.getPkValue());
        task.set("taskclassname", info.getTaskClassname());
        task.set("params", info.getParams());
        task.set("dispatchtime", new Date());
        SaveServiceHelper.save(new DynamicObject[] {task});
    }
}
