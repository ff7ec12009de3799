/*
 * Declares the catalogue of MRP infrastructure settings, each constant pairing a localized label
 * bridge with a default value and a declared value type. Callers read a setting's fallback through
 * getDefaultValue and must cast that Object according to getValueType. Every constant's default is
 * boxed to match its type: Integer for VT_INT, Long for VT_LONG, Boolean for VT_BOOLEAN and String
 * for VT_STRING. toString joins the constant name with the resolved label for display. Nothing in
 * the shown code changes the three fields after construction.
 */
package kd.mmc.mrp.model.enums;

import kd.mmc.mrp.common.enums.MultiLangEnumBridge;

/**
 * 基础设施相关配置项
 *
 */
public enum EnvCfgItem {
    /**
     * The int literal default is autoboxed to Integer, so a caller reading it must cast to
     * Integer, not Long; the same holds for every VT_INT item below, e.g.
     * DEPENDENT_CALC_DATA_BATCH yields Integer 1000.
     */
    MRP_CALC_PROCESSOR(new MultiLangEnumBridge("计算引擎线程池容量", "EnvCfgItem_0", "mmc-mrp-common"), 2,
            ConfigItemDataType.VT_INT), // 每个计算任务的并行度
    DEPENDENT_CALC_DATA_BATCH(new MultiLangEnumBridge("物料计算批量", "EnvCfgItem_1", "mmc-mrp-common"), 1000,
            ConfigItemDataType.VT_INT), // 物料影响运算批量
    RESERVATION_CALC_DATA_BATCH(new MultiLangEnumBridge("预留计算批量", "EnvCfgItem_2", "mmc-mrp-common"), 1000,
            ConfigItemDataType.VT_INT), // 预留运算批量
    MAPPING_DATA_BATCH(new MultiLangEnumBridge("供需平衡关系处理批量", "EnvCfgItem_3", "mmc-mrp-common"), 1000,
            ConfigItemDataType.VT_INT), // 平衡关系生成批量
    /**
     * Both instance-connection items default to the literal string "local" rather than an address.
     */
    MRP_EXECUTION_INSTANCE_URL(new MultiLangEnumBridge("MRP任务执行实例连接信息", "EnvCfgItem_4", "mmc-mrp-common"),
            "local", ConfigItemDataType.VT_STRING), // 任务执行请求服务地址
    MRP_SUPPLY_OCCUPATION_INSTANCE_URL(
            new MultiLangEnumBridge("MRP供应占用计算实例连接信息", "EnvCfgItem_5", "mmc-mrp-common"), "local",
            ConfigItemDataType.VT_STRING), // 占用计算请求服务地址
    MRP_MATERIAL_PLANINFO_BATCH(new MultiLangEnumBridge("MRP物料计划信息加载批量", "EnvCfgItem_6", "mmc-mrp-common"),
            500, ConfigItemDataType.VT_INT), // 物料计划信息标识加载批量
    MRP_CALC_EVENT_BATCH(new MultiLangEnumBridge("MRP计算事件批量", "EnvCfgItem_7", "mmc-mrp-common"), 10,
            ConfigItemDataType.VT_INT), // 每次从队列取事件数量
    MRP_MATERIAL_SHARE_PLANINFO_BATCH(
            new MultiLangEnumBridge("MRP物料计划信息加载批量（共享）", "EnvCfgItem_8", "mmc-mrp-common"), 10000,
            ConfigItemDataType.VT_INT), // 每次从共享区加载物料计划信息批量
    PLAN_ORDER_SAVE_BATCH(new MultiLangEnumBridge("计划订单保存批量", "EnvCfgItem_9", "mmc-mrp-common"), 500,
            ConfigItemDataType.VT_INT), // 每次计划订单插入批量
    PLAN_ORDER_CLEAR_BATCH(new MultiLangEnumBridge("计划订单删除批量", "EnvCfgItem_10", "mmc-mrp-common"), 5000,
            ConfigItemDataType.VT_INT), // 每次计划订单删除批量
    MRP_BALANCE_TYPE(new MultiLangEnumBridge("供需平衡类型", "EnvCfgItem_11", "mmc-mrp-common"), "RECEIVE_ADJUST",
            ConfigItemDataType.VT_STRING),// 供需平衡类型
    SAFE_INV_REQUIRE_APPLY_MODE(new MultiLangEnumBridge("安全库存应用模式", "EnvCfgItem_12", "mmc-mrp-common"),
            "REQUIRE_ADJUST", ConfigItemDataType.VT_STRING),// 安全库存应用模式:REQUIRE_ADJUST表示按需调整； INCLUDE_SAFEINVCONSUME表示覆盖安全库存消耗
    /**
     * RECORD_DETAIL_LOG is typed VT_STRING with default "0", not VT_BOOLEAN, so its value arrives
     * as a String and casting it to Boolean would throw ClassCastException.
     */
    RECORD_DETAIL_LOG(new MultiLangEnumBridge("记录详细日志", "EnvCfgItem_13", "mmc-mrp-common"), "0",
            ConfigItemDataType.VT_STRING),// 是否记录详细日志
    MRP_WORKER_EVENT_STEAL_BATCH(new MultiLangEnumBridge("空闲计算节点事件加载批量", "EnvCfgItem_14", "mmc-mrp-common"),
            30, ConfigItemDataType.VT_INT), // 每次空闲计算节点从计算事件获取的数量
    /**
     * Boolean literal defaults such as this false are boxed to Boolean, matching VT_BOOLEAN.
     */
    TASK_OCUPPY_ENABLED(new MultiLangEnumBridge("开启计算任务抢占模式", "EnvCfgItem_15", "mmc-mrp-common"), false,
            ConfigItemDataType.VT_BOOLEAN), // 是否开启所有计算任务共享计算节点工作线程池
    MRP_PEGINFO_THREAD(new MultiLangEnumBridge("执行结果表最大并发数", "EnvCfgItem_16", "mmc-mrp-common"), 4,
            ConfigItemDataType.VT_INT), // 更新策略的最大并发度
    BOM_EXPAND_SETTINGS(new MultiLangEnumBridge("展BOM时间过期取值", "EnvCfgItem_17", "mmc-mrp-common"), "GET_NOW",
            ConfigItemDataType.VT_STRING),// 展BOM时间过期取值 GET_NOW：默认取当前 GET_FIRST_BOM：取当前BOM
    MATERIAL_PLAN_INFO_SETTINGS(new MultiLangEnumBridge("物料计划信息过滤设置", "EnvCfgItem_18", "mmc-mrp-common"),
            "CONSIDER", ConfigItemDataType.VT_STRING),// 物料计划信息过滤设置 CONSIDER：默认考虑 NOT_CONSIDER：不考虑
    MRP_EVENT_WAIT_TIME(new MultiLangEnumBridge("MRP计算任务等待时长", "EnvCfgItem_19", "mmc-mrp-common"), 60,
            ConfigItemDataType.VT_INT), // 该任务最大等待时间, 单位：秒
    PEG_INFO_REQUIRE_SOURCE_BATCH(
            new MultiLangEnumBridge("PegInfo表需求来源号计算批量", "EnvCfgItem_20", "mmc-mrp-common"), 300,
            ConfigItemDataType.VT_INT),
    MQ_CLEAR_DAY_SPAN(new MultiLangEnumBridge("MQ控制队列清理天数", "EnvCfgItem_21", "mmc-mrp-common"), 3,
            ConfigItemDataType.VT_INT),
    USE_MULTIL_PEGINFO_RESOLVER(new MultiLangEnumBridge("启用分布式peginfo表处理模式", "EnvCfgItem_22", "mmc-mrp-common"),
            true, ConfigItemDataType.VT_BOOLEAN),
    PLAN_ORDER_UPDATE_BATCH(new MultiLangEnumBridge("计划订单更新批量", "EnvCfgItem_23", "mmc-mrp-common"), 10000,
            ConfigItemDataType.VT_INT),
    HISTORY_CLEAR_DATE_SPAN(new MultiLangEnumBridge("历史数据清理时间跨度(小时)", "EnvCfgItem_24", "mmc-mrp-common"), 168,
            ConfigItemDataType.VT_INT), // 168小时=1周
    PLAN_ORDER_MERGE_CYCLE(new MultiLangEnumBridge("计划订单合并周期（天）", "EnvCfgItem_25", "mmc-mrp-common"), 1,
            ConfigItemDataType.VT_INT),
    REQUIRE_BILL_DATE_ADJUST_TYPE(
            new MultiLangEnumBridge("MRP明细表需求时间调整类型", "EnvCfgItem_26", "mmc-mrp-common"), "SYSDATE",
            ConfigItemDataType.VT_STRING),// MRP明细表需求时间调整类型 SYSDATE：表示系统日期 RUN_DATE：表示运行日期
    USE_DISTRIBUTION_MODE(new MultiLangEnumBridge("是否使用MQ进行分布式计算", "EnvCfgItem_27", "mmc-mrp-common"), true,
            ConfigItemDataType.VT_BOOLEAN),
    ENABLE_MATERIAL_EXT_PROPS(new MultiLangEnumBridge("是否启用物料辅助属性匹配", "EnvCfgItem_28", "mmc-mrp-common"), true,
            ConfigItemDataType.VT_BOOLEAN),
    INV_PLAN_ORDER_SETTINGS(new MultiLangEnumBridge("库存计划建议设置", "EnvCfgItem_30", "mmc-mrp-common"), "SINGLE",
            ConfigItemDataType.VT_STRING),// 库存计划建议设置， "SINGLE"(以单笔FDN形式展现) ,"GATHER"(以汇总FDN形式展现)
    INV_PLAN_CALC_SETTINGS(new MultiLangEnumBridge("库存计划计算设置", "EnvCfgItem_31", "mmc-mrp-common"), "EXCLUDE_ROP",
            ConfigItemDataType.VT_STRING),// 库存计划计算设置
    INV_LEVEL_CALC(new MultiLangEnumBridge("是否启用库存水位计算", "EnvCfgItem_29", "mmc-mrp-common"), true,
            ConfigItemDataType.VT_BOOLEAN),
    /**
     * MQ_TIMEOUT is the only VT_LONG item; the L suffix makes the default a Long, and without it
     * the value would box to Integer and a caller casting to Long would get ClassCastException.
     */
    MQ_TIMEOUT(new MultiLangEnumBridge("MQ超时时间（秒）", "EnvCfgItem_32", "mmc-mrp-common"), 3600L,
            ConfigItemDataType.VT_LONG),
    SIMULATE_MAX_ROW_COUNT(new MultiLangEnumBridge("选单/模拟最大行数控制", "EnvCfgItem_33", "mmc-mrp-common"), 200,
            ConfigItemDataType.VT_INT),
    MRP_DATA_STORAGE_TYPE(new MultiLangEnumBridge("业务数据存储引擎类型", "EnvCfgItem_36", "mmc-mrp-common"), "MEM-ONLY",
            ConfigItemDataType.VT_STRING), // 数据存储类型，默认内存
    MEM_DATA_STORE_CNT(new MultiLangEnumBridge("内存分块阈值", "EnvCfgItem_37", "mmc-mrp-common"), 6000,
            ConfigItemDataType.VT_INT), // 内存分块阈值
    MULTI_THREAD_ENABLED(new MultiLangEnumBridge("启用多线程计算模式", "EnvCfgItem_38", "mmc-mrp-common"), false,
            ConfigItemDataType.VT_BOOLEAN),// 是否启用多线程模式
    MRP_THREAD_COUNT(new MultiLangEnumBridge("单机允许线程数量", "EnvCfgItem_39", "mmc-mrp-common"), 3,
            ConfigItemDataType.VT_INT), // 计算线程数量
    MQ_EVENT_BLOCK_ENABLED(new MultiLangEnumBridge("启用MQ事件消费阻塞", "EnvCfgItem_40", "mmc-mrp-common"), false,
            ConfigItemDataType.VT_BOOLEAN),// 是否阻塞MQ事件消费
    DYNAMIC_GC_ENABLED(new MultiLangEnumBridge("启用内存垃圾回收", "EnvCfgItem_41", "mmc-mrp-common"), false,
            ConfigItemDataType.VT_BOOLEAN),
    DYNAMIC_GC_INTERVAL(new MultiLangEnumBridge("内存回收间隔（分钟）", "EnvCfgItem_42", "mmc-mrp-common"), 5,
            ConfigItemDataType.VT_INT),
    PO_REDIS_DATA_BATCH(new MultiLangEnumBridge("计划订单Redis数据写入批量", "EnvCfgItem_43", "mmc-mrp-common"), 50,
            ConfigItemDataType.VT_INT),
    MAIN_INST_CALC_ENABLED(new MultiLangEnumBridge("主节点支持MRP计算", "EnvCfgItem_44", "mmc-mrp-common"), true,
            ConfigItemDataType.VT_BOOLEAN),
    SUPPLY_ROLL_OVER_ENABLED(new MultiLangEnumBridge("启用滚动产品替代模式", "EnvCfgItem_45", "mmc-mrp-common"), false,
            ConfigItemDataType.VT_BOOLEAN),
    DYNAMIC_BOM_RESTORE(new MultiLangEnumBridge("启用动态加载BOM模式", "EnvCfgItem_46", "mmc-mrp-common"), false,
            ConfigItemDataType.VT_BOOLEAN),
    CPS_MAX_QTY_SEARCH_CYCLE(new MultiLangEnumBridge("最大齐套数量查找循环次数", "EnvCfgItem_48", "mmc-mrp-common"), 100,
            ConfigItemDataType.VT_INT), // 最大齐套数量查找
    FILTER_BOM_BY_REQUIRE_MATERIAL(
            new MultiLangEnumBridge("MRP按照需求物料过滤BOM数据", "EnvCfgItem_49", "mmc-mrp-common"), false,
            ConfigItemDataType.VT_BOOLEAN), // MRP按照需求物料过滤BOM数据
    MRP_CTRL_QUEUE_TYPE(new MultiLangEnumBridge("控制队列类型", "EnvCfgItem_53", "mmc-mrp-common"), "BY_MQ",
            ConfigItemDataType.VT_STRING),
    IS_CALL_CIRCULAR_CONFIG_SERVICE(
            new MultiLangEnumBridge("是否循环调用配置号展BOM接口", "EnvCfgItem_50", "mmc-mrp-common"), false,
            ConfigItemDataType.VT_BOOLEAN), // 是否循环调用配置号展BOM接口
    MRP_CONSIDER_PRO_VERSION_TO_BOM(
            new MultiLangEnumBridge("MRP考虑生产版本指定BOM", "EnvCfgItem_52", "mmc-mrp-common"), false,
            ConfigItemDataType.VT_BOOLEAN), // MRP考虑生产版本指定BOM
    IS_CREATE_PO_WRITE_REDIS(
            new MultiLangEnumBridge("创建计划建议直接记录Redis缓存", "EnvCfgItem_54", "mmc-mrp-common"), true,
            ConfigItemDataType.VT_BOOLEAN), // 创建计划建议直接记录Redis缓存

    BATCH_ALGO_USE_CACHE(new MultiLangEnumBridge("批量政策算法匹配使用缓存", "EnvCfgItem_56", "mmc-mrp-common"), true,
            ConfigItemDataType.VT_BOOLEAN), // 批量政策算法匹配是否使用缓存
    DETAIL_SAVING_BATCH(new MultiLangEnumBridge("明细数据保存批量", "EnvCfgItem_57", "mmc-mrp-common"), 5000,
            ConfigItemDataType.VT_INT), // 计算结果明细表的保存批量
    DETAIL_SAVING_MODE(new MultiLangEnumBridge("明细数据保存模式", "EnvCfgItem_58", "mmc-mrp-common"), "BY_GLOBAL",
            ConfigItemDataType.VT_STRING), // 计算结果明细保存模式
    RETRY_CNT_BY_CLEAR_FAILURE(new MultiLangEnumBridge("清理失败最大重试次数", "EnvCfgItem_59", "mmc-mrp-common"), 10,
            ConfigItemDataType.VT_INT), // 清理失败最大重试次数
    ENABLE_FAST_SUPLLY_SEARCH_MODE(
            new MultiLangEnumBridge("启用供应快速查找（MRP引擎）", "EnvCfgItem_60", "mmc-mrp-common"), false,
            ConfigItemDataType.VT_BOOLEAN), // 是否启用快速供应查找模式(MRP引擎)
    FAST_SUPLLY_SEARCH_CNT(new MultiLangEnumBridge("供应快速查找阈值", "EnvCfgItem_62", "mmc-mrp-common"), 20000,
            ConfigItemDataType.VT_INT),
    FAST_SUPLLY_SEARCH_MATERIAL_ID(
            new MultiLangEnumBridge("供应快速查找追踪物料ID", "EnvCfgItem_63", "mmc-mrp-common"), "",
            ConfigItemDataType.VT_STRING),
    IS_RECORD_BOM_TO_TABLE(
            new MultiLangEnumBridge("是否落表配置号接口返回的BOM数据", "EnvCfgItem_67", "mmc-mrp-common"), false,
            ConfigItemDataType.VT_BOOLEAN),
    /**
     * Unlike the numeric and flag items, this default is an entity identifier string.
     */
    RESERVE_RECORD_ENTITY(
            new MultiLangEnumBridge("获取预留记录实体标识", "EnvCfgItem_66", "mmc-mrp-common"), "msplan_net_change_record",
            ConfigItemDataType.VT_STRING),
    /**
     * The semicolon closes the constant list; the trailing comma before it lets new items be
     * appended without touching the previous line. Each new item needs all three constructor
     * arguments, with a default whose boxed type matches its ConfigItemDataType.
     */
    ;

    /**
     * The three fields are assigned only in the constructor and have no setters, so each constant
     * keeps the label, default and type given in its declaration.
     */
    private MultiLangEnumBridge alias;
    private Object defaultValue;
    private ConfigItemDataType valueType;

    /**
     * Enum constructors are implicitly private, so these values come only from the constant
     * declarations above.
     */
    EnvCfgItem(MultiLangEnumBridge alias, Object defaultValue, ConfigItemDataType valueType) {
        this.alias = alias;
        this.defaultValue = defaultValue;
        this.valueType = valueType;
    }

    /**
     * Resolves the label through the bridge on every call instead of caching a String; each
     * constant above passes a new bridge, so alias is non-null here.
     */
    public String getAlias() {
        return alias.loadKDString();
    }

    /**
     * Falls back to the bare constant name when alias is null; otherwise yields the name followed
     * by the label in parentheses. For example, MRP_CALC_PROCESSOR produces "MRP_CALC_PROCESSOR("
     * + getAlias() + ")".
     */
    public String toString() {
        if (alias == null) {
            return name();
        }
        return name() + "(" + getAlias() + ")";
    }

    /**
     * Returns the declared default as an Object, to be cast according to getValueType. For
     * example, MQ_TIMEOUT returns Long 3600 and MRP_BALANCE_TYPE returns the String
     * "RECEIVE_ADJUST".
     */
    public Object getDefaultValue() {
        return defaultValue;
    }

    /**
     * This is the only indicator in the enum of which Java type getDefaultValue holds, so callers
     * should branch on it before casting.
     */
    public ConfigItemDataType getValueType() {
        return valueType;
    }

}
