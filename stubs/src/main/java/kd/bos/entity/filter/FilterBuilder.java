/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.entity.filter;

import kd.bos.entity.MainEntityType;
import kd.bos.orm.query.QFilter;
import kd.bos.service.TimeService;
import kd.bos.servicehelper.user.UserService;

public class FilterBuilder {
    public FilterBuilder(MainEntityType p0, FilterCondition p1) {
    }
    public FilterBuilder(MainEntityType p0, FilterCondition p1, boolean p2) {
    }
    public void buildFilter(boolean p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.entity.filter");
    }
    public String getFilterString() {
        throw new UnsupportedOperationException("stand-in: kd.bos.entity.filter");
    }
    public QFilter getQFilter() {
        throw new UnsupportedOperationException("stand-in: kd.bos.entity.filter");
    }
    public void setTimeService(TimeService p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.entity.filter");
    }
    public void setUserService(UserService p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.entity.filter");
    }
}
