/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.servicehelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 采购预测服务（scmc, pm, PurForecastService）的替身：按计划运算号保存收到的分录 */
public class PurForecastService {
    private final Map<String, Map<Long, Map<String, Object>>> entries = new HashMap<>();

    /** params: [{plancalcnum, startdate, planorgid, entry: [{entryid, masterid, baseunit, day1.., week1..}]}]；有分录时 true */
    @SuppressWarnings("unchecked")
    public synchronized boolean forecastInit(List<Map<String, Object>> params) {
        boolean any = false;
        for (Map<String, Object> p : params) {
            Map<Long, Map<String, Object>> held = entries.computeIfAbsent((String) p.get("plancalcnum"), k -> new HashMap<>());
            for (Map<String, Object> e : (List<Map<String, Object>>) p.get("entry")) {
                held.put((Long) e.get("entryid"), e);
                any = true;
            }
        }
        return any;
    }

    /** 去掉这些分录：分录 id → 原先是否保存着 */
    public synchronized Map<Long, Boolean> cancelPublish(String calcNo, List<Long> entryIds) {
        Map<Long, Map<String, Object>> held = entries.getOrDefault(calcNo, new HashMap<>());
        Map<Long, Boolean> result = new HashMap<>();
        for (Long id : entryIds) {
            result.put(id, held.remove(id) != null);
        }
        return result;
    }

    /** 替身用：读回某计划运算号下保存着的分录（分录 id → 分录） */
    public synchronized Map<Long, Map<String, Object>> getEntries(String calcNo) {
        return new HashMap<>(entries.getOrDefault(calcNo, Map.of()));
    }
}
