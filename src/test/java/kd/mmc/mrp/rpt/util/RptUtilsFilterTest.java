/*
 * Seeds three source bills, a field mapping from those bills to a target entity and a registered
 * data source whose config carries a JSON row filter. It then checks that resolveInvQueryRangeInfo
 * sums only the entry rows the filter admits, and that it returns an empty data set when the range
 * type or order source does not match. It also checks that getFilter gives null for an empty
 * filter tag. The @BeforeClass seeding runs once, so every test reads the same bills and the
 * shared registerId.
 */
package kd.mmc.mrp.rpt.util;

import static kd.mmc.mrp.TestData.*;
import static org.junit.Assert.*;

import java.math.BigDecimal;
import kd.bos.algo.DataSet;
import kd.bos.algo.DataType;
import kd.bos.algo.RowMeta;
import kd.bos.algo.RowMetaFactory;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.mmc.mrp.rpt.entity.InvQueryRangeInfo;
import org.junit.BeforeClass;
import org.junit.Test;

public class RptUtilsFilterTest {
    /**
     * Row meta handed to resolveInvQueryRangeInfo: a Long material column and a BigDecimal qty
     * column.
     */
    private static final RowMeta META = RowMetaFactory.createRowMeta(new String[]{"material", "qty"},
            new DataType[]{DataType.LongType, DataType.BigDecimalType});
    // qty > 1 and (status C or status D)
    private static final String FILTER = "{\"filterRow\":["
            + "{\"fieldName\":\"billentry.qty\",\"compareType\":\">\",\"value\":[{\"value\":1}],\"logic\":\"0\"},"
            + "{\"fieldName\":\"billstatus\",\"compareType\":\"=\",\"value\":[{\"value\":\"C\"}],\"logic\":\"1\",\"leftBracket\":\"(\"},"
            + "{\"fieldName\":\"billstatus\",\"compareType\":\"=\",\"value\":[{\"value\":\"D\"}],\"rightBracket\":\")\"}]}";
    /**
     * Primary key of the saved resource register, set once in sourceBills and used as the order
     * source of the ranges, so every test depends on the class setup having run first.
     */
    private static long registerId;

    /**
     * Saves one source bill with the given status; materialQty is read in pairs (material id,
     * quantity), so bill("C", 501, 10, 502, 1) makes two entries, and an odd count throws
     * ArrayIndexOutOfBoundsException on the missing quantity.
     */
    private static void bill(String status, long... materialQty) {
        DynamicObjectCollection entries = rows();
        for (int i = 0; i < materialQty.length; i += 2) {
            entries.add(o("rfu_purorder_entry", "material", materialQty[i], "qty", BigDecimal.valueOf(materialQty[i + 1])));
        }
        save("rfu_purorder", "billstatus", status, "billentry", entries);
    }

    @BeforeClass
    public static void sourceBills() {
        // Worked case for the filter: qty > 1 keeps 501/10 from the C bill and 501/4 from the D
        // bill, both 502 entries have qty 1 and fail, and the A bill fails the status test, so
        // only material 501 with 10 + 4 = 14 should remain.
        bill("C", 501, 10, 502, 1);
        bill("D", 501, 4, 502, 1);
        bill("A", 501, 100, 503, 7);
        // The mapping pairs billentry.material and billentry.qty with the target's entryentity
        // fields; the expected result reads material and the summed quantity through it.
        DynamicObject mapping = save("mrp_billfieldtransfer", "srcbill", o("bos_entityobject", "id", "rfu_purorder"),
                "destbill", o("bos_entityobject", "id", "mrp_inv"), "entryentity", rows(
                        o("mrp_billfieldtransfer_e", "sourcefieldflag", "billentry.material", "destfieldflag", "entryentity.material"),
                        o("mrp_billfieldtransfer_e", "sourcefieldflag", "billentry.qty", "destfieldflag", "entryentity.qty")));
        // The register is saved with status C and enabled; its pk ties the data config below to
        // the ranges built in the tests.
        registerId = (Long) save("mrp_resourceregister_cf", "status", "C", "enable", "1").getPkValue();
        save("mrp_resource_dataconfig", "cgnumber", registerId, "name", "采购订单", "filter_tag", FILTER,
                "billfieldtransfer", mapping);
    }

    /**
     * Every range reports into delivery_qty, so the resolved data set is expected to expose the
     * summed quantity under that name.
     */
    private static InvQueryRangeInfo range(String fieldType, long orderSource) {
        InvQueryRangeInfo info = new InvQueryRangeInfo();
        info.setFieldType(fieldType);
        info.setOrderSource(orderSource);
        info.setRptField("delivery_qty");
        return info;
    }

    @Test
    public void onlySourceRowsMatchingTheFilterCount() {
        try (DataSet ds = RptUtils.resolveInvQueryRangeInfo("rfu", range("delivery", registerId), META)) {
            // The expected text is the single row 501 with 14, the sum traced in sourceBills.
            assertEquals("501,14", lines(ds, "material,delivery_qty"));
        }
    }

    @Test
    public void otherRangeOrNoOrderSourceGivesEmptyDataSet() {
        // Each case changes one input: a field type other than delivery, an order source of 0, and
        // an id no register in this setup has; all are expected to give an empty data set rather
        // than null or an exception.
        assertTrue(RptUtils.resolveInvQueryRangeInfo("rfu", range("receipt", registerId), META).isEmpty());
        assertTrue(RptUtils.resolveInvQueryRangeInfo("rfu", range("delivery", 0L), META).isEmpty());
        assertTrue(RptUtils.resolveInvQueryRangeInfo("rfu", range("delivery", registerId + 1000), META).isEmpty());
    }

    @Test
    public void noFilterTagGivesNoFilter() {
        // A data config whose filter_tag is empty is expected to yield null rather than an empty
        // filter.
        assertNull(RptUtils.getFilter(o("mrp_resource_dataconfig", "filter_tag", ""), MetadataServiceHelper.getDataEntityType("rfu_purorder")));
    }
}
