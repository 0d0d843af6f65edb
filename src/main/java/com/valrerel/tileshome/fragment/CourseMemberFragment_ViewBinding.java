/*
 * Points CourseMemberFragment's recyclerView field at the recycler_view view in the inflated
 * layout, and unbind clears both that field and the stored target.
 */
package com.valrerel.tileshome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrerel.tileshome.R;

public class CourseMemberFragment_ViewBinding implements Unbinder {
    private CourseMemberFragment target;

    @UiThread
    public CourseMemberFragment_ViewBinding(CourseMemberFragment target, View source) {
        this.target = target;

        // Throws if no view with that id exists or it is not a RecyclerView, and the message names
        // field 'recyclerView'.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseMemberFragment target = this.target;
        // A second unbind throws, because the target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
