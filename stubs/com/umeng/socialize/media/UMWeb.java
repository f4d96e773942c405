/* Stand-in for the Umeng share SDK (not served), which hands content to other apps. */
package com.umeng.socialize.media;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class UMWeb {

    private final String url;
    private String title;
    private String description;
    private String thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Takes a URL string here; the real setThumb takes a UMImage.
     */
    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    /** The link as text to send: title as subject, description and link as text, thumbnail as stream. */
    public Intent toSendIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, description + "\n" + url);
        if (!TextUtils.isEmpty(thumb)) {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(thumb));
        }
        return intent;
    }
}
