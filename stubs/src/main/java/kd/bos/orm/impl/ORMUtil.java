/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.orm.impl;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.MainEntityType;

public class ORMUtil {
    /** 每行一个平的数据包，属性为列名 */
    public static DynamicObjectCollection toDynamicObjectCollection(DataSet dataSet, String entity) {
        MainEntityType type = new MainEntityType(entity);
        String[] names = dataSet.getRowMeta().getFieldNames();
        DynamicObjectCollection result = new DynamicObjectCollection();
        for (Row row : dataSet) {
            DynamicObject obj = new DynamicObject(type);
            for (int i = 0; i < names.length; i++) {
                obj.set(names[i], row.get(i));
            }
            result.add(obj);
        }
        return result;
    }
}
