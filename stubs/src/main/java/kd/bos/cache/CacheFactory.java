/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.cache;

public abstract class CacheFactory {
    public static CacheFactory getCommonCacheFactory() {
        throw new UnsupportedOperationException("stand-in: kd.bos.cache");
    }
    public DistributeSessionlessCache getDistributeSessionlessCache(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.cache");
    }
    public DistributeSessionlessCache getDistributeSessionlessCache(String p0, boolean p1) {
        throw new UnsupportedOperationException("stand-in: kd.bos.cache");
    }
}
