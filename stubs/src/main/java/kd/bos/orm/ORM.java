/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.orm;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.orm.query.QFilter;

public interface ORM {
    public static ORM create() {
        throw new UnsupportedOperationException("stand-in: kd.bos.orm");
    }
    long genLongId(String p0);
    IDataEntityType getDataEntityType(String p0);
    DynamicObject newDynamicObject(String p0);
    DataSet queryDataSet(String p0, String p1, String p2, QFilter[] p3);
    DataSet queryDataSet(String p0, String p1, String p2, QFilter[] p3, String p4);
    DataSet queryDataSet(String p0, String p1, String p2, QFilter[] p3, String p4, int p5);
    DynamicObject queryOne(String p0, String p1, QFilter[] p2);
}
