/*
 * Tests that initPram derives operation names, required status and publisher from the op key.
 * Release expects the unpublished state and makes the current user publisher; cancelrelease
 * expects the published state and clears the publisher and publish time.
 */
package kd.mmc.mrp.common.result;

import static org.junit.Assert.*;

import org.junit.Test;

import kd.bos.context.RequestContext;

public class PurForecastOperationPramTest {

    @Test
    public void releaseSetsPublisherToCurrentUser() {
        RequestContext.get().setCurrUserId(77L);
        PurForecastOperationPram pram = PurForecastOperationPram.initPram("release");
        assertEquals("未发布", pram.getEnableStatusName());
        assertEquals("发布", pram.getOperateName());
        assertEquals(77L, pram.getModifier());
        assertEquals(77L, pram.getPublisher());
        assertNotNull(pram.getModifyDateTime());
        // Publish and modify times are the same Date object, not just equal values.
        assertSame(pram.getModifyDateTime(), pram.getPublishDateTime());
    }

    @Test
    public void otherOperationCancelsPublisher() {
        RequestContext.get().setCurrUserId(78L);
        PurForecastOperationPram pram = PurForecastOperationPram.initPram("cancelrelease");
        assertEquals("已发布", pram.getEnableStatusName());
        assertEquals("取消发布", pram.getOperateName());
        assertEquals(78L, pram.getModifier());
        // The publisher is 0 rather than null when the operation is not a release.
        assertEquals(0L, pram.getPublisher());
        assertNull(pram.getPublishDateTime());
    }
}
