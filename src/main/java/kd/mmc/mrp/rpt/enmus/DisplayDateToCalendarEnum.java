package kd.mmc.mrp.rpt.enmus;

import kd.bos.dataentity.utils.StringUtils;

public enum DisplayDateToCalendarEnum {
    Mon("Mon", 2),
    Tue("Tue", 3),
    Wed("Wed", 4),
    Thu("Thu", 5),
    Fri("Fri", 6),
    Sat("Sat", 7),
    Sun("Sun", 1);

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
        for (DisplayDateToCalendarEnum calendarEnum : values()) {
            if (StringUtils.equals(name,calendarEnum.getName())) {
                return calendarEnum;
            }
        }
        return null;
    }
}
