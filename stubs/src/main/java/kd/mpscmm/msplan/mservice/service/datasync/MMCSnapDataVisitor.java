/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.mpscmm.msplan.mservice.service.datasync;

import kd.bos.algo.DataSet;
import kd.bos.orm.query.QFilter;

public class MMCSnapDataVisitor {
    public MMCSnapDataVisitor() {
    }
    public DataSet localFastDataVisit(Long p0, Object p1, String p2, String p3, QFilter[] p4, String p5) {
        throw new UnsupportedOperationException("stand-in: kd.mpscmm.msplan.mservice.service.datasync");
    }
}
