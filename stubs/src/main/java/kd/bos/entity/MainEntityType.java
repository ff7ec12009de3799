/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.entity;

import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

public class MainEntityType implements IDataEntityType {
    public String getName() {
        throw new UnsupportedOperationException("stand-in: kd.bos.entity");
    }
    public DynamicProperty getProperty(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.entity");
    }
    public String getAlias() {
        throw new UnsupportedOperationException("stand-in: kd.bos.entity");
    }
    public String getDBRouteKey() {
        throw new UnsupportedOperationException("stand-in: kd.bos.entity");
    }
    public DataEntityPropertyCollection getProperties() {
        throw new UnsupportedOperationException("stand-in: kd.bos.entity");
    }
}
