/*
 * Reads and writes string values in the GLOBAL_PLAN distributed cache, with one partition per
 * tenant and current user. Every put sets a fixed expiry, so stored entries lapse on their own.
 */
package kd.mmc.mrp.common.cache;

import java.util.concurrent.TimeUnit;

import kd.bos.cache.CacheFactory;
import kd.bos.cache.DistributeSessionlessCache;
import kd.bos.context.RequestContext;

/** 用户关联方案调用的分布式缓存
 *
 * */
public class GlobalPlanSessionCache {

    private static final String GLOBAL_PLAN_REGION = "GLOBAL_PLAN";
    private static final String GLOBAL_PLAN_TYPE = "GLOBAL_PLAN_TYPE";
    private static final int timeout = 3*24*60*60; //缓存过期时间单位：秒 默认3天

    private static final DistributeSessionlessCache cache = CacheFactory.getCommonCacheFactory().getDistributeSessionlessCache(GLOBAL_PLAN_REGION);

    public static String getCache(String key) {
        return (String) cache.get(getType(), key);
    }

    public static void putCache(String key, String value) {
        cache.put(getType(), key, value, getTimeout(), TimeUnit.SECONDS);
    }

    private static int getTimeout() {
        return timeout;
    }

    private static String getType() {
        // The partition key is GLOBAL_PLAN_TYPE.<acctId>.<userId>.
        // SelectPlanSessionCache.getAcctId throws on an empty tenant id, so both getCache and
        // putCache fail before any cache access.
        return GLOBAL_PLAN_TYPE + "." + SelectPlanSessionCache.getAcctId() + "." + RequestContext.get().getCurrUserId();
    }

}
