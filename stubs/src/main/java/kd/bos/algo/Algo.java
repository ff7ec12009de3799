/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.algo;

import java.util.Collection;

public abstract class Algo {
    public static Algo create(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.algo");
    }
    public DataSet createDataSet(Collection<Object[]> p0, RowMeta p1) {
        throw new UnsupportedOperationException("stand-in: kd.bos.algo");
    }
    public DataSetBuilder createDataSetBuilder(RowMeta p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.algo");
    }
}
