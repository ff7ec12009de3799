/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.servicehelper;

public class DispatchServiceHelper {
    public static Object invokeBizService(String p0, String p1, String p2, String p3, Object... args) {
        throw new UnsupportedOperationException("stand-in: kd.bos.servicehelper");
    }
}
