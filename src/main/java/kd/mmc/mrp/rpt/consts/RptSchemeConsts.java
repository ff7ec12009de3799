/*
 * Collects the field keys of the report scheme entity mrp_rpt_scheme as string constants, so forms
 * and services read and write the same property names.
 */
package kd.mmc.mrp.rpt.consts;

public class RptSchemeConsts {
    public static final String ENTITY_ID = "mrp_rpt_scheme";
    /**
     * The constant names differ from their keys: the time column entry is entryentity1, while the
     * inventory query range entry is entryentity.
     */
    public static final String TIMECOLUMN = "entryentity1";
    public static final String INVQUERYRANGE = "entryentity";
    public static final String NUMBER = "number";
    public static final String NAME = "name";
    public static final String RPTTYPE = "rpttype";
    public static final String PLANID = "planid";
    public static final String STATUS = "status";
    public static final String ENABLE = "enable";
    public static final String STARTTIME = "starttime";
    public static final String PASSDATE = "passdate";
    public static final String TIMETYPE = "timetype";
    public static final String LENGTH = "length";

    public static final String DISPLAYDATE = "displaydate";
    public static final String ISSUMLAST = "issumlast";
    public static final String ISSUMLATEST = "issumlatest";
    public static final String RPTFIELD = "rptfield";
    public static final String WAREHOUSE = "warehouse";
    public static final String LOCATION = "location";
    public static final String FIELDTYPE = "fieldtype";
    public static final String ORDERSOURCE = "ordersource";

    //创建人
    public static final String CREATOR = "creator";
    //创建时间
    public static final String CREATETIME = "createtime";
    /**
     * Audit fields beside CREATOR and CREATETIME: last modifier, modify time and creating
     * organization.
     */
    public static final String MODIFIER = "modifier";
    public static final String MODIFYTIME = "modifytime";
    public static final String CREATEORG = "createorg";
    //来源
    public static final String SOURCE = "source";

}
