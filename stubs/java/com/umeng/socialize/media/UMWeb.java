// Stand-in for the Umeng share SDK's web-page share (com.umeng.socialize.media.UMWeb, not served here).
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
        super(url);
    }
}
