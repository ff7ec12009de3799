/*
 * Checks what RESErrorMessageUtil returns: error codes with their Chinese messages, count
 * templates filled by String.format, and names for execution modes and equipment source types.
 */
package kd.mmc.mrp.res;

import static org.junit.Assert.*;

import org.junit.Test;

import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;

public class RESErrorMessageUtilTest {

    @Test
    public void errorCodesCarryTheirMessages() {
        ErrorCode code = RESErrorMessageUtil.getSchemeNoAudit();
        assertEquals("SCHEME_NO_AUDIT", code.getCode());
        // A KDBizException built from the code takes its message from it.
        assertEquals("当前方案不为可用且已审核状态。", new KDBizException(code).getMessage());
        assertEquals("SCHEME_NO_EXISTS", RESErrorMessageUtil.getSchemeNoExists().getCode());
        assertEquals("当前方案不存在。请检查是否已被删除。", RESErrorMessageUtil.getSchemeNoExists().getMessage());
    }

    @Test
    public void countMessagesTakeTheCount() {
        // Each template takes the count as its single format argument.
        assertEquals("生成设备需求计划单据张数：3", String.format(RESErrorMessageUtil.getbillCount(), 3));
        assertEquals("生成调整建议单据张数：12", String.format(RESErrorMessageUtil.gettzbillCount(), 12));
    }

    @Test
    public void execModeAndSourceTypeNames() {
        // The resource assess mode key is given in mixed case, the resource plan key in lower
        // case.
        assertEquals("资源评估", RESErrorMessageUtil.getExecMode("MRP_ResourceAssess_Exec"));
        assertEquals("资源计划", RESErrorMessageUtil.getExecMode("mrp_resourceplan_exec"));
        assertEquals("特殊项目", RESErrorMessageUtil.getEqSourceType("1"));
        assertEquals("标准清单", RESErrorMessageUtil.getEqSourceType("2"));
        assertEquals("其他设备需求", RESErrorMessageUtil.getEqSourceType("3"));
        // An unknown source type gives an empty string, not null.
        assertEquals("", RESErrorMessageUtil.getEqSourceType("4"));
    }
}
