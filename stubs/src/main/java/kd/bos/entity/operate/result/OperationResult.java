/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.entity.operate.result;

import java.util.List;

public class OperationResult {
    public OperationResult() {
    }
    public void addErrorInfo(OperateErrorInfo p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.entity.operate.result");
    }
    public void setBillCount(int p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.entity.operate.result");
    }
    public void setSuccessPkIds(List<Object> p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.entity.operate.result");
    }
}
