/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.algo;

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

    public String getName() {
        return name;
    }

    /** 把值换成本类型，null 仍为 null */
    public Object convert(Object value) {
        throw new UnsupportedOperationException("stand-in: kd.bos.algo");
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
