// Stand-in for UMeng's UMMin: a WeChat mini program to share. A mini program opens only inside
// WeChat through its own SDK, so the system share carries the fallback web page given to the
// constructor, with title and description; the page path and program id are not kept.
package com.umeng.socialize.media;

public class UMMin extends UMWeb {
    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
    }

    public void setUserName(String userName) {
    }
}
