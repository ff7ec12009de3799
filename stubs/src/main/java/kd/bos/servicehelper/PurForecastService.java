/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 采购预测服务（scmc, pm, PurForecastService）的替身：保存收到的每个表头及其分录 */
public class PurForecastService {
    private final List<Map<String, Object>> heads = new ArrayList<>();

    /** params: [{plancalcnum, startdate, planorgid, entry: [{entryid, masterid, baseunit, day1.., week1..}]}]；有分录的表头照收，有分录时 true */
    @SuppressWarnings("unchecked")
    public synchronized boolean forecastInit(List<Map<String, Object>> params) {
        boolean any = false;
        for (Map<String, Object> p : params) {
            List<Map<String, Object>> entry = (List<Map<String, Object>>) p.get("entry");
            if (!entry.isEmpty()) {
                Map<String, Object> head = new HashMap<>(p);
                head.put("entry", new ArrayList<>(entry));
                heads.add(head);
                any = true;
            }
        }
        return any;
    }

    /** 从该计划运算号的表头中去掉这些分录：分录 id → 原先是否保存着 */
    @SuppressWarnings("unchecked")
    public synchronized Map<Long, Boolean> cancelPublish(String calcNo, List<Long> entryIds) {
        Map<Long, Boolean> result = new HashMap<>();
        for (Long id : entryIds) {
            boolean held = false;
            for (Map<String, Object> head : getHeads(calcNo)) {
                held |= ((List<Map<String, Object>>) head.get("entry")).removeIf(e -> id.equals(e.get("entryid")));
            }
            result.put(id, held);
        }
        return result;
    }

    /** 替身用：读回某计划运算号下保存着的表头（含分录） */
    public synchronized List<Map<String, Object>> getHeads(String calcNo) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> head : heads) {
            if (calcNo.equals(head.get("plancalcnum"))) {
                found.add(head);
            }
        }
        return found;
    }
}
