/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.entity.filter;

import java.util.List;

public class SimpleFilterRow {
    public String getFieldName() {
        throw new UnsupportedOperationException("stand-in: kd.bos.entity.filter");
    }
    public String getLeftBracket() {
        throw new UnsupportedOperationException("stand-in: kd.bos.entity.filter");
    }
    public String getLogic() {
        throw new UnsupportedOperationException("stand-in: kd.bos.entity.filter");
    }
    public String getRightBracket() {
        throw new UnsupportedOperationException("stand-in: kd.bos.entity.filter");
    }
    public List<FilterValue> getValue() {
        throw new UnsupportedOperationException("stand-in: kd.bos.entity.filter");
    }
    public void setCompareType(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.entity.filter");
    }
    public void setFieldName(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.entity.filter");
    }
    public void setLeftBracket(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.entity.filter");
    }
    public void setRightBracket(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.entity.filter");
    }
    public void setValue(List<FilterValue> p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.entity.filter");
    }
}
