/*
 * Maps ids to downtime plans in a HashMap. put replaces any plan already stored under the same
 * key, and only toString reads the map.
 */
package kd.mmc.mrp.pls.model;

import java.util.HashMap;
import java.util.Map;

public class DowntimePlanManager {

    private final Map<Long, DowntimePlan> id2DowntimePlan = new HashMap<>(16);

    public void put(Long key, DowntimePlan downtimePlan) {
        id2DowntimePlan.put(key, downtimePlan);
    }

    @Override
    public String toString() {
        return "DowntimePlanManager{" +
            "id2DowntimePlan=" + id2DowntimePlan +
            '}';
    }
}
