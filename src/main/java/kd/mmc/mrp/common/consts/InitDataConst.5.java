package kd.mmc.mrp.common.consts;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.resource.ResManager;

public class InitDataConst {

    private static class ResRegisParam {

        Long orgId;

        String defaultctrlstrategy;

        Long id;

        String pkId;

        String number;

        String name;

        String type;

        String businesstype;

        String businessentity;

        Long relativeresource;

        Long relativetransfer;

        Long outputmapping;

        String outputtype;

        Long outtosupply;

        List<ResRegisEntryParam> entryParams;

        List<ResDataConfigParam> resDataConfigParams;

        String appId;

        // region 构造方法
        public ResRegisParam(Long orgId, String defaultctrlstrategy, Long id,
                             String pkId, String number, String name,
                             String type, String businesstype, String businessentity,
                             Long relativeresource,
                             Long relativetransfer, Long outputmapping, String outputtype,
                             Long outtosupply, List<ResRegisEntryParam> entryParams,
                             List<ResDataConfigParam> resDataConfigParams,
                             String appId) {
            this.orgId = orgId;
            this.defaultctrlstrategy = defaultctrlstrategy;
            this.id = id;
            this.pkId = pkId;
            this.number = number;
            this.name = name;
            this.type = type;
            this.businesstype = businesstype;
            this.businessentity = businessentity;
            this.relativeresource = relativeresource;
            this.relativetransfer = relativetransfer;
            this.outputmapping = outputmapping;
            this.outputtype = outputtype;
            this.outtosupply = outtosupply;
            this.entryParams = entryParams;
            this.resDataConfigParams = resDataConfigParams;
            this.appId = appId;
        }
        // endregion
    }

    private static class ResRegisEntryParam {
        Long entryId;

        int seq;

        String signid;

        String signname;

        String datatype;

        String bizdatatype;

        String defaultvalue;

        String srctype;

        String formuladesc;

        // region 构造方法
        private ResRegisEntryParam(Long entryId, int seq, String signid,
                                   String signname, String datatype, String bizdatatype,
                                   String defaultvalue, String srctype, String formuladesc) {
            this.entryId = entryId;
            this.seq = seq;
            this.signid = signid;
            this.signname = signname;
            this.datatype = datatype;
            this.bizdatatype = bizdatatype;
            this.defaultvalue = defaultvalue;
            this.srctype = srctype;
            this.formuladesc = formuladesc;
        }
        // endregion
    }

    private static class ResDataConfigParam {
        Long id;

        String pkId;

        String number;

        String name;

        Long billfieldtransfer;

        char issystemdesign;

        String filter;

        String filter_tag;

        String sourcetype;

        // region 构造方法
        private ResDataConfigParam(Long id, String pkId,
                                   String number, String name, Long billfieldtransfer,
                                   char issystemdesign, String filter,
                                   String filter_tag, String sourcetype) {
            this.id = id;
            this.pkId = pkId;
            this.number = number;
            this.name = name;
            this.billfieldtransfer = billfieldtransfer;
            this.issystemdesign = issystemdesign;
            this.filter = filter;
            this.filter_tag = filter_tag;
            this.sourcetype = sourcetype;
        }
        // endregion
    }

    // region 资源注册的参数（按 InitSQLConst.resSql 的顺序）
    private static Map<String, List<Object[]>> getResRegisParam(ResRegisParam resRegisParam) {
        Date nowTime = new Date();
        long userId = RequestContext.get().getCurrUserId();
        Map<String, List<Object[]>> map = new LinkedHashMap<>(InitSQLConst.resSql.length);
        for (int i = 0; i < InitSQLConst.resSql.length; i++) {
            List<Object[]> params = new ArrayList<>(1);
            switch (i) {
                // 删除资源主表
                case 0:
                // 删除实体主表
                case 1:
                // 删除资源注册实体筛选条件表
                case 5:
                    Object[] p = new Object[1];
                    p[0] = resRegisParam.id;
                    params.add(p);
                    break;
                // 删除产品类型
                case 2:
                    p = new Object[1];
                    p[0] = resRegisParam.pkId;
                    params.add(p);
                    break;
                // 资源主表
                case 3:
                    p = new Object[22];
                    p[0] = resRegisParam.id;
                    p[1] = "V1.0";
                    p[2] = resRegisParam.type;
                    p[3] = resRegisParam.orgId;
                    p[4] = resRegisParam.orgId;
                    p[5] = resRegisParam.id;
                    p[6] = "C";
                    p[7] = resRegisParam.defaultctrlstrategy;
                    p[8] = resRegisParam.businessentity;
                    p[9] = resRegisParam.number;
                    p[10] = nowTime;
                    p[11] = resRegisParam.relativetransfer;
                    p[12] = "1";
                    p[13] = resRegisParam.relativeresource;
                    p[14] = userId;
                    p[15] = resRegisParam.businesstype;
                    p[16] = userId;
                    p[17] = nowTime;
                    p[18] = resRegisParam.outputmapping;
                    p[19] = resRegisParam.outputtype;
                    p[20] = resRegisParam.outtosupply;
                    p[21] = getRealAppId(resRegisParam.appId);
                    params.add(p);
                    break;
                // 资源注册多语言
                case 4:
                    p = new Object[4];
                    p[0] = resRegisParam.id;
                    p[1] = resRegisParam.pkId;
                    p[2] = ResManager.getLanguage();
                    p[3] = resRegisParam.name;
                    params.add(p);
                    break;
                // 资源注册实体
                case 6:
                    for (ResRegisEntryParam entryParam : resRegisParam.entryParams) {
                        p = new Object[1];
                        p[0] =
                                entryParam.entryId;
                        params.add(p);
                    }
                    break;
                // 资源注册字段
                case 7:
                    for (ResRegisEntryParam entryParam : resRegisParam.entryParams) {
                        p = new Object[10];
                        p[0] =
                                resRegisParam.id;
                        p[1] = entryParam.formuladesc;
                        p[2] = entryParam.bizdatatype;
                        p[3] = entryParam.signid;
                        p[4] = entryParam.srctype;
                        p[5] = entryParam.entryId;
                        p[6] = entryParam.datatype;
                        p[7] = entryParam.signname;
                        p[8] = entryParam.seq;
                        p[9] = entryParam.defaultvalue;
                        params.add(p);
                    }
                    break;
                // 资源注册数据配置多语言、数据配置 表
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                    if (i == 8 || i == 9) {
                        for (ResDataConfigParam configParam : resRegisParam.resDataConfigParams) {
                            p = new Object[1];
                            p[0] = configParam.id;
                            params.add(p);
                        }
                    } else if (i == 10) {
                        for (ResDataConfigParam configParam : resRegisParam.resDataConfigParams) {
                            p = new Object[1];
                            p[0] = configParam.pkId;
                            params.add(p);
                        }
                    } else if (i == 11) {
                        for (ResDataConfigParam configParam : resRegisParam.resDataConfigParams) {
                            p = new Object[13];
                            p[0] = configParam.id;
                            p[1] = configParam.billfieldtransfer;
                            p[2] = configParam.filter;
                            p[3] = nowTime;
                            p[4] = "1";
                            p[5] = resRegisParam.id;
                            p[6] = configParam.issystemdesign;
                            p[7] = configParam.id;
                            p[8] = "C";
                            p[9] = userId;
                            p[10] = configParam.filter_tag;
                            p[11] = configParam.number;
                            p[12] = configParam.sourcetype;
                            params.add(p);
                        }
                    } else {
                        for (ResDataConfigParam configParam : resRegisParam.resDataConfigParams) {
                            p = new Object[4];
                            p[0] = configParam.id;
                            p[1] = configParam.pkId;
                            p[2] = ResManager.getLanguage();
                            p[3] = configParam.name;
                            params.add(p);
                        }
                    }
                    break;
                default:
                    break;
            }
            map.put(InitSQLConst.resSql[i], params);
        }
        return map;
    }
    // endregion

}
