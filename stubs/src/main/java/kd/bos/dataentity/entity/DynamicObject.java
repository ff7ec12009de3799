/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.dataentity.entity;

import java.util.Date;
import kd.bos.dataentity.metadata.IDataEntityType;

public class DynamicObject {
    public void beginInit() {
        throw new UnsupportedOperationException("stand-in: kd.bos.dataentity.entity");
    }
    public void endInit() {
        throw new UnsupportedOperationException("stand-in: kd.bos.dataentity.entity");
    }
    public Object get(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.dataentity.entity");
    }
    public boolean getBoolean(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.dataentity.entity");
    }
    public IDataEntityType getDataEntityType() {
        throw new UnsupportedOperationException("stand-in: kd.bos.dataentity.entity");
    }
    public Date getDate(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.dataentity.entity");
    }
    public DynamicObject getDynamicObject(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.dataentity.entity");
    }
    public DynamicObjectCollection getDynamicObjectCollection(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.dataentity.entity");
    }
    public int getInt(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.dataentity.entity");
    }
    public long getLong(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.dataentity.entity");
    }
    public Object getPkValue() {
        throw new UnsupportedOperationException("stand-in: kd.bos.dataentity.entity");
    }
    public String getString(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.dataentity.entity");
    }
    public void set(String p0, Object p1) {
        throw new UnsupportedOperationException("stand-in: kd.bos.dataentity.entity");
    }
}
