package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Stand-in for hongyang's flowlayout TagAdapter (com.zhy.view.flowlayout), which no reachable
 * registry serves: makes the view of each tag in its list for a TagFlowLayout.
 */
public abstract class TagAdapter<T> {

    /**
     * Only a List is accepted, and there is no notifyDataChanged or selection state, both of which
     * the library's TagAdapter has.
     */
    private final List<T> tagDatas;

    public TagAdapter(List<T> datas) {
        tagDatas = datas;
    }

    public int getCount() {
        return tagDatas.size();
    }

    public T getItem(int position) {
        return tagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
