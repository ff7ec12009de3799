/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.exception;

public class KDBizException extends RuntimeException {
    public KDBizException(String message) {
        super(message);
    }

    /** 消息为错误码的文本，其中的 {0}、{1} 依次填入参数 */
    public KDBizException(ErrorCode errorCode, Object... args) {
        super(format(errorCode.getMessage(), args));
    }

    private static String format(String message, Object... args) {
        String text = message == null ? "" : message;
        for (int i = 0; args != null && i < args.length; i++) {
            text = text.replace("{" + i + "}", String.valueOf(args[i]));
        }
        return text;
    }
}
