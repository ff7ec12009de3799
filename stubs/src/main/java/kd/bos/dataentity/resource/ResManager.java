/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.dataentity.resource;

import kd.bos.context.RequestContext;

public class ResManager {
    /** 上下文的语言，未设时为 zh_CN */
    public static String getLanguage() {
        String lang = RequestContext.get().getLang();
        return lang == null ? "zh_CN" : lang;
    }

    /** 返回默认文本，其中 {0}、{1}... 依次填入参数 */
    public static String loadKDString(String text, String resId, String system, Object... args) {
        // The resource id and system are ignored, so no translated text is looked up here.
        if (text == null) {
            return null;
        }
        String result = text;
        for (int i = 0; args != null && i < args.length; i++) {
            result = result.replace("{" + i + "}", String.valueOf(args[i]));
        }
        return result;
    }
}
