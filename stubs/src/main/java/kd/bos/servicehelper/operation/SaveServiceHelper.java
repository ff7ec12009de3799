/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.servicehelper.operation;

import kd.bos.dataentity.entity.DynamicObject;

public class SaveServiceHelper {
    public static void save(DynamicObject[] p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.servicehelper.operation");
    }
    public static void update(DynamicObject p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.servicehelper.operation");
    }
    public static void update(DynamicObject[] p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.servicehelper.operation");
    }
}
