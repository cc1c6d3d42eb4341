// Stand-in for CheckVersionLib's UIData: the update's download URL, handed to the custom version
// dialog; the app's dialog shows its own title and text, so the ones set here are not kept.
package com.allenliu.versionchecklib.v2.builder;

public class UIData {
    private String downloadUrl;

    public static UIData create() {
        return new UIData();
    }

    public UIData setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public UIData setTitle(String title) {
        return this;
    }

    public UIData setContent(String content) {
        return this;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
