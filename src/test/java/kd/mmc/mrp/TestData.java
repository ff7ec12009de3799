package kd.mmc.mrp;

import java.util.Arrays;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/** Test data saved through the platform's own calls (name, value, name, value...). */
public final class TestData {

    private TestData() {
    }

    public static DynamicObject o(String entity, Object... kv) {
        DynamicObject d = BusinessDataServiceHelper.newDynamicObject(entity);
        for (int i = 0; i < kv.length; i += 2) {
            d.set((String) kv[i], kv[i + 1]);
        }
        return d;
    }

    public static DynamicObject save(String entity, Object... kv) {
        DynamicObject d = o(entity, kv);
        SaveServiceHelper.save(new DynamicObject[]{d});
        return d;
    }

    public static DynamicObjectCollection rows(DynamicObject... items) {
        DynamicObjectCollection c = new DynamicObjectCollection();
        c.addAll(Arrays.asList(items));
        return c;
    }
}
