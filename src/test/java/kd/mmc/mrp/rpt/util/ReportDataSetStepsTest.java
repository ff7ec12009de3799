package kd.mmc.mrp.rpt.util;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import kd.bos.algo.Algo;
import kd.bos.algo.DataSet;
import kd.bos.algo.DataType;
import kd.bos.algo.Row;
import kd.bos.algo.RowMetaFactory;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.mmc.mrp.rpt.entity.RptSchemeInfo;
import kd.mmc.mrp.rpt.entity.TimeTypeInfo;
import org.junit.Test;

/**
 * 三张报表的数据集步骤。时间段（createParams，自 2024-06-05 起，含过去日期）：
 * 过去 [..,06-05)、06-05、06-06、周 [06-07,06-10)、月 [06-10,07-01)；07-01 起不计入任何段。
 */
public class ReportDataSetStepsTest {
    private static final DataType[] TYPES = {DataType.LongType, DataType.BigDecimalType, DataType.StringType, DataType.DateType};

    static Date d(String monthDay) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse("2024-" + monthDay);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** 列写作 名:类型（L/B/S/D），~ 代表 entryentity. */
    static DataSet ds(String spec, Object[]... rows) {
        String[] cols = spec.split(",");
        String[] names = new String[cols.length];
        DataType[] types = new DataType[cols.length];
        for (int i = 0; i < cols.length; i++) {
            names[i] = cols[i].split(":")[0].replace("~", "entryentity.");
            types[i] = TYPES["LBSD".indexOf(cols[i].split(":")[1])];
        }
        return Algo.create("test").createDataSet(Arrays.asList(rows), RowMetaFactory.createRowMeta(names, types));
    }

    static Object[] r(Object... values) {
        return values;
    }

    /** 各行的值（数字去尾零），排序后 */
    static List<String> lines(DataSet ds) {
        List<String> out = new ArrayList<>();
        int n = ds.getRowMeta().getFieldCount();
        for (Row row : ds) {
            StringJoiner sj = new StringJoiner(",");
            for (int i = 0; i < n; i++) {
                Object v = row.get(i);
                sj.add(v instanceof BigDecimal ? ((BigDecimal) v).stripTrailingZeros().toPlainString() : String.valueOf(v));
            }
            out.add(sj.toString());
        }
        Collections.sort(out);
        return out;
    }

    static List<Long> col(DataSet ds, String name) {
        List<Long> out = new ArrayList<>();
        ds.copy().forEach(row -> out.add(row.getLong(name)));
        return out;
    }

    static Map<String, Object> params() throws ParseException {
        RptSchemeInfo info = new RptSchemeInfo();
        info.setStartTime("B");
        info.setPassDate(true);
        List<TimeTypeInfo> types = new ArrayList<>();
        for (String t : new String[]{"day", "week", "month"}) {
            TimeTypeInfo type = new TimeTypeInfo();
            type.setTimetype(t);
            type.setLength(t.equals("day") ? 2 : 1);
            types.add(type);
        }
        info.setTimeColumn(types);
        return RptUtils.createParams(info, d("06-05"), d("06-30"));
    }

    @Test
    public void stockForecastKeepsLowestLevelRowsAndSumsBuckets() throws ParseException {
        DataSet detail = ds("~material:L,~supplyqty:B,~supplyorg:L,~demanddate:D,~adjustdate:D,~adjustqty:B,~supplybillf7:S,"
                        + "~adjustsuggest:S,~requireoperator:L,~reqsourcebillno:S,~billid:L,~billentryid:L,~llc:S",
                r(101, 10, 1, d("06-05"), null, null, "pom_mftorder", null, 7, null, 1001, 1, "1"),
                r(102, 20, 1, d("06-05"), null, null, "pom_mftorder", "", 7, null, 1001, 1, "2"), // 同一分录低位码较大：去掉
                r(101, 5, 1, d("06-08"), d("06-12"), 6, "pom_mftorder", "", 7, "", 1002, 1, "0"), // 按调整日期、调整量
                r(102, 8, 1, d("06-01"), null, 0, "pur", "", 8, "SO-1", 1004, 1, "1"),
                r(103, 4, 1, d("06-06"), null, 0, "pur", "", 9, "SO-1", 1005, 1, "3"), // 同一来源单低位码较大：去掉
                r(103, 9, 1, d("07-05"), null, 0, "pur", "", 9, "SO-2", 1006, 1, "2"), // 在时间段之外
                r(101, 50, 1, d("06-05"), null, 0, "im_inv_realbalance", "", 0, null, 1007, 1, "0"),
                r(101, 12, 1, d("06-05"), null, 0, "im_inv_realbalance", "建议取消", 0, null, 1008, 1, "0"),
                r(102, 30, 1, d("06-06"), null, 0, "pom_mftorder", "建议取消", 8, null, 1009, 1, "0"),
                r(103, 7, 1, d("06-05"), null, 0, "im_inv_realbalance", null, 0, null, 1010, 1, "0"));
        DataSet invQty = CalcStockForecastUtils.getInvQtyDataSet(detail);
        DataSet dullQty = CalcStockForecastUtils.getDullQtyDataSet(detail);
        DataSet cal = CalcStockForecastUtils.dealDatasWithResource(detail);
        assertEquals(Arrays.asList(1001L, 1002L, 1004L, 1006L), col(cal, "entryentity.billid"));
        assertEquals(Arrays.asList("101,62", "103,7"), lines(invQty.copy()));
        assertEquals(Collections.singletonList("101,12"), lines(dullQty.copy()));

        DataSet related = CalcStockForecastUtils.relateDataSet(cal,
                ds("id:L,isserviceuse:S", r(101, "N"), r(102, "Y")),
                ds("masterid:L,createorg:L,operator:L,demandmodel:S", r(101, 1, 0, "MTS"), r(102, 1, 0, "MTO"), r(102, 2, 0, "MTS")),
                ds("material:L,threeqty:B", r(101, 100)),
                invQty, ds("material:L,weekqty:B", r(102, 3)), ds("material:L,monthqty:B", r(101, 4)), dullQty);
        Map<String, Object> pbom = new HashMap<>();
        pbom.put("isserviceuse", "Y");
        pbom.put("operator", 5L);
        pbom.put("demandmodel", "MTS");
        String[] qty = {"threeqty", "invqty", "dullqty", "weekqty", "monthqty"};
        for (int i = 0; i < qty.length; i++) {
            pbom.put(qty[i], BigDecimal.valueOf(i + 1));
        }
        DataSet result = CalcStockForecastUtils.createNewDataSet("test", params(), related, Collections.singletonMap("103_1", pbom));
        assertEquals("[material, isserviceuse, supplyorg, demandmodel, operator, weekqty, invqty, monthqty, threeqty, dullqty, "
                + "pasedate, key202406051, key202406061, key202406032, key202406013]", Arrays.toString(result.getRowMeta().getFieldNames()));
        // 月度库存含现存量；103 取物料清单替换的数据
        assertEquals(Arrays.asList(
                "101,N,1,MTS,7,0,62,66,100,12,0,10,0,0,6",
                "102,Y,1,MTO,8,3,0,0,0,0,8,0,0,0,0",
                "103,Y,1,MTS,5,4,2,7,1,3,null,null,null,null,null"), lines(result));
    }

    static DynamicObject entry(long material, String attr, String suggest, String supplyBill, String date, int qty,
                               long operator, int seq, String billNo, String llc, String reqSource) {
        DynamicObject e = new DynamicObject(MetadataServiceHelper.getDataEntityType("mrp_calcdetail_entry"));
        Object[] values = {material, 1L, attr, suggest, supplyBill, d(date), BigDecimal.valueOf(qty), BigDecimal.valueOf(qty),
                operator, seq, "SO", billNo, llc, reqSource};
        String[] names = {"material", "supplyorg", "materialattr", "adjustsuggest", "supplybillf7", "demanddate", "demandqty",
                "supplyqty", "requireoperator", "billentryseq", "demandbilltype", "billno", "llc", "reqsourcebillno"};
        for (int i = 0; i < names.length; i++) {
            e.set(names[i], values[i]);
        }
        return e;
    }

    static void saveCalcDetail(String log, DynamicObject... entries) {
        DynamicObject head = BusinessDataServiceHelper.newDynamicObject("mrp_calcdetail");
        head.set("caculatelog", log);
        head.getDynamicObjectCollection("entryentity").addAll(Arrays.asList(entries));
        SaveServiceHelper.save(new DynamicObject[]{head});
    }

    @Test
    public void productionForecastMarksDemandMaterialsAndSumsDemand() throws ParseException {
        saveCalcDetail("CL-P",
                entry(201, "10030", "", "pom", "06-05", 10, 7, 1, "B1", "1", null),
                entry(202, "10030", "", "pom", "06-05", 6, 7, 1, "B1", "2", null), // 同一需求分录低位码较大：非需求物料
                entry(201, "10030", "", "pom", "06-12", 4, 7, 2, "B1", "0", ""),
                entry(202, "10030", "", "pom", "06-01", 8, 8, 1, "B2", "1", "SO-9"),
                entry(203, "10030", "", "pom", "06-06", 3, 9, 2, "B2", "3", "SO-9"),
                entry(201, "10040", "", "pom", "06-05", 1, 7, 3, "B1", "0", null), // 外购件
                entry(201, "10030", "", "im_inv_realbalance", "06-05", 1, 7, 4, "B1", "0", null),
                entry(202, "10030", "建议取消", "pom", "06-05", 1, 7, 5, "B1", "0", null),
                entry(202, "10030", "", "pom", "06-05", 0, 7, 6, "B1", "0", null)); // 需求量为 0
        saveCalcDetail("CL-X", entry(204, "10030", "", "pom", "06-05", 2, 7, 1, "B9", "0", null));
        RptSchemeInfo scheme = new RptSchemeInfo();
        scheme.setSource(new ArrayList<>());
        DataSet detail = CalcProductionForecastUtils.queryMrpCalcDetail("test", "CL-P", scheme);
        List<String> marks = new ArrayList<>();
        detail.copy().forEach(row -> marks.add(row.getLong("entryentity.material") + ":" + row.getString("isdemandmaterial")));
        assertEquals(Arrays.asList("201:1", "202:0", "201:1", "202:1", "203:0"), marks);

        DataSet ref = CalcProductionForecastUtils.createRefrenceDataSet(detail,
                ds("id:L,materialnumber:S,materialname:S", r(201, "M201", "Gear"), r(202, "M202", "Shaft")),
                ds("masterid:L,createorg:L,operator:L,demandmodel:S", r(201, 1, 0, "MTS"), r(203, 1, 0, "MTO"), r(202, 2, 0, "MTS")),
                ds("material:L,qty:B", r(201, 40), r(202, 5)));
        DataSet result = CalcProductionForecastUtils.createNewDataSet("test", params(), ref, null);
        assertEquals(Arrays.asList(
                "201,M201,Gear,1,MTS,7,40,true,0,10,0,0,4",
                "202,M202,Shaft,1,,7,5,false,0,6,0,0,0",
                "202,M202,Shaft,1,,8,5,true,8,0,0,0,0",
                "203,null,null,1,MTO,9,0,false,0,0,3,0,0"), lines(result));
    }

    @Test
    public void documentsPlanKeepsLowestLevelRowsThenDropsPurchasedCancelledAndStock() throws ParseException {
        DataSet query = ds("supmaterial:L,supplyorg:L,operator:L,demanddate:D,adjustdate:D,supplyqty:B,adjustqty:B,materialattr:S,"
                        + "adjustsuggest:S,supplybillf7:S,reqsourcebillno:S,billid:L,billentryid:L,llc:S",
                r(301, 1, 7, d("06-05"), null, 10, null, "10030", "", "pom", null, 2001, 1, "1"),
                r(302, 1, 7, d("06-05"), null, 20, null, "10030", "", "pom", null, 2001, 1, "2"),
                r(301, 1, 7, d("06-06"), d("06-07"), 5, 0, "10030", null, null, "", 2002, 1, "0"),
                r(302, 1, 8, d("06-01"), null, 8, null, "10030", "", "pom", "SO-5", 2003, 1, "1"),
                r(303, 1, 8, d("06-01"), null, 9, null, "10030", "", "pom", "SO-5", 2004, 1, "2"),
                r(303, 1, 9, d("06-20"), null, 4, 0, "10040", "", "pom", null, 2006, 1, "0"),
                r(301, 1, 7, d("06-05"), null, 6, 0, "10030", "建议取消", "pom", null, 2007, 1, "0"),
                r(302, 1, 7, d("06-05"), null, 3, 0, "10030", "", "im_inv_realbalance", null, 2008, 1, "0"),
                r(303, 1, 9, d("07-10"), null, 2, 0, "10030", "", "pom", null, 2009, 1, "0"));
        DataSet cal = CalcDocumentsPlanUtils.dealDatasWithResource(query);
        assertEquals(Arrays.asList(2001L, 2002L, 2009L, 2003L), col(cal, "billid"));

        DataSet related = CalcDocumentsPlanUtils.relateDataSet(cal,
                ds("masterid:L,createorg:L,operator:L,demandmodel:S", r(301, 1, 0, "MTS"), r(302, 1, 0, "MTO")),
                ds("material:L,defprodinvqty:B", r(301, 3)),
                ds("material:L,goodprodinvqty:B", r(302, 11)),
                ds("masterid:L,nonstandardqty:B", r(301, 2)));
        DataSet result = CalcDocumentsPlanUtils.createNewDataSet("test", params(), related);
        assertEquals("[supmaterial, supplyorg, demandmodel, operator, goodprodinvqty, defprodinvqty, nonstandardqty, "
                + "pasedate, key202406051, key202406061, key202406032, key202406013]", Arrays.toString(result.getRowMeta().getFieldNames()));
        assertEquals(Arrays.asList(
                "301,1,MTS,7,0,3,2,0,10,0,5,0",
                "302,1,MTO,8,11,0,0,8,0,0,0,0",
                "303,1,,9,0,0,0,null,null,null,null,null"), lines(result));
    }
}
