/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.entity.property;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

/** 普通字段 */
public class FieldProp extends DynamicProperty {
    public FieldProp(String name) {
        super(name);
    }
}
