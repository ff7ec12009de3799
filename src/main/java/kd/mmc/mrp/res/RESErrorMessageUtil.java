/*
 * Supplies the localized messages used by resource requirement planning and resource assessment
 * runs: two error codes for a missing or unusable scheme, step titles for progress, count
 * templates and label lookups. Every method calls ResManager.loadKDString afresh with a resource
 * key and the mmc-mrp-common project, so nothing is cached here.
 */
package kd.mmc.mrp.res;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.ErrorCode;

public class RESErrorMessageUtil {

    /**
     * Builds a new ErrorCode on each call, pairing the fixed code SCHEME_NO_EXISTS with the
     * localized text.
     */
    public static ErrorCode getSchemeNoExists(){
        return new ErrorCode("SCHEME_NO_EXISTS", ResManager.loadKDString("当前方案不存在。请检查是否已被删除。", "RESErrors_1", "mmc-mrp-common"));
    }

    public static ErrorCode getSchemeNoAudit(){
        return new ErrorCode("SCHEME_NO_AUDIT", ResManager.loadKDString("当前方案不为可用且已审核状态。", "RESErrors_2", "mmc-mrp-common"));
    }
    public static String getExceStepName(){
        return ResManager.loadKDString("资源需求计划运算", "RESErrors_3", "mmc-mrp-common");
    }

    public static String getbilltypeError(){
        return ResManager.loadKDString("设备需求计划没有默认的单据类型。", "RESErrors_4", "mmc-mrp-common");
    }

    /**
     * The template holds one %s for the number of equipment requirement plan bills, so callers
     * must format it before showing it.
     */
    public static String getbillCount(){
        return ResManager.loadKDString("生成设备需求计划单据张数：%s", "RESErrors_5", "mmc-mrp-common");
    }

    public static String getExecMode(String formId){
        // Only the resource assessment form id, compared without case, gives the assessment label;
        // any other id, including null, gives the resource plan label.
        if("mrp_resourceassess_exec".equalsIgnoreCase(formId)){
            return ResManager.loadKDString("资源评估", "RESErrors_6", "mmc-mrp-common");
        }else{
            return ResManager.loadKDString("资源计划", "RESErrors_7", "mmc-mrp-common");
        }
    }

    public static String getEqSourceType(String stype){
        String sourceTypeName = "";
        // Switching on a null stype throws NullPointerException, so callers must pass a non-null
        // code.
        switch (stype) {
            case "1":
                sourceTypeName = ResManager.loadKDString("特殊项目", "RESErrors_8", "mmc-mrp-common");
                break;
            case "2":
                sourceTypeName = ResManager.loadKDString("标准清单", "RESErrors_9", "mmc-mrp-common");
                break;
            case "3":
                sourceTypeName = ResManager.loadKDString("其他设备需求", "RESErrors_10", "mmc-mrp-common");
                break;
            // Codes other than 1, 2 and 3 fall through and leave the empty string.
            default:
                break;
        }
        return sourceTypeName;
    }

    /**
     * Like getbillCount, this template must be formatted with the count, here of adjustment
     * suggestion bills.
     */
    public static String gettzbillCount(){
        return ResManager.loadKDString("生成调整建议单据张数：%s", "RESErrors_11", "mmc-mrp-common");
    }

    public static String getToolExceStepName(){
        return ResManager.loadKDString("工具需求计划运算", "RESErrors_12", "mmc-mrp-common");
    }

    public static String getStepStartName(){
        return ResManager.loadKDString("资源需求计划运算准备", "RESErrors_13", "mmc-mrp-common");
    }

    public static String getToolbilltypeError(){
        return ResManager.loadKDString("工具需求计划没有默认的单据类型。", "RESErrors_14", "mmc-mrp-common");
    }

    public static String getDevStepName(){
        return ResManager.loadKDString("设备需求计划运算", "RESErrors_15", "mmc-mrp-common");
    }

    public static String gettoolbillCount(){
        return ResManager.loadKDString("生成工具需求计划单据张数：%s", "RESErrors_16", "mmc-mrp-common");
    }

    public static String getStepPGStartName(){
        return ResManager.loadKDString("资源评估结果运算准备", "RESErrors_17", "mmc-mrp-common");
    }
    public static String getErrorOrgCalendar(){
        return ResManager.loadKDString("生产组织设置没有设置默认生产日历或默认班制。", "RESErrors_19", "mmc-mrp-common");
    }
    public static String getErrorCalendarDate(){
        return ResManager.loadKDString("展望期时间超过生产组织设置的设置默认生产日历时间。", "RESErrors_20", "mmc-mrp-common");
    }

    public static String getzypgbillCount(){
        return ResManager.loadKDString("生成资源评估单据张数：%s", "RESErrors_21", "mmc-mrp-common");
    }

    /**
     * getstep1 to getstep3 title the fetch-plan, fetch-list and generate-requirement-plan steps;
     * getstep4 to getstep6 title the fetch-demand, fetch-supply and generate-assessment-result
     * steps.
     */
    public static String getstep1(){
        return ResManager.loadKDString("获取资源计划", "RESErrors_22", "mmc-mrp-common");
    }

    public static String getstep2(){
        return ResManager.loadKDString("获取资源清单", "RESErrors_23", "mmc-mrp-common");
    }

    public static String getstep3(){
        return ResManager.loadKDString("生成资源需求计划", "RESErrors_24", "mmc-mrp-common");
    }

    public static String getstep4(){
        return ResManager.loadKDString("获取资源需求", "RESErrors_25", "mmc-mrp-common");
    }
    public static String getstep5(){
        return ResManager.loadKDString("获取资源供应", "RESErrors_26", "mmc-mrp-common");
    }
    public static String getstep6(){
        return ResManager.loadKDString(" 生成资源评估结果", "RESErrors_27", "mmc-mrp-common");
    }

}
