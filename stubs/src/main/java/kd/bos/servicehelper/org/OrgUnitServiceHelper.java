/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.servicehelper.org;

import java.util.ArrayList;
import java.util.List;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

/** 组织结构：存储中的 bos_org_structure（view 视图编码, org 组织, parent 上级组织） */
public class OrgUnitServiceHelper {
    /** 各组织的全部下级（逐层），includeSelf 时先列出它们自己 */
    public static List<Long> getAllSubordinateOrgs(String viewNumber, List<Long> orgIds, boolean includeSelf) {
        List<DynamicObject> links = QueryServiceHelper.query("bos_org_structure", "org, parent",
                new QFilter[] {new QFilter("view", "=", viewNumber)});
        List<Long> result = new ArrayList<>(includeSelf ? orgIds : List.of());
        List<Long> level = new ArrayList<>(orgIds);
        while (!level.isEmpty()) {
            List<Long> next = new ArrayList<>();
            for (DynamicObject link : links) {
                Long org = link.getLong("org");
                if (level.contains(link.getLong("parent")) && !result.contains(org) && !orgIds.contains(org)) {
                    next.add(org);
                    result.add(org);
                }
            }
            level = next;
        }
        return result;
    }
}
