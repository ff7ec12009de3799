/*
 * Runs one SQL statement over a list of parameter rows on the route named by routeKey, in slices
 * of at most 5000 rows per DB.executeBatch call.
 */
package kd.mmc.mrp.pls.util;

import java.util.List;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;

/**
 * 保存帮助类
 */
public class SaveUtils {

    private static final int DEFAULT_BATCHSIZE = 5000;

    private SaveUtils() {
        throw new UnsupportedOperationException();
    }

    public static void batchSave(String routeKey, String sql, List<Object[]> values) {
        DBRoute dbRoute = DBRoute.of(routeKey);
        int totalCount = values.size();
        if (totalCount > DEFAULT_BATCHSIZE) {
            int times = totalCount / DEFAULT_BATCHSIZE;
            // Rounds up: 12001 rows gives 2 + 1 = 3 calls, covering [0,5000), [5000,10000) and
            // [10000,12001).
            times = (totalCount % DEFAULT_BATCHSIZE != 0) ? (times + 1) : times;
            for (int i = 0; i < times; ++i) {
                int startIndex = i * DEFAULT_BATCHSIZE;
                int endIndex = Math.min(startIndex + DEFAULT_BATCHSIZE, totalCount);
                DB.executeBatch(dbRoute, sql, values.subList(startIndex, endIndex));
            }
        } else {
            // Lists of up to 5000 rows, including an empty one, go in a single call.
            DB.executeBatch(dbRoute, sql, values);
        }
    }
}
