/*
 * Holds the view lookup for CourseRemarkFragment. ButterKnife.bind in BaseFragment builds it with
 * the inflated view, and BaseFragment.onDestroyView calls unbind. It refers to the fragment only
 * between those two calls.
 */
package com.valrerel.tileshome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrerel.tileshome.R;

/**
 * Sets recyclerView1 from recycler_view when constructed. unbind nulls that field again.
 */
public class CourseRemarkFragment_ViewBinding implements Unbinder {
    private CourseRemarkFragment target;

    @UiThread
    public CourseRemarkFragment_ViewBinding(CourseRemarkFragment target, View source) {
        this.target = target;

        // Fails at bind time with an exception naming this field if the layout has no
        // recycler_view or it is not a RecyclerView.
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView1'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseRemarkFragment target = this.target;
        // The first unbind nulls target, so a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView1 = null;
    }
}
