/*
 * Wrappers around SmartRefreshLayout's refresh and load-more calls that do nothing when the layout
 * is null.
 */
package com.valrerel.tileshome.util;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 刷新控件工具类，控件为null时什么也不做
 */
public class RefreshUtils {

    public static void finishRefresh(SmartRefreshLayout layout, boolean success) {
        if (layout != null) {
            layout.finishRefresh(success);
        }
    }

    public static void finishLoadMore(SmartRefreshLayout layout, boolean success) {
        if (layout != null) {
            layout.finishLoadMore(success);
        }
    }

    public static void setRefreshing(SmartRefreshLayout layout, boolean refreshing) {
        if (layout == null) {
            return;
        }
        if (refreshing) {
            // autoRefresh plays the refresh animation as if pulled and fires the refresh listener;
            // false just ends a refresh in progress.
            layout.autoRefresh();
        } else {
            layout.finishRefresh();
        }
    }
}
