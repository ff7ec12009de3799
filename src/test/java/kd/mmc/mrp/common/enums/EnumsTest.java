/*
 * Tests the lookup helpers of several enums: by code value, by day abbreviation and by the text of
 * the multi-language name, each returning null when nothing matches. It also checks the names and
 * rounding modes that the enums expose through their language bridges.
 */
package kd.mmc.mrp.common.enums;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.util.Calendar;

import org.junit.Test;

import kd.bos.exception.KDBizException;
import kd.mmc.mrp.common.consts.PlanOrderConst;
import kd.mmc.mrp.model.enums.EnvCfgItem;
import kd.mmc.mrp.model.enums.PrecisionAccountEnum;
import kd.mmc.mrp.pls.model.Category;
import kd.mmc.mrp.rpt.enmus.DisplayDateToCalendarEnum;

public class EnumsTest {

    @Test
    public void lookupByValue() {
        assertEquals(CopTypeEnum.BY_PRODUCT, CopTypeEnum.fromValue("10730"));
        // Lookups are exact: an unknown code gives null rather than an exception.
        assertNull(CopTypeEnum.fromValue("10740"));
        assertEquals("外购件", MaterialAttrEnum.getName("10040"));
        assertNull(MaterialAttrEnum.getName("99999"));
        assertEquals(Calendar.SUNDAY, DisplayDateToCalendarEnum.fromName("Sun").getValue());
        // Name matching is case-sensitive: Sun matches, sun does not.
        assertNull(DisplayDateToCalendarEnum.fromName("sun"));
    }

    @Test
    public void lookupByBridgeName() {
        assertEquals(DataType.PUBLISHQTY, DataType.fromName("发布数量"));
        assertNull(DataType.fromName("B"));
        // getName maps a Chinese import column heading to a field key; passing the field key
        // itself gives null.
        assertEquals("name.zh_CN", PlanCalendarImportEnum.getName("*日历名称.简体中文"));
        assertNull(PlanCalendarImportEnum.getName("name.zh_CN"));
    }

    @Test
    public void namesComeFromTheBridge() {
        assertEquals("物料控制组", Category.MATERIALGROUP.getDesc());
        // toString renders the constant name followed by its description in parentheses.
        assertEquals("MQ_TIMEOUT(MQ超时时间（秒）)", EnvCfgItem.MQ_TIMEOUT.toString());
        assertEquals("进位", PrecisionAccountEnum.Floor.getRoundingMode());
        assertEquals("部分投放", PlanOrderConst.DropStatusEnum.C.getValue());
    }

    @Test
    public void precisionTypeGivesRoundingModeOrThrows() {
        // getEnumByVal returns BigDecimal rounding constants: 1 half-up, 2 down, 3 up.
        assertEquals(BigDecimal.ROUND_HALF_UP, PrecisionAccountEnum.getEnumByVal(1));
        assertEquals(BigDecimal.ROUND_DOWN, PrecisionAccountEnum.getEnumByVal(2));
        assertEquals(BigDecimal.ROUND_UP, PrecisionAccountEnum.getEnumByVal(3));
        try {
            // Value 4 throws a business exception whose message names the value.
            PrecisionAccountEnum.getEnumByVal(4);
            fail();
        } catch (KDBizException e) {
            assertEquals("error Enum value : 4", e.getMessage());
        }
    }
}
