/*
 * Popup of a brand's services that adds nothing to ActionPopupWindow; it hands the activity,
 * adapter, size and focus flag straight to it.
 */
package com.valrerel.tileshome.view;

import android.app.Activity;

import com.valrerel.tileshome.adapter.MultiTypeAdapter;

/**
 * 品牌服务弹窗（同ActionPopupWindow）
 */
public class ServicePopupWindow extends ActionPopupWindow {

    public ServicePopupWindow(Activity activity, MultiTypeAdapter adapter, int width, int height, boolean focusable) {
        super(activity, adapter, width, height, focusable);
    }
}
