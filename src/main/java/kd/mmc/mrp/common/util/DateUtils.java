/*
 * Parses forecast date columns in the fixed yyyy-MM-dd pattern into java.util.Date values.
 */
package kd.mmc.mrp.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    /**
     * 解析预测时间列（yyyy-MM-dd）
     * @param date 时间列
     * @return 日期
     */
    public static Date parseDate(String date) {
        try {
            // A new formatter is built on each call because SimpleDateFormat is not thread-safe;
            // parsing is lenient by default, so a value such as 2024-13-01 rolls into the next
            // year.
            return new SimpleDateFormat("yyyy-MM-dd").parse(date);
        } catch (ParseException e) {
            // Text that cannot be parsed becomes an unchecked exception whose message is the input
            // text itself.
            throw new IllegalArgumentException(date, e);
        }
    }
}
