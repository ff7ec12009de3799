/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.servicehelper;

import java.util.List;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.EntityStore;
import kd.bos.orm.ORM;
import kd.bos.orm.query.ObjectQuery;
import kd.bos.orm.query.QFilter;

public class BusinessDataServiceHelper {
    public static DynamicObject newDynamicObject(String entity) {
        return ORM.create().newDynamicObject(entity);
    }

    /** 按主键取存储的数据包（拷贝），没有时为 null */
    public static DynamicObject loadSingle(Object pk, String entity) {
        return EntityStore.load(entity, pk);
    }

    /** 第一个满足条件的整个数据包（拷贝），没有时为 null */
    public static DynamicObject loadSingle(String entity, String select, QFilter[] filters) {
        // The select argument is not used here, so every property is returned; the platform's
        // loadSingle loads only the properties listed in select.
        List<DynamicObject> objs = ObjectQuery.heads(EntityStore.objects(entity), filters);
        return objs.isEmpty() ? null : objs.get(0).copy();
    }

    public static DynamicObject loadSingleFromCache(String entity, QFilter[] filters) {
        return loadSingle(entity, null, filters);
    }
}
