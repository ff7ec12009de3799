/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.orm.query;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.function.Function;

/** 过滤条件 (属性, 比较符, 值)；and/or 接在本条件上（改本对象并返回它），从左到右求值 */
public class QFilter {
    private final String property;
    private final String cp;
    private final Object value;
    private final List<Object[]> nests = new ArrayList<>();

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp.trim().toLowerCase().replaceAll("\\s+", " ");
        this.value = value;
    }

    public QFilter and(String property, String cp, Object value) {
        return and(new QFilter(property, cp, value));
    }

    public QFilter and(QFilter filter) {
        nests.add(new Object[]{"and", filter});
        return this;
    }

    public QFilter or(String property, String cp, Object value) {
        return or(new QFilter(property, cp, value));
    }

    public QFilter or(QFilter filter) {
        nests.add(new Object[]{"or", filter});
        return this;
    }

    public QFilter[] toArray() {
        return new QFilter[]{this};
    }

    /** 本条件及所接条件用到的属性路径 */
    public void collectProperties(Collection<String> paths) {
        paths.add(property);
        nests.forEach(n -> ((QFilter) n[1]).collectProperties(paths));
    }

    /** 按路径取值的行是否满足条件 */
    public boolean test(Function<String, Object> row) {
        boolean r = holds(row.apply(property));
        for (Object[] n : nests) {
            boolean b = ((QFilter) n[1]).test(row);
            r = "and".equals(n[0]) ? r && b : r || b;
        }
        return r;
    }

    private boolean holds(Object v) {
        switch (cp) {
            case "=": return v == null ? value == null : value != null && compare(v, value) == 0;
            // A null property value passes != and not in here, whereas in SQL a comparison with
            // NULL is unknown and drops the row.
            case "!=": case "<>": return v == null ? value != null : value == null || compare(v, value) != 0;
            case ">": return v != null && value != null && compare(v, value) > 0;
            case ">=": return v != null && value != null && compare(v, value) >= 0;
            case "<": return v != null && value != null && compare(v, value) < 0;
            case "<=": return v != null && value != null && compare(v, value) <= 0;
            case "in": return v != null && in(v);
            case "not in": return v == null || !in(v);
            case "like": return v != null && like(v);
            case "not like": return v == null || !like(v);
            default: throw new IllegalArgumentException("stand-in QFilter: unknown operator " + cp);
        }
    }

    private boolean in(Object v) {
        Collection<?> c = value instanceof Collection ? (Collection<?>) value
                : value instanceof Object[] ? Arrays.asList((Object[]) value) : Arrays.asList(value);
        for (Object o : c) {
            if (o != null && compare(v, o) == 0) {
                return true;
            }
        }
        return false;
    }

    private boolean like(Object v) {
        // Only % is a wildcard here; _ matches itself, whereas SQL LIKE takes _ as any one
        // character.
        String regex = ("\\Q" + value + "\\E").replace("%", "\\E.*\\Q");
        return v.toString().matches("(?s)" + regex);
    }

    /** 数字按值比较（Long/Integer/BigDecimal 互比），字符按字符串，日期按时间，其余按字符串 */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString()));
        }
        if (a instanceof Date && b instanceof Date) {
            return ((Date) a).compareTo((Date) b);
        }
        if (a instanceof Boolean && b instanceof Boolean) {
            return ((Boolean) a).compareTo((Boolean) b);
        }
        if (a instanceof Number || b instanceof Number) {
            try {
                return new BigDecimal(a.toString().trim()).compareTo(new BigDecimal(b.toString().trim()));
            } catch (NumberFormatException e) {
                // 不是数字：按字符串比
            }
        }
        return a.toString().compareTo(b.toString());
    }
}
