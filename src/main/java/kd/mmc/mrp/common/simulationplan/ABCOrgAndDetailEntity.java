/*
 * A mutable pair of org id and detail id plus a boolean flag that starts false and can be changed
 * through `setABC`; `ABCTreeEntity` keeps a list of these.
 */
package kd.mmc.mrp.common.simulationplan;

public class ABCOrgAndDetailEntity {
    Long orgId;
    Long detailId;
    boolean isABC;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getDetailId() {
        return detailId;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    public boolean isABC() {
        return isABC;
    }

    public void setABC(boolean isABC) {
        this.isABC = isABC;
    }

    public ABCOrgAndDetailEntity(Long orgId, Long detailId) {
        this.orgId = orgId;
        this.detailId = detailId;
        this.isABC = false;
    }

}
