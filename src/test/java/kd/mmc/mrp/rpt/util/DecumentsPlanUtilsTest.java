/*
 * Tests DecumentsPlanUtils on one fixture saved once in data(): materials with plans in two
 * organisations, three inventory strategies on PLAN, stock balances, a report scheme, calculation
 * details and production orders with issue bills. importSaveData joins imported material and
 * organisation numbers to material, plan, inventory and issued quantities. queryInvData sums stock
 * by scheme warehouses or by strategy, queryProdBilll sums issued quantities of open orders, and
 * getScaleBigdecimal rounds. Results are compared as text built by lines from the listed columns.
 */
package kd.mmc.mrp.rpt.util;

import static kd.mmc.mrp.TestData.*;
import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kd.bos.algo.Algo;
import kd.bos.algo.DataSet;
import kd.bos.algo.DataType;
import kd.bos.algo.RowMetaFactory;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import org.junit.BeforeClass;
import org.junit.Test;

/** J23: DecumentsPlanUtils import rows, inventory by strategy and by scheme warehouses, production bills, rounding. */
public class DecumentsPlanUtilsTest {
    /**
     * Values used as record ids in data(): A and B as material ids, O1 and O2 as organisations,
     * OP1 and OP2 as operators, W and L values as warehouses and locations, and E values as
     * production order entries.
     */
    private static final long A = 2301, B = 2302, O1 = 2311, O2 = 2312, OP1 = 2321, OP2 = 2322, W1 = 2331, W2 = 2332,
            W3 = 2333, W4 = 2334, W9 = 2339, L3 = 2343, L4 = 2344, PLAN = 2351, E1 = 2361, E2 = 2362, E3 = 2363, E4 = 2364;

    /**
     * location may be null for stock kept without a location.
     */
    private static void inv(long material, long org, long warehouse, Long location, int qty) {
        save("im_inv_realbalance", "material", material, "org", org, "warehouse", warehouse, "location", location,
                "baseqty", new BigDecimal(qty));
    }

    /**
     * Builds one issue entry; the expectations count its issued quantity as act − rejected +
     * feeding.
     */
    private static DynamicObject issue(long material, int act, int rejected, int feeding) {
        return o("e", "materialid", BusinessDataServiceHelper.loadSingle(material, "bd_material"), "actissueqty",
                new BigDecimal(act), "rejectedqty", new BigDecimal(rejected), "feedingqty", new BigDecimal(feeding));
    }

    /**
     * Runs once before all tests, so every test reads this same data and none may change it.
     */
    @BeforeClass
    public static void data() {
        DynamicObject a = save("bd_material", "id", A, "number", "M-A", "name", "Axle", "modelnum", "X1");
        DynamicObject b = save("bd_material", "id", B, "number", "M-B", "name", "Bolt", "modelnum", "X2");
        save("bos_org", "id", O1, "number", "ORG-1");
        save("bos_org", "id", O2, "number", "ORG-2");
        // A 在 ORG-1 取优先级最高的策略 MTS；B 只在 ORG-2 有共享（5）计划，别的组织借用它
        save("mpdm_materialplan", "status", "C", "masterid", a, "createorg", O1, "ctrlstrategy", "1", "operator",
                o("bos_user", "id", OP1), "manufacturegroup", o("g", "entryentity", rows(
                        o("e", "id", 2371L, "priority", 1, "strategynumber", o("s", "demandmodel", "MTO")),
                        o("e", "id", 2372L, "priority", 2, "strategynumber", o("s", "demandmodel", "MTS")))));
        // B's only plan sits in ORG-2, which is why B's import row in ORG-1 shows MTO and OP2.
        save("mpdm_materialplan", "status", "C", "masterid", b, "createorg", O2, "ctrlstrategy", "5", "operator",
                o("bos_user", "id", OP2), "manufacturegroup", o("g", "entryentity", rows(
                        o("e", "id", 2373L, "priority", 1, "strategynumber", o("s", "demandmodel", "MTO")))));
        // C 在两个组织各有一个共享计划：不借用任何一个
        DynamicObject c = save("bd_material", "id", 2303L, "number", "M-C", "name", "Cam", "modelnum", "X3");
        // C gets shared plans in ORG-2 and in organisation 2313, with different demand models, so
        // its import row has null demand model and operator.
        for (Object[] p : new Object[][]{{O2, 2374L, "MTO"}, {2313L, 2375L, "MTS"}}) {
            save("mpdm_materialplan", "status", "C", "masterid", c, "createorg", p[0], "ctrlstrategy", "5", "operator",
                    o("bos_user", "id", OP2), "manufacturegroup", o("g", "entryentity", rows(
                            o("e", "id", p[1], "priority", 1, "strategynumber", o("s", "demandmodel", p[2])))));
        }
        // 库存策略：1 = ORG-1 全部；2 = ORG-2 的指定仓库/库位（废品仓标记）；3 = 排除仓库 W9
        DynamicObject s1 = save("mrp_stocksupply_policy", "stocksetup", "1", "entryentity", rows(o("e", "storageorg", O1)));
        // These entries make W3/L3 the good stock of A in ORG-2 (3) and W2 plus W3/L4 its waste (4
        // + 2).
        DynamicObject s2 = save("mrp_stocksupply_policy", "stocksetup", "2", "stocksetupentry", rows(
                o("e", "stockorg", O2, "stocknumber", W2, "stockindex", 0L, "wastewarehouse", true),
                o("e", "stockorg", O2, "stocknumber", W3, "stockindex", L3, "wastewarehouse", false),
                o("e", "stockorg", O2, "stocknumber", W3, "stockindex", L4, "wastewarehouse", true)));
        // Strategy 3 covers ORG-1 but leaves out W9, so A's 5 in W9 is not counted.
        DynamicObject s3 = save("mrp_stocksupply_policy", "stocksetup", "3", "entryentity", rows(o("e", "storageorg", O1)),
                "stocksetupentry", rows(o("e", "stocknumber", W9)));
        save("mrp_planprogram", "id", PLAN, "orgentryentity", rows(o("e", "entryinvstrategy", s1),
                o("e", "entryinvstrategy", s2), o("e", "entryinvstrategy", s3)));
        // Of A's balances, ORG-1 W1 (10) and W4/L4 (8) count through strategies 1 and 3, while
        // ORG-2 W1 (7) is outside strategy 2.
        inv(A, O1, W1, null, 10);
        inv(A, O1, W9, null, 5);
        inv(A, O2, W2, null, 4);
        inv(A, O2, W3, L3, 3);
        inv(A, O2, W1, null, 7);
        inv(A, O2, W3, L4, 2);
        inv(A, O1, W4, L4, 8);
        inv(B, O1, W1, null, 1);
        save("mrp_rpt_scheme", "rpttype", "mrp_documents_plan", "enable", "1", "status", "C");
        // DP-1's detail points to PLAN with its three strategies; DP-0 points to plan 2359, which
        // has none.
        save("mrp_calcdetail", "caculatelog", "DP-1", "mrpplan", PLAN);
        save("mrp_calcdetail", "caculatelog", "DP-0", "mrpplan", 2359L);
        // 生产订单：E1、E3 开工中；E2 已结束；E4 属事务类型 401
        save("pom_mftorder", "transactiontype", o("t", "transactiontype", o("t", "number", "101")), "treeentryentity", rows(
                o("e", "id", E1, "producttype", "C", "bizstatus", "A", "material", a),
                o("e", "id", E2, "producttype", "C", "bizstatus", "C", "material", a),
                o("e", "id", E3, "producttype", "C", "bizstatus", "A", "material", a)));
        // E4's order has transaction type 401, so its 50 never reaches the issued totals.
        save("pom_mftorder", "transactiontype", o("t", "transactiontype", o("t", "number", "401")), "treeentryentity", rows(
                o("e", "id", E4, "producttype", "C", "bizstatus", "A", "material", a)));
        // Only bills with status C count: E1 gets (10 − 2 + 1) + 4 = 13 from its first two bills,
        // and the status-A bill's 100 is left out.
        save("pom_mftstock", "billstatus", "C", "orderentryid", E1, "productid", a, "stockentry", rows(issue(A, 10, 2, 1), issue(B, 5, 0, 0)));
        save("pom_mftstock", "billstatus", "C", "orderentryid", E1, "productid", a, "stockentry", rows(issue(A, 4, 0, 0)));
        save("pom_mftstock", "billstatus", "A", "orderentryid", E1, "productid", a, "stockentry", rows(issue(A, 100, 0, 0)));
        // E2's bizstatus is C, so its 30 is left out; E3 adds 6, giving 13 + 6 = 19 for A.
        save("pom_mftstock", "billstatus", "C", "orderentryid", E2, "productid", a, "stockentry", rows(issue(A, 30, 0, 0)));
        save("pom_mftstock", "billstatus", "C", "orderentryid", E3, "productid", a, "stockentry", rows(issue(A, 6, 0, 0)));
        save("pom_mftstock", "billstatus", "C", "orderentryid", E4, "productid", a, "stockentry", rows(issue(A, 50, 0, 0)));
    }

    /**
     * Each pair becomes one import row, keyed by its position (0, 2, 4, …) in insertion order,
     * holding material number and supply organisation number.
     */
    private static Map<String, Map<String, Object>> imports(String... pairs) {
        Map<String, Map<String, Object>> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put(String.valueOf(i), Map.of("materialNumber", pairs[i], "supplyOrgNumber", pairs[i + 1]));
        }
        return m;
    }

    /**
     * Columns compared for import results, in the order of the expected strings.
     */
    private static final String IMPORTED = "materialNumber,supmaterial,name,modelnum,supplyorg,demandmodel,operator,baseqty1,baseqty2,baseqty3";

    @Test
    public void importRowsJoinMaterialsPlansInventoryByStrategyAndIssuedQty() {
        // M-X is not a saved material and ORG-9 not a saved organisation, so those two rows are
        // absent. B in ORG-1 has 1 good stock and no issued quantity.
        DataSet ds = DecumentsPlanUtils.importSaveData("DP-1", imports("M-A", "ORG-1", "M-B", "ORG-1", "M-C", "ORG-1", "M-X", "ORG-1", "M-A", "ORG-9"),
                Map.of(), new Date(), 1L);
        // A：好品 10+3+8，废品 4+2（W9 排除，ORG-2 的 W1 不在策略内），已领待退 E1 (10-2+1)+4 与 E3 6 合为一行
        assertEquals("M-A,2301,Axle,X1,2311,MTS,2321,21,6,19;M-B,2302,Bolt,X2,2311,MTO,2322,1,0,null;"
                + "M-C,2303,Cam,X3,2311,null,null,null,null,null", lines(ds, IMPORTED));
    }

    @Test
    public void importWithoutInventoryStrategiesHasZeroStockElseErrorWithoutCalcDetail() {
        // Plan 2359 has no strategies, so stock is 0 while issued 19 still comes from E1 and E3.
        // DP-404 has no calculation detail and throws.
        DataSet ds = DecumentsPlanUtils.importSaveData("DP-0", imports("M-A", "ORG-1"), Map.of(), new Date(), 1L);
        assertEquals("M-A,2301,Axle,X1,2311,MTS,2321,0,0,19", lines(ds, IMPORTED));
        assertThrows(KDBizException.class, () -> DecumentsPlanUtils.importSaveData("DP-404", imports("M-A", "ORG-1"), Map.of(), new Date(), 1L));
    }

    /**
     * Demand rows for A and B in ORG-1 with their operators and demand models: the input whose
     * stock queryInvData sums.
     */
    private static DataSet demand() {
        return Algo.create("test").createDataSet(Arrays.asList(new Object[]{A, OP1, O1, "MTS"}, new Object[]{B, OP2, O1, "MTO"}),
                RowMetaFactory.createRowMeta(new String[]{"supmaterial", "operator", "supplyorg", "demandmodel"},
                        new DataType[]{DataType.LongType, DataType.LongType, DataType.LongType, DataType.StringType}));
    }

    /**
     * A scheme whose entryentity rows each map one report field to warehouses or locations.
     */
    private static DynamicObject scheme(DynamicObject... fields) {
        return o("mrp_rpt_scheme", "entryentity", rows(fields));
    }

    /**
     * kind names the multi-select field, warehouse or location, that holds the single id.
     */
    private static DynamicObject field(String rptField, String kind, long id) {
        return o("e", "rptfield", rptField, kind, rows(o("mul", "fbasedataid_id", id)));
    }

    @Test
    public void invDataFromSchemeGoodAndDefectiveWarehousesElseStrategyWasteSplit() {
        String f = "supmaterial,baseqty1,baseqty2";
        // 好品仓 W1、缺陷品库位 L4，只取策略 1/3 的组织 ORG-1
        DataSet both = DecumentsPlanUtils.queryInvData(null, demand(), PLAN,
                scheme(field("goodprodinvqty", "warehouse", W1), field("defprodinvqty", "location", L4)), null);
        // Good stock comes from W1 only (A 10, B 1). Defective comes from L4 in ORG-1 only (A's 8
        // in W4); B has no such stock and gets null, not 0.
        assertEquals("2301,10,8;2302,1,null", lines(both, f));
        // 只配好品仓：缺陷品取策略中的废品仓量；其他报表字段不计
        DataSet good = DecumentsPlanUtils.queryInvData(null, demand(), PLAN,
                scheme(field("goodprodinvqty", "warehouse", W1), field("nonstandardqty", "warehouse", W2)), null);
        // Defective falls back to strategy waste: 4 + 2 = 6 for A and 0 for B. The W2 set on
        // nonstandardqty has no effect.
        assertEquals("2301,10,6;2302,1,0", lines(good, f));
        // An empty scheme takes both from the strategies: A good 10 + 3 + 8 = 21 and waste 6.
        assertEquals("2301,21,6;2302,1,0", lines(DecumentsPlanUtils.queryInvData(null, demand(), PLAN, scheme(), null), f));
    }

    @Test
    public void prodBillsIssuedQtyOfOpenOrdersByMaterialIds() {
        DataSet ds = DecumentsPlanUtils.queryProdBilll(null, Set.of(A), null);
        // E1 sums to 13 and E3 to 6; E2 (bizstatus C) and E4 (type 401) are left out. productid
        // and masterid both give A's id.
        assertEquals("2361,2301,2301,13;2363,2301,2301,6", lines(ds, "orderentryid,productid,masterid,baseqty3"));
        // B is never the product of an order, so the result is null rather than an empty DataSet.
        assertNull(DecumentsPlanUtils.queryProdBilll(null, Set.of(B), null));
    }

    @Test
    public void roundingModeOfPrecisionAccountAndScale() {
        // Null and zero both give 0 at scale 0, whatever the precision, since equals compares
        // scale as well.
        assertEquals(new BigDecimal("0"), DecumentsPlanUtils.getScaleBigdecimal(null, 2, 4));
        assertEquals(new BigDecimal("0"), DecumentsPlanUtils.getScaleBigdecimal(new BigDecimal("0.000"), 2, 4));
        // At scale 2, code "1" rounds 1.235 up to 1.24, "2" cuts 1.239 to 1.23, and "3" raises
        // 1.231 to 1.24. The unknown code "9" gives 4, the value passed directly above.
        assertEquals(new BigDecimal("1.24"), DecumentsPlanUtils.getScaleBigdecimal(new BigDecimal("1.235"), 2, DecumentsPlanUtils.getRoundValue("1")));
        assertEquals(new BigDecimal("1.23"), DecumentsPlanUtils.getScaleBigdecimal(new BigDecimal("1.239"), 2, DecumentsPlanUtils.getRoundValue("2")));
        assertEquals(new BigDecimal("1.24"), DecumentsPlanUtils.getScaleBigdecimal(new BigDecimal("1.231"), 2, DecumentsPlanUtils.getRoundValue("3")));
        assertEquals(4, DecumentsPlanUtils.getRoundValue("9"));
    }
}
