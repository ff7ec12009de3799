/*
 * Orders rows by numeric supply priority in descending order, so the higher value sorts first.
 */
package kd.mmc.mrp.common.util;

import java.util.Comparator;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 供应优先级比较器
 */

public class SupplypriorityComparotor implements Comparator<DynamicObject> {

    public static final String Entry_SupplyPriority = "supplypriority";

    @Override
    public int compare(DynamicObject first, DynamicObject second) {
        int firstPriority = Integer.parseInt(first.getString(Entry_SupplyPriority));
        int secondPriority = Integer.parseInt(second.getString(Entry_SupplyPriority));
        // For priorities 5 and 2, compare gives 2-5=-3, so 5 sorts first; a non-numeric priority
        // string throws NumberFormatException.
        return secondPriority - firstPriority;
    }
}
