/*
 * Tests release and cancel-release of purchase forecast entries end to end. saveForecast stores a
 * head whose entries have the given publish and split states, and run maps each entry id to a bill
 * number and calls the operation with parameters built for the op key. The tests then check
 * success ids, bill count, per-entry warnings prefixed with bill numbers, and the changed entry
 * data returned.
 */
package kd.mmc.mrp.common.operate;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.operate.result.OperateErrorInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.mmc.mrp.common.result.PurForecastOperationPram;
import kd.mmc.mrp.common.result.PurForecastOperationResult;
import org.junit.Test;

/** J14: release / cancel of purchase forecast entries saved in the store. */
public class PurForecastOperateTest {

    /** Saves a forecast whose entries have the given (ispublished, issplited) pairs; returns the entry ids. */
    private static List<Object> saveForecast(String... states) {
        DynamicObject head = BusinessDataServiceHelper.newDynamicObject("mrp_pur_fctdata");
        DynamicObjectCollection entries = head.getDynamicObjectCollection("entryentity");
        // States come in pairs, so the argument count must be even: entry i takes states[2i] as
        // its publish flag and states[2i+1] as its split flag.
        for (int i = 0; i < states.length; i += 2) {
            DynamicObject e = BusinessDataServiceHelper.newDynamicObject("mrp_pur_fctdata_entry");
            e.set("ispublished", states[i]);
            e.set("issplited", states[i + 1]);
            entries.add(e);
        }
        SaveServiceHelper.save(new DynamicObject[]{head});
        // Ids are read back in entry order, so index i matches the i-th pair of states.
        return entries.stream().map(DynamicObject::getPkValue).collect(Collectors.toList());
    }

    private static PurForecastOperationResult run(String opKey, List<Object> ids) {
        Map<Object, String> billnos = new HashMap<>();
        for (int i = 0; i < ids.size(); i++) {
            // Bill numbers are 1-based: the first id gets M1, the second M2, and warnings start
            // with these.
            billnos.put(ids.get(i), "M" + (i + 1));
        }
        // The parameters come from initPram with the same op key, so operation names and publisher
        // follow the op.
        return PurForecastOperate.execute(opKey, billnos, ids, PurForecastOperationPram.initPram(opKey));
    }

    private static List<String> messages(OperationResult r) {
        return r.getAllErrorInfo().stream().map(OperateErrorInfo::getMessage).collect(Collectors.toList());
    }

    @Test
    public void releasePublishesUnpublishedUnsplitEntriesAndWarnsOnTheOthers() {
        // This user is expected to become publisher and last modifier of each released entry.
        RequestContext.get().setCurrUserId(42L);
        // Four entries: unpublished/unsplit, published/unsplit, unpublished/split and
        // unpublished/unsplit; only the first three are passed in.
        List<Object> ids = saveForecast("0", "N", "1", "N", "0", "Y", "0", "N");
        PurForecastOperationResult result = run("release", ids.subList(0, 3));
        OperationResult r = result.getOperationResult();
        assertEquals(List.of(ids.get(0)), r.getSuccessPkIds());
        // The bill count covers every entry asked for, including the two that failed.
        assertEquals(3, r.getBillCount());
        // M2 fails on its publish state and M3 on its split state, in entry order.
        assertEquals(List.of("M2: 发布状态必须为未发布才能发布。", "M3: 拆分状态不为未拆分，不允许发布。"), messages(r));
        assertEquals(3, result.getData().size());   // only the entries asked for
        DynamicObject released = result.getData().get(0);
        assertEquals("1", released.getString("ispublished"));
        assertEquals(42L, released.getLong("publisher"));
        assertEquals(42L, released.getLong("lastmodifier"));
        // The second entry was already published and keeps that state.
        assertEquals("1", result.getData().get(1).getString("ispublished"));
        // The entry rejected for its split state gets no publisher.
        assertNull(result.getData().get(2).get("publisher"));
    }

    @Test
    public void cancelUnpublishesPublishedEntriesAndWarnsOnUnpublishedOnes() {
        // Cancel needs the published state, so the unpublished second entry yields a warning.
        List<Object> ids = saveForecast("1", "N", "0", "N");
        PurForecastOperationResult result = run("unrelease", ids);
        assertEquals(List.of(ids.get(0)), result.getOperationResult().getSuccessPkIds());
        assertEquals(List.of("M2: 发布状态必须为已发布才能取消发布。"), messages(result.getOperationResult()));
        assertEquals("0", result.getData().get(0).getString("ispublished"));
        // Cancelling resets the publisher to 0 and clears the publish time.
        assertEquals(0L, result.getData().get(0).getLong("publisher"));
        assertNull(result.getData().get(0).get("publish_time"));
    }

    @Test
    public void tipMessageNamesTheSplitStateBeforeThePublishState() {
        // A null split state selects the split-state message; a split state of N selects the
        // publish-state message instead.
        assertEquals("M9: 拆分状态不为未拆分，不允许发布。", PurForecastOperate.getTipMessage("M9", "未发布", "发布", null));
        assertEquals("M9: 发布状态必须为未发布才能发布。", PurForecastOperate.getTipMessage("M9", "未发布", "发布", "N"));
    }
}
