/*
 * Replacement for RichText of com.zzhoujay.richtext, which no registry here serves: HTML content
 * shown in a TextView, parsed by the platform's Html, with its links clickable.
 */
package com.zzhoujay.richtext;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class RichText {
    private final String source;

    private RichText(String source) {
        this.source = source;
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    public void into(TextView textView) {
        textView.setText(source == null ? "" : Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
