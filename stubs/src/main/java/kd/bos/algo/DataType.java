/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.algo;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** 列的类型；每种类型把值换成它的 Java 类型（见 convert） */
public abstract class DataType {
    public static final DataType StringType = new Simple("String");
    public static final DataType LongType = new Simple("Long");
    public static final DataType IntegerType = new Simple("Integer");
    public static final DataType BigDecimalType = new Simple("BigDecimal");
    public static final DataType BooleanType = new Simple("Boolean");
    public static final DataType DateType = new Simple("Date");
    /** 不定类型：值原样保存 */
    public static final DataType AnyType = new Simple("Any");

    private final String name;

    protected DataType(String name) {
        this.name = name;
    }

    /** 把值换成本类型，null 仍为 null；数字跨类型换算，"12" 可换成 12L */
    public Object convert(Object v) {
        if (v == null) {
            return null;
        }
        switch (name) {
            case "String":
                return v instanceof BigDecimal ? ((BigDecimal) v).toPlainString() : v.toString();
            case "Long":
                return v instanceof Long ? v : longOrNull(num(v));
            case "Integer":
                return v instanceof Integer ? v : num(v) == null ? null : num(v).intValue();
            case "BigDecimal":
                return num(v);
            case "Boolean":
                if (v instanceof Boolean) {
                    return v;
                }
                if (v instanceof Number) {
                    return num(v).signum() != 0;
                }
                String s = v.toString().trim();
                return "1".equals(s) || "true".equalsIgnoreCase(s);
            case "Date":
                return toDate(v);
            default:
                return v;
        }
    }

    private static Long longOrNull(BigDecimal d) {
        return d == null ? null : d.longValue();
    }

    /** 数值：数字、布尔（1/0）、数字文本；空文本为 null */
    static BigDecimal num(Object v) {
        if (v instanceof BigDecimal) {
            return (BigDecimal) v;
        }
        if (v instanceof Double || v instanceof Float) {
            return BigDecimal.valueOf(((Number) v).doubleValue());
        }
        if (v instanceof Boolean) {
            return (Boolean) v ? BigDecimal.ONE : BigDecimal.ZERO;
        }
        if (v instanceof Date) {
            return BigDecimal.valueOf(((Date) v).getTime());
        }
        String s = v.toString().trim();
        return s.isEmpty() ? null : new BigDecimal(s);
    }

    private static Date toDate(Object v) {
        if (v instanceof Date) {
            return (Date) v;
        }
        if (v instanceof Number) {
            return new Date(((Number) v).longValue());
        }
        String s = v.toString().trim();
        try {
            return new SimpleDateFormat(s.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(s);
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a date: " + s);
        }
    }

    @Override
    public String toString() {
        return name;
    }

    private static final class Simple extends DataType {
        private Simple(String name) {
            super(name);
        }
    }
}
