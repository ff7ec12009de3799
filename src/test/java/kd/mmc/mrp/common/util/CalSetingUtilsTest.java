/*
 * Tests CalSetingUtils, which turns plan-dispatch bills into scheduler jobs, schedule plans and
 * tasks. The task helper saves a bill in org 100 with a 09:30 run time; runSgl returns an empty
 * string on success or an error message, and writes the job and plan ids back to the bill. The
 * tests then read the stored bill, job, plan and task rows. Other tests cover unrelease, immediate
 * runs reported to a form view, job info built from a task definition, and the date, list and view
 * helpers.
 */
package kd.mmc.mrp.common.util;

import static org.junit.Assert.*;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.form.PlainFormView;
import kd.bos.form.control.Toolbar;
import kd.bos.list.BillList;
import kd.bos.orm.query.QFilter;
import kd.bos.schedule.api.JobInfo;
import kd.bos.schedule.api.JobType;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import org.junit.Test;

public class CalSetingUtilsTest {

    private static DynamicObject task(String number, String runningType, boolean repeat, String repeatType) {
        // Sets the request org, which the created job later records as its running org.
        RequestContext.get().setOrgId(100L);
        DynamicObject t = BusinessDataServiceHelper.newDynamicObject("mrp_plandispatch");
        t.set("number", number);
        t.set("name", "n" + number);
        t.set("runningtype", runningType);
        t.set("repeat", repeat);
        t.set("repeattype", repeatType);
        // Run time of day in seconds since midnight: 9 × 3600 + 30 × 60 = 34200, which is
        // 09:30:00.
        t.set("predtime", 9 * 3600 + 30 * 60);
        // Plan and job ids start empty, so tests can tell whether runSgl filled them.
        t.set("planid", "");
        t.set("jobid", "");
        SaveServiceHelper.save(new DynamicObject[]{t});
        return t;
    }

    private static DynamicObject plan(DynamicObject task) {
        // Loads the schedule plan whose id runSgl stored in the bill's planid field.
        return BusinessDataServiceHelper.loadSingle(task.getString("planid"), "sch_schedule");
    }

    private static int tasks(String prop, String value) {
        // Counts scheduler task rows whose given field equals the value, e.g. the tasks of one job
        // or of one plan.
        return QueryServiceHelper.query("sch_task", "id", new QFilter(prop, "=", value).toArray()).size();
    }

    private static Date day(int offset) {
        // Today at the current time shifted by offset days; ymd drops the time of day for
        // comparisons.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return c.getTime();
    }

    private static String ymd(Object d) {
        return new SimpleDateFormat("yyyy-MM-dd").format((Date) d);
    }

    @Test
    public void weeklyReleaseLaterCreatesEnabledJobAndPlan() {
        // Running type 1 with repeat and repeat type 0 is expected to give a weekly plan on days 1
        // and 3.
        DynamicObject t = task("W1", "1", true, "0");
        // These fields are set on the in-memory bill after it was saved; runSgl takes them from
        // the object it is given.
        t.set("daysofweek", "1,3");
        t.set("losedate", day(10));
        long before = System.currentTimeMillis();
        assertEquals("", CalSetingUtils.runSgl(t));

        DynamicObject stored = BusinessDataServiceHelper.loadSingle(t.getPkValue(), "mrp_plandispatch");
        // The bill is reloaded to show that runSgl saved the release flag and job id, not only set
        // them in memory.
        assertTrue(stored.getBoolean("ISRELEASE"));
        // Job id and plan number are built from the bill number: W1 gives JOB-W1 and PLAN-W1.
        assertEquals("JOB-W1", stored.getString("jobid"));
        DynamicObject plan = plan(stored);
        assertEquals("PLAN-W1", plan.getString("number"));
        assertEquals("JOB-W1", plan.getString("job"));
        assertEquals("ByWeeks", plan.getString("repeatmode"));
        assertEquals("1,3", plan.getString("weekdaysexp"));
        // A weekly repeat uses period 1 and records this host's IP address on the plan.
        assertEquals(1, plan.getInt("period"));
        assertEquals(CalSetingUtils.getHostIpAddress(), plan.getString("host"));
        // The end time is the day after the lose date: a lose date 10 days ahead gives an end date
        // 11 days ahead.
        assertEquals(ymd(day(11)), ymd(plan.get("endtime")));
        // 09:30:00 in the coming 24 hours
        Date start = plan.getDate("starttime");
        assertEquals("09:30:00", new SimpleDateFormat("HH:mm:ss").format(start));
        // The start is after the moment before the call, so a time of day already passed moves to
        // tomorrow.
        assertTrue(start.getTime() > before && start.getTime() <= before + 86400000L);
        assertTrue(plan.getBoolean("enable"));

        DynamicObject job = BusinessDataServiceHelper.loadSingle("JOB-W1", "sch_job");
        assertTrue(job.getBoolean("enable"));
        assertEquals("BIZ", job.getString("jobtype"));
        assertEquals(100L, job.getLong("runbyorg"));
        assertEquals(CalSetingUtils.BASE_TASK, job.getString("taskclassname"));
        // Releasing for later creates the job and plan but no task yet.
        assertEquals(0, tasks("job", "JOB-W1"));
    }

    @Test
    public void monthlyCronAndNoRepeatPlans() {
        // Repeat type 1 gives a monthly plan whose daysexp is taken from daysofmon.
        DynamicObject m = task("M1", "1", true, "1");
        m.set("daysofmon", "1,15");
        m.set("losedate", day(0)); // valid through today
        assertEquals("", CalSetingUtils.runSgl(m));
        assertEquals("ByMonths", plan(m).getString("repeatmode"));
        assertEquals("1,15", plan(m).getString("daysexp"));
        // A lose date of today still ends the plan at the start of tomorrow.
        assertEquals(ymd(day(1)), ymd(plan(m).get("endtime")));

        // Repeat type 2 copies the bill's own cron text from its plan field, with repeat mode def.
        DynamicObject c = task("C1", "1", true, "2");
        c.set("plan", "0 0 2 * * ?");
        assertEquals("", CalSetingUtils.runSgl(c));
        assertEquals("def", plan(c).getString("repeatmode"));
        assertEquals("0 0 2 * * ?", plan(c).getString("cronexpression"));

        // Without repeat the plan mode is NONE, week days and host stay unset, and with no lose
        // date the end is 2099-12-31.
        DynamicObject n = task("N0", "1", false, "0");
        n.set("daysofweek", "1");
        assertEquals("", CalSetingUtils.runSgl(n));
        assertEquals("NONE", plan(n).getString("repeatmode"));
        assertNull(plan(n).get("weekdaysexp"));
        assertNull(plan(n).get("host"));
        assertEquals("2099-12-31", ymd(plan(n).get("endtime")));
    }

    @Test
    public void releaseNowDispatchesAndReleasingAgainReplacesThePlan() {
        // Running type 0 releases now: the plan starts about one minute ahead, stays disabled, and
        // one task is dispatched at once.
        DynamicObject t = task("R1", "0", false, "0");
        long before = System.currentTimeMillis();
        assertEquals("", CalSetingUtils.runSgl(t));
        String first = t.getString("planid");
        long start = plan(t).getDate("starttime").getTime();
        // The start must fall 59 to 61 seconds after the call window, which allows for time
        // passing during the call.
        assertTrue(start >= before + 59000 && start <= System.currentTimeMillis() + 61000);
        assertFalse(plan(t).getBoolean("enable"));
        assertEquals(1, tasks("schedule", first));

        // Releasing the same bill again creates a new plan and deletes the old plan and its tasks,
        // leaving one task on the job.
        assertEquals("", CalSetingUtils.runSgl(t));
        assertNotEquals(first, t.getString("planid"));
        assertNull(BusinessDataServiceHelper.loadSingle(first, "sch_schedule"));
        assertEquals(0, tasks("schedule", first));
        assertEquals(1, tasks("schedule", t.getString("planid")));
        assertEquals(1, tasks("job", "JOB-R1"));
    }

    @Test
    public void expiredTaskGivesMessageAndCreatesNothing() {
        DynamicObject t = task("E1", "0", false, "0");
        // A lose date of yesterday makes runSgl fail before anything is created: no job, no task
        // and an empty planid.
        t.set("losedate", day(-1));
        assertEquals("计算请求任务执行失败，任务已失效。", CalSetingUtils.runSgl(t));
        assertNull(BusinessDataServiceHelper.loadSingle("JOB-E1", "sch_job"));
        assertEquals("", t.getString("planid"));
        assertEquals(0, tasks("job", "JOB-E1"));
    }

    @Test
    public void unreleaseRemovesJobPlanAndTasks() {
        DynamicObject t = task("U1", "0", false, "0");
        CalSetingUtils.runSgl(t);
        String planId = t.getString("planid");
        // unrelease gets the reloaded bill, which holds the saved job and plan ids, and is
        // expected to delete the job, the plan and its tasks.
        CalSetingUtils.unrelease(BusinessDataServiceHelper.loadSingle(t.getPkValue(), "mrp_plandispatch"));
        assertNull(BusinessDataServiceHelper.loadSingle("JOB-U1", "sch_job"));
        assertNull(BusinessDataServiceHelper.loadSingle(planId, "sch_schedule"));
        assertEquals(0, tasks("schedule", planId));
    }

    @Test
    public void runImmediatelyDispatchesClearsLogsAndUpdatesView() {
        // The bill is stored with an old log and status B first, to check which fields the
        // immediate run resets.
        DynamicObject bill = task("I1", "1", false, "0");
        bill.set("mrplog", "old");
        bill.set("runstatus", "B");
        SaveServiceHelper.update(bill);
        PlainFormView view = new PlainFormView(bill);
        // The bill is passed by primary key, and the view receives the run's feedback.
        CalSetingUtils.runImediatly(bill.getPkValue(), view);

        DynamicObject stored = BusinessDataServiceHelper.loadSingle(bill.getPkValue(), "mrp_plandispatch");
        assertEquals("JOB-I1", stored.getString("jobid"));
        // The run empties the log but leaves the run status at B.
        assertEquals("", stored.getString("mrplog"));
        assertEquals("B", stored.getString("runstatus"));
        DynamicObject task = BusinessDataServiceHelper.loadSingle("sch_task", "id", new QFilter("job", "=", "JOB-I1").toArray());
        // The dispatched task carries the bill's name and number as parameters and an empty
        // schedule.
        assertEquals(Map.of("name", "nI1", "number", "I1"), task.get("params"));
        assertEquals("", task.get("schedule"));
        // The view gets its save button disabled, a success message and one refresh operation.
        assertEquals(Map.of("bar_save", false), view.getEnabled());
        assertEquals(List.of("计算任务分发成功，请到列表界面查看。"), view.getMessages());
        assertEquals(List.of("refresh"), view.getInvokedOperations());

        // A null view is accepted; the job's task is still dispatched.
        CalSetingUtils.runImediatly(task("I2", "1", false, "0").getPkValue(), null);
        assertEquals(1, tasks("job", "JOB-I2"));
    }

    @Test
    public void jobInfoTakesTaskDefineWhenThereIsOne() {
        DynamicObject t = task("J1", "1", false, "0");
        RequestContext.get().setCurrUserId(7L);
        // With no task definition saved, getTaskId and the job info's task define id are both
        // null.
        assertNull(CalSetingUtils.getTaskId());
        assertNull(CalSetingUtils.initJobInfo(t, 0, "number").getTaskDefineId());

        DynamicObject def = BusinessDataServiceHelper.newDynamicObject("sch_taskdefine");
        def.set("classname", CalSetingUtils.BASE_TASK);
        // A task definition whose class name is BASE_TASK is saved so that getTaskId finds it.
        SaveServiceHelper.save(new DynamicObject[]{def});
        try {
            JobInfo info = CalSetingUtils.initJobInfo(t, 0, "number");
            assertEquals(String.valueOf(def.getPkValue()), CalSetingUtils.getTaskId());
            assertEquals(CalSetingUtils.getTaskId(), info.getTaskDefineId());
            assertEquals("JOB-J1", info.getId());
            // The job name is a fixed Chinese prefix followed by the bill number.
            assertEquals("计划调度方案J1", info.getName());
            assertEquals(JobType.BIZ, info.getJobType());
            // The run-by user comes from the request context's current user, set to 7 above.
            assertEquals(7L, info.getRunByUserId());
            assertEquals(Map.of("name", "nJ1", "number", "J1"), info.getParams());
        } finally {
            // Deleted in finally so other tests again see no task definition.
            DeleteServiceHelper.delete("sch_taskdefine", new QFilter("id", "=", def.getPkValue()).toArray());
        }
    }

    @Test
    public void dateAndSettingHelpers() {
        // compare looks only at the calendar date: 01:00 and 23:00 on the same day give 0, a later
        // day gives 1, an earlier one -1, across year end too.
        assertEquals(0, CalSetingUtils.compare(new GregorianCalendar(2024, 2, 5, 1, 0).getTime(), new GregorianCalendar(2024, 2, 5, 23, 0).getTime()));
        assertEquals(1, CalSetingUtils.compare(new GregorianCalendar(2024, 2, 6).getTime(), new GregorianCalendar(2024, 2, 5).getTime()));
        assertEquals(-1, CalSetingUtils.compare(new GregorianCalendar(2023, 11, 31).getTime(), new GregorianCalendar(2024, 0, 1).getTime()));
        // comp is true when the first date's day is the same as or after the second's, ignoring
        // the time of day.
        assertTrue(CalSetingUtils.comp(new GregorianCalendar(2024, 2, 5).getTime(), new GregorianCalendar(2024, 2, 5, 9, 0).getTime()));
        assertTrue(CalSetingUtils.comp(new GregorianCalendar(2024, 3, 1).getTime(), new GregorianCalendar(2024, 2, 31).getTime()));
        assertFalse(CalSetingUtils.comp(new GregorianCalendar(2024, 2, 4).getTime(), new GregorianCalendar(2024, 2, 5).getTime()));
        assertFalse(CalSetingUtils.comp(new GregorianCalendar(2023, 11, 31).getTime(), new GregorianCalendar(2024, 0, 1).getTime()));

        // Repeat type "0" counts as weekly, "1" does not.
        assertTrue(CalSetingUtils.isWeek(Map.of("repeattype", "0")));
        assertFalse(CalSetingUtils.isWeek(Map.of("repeattype", "1")));
        // createExp joins the list stored under the given key with commas.
        assertEquals("1,3,5", CalSetingUtils.createExp("daysofweek", Map.of("daysofweek", List.of("1", "3", "5"))));

        // 00:00:00 has passed: tomorrow; 23:59:59 has not: today
        assertEquals(ymd(day(1)) + " 00:00:00", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(CalSetingUtils.getStarttime(0, "1").getTime()));
        // 86399 seconds is 23 × 3600 + 59 × 60 + 59, the last second of the day.
        assertEquals(ymd(day(0)) + " 23:59:59", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(CalSetingUtils.getStarttime(86399, "1").getTime()));
    }

    @Test
    public void listAndViewHelpers() {
        DynamicObject a = task("S1", "1", false, "0");
        DynamicObject b = task("S2", "1", false, "0");
        PlainFormView view = new PlainFormView(a);
        BillList list = new BillList(MetadataServiceHelper.getDataEntityType("mrp_plandispatch"));
        view.addControl("billlistap", list);
        // With no rows selected in the billlistap list, selectedData returns an empty array.
        assertEquals(0, CalSetingUtils.selectedData(view).length);
        list.getSelectedRows().add(new ListSelectedRow(b.getPkValue()));
        list.getSelectedRows().add(new ListSelectedRow(a.getPkValue()));
        // Bills come back in selection order, S2 before S1, not in number order.
        DynamicObject[] selected = CalSetingUtils.selectedData(view);
        assertEquals("S2", selected[0].getString("number"));
        assertEquals("S1", selected[1].getString("number"));

        Toolbar toolbar = new Toolbar();
        view.addControl("tbmain", toolbar);
        CalSetingUtils.refresh(view);
        // refresh is recorded as a click on the tbmain toolbar holding an empty string and
        // refresh.
        assertArrayEquals(new String[]{"", "refresh"}, toolbar.getItemClicks().get(0));
        // load reads a field from the view's model, here the name of bill S1.
        assertEquals("nS1", CalSetingUtils.load(view.getModel(), "name"));

        a.set("runstatus", "B");
        a.set("forecastlogid", 9L);
        // With true, clearLogAndStatus resets the run status to an empty string and the forecast
        // log id to 0 on the object given.
        CalSetingUtils.clearLogAndStatus(a, true);
        assertEquals("", a.getString("runstatus"));
        assertEquals(0L, a.getLong("forecastlogid"));
    }
}
