/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.algo;

import java.math.BigDecimal;
import java.util.Date;

public interface Row {
    Object get(int p0);
    Object get(String p0);
    BigDecimal getBigDecimal(String p0);
    Date getDate(String p0);
    Integer getInteger(String p0);
    Long getLong(int p0);
    Long getLong(String p0);
    String getString(int p0);
    String getString(String p0);
}
