package kd.mmc.mrp.rpt.util;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import kd.bos.algo.DataSet;
import kd.bos.algo.DataType;
import kd.bos.algo.Row;
import kd.bos.algo.RowMeta;
import kd.bos.algo.RowMetaFactory;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.mmc.mrp.rpt.entity.InvQueryRangeInfo;
import org.junit.BeforeClass;
import org.junit.Test;

public class RptUtilsFilterTest {
    private static final RowMeta META = RowMetaFactory.createRowMeta(new String[]{"material", "qty"},
            new DataType[]{DataType.LongType, DataType.BigDecimalType});
    // qty > 1 and (status C or status D)
    private static final String FILTER = "{\"filterRow\":["
            + "{\"fieldName\":\"billentry.qty\",\"compareType\":\">\",\"value\":[{\"value\":1}],\"logic\":\"0\"},"
            + "{\"fieldName\":\"billstatus\",\"compareType\":\"=\",\"value\":[{\"value\":\"C\"}],\"logic\":\"1\",\"leftBracket\":\"(\"},"
            + "{\"fieldName\":\"billstatus\",\"compareType\":\"=\",\"value\":[{\"value\":\"D\"}],\"rightBracket\":\")\"}]}";
    private static long registerId;

    private static DynamicObject obj(String entity, Object... kv) {
        DynamicObject o = BusinessDataServiceHelper.newDynamicObject(entity);
        for (int i = 0; i < kv.length; i += 2) {
            o.set((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    private static void save(DynamicObject... objs) {
        SaveServiceHelper.save(objs);
    }

    private static DynamicObject bill(String status, long... materialQty) {
        DynamicObject b = obj("rfu_purorder", "billstatus", status);
        for (int i = 0; i < materialQty.length; i += 2) {
            b.getDynamicObjectCollection("billentry").add(obj("rfu_purorder_entry", "material", materialQty[i],
                    "qty", BigDecimal.valueOf(materialQty[i + 1])));
        }
        return b;
    }

    @BeforeClass
    public static void sourceBills() {
        save(bill("C", 501, 10, 502, 1), bill("D", 501, 4, 502, 1), bill("A", 501, 100, 503, 7));
        DynamicObject mapping = obj("mrp_billfieldtransfer", "srcbill", obj("bos_entityobject", "id", "rfu_purorder"),
                "destbill", obj("bos_entityobject", "id", "mrp_inv"));
        mapping.getDynamicObjectCollection("entryentity").add(obj("mrp_billfieldtransfer_e",
                "sourcefieldflag", "billentry.material", "destfieldflag", "entryentity.material"));
        mapping.getDynamicObjectCollection("entryentity").add(obj("mrp_billfieldtransfer_e",
                "sourcefieldflag", "billentry.qty", "destfieldflag", "entryentity.qty"));
        DynamicObject register = obj("mrp_resourceregister_cf", "status", "C", "enable", "1");
        save(mapping, register);
        registerId = (Long) register.getPkValue();
        save(obj("mrp_resource_dataconfig", "cgnumber", registerId, "name", "采购订单", "filter_tag", FILTER,
                "billfieldtransfer", mapping));
    }

    private static InvQueryRangeInfo range(String fieldType, long orderSource) {
        InvQueryRangeInfo info = new InvQueryRangeInfo();
        info.setFieldType(fieldType);
        info.setOrderSource(orderSource);
        info.setRptField("delivery_qty");
        return info;
    }

    @Test
    public void onlySourceRowsMatchingTheFilterCount() {
        StringBuilder sb = new StringBuilder();
        try (DataSet ds = RptUtils.resolveInvQueryRangeInfo("rfu", range("delivery", registerId), META)) {
            for (Row r : ds) {
                sb.append(r.getLong("material")).append('=').append(r.getBigDecimal("delivery_qty").stripTrailingZeros().toPlainString()).append(';');
            }
        }
        assertEquals("501=14;", sb.toString());
    }

    @Test
    public void otherRangeOrNoOrderSourceGivesEmptyDataSet() {
        assertTrue(RptUtils.resolveInvQueryRangeInfo("rfu", range("receipt", registerId), META).isEmpty());
        assertTrue(RptUtils.resolveInvQueryRangeInfo("rfu", range("delivery", 0L), META).isEmpty());
        assertTrue(RptUtils.resolveInvQueryRangeInfo("rfu", range("delivery", registerId + 1000), META).isEmpty());
    }

    @Test
    public void noFilterTagGivesNoFilter() {
        assertNull(RptUtils.getFilter(obj("mrp_resource_dataconfig", "filter_tag", ""), MetadataServiceHelper.getDataEntityType("rfu_purorder")));
    }
}
