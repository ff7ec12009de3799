/*
 * Tests the lookups of DecumentsPlanUtils against saved records. It finds the last run of a plan,
 * or of the plans of the documents-plan scheme when 0 is given. It finds that scheme itself, or
 * throws when none is usable. It finds a plan's inventory strategies and the storage organisations
 * of strategies set to 1 or 3.
 */
package kd.mmc.mrp.rpt.util;

import static kd.mmc.mrp.TestData.*;
import static org.junit.Assert.*;

import java.util.Date;
import java.util.Map;
import java.util.Set;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import org.junit.Test;

/** J23: DecumentsPlanUtils lookups of runs, schemes, inventory strategies and their organisations. */
public class DecumentsPlanUtilsQueryTest {

    /**
     * An enabled documents-plan scheme with status C whose planid holds just the given plan.
     */
    private static DynamicObject scheme(long plan) {
        return save("mrp_rpt_scheme", "rpttype", "mrp_documents_plan", "enable", "1", "status", "C",
                "planid", rows(o("mul", "fbasedataid_id", plan)));
    }

    /**
     * Start date is day × 86400000 ms after the epoch, so a larger day means a later run.
     */
    private static Object log(String number, long plan, String status, int day) {
        return save("mrp_caculate_log", "number", number, "plangram", plan, "runtype", "A",
                "calculatestatus", status, "startdate", new Date(86400000L * day)).getPkValue();
    }

    @Test
    public void lastRunNumberOfAPlanOrOfTheSchemePlans() {
        log("DL-1", 81L, "A", 10);
        Object last = log("DL-2", 81L, "A", 20);
        log("DL-3", 81L, "B", 30);
        Object other = log("DL-4", 82L, "A", 40);
        // DL-3 is the latest run of plan 81 but has status B and is skipped, so DL-2 at day 20
        // wins. The map holds the run's id and number.
        assertEquals(Map.of("id", last, "number", "DL-2"), DecumentsPlanUtils.getLastRunNumber(81L));
        scheme(82L);
        // Plan 0 falls back to the plans of the saved scheme, here 82, giving DL-4.
        assertEquals(Map.of("id", other, "number", "DL-4"), DecumentsPlanUtils.getLastRunNumber(0L));
        // A plan with no runs gives an empty map, not null.
        assertEquals(Map.of(), DecumentsPlanUtils.getLastRunNumber(83L));
    }

    @Test
    public void rptSchemeOfTheDocumentsPlanElseError() {
        // Deletes every scheme first, so only those saved below are visible.
        DeleteServiceHelper.delete("mrp_rpt_scheme", null);
        assertThrows(KDBizException.class, DecumentsPlanUtils::queryRptSchemes);
        save("mrp_rpt_scheme", "rpttype", "mrp_documents_plan", "enable", "0", "status", "C");
        // A scheme with enable 0 is not enough.
        assertThrows(KDBizException.class, DecumentsPlanUtils::queryRptSchemes);
        DynamicObject s = scheme(84L);
        assertEquals(s.getPkValue(), DecumentsPlanUtils.queryRptSchemes().getPkValue());
    }

    @Test
    public void invStrategiesOfAPlanAndTheStorageOrgsOfStrategiesSet1Or3() {
        DynamicObject s1 = save("mrp_stocksupply_policy", "stocksetup", "1",
                "entryentity", rows(o("e", "storageorg", 91L), o("e", "storageorg", 92L)));
        DynamicObject s3 = save("mrp_stocksupply_policy", "stocksetup", "3", "entryentity", rows(o("e", "storageorg", 93L)));
        DynamicObject s2 = save("mrp_stocksupply_policy", "stocksetup", "2", "entryentity", rows(o("e", "storageorg", 94L)));
        DynamicObject plan = save("mrp_planprogram", "orgentryentity", rows(o("e", "entryinvstrategy", s1),
                o("e", "entryinvstrategy", s3), o("e", "entryinvstrategy", s2)));
        // All three strategies of the plan come back, whatever their setup.
        Set<Long> strategies = DecumentsPlanUtils.getInvStrategy(null, (Long) plan.getPkValue());
        assertEquals(Set.of(s1.getPkValue(), s2.getPkValue(), s3.getPkValue()), strategies);
        // The setup-2 strategy adds no organisation, so 94 is left out.
        assertEquals(Set.of(91L, 92L, 93L), DecumentsPlanUtils.getInvOrgs(null, strategies));
        assertEquals(Set.of(93L), DecumentsPlanUtils.getInvOrgs(null, Set.of((Long) s3.getPkValue())));
    }
}
