/*
 * Base for the row holders used with MultiTypeAdapter. It keeps the row's root view and a
 * per-holder cache of child views keyed by id, so subclasses can call findView on each bind
 * without repeating the search. Subclasses implement bind to copy one model into those views.
 */
package com.valrerel.tileshome.holder;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.valrerel.tileshome.adapter.MultiTypeAdapter;

import java.util.List;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {
    private SparseArray<View> views = new SparseArray<>();
    private View rootView;

    public BaseHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }

    // Looks up a child view once and caches it by id
    public <V extends View> V findView(int resId) {
        View view = views.get(resId);
        if (view == null) {
            view = rootView.findViewById(resId);
            views.put(resId, view);
        }
        // The cast is unchecked, so the caller's declared type must match the view behind the id
        // or a ClassCastException surfaces at the assignment. An id absent from the row yields
        // null and is searched again on each call.
        return (V) view;
    }

    public abstract void bind(T model, int position, MultiTypeAdapter adapter, List<Integer> payloads);
}
