/*
 * Defines the day, week and month period types with string codes "1" to "3" and translatable
 * display names; fromValue maps a stored code back to its constant.
 */
package kd.mmc.mrp.common.enums;

import kd.bos.dataentity.utils.StringUtils;

/**
 * 日期类型枚举
 */
public enum DateType {

    DAY(new MultiLangEnumBridge("日", "DateType_0", "mmc-mrp-common"), "1"),
    WEEK(new MultiLangEnumBridge("周", "DateType_1", "mmc-mrp-common"), "2"),
    MONTH(new MultiLangEnumBridge("月", "DateType_2", "mmc-mrp-common"), "3");

    private final MultiLangEnumBridge name;
    private final String value;

    DateType(MultiLangEnumBridge name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name.loadKDString();
    }

    public String getValue() {
        return value;
    }

    /**
     * Code comparison is exact via StringUtils.equals, so "2" yields WEEK while "4" or " 2" match
     * nothing and return null.
     */
    public static DateType fromValue(String value) {
        for (DateType dateType : DateType.values()) {
            if (StringUtils.equals(value, dateType.getValue())) {
                return dateType;
            }
        }

        return null;
    }

}
