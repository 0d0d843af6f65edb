/*
 * Binds IndexFragment3's toolbar views, form fields and spinner from the inflated layout. Clicks
 * on city and apply_btn go to its onClick through debounced listeners. unbind clears the fields
 * and both listeners, and a second call throws.
 */
package com.valrerel.tileshome.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.view.ClearEditText;

import org.angmarch.views.NiceSpinner;

public class IndexFragment3_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private IndexFragment3 target;

  /**
   * Kept only so that unbind can detach the listener.
   */
  private View viewCity;

  private View viewApplyBtn;

  @UiThread
  public IndexFragment3_ViewBinding(final IndexFragment3 target, View source) {
    this.target = target;

    View view;
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // city is both a bound field and a click source, so it is found once, cast to TextView, and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.city, "field 'city' and method 'onClick'");
    target.city = Utils.castView(view, R.id.city, "field 'city'", TextView.class);
    viewCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", ClearEditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", ClearEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
    target.wantBrand = Utils.findRequiredViewAsType(source, R.id.want_brand, "field 'wantBrand'", ClearEditText.class);
    target.niceSpinner = Utils.findRequiredViewAsType(source, R.id.nice_spinner, "field 'niceSpinner'", NiceSpinner.class);
    // apply_btn has no field in the fragment; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.apply_btn, "method 'onClick'");
    viewApplyBtn = view;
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
    // The fragment is read into a local before the field is cleared, so the field nulling below
    // still has a target.
    IndexFragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.city = null;
    target.area = null;
    target.name = null;
    target.phone = null;
    target.wantBrand = null;
    target.niceSpinner = null;

    viewCity.setOnClickListener(null);
    viewCity = null;
    viewApplyBtn.setOnClickListener(null);
    viewApplyBtn = null;
  }
}
