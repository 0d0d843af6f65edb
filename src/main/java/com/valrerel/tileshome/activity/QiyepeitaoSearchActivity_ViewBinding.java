/*
 * Connects the search activity's three bound view fields and its area_view click handler to the
 * inflated layout, and undoes both in unbind. Each lookup throws if the view id is missing or the
 * view has the wrong type.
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
import com.valrerel.tileshome.view.ClearEditText;

public class QiyepeitaoSearchActivity_ViewBinding implements Unbinder {
    private QiyepeitaoSearchActivity target;

    private View areaView;

    @UiThread
    public QiyepeitaoSearchActivity_ViewBinding(QiyepeitaoSearchActivity target) {
        // With only the activity given, lookups start from the window's decor view, which holds
        // the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QiyepeitaoSearchActivity_ViewBinding(final QiyepeitaoSearchActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", ClearEditText.class);
        target.areaName = Utils.findRequiredViewAsType(source, R.id.area_name, "field 'areaName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.area_view, "method 'onClick'");
        areaView = view;
        // The debouncing listener ignores a rapid second click, so a double tap starts
        // SelectAreaActivity only once.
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
        QiyepeitaoSearchActivity target = this.target;
        // A second unbind throws, since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.searchEt = null;
        target.areaName = null;

        areaView.setOnClickListener(null);
        areaView = null;
    }
}
