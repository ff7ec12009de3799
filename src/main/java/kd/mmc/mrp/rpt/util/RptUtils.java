/*
 * Static helpers for MRP reports, sharing no state between calls. They load a report scheme into
 * RptSchemeInfo and turn its time-type rows into chained day, week or month columns: createParams
 * runs createTimeColumn for up to three tiers and returns key-indexed maps of captions, sequences
 * and time bounds. Other helpers pivot sub-entry rows into one wide DataSet row per entry and turn
 * report filter items into condition strings. The rest find the newest matching calculation log,
 * or sum delivery quantities per material: resolveInvQueryRangeInfo calls queryDatasByResId, which
 * uses getFilter and getSelectFields to query each configured source bill.
 */
package kd.mmc.mrp.rpt.util;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.Algo;
import kd.bos.algo.DataSet;
import kd.bos.algo.DataSetBuilder;
import kd.bos.algo.DataType;
import kd.bos.algo.Row;
import kd.bos.algo.RowMeta;
import kd.bos.algo.RowMetaFactory;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dataentity.utils.ArrayUtils;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.filter.FilterBuilder;
import kd.bos.entity.filter.FilterCondition;
import kd.bos.entity.report.FilterItemInfo;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;
import kd.bos.service.TimeService;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.user.UserService;
import kd.mmc.mrp.rpt.enmus.TimeTypeEnum;
import kd.mmc.mrp.rpt.entity.InvQueryRangeInfo;
import kd.mmc.mrp.rpt.entity.RptSchemeInfo;
import kd.mmc.mrp.rpt.entity.TimeColumnInfo;
import kd.mmc.mrp.rpt.entity.TimeTypeInfo;

public class RptUtils {

    public static final Log logger = LogFactory.getLog(RptUtils.class);

    /**
     * Pivots rows that each carry one (entry, sub-entry) pair into one row per non-zero entryid.
     * Fixed fields come from the entry's first row, and each sub-entry's fieldkey becomes a column
     * holding its fieldvalue. For example, rows (entry 7, key A, 3) and (entry 7, key B, 4) give
     * one row with the fixed fields plus A=3 and B=4. columnMap is both input and output: it
     * collects key-to-caption pairs, and its keys, in insertion order, become the extra columns.
     */
    public static DataSet getNewDataSet(String algoKey, DataSet dataSet, String[] fixFields, DataType[] fixFieldsType, Map<String, String> columnMap) {
        Map<Long, Map<String, Object>> datas = new LinkedHashMap<>(8);
        // Iteration runs over a copy, and the copy is closed after the loop.
        DataSet iterator = dataSet.copy();
        while (iterator.hasNext()) {
            Row row = iterator.next();
            long entryId = row.getLong("entryid");
            // Rows whose entryid is 0 are dropped entirely and contribute no column.
            if (entryId == 0) {
                continue;
            }
            Map<String, Object> fieldsMap = datas.get(entryId);
            // Only the first row of an entry fills the fixed fields; later rows of the same entry
            // just add or overwrite sub-entry values. A repeated fieldkey keeps the last value.
            if (fieldsMap == null) {
                fieldsMap = new LinkedHashMap<>(8);
                for (String field : fixFields) {
                    fieldsMap.put(field, row.get(field));
                }
            }
            // A missing key becomes "", so its value is stored under "" in the row map but is
            // never registered in columnMap.
            String fieldKey = row.getString("entryentity.subentryentity.fieldkey") == null ? "" : row.getString("entryentity.subentryentity.fieldkey");
            String fieldCaption = row.getString("entryentity.subentryentity.fieldcaption") == null ? "" : row.getString("entryentity.subentryentity.fieldcaption");
            BigDecimal value = row.getBigDecimal("entryentity.subentryentity.fieldvalue");
            fieldsMap.put(fieldKey, value);
            if (StringUtils.isNotBlank(fieldKey)) {
                columnMap.put(fieldKey, fieldCaption);
            }
            // Re-putting the same map on later rows of an entry is harmless, and it stores the map
            // the first time.
            datas.put(entryId, fieldsMap);
        }
        iterator.close();
        Set<String> columnSet =  columnMap.keySet();
        List<DataType> dataTypes = new ArrayList<>(columnSet.size());
        // The dynamic columns are appended only if every key in columnMap is non-blank. A blank
        // key already present in the caller's map leaves the result with the fixed fields alone.
        boolean isCreateNew = true;
        for (String column : columnSet) {
            if(StringUtils.isNotBlank(column)) {
                dataTypes.add(DataType.StringType);
            } else {
                isCreateNew = false;
            }
        }
        String[] fields = fixFields;
        DataType[] fieldsType = fixFieldsType;
        if (isCreateNew) {
            // Dynamic columns follow the fixed ones, in columnMap order, each typed as StringType.
            fields = (String[])ArrayUtils.addAll(fixFields, columnSet.toArray(new String[0]));
            fieldsType = (DataType[])ArrayUtils.addAll(fixFieldsType, dataTypes.toArray(new DataType[0]));
        }
        RowMeta rowMeta = RowMetaFactory.createRowMeta(fields, fieldsType);
        Algo algo = Algo.create(algoKey);
        DataSetBuilder dataSetBuilder = algo.createDataSetBuilder(rowMeta);
        for (Map.Entry<Long, Map<String, Object>> next : datas.entrySet()) {
            Map<String, Object> map = next.getValue();
            // Each output value is looked up by field name, so a column an entry never had is
            // null.
            Object[] row = new Object[fields.length];
            for (int i = 0; i < fields.length; i++) {
                row[i] = map.get(fields[i]);
            }
            dataSetBuilder.append(row);
        }
        return dataSetBuilder.build();
    }

    /**
     * Loads one report scheme whose rpttype is in rptType, with status C and enable 1, and maps it
     * through the overload below. It returns null when no scheme matches; planId plays no part in
     * the query.
     */
    public static RptSchemeInfo getRptSchemeInfo(long planId, String rptType) {
        QFilter[] qFilters = new QFilter[3];
        qFilters[0] = new QFilter("rpttype", "in", rptType);
        qFilters[1] = new QFilter("status", "=", "C");
        qFilters[2] = new QFilter("enable", "=", "1");
        String selectStr = "id,number,name,rpttype,starttime,passdate,planid,source," +
                "entryentity1.timetype,entryentity1.length,entryentity1.displaydate,entryentity1.issumlast,entryentity1.issumlatest," +
                "entryentity.rptfield,entryentity.fieldtype,entryentity.ordersource,entryentity.warehouse,entryentity.location";
        DynamicObject rptSchemeObject = BusinessDataServiceHelper.loadSingle("mrp_rpt_scheme", selectStr, qFilters);
        if (rptSchemeObject == null) {
            return null;
        } else {
            return getRptSchemeInfo(rptSchemeObject);
        }
    }

    /**
     * Copies a loaded scheme into RptSchemeInfo. Multi-select base-data collections (source,
     * planid, warehouse, location) are flattened to their fbasedataid_id values. Each time-type
     * row and each inventory-range row becomes its own info object, kept in row order.
     */
    public static RptSchemeInfo getRptSchemeInfo(DynamicObject rptSchemeObject) {
        RptSchemeInfo rptSchemeInfo = new RptSchemeInfo();
        rptSchemeInfo.setNumber(rptSchemeObject.getString("number"));
        rptSchemeInfo.setName(rptSchemeObject.getString("name"));
        rptSchemeInfo.setRptType(rptSchemeObject.getString("rpttype"));
        rptSchemeInfo.setStartTime(rptSchemeObject.getString("starttime"));
        rptSchemeInfo.setPassDate(rptSchemeObject.getBoolean("passdate"));
        List<Long> source = new ArrayList<>();
        DynamicObjectCollection sourceCol = rptSchemeObject.getDynamicObjectCollection("source");
        sourceCol.forEach(obj -> source.add(obj.getLong("fbasedataid_id")));
        rptSchemeInfo.setSource(source);
        List<Long> planId = new ArrayList<>();
        DynamicObjectCollection planCol = rptSchemeObject.getDynamicObjectCollection("planid");
        planCol.forEach(obj -> planId.add(obj.getLong("fbasedataid_id")));
        rptSchemeInfo.setPlan(planId);
        List<TimeTypeInfo> timeColumn = new ArrayList<>();
        DynamicObjectCollection timeTypeCol = rptSchemeObject.getDynamicObjectCollection("entryentity1");
        // Each time-type row records the type of the row before it. For rows Day, Week, Month the
        // lasttype values are "", Day and Week.
        String lastTimeType = "";
        for (DynamicObject dynamicObject : timeTypeCol) {
            String timeType = dynamicObject.getString("timetype");
            TimeTypeInfo timeTypeInfo = new TimeTypeInfo();
            timeTypeInfo.setTimetype(timeType);
            timeTypeInfo.setLength(dynamicObject.getInt("length"));
            timeTypeInfo.setDisplaydate(dynamicObject.getString("displaydate"));
            timeTypeInfo.setLasttype(lastTimeType);
            timeTypeInfo.setIssumlatest(dynamicObject.getBoolean("issumlatest"));
            timeColumn.add(timeTypeInfo);
            lastTimeType = timeType;
        }
        rptSchemeInfo.setTimeColumn(timeColumn);
        List<InvQueryRangeInfo> invQueryRange = new ArrayList<>();
        DynamicObjectCollection invQueryRangeCol = rptSchemeObject.getDynamicObjectCollection("entryentity");
        for (DynamicObject dynamicObject : invQueryRangeCol) {
            InvQueryRangeInfo invQueryRangeInfo = new InvQueryRangeInfo();
            invQueryRangeInfo.setRptField(dynamicObject.getString("rptfield"));
            List<Long> warehouse = new ArrayList<>();
            DynamicObjectCollection warehouseCol = dynamicObject.getDynamicObjectCollection("warehouse");
            warehouseCol.forEach(obj ->warehouse.add(obj.getLong("fbasedataid_id")));
            invQueryRangeInfo.setWarehouse(warehouse);
            List<Long> location = new ArrayList<>();
            DynamicObjectCollection locationCol = dynamicObject.getDynamicObjectCollection("location");
            locationCol.forEach(obj ->location.add(obj.getLong("fbasedataid_id")));
            invQueryRangeInfo.setLocation(location);
            invQueryRangeInfo.setFieldType(dynamicObject.getString("fieldtype"));
            // ordersource_id holds the referenced record's id, and 0 when none is set, which
            // resolveInvQueryRangeInfo treats as "no source".
            invQueryRangeInfo.setOrderSource(dynamicObject.getLong("ordersource_id"));
            invQueryRange.add(invQueryRangeInfo);
        }
        rptSchemeInfo.setInvQueryRange(invQueryRange);
        return rptSchemeInfo;
    }

    /**
     * Dispatches on the time type to the day, week or month builder. It returns an empty list when
     * either date is null or the type matches none of the three enum values.
     */
    public static List<TimeColumnInfo> createTimeColumn(TimeTypeInfo timeTypeInfo, Date beginDate, Date latestDate, String sequence, boolean isPassDate) throws ParseException {
        if (beginDate != null && latestDate!= null) {
            String timetype = timeTypeInfo.getTimetype();
            SimpleDateFormat keySdf = new SimpleDateFormat("yyyyMMdd");
            // Formatting to yyyyMMdd and parsing back truncates beginDate to midnight, so column
            // bounds and keys fall on whole days; latestDate is not truncated.
            beginDate = keySdf.parse(keySdf.format(beginDate));
            if (StringUtils.equals(TimeTypeEnum.Day.getValue(), timetype)) {
                return createDayColumns(timeTypeInfo, beginDate, latestDate, sequence, isPassDate);
            } else if (StringUtils.equals(TimeTypeEnum.Week.getValue(), timetype)) {
                return createWeekColumns(timeTypeInfo, beginDate, latestDate, sequence, isPassDate);
            } else if (StringUtils.equals(TimeTypeEnum.Month.getValue(), timetype)) {
                return createMonthColumns(timeTypeInfo, beginDate, latestDate, sequence, isPassDate);
            } else {
                return new ArrayList<>();
            }
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Builds consecutive one-day columns from beginDate. Each column spans [day, next day), with
     * caption yyyy/MM/dd and key "key" + yyyyMMdd + sequence. The count is the scheme length, or
     * enough days to reach latestDate when issumlatest is set.
     */
    public static List<TimeColumnInfo> createDayColumns(TimeTypeInfo timeTypeInfo, Date beginDate, Date latestDate, String sequence, boolean isPassDate) throws ParseException {
        List<TimeColumnInfo> timeColumnInfoList = new ArrayList<>(8);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        SimpleDateFormat keySdf = new SimpleDateFormat("yyyyMMdd");
        // The optional past-date column covers everything from a fixed early start up to
        // beginDate. It uses key "pasedate" and sequence "0".
        if (isPassDate) {
            Date startTime = sdf.parse("1900/01/01");
            TimeColumnInfo timeColumnInfo = new TimeColumnInfo("pasedate",
                    ResManager.loadKDString("过去日期","RptUtils_0","mmc-mrp-common"),"0", startTime, beginDate);
            timeColumnInfoList.add(timeColumnInfo);
        }
        int length = timeTypeInfo.getLength();
        if(timeTypeInfo.isIssumlatest()) {
            // Whole days between the dates, truncated by integer division, plus one. For a
            // latestDate 2.5 days after beginDate this gives 2 days, so 3 columns, the last of
            // which contains latestDate.
            long days = (latestDate.getTime()-beginDate.getTime())/(24 * 3600 * 1000);
            length = (int)days+1;
        }
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < length; i++) {
            calendar.setTime(beginDate);
            calendar.add(Calendar.DATE, i);
            Date startTime = calendar.getTime();
            calendar.add(Calendar.DATE, 1);
            Date endTime = calendar.getTime();
            String caption = sdf.format(startTime);
            String key = "key" + keySdf.format(startTime) + sequence;
            TimeColumnInfo timeColumnInfo = new TimeColumnInfo(key, caption, sequence, startTime, endTime);
            timeColumnInfoList.add(timeColumnInfo);
        }
        return timeColumnInfoList;
    }

    /**
     * Builds Monday-to-Monday week columns. The first column starts at beginDate itself, even
     * mid-week, and ends at the following Monday; later columns are full weeks. Keys use each
     * week's Monday, and captions show the column's start through its Sunday.
     */
    public static List<TimeColumnInfo> createWeekColumns(TimeTypeInfo timeTypeInfo, Date beginDate, Date latestDate, String sequence, boolean isPassDate) throws ParseException {
        List<TimeColumnInfo> timeColumnInfoList = new ArrayList<>(8);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        SimpleDateFormat keySdf = new SimpleDateFormat("yyyyMMdd");
        if (isPassDate) {
            Date startTime = sdf.parse("1900/01/01");
            TimeColumnInfo timeColumnInfo = new TimeColumnInfo("pasedate",
                    ResManager.loadKDString("过去日期","RptUtils_0","mmc-mrp-common"),"0", startTime, beginDate);
            timeColumnInfoList.add(timeColumnInfo);
        }
        int length = timeTypeInfo.getLength();
        if(timeTypeInfo.isIssumlatest()) {
            Calendar calendar = Calendar.getInstance();
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            calendar.setTime(beginDate);
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            // Moves a date forward to the Sunday closing its Monday-first week. Sunday (1) adds 0,
            // Monday (2) adds 2-2+6=6, Wednesday (4) adds 4 and Saturday (7) adds 1.
            int addDay = dayOfWeek == Calendar.SUNDAY ? 0 : calendar.getFirstDayOfWeek()-dayOfWeek+6;
            calendar.add(Calendar.DATE, addDay);
            Date beginSunday = calendar.getTime();
            calendar.setTime(latestDate);
            dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            addDay = dayOfWeek == Calendar.SUNDAY ? 0 : calendar.getFirstDayOfWeek()-dayOfWeek+6;
            calendar.add(Calendar.DATE, addDay);
            Date endSunday = calendar.getTime();
            // The week count is the Sunday-to-Sunday difference plus one. With beginDate on a
            // Wednesday and latestDate on the Tuesday after, the Sundays are 7 days apart, so 2
            // columns.
            long weeks = (endSunday.getTime() - beginSunday.getTime()) / (7 * 24 * 60 * 60 * 1000);
            length = (int)weeks+1;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTime(beginDate);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Sunday is remapped to 8 so it belongs to the week that began the Monday before.
        // Wednesday (4) steps back 2 days and Sunday steps back 6, both reaching that Monday.
        dayOfWeek = dayOfWeek == Calendar.SUNDAY ? 8 : dayOfWeek;
        calendar.add(Calendar.DATE, calendar.getFirstDayOfWeek()-dayOfWeek);
        Date firstMonday = calendar.getTime();
        // Despite its name, firstSunday holds the Monday after firstMonday; it serves as each
        // column's exclusive end.
        calendar.add(Calendar.DATE, 7);
        Date firstSunday = calendar.getTime();
        for (int i = 0; i < length; i++) {
            calendar.setTime(firstMonday);
            calendar.add(Calendar.DATE, i*7);
            Date startTime = calendar.getTime();
            calendar.setTime(firstSunday);
            calendar.add(Calendar.DATE, i*7);
            Date endTime = calendar.getTime();
            // One day before the exclusive end is the week's Sunday, used only in the caption.
            calendar.add(Calendar.DATE, -1);
            Date displayDate = calendar.getTime();
            String caption = sdf.format(beginDate) + "-" + sdf.format(displayDate);
            String key = "key" + keySdf.format(startTime) + sequence;
            // The column's start is the running beginDate rather than startTime, so only the first
            // column can be a partial week.
            TimeColumnInfo timeColumnInfo = new TimeColumnInfo(key, caption, sequence, beginDate, endTime);
            timeColumnInfoList.add(timeColumnInfo);
            // Chains the columns: each later column begins where the previous one ended, which is
            // always a Monday.
            beginDate = endTime;
        }
        return timeColumnInfoList;
    }

    /**
     * Builds calendar-month columns. The first column starts at beginDate and ends at the first
     * day of the next month; later columns are whole months. Keys use each month's first day, and
     * captions run from the column start to the month's last day.
     */
    public static List<TimeColumnInfo> createMonthColumns(TimeTypeInfo timeTypeInfo, Date beginDate, Date latestDate, String sequence, boolean isPassDate) throws ParseException {
        List<TimeColumnInfo> timeColumnInfoList = new ArrayList<>(8);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        SimpleDateFormat keySdf = new SimpleDateFormat("yyyyMMdd");
        if (isPassDate) {
            Date startTime = sdf.parse("1900/01/01");
            TimeColumnInfo timeColumnInfo = new TimeColumnInfo("pasedate",
                    ResManager.loadKDString("过去日期","RptUtils_0","mmc-mrp-common"),"0", startTime, beginDate);
            timeColumnInfoList.add(timeColumnInfo);
        }
        int length = timeTypeInfo.getLength();
        Calendar calendar = Calendar.getInstance();
        if(timeTypeInfo.isIssumlatest()) {
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            start.setTime(beginDate);
            end.setTime(latestDate);
            // Calendar.MONTH is zero-based, so a begin in November (10) and a latest in the
            // following February (1) give 1-10+12 = 3. Adding one makes 4 columns: November
            // through February.
            int result = end.get(Calendar.MONTH) - start.get(Calendar.MONTH);
            int month = (end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12;
            length = Math.abs(result + month) + 1;
        }
        Date firstMonth = beginDate;
        for (int i = 0; i < length; i++) {
            calendar.setTime(firstMonth);
            // Each column is computed from the original begin month's first day plus i months.
            // This avoids day-of-month overflow, such as the 31st rolling into the next month.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.add(Calendar.MONTH, i);
            Date startTime = calendar.getTime();
            calendar.add(Calendar.MONTH, 1);
            Date endTime = calendar.getTime();
            calendar.add(Calendar.DATE, -1);
            Date monthEndDay = calendar.getTime();
            // The caption starts at the running beginDate, which is the real start for the first
            // column and the first of the month after that.
            String caption = sdf.format(beginDate) + "-" + sdf.format(monthEndDay);
            String key = "key" + keySdf.format(startTime) + sequence;
            TimeColumnInfo timeColumnInfo = new TimeColumnInfo(key, caption, sequence, beginDate, endTime);
            timeColumnInfoList.add(timeColumnInfo);
            beginDate = endTime;
        }
        return timeColumnInfoList;
    }

    /**
     * Builds the time columns of a report. The first tier starts today at midnight, or at
     * historyEarlyDate when the scheme's start time is "B". A second tier follows only if the
     * first lacks issumlatest, and a third only if the second lacks it too. Each tier starts where
     * the previous tier's last column ended, and only the first tier may add the past-date column.
     * The scheme must have at least one time row, and two or three when those tiers are reached.
     */
    public static Map<String, Object> createParams(RptSchemeInfo rptSchemeInfo, Date historyEarlyDate, Date latestDate) throws ParseException {
        Map<String, Object> params = new LinkedHashMap<>();
        List<TimeTypeInfo> timeColumn = rptSchemeInfo.getTimeColumn();
        TimeTypeInfo firstTimeType = timeColumn.get(0);
        Date beginDate = new Date();
        Date endDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Formatting and parsing truncates today to midnight, so day keys and bounds align with
        // whole dates.
        beginDate = sdf.parse(sdf.format(beginDate));
        endDate = sdf.parse(sdf.format(endDate));
        String startTimeType = rptSchemeInfo.getStartTime();
        if(StringUtils.equals("B", startTimeType)) {
            beginDate = historyEarlyDate;
        }
        boolean isPassDate = rptSchemeInfo.isPassDate();
        List<TimeColumnInfo> allTimeList = new ArrayList<>(8);
        List<TimeColumnInfo> firstTimeList = createTimeColumn(firstTimeType, beginDate, latestDate, "1", isPassDate);
        // An empty first tier leaves beginDate at the original start, so the second tier starts
        // there instead.
        if (firstTimeList.size() > 0) {
            TimeColumnInfo timeColumnInfo = firstTimeList.get(firstTimeList.size() - 1);
            Date firstEndDate = timeColumnInfo.getEndTime();
            beginDate = firstEndDate;
            endDate = firstEndDate;
        }
        allTimeList.addAll(firstTimeList);
        boolean issumlatest = firstTimeType.isIssumlatest();
        // Reading row 1 (and row 2 below) throws IndexOutOfBoundsException if the scheme has fewer
        // time rows than the tiers reached.
        if(!issumlatest) {
            TimeTypeInfo secondTimeType = timeColumn.get(1);
            List<TimeColumnInfo> secondTimeList = createTimeColumn(secondTimeType, beginDate,latestDate, "2", false);
            if (secondTimeList.size() > 0) {
                TimeColumnInfo timeColumnInfo = secondTimeList.get(secondTimeList.size() - 1);
                Date secondEndDate = timeColumnInfo.getEndTime();
                beginDate = secondEndDate;
                endDate = secondEndDate;
            }
            allTimeList.addAll(secondTimeList);
            issumlatest = secondTimeType.isIssumlatest();
            if(!issumlatest) {
                TimeTypeInfo thirdTimeType = timeColumn.get(2);
                List<TimeColumnInfo> thirdTimeList = createTimeColumn(thirdTimeType, beginDate,latestDate, "3", false);
                allTimeList.addAll(thirdTimeList);
                // After the third tier only endDate moves, because no further tier follows.
                if(thirdTimeList.size()>0) {
                    TimeColumnInfo timeColumnInfo = thirdTimeList.get(thirdTimeList.size() - 1);
                    endDate = timeColumnInfo.getEndTime();
                }
            }
        }
       List<String> trendsFields = new ArrayList<>(8);
       List<DataType> trendsTypes = new ArrayList<>(8);
        Map<String, String> keyToCaption = new LinkedHashMap<>(8);
        Map<String, String> keyToSequence = new LinkedHashMap<>(8);
        Map<String, Date> keyToStartTime = new LinkedHashMap<>(8);
        Map<String, Date> keyToEndTime = new LinkedHashMap<>(8);
        // Keys are unique across tiers because each key ends with its tier's sequence digit. The
        // LinkedHashMaps keep column order, and every column is declared BigDecimalType.
        for (TimeColumnInfo columnInfo : allTimeList) {
            String key = columnInfo.getKey();
            String caption = columnInfo.getCaption();
            String sequence = columnInfo.getSequence();
            Date startTime = columnInfo.getStartTime();
            Date endTime = columnInfo.getEndTime();
            keyToCaption.put(key, caption);
            keyToSequence.put(key, sequence);
            keyToStartTime.put(key, startTime);
            keyToEndTime.put(key, endTime);
            trendsFields.add(key);
            trendsTypes.add(DataType.BigDecimalType);
        }
        params.put("trendsFields", trendsFields);
        params.put("trendsTypes", trendsTypes);
        params.put("keyToCaption", keyToCaption);
        params.put("keyToSequence", keyToSequence);
        params.put("keyToStartTime", keyToStartTime);
        params.put("keyToEndTime", keyToEndTime);
        // endDate is the end of the last non-empty tier, or today at midnight if every tier was
        // empty.
        params.put("endDate", endDate);
        return params;
    }

    /**
     * Turns one date filter item into a condition string on propName, with the date part written
     * as yyyy-MM-dd. Relative periods are measured from today at midnight. An unknown compare type
     * gives an empty list.
     */
    public static List<String> transformTimeFilters(FilterItemInfo item) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        String propName = item.getPropName();
        String compareType = item.getCompareType();
        Object value = item.getValue();
        List<String> filters = new ArrayList<>();
        Date date = new Date();
        date = sdf.parse(sdf.format(date));
        // A switch on a null String throws NullPointerException, so compareType must be non-null.
        switch (compareType) {
            case "TODAY":
                filters.add("to_char(" + propName + ",'yyyy-MM-dd') = '" + sdf.format(date) + "'");
                break;
            case "=":
                filters.add("to_char(" + propName + ",'yyyy-MM-dd') = '" + escape(value) + "'");
                break;
            case "THISWEEK":
                // 取本周周一
                calendar.setTime(date);
                calendar.setFirstDayOfWeek(Calendar.MONDAY);
                // With Monday as first day, setting DAY_OF_WEEK to Monday yields the Monday of the
                // current week. The condition is a lower bound only.
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                filters.add("" + propName + ">= to_date('" + sdf.format(calendar.getTime()) + "','yyyy-MM-dd') ");
                break;
            case "LASTMONTH":
                calendar.setTime(date);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                Date thisMonthFirst = calendar.getTime();
                // Month-start minus one month, then day 1, gives last month's first day. The
                // condition is the half-open range [last month's first day, this month's first
                // day).
                calendar.add(Calendar.MONTH, -1);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                Date lastMonthFirst = calendar.getTime();
                filters.add("" + propName + ">= to_date('" + sdf.format(lastMonthFirst) + "','yyyy-MM-dd') and " +
                        propName + "< to_date('" + sdf.format(thisMonthFirst) + "','yyyy-MM-dd')");
                break;
            case "THISMONTH":
                calendar.setTime(date);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                filters.add("" + propName + ">= to_date('" + sdf.format(calendar.getTime()) + "','yyyy-MM-dd') ");
                break;
            case "LASTTHREEMONTH":
                calendar.setTime(date);
                // Lower bound three calendar months before today on the same day of month, clamped
                // by Calendar when that month is shorter.
                calendar.add(Calendar.MONTH, -3);
                Date lastThreeMonth = calendar.getTime();
                filters.add("" + propName + ">= to_date('" + sdf.format(lastThreeMonth) + "','yyyy-MM-dd') ");
                break;
            case "BETWEEN":
               // The value must be an ArrayList of two yyyy-MM-dd strings. The upper bound is the
               // day after the second one, used exclusively, so the whole end day matches. Any
               // other value type adds no condition.
               if (value instanceof ArrayList) {
                   ArrayList arrayList = (ArrayList) value;
                   date = sdf.parse((String) arrayList.get(1));
                   calendar.setTime(date);
                   calendar.add(Calendar.DATE, 1);
                   String endTime = sdf.format(calendar.getTime());
                   filters.add("" + propName + ">= to_date('" + escape(arrayList.get(0)) + "','yyyy-MM-dd') and " + propName +
                           "< to_date('" + endTime + "','yyyy-MM-dd')");
               }
                break;
            default:
                break;
        }
        return filters;
    }

    /**
     * Turns one text filter item into a condition string, writing the compare type as given and
     * quoting values through escape. ISNULL and NOTISNULL ignore the value, and unknown compare
     * types give an empty list.
     */
    public static List<String> transformTextFilters(FilterItemInfo item) {
        String propName = item.getPropName();
        String compareType = item.getCompareType();
        Object value = item.getValue();
        List<String> filters = new ArrayList<>();
        switch (compareType) {
            case "LIKE":
            case "NOT LIKE":
                filters.add(propName + " " + compareType + " '%" + escape(value) + "%' ");
                break;
            // "lIKE" writes value% (starts with), while "like" below writes %value (ends with).
            // SQL keywords are case-insensitive, so the emitted operator still parses.
            case "lIKE":
                filters.add(propName + " " + compareType + " '" + escape(value) + "%' ");
                break;
            case "like":
                filters.add(propName + " " + compareType + " '%" + escape(value) + "' ");
                break;
            case "=":
            case "<>":
                filters.add(propName + " " + compareType + " '" + escape(value) + "' ");
                break;
            case "ISNULL":
                filters.add(propName + " is null");
                break;
            case "NOTISNULL":
                filters.add(propName + " is not null");
                break;
            case "IN":
                // A list value becomes a quoted, comma-separated in-list, and an empty list yields
                // the text in (). Any single non-list value falls back to an equality test.
                if (value instanceof ArrayList) {
                    ArrayList arrayList = (ArrayList) value;
                    StringBuilder inValue = new StringBuilder();
                    for (int i= 0; i< arrayList.size(); i++) {
                        if (i == 0) {
                            inValue.append('\'').append(escape(arrayList.get(i))).append('\'');
                        } else {
                            inValue.append(",'").append(escape(arrayList.get(i))).append('\'');
                        }
                    }
                    filters.add(propName + " in (" + inValue + ")");
                } else {
                    filters.add(propName + " = '" + escape(value) + "' ");
                }
                break;
            default:
                break;
        }
        return filters;
    }

    /**
     * 过滤值中的单引号转义为两个单引号
     */
    private static String escape(Object value) {
        // A null value becomes the text null through String.valueOf. For example, a'b becomes
        // a''b.
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Returns the id of the newest mrp_caculate_log row, by startdate descending. The row must
     * have runtype A, calculatestatus A, clearstatus other than B and an operating mode other than
     * mrp_simulation. Rows are limited to the plans named by enabled, status C schemes of rptType.
     * The method returns 0 when no row matches.
     */
    public static long getLatestPlanId(String algoKey, String rptType) {
        Set<Long> planSet = new HashSet<>();
        long planId = 0;
        QFilter schemeFilter = new QFilter("rpttype", "=", rptType);
        schemeFilter.and("enable", "=", "1");
        schemeFilter.and("status", "=", "C");
        DynamicObjectCollection billPlanCollection = QueryServiceHelper.query("mrp_rpt_scheme",
                "planid,planid.fbasedataid_id as mrpPlanId", schemeFilter.toArray());
        billPlanCollection.forEach(dynamicObject -> {
            // Scheme rows without a plan yield 0 and are skipped.
            if (dynamicObject.getLong("mrpPlanId") != 0L) {
                planSet.add(dynamicObject.getLong("mrpPlanId"));
            }
        });
        QFilter filters = new QFilter("runtype", "=", "A");
        filters.and(new QFilter("calculatestatus", "=", "A"));
        filters.and(new QFilter("clearstatus", "!=", Character.valueOf('B')));
        filters.and(new QFilter("operatmodekey", "!=", "mrp_simulation"));
        // When no scheme names a plan, no plangram condition is added and logs of every plan are
        // considered.
        if (!planSet.isEmpty()) {
            filters.and("plangram", "in", planSet);
        }
        // The limit of 1 together with the descending sort means only the newest log is read;
        // try-with-resources closes the DataSet.
        try (DataSet dataSet = ORM.create().queryDataSet(algoKey,"mrp_caculate_log", "number,id,plangram", filters.toArray(), "startdate desc", 1)) {
            if (dataSet.hasNext()) {
                Row row = dataSet.next();
                planId = row.getLong("id");
            }
        }
        return planId;
    }

    /**
     * Sums delivery quantities per material for a "delivery" inventory range. It follows
     * orderSource to an enabled, status C resource register, then to every data config whose
     * cgnumber is that register, and queries each config's source bill. rowMeta must have two
     * fields, material (long) then quantity (BigDecimal). The result has one row per material,
     * with the summed quantity named after the range's rptField.
     */
    public static DataSet resolveInvQueryRangeInfo(String algoKey,InvQueryRangeInfo invQueryRangeInfo, RowMeta rowMeta) {
        String[] fields = rowMeta.getFieldNames();
        DataSetBuilder dataSetBuilder = Algo.create(algoKey).createDataSetBuilder(rowMeta);
        String fieldType = invQueryRangeInfo.getFieldType();
        // Each early exit returns an empty DataSet with the same rowMeta, so callers can union or
        // join it without special cases.
        if(!StringUtils.equals("delivery", fieldType)) {
            return dataSetBuilder.build();
        }
        long orderSource = invQueryRangeInfo.getOrderSource();
        if(orderSource==0) {
            return dataSetBuilder.build();
        }
        QFilter[] qFilters = new QFilter[3];
        qFilters[0] = new QFilter("status", "=", "C");
        qFilters[1] = new QFilter("enable", "=", "1");
        qFilters[2] = new QFilter("id", "=", orderSource);
        DynamicObject resourceRegister = QueryServiceHelper.queryOne("mrp_resourceregister_cf",
                "id", qFilters);
        if(resourceRegister==null) {
            return dataSetBuilder.build();
        }
        QFilter qFilter = new QFilter("cgnumber", "=", resourceRegister.getLong("id"));
        DynamicObjectCollection resourceConf = QueryServiceHelper.query("mrp_resource_dataconfig", "id",
                new QFilter[]{qFilter});
        for (DynamicObject res : resourceConf) {
            DataSet dataSet = queryDatasByResId(algoKey, res.getLong("id"));
            if(dataSet==null) {
                continue;
            }
            // The resource block closes each source DataSet after its rows are copied, even if
            // appending fails.
            try (DataSet ignored = dataSet) {
                dataSet.forEach(row -> {
                    // The source rows are read by the alias names entryentity.material and
                    // entryentity.qty, which come from the destination fields of the config's
                    // field mapping.
                    Object[] value = new Object[2];
                    value[0] = row.getLong("entryentity.material");
                    value[1] = row.getBigDecimal("entryentity.qty");
                    dataSetBuilder.append(value);
                });
            }
        }
        // Groups by the first field and sums the second under rptField. For example, rows (5, 2)
        // and (5, 3) become (5, 5).
        return dataSetBuilder.build().groupBy(new String[]{fields[0]}).sum(fields[1], invQueryRangeInfo.getRptField()).finish();
    }

    /**
     * Queries the source bill of one resource data config. The filter comes from getFilter and the
     * column list from getSelectFields, with each source field aliased to its destination field
     * name. It returns null when the mapping lacks a source bill, a destination bill or any
     * mapping entries.
     */
    public static DataSet queryDatasByResId(String algoKey,Long resourceConfId) {
        ORM orm = ORM.create();
        DynamicObject resourceConf = BusinessDataServiceHelper.loadSingle(resourceConfId, "mrp_resource_dataconfig");
        DynamicObject fieldMapping = resourceConf.getDynamicObject("billfieldtransfer");
        // The config's reference is reloaded as a full mrp_billfieldtransfer object so that
        // srcbill, destbill and the mapping entries can be read.
        fieldMapping = BusinessDataServiceHelper.loadSingle(fieldMapping.getLong("id"), "mrp_billfieldtransfer");
        DynamicObject fromBillEntity = fieldMapping.getDynamicObject("srcbill");
        if (fromBillEntity == null) {
            return  null;
        }
        DynamicObject toEntity = fieldMapping.getDynamicObject("destbill");
        if (toEntity == null) {
            return null;
        }
        MainEntityType fromBillMainType = (MainEntityType)orm.getDataEntityType(fromBillEntity.getString("id"));
        // The filter is null when the config has no stored filter, and it is passed on inside the
        // QFilter array as null.
        QFilter filter = getFilter(resourceConf, fromBillMainType);
        DynamicObjectCollection fieldMappingEntry = fieldMapping.getDynamicObjectCollection("entryentity");
        if (fieldMappingEntry == null || fieldMappingEntry.isEmpty()) {
        return null;
    }

        Set<String> mappingToFields = new HashSet<>();
        String oqlFields = getSelectFields(fieldMappingEntry, resourceConf, mappingToFields);
       return orm.queryDataSet(algoKey,fromBillMainType.getName(), oqlFields, new QFilter[]{filter}, null);
}

    /**
     * Rebuilds a stored filter. filter_tag holds a JSON FilterCondition, which is compiled against
     * the source bill's entity type with a TimeService and a UserService attached. The method
     * returns null when filter_tag is empty.
     */
    public static QFilter getFilter(DynamicObject resourceConf, MainEntityType fromBillMainType) {
        QFilter filter = null;
        String filterContent = resourceConf.getString("filter_tag");
        if (!StringUtils.isEmpty(filterContent)) {
            FilterCondition filterCondition = SerializationUtils.fromJsonString(filterContent, FilterCondition.class);
            FilterBuilder fb = new FilterBuilder(fromBillMainType, filterCondition);
            TimeService timeService = new TimeService();
            fb.setTimeService(timeService);
            UserService userService = new UserService();
            fb.setUserService(userService);
            fb.buildFilter(false);
            filter = fb.getQFilter();
        }
        return filter;
    }

    /**
     * Builds the OQL select list from the field mapping rows. A row with a source field gives "src
     * as dest"; a row without one gives "(expression) as dest", using the expression from the
     * row's formula JSON. mappingToFields receives every destination field, including rows whose
     * empty expression adds nothing. At least one column must be appended, because the final
     * deleteCharAt(-2) on an empty builder throws StringIndexOutOfBoundsException.
     */
    public static String getSelectFields(DynamicObjectCollection fieldMappingEntry, DynamicObject resourceConf, Set<String> mappingToFields) {
        StringBuilder oqlFields = new StringBuilder();
        for (DynamicObject mapping : fieldMappingEntry) {
            String fromField = mapping.getString("sourcefieldflag");
            String toField = mapping.getString("destfieldflag");
            mappingToFields.add(toField);
            if (!StringUtils.isEmpty(fromField)) {
                oqlFields.append(fromField).append(" as ").append(toField).append(", ");
            } else if (StringUtils.isEmpty(fromField)) {
                String formula = mapping.getString("calculateexc_tag");
                boolean isUnSet = StringUtils.isEmpty(formula);
                Map formulaMap = isUnSet ? null : SerializationUtils.fromJsonString(formula, Map.class);
                // A row with neither a source field nor a formula has no expression, which raises
                // a business exception naming the config and the destination field.
                fromField = formulaMap == null ? null : formulaMap.get("expression").toString();
                if (fromField == null) {
                    throw new KDBizException(new ErrorCode("EMPTY_FIELD_CONTENT", String.format(ResManager.loadKDString("数据源【%1$s, id: %2$s】的取数设置【%3$s, id: %4$s】字段【%5$s】未设置。","RptUtils_1","mmc-mrp-common"), resourceConf.getString("name"), resourceConf.getString("id"), resourceConf.getString("name"), resourceConf.getString("id"), toField)));
                }
                // Boolean literals become 1 or 0, so the parenthesised expression yields a number.
                if ("true".equalsIgnoreCase(fromField.trim())) {
                    fromField = "1";
                } else if ("false".equalsIgnoreCase(fromField.trim())) {
                    fromField = "0";
                }
                if (!StringUtils.isEmpty(fromField)) {
                    oqlFields.append('(').append(fromField).append(") as ").append(toField).append(", ");
                }
            }
        }
        // Deletes the comma of the trailing ", ", leaving a trailing space: "a as x, b as y, "
        // becomes "a as x, b as y ".
        return oqlFields.deleteCharAt(oqlFields.length() - 2).toString();
    }
}
