/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.orm.query;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kd.bos.algo.Algo;
import kd.bos.algo.DataSet;
import kd.bos.algo.DataType;
import kd.bos.algo.RowMetaFactory;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;

/**
 * 对存储的数据包取数：选择列、过滤、排序、top。
 * 路径按属性逐段走：分录（集合）每个元素一行，数据包进入其中，末端的数据包取其主键。
 */
public final class ObjectQuery {
    private static final Pattern PATH = Pattern.compile("[A-Za-z_][\\w.]*");
    private static final Pattern AS = Pattern.compile("(?is)^(.*?\\S)\\s+as\\s+(\\S+)$");
    private static final Pattern PATH_ALIAS = Pattern.compile("^([A-Za-z_][\\w.]*)\\s+([A-Za-z_][\\w.]*)$");
    private static final Set<String> WORDS = Set.of("and", "or", "not", "in", "is", "null", "true", "false",
            "case", "when", "then", "else", "end", "cast", "as", "integer", "long", "string", "bigdecimal", "boolean");

    private ObjectQuery() {
    }

    /** 一行：头数据包，及各分录路径所取的元素（空分录为 null） */
    private static final class Row {
        final DynamicObject head;
        final Map<String, DynamicObject> bound;

        Row(DynamicObject head, Map<String, DynamicObject> bound) {
            this.head = head;
            this.bound = bound;
        }

        Object value(String path) {
            Object cur = head;
            String[] segs = path.trim().split("\\.");
            for (int i = 0; i < segs.length && cur != null; i++) {
                if (!(cur instanceof DynamicObject)) {
                    return null;
                }
                cur = ((DynamicObject) cur).get(segs[i]);
                if (cur instanceof DynamicObjectCollection) {
                    cur = bound.get(String.join(".", java.util.Arrays.copyOf(segs, i + 1)));
                }
            }
            return cur instanceof DynamicObject ? ((DynamicObject) cur).getPkValue() : cur;
        }
    }

    /** 按路径展开：路径上尚未取元素的分录，每个元素一行 */
    private static List<Row> expand(Row row, String path) {
        Object cur = row.head;
        String[] segs = path.trim().split("\\.");
        for (int i = 0; i < segs.length && cur instanceof DynamicObject; i++) {
            cur = ((DynamicObject) cur).get(segs[i]);
            if (cur instanceof DynamicObjectCollection) {
                String prefix = String.join(".", java.util.Arrays.copyOf(segs, i + 1));
                if (!row.bound.containsKey(prefix)) {
                    List<Row> rows = new ArrayList<>();
                    List<DynamicObject> items = new ArrayList<>((DynamicObjectCollection) cur);
                    if (items.isEmpty()) {
                        items.add(null);
                    }
                    for (DynamicObject item : items) {
                        Map<String, DynamicObject> b = new HashMap<>(row.bound);
                        b.put(prefix, item);
                        rows.addAll(expand(new Row(row.head, b), path));
                    }
                    return rows;
                }
                cur = row.bound.get(prefix);
            }
        }
        return List.of(row);
    }

    /** 展开并过滤后的行 */
    private static List<Row> rows(Collection<DynamicObject> heads, Collection<String> paths, QFilter[] filters) {
        Set<String> all = new LinkedHashSet<>(paths);
        List<QFilter> fs = new ArrayList<>();
        if (filters != null) {
            for (QFilter f : filters) {
                if (f != null) {
                    fs.add(f);
                    f.collectProperties(all);
                }
            }
        }
        List<Row> result = new ArrayList<>();
        for (DynamicObject head : heads) {
            List<Row> rows = List.of(new Row(head, new HashMap<>()));
            for (String p : all) {
                List<Row> next = new ArrayList<>();
                rows.forEach(r -> next.addAll(expand(r, p)));
                rows = next;
            }
            for (Row r : rows) {
                if (fs.stream().allMatch(f -> f.test(r::value))) {
                    result.add(r);
                }
            }
        }
        return result;
    }

    /** 满足条件的头数据包（有一行满足即可） */
    public static List<DynamicObject> heads(Collection<DynamicObject> heads, QFilter[] filters) {
        Set<DynamicObject> hit = java.util.Collections.newSetFromMap(new IdentityHashMap<>());
        List<DynamicObject> result = new ArrayList<>();
        for (Row r : rows(heads, List.of(), filters)) {
            if (hit.add(r.head)) {
                result.add(r.head);
            }
        }
        return result;
    }

    /** 第一个满足条件的头数据包的拷贝，条件涉及的分录只留满足的行；没有时为 null */
    public static DynamicObject headWithMatchingEntries(Collection<DynamicObject> heads, QFilter[] filters) {
        List<Row> rows = rows(heads, List.of(), filters);
        if (rows.isEmpty()) {
            return null;
        }
        DynamicObject head = rows.get(0).head;
        Map<String, Set<DynamicObject>> keep = new HashMap<>();
        for (Row r : rows) {
            if (r.head == head) {
                r.bound.forEach((prefix, item) -> {
                    if (!prefix.contains(".")) {
                        keep.computeIfAbsent(prefix, k -> java.util.Collections.newSetFromMap(new IdentityHashMap<>())).add(item);
                    }
                });
            }
        }
        DynamicObject copy = head.copy();
        keep.forEach((prefix, items) -> {
            DynamicObjectCollection orig = (DynamicObjectCollection) head.get(prefix);
            DynamicObjectCollection kept = (DynamicObjectCollection) copy.get(prefix);
            for (int i = orig.size() - 1; i >= 0; i--) {
                if (!items.contains(orig.get(i))) {
                    kept.remove(i);
                }
            }
        });
        return copy;
    }

    /** 取数为 DataSet：select 项为 path、path alias、path as alias、(表达式) as alias，逗号分隔 */
    public static DataSet queryDataSet(String algoKey, Collection<DynamicObject> heads, String select,
                                       QFilter[] filters, String orderBys, int top) {
        List<String> names = new ArrayList<>();   // 基础列名
        List<String> paths = new ArrayList<>();   // 基础列的路径
        List<String> finalItems = new ArrayList<>();
        boolean hasExpr = false;
        for (String item : split(select)) {
            String expr = item;
            String alias = item;
            Matcher m = AS.matcher(item);
            Matcher pa = PATH_ALIAS.matcher(item);
            if (m.matches()) {
                expr = m.group(1).trim();
                alias = m.group(2);
            } else if (pa.matches()) {
                expr = pa.group(1);
                alias = pa.group(2);
            }
            if (PATH.matcher(expr).matches()) {
                names.add(alias);
                paths.add(expr);
                finalItems.add(alias);
            } else {
                hasExpr = true;
                finalItems.add(expr + " as " + alias);
                String bare = expr.replaceAll("'[^']*'", "''");
                Matcher w = PATH.matcher(bare);
                while (w.find()) {
                    String p = w.group();
                    boolean call = bare.substring(w.end()).trim().startsWith("(");
                    if (!WORDS.contains(p.toLowerCase()) && !call && !names.contains(p)) {
                        names.add(p);
                        paths.add(p);
                    }
                }
            }
        }
        List<String[]> orders = new ArrayList<>();
        List<String> all = new ArrayList<>(paths);
        for (String o : split(orderBys)) {
            String[] parts = o.split("\\s+");
            orders.add(parts);
            all.add(parts[0]);
        }
        List<Row> rows = rows(heads, all, filters);
        Comparator<Row> order = null;
        for (String[] o : orders) {
            Comparator<Row> c = Comparator.comparing(r -> r.value(o[0]), ObjectQuery::compareNullFirst);
            if (o.length > 1 && "desc".equalsIgnoreCase(o[1])) {
                c = c.reversed();
            }
            order = order == null ? c : order.thenComparing(c);
        }
        if (order != null) {
            rows.sort(order);
        }
        if (top > 0 && rows.size() > top) {
            rows = rows.subList(0, top);
        }
        List<Object[]> data = new ArrayList<>();
        for (Row r : rows) {
            data.add(paths.stream().map(r::value).toArray());
        }
        DataType[] types = new DataType[names.size()];
        for (int i = 0; i < types.length; i++) {
            types[i] = DataType.AnyType;
            for (Object[] d : data) {
                if (d[i] != null) {
                    types[i] = typeOf(d[i]);
                    break;
                }
            }
        }
        DataSet ds = Algo.create(algoKey).createDataSet(data, RowMetaFactory.createRowMeta(names.toArray(new String[0]), types));
        return hasExpr ? ds.select(finalItems.toArray(new String[0])) : ds;
    }

    private static DataType typeOf(Object v) {
        return v instanceof Long ? DataType.LongType : v instanceof Integer ? DataType.IntegerType
                : v instanceof BigDecimal ? DataType.BigDecimalType : v instanceof String ? DataType.StringType
                : v instanceof Boolean ? DataType.BooleanType : v instanceof Date ? DataType.DateType : DataType.AnyType;
    }

    private static int compareNullFirst(Object a, Object b) {
        return a == null ? (b == null ? 0 : -1) : b == null ? 1 : QFilter.compare(a, b);
    }

    /** 按顶层逗号切分（括号、引号内的逗号不切） */
    private static List<String> split(String s) {
        List<String> items = new ArrayList<>();
        if (s == null) {
            return items;
        }
        int depth = 0;
        boolean quoted = false;
        StringBuilder cur = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '\'') {
                quoted = !quoted;
            } else if (!quoted && c == '(') {
                depth++;
            } else if (!quoted && c == ')') {
                depth--;
            }
            if (c == ',' && depth == 0 && !quoted) {
                items.add(cur.toString());
                cur.setLength(0);
            } else {
                cur.append(c);
            }
        }
        items.add(cur.toString());
        items.replaceAll(String::trim);
        items.removeIf(String::isEmpty);
        return items;
    }
}
