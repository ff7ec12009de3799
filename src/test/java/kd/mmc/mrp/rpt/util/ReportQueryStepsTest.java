/*
 * Checks that one query step from each of the stock forecast, production forecast and documents
 * plan utilities reads saved records correctly. Each test saves its records through the shared
 * helpers and runs the step. Where the three utilities share a step, it runs all of them. It
 * compares the resulting rows in the "a,b;c,d" form produced by lines. The tests share one store,
 * so any test that needs the MTS10 strategy saves that record itself.
 */
package kd.mmc.mrp.rpt.util;

import static kd.mmc.mrp.TestData.*;
import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.mmc.mrp.rpt.entity.InvQueryRangeInfo;
import kd.mmc.mrp.rpt.entity.RptSchemeInfo;
import org.junit.Test;

/** The query steps of the stock forecast, production forecast and documents plan reports, on saved data. */
public class ReportQueryStepsTest {

    /**
     * Builds a scheme with no inventory range when rptField is null. Otherwise it builds one
     * delivery range for that field, with the given warehouses, an empty location list and the
     * order source.
     */
    private static RptSchemeInfo scheme(String rptField, List<Long> warehouses, long orderSource) {
        RptSchemeInfo info = new RptSchemeInfo();
        if (rptField != null) {
            InvQueryRangeInfo range = new InvQueryRangeInfo();
            range.setRptField(rptField);
            range.setFieldType("delivery");
            range.setWarehouse(warehouses);
            range.setLocation(List.of());
            range.setOrderSource(orderSource);
            info.getInvQueryRange().add(range);
        }
        return info;
    }

    @Test
    public void materialBaseInfoAndProductFamily() {
        Object m1 = save("bd_material", "number", "BI-1", "name", "Bolt", "materialtype", "9").getPkValue();
        Object m2 = save("bd_material", "number", "BI-2", "name", "Nut", "materialtype", "1").getPkValue();
        // The material saved with type 9 is reported as a service material (Y), and the one with
        // type 1 is not (N).
        assertEquals(m1 + ",Y;" + m2 + ",N", lines(CalcStockForecastUtils.queryMaterialBaseInfo("k",
                Set.of((Long) m1, (Long) m2)), "id,isserviceuse"));
        // The production variant returns number and name for the same material.
        assertEquals("BI-1,Bolt", lines(CalcProductionForecastUtils.queryMaterialBaseInfo("k", 0L,
                Set.of((Long) m1)), "materialnumber,materialname"));
        save("mds_productfamily", "materielitem", 811L, "materielpbom", 9001L, "bomtype", "MBOM");
        save("mds_productfamily", "materielitem", 812L, "materielpbom", 9002L, "bomtype", "PBOM");
        // Only the MBOM family row comes back, keyed by item and mapped to its BOM; the PBOM row
        // for 812 is dropped.
        assertEquals(Map.of(811L, 9001L), CalcStockForecastUtils.queryProductFamily("k", Set.of(811L, 812L)));
        // With no materials the result is an empty map, not an error.
        assertEquals(Map.of(), CalcStockForecastUtils.queryProductFamily("k", Set.of()));
    }

    @Test
    public void materialPlanInfoTakesGroupStrategyElseMts10AndInventoryInfoOfPlanModesCD() {
        DeleteServiceHelper.delete("mpdm_manustrategy", null);
        // DM_DEF is the fallback demand model, which shows up in the expected row for 802 at 901.
        save("mpdm_manustrategy", "number", "MTS10", "demandmodel", "DM_DEF");
        // Org 901's group strategy with priority 1 points at a strategy with demand model DM_G;
        // plan 801@901 takes DM_G from it.
        DynamicObject group = save("mpdm_manustrategy_group", "createorg", 901L, "entryentity",
                rows(o("e", "priority", 1, "strategynumber", o("mpdm_manustrategy", "id", 3L, "demandmodel", "DM_G"))));
        // Columns are material, org, group, control strategy, plan mode, status and operator. The
        // third plan has status A and gives no row.
        Object[][] plans = {{801L, 901L, group, "2", "A", "C", 7L}, {802L, 902L, null, "5", "C", "C", 8L}, {801L, 902L, null, "2", "A", "A", 9L}};
        for (Object[] p : plans) {
            save("mpdm_materialplan", "masterid", p[0], "createorg", p[1], "manufacturegroup", p[2], "ctrlstrategy", p[3],
                    "planmode", p[4], "status", p[5], "enable", "1", "operator", p[6]);
        }
        // 802@902 has plan mode C, so its demand model DM_INV comes from this inventory info
        // rather than from a strategy.
        save("bd_materialinventoryinfo", "masterid", 802L, "createorg", 902L, "status", "C", "enable", "1",
                "manustrategy", o("mpdm_manustrategy", "id", 4L, "demandmodel", "DM_INV"));
        // 802's shared plan (5) lends its demand model and operator to 901
        String expected = "801,901,7,DM_G;802,901,8,DM_DEF;802,902,8,DM_INV";
        String cols = "masterid,createorg,operator,demandmodel";
        Set<Long> ms = Set.of(801L, 802L);
        Set<Long> orgs = Set.of(901L, 902L);
        // The stock forecast, production forecast and documents plan utilities must all agree on
        // the same three rows.
        assertEquals(expected, lines(CalcStockForecastUtils.queryMaterialPlanInfo("k", ms, orgs), cols));
        assertEquals(expected, lines(CalcProductionForecastUtils.queryMaterialPlanInfo("k", ms, orgs), cols));
        assertEquals(expected, lines(CalcDocumentsPlanUtils.queryMaterialPlanInfo("k", ms, orgs), cols));
    }

    @Test
    public void materialPlanInfoWithoutAnMts10StrategyIsAnError() {
        // Only MTS10 is removed, so the lookup for the default strategy fails.
        DeleteServiceHelper.delete("mpdm_manustrategy", new QFilter("number", "=", "MTS10").toArray());
        List<Supplier<DataSet>> steps = List.of(
                () -> CalcStockForecastUtils.queryMaterialPlanInfo("k", Set.of(1L), Set.of(1L)),
                () -> CalcProductionForecastUtils.queryMaterialPlanInfo("k", Set.of(1L), Set.of(1L)),
                () -> CalcDocumentsPlanUtils.queryMaterialPlanInfo("k", Set.of(1L), Set.of(1L)));
        // Each of the three steps throws KDBizException with this exact message instead of
        // returning a data set.
        steps.forEach(step -> assertEquals("不存在编码为MTS10的计划模式。",
                assertThrows(KDBizException.class, step::get).getMessage()));
    }

    @Test
    public void materialInventoryKeepsOnlyTheGivenLocationsOfLocationWarehouses() {
        // w1 tracks locations 71 and 72, while w2 tracks no locations.
        Long w1 = (Long) save("bd_warehouse", "isopenlocation", true,
                "entryentity", rows(o("e", "location", 71L), o("e", "location", 72L))).getPkValue();
        Long w2 = (Long) save("bd_warehouse", "isopenlocation", false).getPkValue();
        // Columns are material, org, warehouse, location and quantity. Location 72 and org 999
        // fall outside the filters.
        Object[][] balances = {{801L, 901L, w1, 71L, 5}, {801L, 901L, w1, 72L, 7}, {801L, 901L, w2, 0L, 3},
                {802L, 901L, w2, 0L, 4}, {801L, 999L, w2, 0L, 100}};
        for (Object[] b : balances) {
            save("im_inv_realbalance", "material", b[0], "org", b[1], "warehouse", b[2], "location", b[3],
                    "qty", new BigDecimal((int) b[4]));
        }
        // Each call gets its own mutable HashSet.
        Supplier<Set<Long>> ws = () -> new HashSet<>(List.of(w1, w2));
        Supplier<Set<Long>> ls = () -> new HashSet<>(List.of(71L));
        Set<Long> ms = Set.of(801L, 802L);
        Set<Long> orgs = Set.of(901L);
        // With no scheme range, all given warehouses apply. Material 801 sums w1/71 (5) and w2 (3)
        // to 8, and 802 has 4.
        RptSchemeInfo none = scheme(null, null, 0);
        String expected = "801,8;802,4";
        assertEquals(expected, lines(CalcStockForecastUtils.queryMaterialInventory("k", ms, orgs, ws.get(), ls.get(), none), "material,threeqty"));
        assertEquals(expected, lines(CalcProductionForecastUtils.queryMaterialInventory("k", 0L, ms, orgs, ws.get(), ls.get(), none), "material,qty"));
        assertEquals(expected, lines(CalcDocumentsPlanUtils.queryMaterialInvQty("k", ms, orgs, ws.get(), ls.get(), none), "material,defprodinvqty"));
        // the scheme's range for good products narrows the warehouses to w2
        RptSchemeInfo good = scheme("goodprodinvqty", List.of(w2), 0);
        // With only w2 left, 801 keeps just its 3.
        assertEquals("801,3;802,4", lines(CalcDocumentsPlanUtils.queryMaterialGoodInvQty("k", ms, orgs, ws.get(), ls.get(), good), "material,goodprodinvqty"));
        // and the production scheme's range for qty likewise
        assertEquals("801,3;802,4", lines(CalcProductionForecastUtils.queryMaterialInventory("k", 0L, ms, orgs, ws.get(), ls.get(),
                scheme("qty", List.of(w2), 0)), "material,qty"));
    }

    @Test
    public void weekQtyComesFromTheDeliverySourceAndMonthQtyWithoutRangeIsEmpty() {
        // The source bill has entries 801:3, 801:4 and 802:5.
        save("im_src_bill", "entryentity", rows(o("e", "material", 801L, "qty", new BigDecimal("3")),
                o("e", "material", 801L, "qty", new BigDecimal("4")), o("e", "material", 802L, "qty", new BigDecimal("5"))));
        // The mapping carries material and quantity from the source bill's entries to the
        // destination bill.
        DynamicObject mapping = save("mrp_billfieldtransfer", "srcbill", o("bos_entityobject", "id", "im_src_bill"),
                "destbill", o("bos_entityobject", "id", "mrp_dest"), "entryentity", rows(
                        o("e", "sourcefieldflag", "entryentity.material", "destfieldflag", "entryentity.material"),
                        o("e", "sourcefieldflag", "entryentity.qty", "destfieldflag", "entryentity.qty")));
        // The register is saved with status C and enabled; both configs below hang off it.
        DynamicObject register = save("mrp_resourceregister_cf", "status", "C", "enable", "1");
        // a config whose mapping has no source bill is passed over; the next one still counts
        save("mrp_resource_dataconfig", "cgnumber", register, "billfieldtransfer",
                save("mrp_billfieldtransfer", "destbill", o("bos_entityobject", "id", "mrp_dest")));
        save("mrp_resource_dataconfig", "cgnumber", register, "billfieldtransfer", mapping);
        // The range's order source is the register id, which ties the weekqty range to the
        // configs.
        RptSchemeInfo info = scheme("weekqty", List.of(), (Long) register.getPkValue());
        // 801's two entries sum to 3+4 = 7.
        assertEquals("801,7;802,5", lines(CalcStockForecastUtils.queryWeekQty("k", info), "material,weekqty"));
        // The scheme has no monthqty range, so the month step returns an empty set.
        assertTrue(CalcStockForecastUtils.queryMonthQty("k", info).isEmpty());
    }
}
