/*
 * Subclass that passes the description, resource ID and system type unchanged to the platform
 * bridge constructor.
 */
package kd.mmc.mrp.common.enums;

/**
 * 多语言枚举文本，同平台的 MultiLangEnumBridge
 */
public class MultiLangEnumBridge extends kd.bos.bundle.MultiLangEnumBridge {

    public MultiLangEnumBridge(String description, String resourceID, String systemType) {
        super(description, resourceID, systemType);
    }
}
