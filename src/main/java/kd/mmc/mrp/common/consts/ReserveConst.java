/*
 * Gathers keys used by reservation code: parameter and result keys, inventory-ledger fields
 * (KEY_INVACC_*), reservation table and demand/supply fields, menu option keys, and
 * execution-record parameters. Lookups compare exact text, and several constants share a value.
 * KEY_INVACC_AVBBASSEQTY and KEY_INVACC_AVBBASEQTY are both "avbbaseqty", and
 * KEY_INVACC_AUXPROPERTY aliases KEY_INVACC_UXPROPERTY, whose "auxpty" also equals
 * KEY_SUPPLYAUXPROID. KEY_INVACC_RESERVEQTY and KEY_RESERVEQTY are both "reserveqty", and
 * KEY_INVACC_ID and KEY_RESERVE_ID are both "id". Either name of such a pair reaches the same
 * field of whatever object it is applied to.
 */
package kd.mmc.mrp.common.consts;

/**
 * 预留常量类
 */
public class ReserveConst {
	/**业务参数*/
	public static final String KEY_RESERVEPARAM = "reserveparam";
	/**预留需求单据*/
	public static final String KEY_DEMAND_FORM = "formId";
	/**预留方案*/
	public static final String KEY_RESERVE_SCHEME = "reservescheme";
	/**预留结果*/
	public static final String KEY_RESERVE_RESULT = "reserveresult";
	/**预留是否成功*/
	public static final String KEY_RESERVE_SUCCESS = "reservesuccess";
	/**单据对应的库存调整单数据对象*/
	public static final String KEY_BILL_MATCHINACC = "billmatchinvacc";
	/**预留变化表*/
	public static final String KEY_REALSEDIC = "realsedic";
	
	/**
	 * Form id of the reservation entity; KEY_RESERVE_TABLE below is the same name with a "t_"
	 * prefix, so form-level and SQL-level code use different constants.
	 */
	public static final String KEY_RESERVE_FROM = "sbs_reservation";
	/**预留占用单执行预留记录*/
	public static final String KEY_RECORD_FROM = "sbs_entry_reserve";
	
	/**显示需求单据对应的so数据对象的集合键*/
	public static final String KEY_SO_DATAOBJ = "orbilldymicobjs";
	
	/**
	 * Undocumented key whose text differs from KEY_RESERVE_RESULT's "reserveresult", so the two
	 * cannot be swapped.
	 */
	public static final String KEY_RESERVE_RECORDS = "reserverecord";
	
	/**
	 * Undocumented key; reachable only through this exact text.
	 */
	public static final String KEY_RESERVE_HAVING = "havingreserveentry";
	
	/**库存台账，即可预留列表动态对象*/
	public static final String KEY_INVACINFOS = "invaccinfos";
	
	/**源头单据预留数量*/
	public static final String KEY_SRCRESERVEINFO = "srcreserveinfos";
	
	/**库存台账标识*/
	public static final String KEY_INVACC_ID = "id";
	/**库存组织*/
	public static final String KEY_INVACC_ORG = "org";
	/**货主类型*/
	public static final String KEY_INVACC_OWNERTYPE = "ownertype";
	/**货主*/
	public static final String KEY_INVACC_OWNER = "owner";
	/**保管者类型*/
	public static final String KEY_INVACC_KEEPERTYPE = "keepertype";
	/**保管者*/
	public static final String KEY_INVACC_KEEPER = "keeper";
	/**仓库*/
	public static final String KEY_INVACC_WAREHOUSE = "warehouse";
	/**库位*/
	public static final String KEY_INVACC_LOCATION = "location";
	/**库存状态*/
	public static final String KEY_INVACC_INVSTATUS = "invstatus";
	/**库存类型*/
	public static final String KEY_INVACC_INVTYPE = "invtype";
	/**物料*/
	public static final String KEY_INVACC_MATERIAL = "material";
	/**辅助属性*/
	public static final String KEY_INVACC_UXPROPERTY = "auxpty";
	/**批号*/
	public static final String KEY_INVACC_LOTNUMBER = "lotnum";
	/**基本单位*/
	public static final String KEY_INVACC_BASEUNIT = "baseunit";
	/**库存基本单位数量*/
	public static final String KEY_INVACC_BASEQTY = "baseqty";
	/**可预留基本单位数量*/
	public static final String KEY_INVACC_RESERVEQTY = "reserveqty";
	
	/**可用量基本单位数量*/
	public static final String KEY_INVACC_AVBBASSEQTY = "avbbaseqty";
	
	/**预留辅助属性*/
	public static final String KEY_INVACC_AUXPROPERTY = KEY_INVACC_UXPROPERTY;
	/**失效日期*/
	public static final String KEY_INVACC_EXPIRYDATE = "expirydate";
	/**生产日期*/
	public static final String KEY_INVACC_PRODUCEDATE = "producedate";
	/**库存更新日期*/
	public static final String KEY_INVACC_UPDATETIME = "updatetime";
	/**
	 * Undocumented ledger key, listed with the other KEY_INVACC_* fields.
	 */
	public static final String KEY_INVACC_COMBINEIDS = "combineids";
	/**单位*/
	public static final String KEY_INVACC_UNIT = "unit";
	/**辅助单位*/
	public static final String KEY_INVACC_UNIT2ND = "unit2nd";
	/**固定辅助单位*/
	public static final String KEY_INVACC_UNIT3RD = "unit3rd";
	/**库存数量*/
	public static final String KEY_INVACC_QTY = "qty";
	/**锁定量*/
	public static final String KEY_INVACC_LOCKQTY = "lockqty";
	/**可用量*/
	public static final String KEY_INVACC_AVBQTY = "avbqty";
	/**锁定量基本单位数量*/
	public static final String KEY_INVACC_LOCKBASEQTY = "lockbaseqty";
	/**可用量基本单位数量*/
	public static final String KEY_INVACC_AVBBASEQTY = "avbbaseqty";
	
	/**辅助单位库存量*/
	public static final String KEY_INVACC_QTY2ND = "qty2nd";
	/**辅助单位锁定量*/
	public static final String KEY_INVACC_LOCKQTY2ND = "lockqty2nd";
	/**辅助单位可用量*/
	public static final String KEY_INVACC_AVBQTY2ND = "avbqty2nd";
	/**固定辅助单位库存量*/
	public static final String KEY_INVACC_QTY3RD = "qty3rd";
	/**固定辅助单位锁定量*/
	public static final String KEY_INVACC_LOCKQTY3RD = "lockqty3rd";
	/**固定辅助单位可用量*/
	public static final String KEY_INVACC_AVBQTY3RD = "avbqty3rd";
	/**BOM版本*/
	public static final String KEY_INVACC_BOM = "bom";
	/**项目任务*/
	public static final String KEY_INVACC_PROJECT = "project";
	
	/**操作选项，菜单*/
	/**预留*/
	public static final String KEY_CREATE_OPTION = "createreserve";
	/**自动预留*/
	public static final String KEY_AUTO_OPTION = "autocreatereserve";
	/**全部预转释放*/
	public static final String KEY_CLOSE_RESEALSE_OPTION = "closerelasereserve";
	/**预转释放*/
	public static final String KEY_OUT_REALSE_OPTION = "outrelasereserve";
	
	/**
	 * The fourth release-related option, alongside the close-release and out-release keys above;
	 * each option is told apart only by its text.
	 */
	public static final String KEY_REALSE_OPTION = "relasereserve";
	
	
	/**预留表名*/
	public static final String KEY_RESERVE_TABLE = "t_sbs_reservation";
	/**预留表id*/
	public static final String KEY_RESERVE_ID = "id";
	/**预留表需求id*/
	public static final String KEY_RESERVE_DEMNADID = "demandid";
	/**预留表需求单据体id*/
	public static final String KEY_RESERVE_DEMANDENTRYID = "demandentryid";

	/**需求分录*/
	public static final String KEY_RESERVE_ENTRY = "billentry";
	
	/**需求单据内码*/
	public static final String KEY_DEMANDFORMID = "demandformid";
	/**需求单据单据编号*/
	public static final String KEY_DEMANDNUMBER = "demandnumber";
	/**需求单据日期*/
	public static final String KEY_DEMANDDATE = "demanddate";
	/**需求单据组织*/
	public static final String KEY_DEMANDORG = "demandorg";
	/**需求分录序号*/
	public static final String KEY_DEMAND_SEQ = "demandseq";
	/**需求物料*/
	public static final String KEY_DEMAND_MATERIEL = "materiel";	
	/**执行需求基本需求单位ID*/
	public static final String KEY_DEMANDUNIT = "demandunit";
	/**需求基本单位*/
	public static final String KEY_DEMANBASEDUNIT = "demanbasedunit";
	/**需求辅助单位*/
	public static final String KEY_DEMANDUNIT2ND = "demandunit2nd";
	/**需求固定辅助单位*/
	public static final String KEY_DEMANDUNIT3RD = "demandunit3rd";
	/**需求跟随供给基本单位数量*/
	public static final String KEY_DEMANDQTY = "demandqty";
	/**需求基本单位数量*/
	public static final String KEY_DEMANDBASEUNITQTY = "demandbaseunitqty";
	/**需求辅助单位数量*/
	public static final String KEY_DEMANDUNIT2NDQTY = "demandunit2ndqty";
	/**需求辅助单位换算率*/
	public static final String KEY_UNIT2NDRATE = "unit2ndrate";

	/**需求固定辅助单位数量*/
	public static final String KEY_DEMANDUNIT3RDQTY = "demandunit3rdqty";
	/**需求类型ID*/
	public static final String KEY_DEMNAD_RESERVETYPE = "reservetype";
	/**需求分配部门ID*/
	public static final String KEY_DEMAND_REVEREDEPT = "reveredept";
	/**需求方客户ID，需求单据分配客户*/
	public static final String KEY_DEMAND_RESERVECUST = "reservecust";
	/**需求操作类型*/
	public static final String KEY_DEMAND_RESERVEOPERATE = "reserveoperate";
	/**执行单据处理类型，与业务流程一致，以区分二次分配等流程*/
	public static final String KEY_RESERVEPROCTYPE = "reserveprctype";
	/**供给执行单位组织ID*/
	public static final String KEY_SUPPLYORG = "supplyorgid";
	/**供给执行单据表单ID*/
	public static final String KEY_SUPPLYFORMID = "supplyformid";
	/**供给单据分录ID*/
	public static final String KEY_SUPPLYENTRYID = "supplyentryid";
	/**供给执行单据ID*/
	public static final String KEY_SUPPLYINTERID = "supplybillid";
	/**供给单据日期*/
	public static final String KEY_SUPPLYDATE = "supplydate";
	/**预留库存单位*/
	public static final String KEY_RESERVEQTY = "reserveqty";
	/**预留辅助单位*/
	public static final String KEY_RESERVEUNIT2NDQTY = "reserveunit2ndqty";
	/**预留基本单位*/
	public static final String KEY_BASESUPPLYQTY = "reservebaseqty";
	/**供给库存id*/
	public static final String KEY_SUPPLYSTOCKID = "supplystockid";
	/**供给库存对应库位*/
	public static final String KEY_SUPPLYSTOCKLOCID = "supplystocklocid";
	/**批号*/
	public static final String KEY_LOTNUMBER = "lotnumber";
	/**预留辅助属性*/
	public static final String KEY_SUPPLYAUXPROID = "auxpty";
	/**货主类型*/
	public static final String KEY_OWNERTYPEID = "ownertypeid";
	/**货主*/
	public static final String KEY_OWNERID = "ownerid";
	/**预转释放数量*/
	public static final String KEY_RESERVERELEASEQTY = "reservereleaseqty";
	
	/**预留占用执行记录表参数KEY*/
	public static final String KEY_RECORDENTITY = "entity";
	/**
	 * Parameter keys that go with KEY_RECORDENTITY for execution records. "entryid" here equals
	 * PurForecastConsts.ENTRYID and "type" is a generic name, so these keys identify a field only
	 * inside the map or object they are applied to.
	 */
	public static final String KEY_RECORDBILLID = "billid";
	public static final String KEY_RECORDENTRYID = "entryid";
	public static final String KEY_RECORDRESERVEID = "reserveid";
	public static final String KEY_RECORDTYPE = "type";
	
}
