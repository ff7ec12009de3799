package kd.mmc.mrp;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.StringJoiner;
import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/** Test data saved through the platform's own calls (name, value, name, value...), and results as text. */
public final class TestData {

    private TestData() {
    }

    /**
     * kv alternates property name and value. An odd length throws on the last name, and a name
     * that is not a String throws ClassCastException.
     */
    public static DynamicObject o(String entity, Object... kv) {
        DynamicObject d = BusinessDataServiceHelper.newDynamicObject(entity);
        for (int i = 0; i < kv.length; i += 2) {
            d.set((String) kv[i], kv[i + 1]);
        }
        return d;
    }

    /**
     * Builds the object with o, then saves it as a one-element batch.
     */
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

    /** A multi base data value: rows holding the ids. */
    public static DynamicObjectCollection ids(long... ids) {
        DynamicObjectCollection c = new DynamicObjectCollection();
        // Each id becomes its own row under fbasedataid_id, in the order given.
        Arrays.stream(ids).forEach(id -> c.add(o("mul", "fbasedataid_id", id)));
        return c;
    }

    /** A date "yyyy-MM-dd" or "yyyy-MM-dd HH:mm". */
    public static Date d(String s) {
        try {
            // The pattern is chosen by length, so anything over ten characters must carry HH:mm,
            // e.g. 2024-03-05 09:30.
            return new SimpleDateFormat(s.length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd").parse(s);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The rows of a data set as "v1,v2;v1,v2" of the given comma-separated fields (null: all), sorted; decimals without trailing zeros. */
    public static String lines(DataSet ds, String fields) {
        // With fields null, values are read by position in the row meta; otherwise they are read
        // by name.
        String[] names = fields == null ? ds.getRowMeta().getFieldNames() : fields.split(",");
        List<String> out = new ArrayList<>();
        for (Row r : ds) {
            StringJoiner sj = new StringJoiner(",");
            for (int i = 0; i < names.length; i++) {
                Object v = fields == null ? r.get(i) : r.get(names[i]);
                // stripTrailingZeros prints 2.50 as 2.5, so equal numbers match at any scale.
                // Nulls print as null.
                sj.add(v instanceof BigDecimal ? ((BigDecimal) v).stripTrailingZeros().toPlainString() : String.valueOf(v));
            }
            out.add(sj.toString());
        }
        // Sorting makes the result independent of row order.
        Collections.sort(out);
        return String.join(";", out);
    }

    /** The rows a query gives, as lines. */
    public static String dbRows(DBRoute route, String sql) {
        // try-with-resources closes the data set once it has been read.
        try (DataSet ds = DB.queryDataSet("test", route, sql)) {
            return lines(ds, null);
        }
    }
}
