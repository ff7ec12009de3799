/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.algo;

import java.util.Collection;

/** 数据集入口：键只是名字，所有数据集都在内存里 */
public abstract class Algo {
    public static Algo create(String key) {
        return new Algo() {
        };
    }

    public DataSet createDataSet(Collection<Object[]> rows, RowMeta meta) {
        DataSetBuilder builder = createDataSetBuilder(meta);
        rows.forEach(builder::append);
        return builder.build();
    }

    public DataSetBuilder createDataSetBuilder(RowMeta meta) {
        return new MemDataSet.Builder(meta);
    }
}
