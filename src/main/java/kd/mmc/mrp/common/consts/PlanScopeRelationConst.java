package kd.mmc.mrp.common.consts;

public class PlanScopeRelationConst {

	/**
	 * key利用物料和组织作为主数据分界，因此物料和组织不定义在数组中
	 */
	public static final int plantype = 0;//计划方案
	public static final int operator = 1;//计划员
	public static final int supply_network = 2;//供应网络
	public static final int reorder = 3;//再订点
	public static final int ecobatch = 4;//经济批量
	public static final int max = 5;//最大库存
	public static final int min = 6;//最低库存
	public static final int supplier_org = 7;//供应组织
	public static final int supplier_warehouse = 8;//供应仓库
	public static final int supplier_shipping = 9;//供应货主
	public static final int in_storage_org = 10;//入库组织
	public static final int in_storage_warehouse = 11;//入库仓库
	public static final int in_storage_shipping = 12;//入库货主
	/*
	 * 单据唯一标识，四个值相等视为同一条数据
	 */
	public static final int id = 13;
	public static final int entry_id = 14;
	public static final int entry_seq = 15;
	public static final int consexter_needs = 16;
	
	/**
	 * 是否启用
	 */
	public static final int enable = 17;
	/**
	 * 数组大小
	 */
	public static final int size = 18;

	public static String getRedisPlanScopeRelationKey(String org, String material) {
		return org + "\u0001" + material;
	}
}
