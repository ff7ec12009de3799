/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** 进程内缓存工厂：每个区域一份缓存 */
public abstract class CacheFactory {
    private static final CacheFactory COMMON = new CacheFactory() {
    };
    private final Map<String, DistributeSessionlessCache> regions = new ConcurrentHashMap<>();

    public static CacheFactory getCommonCacheFactory() {
        return COMMON;
    }

    public DistributeSessionlessCache getDistributeSessionlessCache(String region) {
        // Each region is an in-process map here, not a distributed cache shared across nodes.
        return regions.computeIfAbsent(region, r -> new MemoryCache());
    }

    public DistributeSessionlessCache getDistributeSessionlessCache(String region, boolean flag) {
        return getDistributeSessionlessCache(region);
    }
}
