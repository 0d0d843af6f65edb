/*
 * Displays an article page in a WebView at the URL passed in the "url" intent extra, with a
 * RecyclerView below it driven by a MultiTypeAdapter over the visitables list. setupViews first
 * sets up the list, then the WebView settings, then a WebViewClient that keeps followed links
 * inside this WebView. loadMockData appends two sample ItemKoubeiMsg entries and refreshes the
 * adapter.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.model.ItemKoubeiMsg;
import com.valrerel.tileshome.model.Visitable;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailActivity extends BaseActivity {


    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.img_view)
    View img_view;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.webview)
    WebView webview;
    private Intent intent;

    private MultiTypeAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * This list is handed to the adapter at construction. loadMockData adds to it and then
     * notifies the adapter to redraw.
     */
    private List<Visitable> visitables = new ArrayList<>();
    private String url;

    @Override
    protected void initView() {
        setupViews();
    }

    private void setupViews() {
        mTvToolbarTitle.setText("文章详情");

        adapter = new MultiTypeAdapter(visitables, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        url = getIntent().getStringExtra("url");
        webview.loadUrl(url);
        WebSettings webSettings = webview.getSettings();
        // A wide viewport plus overview mode lets a page wider than the screen open zoomed out to
        // fit, and the two zoom settings let the user pinch in.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        // Returning true after loading the URL here makes this WebView handle link taps itself
        // instead of passing them to another app.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        webview.loadUrl(url);
    }

    private void loadMockData() {
        // Adds two items with ids 0 and 1. The loop only appends, so a second call would leave
        // four items.
        for (int i = 0; i < 2; i++) {
            ItemKoubeiMsg msg = new ItemKoubeiMsg();
            msg.setId(i);
            msg.setName("东鹏瓷砖帝诺石釉面砖的优点和缺点有哪些?");
            msg.setDesc("10-23");
            msg.setImg("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542089925391&di=2160a9957d8173a9e1b22a6ae2bdc672&imgtype=0&src=http%3A%2F%2Fn.sinaimg.cn%2Fsinacn%2Fw1100h796%2F20180222%2Fa9bb-fyrswmv0571415.jpg");
            visitables.add(msg);
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }
}
