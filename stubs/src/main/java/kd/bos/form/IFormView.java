/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.form;

import java.util.Map;
import kd.bos.entity.datamodel.IDataModel;

public interface IFormView {
    <T> T getControl(String p0);
    FormShowParameter getFormShowParameter();
    IDataModel getModel();
    IPageCache getPageCache();
    String getPageId();
    void invokeOperation(String p0);
    void setEnable(Boolean p0, String... args);
    void showForm(FormShowParameter p0);
    void showMessage(String p0);
    void updateControlMetadata(String p0, Map<String, Object> p1);
    void updateView(String p0);
    void updateView(String p0, int p1);
}
