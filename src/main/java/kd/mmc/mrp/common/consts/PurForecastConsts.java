/*
 * Names the forecast storage entity mrp_pur_fctdata and the keys of its header and entry fields.
 * It also defines the code values some of those fields hold: split flags, source-document marks
 * and time strategies. Related parameter keys are grouped here as well. Values are plain strings;
 * several single letters are reused with different meanings depending on the field they are stored
 * in.
 */
package kd.mmc.mrp.common.consts;

/**
 * 预测数据存储表字段
 */
public class PurForecastConsts {
	/**实体*/
	public static final String ENTITYID = "mrp_pur_fctdata";
	/**分录*/
	public static final String ENTRYENTITY = "entryentity";
	/**预测单号*/
	public static final String CACULATELOG = "caculatelog";
	/**预测单ID*/
	public static final String CACULATELOG_ID = "caculatelogid";
	/**创建日期*/
	public static final String CREATEDATE = "createdate";
	/**来源单据标记*/
	public static final String DATATYPE = "datatype";

	/**物料*/
	public static final String MATERIAL = "material";
	/**物料名称*/
	public static final String MATERIALNAME = "materialname";
	/**制造内部组织*/
	public static final String ORG = "org";
	/**采购组织*/
	public static final String PURORG = "purorg";
	/**供应商*/
	public static final String SUPPLIER = "supplier";
	/**单位*/
	public static final String UNIT = "unit";
	
	/**
	 * Separate keys from MATERIAL and UNIT above; "material_id" and "unit_id" are distinct texts
	 * and do not match the plain "material" or "unit" fields.
	 */
	public static final String MATERIAL_ID = "material_id";
	public static final String UNIT_ID = "unit_id";

	/**备注*/
	public static final String REMARKS = "remarks";
	/**总数量*/
	public static final String TOTALQTY = "totalqty";
	/**计划员*/
	public static final String OPERATOR = "operator";
	/**
	 * Distinct from OPERATOR's "operator", in the same way as the other _id keys.
	 */
	public static final String OPERATOR_ID = "operator_id";
	/**发布标记*/
	public static final String ISPUBLISHED = "ispublished";
	/**拆分标记*/
	public static final String ISSPLITED = "issplited";
	/**
	 * Values written to the ISSPLITED field: "Y" split, "N" not split, "D" split in progress. "A"
	 * and "B" do not belong to this set; they are the DATATYPE and time-strategy codes.
	 */
	public static final String SPLITED = "Y";
	public static final String NOTSPLITED = "N";
	public static final String DOSPLITED = "D";//拆分中
	/**拆分时间*/
	public static final String SPLIT_TIME = "split_time";
	/**发布人*/
	public static final String PUBLISHER = "publisher";
	/**发布时间*/
	public static final String PUBLISH_TIME = "publish_time";
	/**最后修改人*/
	public static final String LASTMODIFIER = "lastmodifier";
	/**最后修改时间*/
	public static final String LASTDATETIME = "lastdatetime";
	/**带时间维度的字段*/
	public static final String DATEINFO = "dateinfo_tag";
	/**来源单据标记：生产订单*/
	public static final String PO = "A";
	/**来源单据标记：委外订单*/
	public static final String PROC = "B";
	
	/**时间策略：系统输出*/
	public static final String SYSOUTPUT = "A";
	/**时间策略：发布数量*/
	public static final String PUBLISH_QTY = "B";
	
	/**控制台Label参数：物料类型条目*/
	public static final String ENTRYID = "entryid";
	/**耗损数量*/
	public static final String WASTEQTY = "wasteqty";
	/**按周预测*/
	public static final String ISWEEKLY = "isweekly";
	/**来源单据参数：来源单据类型*/
	public static final String SOURCE = "source";
	/**
	 * Keys with no documented field, grouped with SOURCE as parameters; each matches only its
	 * exact text.
	 */
	public static final String PLANGRAM = "plangram";
	public static final String SUMDIM = "sumdim";
	public static final String DATASET = "dataset";
	public static final String PLANSTARTDATE = "planstartdate";
	/**按天预测*/
	public static final String ISDAILY = "isdaily";
	/**计划标识*/
	public static final String PLANTAG = "plantags";
	/**最后数据标记*/
	public static final String IS_LATEST_DATA = "is_latest_data";
	/**检查参数：采购件*/
	public static final String  ISPURCHASEDPART= "ispurchasedpart";
	/**检查参数：委外工序属性*/
	public static final String ISEXTERNALPROCESSINPART = "isexternalprocessinpart";
}
