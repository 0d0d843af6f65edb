/*
 * Butter Knife binding for TeacherIntroduceActivity: it looks up the toolbar title and the list by
 * id in the source view, by default the window's decor view, and assigns them to the activity's
 * fields. unbind sets those fields back to null.
 */
package com.valrerel.tileshome.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrerel.tileshome.R;

/**
 * 名师介绍
 *
 */
public class TeacherIntroduceActivity_ViewBinding implements Unbinder {
  private TeacherIntroduceActivity target;

  @UiThread
  public TeacherIntroduceActivity_ViewBinding(TeacherIntroduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherIntroduceActivity_ViewBinding(TeacherIntroduceActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has another type.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView1'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherIntroduceActivity target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.recyclerView1 = null;
  }
}
