/*
 * Builds preset configuration data as bundles of SQL parameter rows, and looks up the fixed ids of
 * those presets. getSql picks a builder by entity name and returns a map from preset code, such as
 * "BZSF-010", to an ordered map from statement text in the matching InitSQLConst array to the
 * parameter rows for that statement. Each builder fills a small holder object, and a per-kind row
 * builder turns it into rows by slot index. Every row builder stamps the current time, the current
 * user from RequestContext and the current ResManager language, so a request context must be
 * active. The ids also link the presets: calculation schemes point at business plans, and business
 * plans point at algorithm steps.
 */
package kd.mmc.mrp.common.consts;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;

/**
 * Every member is static, so callers go through getSql, getDataIds, isEn_US and the name arrays
 * without creating an instance.
 */
public class InitDataConst {

	/**
	 * There are 26 column names here; the first 24 pair index for index with selectFields (fid
	 * with id, f_bill_obj_id with bill_obj, and so on to freservesource with reservesource), while
	 * f_ori_qty and fchange_type at indexes 24 and 25 have no partner there.
	 */
	public static final String[]  insertFields = new String[]{"fid","f_bill_obj_id","f_r_sale_org","f_bill_no","f_bill_id","f_r_biz_date","f_billentry_id","f_billentry_seq","f_bal_obj_id",
            "f_s_org","f_s_billnum","f_bal_id","fbalentryid","f_s_entryseq","f_s_materiel","f_qty","f_s_unit","f_s_baseunit","f_base_qty","f_create_date","fexpiredate","fisweak","f_creater_id","freservesource","f_ori_qty","fchange_type"};
    /**
     * There are 24 property names, one for each of indexes 0 to 23 of insertFields; inserting,
     * removing or reordering a name here shifts every later pair unless insertFields changes the
     * same way.
     */
    public static final String[]  selectFields = new String[]{"id","bill_obj","r_sale_org","bill_no","bill_id","r_biz_date","billentry_id","billentry_seq","bal_obj",
            "s_org","s_billnum","bal_id","bal_entryid","s_entryseq","s_materiel","qty","s_unit","s_baseunit","base_qty","create_date","expiredate","isweak","creater","reservesource"};
    /**
     * Unlike the pair above, these twelve names do not line up by index with cfgInsertFields,
     * which has fstatus, fresourceid and fresourcetype with no counterpart here, so the two arrays
     * cannot be matched position by position.
     */
    public static final String[]  cfgSelectFields = new String[]{"id","group","billobject","billoperation","filter_value","filter_value_tag","description","enable","creator","createtime","modifier","modifytime"};

	/**
	 * Fifteen column names; fresourcetype comes last, after the creator and modifier columns.
	 */
	public static final String[]  cfgInsertFields = new String[] {"fid","fstatus","fresourceid","fgroupid","fbillobject","fbilloperation","ffiltervalue","ffiltervalue_tag","fdescription",
			"fenable","fcreatorid","fcreatetime","fmodifierid","fmodifytime","fresourcetype"};

    /**
     * Four entry-level columns: the parent fid, the entry's own id, its sequence number and its
     * operation value.
     */
    public static final String[]  cfgEntryFields = new String[] {"fid","fentryid","fseq","foperation"};


    /**
     * Reads the language on every call, with no caching, and compares it without regard to case,
     * so "en_US" and "EN_us" both give true and "zh_CN" gives false.
     */
    public static boolean isEn_US() {
        return StringUtils.equalsIgnoreCase(ResManager.getLanguage(), "en_US");
    }

    /**
     * Returns preset code -> (statement text -> parameter rows). An unknown entity gives an empty
     * map, and a null entity throws NullPointerException because Java switches on a String through
     * its hashCode. cellsdatas and xmls are read only for "mrp_businessplan", and appId is not
     * passed to the gross-demand builder.
     */
    public static Map<String, Map<String, List<Object[]>>> getSql(String entity, Long orgId, String defaultctrlstrategy, Map<String, String> cellsdatas, Map<String, String> xmls, String appId) {
        switch (entity) {
            case "mrp_algoregister":
                return getAlgoSql2Param(orgId, defaultctrlstrategy, appId);
            case "mrp_businessplan":
                return getBizSql2Param(orgId, defaultctrlstrategy, cellsdatas, xmls, appId);
            case "mrp_calplanconfig":
                return getCalcSql2Param(orgId, defaultctrlstrategy, appId);
            case "mrp_billfieldtransfer":
                return getTrsfSql2Param(orgId, defaultctrlstrategy, appId);
            case "mrp_resourceregister_cf":
                return getResSql2Param(orgId, defaultctrlstrategy, appId);
            case "mrp_grossdemand_define":
                return getGrossSql2Param(orgId, defaultctrlstrategy);
            // The zero-capacity HashMap is still mutable, so a caller can add to it without a null
            // check.
            default:
                return new HashMap<>(0);
        }
    }

    /**
     * Uses the same entity keys as getSql and maps each preset code to the fixed id its builder
     * writes. For example, "BZSF-010" gives 980327654123158528, the same id given to that step in
     * getAlgoSql2Param, so changing an id in one place needs the same change in the other. Unknown
     * entities give an empty map; a null entity throws NullPointerException.
     */
    public static Map<String, Long> getDataIds(String entity) {
        switch (entity) {
            case "mrp_algoregister":
                return getAlgoIds();
            case "mrp_businessplan":
                return getBizIds();
            case "mrp_calplanconfig":
                return getCalcIds();
            case "mrp_billfieldtransfer":
                return getTrsfIds();
            case "mrp_resourceregister_cf":
                return getResIds();
            case "mrp_grossdemand_define":
                return getGrossIds();
            default:
                return new HashMap<>(0);
        }
    }

    /**
     * There are 33 codes, and each one is also a key of getAlgoSql2Param with the same id. The
     * business-plan entries refer to these ids as their algomodel values.
     */
    private static Map<String, Long> getAlgoIds() {
        Map<String, Long> algoIds = new HashMap<>(10);
        algoIds.put("BZSF-170", 1296361343208853504L);
        algoIds.put("BZSF-180", 1296361927081129984L);
        algoIds.put("BZSF-190", 1377382241222525952L);
        algoIds.put("BZSF-160", 1291129337680022528L);
        algoIds.put("BZSF-112", 1239701772017172480L);
        algoIds.put("BZSF-111", 1238288764904670208L);
        algoIds.put("BZSF-115", 1133260278583251968L);
        algoIds.put("BZSF-120", 1018057286788107264L);
        algoIds.put("BZSF-030", 1018053723433257984L);
        algoIds.put("BZSF-110", 1077499953846184960L);
        algoIds.put("BZSF-101", 1448588572364915712L);
        algoIds.put("BZSF-100", 1011391041783215104L);
        algoIds.put("BZSF-091", 1448644360173277184L);
        algoIds.put("BZSF-090", 980327654114769920L);
        algoIds.put("BZSF-080", 980327654106382336L);
        algoIds.put("BZSF-070", 980327654123159552L);
        algoIds.put("BZSF-060", 980327654089604096L);
        algoIds.put("BZSF-050", 980327654139935744L);
        algoIds.put("BZSF-040", 980327654106381312L);
        algoIds.put("BZSF-020", 980327654131548160L);
        algoIds.put("BZSF-011", 1464547947545916416L);
        algoIds.put("BZSF-010", 980327654123158528L);
        algoIds.put("BZSF-102", 1488279446984092672L);
        algoIds.put("BZSF-103", 1514051994782864384L);
        algoIds.put("BZSF-210", 1447072981703504896L);
        algoIds.put("BZSF-211", 1782016601755763712L);
        algoIds.put("BZSF-220", 1447072305330041856L);
        algoIds.put("BZSF-230", 1447072305338431488L);
        algoIds.put("BZSF-240", 1447072305313265664L);
        algoIds.put("BZSF-121", 1540012575394127872L);
        algoIds.put("QT-010", 1574858770599655424L);
        algoIds.put("QT-020", 1574859243843084288L);
        algoIds.put("QT-030", 1574859706055276544L);
        return algoIds;
    }

    /**
     * The five ids equal the BizParam ids in getBizSql2Param, and the calculation-scheme entries
     * refer to them as bizplan. The capacity of 1 is only a hint; the map grows as entries are
     * added.
     */
    private static Map<String, Long> getBizIds() {
        Map<String, Long> bizIds = new HashMap<>(1);
        bizIds.put("YWFA-Orignal", 1077500332524722176L);
        bizIds.put("YWFA-SP", 1448644860453082112L);
        bizIds.put("YWFA-SelectPlan", 1447075569169642496L);
        bizIds.put("YWFA-SelectMaterial", 1526908077910095872L);
        bizIds.put("YWFA-QT", 1574863433390635008L);
        return bizIds;
    }

    /**
     * The five ids equal the CalcParam ids built in getCalcSql2Param, for example "JSFA-QT" ->
     * 1734201844596601856.
     */
    private static Map<String, Long> getCalcIds() {
        Map<String, Long> calcIds = new HashMap<>(1);
        calcIds.put("JSFA-Orignal", 1077500764504482816L);
        calcIds.put("JSFA-SP", 1468861709467813888L);
        calcIds.put("JSFA-SelectPlan", 1446979616806809600L);
        calcIds.put("JSFA-SelectMaterial", 1526908799791758336L);
        calcIds.put("JSFA-QT", 1734201844596601856L);
        return calcIds;
    }

    /**
     * There are 31 transfer-rule codes, each with a fixed id; a repeated key in a put would
     * silently replace the earlier id, so new codes must be unique.
     */
    private static Map<String, Long> getTrsfIds() {
        Map<String, Long> trsfIds = new HashMap<>(14);
        trsfIds.put("YS-BOM-bomregist", 962925544213630976L);
        trsfIds.put("YS-REQ-001", 1019614409087004672L);
        trsfIds.put("YS-REQ-002", 1019614408164257792L);
        trsfIds.put("YS-REQ-003", 1019614403357585408L);
        trsfIds.put("YS-REQ-004", 1005802947428222976L);
        trsfIds.put("YS-REQ-005", 1067478024938605568L);
        trsfIds.put("YS-REQ-006", 973715393191398400L);
        trsfIds.put("YS-REQ-SUP", 1078041234464837632L);
        trsfIds.put("YS-REQ-008", 1247202796302814208L);
        trsfIds.put("YS-SUP-006", 1245512022473325568L);
        trsfIds.put("YS-Require-BOM", 962938205651391488L);
        trsfIds.put("YS-SUP-001", 996334374087561216L);
        trsfIds.put("YS-SUP-002", 1019614409246389248L);
        trsfIds.put("YS-SUP-003", 1019614408390751232L);
        trsfIds.put("YS-SUP-004", 1019614409137337344L);
        trsfIds.put("YS-SUP-005", 976007551319598080L);
        trsfIds.put("YS-REQ-007", 1181114675790629888L);
        trsfIds.put("YS-REQ-Planorder", 1228983485314631680L);
        trsfIds.put("BOM-COP-bomregist", 1281137808701963264L);
        trsfIds.put("YS-SUP-007", 1281137811671530496L);
        trsfIds.put("YS-REQ-009", 1313064178679872512L);
        trsfIds.put("YS-SUP-008", 1313081634475521024L);
        trsfIds.put("YS-REQ-SPPlanorder", 1448552481838612480L);
        trsfIds.put("YS-SUP-009", 1448556155503656960L);
        trsfIds.put("YS-SUP-010", 1465244867050406912L);
        trsfIds.put("SP-MN-REQ", 1463618556829632512L);
        trsfIds.put("YS-REQ-011", 1393295046425479168L);
        trsfIds.put("YS-REQ-012", 1468731981389892608L);
        trsfIds.put("YS-GD-XQ-QT", 1734170286175155200L);
        trsfIds.put("QT-REQ-003", 1734168557182383104L);
        trsfIds.put("QT-SUP-003", 1734170626626811904L);
        return trsfIds;
    }

    /**
     * Seven resource-registration codes, each with a fixed id.
     */
    private static Map<String, Long> getResIds() {
        Map<String, Long> resIds = new HashMap<>(3);
        resIds.put("bomregist", 962843094548526080L);
        resIds.put("supplyresource", 962960690602102784L);
        resIds.put("requireresource", 962938347762799616L);
        resIds.put("SP-requireresource", 1448562494908941312L);
        resIds.put("SP-supplyresource", 1448564628190675968L);
        resIds.put("QT-supplyresource", 1734182347970049024L);
        resIds.put("QT-requireresource", 1734179499752421376L);
        return resIds;
    }

    /**
     * The single gross-demand code; its id matches the GrossParam built in getGrossSql2Param.
     */
    private static Map<String, Long> getGrossIds() {
        Map<String, Long> grossIds = new HashMap<>(1);
        grossIds.put("MXQDY-Orignal", 1215218702123830272L);
        return grossIds;
    }

	/*
	 * Builds the preset algorithm steps keyed by step code. Each step's parameters come
	 * from an AlgoParam; type "1" steps name a step class, type "2" steps name a service.
	 */
	private static Map<String, Map<String,List<Object[]>>> getAlgoSql2Param(Long orgId,String defaultctrlstrategy,String appId) {
		
		// The outer map is a plain HashMap, so the order of the puts below is not kept. Which
		// steps a plan uses, and with which seq, comes from the business-plan entries, not from
		// this map.
		Map<String, Map<String,List<Object[]>>> algoSql = new HashMap<>(16);

		// Arguments in order: orgId, control strategy, id, pkId, code, name, type, class path,
		// appId. loadKDString resolves the name from resource key "InitDataConst_0" in project
		// "mmc-mrp-common" for the current language when this runs. That text is then written next
		// to ResManager.getLanguage() in the slot 4 row.
		AlgoParam algoParam = new AlgoParam(orgId, defaultctrlstrategy, 980327654123158528L, "1M=G=/0VMBP3", "BZSF-010",
				ResManager.loadKDString("初始化计划日历", "InitDataConst_0",
						"mmc-mrp-common"),
				"1",
				"kd.mmc.mrp.controlnode.framework.step.MRPMCalculateDateRange",appId);
		// getAlgoParam copies the holder's values into new rows at once, so reusing the algoParam
		// variable for the next step does not change what is stored here.
		algoSql.put("BZSF-010", getAlgoParam(algoParam));

		algoParam = new AlgoParam(orgId, defaultctrlstrategy, 980327654131548160L, "1M=G=2MLJD7W", "BZSF-020",
				ResManager.loadKDString("清理历史数据", "InitDataConst_1",
						"mmc-mrp-common"),
				"1", "kd.mmc.mrp.controlnode.framework.step.MRPMClearPlanOrder",appId);
		// The code passed to the constructor and the outer map key are written separately, so both
		// must be kept equal to each other and to the key in getAlgoIds.
		algoSql.put("BZSF-020", getAlgoParam(algoParam));

		algoParam = new AlgoParam(orgId, defaultctrlstrategy, 1018053723433257984L, "1O5XPIVMA0BP", "BZSF-030",
				ResManager.loadKDString("同步物料计划信息", "InitDataConst_2",
						"mmc-mrp-common"),
				"1", "kd.mmc.mrp.controlnode.framework.step.MRPMaterialIPlanSync",appId);
		algoSql.put("BZSF-030", getAlgoParam(algoParam));

		algoParam = new AlgoParam(orgId, defaultctrlstrategy, 980327654106381312L, "1M=G=2MLJD7X", "BZSF-040",
				ResManager.loadKDString("确定计算物料范围", "InitDataConst_3",
						"mmc-mrp-common"),
				"1", "kd.mmc.mrp.controlnode.framework.step.MRPGetMaterialData",appId);
		algoSql.put("BZSF-040", getAlgoParam(algoParam));

		algoParam = new AlgoParam(orgId, defaultctrlstrategy, 980327654139935744L, "1M=G=2MLJD7Y", "BZSF-050",
				ResManager.loadKDString("初始化BOM结构树", "InitDataConst_4",
						"mmc-mrp-common"),
				"1", "kd.mmc.mrp.controlnode.framework.step.MRPMGetBOMData",appId);
		algoSql.put("BZSF-050", getAlgoParam(algoParam));

		algoParam = new AlgoParam(orgId, defaultctrlstrategy, 980327654089604096L, "1M=G=2MLJD7Z", "BZSF-060",
				ResManager.loadKDString("获取预定义需求数据", "InitDataConst_5",
						"mmc-mrp-common"),
				"1", "kd.mmc.mrp.controlnode.framework.step.MRPMGetRequirementData",appId);
		algoSql.put("BZSF-060", getAlgoParam(algoParam));

		algoParam = new AlgoParam(orgId, defaultctrlstrategy, 980327654123159552L, "1M=G=2MLJD8+", "BZSF-070",
				ResManager.loadKDString("获取预定义供应数据", "InitDataConst_6",
						"mmc-mrp-common"),
				"1",
				"kd.mmc.mrp.controlnode.framework.step.MRPMGetSupplymentData",appId);
		algoSql.put("BZSF-070", getAlgoParam(algoParam));

		algoParam = new AlgoParam(orgId, defaultctrlstrategy, 980327654106382336L, "1M=G=2MLJD8/", "BZSF-080",
				ResManager.loadKDString("净需求计算", "InitDataConst_7",
						"mmc-mrp-common"),
				"1",
				"kd.mmc.mrp.controlnode.framework.step.MRPMCalcNetDemandData",appId);
		algoSql.put("BZSF-080", getAlgoParam(algoParam));

		algoParam = new AlgoParam(orgId, defaultctrlstrategy, 980327654114769920L, "1M=G=2MLJD80", "BZSF-090",
				ResManager.loadKDString("保存计算过程数据", "InitDataConst_8",
						"mmc-mrp-common"),
				"1",
				"kd.mmc.mrp.controlnode.framework.step.MRPMSaveProcessDatas",appId);
		algoSql.put("BZSF-090", getAlgoParam(algoParam));

		algoParam = new AlgoParam(orgId, defaultctrlstrategy, 1011391041783215104L, "1M=G=2MLJD81", "BZSF-100",
				ResManager.loadKDString("保存计划建议", "InitDataConst_9",
						"mmc-mrp-common"),
				"1",
				"kd.mmc.mrp.controlnode.framework.step.MRPMSavePlanOrderDatas",appId);
		algoSql.put("BZSF-100", getAlgoParam(algoParam));

		algoParam = new AlgoParam(orgId, defaultctrlstrategy, 1077499953846184960L, "1M=G=2MLJD82", "BZSF-110",
				ResManager.loadKDString("生成执行结果表", "InitDataConst_10",
						"mmc-mrp-common"),
				"1",
				"kd.mmc.mrp.controlnode.framework.step.MRPMCreatePegInfo",appId);
		algoSql.put("BZSF-110", getAlgoParam(algoParam));

		algoParam = new AlgoParam(orgId, defaultctrlstrategy, 1018057286788107264L, "1O5XPJE6JC0O", "BZSF-120",
				ResManager.loadKDString("删除物料计划信息", "InitDataConst_11",
						"mmc-mrp-common"),
				"1", "kd.mmc.mrp.controlnode.framework.step.MRPMaterialPlanDel",appId);
		algoSql.put("BZSF-120", getAlgoParam(algoParam));

		algoParam = new AlgoParam(orgId, defaultctrlstrategy, 1133260278583251968L, "1J6AT8W=42X9", "BZSF-115",
				ResManager.loadKDString("生成毛需求来源", "InitDataConst_12",
						"mmc-mrp-common"),
				"1",
				"kd.mmc.mrp.controlnode.framework.step.MRPMGetGrossdemandSource",appId);
		algoSql.put("BZSF-115", getAlgoParam(algoParam));

		// The class path is taken only from this argument and lands at position 8 of the slot 3
		// row, so a sub-package such as "adjust" must be written out in full.
		algoParam = new AlgoParam(orgId, defaultctrlstrategy, 1238288764904670208L, "1W2HY0KC1G4/", "BZSF-111",
				ResManager.loadKDString("生成调整建议", "InitDataConst_13",
						"mmc-mrp-common"),
				"1",
				"kd.mmc.mrp.controlnode.framework.step.adjust.MRPEdcAdjustCalStep",appId);
		algoSql.put("BZSF-111", getAlgoParam(algoParam));

		algoParam = new AlgoParam(orgId, defaultctrlstrategy, 1239701772017172480L, "1W99YL9D4Y/V", "BZSF-112",
				ResManager.loadKDString("生成采购预测", "InitDataConst_14",
						"mmc-mrp-common"),
				"1","kd.mmc.mrp.controlnode.framework.step.MRPSavePurForecast",appId);
		algoSql.put("BZSF-112", getAlgoParam(algoParam));

		algoParam = new AlgoParam(orgId, defaultctrlstrategy, 1291129337680022528L, "20KNZD9=R2O/", "BZSF-160",
				ResManager.loadKDString("保存备料预测", "InitDataConst_15",
						"mmc-mrp-common"),
				"1",
				"kd.mmc.mrp.controlnode.framework.step.MRPSaveStockForecast",appId);
		algoSql.put("BZSF-160", getAlgoParam(algoParam));

		algoParam = new AlgoParam(orgId, defaultctrlstrategy, 1296361343208853504L, "217QIY68=CGW", "BZSF-170",
				ResManager.loadKDString("生成交单计划", "InitDataConst_16",
						"mmc-mrp-common"),
				"1",
				"kd.mmc.mrp.controlnode.framework.step.MRPSaveDocumentsPlan",appId);
		algoSql.put("BZSF-170", getAlgoParam(algoParam));

		algoParam = new AlgoParam(orgId, defaultctrlstrategy, 1296361927081129984L, "217QN5YIASZ=", "BZSF-180",
				ResManager.loadKDString("生成生产预测", "InitDataConst_17",
						"mmc-mrp-common"),
				"1",
				"kd.mmc.mrp.controlnode.framework.step.MRPSaveProductionForecast",appId);
		algoSql.put("BZSF-180", getAlgoParam(algoParam));

		// This is the only step built with the ten-argument constructor. Its type is "2", its path
		// names a service class, and its remark goes to the last-but-one position of the slot 3
		// row and the last position of the slot 4 row, where the other steps get "".
		algoParam = new AlgoParam(orgId, defaultctrlstrategy, 1377382241222525952L, "2A5WYU1NLQLW", "BZSF-190",
				ResManager.loadKDString("投放预置反写插件", "InitDataConst_18",
						"mmc-mrp-common"),
				"2",
				"kd.mpscmm.msplan.mservice.service.mrp.algoregister.DropDataCtrlService",
				ResManager.loadKDString("用于投放反写插件，可支持扩展", "InitDataConst_19",
						"mmc-mrp-common"),
				appId);
		algoSql.put("BZSF-190", getAlgoParam(algoParam));
		
		// The step codes are not put in numeric order; with the outer HashMap that has no effect
		// on the result.
		algoParam = new AlgoParam(orgId, defaultctrlstrategy, 1464547947545916416L, "2KWHGUJCZ7/O", "BZSF-011",
				ResManager.loadKDString("获取模拟计划选单需求清单", "InitDataConst_20",
						"mmc-mrp-common"),
				"1", "kd.mmc.mrp.controlnode.framework.step.MRPGetSimulationRequireList",appId);
		algoSql.put("BZSF-011", getAlgoParam(algoParam));
		
		algoParam = new AlgoParam(orgId, defaultctrlstrategy, 1448588572364915712L, "2IY0J4H49HPG", "BZSF-101",
				ResManager.loadKDString("保存模拟计划建议", "InitDataConst_21",
						"mmc-mrp-common"),
				"1", "kd.mmc.mrp.controlnode.framework.step.MRPMSaveSimulateOrderDatas",appId);
		algoSql.put("BZSF-101", getAlgoParam(algoParam));

		algoParam = new AlgoParam(orgId, defaultctrlstrategy, 1448644360173277184L, "2IY=ZNZFVKBM", "BZSF-091",
				ResManager.loadKDString("保存模拟计算过程数据", "InitDataConst_22",
						"mmc-mrp-common"),
				"1", "kd.mmc.mrp.controlnode.framework.step.MRPMSaveSimulateDatas",appId);
		algoSql.put("BZSF-091", getAlgoParam(algoParam));
		
		// Resource keys run in several ranges (InitDataConst_501 here, InitDataConst_632 further
		// down), so the key given to loadKDString is the only link to its text.
		algoParam = new AlgoParam(orgId, defaultctrlstrategy, 1488279446984092672L, "2NT6LVR2D514", "BZSF-102",
				ResManager.loadKDString("计算最长路径", "InitDataConst_501",
						"mmc-mrp-common"),
				"1", "kd.mmc.mrp.controlnode.framework.step.MRPMCalcLongestPath",appId);
		algoSql.put("BZSF-102", getAlgoParam(algoParam));

		algoParam = new AlgoParam(orgId, defaultctrlstrategy, 1514051994782864384L, "2QZO3+8B8LQ0", "BZSF-103",
				ResManager.loadKDString("可交数量计算", "InitDataConst_515",
						"mmc-mrp-common"),
				"1", "kd.mmc.mrp.controlnode.framework.step.MRPMCalcInventoryQty",appId);
		algoSql.put("BZSF-103", getAlgoParam(algoParam));
		
		algoParam = new AlgoParam(orgId, defaultctrlstrategy, 1447072981703504896L, "2IQSC17L1GG3", "BZSF-210",
				ResManager.loadKDString("获取选单需求清单", "InitDataConst_509",
						"mmc-mrp-common"),
				"1", "kd.mmc.mrp.controlnode.framework.step.MRPGetSelectBillRequireList",appId);
		algoSql.put("BZSF-210", getAlgoParam(algoParam));

		algoParam = new AlgoParam(orgId, defaultctrlstrategy, 1447072305330041856L, "2IQS888OT3GA", "BZSF-220",
				ResManager.loadKDString("释放物料范围内的预留关系", "InitDataConst_510",
						"mmc-mrp-common"),
				"1", "kd.mmc.mrp.controlnode.framework.step.MRPReleaseReserveRecord",appId);
		algoSql.put("BZSF-220", getAlgoParam(algoParam));
		
		algoParam = new AlgoParam(orgId, defaultctrlstrategy, 1447072305338431488L, "2IQS888OT3GC", "BZSF-230",
				ResManager.loadKDString("获取物料范围内的预留关系", "InitDataConst_511",
						"mmc-mrp-common"),
				"1", "kd.mmc.mrp.controlnode.framework.step.MRPGetReserveRecordData",appId);
		algoSql.put("BZSF-230", getAlgoParam(algoParam));
		
		// BZSF-211 is used only by the select-material business plan, as its seq 14 entry.
		algoParam = new AlgoParam(orgId, defaultctrlstrategy, 1782016601755763712L, "3KWG4H62JUTM", "BZSF-211",
				ResManager.loadKDString("获取需求配置号", "InitDataConst_632",
						"mmc-mrp-common"),
				"1", "kd.mmc.mrp.controlnode.framework.step.MRPGetRequireConfigList",appId);
		algoSql.put("BZSF-211", getAlgoParam(algoParam));

		algoParam = new AlgoParam(orgId, defaultctrlstrategy, 1447072305313265664L, "2IQS888OT3G9", "BZSF-240",
				ResManager.loadKDString("保存预留关系记录", "InitDataConst_512",
						"mmc-mrp-common"),
				"1", "kd.mmc.mrp.controlnode.framework.step.MRPSaveReserveRelationDatas",appId);
		algoSql.put("BZSF-240", getAlgoParam(algoParam));
		
		algoParam = new AlgoParam(orgId, defaultctrlstrategy, 1540012575394127872L, "2U50Q=8=HF/V", "BZSF-121",
				ResManager.loadKDString("自动审核投放计划建议", "InitDataConst_518",
						"mmc-mrp-common"),
				"1", "kd.mmc.mrp.controlnode.framework.step.MRPMAutoAuditPlanOrderDatas",appId);
		algoSql.put("BZSF-121", getAlgoParam(algoParam));

		// The three "QT-" steps are the only keys without the "BZSF-" prefix. The "YWFA-QT" plan
		// refers to all three ids.
		algoParam = new AlgoParam(orgId, defaultctrlstrategy, 1574858770599655424L, "2YF+KXSHTOHL", "QT-010",
				ResManager.loadKDString("工单供应转需求", "InitDataConst_600",
						"mmc-mrp-common"),
				"1", "kd.mmc.mrp.controlnode.framework.step.CPSWIPSupply2Require",appId);
		algoSql.put("QT-010", getAlgoParam(algoParam));

		algoParam = new AlgoParam(orgId, defaultctrlstrategy, 1574859243843084288L, "2YF+OC80/N9+", "QT-020",
				ResManager.loadKDString("齐套明细计算", "InitDataConst_599",
						"mmc-mrp-common"),
				"1", "kd.mmc.mrp.controlnode.framework.step.cps.CalcNetDemand",appId);
		algoSql.put("QT-020", getAlgoParam(algoParam));

		algoParam = new AlgoParam(orgId, defaultctrlstrategy, 1574859706055276544L, "2YF+RQL1+621", "QT-030",
				ResManager.loadKDString("缺料明细计算", "InitDataConst_601",
						"mmc-mrp-common"),
				"1", "kd.mmc.mrp.controlnode.framework.step.cps.CalcShortage",appId);
		algoSql.put("QT-030", getAlgoParam(algoParam));

		// Holds 33 entries, one per step code; each value comes from its own getAlgoParam call, so
		// entries share no row objects.
		return algoSql;
	}


    /**
     * Short-lived holder passed to getAlgoParam; its package-private fields are read directly, and
     * the holder itself is not kept in the result.
     */
    private static class AlgoParam {

        /**
         * Written twice into the slot 3 row, at positions 2 and 4.
         */
        Long orgId;
        String defaultctrlstrategy;

        /**
         * The same id fills the slot 0 and slot 1 rows, positions 0 and 3 of the slot 3 row, and
         * position 0 of the slot 4 row.
         */
        Long id;
        // 算法标识
        String pkId;
        // 算法编码
        String number;
        // 算法名称
        String name;
        // 算法类型
        String type;
        String classPath;
        /**
         * Stays null when the nine-argument constructor is used; getAlgoParam writes null as "".
         */
        String remark;
        // 应用标识
        String appId;

        /**
         * Leaves remark null; every step except BZSF-190 is built this way.
         */
        private AlgoParam(Long orgId, String defaultctrlstrategy, Long id, String pkId, String number, String name, String type, String classPath, String appId) {
            this.orgId = orgId;
            this.defaultctrlstrategy = defaultctrlstrategy;
            this.id = id;
            this.pkId = pkId;
            this.number = number;
            this.name = name;
            this.type = type;
            this.classPath = classPath;
            this.appId = appId;
        }

        /**
         * Same as above but also sets remark, which then replaces the "" written by getAlgoParam.
         */
        private AlgoParam(Long orgId, String defaultctrlstrategy, Long id, String pkId, String number, String name, String type, String classPath, String remark, String appId) {
            this.orgId = orgId;
            this.defaultctrlstrategy = defaultctrlstrategy;
            this.id = id;
            this.pkId = pkId;
            this.number = number;
            this.name = name;
            this.type = type;
            this.classPath = classPath;
            this.remark = remark;
            this.appId = appId;
        }
    }

    /**
     * Maps the application key to the code stored in rows: "mrp" -> "0", "msplan" or "msmpmm" ->
     * "1", anything else unchanged. For example, "sfc" stays "sfc", and null stays null because
     * each equals call is made on the literal.
     */
    private static String getRealAppId(String appId) {
        if ("mrp".equals(appId)) {
            return "0";
        }
        if ("msplan".equals(appId) || "msmpmm".equals(appId)) {
            return "1";
        }
        return appId;
    }

    /**
     * Builds one ordered map with an entry for every statement in InitSQLConst.algoSql, keyed by
     * the statement text, and a list of parameter rows as each value.
     */
    private static Map<String, List<Object[]>> getAlgoParam(AlgoParam algoParam) {
        // Taken once, so the create and modify timestamps in the slot 3 row are identical. The
        // user id comes from RequestContext.get(), so this needs an active request context on the
        // thread.
        Date nowTime = new Date();
        long userId = RequestContext.get().getCurrUserId();
        // The LinkedHashMap keeps InitSQLConst.algoSql order for callers that walk the map. If two
        // statements in that array had identical text, the later put would replace the earlier
        // rows.
        Map<String, List<Object[]>> map = new LinkedHashMap<>(InitSQLConst.algoSql.length);
        // The loop index is the slot number that the cases below rely on, so reordering
        // InitSQLConst.algoSql changes which rows each statement receives.
        for (int i = 0; i < InitSQLConst.algoSql.length; i++) {
            List<Object[]> params = new ArrayList<>(1);
            switch (i) {
                // Slots 0 and 1 each get a single one-value row holding the numeric id.
                case 0:
                case 1:
                    params.add(new Object[]{algoParam.id});
                    break;
                // Slot 2 is keyed by the text pkId rather than the numeric id.
                case 2:
                    params.add(new Object[]{algoParam.pkId});
                    break;
                // Seventeen positional values: id, "V1.0", orgId, id, orgId, "C", control
                // strategy, code, class path, time, user, "1", time, user, type, remark or "", and
                // the app code from getRealAppId. Their order must match the placeholders of slot
                // 3.
                case 3:
                    params.add(
                            new Object[]{
                                    algoParam.id,
                                    "V1.0",
                                    algoParam.orgId,
                                    algoParam.id,
                                    algoParam.orgId,
                                    "C",
                                    algoParam.defaultctrlstrategy,
                                    algoParam.number,
                                    algoParam.classPath,
                                    nowTime,
                                    userId,
                                    "1",
                                    nowTime,
                                    userId,
                                    algoParam.type,
                                    algoParam.remark == null ? "" : algoParam.remark,
                                    getRealAppId(algoParam.appId)});
                    break;
                // Five values: id, pkId, the current language, the localized name, and the remark
                // or "".
                case 4:
                    params.add(
                            new Object[]{
                                    algoParam.id,
                                    algoParam.pkId,
                                    ResManager.getLanguage(),
                                    algoParam.name,
                                    algoParam.remark == null ? "" : algoParam.remark});
                    break;
            }
            // No case covers index 5 or above, so any such statement is stored with an empty list.
            map.put(InitSQLConst.algoSql[i], params);
        }
        return map;
    }

    /**
     * Builds five business plans. Each is an ordered list of entries whose algomodel is an
     * algorithm-step id, and each is turned into rows by getBizParam.
     */
    private static Map<String, Map<String, List<Object[]>>> getBizSql2Param(Long orgId, String defaultctrlstrategy, Map<String, String> cellsdatas, Map<String, String> xmls, String appId) {
        Map<String, Map<String, List<Object[]>>> bizSql = new HashMap<>(16);
        // For example, seq 1 uses 980327654106382336, the BZSF-080 step, and seq 10 uses
        // 980327654123158528, the BZSF-010 step. seq is stored as given and does not follow the
        // step codes. The entry ids here are consecutive, from ...612672 to ...612681.
        List<BizEntryParam> bizEntrys = new ArrayList<>(16);
        bizEntrys.add(new BizEntryParam(1157992612003612672L, 1, 980327654106382336L));
        bizEntrys.add(new BizEntryParam(1157992612003612673L, 2, 980327654089604096L));
        bizEntrys.add(new BizEntryParam(1157992612003612674L, 3, 980327654123159552L));
        bizEntrys.add(new BizEntryParam(1157992612003612675L, 4, 980327654131548160L));
        bizEntrys.add(new BizEntryParam(1157992612003612676L, 5, 980327654139935744L));
        bizEntrys.add(new BizEntryParam(1157992612003612677L, 6, 1011391041783215104L));
        bizEntrys.add(new BizEntryParam(1157992612003612678L, 7, 980327654106381312L));
        bizEntrys.add(new BizEntryParam(1157992612003612679L, 8, 980327654114769920L));
        bizEntrys.add(new BizEntryParam(1157992612003612680L, 9, 1077499953846184960L));
        bizEntrys.add(new BizEntryParam(1157992612003612681L, 10, 980327654123158528L));
        bizEntrys.add(new BizEntryParam(1173877693956269058L, 11, 1018057286788107264L));
        bizEntrys.add(new BizEntryParam(1173877693956269064L, 12, 1018053723433257984L));
        bizEntrys.add(new BizEntryParam(1216673752444706816L, 13, 1133260278583251968L));
        bizEntrys.add(new BizEntryParam(1242000049752290308L, 14, 1238288764904670208L));
        bizEntrys.add(new BizEntryParam(1242000049752290311L, 15, 1239701772017172480L));
        bizEntrys.add(new BizEntryParam(1301314920830374927L, 16, 1540012575394127872L));

        // getOrDefault gives "" when a plan code is missing from cellsdatas or xmls; a null map
        // throws NullPointerException here.
        BizParam bizParam = new BizParam(orgId, defaultctrlstrategy, 1077500332524722176L, "1M=X21/2SDA=", "YWFA-Orignal", ResManager.loadKDString("业务方案-全局计划", "InitDataConst_23", "mmc-mrp-common"), cellsdatas.getOrDefault("YWFA-Orignal", ""), xmls.getOrDefault("YWFA-Orignal", ""), bizEntrys, appId);
        bizSql.put("YWFA-Orignal", getBizParam(bizParam));

        // A fresh list per plan keeps each plan's entries separate, since BizParam keeps the list
        // reference it is given.
        bizEntrys = new ArrayList<>(16);
        bizEntrys.add(new BizEntryParam(1489233999397165056L, 1, 980327654106382336L));
        bizEntrys.add(new BizEntryParam(1489233999397165057L, 2, 980327654089604096L));
        bizEntrys.add(new BizEntryParam(1489233999397165058L, 3, 1018057286788107264L));
        bizEntrys.add(new BizEntryParam(1489233999397165059L, 4, 980327654123159552L));
        // This plan uses the simulation steps BZSF-101, BZSF-091 and BZSF-102 (seq 5, 9 and 8) in
        // place of BZSF-100 and BZSF-090.
        bizEntrys.add(new BizEntryParam(1489233999397165060L, 5, 1448588572364915712L));
        bizEntrys.add(new BizEntryParam(1489233999397165061L, 6, 980327654106381312L));
        bizEntrys.add(new BizEntryParam(1489233999397165062L, 7, 1018053723433257984L));
        bizEntrys.add(new BizEntryParam(1489233999397165063L, 8, 1488279446984092672L));
        bizEntrys.add(new BizEntryParam(1489233999397165064L, 9, 1448644360173277184L));
        bizEntrys.add(new BizEntryParam(1489233999397165065L, 10, 980327654139935744L));
        bizEntrys.add(new BizEntryParam(1489233999397165066L, 11, 980327654123158528L));

        bizParam = new BizParam(orgId, defaultctrlstrategy, 1448644860453082112L, "2IYA1A4S72RS", "YWFA-SP", ResManager.loadKDString("业务方案-模拟计划", "InitDataConst_507", "mmc-mrp-common"), cellsdatas.getOrDefault("YWFA-SP", ""), xmls.getOrDefault("YWFA-SP", ""), bizEntrys, appId);
        bizSql.put("YWFA-SP", getBizParam(bizParam));

        // Fourteen entries. They include the reservation steps BZSF-230 (seq 3), BZSF-240 (seq 6)
        // and BZSF-220 (seq 12), and the select-bill step BZSF-210 at seq 11.
        bizEntrys = new ArrayList<>(16);
        bizEntrys.add(new BizEntryParam(1494792761390425088L, 1, 980327654106382336L));
        bizEntrys.add(new BizEntryParam(1494792761390425089L, 2, 980327654089604096L));
        bizEntrys.add(new BizEntryParam(1494792761390425090L, 3, 1447072305338431488L));
        bizEntrys.add(new BizEntryParam(1494792761390425091L, 4, 980327654123159552L));
        bizEntrys.add(new BizEntryParam(1494792761390425092L, 5, 980327654131548160L));
        bizEntrys.add(new BizEntryParam(1494792761390425093L, 6, 1447072305313265664L));
        bizEntrys.add(new BizEntryParam(1494792761390425094L, 7, 980327654106381312L));
        bizEntrys.add(new BizEntryParam(1494792761390425095L, 8, 1011391041783215104L));
        bizEntrys.add(new BizEntryParam(1494792761390425096L, 9, 980327654114769920L));
        bizEntrys.add(new BizEntryParam(1494792761390425097L, 10, 980327654139935744L));
        bizEntrys.add(new BizEntryParam(1494792761390425098L, 11, 1447072981703504896L));
        bizEntrys.add(new BizEntryParam(1494792761390425099L, 12, 1447072305330041856L));
        bizEntrys.add(new BizEntryParam(1494792761390425100L, 13, 980327654123158528L));
        bizEntrys.add(new BizEntryParam(1494792761390425101L, 14, 1540012575394127872L));

        bizParam = new BizParam(orgId, defaultctrlstrategy, 1447075569169642496L, "2IQSUXK4Q9YN", "YWFA-SelectPlan", ResManager.loadKDString("业务方案-选单计划", "InitDataConst_513", "mmc-mrp-common"), cellsdatas.getOrDefault("YWFA-SelectPlan", ""), xmls.getOrDefault("YWFA-SelectPlan", ""), bizEntrys, appId);
        bizSql.put("YWFA-SelectPlan", getBizParam(bizParam));

        // Same steps as the select-bill plan, except that BZSF-210 is left out and BZSF-211 is
        // added as seq 14. That entry's id, 1782020171880220675, is outside the ...947008 to
        // ...947020 run used by the others.
        bizEntrys = new ArrayList<>(16);
        bizEntrys.add(new BizEntryParam(1526908166971947008L, 1, 980327654106382336L));
        bizEntrys.add(new BizEntryParam(1526908166971947009L, 2, 980327654089604096L));
        bizEntrys.add(new BizEntryParam(1526908166971947010L, 3, 1447072305338431488L));
        bizEntrys.add(new BizEntryParam(1526908166971947011L, 4, 980327654123159552L));
        bizEntrys.add(new BizEntryParam(1526908166971947012L, 5, 980327654131548160L));
        bizEntrys.add(new BizEntryParam(1526908166971947013L, 6, 1447072305313265664L));
        bizEntrys.add(new BizEntryParam(1526908166971947014L, 7, 980327654106381312L));
        bizEntrys.add(new BizEntryParam(1526908166971947015L, 8, 1011391041783215104L));
        bizEntrys.add(new BizEntryParam(1526908166971947016L, 9, 980327654114769920L));
        bizEntrys.add(new BizEntryParam(1526908166971947017L, 10, 980327654139935744L));
        bizEntrys.add(new BizEntryParam(1526908166971947018L, 11, 1447072305330041856L));
        bizEntrys.add(new BizEntryParam(1526908166971947019L, 12, 980327654123158528L));
        bizEntrys.add(new BizEntryParam(1526908166971947020L, 13, 1540012575394127872L));
        bizEntrys.add(new BizEntryParam(1782020171880220675L, 14, 1782016601755763712L));

        bizParam = new BizParam(orgId, defaultctrlstrategy, 1526908077910095872L, "2SJ970O58WRD", "YWFA-SelectMaterial", ResManager.loadKDString("业务方案-选料计划", "InitDataConst_516", "mmc-mrp-common"), cellsdatas.getOrDefault("YWFA-SelectMaterial", ""), xmls.getOrDefault("YWFA-SelectMaterial", ""), bizEntrys, appId);
        bizSql.put("YWFA-SelectMaterial", getBizParam(bizParam));

        // The kit-completeness plan has ten entries: QT-020 at seq 3, QT-030 at seq 7 and QT-010
        // at seq 10, plus shared steps such as BZSF-050 at seq 1.
        bizEntrys = new ArrayList<>(16);
        bizEntrys.add(new BizEntryParam(1734210214179201024L, 1, 980327654139935744L));
        bizEntrys.add(new BizEntryParam(1734210214179201025L, 2, 980327654123158528L));
        bizEntrys.add(new BizEntryParam(1734210214179201026L, 3, 1574859243843084288L));
        bizEntrys.add(new BizEntryParam(1734210214179201027L, 4, 980327654106381312L));
        bizEntrys.add(new BizEntryParam(1734210214179201028L, 5, 1447072305338431488L));
        bizEntrys.add(new BizEntryParam(1734210214179201029L, 6, 1447072305330041856L));
        bizEntrys.add(new BizEntryParam(1734210214179201030L, 7, 1574859706055276544L));
        bizEntrys.add(new BizEntryParam(1734210214179201031L, 8, 980327654089604096L));
        bizEntrys.add(new BizEntryParam(1734210214179201032L, 9, 980327654123159552L));
        bizEntrys.add(new BizEntryParam(1734210214179201033L, 10, 1574858770599655424L));

        bizParam = new BizParam(orgId, defaultctrlstrategy, 1574863433390635008L, "2YF/FWXQZ9FW", "YWFA-QT", ResManager.loadKDString("齐套业务方案", "InitDataConst_602", "mmc-mrp-common"), cellsdatas.getOrDefault("YWFA-QT", ""), xmls.getOrDefault("YWFA-QT", ""), bizEntrys, appId);
        bizSql.put("YWFA-QT", getBizParam(bizParam));

        // Five plans, keyed by the same codes as getBizIds.
        return bizSql;
    }

    /*
     * 预置数据参数类
     */
    private static class BizParam {
        /*
         * 组织
         */
        Long orgId;
        /*
         * 库存控制(数据初始化默认策略)
         */
        String defaultctrlstrategy;

        /*
         * 
         * 需求策略
         */
        /*
         * ID
         */
        Long id;
        /*
         * 内码
         */
        String pkId;
        /*
         * 编码
         */
        String number;
        /*
         * 名称
         */
        String name;
        /*
         * 策略数据-标记位
         */
        String cellsdata_tag;
        /*
         * 策略描述xml-标记位
         */
        String xml_tag;

        // 需求条目
        List<BizEntryParam> bizEntrys;

        // 应用
        String appId;

        /**
         * @param orgId               组织
         * @param defaultctrlstrategy 库存控制
         * @param id                  ID
         * @param pkId                内码
         * @param number              编码
         * @param name                名称
         * @param cellsdata_tag       策略数据-标记位
         * @param xml_tag             策略描述xml-标记位
         * @param bizEntrys           條目
         * @param appId               應用ID
         */
        private BizParam(Long orgId, String defaultctrlstrategy, Long id, String pkId, String number, String name, String cellsdata_tag, String xml_tag, List<BizEntryParam> bizEntrys, String appId) {
            this.orgId = orgId;
            this.defaultctrlstrategy = defaultctrlstrategy;
            this.id = id;
            this.pkId = pkId;
            this.number = number;
            this.name = name;
            this.cellsdata_tag = cellsdata_tag;
            this.xml_tag = xml_tag;
            // Stores the caller's list itself, not a copy; getBizParam reads it right after
            // construction.
            this.bizEntrys = bizEntrys;
            this.appId = appId;
        }
    }

    /*
     * 需求策略条目参数类
     */
    private static class BizEntryParam {
        /*
         * 条目ID
         */
        Long entryId;
        /*
         * 序号
         */
        int seq;
        /*
         * 供应策略
         */
        Long algomodel;

        /**
         * @param entryId  条目ID
         * @param seq      序号
         * @param algomodel 供应策略
         */
        private BizEntryParam(Long entryId, int seq, Long algomodel) {
            this.entryId = entryId;
            // Stored as an int and boxed to Integer when placed in the Object[] row.
            this.seq = seq;
            this.algomodel = algomodel;
        }
    }

    /**
     * Same slot scheme as getAlgoParam, over InitSQLConst.bizSql, plus two entry-level slots that
     * produce one row per BizEntryParam.
     */
    private static Map<String, List<Object[]>> getBizParam(BizParam bizParam) {
        Date nowTime = new Date();
        long userId = RequestContext.get().getCurrUserId();
        // Insertion order follows InitSQLConst.bizSql, and statements with identical text would
        // collapse into one key.
        Map<String, List<Object[]>> map = new LinkedHashMap<>(InitSQLConst.bizSql.length);
        for (int i = 0; i < InitSQLConst.bizSql.length; i++) {
            List<Object[]> params = new ArrayList<>(1);
            // 字段参数值
            Object[] param;
            switch (i) {
                case 0:
                case 1:
                // Slot 5 also takes only the plan id, like slots 0 and 1.
                case 5:
                    param = new Object[1];
                    param[0] = bizParam.id;
                    params.add(param);
                    break;
                case 2:
                    param = new Object[1];
                    param[0] = bizParam.pkId;
                    params.add(param);
                    break;
                // Eighteen positional values. The cellsdata text is at 1 and the xml text at 13,
                // positions 8 and 15 get "", "V1.0" is at 16, and the app code from getRealAppId
                // is at 17. Time and user sit at 9/10 and 12/14.
                case 3:
                    param = new Object[18];
                    param[0] = bizParam.id;
                    param[1] = bizParam.cellsdata_tag;
                    param[2] = bizParam.orgId;
                    param[3] = bizParam.id;
                    param[4] = bizParam.orgId;
                    param[5] = "C";
                    param[6] = bizParam.defaultctrlstrategy;
                    param[7] = bizParam.number;
                    param[8] = "";
                    param[9] = nowTime;
                    param[10] = userId;
                    param[11] = "1";
                    param[12] = nowTime;
                    param[13] = bizParam.xml_tag;
                    param[14] = userId;
                    param[15] = "";
                    param[16] = "V1.0";
                    param[17] = InitDataConst.getRealAppId(bizParam.appId);
                    params.add(param);
                    break;
                // Unlike the algorithm version, this row has no remark, only id, pkId, language
                // and name.
                case 4:
                    param = new Object[4];
                    param[0] = bizParam.id;
                    param[1] = bizParam.pkId;
                    param[2] = ResManager.getLanguage();
                    param[3] = bizParam.name;
                    params.add(param);
                    break;
                // One one-value row per entry; the 16 entries of "YWFA-Orignal" give 16 rows, and
                // an empty list gives an empty row list.
                case 6:
                    for (BizEntryParam bizEntry : bizParam.bizEntrys) {
                        param = new Object[1];
                        param[0] = bizEntry.entryId;
                        params.add(param);
                    }
                    break;
                // Four values per entry: plan id, entry id, seq and algomodel step id. For seq 1
                // of "YWFA-Orignal" that is (1077500332524722176, 1157992612003612672, 1,
                // 980327654106382336).
                case 7:
                    for (BizEntryParam bizEntry : bizParam.bizEntrys) {
                        param = new Object[4];
                        param[0] = bizParam.id;
                        param[1] = bizEntry.entryId;
                        param[2] = bizEntry.seq;
                        param[3] = bizEntry.algomodel;
                        params.add(param);
                    }
                    break;
                // Indexes past 7 get an empty list.
                default:
            }
            map.put(InitSQLConst.bizSql[i], params);
        }
        return map;
    }

    /*
     * 预置数据参数类
     */
    private static class CalcParam {
        /*
         * 组织
         */
        Long orgId;
        /*
         * 库存控制(数据初始化默认策略)
         */
        String defaultctrlstrategy;

        /*
         *
         * 计算方案
         */
        /*
         * ID
         */
        Long id;
        /*
         * 内码
         */
        String pkId;
        /*
         * 编码
         */
        String number;
        /*
         * 名称
         */
        String name;

        // 计算条目
        List<CalcEntryParam> calcEntrys;

        // 应用
        String appId;

        /**
         * @param orgId               组织
         * @param defaultctrlstrategy 库存控制
         * @param id                  ID
         * @param pkId                内码
         * @param number              编码
         * @param name                名称
         * @param calcEntrys          條目
         * @param appId               應用ID
         */
        private CalcParam(Long orgId, String defaultctrlstrategy, Long id, String pkId, String number, String name, List<CalcEntryParam> calcEntrys, String appId) {
            this.orgId = orgId;
            this.defaultctrlstrategy = defaultctrlstrategy;
            this.id = id;
            this.pkId = pkId;
            this.number = number;
            this.name = name;
            // Keeps the caller's list reference; each scheme in getCalcSql2Param gets its own
            // list.
            this.calcEntrys = calcEntrys;
            this.appId = appId;
        }
    }

    /*
     * 计算方案条目参数类
     */
    private static class CalcEntryParam {
        /*
         * 条目ID
         */
        Long entryId;
        /*
         * 序号
         */
        int seq;
        /*
         * 运行类型
         */
        String runtype;
        /*
         * 业务计划
         */
        Long bizplan;

        /**
         * @param entryId  条目ID
         * @param seq      序号
         * @param runtype  运行类型
         * @param bizplan  业务计划
         */
        private CalcEntryParam(Long entryId, int seq, String runtype, Long bizplan) {
            this.entryId = entryId;
            this.seq = seq;
            this.runtype = runtype;
            // A business-plan id, linking this entry to one of the presets from getBizSql2Param.
            this.bizplan = bizplan;
        }
    }

    /**
     * Same slot layout as getBizParam over InitSQLConst.calcSql, with a different column order in
     * slot 3 and a run type in each entry row.
     */
    private static Map<String, List<Object[]>> getCalcParam(CalcParam calcParam) {
        Date nowTime = new Date();
        long userId = RequestContext.get().getCurrUserId();
        Map<String, List<Object[]>> map = new LinkedHashMap<>(InitSQLConst.calcSql.length);
        for (int i = 0; i < InitSQLConst.calcSql.length; i++) {
            List<Object[]> params = new ArrayList<>(1);
            // 字段参数值
            Object[] param;
            switch (i) {
                case 0:
                case 1:
                case 5:
                    param = new Object[1];
                    param[0] = calcParam.id;
                    params.add(param);
                    break;
                case 2:
                    param = new Object[1];
                    param[0] = calcParam.pkId;
                    params.add(param);
                    break;
                // Fourteen values: id, time, "1", orgId, id, orgId, "C", user, control strategy,
                // code, "V1.0", user, time, app code. This order differs from the business-plan
                // row, so each must be kept with its own statement.
                case 3:
                    param = new Object[14];
                    param[0] = calcParam.id;
                    param[1] = nowTime;
                    param[2] = "1";
                    param[3] = calcParam.orgId;
                    param[4] = calcParam.id;
                    param[5] = calcParam.orgId;
                    param[6] = "C";
                    param[7] = userId;
                    param[8] = calcParam.defaultctrlstrategy;
                    param[9] = calcParam.number;
                    param[10] = "V1.0";
                    param[11] = userId;
                    param[12] = nowTime;
                    param[13] = getRealAppId(calcParam.appId);
                    params.add(param);
                    break;
                // Four values: id, pkId, the current language and the localized name.
                case 4:
                    param = new Object[4];
                    param[0] = calcParam.id;
                    param[1] = calcParam.pkId;
                    param[2] = ResManager.getLanguage();
                    param[3] = calcParam.name;
                    params.add(param);
                    break;
                case 6:
                    for (CalcEntryParam calcEntryParam : calcParam.calcEntrys) {
                        param = new Object[1];
                        param[0] = calcEntryParam.entryId;
                        params.add(param);
                    }
                    break;
                // Five values per entry: scheme id, run type, entry id, seq, business-plan id; the
                // run type comes before the entry id here.
                case 7:
                    for (CalcEntryParam calcEntryParam : calcParam.calcEntrys) {
                        param = new Object[5];
                        param[0] = calcParam.id;
                        param[1] = calcEntryParam.runtype;
                        param[2] = calcEntryParam.entryId;
                        param[3] = calcEntryParam.seq;
                        param[4] = calcEntryParam.bizplan;
                        params.add(param);
                    }
                    break;
                default:
            }
            map.put(InitSQLConst.calcSql[i], params);
        }
        return map;
    }

    /*
     * 获取计算方案预置数据
     * key: 计算方案编码  value：执行的sql与对应sql的list参数值集合
     */
    private static Map<String, Map<String, List<Object[]>>> getCalcSql2Param(Long orgId, String defaultctrlstrategy, String appId) {
        // Five schemes, each with exactly one entry; the capacity of 1 is only a starting size.
        Map<String, Map<String, List<Object[]>>> calcSql = new HashMap<>(1);
        CalcParam calcParam;
        List<CalcEntryParam> entrys = new ArrayList<>(16);
        // ** 全局规划
        entrys.add(new CalcEntryParam(1077500764571591680L, 1, "mrp_globalplan", 1077500332524722176L));
        // The single entry runs "mrp_globalplan" against 1077500332524722176, the id of business
        // plan "YWFA-Orignal".
        calcParam = new CalcParam(orgId, defaultctrlstrategy, 1077500764504482816L, "1MDR8Z0ABD/X", "JSFA-Orignal", ResManager.loadKDString("计算方案-全局计划", "InitDataConst_24", "mmc-mrp-common"), entrys, appId);
        calcSql.put("JSFA-Orignal", getCalcParam(calcParam));

        // ** 模拟规划
        entrys = new ArrayList<>(16);
        // Points at 1448644860453082112, the "YWFA-SP" business plan, with run type
        // "mrp_simulation".
        entrys.add(new CalcEntryParam(1468861709509757952L, 1, "mrp_simulation", 1448644860453082112L));
        calcParam = new CalcParam(orgId, defaultctrlstrategy, 1468861709467813888L, "2LE5H4LSEQ70", "JSFA-SP", ResManager.loadKDString("计算方案-模拟计划", "InitDataConst_506", "mmc-mrp-common"), entrys, appId);
        calcSql.put("JSFA-SP", getCalcParam(calcParam));
        // ** 选单规划
        entrys = new ArrayList<>(16);
        // Points at 1447075569169642496, the "YWFA-SelectPlan" business plan.
        entrys.add(new CalcEntryParam(1446979617117188096L, 1, "mrp_selectbillplan", 1447075569169642496L));
        calcParam = new CalcParam(orgId, defaultctrlstrategy, 1446979616806809600L, "2IQAXPPU8TGS", "JSFA-SelectPlan", ResManager.loadKDString("计算方案-选单计划", "InitDataConst_514", "mmc-mrp-common"), entrys, appId);
        calcSql.put("JSFA-SelectPlan", getCalcParam(calcParam));

        // ** 选料计划
        entrys = new ArrayList<>(16);
        // Points at 1526908077910095872, the "YWFA-SelectMaterial" business plan.
        entrys.add(new CalcEntryParam(1526908799833700352L, 1, "mrp_selectmaterialplan", 1526908077910095872L));
        calcParam = new CalcParam(orgId, defaultctrlstrategy, 1526908799791758336L, "2SJ9B=NIW32/", "JSFA-SelectMaterial", ResManager.loadKDString("计算方案-选料计划", "InitDataConst_517", "mmc-mrp-common"), entrys, appId);
        calcSql.put("JSFA-SelectMaterial", getCalcParam(calcParam));
        // ** 齐套计划
        entrys = new ArrayList<>(16);
        // Points at 1574863433390635008, the "YWFA-QT" business plan, with run type
        // "mrp_cps_runner".
        entrys.add(new CalcEntryParam(1734201844965700608L, 1, "mrp_cps_runner", 1574863433390635008L));
        calcParam = new CalcParam(orgId, defaultctrlstrategy, 1734201844596601856L, "3F/D55UU1/JH", "JSFA-QT", ResManager.loadKDString("计算方案-齐套计划", "InitDataConst_523", "mmc-mrp-common"), entrys, appId);
        calcSql.put("JSFA-QT", getCalcParam(calcParam));
        return calcSql;
    }

    /*
     * 预置数据参数类
     */
    private static class TrsfParam {

        // 组织
        Long orgId;

        // 库存控制(数据初始化默认策略)
        String defaultctrlstrategy;


        // 单据转换规则
        // ID
        Long id;
        // 内码
        String pkId;
        // 编码
        String number;
        // 名称
        String name;
        // 来源单据
        String srcbill;
        // 目标单据
        String destbill;
        // 是否匹配维度
        String ismatchdim;
        // 应用
        String appId;

        // 单据转换规则分录
        List<TrsfEntryParam> entryParams;

        /**
         * @param orgId          组织
         * @param defaultctrlstrategy     库存控制
         * @param id             ID
         * @param pkId           内码
         * @param number         编码
         * @param name           名称
         * @param srcbill    来源单据
         * @param destbill   目标单据
         * @param ismatchdim 是否匹配维度
         * @param entryParams    条目
         * @param appId          应用
         */
        public TrsfParam(Long orgId, String defaultctrlstrategy, Long id, String pkId, String number, String name, String srcbill, String destbill, String ismatchdim, List<TrsfEntryParam> entryParams, String appId) {
            this.orgId = orgId;
            this.defaultctrlstrategy = defaultctrlstrategy;
            this.id = id;
            this.pkId = pkId;
            this.number = number;
            this.name = name;
            this.srcbill = srcbill;
            this.destbill = destbill;
            this.ismatchdim = ismatchdim;
            // Keeps the caller's list reference, not a copy.
            this.entryParams = entryParams;
            this.appId = appId;
        }
    }

    /*
     * 单据转换规则分录参数类
     */
    private static class TrsfEntryParam {
        /*
         * 条目ID
         */
        Long entryId;
        /*
         * 序号
         */
        int seq;
        /*
         * 计算结果标记
         */
        String calculateexc_tag;
        /*
         * 是否将计算结果转换为目标值
         */
        String calculateexc;

        /*
         * #申请人ID == #申请人ID
         */
        String calculatetext;
        /*
         * 目标字段标记 a
         */
        String destfieldflag;

        /*
         * 目标字段编码 billhead.billstatus
         */
        String destfieldname;

        /*
         * 目标实体标记 a
         */
        String destentityflag;

        /*
         * 源字段标记 b
         */
        String sourcefieldflag;
        
        /*
         * 源字段编码 org.id
         */
        String sourcefieldname;

        /*
         * 源实体标记 b
         */
        String sourceentityflag;

        /*
         * 转换类型
         */
        String converttype;


        /**
         * @param entryId           条目ID
         * @param seq               序号
         * @param calculateexc_tag  计算结果标记
         * @param calculateexc      是否将计算结果转换为目标值
         * @param calculatetext     #申请人ID == #申请人ID
         * @param destfieldflag     目标字段标记 a
         * @param destfieldname     目标字段编码 billhead.billstatus
         * @param destentityflag    目标实体标记 a
         * @param sourcefieldflag   源字段标记 b
         * @param sourcefieldname   源字段编码 org.id
         * @param sourceentityflag  源实体标记 b
         * @param converttype       转换类型
         */
        private TrsfEntryParam(Long entryId, int seq, String calculateexc_tag, String calculateexc, String calculatetext, String destfieldflag,
                               String destfieldname, String destentityflag, String sourcefieldflag, String sourcefieldname, String sourceentityflag, String converttype) {
            this.entryId = entryId;
            this.seq = seq;
            this.calculateexc_tag = calculateexc_tag;
            this.calculateexc = calculateexc;
            this.calculatetext = calculatetext;
            this.destfieldflag = destfieldflag;
            this.destfieldname = destfieldname;
            this.destentityflag = destentityflag;
            this.sourcefieldflag = sourcefieldflag;
            this.sourcefieldname = sourcefieldname;
            this.sourceentityflag = sourceentityflag;
            // All fields are strings except entryId and seq, and getTrsfParam writes them in its
            // own order, not in this declaration order.
            this.converttype = converttype;
        }
    }

    /**
     * Maps the application key to a letter for transfer rules: "mrp" -> "B", "mds" -> "A", "sfc"
     * -> "C", "msplan" or "msmpmm" -> "D". Any other value is returned unchanged, including null.
     * These codes differ from getRealAppId's "0"/"1".
     */
    private static String getTfsAppId(String appId) {
        String result = "B";
        // 公共数据(mrp) => 规划(B)
        if ("mrp".equals(appId)) {
            return result;
        }

        if ("mds".equals(appId)) {
            result = "A";
        } else if ("sfc".equals(appId)) {
            result = "C";
        } else if ("msplan".equals(appId) || "msmpmm".equals(appId)) {
            result = "D";
        } else {
            // Overwrites the initial "B", so an unknown key such as "pom" is returned as "pom",
            // not "B".
            result = appId;
        }
        return result;
    }
    

    /**
     * Builds rows over InitSQLConst.trsfSql with the same slot numbers as the other builders: ids
     * in 0, 1 and 5, pkId in 2, header in 3, names in 4, entries in 6 and 7.
     */
    private static Map<String, List<Object[]>> getTrsfParam(TrsfParam trsfParam) {
        Date nowTime = new Date();
        long userId = RequestContext.get().getCurrUserId();
        Map<String, List<Object[]>> map = new LinkedHashMap<>(InitSQLConst.trsfSql.length);
        for (int i = 0; i < InitSQLConst.trsfSql.length; i++) {
            List<Object[]> params = new ArrayList<>(1);
            Object[] param;
            switch (i) {
                case 0:
                case 1:
                case 5:
                    param = new Object[1];
                    param[0] = trsfParam.id;
                    params.add(param);
                    break;
                case 2:
                    param = new Object[1];
                    param[0] = trsfParam.pkId;
                    params.add(param);
                    break;
                // Eighteen values. orgId is at both 2 and 3 and id at 4, unlike the algorithm row,
                // plus a constant "0" at 10 before "1" at 11. Source bill is at 8, destination
                // bill at 12 and the match flag at 16.
                case 3:
                    param = new Object[18];
                    param[0] = trsfParam.id;
                    param[1] = "V1.0";
                    param[2] = trsfParam.orgId;
                    param[3] = trsfParam.orgId;
                    param[4] = trsfParam.id;
                    param[5] = "C";
                    param[6] = trsfParam.defaultctrlstrategy;
                    param[7] = trsfParam.number;
                    param[8] = trsfParam.srcbill;
                    param[9] = nowTime;
                    param[10] = "0";
                    param[11] = "1";
                    param[12] = trsfParam.destbill;
                    param[13] = userId;
                    param[14] = userId;
                    param[15] = nowTime;
                    param[16] = trsfParam.ismatchdim;
                    // Uses the letter code from getTfsAppId, not getRealAppId.
                    param[17] = getTfsAppId(trsfParam.appId);
                    params.add(param);
                    break;
                case 4:
                    param = new Object[4];
                    param[0] = trsfParam.id;
                    param[1] = trsfParam.pkId;
                    param[2] = ResManager.getLanguage();
                    param[3] = trsfParam.name;
                    params.add(param);
                    break;
                case 6:
                    for (TrsfEntryParam entryParam : trsfParam.entryParams) {
                        param = new Object[1];
                        param[0] = entryParam.entryId;
                        params.add(param);
                    }
                    break;
                // Thirteen values per entry. The entry id is at 5 and seq at 12; the source field
                // name at 4 and source flag at 7 are not next to each other.
                case 7:
                    for (TrsfEntryParam entryParam : trsfParam.entryParams) {
                        param = new Object[13];

                        param[0] = trsfParam.id;
                        param[1] = entryParam.calculateexc_tag;
                        param[2] = entryParam.calculateexc;
                        param[3] = entryParam.destfieldflag;
                        param[4] = entryParam.sourcefieldname;
                        param[5] = entryParam.entryId;
                        param[6] = entryParam.calculatetext;
                        param[7] = entryParam.sourcefieldflag;
                        param[8] = entryParam.destfieldname;
                        param[9] = entryParam.destentityflag;
                        param[10] = entryParam.converttype;
                        param[11] = entryParam.sourceentityflag;
                        param[12] = entryParam.seq;
                        params.add(param);
                    }
                    break;
                default:
            }
            map.put(InitSQLConst.trsfSql[i], params);
        }
        return map;
    }

    /*
     * 获取单据字段转换预置数据
     * key: 转换规则编码  value：执行的sql与对应sql的list参数值集合
     */
    private static Map<String, Map<String, List<Object[]>>> getTrsfSql2Param(Long orgId, String defaultctrlstrategy, String appId) {
        // 单据字段转换的预置内容（名称、单据、字段映射）不在本源码中，只有 getTrsfIds 的编码与ID
        return new HashMap<>(0);
    }


    /**
     * Holder for one resource registration with two child lists: field entries for slots 6 and 7,
     * and data configurations for slots 8 to 12.
     */
    private static class ResRegisParam {

        /**
         * Written at positions 3 and 4 of the slot 3 row.
         */
        Long orgId;

        String defaultctrlstrategy;

        Long id;

        String pkId;

        String number;

        String name;

        String type;

        String businesstype;

        String businessentity;

        /**
         * The related resource, related transfer, output mapping and to-supply ids go to positions
         * 13, 11, 18 and 20 of the slot 3 row.
         */
        Long relativeresource;

        Long relativetransfer;

        Long outputmapping;

        String outputtype;

        Long outtosupply;

        List<ResRegisEntryParam> entryParams;

        List<ResDataConfigParam> resDataConfigParams;

        String appId;

        // region 构造方法
        public ResRegisParam(Long orgId, String defaultctrlstrategy, Long id,
                             String pkId, String number, String name,
                             String type, String businesstype, String businessentity,
                             Long relativeresource,
                             Long relativetransfer, Long outputmapping, String outputtype,
                             Long outtosupply, List<ResRegisEntryParam> entryParams,
                             List<ResDataConfigParam> resDataConfigParams,
                             String appId) {
            // Both lists are kept by reference, and getResRegisParam walks them once per slot that
            // uses them.
            this.orgId = orgId;
            this.defaultctrlstrategy = defaultctrlstrategy;
            this.id = id;
            this.pkId = pkId;
            this.number = number;
            this.name = name;
            this.type = type;
            this.businesstype = businesstype;
            this.businessentity = businessentity;
            this.relativeresource = relativeresource;
            this.relativetransfer = relativetransfer;
            this.outputmapping = outputmapping;
            this.outputtype = outputtype;
            this.outtosupply = outtosupply;
            this.entryParams = entryParams;
            this.resDataConfigParams = resDataConfigParams;
            this.appId = appId;
        }
        // endregion
    }

    /**
     * One field entry; its values fill one ten-value row in slot 7.
     */
    private static class ResRegisEntryParam {
        Long entryId;

        int seq;

        String signid;

        String signname;

        String datatype;

        String bizdatatype;

        String defaultvalue;

        String srctype;

        String formuladesc;

        // region 构造方法
        private ResRegisEntryParam(Long entryId, int seq, String signid,
                                   String signname, String datatype, String bizdatatype,
                                   String defaultvalue, String srctype, String formuladesc) {
            this.entryId = entryId;
            this.seq = seq;
            this.signid = signid;
            this.signname = signname;
            this.datatype = datatype;
            this.bizdatatype = bizdatatype;
            this.defaultvalue = defaultvalue;
            this.srctype = srctype;
            this.formuladesc = formuladesc;
        }
        // endregion
    }

    /**
     * One data configuration. Its id feeds slots 8, 9, 11 and 12, and its pkId feeds slots 10 and
     * 12.
     */
    private static class ResDataConfigParam {
        Long id;

        String pkId;

        String number;

        String name;

        Long billfieldtransfer;

        /**
         * A char, boxed to Character when placed in the slot 11 row.
         */
        char issystemdesign;

        String filter;

        String filter_tag;

        String sourcetype;

        // region 构造方法
        private ResDataConfigParam(Long id, String pkId,
                                   String number, String name, Long billfieldtransfer,
                                   char issystemdesign, String filter,
                                   String filter_tag, String sourcetype) {
            this.id = id;
            this.pkId = pkId;
            this.number = number;
            this.name = name;
            this.billfieldtransfer = billfieldtransfer;
            this.issystemdesign = issystemdesign;
            this.filter = filter;
            this.filter_tag = filter_tag;
            this.sourcetype = sourcetype;
        }
        // endregion
    }

    // region 资源注册的参数（按 InitSQLConst.resSql 的顺序）
    private static Map<String, List<Object[]>> getResRegisParam(ResRegisParam resRegisParam) {
        // Time and user are read once, so every row of this registration carries the same stamp.
        // This needs an active request context.
        Date nowTime = new Date();
        long userId = RequestContext.get().getCurrUserId();
        Map<String, List<Object[]>> map = new LinkedHashMap<>(InitSQLConst.resSql.length);
        for (int i = 0; i < InitSQLConst.resSql.length; i++) {
            List<Object[]> params = new ArrayList<>(1);
            switch (i) {
                // 删除资源主表
                case 0:
                // 删除实体主表
                case 1:
                // 删除资源注册实体筛选条件表
                case 5:
                    // p is declared in the first case, but all cases share the switch block's
                    // scope, so later cases assign it without redeclaring it; moving this
                    // declaration into a narrower block would break them.
                    Object[] p = new Object[1];
                    p[0] = resRegisParam.id;
                    params.add(p);
                    break;
                // 删除产品类型
                case 2:
                    p = new Object[1];
                    p[0] = resRegisParam.pkId;
                    params.add(p);
                    break;
                // 资源主表
                case 3:
                    // Twenty-two values. The type is at 2, ahead of the two orgIds, the business
                    // entity at 8, the business type at 15, and the app code from getRealAppId at
                    // 21.
                    p = new Object[22];
                    p[0] = resRegisParam.id;
                    p[1] = "V1.0";
                    p[2] = resRegisParam.type;
                    p[3] = resRegisParam.orgId;
                    p[4] = resRegisParam.orgId;
                    p[5] = resRegisParam.id;
                    p[6] = "C";
                    p[7] = resRegisParam.defaultctrlstrategy;
                    p[8] = resRegisParam.businessentity;
                    p[9] = resRegisParam.number;
                    p[10] = nowTime;
                    p[11] = resRegisParam.relativetransfer;
                    p[12] = "1";
                    p[13] = resRegisParam.relativeresource;
                    p[14] = userId;
                    p[15] = resRegisParam.businesstype;
                    p[16] = userId;
                    p[17] = nowTime;
                    p[18] = resRegisParam.outputmapping;
                    p[19] = resRegisParam.outputtype;
                    p[20] = resRegisParam.outtosupply;
                    p[21] = getRealAppId(resRegisParam.appId);
                    params.add(p);
                    break;
                // 资源注册多语言
                case 4:
                    p = new Object[4];
                    p[0] = resRegisParam.id;
                    p[1] = resRegisParam.pkId;
                    p[2] = ResManager.getLanguage();
                    p[3] = resRegisParam.name;
                    params.add(p);
                    break;
                // 资源注册实体
                case 6:
                    for (ResRegisEntryParam entryParam : resRegisParam.entryParams) {
                        p = new Object[1];
                        p[0] =
                                entryParam.entryId;
                        params.add(p);
                    }
                    break;
                // 资源注册字段
                case 7:
                    for (ResRegisEntryParam entryParam : resRegisParam.entryParams) {
                        // Ten values per field entry: registration id, formula description,
                        // business data type, sign id, source type, entry id, data type, sign
                        // name, seq, default value.
                        p = new Object[10];
                        p[0] =
                                resRegisParam.id;
                        p[1] = entryParam.formuladesc;
                        p[2] = entryParam.bizdatatype;
                        p[3] = entryParam.signid;
                        p[4] = entryParam.srctype;
                        p[5] = entryParam.entryId;
                        p[6] = entryParam.datatype;
                        p[7] = entryParam.signname;
                        p[8] = entryParam.seq;
                        p[9] = entryParam.defaultvalue;
                        params.add(p);
                    }
                    break;
                // 资源注册数据配置多语言、数据配置 表
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                    // The five slots share one case and branch on i. Slots 8 and 9 both get a
                    // configuration's id, 10 its pkId, 11 a full row, and 12 its name row. An
                    // empty configuration list leaves all five with empty lists.
                    if (i == 8 || i == 9) {
                        for (ResDataConfigParam configParam : resRegisParam.resDataConfigParams) {
                            p = new Object[1];
                            p[0] = configParam.id;
                            params.add(p);
                        }
                    } else if (i == 10) {
                        for (ResDataConfigParam configParam : resRegisParam.resDataConfigParams) {
                            p = new Object[1];
                            p[0] = configParam.pkId;
                            params.add(p);
                        }
                    } else if (i == 11) {
                        for (ResDataConfigParam configParam : resRegisParam.resDataConfigParams) {
                            // Thirteen values. The configuration id is at both 0 and 7, and the
                            // parent registration id is at 5, which ties the configuration to this
                            // registration.
                            p = new Object[13];
                            p[0] = configParam.id;
                            p[1] = configParam.billfieldtransfer;
                            p[2] = configParam.filter;
                            p[3] = nowTime;
                            p[4] = "1";
                            p[5] = resRegisParam.id;
                            p[6] = configParam.issystemdesign;
                            p[7] = configParam.id;
                            p[8] = "C";
                            p[9] = userId;
                            p[10] = configParam.filter_tag;
                            p[11] = configParam.number;
                            p[12] = configParam.sourcetype;
                            params.add(p);
                        }
                    } else {
                        for (ResDataConfigParam configParam : resRegisParam.resDataConfigParams) {
                            p = new Object[4];
                            p[0] = configParam.id;
                            p[1] = configParam.pkId;
                            p[2] = ResManager.getLanguage();
                            p[3] = configParam.name;
                            params.add(p);
                        }
                    }
                    break;
                // Indexes past 12 get an empty list.
                default:
                    break;
            }
            map.put(InitSQLConst.resSql[i], params);
        }
        return map;
    }

    /*
     * 获取资源注册预置数据
     * key: 资源注册编码  value：执行的sql与对应sql的list参数值集合
     */
    private static Map<String, Map<String, List<Object[]>>> getResSql2Param(Long orgId, String defaultctrlstrategy, String appId) {
        // 资源注册的预置内容（名称、单据、取数配置）不在本源码中，只有 getResIds 的编码与ID
        return new HashMap<>(0);
    }
    // endregion


    private static class GrossParam {
        Long orgId;
        String defaultctrlstrategy;
        Long id;
        String pkId;
        String number;
        String name;
        /**
         * A numeric type id, written at position 1 of the slot 3 row; the preset passes 0L.
         */
        Long codetype;
        /**
         * Stored as localized text and written to the slot 4 row next to the name, not in the
         * header row.
         */
        String safetystock;
        String supplysluggishtype;

        private GrossParam(Long orgId, String defaultctrlstrategy, Long id, String pkId, String number, String name,
                           Long codetype, String safetystock, String supplysluggishtype) {
            this.orgId = orgId;
            this.defaultctrlstrategy = defaultctrlstrategy;
            this.id = id;
            this.pkId = pkId;
            this.number = number;
            this.name = name;
            this.codetype = codetype;
            this.safetystock = safetystock;
            this.supplysluggishtype = supplysluggishtype;
        }
    }

    /**
     * Builds the parameter rows for each gross requirement SQL statement, keyed by the statement.
     */
    private static Map<String, List<Object[]>> getGrossParam(GrossParam grossParam){
        Date nowTime = new Date();
        long userId = RequestContext.get().getCurrUserId();

        Map<String, List<Object[]>> map =
                new LinkedHashMap<>(InitSQLConst.grossSql.length);
        for(int i = 0;i < InitSQLConst.grossSql.length; i++){
            List<Object[]> params = new ArrayList<>(1);
            switch (i){
                case 0:
                case 1:
                case 5:
                    params.add(new Object[]{grossParam.id});
                    break;
                case 2:
                    params.add(new Object[]{grossParam.pkId});
                    break;
                // Fourteen values: id, codetype, orgId, id, orgId, "C", control strategy, code,
                // time, user, "1", time, user, "V1.0". There is no app code, because the gross
                // builders take no appId.
                case 3:
                    params.add(new Object[]{grossParam.id,grossParam.codetype,grossParam.orgId,
                            grossParam.id,grossParam.orgId,"C",
                            grossParam.defaultctrlstrategy,grossParam.number,nowTime,userId,"1",
                            nowTime,userId,"V1.0"});
                    break;
                // Six values. The name, safetystock and supplysluggishtype texts are all resolved
                // in the current language, the same language written at position 2.
                case 4:
                    params.add(new Object[]{grossParam.id,grossParam.pkId,
                            ResManager.getLanguage(),grossParam.name,
                            grossParam.safetystock,grossParam.supplysluggishtype});
                    break;
                default:
                    break;
            }
            map.put(InitSQLConst.grossSql[i],params);
        }
        return map;
    }


    /**
     * Builds the single "MXQDY-Orignal" preset. It takes no appId, so nothing app-specific reaches
     * its rows.
     */
    private static Map<String, Map<String, List<Object[]>>> getGrossSql2Param(Long orgId, String defaultctrlstrategy) {
        Map<String, Map<String, List<Object[]>>> grossSql =
                new HashMap<>(16);
        // The name and both option texts are resolved through loadKDString at call time, so
        // presets built under different languages store different text for the same id.
        grossSql.put("MXQDY-Orignal",getGrossParam(new GrossParam(orgId,defaultctrlstrategy, 1215218702123830272L,
                "1T9+CWIQ4XZN", "MXQDY-Orignal",
                ResManager.loadKDString("毛需求定义-原始",
                        "InitDataConst_498", "mmc-mrp-common"),
                0L, ResManager.loadKDString("安全库存（提前）", "InitDataConst_499",
                "mmc-mrp-common"),
                ResManager.loadKDString("取消", "InitDataConst_500",
                        "mmc-mrp-common"))));
        return grossSql;
    }
}
