/*
 * Checks how RptUtils builds report time columns and filter strings. The day, week and month
 * builders turn a begin date into half-open [start, end) columns keyed by "key", the period's
 * first date and the sequence, optionally led by a past-date column from 1900-01-01. createParams
 * chains the scheme's time types so each starts where the previous one ended, and exposes the
 * columns as parallel maps. Filter items become query text, and getNewDataSet pivots sub-entry
 * key/value rows into one column per key.
 */
package kd.mmc.mrp.rpt.util;

import static kd.mmc.mrp.TestData.*;
import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import kd.bos.algo.Algo;
import kd.bos.algo.DataSet;
import kd.bos.algo.DataType;
import kd.bos.algo.RowMetaFactory;
import kd.bos.entity.report.FilterItemInfo;
import kd.mmc.mrp.rpt.entity.RptSchemeInfo;
import kd.mmc.mrp.rpt.entity.TimeColumnInfo;
import kd.mmc.mrp.rpt.entity.TimeTypeInfo;
import org.junit.Test;

public class RptUtilsTimeColumnTest {

    /**
     * Formats in the JVM default time zone to day precision, so times of day drop out of the
     * compared strings.
     */
    static String f(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * upToLatest sets issumlatest; the assertions show that it makes columns run to the latest
     * date and ignores the length.
     */
    static TimeTypeInfo type(String timeType, int length, boolean upToLatest) {
        TimeTypeInfo t = new TimeTypeInfo();
        t.setTimetype(timeType);
        t.setLength(length);
        t.setIssumlatest(upToLatest);
        return t;
    }

    /** key|caption|sequence|start|end;... */
    static String cols(List<TimeColumnInfo> list) {
        StringJoiner sj = new StringJoiner(";");
        list.forEach(c -> sj.add(c.getKey() + "|" + c.getCaption() + "|" + c.getSequence() + "|" + f(c.getStartTime()) + "|" + f(c.getEndTime())));
        return sj.toString();
    }

    /**
     * startTime is fixed to "B" for every scheme built here; the time types keep the order given,
     * which is the order createParams chains them in.
     */
    static RptSchemeInfo scheme(boolean passDate, TimeTypeInfo... types) {
        RptSchemeInfo info = new RptSchemeInfo();
        info.setStartTime("B");
        info.setPassDate(passDate);
        info.setTimeColumn(Arrays.asList(types));
        return info;
    }

    @Test
    public void dayColumnsWithPastDateFixedLengthOrUpToLatest() throws ParseException {
        // Begin 06-05 10:30 with pass date on: the past-date column runs from 1900-01-01 to the
        // begin day with sequence 0, then length 2 gives two one-day columns, each ending at the
        // next midnight; the 10:30 does not shift them.
        assertEquals("pasedate|过去日期|0|1900-01-01|2024-06-05;"
                        + "key202406051|2024/06/05|1|2024-06-05|2024-06-06;key202406061|2024/06/06|1|2024-06-06|2024-06-07",
                cols(RptUtils.createTimeColumn(type("day", 2, false), d("2024-06-05 10:30"), d("2024-12-31"), "1", true)));
        // 到最晚日期：06-05 至 06-08 共 4 天，长度不计
        assertEquals("key202406051|2024/06/05|1|2024-06-05|2024-06-06;key202406061|2024/06/06|1|2024-06-06|2024-06-07;"
                        + "key202406071|2024/06/07|1|2024-06-07|2024-06-08;key202406081|2024/06/08|1|2024-06-08|2024-06-09",
                cols(RptUtils.createTimeColumn(type("day", 1, true), d("2024-06-05"), d("2024-06-08 12:00"), "1", false)));
    }

    @Test
    public void weekColumnsRunMondayToSundayFromTheBeginDate() throws ParseException {
        // 06-05 is a Wednesday, so the first week is keyed by its Monday 06-03 while its caption
        // and start begin at 06-05, and it ends on Monday 06-10; the second week is a full
        // Monday-to-Sunday span.
        assertEquals("key202406032|2024/06/05-2024/06/09|2|2024-06-05|2024-06-10;key202406102|2024/06/10-2024/06/16|2|2024-06-10|2024-06-17",
                cols(RptUtils.createWeekColumns(type("week", 2, false), d("2024-06-05"), d("2024-12-31"), "2", false)));
        // 周日开始：属于 06-03 那一周
        assertEquals("key202406032|2024/06/09-2024/06/09|2|2024-06-09|2024-06-10",
                cols(RptUtils.createTimeColumn(type("week", 1, false), d("2024-06-09"), d("2024-12-31"), "2", false)));
        // 到最晚日期 06-18（第三周）
        List<TimeColumnInfo> upTo = RptUtils.createTimeColumn(type("week", 1, true), d("2024-06-05"), d("2024-06-18"), "2", true);
        // Pass date is on, so the four columns are the past-date column and the weeks of 06-03,
        // 06-10 and 06-17; 06-18 falls in the third week, so index 3 is the week of 06-17.
        assertEquals(4, upTo.size());
        assertEquals("key202406172|2024/06/17-2024/06/23|2|2024-06-17|2024-06-24", cols(upTo.subList(3, 4)));
        // 周日开始、最晚日期在下下周：最后一周仍在
        upTo = RptUtils.createWeekColumns(type("week", 1, true), d("2025-03-16"), d("2025-03-25"), "2", false);
        // 2025-03-16 is a Sunday in the week of 03-10, so with no past-date column the weeks are
        // 03-10, 03-17 and 03-24, and index 2 holds the week that contains 03-25.
        assertEquals("key202503242|2025/03/24-2025/03/30|2|2025-03-24|2025-03-31", cols(upTo.subList(2, 3)));
    }

    @Test
    public void monthColumnsFixedLengthOrUpToLatestAcrossYears() throws ParseException {
        // June starts part-way, so its caption and start take 06-05 while its key uses 06-01; July
        // is whole and ends on 08-01.
        assertEquals("pasedate|过去日期|0|1900-01-01|2024-06-05;key202406013|2024/06/05-2024/06/30|3|2024-06-05|2024-07-01;"
                        + "key202407013|2024/07/01-2024/07/31|3|2024-07-01|2024-08-01",
                cols(RptUtils.createTimeColumn(type("month", 2, false), d("2024-06-05"), d("2024-12-31"), "3", true)));
        // With issumlatest the months run 2024-11 (from 11-20), 2024-12 and 2025-01, the month of
        // the latest date 01-02, across the year boundary.
        assertEquals("key202411013|2024/11/20-2024/11/30|3|2024-11-20|2024-12-01;key202412013|2024/12/01-2024/12/31|3|2024-12-01|2025-01-01;"
                        + "key202501013|2025/01/01-2025/01/31|3|2025-01-01|2025-02-01",
                cols(RptUtils.createTimeColumn(type("month", 1, true), d("2024-11-20"), d("2025-01-02"), "3", false)));
        // An unknown time type such as year, or a null begin date, gives an empty list rather than
        // an exception.
        assertTrue(RptUtils.createTimeColumn(type("year", 2, false), d("2024-06-05"), d("2024-12-31"), "1", true).isEmpty());
        assertTrue(RptUtils.createTimeColumn(type("day", 2, false), null, d("2024-12-31"), "1", true).isEmpty());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void paramsChainTheThreeTimeTypesFromTheHistoryDate() throws ParseException {
        // Worked chain from 06-05: two days cover 06-05 and 06-06. The week then starts at 06-07,
        // still keyed by Monday 06-03, and ends 06-10. The month starts at 06-10 under key 06-01
        // and ends 07-01, which becomes endDate. The latest date 06-30 cuts nothing because no
        // type sums to latest.
        Map<String, Object> p = RptUtils.createParams(scheme(true, type("day", 2, false), type("week", 1, false), type("month", 1, false)),
                d("2024-06-05"), d("2024-06-30"));
        assertEquals(Arrays.asList("pasedate", "key202406051", "key202406061", "key202406032", "key202406013"), p.get("trendsFields"));
        // Every trend column is typed BigDecimal.
        assertEquals(Collections.nCopies(5, DataType.BigDecimalType), p.get("trendsTypes"));
        // This value order and the spans below rely on the returned maps iterating in column
        // order.
        assertEquals("[0, 1, 1, 2, 3]", ((Map<String, String>) p.get("keyToSequence")).values().toString());
        // The week caption starts at 06/07, where the day columns stopped, not at the begin date.
        assertEquals("2024/06/07-2024/06/09", ((Map<String, String>) p.get("keyToCaption")).get("key202406032"));
        List<String> spans = new ArrayList<>();
        Map<String, Date> end = (Map<String, Date>) p.get("keyToEndTime");
        ((Map<String, Date>) p.get("keyToStartTime")).forEach((k, v) -> spans.add(f(v) + ">" + f(end.get(k))));
        assertEquals("[1900-01-01>2024-06-05, 2024-06-05>2024-06-06, 2024-06-06>2024-06-07, 2024-06-07>2024-06-10, 2024-06-10>2024-07-01]",
                spans.toString());
        assertEquals("2024-07-01", f((Date) p.get("endDate")));
        // 第一种时间类型到最晚日期：后两种不再排
        p = RptUtils.createParams(scheme(false, type("day", 9, true)), d("2024-06-05"), d("2024-06-07"));
        // Nine days are asked for, but issumlatest stops at the latest date 06-07, giving three
        // days, and endDate is the day after.
        assertEquals(Arrays.asList("key202406051", "key202406061", "key202406071"), p.get("trendsFields"));
        assertEquals("2024-06-08", f((Date) p.get("endDate")));
    }

    @Test
    public void timeAndTextFiltersBecomeFilterStrings() throws ParseException {
        // The expected strings for the relative operators are built from the clock, so these cases
        // follow the current date.
        LocalDate today = LocalDate.now();
        LocalDate first = today.withDayOfMonth(1);
        // An equals filter compares the day as text through to_char.
        assertEquals(Collections.singletonList("to_char(t,'yyyy-MM-dd') = '2024-06-05'"),
                RptUtils.transformTimeFilters(new FilterItemInfo("t", "2024-06-05", "=")));
        // BETWEEN with a two-element list becomes a half-open range whose upper bound is the day
        // after the end, so 06-30 gives 07-01.
        assertEquals(Collections.singletonList("t>= to_date('2024-06-01','yyyy-MM-dd') and t< to_date('2024-07-01','yyyy-MM-dd')"),
                RptUtils.transformTimeFilters(new FilterItemInfo("t", new ArrayList<>(Arrays.asList("2024-06-01", "2024-06-30")), "BETWEEN")));
        assertEquals("[to_char(t,'yyyy-MM-dd') = '" + today + "']", RptUtils.transformTimeFilters(new FilterItemInfo("t", null, "TODAY")).toString());
        // THISMONTH, like THISWEEK and LASTTHREEMONTH, gives only a lower bound, with a trailing
        // space inside the string.
        assertEquals("[t>= to_date('" + first + "','yyyy-MM-dd') ]", RptUtils.transformTimeFilters(new FilterItemInfo("t", null, "THISMONTH")).toString());
        // 本周从周一起（周日也取本周的周一）
        assertEquals("[t>= to_date('" + today.with(DayOfWeek.MONDAY) + "','yyyy-MM-dd') ]",
                RptUtils.transformTimeFilters(new FilterItemInfo("t", null, "THISWEEK")).toString());
        // LASTMONTH spans from the first of the previous month up to, but not including, the first
        // of this month.
        assertEquals("[t>= to_date('" + first.minusMonths(1) + "','yyyy-MM-dd') and t< to_date('" + first + "','yyyy-MM-dd')]",
                RptUtils.transformTimeFilters(new FilterItemInfo("t", null, "LASTMONTH")).toString());
        // LASTTHREEMONTH counts back three months from today, not from the first of a month.
        assertEquals("[t>= to_date('" + today.minusMonths(3) + "','yyyy-MM-dd') ]",
                RptUtils.transformTimeFilters(new FilterItemInfo("t", null, "LASTTHREEMONTH")).toString());
        // BETWEEN with a single string instead of a list gives no filter.
        assertTrue(RptUtils.transformTimeFilters(new FilterItemInfo("t", "2024-06-01", "BETWEEN")).isEmpty());

        // Each pair is an operator and the expected text for value ab. LIKE wraps the value in %
        // on both sides, lIKE only appends %, and like only prepends it. ISNULL and NOTISNULL
        // ignore the value, and IN with a single value becomes an equality. The trailing spaces
        // must match exactly.
        String[][] text = {{"LIKE", "n LIKE '%ab%' "}, {"NOT LIKE", "n NOT LIKE '%ab%' "}, {"lIKE", "n lIKE 'ab%' "},
                {"like", "n like '%ab' "}, {"<>", "n <> 'ab' "}, {"ISNULL", "n is null"}, {"NOTISNULL", "n is not null"}, {"IN", "n = 'ab' "}};
        for (String[] t : text) {
            assertEquals(Collections.singletonList(t[1]), RptUtils.transformTextFilters(new FilterItemInfo("n", "ab", t[0])));
        }
        // IN with a list quotes each element and joins them with commas.
        assertEquals(Collections.singletonList("n in ('a','b')"),
                RptUtils.transformTextFilters(new FilterItemInfo("n", new ArrayList<>(Arrays.asList("a", "b")), "IN")));
        // An operator the text filter does not handle, such as >, yields an empty list.
        assertTrue(RptUtils.transformTextFilters(new FilterItemInfo("n", "ab", ">")).isEmpty());
        // 值中的单引号转义，过滤串仍只比较这个值
        DataSet names = Algo.create("test").createDataSet(Arrays.asList(new Object[]{"O'Brien"}, new Object[]{"Brien"}),
                RowMetaFactory.createRowMeta(new String[]{"n"}, new DataType[]{DataType.StringType}));
        assertEquals("O'Brien", lines(names.filter(RptUtils.transformTextFilters(new FilterItemInfo("n", "O'Brien", "=")).get(0)), "n"));
    }

    /**
     * Builds an in-memory source shaped like the rows getNewDataSet reads: entry id, the two fixed
     * columns, then the sub-entry key, caption and value.
     */
    static DataSet subRows(Object[]... rows) {
        return Algo.create("test").createDataSet(Arrays.asList(rows), RowMetaFactory.createRowMeta(
                new String[]{"entryid", "material", "supplyorg", "entryentity.subentryentity.fieldkey",
                        "entryentity.subentryentity.fieldcaption", "entryentity.subentryentity.fieldvalue"},
                new DataType[]{DataType.LongType, DataType.LongType, DataType.LongType, DataType.StringType, DataType.StringType, DataType.BigDecimalType}));
    }

    @Test
    public void newDataSetPivotsSubEntryValuesIntoColumns() {
        // fix and fixTypes name the columns carried as they are into each pivoted row, in that
        // order.
        String[] fix = {"material", "supplyorg"};
        DataType[] fixTypes = {DataType.LongType, DataType.LongType};
        // An output map that getNewDataSet is expected to fill with each key and its caption, in
        // first-seen order.
        Map<String, String> columns = new LinkedHashMap<>();
        // Entry 1 gives k1=5 and k2=7.5, and entry 2 gives k1=3 plus a k3 with null caption and
        // value. Entry 0 (material 103) is expected to be dropped, so its 99 appears nowhere.
        DataSet ds = RptUtils.getNewDataSet("test", subRows(
                new Object[]{1L, 101L, 1L, "k1", "6/1", 5},
                new Object[]{1L, 101L, 1L, "k2", "6/2", new BigDecimal("7.5")},
                new Object[]{2L, 102L, 1L, "k1", "6/1", 3},
                new Object[]{0L, 103L, 1L, "k1", "6/1", 99},
                new Object[]{2L, 102L, 1L, "k3", null, null}), fix, fixTypes, columns);
        // k3 still becomes a column, and its null caption is expected as an empty string in the
        // map.
        assertEquals("{k1=6/1, k2=6/2, k3=}", columns.toString());
        assertEquals("[material, supplyorg, k1, k2, k3]", Arrays.toString(ds.getRowMeta().getFieldNames()));
        // Each remaining entry gives one row, fixed columns first, and a key the entry lacks gives
        // null in that cell.
        assertEquals("101,1,5,7.5,null;102,1,3,null,null", lines(ds, null));
        // 没有子分录的行（字段标识为空）不成列，其余列照留
        ds = RptUtils.getNewDataSet("test", subRows(new Object[]{4L, 104L, 2L, null, "x", 1},
                new Object[]{5L, 105L, 2L, "k1", "6/1", 2}), fix, fixTypes, new LinkedHashMap<>());
        assertEquals("[material, supplyorg, k1]", Arrays.toString(ds.getRowMeta().getFieldNames()));
        assertEquals("104,2,null;105,2,2", lines(ds, null));
    }
}
