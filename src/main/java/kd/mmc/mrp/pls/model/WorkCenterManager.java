/*
 * Holds three in-memory lookup tables that the put methods fill and the matching getters read
 * back: work centers by ID, material IDs by a combined material and production-org key string, and
 * material control group ID lists by a material ID string. A getter returns null for a key that
 * was never put, and a put on an existing key replaces the earlier value.
 */
package kd.mmc.mrp.pls.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工作中心管理器
 */
public class WorkCenterManager {

    // 工作中心ID: 工作中心
    private final Map<Long, WorkCenter> workCenterId2WorkCenter = new HashMap<>(16);

    // 物料与生产组织组合键: 物料ID
    private final Map<String, Long> midAndProdOrgId2MaterialId = new HashMap<>(16);

    // 物料ID: 物料控制组ID 列表
    private final Map<String, List<Long>> materialId2MaterialGroupIds = new HashMap<>(16);

    public void putWorkCenter(Long workCenterId, WorkCenter workCenter) {
        workCenterId2WorkCenter.put(workCenterId, workCenter);
    }

    public void putMaterialId(String midAndProdOrgId, Long materialId) {
        midAndProdOrgId2MaterialId.put(midAndProdOrgId, materialId);
    }

    public void putMaterialGroupIds(String materialId, List<Long> materialGroupIds) {
        // The list reference itself is stored, so later changes to the caller's list show through
        // getMaterialGroupIds.
        materialId2MaterialGroupIds.put(materialId, materialGroupIds);
    }

    public WorkCenter getWorkCenter(Long workCenterId) {
        return workCenterId2WorkCenter.get(workCenterId);
    }

    public Long getMaterialId(String midAndProdOrgId) {
        return midAndProdOrgId2MaterialId.get(midAndProdOrgId);
    }

    public List<Long> getMaterialGroupIds(String materialId) {
        return materialId2MaterialGroupIds.get(materialId);
    }
}
