/*
 * Pairs each field key of the plan calendar import form with the column header text for it. Here
 * getName returns the plain field key and getValue the loaded header, the reverse of the enums
 * where name is the translatable part. The static getName(String) maps a header read from an
 * import sheet back to its field key.
 */
package kd.mmc.mrp.common.enums;

/**
 * 计划日历导入表单字段
 *
 */
public enum PlanCalendarImportEnum {

    /**
     * Keys are kept exactly as written, including the dotted forms used below such as "name.zh_CN"
     * and "createorg.number", and getName returns them unchanged.
     */
    EXPIRINGYEARFROM("expiringyearfrom", new MultiLangEnumBridge("*有效期间", "PlanCalendarImportEnum_0", "mmc-mrp-common")),
    EXPIRINGMONTHFROM("expiringmonthfrom", new MultiLangEnumBridge("*开始月", "PlanCalendarImportEnum_1", "mmc-mrp-common")),
    EXPIRINGYEARTO("expiringyearto", new MultiLangEnumBridge("*结束年", "PlanCalendarImportEnum_2", "mmc-mrp-common")),
    EXPIRINGMONTHTO("expiringmonthto", new MultiLangEnumBridge("*结束月", "PlanCalendarImportEnum_3", "mmc-mrp-common")),
    NUMBER("number", new MultiLangEnumBridge("*日历编码", "PlanCalendarImportEnum_4", "mmc-mrp-common")),
    NAME("name.zh_CN", new MultiLangEnumBridge("*日历名称.简体中文", "PlanCalendarImportEnum_5", "mmc-mrp-common")),
    ISSUNREST("issunrest", new MultiLangEnumBridge("周日", "PlanCalendarImportEnum_6", "mmc-mrp-common")),
    ISMONREST("ismonrest", new MultiLangEnumBridge("周一", "PlanCalendarImportEnum_7", "mmc-mrp-common")),
    ISTUEREST("istuerest", new MultiLangEnumBridge("周二", "PlanCalendarImportEnum_8", "mmc-mrp-common")),
    ISWEDREST("iswedrest", new MultiLangEnumBridge("周三", "PlanCalendarImportEnum_9", "mmc-mrp-common")),
    ISTHUREST("isthurest", new MultiLangEnumBridge("周四", "PlanCalendarImportEnum_10", "mmc-mrp-common")),
    ISFRIREST("isfrirest", new MultiLangEnumBridge("周五", "PlanCalendarImportEnum_11", "mmc-mrp-common")),
    ISSATREST("issatrest", new MultiLangEnumBridge("周六", "PlanCalendarImportEnum_12", "mmc-mrp-common")),
    CREATEORG_NUMBER("createorg.number", new MultiLangEnumBridge("*创建组织.编码", "PlanCalendarImportEnum_13", "mmc-mrp-common")),
    CREATEORG_NAME("createorg.name", new MultiLangEnumBridge("创建组织.名称", "PlanCalendarImportEnum_14", "mmc-mrp-common")),
    WORKDATE("workdate", new MultiLangEnumBridge("*日期", "PlanCalendarImportEnum_15", "mmc-mrp-common")),
    DATETYPE("datetype", new MultiLangEnumBridge("*日期类型", "PlanCalendarImportEnum_16", "mmc-mrp-common"));


    /**
     * The plain field key; value holds the translatable header text.
     */
    private String name;
    private MultiLangEnumBridge value;

    PlanCalendarImportEnum(String name, MultiLangEnumBridge value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value.loadKDString();
    }

    /**
     * Compares the header with each constant's loaded text using case-sensitive equals, so with
     * the texts shown here "*日历编码" returns "number" and "*日期类型" returns "datetype", while the same
     * header without the leading asterisk matches nothing and returns null.
     */
    public static String getName(String value) {
        String name = null;
        for (PlanCalendarImportEnum attr : PlanCalendarImportEnum.values()) {
            if (attr.getValue().equals(value)) {
                // Reads the field directly, giving the same key the instance getName() would
                // return.
                name = attr.name;
                break;
            }
        }
        return name;
    }

}
