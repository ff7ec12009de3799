/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.algo;

public interface GroupbyDataSet {
    GroupbyDataSet count(String p0);
    DataSet finish();
    GroupbyDataSet maxP(String p0, String p1);
    GroupbyDataSet min(String p0, String p1);
    GroupbyDataSet sum(String p0);
    GroupbyDataSet sum(String p0, String p1);
}
