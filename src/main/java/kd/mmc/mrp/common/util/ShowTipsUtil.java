/*
 * Builds a localized prompt that asks the user to fill in each given field, quoting every field
 * name.
 */
package kd.mmc.mrp.common.util;

import kd.bos.dataentity.resource.ResManager;

public class ShowTipsUtil {
    public static String appendShowTips(String... fields){
        StringBuilder sb = new StringBuilder();
        sb.append(ResManager.loadKDString("请填写","ShowTipsUtil_0", "mmc-mrp-common"));
        for(String field:fields){
            sb.append('“').append(field).append('”').append('、');
        }
        // Trims the trailing separator, so fields A and B end as “A”、“B” before the full stop.
        sb.setLength(sb.length()-1);
        sb.append('。');
        return sb.toString();
    }
}
