/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.entity.operate.result;

import kd.bos.entity.validate.ErrorLevel;

public class OperateErrorInfo {
    private String message;

    /**
     * Ignores all three arguments; the platform class keeps them.
     */
    public OperateErrorInfo(String errorCode, ErrorLevel level, Object pkValue) {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
