/*
 * Wires IndexFragment5 to its layout. Six view fields are looked up by id in source, and ten
 * clickable views each get a listener that forwards to the fragment's onClick, which tells them
 * apart by view id. Every clickable view is also kept in a field so unbind can detach its listener
 * and drop the reference. The constructor fails if any required view is missing or of the wrong
 * type. unbind can run only once and throws IllegalStateException after that.
 */
package com.valrerel.tileshome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.view.CircleImageView;

public class IndexFragment5_ViewBinding implements Unbinder {
  private IndexFragment5 target;

  /**
   * References to the clickable views, kept only so unbind can remove their listeners.
   */
  private View viewMyAskOrder;

  private View viewMsgCenter;

  private View viewMyPublish;

  private View viewMyCollect;

  private View viewScanHistory;

  private View viewCollectQiye;

  private View viewLinkKefu;

  private View viewQiyeRuzhu;

  private View viewSettings;

  private View viewUser;

  @UiThread
  public IndexFragment5_ViewBinding(final IndexFragment5 target, View source) {
    this.target = target;

    // Reused holder for each clickable view as it is looked up, before it is stored in its own
    // field.
    View view;
    // userLevel is looked up as required, so the layout must contain it even though the fragment
    // only holds the reference.
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.recCode = Utils.findRequiredViewAsType(source, R.id.rec_code, "field 'recCode'", TextView.class);
    target.userLevel = Utils.findRequiredViewAsType(source, R.id.user_level, "field 'userLevel'", TextView.class);
    target.headimg = Utils.findRequiredViewAsType(source, R.id.headimg, "field 'headimg'", CircleImageView.class);
    target.mSrlFragmentMe = Utils.findRequiredViewAsType(source, R.id.srl_fragment_me, "field 'mSrlFragmentMe'", SmartRefreshLayout.class);
    // The description string names the bound method in the error raised when the view is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.my_ask_order, "method 'onClick'");
    viewMyAskOrder = view;
    // DebouncingOnClickListener drops further clicks until a task it posts to the main thread
    // re-enables them, so a quick double tap starts one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_center, "method 'onClick'");
    viewMsgCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_publish, "method 'onClick'");
    viewMyPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collect, "method 'onClick'");
    viewMyCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_history_view, "method 'onClick'");
    viewScanHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_qiye_view, "method 'onClick'");
    viewCollectQiye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linkkefu_view, "method 'onClick'");
    viewLinkKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiyeruzhu_view, "method 'onClick'");
    viewQiyeRuzhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_view, "method 'onClick'");
    viewSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // user_view is bound like the others, so its clicks also reach onClick and its login check.
    view = Utils.findRequiredView(source, R.id.user_view, "method 'onClick'");
    viewUser = view;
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
    IndexFragment5 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above instead of nulling the
    // fields twice.
    this.target = null;

    target.username = null;
    target.nickName = null;
    target.recCode = null;
    target.userLevel = null;
    target.headimg = null;
    target.mSrlFragmentMe = null;

    // Each listener is removed before its reference is dropped, so a click on a view that outlives
    // this binding no longer calls into the fragment.
    viewMyAskOrder.setOnClickListener(null);
    viewMyAskOrder = null;
    viewMsgCenter.setOnClickListener(null);
    viewMsgCenter = null;
    viewMyPublish.setOnClickListener(null);
    viewMyPublish = null;
    viewMyCollect.setOnClickListener(null);
    viewMyCollect = null;
    viewScanHistory.setOnClickListener(null);
    viewScanHistory = null;
    viewCollectQiye.setOnClickListener(null);
    viewCollectQiye = null;
    viewLinkKefu.setOnClickListener(null);
    viewLinkKefu = null;
    viewQiyeRuzhu.setOnClickListener(null);
    viewQiyeRuzhu = null;
    viewSettings.setOnClickListener(null);
    viewSettings = null;
    viewUser.setOnClickListener(null);
    viewUser = null;
  }
}
