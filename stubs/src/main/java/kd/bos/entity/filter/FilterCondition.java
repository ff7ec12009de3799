/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.entity.filter;

import java.util.List;

public class FilterCondition {
    public FilterCondition() {
    }
    public List<SimpleFilterRow> getFilterRow() {
        throw new UnsupportedOperationException("stand-in: kd.bos.entity.filter");
    }
    public void setFilterRow(List<SimpleFilterRow> p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.entity.filter");
    }
}
