/*
 * Invite screen. loadInviteInfo fetches the user's referral data, fills the invite count, reward,
 * code and an embedded page, and keeps the share link and message in fields. The share row opens a
 * popup backed by one ShareItem, whose buttons share a web link with title, icon thumbnail and
 * that message to one of three platforms, copy the link, or show a toast. Until the request has
 * filled the invite code, every popup button only reports that the code could not be loaded. The
 * copy text copies the code itself, and share results return through UMShareAPI in
 * onActivityResult.
 */
package com.valrerel.tileshome.activity;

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

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.ToastUtils;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.model.ShareItem;
import com.valrerel.tileshome.model.Visitable;
import com.valrerel.tileshome.view.ActionPopupWindow;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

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

    private ActionPopupWindow popupWindow;

    private View.OnClickListener itemClickListener;

    private MultiTypeAdapter shareAdapter;
    private List<Visitable> shareItems = new ArrayList<>();

    /**
     * Filled by loadInviteInfo and empty until then; the popup checks the invite code rather than
     * these.
     */
    private String shareUrl = "";
    private String shareMessage = "";

    @Override
    protected void initView() {
        initToolbar();
        initPopup();

        loadInviteInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    private void initToolbar() {
        mTvToolbarTitle.setText("邀请好友");
        tvToolbarRight.setText("邀请记录");
    }

    @OnClick({R.id.share_view, R.id.copy_text, R.id.tv_toolbar_right})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_view:
                setBackgroundAlpha(0.4f);
                popupWindow.showAtLocation(inviteCodeText, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.copy_text:
                // Copies whatever the code view shows, which is empty text before the invite data
                // arrives.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("simple text copy", inviteCodeText.getText());
                cm.setPrimaryClip(mClipData);
                ToastUtils.showToast(this, "复制成功");
                break;
            default:
                break;
        }
    }

    /**
     * A single ShareItem backs the popup, so one row holds every share button; the listener tells
     * buttons apart by view id and uses the row's Integer tag to fetch the item.
     */
    private void initPopup() {

        ShareItem bean = new ShareItem();
        shareItems.add(bean);

        itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The invite code doubles as a readiness flag: it stays empty until loadInviteInfo
                // succeeds with code 0, and so do shareUrl and shareMessage.
                if (!inviteCodeText.getText().toString().equals("")) {
                    int index = (Integer) view.getTag();
                    ShareItem item = (ShareItem) shareItems.get(index);
                    // The link, the share_title string, the launcher icon thumbnail and the
                    // description are built before the switch so every platform case shares one
                    // UMWeb.
                    UMImage image = new UMImage(context, R.mipmap.ic_launcher);
                    UMWeb web = new UMWeb(shareUrl);
                    web.setTitle(getString(R.string.share_title));//标题
                    web.setThumb(image);  //缩略图
                    web.setDescription(shareMessage);//描述
                    switch (view.getId()) {
                        // The WEIXIN, WEIXIN_CIRCLE and QQ cases differ only in the platform
                        // passed to ShareAction; results arrive at shareListener.
                        case R.id.weixin:
                            new ShareAction(ShareActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(web)
                                    .setCallback(shareListener).share();
                            break;
                        case R.id.pengyouquan:
                            new ShareAction(ShareActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .withMedia(web)
                                    .setCallback(shareListener).share();
                            break;
                        case R.id.qq:
                            new ShareAction(ShareActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                    .withMedia(web)
                                    .setCallback(shareListener).share();
                            break;
                        // Copies the share link, not the invite code.
                        case R.id.copy_link:
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData mClipData = ClipData.newPlainText("simple text copy", shareUrl);
                            cm.setPrimaryClip(mClipData);
                            ToastUtils.showToast(ShareActivity.this, "复制成功");
                            break;
                        case R.id.save_pic:
                            ToastUtils.showToast(ShareActivity.this, "save_pic");
                            break;
                        default:
                            break;
                    }
                } else {
                    ToastUtils.showToast(context, "邀请码获取失败");
                }
            }
        };
        shareAdapter = new MultiTypeAdapter(shareItems, this);
        shareAdapter.setClickListener(itemClickListener);
        // Dismissing the popup restores the 0.4f dimming set in onClick back to full alpha.
        popupWindow = new ActionPopupWindow(this, shareAdapter, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
    }

    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Toasts on success, and on error with the throwable's message; start and cancel do nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(context, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context, "失 败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded so the share library can finish the share flows it started
        // from this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 分享详情
     */
    private void loadInviteInfo() {
        // This request treats code 0 as success. The result object supplies reward,
        // invitationNumber, shareUrl, message, invitationUrl and recCode, and the WebView loads
        // invitationUrl. Any other code shows the server message and leaves the code empty, which
        // keeps the share buttons inactive.
        Call<ResultDto> infoCall = ApiClient.getMobileApi().recommendBeiTa();
        infoCall.enqueue(new ApiCallback<ResultDto>(this.context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject jsonNode = JsonUtils.parseResult(response.body(), "recommendBeiTa");

                switch (response.body().getCode()) {
                    case 0:
                        JSONObject resultNode = jsonNode.getJSONObject("result");
                        String reward = resultNode.getString("reward");
                        String invitationNumber = resultNode.getString("invitationNumber");
                        shareUrl = resultNode.getString("shareUrl");
                        shareMessage = resultNode.getString("message");
                        String invitationUrl = resultNode.getString("invitationUrl");
                        String recCode = resultNode.getString("recCode");
                        inviteNumText.setText(invitationNumber);
                        totalGains.setText(reward);
                        inviteCodeText.setText(recCode);
                        webview.loadUrl(invitationUrl);
                        break;

                    default:
                        ToastUtils.showCenterToast(context, response.body().getMessage());
                        break;
                }
            }
        });
    }
}
