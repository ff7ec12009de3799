/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.bill;

import java.util.Map;
import kd.bos.form.CloseCallBack;
import kd.bos.form.OpenStyle;

public class BillShowParameter {
    public BillShowParameter() {
    }
    public OpenStyle getOpenStyle() {
        throw new UnsupportedOperationException("stand-in: kd.bos.bill");
    }
    public void setCloseCallBack(CloseCallBack p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.bill");
    }
    public void setCustomParams(Map<String, Object> p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.bill");
    }
    public void setFormId(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.bill");
    }
    public void setPkId(Object p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.bill");
    }
    public void setStatus(OperationStatus p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.bill");
    }
}
