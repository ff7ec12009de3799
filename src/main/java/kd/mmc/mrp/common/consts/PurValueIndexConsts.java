package kd.mmc.mrp.common.consts;

/**
 * 数据序列化位置 与 对应的 id
 */
public class PurValueIndexConsts {

	/** 报表的主键，计划标识 + 物料 + 辅助属性 */
	public static final int ID = 0;
    /** 分录号，有序的 */
	public static final int ENTRYID = 1;
	/** 日期位移 */
	public static final int SEQ = 2;
	/** 物料 */
	public static final int MATERIAL = 3;
	/** 单位 */
	public static final int UNIT = 4;
	/** 操作类型 */
	public static final int OPERATOR = 5;
	/** 已发布标识 */
	public static final int ISPUBLISHED = 6;
	/** 拆分标识 */
	public static final int ISSPLITED = 7;
	/** 耗损数量 */
	public static final int WASTEQTY = 8;
	/** 总数量 */
	public static final int TOTALQTY = 9;
	/** 时间数据 json */
	public static final int DATEQTY = 10;
	/** 来源单据标记 */
	public static final int DATATYPE = 11;
	/** 计划标识 */
	public static final int PLANTAG = 12;
	/** 辅助属性 */
	public static final int AUXPTY = 13;
	/** 内部组织 */
	public static final int ORG = 14;
	/** 采购组织 */
	public static final int PURORG = 15;
	/** 供应商 */
	public static final int SUPPLIER= 16;
	
	/** 数据集长度 */
	public static final int SIZE = 17;
	
	/***************************业务数据********************************/
	/** 固定提前期 <td>condition1</td> */
	public static final int INDEX_FIXEDLEADTIME = 0;
	/** 后处理期 <td>condition2</td> */
	public static final int INDEX_POSTPROCESSINGTIME = 1;
	/** 操作类型 <td>modeltype</td> */
	public static final int INDEX_OPERATOR = 2;
	/** 单位 <td>unit</td> */
	public static final int INDEX_UNIT = 3;
	/** 计划标识 <td>plantags</td> */
	public static final int INDEX_PLANTAG = 4;
	/** masterid <td>masterid</td> */
	public static final int INDEX_MASTERID = 5;
	
	
}
