/*
 * Lists the two kinds of key an order model row can use; each kind has the code stored in the row
 * and a localized label.
 */
package kd.mmc.mrp.pls.model;

import kd.mmc.mrp.common.enums.MultiLangEnumBridge;

public enum Category {

    MATERIAL("A", new MultiLangEnumBridge("物料", "Category_0", "mmc-mrp-common")),
    MATERIALGROUP("C", new MultiLangEnumBridge("物料控制组", "Category_1", "mmc-mrp-common"));

    Category(String value, MultiLangEnumBridge bridge) {
        this.value = value;
        this.bridge = bridge;
    }

    private final String value;

    private final MultiLangEnumBridge bridge;

    public String getValue() {
        return value;
    }

    /**
     * Loads the label text through the bridge on every call.
     */
    public String getDesc() {
        return bridge.loadKDString();
    }
}
