/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.entity.datamodel;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.MainEntityType;

public interface IDataModel {
    void beginInit();
    void endInit();
    MainEntityType getDataEntityType();
    IDataEntityProperty getProperty(String p0);
    Object getValue(String p0);
    Object getValue(String p0, int p1);
}
