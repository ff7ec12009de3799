/*
 * Lists the initialization steps for a run context, each with a translatable title and a
 * translatable description of what the step creates. Both the name and the value are
 * MultiLangEnumBridge texts, so the two getters return loaded strings, and lookup goes by the
 * title text.
 */
package kd.mmc.mrp.common.enums;

import kd.bos.dataentity.utils.StringUtils;

/**
 * 运行上下文初始化
 *
 */
public enum InitContextEnum {

    ResModule(new MultiLangEnumBridge("资源模型初始化", "InitContextEnum_0", "mmc-mrp-common"),
        new MultiLangEnumBridge("产生需求、供应、BOM展开资源模型及其需要的实体字段映射初始设置", "InitContextEnum_1", "mmc-mrp-common")),

    AlgoModule(new MultiLangEnumBridge("算法模型初始化", "InitContextEnum_2", "mmc-mrp-common"),
        new MultiLangEnumBridge("产生算法注册、业务方案、计算方案配置的初始设置", "InitContextEnum_3", "mmc-mrp-common")),

    MTOStrategy(new MultiLangEnumBridge("制造策略初始化", "InitContextEnum_4", "mmc-mrp-common"),
        new MultiLangEnumBridge("产生预置的制造策略、制造策略组", "InitContextEnum_5", "mmc-mrp-common")),

    ExceptionMsg(new MultiLangEnumBridge("例外信息初始化", "InitContextEnum_6", "mmc-mrp-common"),
        new MultiLangEnumBridge("产生预置的例外信息", "InitContextEnum_7", "mmc-mrp-common")),

    GrossDemand(new MultiLangEnumBridge("毛需求定义初始化", "InitContextEnum_8", "mmc-mrp-common"),
        new MultiLangEnumBridge("产生预置的毛需求定义", "InitContextEnum_9", "mmc-mrp-common")),

    ReserveService(new MultiLangEnumBridge("净改变关系及服务配置初始化", "InitContextEnum_10", "mmc-mrp-common"),
        new MultiLangEnumBridge("产生初始净改变关系以及净改变相关单据操作服务", "InitContextEnum_11", "mmc-mrp-common"));

    /**
     * The title text that fromName matches against.
     */
    private final MultiLangEnumBridge name;
    /**
     * Unlike the enums holding plain codes, the value here is a second translatable text
     * describing what the step produces, so getValue yields prose rather than a code.
     */
    private final MultiLangEnumBridge value;

    InitContextEnum(MultiLangEnumBridge name, MultiLangEnumBridge value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return this.name.loadKDString();
    }

    public String getValue() {
        return this.value.loadKDString();
    }

    /**
     * Ignores case when comparing with each loaded title, which matters only for titles with
     * letters; a string matching no loaded title, including the enum constant name such as
     * "ResModule" unless it happens to equal one, returns null.
     */
    public static InitContextEnum fromName(String name) {
        for (InitContextEnum initContextEnum : InitContextEnum.values()) {
            if (StringUtils.equalsIgnoreCase(name, initContextEnum.getName())) {
                return initContextEnum;
            }
        }
        return null;
    }

}
