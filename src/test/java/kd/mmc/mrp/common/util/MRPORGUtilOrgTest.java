package kd.mmc.mrp.common.util;

import static org.junit.Assert.*;

import java.util.Set;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import org.junit.BeforeClass;
import org.junit.Test;

public class MRPORGUtilOrgTest {

    private static DynamicObject link(String view, long org, long parent) {
        DynamicObject o = BusinessDataServiceHelper.newDynamicObject("bos_org_structure");
        o.set("view", view);
        o.set("org", org);
        o.set("parent", parent);
        return o;
    }

    @BeforeClass
    public static void orgStructure() {
        DynamicObject ctrlView = BusinessDataServiceHelper.newDynamicObject("bos_org_viewschema");
        ctrlView.set("number", "15");
        DynamicObject baseDataView = BusinessDataServiceHelper.newDynamicObject("bd_basedataview");
        baseDataView.set("basedata", "bd_material");
        baseDataView.set("ctrlview", ctrlView);
        // 视图 15：10 → 11 → 13，10 → 12，20 → 21；视图 16：10 → 30
        SaveServiceHelper.save(new DynamicObject[]{baseDataView, link("15", 11, 10), link("15", 12, 10),
                link("15", 13, 11), link("15", 21, 20), link("16", 30, 10)});
    }

    @Test
    public void creatingOrgAndItsRequiringSubordinatesInTheControlView() {
        assertEquals("15", MRPORGUtil.getCtrlViewByEntityType("bd_material"));
        MRPORGUtil util = new MRPORGUtil();
        assertEquals(Set.of(10L, 11L, 13L), util.getRelationOrg(10L, 1L, "bd_material", "6", Set.of(11L, 13L, 21L, 30L, 99L)));
        assertEquals(Set.of(20L, 21L), util.getRelationOrg(20L, 1L, "bd_material", "6", Set.of(11L, 21L)));
        // 没有控制视图的实体：只有创建组织
        assertEquals(Set.of(10L), util.getRelationOrg(10L, 1L, "bd_supplier", "6", Set.of(11L, 13L)));
    }
}
