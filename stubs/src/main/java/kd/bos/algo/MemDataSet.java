/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.algo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.UUID;

/**
 * 内存数据集：行是按 RowMeta 换好类型的数组。遍历一次即消耗（copy 另得一份）；
 * filter、select 等变换读取尚未遍历的行，不消耗本数据集，得到新的数据集。
 */
final class MemDataSet implements DataSet {
    final RowMeta meta;
    private final List<Object[]> rows;
    private int pos;

    MemDataSet(RowMeta meta, List<Object[]> rows) {
        this.meta = meta;
        this.rows = rows;
    }

    /** 尚未遍历的行 */
    List<Object[]> rest() {
        return rows.subList(pos, rows.size());
    }

    @Override
    public boolean hasNext() {
        return pos < rows.size();
    }

    @Override
    public Row next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return new MemRow(meta, rows.get(pos++));
    }

    @Override
    public Iterator<Row> iterator() {
        return this;
    }

    @Override
    public void close() {
        pos = rows.size();
    }

    @Override
    public DataSet copy() {
        return new MemDataSet(meta, new ArrayList<>(rest()));
    }

    @Override
    public boolean isEmpty() {
        return !hasNext();
    }

    @Override
    public RowMeta getRowMeta() {
        return meta;
    }

    @Override
    public DataSet filter(String expr) {
        Expr e = Expr.parse(expr, meta);
        List<Object[]> out = new ArrayList<>();
        for (Object[] r : rest()) {
            if (Expr.truth(e.eval(r))) {
                out.add(r);
            }
        }
        return new MemDataSet(meta, out);
    }

    @Override
    public DataSet select(String items) {
        return project(Expr.parseSelect(items, meta));
    }

    @Override
    public DataSet select(String[] items) {
        List<Expr> es = new ArrayList<>();
        for (String item : items) {
            es.addAll(Expr.parseSelect(item, meta));
        }
        return project(es);
    }

    @Override
    public DataSet addField(String expr, String name) {
        List<Expr> es = new ArrayList<>();
        for (int i = 0; i < meta.getFieldCount(); i++) {
            es.add(Expr.field(meta, i));
        }
        Expr e = Expr.parse(expr, meta);
        e.name = name;
        es.add(e);
        return project(es);
    }

    /** 新列为 expr 自首行起的累计值 */
    @Override
    public DataSet addBalanceField(String expr, String name) {
        Expr e = Expr.parse(expr, meta);
        DataType t = sumType(e.type);
        int n = meta.getFieldCount();
        List<Object[]> out = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Object[] r : rest()) {
            Object v = e.eval(r);
            total = v == null ? total : total.add(DataType.num(v));
            Object[] o = Arrays.copyOf(r, n + 1);
            o[n] = t.convert(total);
            out.add(o);
        }
        String[] names = Arrays.copyOf(meta.getFieldNames(), n + 1);
        names[n] = name;
        DataType[] types = new DataType[n + 1];
        for (int i = 0; i < n; i++) {
            types[i] = meta.type(i);
        }
        types[n] = t;
        return new MemDataSet(new RowMeta(names, types), out);
    }

    @Override
    public DataSet removeFields(String[] names) {
        List<Expr> es = new ArrayList<>();
        for (int i = 0; i < meta.getFieldCount(); i++) {
            String name = meta.name(i);
            if (Arrays.stream(names).noneMatch(name::equalsIgnoreCase)) {
                es.add(Expr.field(meta, i));
            }
        }
        return project(es);
    }

    /** 按列位置接上另一个数据集的行（换成本数据集的列类型） */
    @Override
    public DataSet union(DataSet other) {
        MemDataSet o = (MemDataSet) other;
        int n = meta.getFieldCount();
        if (o.meta.getFieldCount() != n) {
            throw new IllegalArgumentException("union of " + n + " and " + o.meta.getFieldCount() + " fields");
        }
        List<Object[]> out = new ArrayList<>(rest());
        for (Object[] r : o.rest()) {
            Object[] c = new Object[n];
            for (int i = 0; i < n; i++) {
                c[i] = meta.type(i).convert(r[i]);
            }
            out.add(c);
        }
        return new MemDataSet(meta, out);
    }

    @Override
    public GroupbyDataSet groupBy(String[] fields) {
        return new Group(this, fields);
    }

    @Override
    public JoinDataSet join(DataSet other) {
        return new Join(this, (MemDataSet) other, false);
    }

    @Override
    public JoinDataSet leftJoin(DataSet other) {
        return new Join(this, (MemDataSet) other, true);
    }

    @Override
    public CachedDataSet cache(CacheHint hint) {
        String id = hint.cacheId == null ? UUID.randomUUID().toString() : hint.cacheId;
        MemDataSet data = (MemDataSet) copy();
        return new CachedDataSet() {
            @Override
            public String getCacheId() {
                return id;
            }

            @Override
            public DataSet toDataSet() {
                return data.copy();
            }
        };
    }

    private DataSet project(List<Expr> es) {
        String[] names = new String[es.size()];
        DataType[] types = new DataType[es.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = es.get(i).name;
            types[i] = es.get(i).type == null ? DataType.AnyType : es.get(i).type;
        }
        List<Object[]> out = new ArrayList<>();
        for (Object[] r : rest()) {
            Object[] o = new Object[names.length];
            for (int i = 0; i < o.length; i++) {
                o[i] = types[i].convert(es.get(i).eval(r));
            }
            out.add(o);
        }
        return new MemDataSet(new RowMeta(names, types), out);
    }

    /** 合计的类型：整数合计为 Long，其余为 BigDecimal */
    static DataType sumType(DataType t) {
        return t == DataType.IntegerType || t == DataType.LongType ? DataType.LongType : DataType.BigDecimalType;
    }

    /** 按列类型换值后收行 */
    static final class Builder implements DataSetBuilder {
        private final RowMeta meta;
        private final List<Object[]> rows = new ArrayList<>();

        Builder(RowMeta meta) {
            this.meta = meta;
        }

        @Override
        public DataSetBuilder append(Object[] values) {
            Object[] r = new Object[meta.getFieldCount()];
            for (int i = 0; i < r.length && i < values.length; i++) {
                r[i] = meta.type(i).convert(values[i]);
            }
            rows.add(r);
            return this;
        }

        @Override
        public DataSet build() {
            return new MemDataSet(meta, new ArrayList<>(rows));
        }
    }

    /** 一行；取值方法按所要类型换算，null 仍为 null */
    static final class MemRow implements Row {
        private final RowMeta meta;
        private final Object[] values;

        MemRow(RowMeta meta, Object[] values) {
            this.meta = meta;
            this.values = values;
        }

        @Override
        public Object get(int i) {
            return values[i];
        }

        @Override
        public Object get(String name) {
            return values[meta.index(name)];
        }

        @Override
        public BigDecimal getBigDecimal(String name) {
            return (BigDecimal) DataType.BigDecimalType.convert(get(name));
        }

        @Override
        public Date getDate(String name) {
            return (Date) DataType.DateType.convert(get(name));
        }

        @Override
        public Integer getInteger(String name) {
            return (Integer) DataType.IntegerType.convert(get(name));
        }

        @Override
        public Long getLong(int i) {
            return (Long) DataType.LongType.convert(get(i));
        }

        @Override
        public Long getLong(String name) {
            return (Long) DataType.LongType.convert(get(name));
        }

        @Override
        public String getString(int i) {
            return (String) DataType.StringType.convert(get(i));
        }

        @Override
        public String getString(String name) {
            return (String) DataType.StringType.convert(get(name));
        }

        @Override
        public String toString() {
            return Arrays.toString(values);
        }
    }

    /** groupBy：分组键相同（数字按值）的行并为一行，再按所加的聚合算值；无聚合即取不同的键 */
    static final class Group implements GroupbyDataSet {
        private final MemDataSet src;
        private final int[] keys;
        private final List<Object[]> aggs = new ArrayList<>(); // {种类, 表达式, 第二表达式, 列名, 类型}

        Group(MemDataSet src, String[] fields) {
            this.src = src;
            this.keys = Arrays.stream(fields).mapToInt(src.meta::index).toArray();
        }

        private GroupbyDataSet agg(String kind, String expr, String expr2, String name) {
            Expr a = expr == null ? null : Expr.parse(expr, src.meta);
            Expr b = expr2 == null ? null : Expr.parse(expr2, src.meta);
            DataType t = kind.equals("count") ? DataType.LongType : kind.equals("sum") ? sumType(a.type)
                    : kind.equals("min") ? a.type : b.type;
            aggs.add(new Object[]{kind, a, b, name, t == null ? DataType.AnyType : t});
            return this;
        }

        @Override
        public GroupbyDataSet sum(String field) {
            return agg("sum", field, null, src.meta.name(src.meta.index(field)));
        }

        @Override
        public GroupbyDataSet sum(String expr, String as) {
            return agg("sum", expr, null, as);
        }

        @Override
        public GroupbyDataSet min(String expr, String as) {
            return agg("min", expr, null, as);
        }

        @Override
        public GroupbyDataSet count(String as) {
            return agg("count", null, null, as);
        }

        /** valueField 取 orderField 最大的那一行的值 */
        @Override
        public GroupbyDataSet maxP(String orderField, String valueField) {
            return agg("maxP", orderField, valueField, src.meta.name(src.meta.index(valueField)));
        }

        @Override
        public DataSet finish() {
            Map<List<Object>, List<Object[]>> groups = new LinkedHashMap<>();
            for (Object[] r : src.rest()) {
                List<Object> k = new ArrayList<>();
                for (int i : keys) {
                    k.add(Expr.key(r[i]));
                }
                groups.computeIfAbsent(k, x -> new ArrayList<>()).add(r);
            }
            int n = keys.length + aggs.size();
            String[] names = new String[n];
            DataType[] types = new DataType[n];
            for (int j = 0; j < n; j++) {
                names[j] = j < keys.length ? src.meta.name(keys[j]) : (String) aggs.get(j - keys.length)[3];
                types[j] = j < keys.length ? src.meta.type(keys[j]) : (DataType) aggs.get(j - keys.length)[4];
            }
            List<Object[]> out = new ArrayList<>();
            for (List<Object[]> g : groups.values()) {
                Object[] o = new Object[n];
                for (int j = 0; j < keys.length; j++) {
                    o[j] = g.get(0)[keys[j]];
                }
                for (int j = keys.length; j < n; j++) {
                    o[j] = types[j].convert(aggregate(aggs.get(j - keys.length), g));
                }
                out.add(o);
            }
            return new MemDataSet(new RowMeta(names, types), out);
        }

        private static Object aggregate(Object[] agg, List<Object[]> g) {
            Expr a = (Expr) agg[1];
            Expr b = (Expr) agg[2];
            Object best = null;
            Object value = null;
            for (Object[] r : g) {
                Object v = a == null ? null : a.eval(r);
                if (v == null) {
                    continue;
                }
                switch ((String) agg[0]) {
                    case "sum":
                        best = best == null ? DataType.num(v) : ((BigDecimal) best).add(DataType.num(v));
                        break;
                    case "min":
                        best = best == null || Expr.compare(v, best) < 0 ? v : best;
                        break;
                    default: // maxP
                        if (best == null || Expr.compare(v, best) > 0) {
                            best = v;
                            value = b.eval(r);
                        }
                }
            }
            return agg[0].equals("count") ? (Object) (long) g.size() : agg[0].equals("maxP") ? value : best;
        }
    }

    /** join / leftJoin：on 的各对键都相等（数字按值，空键不相等）的行相连；左连接留下无匹配的左行 */
    static final class Join implements JoinDataSet {
        private final MemDataSet left;
        private final MemDataSet right;
        private final boolean outer;
        private final List<int[]> on = new ArrayList<>();
        private String[] leftNames;
        private String[] rightNames;

        Join(MemDataSet left, MemDataSet right, boolean outer) {
            this.left = left;
            this.right = right;
            this.outer = outer;
        }

        @Override
        public JoinDataSet on(String leftField, String rightField) {
            on.add(new int[]{left.meta.index(leftField), right.meta.index(rightField)});
            return this;
        }

        /** 各名先在左边找，没有再到右边找 */
        @Override
        public JoinDataSet select(String[] names) {
            leftNames = names;
            rightNames = null;
            return this;
        }

        @Override
        public JoinDataSet select(String[] leftFields, String[] rightFields) {
            leftNames = leftFields;
            rightNames = rightFields;
            return this;
        }

        private List<Object> key(Object[] r, int side) {
            List<Object> k = new ArrayList<>();
            for (int[] p : on) {
                Object v = r[p[side]];
                if (v == null) {
                    return null;
                }
                k.add(Expr.key(v));
            }
            return k;
        }

        @Override
        public DataSet finish() {
            if (leftNames == null) {
                leftNames = left.meta.getFieldNames();
                rightNames = right.meta.getFieldNames();
            }
            List<int[]> cols = new ArrayList<>(); // {边, 列号}
            List<String> names = new ArrayList<>();
            for (String s : leftNames) {
                String[] na = s.trim().split("(?i)\\s+as\\s+");
                int i = left.meta.indexOf(na[0].trim());
                cols.add(i >= 0 || rightNames != null ? new int[]{0, left.meta.index(na[0].trim())}
                        : new int[]{1, right.meta.index(na[0].trim())});
                names.add(na[na.length - 1].trim());
            }
            for (String s : rightNames == null ? new String[0] : rightNames) {
                String[] na = s.trim().split("(?i)\\s+as\\s+");
                cols.add(new int[]{1, right.meta.index(na[0].trim())});
                names.add(na[na.length - 1].trim());
            }
            DataType[] types = new DataType[cols.size()];
            for (int j = 0; j < types.length; j++) {
                types[j] = (cols.get(j)[0] == 0 ? left : right).meta.type(cols.get(j)[1]);
            }
            Map<List<Object>, List<Object[]>> index = new HashMap<>();
            for (Object[] r : right.rest()) {
                List<Object> k = key(r, 1);
                if (k != null) {
                    index.computeIfAbsent(k, x -> new ArrayList<>()).add(r);
                }
            }
            List<Object[]> out = new ArrayList<>();
            for (Object[] l : left.rest()) {
                List<Object> k = key(l, 0);
                List<Object[]> matches = k == null ? null : index.get(k);
                if (matches == null && outer) {
                    out.add(row(cols, l, null));
                }
                for (Object[] r : matches == null ? List.<Object[]>of() : matches) {
                    out.add(row(cols, l, r));
                }
            }
            return new MemDataSet(new RowMeta(names.toArray(new String[0]), types), out);
        }

        private static Object[] row(List<int[]> cols, Object[] l, Object[] r) {
            Object[] o = new Object[cols.size()];
            for (int j = 0; j < o.length; j++) {
                int[] c = cols.get(j);
                o[j] = c[0] == 0 ? l[c[1]] : r == null ? null : r[c[1]];
            }
            return o;
        }
    }
}
