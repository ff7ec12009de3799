/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.servicehelper.operation;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.EntityStore;

public class SaveServiceHelper {
    /** 存入内存存储；主键为空或 0 的取新 id */
    public static void save(DynamicObject[] objs) {
        for (DynamicObject obj : objs) {
            EntityStore.save(obj);
        }
    }

    public static void update(DynamicObject obj) {
        EntityStore.save(obj);
    }

    public static void update(DynamicObject[] objs) {
        save(objs);
    }
}
