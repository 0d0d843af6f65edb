/*
 * Only DepthPage exists here, as an object; Banner 1.x offers many animations, held as classes.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Stand-in for Banner 1.x's Transformer (com.youth.banner), which no reachable registry serves:
 * the page change animations handed to Banner.setBannerAnimation.
 */
public abstract class Transformer implements ViewPager.PageTransformer {

    //后一页在下层淡入放大，前一页正常滑出
    public static final Transformer DepthPage = new Transformer() {
        @Override
        public void transformPage(View page, float position) {
            if (position > 0 && position < 1) {
                float scale = 0.75f + 0.25f * (1 - position);
                page.setAlpha(1 - position);
                page.setTranslationX(page.getWidth() * -position);
                page.setScaleX(scale);
                page.setScaleY(scale);
            } else {
                page.setAlpha(1);
                page.setTranslationX(0);
                page.setScaleX(1);
                page.setScaleY(1);
            }
        }
    };
}
