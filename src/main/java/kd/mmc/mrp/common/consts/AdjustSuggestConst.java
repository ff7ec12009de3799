/*
 * Gathers string identifiers as public static final constants, grouped into nested classes:
 * top-level entity and entry names, filter field keys, suggestion row field keys, form control
 * keys, and recalculation parameters. The file holds no logic or state. Some values repeat across
 * groups and some differ from their constant names, so when a value changes, every group that uses
 * it must be checked.
 */
package kd.mmc.mrp.common.consts;

public class AdjustSuggestConst {
    //存在全局缓存，存储结果
    public static final String DATASET_CACHE = "dataset_cache";
    /**
     * COUNT_CACHE is the second key beside DATASET_CACHE under the same global cache note.
     */
    public static final String COUNT_CACHE = "count_cache";
    //工作池参数
    public static final String ENTITY = "mrp_adjustsuggest";
    public static final String ENTITY_MSPLAN_ADJUSTSUGGEST_REL = "msplan_adjustsuggest_rel";
    /**
     * ENTRY_ENTRYENTITY is entryentity, while AdjustForm.ENTRYENTITY is entryentitys. They are
     * separate keys.
     */
    public static final String ENTRY_ENTRYENTITY = "entryentity";
    public static final String ENTRY_SUBENTRYENTITY = "subentryentity";
    public static final String ENTITY_VIEW = "mrp_adjust_view";
    /**
     * The next three names use mixed case, unlike the rest of this class. Code that refers to them
     * must match that spelling exactly.
     */
    public static final String Entity_Manu = "mrp_adjust_manu";
    public static final String Entity_Pur = "mrp_adjust_pur";
    public static final String Entity_Out = "mrp_adjust_out";
    /**
     * EXPORT_ENTITY and IMPORT_ENTITY name entities. AdjustForm.EXPORT and AdjustForm.IMPORT hold
     * the shorter button keys export and import.
     */
    public static final String EXPORT_ENTITY = "mrp_adjustexport";
    public static final String IMPORT_ENTITY = "mrp_adjustimport";
    public static final String EXPORT_FILTER = "export_filter";
    public static final String CLOSECALLBACK_IMPORT = "closecallback_import";
    public static final String CACULATELOGID = "caculatelogid";
    public static final String RELEASEPLUGIN = "releaseplugin";
    public static final String ENABLE = "enable";
    /**
     * The value billtype also appears as AdjustSuggest.BILLTYPE.
     */
    public static final String ENTRY_BILLTYPE = "billtype";
    public static final String ENTRY_CHANGEBILL = "changebill";
    /**
     * The next four keys come in name and sign pairs, one pair for the adjust-suggest field and
     * one for the change-bill field.
     */
    public static final String SUBENTRY_ADJUSTSUGFIELDNAME = "adjustsugfieldname";
    public static final String SUBENTRY_ADJUSTSUGFIELDSIGN = "adjustsugfieldsign";
    public static final String SUBENTRY_CHANGEBILLFIELDNAME = "changebillfieldname";
    public static final String SUBENTRY_CHANGEBILLFIELDSIGN = "changebillfieldsign";

    /**
     * Holds the query condition keys, then a group of flag keys. Several keys are plural forms of
     * the singular field keys in AdjustSuggest.
     */
    public static class AdjustFilter{
        //查询条件字段
        public static final String PLANNO = "planno";
        public static final String MATERIALS = "materials";
        public static final String SCHDULERS = "schdulers";
        /**
         * The dates come as start and end pairs: two for origin dates and two for adjust dates.
         */
        public static final String ORIGINDATES_START = "origindates_start";
        public static final String ORIGINDATES_END = "origindates_end";
        public static final String ADJUSTDATES_START = "adjustdates_start";
        public static final String ADJUSTDATES_END = "adjustdates_end";
        public static final String SUPPLIERS = "suppliers";
        public static final String PURCHASERS = "purchasers";
        public static final String ADJUSTSUGGESTS = "adjustsuggests";
        public static final String ISADJUSTREASON = "isadjustreason";
        public static final String SUPPLYTYPE = "supplytype";
        public static final String SUPPLYBILLNO = "supplybillno";
        public static final String ISRELEASE = "isrelease";
        /**
         * The value is the plural tracknumbers, while AdjustSuggest.TRACKNUMBER is tracknumber.
         */
        public static final String TRACKNUMBER = "tracknumbers";
        /**
         * The value is configuredcodes, while AdjustSuggest.CONFIGUREDCODE is configuredcode.
         */
        public static final String CONFIGURECODE="configuredcodes";
        //包裹过滤参数
        public static final String ISMANUATTR = "ismanuattr";
        public static final String ISPURATTR = "ispurattr";
        public static final String ISOUTATTR = "isoutattr";
        public static final String ISASSITANT = "isassitant";
        public static final String ISSHOWHISTORY = "isshowhistory";
    }
    /**
     * Holds the field keys of one adjust-suggest row, as listed under its existing comment.
     */
    public static class AdjustSuggest{
        //调整建议包裹Entity
        public static final String ID = "id";
        public static final String MASTERID = "masterid";
        public static final String PLANNUM = "plannum";
        public static final String SUPPLYORG = "supplyorg";
        public static final String MATERIEL = "materiel";
        public static final String MATERIALATTR = "materialattr";
        public static final String AUXPROP = "auxprop";
        public static final String MATERIALNAME = "materialname";
        public static final String BILLTYPE = "billtype";
        public static final String BILLNO = "billno";
        public static final String LINENO = "lineno";
        public static final String QTY = "qty";
        public static final String BASEUNIT = "baseunit";
        public static final String ADJUSTSUGGEST = "adjustsuggest";
        public static final String SCHDULER = "schduler";
        public static final String ORIGINDATE = "origindate";
        public static final String SUGGESTDATE = "suggestdate";
        public static final String ADJUSTDATE = "adjustdate";
        public static final String SUPPLIER = "supplier";
        public static final String PURCHASER = "purchaser";
        /**
         * The value is adjustcause, not adjustreason. Lookups must use the string stored here.
         */
        public static final String ADJUSTREASON = "adjustcause";
        public static final String ENTRYSEQ = "entryseq";
        public static final String DEALER = "dealer";
        public static final String DEALDATE = "dealdate";
        public static final String CREATOR = "creator";
        public static final String CREATETIME = "createtime";
        public static final String RELEASESTATUS = "releasestatus";
        public static final String RELEASES = "releases";
        /**
         * ADJUSTDATETYPE and the date keys above it are separate fields: origindate, suggestdate
         * and adjustdate.
         */
        public static final String ADJUSTDATETYPE = "adjustdatetype";

        public static final String ADJUSTSTRATEGY = "adjuststrategy";
        public static final String BILLID = "billid";
        /**
         * BILLID and LINEID sit beside BILLNO and LINENO as separate keys.
         */
        public static final String LINEID = "lineid";
        public static final String TRACKNUMBER = "tracknumber";

        public static final String CONFIGUREDCODE="configuredcode";

        public static final String PROJECT="project";
    }

    /**
     * Holds control keys for the form: buttons, paging, export and import panels, and the query
     * scheme.
     */
    public static class AdjustForm{
        //按钮
        public static final String QUERY = "query";
        public static final String RELEASE = "release";

        //页面属性
        public static final String PAGESIZE = "pagesize";
        public static final String SUMLABELAP = "sumlabelap";
        public static final String ENTRYOPERATEPANEL = "entryoperatepanel";
        /**
         * The value ends in s and is not the same key as ENTRY_ENTRYENTITY.
         */
        public static final String ENTRYENTITY = "entryentitys";
        /**
         * PAGEINDEX goes with PAGESIZE above. HEAD, FRONT, BACK and ATLAST below are the paging
         * buttons.
         */
        public static final String PAGEINDEX = "pageindex";

        //导出
        public static final String EXPORT = "export";

        //导入
        public static final String IMPORT_MODEL = "import_model";
        public static final String IMPORT = "import";//导入按钮
        public static final String EXPROGRESSBAR = "exprogressbar";//导出进度条
        public static final String FILEPANEL = "filepanel";
        public static final String IMPROCESSPANEL="improcesspanel";//导入进度条Panel
        /**
         * The constant name is IMPORTPROCESSBAR but the value is improgressbar, which matches the
         * export bar's exprogressbar.
         */
        public static final String IMPORTPROCESSBAR = "improgressbar";
        public static final String FILEIMPORT="fileimport";
        public static final String IMBTNOK = "imbtnok";
        public static final String IMBTNDETAIL = "imbtndetail";
        public static final String EXIT = "exit";

        //按钮
        public static final String HEAD = "head";
        public static final String FRONT = "front";
        public static final String BACK = "back";
        public static final String ATLAST = "atlast";

        //查询方案
        public static final String QUERYCONDITION = "querycondition";
    }

    //工作池 - 重算参数
    public static class AdjustParams{
        /**
         * FIELDNAME and FIELDTAG are the only two recalculation parameter keys.
         */
        public static final String FIELDNAME = "fieldname";
        public static final String FIELDTAG = "fieldtag";
    }
}
