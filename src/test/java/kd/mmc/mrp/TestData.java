package kd.mmc.mrp;

import java.math.BigDecimal;
import java.util.Arrays;
import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/** Test data saved through the platform's own calls (name, value, name, value...). */
public final class TestData {

    private TestData() {
    }

    public static DynamicObject o(String entity, Object... kv) {
        DynamicObject d = BusinessDataServiceHelper.newDynamicObject(entity);
        for (int i = 0; i < kv.length; i += 2) {
            d.set((String) kv[i], kv[i + 1]);
        }
        return d;
    }

    public static DynamicObject save(String entity, Object... kv) {
        DynamicObject d = o(entity, kv);
        SaveServiceHelper.save(new DynamicObject[]{d});
        return d;
    }

    public static DynamicObjectCollection rows(DynamicObject... items) {
        DynamicObjectCollection c = new DynamicObjectCollection();
        c.addAll(Arrays.asList(items));
        return c;
    }

    /** The rows a query gives, as "v1,v2;v1,v2" (decimals without trailing zeros). */
    public static String dbRows(DBRoute route, String sql) {
        StringBuilder sb = new StringBuilder();
        try (DataSet ds = DB.queryDataSet("test", route, sql)) {
            int n = ds.getRowMeta().getFieldCount();
            for (Row r : ds) {
                sb.append(sb.length() > 0 ? ";" : "");
                for (int i = 0; i < n; i++) {
                    Object v = r.get(i);
                    sb.append(i > 0 ? "," : "").append(v instanceof BigDecimal ? ((BigDecimal) v).stripTrailingZeros().toPlainString() : v);
                }
            }
        }
        return sb.toString();
    }
}
