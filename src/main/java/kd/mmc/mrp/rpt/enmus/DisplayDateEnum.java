/*
 * Lists the display-date choices, the seven weekdays plus the first day of each month, each
 * pairing a localized label with a fixed code.
 */
package kd.mmc.mrp.rpt.enmus;

import kd.mmc.mrp.common.enums.MultiLangEnumBridge;

public enum DisplayDateEnum {
    Mon(new MultiLangEnumBridge("周一", "DisplayDateEnum_0", "mmc-mrp-common"),"Mon"),
    Tue(new MultiLangEnumBridge("周二", "DisplayDateEnum_1", "mmc-mrp-common"),"Tue"),
    Wed(new MultiLangEnumBridge("周三", "DisplayDateEnum_2", "mmc-mrp-common"),"Wed"),
    Thu(new MultiLangEnumBridge("周四", "DisplayDateEnum_3", "mmc-mrp-common"),"Thu"),
    Fri(new MultiLangEnumBridge("周五", "DisplayDateEnum_4", "mmc-mrp-common"),"Fri"),
    Sat(new MultiLangEnumBridge("周六", "DisplayDateEnum_5", "mmc-mrp-common"),"Sat"),
    Sun(new MultiLangEnumBridge("周日", "DisplayDateEnum_6", "mmc-mrp-common"),"Sun"),
    /**
     * FirstDay has no entry in DisplayDateToCalendarEnum, so
     * DisplayDateToCalendarEnum.fromName("FirstDay") returns null and it needs its own month
     * handling.
     */
    FirstDay(new MultiLangEnumBridge( "每月1号", "DisplayDateEnum_7", "mmc-mrp-common"),"FirstDay");
    private final MultiLangEnumBridge bridge;
    private final String value;

    DisplayDateEnum(MultiLangEnumBridge bridge,String value) {
        this.bridge = bridge;
        this.value = value;
    }

    /**
     * Resolves the label through the bridge on each call, so it is not stored in the constant.
     */
    public String getName() {
        return bridge.loadKDString();
    }

    public  String getValue() {
        return value;
    }
}
