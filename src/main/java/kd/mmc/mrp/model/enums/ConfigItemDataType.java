/*
 * Lists the value types that a configuration item can hold.
 */
package kd.mmc.mrp.model.enums;

public enum ConfigItemDataType {
    VT_STRING,
    VT_INT,
    VT_LONG,
    VT_BIGDECIMAL,
    VT_BOOLEAN,
}
