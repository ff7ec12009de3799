/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.mpscmm.msplan.mservice.service.datasync;

import java.util.List;
import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.EntityStore;
import kd.bos.orm.query.ObjectQuery;
import kd.bos.orm.query.QFilter;

/** 快照取数：读该数据版本所取的存储拷贝 */
public class MMCSnapDataVisitor {
    public MMCSnapDataVisitor() {
    }

    /** 替身用：把当前存储拷贝一份作为该数据版本的快照 */
    public static void takeSnapshot(long versionId) {
        EntityStore.takeSnapshot(versionId);
    }

    /** 该版本没有快照时为 null */
    public DataSet localFastDataVisit(Long versionId, Object p1, String entity, String select, QFilter[] filters, String orderBys) {
        List<DynamicObject> objs = EntityStore.objects(versionId, entity);
        return objs == null ? null : ObjectQuery.queryDataSet(MMCSnapDataVisitor.class.getName(), objs, select, filters, orderBys, -1);
    }
}
