/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.entity;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.FieldProp;

/** 实体类型：名称、表名（默认 t_ + 名称）、库路由（默认 scm），属性随数据包首次设值而增加 */
public class MainEntityType implements IDataEntityType {
    private final String name;
    private final String alias;
    private final DataEntityPropertyCollection properties = new DataEntityPropertyCollection();

    public MainEntityType(String name) {
        this.name = name;
        // The table name is derived from the entity name here, while the platform reads it from
        // metadata.
        this.alias = "t_" + name;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public String getDBRouteKey() {
        // The route key is fixed here, while the platform reads each entity's route key from
        // metadata.
        return "scm";
    }

    public DataEntityPropertyCollection getProperties() {
        return properties;
    }

    public DynamicProperty getProperty(String name) {
        return (DynamicProperty) properties.get(name);
    }

    /** 按值的种类增加属性（已有则不变） */
    public DynamicProperty addProperty(String name, Object value) {
        DynamicProperty p = getProperty(name);
        if (p == null) {
            p = value instanceof DynamicObject ? new BasedataProp(name)
                    : value instanceof DynamicObjectCollection ? new DynamicProperty(name) : new FieldProp(name);
            properties.add(p);
        }
        return p;
    }

    /** 替身用：给属性设显示名（属性没有时先加上） */
    public void setDisplayName(String property, String text) {
        addProperty(property, null).setDisplayName(text);
    }
}
