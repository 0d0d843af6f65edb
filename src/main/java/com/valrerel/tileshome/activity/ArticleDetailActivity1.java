/*
 * Renders an HTML article, passed as the "content" intent extra, into an HtmlTextView under a
 * fixed toolbar title.
 */
package com.valrerel.tileshome.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.base.BaseActivity;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ArticleDetailActivity1 extends BaseActivity {


    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.html_text)
    HtmlTextView htmlTextView;

    private String content;

    @Override
    protected void initView() {
        setupViews();
    }

    private void setupViews() {
        mTvToolbarTitle.setText("文章详情");
        content = getIntent().getStringExtra("content");
        // HtmlHttpImageGetter loads the images the HTML refers to over HTTP and shows them inside
        // htmlTextView.
        HtmlHttpImageGetter imageGetter = new HtmlHttpImageGetter(htmlTextView, null, true);
        htmlTextView.setHtml(content, imageGetter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail1;
    }
}
