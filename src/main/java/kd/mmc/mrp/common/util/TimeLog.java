/*
 * Measures elapsed wall-clock time from creation. In try-with-resources, close logs the tag and
 * the milliseconds spent, while cost reads the elapsed time without logging.
 */
package kd.mmc.mrp.common.util;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

/**
 * 计算时间：耗时计算
 **/
public class TimeLog implements AutoCloseable {
    private static final Log log = LogFactory.getLog("MrpTimeLog");
    private long startTime;
    private String tag;

    private TimeLog(String tag) {
        this.startTime = System.currentTimeMillis();
        this.tag = tag;
    }

    public static TimeLog get(String tag) {
        return new TimeLog(tag);
    }

    /**
     * 计算自创建以来花费的时间（毫秒）
     */
    public long cost(){
        return System.currentTimeMillis() - this.startTime;
    }


    @Override
    public void close() {
        // Each call logs the time since creation, so repeated calls log growing totals.
        log.info(String.format("%s: cost %d(ms)", this.tag, System.currentTimeMillis() - this.startTime));
    }
}
