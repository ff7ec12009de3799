/*
 * Holds one row of a scheduling result: source document, material, unit, work centre, schedule
 * date, shift and its start and end times, scheduled quantity, production order and organisation,
 * mostly as display text plus a numeric id, all set and read through plain accessors. On top of
 * the fields sit two separate comparisons. equals and hashCode identify a row by document number
 * and type, material id, work centre id, the schedule date cut to its day, and the shift start and
 * end times. Rows that differ only in quantity, shift id, status or names are therefore the same
 * row. equalsOrder instead matches rows sharing a work centre, day, shift id, production order and
 * time window, whatever their document or material.
 */
package kd.mmc.mrp.rpt.entity;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import kd.bos.dataentity.utils.StringUtils;

import org.apache.commons.lang3.time.DateUtils;

public class PlsResultEntity {

    /**
     * Takes no part in equals, hashCode or equalsOrder, so two rows with different ids can still
     * be equal.
     */
    private Long id;
    /**
     * 序号
     */
    private Integer rowNum;
    /**
     * 需求单据号
     */
    private String sourceOrderBillNo;

    /**
     * 需求单据类型
     */
    private String sourceOrderType;

    /**
     * 物料编码
     */
    private String materielCode;

    /**
     * Part of the equality key. A null id is compared as 0, so a null and a stored 0 match each
     * other in equals and give the same hash.
     */
    private Long materielId;
    /**
     * 物料名称
     */
    private String materielName;
    /**
     * 单位
     */
    private String unit;
    /**
     * Kept beside the unit text. Neither value is used by any comparison here.
     */
    private Long unitId;
    /**
     * 工作中心
     */
    private String workcentre;
    /**
     * Used by both equals and equalsOrder, with null treated as 0 in each.
     */
    private Long workcentreId;
    /**
     * 工作中心名称
     */
    private String workcentreName;
    /**
     * Outside every comparison in this class.
     */
    private Long workShopId;
    /**
     * 排程日期
     */
    private Date plsdate;
    /**
     * 班次
     */
    private String workShift;

    /**
     * Compared only by equalsOrder, with null as 0. equals and hashCode ignore it, so rows on
     * different shifts that have the same start and end times are equal.
     */
    private Long workShiftId;
    /**
     * 班次开始时间
     */
    private Integer workStartTime;
    /**
     * 班次结束时间
     */
    private Integer workEndTime;
    /**
     * 工序排程数量
     */
    private BigDecimal workPlsQty;
    /**
     * 生产顺序
     */
    private Integer productionOrder;
    /**
     * 单据状态
     */
    private String status;
    /**
     * 生产组织
     */
    private String productionOrg;

    /**
     * The organisation id and name are carried for display and lookup only, and no comparison
     * reads them.
     */
    private Long productionOrgId;

    private String productionOrgName;

    /**
     * planner, ecnVersion, planPrepareDate and bom are carried along with the row. None of them is
     * read by equals, hashCode or equalsOrder.
     */
    private Long planner;

    private Long ecnVersion;

    private Date planPrepareDate;

    private Long bom;

    /**
     * yieldRate and yieldQty are held as given. Nothing here derives one from the other or from
     * workPlsQty.
     */
    private BigDecimal yieldRate;

    private BigDecimal yieldQty;

    public void setMaterielName(String materielName) {
        this.materielName = materielName;
    }

    public Integer getRowNum() {
        return rowNum;
    }

    public void setRowNum(Integer rowNum) {
        this.rowNum = rowNum;
    }

    public String getSourceOrderBillNo() {
        return sourceOrderBillNo;
    }

    public void setSourceOrderBillNo(String sourceOrderBillNo) {
        this.sourceOrderBillNo = sourceOrderBillNo;
    }

    public String getSourceOrderType() {
        return sourceOrderType;
    }

    public void setSourceOrderType(String sourceOrderType) {
        this.sourceOrderType = sourceOrderType;
    }

    public String getMaterielCode() {
        return materielCode;
    }

    public void setMaterielCode(String materielCode) {
        this.materielCode = materielCode;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getWorkcentre() {
        return workcentre;
    }

    public void setWorkcentre(String workcentre) {
        this.workcentre = workcentre;
    }

    public Date getPlsdate() {
        return plsdate;
    }

    public void setPlsdate(Date plsdate) {
        this.plsdate = plsdate;
    }

    public String getWorkShift() {
        return workShift;
    }

    public void setWorkShift(String workShift) {
        this.workShift = workShift;
    }

    public Integer getWorkStartTime() {
        return workStartTime;
    }

    public void setWorkStartTime(Integer workStartTime) {
        this.workStartTime = workStartTime;
    }

    public Integer getWorkEndTime() {
        return workEndTime;
    }

    public void setWorkEndTime(Integer workEndTime) {
        this.workEndTime = workEndTime;
    }

    public BigDecimal getWorkPlsQty() {
        return workPlsQty;
    }

    public void setWorkPlsQty(BigDecimal workPlsQty) {
        this.workPlsQty = workPlsQty;
    }

    public Integer getProductionOrder() {
        return productionOrder;
    }

    public void setProductionOrder(Integer productionOrder) {
        this.productionOrder = productionOrder;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProductionOrg() {
        return productionOrg;
    }

    public void setProductionOrg(String productionOrg) {
        this.productionOrg = productionOrg;
    }

    public Long getMaterielId() {
        return materielId;
    }

    public void setMaterielId(Long materielId) {
        this.materielId = materielId;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public Long getWorkcentreId() {
        return workcentreId;
    }

    public void setWorkcentreId(Long workcentreId) {
        this.workcentreId = workcentreId;
    }

    public Long getWorkShopId() {
        return workShopId;
    }

    public void setWorkShopId(Long workShopId) {
        this.workShopId = workShopId;
    }

    public Long getWorkShiftId() {
        return workShiftId;
    }

    public void setWorkShiftId(Long workShiftId) {
        this.workShiftId = workShiftId;
    }

    public Long getProductionOrgId() {
        return productionOrgId;
    }

    public void setProductionOrgId(Long productionOrgId) {
        this.productionOrgId = productionOrgId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPlanner() {
        return planner;
    }

    public void setPlanner(Long planner) {
        this.planner = planner;
    }

    public Long getEcnVersion() {
        return ecnVersion;
    }

    public void setEcnVersion(Long ecnVersion) {
        this.ecnVersion = ecnVersion;
    }

    public Date getPlanPrepareDate() {
        return planPrepareDate;
    }

    public void setPlanPrepareDate(Date planPrepareDate) {
        this.planPrepareDate = planPrepareDate;
    }

    public Long getBom() {
        return bom;
    }

    public void setBom(Long bom) {
        this.bom = bom;
    }

    public BigDecimal getYieldRate() {
        return yieldRate;
    }

    public String getMaterielName() {
        return materielName;
    }

    public String getWorkcentreName() {
        return workcentreName;
    }

    public String getProductionOrgName() {
        return productionOrgName;
    }

    public void setYieldRate(BigDecimal yieldRate) {
        this.yieldRate = yieldRate;
    }

    public BigDecimal getYieldQty() {
        return yieldQty;
    }

    public void setYieldQty(BigDecimal yieldQty) {
        this.yieldQty = yieldQty;
    }

    public void setWorkcentreName(String workcentreName) {
        this.workcentreName = workcentreName;
    }

    public void setProductionOrgName(String productionOrgName) {
        this.productionOrgName = productionOrgName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (obj instanceof PlsResultEntity) {
            PlsResultEntity other = (PlsResultEntity) obj;
            // Each id and time is first mapped from null to 0 and then compared with ==. For a
            // Long field the ternary mixes int 0 with Long, so the Long is unboxed and compared as
            // a long value rather than by reference; for example, two distinct Long objects
            // holding 1001 compare equal. Schedule dates compare by day only, so 08:00 and 17:30
            // on the same day match.
            return StringUtils.equals(getSourceOrderBillNo(), other.getSourceOrderBillNo()) &&
                    StringUtils.equals(getSourceOrderType(), other.getSourceOrderType()) &&
                    (Objects.isNull(getMaterielId()) ? 0 : getMaterielId())
                            == (Objects.isNull(other.getMaterielId()) ? 0 : other.getMaterielId()) &&
                    (Objects.isNull(getWorkcentreId()) ? 0 : getWorkcentreId())
                            == (Objects.isNull(other.getWorkcentreId()) ? 0 : other.getWorkcentreId()) &&
                    Objects.equals(day(getPlsdate()), day(other.getPlsdate())) &&
                    (Objects.isNull(getWorkStartTime()) ? 0 : getWorkStartTime())
                            == (Objects.isNull(other.getWorkStartTime()) ? 0 : other.getWorkStartTime()) &&
                    (Objects.isNull(getWorkEndTime()) ? 0 : getWorkEndTime())
                            == (Objects.isNull(other.getWorkEndTime()) ? 0 : other.getWorkEndTime());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses the same seven values and the same null-to-0 mapping as equals. For a Long field
        // the 0 becomes a boxed 0L, which hashes like a stored 0L, so equal rows land in the same
        // bucket. Any change to the key in equals must be mirrored here, or a HashSet may keep two
        // rows that equals calls equal.
        return Objects.hash(getSourceOrderBillNo(), getSourceOrderType(),
                Objects.isNull(getMaterielId()) ? 0 : getMaterielId(),
                Objects.isNull(getWorkcentreId()) ? 0 : getWorkcentreId(), day(getPlsdate()),
                Objects.isNull(getWorkStartTime()) ? 0 : getWorkStartTime(),
                Objects.isNull(getWorkEndTime()) ? 0 : getWorkEndTime());
    }

    /**
     * 排产日期取到天，未设置时为空
     */
    private static Date day(Date date) {
        // Cuts the time to midnight of its day in the default time zone through
        // DateUtils.truncate; for example, 14:25 on a given day becomes 00:00 of that day. The
        // null check comes first because truncate rejects a null date. Two rows with no date
        // therefore match each other, but not a row that has one.
        return date == null ? null : DateUtils.truncate(date, Calendar.DATE);
    }

    /**
     * Does not override anything and has no matching hash method, so it works only through direct
     * calls, never as the key rule of a hash-based collection.
     */
    public boolean equalsOrder(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (obj instanceof PlsResultEntity) {
            PlsResultEntity other = (PlsResultEntity) obj;
            // Matches rows that take the same production slot: same work centre, same day, same
            // shift id, same production order, and same start and end times, each with null as 0.
            // Document number, type, material and quantity are ignored here.
            return (Objects.isNull(getWorkcentreId()) ? 0 : getWorkcentreId())
                            == (Objects.isNull(other.getWorkcentreId()) ? 0 : other.getWorkcentreId()) &&
                    Objects.equals(day(getPlsdate()), day(other.getPlsdate())) &&
                    (Objects.isNull(getWorkShiftId()) ? 0 : getWorkShiftId())
                            == (Objects.isNull(other.getWorkShiftId()) ? 0 : other.getWorkShiftId()) &&
                    (Objects.isNull(getProductionOrder()) ? 0 : getProductionOrder())
                            == (Objects.isNull(other.getProductionOrder()) ? 0 : other.getProductionOrder()) &&
                    (Objects.isNull(getWorkStartTime()) ? 0 : getWorkStartTime())
                            == (Objects.isNull(other.getWorkStartTime()) ? 0 : other.getWorkStartTime()) &&
                    (Objects.isNull(getWorkEndTime()) ? 0 : getWorkEndTime())
                            == (Objects.isNull(other.getWorkEndTime()) ? 0 : other.getWorkEndTime());
        } else {
            return false;
        }
    }

}
