/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.id;

import java.util.concurrent.atomic.AtomicLong;

/** 递增的唯一 id */
public class ID {
    private static final AtomicLong LAST = new AtomicLong(System.currentTimeMillis() << 10);

    public static long genLongId() {
        return LAST.incrementAndGet();
    }

    public static long[] genLongIds(int count) {
        long[] ids = new long[count];
        for (int i = 0; i < count; i++) {
            ids[i] = genLongId();
        }
        return ids;
    }
}
