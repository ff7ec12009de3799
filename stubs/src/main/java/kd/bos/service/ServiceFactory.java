/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.service;

import java.util.Map;
import kd.bos.schedule.api.ScheduleManager;
import kd.bos.schedule.executor.PlainScheduler;

/** 按接口取服务；未登记的接口得 null */
public class ServiceFactory {
    private static final Map<Class<?>, Object> SERVICES = Map.of(ScheduleManager.class, PlainScheduler.INSTANCE);

    public static <T> T getService(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }
}
