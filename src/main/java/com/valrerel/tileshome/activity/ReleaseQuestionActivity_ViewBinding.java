/*
 * Fills ReleaseQuestionActivity's title, input and image fields from a root view. It also sends
 * clicks on add_pic_view and commit_btn to the activity's onClick, which switches on the view id.
 * unbind() must run only once, after construction, to clear the fields and detach both listeners.
 */
package com.valrerel.tileshome.activity;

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

public class ReleaseQuestionActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. A null value means unbind() has already run.
   */
  private ReleaseQuestionActivity target;

  private View addPicView;

  private View commitBtnView;

  @UiThread
  public ReleaseQuestionActivity_ViewBinding(ReleaseQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseQuestionActivity_ViewBinding(final ReleaseQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ClearEditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ClearEditText.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.image_view1, "field 'imageView1'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.image_view2, "field 'imageView2'", ImageView.class);
    // add_pic_view and commit_btn get listeners but no fields on the activity, so the views are
    // kept here for unbind().
    view = Utils.findRequiredView(source, R.id.add_pic_view, "method 'onClick'");
    addPicView = view;
    // The debouncing listener keeps rapid repeat taps from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onClick'");
    commitBtnView = view;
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
    ReleaseQuestionActivity target = this.target;
    // unbind() may run once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity holding views after unbinding.
    target.mTvToolbarTitle = null;
    target.title = null;
    target.content = null;
    target.imageView1 = null;
    target.imageView2 = null;

    // Detaching the listeners stops the kept views calling into the unbound activity.
    addPicView.setOnClickListener(null);
    addPicView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
