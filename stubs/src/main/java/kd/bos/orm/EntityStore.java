/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.orm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.id.ID;
import kd.bos.orm.query.ObjectQuery;
import kd.bos.orm.query.QFilter;

/** 替身的内存存储：实体名 → 主键 → 数据包（存拷贝），及按数据版本取的拷贝（快照） */
public final class EntityStore {
    private static final Map<String, Map<Object, DynamicObject>> LIVE = new HashMap<>();
    private static final Map<Long, Map<String, Map<Object, DynamicObject>>> SNAPSHOTS = new HashMap<>();

    private EntityStore() {
    }

    /** 保存：主键为空或 0 的取新 id（分录行同样，并补行号 seq），存其拷贝 */
    public static synchronized void save(DynamicObject obj) {
        if (isEmptyId(obj.getPkValue())) {
            obj.set("id", ID.genLongId());
        }
        fillEntries(obj);
        LIVE.computeIfAbsent(obj.getDataEntityType().getName(), k -> new LinkedHashMap<>())
                .put(key(obj.getPkValue()), obj.copy());
    }

    private static void fillEntries(DynamicObject obj) {
        for (String name : obj.getDataEntityType().getProperties().stream().map(p -> p.getName()).toList()) {
            if (obj.get(name) instanceof DynamicObjectCollection) {
                DynamicObjectCollection rows = (DynamicObjectCollection) obj.get(name);
                for (int i = 0; i < rows.size(); i++) {
                    DynamicObject row = rows.get(i);
                    if (isEmptyId(row.getPkValue())) {
                        row.set("id", ID.genLongId());
                    }
                    if (row.get("seq") == null) {
                        row.set("seq", i + 1);
                    }
                    fillEntries(row);
                }
            }
        }
    }

    private static boolean isEmptyId(Object id) {
        return id == null || id instanceof Number && ((Number) id).longValue() == 0L || "".equals(id);
    }

    private static Object key(Object pk) {
        return pk instanceof Number ? (Object) ((Number) pk).longValue() : pk;
    }

    /** 按主键取存储的数据包的拷贝，没有时为 null */
    public static synchronized DynamicObject load(String entity, Object pk) {
        DynamicObject obj = LIVE.getOrDefault(entity, Map.of()).get(key(pk));
        return obj == null ? null : obj.copy();
    }

    /** 实体的全部数据包（存储中的对象本身，只读） */
    public static synchronized List<DynamicObject> objects(String entity) {
        return new ArrayList<>(LIVE.getOrDefault(entity, Map.of()).values());
    }

    /** 版本快照中实体的数据包；该版本没有快照时为 null */
    public static synchronized List<DynamicObject> objects(long versionId, String entity) {
        Map<String, Map<Object, DynamicObject>> snap = SNAPSHOTS.get(versionId);
        return snap == null ? null : new ArrayList<>(snap.getOrDefault(entity, Map.of()).values());
    }

    /** 删除满足条件的数据包 */
    public static synchronized void delete(String entity, QFilter[] filters) {
        Map<Object, DynamicObject> objs = LIVE.getOrDefault(entity, new HashMap<>());
        for (DynamicObject obj : ObjectQuery.heads(objs.values(), filters)) {
            objs.remove(key(obj.getPkValue()));
        }
    }

    /** 把当前存储拷贝一份作为该版本的快照 */
    public static synchronized void takeSnapshot(long versionId) {
        Map<String, Map<Object, DynamicObject>> snap = new HashMap<>();
        LIVE.forEach((entity, objs) -> {
            Map<Object, DynamicObject> copy = new LinkedHashMap<>();
            objs.forEach((pk, obj) -> copy.put(pk, obj.copy()));
            snap.put(entity, copy);
        });
        SNAPSHOTS.put(versionId, snap);
    }
}
