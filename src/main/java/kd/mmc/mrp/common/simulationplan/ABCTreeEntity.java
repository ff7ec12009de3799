/*
 * Bundles an `llc` value, a material id, bomid and parentbomid strings, a list of
 * `ABCOrgAndDetailEntity` items and an `isExistABC` flag. The class has no logic beyond storing
 * these values.
 */
package kd.mmc.mrp.common.simulationplan;

import java.util.ArrayList;
import java.util.List;

public class ABCTreeEntity {
    Integer llc;
    Long materialId;
    List<ABCOrgAndDetailEntity> list;
    String parentbomid;
    String bomid;
    boolean isExistABC;

    public Integer getLlc() {
        return llc;
    }

    public void setLlc(Integer llc) {
        this.llc = llc;
    }

    public Long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    /**
     * Returns the live list, so callers add items through it directly.
     */
    public List<ABCOrgAndDetailEntity> getList() {
        return list;
    }

    public void setList(List<ABCOrgAndDetailEntity> list) {
        this.list = list;
    }

    public String getParentbomid() {
        return parentbomid;
    }

    public void setParentbomid(String parentbomid) {
        this.parentbomid = parentbomid;
    }

    public String getBomid() {
        return bomid;
    }

    public void setBomid(String bomid) {
        this.bomid = bomid;
    }

    public boolean isExistABC() {
        return isExistABC;
    }

    public void setExistABC(boolean isExistABC) {
        this.isExistABC = isExistABC;
    }

    /**
     * The list starts empty and `isExistABC` starts false. Nothing here keeps that flag in step
     * with the `isABC` values of the list's items.
     */
    public ABCTreeEntity(Integer llc, Long materialId, String parentbomid, String bomid) {
        this.llc = llc;
        this.materialId = materialId;
        this.list = new ArrayList<>();
        this.parentbomid = parentbomid;
        this.bomid = bomid;
        this.isExistABC = false;
    }

}
