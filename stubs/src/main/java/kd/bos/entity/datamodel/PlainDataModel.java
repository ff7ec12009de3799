/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.entity.datamodel;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.MainEntityType;

/** 替身的数据模型：一个数据包及其实体类型；分录字段从含该字段的分录行取 */
public class PlainDataModel implements IDataModel {
    private final DynamicObject data;

    public PlainDataModel(DynamicObject data) {
        this.data = data;
    }

    public void beginInit() {
        data.beginInit();
    }

    public void endInit() {
        data.endInit();
    }

    public MainEntityType getDataEntityType() {
        return (MainEntityType) data.getDataEntityType();
    }

    public IDataEntityProperty getProperty(String key) {
        IDataEntityProperty p = getDataEntityType().getProperty(key);
        if (p == null) {
            DynamicObjectCollection rows = entryOf(key);
            p = rows == null ? null : rows.get(0).getDataEntityType().getProperties().get(key);
        }
        return p;
    }

    public Object getValue(String key) {
        return data.get(key);
    }

    public Object getValue(String key, int row) {
        DynamicObjectCollection rows = entryOf(key);
        return rows == null ? data.get(key) : rows.get(row).get(key);
    }

    /** 行类型含该字段的分录，没有时 null */
    private DynamicObjectCollection entryOf(String key) {
        for (IDataEntityProperty p : getDataEntityType().getProperties()) {
            if (data.get(p.getName()) instanceof DynamicObjectCollection rows && !rows.isEmpty()
                    && rows.get(0).getDataEntityType().getProperties().containsKey(key)) {
                return rows;
            }
        }
        return null;
    }
}
