/*
 * Tests that the plan session caches keep values apart by account, current user and entity, and
 * that an empty account is rejected. setUp gives each test account acct1 and user 1001 in the
 * request context. The tests then change that context between a put and a get, showing that a
 * lookup depends on the context at the time of the call.
 */
package kd.mmc.mrp.common.cache;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import kd.bos.context.RequestContext;
import kd.bos.exception.KDBizException;

public class SessionCacheTest {

    @Before
    public void setUp() {
        RequestContext.get().setAccountId("acct1");
        RequestContext.get().setCurrUserId(1001L);
    }

    @Test
    public void selectPlanCacheIsPerTenantUserAndEntity() {
        // The data key joins the second and third arguments with an underscore; the entity name is
        // not part of it.
        String key = SelectPlanSessionCache.getDataKey("mrp_planorder", "88", "material");
        assertEquals("88_material", key);
        SelectPlanSessionCache.putCache("mrp_planorder", key, "[1,2]");

        assertEquals("acct1", SelectPlanSessionCache.getAcctId());
        assertEquals("[1,2]", SelectPlanSessionCache.getCache("mrp_planorder", key));
        // Same key under another entity misses, so the entity is part of the cache scope even
        // though it is not in the key.
        assertNull(SelectPlanSessionCache.getCache("mrp_other", key));
        // Switching the user, then the account, after the put makes the same key miss, so both
        // belong to the scope.
        RequestContext.get().setCurrUserId(1002L);
        assertNull(SelectPlanSessionCache.getCache("mrp_planorder", key));
        // The user is restored first so that only the account differs in the last check.
        RequestContext.get().setCurrUserId(1001L);
        RequestContext.get().setAccountId("acct2");
        assertNull(SelectPlanSessionCache.getCache("mrp_planorder", key));
    }

    @Test
    public void globalAndMaterialCachesKeepTheirOwnValues() {
        // The two caches hold separate values under the same key, plan, and a new user sees
        // neither.
        GlobalPlanSessionCache.putCache("plan", "g");
        SelectMaterialPlanSessionCache.putCache("plan", "m");
        assertEquals("g", GlobalPlanSessionCache.getCache("plan"));
        assertEquals("m", SelectMaterialPlanSessionCache.getCache("plan"));
        RequestContext.get().setCurrUserId(1003L);
        assertNull(GlobalPlanSessionCache.getCache("plan"));
        assertNull(SelectMaterialPlanSessionCache.getCache("plan"));
    }

    @Test
    public void emptyTenantThrows() {
        // An empty account makes both a put and a get fail with the same business exception
        // message.
        RequestContext.get().setAccountId("");
        try {
            GlobalPlanSessionCache.putCache("plan", "g");
            fail();
        } catch (KDBizException e) {
            assertEquals("当前租户为空。", e.getMessage());
        }
        try {
            SelectPlanSessionCache.getCache("mrp_planorder", "k");
            fail();
        } catch (KDBizException e) {
            assertEquals("当前租户为空。", e.getMessage());
        }
    }
}
