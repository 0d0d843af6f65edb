/*
 * Adds nothing to ActionPopupWindow; its constructor passes every argument through, so only the
 * class name differs.
 */
package com.valrerel.tileshome.view;

import android.app.Activity;

import com.valrerel.tileshome.adapter.MultiTypeAdapter;

/**
 * 居中列表弹窗（同ActionPopupWindow）
 */
public class CenterPopupWindow extends ActionPopupWindow {

    public CenterPopupWindow(Activity activity, MultiTypeAdapter adapter, int width, int height, boolean focusable) {
        super(activity, adapter, width, height, focusable);
    }
}
