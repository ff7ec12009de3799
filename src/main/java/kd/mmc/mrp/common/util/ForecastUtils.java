/*
 * Static helpers for the MRP forecast screens and jobs. Several methods query the calculation run
 * logs (mrp_caculate_log) to find the newest successful run, its plan or the org that created it.
 * Others write rows in batches, read waste warehouses from a plan program, rebuild a fixed date
 * set, and cache report query results under the page id. The purchase forecast methods read
 * entries of mrp_pur_fctdata whose datatype is B and reshape them into parameter maps. They pass
 * these maps to the PurForecastService business service of the scmc app and return the result it
 * gives back.
 */
package kd.mmc.mrp.common.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kd.bos.algo.CacheHint;
import kd.bos.algo.CachedDataSet;
import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.Tuple;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.exception.KDBizException;
import kd.bos.form.IFormView;
import kd.bos.form.IPageCache;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.mmc.mrp.common.consts.ForecastConst;

public class ForecastUtils {

    /**
     * Throws so the utility class is never instantiated; all members are static.
     */
    private ForecastUtils(){
        throw new KDBizException("not supported");
    }

    /**
     * Algorithm key passed to every dataset query in this class.
     */
    private static final String algoKey = "ForecastUtils";

    /**
     * 判断是否是最新运行日志
     * @param caculatelog 日志编码
     * @return 是否为最新
     */
    public static boolean isLastRunLog(String caculatelog){
        ORM orm = ORM.create();
        List<QFilter> filters = Lists.newArrayListWithExpectedSize(3);
        // The first query matches the log only if it is a successful run itself (runtype A,
        // calculatestatus A); any other log falls through to false.
        filters.add(new QFilter("number", "=", caculatelog));
        filters.add(new QFilter("runtype", "=", "A"));
        filters.add(new QFilter("calculatestatus", "=", "A"));
        try(DataSet dataSet = orm.queryDataSet(algoKey, "mrp_caculate_log", "plangram", filters.toArray(new QFilter[0]), null, 1)) {
            if(dataSet.hasNext()){
                long planId = dataSet.next().getLong(0);
                // Replacing slot 0 keeps the runtype and status filters. The second query then
                // finds the newest successful run of the same plan by startdate, and the given log
                // is the latest only if that row's number equals it.
                filters.set(0, new QFilter("plangram", "=", planId));
                try(DataSet logDataSet = orm.queryDataSet(algoKey, "mrp_caculate_log", "number", filters.toArray(new QFilter[0]), "startdate desc", 1)) {
                    if(logDataSet.hasNext()){
                        return StringUtils.equals(caculatelog, logDataSet.next().getString(0));
                    }
                }
            }
        }
        return false;
    }

    /**
     * 根据编号获取创建组织
     * @param caculatelog 日志编码
     * @return 创建组织
     */
    public static Long getPlanOrgByRunLog(String caculatelog){
        List<QFilter> filters = Lists.newArrayListWithExpectedSize(1);
        filters.add(new QFilter("number", "=", caculatelog));
        // Stays 0 when no log has this number, so callers get 0 rather than null.
        Long orgId = 0L;
        try(DataSet dataSet = QueryServiceHelper.queryDataSet(algoKey, "mrp_caculate_log", "createorg", filters.toArray(new QFilter[0]), null, 1)) {
            if(dataSet.hasNext()){
                orgId = dataSet.next().getLong(0);
            }
        }
        return orgId;
    }

    /**
     * 批量保存数据，按每批5000行的规模，按批提交数据库
     * @param dbRoute 数据库路由
     * @param insertSql sql语句
     * @param values 数据
     */
    public static void batchSave(DBRoute dbRoute, String insertSql, List<Object[]> values) {
        // 支持大批量数据保存
        int totalCount = values.size();
        if (totalCount > ForecastConst.SAVE_DEFAULT_BATCHSIZE) {
            // 分批次处理，每批5000行
            int times = totalCount / ForecastConst.SAVE_DEFAULT_BATCHSIZE + 1;
            for (int i = 0; i < times; i++) {
                int startIndex = i * ForecastConst.SAVE_DEFAULT_BATCHSIZE;
                int endIndex = startIndex + ForecastConst.SAVE_DEFAULT_BATCHSIZE;
                // Clamps the final batch so subList never runs past the end of the list.
                if (endIndex > totalCount) {
                    endIndex = totalCount;
                }
                executeBatch(dbRoute, insertSql, values, startIndex, endIndex);
            }
        } else {
            // 直接处理
            DB.executeBatch(dbRoute, insertSql, values);
        }
    }

    /**
     * 批量执行数据
     * @param dbRoute 数据库路由
     * @param insertSql sql语句
     * @param values 数据
     * @param startIndex 开始索引
     * @param endIndex 结束索引
     */
    private static void executeBatch(DBRoute dbRoute, String insertSql,List<Object[]> values, int startIndex, int endIndex) {
        // subList is a view over the caller's list, so that list must not change while the batch
        // runs.
        DB.executeBatch(dbRoute, insertSql, values.subList(startIndex, endIndex));

    }

    /**
     * 获取最新一次成功计算的计划编码及ID, 0:编码 1:ID
     * @return 长度为2的数组
     */
    public static Object[] getLastRunNumber(){
        // Defaults returned when no run matches: an empty number and id 0.
        Object[] result = new Object[]{"", 0L};
        ORM orm = ORM.create();
        // Only successful normal runs count: runtype A, calculatestatus A, clearstatus other than
        // B and not the simulation mode. The newest by startdate wins.
        QFilter[] filters = new QFilter[]{
                new QFilter("runtype", "=", "A"),
                new QFilter("calculatestatus", "=", "A"),
                new QFilter("clearstatus", "!=", 'B'),
                new QFilter("operatmodekey", "!=", "mrp_simulation")
        };
        try(DataSet dataSet = orm.queryDataSet(algoKey, "mrp_caculate_log", "number,id", filters, "startdate desc", 1)) {
            if(dataSet.hasNext()){
                Row row = dataSet.next();
                result[0] = row.getString("number");
                result[1] = row.getLong("id");
            }
        }
        return result;
    }

    /**
     * 获取废品仓库、组织
     * @param orm 数据库访问对象
     * @param planId 计划方案ID
     * @return 包含仓库ID集合及组织ID集合的元组
     */
    public static Tuple<Set<Long>, Set<Long>> getWasteStockIdsAndOrgIds(ORM orm, long planId) {
        // Warehouse and org come from the stock setup entries under each org entry's inventory
        // strategy in the plan program.
        String selectFields = "orgentryentity.entryinvstrategy.stocksetupentry.stocknumber warehouseId, orgentryentity.entryinvstrategy.stocksetupentry.stockorg orgId";
        QFilter planFilter = new QFilter("id", "=", planId);
        QFilter wasteWarehouseFilter = new QFilter("orgentryentity.entryinvstrategy.stocksetupentry.wastewarehouse", "=", Boolean.TRUE);
        // The sets drop duplicates, so a warehouse or org listed under several entries appears
        // once. Both sets are empty when the plan marks no waste warehouse.
        Set<Long> warehouseIds = new HashSet<>();
        Set<Long> orgIds = new HashSet<>();
        try(DataSet dataSet = orm.queryDataSet(algoKey, "mrp_planprogram", selectFields, new QFilter[]{planFilter, wasteWarehouseFilter})) {
            for (Row row : dataSet) {
                warehouseIds.add(row.getLong("warehouseId"));
                orgIds.add(row.getLong("orgId"));
            }
        }
        return Tuple.create(warehouseIds, orgIds);
    }

    /**
     * 获取日期集ID
     * @return 日期集ID（原始生成日期集）
     */
    public static Object getDateSetId(){
        // An id of 0 always forces the date set to be rebuilt.
        return getDateSetId(0L);
    }

    public static Object getDateSetId(Long dateSetId){
        // dateSetId is unboxed here, so it must not be null. Any positive id is returned unchanged
        // without touching the database.
        if(dateSetId <= 0){
            // 删除已存在日期集
            QFilter qFilter = new QFilter("number", "=", ForecastConst.CONFIG_DATE_SET);
            // Removes any date set with the configured number through the delete service before
            // the raw SQL below recreates a record with fixed ids.
            DeleteServiceHelper.delete(ForecastConst.MRP_DATESET, new QFilter[]{qFilter});
            // 新建日期集数据
            String sql = "DELETE FROM t_mrp_dateset WHERE FID = 1236052332324699136;\n" +
                    "INSERT INTO t_mrp_dateset(FID,FNUMBER) VALUES (1236052332324699136,'ORIGIN_DATE_SET'); \n" +
                    "DELETE FROM t_mrp_datesetentry WHERE FID = 1236052332324699136;" +
                    "\nDELETE FROM t_mrp_datesetentry WHERE FENTRYID = 1241823387446312960;" +
                    "\nINSERT INTO t_mrp_datesetentry(FID,FTYPE,FNUM,FENTRYID,FSEQ,FISNATURAL) VALUES (1236052332324699136,'1',28,1241823387446312960,1,'0'); " +
                    "\nDELETE FROM t_mrp_datesetentry WHERE FENTRYID = 1241823387446312961;" +
                    "\nINSERT INTO t_mrp_datesetentry(FID,FTYPE,FNUM,FENTRYID,FSEQ,FISNATURAL) VALUES (1236052332324699136,'2',75,1241823387446312961,2,'0');";
            // The whole script runs on the scm route in a single DB.execute call.
            DBRoute dbRoute = new DBRoute("scm");
            DB.execute(dbRoute, sql);
            // 日期集id
            return 1236052332324699136L;
        }
        return dateSetId;
    }

    /**
     * 缓存CachedDataSet，并将CacheId保存到页面缓存map中
     * @param filters 加载数据的过滤条件
     * @param view 报表加载数据的过滤View对象
     * @param selectFields 需要查询的字段名
     * @return 查询结果的自加载对象
     */
    public static CachedDataSet getCachedDataSet(QFilter[] filters, IFormView view, String selectFields) {
        IPageCache pageCache = view.getPageCache();
        // The entity to query comes from a custom form parameter, so the form must be opened with
        // it set.
        String entityId = (String) view.getFormShowParameter().getCustomParam(ForecastConst.PARAM_FCTENTITYID);
        ORM orm = ORM.create();
        try(DataSet dataSet = orm.queryDataSet(algoKey, entityId, selectFields, filters, "entryentity.seq")) {
            // The page id serves as the cache id and is stored in the page cache, so later
            // requests from the same page can find the result. The cache expires after one day.
            String cacheId = view.getPageId();
            CacheHint cacheHint = new CacheHint();
            cacheHint.setCacheId(cacheId);
            cacheHint.setTimeout(1L, TimeUnit.DAYS);
            CachedDataSet cachedDataSet = dataSet.cache(cacheHint);
            pageCache.put(ForecastConst.CACHE_ALGOID, cacheId);
            return cachedDataSet;
        }
    }

    /**
     * 给定实体ID，返回相应数据包的select字段内容
     * @param entityId 实体ID
     * @return 对应实体的select字段内容
     */
    public static String getSelectFields(String entityId) {
        String select = "";
        // Only mrp_pur_fctdata has a field list; any other entity id gets an empty string.
        if ("mrp_pur_fctdata".equals(entityId)) {
            select =
                    "caculatelog, plangram, "
                            + "entryentity.seq seq, "
                            + "entryentity.id entryid, "
                            + "entryentity.material material, "
                            + "entryentity.unit unit, "
                            + "entryentity.remarks remarks, "
                            + "entryentity.operator operator, "
                            + "entryentity.ispublished ispublished, "
                            + "entryentity.publisher publisher, "
                            + "entryentity.publish_time publish_time, "
                            + "entryentity.issplited issplited, "
                            + "entryentity.split_time split_time, "
                            + "entryentity.lastmodifier lastmodifier, "
                            + "entryentity.lastdatetime lastdatetime, "
                            + "entryentity.wasteqty wasteqty, "
                            + "entryentity.totalqty totalqty, "
                            + "entryentity.datatype datatype, "
                            + "entryentity.auxpty auxpty, "
                            + "entryentity.org org, "
                            + "entryentity.purorg purorg, "
                            + "entryentity.supplier supplier, "
                            + "entryentity.date_qty_tag date_qty_tag"
                    ;
        }
        return select;
    }

    /**
     * 取消发布
     * @param entryIds 预测数据包分录ID
     */
    public static Map<Long, Boolean> cancelPublish(List<Object> entryIds) {
        List<Long> procEntryIds = Lists.newArrayListWithCapacity(entryIds.size()/2);
        QFilter qFilter = new QFilter("entryentity.id", "in", entryIds);
        // Only entries of datatype B are sent on; other ids in the input are dropped without
        // notice.
        qFilter.and(new QFilter("entryentity.datatype", "=", "B"));
        String selectField = "caculatelog, entryentity.id entryid";
        String caculatelog = "";
        try(DataSet dataSet = QueryServiceHelper.queryDataSet(algoKey, "mrp_pur_fctdata", selectField, new QFilter[]{qFilter}, null)) {
            while (dataSet.hasNext()){
                Row row = dataSet.next();
                // Only one log number reaches the service, taken from the first row that has one;
                // it stays empty when nothing matches.
                if(StringUtils.isBlank(caculatelog)){
                    caculatelog = row.getString("caculatelog");
                }
                procEntryIds.add(row.getLong("entryid"));
            }
        }
        // The remote service builds the returned per-entry result map.
        return (Map<Long, Boolean>)DispatchServiceHelper.invokeBizService("scmc", "pm", "PurForecastService", "cancelPublish", new Object[]{caculatelog, procEntryIds});
    }

    /**
     * 采购计划预测初始化
     * @param entryIds 预测数据包分录ID
     * @return 键-1对应整体执行结果
     */
    public static Map<Long, Boolean> forecastInit(List<Object> entryIds) {
        Map<Long, Boolean> result = Maps.newHashMapWithExpectedSize(1);
        // Key -1 holds the overall result and stays true when there is nothing to send.
        result.put(-1L, Boolean.TRUE);
        if(entryIds.isEmpty()){
            return result;
        }
        List<Map<String, Object>> params = Lists.newArrayListWithCapacity(1);

        // A single parameter map holds plancalcnum, startdate, planorgid and the entry list for
        // all rows.
        Map<String, Object> map = Maps.newHashMapWithExpectedSize(3);
        params.add(map);
        List<Map<String, Object>> entries = Lists.newArrayListWithCapacity(entryIds.size()/2);
        map.put("entry", entries);

        String selectField = "dateinfo_tag, caculatelog, createdate, "
                + "entryentity.id entryid, "
                + "entryentity.material material, "
                + "entryentity.unit unit, "
                + "entryentity.date_qty_tag date_qty_tag";
        QFilter qFilter = new QFilter("entryentity.id", "in", entryIds);
        qFilter.and(new QFilter("entryentity.datatype", "=", "B"));
        boolean first = true;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        List<String> dateCols = Collections.emptyList();
        ObjectMapper objectMapper = SerializationUtils.getObjectMapper2();
        try(DataSet dataSet = QueryServiceHelper.queryDataSet(algoKey, "mrp_pur_fctdata", selectField, new QFilter[]{qFilter}, null)) {
            while (dataSet.hasNext()){
                Row row = dataSet.next();
                // Header values come from the first row only: its log number, its first date
                // column formatted as yyyy-MM-dd, and the org that created that log. The date
                // columns parsed from its dateinfo_tag are reused for every later row.
                if(first){
                    first = false;
                    map.put("plancalcnum", row.getString("caculatelog"));
                    dateCols = SerializationUtils.fromJsonString(row.getString("dateinfo_tag"), List.class);
                    Date date = DateUtils.parseDate(dateCols.get(0));
                    map.put("startdate", simpleDateFormat.format(date));
                    map.put("planorgid", getPlanOrgIdByCalcLogNo(row.getString("caculatelog")));
                }
                // Sized for 106 keys: entryid, masterid, baseunit and 103 quantity columns.
                Map<String, Object> entry = Maps.newHashMapWithExpectedSize(106);
                entry.put("entryid", row.getLong("entryid"));
                entry.put("masterid", row.getLong("material"));
                entry.put("baseunit", row.getLong("unit"));
                String dateQtyTag = row.getString("date_qty_tag");
                Map date2Qty;
                try{
                    date2Qty = objectMapper.readValue(dateQtyTag, HashMap.class);
                }catch (JsonProcessingException e){
                    // A malformed date_qty_tag aborts the whole call with a business exception,
                    // and nothing is sent to the service.
                    throw new KDBizException(ResManager.loadKDString("采购预测时间列解析异常，请检查预测数据。", "ForecastUtils_0", "mmc-mrp-common"));
                }
                // Columns 1 to 28 become day1..day28 and columns 29 to 103 become week1..week75.
                // For example, i = 30 gives the key week2 and reads the quantity stored under the
                // date column at index 29.
                for (int i = 1; i <= 103; i++) {
                    String key;
                    if(i <= 28){
                        key = "day" + i;
                    }else{
                        key = "week" + (i - 28);
                    }
                    Object qtyObj = date2Qty.get(getDateCol(dateCols, i-1));
                    BigDecimal qty = BigDecimal.ZERO;
                    // A date with no quantity in date_qty_tag is sent as zero.
                    if(qtyObj != null){
                        qty = new BigDecimal(qtyObj.toString());
                    }
                    entry.put(key, qty);
                }
                entries.add(entry);
            }
        }
        // When no row matched, the service is still called, with an empty entry list and no header
        // values.
        boolean flag = (boolean) DispatchServiceHelper.invokeBizService("scmc", "pm", "PurForecastService", "forecastInit", new Object[]{params});
        result.put(-1L, flag);
        return result;
    }

    /**
     * 根据计划批次运行日志单据编码获取计划批次运行日志相应的组织ID
     * @param calcLogNo 计划批次运行日志单据编码
     * @return 计划批次运行日志相应的组织ID
     */
    private static Long getPlanOrgIdByCalcLogNo(String calcLogNo) {
        // Returns 0 when no log has this number.
        QFilter qFilter = new QFilter("number", "=", calcLogNo);
        try(DataSet dataSet = QueryServiceHelper.queryDataSet(algoKey, "mrp_caculate_log", "createorg",
                new QFilter[]{qFilter}, null, 1)) {
            if (dataSet.hasNext()) {
                Row row = dataSet.next();
                return row.getLong(0);
            }
        }
        return 0L;
    }

    private static String getDateCol(List<String> dateCols, int idx){
        // Indexes past the end of the date columns give an empty column name instead of throwing.
        return idx >= dateCols.size() ? "" : dateCols.get(idx);
    }
}
