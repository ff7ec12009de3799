/*
 * Checks getRelationOrg with strategy "6". It returns the creating org together with those
 * requiring orgs that sit below it in the entity's control view. bd_material is bound to view 15,
 * and the org tree is saved once for the class.
 */
package kd.mmc.mrp.common.util;

import static kd.mmc.mrp.TestData.*;
import static org.junit.Assert.*;

import java.util.Set;
import org.junit.BeforeClass;
import org.junit.Test;

public class MRPORGUtilOrgTest {

    @BeforeClass
    public static void orgStructure() {
        save("bd_basedataview", "basedata", "bd_material", "ctrlview", o("bos_org_viewschema", "number", "15"));
        // 视图 15：10 → 11 → 13，10 → 12，20 → 21；视图 16：10 → 30
        long[][] links = {{15, 11, 10}, {15, 12, 10}, {15, 13, 11}, {15, 21, 20}, {16, 30, 10}};
        for (long[] l : links) {
            // Each link reads {view, org, parent}, and the view is stored as its number string.
            save("bos_org_structure", "view", String.valueOf(l[0]), "org", l[1], "parent", l[2]);
        }
    }

    @Test
    public void creatingOrgAndItsRequiringSubordinatesInTheControlView() {
        MRPORGUtil util = new MRPORGUtil();
        // From 10, orgs 11 and 13 lie below it in view 15, 13 at two levels down. 21 sits under
        // 20, 30 is below 10 only in view 16, and 99 is outside the tree, so all three are
        // dropped.
        assertEquals(Set.of(10L, 11L, 13L), util.getRelationOrg(10L, 1L, "bd_material", "6", Set.of(11L, 13L, 21L, 30L, 99L)));
        assertEquals(Set.of(20L, 21L), util.getRelationOrg(20L, 1L, "bd_material", "6", Set.of(11L, 21L)));
        // 没有控制视图的实体：只有创建组织
        assertEquals(Set.of(10L), util.getRelationOrg(10L, 1L, "bd_supplier", "6", Set.of(11L, 13L)));
    }
}
