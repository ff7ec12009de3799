/*
 * Reads the control view number bound to a base data entity and checks the two getRelationOrg
 * strategies, "5" and "7", that need no org structure.
 */
package kd.mmc.mrp.common.util;

import static kd.mmc.mrp.TestData.*;
import static org.junit.Assert.*;

import java.util.Set;
import org.junit.Test;

/** J9: MRPORGUtil.getRelationOrg by control strategy, and the control view of a base data entity. */
public class MRPORGUtilTest {

    @Test
    public void ctrlViewByEntityTypeReadsTheBaseDataViewOfTheEntity() {
        save("bd_basedataview", "basedata", "bd_material", "ctrlview", save("bos_org_viewschema", "number", "16"));
        save("bd_basedataview", "basedata", "bd_material");   // no control view: does not clear the one found
        save("bd_basedataview", "basedata", "bd_supplier", "ctrlview", save("bos_org_viewschema", "number", "01"));
        // The material's first view 16 survives the later binding that has no control view.
        assertEquals("16", MRPORGUtil.getCtrlViewByEntityType("bd_material"));
        assertEquals("01", MRPORGUtil.getCtrlViewByEntityType("bd_supplier"));
        // An entity with no base data view gives an empty string rather than null.
        assertEquals("", MRPORGUtil.getCtrlViewByEntityType("bd_none"));
    }

    @Test
    public void relationOrgStrategy5IsEveryRequireOrg() {
        // Strategy 5 returns the requiring orgs as given, without adding the creating org 1.
        assertEquals(Set.of(2L, 3L), new MRPORGUtil().getRelationOrg(1L, 9L, "bd_material", "5", Set.of(2L, 3L)));
    }

    @Test
    public void relationOrgStrategy7IsOnlyTheCreateOrg() {
        // Strategy 7 ignores the requiring orgs and returns only the creating org.
        assertEquals(Set.of(1L), new MRPORGUtil().getRelationOrg(1L, 9L, "bd_material", "7", Set.of(2L, 3L)));
    }
}
