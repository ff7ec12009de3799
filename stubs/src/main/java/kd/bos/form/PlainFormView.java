/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.form;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.PlainDataModel;
import kd.bos.id.ID;

/** 替身的表单视图：一个数据模型、按标识的控件、页面缓存；对视图做的事都记下供调用方读回 */
public class PlainFormView implements IFormView {
    private final IDataModel model;
    private final String pageId = "page-" + ID.genLongId();
    private final FormShowParameter formShowParameter = new FormShowParameter();
    private final Map<String, Object> controls = new HashMap<>();
    private final Map<String, String> cache = new HashMap<>();
    private final IPageCache pageCache = new IPageCache() {
        public void put(String key, String value) {
            cache.put(key, value);
        }

        public String get(String key) {
            return cache.get(key);
        }
    };
    private final List<FormShowParameter> shownForms = new ArrayList<>();
    private final List<String> messages = new ArrayList<>();
    private final Map<String, Boolean> enabled = new LinkedHashMap<>();
    private final List<String> invokedOperations = new ArrayList<>();
    private final List<String> updatedViews = new ArrayList<>();
    private final Map<String, Map<String, Object>> controlMetadata = new LinkedHashMap<>();

    public PlainFormView(DynamicObject data) {
        this.model = new PlainDataModel(data);
    }

    /** 放入控件 */
    public void addControl(String key, Object control) {
        controls.put(key, control);
    }

    @SuppressWarnings("unchecked")
    public <T> T getControl(String key) {
        return (T) controls.get(key);
    }

    public FormShowParameter getFormShowParameter() {
        return formShowParameter;
    }

    public IDataModel getModel() {
        return model;
    }

    public IPageCache getPageCache() {
        return pageCache;
    }

    public String getPageId() {
        return pageId;
    }

    /**
     * Only records the key, and no operation runs, whereas a platform view executes it.
     */
    public void invokeOperation(String operationKey) {
        invokedOperations.add(operationKey);
    }

    public void setEnable(Boolean value, String... keys) {
        for (String key : keys) {
            enabled.put(key, value);
        }
    }

    /**
     * Only records the parameter, and no form opens, unlike a platform view.
     */
    public void showForm(FormShowParameter parameter) {
        shownForms.add(parameter);
    }

    /**
     * Only records the text, and nothing is shown to a user.
     */
    public void showMessage(String message) {
        messages.add(message);
    }

    public void updateControlMetadata(String key, Map<String, Object> metadata) {
        controlMetadata.put(key, metadata);
    }

    /** 记为 key */
    public void updateView(String key) {
        updatedViews.add(key);
    }

    /** 记为 key#row */
    public void updateView(String key, int row) {
        updatedViews.add(key + "#" + row);
    }

    public List<FormShowParameter> getShownForms() {
        return shownForms;
    }

    public List<String> getMessages() {
        return messages;
    }

    public Map<String, Boolean> getEnabled() {
        return enabled;
    }

    public List<String> getInvokedOperations() {
        return invokedOperations;
    }

    public List<String> getUpdatedViews() {
        return updatedViews;
    }

    public Map<String, Map<String, Object>> getControlMetadata() {
        return controlMetadata;
    }
}
