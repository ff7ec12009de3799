/*
 * Checks that SerializableUtils turns an object into a string and back. A RequireTypeSummaryEntity
 * keeps its date buckets, quantity map, material id and require resource through the round trip.
 * Failed decoding surfaces as a RuntimeException whose cause names the fault.
 */
package kd.mmc.mrp.common.util;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.GregorianCalendar;

import org.junit.Test;

import kd.mmc.mrp.common.entity.gross.RequireTypeSummaryEntity;

public class SerializableUtilsTest {

    @Test
    public void entitySurvivesToAndFromString() {
        // Month buckets (false) over 2 weeks from 10 Jan 2024 both fall in January, so the date
        // list holds only "total" and "2024/1".
        RequireTypeSummaryEntity entity = new RequireTypeSummaryEntity(false, 2,
                new GregorianCalendar(2024, 0, 10).getTime(), 11L, 22L, "A");
        entity.getQtyMap().put("2024/1", new BigDecimal("3.50"));

        String s = SerializableUtils.toSerializedString(entity);
        RequireTypeSummaryEntity back = SerializableUtils.fromSerializedString(s, RequireTypeSummaryEntity.class);

        assertEquals(Arrays.asList("total", "2024/1"), back.getDateList());
        assertEquals(new BigDecimal("3.50"), back.getQtyMap().get("2024/1"));
        assertEquals(Long.valueOf(11L), back.getMaterialId());
        assertEquals("A", back.getRequireResource());
    }

    @Test
    public void badStringOrWrongClassThrows() {
        try {
            // Text with characters outside Base64 fails while decoding.
            SerializableUtils.fromSerializedString("not base64!", Object.class);
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof IllegalArgumentException);
        }
        String s = SerializableUtils.toSerializedString("text");
        try {
            // A valid string holding a String, asked for as Long, fails the cast instead.
            SerializableUtils.fromSerializedString(s, Long.class);
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof ClassCastException);
        }
    }
}
