/*
 * Opens a web page under a titled toolbar. start puts the address and title into the Intent under
 * the keys "url" and "title", and initView reads them back with the same keys, so both sides must
 * change together. initView builds the WebView in code, with JavaScript enabled, and adds it to
 * the container.
 */
package com.valrerel.tileshome.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.base.BaseActivity;

/**
 * H5页面：标题栏显示标题，容器中显示网页（协议、关于我们等）
 */
public class H5Activity extends BaseActivity {

    FrameLayout mFlH5Container;
    SmartRefreshLayout mSrlH5;
    ImageView mIvToolbarLeft;
    TextView mTvToolbarTitle;

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    protected void initView() {
        mTvToolbarTitle.setText(getIntent().getStringExtra("title"));

        // The WebView goes into mFlH5Container before loadUrl runs, and MATCH_PARENT on both sides
        // makes it fill the container.
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        //页面内的链接在本页打开
        webView.setWebViewClient(new WebViewClient());
        mFlH5Container.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    void onClick(View view) {
        finish();
    }
}
