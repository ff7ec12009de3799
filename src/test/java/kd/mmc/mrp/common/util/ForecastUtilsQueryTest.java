/*
 * Each test saves its own records through the TestData helpers and the local log() builder. It
 * then checks one ForecastUtils query: whether a run log is its plan's latest successful run, the
 * plan org of a log, the last eligible run number, the waste stock and org ids of a plan's
 * strategies, or the select list for forecast data.
 */
package kd.mmc.mrp.common.util;

import static kd.mmc.mrp.TestData.*;
import static org.junit.Assert.*;

import java.util.Date;
import java.util.Set;
import kd.bos.dataentity.Tuple;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.ORM;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import org.junit.Test;

/** J8: ForecastUtils on run logs, plans and forecast data saved through the platform calls. */
public class ForecastUtilsQueryTest {

    /**
     * Saves a calculation log whose start date is the given count of whole days after the epoch.
     * Extra field pairs in more, such as clearstatus, are handed to o().
     */
    private static DynamicObject log(String number, long plan, String runtype, String status, int day, Object... more) {
        DynamicObject d = o("mrp_caculate_log", more);
        d.set("number", number);
        d.set("plangram", plan);
        d.set("runtype", runtype);
        d.set("calculatestatus", status);
        d.set("startdate", new Date(86400000L * day));
        SaveServiceHelper.save(new DynamicObject[]{d});
        return d;
    }

    @Test
    public void isLastRunLogComparesWithLatestSuccessfulRunOfItsPlan() {
        // Status "A" marks a successful run here. LL-3 is later but has status B, so it does not
        // displace LL-2, and later logs of another plan or run type do not either.
        log("LL-1", 501L, "A", "A", 10);
        log("LL-2", 501L, "A", "A", 20);
        log("LL-3", 501L, "A", "B", 30);   // later, failed
        log("LL-4", 502L, "A", "A", 40);   // later, other plan
        log("LL-5", 501L, "B", "A", 50);   // later, other run type
        assertTrue(ForecastUtils.isLastRunLog("LL-2"));
        assertFalse(ForecastUtils.isLastRunLog("LL-1"));
        // LL-5 is the newest log of plan 501 but has run type B, and still gives false.
        assertFalse(ForecastUtils.isLastRunLog("LL-5"));
        // An unknown number gives false rather than an exception.
        assertFalse(ForecastUtils.isLastRunLog("LL-none"));
    }

    @Test
    public void planOrgIsTheCreateOrgOfTheLogElseZero() {
        // The inner save returns the org object, which then serves as the log's createorg
        // reference.
        save("mrp_caculate_log", "number", "PO-1", "createorg", save("bos_org", "id", 100L));
        assertEquals(Long.valueOf(100L), ForecastUtils.getPlanOrgByRunLog("PO-1"));
        // An unknown number gives 0, not null.
        assertEquals(Long.valueOf(0L), ForecastUtils.getPlanOrgByRunLog("PO-none"));
    }

    @Test
    public void lastRunNumberSkipsClearedSimulatedAndFailedRuns() {
        // These start days lie far beyond the other logs' days. The earliest log, LR-1, wins
        // because the later ones are cleared (clearstatus B), a simulation run, or failed.
        DynamicObject win = log("LR-1", 0L, "A", "A", 50000, "clearstatus", "A");
        log("LR-2", 0L, "A", "A", 50001, "clearstatus", "B");
        log("LR-3", 0L, "A", "A", 50002, "operatmodekey", "mrp_simulation");
        log("LR-4", 0L, "A", "B", 50003);
        // The result pairs the run number with the log's primary key.
        assertArrayEquals(new Object[]{"LR-1", win.getPkValue()}, ForecastUtils.getLastRunNumber());
    }

    @Test
    public void wasteStockIdsAndOrgsComeFromTheWasteRowsOfThePlanStrategies() {
        // Of the strategy's two stock rows, only the one flagged as a waste warehouse adds its
        // stock 11 and org 21.
        DynamicObject strategy = save("mrp_stocksupply_policy", "stocksetupentry", rows(
                o("stocksetupentry", "stocknumber", 11L, "stockorg", 21L, "wastewarehouse", true),
                o("stocksetupentry", "stocknumber", 12L, "stockorg", 22L, "wastewarehouse", false)));
        DynamicObject plan = save("mrp_planprogram", "orgentryentity", rows(o("orgentryentity", "entryinvstrategy", strategy)));
        save("mrp_planprogram", "orgentryentity", rows(o("orgentryentity", "entryinvstrategy", strategy)));
        Tuple<Set<Long>, Set<Long>> r = ForecastUtils.getWasteStockIdsAndOrgIds(ORM.create(), (Long) plan.getPkValue());
        assertEquals(Set.of(11L), r.item1);
        assertEquals(Set.of(21L), r.item2);
    }

    @Test
    public void selectFieldsNameTheEntryFieldsOfForecastDataOnly() {
        // Any entity other than mrp_pur_fctdata gives an empty select list.
        assertEquals("", ForecastUtils.getSelectFields("mrp_other"));
        String select = ForecastUtils.getSelectFields("mrp_pur_fctdata");
        // 23 comma-separated fields, led by the head fields and the entry seq and id aliased as
        // seq and entryid.
        assertEquals(23, select.split(",").length);
        assertTrue(select.startsWith("caculatelog, plangram, entryentity.seq seq, entryentity.id entryid, "));
    }
}
