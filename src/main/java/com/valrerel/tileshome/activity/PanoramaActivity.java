/*
 * Loads a URL from the intent into an AgentWeb view placed inside a FrameLayout, and takes the
 * toolbar title from the intent too. When started with flag 1, the intent also carries five lists
 * of filter ids, and the right toolbar text then reads "查看详情". Tapping that text passes the lists
 * and the URL on to SelectTilesResultActivity and closes this screen. The pause, resume and
 * destroy callbacks are passed on to AgentWeb's lifecycle, and the back key goes through the web
 * history first.
 */
package com.valrerel.tileshome.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.util.LogUtils;

import java.util.ArrayList;

/**
 * H5加载页面
 */

public class PanoramaActivity extends BaseActivity {

    private static final String TAG = "H5Activity";


    @BindView(R.id.fl_h5_container)
    FrameLayout mFlH5Container;
    @BindView(R.id.iv_toolbar_left)
    ImageView mIvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView mTvToolbarRight;

    /**
     * Never null after initWeb, because an empty or missing extra is replaced with "".
     */
    private String url; //加载URL
    private int mFlag;
    /**
     * These lists start empty and are replaced from the intent only when the flag extra is 1, so
     * without the flag the right action sends empty lists.
     */
    private ArrayList<String> purposeIds = new ArrayList<>();
    private ArrayList<String> styleIds = new ArrayList<>();
    private ArrayList<String> materialIds = new ArrayList<>();
    private ArrayList<String> colorIds = new ArrayList<>();
    private ArrayList<String> sizeIds = new ArrayList<>();

    private AgentWeb agentWeb;

    /**
     * Only logs when a page finishes loading and otherwise keeps the default WebViewClient
     * behaviour.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtils.debug(TAG, "onPageFinished()");
        }
    };

    /**
     * Sets no "flag" extra, so a screen started this way keeps its empty id lists and does not set
     * the right toolbar text.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, PanoramaActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_panorama;
    }

    @Override
    protected void initView() {

        initPlaceholder();
        initWeb();
    }

    private void initWeb() {

        Intent intent = getIntent();

        url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");

        // getIntExtra falls back to 0, so only an explicit flag of 1 selects the filter mode.
        if (getIntent().getIntExtra("flag", 0) == 1) {
            purposeIds = getIntent().getStringArrayListExtra("purposeIds");
            styleIds = getIntent().getStringArrayListExtra("styleIds");
            materialIds = getIntent().getStringArrayListExtra("materialIds");
            sizeIds = getIntent().getStringArrayListExtra("sizeIds");
            colorIds = getIntent().getStringArrayListExtra("colorIds");

            mTvToolbarRight.setText("查看详情");
        }

        // A null or empty URL is normalised to "" before it is passed to go().
        if (TextUtils.isEmpty(url)) {
            url = "";
        }

        // A missing or empty title leaves whatever text the layout provides.
        if (!TextUtils.isEmpty(title)) {
            mTvToolbarTitle.setText(title);
        }

        LogUtils.debug(TAG, "mUrl = " + url);

        /*
         * 进行AgentWeb相关配置
         */
        //添加AgentWeb到容器的配置
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        // Attaches a WebView to mFlH5Container, filling it, with a progress bar and an error
        // layout, and starts loading url. onPause, onResume, onDestroy and onBackPressed all use
        // agentWeb, so it has to be created here during initView.
        agentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(mFlH5Container, layoutParams)//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams
                .useDefaultIndicator()// 使用默认进度条
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.layout_h5_error_page, -1)
                .createAgentWeb()
                .ready()
                .go(url);

    }


    /**
     * The left icon closes the screen. The right text sends all five id lists and the URL to the
     * results screen, then finishes this one so going back skips it.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.tv_toolbar_right})
    void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tv_toolbar_right:
                Intent intent = new Intent(context, SelectTilesResultActivity.class);
                intent.putStringArrayListExtra("purposeIds", purposeIds);
                intent.putStringArrayListExtra("styleIds", styleIds);
                intent.putStringArrayListExtra("materialIds", materialIds);
                intent.putStringArrayListExtra("sizeIds", sizeIds);
                intent.putStringArrayListExtra("colorIds", colorIds);
                intent.putExtra("url",url);
                startActivity(intent);
                finish();
                break;
        }
    }


    @Override
    protected void onPause() {
        // The web view is paused before the activity's own onPause.
        agentWeb.getWebLifeCycle().onPause();


        super.onPause();
    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // back() returns false when AgentWeb did not handle the key, and only then does the
        // activity's default back behaviour run.
        if (!agentWeb.back()) {    //返回键处理
            super.onBackPressed();
        }
    }

    private void initPlaceholder() {
    }

}
