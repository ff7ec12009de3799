/*
 * Names the minute, hour and day units by lower-case string values and gives each unit's length in
 * seconds as BigDecimal factors.
 */
package kd.mmc.mrp.pls.model;

import java.math.BigDecimal;

/**
 * 工作单位（能力计算结果折算为秒）
 */
public enum WorkUnit {

    MINUTE("minute"),
    HOUR("hour"),
    DAY("day");

    WorkUnit(String value) {
        this.value = value;
    }

    private final String value;

    public String getValue() {
        return value;
    }

    /**
     * 折算为秒的系数
     */
    public static class Constants {
        /**
         * Multiply a quantity in a unit by its factor to get seconds, e.g. 2 hours × 3600 = 7200.
         */
        public static final BigDecimal MINUTE = BigDecimal.valueOf(60);
        public static final BigDecimal HOUR = BigDecimal.valueOf(3600);
        public static final BigDecimal DAY = BigDecimal.valueOf(86400);
    }
}
