/*
 * Static helpers for form plugins: putting a field's earlier value back and redrawing it,
 * switching a field's required flag and its empty-value tip, and building or opening form and bill
 * show parameters. The builders return null when the form id is blank or the show type is null,
 * and apply each optional argument only when it is supplied. The two showForm variants always bind
 * a close callback to the given plugin and key.
 */
package kd.mmc.mrp.common.util;

import java.util.HashMap;
import java.util.Map;

import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.FieldProp;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.OpenStyle;
import kd.bos.form.ShowType;
import kd.bos.form.field.FieldEdit;
import kd.bos.form.plugin.IFormPlugin;

/**
 * 界面控件常用操作工具类
 */
public class ControlUtil {
	
	/**
	 * Holds only static helpers, so the private constructor keeps it from being instantiated.
	 */
	private ControlUtil() {
		
	}
	
	/**
	 * 界面值还原
	 * 
	 * @param fv
	 * @param dm
	 * @param dataEntity
	 * @param propertyKey
	 * @param oldObject
	 */
	public static void setOldValue(IFormView fv, IDataModel dm, DynamicObject dataEntity,
                                   String propertyKey, Object oldObject) {
		// The value is written between beginInit and endInit calls on both the model and the
		// entity, and the view is redrawn only afterwards. A null entity still ends with the field
		// being redrawn.
		dm.beginInit();
		if (dataEntity != null) {
			dataEntity.beginInit();
			dataEntity.set(propertyKey, oldObject);
			dataEntity.endInit();
		}
		dm.endInit();
		fv.updateView(propertyKey);
	}
	
	/**
	 * 界面值还原
	 * 
	 * @param fv
	 * @param dm
	 * @param dataEntity
	 * @param propertyKey
	 * @param oldObject
	 */
	public static void setOldValue(IFormView fv, IDataModel dm, DynamicObject dataEntity,
                                   String propertyKey, Object oldObject, int row) {
		// Same as the previous method, but it redraws only the given entry row of the field.
		dm.beginInit();
		if (dataEntity != null) {
			dataEntity.beginInit();
			dataEntity.set(propertyKey, oldObject);
			dataEntity.endInit();
		}
		dm.endInit();
		fv.updateView(propertyKey, row);
	}
	
	/**
	 * 设置控件必录性
	 * @param fv
	 * @param key
	 * @param mustInputTips
	 * @param isMustInput
	 * 
	 */
	@SuppressWarnings("deprecation")
	public static void setControlMustInput(IFormView fv, String key, String mustInputTips, boolean isMustInput) {
		FieldEdit fieldEdit = fv.getControl(key);
		DynamicProperty dp = fv.getModel().getDataEntityType().getProperty(key);
		FieldProp fieldProp = dp instanceof FieldProp ? (FieldProp)dp : null;
		BasedataProp basedataProp = dp instanceof BasedataProp ? (BasedataProp)dp : null;
		// Fields with no edit control on the view are left alone.
		if (fieldEdit == null) {
			return;
		}
		
		Map<String, Object> itemMap = new HashMap<>();
		Map<String, Object> ctlMap = new HashMap<>();
		// The required flag is set on the control, and the tip shown when the field is empty is
		// pushed as control metadata under "item"/"emptytip".
		fieldEdit.setMustInput(isMustInput);
		itemMap.put("emptytip", mustInputTips);
		ctlMap.put("item", itemMap);
		fv.updateControlMetadata(key, ctlMap);
	}
	
	/**
	 * 创建表单显示参数
	 * 
	 * @param formID 表单标识
	 * @param showType 显示类型
	 * @param customParameters 自定义参数
	 * @param closeCallBack 关闭回调
	 * @return
	 */
	public static FormShowParameter createFormShowParameter(String formID, ShowType showType,
                                                            Map<String, Object> customParameters, CloseCallBack closeCallBack) {
		// A blank form id or a null show type yields null instead of a partly built parameter.
		if (StringUtils.isNotBlank(formID) && showType != null) {
			FormShowParameter formShowParameter = new FormShowParameter();
			formShowParameter.setFormId(formID);
			OpenStyle openStyle = formShowParameter.getOpenStyle();
			if (openStyle != null) {
				openStyle.setShowType(showType);
			}
			
			if (customParameters != null) {
				formShowParameter.setCustomParams(customParameters);
			}
			
			if (closeCallBack != null) {
				formShowParameter.setCloseCallBack(closeCallBack);
			}
			
			return formShowParameter;
		}
		
		return null;
	}
	
	/**
	 * 创建单据显示参数
	 * @param pkId 数据主键标识
	 * @param formID
	 * @param showType
	 * @param operationStatus
	 * @param customParameters
	 * @param closeCallBack
	 * @return
	 */
	public static BillShowParameter createBillShowParameter(String pkId, String formID, ShowType showType, OperationStatus operationStatus,
                                                            Map<String, Object> customParameters, CloseCallBack closeCallBack) {
		// As with form parameters, except that a blank pkId leaves the bill without a key and a
		// null status leaves the default unchanged.
		if (StringUtils.isNotBlank(formID) && showType != null) {
			BillShowParameter billShowParameter = new BillShowParameter();
			billShowParameter.setFormId(formID);
			OpenStyle openStyle = billShowParameter.getOpenStyle();
			if (openStyle != null) {
				openStyle.setShowType(showType);
			}
			
			if (StringUtils.isNotBlank(pkId)) {
				billShowParameter.setPkId(pkId);
			}
			
			if (operationStatus != null) {
				billShowParameter.setStatus(operationStatus);
			}
			
			if (customParameters != null) {
				billShowParameter.setCustomParams(customParameters);
			}
			
			if (closeCallBack != null) {
				billShowParameter.setCloseCallBack(closeCallBack);
			}
			
			return billShowParameter;
		}
		
		return null;
	}
	
	/**
	 * 弹出表单页面
	 * 
	 * @param formId
	 * @param customParams
	 * @param callbackKey
	 * @param fv
	 * @param plugin
	 * @param showType
	 */
	public static void showForm(String formId, Map<String, Object> customParams, String callbackKey,
                                IFormView fv, IFormPlugin plugin, ShowType showType) {
		// Opens the form with no caption, so the form keeps its own title.
		showForm(formId, customParams, callbackKey, fv, plugin, showType, null);
	}

	/**
	 * 弹出表单页面
	 * 
	 * @param formId
	 * @param customParams
	 * @param callbackKey
	 * @param fv
	 * @param plugin
	 * @param showType
	 * @param caption
	 */
	public static void showForm(String formId, Map<String, Object> customParams, String callbackKey,
                                IFormView fv, IFormPlugin plugin, ShowType showType, String caption) {
		// A blank form id opens nothing. The custom parameters are passed on as given, even when
		// null.
		if (StringUtils.isBlank(formId)) {
			return;
		}

		FormShowParameter formShowParameter = new FormShowParameter();
		formShowParameter.setFormId(formId);
		formShowParameter.setCustomParams(customParams);
		// The callback carries callbackKey back to the plugin when the opened form closes.
		formShowParameter.setCloseCallBack(new CloseCallBack(plugin, callbackKey));
		formShowParameter.getOpenStyle().setShowType(showType);
		if (StringUtils.isNotBlank(caption)) {
			formShowParameter.setCaption(caption);
		}
		fv.showForm(formShowParameter);
	}
}
