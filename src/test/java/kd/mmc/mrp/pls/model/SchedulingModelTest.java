/*
 * Tests two scheduling model classes on in-memory DataSets. AbilityItemCalcResult converts a
 * completed result into seconds by its work unit. OrderMaterialMananger groups work centres by
 * material or material group and picks an order model key. The rows helper builds each DataSet
 * from comma-separated column names and their types.
 */
package kd.mmc.mrp.pls.model;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kd.bos.algo.Algo;
import kd.bos.algo.DataSet;
import kd.bos.algo.DataType;
import kd.bos.algo.Row;
import kd.bos.algo.RowMetaFactory;
import org.junit.Test;

public class SchedulingModelTest {

    /**
     * names is split on commas, so no column name may contain one; each Object[] is one row in
     * column order.
     */
    private static DataSet rows(String names, DataType[] types, Object[]... rows) {
        return Algo.create("test").createDataSet(Arrays.asList(rows), RowMetaFactory.createRowMeta(names.split(","), types));
    }

    @Test
    public void abilityResultIsTurnedIntoSecondsByWorkUnit() {
        // Row B puts the string "3" in the LongType precision column and the integer 2 in the
        // result column; the expectations show they still read as 3 and 2.
        DataSet ds = rows("workstype,workunits,precision,completeresult",
                new DataType[]{DataType.StringType, DataType.StringType, DataType.LongType, DataType.BigDecimalType},
                new Object[]{"A", "minute", 2L, new BigDecimal("1.5")},
                new Object[]{"B", "hour", "3", 2},
                new Object[]{"C", "day", 0L, new BigDecimal("0.5")},
                new Object[]{"D", "second", 1L, new BigDecimal("45")});
        // Expected seconds: 1.5 minutes = 90, 2 hours = 7200, 0.5 day = 0.5 × 86400 = 43200, and
        // 45 seconds unchanged. compareTo ignores scale.
        String[] expected = {"90", "7200", "43200", "45"};
        int i = 0;
        for (Row row : ds) {
            AbilityItemCalcResult r = new AbilityItemCalcResult(row);
            assertEquals(0, new BigDecimal(expected[i]).compareTo(r.getResult()));
            assertEquals(new String[]{"A", "B", "C", "D"}[i], r.getWorkType());
            // i advances only here, after its last use in the loop body.
            assertEquals(new int[]{2, 3, 0, 1}[i++], r.getPrecision());
        }
        // Confirms all four rows were visited.
        assertEquals(4, i);
    }

    @Test
    public void orderModelKeyIsTheMaterialElseTheFirstRegisteredControlGroup() {
        WorkCenterManager centers = new WorkCenterManager();
        WorkCenter wc1 = new WorkCenter(1L, 100L);
        WorkCenter wc2 = new WorkCenter(2L, 100L);
        centers.putWorkCenter(1L, wc1);
        centers.putWorkCenter(2L, wc2);
        OrderMaterialMananger manager = new OrderMaterialMananger();
        // Category A rows are keyed by material_id and category C rows by materialgroup_id, as the
        // assertions below show.
        DataSet ds = rows("category,material_id,materialgroup_id,workcenter_id",
                new DataType[]{DataType.StringType, DataType.LongType, DataType.LongType, DataType.LongType},
                new Object[]{"A", 11L, 0L, 1L},
                new Object[]{"A", 11L, 0L, 2L},
                new Object[]{"C", 0L, 501L, 2L},
                new Object[]{"C", 0L, 502L, 9L}); // 无此工作中心：跳过
        ds.forEach(row -> manager.init(row, centers));
        // The keys are 11 and 501; 502 got no entry, and get gives an empty list rather than null
        // for it.
        assertEquals(2, manager.size());
        assertEquals(Arrays.asList(wc1, wc2), manager.get(11L));
        assertEquals(Collections.singletonList(wc2), manager.get(501L));
        assertTrue(manager.get(502L).isEmpty());

        centers.putMaterialId("11_7", 11L);
        centers.putMaterialGroupIds("12", Arrays.asList(502L, 501L));
        centers.putMaterialGroupIds("13", Collections.singletonList(502L));
        // "11_7" maps to material 11, which has centres. "12_7" maps to groups [502, 501], and 501
        // wins because it is the first with centres. "13_7" has only 502, and "14_7" has nothing
        // registered, so both give null.
        assertEquals(Long.valueOf(11L), manager.getOrderModelKey(centers, "11_7", 11L));
        assertEquals(Long.valueOf(501L), manager.getOrderModelKey(centers, "12_7", 12L));
        assertNull(manager.getOrderModelKey(centers, "13_7", 13L));
        assertNull(manager.getOrderModelKey(centers, "14_7", 14L));
    }
}
