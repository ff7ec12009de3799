/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.algo;

public interface JoinDataSet {
    DataSet finish();
    JoinDataSet on(String p0, String p1);
    JoinDataSet select(String[] p0);
    JoinDataSet select(String[] p0, String[] p1);
}
