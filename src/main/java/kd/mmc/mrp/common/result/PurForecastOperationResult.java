/*
 * Pairs the platform `OperationResult` from `PurForecastOperate.execute` with the entry list it
 * worked on, so the caller gets both the outcome and the modified entries.
 */
package kd.mmc.mrp.common.result;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;

public class PurForecastOperationResult {

    private OperationResult operationResult;
    private List<DynamicObject> data;

    public PurForecastOperationResult(OperationResult operationResult, List<DynamicObject> data) {
        this.operationResult = operationResult;
        this.data = data;
    }

    public OperationResult getOperationResult() {
        return operationResult;
    }

    public List<DynamicObject> getData() {
        return data;
    }

}
