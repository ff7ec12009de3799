/*
 * Builds a stock forecast from saved MRP data and prints it. savePlan stores a report scheme, a
 * calculation detail, materials, material plans and one stock balance. main passes DataSets from
 * one CalcStockForecastUtils step to the next in a fixed order, and every step shares the algo
 * key, the scheme and the params built from it. print reads back the two report tables. The
 * helpers o, entries and save build DynamicObjects from alternating field names and values.
 */
package kd.mmc.mrp.example;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.mmc.mrp.rpt.entity.RptSchemeInfo;
import kd.mmc.mrp.rpt.util.CalcStockForecastUtils;
import kd.mmc.mrp.rpt.util.RptUtils;

/**
 * Example: the part a stock forecast report plug-in plays. It saves a small MRP result into the stand-in's store,
 * runs CalcStockForecastUtils step by step and prints the rows written to t_mrp_stock_datafix / t_mrp_stock_datasub.
 */
public class StockForecastExample {
    /**
     * Ids shared by savePlan and main. ORG is the supply organisation of every detail row, and
     * WAREHOUSE is the only warehouse passed to the inventory query and the one holding BOLT's
     * stock.
     */
    private static final long ORG = 100L, WAREHOUSE = 300L, BOLT = 1001L, NUT = 1002L;

    public static void main(String[] args) throws Exception {
        // Sets the current user before any save or query below runs.
        RequestContext.get().setCurrUserId(1L);
        savePlan("MRP-0001");
        // The same algo key is passed to each CalcStockForecastUtils query below.
        String algoKey = "StockForecastExample";

        // 1. scheme and its time columns: 3 days from the earliest demand date, then weeks up to the latest one
        RptSchemeInfo scheme = RptUtils.getRptSchemeInfo(0L, "mrp_stock_forecast");
        // 6 to 21 Jan 2025 covers every demand date in savePlan; 21 Jan is the adjusted date of
        // the third BOLT row.
        Map<String, Object> params = RptUtils.createParams(scheme, date("2025-01-06"), date("2025-01-21"));

        // 2. calculation detail, then material plan, base and inventory data of its materials
        DataSet detail = CalcStockForecastUtils.queryMrpCalcDetail(algoKey, "MRP-0001", scheme);
        Set<Long> materials = new HashSet<>();
        Set<Long> orgs = new HashSet<>();
        // Iterates detail.copy() rather than detail, because detail itself is passed on to later
        // steps. The sets drop repeats, leaving BOLT and NUT as materials and ORG as the only
        // organisation.
        for (Row row : detail.copy()) {
            materials.add(row.getLong("entryentity.material"));
            orgs.add(row.getLong("entryentity.supplyorg"));
        }
        DataSet plan = CalcStockForecastUtils.queryMaterialPlanInfo(algoKey, materials, orgs);
        DataSet base = CalcStockForecastUtils.queryMaterialBaseInfo(algoKey, materials);
        // Only WAREHOUSE goes in the first set, and the next set is left empty.
        DataSet inventory = CalcStockForecastUtils.queryMaterialInventory(algoKey, materials, orgs,
                new HashSet<>(Set.of(WAREHOUSE)), new HashSet<>(), scheme);
        // Both quantity sets are derived from detail itself, before dealDatasWithResource replaces
        // it.
        DataSet invQty = CalcStockForecastUtils.getInvQtyDataSet(detail);
        DataSet dullQty = CalcStockForecastUtils.getDullQtyDataSet(detail);

        // 3. drop the duplicates, join everything to the detail rows, replace by PBOM where it applies
        DataSet rows = CalcStockForecastUtils.dealDatasWithResource(detail);
        // relateDataSet receives the DataSets built above, plus week and month quantities queried
        // inline; the arguments must keep this order.
        rows = CalcStockForecastUtils.relateDataSet(rows, base, plan, inventory, invQty,
                CalcStockForecastUtils.queryWeekQty(algoKey, scheme), CalcStockForecastUtils.queryMonthQty(algoKey, scheme), dullQty);
        Map<String, Map<String, Object>> pbomDatas = new HashMap<>();
        // pbomDatas starts empty and goes to dealPbomDatas, then the same map goes to
        // createNewDataSet, so these two calls must stay in this order.
        rows = CalcStockForecastUtils.dealPbomDatas(algoKey, rows, orgs, pbomDatas);

        // 4. one row per material and organisation with a value per time column, written to the report tables
        rows = CalcStockForecastUtils.createNewDataSet(algoKey, params, rows, pbomDatas);
        // The rows are written under the run number MRP-0001, and print reads them back from the
        // report tables.
        CalcStockForecastUtils.createStockDatas(rows, "MRP-0001", params);
        print();
    }

    /** a scheme, a calculation detail with two materials, their plans and stock */
    private static void savePlan(String planNo) throws Exception {
        // The day entry with length 3 and the week entry with length 0 give the time columns
        // described in main's first step.
        save("mrp_rpt_scheme", "name", "Stock forecast", "rpttype", "mrp_stock_forecast",
                "status", "C", "enable", "1", "starttime", "B", "passdate", false, "entryentity1", entries(
                        o("entry", "timetype", "day", "length", 3), o("entry", "timetype", "week", "length", 0, "issumlatest", true)));
        // Five BOLT rows and two NUT rows that differ only in llc; the fifth BOLT row carries an
        // adjust suggestion.
        DynamicObjectCollection detail = entries(
                supply(BOLT, "pom_mftorder", 10, "2025-01-06", 1, "0", ""),
                supply(BOLT, "pom_mftorder", 6, "2025-01-14", 2, "0", ""),
                supply(BOLT, "pom_mftorder", 3, "2025-01-08", 3, "0", ""),
                supply(BOLT, "im_inv_realbalance", 5, "2025-01-06", 4, "0", ""),
                supply(BOLT, "im_inv_realbalance", 2, "2025-01-06", 5, "0", "建议取消"),
                supply(NUT, "pom_mftorder", 8, "2025-01-08", 6, "0", ""),
                supply(NUT, "pom_mftorder", 8, "2025-01-08", 6, "1", ""));  // same bill at a lower level: dropped
        // Index 2 is the third supply row: bill 3, quantity 3 on 8 Jan.
        detail.get(2).set("adjustdate", date("2025-01-21"));                   // planner moved it: 4 on Jan 21
        detail.get(2).set("adjustqty", new BigDecimal(4));
        // The detail is stored under the run number planNo, which main passes to
        // queryMrpCalcDetail.
        save("mrp_calcdetail", "caculatelog", planNo, "mrpplan", 1L, "entryentity", detail);
        save("mpdm_manustrategy", "number", "MTS10", "demandmodel", "MTS");
        save("bd_material", "id", BOLT, "number", "BOLT", "materialtype", "1");
        save("bd_material", "id", NUT, "number", "NUT", "materialtype", "1");
        // Each material gets a plan in ORG with operator 7, the same requireoperator that supply
        // sets on every detail row.
        for (long material : new long[]{BOLT, NUT}) {
            save("mpdm_materialplan", "masterid", material, "createorg", ORG, "status", "C", "enable", "1", "operator", 7L);
        }
        // Only BOLT has stock: 12 in WAREHOUSE at location 0.
        save("im_inv_realbalance", "material", BOLT, "org", ORG, "warehouse", WAREHOUSE, "location", 0L,
                "qty", new BigDecimal(12));
    }

    /**
     * qty fills both demandqty and supplyqty, and billId serves as billentryid too, so two rows
     * with the same billId refer to the same bill entry.
     */
    private static DynamicObject supply(long material, String supplyBill, int qty, String day, long billId, String llc,
                                        String adjust) throws Exception {
        return o("entry", "material", material, "supplyorg", ORG, "materialattr", "10030", "demandqty", new BigDecimal(qty),
                "supplyqty", new BigDecimal(qty), "demanddate", date(day), "supplybillf7", supplyBill, "adjustsuggest", adjust,
                "requireoperator", 7L, "billid", billId, "billentryid", billId, "llc", llc, "reqsourcebillno", "");
    }

    /** what the report tables hold now */
    private static void print() {
        DBRoute scm = DBRoute.of("scm");
        // Main rows are read in fseq order; each row's fentryid then selects its sub rows.
        String fix = "select fentryid, fmaterial, fsupplyorg, fdemandmodel, foperator, fthreeqty, finvqty, fmonthqty, fdullqty"
                + " from t_mrp_stock_datafix order by fseq";
        try (DataSet ds = DB.queryDataSet("example", scm, fix)) {
            for (Row r : ds) {
                System.out.printf("material %d  org %d  %s  operator %d  threeqty %s  invqty %s  monthqty %s  dullqty %s%n",
                        r.getLong("fmaterial"), r.getLong("fsupplyorg"), r.getString("fdemandmodel"), r.getLong("foperator"),
                        n(r, "fthreeqty"), n(r, "finvqty"), n(r, "fmonthqty"), n(r, "fdullqty"));
                StringJoiner line = new StringJoiner(" | ", "    ", "");
                // One sub query per main row collects caption and value pairs into a single
                // indented line, joined by " | ".
                try (DataSet sub = DB.queryDataSet("example", scm, "select ffieldcaption, ffieldvalue from t_mrp_stock_datasub"
                        + " where fentryid = " + r.getLong("fentryid") + " order by fseq")) {
                    for (Row s : sub) {
                        line.add(s.getString("ffieldcaption") + ": " + n(s, "ffieldvalue"));
                    }
                }
                System.out.println(line);
            }
        }
    }

    private static String n(Row row, String field) {
        // Drops trailing zeros without exponent notation, so 12.000 prints as 12 and 1E+1 as 10;
        // the field must not be null.
        return row.getBigDecimal(field).stripTrailingZeros().toPlainString();
    }

    private static Date date(String day) throws Exception {
        // Parses to midnight in the JVM's default time zone; a malformed day throws
        // ParseException, which is why callers declare throws Exception.
        return new SimpleDateFormat("yyyy-MM-dd").parse(day);
    }

    /**
     * kv alternates field names and values, so its length must be even, and each name must be a
     * String or the cast fails.
     */
    private static DynamicObject o(String entity, Object... kv) {
        DynamicObject d = BusinessDataServiceHelper.newDynamicObject(entity);
        for (int i = 0; i < kv.length; i += 2) {
            d.set((String) kv[i], kv[i + 1]);
        }
        return d;
    }

    /**
     * Puts the given objects into a new collection in argument order.
     */
    private static DynamicObjectCollection entries(DynamicObject... items) {
        DynamicObjectCollection c = new DynamicObjectCollection();
        c.addAll(Arrays.asList(items));
        return c;
    }

    /**
     * Builds one object with o and saves it on its own; nothing is returned.
     */
    private static void save(String entity, Object... kv) {
        SaveServiceHelper.save(new DynamicObject[]{o(entity, kv)});
    }
}
