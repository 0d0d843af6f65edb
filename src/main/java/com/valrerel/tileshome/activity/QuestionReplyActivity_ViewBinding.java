/*
 * Looks up the eleven views the reply screen binds, stores them in its fields, and routes ask_btn
 * clicks to its onClick; unbind nulls every field and detaches that listener. Each lookup throws
 * when the id is missing, and typed lookups also throw when the view has another class. A layout
 * change that renames or retypes one of these views therefore fails here as soon as the activity
 * binds.
 */
package com.valrerel.tileshome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.view.MyEditText;

public class QuestionReplyActivity_ViewBinding implements Unbinder {
    private QuestionReplyActivity target;

    private View askBtnView;

    @UiThread
    public QuestionReplyActivity_ViewBinding(QuestionReplyActivity target) {
        // Without an explicit root, views are searched from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionReplyActivity_ViewBinding(final QuestionReplyActivity target, View source) {
        this.target = target;

        View view;
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        target.questionTitle = Utils.findRequiredViewAsType(source, R.id.question_title, "field 'questionTitle'", TextView.class);
        target.questionDetail = Utils.findRequiredViewAsType(source, R.id.question_detail, "field 'questionDetail'", TextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.replyNum = Utils.findRequiredViewAsType(source, R.id.reply_num, "field 'replyNum'", TextView.class);
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
        target.questionEdit = Utils.findRequiredViewAsType(source, R.id.question_edit, "field 'questionEdit'", MyEditText.class);
        // ask_btn is both a field and a click target, so it is found once as a plain View, cast
        // for the field, and kept in askBtnView for unbind.
        view = Utils.findRequiredView(source, R.id.ask_btn, "field 'askBtn' and method 'onClick'");
        target.askBtn = Utils.castView(view, R.id.ask_btn, "field 'askBtn'", TextView.class);
        askBtnView = view;
        // The debouncing listener ignores a quick second tap, so a double tap calls onClick only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.replyToWho = Utils.findRequiredViewAsType(source, R.id.reply_to_who, "field 'replyToWho'", TextView.class);
        // Kept as a plain View since the activity only changes its visibility.
        target.replyToView = Utils.findRequiredView(source, R.id.reply_to_view, "field 'replyToView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionReplyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.mTvToolbarTitle = null;
        target.questionTitle = null;
        target.questionDetail = null;
        target.userName = null;
        target.time = null;
        target.replyNum = null;
        target.recyclerView1 = null;
        target.questionEdit = null;
        target.askBtn = null;
        target.replyToWho = null;
        target.replyToView = null;

        // The listener holds the activity, so it is removed from the button before the reference
        // is dropped.
        askBtnView.setOnClickListener(null);
        askBtnView = null;
    }
}
