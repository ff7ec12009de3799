/*
 * Enumerates the time granularities day, week and month, each pairing a localized label with a
 * lowercase code.
 */
package kd.mmc.mrp.rpt.enmus;

import kd.mmc.mrp.common.enums.MultiLangEnumBridge;

public enum TimeTypeEnum {
    Day(new MultiLangEnumBridge("天", "TimeTypeEnum_0", "mmc-mrp-common"),"day"),
    Week(new MultiLangEnumBridge("周", "TimeTypeEnum_1", "mmc-mrp-common"),"week"),
    Month(new MultiLangEnumBridge("月", "TimeTypeEnum_2", "mmc-mrp-common"),"month");


    private final MultiLangEnumBridge bridge;
    private final String value;

    TimeTypeEnum(MultiLangEnumBridge bridge,String value) {
        this.bridge = bridge;
        this.value = value;
    }

    public String getName() {
        return bridge.loadKDString();
    }

    /**
     * Codes are lowercase, unlike the enum constant names, so compare with getValue rather than
     * name().
     */
    public  String getValue() {
        return value;
    }
}
