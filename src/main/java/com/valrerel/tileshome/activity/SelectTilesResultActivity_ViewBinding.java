/*
 * Connects SelectTilesResultActivity's annotated fields and its onClick method to views found
 * under a root view. The constructor looks up each required view, casts it where a field needs it,
 * and attaches a debouncing listener that forwards clicks on choose_view, full_screen_view,
 * panorama_view and detail_view to target.onClick. unbind clears the fields and removes those
 * listeners. A binding object can be unbound only once.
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
import com.youth.banner.Banner;

public class SelectTilesResultActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null on unbind, which marks the binding as cleared.
   */
  private SelectTilesResultActivity target;

  /**
   * The clicked views are kept here so unbind can remove their listeners. detail_view has no field
   * in the activity, so this is its only reference.
   */
  private View chooseViewClickTarget;
  private View fullScreenViewClickTarget;
  private View panoramaViewClickTarget;
  private View detailViewClickTarget;

  @UiThread
  public SelectTilesResultActivity_ViewBinding(SelectTilesResultActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTilesResultActivity_ViewBinding(final SelectTilesResultActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of another type makes the lookup fail with the quoted description
    // naming the field.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tilesName = Utils.findRequiredViewAsType(source, R.id.tiles_name, "field 'tilesName'", TextView.class);
    target.tilesPrice = Utils.findRequiredViewAsType(source, R.id.tiles_price, "field 'tilesPrice'", TextView.class);
    // The same view is used both as the field and as the click target, so the lookup is done once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.choose_view, "field 'chooseView' and method 'onClick'");
    target.chooseView = Utils.castView(view, R.id.choose_view, "field 'chooseView'", TextView.class);
    chooseViewClickTarget = view;
    // The debouncing listener ignores further clicks until the current one has been handled, then
    // passes the view to the activity's switch on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.brand = Utils.findRequiredViewAsType(source, R.id.brand, "field 'brand'", TextView.class);
    target.use = Utils.findRequiredViewAsType(source, R.id.use, "field 'use'", TextView.class);
    target.style = Utils.findRequiredViewAsType(source, R.id.style, "field 'style'", TextView.class);
    target.color = Utils.findRequiredViewAsType(source, R.id.color, "field 'color'", TextView.class);
    target.material = Utils.findRequiredViewAsType(source, R.id.material, "field 'material'", TextView.class);
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    view = Utils.findRequiredView(source, R.id.full_screen_view, "field 'fullScreenView' and method 'onClick'");
    target.fullScreenView = Utils.castView(view, R.id.full_screen_view, "field 'fullScreenView'", ImageView.class);
    fullScreenViewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.panorama_view, "field 'panoramaView' and method 'onClick'");
    target.panoramaView = Utils.castView(view, R.id.panorama_view, "field 'panoramaView'", ImageView.class);
    panoramaViewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // detail_view is bound for its click only, and no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.detail_view, "method 'onClick'");
    detailViewClickTarget = view;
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
    SelectTilesResultActivity target = this.target;
    // A second call to unbind fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // View fields are cleared so the activity keeps no references to views after unbinding.
    target.mTvToolbarTitle = null;
    target.recyclerView = null;
    target.banner = null;
    target.tilesName = null;
    target.tilesPrice = null;
    target.chooseView = null;
    target.brand = null;
    target.use = null;
    target.style = null;
    target.color = null;
    target.material = null;
    target.rootView = null;
    target.fullScreenView = null;
    target.panoramaView = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity.
    chooseViewClickTarget.setOnClickListener(null);
    chooseViewClickTarget = null;
    fullScreenViewClickTarget.setOnClickListener(null);
    fullScreenViewClickTarget = null;
    panoramaViewClickTarget.setOnClickListener(null);
    panoramaViewClickTarget = null;
    detailViewClickTarget.setOnClickListener(null);
    detailViewClickTarget = null;
  }
}
