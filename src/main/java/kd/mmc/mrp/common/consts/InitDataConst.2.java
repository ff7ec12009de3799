package kd.mmc.mrp.common.consts;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kd.bos.dataentity.resource.ResManager;

public class InitDataConst {

	/*
	 * Builds the preset algorithm steps keyed by step code. Each step's parameters come
	 * from an AlgoParam; type "1" steps name a step class, type "2" steps name a service.
	 */
	private static Map<String, Map<String,List<Object[]>>> getAlgoSql2Param(Long orgId,String defaultctrlstrategy,String appId) {
		
		Map<String, Map<String,List<Object[]>>> algoSql = new HashMap<>(16);

		AlgoParam algoParam;
		algoParam = new AlgoParam(orgId, defaultctrlstrategy, 980327654123158528L, "1M=G=/0VMBP3", "BZSF-010",
				ResManager.loadKDString("初始化计划日历", "InitDataConst_0",
						"mmc-mrp-common"),
				"1",
				"kd.mmc.mrp.controlnode.framework.step.MRPMCalculateDateRange",appId);
		algoSql.put("BZSF-010", getAlgoParam(algoParam));

		algoParam = new AlgoParam(orgId, defaultctrlstrategy, 980327654131548160L, "1M=G=2MLJD7W", "BZSF-020",
				ResManager.loadKDString("清理历史数据", "InitDataConst_1",
						"mmc-mrp-common"),
				"1", "kd.mmc.mrp.controlnode.framework.step.MRPMClearPlanOrder",appId);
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

		algoParam = new AlgoParam(orgId, defaultctrlstrategy, 1377382241222525952L, "2A5WYU1NLQLW", "BZSF-190",
				ResManager.loadKDString("投放预置反写插件", "InitDataConst_18",
						"mmc-mrp-common"),
				"2",
				"kd.mpscmm.msplan.mservice.service.mrp.algoregister.DropDataCtrlService",
				ResManager.loadKDString("用于投放反写插件，可支持扩展", "InitDataConst_19",
						"mmc-mrp-common"),
				appId);
		algoSql.put("BZSF-190", getAlgoParam(algoParam));
		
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

		return algoSql;
	}

}
