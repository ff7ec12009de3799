/*
 * Checks that addFilePermission stores the app, entity and permission item as a JSON map in the
 * shared distributed cache. The cache key is "TempFileCheckId:" followed by the id parameter of
 * the temp file URL.
 */
package kd.mmc.mrp.common.util;

import static org.junit.Assert.*;

import java.util.Map;

import org.junit.Test;

import kd.bos.cache.CacheFactory;
import kd.bos.cache.DistributeSessionlessCache;
import kd.bos.dataentity.serialization.SerializationUtils;

public class FilePermissionUtilTest {

    @Test
    public void cachesPermissionUnderTempFileId() {
        FilePermissionUtil.addFilePermission(
                "https://host/ierp/tempfile/download.do?configKey=redis.serversForCache&id=tempfile-7f3a",
                "mrp", "mrp_pur_fctdata", "4715a0df000000ac");

        DistributeSessionlessCache cache = CacheFactory.getCommonCacheFactory().getDistributeSessionlessCache("", true);
        // The key comes from the id query parameter. The last assertion confirms that nothing is
        // stored under the configKey value.
        String json = (String) cache.get(null, "TempFileCheckId:tempfile-7f3a");
        Map<?, ?> info = SerializationUtils.fromJsonString(json, Map.class);
        // Exactly three entries, so nothing beyond the three arguments is recorded.
        assertEquals(3, info.size());
        assertEquals("mrp_pur_fctdata", info.get("entityNum"));
        assertEquals("mrp", info.get("appId"));
        assertEquals("4715a0df000000ac", info.get("permissionItemId"));
        assertNull(cache.get(null, "TempFileCheckId:redis.serversForCache"));
    }
}
