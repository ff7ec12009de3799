/*
 * Maps the weekday codes used by DisplayDateEnum to java.util.Calendar day-of-week numbers, looked
 * up by code through fromName.
 */
package kd.mmc.mrp.rpt.enmus;

import java.util.Calendar;

import kd.bos.dataentity.utils.StringUtils;

public enum DisplayDateToCalendarEnum {
    Mon("Mon", Calendar.MONDAY),
    Tue("Tue", Calendar.TUESDAY),
    Wed("Wed", Calendar.WEDNESDAY),
    Thu("Thu", Calendar.THURSDAY),
    Fri("Fri", Calendar.FRIDAY),
    Sat("Sat", Calendar.SATURDAY),
    Sun("Sun", Calendar.SUNDAY);

    private final String name;
    private final int value;

    DisplayDateToCalendarEnum(String name,int value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
    // 静态方法根据name获取对应的枚举常量
    public static DisplayDateToCalendarEnum fromName(String name) {
        // Scans the constants in order and compares the code exactly with StringUtils.equals; e.g.
        // "Wed" returns Wed, whose value is Calendar.WEDNESDAY.
        for (DisplayDateToCalendarEnum calendarEnum : values()) {
            if (StringUtils.equals(name,calendarEnum.getName())) {
                return calendarEnum;
            }
        }
        // Unknown codes, including FirstDay, return null rather than throwing.
        return null;
    }
}
