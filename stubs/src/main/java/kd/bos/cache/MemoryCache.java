/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/** 内存缓存，值带过期时刻 */
class MemoryCache implements DistributeSessionlessCache {
    private record Entry(String value, long expireAt) {
    }

    private final Map<String, Entry> values = new ConcurrentHashMap<>();

    @Override
    public Object get(String type, String key) {
        String k = type == null ? key : type + "\u0000" + key;
        Entry e = values.get(k);
        if (e == null) {
            return null;
        }
        if (System.currentTimeMillis() >= e.expireAt) {
            values.remove(k, e);
            return null;
        }
        return e.value;
    }

    /** 无 type 的值，用 get(null, key) 读 */
    @Override
    public void put(String key, String value, int timeout) {
        values.put(key, new Entry(value, System.currentTimeMillis() + timeout * 1000L));
    }

    @Override
    public void put(String type, String key, String value, int timeout, TimeUnit unit) {
        values.put(type + "\u0000" + key, new Entry(value, System.currentTimeMillis() + unit.toMillis(timeout)));
    }
}
