package kd.mmc.mrp.rpt.util;

import static kd.mmc.mrp.TestData.*;
import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.DBRoute;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.mmc.mrp.rpt.enmus.RptTypeEnum;
import kd.mmc.mrp.rpt.entity.RptSchemeInfo;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * J20-J22: the three reports from stored data to their tables, calling the library in the order of the report plug-ins
 * (scheme, latest run, params, calculation detail, plan/base/inventory data, de-duplication and joins, new data set, write).
 * <p>
 * Fixture: plan program 600 (storage orgs 901, 902; good warehouse 701, waste warehouse 702), runs MRP-0 (06-01) and
 * MRP-1 (06-05, the latest) of it, materials 801 M1 Gear, 802 M2 Shaft (service), 803 M3, PBOM 809 of 802, 804 (not saved);
 * material plans 801@901 (MTS10 default: MTS), 802@902 (group strategy: MTO), 809@902 (MTS).
 * Stock on hand: 801: 100@901/701, 20@902/701, 5@901/702, 1000@903/701 (org not in the plan); 802: 40@902/701, 2@902/702.
 * Buckets from 2024-06-05 (schemes: day x2, week, month, with past date): past [..,06-05), 06-05, 06-06,
 * week [06-07,06-10), month [06-10,07-01); from 07-01 on nothing.
 */
public class ReportsEndToEndTest {
    /**
     * K is the key every query step is passed; INV and POM are the supply bill types set on the
     * entries, CANCEL the adjust suggestion marking dull stock or cancelled supply.
     */
    private static final String K = "e2e", INV = "im_inv_realbalance", POM = "pom_mftorder", CANCEL = "建议取消";

    /** the MRP-1 detail: material, org, attr, supply bill, suggestion, demand date, adjust date, demand qty, supply qty,
     * adjust qty, demand bill type, bill id, llc, req. source bill, bill no, entry seq, operator */
    private static final Object[][] ENTRIES = {
            {801L, 901L, "10030", POM, "", "06-05", null, 12, 10, 0, "SO", 1L, "0", "", "B1", 1, 7L},       // E1
            {801L, 901L, "10030", POM, "", "06-08", "06-12", 5, 5, 6, "SO", 2L, "0", "", "B1", 2, 7L},     // E2 adjusted
            {802L, 902L, "10030", POM, "", "06-01", null, 8, 8, 0, "SO", 3L, "1", "SO-1", "B2", 1, 8L},   // E3
            {801L, 901L, "10030", INV, "", "06-05", null, 4, 4, 0, "SO", 4L, "0", "", "B1", 3, 7L},        // E4 on hand
            {801L, 901L, "10030", INV, CANCEL, "06-05", null, 3, 3, 0, "SO", 5L, "0", "", "B1", 4, 7L},    // E5 dull stock
            {803L, 901L, "10040", POM, "", "06-05", null, 9, 9, 0, "SO", 6L, "0", "", "B3", 1, 7L},        // purchased part
            {801L, 901L, "10030", POM, "", "06-05", null, 9, 9, 0, "PLAN", 7L, "0", "", "B4", 1, 7L},      // not a scheme source
            {802L, 901L, "10030", POM, "", "06-06", null, 6, 6, 0, "SO", 1L, "1", "", "B1", 1, 7L},        // E8 level below E1
            {801L, 901L, "10030", POM, CANCEL, "06-06", null, 30, 30, 0, "SO", 9L, "0", "", "B1", 5, 7L},  // cancelled
            {801L, 901L, "10030", POM, "", "07-05", null, 9, 9, 0, "SO", 10L, "0", "", "B1", 6, 7L},       // E10 after the buckets
            {801L, 901L, "10030", POM, "", "06-06", null, 4, 4, 0, "SO", 11L, "2", "SO-1", "B2", 2, 7L},   // E11 below E3's source bill
            {801L, 901L, "10030", POM, "", "06-06", null, 0, 5, 0, "SO", 12L, "0", "", "B1", 7, 9L},       // no demand
            {804L, 902L, "10030", POM, "", "07-08", null, 2, 2, 0, "SO", 13L, "0", "", "B5", 1, 9L}};      // E13 no base data

    /**
     * Saved references by id; key 0 holds the data config used as scheme source, 804 an unsaved
     * material.
     */
    private static final Map<Long, DynamicObject> REFS = new HashMap<>();

    /**
     * Dates get the year 2024 prefixed, and the supply operator is the require operator + 10, e.g.
     * 7 -> 17 in the documents plan.
     */
    private static DynamicObject entry(Object[] e) {
        DynamicObject bill = o("bos_entityobject", "id", e[3], "number", e[3]);
        return o("e", "material", REFS.get(e[0]), "supmaterial", REFS.get(e[0]), "supplyorg", REFS.get(e[1]),
                "materialattr", e[2], "supplybillf7", bill, "adjustsuggest", e[4], "demanddate", d("2024-" + e[5]),
                "adjustdate", e[6] == null ? null : d("2024-" + e[6]), "demandqty", new BigDecimal((int) e[7]),
                "supplyqty", new BigDecimal((int) e[8]), "adjustqty", new BigDecimal((int) e[9]), "demandbilltype", e[10],
                "billid", e[11], "billentryid", 1L, "llc", e[12], "reqsourcebillno", e[13], "billno", e[14],
                "billentryseq", e[15], "requireoperator", e[16], "supplyoperator", (long) e[16] + 10);
    }

    /**
     * All schemes share the buckets, 2 days, 1 week, 1 month and a past bucket, plus plan 600 and
     * the config at key 0 as their only source.
     */
    private static DynamicObject scheme(String type, DynamicObject... ranges) {
        DynamicObjectCollection times = rows(o("e1", "timetype", "day", "length", 2), o("e1", "timetype", "week", "length", 1),
                o("e1", "timetype", "month", "length", 1));
        return save("mrp_rpt_scheme", "number", type, "name", type, "rpttype", type, "status", "C", "enable", "1",
                "starttime", "B", "passdate", true, "source", ids((Long) REFS.get(0L).getPkValue()), "planid", ids(600L),
                "entryentity1", times, "entryentity", rows(ranges));
    }

    @BeforeClass
    public static void saveData() {
        Object[][] base = {{801L, "M1", "Gear", "1"}, {802L, "M2", "Shaft", "9"}, {803L, "M3", "Bolt", "1"}, {809L, "P9", "Kit", "1"}};
        for (Object[] m : base) {
            REFS.put((Long) m[0], save("bd_material", "id", m[0], "number", m[1], "name", m[2], "materialtype", m[3]));
        }
        // 804 is only referenced, never saved, so its rows carry no number or name and are written
        // with blanks.
        REFS.put(804L, o("bd_material", "id", 804L));
        for (long org : new long[]{901L, 902L}) {
            REFS.put(org, save("bos_org", "id", org, "number", "O" + org));
        }
        save("bd_warehouse", "id", 701L, "isopenlocation", false);
        save("bd_warehouse", "id", 702L, "isopenlocation", false);
        // Storage orgs 901 and 902 are the stock orgs; of 901's warehouses 701 is good and 702
        // waste. The good warehouse applies at both orgs: 801 good stock = 100 + 20.
        DynamicObject policy = save("mrp_stocksupply_policy", "id", 650L, "stocksetup", "1",
                "entryentity", rows(o("e", "storageorg", 901L), o("e", "storageorg", 902L)),
                "stocksetupentry", rows(o("e", "stockorg", 901L, "stocknumber", 701L, "stockindex", 0L, "wastewarehouse", false),
                        o("e", "stockorg", 901L, "stocknumber", 702L, "stockindex", 0L, "wastewarehouse", true)));
        DynamicObject plan = save("mrp_planprogram", "id", 600L, "orgentryentity", rows(o("e", "entryinvstrategy", policy)));
        // 903 is no storage org of the plan, so its 1000 never appears.
        long[][] balances = {{801, 901, 701, 100}, {801, 902, 701, 20}, {801, 901, 702, 5}, {801, 903, 701, 1000},
                {802, 902, 701, 40}, {802, 902, 702, 2}};
        for (long[] b : balances) {
            save(INV, "material", b[0], "org", b[1], "warehouse", b[2], "location", 0L, "qty", BigDecimal.valueOf(b[3]));
        }
        save("mpdm_manustrategy", "number", "MTS10", "demandmodel", "MTS");
        // The group strategy at 902 gives 802@902 demand model MTO; 801 and 809 fall back to
        // MTS10's MTS.
        DynamicObject group = save("mpdm_manustrategy_group", "createorg", 902L, "entryentity",
                rows(o("e", "priority", 1, "strategynumber", save("mpdm_manustrategy", "number", "MTO10", "demandmodel", "MTO"))));
        Object[][] plans = {{801L, 901L, null, 61L}, {802L, 902L, group, 62L}, {809L, 902L, null, 69L}};
        for (Object[] p : plans) {
            save("mpdm_materialplan", "masterid", p[0], "createorg", p[1], "manufacturegroup", p[2], "ctrlstrategy", "2",
                    "planmode", "A", "status", "C", "enable", "1", "operator", p[3]);
        }
        // As an MBOM family row this maps 802 to 809, which replaces MTO 802@902 in the stock
        // forecast.
        save("mds_productfamily", "materielitem", 802L, "materielpbom", 809L, "bomtype", "MBOM");
        // The entry with demand bill type PLAN is no source of this config and stays out of every
        // report.
        REFS.put(0L, save("mrp_resource_dataconfig", "name", "SO"));
        DynamicObject[] logs = new DynamicObject[2];
        // MRP-1 starts later, so it is the run every report must pick.
        for (int i = 0; i < 2; i++) {
            logs[i] = save("mrp_caculate_log", "number", "MRP-" + i, "plangram", 600L, "runtype", "A", "calculatestatus", "A",
                    "clearstatus", "A", "operatmodekey", "mrp", "startdate", d(i == 0 ? "2024-06-01" : "2024-06-05"));
        }
        // the older run: a demand the reports must not show
        save("mrp_calcdetail", "caculatelog", logs[0], "mrpplan", plan, "entryentity",
                rows(entry(new Object[]{801L, 901L, "10030", POM, "", "06-05", null, 99, 99, 0, "SO", 1L, "0", "", "B1", 1, 7L})));
        DynamicObjectCollection entries = new DynamicObjectCollection();
        Arrays.stream(ENTRIES).forEach(e -> entries.add(entry(e)));
        save("mrp_calcdetail", "caculatelog", logs[1], "mrpplan", plan, "entryentity", entries);
        // The stock scheme counts 701 + 702 for three months' stock (125); the documents scheme
        // counts only 702 as defective (5 / 2); the production scheme has no range and uses the
        // plan's good warehouse.
        scheme(RptTypeEnum.STOCK_FORECAST.getValue(), o("e", "rptfield", "threeqty", "warehouse", ids(701L, 702L)));
        scheme(RptTypeEnum.PRODUCTION_FORECAST.getValue());
        scheme(RptTypeEnum.DOCUMENTS_PLAN.getValue(), o("e", "rptfield", "defprodinvqty", "warehouse", ids(702L)));
    }

    /**
     * The plan number is the run id, matched as the detail's calculation log; returns the plan
     * program id, 600.
     */
    private static long planOf(String planNo) {
        return QueryServiceHelper.queryOne("mrp_calcdetail", "mrpplan", new QFilter("caculatelog", "=", planNo).toArray())
                .getLong("mrpplan");
    }

    /**
     * Iterates a copy so the given data set stays usable for the later steps.
     */
    private static void collect(DataSet ds, String material, String org, Set<Long> materials, Set<Long> orgs) {
        for (Row row : ds.copy()) {
            materials.add(row.getLong(material));
            orgs.add(row.getLong(org));
        }
    }

    private static long head(String entity, String planNo) {
        return QueryServiceHelper.queryOne(entity, "id", new QFilter("billno", "=", planNo).toArray()).getLong("id");
    }

    /** the entries written under the report head: fixed columns, ':' and the bucket values in bucket order; sorted */
    private static List<String> written(String kind, long headId, String fixCols) {
        // Sub rows are grouped by entry id; the fix columns come once, from the first row of each
        // entry.
        Map<String, StringJoiner> lines = new LinkedHashMap<>();
        for (String line : dbRows(DBRoute.of("scm"), "select f.fentryid, " + fixCols + ", s.fseq, s.ffieldvalue from t_mrp_" + kind
                + "_datafix f join t_mrp_" + kind + "_datasub s on s.fentryid = f.fentryid where f.fid = " + headId).split(";")) {
            // Limit -1 keeps empty fields, such as 804's blank demand model.
            String[] r = line.split(",", -1);
            lines.computeIfAbsent(r[0], k -> new StringJoiner(",", String.join(",", Arrays.copyOfRange(r, 1, r.length - 2)) + ":", ""))
                    .add(r[r.length - 1]);
        }
        List<String> out = new ArrayList<>();
        lines.values().forEach(sj -> out.add(sj.toString()));
        // Sorted so the check does not depend on entry order.
        Collections.sort(out);
        return out;
    }

    @Test
    public void stockForecastOfTheLatestRunIsWrittenPerMaterialAndOrg() throws ParseException {
        String type = RptTypeEnum.STOCK_FORECAST.getValue();
        RptSchemeInfo scheme = RptUtils.getRptSchemeInfo(0L, type);
        String planNo = String.valueOf(RptUtils.getLatestPlanId(K, type));
        Map<String, Object> params = RptUtils.createParams(scheme, d("2024-06-05"), d("2024-06-30"));
        DataSet detail = CalcStockForecastUtils.queryMrpCalcDetail(K, planNo, scheme);
        // On-hand and dull quantities are taken from the raw detail, before dealDatasWithResource.
        DataSet invQty = CalcStockForecastUtils.getInvQtyDataSet(detail);
        DataSet dullQty = CalcStockForecastUtils.getDullQtyDataSet(detail);
        DataSet cal = CalcStockForecastUtils.dealDatasWithResource(detail);
        Set<Long> materials = new HashSet<>(), orgs = new HashSet<>();
        collect(cal, "entryentity.material", "entryentity.supplyorg", materials, orgs);
        Map<String, Set<Long>> plan = CalcProductionForecastUtils.getPlanInfos(0L, planOf(planNo));
        DataSet related = CalcStockForecastUtils.relateDataSet(cal, CalcStockForecastUtils.queryMaterialBaseInfo(K, materials),
                CalcStockForecastUtils.queryMaterialPlanInfo(K, materials, orgs),
                CalcStockForecastUtils.queryMaterialInventory(K, materials, plan.get("storageorg"), plan.get("goodwarehouse"),
                        plan.get("goodlocation"), scheme),
                invQty, CalcStockForecastUtils.queryWeekQty(K, scheme), CalcStockForecastUtils.queryMonthQty(K, scheme), dullQty);
        // dealPbomDatas fills this map for the PBOM replacements, and createNewDataSet reads it
        // back.
        Map<String, Map<String, Object>> pbom = new HashMap<>();
        related = CalcStockForecastUtils.dealPbomDatas(K, related, orgs, pbom);
        CalcStockForecastUtils.createStockDatas(CalcStockForecastUtils.createNewDataSet(K, params, related, pbom), planNo, params);

        long id = head("mrp_rpt_stock_datas", planNo);
        // 801@901 (MTS): E1, E2, E10 (E8 is a lower level of E1's bill entry; E4, E5 are stock; cancelled, purchased,
        // other bill types and MRP-0 left out); three months' stock = scheme range 701+702 at 901/902: 100+20+5 = 125;
        // on hand E4+E5 = 7, month qty = 0 + on hand 7, dull E5 = 3; buckets: E1 10 on 06-05, E2 adjusted to 6 on 06-12.
        // 802@902 is MTO: replaced by its PBOM 809 (plan MTS, its operator 69, not a service), stock 40+2 = 42; E3 8 in the past.
        // E11 (a lower level of E3's source bill) and the row without demand are left out; E13 has nothing in the buckets.
        assertEquals(Arrays.asList("801,N,901,MTS,7,A,125,0,7,7,3:0,10,0,0,6", "804,N,902,,9,A,0,0,0,0,0:0,0,0,0,0",
                        "809,N,902,MTS,69,A,42,0,0,0,0:8,0,0,0,0"),
                written("stock", id, "f.fmaterial, f.fisserviceuse, f.fsupplyorg, f.fdemandmodel, f.foperator, f.freleasestatus,"
                        + " f.fthreeqty, f.fweekqty, f.finvqty, f.fmonthqty, f.fdullqty"));
        // Every entry has the same sub rows, so distinct leaves one per bucket: past with sequence
        // 0, days 1, week 2, month 3; the month bucket ends at the params end date 06-30.
        assertEquals("1,pasedate,过去日期,0;2,key202406051,2024/06/05,1;3,key202406061,2024/06/06,1;"
                        + "4,key202406032,2024/06/07-2024/06/09,2;5,key202406013,2024/06/10-2024/06/30,3",
                dbRows(DBRoute.of("scm"), "select distinct s.fseq, s.ffieldkey, s.ffieldcaption, s.fsequence from t_mrp_stock_datasub s"
                        + " join t_mrp_stock_datafix f on s.fentryid = f.fentryid where f.fid = " + id));
    }

    @Test
    public void productionForecastOfTheLatestRunIsWrittenWithDemandMaterials() throws ParseException {
        String type = RptTypeEnum.PRODUCTION_FORECAST.getValue();
        RptSchemeInfo scheme = RptUtils.getRptSchemeInfo(0L, type);
        String planNo = String.valueOf(RptUtils.getLatestPlanId(K, type));
        Map<String, Object> params = RptUtils.createParams(scheme, d("2024-06-05"), d("2024-06-30"));
        DataSet detail = CalcProductionForecastUtils.queryMrpCalcDetail(K, planNo, scheme);
        Set<Long> materials = new HashSet<>(), orgs = new HashSet<>();
        collect(detail, "entryentity.material", "entryentity.supplyorg", materials, orgs);
        Map<String, Set<Long>> plan = CalcProductionForecastUtils.getPlanInfos(0L, planOf(planNo));
        DataSet ref = CalcProductionForecastUtils.createRefrenceDataSet(detail,
                CalcProductionForecastUtils.queryMaterialBaseInfo(K, 0L, materials),
                CalcProductionForecastUtils.queryMaterialPlanInfo(K, materials, orgs),
                CalcProductionForecastUtils.queryMaterialInventory(K, 0L, materials, plan.get("storageorg"),
                        plan.get("goodwarehouse"), plan.get("goodlocation"), scheme));
        CalcProductionForecastUtils.createForecastDatas(CalcProductionForecastUtils.createNewDataSet(K, params, ref, scheme.getSource()),
                planNo, params);

        // demand quantities by demand date (no adjustments): 801@901 E1 12 on 06-05, E2 5 in the week, E10 after the buckets;
        // E8 (802@901, no plan) is kept but is not the demand material of its bill entry (llc 1 > 0), 6 on 06-06;
        // E3 (802@902, MTO) 8 in the past; E11 is not the demand material of E3's source bill, 4 on 06-06; E13 has no number
        // or name. Stock = the plan's good warehouse 701 at 901/902: 801: 100+20, 802: 40.
        assertEquals(Arrays.asList("801,M1,Gear,901,MTS,7,A,120,false:0,0,4,0,0", "801,M1,Gear,901,MTS,7,A,120,true:0,12,0,5,0",
                        "802,M2,Shaft,901,,7,A,40,false:0,0,6,0,0", "802,M2,Shaft,902,MTO,8,A,40,true:8,0,0,0,0",
                        "804, , ,902,,9,A,0,true:0,0,0,0,0"),
                written("production", head("mrp_rpt_production_datas", planNo), "f.fofferingid, f.fofferingno, f.fofferingname,"
                        + " f.fsupplyorg, f.fdemandmodel, f.foperator, f.facqstatus, f.fqty, f.fisdemandmaterial"));
    }

    @Test
    public void documentsPlanOfTheLastRunIsWrittenWithGoodAndDefectiveStock() throws ParseException {
        String type = RptTypeEnum.DOCUMENTS_PLAN.getValue();
        RptSchemeInfo scheme = RptUtils.getRptSchemeInfo(0L, type);
        Map<String, Object> run = DecumentsPlanUtils.getLastRunNumber(0L);
        assertEquals("MRP-1", run.get("number"));
        String planNo = String.valueOf(run.get("id"));
        Map<String, Object> params = RptUtils.createParams(scheme, d("2024-06-05"), d("2024-06-30"));
        DataSet cal = CalcDocumentsPlanUtils.dealDatasWithResource(CalcDocumentsPlanUtils.queryMrpCalcDetail(K, planNo, scheme));
        Set<Long> materials = new HashSet<>(), orgs = new HashSet<>();
        collect(cal, "supmaterial", "supplyorg", materials, orgs);
        long planId = planOf(planNo);
        // Inventory orgs come from the plan's stock policy; both 901 and 902 count (defective 5
        // and 2).
        Set<Long> invOrgs = DecumentsPlanUtils.getInvOrgs(null, DecumentsPlanUtils.getInvStrategy(null, planId));
        // The plan's warehouses feed the defective query, narrowed by the scheme range to 702; its
        // good warehouse feeds the good stock query.
        Map<String, Set<Long>> plan = CalcProductionForecastUtils.getPlanInfos(0L, planId);
        DataSet related = CalcDocumentsPlanUtils.relateDataSet(cal, CalcDocumentsPlanUtils.queryMaterialPlanInfo(K, materials, orgs),
                CalcDocumentsPlanUtils.queryMaterialInvQty(K, materials, invOrgs, plan.get("warehouse"), plan.get("location"), scheme),
                CalcDocumentsPlanUtils.queryMaterialGoodInvQty(K, materials, invOrgs, plan.get("goodwarehouse"),
                        plan.get("goodlocation"), scheme),
                CalcDocumentsPlanUtils.queryMaterialNoStandardQty(K, 0L, materials));
        CalcDocumentsPlanUtils.createDocumentsDatas(CalcDocumentsPlanUtils.createNewDataSet(K, params, related), planNo, params);

        // supply quantities with adjustments, supply operators (7+10, 8+10): 801@901 E1 10 on 06-05, E2 6 on 06-12;
        // 802@902 E3 8 in the past; E11 and the row without demand left out, E13 after the buckets.
        // Good stock (plan warehouse 701): 120 / 40; defective (scheme range 702): 5 / 2.
        assertEquals(Arrays.asList("801,901,MTS,17,A,A,120,5,0:0,10,0,0,6", "802,902,MTO,18,A,A,40,2,0:8,0,0,0,0",
                        "804,902,,19,A,A,0,0,0:0,0,0,0,0"),
                written("decuments", head("mrp_rpt_decuments_datas", planNo), "f.fmaterial, f.fsupplyorg, f.fdemandmodel,"
                        + " f.foperator, f.freleasestatus, f.fiscommitment, f.fgoodprodinvqty, f.fdefprodinvqty, f.fnonstandardqty"));
    }
}
