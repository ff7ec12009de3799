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
        // Returns an implementation backed by the in-memory EntityStore instead of a database.
        return new StoreORM();
    }
    long genLongId(String entity);
    IDataEntityType getDataEntityType(String entity);
    DynamicObject newDynamicObject(String entity);
    DataSet queryDataSet(String algoKey, String entity, String select, QFilter[] filters);
    DataSet queryDataSet(String algoKey, String entity, String select, QFilter[] filters, String orderBys);
    DataSet queryDataSet(String algoKey, String entity, String select, QFilter[] filters, String orderBys, int top);
    DynamicObject queryOne(String entity, String select, QFilter[] filters);
}
