package kd.mmc.mrp.pls.consts;

/**
 * 排产解析方案属性标识类
 */
public class SchemeConsts {

    /**
     * 排产解析方案授权组织
     */
    public static final String CREATEORG_1 = "createorg_1";
    /**
     * 排产解析方案授权组织ID
     */
    public static final String CREATEORG_1_ID = "createorg_1_id";
    /**
     * 排产解析方案计算周期（天）
     */
    public static final String CYCLE = "cycle";
    /**
     * 生产产能部分排产
     */
    public static final String ISPARTINCALC = "ispartincalc";
    /**
     * BOM配置部分排产
     */
    public static final String ISPARTINCALC_1 = "ispartincalc_1";
    /**
     * 数据来源
     */
    public static final String DATASOURE_ID = "datasoure_id";
    /**
     * 来源单据类型
     */
    public static final String SRCENTITY_ID = "srcentity_id";
    /**
     * 物料
     */
    public static final String MATERIAL_ID = "material_id";
    /**
     * 物料
     */
    public static final String MATERIAL = "material";
    /**
     * 工作中心
     */
    public static final String WORKCENTER_ID = "workcenter_id";
    /**
     * 工作中心编码
     */
    public static final String WORKCENTERNUM_ID = "workcenter_number_id";
    /**
     * 优先级
     */
    public static final String PRIORITY = "priority";
    /**
     * 类别（物料分录）
     */
    public static final String CATEGORY = "category";
    /**
     * 物料控制组
     */
    public static final String MATERIALGROUP_ID = "materialgroup_id";
    /**
     * 物料控制组
     */
    public static final String MATERIALGROUP = "materialgroup";
    /**
     * 映射标记
     */
    public static final String MAPPING_TAG = "mapping_tag";
    /**
     * 类别
     */
    public static final String CATEGORY_1 = "category_1";
    /**
     * 物料控制组
     */
    public static final String MATERIALGROUP_1_ID = "materialgroup_1_id";
    /**
     * 物料
     */
    public static final String MATERIAL_1_ID = "material_1_id";
    /**
     * 单位
     */
    public static final String UNIT_1_ID = "unit_1_id";
    /**
     * 能力组
     */
    public static final String ABILITYGROUP_1_ID = "abilitygroup_1_id";
    /**
     * 能力组
     */
    public static final String ABILITYNAME_1 = "abilityname_1";
    /**
     * 能力组
     */
    public static final String ABILITYNUMBER_1 = "abilitynumber_1";
    /**
     * 产能值
     */
    public static final String ABILITYVALUE = "abilityvalue";
    /**
     * 加工效率
     */
    public static final String EFFICIENCY = "efficiency";
    /**
     * 补充效率
     */
    public static final String ADDEFFICIENCY = "addefficiency";
    /**
     * 创建人（固定产能参数）
     */
    public static final String CREATOR_1_ID = "creator_1_id";
    /**
     * 创建时间
     */
    public static final String CREATETIME_1 = "createtime_1";
    /**
     * 修改人
     */
    public static final String MODIFIER_1_ID = "modifier_1_id";
    /**
     * 修改时间
     */
    public static final String MODIFYTIME_1 = "modifytime_1";

    /**
     * 类别（可变产能）
     */
    public static final String CATEGORY_2 = "category_2";
    /**
     * 物料控制组
     */
    public static final String MATERIALGROUP_2_ID = "materialgroup_2_id";
    /**
     * 物料控制组名称
     */
    public static final String MATERIALGROUP_2 = "materialgroup_2";
    /**
     * 物料
     */
    public static final String MATERIAL_2_ID = "material_2_id";
    /**
     * 物料
     */
    public static final String MATERIAL_2 = "material_2";
    /**
     * 单位
     */
    public static final String UNIT_2_ID = "unit_2_id";
    /**
     * 能力组
     */
    public static final String ABILITYGROUP_2_ID = "abilitygroup_2_id";
    /**
     * 能力组
     */
    public static final String ABILITYNAME_2 = "abilityname_2";
    /**
     * 表达式
     */
    public static final String EXPRESSION = "expression";
    /**
     * 工作类型
     */
    public static final String WORKSTYPE = "workstype";
    /**
     * 工作单位
     */
    public static final String WORKUNITS = "workunits";
    /**
     * 精度
     */
    public static final String PRECISION = "precision";

    /**
     * 最终计算结果
     */
    public static final String COMPLETERESULT = "completeresult";

    /**
     * 表达式组件 工作日历
     */
    public static final String CAPACITYCALEN = "capacitycalen";
    /**
     * 班次管理下的班次
     */
    public static final String WORKSHIFT_ID = "workshift_id";
    /**
     * 映射标记
     */
    public static final String GROUPMAPPING_TAG = "groupmapping_tag";
    /**
     * 物料主表ID
     */
    public static final String MASTERID = "material.masterid.id";
    /**
     * 排产解析历史模型
     */
    public static final String MODEL_ORDER = "ordermodel";
    /**
     * 排产解析历史模型ID
     */
    public static final String MODEL_ORDER_ID = "ordermodel_id";

    /**
     * 数据来源分录
     */
    public static final String ENTRY_DATASOURCE = "datasourceentry";
    /**
     * 供应组织分录
     */
    public static final String ENTRY_SUPPLY_ORG = "orgentryentity";
    /**
     * 分类分录
     */
    public static final String ENTRY_MATERIALCATEGORY = "matcategoryentry";
    /**
     * 工作中心分录
     */
    public static final String ENTRY_WORKCENTER = "workcenterentry";
    /**
     * 工作中心子分录
     */
    public static final String SUBENTRY_WORKCENTER = "workcentersubentry";
    /**
     * 固定产能子分录
     */
    public static final String SUBENTRY_FIXEDCAPACITY = "fixedcapacitysubentry";
    /**
     * 计算结果子分录
     */
    public static final String SUBENTRY_CALCRESULT = "calcresultsubentry";
    /**
     * 班次管理下的班制
     */
    public static final String IS_CLASSSYSTEM = "isclasssystem";
    /**
     * 班次管理下的班制ID
     */
    public static final String CLASSSYSTEM_ID = "classsystem_id";
    /**
     * 是否考虑计划开工日期
     */
    public static final String CONSIDERPLANDATE = "considerplandate";
    /**
     * 跨天班次
     */
    public static final String ACROSSDAYSHIFT = "acrossdayshift";
    /**
     * 供应组织
     */
    public static final String SUPPLYORG = "supplyorg";
    /**
     * 供应组织ID
     */
    public static final String SUPPLYORG_ID = "supplyorg_id";
    /**
     * 排产计划过滤条件字符串
     */
    public static final String ORDERQFILTERSTR = "orderQFilterStr";
    /**
     * 班次
     */
    public static final String WORKSHIFT = "workshift";
    /**
     * 班制
     */
    public static final String CLASSSYSTEM = "classsystem";
    /**
     * 工作中心班次子分录
     */
    public static final String SUBENTRY_WORKSHIFT = "workshiftentry";
    /**
     * 班次子分录上的班次
     */
    public static final String SUB_WORKSHIFT = "sub_workshift";
    /**
     * 是否参与计算
     */
    public static final String ISJOINCAL = "iscal";
    /**
     * 工作中心班次分录上的日历控件开始
     */
    public static final String WORKSTARTTIME = "workstarttime";
    /**
     * 工作中心班次分录上的日历控件结束
     */
    public static final String WORKENDTIME = "workendtime";
    /**
     * 工作中心班次分录上的时长
     */
    public static final String WORKTIME = "worktime";
    /**
     * 工作中心班次分录上的是否跨天
     */
    public static final String ISCROSSDAY = "iscrossday";

    /**
     * 配置标记行-排产源记录标识
     */
    public static final String SOURCECONFIGIDS_TAG = "sourceConfigIds_tag";

    /**
     * AllOrderNos标记行-排产源记录标识
     */
    public static final String ALLORDERNOS_TAG = "allOrderNos_tag";

}
