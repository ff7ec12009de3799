/*
 * Bundles material, organization, bill, date, quantity and BOM usage fields for the simulation
 * code, with no logic of its own. The constructor takes the material and source bill number and
 * sets defaults for the quantities and flags. Callers fill the rest through setters. Fields the
 * constructor leaves alone start as null, so dates, ids and the BOM values need null checks before
 * use.
 */
package kd.mmc.mrp.common.simulationplan;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SimulationEntity implements Serializable {
    /**
     * A fixed version id lets serialized copies read back after compatible field changes.
     */
    private static final long serialVersionUID = 653896550336155046L;
    private Long material;
    private Long requireorg;
    private Long supplyorg;
    private String reqsourcebillno;
    private String materialattr;
    private String billno;
    private String billentryseq;
    private Long demandauxpty;
    private Long configuredcode;
    private Long tracknumber;
    private Date demanddate;
    private Date supplydate;
    private String billid;
    private String billentryid;
    private String parentbomid;
    private String bomid;
    /**
     * `llc` is kept as a String here, while `ABCTreeEntity` keeps an Integer, so moving a value
     * between them needs a conversion.
     */
    private String llc;
    /**
     * Both quantities start at ZERO, so sums can call `add` without a null check.
     */
    private BigDecimal demandqty;
    private BigDecimal supplyqty;
    /**
     * Holds quantities per key; it starts as an empty HashMap, so callers may put into it right
     * away.
     */
    private Map<String, BigDecimal> supplyMap;

    /**
     * These are Boolean objects, not primitives. `longestpath` starts FALSE but `isrequire` starts
     * null, so unboxing `isrequire` before it is set throws.
     */
    private Boolean longestpath;
    private String demandbillf7;
    private String supplybillf7;
    private Boolean isrequire;
    /**
     * Starts at ZERO, like the two quantities above.
     */
    private BigDecimal calQty;

    /**
     * These dates and the plan dates below all start null, since no default date is set.
     */
    private Date promiseDate;
    private Date beginDate;
    private Date finishDate;
    private Date orderDate;

    private Date planBeginDate;
    private Date planFinishDate;
    private Date canUseDate;// 可用时间
    /**
     * A primitive int starting at 0; this class does not fix its unit.
     */
    private int leadTime;
    private boolean isException;// 是否异常

    // 倒查bom
    private String qtyType;
    /**
     * Numerator, denominator, scrap ratio and fixed scrap all start null and are only stored here.
     */
    private BigDecimal qtyNumerator;
    private  BigDecimal qtyDenominator;
    private  BigDecimal dynamicScrapRatio;
    private  BigDecimal fixScrap;
    /**
     * The formula text is stored as given; nothing here parses it.
     */
    private String wastaGerateFormula;


    /**
     * Only `material` and `reqsourcebillno` come from the caller. Every other field either gets a
     * default below or stays null.
     */
    public SimulationEntity(Long material, String reqsourcebillno) {
        this.material=material;
        this.reqsourcebillno=reqsourcebillno;
        this.demandqty=BigDecimal.ZERO;
        this.supplyqty=BigDecimal.ZERO;
        this.longestpath=Boolean.FALSE;
        // `HashMap` is itself Serializable, which suits this Serializable entity.
        this.supplyMap=new HashMap<String, BigDecimal>();
        this.calQty=BigDecimal.ZERO;
        this.leadTime=0;
        this.isException=false;

    }

    public Long getMaterial() {
        return material;
    }

    public void setMaterial(Long material) {
        this.material = material;
    }

    public String getReqsourcebillno() {
        return reqsourcebillno;
    }

    public void setReqsourcebillno(String reqsourcebillno) {
        this.reqsourcebillno = reqsourcebillno;
    }

    public String getMaterialattr() {
        return materialattr;
    }

    public void setMaterialattr(String materialattr) {
        this.materialattr = materialattr;
    }

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public String getBillentryseq() {
        return billentryseq;
    }

    public void setBillentryseq(String billentryseq) {
        this.billentryseq = billentryseq;
    }

    public Long getDemandauxpty() {
        return demandauxpty;
    }

    public void setDemandauxpty(Long demandauxpty) {
        this.demandauxpty = demandauxpty;
    }

    public Long getConfiguredcode() {
        return configuredcode;
    }

    public void setConfiguredcode(Long configuredcode) {
        this.configuredcode = configuredcode;
    }

    public Long getTracknumber() {
        return tracknumber;
    }

    public void setTracknumber(Long tracknumber) {
        this.tracknumber = tracknumber;
    }

    public Date getDemanddate() {
        return demanddate;
    }

    public void setDemanddate(Date demanddate) {
        this.demanddate = demanddate;
    }

    public Date getSupplydate() {
        return supplydate;
    }

    public void setSupplydate(Date supplydate) {
        this.supplydate = supplydate;
    }

    public String getBillid() {
        return billid;
    }

    public void setBillid(String billid) {
        this.billid = billid;
    }

    public String getBillentryid() {
        return billentryid;
    }

    public void setBillentryid(String billentryid) {
        this.billentryid = billentryid;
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

    public String getLlc() {
        return llc;
    }

    public void setLlc(String llc) {
        this.llc = llc;
    }

    /**
     * BigDecimal is immutable, so changing the quantity means calling `setDemandqty` with a new
     * value.
     */
    public BigDecimal getDemandqty() {
        return demandqty;
    }

    public void setDemandqty(BigDecimal demandqty) {
        this.demandqty = demandqty;
    }

    public BigDecimal getSupplyqty() {
        return supplyqty;
    }

    public void setSupplyqty(BigDecimal supplyqty) {
        this.supplyqty = supplyqty;
    }

    /**
     * Returns the live map, so the caller's puts change this entity's contents directly.
     */
    public Map<String, BigDecimal> getSupplyMap() {
        return supplyMap;
    }

    /**
     * Replaces the map, and the empty default from the constructor is dropped.
     */
    public void setSupplyMap(Map<String, BigDecimal> supplyMap) {
        this.supplyMap = supplyMap;
    }

    public Date getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
    }

    /**
     * Returns FALSE by default, since the constructor sets it.
     */
    public Boolean getLongestpath() {
        return longestpath;
    }

    public void setLongestpath(Boolean longestpath) {
        this.longestpath = longestpath;
    }

    public String getDemandbillf7() {
        return demandbillf7;
    }

    public void setDemandbillf7(String demandbillf7) {
        this.demandbillf7 = demandbillf7;
    }

    public String getSupplybillf7() {
        return supplybillf7;
    }

    public void setSupplybillf7(String supplybillf7) {
        this.supplybillf7 = supplybillf7;
    }

    /**
     * Returns null until `setIsrequire` is called.
     */
    public Boolean getIsrequire() {
        return isrequire;
    }

    public void setIsrequire(Boolean isrequire) {
        this.isrequire = isrequire;
    }

    public BigDecimal getCalQty() {
        return calQty;
    }

    public void setCalQty(BigDecimal calQty) {
        this.calQty = calQty;
    }

    public Date getPromiseDate() {
        return promiseDate;
    }

    public void setPromiseDate(Date promiseDate) {
        this.promiseDate = promiseDate;
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public Date getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(Date finishDate) {
        this.finishDate = finishDate;
    }

    public Long getRequireorg() {
        return requireorg;
    }

    public void setRequireorg(Long requireorg) {
        this.requireorg = requireorg;
    }

    public Long getSupplyorg() {
        return supplyorg;
    }

    public void setSupplyorg(Long supplyorg) {
        this.supplyorg = supplyorg;
    }

    public Date getPlanBeginDate() {
        return planBeginDate;
    }

    public void setPlanBeginDate(Date planBeginDate) {
        this.planBeginDate = planBeginDate;
    }

    public Date getPlanFinishDate() {
        return planFinishDate;
    }

    public void setPlanFinishDate(Date planFinishDate) {
        this.planFinishDate = planFinishDate;
    }

    public Date getCanUseDate() {
        return canUseDate;
    }

    public void setCanUseDate(Date canUseDate) {
        this.canUseDate = canUseDate;
    }

    /**
     * Defaults to 0 from the constructor.
     */
    public int getLeadTime() {
        return leadTime;
    }

    public void setLeadTime(int leadTime) {
        this.leadTime = leadTime;
    }

    /**
     * A primitive flag, false until `setException(true)` is called.
     */
    public boolean isException() {
        return isException;
    }

    public void setException(boolean isException) {
        this.isException = isException;
    }

    /**
     * `qtyType` is null until set, since the constructor gives it no default.
     */
    public String getQtyType() {
        return qtyType;
    }

    public void setQtyType(String qtyType) {
        this.qtyType = qtyType;
    }

    public BigDecimal getQtyNumerator() {
        return qtyNumerator;
    }

    public void setQtyNumerator(BigDecimal qtyNumerator) {
        this.qtyNumerator = qtyNumerator;
    }

    /**
     * Null until set, so any arithmetic with it needs a null check first.
     */
    public BigDecimal getQtyDenominator() {
        return qtyDenominator;
    }

    public void setQtyDenominator(BigDecimal qtyDenominator) {
        this.qtyDenominator = qtyDenominator;
    }

    public BigDecimal getDynamicScrapRatio() {
        return dynamicScrapRatio;
    }

    public void setDynamicScrapRatio(BigDecimal dynamicScrapRatio) {
        this.dynamicScrapRatio = dynamicScrapRatio;
    }

    public BigDecimal getFixScrap() {
        return fixScrap;
    }

    public void setFixScrap(BigDecimal fixScrap) {
        this.fixScrap = fixScrap;
    }

    /**
     * Returns the stored formula text unchanged.
     */
    public String getWastaGerateFormula() {
        return wastaGerateFormula;
    }

    public void setWastaGerateFormula(String wastaGerateFormula) {
        this.wastaGerateFormula = wastaGerateFormula;
    }
}
