/*
 * Tests DynamicObjDataUtil's typed getters, which read a field either through an IDataModel (head
 * field or entry row by index) or straight from a DynamicObject. When the field is missing, null,
 * of another type, or the source is null, they return null or the supplied default. The
 * primary-key reader maps absent or zero ids to -1, and a string check treats blank, "null" and
 * "0" alike. The shared head() fixture holds one value of each type, so the same checks run
 * against both access paths.
 */
package kd.mmc.mrp.common.util;

import static kd.mmc.mrp.common.util.DynamicObjDataUtil.*;
import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.PlainDataModel;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import org.junit.Test;

public class DynamicObjDataUtilTest {
    /**
     * DAY and TS share one millisecond value but differ in type, so the type checks can be told
     * apart: reading "day" as a timestamp gives null.
     */
    private static final Date DAY = new Date(1700000000000L);
    private static final Timestamp TS = new Timestamp(1700000000000L);
    private static final LocaleString NAME = new LocaleString("物料");

    /**
     * Each field holds a different Java type and "empty" is set to null, so one object covers the
     * match, type-mismatch and null cases.
     */
    private static DynamicObject head(String entity) {
        DynamicObject o = BusinessDataServiceHelper.newDynamicObject(entity);
        o.set("qty", new BigDecimal("2.5"));
        o.set("flag", true);
        o.set("day", DAY);
        o.set("ts", TS);
        o.set("count", 3);
        o.set("text", "abc");
        o.set("name", NAME);
        o.set("ref", BusinessDataServiceHelper.newDynamicObject("bd_ref"));
        o.set("empty", null);
        return o;
    }

    @Test
    public void modelHeadAndEntryValuesWithDefaults() {
        DynamicObject head = head("dou_model");
        DynamicObject row = BusinessDataServiceHelper.newDynamicObject("dou_model_entry");
        row.set("eqty", new BigDecimal("7"));
        row.set("ecount", 4);
        row.set("etext", "r0");
        // The row goes into the head's entryentity collection, where the index-taking getters
        // below find it as row 0.
        head.getDynamicObjectCollection("entryentity").add(row);
        IDataModel m = new PlainDataModel(head);

        assertEquals(new BigDecimal("2.5"), getDataModelBigDecimalData(m, "qty"));
        assertTrue(getDataModelBooleanData(m, "flag"));
        assertEquals(DAY, getDataModelDateData(m, "day"));
        assertEquals(TS, getDataModelTimestampData(m, "ts"));
        assertEquals(Integer.valueOf(3), getDataModelIntegerData(m, "count"));
        assertEquals("abc", getDataModelStringData(m, "text"));
        // The locale string and the referenced object come back as the very same instances.
        assertSame(NAME, getDataModelLocaleStringData(m, "name"));
        assertSame(head.get("ref"), getDataModelDynamicObjectData(m, "ref"));
        // 分录行
        assertEquals(new BigDecimal("7"), getDataModelBigDecimalData(m, "eqty", 0));
        assertEquals(Integer.valueOf(4), getDataModelIntegerData(m, "ecount", 0));
        assertEquals("r0", getDataModelStringData(m, "etext", 0));

        // 没有的字段、别的类型、空值、负行号、空模型：null 或默认值
        assertNull(getDataModelData(m, "nosuch"));
        // Reading a string field as an integer gives null, and with a default (next line) gives
        // that default, so a type mismatch is handled like absence.
        assertNull(getDataModelIntegerData(m, "text"));
        assertEquals(Integer.valueOf(9), getDataModelIntegerData(m, "text", Integer.valueOf(9)));
        assertEquals(BigDecimal.ONE, getDataModelBigDecimalData(m, "empty", BigDecimal.ONE));
        assertEquals("dft", getDataModelStringData(m, "nosuch", "dft"));
        // The integer 3 read as a boolean gives false, so the boolean getter falls back to false
        // rather than null or a conversion.
        assertFalse(getDataModelBooleanData(m, "count"));
        assertNull(getDataModelDateData(m, "text"));
        // A negative row index returns the default instead of failing.
        assertEquals(BigDecimal.TEN, getDataModelBigDecimalData(m, "eqty", -1, BigDecimal.TEN));
        assertEquals("dft", getDataModelStringData(m, "etext", -1, "dft"));
        // A null model gives the default, or false for the boolean getter.
        assertEquals(Integer.valueOf(5), getDataModelIntegerData(null, "count", Integer.valueOf(5)));
        assertFalse(getDataModelBooleanData(null, "flag"));
    }

    @Test
    public void objectValuesWithDefaults() {
        DynamicObject o = head("dou_obj");
        assertEquals(new BigDecimal("2.5"), getDynamicObjectBigDecimalData(o, "qty"));
        assertTrue(getDynamicObjectBooleanData(o, "flag"));
        assertEquals(DAY, getDynamicObjectDateData(o, "day"));
        assertEquals(TS, getDynamicObjectTimestampData(o, "ts"));
        assertEquals(Integer.valueOf(3), getDynamicObjectIntegerData(o, "count"));
        assertEquals("abc", getDynamicObjectStringData(o, "text"));
        assertSame(NAME, getDynamicObjectLocaleStringData(o, "name"));
        assertSame(o.get("ref"), getDynamicObjectDynamicObjectData(o, "ref"));

        assertNull(getDynamicObjectData(o, "nosuch"));
        assertNull(getDynamicObjectTimestampData(o, "day"));
        assertEquals(BigDecimal.ONE, getDynamicObjectBigDecimalData(o, "text", BigDecimal.ONE));
        // BigDecimal 2.5 read as an integer gives the default 8, not a truncated 2, so no numeric
        // conversion takes place.
        assertEquals(Integer.valueOf(8), getDynamicObjectIntegerData(o, "qty", 8));
        assertEquals("dft", getDynamicObjectStringData(o, "empty", "dft"));
        assertFalse(getDynamicObjectBooleanData(null, "flag"));
        // 实体类型还没有任何属性
        assertNull(getDynamicObjectData(BusinessDataServiceHelper.newDynamicObject("dou_bare"), "qty"));
    }

    @Test
    public void pkRulesAndNullStrings() {
        DynamicObject o = BusinessDataServiceHelper.newDynamicObject("dou_pk");
        // -1 stands for no key in three cases: a null object, an unset id and an id of 0. A string
        // id "123" is converted to 123L.
        assertEquals(Long.valueOf(-1L), getDynamicObjectPK(null));
        assertEquals(Long.valueOf(-1L), getDynamicObjectPK(o));
        o.set("id", 0L);
        assertEquals(Long.valueOf(-1L), getDynamicObjectPK(o));
        o.set("id", "123");
        assertEquals(Long.valueOf(123L), getDynamicObjectPK(o));

        // Whitespace-only, the literal "null" and "0" all count as empty, while another number
        // such as "10" does not.
        assertTrue(isNullStringOr0Long(" "));
        assertTrue(isNullStringOr0Long("null"));
        assertTrue(isNullStringOr0Long("0"));
        assertFalse(isNullStringOr0Long("10"));
    }
}
