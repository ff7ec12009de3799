/*
 * Lists the states of a plan dispatch, one running state and three ways it can stop, each with a
 * one-letter code from "A" to "D" and a translatable name; only getters are defined, with no
 * lookup from a code.
 */
package kd.mmc.mrp.common.enums;

/**
 * 计划分发状态
 */
public enum PlanDispatchStatus {

    RUN(new MultiLangEnumBridge("运行中", "PlanDispatchStatus_0", "mmc-mrp-common"), "A"),

    ERROR_STOP(new MultiLangEnumBridge("异常终止", "PlanDispatchStatus_1", "mmc-mrp-common"), "B"),

    NORMAL_STOP(new MultiLangEnumBridge("正常终止", "PlanDispatchStatus_2", "mmc-mrp-common"), "C"),

    MANUAL_STOP(new MultiLangEnumBridge("手工终止", "PlanDispatchStatus_3", "mmc-mrp-common"), "D");

    /**
     * Loaded on each getName call, so the returned text comes from MultiLangEnumBridge at call
     * time, while the code in value stays fixed.
     */
    private final MultiLangEnumBridge name;
    private final String value;

    PlanDispatchStatus(MultiLangEnumBridge name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name.loadKDString();
    }

    public String getValue() {
        return value;
    }
}
