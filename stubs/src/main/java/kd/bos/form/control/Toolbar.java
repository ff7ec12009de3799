/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.form.control;

import java.util.ArrayList;
import java.util.List;

public class Toolbar {
    private final List<String[]> itemClicks = new ArrayList<>();

    /** 记下点击：{itemKey, operationKey} */
    public void itemClick(String itemKey, String operationKey) {
        // Only records the pair, and no click event reaches any plugin.
        itemClicks.add(new String[] {itemKey, operationKey});
    }

    public List<String[]> getItemClicks() {
        return itemClicks;
    }
}
