/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.orm;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.id.ID;
import kd.bos.orm.query.ObjectQuery;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.MetadataServiceHelper;

/** ORM 对内存存储的实现 */
class StoreORM implements ORM {
    public long genLongId(String entity) {
        return ID.genLongId();
    }

    public IDataEntityType getDataEntityType(String entity) {
        return MetadataServiceHelper.getDataEntityType(entity);
    }

    public DynamicObject newDynamicObject(String entity) {
        return new DynamicObject(MetadataServiceHelper.getDataEntityType(entity));
    }

    public DataSet queryDataSet(String algoKey, String entity, String select, QFilter[] filters) {
        return queryDataSet(algoKey, entity, select, filters, null, -1);
    }

    public DataSet queryDataSet(String algoKey, String entity, String select, QFilter[] filters, String orderBys) {
        return queryDataSet(algoKey, entity, select, filters, orderBys, -1);
    }

    public DataSet queryDataSet(String algoKey, String entity, String select, QFilter[] filters, String orderBys, int top) {
        return ObjectQuery.queryDataSet(algoKey, EntityStore.objects(entity), select, filters, orderBys, top);
    }

    /** 第一个满足条件的数据包，条件涉及的分录只留满足的行 */
    public DynamicObject queryOne(String entity, String select, QFilter[] filters) {
        // Ignores select and returns every property, where the platform loads only the selected
        // fields.
        return ObjectQuery.headWithMatchingEntries(EntityStore.objects(entity), filters);
    }
}
