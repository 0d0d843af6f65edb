package com.youth.banner.listener;

/**
 * Stand-in for Banner 1.x's OnBannerListener (com.youth.banner), which no reachable registry
 * serves: told the position of a clicked page.
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
