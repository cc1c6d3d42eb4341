// Stand-in for UMeng's UMWeb: a web page to share; the share intent carries its title as subject
// and title, description and URL as text.
package com.umeng.socialize.media;

import android.content.Intent;

public class UMWeb extends BaseMediaObject {
    private final String url;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public void putInto(Intent intent) {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{title, description, url}) {
            if (part != null && !part.trim().isEmpty()) {
                text.append(text.length() == 0 ? "" : "\n").append(part);
            }
        }
        intent.setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, text.toString());
    }
}
