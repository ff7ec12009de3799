/*
 * Checks getRelationOrg against use registrations in t_bd_materialUseReg. The result is the
 * assigned use orgs that are also requiring orgs, or the creating org when none is assigned.
 */
package kd.mmc.mrp.common.util;

import static org.junit.Assert.*;

import java.util.Set;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import org.junit.BeforeClass;
import org.junit.Test;

public class MRPORGUtilDbTest {

    @BeforeClass
    public static void registerUseOrgs() {
        DB.execute(DBRoute.of("scm"), "insert into t_bd_materialUseReg values (100, 1, '1'), (100, 2, '1'), (100, 3, '0'), (100, 4, '1'),"
                + " (101, 9, '0'), (300, 2, '1')");
    }

    @Test
    public void assignedUseOrgsThatAreRequiringOrgs() {
        MRPORGUtil util = new MRPORGUtil();
        // Of the requiring orgs 1, 3, 4 and 5, only 1 and 4 have a '1' row for 100. Org 3's row
        // carries '0', and 5 has no row at all.
        assertEquals(Set.of(1L, 4L), util.getRelationOrg(77L, 100L, "bd_material", "1", Set.of(1L, 3L, 4L, 5L)));
        // 有分配但都不是需求组织：空，不取创建组织
        assertEquals(Set.of(), util.getRelationOrg(77L, 300L, "bd_material", "2", Set.of(1L, 3L)));
    }

    @Test
    public void creatingOrgWhenNoneAssigned() {
        MRPORGUtil util = new MRPORGUtil();
        // The only row for 101 carries '0', so it counts as unassigned and the creating org 77 is
        // returned.
        assertEquals(Set.of(77L), util.getRelationOrg(77L, 101L, "bd_material", "2", Set.of(9L)));
    }
}
