/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.form.control;

public class UrlUtil {
    public static String getParam(String p0, String p1) {
        throw new UnsupportedOperationException("stand-in: kd.bos.form.control");
    }
}
