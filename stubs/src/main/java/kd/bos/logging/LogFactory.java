/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.logging;

public class LogFactory {
    public static Log getLog(Class<?> p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.logging");
    }
    public static Log getLog(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.logging");
    }
}
