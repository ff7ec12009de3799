/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.algo;

import java.util.Iterator;

public interface DataSet extends Iterator<Row>, Iterable<Row>, AutoCloseable {
    DataSet addBalanceField(String p0, String p1);
    DataSet addField(String p0, String p1);
    CachedDataSet cache(CacheHint p0);
    void close();
    DataSet copy();
    DataSet filter(String p0);
    // void forEach(java.util.function.Consumer<? super Row>)
    RowMeta getRowMeta();
    GroupbyDataSet groupBy(String[] p0);
    // boolean hasNext()
    boolean isEmpty();
    // Iterator<Row> iterator()
    JoinDataSet join(DataSet p0);
    JoinDataSet leftJoin(DataSet p0);
    // Row next()
    DataSet removeFields(String[] p0);
    DataSet select(String p0);
    DataSet select(String[] p0);
    DataSet union(DataSet p0);
}
