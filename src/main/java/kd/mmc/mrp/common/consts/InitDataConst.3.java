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

    private static class AlgoParam {

        Long orgId;
        String defaultctrlstrategy;

        Long id;
        // 算法标识
        String pkId;
        // 算法编码
        String number;
        // 算法名称
        String name;
        // 算法类型
        String type;
        String classPath;
        String remark;
        // 应用标识
        String appId;

        private AlgoParam(Long orgId, String defaultctrlstrategy, Long id, String pkId, String number, String name, String type, String classPath, String appId) {
            this.orgId = orgId;
            this.defaultctrlstrategy = defaultctrlstrategy;
            this.id = id;
            this.pkId = pkId;
            this.number = number;
            this.name = name;
            this.type = type;
            this.classPath = classPath;
            this.appId = appId;
        }

        private AlgoParam(Long orgId, String defaultctrlstrategy, Long id, String pkId, String number, String name, String type, String classPath, String remark, String appId) {
            this.orgId = orgId;
            this.defaultctrlstrategy = defaultctrlstrategy;
            this.id = id;
            this.pkId = pkId;
            this.number = number;
            this.name = name;
            this.type = type;
            this.classPath = classPath;
            this.remark = remark;
            this.appId = appId;
        }
    }

    private static String getRealAppId(String appId) {
        String result = "0";
        if ("mrp".equals(appId)) {
            return result;
        }
        if ("msplan".equals(appId) || "msmpmm".equals(appId)) {
            return "1";
        }
        return appId;
    }

    private static Map<String, List<Object[]>> getAlgoParam(AlgoParam algoParam) {
        Date nowTime = new Date();
        long userId = RequestContext.get().getCurrUserId();
        Map<String, List<Object[]>> map = new LinkedHashMap<>(InitSQLConst.algoSql.length);
        for (int i = 0; i < InitSQLConst.algoSql.length; i++) {
            List<Object[]> params = new ArrayList<>(1);
            switch (i) {
                case 0:
                case 1:
                    params.add(new Object[]{algoParam.id});
                    break;
                case 2:
                    params.add(new Object[]{algoParam.pkId});
                    break;
                case 3:
                    params.add(
                            new Object[]{
                                    algoParam.id,
                                    "V1.0",
                                    algoParam.orgId,
                                    algoParam.id,
                                    algoParam.orgId,
                                    "C",
                                    algoParam.defaultctrlstrategy,
                                    algoParam.number,
                                    algoParam.classPath,
                                    nowTime,
                                    userId,
                                    "1",
                                    nowTime,
                                    userId,
                                    algoParam.type,
                                    algoParam.remark == null ? "" : algoParam.remark,
                                    getRealAppId(algoParam.appId)});
                    break;
                case 4:
                    params.add(
                            new Object[]{
                                    algoParam.id,
                                    algoParam.pkId,
                                    ResManager.getLanguage(),
                                    algoParam.name,
                                    algoParam.remark == null ? "" : algoParam.remark});
                    break;
            }
            map.put(InitSQLConst.algoSql[i], params);
        }
        return map;
    }

    private static Map<String, Map<String, List<Object[]>>> getBizSql2Param(Long orgId, String defaultctrlstrategy, Map<String, String> cellsdatas, Map<String, String> xmls, String appId) {
        Map<String, Map<String, List<Object[]>>> bizSql = new HashMap<>(16);
        List<BizEntryParam> bizEntrys = new ArrayList<>(16);
        bizEntrys.add(new BizEntryParam(1157992612003612672L, 1, 980327654106382336L));
        bizEntrys.add(new BizEntryParam(1157992612003612673L, 2, 980327654089604096L));
        bizEntrys.add(new BizEntryParam(1157992612003612674L, 3, 980327654123159552L));
        bizEntrys.add(new BizEntryParam(1157992612003612675L, 4, 980327654131548160L));
        bizEntrys.add(new BizEntryParam(1157992612003612676L, 5, 980327654139935744L));
        bizEntrys.add(new BizEntryParam(1157992612003612677L, 6, 1011391041783215104L));
        bizEntrys.add(new BizEntryParam(1157992612003612678L, 7, 980327654106381312L));
        bizEntrys.add(new BizEntryParam(1157992612003612679L, 8, 980327654114769920L));
        bizEntrys.add(new BizEntryParam(1157992612003612680L, 9, 1077499953846184960L));
        bizEntrys.add(new BizEntryParam(1157992612003612681L, 10, 980327654123158528L));
        bizEntrys.add(new BizEntryParam(1173877693956269058L, 11, 1018057286788107264L));
        bizEntrys.add(new BizEntryParam(1173877693956269064L, 12, 1018053723433257984L));
        bizEntrys.add(new BizEntryParam(1216673752444706816L, 13, 1133260278583251968L));
        bizEntrys.add(new BizEntryParam(1242000049752290308L, 14, 1238288764904670208L));
        bizEntrys.add(new BizEntryParam(1242000049752290311L, 15, 1239701772017172480L));
        bizEntrys.add(new BizEntryParam(1301314920830374927L, 16, 1540012575394127872L));

        BizParam bizParam = new BizParam(orgId, defaultctrlstrategy, 1077500332524722176L, "1M=X21/2SDA=", "YWFA-Orignal", ResManager.loadKDString("业务方案-全局计划", "InitDataConst_23", "mmc-mrp-common", new Object[0]), cellsdatas.getOrDefault("YWFA-Orignal", ""), xmls.getOrDefault("YWFA-Orignal", ""), bizEntrys, appId);
        bizSql.put("YWFA-Orignal", getBizParam(bizParam));

        bizEntrys = new ArrayList<>(16);
        bizEntrys.add(new BizEntryParam(1489233999397165056L, 1, 980327654106382336L));
        bizEntrys.add(new BizEntryParam(1489233999397165057L, 2, 980327654089604096L));
        bizEntrys.add(new BizEntryParam(1489233999397165058L, 3, 1018057286788107264L));
        bizEntrys.add(new BizEntryParam(1489233999397165059L, 4, 980327654123159552L));
        bizEntrys.add(new BizEntryParam(1489233999397165060L, 5, 1448588572364915712L));
        bizEntrys.add(new BizEntryParam(1489233999397165061L, 6, 980327654106381312L));
        bizEntrys.add(new BizEntryParam(1489233999397165062L, 7, 1018053723433257984L));
        bizEntrys.add(new BizEntryParam(1489233999397165063L, 8, 1488279446984092672L));
        bizEntrys.add(new BizEntryParam(1489233999397165064L, 9, 1448644360173277184L));
        bizEntrys.add(new BizEntryParam(1489233999397165065L, 10, 980327654139935744L));
        bizEntrys.add(new BizEntryParam(1489233999397165066L, 11, 980327654123158528L));

        bizParam = new BizParam(orgId, defaultctrlstrategy, 1448644860453082112L, "2IYA1A4S72RS", "YWFA-SP", ResManager.loadKDString("业务方案-模拟计划", "InitDataConst_507", "mmc-mrp-common", new Object[0]), cellsdatas.getOrDefault("YWFA-SP", ""), xmls.getOrDefault("YWFA-SP", ""), bizEntrys, appId);
        bizSql.put("YWFA-SP", getBizParam(bizParam));

        bizEntrys = new ArrayList<>(16);
        bizEntrys.add(new BizEntryParam(1494792761390425088L, 1, 980327654106382336L));
        bizEntrys.add(new BizEntryParam(1494792761390425089L, 2, 980327654089604096L));
        bizEntrys.add(new BizEntryParam(1494792761390425090L, 3, 1447072305338431488L));
        bizEntrys.add(new BizEntryParam(1494792761390425091L, 4, 980327654123159552L));
        bizEntrys.add(new BizEntryParam(1494792761390425092L, 5, 980327654131548160L));
        bizEntrys.add(new BizEntryParam(1494792761390425093L, 6, 1447072305313265664L));
        bizEntrys.add(new BizEntryParam(1494792761390425094L, 7, 980327654106381312L));
        bizEntrys.add(new BizEntryParam(1494792761390425095L, 8, 1011391041783215104L));
        bizEntrys.add(new BizEntryParam(1494792761390425096L, 9, 980327654114769920L));
        bizEntrys.add(new BizEntryParam(1494792761390425097L, 10, 980327654139935744L));
        bizEntrys.add(new BizEntryParam(1494792761390425098L, 11, 1447072981703504896L));
        bizEntrys.add(new BizEntryParam(1494792761390425099L, 12, 1447072305330041856L));
        bizEntrys.add(new BizEntryParam(1494792761390425100L, 13, 980327654123158528L));
        bizEntrys.add(new BizEntryParam(1494792761390425101L, 14, 1540012575394127872L));

        bizParam = new BizParam(orgId, defaultctrlstrategy, 1447075569169642496L, "2IQSUXK4Q9YN", "YWFA-SelectPlan", ResManager.loadKDString("业务方案-选单计划", "InitDataConst_513", "mmc-mrp-common", new Object[0]), cellsdatas.getOrDefault("YWFA-SelectPlan", ""), xmls.getOrDefault("YWFA-SelectPlan", ""), bizEntrys, appId);
        bizSql.put("YWFA-SelectPlan", getBizParam(bizParam));

        bizEntrys = new ArrayList<>(16);
        bizEntrys.add(new BizEntryParam(1526908166971947008L, 1, 980327654106382336L));
        bizEntrys.add(new BizEntryParam(1526908166971947009L, 2, 980327654089604096L));
        bizEntrys.add(new BizEntryParam(1526908166971947010L, 3, 1447072305338431488L));
        bizEntrys.add(new BizEntryParam(1526908166971947011L, 4, 980327654123159552L));
        bizEntrys.add(new BizEntryParam(1526908166971947012L, 5, 980327654131548160L));
        bizEntrys.add(new BizEntryParam(1526908166971947013L, 6, 1447072305313265664L));
        bizEntrys.add(new BizEntryParam(1526908166971947014L, 7, 980327654106381312L));
        bizEntrys.add(new BizEntryParam(1526908166971947015L, 8, 1011391041783215104L));
        bizEntrys.add(new BizEntryParam(1526908166971947016L, 9, 980327654114769920L));
        bizEntrys.add(new BizEntryParam(1526908166971947017L, 10, 980327654139935744L));
        bizEntrys.add(new BizEntryParam(1526908166971947018L, 11, 1447072305330041856L));
        bizEntrys.add(new BizEntryParam(1526908166971947019L, 12, 980327654123158528L));
        bizEntrys.add(new BizEntryParam(1526908166971947020L, 13, 1540012575394127872L));
        bizEntrys.add(new BizEntryParam(1782020171880220675L, 14, 1782016601755763712L));

        bizParam = new BizParam(orgId, defaultctrlstrategy, 1526908077910095872L, "2SJ970O58WRD", "YWFA-SelectMaterial", ResManager.loadKDString("业务方案-选料计划", "InitDataConst_516", "mmc-mrp-common", new Object[0]), cellsdatas.getOrDefault("YWFA-SelectMaterial", ""), xmls.getOrDefault("YWFA-SelectMaterial", ""), bizEntrys, appId);
        bizSql.put("YWFA-SelectMaterial", getBizParam(bizParam));

        bizEntrys = new ArrayList<>(16);
        bizEntrys.add(new BizEntryParam(1734210214179201024L, 1, 980327654139935744L));
        bizEntrys.add(new BizEntryParam(1734210214179201025L, 2, 980327654123158528L));
        bizEntrys.add(new BizEntryParam(1734210214179201026L, 3, 1574859243843084288L));
        bizEntrys.add(new BizEntryParam(1734210214179201027L, 4, 980327654106381312L));
        bizEntrys.add(new BizEntryParam(1734210214179201028L, 5, 1447072305338431488L));
        bizEntrys.add(new BizEntryParam(1734210214179201029L, 6, 1447072305330041856L));
        bizEntrys.add(new BizEntryParam(1734210214179201030L, 7, 1574859706055276544L));
        bizEntrys.add(new BizEntryParam(1734210214179201031L, 8, 980327654089604096L));
        bizEntrys.add(new BizEntryParam(1734210214179201032L, 9, 980327654123159552L));
        bizEntrys.add(new BizEntryParam(1734210214179201033L, 10, 1574858770599655424L));

        bizParam = new BizParam(orgId, defaultctrlstrategy, 1574863433390635008L, "2YF/FWXQZ9FW", "YWFA-QT", ResManager.loadKDString("齐套业务方案", "InitDataConst_602", "mmc-mrp-common", new Object[0]), cellsdatas.getOrDefault("YWFA-QT", ""), xmls.getOrDefault("YWFA-QT", ""), bizEntrys, appId);
        bizSql.put("YWFA-QT", getBizParam(bizParam));

        return bizSql;
    }

    private static class BizParam {

        Long orgId;
        String defaultctrlstrategy;

        Long id;
        // 业务方案标识
        String pkId;
        // 业务方案编码
        String number;
        // 业务方案名称
        String name;
        String cellsdata_tag;
        String xml_tag;
        // 算法清单
        List<BizEntryParam> bizEntrys;
        // 应用标识
        String appId;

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

    private static class BizEntryParam {

        // 算法清单行标识
        Long entryId;
        // 序号
        int seq;
        // 算法选择
        Long algomodel;

        private BizEntryParam(Long entryId, int seq, Long algomodel) {
            this.entryId = entryId;
            this.seq = seq;
            this.algomodel = algomodel;
        }
    }
}
