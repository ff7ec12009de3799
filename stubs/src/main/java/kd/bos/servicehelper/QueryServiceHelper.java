/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.servicehelper;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {
    public static DynamicObjectCollection query(String p0, String p1, QFilter[] p2) {
        throw new UnsupportedOperationException("stand-in: kd.bos.servicehelper");
    }
    public static DataSet queryDataSet(String p0, String p1, String p2, QFilter[] p3, String p4) {
        throw new UnsupportedOperationException("stand-in: kd.bos.servicehelper");
    }
    public static DataSet queryDataSet(String p0, String p1, String p2, QFilter[] p3, String p4, int p5) {
        throw new UnsupportedOperationException("stand-in: kd.bos.servicehelper");
    }
    public static DynamicObject queryOne(String p0, String p1, QFilter[] p2) {
        throw new UnsupportedOperationException("stand-in: kd.bos.servicehelper");
    }
}
