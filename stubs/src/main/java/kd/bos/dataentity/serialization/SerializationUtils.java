/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.dataentity.serialization;

import com.fasterxml.jackson.databind.ObjectMapper;

public class SerializationUtils {
    public static <T> T fromJsonString(String p0, Class<T> p1) {
        throw new UnsupportedOperationException("stand-in: kd.bos.dataentity.serialization");
    }
    public static ObjectMapper getObjectMapper2() {
        throw new UnsupportedOperationException("stand-in: kd.bos.dataentity.serialization");
    }
    public static String toJsonString(Object p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.dataentity.serialization");
    }
}
