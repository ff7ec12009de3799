/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.orm.impl;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObjectCollection;

public class ORMUtil {
    public static DynamicObjectCollection toDynamicObjectCollection(DataSet p0, String p1) {
        throw new UnsupportedOperationException("stand-in: kd.bos.orm.impl");
    }
}
