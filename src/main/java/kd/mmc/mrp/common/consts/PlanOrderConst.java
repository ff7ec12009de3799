/*
 * Collects the string keys that planning-order code uses to read and write fields on the order
 * header, its base entry rows, the replacement-plan sub-entry and the cop sub-entry. It also holds
 * entity identifiers of related forms and parameter keys passed between them. Fields are matched
 * by exact, case-sensitive text, so the string value, not the Java name, ties a constant to a
 * field. Some names here share text with keys in other classes, such as "bom" and "unit" in
 * PLSOrderConst. DropStatusEnum adds the five release states with localized labels. The class has
 * only statics, a nested enum and a private constructor, so it is never instantiated.
 */
package kd.mmc.mrp.common.consts;

import kd.bos.dataentity.resource.ResManager;

/**
 * Pure holder of keys; callers reference the static fields directly.
 */
public class PlanOrderConst {

    /**
     * 计划订单单据类型
     */
    public static final String ORDER_TYPE = "ordertype";

    /**
     * 基本单据体
     */
    public static final String ENTRY_ENTITY = "entryentity";

    // 定位物料关联计划子单据体
    public static final String MATERIAL = "material";
    /**
     * Keys listed with MATERIAL for locating the plan sub-entry; each is looked up by its literal
     * text, so renaming the Java constant is harmless but changing the string breaks the link to
     * the field.
     */
    public static final String MATERIALPLANID = "materialplanid";
    public static final String MATERIAL_ATTR = "materialattr";
    public static final String BOM = "bom";
    public static final String YIELD = "yield";
    public static final String END_PROQTY = "endproqty";
    public static final String PLAN_GROUP = "plangroup";
    public static final String PLAN_PERSON_ID = "planpersonid";
    /**
     * The Java name says PLAN_OPERATOR but the key text is "operator", so searches for the field
     * must use "operator".
     */
    public static final String PLAN_OPERATOR = "operator";
    /**
     * UNIT and BOM carry the same text as the like-named constants in PLSOrderConst; the entry-row
     * versions further down (ENTRY_UNIT, ENTRY_BOM_ID) use different text and address different
     * fields.
     */
    public static final String UNIT = "unit";
    /**
     * Same Java name as PLSOrderConst.ECN_VERSION but different text ("ecnversion" versus
     * "ecn_version"), so importing the wrong class silently targets another field.
     */
    public static final String ECN_VERSION = "ecnversion";
    public static final String PRO_OR_PUR_ORG = "proorpurorg";
    public static final String UNFOLD_BOM_DATE = "unfoldbomdate";
    /**
     * ORG and PRO_OR_PUR_ORG have different key text and cannot stand in for each other.
     */
    public static final String ORG="org";

    /**
     * key-value形式
     */
    // BD_MATERIALPLAN mrp_plancalendar
    public static final String KEY_CALENDAR = "mrp_plancalendar";
    // BD_MATERIALPLAN createorg
    public static final String KEY_CREATEORG = "createorg";
    // BasedataEntity查询字段 dateentry.workdate
    public static final String KEY_DATEENTRY_WORKDATE = "dateentry.workdate";
    // BasedataEntity查询字段 dateentry.datetype
    public static final String KEY_DATEENTRY_DATETYPE = "dateentry.datetype";
    // BasedataEntity查询字段 isfault
    public static final String KEY_ISFAULT = "isfault";
    // BasedataEntity查询字段 enable
    public static final String KEY_ENABLE = "enable";
    // BasedataEntity查询字段 status
    public static final String KEY_STATUS = "status";
    /**
     * 起始日期
     */
    public static final String START_DATE = "startdate";
    /**
     * 完成日期
     */
    public static final String END_DATE = "enddate";

    /**
     * 物料可供应日期
     */
    public static final String AVAILABLE_DATE = "availabledate";

    /**
     * 计划订单数量
     */
    public static final String ORDER_QTY = "orderqty";

    /**
     * 锁定
     */
    public static final String MATERIALLOCK = "materiallock";

    /**
     * 状态
     */
    public static final String BILLSTATUS = "billstatus";

    /**
     * 下单时间
     */
    public static final String ORDER_DATE = "orderdate";

    /**
     * 计划标识
     */
    public static final String PLAN_TAG = "plantag";
    /**
     * 供应商
     */
    public static final String SUPPLIER = "supplier";

    /**
     * 计划标识
     */
    public static final String PLAN_TAGS = "plantags";

    /**
     * 单据类型
     */
    public static final String BILLTYPE ="billtype";

    /**
     * 创建时间
     */
    public static final String CREATETIME ="createtime";

    /**
     * 配置编码
     */

    public static final String CONFIGUREDCODE ="configuredcode";
    /**
     * 跟踪号
     */
    public static final String TRACKNUMBER ="tracknumber";

    /**
     * 辅助属性
     */
    public static final String AUXPROPERTY ="auxproperty";

    /**
     * 基本信息相关属性key
     */
    /************************************************ 基本单据体表头开始 ************************************************/

    /**
     * 分录方式
     */
    public static final String ENTRY_MODE = "entrymode";

    /**
     * 分录_物料
     */
    public static final String ENTRY_MATERIAL = "entrymaterial";

    /**
     * 分录_物料需求日期
     */
    public static final String ENTRY_REQUIRE_DATE = "entryrequiredate";

    /**
     * 分录_BOM版本
     */
    public static final String ENTRY_VERSION = "entryversion";

    /**
     * 分录_单位（基本单位）
     */
    public static final String ENTRY_UNIT = "entryunit";

    /**
     * 分录_数量类型
     */
    public static final String ENTRY_QTY_TYPE = "entryqtytype";

    /**
     * 分录_损耗率（分录表层字段）
     */
    public static final String ENTRY_SCRAPRATE = "entryscraprate";

    /**
     * 分录_固定损耗（分录表层字段）
     */
    public static final String ENTRY_FIXSCRAP = "entryfixscrap";

    /**
     * 分录_分子
     */
    public static final String ENTRY_QTYNUMERATOR = "entryqtynumerator";

    /**
     * 分录_分母
     */
    public static final String ENTRY_QTYDENOMINATOR = "entryqtydenominator";

    /**
     * 分录_标准用量
     */
    public static final String ENTRY_STANDQTY = "entrystandqty";

    /**
     * 分录_需求量（基本单位）
     */
    public static final String ENTRY_REQUIREQTY = "entryrequireqty";

    /**
     * 分录_投产数量
     */
    public static final String ENTRY_DROPREQUIREQTY = "entrydroprequireqty";

    /**
     * 分录_损耗量
     */
    public static final String ENTRY_LOSSQTY = "entrylossqty";

    /**
     * 分录_供应类型
     */
    public static final String ENTRY_SUPPLYTYPE = "entrysupplytype";

    /**
     * 分录_供应内部组织
     */
    public static final String ENTRY_SUPPLYORG = "entrysupplyorg";

    /**
     * 分录_物料计划属性
     */
    public static final String ENTRY_MATERIALPLANID = "entrymaterialplanid";

    /**
     * 分录_类型(0:替代件,1:主选物料)
     */
    public static final String ENTRY_TYPE = "entrytype";

    /**
     * 分录_BOM
     */
    public static final String ENTRY_BOM_ID = "entrybomid";

    /**
     * 分录_BOM单据体内码
     */
    public static final String ENTRY_BOM_ENTRY_ID = "entrybomentryid";

    /**
     * 分录_配置编码
     */
    public static final String ENTRY_CONFIGUREDCODE = "entryconfiguredcode";

    /**
     * 分录_辅助属性
     */
    public static final String ENTRY_AUXPROPERTY = "entryauxproperty";

    /************************************* 替代计划子单据体字段 ********************************** */
    /**
     * 分录_替代物料
     */
    public static final String ENTRY_REPMATERIALS = "entryrepmaterials";

    /**
     * 分录_主选物料需求量
     */
    public static final String ENTRY_REPQTY = "entryrepqty";

    /**
     * 分录_替代计划（临时字段，不存库）
     */
    public static final String ENTRY_ENTRYREPLACEPLAN = "entryreplaceplan";

    /**
     * 分录_是否替代（临时字段，不存库）
     */
    public static final String ENTRY_ISREPLACE = "entryisreplace";
    /**
     * 分录_替代策略，取值于替代计划
     */
    public static final String ENTRY_REPLACESTRA = "entryreplacestra";

    /**
     * 分录_替代方式，取值于替代计划
     */
    public static final String ENTRY_REPLACEMETHOD = "entryreplacemethod";
    /**
     * 分录_替代件物料，取值于替代计划
     */
    public static final String ENTRY_REPLACEMATERIAL = "entryreplacematerial";
    /**
     * 分录_替代件物料优先级，取值于替代计划
     */
    public static final String ENTRY_REPLACEPRIORITY = "entryreplacepriority";

    /**
     * 损耗参数-损耗公式
     */
    public static final String ENTRY_WASTAGERATEFORMULA = "wastagerateformula";
    /**
     * 分录_提前期
     */
    public static final String ENTRY_LEADTIME = "entryleadtime";
    /**
     * B是预设值
     */
    public static final String WASTAGERATEFORMULA_DEFAULT = "B";
    /************************************* 替代计划子单据体字段结束 ********************************** */

    /************************************ copbill*****************************/

    /**
     * 单据子单据体
     *
     */
    public static final String COPENTRY = "copentry";
    /**
     * 供应类型
     *
     */
    public static final String COPENTRY_TYPE = "copentrytype";
    /**
     * 需求物料
     *
     */
    public static final String COPENTRY_MATERIAL = "copentrymaterial";

    /**
     * BOM版本
     *
     */
    public static final String COPENTRY_VERSION = "copentryversion";
    /**
     * 单位
     *
     */
    public static final String COPENTRY_UNIT = "copentryunit";
    /**
     * 基本计划数量
     *
     */
    public static final String COPENTRY_QTY = "copentryqty";
    /**
     * 配套需求量
     *
     */
    public static final String COPENTRY_ALLQTY = "copentryallqty";
    /**
     * 工序
     *
     */
    public static final String COPENTRY_OPERATION ="copentryoperation";
    /**
     * 生效日期
     *
     */
    public static final String COPENTRY_VALIDDATE ="copentryvaliddate";
    /**
     * 失效日期
     *
     */
    public static final String COPENTRY_INVALIDDATE ="copentryinvaliddate";
    /**
     * 辅助属性
     *
     */
    public static final String COPENTRY_AUXPROPERTY ="copentryauxproperty";
    /**
     * 备注
     *
     */
    public static final String COPENTRY_REMARK ="copentryremark";
    /**
     * 投放状态
     */
    public static final String DROPSTATUS = "dropstatus";

    /**
     * 排程信息
     *
     */
    public static final String SCHEDULE = "schedule";
    /**
     * 投放时间
     */
    public static final String DROPTIME = "droptime";
    /**
     * 已投放数量
     */
    public static final String DROPQTY = "dropqty";

    /************************************************ 基本单据体表头 ************************************************/

    /**
     * 单据基本信息相关属性key
     */
    public static final String BILLTYPEID_PARAMS = "billtypeid";
    /**
     * Camel-case "orderType", unlike ORDER_TYPE's "ordertype"; keys compare case-sensitively, so
     * the two never match the same entry.
     */
    public static final String ORDERTYPE_PARAMS = "orderType";
    /**
     * Same text as the bill-number key of many forms, so it can be used wherever a form exposes
     * "billno".
     */
    public static final String BILLNO ="billno";
    /**
     * 单据实体id
     */
    // 生产订单
    public static final String POM_MANUFACTUREBILL = "pom_mftorder";
    // 请购单
    public static final String PM_PURAPPLYBILL = "pm_purapplybill";
    // 工单
    public static final String OM_MFTORDER = "om_mftorder";
    // 计划订单
    public static final String MRP_PLANORDER = "mrp_planorder";
    //物料计划
    public static final String MPDM_MATERIALPLAN = "mpdm_materialplan";
    //物料主数据
    public static final String BD_MATERIALMFTINFO = "bd_materialmftinfo";

    /**
     * Placed among the entity identifiers above, so it is used as a form id, not as a field key.
     */
    public static final String MSPLAN_INVLEVEL = "msplan_invlevel";


    /**
     * 关联计划/维度
     */
    public static final String SIGN = "&&";



    /**
     * Release states A to E of a planning order. Each constant gets a label at construction from
     * the mmc-mrp-common resources under PlanOrderConst_0 to PlanOrderConst_4. That argument is
     * evaluated once, when the enum class is initialized.
     */
    public enum DropStatusEnum {
        A(ResManager.loadKDString("未投放", "PlanOrderConst_0", "mmc-mrp-common")),
        B(ResManager.loadKDString("投放中", "PlanOrderConst_1", "mmc-mrp-common")),
        C(ResManager.loadKDString("部分投放", "PlanOrderConst_2", "mmc-mrp-common")),
        D(ResManager.loadKDString("已投放", "PlanOrderConst_3", "mmc-mrp-common")),
        E(ResManager.loadKDString("投放失败", "PlanOrderConst_4", "mmc-mrp-common"));
        /**
         * One field per constant; enum constants are single shared instances, so this value is
         * shared by every user of a given constant.
         */
        String value;

        /**
         * For each of A to E the switch returns a label loaded afresh under DropStatus_0 to
         * DropStatus_4, not the stored value, so the text is resolved at call time. The default
         * branch and the final return of value are reached only by a constant outside A to E, and
         * the enum declares none.
         */
        public String getValue() {
            switch (this) {
                case A:
                    return ResManager.loadKDString("未投放", "DropStatus_0",
                            "mmc-mrp-common");
                case B:
                    return ResManager.loadKDString("投放中", "DropStatus_1", "mmc-mrp-common");
                case C:
                    return ResManager.loadKDString("部分投放", "DropStatus_2",
                            "mmc-mrp-common");
                case D:
                    return ResManager.loadKDString("已投放", "DropStatus_3", "mmc-mrp-common");
                case E:
                    return ResManager.loadKDString("投放失败", "DropStatus_4",
                            "mmc-mrp-common");
                default:
                    break;
            }
            return value;
        }

        public void setValue(String value){
            this.value=value;
        }


        /**
         * Runs exactly once per constant during class initialization, receiving the
         * PlanOrderConst_n label.
         */
        DropStatusEnum(String value) {
            this.value = value;
        }

    }

    /**
     * Private so the holder class cannot be instantiated; the nested enum is static and does not
     * need an instance.
     */
    private PlanOrderConst() {
    }
}
