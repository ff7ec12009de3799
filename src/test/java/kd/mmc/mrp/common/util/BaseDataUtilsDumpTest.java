/*
 * Tests dumpDataSet by capturing what it prints to standard output. The header line ends each
 * column name with two tabs, each data line ends each value with one tab, and the data set can
 * still be read after the dump.
 */
package kd.mmc.mrp.common.util;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.util.Arrays;
import kd.bos.algo.Algo;
import kd.bos.algo.DataSet;
import kd.bos.algo.DataType;
import kd.bos.algo.RowMetaFactory;
import org.junit.Test;

public class BaseDataUtilsDumpTest {

    private static String dump(DataSet ds, String columns) {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // An autoflush stream fills the buffer as lines are printed; the finally block restores
        // System.out even if the dump throws.
        System.setOut(new PrintStream(buf, true));
        try {
            BaseDataUtils.dumpDataSet(ds, columns);
        } finally {
            System.setOut(out);
        }
        // Line endings are turned into \n so the expected strings match on any platform.
        return buf.toString().replace(System.lineSeparator(), "\n");
    }

    @Test
    public void dumpPrintsAllColumnsOrTheNamedOnesAndLeavesTheRows() {
        // The first id is the String "1" and the second qty the Integer 7; the expected output
        // shows them printed as given, with null printed as the text null.
        DataSet ds = Algo.create("test").createDataSet(Arrays.asList(
                new Object[]{"1", "bolt", new BigDecimal("2.50")},
                new Object[]{2L, null, 7}),
                RowMetaFactory.createRowMeta(new String[]{"id", "name", "qty"},
                        new DataType[]{DataType.LongType, DataType.StringType, DataType.BigDecimalType}));
        assertEquals("id\t\tname\t\tqty\t\t\n1\tbolt\t2.50\t\n2\tnull\t7\t\n", dump(ds, null));
        // Named columns are printed in the order listed, not in data set order.
        assertEquals("qty\t\tid\t\t\n2.50\t1\t\n7\t2\t\n", dump(ds, "qty,id"));
        // dumpDataSet 只读副本，原数据集仍可遍历
        assertTrue(ds.hasNext());
        // The first row is still there, so the dump did not consume the data set's own rows.
        assertEquals(Long.valueOf(1L), ds.next().getLong("id"));
    }
}
