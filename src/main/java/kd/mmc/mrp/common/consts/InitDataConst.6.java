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

    private static class GrossParam {
        Long orgId;
        String defaultctrlstrategy;
        Long id;
        String pkId;
        String number;
        String name;
        Long codetype;
        String safetystock;
        String supplysluggishtype;

        private GrossParam(Long orgId, String defaultctrlstrategy, Long id, String pkId, String number, String name,
                           Long codetype, String safetystock, String supplysluggishtype) {
            this.orgId = orgId;
            this.defaultctrlstrategy = defaultctrlstrategy;
            this.id = id;
            this.pkId = pkId;
            this.number = number;
            this.name = name;
            this.codetype = codetype;
            this.safetystock = safetystock;
            this.supplysluggishtype = supplysluggishtype;
        }
    }

    /**
     * Builds the parameter rows for each gross requirement SQL statement, keyed by the statement.
     */
    private static Map<String, List<Object[]>> getGrossParam(GrossParam grossParam){
        Date nowTime = new Date();
        long userId = RequestContext.get().getCurrUserId();

        Map<String, List<Object[]>> map =
                new LinkedHashMap<>(InitSQLConst.grossSql.length);
        for(int i = 0;i < InitSQLConst.grossSql.length; i++){
            List<Object[]> params = new ArrayList<>(1);
            switch (i){
                case 0:
                case 1:
                case 5:
                    params.add(new Object[]{grossParam.id});
                    break;
                case 2:
                    params.add(new Object[]{grossParam.pkId});
                    break;
                case 3:
                    params.add(new Object[]{grossParam.id,grossParam.codetype,grossParam.orgId,
                            grossParam.id,grossParam.orgId,"C",
                            grossParam.defaultctrlstrategy,grossParam.number,nowTime,userId,"1",
                            nowTime,userId,"V1.0"});
                    break;
                case 4:
                    params.add(new Object[]{grossParam.id,grossParam.pkId,
                            ResManager.getLanguage(),grossParam.name,
                            grossParam.safetystock,grossParam.supplysluggishtype});
                    break;
                default:
                    break;
            }
            map.put(InitSQLConst.grossSql[i],params);
        }
        return map;
    }


    private static Map<String, Map<String, List<Object[]>>> getGrossSql2Param(Long orgId, String defaultctrlstrategy) {
        Map<String, Map<String, List<Object[]>>> grossSql =
                new HashMap<>(16);
        grossSql.put("MXQDY-Orignal",getGrossParam(new GrossParam(orgId,defaultctrlstrategy, 1215218702123830272L,
                "1T9+CWIQ4XZN", "MXQDY-Orignal",
                ResManager.loadKDString("毛需求定义-原始",
                        "InitDataConst_498", "mmc-mrp-common", new Object[0]),
                0L, ResManager.loadKDString("安全库存（提前）", "InitDataConst_499",
                "mmc-mrp-common", new Object[0]),
                ResManager.loadKDString("取消", "InitDataConst_500",
                        "mmc-mrp-common", new Object[0]))));
        return grossSql;
    }
}
