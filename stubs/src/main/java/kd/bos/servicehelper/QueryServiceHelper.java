/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.servicehelper;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.ORM;
import kd.bos.orm.impl.ORMUtil;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {
    /** 平的数据包，属性为 select 的列名（别名） */
    public static DynamicObjectCollection query(String entity, String select, QFilter[] filters) {
        try (DataSet ds = queryDataSet(QueryServiceHelper.class.getName(), entity, select, filters, null, -1)) {
            return ORMUtil.toDynamicObjectCollection(ds, entity);
        }
    }

    public static DataSet queryDataSet(String algoKey, String entity, String select, QFilter[] filters, String orderBys) {
        return queryDataSet(algoKey, entity, select, filters, orderBys, -1);
    }

    public static DataSet queryDataSet(String algoKey, String entity, String select, QFilter[] filters, String orderBys, int top) {
        return ORM.create().queryDataSet(algoKey, entity, select, filters, orderBys, top);
    }

    public static DynamicObject queryOne(String entity, String select, QFilter[] filters) {
        DynamicObjectCollection rows = query(entity, select, filters);
        return rows.isEmpty() ? null : rows.get(0);
    }
}
