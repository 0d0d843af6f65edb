package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface (com.scwang.smartrefresh), which no
 * reachable registry serves: the layout handed to the refresh and load-more listeners.
 */
public interface RefreshLayout {
}
