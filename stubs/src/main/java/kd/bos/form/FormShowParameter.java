/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.form;

import java.util.Map;

public class FormShowParameter {
    public FormShowParameter() {
    }
    public Object getCustomParam(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.form");
    }
    public OpenStyle getOpenStyle() {
        throw new UnsupportedOperationException("stand-in: kd.bos.form");
    }
    public void setCaption(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.form");
    }
    public void setCloseCallBack(CloseCallBack p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.form");
    }
    public void setCustomParams(Map<String, Object> p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.form");
    }
    public void setFormId(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.form");
    }
}
