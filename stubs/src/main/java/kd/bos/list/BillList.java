/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.list;

import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.entity.datamodel.ListSelectedRowCollection;

public class BillList {
    public IDataEntityType getEntityType() {
        throw new UnsupportedOperationException("stand-in: kd.bos.list");
    }
    public ListSelectedRowCollection getSelectedRows() {
        throw new UnsupportedOperationException("stand-in: kd.bos.list");
    }
}
