/*
 * Turns a calculation-request record into a scheduled job for the scheduler and also runs such
 * jobs straight away. runSgl is the main path: it rejects expired records, tears down any earlier
 * job and plan, then builds a JobInfo (initJobInfo) and a PlanInfo (initPlanInfo, which uses
 * getStarttime and setLostdate) and either dispatches the job at once or enables the schedule. The
 * job and plan ids are written back onto the record, so unrelease can later delete exactly what
 * was created. The remaining helpers compare dates, reset log and status fields, read list
 * selections and refresh views.
 */
package kd.mmc.mrp.common.util;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.form.IFormView;
import kd.bos.form.control.Toolbar;
import kd.bos.lang.Lang;
import kd.bos.list.BillList;
import kd.bos.orm.query.QFilter;
import kd.bos.schedule.api.JobInfo;
import kd.bos.schedule.api.JobType;
import kd.bos.schedule.api.PlanInfo;
import kd.bos.schedule.api.RepeatModeEnum;
import kd.bos.schedule.api.ScheduleDao;
import kd.bos.schedule.api.ScheduleManager;
import kd.bos.schedule.api.TaskDao;
import kd.bos.schedule.executor.ExecutorService;
import kd.bos.schedule.executor.JobClient;
import kd.bos.schedule.server.JobDispatcherProxy;
import kd.bos.service.ServiceFactory;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.bos.util.NetAddressUtils;

public class CalSetingUtils {
	/**
	 * 定时任务类型
	 */
	public static enum Caltype {
		/**
		 * 需求计划
		 */
		XQJH_CAL,
		/**
		 * 预测集成
		 */
		YC_CAL
	};
	
	/**
	 * Class name of the task that every job built here runs; getTaskId also uses it to find the
	 * matching task definition.
	 */
	public static final String BASE_TASK = "kd.mmc.mrp.task.BaseCalcRunningTask";

	public static final String C_START = "start";
	public static final String C_END = "end";
	
	public static final String LOCALIP = "127.0.0.1";
	/**
	 * Running-type value meaning "run now" rather than at the planned time of day.
	 */
	public static final String RTIMD = "0";
	/**
	 * Repeat-type value for weekly plans; "1" is monthly and "2" is a cron expression, as
	 * initPlanInfo tests. It has the same value as RTIMD but applies to a different field.
	 */
	public static final String RWEEK = "0";
	/**
	 * Serves as both seconds per minute and minutes per hour when getStarttime splits a
	 * seconds-of-day value.
	 */
	public static final int HMS = 60;

	public static final String CO_PLAN = "plan";
	public static final String CO_PREDTIME = "predtime";
	public static final String CO_REPEATTYPE = "repeattype";
	public static final String CO_CYCLETYPED = "cycletyped";
	public static final String CO_DAYSOFWEEK = "daysofweek";
	public static final String CO_DAYSOFMON = "daysofmon";
	public static final String CO_RUNNINGTYPE = "runningtype";
	public static final String CO_REPEAT = "repeat";
	public static final String CO_EXE = "tasktype";
	public static final String CO_STATUS = "status";
	public static final String CO_BASENUMBER = "number";
	public static final String CO_RUNSTATUS = "runstatus";
	public static final String CO_PLANID = "planid";
	public static final String CO_JOBID = "jobid";
	public static final String CO_LOSEDATE = "losedate";
	
	public static final String OP = "op";
	public static final String BTNSAVE = "bar_save";
	
	public static final int SAVE = 0;
	public static final int CANCEL = 2;
	
	/**
	 * 当天的指定时分秒是否已不晚于当前时间
	 * @param h
	 * @param m
	 * @param s
	 * @return
	 */
	public static boolean beforeNow(int h, int m, int s) {
		Calendar now = Calendar.getInstance();
		now.setTimeInMillis(System.currentTimeMillis()); 
		// Starts from the current instant, then moves it to today's date at h:m:s, so only the
		// time of day differs from now.
		Calendar pred = Calendar.getInstance();
		pred.set(Calendar.YEAR, now.get(Calendar.YEAR));  
		pred.set(Calendar.MONTH, now.get(Calendar.MONTH));  
		pred.set(Calendar.DATE, now.get(Calendar.DATE));  
		pred.set(Calendar.HOUR_OF_DAY, h); 
		pred.set(Calendar.MINUTE, m);
		pred.set(Calendar.SECOND, s);
		 
		// An equal time counts as already reached, so getStarttime then moves the run to tomorrow.
		return pred.compareTo(now) <= 0;
	}
	
	/**
	 * c1是否比c2大
	 * @param c1
	 * @param c2
	 * @param c range Calendar
	 * @return
	 */
	private static boolean bigger(Calendar c1, Calendar c2, int c) {
		return c1.get(c) > c2.get(c);
	}
	
	/**
	 * 比较两个日期的大小 
	 * @param d1
	 * @param d2
	 * @return 1 d1比d2大, 0 d1,d2相等, -1 d1比d2小
	 */
	public static int compare(Date d1, Date d2) {
		// Compares calendar days only, field by field from year down to day, so the time of day is
		// ignored: 10:00 and 23:59 on the same date return 0.
		Calendar c1 = Calendar.getInstance();  
		c1.setTime(d1);  
		Calendar c2 = Calendar.getInstance();  
		c2.setTime(d2);
		
		if(bigger(c1, c2, Calendar.YEAR)) { return 1; }
		if(lower(c1, c2, Calendar.YEAR)) { return -1; }
		
		if(bigger(c1, c2, Calendar.MONTH)) { return 1; }
		if(lower(c1, c2, Calendar.MONTH)) { return -1; }
		
		if(bigger(c1, c2, Calendar.DATE)) { return 1; }
		if(lower(c1, c2, Calendar.DATE)) { return -1; }
		
		return 0;
	}
	
	/**
	 * @param key settings form key
	 * @param m settings values
	 * @return values join
	 */
	@SuppressWarnings("unchecked")
	public static String createExp(String key, Map<String, Object> m) {
		// Expects the value stored under key to be a List of strings and joins it with commas,
		// e.g. ["1","3","5"] gives "1,3,5".
		List<String> days = (List<String>) m.get(key);
		String[] array = days.toArray(new String[days.size()]);
		
		return String.join(",", array);
	}
	  
	public static String getHostIpAddress() {
		return NetAddressUtils.getLocalIpAddress();
	}
	/**
	 * 获取任务执行时间
	 * @param pred
	 * @param runningType
	 * @return
	 */
	public static Calendar getStarttime(int pred, String runningType) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());
		
		// Immediate runs start 60 seconds from now, and the planned time is not used.
		if(StringUtils.equals(RTIMD, runningType)) {
			c.add(Calendar.SECOND, 60);
			return c;
		}
		
		// pred is read as seconds since midnight: 30600 gives h=8, m=30, s=0.
		int h = pred/HMS/HMS;
		int m = pred/HMS%HMS;
		int s = pred%HMS;
		// If 08:30:00 has already passed today, the run moves to the same time tomorrow; otherwise
		// it runs today at that time.
		if(beforeNow(h, m, s)) {
			c.add(Calendar.DATE, 1); c.set(Calendar.HOUR_OF_DAY, h); c.set(Calendar.MINUTE, m); c.set(Calendar.SECOND, s);
			return c;
		}
		
		c.set(Calendar.HOUR_OF_DAY, h); c.set(Calendar.MINUTE, m); c.set(Calendar.SECOND, s);
		return c;
	}
	public static String getTaskId() {
		// Returns the key of the task definition whose class name equals BASE_TASK, or null if
		// there is none, in which case callers leave the task definition unset.
		DynamicObject taskDefine = BusinessDataServiceHelper.loadSingle("sch_taskdefine", "number", new QFilter[] { new QFilter("classname", "=", BASE_TASK) });
		if (taskDefine == null) {
			return null;
		} else {
			return String.valueOf(taskDefine.getPkValue());
		}
	}
	public static void unrelease(DynamicObject obj) {
		String planId = obj.getString(CO_PLANID);
		String jobId = obj.getString(CO_JOBID);
		
		JobDispatcherProxy jdp = new JobDispatcherProxy();
		ScheduleDao sdao = ExecutorService.getInstance().getObjectFactory().getScheduleDao();
		TaskDao tdao = ExecutorService.getInstance().getObjectFactory().getTaskDao();
		
		// The job is deleted first, then the plan, the tasks created under it, and finally the
		// schedule is disabled. Each id is only acted on when the record holds a non-empty value.
		if(!jobId.isEmpty()) { jdp.deleteJob(jobId); }
		if(!planId.isEmpty()) { 
			jdp.deletePlan(planId);
			tdao.deleteTaskByScheduleId(planId);
			sdao.disableSchedule(planId); 
		}
	}
	/**
	 * 单个任务发布
	 * @param task
	 * @return 失败提示信息，成功时为空串
	 */
	public static String runSgl(DynamicObject task) {
		String runningType = task.getString(CalSetingUtils.CO_RUNNINGTYPE);
		Date losedate = task.getDate(CalSetingUtils.CO_LOSEDATE);
		Calendar yesterday = Calendar.getInstance(); 
		yesterday.setTime(new Date());  
		yesterday.add(Calendar.DATE, -1);
		
		// comp(yesterday, losedate) is true when the lose date is earlier than today: with today
		// the 10th, a lose date of the 9th is rejected and the 10th is accepted.
		if(losedate != null && comp(yesterday.getTime(), losedate)) {
			return ResManager.loadKDString("计算请求任务执行失败，任务已失效。", "CalSetingUtils_0", "mmc-mrp-common");
		}
		
		
		JobDispatcherProxy jdp = new JobDispatcherProxy();
		ScheduleManager scheduleManager = ServiceFactory.getService(ScheduleManager.class);
		ScheduleDao sdao = ExecutorService.getInstance().getObjectFactory().getScheduleDao();
		TaskDao tdao = ExecutorService.getInstance().getObjectFactory().getTaskDao();
		
		String planId = task.getString(CalSetingUtils.CO_PLANID);
		String jobId = task.getString(CalSetingUtils.CO_JOBID);
		// A record that was released before is cleaned up first, so the fixed "JOB-" and "PLAN-"
		// numbers built below do not clash with the old job and plan.
		if(!planId.isEmpty()) { 
			sdao.disableSchedule(planId);
			jdp.deleteJob(jobId);
			jdp.deletePlan(planId);
			tdao.deleteTaskByScheduleId(planId);
		}
		
		//initJobInfo
		JobInfo jobInfo = CalSetingUtils.initJobInfo(task, Caltype.XQJH_CAL.ordinal(), CalSetingUtils.CO_BASENUMBER);
		jobId = jdp.createJob(jobInfo);
		// The new job id is stored on the record before the plan is built, and initPlanInfo writes
		// it again.
		task.set(CalSetingUtils.CO_JOBID, jobId);
		
		PlanInfo planInfo = CalSetingUtils.initPlanInfo(jobId, task); 
    	planId = jdp.createPlan(planInfo);
		
		//create schedule
    	boolean isSuccess = sdao.existed(planId);
    	for(int count = 0; !isSuccess && count <= 3; count++) {
    		planId = jdp.createPlan(planInfo);
    		isSuccess = sdao.existed(planId);
    	}
    	if(!isSuccess) {
    		return ResManager.loadKDString("计算请求任务执行失败，调度计划创建失败。", "CalSetingUtils_4", "mmc-mrp-common");
    	}
		// Cron-based plans (repeat type "2") get their saved schedule's repeat mode changed to
		// "def" after creation.
		if(!planId.isEmpty() && "2".equals(task.getString(CalSetingUtils.CO_REPEATTYPE))) {
			DynamicObject obj = BusinessDataServiceHelper.loadSingle(planId, "sch_schedule");
			obj.set("repeatmode", "def");
			SaveServiceHelper.update(obj);
		}
		task.set(CalSetingUtils.CO_PLANID, planId);
		
		// Immediate mode dispatches the job directly. Otherwise the schedule and the job are
		// enabled so the scheduler fires them at the start time.
		if(CalSetingUtils.RTIMD.equals(runningType)) {
			JobClient.dispatch(jobInfo);
		} else {
    		scheduleManager.enableSchedule(planId);
    		scheduleManager.enableJob(jobId);
		}
		// The record is saved only after everything has succeeded, so the early failure returns
		// leave it unsaved.
		task.set("ISRELEASE", true);
    	SaveServiceHelper.update(new DynamicObject[] {task});
		
		return "";
	}
	
	/**
	 * 定义任务属性
	 * @param task
	 * @return JobInfo 
	 */
	public static JobInfo initJobInfo(DynamicObject task, int calType, String uniquekey) {
		String reqId = task.getString(uniquekey);
		// The job id and number both come from the record's uniquekey field, e.g. a number of
		// "R001" gives "JOB-R001".
		String jobNum = "JOB-" + reqId;
		JobInfo jobInfo = new JobInfo();
		Map<String, Object> params = new HashMap<>();
		params.put("name", task.get("name"));
		params.put("number", task.get("number"));
		jobInfo.setId(jobNum);
		jobInfo.setAppId("mrp");
		jobInfo.setNumber(jobNum);
		jobInfo.setName(String.format(ResManager.loadKDString("计划调度方案%s", "CalSetingUtils_1", "mmc-mrp-common"), reqId));
		jobInfo.setJobType(JobType.BIZ);
		// The job runs under the current request's organisation, user and language. Only the
		// record's name and number are passed to the task as parameters.
		jobInfo.setRunConcurrently(true);
		jobInfo.setRunByOrgId(RequestContext.get().getOrgId());
		jobInfo.setRunByUserId(RequestContext.get().getCurrUserId());
		jobInfo.setRunByLang(Lang.get());
		String taskDefineId = CalSetingUtils.getTaskId();
		if (taskDefineId != null) {
			jobInfo.setTaskDefineId(taskDefineId);
		}

		jobInfo.setTaskClassname(CalSetingUtils.BASE_TASK);
		jobInfo.setParams(params);
		return jobInfo;
	}
	
	/**
	 * 定义任务属性
	 * @param jobId
	 * @param task
	 * @return PlanInfo 
	 */
	public static PlanInfo initPlanInfo(String jobId, DynamicObject task) { 
		PlanInfo planInfo = new PlanInfo();
		String reqId = task.getString(CalSetingUtils.CO_BASENUMBER);
    	String runningType = task.getString(CalSetingUtils.CO_RUNNINGTYPE);
    	Date loseDate = task.getDate(CalSetingUtils.CO_LOSEDATE);
    	
		String planNum = "PLAN-" + reqId;
		planInfo.setNumber(planNum);
		planInfo.setJobId(jobId);
		// The plan ends the day after the lose date, or at the end of 2099 when there is none (see
		// setLostdate).
		CalSetingUtils.setLostdate(planInfo, loseDate);
		
		// The stored time of day in seconds becomes a concrete start calendar, pushed to tomorrow
		// if it has already passed today.
		int pred = task.getInt(CalSetingUtils.CO_PREDTIME);
		
		Calendar starttime = CalSetingUtils.getStarttime(pred, runningType);
		planInfo.setStartTime(starttime);
		
		planInfo.setName(String.format(ResManager.loadKDString("计划调度方案%s", "CalSetingUtils_1", "mmc-mrp-common"), reqId));
		task.set(CalSetingUtils.CO_JOBID, jobId);
		
		String repeattype = task.getString(CalSetingUtils.CO_REPEATTYPE);
		// Non-repeating plans return here, before the host address is set.
		if (!task.getBoolean(CalSetingUtils.CO_REPEAT)) {
			planInfo.setRepeatMode(RepeatModeEnum.NONE);
			return planInfo;
		}

		// Weekly and monthly plans take their day lists as comma-joined text from the record and
		// repeat every period. Cron plans take their expression from the plan field. Any other
		// repeat type leaves the repeat mode unset.
		if (CalSetingUtils.RWEEK.equals(repeattype)) {
			planInfo.setRepeatMode(RepeatModeEnum.ByWeeks);
			String daysExp = task.getString(CalSetingUtils.CO_DAYSOFWEEK);
			planInfo.setWeekdaysExp(daysExp);
			planInfo.setPeriod(1);
		} else if ("1".equals(repeattype)) {
			planInfo.setRepeatMode(RepeatModeEnum.ByMonths);
			String daysExp = task.getString(CalSetingUtils.CO_DAYSOFMON);
			planInfo.setDaysExp(daysExp);
			planInfo.setPeriod(1);
		} else if ("2".equals(repeattype)) {
			String cronExpression = task.getString(CalSetingUtils.CO_PLAN);
			planInfo.setCronExpression(cronExpression);
			planInfo.setPeriod(1);
		}
		planInfo.setHost(CalSetingUtils.getHostIpAddress());
		return planInfo;
	}

	/**
	 * True when comp's calendar day is the same as or later than now's, comparing year, then
	 * month, then day of month, and ignoring the time.
	 */
	public static boolean comp(Date comp, Date now) {
		Calendar nCal = Calendar.getInstance();
		nCal.setTime(now);
		Calendar cCal = Calendar.getInstance();
		cCal.setTime(comp);

		if (cCal.get(Calendar.YEAR) > nCal.get(Calendar.YEAR)) {
			return true;
		}
		if (cCal.get(Calendar.YEAR) < nCal.get(Calendar.YEAR)) {
			return false;
		}
		if (cCal.get(Calendar.MONTH) > nCal.get(Calendar.MONTH)) {
			return true;
		}
		if (cCal.get(Calendar.MONTH) < nCal.get(Calendar.MONTH)) {
			return false;
		}
		return cCal.get(Calendar.DAY_OF_MONTH) >= nCal.get(Calendar.DAY_OF_MONTH);
	}

	public static boolean isEmpty(Object[] obj) {
		return obj == null || obj.length < 1;
	}
	
	/**
	 * 按周发布
	 * @param csetting
	 * @return 若是按周执行的，返回true，否则，false
	 */
	public static boolean isWeek(Map<String, Object> csetting) {
		String week = (String) csetting.get(CalSetingUtils.CO_REPEATTYPE);
		return StringUtils.equals(RWEEK, week);
	}
	public static Object load(IDataModel dm, String key) {
		return dm.getValue(key);
	}
	
	/**
	 * c1是否比c2小
	 * @param c1
	 * @param c2
	 * @param c range Calendar
	 * @return
	 */
	private static boolean lower(Calendar c1, Calendar c2, int c) {
		return c1.get(c) < c2.get(c);
	}

	public static void refresh(IFormView fv) {
		Toolbar toolbar = fv.getControl("tbmain");
		toolbar.itemClick("", "refresh");
	}

	/**
	 * 清空非发布任务的可运行信息
	 * @param obj
	 * @param isClearRunStatus
	 */
	public static void clearLogAndStatus(DynamicObject obj,boolean isClearRunStatus) {
		// Only the overall run status is optional. Every stage log and status is always blanked,
		// and the forecast log id is reset to 0 as a number.
		if(isClearRunStatus) {
			obj.set(CO_RUNSTATUS, "");
		}
		
		obj.set("dataversionstatus", "");
		obj.set("dataversionlog", "");
		obj.set("forecastplanstatus", "");
		obj.set("forecastplanlog", "");
		obj.set("forecastplanlogno", "");
		obj.set("forecastlogid", 0L);
		obj.set("forecastlognumber", "");
		//预测计划
		obj.set("forecastrunstatus", "");
		//需求计划
		obj.set("reqplanlog", "");
		obj.set("reqplanrunstatus", "");
		//物料需求计划
		obj.set("mrplog", "");
		obj.set("mrprunstatus", "");
		obj.set("mrpexp", "");
		//供需计算
		obj.set("dsplog", "");
		obj.set("dpsrunstatus","");
		//有效供需台账生成
		obj.set("ecorunlogid", "");
		obj.set("ecorunstatus", "");
	}
	public static void runImediatly(Object pk, IFormView fv) { 
		 DynamicObject bill = BusinessDataServiceHelper.loadSingle(pk, "mrp_plandispatch");
		 Map<String, Object> params = new HashMap<>();
		 JobInfo jobInfo = new JobInfo(); 
		 // The bill is saved with its new job id and cleared stage logs before dispatch, so the
		 // running task starts from a clean record. The run status itself is kept.
		 String jobId = "JOB-" + bill.getString("number");
		 bill.set(CO_JOBID, jobId);
		 clearLogAndStatus(bill,false);
		 SaveServiceHelper.update(bill);
		 jobInfo.setId(jobId);
		 jobInfo.setName(ResManager.loadKDString("MRP计算任务", "CalSetingUtils_2", "mmc-mrp-common"));
		 // Dispatched as a real-time job through the same task class as scheduled runs, without
		 // creating a plan.
		 jobInfo.setJobType(JobType.REALTIME);
		 jobInfo.setRunByOrgId(RequestContext.get().getOrgId());
		 jobInfo.setRunByUserId(RequestContext.get().getCurrUserId());
		 jobInfo.setRunByLang(Lang.get());
		 jobInfo.setAppId("mrp");
		 jobInfo.setRunConcurrently(true);
		 String taskDefineId = CalSetingUtils.getTaskId();
		 if(taskDefineId != null) {
			jobInfo.setTaskDefineId(taskDefineId);
		 }
		 jobInfo.setTaskClassname(CalSetingUtils.BASE_TASK);
		 params.put("name",bill.get("name"));
		 params.put("number",bill.get("number"));
		 jobInfo.setParams(params);
		 
		 JobClient.dispatch(jobInfo);
		 // A null view allows calls that have no screen; with a view, the save button is disabled,
		 // a message is shown and the view is refreshed.
		 if(fv != null) {
			 fv.setEnable(Boolean.FALSE, BTNSAVE);
			 fv.showMessage(ResManager.loadKDString("计算任务分发成功，请到列表界面查看。", "CalSetingUtils_3", "mmc-mrp-common"));
			 fv.invokeOperation("refresh");
		 }
	 }
	public static DynamicObject[] selectedData(IFormView view) {
		BillList list = view.getControl("billlistap");
		ListSelectedRowCollection rows = list.getSelectedRows();
		String entityName = list.getEntityType().getName();
		// Each selected row is reloaded in full from the list's own entity by its primary key, in
		// selection order. No selection gives an empty array, never null.
		if (!rows.isEmpty()) {
			DynamicObject[] selectedBills = new DynamicObject[rows.size()];
			for (int i = 0; i < rows.size(); i++) {
				Object pk = rows.get(i).getPrimaryKeyValue();
				selectedBills[i] = BusinessDataServiceHelper.loadSingle(pk, entityName);
			}

			return selectedBills;
		}

		return new DynamicObject[0];
	}
	public static void setLostdate(PlanInfo planInfo, Date loseDate) {
		Calendar endTime = Calendar.getInstance();
		// With no lose date, the end is 31 December 2099 at the current time of day.
		if(loseDate == null) {
			endTime.set(Calendar.YEAR, 2099);
			endTime.set(Calendar.MONTH, Calendar.DECEMBER);
			endTime.set(Calendar.DATE, 31);
		}else {
			endTime.setTime(loseDate);
			// One day is added so that runs on the lose date itself stay inside the plan's window.
			endTime.add(Calendar.DATE, 1);
		}
	 
		planInfo.setEndTime(endTime);
	}
}
