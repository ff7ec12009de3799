/*
 * Builds the data for a monthly production forecast report from MRP calculation results and saves
 * it as a report document. queryMrpCalcDetail pulls fabricated-part demand lines for one
 * calculation log and flags the demand materials. The other query methods each return one lookup
 * dataset: material number and name, demand model and operator per material and organization, and
 * summed stock per material. createRefrenceDataSet left-joins these onto the detail lines under
 * the names that createNewDataSet reads. createNewDataSet spreads each demand quantity into
 * time-bucket trend columns and sums by the fixed columns, and createForecastDatas writes those
 * columns to one header, its entry rows and its per-trend sub-entry rows.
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
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.mmc.mrp.common.enums.MaterialAttrEnum;
import kd.mmc.mrp.common.util.SnapshotDataUtils;
import kd.mmc.mrp.rpt.entity.InvQueryRangeInfo;
import kd.mmc.mrp.rpt.entity.RptSchemeInfo;

/**
 * 月度生产预测公用方法
 */
public class CalcProductionForecastUtils {
    public static final Log logger = LogFactory.getLog(CalcProductionForecastUtils.class);
    /**
     * Column layout of the dataset returned by queryMaterialPlanInfo; the rowValues array built
     * there fills these positions in this exact order, so the names, the types and that array must
     * change together.
     */
    protected static final String[] materialPlanFields = {"masterid", "createorg", "operator", "demandmodel"};
    protected static final DataType[] materialPlanTypes = {DataType.LongType, DataType.LongType, DataType.LongType, DataType.StringType};
    /**
     * Row layout built in queryMaterialInventory before it groups by material and sums qty, so
     * only material and qty survive into the returned dataset.
     */
    protected static final String[] invFields = {"id", "material", "qty"};
    protected static final DataType[] invFieldsType = {DataType.LongType, DataType.LongType, DataType.BigDecimalType};
    /**
     * Leading columns of every report row in createNewDataSet, filled by position as values[0] to
     * values[7], so this order must match fixTypes and those assignments. They are also the
     * group-by keys there, so the inventory qty is a key and is not summed; rows that differ in
     * any of these fields stay separate.
     */
    protected static final String[] fixFields = {"offeringid", "offeringno", "offeringname", "supplyorg", "demandmodel", "operator", "qty",
            "isdemandmaterial"};
    protected static final DataType[] fixTypes = {DataType.LongType, DataType.StringType, DataType.StringType, DataType.LongType, DataType.StringType,
            DataType.LongType, DataType.BigDecimalType, DataType.BooleanType};

    /**
     * 生成月度生产预测分析表单据数据
     *
     * @param dataSet
     * @param planNo
     * @param params
     */
    public static void createForecastDatas(DataSet dataSet, String planNo, Map<String, Object> params) {
        // trendsFields must be present because its size is taken; its order sets each sub-entry's
        // fseq. A caption or sequence missing from the two maps is written as an empty string.
        List<String> trendsFields = (List<String>) params.get("trendsFields");
        Map<String, String> keyToCaption = (Map<String, String>) params.get("keyToCaption");
        Map<String, String> keyToSequence = (Map<String, String>) params.get("keyToSequence");

        // The header is saved through the ORM before any entry row is inserted, and its generated
        // id becomes the fid of every entry row. billno and planid both hold planNo, and the
        // status is set to "A".
        ORM orm = ORM.create();
        long id = orm.genLongId("mrp_rpt_production_datas");
        DynamicObject head = orm.newDynamicObject("mrp_rpt_production_datas");
        head.set("id", id);
        head.set("billno", planNo);
        head.set("billstatus", "A");
        head.set("planid", planNo);
        head.set("creator", RequestContext.get().getCurrUserId());
        head.set("createtime", new Date());
        SaveServiceHelper.save(new DynamicObject[]{head});

        List<Object[]> entryValues = new ArrayList<>(8);
        List<Object[]> subEntryValues = new ArrayList<>(8);
        // Counts the rows on a copy so the original dataset stays unread for the main loop below.
        // The extra id covers the placeholder entry: with 3 rows, idSize is 4 and indexes 0 to 2
        // are used; with no rows, idSize is 1 and the placeholder takes index 0.
        int idSize = 1; // 默认新增一条数据，避免数据集为空时无值可插入
        for (Row ignored : dataSet.copy()) {
            idSize++;
        }
        long[] newEntryIds = ID.genLongIds(idSize);
        String entrySql = "insert into t_mrp_production_datafix (fid, fentryid, fseq, fofferingno, fofferingname, " +
                "fofferingid, fsupplyorg, fdemandmodel, foperator, facqstatus, fqty, fisdemandmaterial ) values (?, ?, ?, ?, ?, ?," +
                " ?, ?, ?, ?, ?, ?)";
        String subEntrySql = "insert into t_mrp_production_datasub (fentryid, fdetailid, fseq, ffieldkey," +
                " ffieldcaption, ffieldvalue, fsequence ) values (?, ?, ?, ?, ?, ?, ?)";

        // seq indexes newEntryIds and also gives the 1-based fseq, so an entry row and all of its
        // sub-entries share newEntryIds[seq].
        int seq = 0;
        // With no input rows, a single placeholder entry is written with blank text, zero ids and
        // quantity, and "0" as the demand-material flag, plus one zero-valued sub-entry per trend
        // field. The saved document therefore still carries every trend column.
        if (dataSet.isEmpty()) {
            Object[] entry = new Object[12];
            entry[0] = id;
            entry[1] = newEntryIds[seq];
            entry[2] = seq + 1;
            entry[3] = " ";
            entry[4] = " ";
            entry[5] = 0;
            entry[6] = 0;
            entry[7] = " ";
            entry[8] = 0;
            entry[9] = "A";
            entry[10] = 0;
            entry[11] = "0";
            entryValues.add(entry);

            int subSeq = 0;
            // Sub-entry ids are generated per entry, one for each trend field, and indexed by
            // subSeq.
            long[] subIds = ID.genLongIds(trendsFields.size());
            // 趋势数据0
            for (String trendsField : trendsFields) {
                Object[] subEntry = new Object[7];
                subEntry[0] = newEntryIds[seq];
                subEntry[1] = subIds[subSeq];
                subEntry[2] = subSeq + 1;
                subEntry[3] = trendsField;
                subEntry[4] = keyToCaption.getOrDefault(trendsField, "");
                subEntry[5] = BigDecimal.ZERO;
                subEntry[6] = keyToSequence.getOrDefault(trendsField, "");
                subEntryValues.add(subEntry);
                subSeq++;
            }
        }

        // Each row yields one entry and one sub-entry per trend field, linked by the entry id in
        // the sub-entry's first column. For example, 2 rows and 5 trend fields give 2 entries and
        // 10 sub-entries.
        for (Row row : dataSet) {
            Object[] entry = new Object[12];
            entry[0] = id;
            entry[1] = newEntryIds[seq];
            entry[2] = seq + 1;
            // A missing offering number or name is stored as a single space, the same value the
            // placeholder entry uses.
            entry[3] = row.get("offeringno") == null ? " " : row.get("offeringno");
            entry[4] = row.get("offeringname") == null ? " " : row.get("offeringname");
            entry[5] = row.get("offeringid");
            entry[6] = row.get("supplyorg");
            entry[7] = row.get("demandmodel");
            entry[8] = row.get("operator");
            entry[9] = "A";
            entry[10] = row.get("qty");
            entry[11] = row.get("isdemandmaterial");
            entryValues.add(entry);

            int subSeq = 0;
            long[] subIds = ID.genLongIds(trendsFields.size());
            // 趋势数据
            for (String trendsField : trendsFields) {
                Object[] subEntry = new Object[7];
                subEntry[0] = newEntryIds[seq];
                subEntry[1] = subIds[subSeq];
                subEntry[2] = subSeq + 1;
                subEntry[3] = trendsField;
                subEntry[4] = keyToCaption.getOrDefault(trendsField, "");
                // A trend value the row does not hold is stored as zero.
                subEntry[5] = row.get(trendsField) == null ? BigDecimal.ZERO : row.get(trendsField);
                subEntry[6] = keyToSequence.getOrDefault(trendsField, "");
                subEntryValues.add(subEntry);
                subSeq++;
            }
            // seq advances only after the sub-entries, so they reuse the entry id that was just
            // written.
            seq++;
        }

        // Both inserts run as batches on the "scm" route. The size checks skip a batch that has no
        // rows, which for sub-entries happens when trendsFields is empty.
        DBRoute dbRoute = DBRoute.of("scm");
        if (entryValues.size() > 0) {
            DB.executeBatch(dbRoute, entrySql, entryValues);
        }
        if (subEntryValues.size() > 0) {
            DB.executeBatch(dbRoute, subEntrySql, subEntryValues);
        }
    }

    /**
     * 查询计算日志明细
     *
     * @param algoKey
     * @param planNo
     * @param rptSchemeInfo
     * @return
     */
    public static DataSet queryMrpCalcDetail(String algoKey, String planNo, RptSchemeInfo rptSchemeInfo) {
        // Suffixing the key keeps this query's algo key apart from those of the other methods that
        // receive the same algoKey.
        algoKey = algoKey + "_queryMrpCalcDetail";
        List<QFilter> qFilterList = new ArrayList<>(8);
        // Keeps lines of this calculation log whose material attribute is fabricated part, whose
        // adjustment suggestion is not the localized cancel text, whose supply bill field does not
        // contain "inv", and whose demand and supply quantities are both nonzero.
        qFilterList.add(new QFilter("caculatelog", "=", planNo));
        qFilterList.add(new QFilter("entryentity.materialattr", "=", MaterialAttrEnum.FABRICATEDPART.getValue()));
        qFilterList.add(new QFilter("entryentity.adjustsuggest", "!=", ResManager.loadKDString("建议取消",
                "CalcProductionForecastUtils_0", "mmc-mrp-common")));
        qFilterList.add(new QFilter("entryentity.supplybillf7", "not like", "%inv%"));
        qFilterList.add(new QFilter("entryentity.demandqty", "!=", BigDecimal.ZERO));
        qFilterList.add(new QFilter("entryentity.supplyqty", "!=", BigDecimal.ZERO));

        List<Long> source = rptSchemeInfo.getSource();

        // Scheme source ids are resolved to data-config names, which restrict the demand bill
        // type. When no config is found, no bill-type filter is added and every bill type passes.
        DynamicObjectCollection dataConfigs = QueryServiceHelper.query("mrp_resource_dataconfig",
                "id,name", new QFilter[]{new QFilter("id", "in", source)});
        if (dataConfigs != null && dataConfigs.size() != 0) {
            List<String> billType = new ArrayList<>(8);
            dataConfigs.forEach(dataConfig -> billType.add(dataConfig.getString("name")));
            qFilterList.add(new QFilter("entryentity.demandbilltype", "in", billType));
        }

        QFilter[] qFilters = qFilterList.toArray(new QFilter[0]);
        String selectStr = "id,mrpplan,entryentity.material,entryentity.supplyorg,entryentity.demanddate," +
                "entryentity.demandqty,entryentity.adjustdate,entryentity.requireoperator,entryentity.billentryseq," +
                "entryentity.demandbilltype,entryentity.billno,entryentity.llc,entryentity.reqsourcebillno," +
                "entryentity.adjustqty";
        // This dataset is read twice below, once per half, so each half filters its own copy.
        DataSet dataSet = QueryServiceHelper.queryDataSet(algoKey, "mrp_calcdetail", selectStr, qFilters, null);
        //reqsourcebillno为空的数据
        /*
         * 能够标识物料使用地点的信息组合+物品编码在需求在物料清单上的BOM层级最小的标记为需求物料。
         */
        DataSet noResourceDataSet = dataSet.copy().filter("entryentity.reqsourcebillno ==null or entryentity.reqsourcebillno ==''");
        DataSet filterMinSet = noResourceDataSet.groupBy(new String[]{"entryentity.billentryseq", "entryentity.demandbilltype", "entryentity.billno"}).min("cast(entryentity.llc as Integer)", "llc").finish();
        filterMinSet = filterMinSet.addField("'1'", "isdemandmaterial");
        // The minimum is cast back to a string because the join compares it with the string llc
        // column of each line.
        filterMinSet = filterMinSet.addField("cast(llc as String)", "llcStr");
        noResourceDataSet = noResourceDataSet.leftJoin(filterMinSet).on("entryentity.billentryseq", "entryentity.billentryseq").on("entryentity.demandbilltype", "entryentity.demandbilltype")
                .on("entryentity.billno", "entryentity.billno").on("entryentity.llc", "llcStr")
                .select(noResourceDataSet.getRowMeta().getFieldNames(), new String[]{" isdemandmaterial"}).finish();

        // Rebuilds the projection with isdemandmaterial last, replacing the null that unmatched
        // lines get from the left join with '0'.
        String[] fieldNames = noResourceDataSet.getRowMeta().getFieldNames();
        StringBuilder select = new StringBuilder();
        for (String fieldName : fieldNames) {
            if (!"isdemandmaterial".equals(fieldName)) {
                select.append(fieldName).append(',');
            }
        }
        select.append(" case when isdemandmaterial !=null then isdemandmaterial else  '0' end as isdemandmaterial");

        noResourceDataSet = noResourceDataSet.select(select.toString());

        //  resourceDataSet
        DataSet resourceDataSet = dataSet.copy().filter("entryentity.reqsourcebillno != null and entryentity.reqsourcebillno != ''");
        DataSet reqSourceFilterSet = resourceDataSet.groupBy(new String[]{"entryentity.reqsourcebillno"}).min("cast(entryentity.llc as Integer)", "llc").finish();
        reqSourceFilterSet = reqSourceFilterSet.addField("'1'", "isdemandmaterial");
        reqSourceFilterSet = reqSourceFilterSet.addField("cast(llc as String)", "llcStr");
        resourceDataSet = resourceDataSet.leftJoin(reqSourceFilterSet).on("entryentity.reqsourcebillno", "entryentity" +
                ".reqsourcebillno").on("entryentity.llc", "llcStr").select(resourceDataSet.getRowMeta().getFieldNames(), new String[]{" isdemandmaterial"}).finish();
        // Same rebuild as for the first half, so both halves end with isdemandmaterial and hold
        // '0' where no minimum matched.
        fieldNames = resourceDataSet.getRowMeta().getFieldNames();
        select = new StringBuilder();
        for (String fieldName : fieldNames) {
            if (!"isdemandmaterial".equals(fieldName)) {
                select.append(fieldName).append(',');
            }
        }
        select.append(" case when isdemandmaterial !=null then isdemandmaterial else  '0' end as isdemandmaterial");

        resourceDataSet = resourceDataSet.select(select.toString());
        // The union stacks the two halves. Both hold the queried columns in the same order plus
        // isdemandmaterial at the end, so their layouts line up.
        dataSet = noResourceDataSet.union(resourceDataSet);
        return dataSet;
    }

    /**
     * 查询物料基础信息
     *
     * @param algoKey
     * @param versionId
     * @param materialIds
     */
    public static DataSet queryMaterialBaseInfo(String algoKey, Long versionId, Set<Long> materialIds) {
        // Reads the material snapshot of versionId. Number and name are aliased to materialnumber
        // and materialname, the names that createRefrenceDataSet selects and createNewDataSet
        // reads, and id is the join key.
        algoKey = algoKey + "_queryMaterialBaseInfo";
        QFilter[] qFilters = new QFilter[1];
        qFilters[0] = new QFilter("id", "in", materialIds);
        String selectStr = "id,number materialnumber,name materialname";
        return SnapshotDataUtils.queryDataSet(algoKey, versionId, "bd_material", selectStr, qFilters);
    }

    /**
     * 查询物料的计划信息（物料计划、默认库存计划、默认生产计划）
     *
     * @param materialIds
     * @param supplyorgIds
     * @return
     */
    public static DataSet queryMaterialPlanInfo(String algoKey, Set<Long> materialIds, Set<Long> supplyorgIds) {
        // Maps a manufacturing strategy group id to a demand model. Rows arrive sorted by id and
        // then ascending entry priority, and each put overwrites, so the entry with the largest
        // priority value wins. For example, group 10 with priority 1 model X and priority 2 model
        // Y keeps Y.
        Map<Long, String> groupToStrategy = new HashMap<>(8);
        DataSet dataSet = QueryServiceHelper.queryDataSet(algoKey, "mpdm_manustrategy_group",
                "id,createorg,entryentity.strategynumber,entryentity.strategynumber.demandmodel",
                new QFilter[]{new QFilter("createorg", "in", supplyorgIds)}, "id,entryentity.priority");
        try {
            dataSet.forEach(row -> {
                groupToStrategy.put(row.getLong("id"), row.getString("entryentity.strategynumber.demandmodel"));
            });
        } finally {
            if (dataSet != null) {
                dataSet.close();
            }
        }
        // Output rows follow materialPlanFields, and the builder is filled only at the end, from
        // materialDemandModelMap.
        RowMeta rowMeta = RowMetaFactory.createRowMeta(materialPlanFields, materialPlanTypes);
        Algo algo = Algo.create(algoKey);
        DataSetBuilder dataSetBuilder = algo.createDataSetBuilder(rowMeta);
        // The demand model of the strategy numbered MTS10 is the fallback for plan records whose
        // group has no model. If that strategy does not exist, a KDBizException is thrown before
        // any material plan is read.
        DynamicObject strategyObj = QueryServiceHelper.queryOne("mpdm_manustrategy", "id,demandmodel",
                new QFilter[]{new QFilter("number", "=", "MTS10")});
        if (strategyObj == null) {
            throw new KDBizException(ResManager.loadKDString("不存在编码为MTS10的计划模式。",
                    "CalcProductionForecastUtils_1", "mmc-mrp-common"));
        }
        String defaultDemandModel = strategyObj.getString("demandmodel");

        // materialAndOrgKey records every "material_org" pair that has its own plan record.
        // shareMaterialDatas keeps, per material, the operator and demand model of the first
        // record with control strategy "5" seen in id-descending order.
        Set<String> materialAndOrgKey = new LinkedHashSet<>(8);
        Map<Long, Map<String, Object>> shareMaterialDatas = new HashMap<>(8);
        String selectStr = "id,masterid,createorg,manufacturegroup,ctrlstrategy,planmode,operator";
        // The status and enable filter on plan records is applied unless the run config
        // MATERIAL_PLAN_INFO_SETTINGS exists with param IGNORE; a missing config keeps the filter.
        DynamicObject config = QueryServiceHelper.queryOne("mrp_runconfig", "id,param", new QFilter[]{new QFilter("number", "=", "MATERIAL_PLAN_INFO_SETTINGS")});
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
        DataSet materialPlanDataSet = QueryServiceHelper.queryDataSet(algoKey, "mpdm_materialplan", selectStr, qFilters, "id DESC");
        try {
            while (materialPlanDataSet.hasNext()) {
                Row row = materialPlanDataSet.next();
                // An empty or absent group model falls back to the MTS10 demand model.
                String demandModel = groupToStrategy.get(row.getLong("manufacturegroup"));
                if (StringUtils.isEmpty(demandModel)) {
                    demandModel = defaultDemandModel;
                }
                long materialId = row.getLong("masterid");
                long createorg = row.getLong("createorg");
                long operator = row.getLong("operator");
                String ctrlstrategy = row.getString("ctrlstrategy");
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
                // Pairs with plan mode C or D are collected so their demand model can be replaced
                // later from inventory info.
                if (StringUtils.equals("C", planmode) || StringUtils.equals("D", planmode)) {
                    invMaterialIds.add(materialId);
                    invMaterialAndOrg.add(materialId + "_" + createorg);
                }
                materialAndOrgKey.add(materialId + "_" + createorg);
                // Records are read id-descending and each put overwrites, so for a repeated
                // material and org pair the record with the lowest id supplies the final model and
                // operator.
                materialDemandModelMap.put(materialId + "_" + createorg, demandModel);
                materialOperatorMap.put(materialId + "_" + createorg, operator);
            }
        } finally {
            if (materialPlanDataSet != null) {
                materialPlanDataSet.close();
            }
        }

        // Fills supply-org pairs that have no plan record of their own from the material's "5"
        // record. For example, material 7 planned only in org 1 with strategy "5", with supply
        // orgs {1, 2}, gets key "7_2" carrying org 1's model and operator. Pairs with neither
        // source get no output row.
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

        // The filter list is reused. Inventory info is read only for plan-mode C or D materials,
        // always with the status and enable filters, whatever the run config says.
        selectStr = "id,masterid,createorg,manustrategy.demandmodel AS demandmodel,ctrlstrategy";
        qFilterList.clear();
        qFilterList.add(new QFilter("masterid", "in", invMaterialIds));
        qFilterList.add(new QFilter("status", "=", "C"));
        qFilterList.add(new QFilter("enable", "=", "1"));
        qFilters = qFilterList.toArray(new QFilter[0]);
        DataSet inventoryInfoDataSet = QueryServiceHelper.queryDataSet(algoKey, "bd_materialinventoryinfo", selectStr,
                qFilters, "id DESC");
        try {
            while (inventoryInfoDataSet.hasNext()) {
                Row row = inventoryInfoDataSet.next();
                long materialId = row.getLong("masterid");
                long createorgId = row.getLong("createorg");
                String demandModel = row.getString("demandmodel");
                String key = materialId + "_" + createorgId;
                // Only pairs that came from a C or D plan record are overridden, and a blank
                // inventory demand model leaves the earlier value in place.
                if (invMaterialAndOrg.contains(key) && StringUtils.isNotBlank(demandModel)) {
                    materialDemandModelMap.put(key, demandModel);
                }
            }
        } finally {
            if (inventoryInfoDataSet != null) {
                inventoryInfoDataSet.close();
            }
        }
        // Each map key becomes one output row. The key is split on "_" back into material and org
        // ids, and the operator comes from the map that was written alongside every demand model.
        materialDemandModelMap.forEach((key, value) -> {
            Object[] rowValues = new Object[4];
            String[] split = key.split("_");
            rowValues[0] = Long.valueOf(split[0]);
            rowValues[1] = Long.valueOf(split[1]);
            rowValues[2] = materialOperatorMap.get(key);
            rowValues[3] = value;
            dataSetBuilder.append(rowValues);
        });
        return dataSetBuilder.build();
    }

    /**
     * 生成最终报表的数据集
     *
     * @param algoKey
     * @param params
     * @param dataSet
     */
    public static DataSet createNewDataSet(String algoKey, Map<String, Object> params, DataSet dataSet,
                                           List<Long> source) {
        // trendsFields and trendsTypes are parallel lists; each trend field needs start and end
        // times in the two time maps, and endDate is the overall cut-off.
        List<String> trendsFields = (List<String>) params.get("trendsFields");
        List<DataType> trendsTypes = (List<DataType>) params.get("trendsTypes");
        Map<String, Date> keyToStartTime = (Map<String, Date>) params.get("keyToStartTime");
        Map<String, Date> keyToEndTime = (Map<String, Date>) params.get("keyToEndTime");
        Date endDate = (Date) params.get("endDate");
        List<String> billType = new ArrayList<>(8);
        if (source != null && !source.isEmpty()) {
            DynamicObjectCollection dataConfigs = QueryServiceHelper.query("mrp_resource_dataconfig",
                    "id,name", new QFilter[]{new QFilter("id", "in", source)});
            dataConfigs.forEach(dataConfig -> billType.add(dataConfig.getString("name")));
        }
        // Report columns are the fixed fields followed by the trend fields, and their types are
        // concatenated in the same order.
        String[] rptFields = (String[]) ArrayUtils.addAll(fixFields, trendsFields.toArray(new String[0]));
        DataType[] rptFieldTypes = (DataType[]) ArrayUtils.addAll(fixTypes, trendsTypes.toArray(new DataType[0]));

        RowMeta rowMeta = RowMetaFactory.createRowMeta(rptFields, rptFieldTypes);
        Algo algo = Algo.create(algoKey);
        DataSetBuilder dataSetBuilder = algo.createDataSetBuilder(rowMeta);
        // The input is consumed with next(), so it cannot be iterated again after this call.
        while (dataSet.hasNext()) {
            Row row = dataSet.next();
            Long offeringid = row.getLong("entryentity.material"); // 供货物品ID
            String offeringnumber = row.getString("materialnumber"); // 供货物品编码
            String offeringname = row.getString("materialname"); // 供货物品名称
            // A null supply org or operator becomes 0, a null demand model becomes "", and a null
            // stock or demand quantity becomes zero. A null that stayed in these group-by columns
            // would otherwise split groups.
            Long supplyorg = 0L;
            if (row.getLong("entryentity.supplyorg") != null) {
                supplyorg = row.getLong("entryentity.supplyorg"); // 供货组织
            }
            Long operator = 0L;
            if (row.getLong("entryentity.requireoperator") != null) {
                operator = row.getLong("entryentity.requireoperator"); //计划员id
            }
            String demandmodel = row.getString("demandmodel") == null ? "" : row.getString("demandmodel");//计划模式
            BigDecimal qty = row.getBigDecimal("qty") == null ? BigDecimal.ZERO : row.getBigDecimal("qty");//可用库存
            Date demanddate = row.getDate("entryentity.demanddate"); // 需求日期
            BigDecimal demandqty = row.getBigDecimal("entryentity.demandqty") == null ?
                    BigDecimal.ZERO : row.getBigDecimal("entryentity.demandqty"); // 需求数量
            String isDemandmaterial = row.getString("isdemandmaterial");

            Object[] values = new Object[rptFields.length];
            values[0] = offeringid;
            values[1] = offeringnumber;
            values[2] = offeringname;
            values[3] = supplyorg;
            values[4] = demandmodel;
            values[5] = operator;
            values[6] = qty;
            values[7] = isDemandmaterial;
            // A line counts only if its demand date is before endDate; otherwise, or with no date,
            // its trend columns stay null. The first trend column takes everything before its end
            // time, and each later column takes [start, end). For example, with endDate Apr 1, a
            // first column ending Mar 1 and a second column from Mar 1 to Apr 1, a Feb 10 demand
            // of 5 lands in the first column and a Mar 10 demand in the second.
            for (int i = fixFields.length; i < values.length; i++) {
                String fieldKey = rptFields[i];
                Date startTime = keyToStartTime.get(fieldKey);
                Date endTime = keyToEndTime.get(fieldKey);
                if (demanddate != null && demanddate.compareTo(endDate) < 0) {
                    if (i == fixFields.length) {
                        // 前一天及之前数据求和
                        if (demanddate.compareTo(endTime) < 0) {
                            values[i] = demandqty;
                        } else {
                            values[i] = BigDecimal.ZERO;
                        }
                    } else {
                        // >= startDate < endDate为周或月数据
                        if (demanddate.compareTo(startTime) >= 0 && demanddate.compareTo(endTime) < 0) {
                            values[i] = demandqty;
                        } else {
                            values[i] = BigDecimal.ZERO;
                        }
                    }
                }
            }
            dataSetBuilder.append(values);
        }

        // Grouping by all fixed fields sums each trend column, so several demand lines for the
        // same material, org, model, operator, stock and flag collapse into one report row.
        dataSet = dataSetBuilder.build();
        GroupbyDataSet groupbyDataSet = dataSet.groupBy(fixFields);
        for (String trendsField : trendsFields) {
            groupbyDataSet = groupbyDataSet.sum(trendsField);
        }
        dataSet = groupbyDataSet.finish();
        return dataSet;
    }

    /**
     * 向生成的数据集关联其他字段
     * @param detailDataSet
     * @param materialBaseDataSet
     * @param materialPlanDataSet
     * @param materialInvDataSet
     * @return
     */
    public static DataSet createRefrenceDataSet(DataSet detailDataSet, DataSet materialBaseDataSet,
                                                DataSet materialPlanDataSet, DataSet materialInvDataSet) {
        // Each left join keeps every column gathered so far and appends the looked-up ones;
        // unmatched lines get nulls, which createNewDataSet turns into "" or zero. The plan join
        // matches on material and supply org. The stock join matches on material only, so qty is
        // the material's total across all storage orgs queried.
        String[] fieldsArray = detailDataSet.getRowMeta().getFieldNames();
        fieldsArray = (String[]) ArrayUtils.addAll(fieldsArray, new String[]{"materialnumber", "materialname"});
        DataSet dataSet = detailDataSet.leftJoin(materialBaseDataSet).on("entryentity.material", "id").select(fieldsArray).finish();
        fieldsArray = (String[]) ArrayUtils.addAll(fieldsArray, new String[]{"demandmodel"});
        dataSet = dataSet.leftJoin(materialPlanDataSet).on("entryentity.material", "masterid").on("entryentity" +
                ".supplyorg", "createorg").select(fieldsArray).finish();
        fieldsArray = (String[]) ArrayUtils.addAll(fieldsArray, new String[]{"qty"});
        dataSet = dataSet.leftJoin(materialInvDataSet).on("entryentity.material", "material").select(fieldsArray).finish();
        return dataSet;
    }

    /**
     * 获得库存相关设置
     *
     * @param versionId
     * @param planId
     */
    public static Map<String, Set<Long>> getPlanInfos(Long versionId, long planId) {
        // Collects the inventory strategy ids of the plan program from the snapshot, then the
        // storage orgs of those stock supply policies. A program without strategies yields empty
        // sets here and in every later step.
        Set<Long> invstrategySet = new HashSet<>();
        //库存策略
        DynamicObjectCollection planCol = SnapshotDataUtils.query(versionId, "mrp_planprogram", "id," +
                "orgentryentity.entryinvstrategy", new QFilter[]{new QFilter("id", "=", planId)});
        planCol.forEach(dynamicObject -> {
            invstrategySet.add(dynamicObject.getLong("orgentryentity.entryinvstrategy"));
        });
        Set<Long> storageOrgSet = new HashSet<>();
        //存储组织
        DynamicObjectCollection orgSettingCol = SnapshotDataUtils.query(versionId, "mrp_stocksupply_policy",
                "id,entryentity.storageorg", new QFilter[]{new QFilter("id", "in", invstrategySet)});
        orgSettingCol.forEach(orgSetting -> storageOrgSet.add(orgSetting.getLong("entryentity.storageorg")));

        Set<Long> warehouseSet = new HashSet<>();
        Set<Long> locationSet = new HashSet<>();
        Set<Long> goodWarehouseSet = new HashSet<>();
        Set<Long> goodLocationSet = new HashSet<>();
        //业务仓库-->仓库 货位
        DynamicObjectCollection warehouseCol = SnapshotDataUtils.query(versionId, "mrp_stocksupply_policy",
                "id,stocksetupentry.stocknumber,stocksetupentry.stockindex,stocksetupentry.wastewarehouse",
                new QFilter[]{new QFilter("id", "in", invstrategySet)});
        // Stock setup rows flagged as waste warehouse go to the "warehouse" and "location" sets;
        // all other rows go to the "goodwarehouse" and "goodlocation" sets.
        warehouseCol.forEach(entry -> {
            boolean isWasteWarehouse = entry.getBoolean("stocksetupentry.wastewarehouse");
            if (isWasteWarehouse) {
                warehouseSet.add(entry.getLong("stocksetupentry.stocknumber"));
                locationSet.add(entry.getLong("stocksetupentry.stockindex"));
            } else {
                goodWarehouseSet.add(entry.getLong("stocksetupentry.stocknumber"));
                goodLocationSet.add(entry.getLong("stocksetupentry.stockindex"));
            }
        });

        // Returns five sets under the keys storageorg, warehouse, location, goodwarehouse and
        // goodlocation.
        Map<String, Set<Long>> planInfos = new HashMap<>(3);
        planInfos.put("storageorg", storageOrgSet);
        planInfos.put("warehouse", warehouseSet);
        planInfos.put("location", locationSet);
        planInfos.put("goodwarehouse", goodWarehouseSet);
        planInfos.put("goodlocation", goodLocationSet);
        return planInfos;
    }

    /**
     * 查询各物品库存数据
     *
     * @param versionId
     * @param materialIds
     * @param storageOrgs
     * @param warehouses
     * @param locations
     * @return
     */
    public static DataSet queryMaterialInventory(String algoKey, Long versionId, Set<Long> materialIds,
                                                 Set<Long> storageOrgs, Set<Long> warehouses, Set<Long> locations, RptSchemeInfo rptSchemeInfo) {
        // When the report scheme defines a range for qty, its warehouses and locations replace the
        // contents of the caller's sets in place, so the caller sees the changed sets after the
        // call.
        Map<String, InvQueryRangeInfo> effectFields = getRptSchemeEffect(rptSchemeInfo);
        Set<Long> openLocationWarehouse = new HashSet<>();
        InvQueryRangeInfo invQueryRangeInfo = effectFields.get("qty");
        if (invQueryRangeInfo != null) {
            warehouses.clear();
            locations.clear();
            warehouses.addAll(invQueryRangeInfo.getWarehouse());
            locations.addAll(invQueryRangeInfo.getLocation());
        }
        // Finds the warehouses in the set that have location management open and an entry location
        // in the location set. Only their stock is filtered by location below.
        DataSet dataSet = SnapshotDataUtils.queryDataSet(algoKey, versionId, "bd_warehouse",
                "id,entryentity.location", new QFilter[]{new QFilter("id", "in", warehouses),
                        new QFilter("entryentity.location", "in", locations),
                        new QFilter("isopenlocation", "=", Boolean.TRUE)});

        try {
            dataSet.forEach(row -> {
                openLocationWarehouse.add(row.getLong("id"));
            });
        } finally {
            if (dataSet != null) {
                dataSet.close();
            }
        }
        // Balances are limited by storage org, warehouse and material in the query. The location
        // check is done in memory because it applies only to warehouses that have location
        // management open.
        List<QFilter> qFilters = new ArrayList<>();
        qFilters.add(new QFilter("org", "in", storageOrgs));
        qFilters.add(new QFilter("warehouse", "in", warehouses));
        qFilters.add(new QFilter("material", "in", materialIds));
        String selectStr = "id,material,warehouse,location,qty";
        DataSet balanceDataSet = SnapshotDataUtils.queryDataSet(algoKey, versionId, "im_inv_realbalance",
                selectStr, qFilters.toArray(new QFilter[0]));
        RowMeta rowMeta = RowMetaFactory.createRowMeta(invFields, invFieldsType);
        Algo algo = Algo.create(algoKey);
        DataSetBuilder dataSetBuilder = algo.createDataSetBuilder(rowMeta);
        // The try-with-resources block closes the balance dataset once the loop ends.
        try (DataSet ignored = balanceDataSet) {
            while (balanceDataSet.hasNext()) {
                Row row = balanceDataSet.next();
                long id = row.getLong("id");
                long material = row.getLong("material");
                long warehouse = row.getLong("warehouse");
                long location = row.getLong("location");
                BigDecimal qty = row.getBigDecimal("qty");

                if (openLocationWarehouse.contains(warehouse)) {
                    // 启用货位的仓库只取指定货位库存
                    if (!locations.contains(location)) {
                        continue;
                    }
                }

                Object[] values = {id, material, qty};
                dataSetBuilder.append(values);
            }
        }
        balanceDataSet = dataSetBuilder.build();
        // Sums qty per material across warehouses and locations. For example, material 5 with 3 in
        // open warehouse W1 at a listed location and 4 in W1 at an unlisted location totals 3.
        balanceDataSet = balanceDataSet.groupBy(new String[]{"material"}).sum("qty").finish();
        return balanceDataSet;
    }

    /**
     * Keeps only the scheme's inventory query ranges whose report field is "qty", keyed by that
     * field, so when several match the last one wins; an empty range list gives an empty map.
     */
    public static Map<String, InvQueryRangeInfo> getRptSchemeEffect(RptSchemeInfo rptSchemeInfo) {
        Map<String, InvQueryRangeInfo> effectFields = new HashMap<>();
        List<InvQueryRangeInfo> invQueryRange = rptSchemeInfo.getInvQueryRange();
        for (InvQueryRangeInfo invQueryRangeInfo : invQueryRange) {
            String rptField = invQueryRangeInfo.getRptField();
            if (!StringUtils.equals("qty", rptField)) {
                continue;
            }
            effectFields.put(rptField, invQueryRangeInfo);
        }
        return effectFields;
    }

}
