/*
 * Compares calendars in two ways: an inclusive day count between two instants, and a same-day
 * check on year, month and day.
 */
package kd.mmc.mrp.common.util;

import java.util.Calendar;

public class TimeUtil {
    /**
     *
     * @param smallDate 小的时间
     * @param bigDate 大的时间
     * @return 相差天数
     */
    public static int daysBetween(Calendar smallDate , Calendar bigDate){

        long smallMillis = smallDate.getTimeInMillis();
        long bigMillis = bigDate.getTimeInMillis();
        // Integer division drops partial days, so 2 days 23 hours gives 2, and adding 1 returns 3.
        long betweenDays=(bigMillis-smallMillis)/(1000*3600*24);
        return Integer.parseInt(String.valueOf(betweenDays))+1;   //增加1天

    }

    /**
     * 是否是同一天
     */
    public static boolean isSameDate(Calendar date1, Calendar date2) {
        if (date1 == null || date2 == null) return false;
        // Each calendar's fields are read in its own time zone.
        return date1.get(Calendar.YEAR) == date2.get(Calendar.YEAR)
                && date1.get(Calendar.MONTH) == date2.get(Calendar.MONTH)
                && date1.get(Calendar.DAY_OF_MONTH) == date2.get(Calendar.DAY_OF_MONTH);
    }
}
