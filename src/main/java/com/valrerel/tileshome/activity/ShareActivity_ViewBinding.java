/*
 * Binds ShareActivity to its layout. The constructor looks up eight annotated views in the source
 * view, which defaults to the window's decor view, and attaches debouncing listeners that call the
 * activity's onClick for the toolbar right text, the copy text and the share row. Each of those
 * three views is fetched once as a plain View, kept in a field for unbind, and cast to its field
 * type, so one lookup serves both the field and the listener. unbind nulls the target first, so a
 * second call throws, then clears all eight fields and detaches and drops the three listeners.
 */
package com.valrerel.tileshome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.tileshome.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View viewToolbarRight;

  private View viewCopyText;

  private View viewShare;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    // Reused for each view that is both a bound field and a click target.
    View view;
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source,R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    // findRequiredView throws when the id is absent, and castView throws when the view is not a
    // TextView; the description string names both the field and the method for that error message.
    view = Utils.findRequiredView(source,R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onClick'");
    target.tvToolbarRight = Utils.castView(view,R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    viewToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.inviteCodeText = Utils.findRequiredViewAsType(source,R.id.invite_code_text, "field 'inviteCodeText'", TextView.class);
    view = Utils.findRequiredView(source,R.id.copy_text, "field 'copyText' and method 'onClick'");
    target.copyText = Utils.castView(view,R.id.copy_text, "field 'copyText'", TextView.class);
    viewCopyText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.inviteNumText = Utils.findRequiredViewAsType(source,R.id.invite_num_text, "field 'inviteNumText'", TextView.class);
    target.totalGains = Utils.findRequiredViewAsType(source,R.id.total_gains, "field 'totalGains'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source,R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source,R.id.share_view, "field 'shareView' and method 'onClick'");
    target.shareView = Utils.castView(view,R.id.share_view, "field 'shareView'", LinearLayout.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // Clearing target before the fields makes any later unbind fail fast instead of touching an
    // activity that may be gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.inviteCodeText = null;
    target.copyText = null;
    target.inviteNumText = null;
    target.totalGains = null;
    target.webview = null;
    target.shareView = null;

    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewCopyText.setOnClickListener(null);
    viewCopyText = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
