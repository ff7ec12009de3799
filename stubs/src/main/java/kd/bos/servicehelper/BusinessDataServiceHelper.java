/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.servicehelper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public class BusinessDataServiceHelper {
    public static DynamicObject loadSingle(Object p0, String p1) {
        throw new UnsupportedOperationException("stand-in: kd.bos.servicehelper");
    }
    public static DynamicObject loadSingle(String p0, String p1, QFilter[] p2) {
        throw new UnsupportedOperationException("stand-in: kd.bos.servicehelper");
    }
    public static DynamicObject loadSingleFromCache(String p0, QFilter[] p1) {
        throw new UnsupportedOperationException("stand-in: kd.bos.servicehelper");
    }
}
