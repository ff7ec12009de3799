/*
 * Builds a purchase workbench report from one MRP calculation run and saves it. queryMrpCalcDetail
 * reads calculation detail rows. dealDatasWithResource keeps, per document entry or per source
 * bill number, only the rows with the lowest low-level code, then drops rows that are not shown.
 * relateDataSet left-joins plan info, inventory and nonstandard quantities onto those rows.
 * createNewDataSet spreads each row's quantity into time-bucket columns and sums them per group,
 * and createDocumentsDatas writes a header plus entry and sub-entry rows. The methods are static
 * and share only constant field layouts, and each join depends on the column names that the query
 * methods produce.
 */
package kd.mmc.mrp.rpt.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.Algo;
import kd.bos.algo.DataSet;
import kd.bos.algo.DataSetBuilder;
import kd.bos.algo.DataType;
import kd.bos.algo.GroupbyDataSet;
import kd.bos.algo.Row;
import kd.bos.algo.RowMeta;
import kd.bos.algo.RowMetaFactory;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.ArrayUtils;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.exception.KDBizException;
import kd.bos.id.ID;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.mmc.mrp.common.enums.MaterialAttrEnum;
import kd.mmc.mrp.rpt.entity.InvQueryRangeInfo;
import kd.mmc.mrp.rpt.entity.RptSchemeInfo;

/**
 * 生成采购工作台报表数据 工具类
 *
 */
public class CalcDocumentsPlanUtils {

    private static final String[] TRANSACTION_TYPES = new String[]{"401", "601"};

    /**
     * Leading columns of every report row. createNewDataSet fills values[0..6] by position and
     * groups on these names, so their order must match those assignments and FIX_TYPES.
     */
    private static final String[] FIX_FIELDS =
            new String[]{"supmaterial", "supplyorg", "demandmodel", "operator", "goodprodinvqty", "defprodinvqty",
                    "nonstandardqty"};
    /**
     * Paired by index with FIX_FIELDS.
     */
    private static final DataType[] FIX_TYPES =
            new DataType[]{DataType.LongType, DataType.LongType, DataType.StringType, DataType.LongType,
                    DataType.BigDecimalType, DataType.BigDecimalType, DataType.BigDecimalType};

    /**
     * Row shape built by the inventory queries before they group by material.
     */
    protected static final String[] invFields = new String[]{"id", "material", "qty"};

    protected static final DataType[] invFieldsType =
            new DataType[]{DataType.LongType, DataType.LongType, DataType.BigDecimalType};

    /**
     * Columns of the queryMaterialPlanInfo result, which relateDataSet joins on masterid and
     * createorg.
     */
    protected static final String[] materialPlanFields = new String[]{"masterid", "createorg", "operator", "demandmodel"};

    protected static final DataType[] materialPlanTypes =
            new DataType[]{DataType.LongType, DataType.LongType, DataType.LongType, DataType.StringType};

    /**
     * 源数据进行分摊,生成新的数据集
     *
     * @param algoKey    算法key
     * @param params     输入参数(需要分摊的段,开始和结束时间等)
     * @param dataSet    待分摊的源数据
     * @return DataSet
     */
    public static DataSet createNewDataSet(String algoKey, Map<String, Object> params, DataSet dataSet) {
        // trendsFields and trendsTypes are appended in parallel after the fixed columns, so they
        // must have the same length and order. The start and end maps are keyed by trend field
        // name.
        List<String> trendsFields = (List<String>)params.get("trendsFields");
        List<DataType> trendsTypes = (List<DataType>)params.get("trendsTypes");
        Map<String, Date> keyToStartTime = (Map<String, Date>)params.get("keyToStartTime");
        Map<String, Date> keyToEndTime = (Map<String, Date>)params.get("keyToEndTime");
        Date endDate = (Date)params.get("endDate");

        // For example, 7 fixed fields plus 3 trend fields give 10 columns, with the trend buckets
        // at indexes 7 to 9.
        String[] rptFields = (String[]) ArrayUtils.addAll(FIX_FIELDS, trendsFields.toArray(new String[trendsFields.size()]));
        DataType[] rptFieldTypes =
                (DataType[]) ArrayUtils.addAll(FIX_TYPES, trendsTypes.toArray(new DataType[trendsTypes.size()]));
        RowMeta rowMeta = RowMetaFactory.createRowMeta(rptFields, rptFieldTypes);

        // DataSet builder
        Algo algo = Algo.create(algoKey);
        DataSetBuilder dataSetBuilder = algo.createDataSetBuilder(rowMeta);
        // Row(物料id,组织id,计划策略,采购员,良品,不良品,不标准,需求日,建议日,供应,调整量)
        while (dataSet.hasNext()) {
            Row row = dataSet.next();
            // Missing keys and quantities become 0, "" or ZERO, so rows with no match in a left
            // join still group and sum without nulls.
            long supmaterial = row.getLong("supmaterial") == null ? 0L : row.getLong("supmaterial");
            long supplyorg = row.getLong("supplyorg") == null ? 0L : row.getLong("supplyorg");
            long operator = row.getLong("operator") == null ? 0L : row.getLong("operator");
            String demandmodel = row.getString("demandmodel") == null ? "" : row.getString("demandmodel");
            BigDecimal goodprodinvqty = row.getBigDecimal("goodprodinvqty") == null ? BigDecimal.ZERO :
                    row.getBigDecimal("goodprodinvqty");
            BigDecimal defprodinvqty = row.getBigDecimal("defprodinvqty") == null ? BigDecimal.ZERO :
                    row.getBigDecimal("defprodinvqty");
            BigDecimal nonstandardqty = row.getBigDecimal("nonstandardqty") == null ? BigDecimal.ZERO :
                    row.getBigDecimal("nonstandardqty");

            Date demanddate = row.getDate("demanddate");
            Date adjustdate = row.getDate("adjustdate");
            BigDecimal supplyqty = row.getBigDecimal("supplyqty") == null ? BigDecimal.ZERO :
                    row.getBigDecimal("supplyqty");
            BigDecimal adjustqty = row.getBigDecimal("adjustqty") == null ? BigDecimal.ZERO :
                    row.getBigDecimal("adjustqty");

            // An adjusted date, when present, decides the bucket instead of the demand date.
            if (adjustdate != null) {
                demanddate = adjustdate;
            }

            // A nonzero adjustment replaces the supply quantity. Supply 50 with adjustment 30
            // gives 30, while adjustment 0 keeps 50.
            if (BigDecimal.ZERO.compareTo(adjustqty) != 0) {
                supplyqty = adjustqty;
            }

            Object[] values = new Object[rptFields.length];
            values[0] = supmaterial;
            values[1] = supplyorg;
            values[2] = demandmodel;
            values[3] = operator;
            values[4] = goodprodinvqty;
            values[5] = defprodinvqty;
            values[6] = nonstandardqty;

            // Walks only the trend columns, which come after the fixed ones.
            for (int i = FIX_FIELDS.length; i < values.length; i++) {
                String fieldKey = rptFields[i];
                Date startTime = keyToStartTime.get(fieldKey);
                Date endTime = keyToEndTime.get(fieldKey);

                // Only dates before endDate are bucketed. For a later date, every trend value in
                // this row is left null.
                if (demanddate.compareTo(endDate) < 0) {
                    // The first trend column has no lower bound and takes everything before its
                    // end time, so overdue quantities land there.
                    if (i == FIX_FIELDS.length) {// 过去, 第一列
                        if (demanddate.compareTo(endTime) < 0) {
                            values[i] = supplyqty;
                        } else {
                            values[i] = BigDecimal.ZERO;
                        }
                    } else {//其他段
                        // Later columns use a half-open range [start, end). With a range from the
                        // 1st to the 8th, a date on the 8th falls into the next column.
                        if (demanddate.compareTo(startTime) >= 0 && demanddate.compareTo(endTime) < 0) {
                            values[i] = supplyqty;
                        } else {
                            values[i] = BigDecimal.ZERO;
                        }
                    }
                }
            }
            dataSetBuilder.append(values);
        }

        dataSet = dataSetBuilder.build();

        // Rows that match on all fixed fields, inventory quantities included, merge into one, and
        // each trend column is summed separately.
        GroupbyDataSet groupbyDataSet = dataSet.groupBy(FIX_FIELDS);

        for (String trendsField : trendsFields) {
            groupbyDataSet = groupbyDataSet.sum(trendsField);
        }
        dataSet = groupbyDataSet.finish();

        return dataSet;
    }

    /**
     * Every join is a left join, so each calculation detail row survives even without a match, and
     * missing values arrive as null. createNewDataSet later turns those nulls into zero or "". The
     * field list grows by one name per step because each join's select must name the column it
     * brings in.
     */
    public static DataSet relateDataSet(DataSet calDetailDataSet, DataSet materialPlanDataSet, DataSet materialInvDataSet, DataSet materialGoodDataSet, DataSet materialNoStandardDataSet) {

        String[] fieldsArray = calDetailDataSet.getRowMeta().getFieldNames();
        fieldsArray = (String[]) ArrayUtils.addAll(fieldsArray, new String[]{"demandmodel"});
        DataSet dataSet = calDetailDataSet.leftJoin(materialPlanDataSet).on("supmaterial", "masterid").on("supplyorg", "createorg")
                .select(fieldsArray)
                .finish();
        fieldsArray = (String[]) ArrayUtils.addAll(fieldsArray, new String[]{"defprodinvqty"});
        dataSet = dataSet.leftJoin(materialInvDataSet).on("supmaterial", "material")
                .select(fieldsArray)
                .finish();
        fieldsArray = (String[]) ArrayUtils.addAll(fieldsArray, new String[]{"goodprodinvqty"});
        dataSet = dataSet.leftJoin(materialGoodDataSet).on("supmaterial", "material")
                .select(fieldsArray)
                .finish();
        fieldsArray = (String[]) ArrayUtils.addAll(fieldsArray, new String[]{"nonstandardqty"});
        dataSet = dataSet.leftJoin(materialNoStandardDataSet).on("supmaterial", "masterid")
                .select(fieldsArray)
                .finish();

        return dataSet;
    }

    /**
     * 查询现有量
     */
    public static DataSet queryMaterialInvQty(String algoKey, Set<Long> materialIds, Set<Long> storageOrgs,
                                              Set<Long> warehouses, Set<Long> locations,
                                              RptSchemeInfo rptSchemeInfo) {
        // Suffixes the caller's key so this method's queries and builder get their own algo key.
        algoKey += "_queryMaterialInvQty";

        // A scheme range for defprodinvqty replaces the caller's warehouse and location sets in
        // place, so the caller's sets are changed too.
        Map<String, InvQueryRangeInfo> rptSchemeEffect = getRptSchemeEffect(rptSchemeInfo);
        Set<Long> openLocationWarehouse = new HashSet<>();
        InvQueryRangeInfo invQueryRangeInfo = rptSchemeEffect.get("defprodinvqty");
        if (null != invQueryRangeInfo) {
            warehouses.clear();
            locations.clear();
            warehouses.addAll(invQueryRangeInfo.getWarehouse());
            locations.addAll(invQueryRangeInfo.getLocation());
        }
        // Collects the warehouses, among the chosen ones, that have location management switched
        // on and at least one entry location in the chosen set.
        QFilter warehouseFilter = new QFilter("id", "in", warehouses);
        QFilter locationFilter = new QFilter("entryentity.location", "in", locations);
        QFilter isOpenLocationFilter = new QFilter("isopenlocation", "=", Boolean.TRUE);
        DataSet dataSet =
                QueryServiceHelper.queryDataSet(algoKey, "bd_warehouse", "id,entryentity.location", new QFilter[]{warehouseFilter, locationFilter, isOpenLocationFilter},
                        null);
        // try-with-resources closes the query result once it has been read.
        try (DataSet ignored = dataSet) {
            dataSet.forEach(row -> openLocationWarehouse.add(row.getLong("id")));
        }

        List<QFilter> qFilters = new ArrayList<>();
        qFilters.add(new QFilter("org", "in", storageOrgs));
        qFilters.add(new QFilter("warehouse", "in", warehouses));
        qFilters.add(new QFilter("material", "in", materialIds));

        String selectStr = "id,material,warehouse,location,qty";
        dataSet = QueryServiceHelper.queryDataSet(algoKey, "im_inv_realbalance", selectStr,
                qFilters.toArray(new QFilter[0]), null);

        // Row(物料id,实物仓id,实物仓库id,库存货位id,数量)
        RowMeta rowMeta = RowMetaFactory.createRowMeta(invFields, invFieldsType);

        Algo algo = Algo.create(algoKey);
        DataSetBuilder dataSetBuilder = algo.createDataSetBuilder(rowMeta);

        try (DataSet ignored = dataSet) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                long id = row.getLong("id");
                long material = row.getLong("material");
                long warehouse = row.getLong("warehouse");
                long location = row.getLong("location");
                BigDecimal qty = row.getBigDecimal("qty");

                // In a location-managed warehouse, only balances at chosen locations count, while
                // other warehouses count at any location. For example, a balance at L2 in managed
                // warehouse W is skipped when only L1 is chosen.
                if (openLocationWarehouse.contains(warehouse) && !locations.contains(location)) {
                    continue;
                }
                Object[] values = new Object[]{id, material, qty};

                dataSetBuilder.append(values);
            }
        }

        dataSet = dataSetBuilder.build();
        // Sums qty per material into defprodinvqty. The result has the columns material and
        // defprodinvqty, which relateDataSet joins on supmaterial.
        dataSet = dataSet.groupBy(new String[] { "material" }).sum("qty", "defprodinvqty").finish();

        return dataSet;
    }

    /**
     * 查询现有量
     */
    public static DataSet queryMaterialGoodInvQty(String algoKey, Set<Long> materialIds, Set<Long> storageOrgs,
                                              Set<Long> warehouses, Set<Long> locations,
                                              RptSchemeInfo rptSchemeInfo) {
        // Same steps as queryMaterialInvQty, but it takes the scheme range for goodprodinvqty and
        // names the sum goodprodinvqty. It also uses the same key suffix.
        algoKey += "_queryMaterialInvQty";

        Map<String, InvQueryRangeInfo> rptSchemeEffect = getRptSchemeEffect(rptSchemeInfo);
        Set<Long> openLocationWarehouse = new HashSet<>();
        // A good-product range from the scheme overrides the caller's sets in place, as in the
        // method above.
        InvQueryRangeInfo invQueryRangeInfo = rptSchemeEffect.get("goodprodinvqty");
        if (null != invQueryRangeInfo) {
            warehouses.clear();
            locations.clear();
            warehouses.addAll(invQueryRangeInfo.getWarehouse());
            locations.addAll(invQueryRangeInfo.getLocation());
        }
        QFilter warehouseFilter = new QFilter("id", "in", warehouses);
        QFilter locationFilter = new QFilter("entryentity.location", "in", locations);
        QFilter isOpenLocationFilter = new QFilter("isopenlocation", "=", Boolean.TRUE);
        DataSet dataSet =
                QueryServiceHelper.queryDataSet(algoKey, "bd_warehouse", "id,entryentity.location", new QFilter[]{warehouseFilter, locationFilter, isOpenLocationFilter},
                        null);
        try (DataSet ignored = dataSet) {
            dataSet.forEach(row -> openLocationWarehouse.add(row.getLong("id")));
        }

        List<QFilter> qFilters = new ArrayList<>();
        qFilters.add(new QFilter("org", "in", storageOrgs));
        qFilters.add(new QFilter("warehouse", "in", warehouses));
        qFilters.add(new QFilter("material", "in", materialIds));

        String selectStr = "id,material,warehouse,location,qty";
        dataSet = QueryServiceHelper.queryDataSet(algoKey, "im_inv_realbalance", selectStr,
                qFilters.toArray(new QFilter[0]), null);

        // Row(物料id,实物仓id,实物仓库id,库存货位id,数量)
        RowMeta rowMeta = RowMetaFactory.createRowMeta(invFields, invFieldsType);

        Algo algo = Algo.create(algoKey);
        DataSetBuilder dataSetBuilder = algo.createDataSetBuilder(rowMeta);

        try (DataSet ignored = dataSet) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                long id = row.getLong("id");
                long material = row.getLong("material");
                long warehouse = row.getLong("warehouse");
                long location = row.getLong("location");
                BigDecimal qty = row.getBigDecimal("qty");

                // In location-managed warehouses, balances at unchosen locations are skipped.
                if (openLocationWarehouse.contains(warehouse) && !locations.contains(location)) {
                    continue;
                }
                Object[] values = new Object[]{id, material, qty};

                dataSetBuilder.append(values);
            }
        }

        // 物料的合格品库存数量
        dataSet = dataSetBuilder.build();
        // Gives one row per material, with columns material and goodprodinvqty.
        dataSet = dataSet.groupBy(new String[] { "material" }).sum("qty", "goodprodinvqty").finish();

        return dataSet;
    }

    /**
     * Appends no rows. The result has the masterid and nonstandardqty columns that relateDataSet
     * joins on, so that join yields null nonstandardqty, which createNewDataSet turns into zero.
     * versionId and materialSet are not read.
     */
    public static DataSet queryMaterialNoStandardQty(String algoKey, long versionId, Set<Long> materialSet) {
        algoKey += "_queryNoStandardQty";

        // 返回空的不标准库存数据集
        RowMeta rowMeta = RowMetaFactory.createRowMeta(new String[] { "masterid", "nonstandardqty" },
                new DataType[] { DataType.LongType, DataType.BigDecimalType });
        Algo algo = Algo.create(algoKey);
        DataSetBuilder dataSetBuilder = algo.createDataSetBuilder(rowMeta);

        return dataSetBuilder.build();
    }

    /**
     * 查询物料的计划策略
     */
    public static DataSet queryMaterialPlanInfo(String algoKey, Set<Long> materialIds, Set<Long> supplyorgIds) {

        // 获取需求模式排序,取计划策略的需求模式
        Map<Long, String> groupToStrategy = new HashMap<>(8);
        // Sorted by group id and then priority. Since put overwrites, each group keeps the demand
        // model of its entry with the largest priority value.
        DataSet dataSet = QueryServiceHelper.queryDataSet(algoKey, "mpdm_manustrategy_group",
                "id,createorg,entryentity.strategynumber,entryentity.strategynumber.demandmodel",
                new QFilter[]{new QFilter("createorg", "in", supplyorgIds)}, "id,entryentity.priority");
        try (DataSet ignored = dataSet) {
            dataSet.forEach(row -> groupToStrategy.put(row.getLong("id"), row.getString("entryentity.strategynumber.demandmodel")));
        }

        RowMeta rowMeta = RowMetaFactory.createRowMeta(materialPlanFields, materialPlanTypes);

        // DataSet builder
        Algo algo = Algo.create(algoKey);
        DataSetBuilder dataSetBuilder = algo.createDataSetBuilder(rowMeta);

        // 获取配置--计划策略--MTS10的需求模式
        DynamicObject strategyObj = QueryServiceHelper.queryOne("mpdm_manustrategy", "id,demandmodel",
                new QFilter[]{new QFilter("number", "=", "MTS10")});
        if (strategyObj == null) {
            throw new KDBizException(ResManager.loadKDString("不存在编码为MTS10的计划模式。",
                    "CalcDocumentsPlanUtils_0", "mmc-mrp-common"));
        }
        String defaultDemandModel = strategyObj.getString("demandmodel");

        // Records the material_org pairs that have their own plan row, in insertion order.
        Set<String> materialAndOrgKey = new LinkedHashSet<>(8);
        Map<Long, Map<String, Object>> shareMaterialDatas = new HashMap<>(8);
        String selectStr = "id,masterid,createorg,manufacturegroup,ctrlstrategy,planmode,operator";
        // A run config whose param is IGNORE turns off the status and enable filter on plan rows.
        // A missing config keeps the filter.
        DynamicObject config = QueryServiceHelper.queryOne("mrp_runconfig", "id,param",
                new QFilter[]{new QFilter("number", "=", "MATERIAL_PLAN_INFO_SETTINGS")});
        List<QFilter> qFilterList = new ArrayList<>(8);
        qFilterList.add(new QFilter("masterid", "in", materialIds));
        if (config == null || !StringUtils.equals("IGNORE", config.getString("param"))) {
            qFilterList.add(new QFilter("status", "=", "C").and(new QFilter("enable", "=", "1")));
        }

        QFilter[] qFilters = qFilterList.toArray(new QFilter[0]);
        Map<String, String> materialDemandModelMap = new HashMap<>();
        Map<String, Long> materialOperatorMap = new HashMap<>();
        Set<Long> invMaterialIds = new HashSet<>(8);
        Set<String> invMaterialAndOrg = new HashSet<>(8);
        // Rows come highest id first. For shared data the first put wins, so the highest-id row of
        // a material is kept. For the per-pair maps later puts overwrite, so the lowest-id row of
        // a duplicate pair wins.
        dataSet  =  QueryServiceHelper.queryDataSet(algoKey, "mpdm_materialplan", selectStr, qFilters, "id DESC");
        try (DataSet ignored = dataSet) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                // 按计划组取需求模式,未取到时用MTS10的需求模式
                String demandModel = groupToStrategy.get(row.getLong("manufacturegroup"));
                if (StringUtils.isEmpty(demandModel)) {
                    demandModel = defaultDemandModel;
                }
                long materialId = row.getLong("masterid");
                long createorg = row.getLong("createorg");
                long operator = row.getLong("operator");
                String ctrlstrategy = row.getString("ctrlstrategy");
                // Rows with ctrlstrategy 5 supply operator and demand model to this material's
                // other orgs that lack their own plan row.
                if (StringUtils.equals("5", ctrlstrategy)) {
                    Map<String, Object> datas = shareMaterialDatas.get(materialId);
                    if (datas == null) {
                        datas = new HashMap<>(2);
                        datas.put("operator", operator);
                        datas.put("demandmodel", demandModel);
                        shareMaterialDatas.put(materialId, datas);
                    }
                }
                String planmode = row.getString("planmode");
                // Pairs with planmode C or D may later take their demand model from material
                // inventory info.
                if (StringUtils.equals("C", planmode) || StringUtils.equals("D", planmode)) {
                    invMaterialIds.add(materialId);
                    invMaterialAndOrg.add(materialId + "_" + createorg);
                }

                // Keys join material id and org id with an underscore, such as 1001_2002, and the
                // final loop splits them back apart.
                materialAndOrgKey.add(materialId + "_" + createorg);
                materialDemandModelMap.put((materialId + "_" + createorg), demandModel);
                materialOperatorMap.put(materialId + "_" + createorg, operator);
            }
        }

        // 获取fix共享物料的demandmodel
        for (long materialId : materialIds) {
            for (long orgId : supplyorgIds) {
                String key = materialId + "_" + orgId;
                if (materialAndOrgKey.contains(key)) {
                    continue;
                }
                Map<String, Object> datas = shareMaterialDatas.get(materialId);
                if (datas != null) {
                    materialDemandModelMap.put(key, (String) datas.get("demandmodel"));
                    materialOperatorMap.put(key, (Long) datas.get("operator"));
                }
            }
        }

        // Reuses the filter list for inventory info. Only materials flagged by planmode are read,
        // and status and enable are always checked here.
        selectStr = "id,masterid,createorg,manustrategy.demandmodel AS demandmodel,ctrlstrategy";
        qFilterList.clear();
        qFilterList.add(new QFilter("masterid", "in", invMaterialIds));
        qFilterList.add(new QFilter("status", "=", "C"));
        qFilterList.add(new QFilter("enable", "=", "1"));
        qFilters = qFilterList.toArray(new QFilter[0]);
        DataSet inventoryInfoDataSet = QueryServiceHelper.queryDataSet(algoKey, "bd_materialinventoryinfo", selectStr, qFilters,
                "id DESC");
        try (DataSet ignored = inventoryInfoDataSet) {
            while (inventoryInfoDataSet.hasNext()) {
                Row row = inventoryInfoDataSet.next();
                // 物料库存信息上的需求模式覆盖计划信息上的需求模式
                long materialId = row.getLong("masterid");
                long createorgId = row.getLong("createorg");
                String demandModel = row.getString("demandmodel");
                String key = materialId + "_" + createorgId;
                // Only flagged pairs with a non-blank value are overridden. Rows come highest id
                // first, so the lowest-id row wins when a pair repeats.
                if (invMaterialAndOrg.contains(key) && StringUtils.isNotBlank(demandModel)) {
                    materialDemandModelMap.put(key, demandModel);
                }
            }
        }
        // Splits each key back into two longs. This works because both parts are numeric ids, so
        // 1001_2002 gives 1001 and 2002.
        materialDemandModelMap.forEach((key, value) -> {
            Object[] row = new Object[4];
            String[] split = key.split("_");
            row[0] = Long.valueOf(split[0]);
            row[1] = Long.valueOf(split[1]);
            row[2] = materialOperatorMap.get(key);
            row[3] = value;
            dataSetBuilder.append(row);
        });

        return dataSetBuilder.build();
    }

    /**
     * 中间数据转换: 按单据分录或需求来源单号保留最小低位码的数据, 再过滤掉无需展示的数据
     *
     * @param querySet Dataset
     * @return Dataset
     */
    public static DataSet dealDatasWithResource(DataSet querySet) {

        // Rows without a source bill number are reduced per document entry (billid, billentryid).
        DataSet demandBillTypeQuerySet = querySet.copy().filter("reqsourcebillno  = null or reqsourcebillno = '' ");
        // llc is compared as an integer, then cast back to a string so it can join against the
        // string llc column. An entry with llc values 1 and 3 keeps only its llc 1 rows, and ties
        // keep every tied row.
        DataSet filterSet = demandBillTypeQuerySet.copy().groupBy(new String[] {"billid","billentryid"}).min("cast(llc as Integer)","llc" ).finish();
        filterSet = filterSet.addField("cast(llc as String)", "llcStr");

        demandBillTypeQuerySet = demandBillTypeQuerySet.join(filterSet)
                .on("billid", "billid").on("billentryid", "billentryid").on("llc", "llcStr").
                select(demandBillTypeQuerySet.getRowMeta().getFieldNames()).finish();

        // Rows with a source bill number are reduced per source bill number in the same way.
        DataSet reqsourceQuerySet = querySet.filter("reqsourcebillno  !=null and reqsourcebillno !=''");
        DataSet reqSourceFilterSet = reqsourceQuerySet.copy().groupBy(new String[] {"reqsourcebillno"}).min("cast(llc as Integer)","llc" ).finish();
        reqSourceFilterSet = reqSourceFilterSet.addField("cast(llc as String)", "llcStr");

        reqsourceQuerySet = reqsourceQuerySet.join(reqSourceFilterSet)
                .on("reqsourcebillno", "reqsourcebillno").on("llc", "llcStr").
                select(reqsourceQuerySet.getRowMeta().getFieldNames()).finish();

        // The two reduced sets are recombined before the display filter.
        querySet = demandBillTypeQuerySet.union(reqsourceQuerySet);

        // Drops rows with materialattr 10040, rows whose adjustment suggestion is the cancel text,
        // and rows supplied from real inventory balance. The expression is loaded through
        // ResManager with a resource key.
        querySet = querySet.filter(ResManager.loadKDString("materialattr <> '10040' and adjustsuggest <>'建议取消' and supplybillf7<>'im_inv_realbalance'",
                "CalcDocumentsPlanUtils_1", "mmc-mrp-common"));

        return querySet;
    }

    /**
     * 获取MRP运算明细
     */
    public static DataSet queryMrpCalcDetail(String algoKey, String planNo, RptSchemeInfo rptSchemeInfo) {

        // Suffixes the key for this query.
        algoKey += "_queryMrpCalcDetail";

        List<QFilter> qFilterList = new ArrayList<>(8);

        qFilterList.add(new QFilter("caculatelog", "=", planNo));
        // Filters at the database: rows with the PURCHASEDPART attribute value and rows with zero
        // demand or zero supply are never read.
        qFilterList.add(
                new QFilter("entryentity.materialattr", "!=", MaterialAttrEnum.PURCHASEDPART.getValue()));//直接过滤
        qFilterList.add(new QFilter("entryentity.demandqty", "!=", BigDecimal.ZERO));//直接过滤
        qFilterList.add(new QFilter("entryentity.supplyqty", "!=", BigDecimal.ZERO));//直接过滤

        // Maps the scheme's source config ids to names and limits demandbilltype to them. If no
        // config is found, the bill type is not restricted.
        List<Long> source = rptSchemeInfo.getSource();
        DynamicObjectCollection dataConfigs =
                QueryServiceHelper.query("mrp_resource_dataconfig", "id,name", new QFilter[] {new QFilter("id", "in", source)});
        if (dataConfigs != null && dataConfigs.size() != 0) {
            List<String> billType = new ArrayList<>(8);
            dataConfigs.forEach(dataConfig -> billType.add(dataConfig.getString("name")));
            qFilterList.add(new QFilter("entryentity.demandbilltype", "in", billType));
        }

        QFilter[] qFilters = qFilterList.toArray(new QFilter[0]);
        // Aliases flatten entry fields to plain names such as supmaterial, demanddate and
        // adjustqty, which later steps read by name.
        String selectStr =
                "caculatelog,entryentity.id as id,entryentity.demandbilltype as demandbilltype,entryentity.billno as billno,entryentity.llc as llc,entryentity.materialattr as materialattr,"
                        + "entryentity.adjustsuggest as adjustsuggest,entryentity.supplybillf7.number as supplybillf7,entryentity.supmaterial as supmaterial,"
                        + "entryentity.supmaterial.number as materialNumber,entryentity.supplyorg.number as supplyOrgNumber,entryentity.supplyoperator as  operator,"
                        + "entryentity.supplyorg as supplyorg,entryentity.supplydate as supplydate,entryentity.demanddate as demanddate,entryentity.demandqty as demandqty,entryentity.supplyqty as supplyqty,"
                        + "entryentity.adjustqty as adjustqty,entryentity.adjustdate as adjustdate,entryentity.billid as billid,"
                        + "entryentity.billentryid as billentryid,entryentity.billentryseq as billentryseq,entryentity.reqsourcebillno as reqsourcebillno";

        return QueryServiceHelper.queryDataSet(algoKey, "mrp_calcdetail", selectStr, qFilters, null);
    }

    /**
     * 保结果数据
     *
     * @param dataSet    结果Dataset
     * @param planNo     供需编号
     * @param params     输入数据
     */
    @SuppressWarnings({ "unchecked" })
    public static void createDocumentsDatas(DataSet dataSet, String planNo, Map<String, Object> params) {
        // keyToCaption and keyToSequence are optional per field. Missing keys give "" in the
        // sub-entry rows.
        List<String> trendsFields = (List<String>)params.get("trendsFields");
        Map<String, String> keyToCaption = (Map<String, String>)params.get("keyToCaption");
        Map<String, String> keyToSequence = (Map<String, String>)params.get("keyToSequence");

        // The header is saved through the ORM first. Its id then becomes fid on every entry row
        // written by raw SQL.
        ORM orm = ORM.create();
        long id = orm.genLongId("mrp_rpt_decuments_datas");
        DynamicObject head = orm.newDynamicObject("mrp_rpt_decuments_datas");
        head.set("id", id);// id赋值
        head.set("billno", planNo);
        head.set("billstatus", "A");// 单据状态 创建
        head.set("planid", planNo);
        head.set("creator", RequestContext.get().getCurrUserId());// 制单人
        head.set("createtime", new Date());// 制单日期
        SaveServiceHelper.save(new DynamicObject[]{head});

        // 准备数据, 先插入entry
        List<Object[]> entryValues = new ArrayList<>(8);
        List<Object[]> subEntryValues = new ArrayList<>(8);

        // dataSet empty
        int idSize = 1;
        // Counts rows on a copy so the later loop still sees every row. The extra one covers the
        // empty placeholder: 0 rows give 1 id, and 5 rows give 6.
        for (Row ignored : dataSet.copy()) {
            idSize++;
        }

        long[] newEntryIds = ID.genLongIds(idSize);
        String entrySql =
                "insert into t_mrp_decuments_datafix (fid, fentryid, fseq, fmaterial, fsupplyorg, fdemandmodel, foperator, freleasestatus, fiscommitment, fgoodprodinvqty, fdefprodinvqty, fnonstandardqty ) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

        String subEntrySql =
                "insert into t_mrp_decuments_datasub (fentryid, fdetailid, fseq, ffieldkey, ffieldcaption, ffieldvalue, fsequence ) values (?, ?, ?, ?, ?, ?, ?)";

        int seq = 0;

        // dataSet empty should generate presentation data
        if(dataSet.isEmpty()){
            // An empty result still gets one placeholder entry with zero ids and quantities and a
            // blank demand model. Each trend field gets a zero sub-entry, so the report keeps its
            // columns. The row loop below does not run in that case.
            Object[] entry = new Object[12];
            entry[0] = id;
            entry[1] = newEntryIds[seq];
            entry[2] = seq + 1;
            entry[3] = 0;
            entry[4] = 0;
            entry[5] = " ";
            entry[6] = 0;
            entry[7] = "A";
            entry[8] = "A";
            entry[9] = 0;
            entry[10] = 0;
            entry[11] = 0;
            entryValues.add(entry);

            int subSeq = 0;
            // Sub-entry ids are drawn per entry, one for each trend field.
            long[] subIds = ID.genLongIds(trendsFields.size());
            for (String trendsField : trendsFields) {
                Object[] subEntry = new Object[7];
                subEntry[0] = newEntryIds[seq];
                subEntry[1] = subIds[subSeq];
                subEntry[2] = subSeq + 1;
                subEntry[3] = trendsField;
                subEntry[4] = keyToCaption.getOrDefault(trendsField, "");
                subEntry[5] = BigDecimal.ZERO;
                subEntry[6] =  keyToSequence.getOrDefault(trendsField, "");
                subEntryValues.add(subEntry);
                subSeq++;
            }
        }

        // Each row becomes entry seq+1. Its sub-entries are numbered from 1 within the entry and
        // point to it through fentryid.
        for (Row row : dataSet) {
            Object[] entry = new Object[12];
            entry[0] = id;
            entry[1] = newEntryIds[seq];
            entry[2] = seq + 1;
            entry[3] = row.get("supmaterial");
            entry[4] = row.get("supplyorg");
            entry[5] = row.get("demandmodel");
            entry[6] = row.get("operator");
            entry[7] = "A";
            entry[8] = "A";
            entry[9] = row.get("goodprodinvqty");
            entry[10] = row.get("defprodinvqty");
            entry[11] = row.get("nonstandardqty");
            entryValues.add(entry);

            int subSeq = 0;
            long[] subIds = ID.genLongIds(trendsFields.size());
            for (String trendsField : trendsFields) {
                Object[] subEntry = new Object[7];
                subEntry[0] = newEntryIds[seq];
                subEntry[1] = subIds[subSeq];
                subEntry[2] = subSeq + 1;
                subEntry[3] = trendsField;
                subEntry[4] = keyToCaption.getOrDefault(trendsField, "");
                // Trend values left null, including rows dated past endDate, are stored as zero.
                subEntry[5] = row.get(trendsField) == null ? BigDecimal.ZERO : row.get(trendsField);
                subEntry[6] =  keyToSequence.getOrDefault(trendsField, "");
                subEntryValues.add(subEntry);
                subSeq++;
            }
            seq++;
        }

        // 保存至立体二维动态表t_mrp_decuments_datafix和t_mrp_decuments_datasub
        DBRoute dbRoute = DBRoute.of("scm");
        // Batches run only when there are rows, entries first, on the scm route.
        if (entryValues.size() > 0) {
            DB.executeBatch(dbRoute, entrySql, entryValues);
        }
        if (subEntryValues.size() > 0) {
            DB.executeBatch(dbRoute, subEntrySql, subEntryValues);
        }
    }



    /**
     * Keeps scheme ranges only for the two inventory quantity fields, keyed by field name. A later
     * range for the same field replaces an earlier one.
     */
    public static Map<String, InvQueryRangeInfo> getRptSchemeEffect(RptSchemeInfo rptSchemeInfo) {
        Map<String, InvQueryRangeInfo> effectFields = new HashMap<>();
        List<InvQueryRangeInfo> invQueryRange = rptSchemeInfo.getInvQueryRange();
        for (InvQueryRangeInfo invQueryRangeInfo : invQueryRange) {
            String rptField = invQueryRangeInfo.getRptField();
            if (StringUtils.equals("goodprodinvqty", rptField) || StringUtils.equals("defprodinvqty", rptField)) {
                effectFields.put(rptField, invQueryRangeInfo);
            }
        }
        return effectFields;
    }

}
