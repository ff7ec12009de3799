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

    private static final MMCSnapDataVisitor snapDataVisitor = new MMCSnapDataVisitor();
    private static final String algoKey = "SnapshotDataUtils";

    public static Long getVersionIdByRunLogNumber(String runLogNum) {
        Long logId = 0L;
        try (DataSet runLog = QueryServiceHelper.queryDataSet(algoKey, "mrp_caculate_log", "id, dataversion",
                new QFilter[]{new QFilter("number", "=", runLogNum)}, null, 1)) {
            if (runLog.hasNext()) {
                Row row = runLog.next();
                logId = row.getLong("dataversion");
            }
        }
        return logId;
    }

    /**
     * 读取快照数据
     */
    public static DataSet queryDataSet(String queryKey, Long versionId, String etStr, String selectFields, QFilter[] filters) {
        return queryDataSet(queryKey, versionId, etStr, selectFields, filters, null, -1);
    }

    public static DataSet queryDataSet(String queryKey, Long versionId, String etStr, String selectFields, QFilter[] filters, String orderBys, int top) {
        if (StringUtils.isBlank(queryKey)) {
            queryKey = algoKey;
        }
        DataSet dataSet = null;
        if (versionId != null && versionId > 0) {
            dataSet = snapDataVisitor.localFastDataVisit(versionId, null, etStr, selectFields, filters, orderBys);
            if (dataSet == null) {
                dataSet = QueryServiceHelper.queryDataSet(queryKey, etStr, selectFields, filters, orderBys, top);
            }
        } else {
            dataSet = QueryServiceHelper.queryDataSet(queryKey, etStr, selectFields, filters, orderBys, top);
        }
        return dataSet;
    }

    /**
     * 读取快照数据
     */
    public static DynamicObjectCollection query(Long versionId, String etStr, String selectFields, QFilter[] filters) {
        return query(versionId, etStr, selectFields, filters, null);
    }

    public static DynamicObjectCollection query(Long versionId, String etStr, String selectFields, QFilter[] filters, String orderBys) {
        DataSet dataSet = queryDataSet(null, versionId, etStr, selectFields, filters, orderBys, -1);
        if (dataSet != null) {
            try {
                return ORMUtil.toDynamicObjectCollection(dataSet, etStr);
            } finally {
                dataSet.close();
            }
        }
        return null;
    }
}
