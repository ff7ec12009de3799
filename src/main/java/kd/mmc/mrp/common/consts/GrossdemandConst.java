/*
 * Collects the string keys for fields, entry lists, entity identifiers and report controls of the
 * gross demand model (毛需求), plus one Long identifier and a "##" marker string. There are no
 * methods and no state: every member is a public static final constant. The String members are
 * compile-time constants that the Java compiler copies into each class that reads them, so a
 * changed value reaches other classes only once they are recompiled. The Long member is boxed, so
 * it is not a compile-time constant and is read at run time.
 */
package kd.mmc.mrp.common.consts;

/**
 * @Description 毛需求
 */
public class GrossdemandConst {
    /**
     * 单据头字段
     */
    public static final String PROP_ID = "id";
    public static final String PROP_CREATEORG = "createorg";
    public static final String PROP_STARTDATE = "startdate";
    public static final String PROP_PLANGRAM = "plangram";
    /**
     * 状态
     */
    public static final String PROP_ENABLE = "enable";
    public static final String PROP_STATUS = "status";

    /**
     * 毛需求维度
     */
    public static final String PROP_CODETYPE = "codetype";
    /**
     * 毛需求建模
     */
    public static final Long MATERIAL_JBFLBZ = 730148448254487552L; //基本分录版本
    /**
     * 需求计算分组
     */
    public static final String PROP_MRPSUPPLYTYPE = "mrpsupplytype";
    /**
     * 需求对象
     */
    public static final String PROP_MRPDEMANDTYPE = "mrpdemandtype";

    /**
     * These four header keys sit between the demand-object key and the setoff-setting entry keys,
     * and have no section comment of their own.
     */
    public static final String PROP_SUPPLYSLUGGISHTYPE = "supplysluggishtype";
    public static final String PROP_SAFETYSTOCK = "safetystock";
    public static final String PROP_FORECASTIDS = "forecastids";
    public static final String PROP_SETID = "setid";
    /**
     * 冲销设置
     */
    public static final String PROP_ENTRY_SETOFFSETTING = "setoffsetting";
    public static final String PROP_ENTRY_SETOFFSETTINGNAME = "setoffsettingname";
    public static final String PROP_ENTRY_SETOFFTYPE = "setofftype";
    /**
     * 单据分录
     */
    public static final String PROP_CONFIGUREDCODE = "configuredcode";
    public static final String PROP_AUXPROPERTY = "auxproperty";
    public static final String PROP_PCONFIGUREDCODE = "pconfiguredcode";
    public static final String PROP_PAUXPROPERTY = "pauxproperty";

    public static final String PROP_CACULATELOG = "caculatelog";
    public static final String PROP_MATERIALCODE = "materialcode";//保存时处理辅助属性逻辑中使用的，填充物料ID
    /**
     * 动态表单使用过程变量
     */
    public static final String PROP_MATERIALPARENTCODE = "materialparentcode";
    public static final String PROP_REQUIREMENTTYPE = "requirementtype";
    public static final String PROP_QTY = "qty";
    public static final String PROP_PRODUCTMODEL = "productmodel";
    public static final String PROP_PBOM = "pbom";
    public static final String PROP_MATERIALGROUP = "materialgroup";

    /**
     * 源单类型基础数据
     */
    public static final String ENTITY_MRP_GDD_SOURCE_BASE = "mrp_gdd_source_base";
    /**
     * entryentity and gdmdefineentry are two different entry-list keys; the report's entry lists
     * further down use the suffixed entryentity_1 and entryentity_2 instead.
     */
    public static final String ENTRY_ENTRYENTITY = "entryentity";
    public static final String ENTRY_GDMDEFINEENTRY = "gdmdefineentry";
    /**
     * 毛需求定义
     */
    public static final String ENTITY_MRP_GROSSDEMAND_DEFINE = "mrp_grossdemand_define";
    /**
     * 投放单
     */
    public static final String ENTITY_MRP_PLANDISPATCH = "mrp_plandispatch";
    /**
     * 冲销工具
     */
    public static final String ENTITY_MDS_SETOFFTOOL = "mds_setofftool";
    /**
     * 冲销设置
     */
    public static final String ENTITY_MDS_SETOFFSETTING = "mds_setoffsetting";

    /**
     * Not every entity key in this class starts with mrp_: this one uses mpdm_, and the two setoff
     * entities above use mds_.
     */
    public static final String ENTITY_MPDM_MATERIALPLAN = "mpdm_materialplan";
    //MRP需求关系
    public static final String ENTITY_MRP_PEGINFODATA = "mrp_peginfodata";

    /**
     * 毛需求报表
     */
    public static final String RPT_ID = "id";
    /**
     * RPT_ID and PROP_ID share the value "id", so a string compared against either key cannot tell
     * which constant it came from.
     */
    public static final String RPT_BILLNO = "billno";
    public static final String RPT_MATERIAL = "material";
    public static final String RPT_STARTTIME = "starttime";
    public static final String RPT_ENDTIME = "endtime";

    public static final String RPT_RADIOGROUPFIELD = "radiogroupfield";
    /**
     * Unlike its neighbours this is a literal marker, not a field or entity key, so any string
     * built or split with it depends on its exact two-character value.
     */
    public static final String CONFIGURATIONTAG = "##";


    /**
     * Report keys carry a numeric suffix for their column group, so the same base name gets a
     * distinct value per group; for example, the parent-material key is cmaterial_1 here and
     * cmaterial_2 in the next group.
     */
    public static final String RPT_CMATERIAL_1 = "cmaterial_1";//母件
    public static final String RPT_CONFIGUREDCODE_1 = "configuredcode_1";//母件配置号
    public static final String RPT_AUXPROPERTY_1 = "auxproperty_1";//母件辅助属性
    public static final String RPT_REQUIRESOURCE_1 = "requiresource_1";//需求来源
    public static final String RPT_PCT_1 = "pct_1";//占比
    public static final String RPT_TOTAL_1 = "total_1";//总计
    public static final String RPT_MASTERID = "masterid";//物料ID
    public static final String RPT_MATERIALATTR = "materialattr";//物料属性


    public static final String RPT_CMATERIAL_2 = "cmaterial_2";//母件
    public static final String RPT_CONFIGUREDCODE_2 = "configuredcode_2";//母件配置
    public static final String RPT_AUXPROPERTY_2 = "auxproperty_2";//母件辅助属性
    public static final String RPT_PMATERIAL_2 = "pmaterial_2";//子件
    public static final String RPT_PCONFIGUREDCODE_2 = "pconfiguredcode_2";//子件配置
    public static final String RPT_PAUXPROPERTY_2 = "pauxproperty_2";//子件辅助属性
    public static final String RPT_PMATERIALNAME_2 = "pmaterialname_2";//物料名称
    public static final String RPT_REQUIREORG_2 = "requireorg_2";//需求组织
    public static final String RPT_MODEL_2 = "model_2";//型号
    public static final String RPT_BIGMODEL_2 = "bigmodel_2";//大型号
    public static final String RPT_PRODUCTFAMILY_2 = "productfamily_2";//产品族
    public static final String RPT_DEMUSER_2 = "demuser_2";//投入人
    public static final String RPT_SUPUSER_2 = "supuser_2";//产出人
    public static final String RPT_USERSRC_2 = "usersrc_2";//来源
    /**
     * number, name, supplydate and supplyqty have no _2 suffix although they sit among the second
     * group's keys, so their values do not mark any group.
     */
    public static final String RPT_NUMBER = "number";//数量
    public static final String RPT_NAME = "name";//名称
    public static final String RPT_SUPPLYDATE = "supplydate";//供应日期
    public static final String RPT_SUPPLYQTY = "supplyqty";//供应数量
    public static final String RPT_PCT_2 = "pct_2";
    public static final String RPT_TOTAL_2 = "total_2";


    /**
     * The third group has no configuration or auxiliary-property keys, while the fourth group
     * below adds configuredcode_4 and auxproperty_4 to the same material, summary, qty and pct
     * set.
     */
    public static final String RPT_PMATERIAL_3 = "pmaterial_3";
    //需求来源
    public static final String RPT_SUMMARY_3 = "summary_3";
    public static final String RPT_QTY_3 = "qty_3";
    public static final String RPT_PCT_3 = "pct_3";


    public static final String RPT_PMATERIAL_4 = "pmaterial_4";
    public static final String RPT_CONFIGUREDCODE_4 = "configuredcode_4";//配置
    public static final String RPT_AUXPROPERTY_4 = "auxproperty_4";//辅助属性
    public static final String RPT_SUMMARY_4 = "summary_4";
    public static final String RPT_QTY_4 = "qty_4";
    public static final String RPT_PCT_4 = "pct_4";

    public static final String RPT_TYPE1 = "type1";
    public static final String RPT_TYPE2 = "type2";
    public static final String RPT_REPORTLLISTAP = "reportllistap";
    public static final String RPT_REPORTPARENTLISTAP = "reportparentlistap";

    //listAP
    public static final String RPT_ENTRYENTITY_1 = "entryentity_1";
    public static final String RPT_ENTRYENTITY_2 = "entryentity_2";
}
