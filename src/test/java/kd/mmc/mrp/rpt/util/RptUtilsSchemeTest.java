/*
 * Exercises the RptUtils reads that build report settings from stored records. These cover the
 * scheme of a report type with its time columns and ranges, the latest calculation run of the
 * scheme's plans, and the query of a data source through its field mapping. They also cover how
 * each mapping row becomes a select item. Each test saves its own records under a distinct report
 * type or bill, so the tests do not lean on one another's data.
 */
package kd.mmc.mrp.rpt.util;

import static kd.mmc.mrp.TestData.*;
import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.mmc.mrp.rpt.entity.InvQueryRangeInfo;
import kd.mmc.mrp.rpt.entity.RptSchemeInfo;
import org.junit.Test;

/** J18: report scheme and latest plan read from the store; J19: data source query through its field mapping. */
public class RptUtilsSchemeTest {

    @Test
    public void schemeInfoIsReadFromTheAuditedEnabledSchemeOfTheType() {
        // RS-0 shares the report type but has status A; expecting RS-1 shows the lookup passes it
        // over for the status C scheme.
        save("mrp_rpt_scheme", "number", "RS-0", "rpttype", "t_scheme", "status", "A", "enable", "1");
        // The scheme holds two time-type rows (type 1 of length 7, type 2 of length 4 summed to
        // latest) and one range row with a warehouse, no location and an order source of id 51.
        DynamicObject s = save("mrp_rpt_scheme", "number", "RS-1", "name", "Stock", "rpttype", "t_scheme",
                "status", "C", "enable", "1", "starttime", "1", "passdate", true, "source", ids(31L), "planid", ids(41L),
                "entryentity1", rows(o("e1", "timetype", "1", "length", 7, "displaydate", "A"),
                        o("e1", "timetype", "2", "length", 4, "displaydate", "B", "issumlatest", true)),
                "entryentity", rows(o("e", "rptfield", "weekqty", "fieldtype", "delivery", "warehouse", ids(61L),
                        "ordersource", o("mrp_resourceregister_cf", "id", 51L))));
        // With 0L as the first argument the scheme is still expected to be found by its report
        // type.
        RptSchemeInfo info = RptUtils.getRptSchemeInfo(0L, "t_scheme");
        assertEquals("RS-1", info.getNumber());
        assertTrue(info.isPassDate());
        assertEquals(List.of(31L), info.getSource());
        assertEquals(List.of(41L), info.getPlan());
        assertEquals(7, info.getTimeColumn().get(0).getLength());
        assertEquals("1", info.getTimeColumn().get(1).getLasttype());
        assertTrue(info.getTimeColumn().get(1).isIssumlatest());
        InvQueryRangeInfo range = info.getInvQueryRange().get(0);
        assertEquals("weekqty", range.getRptField());
        assertEquals(List.of(61L), range.getWarehouse());
        // A location that was never set is expected to come back as an empty list, not null.
        assertEquals(List.of(), range.getLocation());
        assertEquals(51L, range.getOrderSource());
        // A report type with no scheme gives null.
        assertNull(RptUtils.getRptSchemeInfo(0L, "t_none"));
        // The overload taking a loaded scheme object is expected to read the same fields, checked
        // here through the name.
        assertEquals("Stock", RptUtils.getRptSchemeInfo(BusinessDataServiceHelper.loadSingle(s.getPkValue(), "mrp_rpt_scheme")).getName());
    }

    @Test
    public void latestPlanIdIsTheLastSuccessfulUnclearedRunOfTheSchemePlans() {
        // The scheme lists plan 71 only.
        save("mrp_rpt_scheme", "rpttype", "t_latest", "status", "C", "enable", "1", "planid", ids(71L));
        // Each log row is {plan, start day after the epoch, clearstatus}. Plan 72 is outside the
        // scheme and the day-20 run has clearstatus B, so of the rest the day-15 run is the latest
        // and ids[1] is expected.
        Object[][] logs = {{71L, 10, "A"}, {71L, 15, "A"}, {71L, 20, "B"}, {72L, 30, "A"}};
        Object[] ids = new Object[logs.length];
        for (int i = 0; i < logs.length; i++) {
            // 86400000 ms is one day, so day n is n days after 1970-01-01 UTC. runtype and
            // calculatestatus are A on all four logs, leaving plan, start date and clearstatus as
            // the only differences.
            ids[i] = save("mrp_caculate_log", "plangram", logs[i][0], "startdate", new Date(86400000L * (int) logs[i][1]),
                    "runtype", "A", "calculatestatus", "A", "clearstatus", logs[i][2]).getPkValue();
        }
        assertEquals(ids[1], RptUtils.getLatestPlanId("k", "t_latest"));
    }

    @Test
    public void dataSourceIsQueriedThroughItsFieldMapping() {
        // Two source entries: material 11 with qty 3 and material 12 with qty 4.
        save("im_src_bill", "entryentity", rows(o("e", "material", 11L, "qty", new BigDecimal("3")),
                o("e", "material", 12L, "qty", new BigDecimal("4"))));
        // The qty mapping row has no source field and computes entryentity.qty * 2 instead, so the
        // expected quantities are 3 * 2 = 6 and 4 * 2 = 8; the material row copies the field as it
        // is.
        DynamicObject mapping = save("mrp_billfieldtransfer", "srcbill", o("bos_entityobject", "id", "im_src_bill"),
                "destbill", o("bos_entityobject", "id", "mrp_dest"), "entryentity", rows(
                        o("e", "sourcefieldflag", "entryentity.material", "destfieldflag", "entryentity.material"),
                        o("e", "sourcefieldflag", "", "destfieldflag", "entryentity.qty",
                                "calculateexc_tag", "{\"expression\":\"entryentity.qty * 2\"}")));
        DynamicObject conf = save("mrp_resource_dataconfig", "name", "SRC", "billfieldtransfer", mapping);
        // The assertions expect rows in entry order, material 11 first.
        try (DataSet ds = RptUtils.queryDatasByResId("k", (Long) conf.getPkValue())) {
            Row r = ds.next();
            assertEquals(Long.valueOf(11L), r.getLong("entryentity.material"));
            // compareTo is used because BigDecimal.equals also compares scale, so 6 and 6.00 would
            // differ.
            assertEquals(0, new BigDecimal("6").compareTo(r.getBigDecimal("entryentity.qty")));
            assertEquals(0, new BigDecimal("8").compareTo(ds.next().getBigDecimal("entryentity.qty")));
            // Exactly two rows are expected.
            assertFalse(ds.hasNext());
        }
    }

    @Test
    public void selectFieldsTakeFieldsOrFormulasAndRejectARowWithNeither() {
        // The config only needs a name and id here; it is never saved.
        DynamicObject conf = o("mrp_resource_dataconfig", "name", "SRC", "id", 5L);
        // An output set: getSelectFields is expected to add each destination field name to it.
        Set<String> to = new HashSet<>();
        // A row with a source field becomes "source as dest", and a row with only an expression
        // becomes "(expr) as dest", where " TRUE " is expected as (1). Items are joined with ", "
        // and the result keeps a trailing space.
        String select = RptUtils.getSelectFields(rows(o("e", "sourcefieldflag", "billno", "destfieldflag", "no"),
                o("e", "destfieldflag", "flag", "calculateexc_tag", "{\"expression\":\" TRUE \"}")), conf, to);
        assertEquals("billno as no, (1) as flag ", select);
        assertEquals(Set.of("no", "flag"), to);
        // A row with a destination field but neither source field nor expression must throw
        // KDBizException whose message names the field; assertThrows returns the exception so its
        // message can be checked.
        assertTrue(assertThrows(KDBizException.class, () -> RptUtils.getSelectFields(
                rows(o("e", "destfieldflag", "qty")), conf, new HashSet<>())).getMessage().contains("字段【qty】"));
    }
}
