/*
 * Defines two data types whose stored codes are "A" and "B" and whose names are translatable
 * texts; a constant is looked up by its loaded display name rather than by its code.
 */
package kd.mmc.mrp.common.enums;

import kd.bos.dataentity.utils.StringUtils;

/**
 * 数据类型枚举
 */
public enum DataType {

    SYSOUTPUT(new MultiLangEnumBridge("系统输出", "DataType_0", "mmc-mrp-common"), "A"),
    PUBLISHQTY(new MultiLangEnumBridge("发布数量", "DataType_1", "mmc-mrp-common"), "B");

    private final MultiLangEnumBridge name;
    private final String value;

    DataType(MultiLangEnumBridge name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return this.name.loadKDString();
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Matches on the text getName loads, not on the code, so passing "A" returns null; only a
     * string equal to a loaded name matches, and anything else returns null.
     */
    public static DataType fromName(String name) {
        for (DataType dataType : DataType.values()) {
            if (StringUtils.equals(name, dataType.getName())) {
                return dataType;
            }
        }

        return null;
    }

}
