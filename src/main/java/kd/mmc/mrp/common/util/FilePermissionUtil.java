/*
 * Records, for a temporary file, which application, entity and permission item govern access to
 * it, storing them as JSON in the distributed cache under a key built from the file's id.
 */
package kd.mmc.mrp.common.util;

import java.util.HashMap;
import java.util.Map;

import kd.bos.cache.CacheFactory;
import kd.bos.cache.DistributeSessionlessCache;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.form.control.UrlUtil;

/**
 * Only static members; addFilePermission's cache entry is the sole effect, with a fixed timeout of
 * 7200 passed to put.
 */
public class FilePermissionUtil {

    /**
     * 为临时文件缓存权限校验信息，缓存键使用临时文件的id
     *
     * @param url 临时文件路径
     * @param appid 存档的文档属于哪个应用
     * @param entity 存档的文档属于哪个实体
     * @param permissionid 权限项ID
     */
    public static void addFilePermission(String url, String appid, String entity, String permissionid) {
        String tempFileId = UrlUtil.getParam(url, "id");
        Map<String, Object> refEntityMap = new HashMap<>(2);
        refEntityMap.put("entityNum", entity);
        refEntityMap.put("appId", appid);
        refEntityMap.put("permissionItemId", permissionid);
        int timeout = 7200;
        DistributeSessionlessCache redisCache =
                CacheFactory.getCommonCacheFactory().getDistributeSessionlessCache("", true);
        // The key is "TempFileCheckId:" followed by the id taken from the URL, and the value is a
        // JSON map with entityNum, appId and permissionItemId; calling again for the same id
        // replaces the earlier entry.
        redisCache.put("TempFileCheckId:" + tempFileId, SerializationUtils.toJsonString(refEntityMap), timeout);
    }

}
