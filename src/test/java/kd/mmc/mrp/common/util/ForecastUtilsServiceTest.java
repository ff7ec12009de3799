/*
 * Covers ForecastUtils calls that go through the dispatched "PurForecastService" business service:
 * building a cached data set for a forecast view, and sending (forecastInit) and cancelling
 * (cancelPublish) purchase forecast entries. fctData saves a forecast head with two date columns
 * plus the run log it names, and returns the entry ids the send calls take. heads and held read
 * back what the service holds for a run number, so assertions check the service's state as well as
 * return values.
 */
package kd.mmc.mrp.common.util;

import static kd.mmc.mrp.TestData.*;
import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kd.bos.algo.CachedDataSet;
import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.bos.form.PlainFormView;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import org.junit.Test;

public class ForecastUtilsServiceTest {

    /** 预测数据包：每个分录 {物料, 数据类型, 时间列数量 JSON}；返回分录 id */
    private static List<Object> fctData(String calcNo, Object[]... entries) {
        DynamicObject head = BusinessDataServiceHelper.newDynamicObject("mrp_pur_fctdata");
        head.set("caculatelog", calcNo);
        // The first listed date becomes the head's startdate, and the keys of each row's
        // date_qty_tag refer to these dates.
        head.set("dateinfo_tag", "[\"2024-03-01\",\"2024-03-02\"]");
        for (Object[] e : entries) {
            DynamicObject row = BusinessDataServiceHelper.newDynamicObject("mrp_pur_fctdata_entry");
            row.set("material", e[0]);
            // Every entry gets unit 9, which the service reports back as baseunit.
            row.set("unit", 9L);
            row.set("datatype", e[1]);
            row.set("date_qty_tag", e[2]);
            head.getDynamicObjectCollection("entryentity").add(row);
        }
        DynamicObject log = BusinessDataServiceHelper.newDynamicObject("mrp_caculate_log");
        log.set("number", calcNo);
        log.set("createorg", 100L);
        // The log is saved with the head so that its createorg 100 can be found from the run
        // number.
        SaveServiceHelper.save(new DynamicObject[]{head, log});
        List<Object> ids = new ArrayList<>();
        // Ids are read only after saving, once the entries have primary keys.
        head.getDynamicObjectCollection("entryentity").forEach(r -> ids.add(r.getPkValue()));
        return ids;
    }

    /** 服务保存着的该计划运算号的表头 */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> heads(String calcNo) {
        return (List<Map<String, Object>>) DispatchServiceHelper.invokeBizService("scmc", "pm", "PurForecastService", "getHeads", calcNo);
    }

    /** 唯一表头的分录：分录 id → 分录 */
    @SuppressWarnings("unchecked")
    private static Map<Object, Map<String, Object>> held(String calcNo) {
        // Assumes exactly one head exists for the run number.
        Map<Object, Map<String, Object>> byId = new HashMap<>();
        ((List<Map<String, Object>>) heads(calcNo).get(0).get("entry")).forEach(e -> byId.put(e.get("entryid"), e));
        return byId;
    }

    @Test
    public void cachedDataSetIdIsKeptInThePageCache() {
        fctData("CL-C", new Object[]{501L, "B", "{}"}, new Object[]{502L, "A", "{}"}, new Object[]{503L, "B", "{}"});
        PlainFormView view = new PlainFormView(BusinessDataServiceHelper.newDynamicObject("mrp_pur_fctview"));
        // The fctEntityId custom param names the entity that the cached query reads.
        view.getFormShowParameter().setCustomParams(Map.of("fctEntityId", "mrp_pur_fctdata"));
        CachedDataSet cached = ForecastUtils.getCachedDataSet(new QFilter("caculatelog", "=", "CL-C").toArray(), view,
                "caculatelog, entryentity.material material, entryentity.datatype datatype");
        // The page id doubles as the algo cache id and is stored in the page cache under
        // algoCacheId.
        assertEquals(view.getPageId(), view.getPageCache().get("algoCacheId"));
        assertEquals(view.getPageId(), cached.getCacheId());
        try (DataSet ds = cached.toDataSet()) {
            // Rows come back in entry order and include both type A and type B, so no data-type
            // filter applies here.
            assertEquals("501,B;502,A;503,B", lines(ds, "material,datatype"));
        }
    }

    @Test
    public void initSendsTypeBEntriesWithDayQuantitiesAndCancelDropsThem() {
        List<Object> ids = fctData("CL-1", new Object[]{601L, "B", "{\"2024-03-01\":5,\"2024-03-02\":\"2.5\"}"},
                new Object[]{602L, "A", "{\"2024-03-01\":1}"}, new Object[]{603L, "B", "{}"});
        Long e1 = (Long) ids.get(0), e2 = (Long) ids.get(1), e3 = (Long) ids.get(2);
        // The -1 key carries the overall outcome, not a per-entry one.
        assertEquals(Map.of(-1L, true), ForecastUtils.forecastInit(ids));

        // 表头：开始日期取第一个时间列，计划组织取运行日志的创建组织
        Map<String, Object> head = heads("CL-1").get(0);
        assertEquals("2024-03-01", head.get("startdate"));
        assertEquals(100L, head.get("planorgid"));
        // Only the type B entries e1 and e3 reach the service, and e2 of type A is left out.
        Map<Object, Map<String, Object>> held = held("CL-1");
        assertEquals(2, held.size());
        Map<String, Object> first = held.get(e1);
        assertEquals(601L, first.get("masterid"));
        assertEquals(9L, first.get("baseunit"));
        // day1 and day2 follow the first and second date columns. The number 5 and the string
        // "2.5" both become BigDecimal. Columns without a quantity, such as day3 or week75, hold
        // zero, as does every column for e3's empty tag.
        assertEquals(new BigDecimal("5"), first.get("day1"));
        assertEquals(new BigDecimal("2.5"), first.get("day2"));
        assertEquals(BigDecimal.ZERO, first.get("day3"));
        assertEquals(BigDecimal.ZERO, first.get("week75"));
        assertEquals(BigDecimal.ZERO, held.get(e3).get("day1"));

        // 只取 B 类分录；已取消的再取消得 false
        assertEquals(Map.of(e1, true), ForecastUtils.cancelPublish(List.of(e1, e2)));
        // e2 was never sent and is left out of the previous result. Cancelling e1 a second time
        // gives false.
        assertEquals(Map.of(e1, false), ForecastUtils.cancelPublish(List.of(e1)));
        // Only e3 is still held by the service after e1 is cancelled.
        assertEquals(List.of(e3), new ArrayList<>(held("CL-1").keySet()));
    }

    @Test
    public void initWithoutEntriesOrWithABadQuantityTag() {
        // An empty id list counts as success.
        assertEquals(Map.of(-1L, true), ForecastUtils.forecastInit(List.of()));
        // 给了分录但没有 B 类：服务收不到分录，得 false
        assertEquals(Map.of(-1L, false), ForecastUtils.forecastInit(fctData("CL-A", new Object[]{701L, "A", "{}"})));

        // A malformed quantity tag aborts with a KDBizException carrying the message below.
        List<Object> bad = fctData("CL-X", new Object[]{801L, "B", "{bad"});
        try {
            ForecastUtils.forecastInit(bad);
            fail();
        } catch (KDBizException e) {
            assertEquals("采购预测时间列解析异常，请检查预测数据。", e.getMessage());
        }
        // No head is held for CL-X, so the failure comes before anything reaches the service.
        assertTrue(heads("CL-X").isEmpty());
    }
}
