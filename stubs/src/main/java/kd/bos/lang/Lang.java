/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.lang;

import kd.bos.dataentity.resource.ResManager;

public enum Lang {
    zh_CN, en_US;

    /** 当前上下文的语言 */
    public static Lang get() {
        return valueOf(ResManager.getLanguage());
    }
}
