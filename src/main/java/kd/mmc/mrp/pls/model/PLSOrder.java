/*
 * Holds the values of one scheduling order: ids for the organization, material, unit, BOM, ECN
 * version and planner, the quantities and yield, and the prepare, start, finish and available
 * dates. Each field has a plain getter and setter with no checks. Every field is an object type,
 * so each starts as null until it is set.
 */
package kd.mmc.mrp.pls.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 排程订单
 */
public class PLSOrder {

    /**
     * 排程计划单号
     */
    private String planOrderNo;
    /**
     *生产组织ID
     */
    private Long productionOrgId;
    /**
     *物料ID
     */
    private Long materielId;
    /**
     *来源单据类型
     */
    private String sourceBillType;
    /**
     *订单数量
     */
    private BigDecimal orderNum;
    /**
     *单位
     */
    private Long unit;
    /**
     *产品良率
     */
    private BigDecimal productYieldRate;
    /**
     *良品数量
     */
    private BigDecimal productYieldNum;
    /**
     *BOM
     */
    private Long bom;
    /**
     * bom时间
     */
    private Date bomDatetime;
    /**
     *ECN版本
     */
    private Long ecnVersion;
    /**
     *计划员
     */
    private Long planner;
    /**
     *计划备料日期
     */
    private Date planPrepareDate;
    /**
     *计划开始日期
     */
    private Date planStartDate;
    /**
     *计划完成日期
     */
    private Date planFinishDate;
    /**
     *可用日期
     */
    private Date availableDate;

    public String getPlanOrderNo() {
        return planOrderNo;
    }

    /**
     * Any string is accepted as the order number, null or empty included.
     */
    public void setPlanOrderNo(String planOrderNo) {
        this.planOrderNo = planOrderNo;
    }

    public Long getProductionOrgId() {
        return productionOrgId;
    }

    public void setProductionOrgId(Long productionOrgId) {
        this.productionOrgId = productionOrgId;
    }

    public Long getMaterielId() {
        return materielId;
    }

    public void setMaterielId(Long materielId) {
        this.materielId = materielId;
    }

    public String getSourceBillType() {
        return sourceBillType;
    }

    public void setSourceBillType(String sourceBillType) {
        this.sourceBillType = sourceBillType;
    }

    public BigDecimal getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(BigDecimal orderNum) {
        // No scale or sign check is made on the quantity; the BigDecimal is kept as given.
        this.orderNum = orderNum;
    }

    public Long getUnit() {
        return unit;
    }

    public void setUnit(Long unit) {
        // The unit is kept as an id, like the other Long fields, not as a loaded object.
        this.unit = unit;
    }

    public BigDecimal getProductYieldRate() {
        return productYieldRate;
    }

    /**
     * The rate and the good quantity are kept separately; setting the rate does not update
     * productYieldNum, so callers must set both.
     */
    public void setProductYieldRate(BigDecimal productYieldRate) {
        this.productYieldRate = productYieldRate;
    }

    public BigDecimal getProductYieldNum() {
        return productYieldNum;
    }

    public void setProductYieldNum(BigDecimal productYieldNum) {
        this.productYieldNum = productYieldNum;
    }

    public Long getBom() {
        return bom;
    }

    /**
     * bom and bomDatetime are independent, so setting one does not change the other.
     */
    public void setBom(Long bom) {
        this.bom = bom;
    }

    public Date getBomDatetime() {
        return bomDatetime;
    }

    public void setBomDatetime(Date bomDatetime) {
        // The Date is stored by reference, so changing the passed object later also changes what
        // the getter returns.
        this.bomDatetime = bomDatetime;
    }

    public Long getEcnVersion() {
        return ecnVersion;
    }

    public void setEcnVersion(Long ecnVersion) {
        this.ecnVersion = ecnVersion;
    }

    public Long getPlanner() {
        return planner;
    }

    public void setPlanner(Long planner) {
        this.planner = planner;
    }

    public Date getPlanPrepareDate() {
        return planPrepareDate;
    }

    public void setPlanPrepareDate(Date planPrepareDate) {
        this.planPrepareDate = planPrepareDate;
    }

    public Date getPlanStartDate() {
        return planStartDate;
    }

    public void setPlanStartDate(Date planStartDate) {
        this.planStartDate = planStartDate;
    }

    public Date getPlanFinishDate() {
        return planFinishDate;
    }

    public void setPlanFinishDate(Date planFinishDate) {
        this.planFinishDate = planFinishDate;
    }

    public Date getAvailableDate() {
        return availableDate;
    }

    public void setAvailableDate(Date availableDate) {
        // Nothing here enforces an order between the prepare, start, finish and available dates;
        // any combination is accepted.
        this.availableDate = availableDate;
    }
}
