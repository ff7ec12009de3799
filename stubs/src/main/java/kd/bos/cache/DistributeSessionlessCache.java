/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.cache;

import java.util.concurrent.TimeUnit;

public interface DistributeSessionlessCache {
    /** type 下 key 的值，无或已过期时为 null */
    Object get(String type, String key);

    /** 按 key 存值，timeout 秒后过期 */
    void put(String key, String value, int timeout);

    /** 在 type 下按 key 存值 */
    void put(String type, String key, String value, int timeout, TimeUnit unit);
}
