/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.servicehelper.org;

import java.util.List;

public class OrgUnitServiceHelper {
    public static List<Long> getAllSubordinateOrgs(String p0, List<Long> p1, boolean p2) {
        throw new UnsupportedOperationException("stand-in: kd.bos.servicehelper.org");
    }
}
