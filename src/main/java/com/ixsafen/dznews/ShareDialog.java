/*
 * Bottom sheet dialog that shows a four-column grid of share targets and passes the chosen one to
 * BaseShareUtil. The constructor only builds the window; initData must run before the dialog is
 * shown, because it stores the share content, creates the static baseShareUtil and fills the grid.
 * Targets that need an app key appear only when that BuildConfig key is non-empty, while SMS and
 * copy-link always appear. Tapping any grid item runs its action and then dismisses the dialog;
 * the cancel button only dismisses it.
 */
package com.ixsafen.dznews;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xinhuamm.xinhuasdk.widget.refresh_recyclerview.adapter.BaseRecyclerAdapter;
import com.xinhuamm.xinhuasdk.widget.refresh_recyclerview.adapter.RecyclerViewHolder;
import com.ixsafen.dznews.share.BaseShareUtil;

import java.util.ArrayList;
import java.util.List;

import mobile.xinhuamm.common.util.ToastUtils;

public class ShareDialog extends Dialog implements View.OnClickListener {

    // 微信
    private static final int WEIXIN_SHARE = 1;

    // 微信朋友圈
    private static final int WEIXIN_CIRCLE_SHARE = 2;

    // 腾讯
    private static final int TENCENT_QQ = 3;

    // 腾讯空间
    private static final int TENCENT_QZONE = 4;

    /**
     * Tapping this type shares through SHARE_MEDIA.SMS.
     */
    private static final int MSN = 5;

    /**
     * Tapping this type copies shareUrl to the clipboard instead of calling the share utility.
     */
    private static final int COPY = 6;

    // 新浪
    private static final int SINA = 7;

    /**
     * Static, so each initData call replaces the instance used by every dialog, and share() fails
     * with a null reference if initData has never run.
     */
    public static BaseShareUtil baseShareUtil;


    private RecyclerView recyclerView;
    private Button btnCancel;
    private Context context;

    private List<OperationBean> operationBeanList = new ArrayList<>();

    private String topic;
    private String memo;
    private String shareUrl;
    private String imgUrl;

    public ShareDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    public ShareDialog(Context context) {
        this(context, R.style.user_default_dialog);
    }

    /**
     * Makes the window full width and wrap-height at the bottom of the screen with zero decor
     * padding, then sets the content view, which must happen before the views are looked up.
     */
    private void initView() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_anim);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setContentView(R.layout.share_dialog_layout);

        recyclerView = findViewById(R.id.recyclerView);
        btnCancel = window.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(this);
    }

    /**
     * Precondition: the dialog's context must be an Activity, because it is cast for
     * BaseShareUtil, and a non-Activity context throws ClassCastException.
     */
    public void initData(BaseShareUtil.IShareCallBack callBack, String topic, String memo, String shareUrl, String imgUrl) {
        this.topic = topic;
        this.memo = memo;
        this.shareUrl = shareUrl;
        this.imgUrl = imgUrl;
        baseShareUtil = new BaseShareUtil((Activity) context, callBack);
        // Clearing first keeps a second initData call from adding the targets twice.
        operationBeanList.clear();
        // With all three keys set the list holds 2 + 2 + 1 + 2 = 7 items, which the four-column
        // grid shows as rows of 4 and 3; with none set it holds only SMS and copy.
        if (!TextUtils.isEmpty(BuildConfig.WEIXIN_APPID)) {
            operationBeanList.add(new OperationBean(context.getString(R.string.weixin), R.mipmap.share_weixin,
                    WEIXIN_SHARE));
            operationBeanList.add(new OperationBean(context.getString(R.string.weixin_cricle), R.mipmap.share_circle,
                    WEIXIN_CIRCLE_SHARE));
        }
        if (!TextUtils.isEmpty(BuildConfig.QQ_APPID)) {
            operationBeanList.add(new OperationBean(context.getString(R.string.tencent_qq), R.mipmap.share_jw_qq, TENCENT_QQ));
            operationBeanList.add(new OperationBean(context.getString(R.string.tencent_qzone), R.mipmap.share_qzone, TENCENT_QZONE));
        }
        if (!TextUtils.isEmpty(BuildConfig.WEIBO_KEY)) {
            operationBeanList.add(new OperationBean(context.getString(R.string.sina), R.mipmap.share_sina, SINA));
        }
        operationBeanList.add(new OperationBean(context.getString(R.string.msn), R.mipmap.share_msn, MSN));
        operationBeanList.add(new OperationBean(context.getString(R.string.copy), R.mipmap.share_copy, COPY));
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(new GridViewAdapter(context, operationBeanList));
    }


    @Override
    public void onClick(View v) {
        // Only the cancel button uses this listener; grid items get their own click listeners in
        // bindData.
        switch (v.getId()) {
            case R.id.btnCancel:
                dismiss();
                break;
        }
    }

    /**
     * Inner class, so it reads the dialog's context, shareUrl and dismiss directly.
     */
    class GridViewAdapter extends BaseRecyclerAdapter<OperationBean> {

        public GridViewAdapter(Context ctx, List<OperationBean> list) {
            super(ctx, list);
        }

        public GridViewAdapter(Context ctx) {
            super(ctx);
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_grid_live_operation;
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, final OperationBean item) {
            TextView textView = holder.getTextView(R.id.textView);
            if (item != null) {
                textView.setText(item.title);
                Drawable dwTop = context.getResources().getDrawable(item.iconResId);
                // setCompoundDrawables draws nothing unless bounds are set, so the icon is sized
                // to its minimum width and height.
                dwTop.setBounds(0, 0, dwTop.getMinimumWidth(), dwTop.getMinimumHeight());
                textView.setCompoundDrawables(null, dwTop, null, null);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Maps the item's type code to a share platform; a type with no matching
                        // branch does nothing except close the dialog.
                        if (item.type == WEIXIN_SHARE) {
                            share(SHARE_MEDIA.WEIXIN);
                        } else if (item.type == SINA) {
                            share(SHARE_MEDIA.SINA);
                        } else if (item.type == WEIXIN_CIRCLE_SHARE) {
                            share(SHARE_MEDIA.WEIXIN_CIRCLE);
                        } else if (item.type == TENCENT_QQ) {
                            share(SHARE_MEDIA.QQ);
                        } else if (item.type == TENCENT_QZONE) {
                            share(SHARE_MEDIA.QZONE);
                        } else if (item.type == MSN) {
                            share(SHARE_MEDIA.SMS);
                        } else if (item.type == COPY) {
                            // Copies the URL only, not the title, memo or image.
                            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setText(shareUrl);
                            ToastUtils.showShort(context, "复制成功");
                        }
                        // Runs for every type, so the dialog closes right after the share is
                        // started or the link is copied.
                        dismiss();
                    }
                });
            }
        }
    }

    public void share(SHARE_MEDIA share_media) {
        // Sends the content stored by the last initData call; the result goes to the callback
        // given there.
        baseShareUtil.shareCustom(topic, memo, shareUrl, imgUrl, share_media);
    }

    /**
     * One grid cell: its label, icon resource id and the type code that selects the action on tap.
     */
    class OperationBean {
        String title;
        int iconResId;
        int type;

        public OperationBean(String title, int iconResId, int type) {
            this.title = title;
            this.iconResId = iconResId;
            this.type = type;

        }

    }
}
