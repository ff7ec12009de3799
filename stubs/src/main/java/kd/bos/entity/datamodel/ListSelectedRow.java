/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.entity.datamodel;

public class ListSelectedRow {
    public Object getPrimaryKeyValue() {
        throw new UnsupportedOperationException("stand-in: kd.bos.entity.datamodel");
    }
}
