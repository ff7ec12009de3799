/*
 * Maps five material attribute kinds to string codes "10020" to "10060" and translatable names.
 * The static getName(String) turns a stored code into its loaded display name in one step, without
 * handing back the constant.
 */
package kd.mmc.mrp.common.enums;

/**
 * 物料属性枚举类
 */
public enum MaterialAttrEnum {

    PHANTOMPART(new MultiLangEnumBridge("虚拟件", "MaterialAttrEnum_0", "mmc-mrp-common"), "10020"),
    FABRICATEDPART(new MultiLangEnumBridge("自制件", "MaterialAttrEnum_1", "mmc-mrp-common"), "10030"),
    PURCHASEDPART(new MultiLangEnumBridge("外购件", "MaterialAttrEnum_2", "mmc-mrp-common"), "10040"),
    EXTERNALPROCESSINPART(new MultiLangEnumBridge("委外件", "MaterialAttrEnum_3", "mmc-mrp-common"), "10050"),
    COLLABORATIVEPART(new MultiLangEnumBridge("内协件", "MaterialAttrEnum_4", "mmc-mrp-common"), "10060");

    /**
     * These fields are not final, unlike in the sibling enums, though nothing in this enum assigns
     * them after construction.
     */
    private MultiLangEnumBridge name;
    private String value;

    MaterialAttrEnum(MultiLangEnumBridge name, String value) {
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
     * Calls equals on each constant's code, which the constructor calls here always set to a
     * literal, so the argument may be null and then simply matches nothing; "10040" returns the
     * name loaded for PURCHASEDPART, and an unknown code returns null.
     */
    public static String getName(String value) {
        String name = null;
        for (MaterialAttrEnum attr : MaterialAttrEnum.values()) {
            if (attr.getValue().equals(value)) {
                name = attr.getName();
                break;
            }
        }
        return name;
    }
}
