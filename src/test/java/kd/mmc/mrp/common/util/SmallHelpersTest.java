package kd.mmc.mrp.common.util;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.mmc.mrp.common.consts.PlanScopeRelationConst;
import kd.mmc.mrp.common.consts.XPlanOrderLogConst;

public class SmallHelpersTest {

    @Test
    public void tipTextListsFields() {
        assertEquals("请填写“物料”、“数量”。", ShowTipsUtil.appendShowTips("物料", "数量"));
    }

    @Test
    public void daysBetweenCountsBothEndsAndSameDateIgnoresTime() {
        assertEquals(31, TimeUtil.daysBetween(new GregorianCalendar(2024, 0, 1), new GregorianCalendar(2024, 0, 31)));
        assertEquals(1, TimeUtil.daysBetween(new GregorianCalendar(2024, 0, 1), new GregorianCalendar(2024, 0, 1, 20, 0)));
        assertTrue(TimeUtil.isSameDate(new GregorianCalendar(2024, 1, 29, 8, 0), new GregorianCalendar(2024, 1, 29, 23, 59)));
        assertFalse(TimeUtil.isSameDate(new GregorianCalendar(2024, 1, 29), new GregorianCalendar(2023, 1, 29)));
        assertFalse(TimeUtil.isSameDate(null, new GregorianCalendar(2024, 1, 29)));
    }

    @Test
    public void timeLogLogsTagAndCost() throws Exception {
        List<String> messages = new ArrayList<>();
        Handler handler = new Handler() {
            public void publish(LogRecord r) { messages.add(r.getMessage()); }
            public void flush() { }
            public void close() { }
        };
        Logger.getLogger("MrpTimeLog").addHandler(handler);
        try (TimeLog log = TimeLog.get("calc")) {
            Thread.sleep(20);
            assertTrue(log.cost() >= 20);
        } finally {
            Logger.getLogger("MrpTimeLog").removeHandler(handler);
        }
        assertEquals(1, messages.size());
        assertTrue(messages.get(0), messages.get(0).matches("calc: cost \\d{2,}\\(ms\\)"));
    }

    @Test
    public void supplyPriorityOrdersHighestFirstByNumber() {
        List<DynamicObject> rules = new ArrayList<>();
        for (String p : new String[] {"2", "10", "9"}) {
            DynamicObject rule = new DynamicObject(MetadataServiceHelper.getDataEntityType("mrp_supplyrule"));
            rule.set(SupplypriorityComparotor.Entry_SupplyPriority, p);
            rules.add(rule);
        }
        rules.sort(new SupplypriorityComparotor());
        List<String> order = new ArrayList<>();
        rules.forEach(r -> order.add(r.getString("supplypriority")));
        assertEquals(List.of("10", "9", "2"), order);
    }

    @Test
    public void planScopeKeyJoinsOrgAndMaterial() {
        assertEquals("100\u0001200", PlanScopeRelationConst.getRedisPlanScopeRelationKey("100", "200"));
    }

    @Test
    public void changeLogMapsPerChangeType() {
        assertEquals(Map.of("changeqty", "orderqty", "changedate", "availabledate",
                "changtracknumber", "tracknumber", "changsupplier", "supplier"), XPlanOrderLogConst.getXPlanLogMap("A"));
        assertEquals(Map.of("changeqty", true, "changedate", false, "changtracknumber", false, "changsupplier", false),
                XPlanOrderLogConst.getXPlanLogValue("C"));
        assertEquals(Map.of("changeqty", true, "changedate", false, "changtracknumber", true, "changsupplier", true),
                XPlanOrderLogConst.getXPlanLogValue("D"));
        assertEquals(Map.of("changeqty", true, "changedate", true, "changtracknumber", true, "changsupplier", true),
                XPlanOrderLogConst.getXPlanLogValue("B"));
    }
}
