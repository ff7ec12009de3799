/*
 * Names the model-type strings read from the modeltype column of form metadata, as interface
 * constants that are implicitly public static final.
 */
package kd.mmc.mrp.common.consts;

public interface MetaTypeConst {
    String MODEL_TYPE_COL = "modeltype";//查询ModelType的字段

    /**
     * MetaData中模型类别BillForm
     */
    String BILL = "BillFormModel";

    /**
     * MetaData中模型类别BaseForm
     */
    String BASE = "BaseFormModel";

    /**
     * MetaData中模型类别DynamicForm
     */
    String FORM = "DynamicFormModel";

    /**
     * MetaData中模型类别ReportForm
     */
    String REPORT = "ReportFormModel";

    /**
     * MetaData中模型类别QueryList
     */
    String QUERY = "QueryListModel";
}
