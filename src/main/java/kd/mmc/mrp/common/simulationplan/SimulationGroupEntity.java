/*
 * Serializable holder for one simulation-plan group, keyed by material, material attribute, demand
 * auxiliary property, configured code and track number. It carries running quantity totals that
 * each start at BigDecimal.ZERO, plus a set of adjust-suggestion strings and a set of bill IDs.
 * The class holds no logic: callers read a total, combine it with new values, and write it back
 * through the matching setter, or add to the two sets in place through their getters. The key
 * fields are Long or String with no default, so they stay null until set.
 */
package kd.mmc.mrp.common.simulationplan;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

/**
 * <p>
 * <em>SimulationGroupEntity
 * <p>
 * 内容描述：实体类
 */
public class SimulationGroupEntity implements Serializable {
    /**
     * Fixed so that serialized instances stay readable while the field layout is unchanged;
     * changing it makes previously serialized groups fail to deserialize.
     */
    private static final long serialVersionUID = 1931516104989262910L;
    // 物料
    private Long material;

    // 物料属性
    private String materialattr;

    // 需求辅助属性
    private Long demandauxpty;

    // 配置号
    private Long configuredcode;

    // 追踪号
    private Long tracknumber;

    // 调整建议
    private Set<String> adjustsuggest = new HashSet<String>();

    // 安全库存
    private BigDecimal g_safetyqty = BigDecimal.ZERO;

    // 总需求数量
    private BigDecimal g_demandqty = BigDecimal.ZERO;
    // 替代数量
    private BigDecimal g_replaceqty = BigDecimal.ZERO;

    // 相关需求数量
    private BigDecimal g_dependentqty = BigDecimal.ZERO;
    // 可用库存总数量

    private BigDecimal g_invqty = BigDecimal.ZERO;
    // 可用数量

    private BigDecimal g_canuseqty = BigDecimal.ZERO;
    // 可用当前时区数量

    private BigDecimal g_currentqty = BigDecimal.ZERO;

    /**
     * Starts at zero like the other totals; nothing in this class derives it from the other
     * quantities, so it holds whatever the caller last set.
     */
    private BigDecimal g_allqty = BigDecimal.ZERO;

    // 在途剩余数量
    private BigDecimal g_waycanqty = BigDecimal.ZERO;
    // 在途剩余当前时区数量

    private BigDecimal g_waycurrentqty = BigDecimal.ZERO;
    // 被替代数量

    private BigDecimal g_replacedqty = BigDecimal.ZERO;
    // 计划方案计划数量

    private BigDecimal g_planqty = BigDecimal.ZERO;
    // 计划方案计划当前时区数量

    private BigDecimal g_plancurrentqty = BigDecimal.ZERO;
    // 单据ID集合

    private Set<Long> g_billcount = new HashSet<Long>();

    // 计划方案实产数量合计

    private BigDecimal g_finishqty = BigDecimal.ZERO;

    /**
     * Unlike the quantities, the key getters can return null when the group was built without
     * setting that key, so callers comparing keys must allow for null.
     */
    public Long getMaterial() {
        return material;
    }

    public void setMaterial(Long material) {
        this.material = material;
    }

    public String getMaterialattr() {
        return materialattr;
    }

    public void setMaterialattr(String materialattr) {
        this.materialattr = materialattr;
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

    /**
     * Returns the live set, not a copy, so callers can add suggestions directly and they are kept
     * on this group; being a HashSet, repeated suggestions are stored once and order is not kept.
     */
    public Set<String> getAdjustsuggest() {
        return adjustsuggest;
    }

    /**
     * Replaces the reference without copying, so later changes to the passed set show up here;
     * passing null makes getAdjustsuggest return null.
     */
    public void setAdjustsuggest(Set<String> adjustsuggest) {
        this.adjustsuggest = adjustsuggest;
    }

    public BigDecimal getG_safetyqty() {
        return g_safetyqty;
    }

    /**
     * Every quantity setter stores the given value as is, including null, which would replace the
     * zero default and make a later read-then-add throw NullPointerException.
     */
    public void setG_safetyqty(BigDecimal g_safetyqty) {
        this.g_safetyqty = g_safetyqty;
    }

    public BigDecimal getG_demandqty() {
        return g_demandqty;
    }

    public void setG_demandqty(BigDecimal g_demandqty) {
        this.g_demandqty = g_demandqty;
    }

    public BigDecimal getG_dependentqty() {
        return g_dependentqty;
    }

    public void setG_dependentqty(BigDecimal g_dependentqty) {
        this.g_dependentqty = g_dependentqty;
    }

    public BigDecimal getG_replaceqty() {
        return g_replaceqty;
    }

    public void setG_replaceqty(BigDecimal g_replaceqty) {
        this.g_replaceqty = g_replaceqty;
    }

    public BigDecimal getG_invqty() {
        return g_invqty;
    }

    public void setG_invqty(BigDecimal g_invqty) {
        this.g_invqty = g_invqty;
    }

    public BigDecimal getG_canuseqty() {
        return g_canuseqty;
    }

    public void setG_canuseqty(BigDecimal g_canuseqty) {
        this.g_canuseqty = g_canuseqty;
    }

    public BigDecimal getG_currentqty() {
        return g_currentqty;
    }

    public void setG_currentqty(BigDecimal g_currentqty) {
        this.g_currentqty = g_currentqty;
    }

    public BigDecimal getG_allqty() {
        return g_allqty;
    }

    public void setG_allqty(BigDecimal g_allqty) {
        this.g_allqty = g_allqty;
    }

    public BigDecimal getG_waycanqty() {
        return g_waycanqty;
    }

    public void setG_waycanqty(BigDecimal g_waycanqty) {
        this.g_waycanqty = g_waycanqty;
    }

    public BigDecimal getG_waycurrentqty() {
        return g_waycurrentqty;
    }

    public void setG_waycurrentqty(BigDecimal g_waycurrentqty) {
        this.g_waycurrentqty = g_waycurrentqty;
    }

    public BigDecimal getG_replacedqty() {
        return g_replacedqty;
    }

    public void setG_replacedqty(BigDecimal g_replacedqty) {
        this.g_replacedqty = g_replacedqty;
    }

    public BigDecimal getG_planqty() {
        return g_planqty;
    }

    public void setG_planqty(BigDecimal g_planqty) {
        this.g_planqty = g_planqty;
    }

    public BigDecimal getG_plancurrentqty() {
        return g_plancurrentqty;
    }

    public void setG_plancurrentqty(BigDecimal g_plancurrentqty) {
        this.g_plancurrentqty = g_plancurrentqty;
    }

    public BigDecimal getG_finishqty() {
        return g_finishqty;
    }

    public void setG_finishqty(BigDecimal g_finishqty) {
        this.g_finishqty = g_finishqty;
    }

    /**
     * Live set of bill IDs; because it is a set, the same bill added twice is counted once, so its
     * size gives the number of distinct bills, e.g. adding 5, 7, 5 leaves size 2.
     */
    public Set<Long> getG_billcount() {
        return g_billcount;
    }

    /**
     * Stores the caller's set by reference, with the same sharing and null effects as
     * setAdjustsuggest.
     */
    public void setG_billcount(Set<Long> g_billcount) {
        this.g_billcount = g_billcount;
    }

}
