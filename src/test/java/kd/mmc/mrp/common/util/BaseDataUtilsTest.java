/*
 * Tests the BaseDataUtils lookups from ids to numbers and names against saved base data. Each
 * returns a map holding only those asked ids that exist, a null id set means every record of the
 * entity, and the plan lookup gives an empty string for an unknown id.
 */
package kd.mmc.mrp.common.util;

import static kd.mmc.mrp.TestData.*;
import static org.junit.Assert.*;

import java.util.Map;
import java.util.Set;
import kd.bos.dataentity.Tuple;
import org.junit.Test;

/** J10: BaseDataUtils id lookups on saved base data; null ids mean all of the entity. */
public class BaseDataUtilsTest {

    @Test
    public void materialLookupsGiveNumberAndNameOfTheAskedIds() {
        Object m1 = save("bd_material", "number", "M1", "name", "Bolt").getPkValue();
        Object m2 = save("bd_material", "number", "M2", "name", "Nut").getPkValue();
        // A third material that is not asked for: the id filter keeps the map at two entries,
        // while the null lookup counts all three.
        save("bd_material", "number", "M3", "name", "Washer");
        Map<Object, Tuple<String, String>> map = BaseDataUtils.getMaterialId2NumberAndName(Set.of(m1, m2));
        assertEquals(2, map.size());
        // In the tuple, item1 is the number and item2 the name.
        assertEquals("M1", map.get(m1).item1);
        assertEquals("Nut", map.get(m2).item2);
        assertEquals(Map.of(m2, "M2"), BaseDataUtils.getMaterialId2Number(Set.of(m2)));
        assertEquals(3, BaseDataUtils.getMaterialId2Number(null).size());
    }

    @Test
    public void nameLookupsOfUsersUnitsOrgsAndSuppliers() {
        Object u1 = save("bos_user", "name", "Ann").getPkValue();
        Object u2 = save("bos_user", "name", "Bob").getPkValue();
        assertEquals(Map.of(u1, "Ann"), BaseDataUtils.getPersonId2Name(Set.of(u1)));
        // A null id set returns every saved user.
        assertEquals(Map.of(u1, "Ann", u2, "Bob"), BaseDataUtils.getPersonId2Name(null));
        Object unit = save("bd_measureunits", "name", "kg").getPkValue();
        assertEquals(Map.of(unit, "kg"), BaseDataUtils.getUnitId2Name(Set.of(unit)));
        Object org = save("bos_org", "name", "Plant 1").getPkValue();
        assertEquals(Map.of(org, "Plant 1"), BaseDataUtils.getOrgId2Name(Set.of(org)));
        Object sup = save("bd_supplier", "name", "ACME").getPkValue();
        // Id 1 has no saved supplier and is simply left out of the result.
        assertEquals(Map.of(sup, "ACME"), BaseDataUtils.getSupplierId2Name(Set.of(sup, 1L)));
    }

    @Test
    public void planNumberOfAPlanElseEmpty() {
        Object plan = save("mrp_planprogram", "number", "MRP-01").getPkValue();
        assertEquals("MRP-01", BaseDataUtils.getPlanId2Number((Long) plan));
        // An id with no plan gives an empty string, not null.
        assertEquals("", BaseDataUtils.getPlanId2Number(-1L));
    }
}
