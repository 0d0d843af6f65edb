/*
 * Binds MyCollectionActivity's title, list, refresh layout, right toolbar button and delete button
 * to its fields by looking each one up under a root view. The right toolbar button and the delete
 * button also get debouncing click listeners. Both listeners call the activity's onClick, which
 * picks its branch by the clicked view's id. unbind clears the fields, removes both listeners and
 * may run only once.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.tileshome.R;

public class MyCollectionActivity_ViewBinding implements Unbinder {
    private MyCollectionActivity target;
    private View toolbarRightView;
    private View deleteBtnView;

    @UiThread
    public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
        // Requires the activity's content view to be set before binding, since the lookups start
        // at the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
        this.target = target;

        View view;
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.srlFragmentMe = Utils.findRequiredViewAsType(source, R.id.srl_fragment_me, "field 'srlFragmentMe'", SmartRefreshLayout.class);
        // This lookup both fills the field and supplies the view for the listener; the saved view
        // lets unbind detach the listener later.
        view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'mTvToolbarRight' and method 'onClick'");
        target.mTvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'mTvToolbarRight'", TextView.class);
        toolbarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onClick'");
        target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", TextView.class);
        deleteBtnView = view;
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
        MyCollectionActivity t = target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        t.mTvToolbarTitle = null;
        t.recyclerView = null;
        t.srlFragmentMe = null;
        t.mTvToolbarRight = null;
        t.deleteBtn = null;

        // Each anonymous listener captures the activity, so removing the listeners frees the
        // activity from the views.
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
        deleteBtnView.setOnClickListener(null);
        deleteBtnView = null;
    }
}
