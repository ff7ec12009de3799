/*
 * Tests for ControlUtil helpers. They write a value back into a form model, mark a control as
 * mandatory with an empty-input tip, build form and bill show parameters, and open a form from a
 * view. Each test builds a PlainFormView over a fresh "mrp_ctl_bill" object. It then reads back
 * what the helpers recorded on that view: the updated views, the control metadata and the list of
 * shown forms.
 */
package kd.mmc.mrp.common.util;

import static org.junit.Assert.*;

import java.util.List;
import java.util.Map;
import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.PlainFormView;
import kd.bos.form.ShowType;
import kd.bos.form.field.FieldEdit;
import kd.bos.form.plugin.IFormPlugin;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import org.junit.Test;

public class ControlUtilTest {

    /**
     * A fresh view per test keeps recorded updates and shown forms from leaking between tests. The
     * head's qty of 5 differs from every row value, so an assertion shows which object was
     * written.
     */
    private static PlainFormView view() {
        DynamicObject bill = BusinessDataServiceHelper.newDynamicObject("mrp_ctl_bill");
        bill.set("qty", 5);
        return new PlainFormView(bill);
    }

    @Test
    public void oldValueIsRestoredAndViewUpdated() {
        PlainFormView view = view();
        DynamicObject row = BusinessDataServiceHelper.newDynamicObject("mrp_ctl_entry");
        row.set("qty", 8);
        // With a row given, the value lands on that row, turning its qty from 8 into 3.
        ControlUtil.setOldValue(view, view.getModel(), row, "qty", 3);
        // The trailing 2 is passed on to the view refresh, which records the update as "price#2".
        ControlUtil.setOldValue(view, view.getModel(), row, "price", 4, 2);
        // A null row leaves the row's qty at 3, yet the view still records a refresh of "qty".
        ControlUtil.setOldValue(view, view.getModel(), null, "qty", 1);
        assertEquals(3, row.get("qty"));
        assertEquals(4, row.get("price"));
        // Refreshes are recorded in call order, repeats included, so "qty" appears twice.
        assertEquals(List.of("qty", "price#2", "qty"), view.getUpdatedViews());
    }

    @Test
    public void mustInputIsSetWithItsTipOnlyWhenTheControlExists() {
        PlainFormView view = view();
        FieldEdit edit = new FieldEdit();
        view.addControl("qty", edit);
        // Besides setting the FieldEdit's must-input flag, the tip is stored in the control
        // metadata under item, then emptytip.
        ControlUtil.setControlMustInput(view, "qty", "请填写数量", true);
        // A key with no registered control is ignored without an exception, so the metadata below
        // holds only "qty".
        ControlUtil.setControlMustInput(view, "none", "x", true);
        assertTrue(edit.isMustInput());
        assertEquals(Map.of("qty", Map.of("item", Map.of("emptytip", "请填写数量"))), view.getControlMetadata());
    }

    @Test
    public void showParametersAreBuiltOrNullWithoutFormIdOrShowType() {
        // An empty anonymous plugin is enough here, since the callback only needs a plugin
        // reference.
        IFormPlugin plugin = new IFormPlugin() { };
        CloseCallBack back = new CloseCallBack(plugin, "k");
        FormShowParameter form = ControlUtil.createFormShowParameter("mrp_form", ShowType.Modal, Map.of("a", 1), back);
        assertEquals("mrp_form", form.getFormId());
        assertEquals(ShowType.Modal, form.getOpenStyle().getShowType());
        assertEquals(1, form.getCustomParam("a"));
        assertSame(back, form.getCloseCallBack());
        // A whitespace-only form id gives null, as does a null show type on the next line. Null
        // custom params and a null callback are accepted.
        assertNull(ControlUtil.createFormShowParameter(" ", ShowType.Modal, null, null));
        assertNull(ControlUtil.createFormShowParameter("mrp_form", null, null, null));

        BillShowParameter bill = ControlUtil.createBillShowParameter("42", "mrp_bill", ShowType.MainNewTabPage, OperationStatus.EDIT, null, null);
        assertEquals("42", bill.getPkId());
        assertEquals(OperationStatus.EDIT, bill.getStatus());
        assertEquals(ShowType.MainNewTabPage, bill.getOpenStyle().getShowType());
        // An empty pk id still builds a bill parameter, just without a pk id, while an empty form
        // id on the next line gives null.
        assertNull(ControlUtil.createBillShowParameter("", "mrp_bill", ShowType.Modal, null, null, null).getPkId());
        assertNull(ControlUtil.createBillShowParameter("42", "", ShowType.Modal, null, null, null));
    }

    @Test
    public void showFormHandsTheParameterToTheView() {
        PlainFormView view = view();
        IFormPlugin plugin = new IFormPlugin() { };
        // This overload also takes a caption. The close callback is built from the action id and
        // the plugin passed in.
        ControlUtil.showForm("mrp_pick", Map.of("org", 9L), "pickback", view, plugin, ShowType.Modal, "选择");
        ControlUtil.showForm("mrp_pick2", null, "back2", view, plugin, ShowType.NonModal);
        // An empty form id shows nothing, which is why only two shown forms are counted below.
        ControlUtil.showForm("", null, "none", view, plugin, ShowType.Modal);

        assertEquals(2, view.getShownForms().size());
        FormShowParameter shown = view.getShownForms().get(0);
        assertEquals("mrp_pick", shown.getFormId());
        assertEquals("选择", shown.getCaption());
        assertEquals(9L, shown.getCustomParam("org"));
        assertEquals("pickback", shown.getCloseCallBack().getActionId());
        assertSame(plugin, shown.getCloseCallBack().getPlugin());
        assertEquals(ShowType.Modal, shown.getOpenStyle().getShowType());
        // Without the caption argument the shown parameter's caption stays null.
        assertNull(view.getShownForms().get(1).getCaption());
        assertEquals(ShowType.NonModal, view.getShownForms().get(1).getOpenStyle().getShowType());
    }
}
