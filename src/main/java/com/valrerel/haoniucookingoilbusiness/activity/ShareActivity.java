/*
 * Runs the invite screen. A single-row popup offers to share a web link to the three SHARE_MEDIA
 * platforms, or to copy that link. Tapping share_view dims the window and shows the popup, and
 * tapping copy_text copies the invite code. Every share builds a UMWeb from shareUrl, the
 * share_title string, the launcher icon and shareDescription. The results reach the share SDK
 * through onActivityResult and are reported by shareListener.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoilbusiness.base.BaseActivity;
import com.valrerel.haoniucookingoilbusiness.model.ShareItem;
import com.valrerel.haoniucookingoilbusiness.model.Visitable;
import com.valrerel.haoniucookingoilbusiness.util.ToastUtils;
import com.valrerel.haoniucookingoilbusiness.view.ActionPopupWindow;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends BaseActivity {


    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.invite_code_text)
    TextView inviteCodeText;
    @BindView(R.id.copy_text)
    TextView copyText;
    @BindView(R.id.invite_num_text)
    TextView inviteNumText;
    @BindView(R.id.total_gains)
    TextView totalGains;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.share_view)
    LinearLayout shareView;

    private VisitableAdapter shareAdapter;
    private List<Visitable> items = new ArrayList<>();
    private ActionPopupWindow popupWindow;
    private View.OnClickListener itemClickListener;

    /**
     * Both start as empty strings and are read each time a share or a link copy runs.
     */
    private String shareUrl = "";
    private String shareDescription = "";

    /**
     * Shows a toast on success, and one holding the throwable's message on error; cancel and start
     * do nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(context, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context, "失 败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initViews() {
        setupToolbar();
        setupSharePopupWindow();
        loadData();
    }

    /**
     * items holds a single ShareItem, so the popup has one row, and its buttons are told apart by
     * view id in the switch below.
     */
    private void setupSharePopupWindow() {
        ShareItem item = new ShareItem();
        items.add(item);
        itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This guard runs before every action, including copy_link, so nothing is shared
                // or copied while the invite code label is empty.
                if (inviteCodeText.getText().toString().equals("")) {
                    ToastUtils.showMessage(context, "邀请码获取失败");
                    return;
                }
                int index = (int) v.getTag();
                ShareItem item = (ShareItem) items.get(index);

                // A fresh UMWeb is built on each click, so it always carries the current shareUrl
                // and shareDescription.
                UMImage thumb = new UMImage(context, R.mipmap.ic_launcher);
                UMWeb web = new UMWeb(shareUrl);
                web.setTitle(getString(R.string.share_title));
                web.setThumb(thumb);
                web.setDescription(shareDescription);

                // weixin maps to SHARE_MEDIA.WEIXIN, pengyouquan to WEIXIN_CIRCLE and qq to QQ,
                // and all three use the same web media and listener.
                switch (v.getId()) {
                    case R.id.weixin:
                        new ShareAction(ShareActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(shareListener).share();
                        break;
                    case R.id.pengyouquan:
                        new ShareAction(ShareActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(shareListener).share();
                        break;
                    case R.id.qq:
                        new ShareAction(ShareActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(shareListener).share();
                        break;
                    case R.id.save_pic:
                        ToastUtils.showMessage(ShareActivity.this, "save_pic");
                        break;
                    case R.id.copy_link:
                        // This copies shareUrl; the copy_text button in onClick copies the invite
                        // code instead.
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        cm.setPrimaryClip(ClipData.newPlainText("simple text copy", shareUrl));
                        ToastUtils.showMessage(ShareActivity.this, "复制成功");
                        break;
                }
            }
        };

        shareAdapter = new VisitableAdapter(items, this);
        shareAdapter.setOnItemClickListener(itemClickListener);

        popupWindow = new ActionPopupWindow(this, shareAdapter, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Undoes the 0.4 dimming from onClick whenever the popup closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.f);
            }
        });
    }

    private void setupToolbar() {
        mTvToolbarTitle.setText("邀请好友");
        tvToolbarRight.setText("邀请记录");
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    private void loadData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is also passed to UMShareAPI so that the share SDK receives what the target
        // app returns.
        super.onActivityResult(requestCode, resultCode, data);
        /** attention to this below ,must add this**/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.share_view, R.id.copy_text, R.id.tv_toolbar_right})
    void onClick(View view) {
        // share_view shows the popup at the bottom of inviteCodeText's window, and copy_text
        // copies the invite code label as it is shown.
        switch (view.getId()) {
            case R.id.share_view:
                setWindowAlpha(0.4f);
                popupWindow.showAtLocation(inviteCodeText, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.copy_text:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("simple text copy", inviteCodeText.getText()));
                ToastUtils.showMessage(ShareActivity.this, "复制成功");
                break;
        }
    }

}
