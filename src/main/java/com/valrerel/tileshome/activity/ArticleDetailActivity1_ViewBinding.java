/*
 * Binds ArticleDetailActivity1's toolbar title and HtmlTextView from the given root view, using
 * the activity's decor view by default, and clears both fields on unbind. No click listeners are
 * set, so this binding holds no views of its own besides the target.
 */
package com.valrerel.tileshome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrerel.tileshome.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ArticleDetailActivity1_ViewBinding implements Unbinder {
  private ArticleDetailActivity1 target;

  @UiThread
  public ArticleDetailActivity1_ViewBinding(ArticleDetailActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailActivity1_ViewBinding(ArticleDetailActivity1 target, View source) {
    this.target = target;

    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    // The cast is checked against HtmlTextView, so the html_text id must name that widget type in
    // the layout.
    target.htmlTextView = Utils.findRequiredViewAsType(source, R.id.html_text, "field 'htmlTextView'", HtmlTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailActivity1 target = this.target;
    // A second unbind throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.htmlTextView = null;
  }
}
