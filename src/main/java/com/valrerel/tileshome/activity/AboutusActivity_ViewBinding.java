/*
 * Connects AboutusActivity to its layout. The constructor looks up the toolbar title view and the
 * four tappable rows in the given root view, and wires each row to target.onClick through a
 * DebouncingOnClickListener. It keeps the row views so unbind can detach them. The one-argument
 * constructor uses the activity window's decor view as the root, and unbind may run only once.
 */
package com.valrerel.tileshome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.tileshome.R;

public class AboutusActivity_ViewBinding implements Unbinder {
  private AboutusActivity target;

  /**
   * Kept only so unbind can remove the listener from the yinsi_view row; the other three view
   * fields do the same for their rows.
   */
  private View view2131297132;

  private View view2131297133;

  private View view2131296551;

  private View view2131296278;

  @UiThread
  public AboutusActivity_ViewBinding(AboutusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutusActivity_ViewBinding(final AboutusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the quoted field or method when the id is
    // missing from source, so every id listed here must exist in the layout.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yinsi_view, "method 'onClick'");
    view2131297132 = view;
    // DebouncingOnClickListener drops a click that follows one already being handled too closely,
    // so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuce_view, "method 'onClick'");
    view2131297133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.falv_view, "method 'onClick'");
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutus_view, "method 'onClick'");
    view2131296278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutusActivity target = this.target;
    // target doubles as the bound flag, and nulling it first makes a second unbind throw instead
    // of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;

    view2131297132.setOnClickListener(null);
    view2131297132 = null;
    view2131297133.setOnClickListener(null);
    view2131297133 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131296278.setOnClickListener(null);
    view2131296278 = null;
  }
}
