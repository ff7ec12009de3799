/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.entity.report;

public class FilterItemInfo {
    public String getCompareType() {
        throw new UnsupportedOperationException("stand-in: kd.bos.entity.report");
    }
    public String getPropName() {
        throw new UnsupportedOperationException("stand-in: kd.bos.entity.report");
    }
    public Object getValue() {
        throw new UnsupportedOperationException("stand-in: kd.bos.entity.report");
    }
}
