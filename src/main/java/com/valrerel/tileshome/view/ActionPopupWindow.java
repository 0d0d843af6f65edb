/*
 * A PopupWindow whose content is the root RecyclerView of the popup_list layout, filled by the
 * caller's MultiTypeAdapter in a vertical list. Size, focusability and where it is shown come from
 * the caller; outside touches dismiss it unless setOutsideDismiss(false) is called.
 */
package com.valrerel.tileshome.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.PopupWindow;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;

/**
 * 列表弹窗：用传入的adapter显示选项（拍照/相册、地图选择、排序等），显示位置由调用方决定
 */
public class ActionPopupWindow extends PopupWindow {

    public ActionPopupWindow(Activity activity, MultiTypeAdapter adapter, int width, int height, boolean focusable) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_list, null), width, height, focusable);
        // The cast requires the root view of popup_list to be a RecyclerView.
        RecyclerView recyclerView = (RecyclerView) getContentView();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // 背景透明，点击弹窗外部消失
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    /**
     * 点击弹窗外部是否消失
     */
    public void setOutsideDismiss(boolean outsideDismiss) {
        setOutsideTouchable(outsideDismiss);
    }
}
