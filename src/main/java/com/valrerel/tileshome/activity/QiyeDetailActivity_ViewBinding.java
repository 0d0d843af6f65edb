/*
 * Wires QiyeDetailActivity's ButterKnife fields and click handler to the inflated layout, and
 * undoes that wiring on unbind. The constructor looks up each required view by id and assigns it
 * to the activity's package-visible field. It gives show_more, collect_btn and call_btn a
 * debouncing listener that forwards to the activity's onClick. The three click views are kept in
 * fields so unbind can remove their listeners; unbind clears every field and may run only once.
 */
package com.valrerel.tileshome.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.tileshome.R;
import com.youth.banner.Banner;

public class QiyeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses that null to detect a second call.
   */
  private QiyeDetailActivity target;

  private View showMoreView;

  private View callBtnView;

  private View collectBtnView;

  @UiThread
  public QiyeDetailActivity_ViewBinding(QiyeDetailActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the activity's
    // content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QiyeDetailActivity_ViewBinding(final QiyeDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so a layout that drops one of these ids fails at bind time.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field \'mTvToolbarTitle\'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field \'banner\'", Banner.class);
    target.serviceArea = Utils.findRequiredViewAsType(source, R.id.service_area, "field \'serviceArea\'", TextView.class);
    target.linkText = Utils.findRequiredViewAsType(source, R.id.link_text, "field \'linkText\'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field \'address\'", TextView.class);
    target.serviceType = Utils.findRequiredViewAsType(source, R.id.service_type, "field \'serviceType\'", TextView.class);
    target.serviceDetail = Utils.findRequiredViewAsType(source, R.id.service_detail, "field \'serviceDetail\'", TextView.class);
    // show_more is both a bound field and a click source. Its view is kept in showMoreView so unbind()
    // can detach the listener.
    view = Utils.findRequiredView(source, R.id.show_more, "field \'showMore\' and method \'onClick\'");
    target.showMore = Utils.castView(view, R.id.show_more, "field \'showMore\'", TextView.class);
    showMoreView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread's next loop
    // pass, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.collectImgview = Utils.findRequiredViewAsType(source, R.id.collect_imgview, "field \'collectImgview\'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field \'recyclerView\'", RecyclerView.class);
    // collect_btn and call_btn have no field in the activity; they are bound only as click sources
    // for onClick.
    view = Utils.findRequiredView(source, R.id.collect_btn, "method \'onClick\'");
    collectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_btn, "method \'onClick\'");
    callBtnView = view;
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
    QiyeDetailActivity target = this.target;
    // target is cleared right after this check, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.banner = null;
    target.serviceArea = null;
    target.linkText = null;
    target.address = null;
    target.serviceType = null;
    target.serviceDetail = null;
    target.showMore = null;
    target.collectImgview = null;
    target.recyclerView = null;

    // Detaching the listeners drops the views' references to the anonymous classes, which reach
    // the activity through the captured target.
    showMoreView.setOnClickListener(null);
    showMoreView = null;
    callBtnView.setOnClickListener(null);
    callBtnView = null;
    collectBtnView.setOnClickListener(null);
    collectBtnView = null;
  }
}
