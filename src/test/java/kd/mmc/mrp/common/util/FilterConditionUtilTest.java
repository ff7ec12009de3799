/*
 * Tests translateJsonString, which turns a filterRow JSON condition into readable text using the
 * entity's field display names. It returns null for blank JSON or an empty entity id.
 */
package kd.mmc.mrp.common.util;

import static org.junit.Assert.*;

import kd.bos.entity.MainEntityType;
import kd.bos.servicehelper.MetadataServiceHelper;
import org.junit.Test;

public class FilterConditionUtilTest {

    @Test
    public void jsonConditionGivesReadableTextWithDisplayNames() {
        MainEntityType type = MetadataServiceHelper.getDataEntityType("mrp_fcu_bill");
        type.setDisplayName("billstatus", "单据状态");
        type.setDisplayName("qty", "数量");
        type.setDisplayName("price", "单价");
        // A row's logic joins it to the next row: "1" becomes 或者 and "0" becomes 并且. The brackets
        // wrap the rows' text.
        String json = "{\"filterRow\":["
                + "{\"fieldName\":\"billstatus\",\"compareType\":\"in\",\"value\":[{\"value\":\"B\"},{\"value\":\"C\"}],\"logic\":\"1\",\"leftBracket\":\"(\",\"rightBracket\":\"\"},"
                + "{\"fieldName\":\"qty\",\"compareType\":\">\",\"value\":[{\"value\":10}],\"logic\":\"0\",\"leftBracket\":\"\",\"rightBracket\":\")\"},"
                + "{\"fieldName\":\"qty_mmc_formula\",\"compareType\":\"=\",\"value\":[{\"value\":\"\\\"@this\\\"  >  price * 2\"}],\"logic\":\"0\",\"leftBracket\":\"\",\"rightBracket\":\"\"}]}";
        // A field named with _mmc_formula shows the base field's name followed by 计算公式. In the
        // formula, "@this" becomes that field's display name, price becomes 单价, and the doubled
        // spaces around > come out single.
        assertEquals("(单据状态 in B, C 或者 数量 > 10) 并且 数量 计算公式 数量 > 单价 * 2  ",
                FilterConditionUtil.translateJsonString(json, "mrp_fcu_bill"));
    }

    @Test
    public void blankInputGivesNull() {
        assertNull(FilterConditionUtil.translateJsonString(" ", "mrp_fcu_bill"));
        // An empty entity id gives null even when the JSON is well formed.
        assertNull(FilterConditionUtil.translateJsonString("{\"filterRow\":[]}", ""));
    }
}
