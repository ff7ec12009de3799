/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.cache;

import java.util.concurrent.TimeUnit;

public interface DistributeSessionlessCache {
    Object get(String p0, String p1);
    void put(String p0, String p1, int p2);
    void put(String p0, String p1, String p2, int p3, TimeUnit p4);
}
