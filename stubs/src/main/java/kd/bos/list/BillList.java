/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.list;

import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.entity.datamodel.ListSelectedRowCollection;

public class BillList {
    private final IDataEntityType entityType;
    private final ListSelectedRowCollection selectedRows = new ListSelectedRowCollection();

    public BillList(IDataEntityType entityType) {
        this.entityType = entityType;
    }

    public IDataEntityType getEntityType() {
        return entityType;
    }

    /** 选中行；调用方往里加 ListSelectedRow */
    public ListSelectedRowCollection getSelectedRows() {
        return selectedRows;
    }
}
