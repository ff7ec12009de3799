package kd.mmc.mrp.common.consts;

/**
 * 计划订单单据常量
 */
public class PLSOrderConst
{
	/**
	 * 计划订单单号
	 */
	public static final String PLAN_ORDER_NO = "plan_order_billno";
	
	/**
	 * 分配生产制造组织（主生产/主采购）
	 */
	public static final String PRODUCTION_ORG = "production_org";
	
	/**
	 * 主生产/主采购物料
	 */
	public static final String MATERIEL_CODE = "materiel_code";
	
	/**
	 * 来源实体
	 */
	public static final String SOURCEENTITY = "sourceentity";
	
	/**
	 * 订单量
	 */
	public static final String ORDER_NUM = "order_num";
	
	/**
	 * 单位
	 */
	public static final String UNIT = "unit";
	
	/**
	 * 产出率 
	 */
	public static final String PRODUCT_YIELD_RATE = "product_yield_rate";
	
	/**
	 * 产出量
	 */
	public static final String PRODUCT_YIELD_NUM = "product_yield_num";

	/**
	 *  BOM 
	 */
	public static final String BOM = "bom";
	
	/**
	 * BOM日期
	 */
	public static final String BOM_DATETIME = "bom_datetime";
	
	/**
	 * ECN版本
	 */
	public static final String ECN_VERSION = "ecn_version";
	
	/**
	 * 计划人员
	 */
	public static final String PLANNER = "planner";
	
	/**
	 * 备料时间
	 */
	public static final String PLAN_PREPARE_DATE = "plan_prepare_date";
	
	/**
	 * 计划开工日期
	 */
	public static final String PLAN_START_DATE = "plan_start_date";
	
	/**
	 * 计划完工日期
	 */
	public static final String PLAN_FINISH_DATE = "plan_finish_date";
	
	/**
	 * 物料可供应时间
	 */
	public static final String AVAILABLE_DATE = "available_date";
}
