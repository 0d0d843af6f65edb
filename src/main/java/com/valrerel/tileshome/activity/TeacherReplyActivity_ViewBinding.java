/*
 * Butter Knife binding for TeacherReplyActivity: it assigns the activity's header views, list and
 * question box from the source view, by default the window's decor view. It also routes clicks on
 * the see-all, ask and introduction views to the activity's onClick. The three clickable views are
 * kept in fields so that unbind can remove their listeners after clearing the activity's fields,
 * and unbind may run only once.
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
import com.valrerel.tileshome.view.ClearEditText;

/**
 * 名师解答
 *
 */
public class TeacherReplyActivity_ViewBinding implements Unbinder {
  private TeacherReplyActivity target;

  /**
   * Held so unbind can detach the listeners; the ask and introduction views have no matching
   * activity field.
   */
  private View seeAllView;
  private View askView;
  private View introductionView;

  @UiThread
  public TeacherReplyActivity_ViewBinding(TeacherReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherReplyActivity_ViewBinding(final TeacherReplyActivity target, View source) {
    this.target = target;

    View view;
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.teacherDesc = Utils.findRequiredViewAsType(source, R.id.teacher_desc, "field 'teacherDesc'", TextView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
    target.teacherImg = Utils.findRequiredViewAsType(source, R.id.teacher_img, "field 'teacherImg'", ImageView.class);
    target.teacherName1 = Utils.findRequiredViewAsType(source, R.id.teacher_name1, "field 'teacherName1'", TextView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherName'", TextView.class);
    target.teacherTag = Utils.findRequiredViewAsType(source, R.id.teacher_tag, "field 'teacherTag'", TextView.class);
    // The see-all view is both a field and a click target, so it is found once and then cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.see_all_btn, "field 'see_all_btn' and method 'onClick'");
    target.see_all_btn = Utils.castView(view, R.id.see_all_btn, "field 'see_all_btn'", TextView.class);
    seeAllView = view;
    // Butter Knife's debouncing listener drops further clicks until the main thread re-enables it,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.questionEdit = Utils.findRequiredViewAsType(source, R.id.question_edit, "field 'questionEdit'", ClearEditText.class);
    // Fails at bind time if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.ask_btn, "method 'onClick'");
    askView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.introduction_view, "method 'onClick'");
    introductionView = view;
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
    TeacherReplyActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of touching views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.teacherDesc = null;
    target.recyclerView1 = null;
    target.teacherImg = null;
    target.teacherName1 = null;
    target.teacherName = null;
    target.teacherTag = null;
    target.see_all_btn = null;
    target.questionEdit = null;

    // Removing the listeners drops their references to the activity.
    seeAllView.setOnClickListener(null);
    seeAllView = null;
    askView.setOnClickListener(null);
    askView = null;
    introductionView.setOnClickListener(null);
    introductionView = null;
  }
}
