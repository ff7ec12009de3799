/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.dataentity.entity;

/** 多语言文本：toString 为文本 */
public class LocaleString implements ILocaleString {
    /**
     * There is one text for all languages here, whereas the platform's LocaleString keeps one text
     * per language.
     */
    private final String text;

    public LocaleString(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
