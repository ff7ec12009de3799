/*
 * Enumerates the three report types, stock forecast, production forecast and document submission
 * plan, each with a localized label and a string value.
 */
package kd.mmc.mrp.rpt.enmus;

import kd.mmc.mrp.common.enums.MultiLangEnumBridge;

public enum RptTypeEnum {
    STOCK_FORECAST(new MultiLangEnumBridge("备料预测", "RptTypeEnum_0", "mmc-mrp-common"),"mrp_stock_forecast"),
    PRODUCTION_FORECAST(new MultiLangEnumBridge("生产预测", "RptTypeEnum_1", "mmc-mrp-common"),"mrp_production_forecast"),
    DOCUMENTS_PLAN(new MultiLangEnumBridge("交单计划", "RptTypeEnum_2", "mmc-mrp-common"),"mrp_documents_plan");

    private final MultiLangEnumBridge bridge;
    private final String value;

    RptTypeEnum(MultiLangEnumBridge bridge,String value) {
        this.bridge = bridge;
        this.value = value;
    }

    public String getName() {
        return bridge.loadKDString();
    }

    /**
     * Returns the fixed identifier, such as mrp_stock_forecast, independent of language.
     */
    public  String getValue() {
        return value;
    }
}
