/*
 * Pairs each of two product types with a fixed string code, "10720" or "10730", and a display name
 * that MultiLangEnumBridge loads as text on each getName call; fromValue turns a stored code back
 * into its constant.
 */
package kd.mmc.mrp.common.enums;

import kd.bos.dataentity.utils.StringUtils;

/**
 * 联产品/副产品类型
 *
 */
public enum CopTypeEnum {
    LINE_PRODUCT(new MultiLangEnumBridge("联产品", "CopTypeEnum_0", "mmc-mrp-common"), "10720"),
    BY_PRODUCT(new MultiLangEnumBridge("副产品", "CopTypeEnum_1", "mmc-mrp-common"), "10730");

    private final MultiLangEnumBridge name;
    private final String value;

    CopTypeEnum(MultiLangEnumBridge name, String value) {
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
     * Compares the given code with each constant's code using StringUtils.equals, so "10730"
     * returns BY_PRODUCT, while a code no constant carries, such as "10740", falls through the
     * loop and returns null.
     */
    public static CopTypeEnum fromValue(String value) {
        for (CopTypeEnum copTypeEnum : CopTypeEnum.values()) {
            if (StringUtils.equals(value, copTypeEnum.getValue())) {
                return copTypeEnum;
            }
        }
        return null;
    }

}
