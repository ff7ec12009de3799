/*
 * Holds the string keys of the calculation log form's fields, such as the plan type, the creator
 * and organizations, run type, calculation status, start date and the calculation program's number
 * and name. Every member is a public static final String, so the compiler copies each value into
 * the code that uses it. Changing a value therefore means recompiling the code that refers to it,
 * and the new value must still match the field key it names.
 */
package kd.mmc.mrp.pls.consts;

/**
 * 日志表单实体标识类
 */
public class CaculateLogConst {

    /**
     * Private and empty, so no instance can be made from outside; the class exists only to hold
     * the constants below.
     */
    private CaculateLogConst() {
    }

    /**
     * 启用长期计划
     **/
    public static final String ISLLC = "isllc";
    /**
     * 执行BOM错误检查
     **/
    public static final String BOMCHECK = "isbomcheck";
    /**
     * 允许过去日期重排
     **/
    public static final String ALLOWDATE = "isallowdateinpast";
    /**
     * 是否为基础方案
     **/
    public static final String ISCOMMON = "iscommon";
    /**
     * 是否为自定义方案
     **/
    public static final String ISCUSTOMIZE = "iscustomize";
    /**
     * 为选定生产组织计算
     **/
    public static final String ISSELECTION = "isselection";
    /**
     * 未设置计划类型
     **/
    public static final String ISNOTSETUP = "isnotsetup";
    /**
     * 计划类型
     **/
    public static final String PLANTYPE = "plantype";
    /**
     * 申请人
     **/
    public static final String CREATOR = "creator";
    /**
     * 授权组织
     **/
    public static final String CREATEORG = "createorg";
    /**
     * 方案编号
     **/
    public static final String NUMBER = "number";
    /**
     * 使用组织
     **/
    public static final String USEORG = "useorg";
    /**
     * 释放类型
     **/
    public static final String RUNTYPE = "runtype";
    /**
     * 计算结果处理方式
     **/
    public static final String OPERATMODE = "operatmode";
    /**
     * 操作模式
     **/
    public static final String OPERATMODEKEY = "operatmodekey";
    /**
     * 计算状态
     **/
    public static final String CALCULATESTATUS = "calculatestatus";

    /**
     * 计划开始日期
     **/
    public static final String STARTDATE = "startdate";
    /**
     * 控制策略
     **/
    public static final String CTRLSTRATEGY = "ctrlstrategy";
    /**
     * 计算进度
     **/
    public static final String PLANDATE = "plandate";

    /**
     * 计算结果
     **/
    public static final String PLANGRAM = "plangram";

    /**
     * 计算结果实体
     **/
    public static final String PLANGRAMENTITY = "plangramentity";

    /**
     * 程序编码
     **/
    public static final String PROGRAMNUMBER = "programnumber";

    /**
     * 程序名称
     **/
    public static final String PROGRAMNAME = "programname";
    /**
     * 执行计算程序
     **/
    public static final String CALCULATEPRO = "calculatepro";
}
