/*
 * Holds the field and view keys of the change-log entity, plus two lookup tables keyed by the same
 * four change-interface field names from XPlanOrderConst. getXPlanLogMap pairs each change field
 * with a plan-order field, and getXPlanLogValue tells, for a change type, whether that field takes
 * part in the change, so a caller can walk one map and look the same key up in the other. Both
 * methods build a new HashMap on each call, so a caller may change its result without affecting
 * other callers.
 */
package kd.mmc.mrp.common.consts;

import java.util.HashMap;
import java.util.Map;

public class XPlanOrderLogConst {

    public static final String PROP_ID = "id";
    public static final String MRP_XPLANORDERLOG = "mrp_xplanorderlog"; // 更改日志
    // 表头
    public static final String PROP_SRCBILLID = "srcbillid"; // 源单ID
    public static final String PROP_SRCBILLNO = "srcbillno"; // 源单编码
    public static final String PROP_XBILLID = "xbillid";  // 更改接口单ID
    public static final String PROP_XBILLNO = "xbillno";   // 更改接口单编码
    public static final String PROP_CREATOR = "creator";   // 创建人
    public static final String PROP_CREATETIME = "createtime";  // 创建时间
    public static final String PROP_MODIFIER = "modifier";   // 修改人
    public static final String PROP_MODIFYTIME = "modifytime";  // 修改时间
    public static final String PROP_AUDITOR = "auditor";   // 审核人
    public static final String PROP_AUDITDATE = "auditdate";  // 审核时间
    public static final String PROP_XREASON = "xreason";  // 更改原因
    public static final String PROP_CHANGETYPE = "changetype";  // 更改类型
    public static final String PROP_CHANGESTATUS = "changestatus";  // 更改状态
    public static final String PROP_ORG = "org";  // 组织
    public static final String PROP_PROORPURORG = "proorpurorg";  // 制造组织or采购组织


    // 分录
    public static final String ENTRYENTITY = "entryentity";
    /**
     * Entry row keys; the four change fields reuse the same key strings as the matching
     * XPlanOrderConst properties, e.g. "changeqty" in both classes.
     */
    public static final String ENTRY_SEQFIELD = "seqfield";
    public static final String ENTRY_MATERIAL = "material";
    public static final String ENTRY_SRCBILLNOENTRY = "srcbillnoentry";
    public static final String ENTRY_CHANGEQTY = "changeqty";
    public static final String ENTRY_CHANGEDATE = "changedate";
    public static final String ENTRY_CHANGTRACKNUMBER = "changtracknumber";
    public static final String ENTRY_CHANGSUPPLIER = "changsupplier";


    // 视图key
    public static final String KEY_USEORGIDFILTER = "useorgIdFilter";   // 跳首页组织传参
    public static final String KEY_TBMAIN = "tbmain";   //  表头工具栏key
    public static final String KEY_BOS_LIST = "bos_list";  // 页面
    public static final String KEY_CHANGELOG = "tblshowchangelog";  // 查看日志button
    public static final String KEY_CHANGELOGDETAIL = "changelogdetail";  // 变更明细button


    /**
     * 根据关注字段匹配更改接口的字段, 目的是在更改单据的时候处理判断, 哪些字段有变化的
     * @param changeType  更改类型
     * @return Map<xPlanValue, focusValue>
     * xPlanValue:更改接口字段, focusValue:关注字段
     */
    public static Map<String, String> getXPlanLogMap(String changeType) {
        // The keys here are exactly the four keys put by getXPlanLogValue; each value is the
        // PlanOrderConst field it corresponds to, e.g. the change quantity pairs with
        // PlanOrderConst.ORDER_QTY.
        Map<String, String> xPlanOrderLogPropMap = new HashMap<>();
        xPlanOrderLogPropMap.put(XPlanOrderConst.PROP_CHANGEQTY, PlanOrderConst.ORDER_QTY);  // 数量
        xPlanOrderLogPropMap.put(XPlanOrderConst.PROP_CHANGEDATE, PlanOrderConst.AVAILABLE_DATE);  // 日期
        xPlanOrderLogPropMap.put(XPlanOrderConst.PROP_CHANGTRACKNUMBER, PlanOrderConst.TRACKNUMBER);  // 批号
        xPlanOrderLogPropMap.put(XPlanOrderConst.PROP_CHANGSUPPLIER, PlanOrderConst.SUPPLIER);  // 供应商

        return xPlanOrderLogPropMap;
    }

    /**
     * 根据更改类型获取更改接口的字段, 是否有字段的变化
     * 目的是在更改单据的时候处理判断, 看字段是否有变化, 生成更改日志的时候判断	看是否需要针对关注字段做更改日志
     * @param changeType  更改类型
     * @return Map, true:表示字段有变化, false表示字段没变化
     */
    public static Map<String, Boolean> getXPlanLogValue(String changeType) {
        // Quantity is TRUE for every change type; only the other three entries depend on
        // changeType.
        Map<String, Boolean> xPlanOrderLogPropMap = new HashMap<>();
        xPlanOrderLogPropMap.put(XPlanOrderConst.PROP_CHANGEQTY, Boolean.TRUE);  // 数量
        // Types "C" and "D" both mark the date FALSE; any other value, null included since
        // "C".equals(null) is false, marks it TRUE.
        if("C".equals(changeType) || "D".equals(changeType)) {
            xPlanOrderLogPropMap.put(XPlanOrderConst.PROP_CHANGEDATE, Boolean.FALSE);  // 日期
        } else {
            xPlanOrderLogPropMap.put(XPlanOrderConst.PROP_CHANGEDATE, Boolean.TRUE);
        }
        // Only "C" marks track number and supplier FALSE, so "D" yields quantity TRUE, date FALSE,
        // track number TRUE, supplier TRUE, while "C" leaves only quantity TRUE.
        if("C".equals(changeType)) {
            xPlanOrderLogPropMap.put(XPlanOrderConst.PROP_CHANGTRACKNUMBER, Boolean.FALSE);  // 批号
            xPlanOrderLogPropMap.put(XPlanOrderConst.PROP_CHANGSUPPLIER, Boolean.FALSE);  // 供应商
        } else {
            xPlanOrderLogPropMap.put(XPlanOrderConst.PROP_CHANGTRACKNUMBER, Boolean.TRUE);
            xPlanOrderLogPropMap.put(XPlanOrderConst.PROP_CHANGSUPPLIER, Boolean.TRUE);
        }

        return xPlanOrderLogPropMap;
    }


    /**
     * Private constructor: the class is used only through its static members.
     */
    private XPlanOrderLogConst() {}

}
