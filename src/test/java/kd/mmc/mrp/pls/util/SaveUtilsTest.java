/*
 * Checks SaveUtils.batchSave by inserting numbered rows into a fresh table. It compares count,
 * distinct ids, the sum of fseq and the highest id, so a lost, duplicated or repeated batch shows
 * up.
 */
package kd.mmc.mrp.pls.util;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import org.junit.Test;

public class SaveUtilsTest {

    /**
     * Row i gets fid 1000 + i and fseq i. For 10003 rows the fseq sum is 10003 × 10004 / 2 =
     * 50035006, and the highest fid is 11003.
     */
    private static String saveAndCount(String table, int count) {
        // The table is created by name, so each test needs its own.
        DB.execute(DBRoute.of("pls"), "create table " + table + " (fid bigint, fseq int)");
        List<Object[]> values = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            values.add(new Object[]{1000L + i, i});
        }
        SaveUtils.batchSave("pls", "insert into " + table + " (fid, fseq) values (?, ?)", values);
        try (DataSet ds = DB.queryDataSet("test", DBRoute.of("pls"),
                "select count(*) c, count(distinct fid) d, sum(fseq) s, max(fid) m from " + table)) {
            Row r = ds.next();
            return r.get("c") + "," + r.get("d") + "," + r.get("s") + "," + r.get("m");
        }
    }

    @Test
    public void batchSaveWritesBatchesOf5000AndTheLastPartial() {
        // 10003 行：5000 + 5000 + 3
        assertEquals("10003,10003,50035006,11003", saveAndCount("t_batches", 10003));
    }

    @Test
    public void batchSaveWritesUpTo5000RowsAtOnce() {
        // 5000 rows: sum 5000 × 5001 / 2 = 12502500, highest fid 6000.
        assertEquals("5000,5000,12502500,6000", saveAndCount("t_single", 5000));
    }
}
