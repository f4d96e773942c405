/*
 * Shows the share sheet on a bare Activity under Robolectric, with the test itself as the share
 * callback. It checks the layout, item order and icons, platform sharing, link copying and the
 * keyless failure path. Each callback appends a readable line to outcomes for the assertions.
 * Sharing goes through ShareAction, which starts a plain ACTION_SEND activity, or calls onError
 * when the platform has no key.
 */
package com.ixsafen.dznews;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixsafen.dznews.share.BaseShareUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest implements BaseShareUtil.IShareCallBack {

    /**
     * One entry per callback, in call order; for example, a QQ success adds "done QQ", so toString
     * gives "[done QQ]".
     */
    private final List<String> outcomes = new ArrayList<>();

    @Override
    public void onShareSuccess(SHARE_MEDIA platform) {
        outcomes.add("done " + platform);
    }

    @Override
    public void onShareFail(SHARE_MEDIA platform, String reason) {
        outcomes.add("failed " + platform + ": " + reason);
    }

    private Activity activity;
    private ShareDialog dialog;
    private RecyclerView grid;

    @Before
    public void showSheet() {
        // setup drives the Activity through create, start and resume, so the dialog has a live
        // window to attach to.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new ShareDialog(activity);
        // These values reappear in the intent checks below: the topic as subject, the memo plus a
        // newline plus the link as text, and the image URL as stream.
        dialog.initData(this, "topic", "memo", "https://news.example/1", "https://news.example/1.png");
        dialog.show();
        // Idling lets the RecyclerView lay out its rows, so getChildAt finds them.
        shadowOf(Looper.getMainLooper()).idle();
        grid = dialog.findViewById(R.id.recyclerView);
    }

    private TextView item(int position) {
        // The child index stands for the adapter position here, which holds only while every row
        // is laid out from the first.
        return (TextView) grid.getChildAt(position);
    }

    @Test
    public void sheetListsKeyedPlatformsThenSmsAndCopyAndCancelCloses() {
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        assertEquals(Gravity.BOTTOM, lp.gravity);
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, lp.width);
        // Four columns, so the six items fill one full row and two cells of the next.
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        String[] titles = {"微信", "朋友圈", "QQ", "QQ空间", "短信", "复制链接"};
        int[] icons = {R.mipmap.share_weixin, R.mipmap.share_circle, R.mipmap.share_jw_qq, R.mipmap.share_qzone,
                R.mipmap.share_msn, R.mipmap.share_copy};
        assertEquals(titles.length, grid.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], item(i).getText().toString());
            // Index 1 of getCompoundDrawables is the top drawable, so each icon must sit above its
            // title.
            assertEquals(icons[i], shadowOf(item(i).getCompoundDrawables()[1]).getCreatedFromResId());
        }
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void platformTapSharesLinkAndCloses() {
        // Position 2 is QQ in the order checked above; success means a QQ key has been set, since
        // ShareAction fails platforms without a key.
        item(2).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("topic", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("memo\nhttps://news.example/1", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.parse("https://news.example/1.png"), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("[done QQ]", outcomes.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void copyPutsUrlOnClipboardAndCloses() {
        // Position 5 is copy link, which makes no share call, so outcomes stays empty.
        item(5).performClick();
        assertEquals("https://news.example/1", activity.getSystemService(ClipboardManager.class).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertTrue(outcomes.isEmpty());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shareToPlatformWithoutKeyFails() {
        // SINA has no sheet item, and the test relies on no Sina key being set, so onError runs
        // before any activity starts.
        dialog.share(SHARE_MEDIA.SINA);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, outcomes.size());
        // Only the prefix is checked, because the rest is the exception message.
        assertTrue(outcomes.get(0).startsWith("failed SINA"));
    }
}
