/*
 * Builds a web card from title, description, link and thumbnail URL and shares it to one platform.
 * The class is the SDK's listener itself, so it passes success and failure on to the callback
 * given at construction.
 */
package com.ixsafen.dznews.share;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/** Shares a web link through the share SDK and tells the callback how it went. */
public class BaseShareUtil implements UMShareListener {

    public interface IShareCallBack {
        void onShareSuccess(SHARE_MEDIA platform);

        void onShareFail(SHARE_MEDIA platform, String reason);
    }

    private Activity activity;
    private IShareCallBack callBack;

    public BaseShareUtil(Activity activity, IShareCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    public void shareCustom(String topic, String memo, String shareUrl, String imgUrl, SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(topic);
        web.setDescription(memo);
        web.setThumb(imgUrl);
        // Passing this as the callback routes each result to onResult or onError below.
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(this).share();
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        callBack.onShareSuccess(platform);
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // The reason is only the throwable's message, which may be null.
        callBack.onShareFail(platform, t.getMessage());
    }
}
