/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.servicehelper.operation;

import kd.bos.orm.query.QFilter;

public class DeleteServiceHelper {
    public static void delete(String p0, QFilter[] p1) {
        throw new UnsupportedOperationException("stand-in: kd.bos.servicehelper.operation");
    }
}
