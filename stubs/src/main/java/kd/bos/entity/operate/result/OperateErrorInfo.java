/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.entity.operate.result;

import kd.bos.entity.validate.ErrorLevel;

public class OperateErrorInfo {
    public OperateErrorInfo(String p0, ErrorLevel p1, Object p2) {
    }
    public void setMessage(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.entity.operate.result");
    }
}
