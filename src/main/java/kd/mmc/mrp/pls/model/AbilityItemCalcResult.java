/*
 * Turns one calculation-result row into a capacity value. It reads the work type, unit, precision
 * and result text from the row, then scales the result by the constant for the matching work unit.
 * No setters exist, so every value stays fixed after construction.
 */
package kd.mmc.mrp.pls.model;

import java.math.BigDecimal;

import kd.bos.algo.Row;
import kd.mmc.mrp.pls.consts.SchemeConsts;

public class AbilityItemCalcResult {

    private final String workType;

    private final String workUnit;

    private final int precision;

    private BigDecimal result;

    public AbilityItemCalcResult(Row calcResult) {
        workType = calcResult.getString(SchemeConsts.WORKSTYPE);
        workUnit = calcResult.getString(SchemeConsts.WORKUNITS);
        precision = calcResult.getInteger(SchemeConsts.PRECISION);
        // A result that is not numeric text makes new BigDecimal throw NumberFormatException.
        result = new BigDecimal(calcResult.getString(SchemeConsts.COMPLETERESULT));
        BigDecimal decimal;
        if (WorkUnit.MINUTE.getValue().equals(workUnit)) {
            decimal = this.result.multiply(WorkUnit.Constants.MINUTE);
        } else if (WorkUnit.HOUR.getValue().equals(workUnit)) {
            decimal = this.result.multiply(WorkUnit.Constants.HOUR);
        } else if (WorkUnit.DAY.getValue().equals(workUnit)) {
            decimal = this.result.multiply(WorkUnit.Constants.DAY);
        } else {
            // A unit that matches none of the three values leaves the result unscaled; the stored
            // precision is never applied to it here.
            decimal = this.result;
        }
        result = decimal;
    }

    public String getWorkType() {
        return workType;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public int getPrecision() {
        return precision;
    }

    public BigDecimal getResult() {
        return result;
    }
}
