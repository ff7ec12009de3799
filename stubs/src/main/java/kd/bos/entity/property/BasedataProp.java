/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.entity.property;

/** 基础资料字段（值为数据包） */
public class BasedataProp extends FieldProp {
    public BasedataProp(String name) {
        super(name);
    }
}
