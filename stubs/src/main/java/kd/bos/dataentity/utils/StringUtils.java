/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.dataentity.utils;

public class StringUtils {
    public static boolean equals(String p0, String p1) {
        throw new UnsupportedOperationException("stand-in: kd.bos.dataentity.utils");
    }
    public static boolean equalsIgnoreCase(String p0, String p1) {
        throw new UnsupportedOperationException("stand-in: kd.bos.dataentity.utils");
    }
    public static boolean isBlank(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.dataentity.utils");
    }
    public static boolean isEmpty(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.dataentity.utils");
    }
    public static boolean isNotBlank(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.dataentity.utils");
    }
}
