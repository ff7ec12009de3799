/*
 * Builds the data set behind the documents-plan report for imported rows. Each imported material
 * number and supply org number is resolved to ids. Each row then gets a demand model and operator
 * from the material plans, stock quantities split into baseqty1 and baseqty2, and a per-material
 * issued quantity from production orders as baseqty3. importSaveData drives this path through
 * createMaterialSet, getMaterialPlanInfo, queryInvData and queryProdBilll, which pass algo
 * DataSets joined on supmaterial. Stock quantities follow the plan's inventory strategies and the
 * enabled report scheme, which can narrow them to chosen warehouses or locations; the other public
 * helpers find a plan's latest run number and round quantities.
 */
package kd.mmc.mrp.rpt.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.Algo;
import kd.bos.algo.DataSet;
import kd.bos.algo.DataType;
import kd.bos.algo.Row;
import kd.bos.algo.RowMeta;
import kd.bos.algo.RowMetaFactory;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.mmc.mrp.common.util.SnapshotDataUtils;
import kd.mmc.mrp.rpt.enmus.RptTypeEnum;

public class DecumentsPlanUtils {
	
	/**
	 * Prefix for every algo and query key used here; suffixes such as _InvCost and _invSet tell
	 * the individual queries apart.
	 */
	private static String algoKey = DecumentsPlanUtils.class.getName();
	/**
	 * Transaction type numbers whose production orders queryProdBilll leaves out.
	 */
	private static final String[] TRANSACTION_TYPES = { "401", "601" };
	/**
	 * Column names of the in-memory strategy rows built in queryStrategyInvData: warehouse id,
	 * location id (0 when the entry has none) and the waste-warehouse flag.
	 */
	private static final String[] FIELDS = { "invId", "stockindex", "wastewarehouse" };
	/**
	 * Column types, index-aligned with FIELDS; the two arrays must change together.
	 */
	private static final DataType[] DATA_TYPES = { DataType.LongType, DataType.LongType, DataType.BooleanType };
	
	
	/**
	 * 根据导入数据组装交单计划数据
	 *
	 * @param planNo          计划运算号
	 * @param newDataMap      <数据行标,map>
	 * @param newEntryDataMap <数据行标,单据分录>
	 * @param now             当前时间
	 * @param userId          用户id
	 */
	public static DataSet importSaveData(String planNo, Map<String, Map<String, Object>> newDataMap,
										 Map<String, List<Map<String, Object>>> newEntryDataMap, Date now, long userId) {
		//获得计划运算号对应的计划方案id
		QFilter filter = new QFilter("caculatelog", "=", planNo);
		// Only the plan scheme id is read from the calculation detail row found for the run
		// number; with no row the import stops with a business exception.
		DynamicObject mrpPlan = QueryServiceHelper.queryOne("mrp_calcdetail", "mrpplan", filter.toArray());
		if (mrpPlan == null) {
			throw new KDBizException(ResManager.loadKDString("该计划运算号对应的MRP计算明细表中计划方案不存在。",
					"DecumentsPlanUtils_0", "mmc-mrp-common"));
		}
		Long mrpPlanId = mrpPlan.getLong("mrpplan");
		// Rows whose material or org number has no match are dropped here by inner joins, so the
		// result can hold fewer rows than newDataMap.
		DataSet querySet = createMaterialSet(newDataMap);
		// Material numbers are collected again to narrow the material plan and production order
		// queries to the imported materials.
		Set<String> materialNumberSet = new HashSet<>();
		if (!newDataMap.isEmpty()) {
			for (Map<String, Object> map : newDataMap.values()) {
				materialNumberSet.add((String) map.get("materialNumber"));
			}
		}
		// Adds demandmodel and operator to each row; the id set is passed as null so the plan
		// filter uses material numbers only.
		querySet = getMaterialPlanInfo(null, materialNumberSet, querySet);
		DynamicObject schemesObject = queryRptSchemes();
		if (schemesObject == null) {
			throw new KDBizException(ResManager.loadKDString("交单计划报表对应的报表方案不存在。",
					"DecumentsPlanUtils_1", "mmc-mrp-common"));
		}
		// Null versionId and a null materialIdSet make queryInvData read the material ids from
		// querySet itself.
		DataSet invQtySet = queryInvData(null, querySet, mrpPlanId, schemesObject, null);
		// A null result means querySet had no rows to group, so zero quantities are added instead
		// of joining.
		if (invQtySet == null) {
			querySet = querySet.addField("0", "baseqty1").addField("0", "baseqty2");
		} else {
			// The left join keeps every row; a row with no matching material, org and operator
			// gets null quantities.
			querySet = querySet.leftJoin(invQtySet).on("supmaterial", "supmaterial").on("supplyorg", "supplyorg")
					.on("operator", "operator")
					.select(querySet.getRowMeta().getFieldNames(), new String[]{"baseqty1", "baseqty2"}).finish();
		}
		// Only the material number set is passed, so production orders are matched by material
		// number.
		DataSet mftStockSet = queryProdBilll(null, null, materialNumberSet);
		if (mftStockSet != null) {
			// 按物料汇总各生产订单的已领量，每个导入行只关联一行
			mftStockSet = mftStockSet.groupBy(new String[]{"masterid"}).sum("baseqty3").finish();
			querySet = querySet.leftJoin(mftStockSet).on("supmaterial", "masterid")
					.select(querySet.getRowMeta().getFieldNames(), new String[]{"baseqty3"}).finish();
		} else {
			querySet = querySet.addField("0", "baseqty3");
		}
		// An empty result is returned as null, so callers must check for null rather than for an
		// empty set.
		if (querySet != null && !querySet.isEmpty()) {
			return querySet;
		} else {
			return null;
		}
	}
	
	/**
	 * 查询数据报表方案
	 */
	public static DynamicObject queryRptSchemes() {
		// Looks for the documents-plan report scheme that is enabled and in status C; when none
		// exists it throws rather than returning null, so callers get a non-null scheme.
		QFilter filter = new QFilter("rpttype", "=", RptTypeEnum.DOCUMENTS_PLAN.getValue());
		filter.and("enable", "=", "1");
		filter.and("status", "=", "C");
		DynamicObject rptSchemeObject = BusinessDataServiceHelper.loadSingleFromCache("mrp_rpt_scheme",
				filter.toArray());
		if (rptSchemeObject == null) {
			throw new KDBizException(ResManager.loadKDString("交单计划报表对应的报表方案不存在。",
					"DecumentsPlanUtils_1", "mmc-mrp-common"));
		}
		return rptSchemeObject;
	}
	
	/**
	 * 考虑库存策略查询库存数据
	 */
	public static DataSet queryInvData(Long versionId, DataSet querySet, Long mrpPlanId, DynamicObject schemesObject,
									   Set<Long> materialIdSet) {
		// Reduces the rows to distinct supmaterial, operator, supplyorg and demandmodel
		// combinations; these are the rows the stock columns are joined onto and returned.
		DataSet entryDataSet = querySet.copy()
				.groupBy(new String[]{"supmaterial", "operator", "supplyorg", "demandmodel"}).finish();
		// No input rows: null tells importSaveData to add zero quantities itself.
		if (entryDataSet.isEmpty()) {
			return null;
		}
		// When the caller gives no material ids they are read from querySet; a copy is iterated so
		// querySet can still be joined afterwards.
		if (materialIdSet == null || materialIdSet.isEmpty()) {
			materialIdSet = new HashSet<>();
			for (Row row : querySet.copy()) {
				materialIdSet.add(row.getLong("supmaterial"));
			}
		}
		// Strategies come from the plan's org entries; with none, both quantities are set to zero
		// in the else branch.
		Set<Long> invStrategyIds = getInvStrategy(versionId, mrpPlanId);
		if (!invStrategyIds.isEmpty()) {
			Map<String, Object> invReportMap = getRptSchemeEffect(schemesObject);
			Set<Long> orgsSet = getInvOrgs(versionId, invStrategyIds);
			DataSet strategyInvSet = queryStrategyInvData(versionId, orgsSet, invStrategyIds, materialIdSet);
			// With no warehouse or location in the scheme, both quantities come straight from the
			// strategy-based totals.
			if (invReportMap == null || invReportMap.size() == 0) {
				entryDataSet = entryDataSet.leftJoin(strategyInvSet).on("supmaterial", "material")
						.select(entryDataSet.getRowMeta().getFieldNames(), new String[]{"baseqty1", "baseqty2"})
						.finish();
				return entryDataSet;
			}
			Object goodWarehouseSet = invReportMap.get("goodWarehouseSet");
			Object goodLocationSet = invReportMap.get("goodLocationSet");
			Object defWarehouseSet = invReportMap.get("defWarehouseSet");
			Object defLocationSet = invReportMap.get("defLocationSet");
			// For each quantity a scheme-restricted balance wins; getRealBalance returns null when
			// that quantity has neither warehouses nor locations, and getInvData then takes the
			// same-named strategy column. Example: good warehouses are listed but no defective
			// ones, so baseqty1 is the real balance in those warehouses and baseqty2 the strategy
			// total.
			DataSet goodDataSet = getRealBalance(materialIdSet, orgsSet, goodWarehouseSet, goodLocationSet);
			entryDataSet = getInvData(entryDataSet, goodDataSet, strategyInvSet, "baseqty1");
			DataSet defDataSet = getRealBalance(materialIdSet, orgsSet, defWarehouseSet, defLocationSet);
			entryDataSet = getInvData(entryDataSet, defDataSet, strategyInvSet, "baseqty2");
		} else {
			entryDataSet = entryDataSet.addBalanceField("0", "baseqty1").addBalanceField("0", "baseqty2");
		}
		return entryDataSet;
	}
	
	/**
	 * 获得库存内组织
	 */
	public static Set<Long> getInvOrgs(Long versionId, Set<Long> invStrategyIds) {
		
		Set<Long> storageOrgSet = new HashSet<>();
		// Collects the storage orgs of each entry row of the given strategies whose stocksetup is
		// 1 or 3; repeats collapse in the set.
		DynamicObjectCollection orgSettingCol = SnapshotDataUtils.query(versionId, "mrp_stocksupply_policy",
				"id,entryentity.storageorg", new QFilter[]{new QFilter("id", "in", invStrategyIds),
						new QFilter("stocksetup", "=", "1").or("stocksetup", "=", "3")});
		orgSettingCol.forEach(orgSetting -> storageOrgSet.add(orgSetting.getLong("entryentity.storageorg")));
		return storageOrgSet;
	}
	
	/**
	 * 获得库存设置
	 */
	public static Set<Long> getInvStrategy(Long versionId, long planId) {
		Set<Long> invstrategySet = new HashSet<>();
		// Each org entry row of the plan yields one strategy id; the set removes repeats.
		DynamicObjectCollection planCol = SnapshotDataUtils.query(versionId, "mrp_planprogram",
				"id,orgentryentity.entryinvstrategy", new QFilter[]{new QFilter("id", "=", planId)});
		planCol.forEach(dynamicObject -> invstrategySet.add(dynamicObject.getLong("orgentryentity.entryinvstrategy")));
		return invstrategySet;
	}
	
	/**
	 * 给相关的dataSet塞入库存量
	 */
	private static DataSet getInvData(DataSet entryDataSet, DataSet invDataSet, DataSet strategyInvSet, String qtyField) {
		// No scheme-restricted balance for this quantity, so the column of the same name is taken
		// from the strategy totals.
		if (invDataSet == null) {
			entryDataSet = entryDataSet.leftJoin(strategyInvSet).on("supmaterial", "material")
					.select(entryDataSet.getRowMeta().getFieldNames(), new String[]{qtyField}).finish();
		} else {
			// Renames the summed balance to the target column so both branches add a column called
			// qtyField.
			invDataSet = invDataSet.select("material,baseqty as " + qtyField);
			entryDataSet = entryDataSet.leftJoin(invDataSet).on("supmaterial", "material")
					.select(entryDataSet.getRowMeta().getFieldNames(), new String[]{qtyField}).finish();
		}
		return entryDataSet;
	}
	
	/**
	 * 根据仓库或库位查询物料的即时库存
	 */
	private static DataSet getRealBalance(Set<Long> materialIdSet, Set<Long> orgsSet, Object warehouseSet,
										  Object locationSet) {
		// Only the requested materials in the strategy orgs are considered.
		QFilter invFilter = new QFilter("material", "in", materialIdSet);
		invFilter.and("org", "in", orgsSet);
		QFilter rangeFilter = null;
		boolean isReport = false;
		// Warehouses and locations widen the range with or: warehouses {1,2} and location {7}
		// select balances in warehouse 1 or 2, or at location 7.
		if (warehouseSet != null) {
			rangeFilter = new QFilter("warehouse", "in", warehouseSet);
			isReport = true;
		}
		if (locationSet != null) {
			if (isReport) {
				rangeFilter.or("location", "in", locationSet);
			} else {
				rangeFilter = new QFilter("location", "in", locationSet);
			}
			isReport = true;
		}
		// With neither set given there is nothing to restrict by, and null tells getInvData to use
		// the strategy totals.
		if (isReport) {
			//查询即时库存
			invFilter = invFilter.and(rangeFilter);
			DataSet invAccDataSet = QueryServiceHelper.queryDataSet(algoKey + "_InvCost",
					"im_inv_realbalance", "material,baseqty", invFilter.toArray(), null);
			// Summed per material, so each material joins onto at most one row.
			invAccDataSet = invAccDataSet.groupBy(new String[]{"material"}).sum("baseqty").finish();
			return invAccDataSet;
		}
		return null;
	}
	
	/**
	 * 根据库存策略查询物料的库存数量
	 */
	private static DataSet queryStrategyInvData(Long versionId, Set<Long> orgsSet, Set<Long> invStrategyIds,
												Set<Long> materialIdSet) {
		QFilter invFilters = null;
		Set<Long> notinvsSet = new HashSet<>();
		Collection<Object[]> invCollect = new ArrayList<>();
		DynamicObjectCollection warehouseCol = SnapshotDataUtils.query(versionId,
				"mrp_stocksupply_policy", "id,stocksetup,"
						+ "stocksetupentry.stockorg stockorg,"
						+ "stocksetupentry.stocknumber stocknumber,"
						+ "stocksetupentry.stockindex stockindex,"
						+ "stocksetupentry.wastewarehouse wastewarehouse",
				new QFilter[]{new QFilter("id", "in", invStrategyIds)});
		// Entries with stocksetup 2 name an org and warehouse, optionally narrowed to a location,
		// and are kept both as an or-ed balance filter and as a FIELDS row carrying the waste
		// flag; entries with stocksetup 3 add warehouses to exclude.
		for (DynamicObject dynamicObject : warehouseCol) {
			String stockSetUpValue = dynamicObject.getString("stocksetup");
			if ("2".equals(stockSetUpValue)) {
				Long warehouseId = dynamicObject.getLong("stocknumber");
				Long orgId = dynamicObject.getLong("stockorg");
				QFilter filter = new QFilter("org", "=", orgId);
				filter.and("warehouse", "=", warehouseId);
				Object[] tempData = new Object[FIELDS.length];
				tempData[0] = warehouseId;
				long locationId = dynamicObject.getLong("stockindex");
				// A location id of 0 means the entry covers the whole warehouse; it is stored as
				// stockindex 0 so it is later joined by warehouse alone.
				if (locationId != 0) {
					filter.and("location", "=", locationId);
					tempData[1] = locationId;
				} else {
					tempData[1] = 0L;
				}
				tempData[2] = dynamicObject.getBoolean("wastewarehouse");
				invCollect.add(tempData);
				if (invFilters == null) {
					invFilters = filter;
				} else {
					invFilters.or(filter);
				}
			} else if ("3".equals(stockSetUpValue)) {
				notinvsSet.add(dynamicObject.getLong("stocknumber"));
			}
		}
		// The final filter is material in the set, and-ed with a condition built below: org in the
		// strategy orgs and warehouse not in the excluded ones, with the stocksetup 2 filters
		// or-ed on; any empty part is left out.
		QFilter invBalanceFilter = new QFilter("material", "in", materialIdSet);
		boolean isFirstCondition = false;
		QFilter filterCondition = null;
		if (!orgsSet.isEmpty()) {
			filterCondition = new QFilter("org", "in", orgsSet);
			isFirstCondition = true;
		}
		if (!notinvsSet.isEmpty()) {
			if (filterCondition == null) {
				filterCondition = new QFilter("warehouse", "not in", notinvsSet);
			} else {
				filterCondition.and("warehouse", "not in", notinvsSet);
			}
			isFirstCondition = true;
		}
		if (invFilters != null) {
			if (isFirstCondition) {
				filterCondition.or(invFilters);
			} else {
				filterCondition = invFilters;
			}
		}
		if (filterCondition != null) {
			invBalanceFilter.and(filterCondition);
		}
		DataSet invAccDataSet = QueryServiceHelper.queryDataSet(algoKey + "_InvCost", "im_inv_realbalance",
				"material,org,warehouse,location,baseqty", invBalanceFilter.toArray(), null);
		// Zero balances are dropped before they are classified.
		invAccDataSet = invAccDataSet.filter("baseqty != 0  ");
		if (!invCollect.isEmpty()) {
			DataSet invSet = createNewDataSet(invCollect, FIELDS, DATA_TYPES);
			// Grouping removes duplicate warehouse, location and flag triples given by several
			// strategies.
			invSet = invSet.groupBy(new String[]{"invId", "stockindex", "wastewarehouse"}).finish();
			// Whole-warehouse entries are joined by warehouse only and give the column
			// wastewarehouse.
			DataSet invJoinSet = invSet.filter("stockindex = 0");
			invAccDataSet = invAccDataSet.leftJoin(invJoinSet).on("warehouse", "invId")
					.select(invAccDataSet.getRowMeta().getFieldNames(), new String[]{"wastewarehouse"}).finish();
			// Location entries are joined by warehouse and location and give wastewarehouse1, so a
			// location setting overrides its warehouse's in the case below. Example: warehouse 10
			// flagged waste and location 5 in it flagged not waste; a balance at 10/5 ends not
			// waste, one at 10/6 waste.
			DataSet localJoinSet = invSet.filter("stockindex != 0")
					.select("invId,stockindex,wastewarehouse as " + "wastewarehouse1");
			invAccDataSet = invAccDataSet.leftJoin(localJoinSet).on("warehouse", "invId")
					.on("location", "stockindex")
					.select(invAccDataSet.getRowMeta().getFieldNames(), new String[]{"wastewarehouse1"}).finish();
			invAccDataSet = invAccDataSet.select("material,"
					+ "case when wastewarehouse1 !=null then wastewarehouse1 else " + " wastewarehouse end as wastewarehouse,baseqty");
		} else {
			// Without stocksetup 2 entries no balance is treated as waste.
			invAccDataSet = invAccDataSet.select("material,false as wastewarehouse,baseqty");
		}
		// Each balance goes wholly to one column: baseqty2 when flagged waste, otherwise baseqty1,
		// with a null flag counted as not waste. Example: 8 units with a true flag give baseqty2 8
		// and baseqty1 0.
		invAccDataSet = invAccDataSet.select(
				"material, case" + "  when wastewarehouse !=null and wastewarehouse = true then baseqty else 0 end " + "as baseqty2,"
						+ "case when wastewarehouse!=null and wastewarehouse=true then 0 else baseqty  end as baseqty1");
		// Totals per material, the key that queryInvData and getInvData join on.
		invAccDataSet = invAccDataSet.groupBy(new String[]{"material"}).sum("baseqty1").sum("baseqty2").finish();
		return invAccDataSet;
	}
	
	/**
	 * Wraps in-memory rows in an algo DataSet; each array in collection must follow the order and
	 * types of fields and types.
	 */
	private static DataSet createNewDataSet(Collection<Object[]> collection, String[] fields, DataType[] types) {
		Algo algo = Algo.create(algoKey + "_invSet");
		RowMeta rowMeta = RowMetaFactory.createRowMeta(fields, types);
		return algo.createDataSet(collection, rowMeta);
	}
	
	/**
	 * 查询生产订单已领待退的数据
	 */
	public static DataSet queryProdBilll(Long versionId, Set<Long> materialSet, Set<String> materialNumberSet) {
		// Production order entries are kept when their transaction type is not in
		// TRANSACTION_TYPES, producttype is C and bizstatus is not C; each material filter that is
		// given narrows them further.
		QFilter filter = new QFilter("transactiontype.transactiontype.number", "not in", TRANSACTION_TYPES);
		filter.and("treeentryentity.producttype", "=", "C");
		filter.and("treeentryentity.bizstatus", "!=", "C");
		if (materialSet != null) {
			filter.and("treeentryentity.material", "in", materialSet);
		}
		if (materialNumberSet != null) {
			filter.and("treeentryentity.material.number", "in", materialNumberSet);
		}
		DataSet mftOrderSet = SnapshotDataUtils.queryDataSet(algoKey, versionId, "pom_mftorder",
				" treeentryentity.id as entityId," + "treeentryentity.material as materialId",
				filter.toArray());
		List<Long> entityIdList = new ArrayList<Long>();
		// No matching order entries gives null, which importSaveData replaces with a zero
		// baseqty3.
		if (mftOrderSet != null && !mftOrderSet.isEmpty()) {
			mftOrderSet.forEach(row -> entityIdList.add(row.getLong("entityId")));
			// Stock bills in status C for the found order entries are read; baseqty3 is actual
			// issue minus rejected plus feeding. Example: issued 10, rejected 2, feeding 1 gives
			// 9.
			QFilter stockFilter = new QFilter("billstatus", "=", "C");
			stockFilter.and("orderentryid", "in", entityIdList);
			if (materialSet != null) {
				stockFilter.and("stockentry.materialid", "in", materialSet);
			}
			if (materialNumberSet != null) {
				stockFilter.and("stockentry.materialid.number", "in", materialNumberSet);
			}
			DataSet mftStockSet = SnapshotDataUtils.queryDataSet(algoKey, versionId,
					"pom_mftstock", "orderentryid,productid,stockentry.materialid as "
							+ "masterid," + "stockentry.actissueqty-stockentry.rejectedqty+stockentry.feedingqty"
							+ " as baseqty3",
					stockFilter.toArray());
			// Totals per order entry, product and material, then keeps only rows whose material
			// equals the order's product.
			mftStockSet = mftStockSet.groupBy(new String[]{"orderentryid", "productid", "masterid"}).sum("baseqty3")
					.finish();
			mftStockSet = mftStockSet.filter("productid = masterid");
			return mftStockSet;
		}
		return null;
	}
	
	/**
	 * 根据mrp计划方案 查询最后一次计算的运算号
	 */
	public static Map<String, Object> getLastRunNumber(long mrpPlan) {
		Set<Long> planSet = new HashSet<>();
		// Plan id 0 means no plan was given: the plans referenced by enabled documents-plan
		// schemes in status C are used instead, skipping empty references.
		if (mrpPlan == 0) {
			QFilter schemeFilter = new QFilter("rpttype", "=", "mrp_documents_plan");
			schemeFilter.and("enable", "=", "1");
			schemeFilter.and("status", "=", "C");
			DynamicObjectCollection billPlanCollection = QueryServiceHelper.query("mrp_rpt_scheme",
					"planid,planid.fbasedataid_id as mrpPlanId", schemeFilter.toArray());
			billPlanCollection.forEach(dynamicObject -> {
				if (dynamicObject.getLong("mrpPlanId") != 0) {
					planSet.add(dynamicObject.getLong("mrpPlanId"));
				}
			});
		} else {
			planSet.add(mrpPlan);
		}
		// Only logs with runtype A and calculatestatus A count; when no plan was found the plan
		// filter is dropped and the latest such log of any plan is used.
		QFilter filters = new QFilter("runtype", "=", "A");
		filters.and(new QFilter("calculatestatus", "=", "A"));
		if (!planSet.isEmpty()) {
			filters.and("plangram", "in", planSet);
		}
		Map<String, Object> returnMap = new HashMap<>();
		// Sorted by start date descending with a limit of 1, so the newest run is read;
		// try-with-resources closes the DataSet.
		try (DataSet dataSet = ORM.create().queryDataSet(algoKey, "mrp_caculate_log", "number,id,plangram",
				filters.toArray(), "startdate desc", 1)) {
			if (!dataSet.isEmpty() && dataSet.hasNext()) {
				Row row = dataSet.next();
				returnMap.put("id", row.getLong("id"));
				returnMap.put("number", row.getString("number"));
			}
		}
		// The map holds id and number, or is empty when no log matches.
		return returnMap;
	}
	
	/**
	 * 根据待处理的数据
	 * 创建一个物料和组织的组合dataSet
	 */
	private static DataSet createMaterialSet(Map<String, Map<String, Object>> newDataMap) {
		// Builds one row per imported entry from materialNumber and supplyOrgNumber; both must be
		// present, since toString on a missing value throws NullPointerException.
		String[] fields = new String[]{"materialNumber", "supplyOrgNumber"};
		DataType[] fixTypes = new DataType[]{DataType.StringType, DataType.StringType};
		Collection<Object[]> coll = new ArrayList<>(newDataMap.size());
		Set<String> materialNumberSet = new HashSet<>(newDataMap.size());
		Set<String> orgNumberSet = new HashSet<>(newDataMap.size());
		for (Map<String, Object> map : newDataMap.values()) {
			Object[] object = new Object[2];
			object[0] = map.get("materialNumber");
			object[1] = map.get("supplyOrgNumber");
			coll.add(object);
			materialNumberSet.add(map.get("materialNumber").toString());
			orgNumberSet.add(map.get("supplyOrgNumber").toString());
		}
		DataSet dataSet = createNewDataSet(coll, fields, fixTypes);
		DataSet materialSet = QueryServiceHelper.queryDataSet(algoKey, "bd_material",
				"id as supmaterial,number,name,modelnum", new QFilter[]{new QFilter("number", "in", materialNumberSet)},
				null);
		DataSet orgSet = QueryServiceHelper.queryDataSet(algoKey, "bos_org", "id as supplyorg,number",
				new QFilter[]{new QFilter("number", "in", orgNumberSet)}, null);
		// Inner joins resolve numbers to ids, adding supmaterial, name and modelnum, then
		// supplyorg; a row with an unknown number drops out, and a number matching several records
		// yields several rows.
		dataSet = dataSet.join(materialSet).on("materialNumber", "number")
				.select(dataSet.getRowMeta().getFieldNames(), new String[]{"supmaterial", "name", "modelnum"})
				.finish();
		dataSet = dataSet.join(orgSet).on("supplyOrgNumber", "number")
				.select(dataSet.getRowMeta().getFieldNames(), new String[]{"supplyorg"}).finish();
		return dataSet;
	}
	
	/**
	 * 根据仓库方案 找到对应的仓库id 和库位id
	 */
	private static Map<String, Object> getRptSchemeEffect(DynamicObject schemesObject) {
		Map<String, Object> invMap = new HashMap<>();
		Set<Long> goodWarehouseSet = new HashSet<>();
		Set<Long> goodLocationSet = new HashSet<>();
		Set<Long> defWarehouseSet = new HashSet<>();
		Set<Long> defLocationSet = new HashSet<>();
		// Scheme entries are read into four id sets: warehouses and locations for good stock and
		// for defective stock.
		DynamicObjectCollection entityCollection = schemesObject.getDynamicObjectCollection("entryentity");
		if (entityCollection != null && entityCollection.size() != 0) {
			for (DynamicObject dynamicObject : entityCollection) {
				String rptField = dynamicObject.getString("rptfield");
				DynamicObjectCollection warehouseCollect = dynamicObject.getDynamicObjectCollection("warehouse");
				DynamicObjectCollection locationCollect = dynamicObject.getDynamicObjectCollection("location");
				Set<Long> warehouseSet = new HashSet<>();
				Set<Long> locationSet = new HashSet<>();
				boolean isExistValue = false;
				// Within one entry locations win: when any location is set, that entry's
				// warehouses are ignored; an entry with neither is skipped.
				if (locationCollect != null && locationCollect.size() > 0) {
					isExistValue = true;
					locationSet = locationCollect.stream()
							.map(localObject -> localObject.getLong("fbasedataid_id"))
							.collect(Collectors.toSet());
				} else if (warehouseCollect != null && warehouseCollect.size() > 0) {
					isExistValue = true;
					warehouseSet = warehouseCollect.stream()
							.map(warehouseObject -> warehouseObject.getLong("fbasedataid_id"))
							.collect(Collectors.toSet());
				}
				if (!isExistValue) {
					continue;
				}
				// rptfield decides which group the ids join; any other field is ignored.
				switch (rptField) {
					//合格品
					case "goodprodinvqty":
						//当前组织的仓库和库位信息 加到一个组里面
						setSetToAll(warehouseSet, locationSet, goodWarehouseSet, goodLocationSet);
						break;
					case "defprodinvqty":
						//缺陷品
						setSetToAll(warehouseSet, locationSet, defWarehouseSet, defLocationSet);
						break;
					default:
						break;
				}
			}
			// Only non-empty sets go into the map, so a missing key means no restriction for that
			// group; a null or empty entry collection returns null instead.
			if (goodWarehouseSet.size() > 0) {
				invMap.put("goodWarehouseSet", goodWarehouseSet);
			}
			if (goodLocationSet.size() > 0) {
				invMap.put("goodLocationSet", goodLocationSet);
			}
			if (defWarehouseSet.size() > 0) {
				invMap.put("defWarehouseSet", defWarehouseSet);
			}
			if (defLocationSet.size() > 0) {
				invMap.put("defLocationSet", defLocationSet);
			}
			return invMap;
		}
		return null;
	}
	
	/**
	 * 设置值
	 */
	private static void setSetToAll(Set<Long> warehouseSet, Set<Long> locationSet, Set<Long> allWarehouseSet,
									Set<Long> allLocationSet) {
		// Adds one entry's ids to the running totals of its group.
		if (warehouseSet.size() > 0) {
			allWarehouseSet.addAll(warehouseSet);
		}
		if (locationSet.size() > 0) {
			allLocationSet.addAll(locationSet);
		}
	}
	
	/**
	 * 根据精度来获取数据保留的小数
	 */
	public static BigDecimal getScaleBigdecimal(BigDecimal bigDecimal, Integer scale, int precisionRound) {
		// Null and any zero value, whatever its scale, give zero with scale 0; other values are
		// set to scale with rounding mode precisionRound. Example: 1.235, scale 2, ROUND_HALF_UP
		// gives 1.24.
		if (bigDecimal == null) {
			return BigDecimal.ZERO.setScale(0);
		}
		
		return bigDecimal.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO.setScale(0) :
				bigDecimal.setScale(scale, precisionRound);
	}
	
	/**
	 * 根据精度方式获取舍入模式
	 */
	public static int getRoundValue(String precisionaccount) {
		// Codes 1, 2 and 3 map to half-up, down and up; any other code keeps half-up. A null code
		// throws NullPointerException from the string switch.
		int roundValue = BigDecimal.ROUND_HALF_UP;
		switch (precisionaccount) {
			case "1":
				roundValue = BigDecimal.ROUND_HALF_UP;
				break;
			case "2":
				roundValue = BigDecimal.ROUND_DOWN;
				break;
			case "3":
				roundValue = BigDecimal.ROUND_UP;
				break;
			default:
				break;
		}
		return roundValue;
	}
	
	/**
	 * 查询物料策略的数据
	 */
	private static DataSet getMaterialPlanInfo(Set<Long> materialIdSet, Set<String> materialNumberSet,
											   DataSet entryDataSet) {
		// 查询物料主计划信息
		QFilter statusFilter = new QFilter("status", "=", "C");
		// Only plans in status C are read; a plan yields one row per manufacturing group entry,
		// with that entry's demand model and priority.
		if (materialIdSet != null) {
			statusFilter.and("masterid", "in", materialIdSet);
		}
		if (materialNumberSet != null) {
			statusFilter.and("masterid.number", "in", materialNumberSet);
		}
		String[] entryFieldNames = entryDataSet.getRowMeta().getFieldNames();
		DataSet materialPlanSet = QueryServiceHelper.queryDataSet(algoKey + "mpdm_materialplan",
				"mpdm_materialplan", "masterid,createorg,ctrlstrategy,operator.id as operator,id as"
						+ " planId,manufacturegroup.entryentity.id as id, "
						+ "manufacturegroup.entryentity.strategynumber.demandmodel as demandmodel ,"
						+ "manufacturegroup.entryentity.priority as priority", statusFilter.toArray(), null);
		// For each material and creating org, maxP on priority picks an entry id, and the join
		// below keeps only that entry's rows.
		DataSet materialPlanMinSet = materialPlanSet.copy().groupBy(new String[]{"masterid", "createorg"})
				.maxP("priority", "id").finish();
		// Plan rows with ctrlstrategy 5 are set aside for rows that find no plan for their own
		// org.
		DataSet materialPlanShareSet = materialPlanSet.copy().filter("ctrlstrategy=='5'");
		materialPlanSet = materialPlanSet.join(materialPlanMinSet).on("id", "id").on("masterid", "masterid")
				.on("createorg", "createorg").select(materialPlanSet.getRowMeta().getFieldNames()).finish();
		// Distinct material, demand model, org and operator combinations, flagged 1 to mark org
		// matches.
		materialPlanSet = materialPlanSet.groupBy(new String[]{"masterid", "demandmodel", "createorg", "operator"})
				.finish();
		materialPlanSet = materialPlanSet.addField("1", "flag");
		// Left join on material and supply org; rows that match carry flag 1.
		entryDataSet = entryDataSet.leftJoin(materialPlanSet).on("supmaterial", "masterid").on("supplyorg", "createorg")
				.select(entryDataSet.getRowMeta().getFieldNames(), new String[]{"demandmodel", "operator", "flag"})
				.finish();
		DataSet orgPlanSet = entryDataSet.filter(" flag =1");
		DataSet onlyMaterialPlanSet = entryDataSet.filter(" flag !=1"); // 比如 计划员依赖计划方案 只根据物料来获取某一个信息
		// Unmatched rows drop the empty join columns so they can be joined again by material
		// alone.
		onlyMaterialPlanSet = onlyMaterialPlanSet.select(entryFieldNames);
		// 物料主计划 策略是5的 进一步操作
		DataSet materialPlanOnlyOneShareSet = materialPlanShareSet.copy().groupBy(new String[]{"masterid"})
				.count("couNum").finish().filter("couNum = 1");
		// Only materials with exactly one ctrlstrategy 5 row are kept, so the fallback gives a
		// single demand model and operator; a material with two such rows gets none.
		materialPlanShareSet = materialPlanShareSet.join(materialPlanOnlyOneShareSet).on("masterid", "masterid")
				.select(materialPlanShareSet.getRowMeta().getFieldNames()).finish();
		materialPlanShareSet = materialPlanShareSet.addField("0", "flag"); // 标记为按共享策略获取的数据
		onlyMaterialPlanSet = onlyMaterialPlanSet.leftJoin(materialPlanShareSet).on("supmaterial", "masterid")
				.select(onlyMaterialPlanSet.getRowMeta().getFieldNames(),
						new String[]{"demandmodel", "operator", "flag"}).finish();
		// Org matches and fallback rows are recombined and the helper flag removed, leaving the
		// input columns plus demandmodel and operator.
		entryDataSet = orgPlanSet.union(onlyMaterialPlanSet);
		entryDataSet = entryDataSet.removeFields(new String[]{"flag"});
		return entryDataSet;
	}
}
