package kd.mmc.mrp.common.util;

import java.util.Comparator;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 供应优先级比较器
 */

public class SupplypriorityComparotor implements Comparator<DynamicObject> {

    public static final String Entry_SupplyPriority = "supplypriority";

    @Override
    public int compare(DynamicObject dys, DynamicObject dyn) {
        String dysSupplypriority = dys.getString(Entry_SupplyPriority);
        String dynSupplypriority = dyn.getString(Entry_SupplyPriority);
        int dysi= Integer.parseInt(dysSupplypriority);
        int dyni = Integer.parseInt(dynSupplypriority);
        return dyni-dysi;
    }
}
