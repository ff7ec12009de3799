package kd.mmc.mrp.common.consts;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.resource.ResManager;

public class InitDataConst {
    /*
     * 预置数据参数类
     */
    private static class BizParam {
        /*
         * 组织
         */
        Long orgId;
        /*
         * 库存控制(数据初始化默认策略)
         */
        String defaultctrlstrategy;

        /*
         * 
         * 需求策略
         */
        /*
         * ID
         */
        Long id;
        /*
         * 内码
         */
        String pkId;
        /*
         * 编码
         */
        String number;
        /*
         * 名称
         */
        String name;
        /*
         * 策略数据-标记位
         */
        String cellsdata_tag;
        /*
         * 策略描述xml-标记位
         */
        String xml_tag;

        // 需求条目
        List<BizEntryParam> bizEntrys;

        // 应用
        String appId;

        /**
         * @param orgId               组织
         * @param defaultctrlstrategy 库存控制
         * @param id                  ID
         * @param pkId                内码
         * @param number              编码
         * @param name                名称
         * @param cellsdata_tag       策略数据-标记位
         * @param xml_tag             策略描述xml-标记位
         * @param bizEntrys           條目
         * @param appId               應用ID
         */
        private BizParam(Long orgId, String defaultctrlstrategy, Long id, String pkId, String number, String name, String cellsdata_tag, String xml_tag, List<BizEntryParam> bizEntrys, String appId) {
            this.orgId = orgId;
            this.defaultctrlstrategy = defaultctrlstrategy;
            this.id = id;
            this.pkId = pkId;
            this.number = number;
            this.name = name;
            this.cellsdata_tag = cellsdata_tag;
            this.xml_tag = xml_tag;
            this.bizEntrys = bizEntrys;
            this.appId = appId;
        }
    }

    /*
     * 需求策略条目参数类
     */
    private static class BizEntryParam {
        /*
         * 条目ID
         */
        Long entryId;
        /*
         * 序号
         */
        int seq;
        /*
         * 供应策略
         */
        Long algomodel;

        /**
         * @param entryId  条目ID
         * @param seq      序号
         * @param algomodel 供应策略
         */
        private BizEntryParam(Long entryId, int seq, Long algomodel) {
            this.entryId = entryId;
            this.seq = seq;
            this.algomodel = algomodel;
        }
    }

    private static Map<String, List<Object[]>> getBizParam(BizParam bizParam) {
        Date nowTime = new Date();
        long userId = RequestContext.get().getCurrUserId();
        Map<String, List<Object[]>> map = new LinkedHashMap<>(InitSQLConst.bizSql.length);
        for (int i = 0; i < InitSQLConst.bizSql.length; i++) {
            List<Object[]> params = new ArrayList<>(1);
            // 字段参数值
            Object[] param;
            switch (i) {
                case 0:
                case 1:
                case 5:
                    param = new Object[1];
                    param[0] = bizParam.id;
                    params.add(param);
                    break;
                case 2:
                    param = new Object[1];
                    param[0] = bizParam.pkId;
                    params.add(param);
                    break;
                case 3:
                    param = new Object[18];
                    param[0] = bizParam.id;
                    param[1] = bizParam.cellsdata_tag;
                    param[2] = bizParam.orgId;
                    param[3] = bizParam.id;
                    param[4] = bizParam.orgId;
                    param[5] = "C";
                    param[6] = bizParam.defaultctrlstrategy;
                    param[7] = bizParam.number;
                    param[8] = "";
                    param[9] = nowTime;
                    param[10] = userId;
                    param[11] = "1";
                    param[12] = nowTime;
                    param[13] = bizParam.xml_tag;
                    param[14] = userId;
                    param[15] = "";
                    param[16] = "V1.0";
                    param[17] = InitDataConst.getRealAppId(bizParam.appId);
                    params.add(param);
                    break;
                case 4:
                    param = new Object[4];
                    param[0] = bizParam.id;
                    param[1] = bizParam.pkId;
                    param[2] = ResManager.getLanguage();
                    param[3] = bizParam.name;
                    params.add(param);
                    break;
                case 6:
                    for (BizEntryParam bizEntry : bizParam.bizEntrys) {
                        param = new Object[1];
                        param[0] = bizEntry.entryId;
                        params.add(param);
                    }
                    break;
                case 7:
                    for (BizEntryParam bizEntry : bizParam.bizEntrys) {
                        param = new Object[4];
                        param[0] = bizParam.id;
                        param[1] = bizEntry.entryId;
                        param[2] = bizEntry.seq;
                        param[3] = bizEntry.algomodel;
                        params.add(param);
                    }
                    break;
                default:
            }
            map.put(InitSQLConst.bizSql[i], params);
        }
        return map;
    }

    /*
     * 预置数据参数类
     */
    private static class CalcParam {
        /*
         * 组织
         */
        Long orgId;
        /*
         * 库存控制(数据初始化默认策略)
         */
        String defaultctrlstrategy;

        /*
         *
         * 计算方案
         */
        /*
         * ID
         */
        Long id;
        /*
         * 内码
         */
        String pkId;
        /*
         * 编码
         */
        String number;
        /*
         * 名称
         */
        String name;

        // 计算条目
        List<CalcEntryParam> calcEntrys;

        // 应用
        String appId;

        /**
         * @param orgId               组织
         * @param defaultctrlstrategy 库存控制
         * @param id                  ID
         * @param pkId                内码
         * @param number              编码
         * @param name                名称
         * @param calcEntrys          條目
         * @param appId               應用ID
         */
        private CalcParam(Long orgId, String defaultctrlstrategy, Long id, String pkId, String number, String name, List<CalcEntryParam> calcEntrys, String appId) {
            this.orgId = orgId;
            this.defaultctrlstrategy = defaultctrlstrategy;
            this.id = id;
            this.pkId = pkId;
            this.number = number;
            this.name = name;
            this.calcEntrys = calcEntrys;
            this.appId = appId;
        }
    }

    /*
     * 计算方案条目参数类
     */
    private static class CalcEntryParam {
        /*
         * 条目ID
         */
        Long entryId;
        /*
         * 序号
         */
        int seq;
        /*
         * 运行类型
         */
        String runtype;
        /*
         * 业务计划
         */
        Long bizplan;

        /**
         * @param entryId  条目ID
         * @param seq      序号
         * @param runtype  运行类型
         * @param bizplan  业务计划
         */
        private CalcEntryParam(Long entryId, int seq, String runtype, Long bizplan) {
            this.entryId = entryId;
            this.seq = seq;
            this.runtype = runtype;
            this.bizplan = bizplan;
        }
    }

    private static Map<String, List<Object[]>> getCalcParam(CalcParam calcParam) {
        Date nowTime = new Date();
        long userId = RequestContext.get().getCurrUserId();
        Map<String, List<Object[]>> map = new LinkedHashMap<>(InitSQLConst.calcSql.length);
        for (int i = 0; i < InitSQLConst.calcSql.length; i++) {
            List<Object[]> params = new ArrayList<>(1);
            // 字段参数值
            Object[] param;
            switch (i) {
                case 0:
                case 1:
                case 5:
                    param = new Object[1];
                    param[0] = calcParam.id;
                    params.add(param);
                    break;
                case 2:
                    param = new Object[1];
                    param[0] = calcParam.pkId;
                    params.add(param);
                    break;
                case 3:
                    param = new Object[14];
                    param[0] = calcParam.id;
                    param[1] = nowTime;
                    param[2] = "1";
                    param[3] = calcParam.orgId;
                    param[4] = calcParam.id;
                    param[5] = calcParam.orgId;
                    param[6] = "C";
                    param[7] = userId;
                    param[8] = calcParam.defaultctrlstrategy;
                    param[9] = calcParam.number;
                    param[10] = "V1.0";
                    param[11] = userId;
                    param[12] = nowTime;
                    param[13] = getRealAppId(calcParam.appId);
                    params.add(param);
                    break;
                case 4:
                    param = new Object[4];
                    param[0] = calcParam.id;
                    param[1] = calcParam.pkId;
                    param[2] = ResManager.getLanguage();
                    param[3] = calcParam.name;
                    params.add(param);
                    break;
                case 6:
                    for (CalcEntryParam calcEntryParam : calcParam.calcEntrys) {
                        param = new Object[1];
                        param[0] = calcEntryParam.entryId;
                        params.add(param);
                    }
                    break;
                case 7:
                    for (CalcEntryParam calcEntryParam : calcParam.calcEntrys) {
                        param = new Object[5];
                        param[0] = calcParam.id;
                        param[1] = calcEntryParam.runtype;
                        param[2] = calcEntryParam.entryId;
                        param[3] = calcEntryParam.seq;
                        param[4] = calcEntryParam.bizplan;
                        params.add(param);
                    }
                    break;
                default:
            }
            map.put(InitSQLConst.calcSql[i], params);
        }
        return map;
    }

    /*
     * 获取计算方案预置数据
     * key: 计算方案编码  value：执行的sql与对应sql的list参数值集合
     */
    private static Map<String, Map<String, List<Object[]>>> getCalcSql2Param(Long orgId, String defaultctrlstrategy, String appId) {
        Map<String, Map<String, List<Object[]>>> calcSql = new HashMap<>(1);
        Map<String, List<Object[]>> param;
        CalcParam calcParam;
        List<CalcEntryParam> entrys = new ArrayList<>(16);
        // ** 全局规划
        entrys.add(new CalcEntryParam(1077500764571591680L, 1, "mrp_globalplan", 1077500332524722176L));
        calcParam = new CalcParam(orgId, defaultctrlstrategy, 1077500764504482816L, "1MDR8Z0ABD/X", "JSFA-Orignal", ResManager.loadKDString("计算方案-全局计划", "InitDataConst_24", "mmc-mrp-common", new Object[0]), entrys, appId);
        param = getCalcParam(calcParam);
        calcSql.put("JSFA-Orignal", param);

        // ** 模拟规划
        entrys = new ArrayList<>(16);
        entrys.add(new CalcEntryParam(1468861709509757952L, 1, "mrp_simulation", 1448644860453082112L));
        calcParam = new CalcParam(orgId, defaultctrlstrategy, 1468861709467813888L, "2LE5H4LSEQ70", "JSFA-SP", ResManager.loadKDString("计算方案-模拟计划", "InitDataConst_506", "mmc-mrp-common", new Object[0]), entrys, appId);
        param = getCalcParam(calcParam);
        calcSql.put("JSFA-SP", param);
        // ** 选单规划
        entrys = new ArrayList<>(16);
        entrys.add(new CalcEntryParam(1446979617117188096L, 1, "mrp_selectbillplan", 1447075569169642496L));
        calcParam = new CalcParam(orgId, defaultctrlstrategy, 1446979616806809600L, "2IQAXPPU8TGS", "JSFA-SelectPlan", ResManager.loadKDString("计算方案-选单计划", "InitDataConst_514", "mmc-mrp-common", new Object[0]), entrys, appId);
        param = getCalcParam(calcParam);
        calcSql.put("JSFA-SelectPlan", param);

        // ** 选料计划
        entrys = new ArrayList<>(16);
        entrys.add(new CalcEntryParam(1526908799833700352L, 1, "mrp_selectmaterialplan", 1526908077910095872L));
        calcParam = new CalcParam(orgId, defaultctrlstrategy, 1526908799791758336L, "2SJ9B=NIW32/", "JSFA-SelectMaterial", ResManager.loadKDString("计算方案-选料计划", "InitDataConst_517", "mmc-mrp-common",
                new Object[0]), entrys, appId);
        param = getCalcParam(calcParam);
        calcSql.put("JSFA-SelectMaterial", param);
        // ** 齐套计划
        entrys = new ArrayList<>(16);
        entrys.add(new CalcEntryParam(1734201844965700608L, 1, "mrp_cps_runner", 1574863433390635008L));
        calcParam = new CalcParam(orgId, defaultctrlstrategy, 1734201844596601856L, "3F/D55UU1/JH", "JSFA-QT", ResManager.loadKDString("计算方案-齐套计划", "InitDataConst_523", "mmc-mrp-common", new Object[0]), entrys, appId);
        param = getCalcParam(calcParam);
        calcSql.put("JSFA-QT", param);
        return calcSql;
    }

    /*
     * 预置数据参数类
     */
    private static class TrsfParam {

        // 组织
        Long orgId;

        // 库存控制(数据初始化默认策略)
        String defaultctrlstrategy;


        // 单据转换规则
        // ID
        Long id;
        // 内码
        String pkId;
        // 编码
        String number;
        // 名称
        String name;
        // 来源单据
        String srcbill;
        // 目标单据
        String destbill;
        // 是否匹配维度
        String ismatchdim;
        // 应用
        String appId;

        // 单据转换规则分录
        List<TrsfEntryParam> entryParams;

        /**
         * @param orgId          组织
         * @param defaultctrlstrategy     库存控制
         * @param id             ID
         * @param pkId           内码
         * @param number         编码
         * @param name           名称
         * @param srcbill    来源单据
         * @param destbill   目标单据
         * @param ismatchdim 是否匹配维度
         * @param entryParams    条目
         * @param appId          应用
         */
        public TrsfParam(Long orgId, String defaultctrlstrategy, Long id, String pkId, String number, String name, String srcbill, String destbill, String ismatchdim, List<TrsfEntryParam> entryParams, String appId) {
            this.orgId = orgId;
            this.defaultctrlstrategy = defaultctrlstrategy;
            this.id = id;
            this.pkId = pkId;
            this.number = number;
            this.name = name;
            this.srcbill = srcbill;
            this.destbill = destbill;
            this.ismatchdim = ismatchdim;
            this.entryParams = entryParams;
            this.appId = appId;
        }
    }

    /*
     * 单据转换规则分录参数类
     */
    private static class TrsfEntryParam {
        /*
         * 条目ID
         */
        Long entryId;
        /*
         * 序号
         */
        int seq;
        /*
         * 计算结果标记
         */
        String calculateexc_tag;
        /*
         * 是否将计算结果转换为目标值
         */
        String calculateexc;

        /*
         * #申请人ID == #申请人ID
         */
        String calculatetext;
        /*
         * 目标字段标记 a
         */
        String destfieldflag;

        /*
         * 目标字段编码 billhead.billstatus
         */
        String destfieldname;

        /*
         * 目标实体标记 a
         */
        String destentityflag;

        /*
         * 源字段标记 b
         */
        String sourcefieldflag;
        
        /*
         * 源字段编码 org.id
         */
        String sourcefieldname;

        /*
         * 源实体标记 b
         */
        String sourceentityflag;

        /*
         * 转换类型
         */
        String converttype;


        /**
         * @param entryId           条目ID
         * @param seq               序号
         * @param calculateexc_tag  计算结果标记
         * @param calculateexc      是否将计算结果转换为目标值
         * @param calculatetext     #申请人ID == #申请人ID
         * @param destfieldflag     目标字段标记 a
         * @param destfieldname     目标字段编码 billhead.billstatus
         * @param destentityflag    目标实体标记 a
         * @param sourcefieldflag   源字段标记 b
         * @param sourcefieldname   源字段编码 org.id
         * @param sourceentityflag  源实体标记 b
         * @param converttype       转换类型
         */
        private TrsfEntryParam(Long entryId, int seq, String calculateexc_tag, String calculateexc, String calculatetext, String destfieldflag,
                               String destfieldname, String destentityflag, String sourcefieldflag, String sourcefieldname, String sourceentityflag, String converttype) {
            this.entryId = entryId;
            this.seq = seq;
            this.calculateexc_tag = calculateexc_tag;
            this.calculateexc = calculateexc;
            this.calculatetext = calculatetext;
            this.destfieldflag = destfieldflag;
            this.destfieldname = destfieldname;
            this.destentityflag = destentityflag;
            this.sourcefieldflag = sourcefieldflag;
            this.sourcefieldname = sourcefieldname;
            this.sourceentityflag = sourceentityflag;
            this.converttype = converttype;
        }
    }

    private static String getTfsAppId(String appId) {
        String result = "B";
        // 公共数据(mrp) => 规划(B)
        if ("mrp".equals(appId)) {
            return result;
        }

        if ("mds".equals(appId)) {
            result = "A";
        } else if ("sfc".equals(appId)) {
            result = "C";
        } else if ("msplan".equals(appId) || "msmpmm".equals(appId)) {
            result = "D";
        } else {
            result = appId;
        }
        return result;
    }
    

    private static Map<String, List<Object[]>> getTrsfParam(TrsfParam trsfParam) {
        Date nowTime = new Date();
        long userId = RequestContext.get().getCurrUserId();
        Map<String, List<Object[]>> map = new LinkedHashMap<>(InitSQLConst.trsfSql.length);
        for (int i = 0; i < InitSQLConst.trsfSql.length; i++) {
            List<Object[]> params = new ArrayList<>(1);
            Object[] param;
            switch (i) {
                case 0:
                case 1:
                case 5:
                    param = new Object[1];
                    param[0] = trsfParam.id;
                    params.add(param);
                    break;
                case 2:
                    param = new Object[1];
                    param[0] = trsfParam.pkId;
                    params.add(param);
                    break;
                case 3:
                    param = new Object[18];
                    param[0] = trsfParam.id;
                    param[1] = "V1.0";
                    param[2] = trsfParam.orgId;
                    param[3] = trsfParam.orgId;
                    param[4] = trsfParam.id;
                    param[5] = "C";
                    param[6] = trsfParam.defaultctrlstrategy;
                    param[7] = trsfParam.number;
                    param[8] = trsfParam.srcbill;
                    param[9] = nowTime;
                    param[10] = "0";
                    param[11] = "1";
                    param[12] = trsfParam.destbill;
                    param[13] = userId;
                    param[14] = userId;
                    param[15] = nowTime;
                    param[16] = trsfParam.ismatchdim;
                    param[17] = getTfsAppId(trsfParam.appId);
                    params.add(param);
                    break;
                case 4:
                    param = new Object[4];
                    param[0] = trsfParam.id;
                    param[1] = trsfParam.pkId;
                    param[2] = ResManager.getLanguage();
                    param[3] = trsfParam.name;
                    params.add(param);
                    break;
                case 6:
                    for (TrsfEntryParam entryParam : trsfParam.entryParams) {
                        param = new Object[1];
                        param[0] = entryParam.entryId;
                        params.add(param);
                    }
                    break;
                case 7:
                    for (TrsfEntryParam entryParam : trsfParam.entryParams) {
                        param = new Object[13];

                        param[0] = trsfParam.id;
                        param[1] = entryParam.calculateexc_tag;
                        param[2] = entryParam.calculateexc;
                        param[3] = entryParam.destfieldflag;
                        param[4] = entryParam.sourcefieldname;
                        param[5] = entryParam.entryId;
                        param[6] = entryParam.calculatetext;
                        param[7] = entryParam.sourcefieldflag;
                        param[8] = entryParam.destfieldname;
                        param[9] = entryParam.destentityflag;
                        param[10] = entryParam.converttype;
                        param[11] = entryParam.sourceentityflag;
                        param[12] = entryParam.seq;
                        params.add(param);
                    }
                    break;
                default:
            }
            map.put(InitSQLConst.trsfSql[i], params);
        }
        return map;
    }

}
