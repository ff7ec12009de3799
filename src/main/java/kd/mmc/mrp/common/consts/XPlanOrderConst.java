package kd.mmc.mrp.common.consts;

/**
 * 更改接口
 */
public class XPlanOrderConst {
	/** ID */
	public static final String PROP_ID = "id";
	/** 实体 mrp_xplanorder 更改接口 */
	public static final String MRP_XPLANORDER = "mrp_xplanorder";
	/** 属性 changeqty 数量 */
	public static final String PROP_CHANGEQTY = "changeqty";
	/** 属性 changetype 更改类型  */
	public static final String PROP_CHANGETYPE = "changetype";
	/** 属性 changedate 日期  */
	public static final String PROP_CHANGEDATE = "changedate";
	/** 属性 changtracknumber 批号  */
	public static final String PROP_CHANGTRACKNUMBER = "changtracknumber";
	/** 属性 changsupplier 供应商  */
	public static final String PROP_CHANGSUPPLIER = "changsupplier";
	/** 属性 sourceid 源单ID  */
	public static final String PROP_SOURCEID = "sourceid";
	/** 属性 sourceno 源单编码  */
	public static final String PROP_SOURCENO = "sourceno";
	/** 属性 reason 原因  */
	public static final String PROP_REASON = "reason";
	/** 属性 issysgen 系统添加  */
	public static final String PROP_ISSYSGEN = "issysgen";
	/** 属性 creator 创建人  */
	public static final String PROP_CREATOR = "creator";
	/** 属性 createtime 创建时间  */
	public static final String PROP_CREATETIME = "createtime";
	/** 属性 modifier 修改人  */
	public static final String PROP_MODIFIER = "modifier";
	/** 属性 modifytime 修改时间 */
	public static final String PROP_MODIFYTIME = "modifytime";
	/** 属性 auditor 审核人  */
	public static final String PROP_AUDITOR = "auditor";
	/** 属性 auditdate 审核时间  */
	public static final String PROP_AUDITDATE = "auditdate";

	/**
	 * Only static key strings live here, so the private constructor stops instances.
	 * PROP_CHANGEQTY, PROP_CHANGEDATE, PROP_CHANGTRACKNUMBER and PROP_CHANGSUPPLIER are the keys
	 * that XPlanOrderLogConst maps and flags.
	 */
	private XPlanOrderConst() {}
}
