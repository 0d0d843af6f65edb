/*
 * Wires AskPriceActivity to its layout. It stores the toolbar title, list, inputs and tile detail
 * views into the activity's fields, and attaches debounced click listeners to the city view and
 * the ask button, which both forward to target.onClick. The city view is both a field and a click
 * source, so it is looked up once and then cast. The two clicked views are kept so unbind can
 * remove their listeners after clearing the fields, and a second unbind throws.
 */
package com.valrerel.tileshome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.view.ClearEditText;

public class AskPriceActivity_ViewBinding implements Unbinder {
  private AskPriceActivity target;

  private View view2131296411;

  private View view2131296332;

  @UiThread
  public AskPriceActivity_ViewBinding(AskPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskPriceActivity_ViewBinding(final AskPriceActivity target, View source) {
    this.target = target;

    View view;
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    // Uses findRequiredView followed by castView, rather than findRequiredViewAsType, because the
    // same View object is also kept in view2131296411 for its listener.
    view = Utils.findRequiredView(source, R.id.city_view, "field 'cityView' and method 'onClick'");
    target.cityView = Utils.castView(view, R.id.city_view, "field 'cityView'", TextView.class);
    view2131296411 = view;
    // With this debounced listener, a second tap very soon after the first is ignored, so a double
    // tap opens the city picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", ClearEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
    target.tileImg = Utils.findRequiredViewAsType(source, R.id.tile_img, "field 'tileImg'", ImageView.class);
    target.tilesName = Utils.findRequiredViewAsType(source, R.id.tiles_name, "field 'tilesName'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // The ask button is not stored in the activity; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.ask_btn, "method 'onClick'");
    view2131296332 = view;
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
    AskPriceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.cityView = null;
    target.recyclerView = null;
    target.name = null;
    target.phone = null;
    target.tileImg = null;
    target.tilesName = null;
    target.size = null;
    target.price = null;

    // Listeners are detached after the fields are nulled, then both view fields are cleared so
    // this binding holds no views.
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
  }
}
