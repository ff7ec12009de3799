package kd.mmc.mrp.common.consts;

/**
 * MPS目标定制排产查询返回结果映射常量
 */
public class MPSScheduleOrderConst {
	
	/**
	 * 物料编码
	 */
	public final static String MATERIEL_CODE = "materiel_code";
	/**
	 * 生产组织
	 */
	public final static String PRODUCTION_ORG = "production_org";
	/**
	 * 需求日期
	 */
	public final static String REQUIREDATE = "requiredate";
	/**
	 * 生产计划单编号
	 */
	public final static String PLAN_ORDER_BILLNO = "plan_order_billno";
	/**
	 * 排产数量
	 */
	public final static String ORDER_NUM = "order_num";
	/**
	 * 是否配置化
	 */
	public static final String CONFIGURE = "configure";
	/**
	 * 原始单据ID
	 */
	public static final String SOURCEBILLID = "sourcebillid";

}
