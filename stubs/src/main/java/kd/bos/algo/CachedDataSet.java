/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.algo;

/** 缓存下来的行；读回用 getCacheId / toDataSet */
public interface CachedDataSet {
    String getCacheId();

    /** 缓存行的一个新数据集（每次一份） */
    DataSet toDataSet();
}
