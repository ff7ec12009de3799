/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.db;

import java.util.List;
import kd.bos.algo.DataSet;

public class DB {
    public static void execute(DBRoute p0, String p1) {
        throw new UnsupportedOperationException("stand-in: kd.bos.db");
    }
    public static void executeBatch(DBRoute p0, String p1, List<Object[]> p2) {
        throw new UnsupportedOperationException("stand-in: kd.bos.db");
    }
    public static DataSet queryDataSet(String p0, DBRoute p1, String p2) {
        throw new UnsupportedOperationException("stand-in: kd.bos.db");
    }
}
