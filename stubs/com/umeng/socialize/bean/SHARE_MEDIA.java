/* Stand-in for the Umeng share SDK (not served), which hands content to other apps. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only six platforms here; the real enum lists many more.
     */
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, SMS
}
