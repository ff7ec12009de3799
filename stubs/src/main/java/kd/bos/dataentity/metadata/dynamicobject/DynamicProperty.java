/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.dataentity.metadata.dynamicobject;

import kd.bos.dataentity.metadata.IDataEntityProperty;

import kd.bos.dataentity.entity.ILocaleString;

public class DynamicProperty implements IDataEntityProperty {
    public ILocaleString getDisplayName() {
        throw new UnsupportedOperationException("stand-in: kd.bos.dataentity.metadata.dynamicobject");
    }
}
