/* Stand-in for the Umeng share SDK (not served), which hands content to other apps. */
package com.umeng.socialize;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (platform != SHARE_MEDIA.SMS && TextUtils.isEmpty(PlatformConfig.KEYS.get(platform))) {
            listener.onError(platform, new IllegalStateException("no app key is set for " + platform));
            return;
        }
        // Every platform gets the same plain-text ACTION_SEND here; the real SDK uses each
        // platform's own app or API.
        activity.startActivity(web.toSendIntent());
        listener.onResult(platform);
    }
}
