/*
 * Connects MainActivity's view fields to views found by id, checking each one's type, and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view,
 * and the two-argument one searches any given root. unbind may run only once: it drops the target
 * first, so a second call finds none and throws.
 */
package com.valrerel.tileshome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the activity window's whole view tree as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field when the id is missing or the view has
    // another type, so no field is left null after construction.
    target.mFlMainContainer = Utils.findRequiredViewAsType(source, R.id.fl_main_container, "field 'mFlMainContainer'", FrameLayout.class);
    target.mRbTabOne = Utils.findRequiredViewAsType(source, R.id.rb_tab_one, "field 'mRbTabOne'", RadioButton.class);
    target.mRbTabTwo = Utils.findRequiredViewAsType(source, R.id.rb_tab_two, "field 'mRbTabTwo'", RadioButton.class);
    target.mRbTabThree = Utils.findRequiredViewAsType(source, R.id.rb_tab_three, "field 'mRbTabThree'", RadioButton.class);
    target.mRbTabFour = Utils.findRequiredViewAsType(source, R.id.rb_tab_four, "field 'mRbTabFour'", RadioButton.class);
    target.mRgTabContainer = Utils.findRequiredViewAsType(source, R.id.rg_tab_container, "field 'mRgTabContainer'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds the target already dropped and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views so the activity no longer holds them after unbinding.
    target.mFlMainContainer = null;
    target.mRbTabOne = null;
    target.mRbTabTwo = null;
    target.mRbTabThree = null;
    target.mRbTabFour = null;
    target.mRgTabContainer = null;
  }
}
