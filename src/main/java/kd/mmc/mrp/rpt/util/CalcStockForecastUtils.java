/*
 * Builds stock forecast report data from one MRP calculation run and saves it. Detail rows from
 * mrp_calcdetail are split into on-hand, dull-stock and demand rows. Demand rows are reduced to
 * their lowest llc and left-joined with demand model, operator, service flag and several stock
 * quantities. For rows not in MTS or STO demand models, materials that have an MBOM product family
 * are swapped for its PBOM. Those rows' quantities are summed into the shared pbomDatas map, keyed
 * "material_supplyorg", which createNewDataSet reads to override column values, so dealPbomDatas
 * must fill it first. createNewDataSet spreads supply quantities over dynamic time-bucket columns,
 * and createStockDatas writes a header, entry rows and one sub-entry row per bucket.
 */
package kd.mmc.mrp.rpt.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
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
import kd.mmc.mrp.rpt.entity.InvQueryRangeInfo;
import kd.mmc.mrp.rpt.entity.RptSchemeInfo;

/**
 * 库存预测表 工具类
 *
 */
public class CalcStockForecastUtils {

    public static final Log logger = LogFactory.getLog(CalcStockForecastUtils.class);

    /**
     * 库存预测表 固定字段
     */
    protected final static String[] fixFields = {"material", "isserviceuse", "supplyorg", "demandmodel", "operator", "weekqty", "invqty", "monthqty", "threeqty", "dullqty"};
    /**
     * Parallel to fixFields, index for index. createNewDataSet fills values[0] to values[9] by
     * position in this same order, so the two arrays and those assignments must change together.
     */
    protected final static DataType[] fixTypes = {DataType.LongType, DataType.StringType, DataType.LongType, DataType.StringType, DataType.LongType, DataType.BigDecimalType, DataType.BigDecimalType, DataType.BigDecimalType, DataType.BigDecimalType, DataType.BigDecimalType};

    /**
     * 库存现存量 字段
     */
    protected final static String[] invFields = {"id", "material", "qty"};
    /**
     * Column schema of the per-balance rows built in queryMaterialInventory, which appends {id,
     * material, qty} in this order before summing qty per material.
     */
    protected final static DataType[] invFieldsType = {DataType.LongType, DataType.LongType, DataType.BigDecimalType};

    /**
     * 物料计划信息 字段
     */
    protected final static String[] materialPlanFields = {"masterid", "createorg", "operator", "demandmodel"};
    /**
     * Column schema of the rows built at the end of queryMaterialPlanInfo: material master id,
     * supply org id, operator and demand model, appended in this order.
     */
    protected final static DataType[] materialPlanTypes = {DataType.LongType, DataType.LongType, DataType.LongType, DataType.StringType};

    /**
     * 物料基本信息 字段
     */
    protected final static String[] materialFields = {"id", "isserviceuse"};
    /**
     * Column schema of queryMaterialBaseInfo's result, where isserviceuse holds only "Y" or "N".
     */
    protected final static DataType[] materialTypes = {DataType.LongType, DataType.StringType};

    /**
     * 参照需求建议（MTS、STO）的数据填充。
     * 非MTS、非STO制造所需制造过程进行PBOM的替换。（新生成MRP运算结果）
     *
     * @param algoKey
     * @param dataSet
     * @param supplyOrgs
     * @param pbomDatas
     * @return
     */
    public static DataSet dealPbomDatas(String algoKey, DataSet dataSet, Set<Long> supplyOrgs, Map<String, Map<String, Object>> pbomDatas) {
        // Every row starts with flag 0. dealNoMTSAndSTODatas raises it to 1 on rows whose material
        // was swapped for a PBOM, and the filter "ispbom = 1" below depends on that.
        dataSet = dataSet.addField("0", "ispbom");
        // MTS、STO
        DataSet mtsDataSet = dataSet.copy().filter("demandmodel in ('MTS','STO')");
        // 非MTS、非STO
        DataSet noMtsDataSet = dataSet.copy().filter("demandmodel not in ('MTS','STO')");
        // Output parameter: dealNoMTSAndSTODatas adds each PBOM id it substitutes, so the plan and
        // base-info lookups below run only for those materials.
        Set<Long> pbomMaterialIds = new LinkedHashSet<>(8);
        noMtsDataSet = dealNoMTSAndSTODatas(algoKey, noMtsDataSet, pbomMaterialIds);
        // Only rows whose material was swapped feed the aggregated PBOM values; unswapped non-MTS
        // rows reach the result only through the union at the end.
        DataSet pbomDataSet = noMtsDataSet.copy().filter("ispbom = 1 ");
        // Sums the quantity columns per PBOM material and supply org, so several source materials
        // sharing one PBOM collapse into one figure. Example: materials A (invqty 5) and B (invqty
        // 3) both map to PBOM P in org O, giving one row P/O with invqty 8. The quantity columns
        // must already be on the rows, as relateDataSet adds them.
        pbomDataSet = pbomDataSet.groupBy(new String[]{"entryentity.material", "entryentity.supplyorg"})
                .sum("threeqty")
                .sum("invqty")
                .sum("weekqty")
                .sum("monthqty")
                .sum("dullqty").finish();
        // Demand model and operator are looked up again for the PBOM itself, so the PBOM's own
        // plan settings, not those of the source materials, go into pbomDatas.
        DataSet pbomMaterialPlanDataSet = queryMaterialPlanInfo(algoKey, pbomMaterialIds, supplyOrgs);
        pbomDataSet = pbomDataSet.leftJoin(pbomMaterialPlanDataSet)
                .on("entryentity.material", "masterid")
                .on("entryentity.supplyorg", "createorg")
                .select(new String[]{
                        "entryentity.material",
                        "entryentity.supplyorg",
                        "demandmodel",
                        "operator",
                        "threeqty", "invqty", "weekqty", "monthqty", "dullqty"}).finish();

        DataSet pbomMaterialBaseDataSet = queryMaterialBaseInfo(algoKey, pbomMaterialIds);
        pbomDataSet = pbomDataSet.leftJoin(pbomMaterialBaseDataSet)
                .on("entryentity.material", "id")
                .select((String[]) ArrayUtils.addAll(pbomDataSet.getRowMeta().getFieldNames(), new String[]{"isserviceuse"})).finish();
        // Each key is "material_supplyorg", the same format createNewDataSet builds. A matching
        // report row there takes every value in this map instead of its own.
        for (Row row : pbomDataSet) {
            long material = row.getLong("entryentity.material");
            long supplyorg = row.getLong("entryentity.supplyorg");
            Map<String, Object> datas = new HashMap<>();
            datas.put("isserviceuse", row.getString("isserviceuse"));
            datas.put("demandmodel", row.getString("demandmodel"));
            datas.put("operator", row.getLong("operator"));
            datas.put("threeqty", row.getBigDecimal("threeqty"));
            datas.put("invqty", row.getBigDecimal("invqty"));
            datas.put("weekqty", row.getBigDecimal("weekqty"));
            datas.put("monthqty", row.getBigDecimal("monthqty"));
            datas.put("dullqty", row.getBigDecimal("dullqty"));
            pbomDatas.put(material + "_" + supplyorg, datas);
        }
        // MTS/STO rows pass through unchanged; non-MTS rows come back with swapped materials and
        // the ispbom flag.
        dataSet = mtsDataSet.union(noMtsDataSet);
        return dataSet;
    }

    /**
     * 需求关联数据
     *
     * @param calDetailDataSet
     * @param materialBaseDataSet
     * @param materialPlanDataSet
     * @param materialInvDataSet
     * @param invQtyDataSet
     * @param weekQtyDataSet
     * @param monthQtyDataSet
     * @param dullQtyDataSet
     * @return
     */
    public static DataSet relateDataSet(DataSet calDetailDataSet, DataSet materialBaseDataSet, DataSet materialPlanDataSet,
                                        DataSet materialInvDataSet, DataSet invQtyDataSet, DataSet weekQtyDataSet,
                                        DataSet monthQtyDataSet, DataSet dullQtyDataSet) {
        // Chain of left joins that each append one column. fieldsArray grows at each step so every
        // select keeps all earlier columns plus the new one. Rows with no match get null, which
        // createNewDataSet later turns into "N", "", 0 or zero.
        String[] fieldsArray = calDetailDataSet.getRowMeta().getFieldNames();
        fieldsArray = (String[]) ArrayUtils.addAll(fieldsArray, new String[]{"demandmodel"});
        // Plan info is matched on both material and supply org, because demand model and operator
        // differ per org.
        DataSet dataSet = calDetailDataSet.leftJoin(materialPlanDataSet)
                .on("entryentity.material", "masterid")
                .on("entryentity.supplyorg", "createorg").select(fieldsArray).finish();
        fieldsArray = (String[]) ArrayUtils.addAll(fieldsArray, new String[]{"isserviceuse"});
        dataSet = dataSet.leftJoin(materialBaseDataSet).on("entryentity.material", "id").select(fieldsArray).finish();
        fieldsArray = (String[]) ArrayUtils.addAll(fieldsArray, new String[]{"threeqty"});
        // The joins from here on match on material only, so the same quantity is repeated on every
        // supply org row of a material.
        dataSet = dataSet.leftJoin(materialInvDataSet)
                .on("entryentity.material", "material").select(fieldsArray).finish();
        fieldsArray = (String[]) ArrayUtils.addAll(fieldsArray, new String[]{"invqty"});
        // invQtyDataSet comes from getInvQtyDataSet, which keeps the detail field name
        // entryentity.material as its key. That is why this join and the dull-quantity join use
        // that name on both sides.
        dataSet = dataSet.leftJoin(invQtyDataSet)
                .on("entryentity.material", "entryentity.material")
                .select(fieldsArray).finish();
        fieldsArray = (String[]) ArrayUtils.addAll(fieldsArray, new String[]{"weekqty"});
        dataSet = dataSet.leftJoin(weekQtyDataSet)
                .on("entryentity.material", "material").select(fieldsArray).finish();
        fieldsArray = (String[]) ArrayUtils.addAll(fieldsArray, new String[]{"monthqty"});
        dataSet = dataSet.leftJoin(monthQtyDataSet)
                .on("entryentity.material", "material").select(fieldsArray).finish();
        fieldsArray = (String[]) ArrayUtils.addAll(fieldsArray, new String[]{"dullqty"});
        dataSet = dataSet.leftJoin(dullQtyDataSet)
                .on("entryentity.material", "entryentity.material")
                .select(fieldsArray).finish();
        return dataSet;
    }

    /**
     * 从明细数据中筛选现存量
     *
     * @param detailDataSet
     * @return
     */
    public static DataSet getInvQtyDataSet(DataSet detailDataSet) {
        // On-hand balance rows are the supply rows whose supply bill type is im_inv_realbalance.
        // Their supplyqty is summed per material into invqty.
        DataSet invQtyDataSet = detailDataSet.copy().filter("entryentity.supplybillf7 = 'im_inv_realbalance'");
        invQtyDataSet = invQtyDataSet.groupBy(new String[]{"entryentity.material"}).sum("entryentity.supplyqty", "invqty").finish();
        return invQtyDataSet;
    }

    /**
     * 从明细数据中筛选呆滞量
     *
     * @param detailDataSet
     * @return
     */
    public static DataSet getDullQtyDataSet(DataSet detailDataSet) {
        // Dull stock is the on-hand balance rows that also carry the cancel suggestion. The filter
        // text is loaded through ResManager, so the compared value follows the resource entry for
        // the current language.
        DataSet dullQtyDataSet = detailDataSet.copy()
                .filter("entryentity.supplybillf7 = 'im_inv_realbalance'")
                .filter(ResManager.loadKDString("entryentity.adjustsuggest = '建议取消'", "CalcStockForecastUtils_0", "mmc-mrp-common"));
        dullQtyDataSet = dullQtyDataSet.groupBy(new String[]{"entryentity.material"}).sum("entryentity.supplyqty", "dullqty").finish();
        return dullQtyDataSet;
    }

    /**
     * 处理前后结构主服务引用带来的重复记录
     *
     * @param detailDataSet
     * @return
     */
    public static DataSet dealDatasWithResource(DataSet detailDataSet) {
        // Demand rows are detail rows that are neither on-hand balances nor cancel suggestions;
        // the on-hand and dull rows are handled by the two methods above.
        DataSet calDetailDataSet = detailDataSet.copy().filter("entryentity.supplybillf7 != 'im_inv_realbalance'")
                .filter(ResManager.loadKDString("entryentity.adjustsuggest != '建议取消'", "CalcStockForecastUtils_1", "mmc-mrp-common"));

        // Rows without a source bill number are deduplicated per bill id and bill entry id,
        // keeping only rows at the smallest llc.
        DataSet noResourceDataSet = calDetailDataSet.copy().filter(
                "entryentity.reqsourcebillno = null or entryentity.reqsourcebillno = ''");
        DataSet filterSet = noResourceDataSet.groupBy(
                new String[]{"entryentity.billid", "entryentity.billentryid"}).min("cast(entryentity.llc as Integer)", "llc").finish();
        // The minimum is cast back to a string because the join below compares it with the string
        // llc column of the detail rows. All rows tied at the minimum llc stay.
        filterSet = filterSet.addField("cast(llc as String)", "llcStr");
        noResourceDataSet = noResourceDataSet.join(filterSet)
                .on("entryentity.billid", "entryentity.billid")
                .on("entryentity.billentryid", "entryentity.billentryid")
                .on("entryentity.llc", "llcStr")
                .select(noResourceDataSet.getRowMeta().getFieldNames()).finish();
        // Rows that carry a source bill number are grouped by that number alone, so every row
        // reached from one source bill is cut to its lowest llc.
        DataSet resourceDataSet = calDetailDataSet.copy()
                .filter("entryentity.reqsourcebillno  !=null and entryentity.reqsourcebillno !=''");
        DataSet reqSourceFilterSet = resourceDataSet.groupBy(
                new String[]{"entryentity.reqsourcebillno"}).min("cast(entryentity.llc as Integer)", "llc").finish();
        reqSourceFilterSet = reqSourceFilterSet.addField("cast(llc as String)", "llcStr");
        resourceDataSet = resourceDataSet.join(reqSourceFilterSet)
                .on("entryentity.reqsourcebillno", "entryentity.reqsourcebillno")
                .on("entryentity.llc", "llcStr")
                .select(resourceDataSet.getRowMeta().getFieldNames()).finish();
        return noResourceDataSet.union(resourceDataSet);
    }

    /**
     * 得到结果集
     *
     * @param algoKey
     * @param params
     * @param dataSet
     * @param pbomDatas
     * @return
     */
    public static DataSet createNewDataSet(String algoKey, Map<String, Object> params, DataSet dataSet, Map<String, Map<String, Object>> pbomDatas) {
        // Expected params: the dynamic column keys and their types, per-column start and end
        // times, and the overall endDate. Every trends field needs an end time, and every field
        // after the first also needs a start time, otherwise compareTo on a null date throws.
        List<String> trendsFields = (List<String>) params.get("trendsFields");
        List<DataType> trendsTypes = (List<DataType>) params.get("trendsTypes");
        Map<String, Date> keyToStartTime = (Map<String, Date>) params.get("keyToStartTime");
        Map<String, Date> keyToEndTime = (Map<String, Date>) params.get("keyToEndTime");
        Date endDate = (Date) params.get("endDate");

        // Report schema is the fixed fields followed by the trends fields, so index
        // fixFields.length is the first time bucket.
        String[] rptFields = (String[]) ArrayUtils.addAll(fixFields, trendsFields.toArray(new String[0]));
        DataType[] rptFieldTypes = (DataType[]) ArrayUtils.addAll(fixTypes, trendsTypes.toArray(new DataType[0]));

        RowMeta rowMeta = RowMetaFactory.createRowMeta(rptFields, rptFieldTypes);
        Algo algo = Algo.create(algoKey);
        DataSetBuilder dataSetBuilder = algo.createDataSetBuilder(rowMeta);

        // Reads the passed dataSet directly rather than through copy(), so it is used up after
        // this loop.
        while (dataSet.hasNext()) {
            Row row = dataSet.next();
            // The material is unboxed without a null check, so every input row must carry a
            // material.
            long material = row.getLong("entryentity.material");
            String isserviceuse = row.getString("isserviceuse") == null ? "N" : row.getString("isserviceuse");
            long supplyorg = row.getLong("entryentity.supplyorg") == null ? 0L : row.getLong("entryentity.supplyorg");
            long operator = row.getLong("entryentity.requireoperator") == null ? 0L : row.getLong("entryentity.requireoperator");
            String demandmodel = row.getString("demandmodel") == null ? "" : row.getString("demandmodel");
            BigDecimal threeqty = row.getBigDecimal("threeqty") == null ? BigDecimal.ZERO : row.getBigDecimal("threeqty");
            BigDecimal invqty = row.getBigDecimal("invqty") == null ? BigDecimal.ZERO : row.getBigDecimal("invqty");
            BigDecimal dullqty = row.getBigDecimal("dullqty") == null ? BigDecimal.ZERO : row.getBigDecimal("dullqty");
            BigDecimal weekQty = row.getBigDecimal("weekqty") == null ? BigDecimal.ZERO : row.getBigDecimal("weekqty");
            BigDecimal monthqty = row.getBigDecimal("monthqty") == null ? BigDecimal.ZERO : row.getBigDecimal("monthqty");

            // Any row whose key is in pbomDatas takes all values from the map, including MTS/STO
            // rows that share a key with a PBOM. Non-MTS rows already carry the PBOM id as
            // material, so they pick up the summed PBOM quantities.
            String key = material + "_" + supplyorg;
            Map<String, Object> datas = pbomDatas.get(key);
            if (datas != null) {
                isserviceuse = datas.get("isserviceuse") == null ? "N" : (String) datas.get("isserviceuse");
                operator = datas.get("operator") == null ? 0L : (Long) datas.get("operator");
                // In this branch a missing demand model becomes a single space, whereas the
                // default above is an empty string.
                demandmodel = datas.get("demandmodel") == null ? " " : (String) datas.get("demandmodel");
                threeqty = datas.get("threeqty") == null ? BigDecimal.ZERO : (BigDecimal) datas.get("threeqty");
                invqty = datas.get("invqty") == null ? BigDecimal.ZERO : (BigDecimal) datas.get("invqty");
                //仍然按照库存预测表和需求建议表中各自原始的呆滞量进行填充。
                dullqty = datas.get("dullqty") == null ? BigDecimal.ZERO : (BigDecimal) datas.get("dullqty");
                weekQty = datas.get("weekqty") == null ? BigDecimal.ZERO : (BigDecimal) datas.get("weekqty");
                monthqty = datas.get("monthqty") == null ? BigDecimal.ZERO : (BigDecimal) datas.get("monthqty");

            }
            // Monthly quantity is shown with on-hand stock included, after any PBOM override.
            // Example: monthqty 20 and invqty 5 give 25.
            monthqty = monthqty.add(invqty);
            Date demanddate = row.getDate("entryentity.demanddate");
            BigDecimal supplyqty = row.getBigDecimal("entryentity.supplyqty") == null ? BigDecimal.ZERO : row.getBigDecimal("entryentity.supplyqty");

            // An adjusted date replaces the demand date when one is set, and a non-zero adjusted
            // quantity replaces the supply quantity. Example: supplyqty 100 with adjustqty 80 puts
            // 80 into a bucket; with adjustqty 0, 100 is used.
            Date adjustdate = row.getDate("entryentity.adjustdate");
            BigDecimal adjustqty = row.getBigDecimal("entryentity.adjustqty") == null ? BigDecimal.ZERO : row.getBigDecimal("entryentity.adjustqty");
            if (adjustdate != null) {
                demanddate = adjustdate;
            }
            if (BigDecimal.ZERO.compareTo(adjustqty) != 0) {
                supplyqty = adjustqty;
            }


            // The first ten slots follow the fixFields order. Bucket slots stay null when the
            // demand date is null or not before endDate.
            Object[] values = new Object[rptFields.length];
            values[0] = material;
            values[1] = isserviceuse;
            values[2] = supplyorg;
            values[3] = demandmodel;
            values[4] = operator;
            values[5] = weekQty;
            values[6] = invqty;
            values[7] = monthqty;
            values[8] = threeqty;
            values[9] = dullqty;

            // The first bucket takes every date before its end time, including dates before its
            // start, while later buckets take only dates in the half-open range [start, end).
            // Example: bucket 1 ends on day 8 and bucket 2 spans day 8 to day 15. A demand on day
            // 3, or any earlier day, lands in bucket 1; day 10 lands in bucket 2; day 15 or later
            // lands in neither.
            for (int i = fixFields.length; i < values.length; i++) {
                String fieldKey = rptFields[i];
                Date startTime = keyToStartTime.get(fieldKey);
                Date endTime = keyToEndTime.get(fieldKey);
                if (demanddate != null && demanddate.compareTo(endDate) < 0) {
                    if (i == fixFields.length) {
                        if (demanddate.compareTo(endTime) < 0) {
                            values[i] = supplyqty;
                        } else {
                            values[i] = BigDecimal.ZERO;
                        }
                    } else {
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



        // Grouping on every fixed field, quantity columns included, merges detail rows of one
        // material, org, model and operator. Those quantities are per-material values repeated on
        // each detail row, so they appear once. Only the bucket columns are summed across the
        // merged rows.
        GroupbyDataSet groupbyDataSet = dataSet.groupBy(fixFields);

        for (String trendsField : trendsFields) {
            groupbyDataSet = groupbyDataSet.sum(trendsField);
        }
        dataSet = groupbyDataSet.finish();

        return dataSet;

    }

    /**
     * 产生库存预测表数据
     *
     * @param dataSet
     * @param planNo
     * @param params
     */
    public static void createStockDatas(DataSet dataSet, String planNo, Map<String, Object> params) {

        // Expected params: trends field keys, a caption per key and a sequence value per key.
        List<String> trendsFields = (List<String>) params.get("trendsFields");
        Map<String, String> keyToCaption = (Map<String, String>) params.get("keyToCaption");
        Map<String, String> keyToSequence = (Map<String, String>) params.get("keyToSequence");

        // 准备表头数据
        ORM orm = ORM.create();
        // The header is saved first through the ORM. The entry rows inserted by SQL below point to
        // it through fid equal to this id.
        long id = orm.genLongId("mrp_rpt_stock_datas");
        DynamicObject head = orm.newDynamicObject("mrp_rpt_stock_datas");
        head.set("id", id);
        head.set("billno", planNo);
        head.set("billstatus", "A");
        head.set("planid", planNo);
        head.set("creator", RequestContext.get().getCurrUserId());
        head.set("createtime", new Date());
        SaveServiceHelper.save(new DynamicObject[]{head});

        // 准备表体数据
        List<Object[]> entryValues = new ArrayList<>(8);
        List<Object[]> subEntryValues = new ArrayList<>(8);

        // Rows are counted on a copy so dataSet can still be iterated below. idSize starts at 1,
        // so 3 rows give 4 ids and an empty set still gets one id for the placeholder entry.
        long[] newEntryIds;
        int idSize = 1;
        // 获取行数
        for (Row row : dataSet.copy()) {
            idSize++;
        }


        newEntryIds = ID.genLongIds(idSize);
        String entrySql = "insert into t_mrp_stock_datafix (fid, fentryid, fseq, fmaterial, fisserviceuse, fsupplyorg, fdemandmodel, foperator, freleasestatus, fthreeqty, fweekqty, finvqty, fmonthqty, fdullqty) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        String subEntrySql = "insert into t_mrp_stock_datasub (fentryid, fdetailid, fseq, ffieldkey, ffieldcaption, ffieldvalue, fsequence ) values (?, ?, ?, ?, ?, ?, ?)";

        int seq = 0;
        // For an empty result, one placeholder entry is written with zero or blank values, plus a
        // zero sub-entry per trends field. The report therefore always has at least one entry
        // line.
        if (dataSet.isEmpty()) {
            // Values follow the column order of entrySql: fid, fentryid, fseq, material, service
            // flag, supply org, demand model, operator, release status "A", then threeqty,
            // weekqty, invqty, monthqty, dullqty.
            Object[] entry = new Object[]{id, newEntryIds[seq], seq + 1, 0, " ", 0, " ", 0, "A", 0, 0, 0, 0, 0};
            entryValues.add(entry);
            // 增加子表数据
            int subSeq = 0;
            long[] subIds = ID.genLongIds(trendsFields.size());
            for (String trendsField : trendsFields) {
                Object[] subEntry = new Object[]{
                        newEntryIds[seq], subIds[subSeq], subSeq + 1, trendsField,
                        keyToCaption.getOrDefault(trendsField, "") , BigDecimal.ZERO, keyToSequence.getOrDefault(trendsField, "")};
                subEntryValues.add(subEntry);
                subSeq++;
            }
        }

        // Each report row becomes one entry with a 1-based fseq and a freshly generated entry id.
        // The quantity order again matches entrySql, not fixFields.
        for (Row row : dataSet) {
            Object[] entry = new Object[]{
                    id, newEntryIds[seq], seq + 1,
                    row.get("material"), row.get("isserviceuse"), row.get("supplyorg"), row.get("demandmodel"),
                    row.get("operator"), "A", row.get("threeqty"), row.get("weekqty"), row.get("invqty"), row.get("monthqty"), row.get("dullqty") };

            entryValues.add(entry);

            // 增加子表数据
            int subSeq = 0;
            // One id batch per entry, one id per trends field, because each bucket value is stored
            // as its own sub-entry row.
            long[] subIds = ID.genLongIds(trendsFields.size());

            for (String trendsField : trendsFields) {
                // Sub-entry columns: parent entry id, own id, 1-based sequence within the entry,
                // field key, caption, bucket value (null stored as zero) and the configured
                // sequence.
                Object[] subEntry = new Object[]{
                        newEntryIds[seq], subIds[subSeq], subSeq + 1, trendsField,
                        keyToCaption.getOrDefault(trendsField, ""), row.get(trendsField) == null ? BigDecimal.ZERO : row.get(trendsField), keyToSequence.get(trendsField)};
                subEntryValues.add(subEntry);
                subSeq++;
            }
            seq++;
        }

        // Both batches go to the "scm" route, and a batch runs only when there is at least one
        // row.
        DBRoute dbRoute = DBRoute.of("scm");
        if (entryValues.size() > 0) {
            DB.executeBatch(dbRoute, entrySql, entryValues);
        }
        if (subEntryValues.size() > 0) {
            DB.executeBatch(dbRoute, subEntrySql, subEntryValues);
        }

    }

    /**
     * 查询上渠道库存
     *
     * @param algoKey
     * @param rptSchemeInfo
     * @return
     */
    public static DataSet queryWeekQty(String algoKey, RptSchemeInfo rptSchemeInfo) {
        // When the scheme has no range for weekqty, an empty set with the same two-column schema
        // is returned. The left join in relateDataSet then leaves weekqty null, which becomes zero
        // later.
        Map<String, InvQueryRangeInfo> rptSchemeEffect = getRptSchemeEffect(rptSchemeInfo);
        InvQueryRangeInfo invQueryRangeInfo = rptSchemeEffect.get("weekqty");
        String[] fields = {"material", "weekqty"};
        DataType[] dataTypes = {DataType.LongType, DataType.BigDecimalType};
        RowMeta rowMeta = RowMetaFactory.createRowMeta(fields, dataTypes);
        if (invQueryRangeInfo == null) {
            DataSetBuilder dataSetBuilder = Algo.create(algoKey).createDataSetBuilder(rowMeta);
            return dataSetBuilder.build();
        }
        return RptUtils.resolveInvQueryRangeInfo(algoKey, invQueryRangeInfo, rowMeta);
    }

    /**
     * 查询月度库存
     *
     * @param algoKey
     * @param rptSchemeInfo
     * @return
     */
    public static DataSet queryMonthQty(String algoKey, RptSchemeInfo rptSchemeInfo) {
        // Same pattern as queryWeekQty, using the scheme's monthqty range and producing a
        // material/monthqty set.
        Map<String, InvQueryRangeInfo> rptSchemeEffect = getRptSchemeEffect(rptSchemeInfo);
        InvQueryRangeInfo invQueryRangeInfo = rptSchemeEffect.get("monthqty");
        String[] fields = {"material", "monthqty"};
        DataType[] dataTypes = {DataType.LongType, DataType.BigDecimalType};
        RowMeta rowMeta = RowMetaFactory.createRowMeta(fields, dataTypes);
        if (invQueryRangeInfo == null) {
            DataSetBuilder dataSetBuilder = Algo.create(algoKey).createDataSetBuilder(rowMeta);
            return dataSetBuilder.build();
        }
        return RptUtils.resolveInvQueryRangeInfo(algoKey, invQueryRangeInfo, rowMeta);

    }

    /**
     * 查询物料设置信息：判断物料是否服务物料
     * 1.物料类型为9时视为服务物料
     *
     * @param algoKey     算法key
     * @param materialIds 物料id集合
     * @return 物料基础资料信息集合
     */
    public static DataSet queryMaterialBaseInfo(String algoKey, Set<Long> materialIds) {

        // The suffix gives this query its own algo key.
        algoKey += "_queryMaterialBaseInfo";

        QFilter filterMaterial = new QFilter("id", "in", materialIds);

        String selectStr = "id,materialtype";
        DataSet dataSet = QueryServiceHelper.queryDataSet(algoKey, "bd_material", selectStr, new QFilter[]{filterMaterial}, null);

        RowMeta rowMeta = RowMetaFactory.createRowMeta(materialFields, materialTypes);

        DataSetBuilder dataSetBuilder = Algo.create(algoKey).createDataSetBuilder(rowMeta);

        // The query set is closed by try-with-resources after its rows are copied into the
        // builder, so the returned set does not depend on it.
        try (DataSet ignored = dataSet) {
            dataSet.forEach(row -> {
                Object[] value = new Object[2];
                long id = row.getLong("id");
                String materialtype = row.getString("materialtype");
                String isserviceuse = "N";
                // Only material type "9" sets the flag to "Y"; any other type, or a null type,
                // gives "N".
                if ("9".equals(materialtype)) {
                    isserviceuse = "Y";
                }
                value[0] = id;
                value[1] = isserviceuse;
                dataSetBuilder.append(value);
            });
        }
        dataSet = dataSetBuilder.build();
        return dataSet;
    }

    /**
     * 非MTS、非STO制造过程进行PBOM的替换（新生成MRP运算结果）
     * 根据物料去关联产品族（mds_productfamily），得到物料清单（PBOM）
     *
     * @param algoKey
     * @param noMtsDataSet
     * @param materialIds
     * @return
     */
    public static DataSet dealNoMTSAndSTODatas(String algoKey, DataSet noMtsDataSet, Set<Long> materialIds) {
        // Two passes over copies of the input: the first collects the distinct materials for one
        // product family query, the second rebuilds each row with the same schema.
        Set<Long> noMtsMaterials = new LinkedHashSet<>();
        noMtsDataSet.copy().forEach(row -> {
            noMtsMaterials.add(row.getLong("entryentity.material"));
        });
        Map<Long, Long> pbomMap = queryProductFamily(algoKey, noMtsMaterials);
        DataSetBuilder noMTSBuilder = Algo.create(algoKey).createDataSetBuilder(noMtsDataSet.getRowMeta());
        String[] fieldNames = noMtsDataSet.getRowMeta().getFieldNames();
        noMtsDataSet.copy().forEach(row -> {
            // The flag is read as an integer because dealPbomDatas added it from the numeric
            // expression "0".
            int ispbom = row.getInteger("ispbom");
            long material = row.getLong("entryentity.material");
            if (pbomMap.get(material) != null) {
                ispbom = 1;
            }
            Object[] values = new Object[fieldNames.length];
            for (int i = 0; i < fieldNames.length; i++) {
                String fieldName = fieldNames[i];
                Object value = row.get(fieldName);
                // Example: if material 100 maps to PBOM 500, the row's material becomes 500,
                // ispbom becomes 1 and 500 is added to materialIds. Rows without a mapping are
                // copied unchanged.
                if (StringUtils.equals("entryentity.material", fieldName) && pbomMap.get(value) != null) {
                    value = pbomMap.get(value);
                    materialIds.add((Long) value);
                }
                if (StringUtils.equals("ispbom", fieldName)) {
                    value = ispbom;
                }
                values[i] = value;
            }
            noMTSBuilder.append(values);
        });
        noMtsDataSet = noMTSBuilder.build();
        return noMtsDataSet;
    }

    /**
     * 查找产品族
     * 取《产品族》中物料清单类型为MBOM的记录，得到物料对应的物料清单模版。
     *
     * @param algoKey    算法key 业务不需要管它
     * @param materialIds 无物料清单物料
     * @return 需求建议物料对应的物料清单
     */
    public static Map<Long, Long> queryProductFamily(String algoKey, Set<Long> materialIds) {

        // An empty material set returns an empty map without running a query.
        Map<Long, Long> materialIdToPbom = new LinkedHashMap<>();
        if (materialIds.isEmpty()) {
            return materialIdToPbom;
        }
        QFilter qFilterMaterial = new QFilter("materielitem", "in", materialIds);
        // Only MBOM-type product families count, so materials with other BOM types keep their own
        // id.
        QFilter qFilterBomType = new QFilter("bomtype", "=", "MBOM");

        String selectStr = "id,materielitem,materielpbom";
        DataSet dataSet = QueryServiceHelper.queryDataSet(algoKey, "mds_productfamily", selectStr,
                new QFilter[]{qFilterMaterial, qFilterBomType}, null);

        try (DataSet data = dataSet) {
            data.forEach(row -> {
                // When one material has several MBOM families, the one read last overwrites the
                // others; the query sets no order.
                materialIdToPbom.put(row.getLong("materielitem"), row.getLong("materielpbom"));
            });
        }
        return materialIdToPbom;

    }

    /**
     * 查询物料清单运算记录
     *
     * @param algoKey
     * @param planNo
     * @param rptSchemeInfo
     * @return
     */
    public static DataSet queryMrpCalcDetail(String algoKey, String planNo, RptSchemeInfo rptSchemeInfo) {

        // The suffix gives this query its own algo key.
        algoKey += "_queryMrpCalcDetail";

        // 主单数据
        List<QFilter> qFilterList = new ArrayList<>(8);
        // Restricts the detail rows to the calculation log of the given plan.
        qFilterList.add(new QFilter("caculatelog", "=", planNo));

        // 明细数据
        qFilterList.add(new QFilter("entryentity.materialattr", "!=", MaterialAttrEnum.PURCHASEDPART.getValue()));//外购件
        // Rows with zero demand or zero supply are dropped, as are rows whose material attribute
        // is the purchased-part value.
        qFilterList.add(new QFilter("entryentity.demandqty", "!=", BigDecimal.ZERO));//需求量
        qFilterList.add(new QFilter("entryentity.supplyqty", "!=", BigDecimal.ZERO));//供给量

        // The scheme's source ids are resolved to data config names, which are matched against the
        // demand bill type. If no config is found, no bill-type filter is added and all demand
        // bill types pass.
        List<Long> source = rptSchemeInfo.getSource();
        //需求单据
        DynamicObjectCollection dataConfigs = QueryServiceHelper
                .query("mrp_resource_dataconfig", "id,name", new QFilter[]{new QFilter("id", "in", source)});
        if (dataConfigs != null && dataConfigs.size() != 0) {
            List<String> billType = new ArrayList<>(8);
            dataConfigs.forEach(dataConfig -> {
                billType.add(dataConfig.getString("name"));
            });
            qFilterList.add(new QFilter("entryentity.demandbilltype", "in", billType));
        }

        QFilter[] qFilters = qFilterList.toArray(new QFilter[0]);
        // These fields feed later steps: llc, billid, billentryid and reqsourcebillno drive
        // deduplication, the adjust fields drive bucketing, and requireoperator becomes the
        // operator column.
        String selectStr = "id,mrpplan,entryentity.material,entryentity.supplyqty,entryentity.supplyorg,entryentity.demanddate,entryentity.demandqty,"
                + "entryentity.adjustdate,entryentity.adjustqty,entryentity.demandbillf7,entryentity.supplybillf7,entryentity.adjustsuggest,entryentity.billno,"
                + "entryentity.requireoperator,entryentity.billentryseq,entryentity.demandbilltype,entryentity.reqsourcebillno,entryentity.billid,entryentity.billentryid,entryentity.llc";
        return QueryServiceHelper.queryDataSet(algoKey, "mrp_calcdetail", selectStr, qFilters, null);
    }

    /**
     * 物料计划信息 读取数据
     * 1.条件限定：利用物料id、供应组织查询物料计划信息，找到每个物料id维护的需求类型
     * 2.条件限定：利用物料id、生产策略组查询生产策略单据，找到生产策略单头的需求类型
     * 3.结果为：物料id、供应组织id、需求类型
     *
     * @param algoKey     算法key
     * @param materialIds 物料id集合
     * @param supplyorgIds 供应组织id集合
     * @return 物料计划信息集合
     */
    public static DataSet queryMaterialPlanInfo(String algoKey, Set<Long> materialIds, Set<Long> supplyorgIds) {

        // Maps each strategy group to a demand model. Rows come sorted by id and priority, and
        // each put overwrites the last, so the entry sorted last by priority sets the group's
        // value.
        Map<Long, String> groupToStrategy = new HashMap<>(8);
        QFilter strategyGroupFilter = new QFilter("createorg", "in", supplyorgIds);
        DataSet dataSet = QueryServiceHelper.queryDataSet(algoKey, "mpdm_manustrategy_group",
                "id,createorg,entryentity.strategynumber,entryentity.strategynumber.demandmodel",
                new QFilter[]{strategyGroupFilter},"id,entryentity.priority");
        try (DataSet data = dataSet) {
            data.forEach(row -> {
                groupToStrategy.put(row.getLong("id"), row.getString("entryentity.strategynumber.demandmodel"));
            });
        }

        RowMeta rowMeta = RowMetaFactory.createRowMeta(materialPlanFields, materialPlanTypes);

        Algo algo = Algo.create(algoKey);
        DataSetBuilder dataSetBuilder = algo.createDataSetBuilder(rowMeta);
        // The strategy numbered MTS10 supplies the default demand model for plan rows whose group
        // gives none. A KDBizException stops the run if that strategy does not exist.
        DynamicObject strategyObj = QueryServiceHelper.queryOne("mpdm_manustrategy","id,demandmodel",new QFilter[]{new QFilter("number","=","MTS10")});
        if(strategyObj == null){
            throw new KDBizException(
                    ResManager.loadKDString("不存在编码为MTS10的计划模式。", "CalcStockForecastUtils_2", "mmc-mrp-common"));

        }
        String defaultDemandModel = strategyObj.getString("demandmodel");
        Set<String> materialAndOrgKey = new LinkedHashSet<>(8);
        Map<Long, Map<String, Object>> shareMaterialDatas = new HashMap<>(8);
        String selectStr = "id,masterid,createorg,manufacturegroup,ctrlstrategy,planmode,operator";
        // 标准物料计划信息的处理：只查询已审核、可用的物料计划信息
        DynamicObject config = QueryServiceHelper.queryOne("mrp_runconfig", "id,param",
                new QFilter[]{new QFilter("number", "=", "MATERIAL_PLAN_INFO_SETTINGS")});
        List<QFilter> qFilterList = new ArrayList<>(8);
        qFilterList.add(new QFilter("masterid", "in", materialIds));
        if(config == null || !StringUtils.equals("IGNORE",config.getString("param"))){
            qFilterList.add(new QFilter("status", "=", "C").and(new QFilter("enable", "=", "1")));
        }
        QFilter[] qFilters = qFilterList.toArray(new QFilter[0]);
        Map<String, String> materialDemandModelMap = new HashMap<>();
        Map<String, Long> materialOperatorMap = new HashMap<>();
        Set<Long> invMaterialIds = new HashSet<>(8);
        Set<String> invMaterialAndOrg = new HashSet<>(8);
        // Rows come in descending id order and the maps below are overwritten on each row, so for
        // one material and org the record with the lowest id sets the final demand model and
        // operator.
        try (DataSet data = QueryServiceHelper.queryDataSet(algoKey, "mpdm_materialplan", selectStr, qFilters, "id DESC")) {
            while (data.hasNext()) {
                Row row = data.next();
                String demandModel =groupToStrategy.get(row.getLong("manufacturegroup"));
                if(StringUtils.isEmpty(demandModel)){
                    demandModel = defaultDemandModel;
                }
                long materialId = row.getLong("masterid");
                long createorg = row.getLong("createorg");
                long operator = row.getLong("operator");
                String ctrlstrategy = row.getString("ctrlstrategy");
                // Records with control strategy "5" give a per-material fallback. Only the first
                // such record kept, the one with the highest id, is used for orgs that have no
                // plan record of their own.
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
                // For plan modes C and D the demand model may be replaced later by the material
                // inventory info of the same material and org.
                if (StringUtils.equals("C", planmode) || StringUtils.equals("D", planmode)) {
                    invMaterialIds.add(materialId);
                    invMaterialAndOrg.add(materialId + "_" + createorg);
                }
                materialAndOrgKey.add(materialId + "_" + createorg);
                materialDemandModelMap.put(materialId + "_" + createorg, demandModel);
                materialOperatorMap.put(materialId + "_" + createorg, operator);
            }
        }
        // Each requested material and org pair without its own plan record takes the shared
        // fallback if one exists. Pairs with neither get no row, so the left joins leave their
        // demand model and operator null.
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

        // The inventory info query always needs status C and enable 1, whatever the run config
        // says.
        selectStr = "id,masterid,createorg,manustrategy.demandmodel AS demandmodel,ctrlstrategy";
       qFilterList.clear();
       qFilterList.add(new QFilter("masterid", "in", invMaterialIds));
       qFilterList.add(new QFilter("status", "=", "C"));
       qFilterList.add(new QFilter("enable", "=", "1"));
       qFilters = qFilterList.toArray(new QFilter[0]);

        try (DataSet data = QueryServiceHelper.queryDataSet(algoKey, "bd_materialinventoryinfo", selectStr, qFilters, "id DESC")) {
            while (data.hasNext()) {
                Row row = data.next();
                long materialId = row.getLong("masterid");
                long createorgId = row.getLong("createorg");
                String demandModel = row.getString("demandmodel");
                String key = materialId + "_" + createorgId;
                // Only pairs flagged by plan mode C or D, and only non-blank demand models,
                // override the plan value. With descending id order, the lowest id among matches
                // wins.
                if (invMaterialAndOrg.contains(key) && StringUtils.isNotBlank(demandModel)) {
                    materialDemandModelMap.put(key, demandModel);
                }
            }
        }
        // Keys are "materialId_orgId" built from two numeric ids, so the split yields exactly two
        // parts. The operator map always receives a value wherever the demand model map does.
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
     * 根据库存状态查询物料库存信息
     * 此处实现的逻辑是根据 组件配置规则，计算库存
     *
     * @param algoKey
     * @param materialIds
     * @param storageOrgs
     * @param warehouses
     * @param locations
     * @param rptSchemeInfo
     * @return
     */
    public static DataSet queryMaterialInventory(String algoKey, Set<Long> materialIds, Set<Long> storageOrgs, Set<Long> warehouses, Set<Long> locations
            , RptSchemeInfo rptSchemeInfo) {
        // The suffix gives this query its own algo key.
        algoKey += "_queryMaterialInventory";
        Map<String, InvQueryRangeInfo> rptSchemeEffect = getRptSchemeEffect(rptSchemeInfo);
        Set<Long> openLocationWarehouse = new HashSet<>();
        InvQueryRangeInfo invQueryRangeInfo = rptSchemeEffect.get("threeqty");
        // A threeqty range in the scheme replaces the passed warehouse and location sets in place,
        // so the caller's sets are changed too.
        if (invQueryRangeInfo != null) {
            warehouses.clear();
            locations.clear();
            warehouses.addAll(invQueryRangeInfo.getWarehouse());
            locations.addAll(invQueryRangeInfo.getLocation());
        }
        // 判断仓库是否启用位置 （以仓库+位置为作为传参）
        QFilter warehouseFilter = new QFilter("id", "in", warehouses);
        QFilter locationFilter = new QFilter("entryentity.location", "in", locations);
        QFilter isOpenLocationFilter = new QFilter("isopenlocation", "=", Boolean.TRUE);
        DataSet dataSet = QueryServiceHelper.queryDataSet(algoKey, "bd_warehouse", "id,entryentity.location", new QFilter[]{warehouseFilter, locationFilter, isOpenLocationFilter}, null);
        try (DataSet data = dataSet) {
            data.forEach(row -> {
                openLocationWarehouse.add(row.getLong("id"));
            });
        }
        List<QFilter> qFilters = new ArrayList<>();
        qFilters.add(new QFilter("org", "in", storageOrgs));
        qFilters.add(new QFilter("warehouse", "in", warehouses));
        qFilters.add(new QFilter("material", "in", materialIds));
        String selectStr = "id,material,warehouse,location,qty";

        dataSet = QueryServiceHelper.queryDataSet(algoKey, "im_inv_realbalance", selectStr, qFilters.toArray(new QFilter[0]), null);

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
                //仓库启用位置 获取位置数据
                if (openLocationWarehouse.contains(warehouse) && !locations.contains(location)) {
                    continue;
                }
                Object[] values = {id, material, qty};
                dataSetBuilder.append(values);
            }
        }

        dataSet = dataSetBuilder.build();
        // Sums qty per material across orgs, warehouses and locations into threeqty. Example: 10
        // units in one warehouse and 4 in an allowed location elsewhere give 14.
        dataSet = dataSet.groupBy(new String[]{"material"})
                // 预测范围库存
                .sum("qty", "threeqty")
                .finish();

        return dataSet;
    }

    /**
     * 这里的生效是每个字段里面配置的值
     * 获取生效的方案
     *
     * @param rptSchemeInfo
     * @return
     */
    public static Map<String, InvQueryRangeInfo> getRptSchemeEffect(RptSchemeInfo rptSchemeInfo) {
        // Keeps only ranges for threeqty, weekqty and monthqty. If two ranges target the same
        // field, the later one in the list replaces the earlier.
        Map<String, InvQueryRangeInfo> effectFields = new HashMap<>();
        List<InvQueryRangeInfo> invQueryRange = rptSchemeInfo.getInvQueryRange();
        for (InvQueryRangeInfo invQueryRangeInfo : invQueryRange) {
            String rptField = invQueryRangeInfo.getRptField();
            if (StringUtils.equals("threeqty", rptField) ||
                    StringUtils.equals("weekqty", rptField) ||
                    StringUtils.equals("monthqty", rptField)) {
                effectFields.put(rptField, invQueryRangeInfo);
            }
        }
        return effectFields;
    }
}
