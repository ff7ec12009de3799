/*
 * Holds one row of a tree of entries built during simulation. Each row has its own string id, its
 * parent's id in `pid` and a depth in `level`, plus the bill and material it came from and a set
 * of quantities. The constructor fills `id`, `pid` and `level` and zeroes four of the quantities;
 * the rest stay null until set.
 */
package kd.mmc.mrp.common.simulationplan;

import java.math.BigDecimal;

/**
 * 模拟运算过程分录实体
 *
 */
public class SimulationEntryEntity {
    private String id;// 自定义Id

    private String pid;// 自定义父Id

    private int level;// 展开层级

    private String billId;// 单据id

    private String billEntryId;// 单据分录id

    private Long materialId;// 物料id

    private Long unit;// 单位

    private BigDecimal requireQty;// 需求数量

    private BigDecimal supplyQty;// 当前阶投料数量
  
    /**
     * `entryType` has no default and no fixed set of values in this class.
     */
    private String entryType;
  
    private BigDecimal qtyNumerator;//分子
  
    private BigDecimal qtyDenominator;//分母
  
    private String wastaGerateFormula;//损耗生成公式
  
     private BigDecimal dynamicScrapRatio;//动态损耗率
  
    private BigDecimal fixScrap;//固定损耗
  
    private BigDecimal invFullSetQty;// 库存冲抵子件数量
	
	private BigDecimal wayFullSetQty;// 在途品冲抵子件数量

    private BigDecimal newPlanOrderQty;// 产生新需求
    
    private BigDecimal invQty;// 冲抵库存
    
    private BigDecimal childInvQty;// 冲抵库存(子件维度)
    
    private BigDecimal childWayQty;// 冲抵在途(子件维度)

    /**
     * Only `invFullSetQty`, `wayFullSetQty`, `newPlanOrderQty` and `invQty` start at ZERO.
     * `requireQty`, `supplyQty`, `childInvQty`, `childWayQty` and the BOM values start null.
     */
    public SimulationEntryEntity(String id, String pid, int level) {
        this.id = id;
        this.pid = pid;
        this.level = level;
        this.invFullSetQty = BigDecimal.ZERO;
        this.wayFullSetQty =  BigDecimal.ZERO;
        this.newPlanOrderQty = BigDecimal.ZERO;
        this.invQty = BigDecimal.ZERO;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * The caller fixes the level at construction; nothing here checks it against the parent row's
     * level.
     */
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getBillEntryId() {
        return billEntryId;
    }

    public void setBillEntryId(String billEntryId) {
        this.billEntryId = billEntryId;
    }

    public Long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public Long getUnit() {
        return unit;
    }

    public void setUnit(Long unit) {
        this.unit = unit;
    }

    /**
     * May return null, since the constructor sets no required quantity.
     */
    public BigDecimal getRequireQty() {
        return requireQty;
    }

    public void setRequireQty(BigDecimal requireQty) {
        this.requireQty = requireQty;
    }

    /**
     * Null until set, unlike the four quantities the constructor zeroes.
     */
    public BigDecimal getSupplyQty() {
        return supplyQty;
    }

    public void setSupplyQty(BigDecimal supplyQty) {
        this.supplyQty = supplyQty;
    }

  	public String getEntryType() {
        return entryType;
    }

    public void setEntryType(String entryType) {
        this.entryType = entryType;
    }
    
    /**
     * The numerator, denominator, scrap ratio and fixed scrap are only stored here and all start
     * null.
     */
    public BigDecimal getQtyNumerator() {
        return qtyNumerator;
    }

    public void setQtyNumerator(BigDecimal qtyNumerator) {
        this.qtyNumerator = qtyNumerator;
    }
  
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
     * Starts at ZERO, so adding to it needs no null check.
     */
    public BigDecimal getInvFullSetQty() {
        return invFullSetQty;
    }

    public void setInvFullSetQty(BigDecimal invFullSetQty) {
        this.invFullSetQty = invFullSetQty;
    }
    
    public BigDecimal getWayFullSetQty() {
        return wayFullSetQty;
    }

    public void setWayFullSetQty(BigDecimal wayFullSetQty) {
        this.wayFullSetQty = wayFullSetQty;
    }
    
	/**
	 * Starts at ZERO from the constructor.
	 */
	public BigDecimal getNewPlanOrderQty() {
        return newPlanOrderQty;
    }

    public void setNewPlanOrderQty(BigDecimal newPlanOrderQty) {
        this.newPlanOrderQty = newPlanOrderQty;
    }
    
    /**
     * `invQty` starts at ZERO but `childInvQty` below does not, so the two need different null
     * handling.
     */
    public BigDecimal getInvQty() {
        return invQty;
    }

    public void setInvQty(BigDecimal invQty) {
        this.invQty = invQty;
    }
    /**
     * Null until `setChildInvQty` is called.
     */
    public BigDecimal getChildInvQty() {
        return childInvQty;
    }

    public void setChildInvQty(BigDecimal childInvQty) {
        this.childInvQty = childInvQty;
    }
    
    /**
     * Null until set, like `childInvQty`.
     */
    public BigDecimal getChildWayQty() {
        return childWayQty;
    }

    public void setChildWayQty(BigDecimal childWayQty) {
        this.childWayQty = childWayQty;
    }
  
    /**
     * The formula text is kept as given; it is not parsed here.
     */
    public String getWastaGerateFormula() {
        return wastaGerateFormula;
    }
  
    public void setWastaGerateFormula(String wastaGerateFormula) {
        this.wastaGerateFormula = wastaGerateFormula;
    }

}
