/*
 * Holds string values in the SELECT_BILL_PLAN distributed cache, split into partitions by tenant,
 * current user and entity name, with a three-day expiry. It also provides getAcctId, which the
 * other two caches in this package call when they build their own partition keys.
 */
package kd.mmc.mrp.common.cache;

import java.util.concurrent.TimeUnit;

import kd.bos.cache.CacheFactory;
import kd.bos.cache.DistributeSessionlessCache;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.cache.CacheKeyUtil;
import kd.bos.exception.KDBizException;

/**
 * 选单方案调用的分布式缓存
 * 缓存按租户、用户和实体区分
 */
public class SelectPlanSessionCache {

    private static final String SELECT_BILL_PLAN_REGION = "SELECT_BILL_PLAN";
    private static final String SELECT_BILL_PLAN_TYPE = "SELECT_BILL_PLAN_TYPE";
    /**
     * 3*24*60*60 = 259200. The put call pairs it with TimeUnit.SECONDS.
     */
    private static final int timeout = 3*24*60*60; //缓存过期时间单位：秒 默认3天
    private static final DistributeSessionlessCache cache = CacheFactory.getCommonCacheFactory().getDistributeSessionlessCache(SELECT_BILL_PLAN_REGION);

    public static String getAcctId() {
        String acctId = CacheKeyUtil.getAcctId();
        // An empty tenant id is rejected with a localized KDBizException, so no partition key is
        // built with an empty tenant segment.
        if (acctId.length() == 0) {
            throw new KDBizException(ResManager.loadKDString("当前租户为空。", "SelectPlanSessionCache_0", "mmc-mrp-common"));
        }
        return acctId;
    }
    public static String getCache(String entity, String key) {
        return (String) cache.get(getType(entity), key);
    }

    public static void putCache(String entity, String key, String value) {
        cache.put(getType(entity), key, value, getTimeout(), TimeUnit.SECONDS);
    }

    /**
     * Joins planId and realKey with an underscore: plan 1001 and key filter give 1001_filter. The
     * entity argument is not part of the result, so entities are kept apart only by the partition
     * chosen in getType.
     */
    public static String getDataKey(String entity, String planId, String realKey) {
        return String.format("%s_%s", planId, realKey);
    }

    private static int getTimeout() {
        return timeout;
    }

    /**
     * The entity mrp_adjustsuggest for tenant 8 and user 42 gives
     * SELECT_BILL_PLAN_TYPE.8.42.mrp_adjustsuggest.
     */
    private static String getType(String entity) {
        return SELECT_BILL_PLAN_TYPE + "." + getAcctId() + "." + RequestContext.get().getCurrUserId() + "." + entity;
    }


}
