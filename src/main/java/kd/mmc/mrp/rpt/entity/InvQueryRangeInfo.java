/*
 * Mutable holder for one report field's inventory query range: the field name and type, warehouse
 * and location ID lists, and an order-source ID. Each getter returns exactly what its setter last
 * stored.
 */
package kd.mmc.mrp.rpt.entity;

import java.util.List;

public class InvQueryRangeInfo {
    // 报表字段
    private String rptField;
    // 字段类型
    private String fieldType;
    // 仓库
    private List<Long> warehouse;
    // 仓位
    private List<Long> location;
    // 订单来源（资源注册）
    private long orderSource;

    public String getRptField() {
        return rptField;
    }

    public void setRptField(String rptField) {
        this.rptField = rptField;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public List<Long> getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(List<Long> warehouse) {
        this.warehouse = warehouse;
    }

    public List<Long> getLocation() {
        return location;
    }

    public void setLocation(List<Long> location) {
        this.location = location;
    }

    /**
     * orderSource is a primitive long, so it reads 0 until set, while the String and List fields
     * read null.
     */
    public long getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(long orderSource) {
        this.orderSource = orderSource;
    }
}
