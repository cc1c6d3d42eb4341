package cn.net.prilanor.base.util;

public class ClipboardUtils {

    /**
     * Puts the text on the system clipboard as plain text.
     */
    public static void copy(CharSequence text) {
        com.blankj.utilcode.util.ClipboardUtils.copyText(text);
    }
}
