/*
 * Tests equality and date bucketing of planning entities. It covers PlsResultEntity equals and
 * equalsOrder, MaterialInfo equality, and the week or month columns of both
 * RequireTypeSummaryEntity classes. The pls helper fixes order type, work centre, end time and
 * shift, so tests vary only the bill, material, date, start time and production order.
 */
package kd.mmc.mrp.rpt.entity;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import kd.mmc.mrp.common.entity.gross.MaterialInfo;
import kd.mmc.mrp.common.entity.gross.RequireTypeSummaryEntity;
import kd.mmc.mrp.common.entity.gross.RequireTypeSummaryEntity2;

public class PlanningEntitiesTest {

    /**
     * m is 1-based here; GregorianCalendar counts months from 0, hence m - 1.
     */
    private static Date day(int y, int m, int d, int h) {
        return new GregorianCalendar(y, m - 1, d, h, 0).getTime();
    }

    private static PlsResultEntity pls(String billNo, Long material, Date date, Integer start, Integer order) {
        PlsResultEntity e = new PlsResultEntity();
        e.setSourceOrderBillNo(billNo);
        e.setSourceOrderType("pom_mftorder");
        e.setMaterielId(material);
        e.setWorkcentreId(500000L);
        e.setPlsdate(date);
        e.setWorkStartTime(start);
        e.setWorkEndTime(1700);
        e.setWorkShiftId(7L);
        e.setProductionOrder(order);
        return e;
    }

    @Test
    public void plsResultEqualsSameBillMaterialCentreDayAndTimes() {
        PlsResultEntity a = pls("MO-1", 300000L, day(2024, 5, 6, 8), 800, 1);
        // The same day at another hour, with another production order, is still equal: equals
        // compares the calendar day and ignores production order.
        assertTrue(a.equals(pls("MO-1", 300000L, day(2024, 5, 6, 15), 800, 2)));
        // equal entities hash alike: a set keeps one
        assertEquals(1, new HashSet<>(Arrays.asList(a, pls("MO-1", 300000L, day(2024, 5, 6, 15), 800, 2))).size());
        // Each of the next four changes one field (day, material, start time, bill), and each
        // breaks equality.
        assertFalse(a.equals(pls("MO-1", 300000L, day(2024, 5, 7, 8), 800, 1)));
        assertFalse(a.equals(pls("MO-1", 300001L, day(2024, 5, 6, 8), 800, 1)));
        assertFalse(a.equals(pls("MO-1", 300000L, day(2024, 5, 6, 8), 900, 1)));
        assertFalse(a.equals(pls("MO-2", 300000L, day(2024, 5, 6, 8), 800, 1)));
        // null ids and times count as 0
        assertTrue(pls("MO-1", null, day(2024, 5, 6, 8), null, 1).equals(pls("MO-1", 0L, day(2024, 5, 6, 8), 0, 1)));
    }

    @Test
    public void plsResultEqualsOrderIgnoresBillAndMaterial() {
        PlsResultEntity a = pls("MO-1", 300000L, day(2024, 5, 6, 8), 800, 3);
        // equalsOrder holds across a different bill, material and hour when day, start time and
        // production order match.
        assertTrue(a.equalsOrder(pls("MO-2", 300001L, day(2024, 5, 6, 9), 800, 3)));
        assertFalse(a.equalsOrder(pls("MO-1", 300000L, day(2024, 5, 6, 8), 800, 4)));
        PlsResultEntity otherShift = pls("MO-1", 300000L, day(2024, 5, 6, 8), 800, 3);
        otherShift.setWorkShiftId(8L);
        // A different shift breaks equalsOrder.
        assertFalse(a.equalsOrder(otherShift));
    }

    @Test
    public void materialInfoEqualityByAllThreeIds() {
        // The two objects with a null middle id count as one, so equality copes with null; the
        // third differs only in that id.
        Set<MaterialInfo> set = new HashSet<>(Arrays.asList(
                new MaterialInfo(1L, null, 3L), new MaterialInfo(1L, null, 3L), new MaterialInfo(1L, 2L, 3L)));
        assertEquals(2, set.size());
        assertNotEquals(new MaterialInfo(1L, 2L, 3L), new MaterialInfo(1L, 2L, 4L));
    }

    @Test
    public void summaryBucketsByWeekFromMonday() {
        // 2024-02-04 is a Sunday: the last day of the week starting Monday 01-29
        RequireTypeSummaryEntity week = new RequireTypeSummaryEntity(true, 3, day(2024, 2, 4, 0), 1L, 0L, "A");
        // Weekly with count 3: columns start at Monday 29 Jan of the given Sunday, then add 5 and
        // 12 Feb after "total". The qty map has one entry per column.
        assertEquals(Arrays.asList("total", "2024/1/29", "2024/2/5", "2024/2/12"), week.getDateList());
        assertEquals(4, week.getQtyMap().size());
        // 2024-03-06 is a Wednesday
        RequireTypeSummaryEntity2 week2 = new RequireTypeSummaryEntity2(true, 2, day(2024, 3, 6, 0),
                1L, 0L, 2L, 0L, "d", "s", 0L);
        assertEquals(Arrays.asList("pct_1", "total_1", "2024/3/4", "2024/3/11"), week2.getDateList());
        assertEquals(2, week2.getCount());
    }

    @Test
    public void summaryBucketsByMonthOverCountWeeks() {
        // weeks from 01-20: 01-20, 01-27, 02-03, 02-10
        RequireTypeSummaryEntity month = new RequireTypeSummaryEntity(false, 4, day(2024, 1, 20, 0), 1L, 0L, "A");
        // The four week starts fall only in January and February, so there are two month columns
        // besides total.
        assertEquals(Arrays.asList("total", "2024/1", "2024/2"), month.getDateList());
        assertEquals(3, month.getQtyMap().size());
        // Two weeks from 28 Dec 2024 reach 4 Jan 2025, so the month list crosses into the next
        // year.
        RequireTypeSummaryEntity2 month2 = new RequireTypeSummaryEntity2(false, 2, day(2024, 12, 28, 0),
                1L, 0L, 2L, 0L, "d", "s", 0L);
        assertEquals(Arrays.asList("pct_1", "total_1", "2024/12", "2025/1"), month2.getDateList());
    }
}
