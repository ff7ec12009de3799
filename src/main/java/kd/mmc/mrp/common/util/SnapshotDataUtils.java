/*
 * Reads MRP data from a snapshot version or from live tables. getVersionIdByRunLogNumber maps a
 * calculation run log number to its data version id. The queryDataSet overloads read a positive
 * version id through the shared snapshot visitor and fall back to a normal query when the snapshot
 * returns null. The query overloads turn the result into an entity collection and close the data
 * set themselves, while callers of queryDataSet own the returned data set and must close it.
 */
package kd.mmc.mrp.common.util;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.orm.impl.ORMUtil;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.mpscmm.msplan.mservice.service.datasync.MMCSnapDataVisitor;

/**
 *
 * @Description: 快照数据读取处理类
 *
 */
public class SnapshotDataUtils {

    /**
     * A single static visitor is shared by every snapshot read.
     */
    private static final MMCSnapDataVisitor snapDataVisitor = new MMCSnapDataVisitor();
    private static final String algoKey = "SnapshotDataUtils";

    public static Long getVersionIdByRunLogNumber(String runLogNum) {
        // Stays 0 when no log row matches, which queryDataSet treats as no snapshot and reads live
        // data.
        Long versionId = 0L;
        try (DataSet runLog = QueryServiceHelper.queryDataSet(algoKey, "mrp_caculate_log", "id, dataversion",
                new QFilter[]{new QFilter("number", "=", runLogNum)}, null, 1)) {
            if (runLog.hasNext()) {
                Row row = runLog.next();
                versionId = row.getLong("dataversion");
            }
        }
        return versionId;
    }

    /**
     * 读取快照数据
     */
    public static DataSet queryDataSet(String queryKey, Long versionId, String entityName, String selectFields, QFilter[] filters) {
        return queryDataSet(queryKey, versionId, entityName, selectFields, filters, null, -1);
    }

    public static DataSet queryDataSet(String queryKey, Long versionId, String entityName, String selectFields, QFilter[] filters, String orderBys, int top) {
        if (StringUtils.isBlank(queryKey)) {
            queryKey = algoKey;
        }
        DataSet dataSet;
        // A null or non-positive id skips the snapshot; the snapshot read is not given top, so the
        // row limit applies only to the live query.
        if (versionId != null && versionId > 0) {
            dataSet = snapDataVisitor.localFastDataVisit(versionId, null, entityName, selectFields, filters, orderBys);
            if (dataSet == null) {
                dataSet = QueryServiceHelper.queryDataSet(queryKey, entityName, selectFields, filters, orderBys, top);
            }
        } else {
            dataSet = QueryServiceHelper.queryDataSet(queryKey, entityName, selectFields, filters, orderBys, top);
        }
        return dataSet;
    }

    /**
     * 读取快照数据
     */
    public static DynamicObjectCollection query(Long versionId, String entityName, String selectFields, QFilter[] filters) {
        return query(versionId, entityName, selectFields, filters, null);
    }

    public static DynamicObjectCollection query(Long versionId, String entityName, String selectFields, QFilter[] filters, String orderBys) {
        // A null query key makes queryDataSet use this class's own algo key.
        DataSet dataSet = queryDataSet(null, versionId, entityName, selectFields, filters, orderBys, -1);
        if (dataSet != null) {
            try {
                return ORMUtil.toDynamicObjectCollection(dataSet, entityName);
            } finally {
                dataSet.close();
            }
        }
        return null;
    }
}
