/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.orm.query;

public class QFilter {
    public QFilter(String p0, String p1, Object p2) {
    }
    public QFilter and(String p0, String p1, Object p2) {
        throw new UnsupportedOperationException("stand-in: kd.bos.orm.query");
    }
    public QFilter and(QFilter p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.orm.query");
    }
    public QFilter or(String p0, String p1, Object p2) {
        throw new UnsupportedOperationException("stand-in: kd.bos.orm.query");
    }
    public QFilter or(QFilter p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.orm.query");
    }
    public QFilter[] toArray() {
        throw new UnsupportedOperationException("stand-in: kd.bos.orm.query");
    }
}
