/*
 * Publishes or unpublishes entries of one purchase forecast record in memory. `execute` loads the
 * `mrp_pur_fctdata` record whose entries match the given ids. On each eligible entry it flips the
 * publish flag and stamps the user and time values from a `PurForecastOperationPram`; each
 * ineligible entry gets a warning instead. An entry is eligible only when its split status is
 * exactly "N" and its publish state is the opposite of the target state. Build the parameter with
 * `PurForecastOperationPram.initPram` using the same `opKey`, because both branch on "release". No
 * save happens here: the returned entries carry the changes.
 */
package kd.mmc.mrp.common.operate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.operate.result.OperateErrorInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.validate.ErrorLevel;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;
import kd.mmc.mrp.common.result.PurForecastOperationPram;
import kd.mmc.mrp.common.result.PurForecastOperationResult;

public class PurForecastOperate {

    public static PurForecastOperationResult execute(String opKey,
        Map<Object, String> billnoMap, List<Object> currPkIds, PurForecastOperationPram param) {
        OperationResult operationResult = new OperationResult();
        // Any `opKey` other than "release" is handled as unpublish.
        boolean isRelease = "release".equals(opKey);
        String selectFields =
            "id, entryentity.id, entryentity.issplited, entryentity.ispublished, entryentity.publisher, entryentity.publish_time, entryentity.lastmodifier, entryentity.lastdatetime";
        DynamicObject data = ORM.create()
            .queryOne("mrp_pur_fctdata", selectFields,
                new QFilter("entryentity.id", "in", currPkIds).toArray());
        DynamicObjectCollection collection = data.getDynamicObjectCollection("entryentity");
        int errorCount = 0;
        List<Object> successPkIds = new ArrayList<>();
        // Iterates all entries the loaded record carries in `entryentity`.
        for (DynamicObject dynamicObject : collection) {
            Object pkValue = dynamicObject.getPkValue();
            boolean published = "1".equals(dynamicObject.getString("ispublished"));
            String splitStatus = dynamicObject.getString("issplited");
            // For release, an unpublished entry gives `true == true` and passes, while a published
            // one gives `true == false` and is rejected. For unpublish the reverse holds. Split
            // status must also equal "N".
            if (isRelease == !published && "N".equals(splitStatus)) {
                successPkIds.add(pkValue);
                dynamicObject.set("publisher", param.getPublisher());
                dynamicObject.set("publish_time", param.getPublishDateTime());
                dynamicObject.set("ispublished", isRelease ? "1" : "0");
                dynamicObject.set("lastmodifier", param.getModifier());
                dynamicObject.set("lastdatetime", param.getModifyDateTime());
            } else {
                // `errorCount++` passes the current count and then increments it, so warnings are
                // numbered 0, 1, 2 in entry order.
                OperateErrorInfo operateErrorInfo =
                    new OperateErrorInfo("error_code", ErrorLevel.Warning, errorCount++);
                operateErrorInfo.setMessage(
                    getTipMessage(billnoMap.get(pkValue), param.getEnableStatusName(),
                        param.getOperateName(), splitStatus));
                operationResult.addErrorInfo(operateErrorInfo);
            }
        }
        // The bill count is the number of requested ids, while successes and warnings are counted
        // per loaded entry.
        operationResult.setBillCount(currPkIds.size());
        operationResult.setSuccessPkIds(successPkIds);
        // Returns the whole entry collection, both updated and untouched entries.
        return new PurForecastOperationResult(operationResult, collection);
    }

    /**
     * Builds the warning text. The split-status check wins, so an entry that is both split and in
     * the wrong publish state gets the split message, which does not use `enableStatusName`.
     */
    public static String getTipMessage(String material, String enableStatusName, String operateName,
        String splitStatus) {
        if (!"N".equals(splitStatus)) {
            return String.format(ResManager.loadKDString("%1$s: 拆分状态不为未拆分，不允许%2$s。", "PurForecastOperate_0", "mmc-mrp-formplugin"), material,operateName );
        }
        return String.format(ResManager.loadKDString("%1$s: 发布状态必须为%2$s才能%3$s。", "PurForecastOperate_1", "mmc-mrp-formplugin"), material, enableStatusName, operateName);
    }

}
