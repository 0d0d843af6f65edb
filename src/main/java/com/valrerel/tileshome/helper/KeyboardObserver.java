/*
 * Detects the soft keyboard by watching the height of the window's visible frame after each global
 * layout pass of the activity's decor view. The constructor registers the layout listener, and
 * attach then sets the callback on the new observer. lastVisibleHeight carries the previous
 * reading from one pass to the next. A change of more than 200 pixels is reported as shown or
 * hidden, along with the size of the change.
 */
package com.valrerel.tileshome.helper;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 键盘监听器
 */
public class KeyboardObserver {

    private KeyboardListener listener;
    private View rootView;
    /**
     * Zero means no reading has been taken yet, so the first layout pass only records a height and
     * never fires a callback.
     */
    int lastVisibleHeight;

    public KeyboardObserver(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.height();
                System.out.println("" + visibleHeight);

                if (lastVisibleHeight == 0) {
                    lastVisibleHeight = visibleHeight;
                    return;
                }
                //键盘没有改变
                if (lastVisibleHeight == visibleHeight) {
                    return;
                }
                //键盘显示
                if (lastVisibleHeight - visibleHeight > 200) {
                    if(listener != null){
                        listener.onKeyboardShown(lastVisibleHeight - visibleHeight);
                    }
                    lastVisibleHeight = visibleHeight;
                    return;
                }
                //键盘隐藏
                if (visibleHeight - lastVisibleHeight > 200) {
                    if(listener != null){
                        listener.onKeyboardHidden(visibleHeight - lastVisibleHeight);
                    }
                    lastVisibleHeight = visibleHeight;
                    return;
                }
            }
        });
    }

    private void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    /**
     * The observer is not returned. It stays reachable because the anonymous layout listener holds
     * a reference to it.
     */
    public static void attach(Activity activity, KeyboardListener listener) {
        new KeyboardObserver(activity).setListener(listener);
    }

    public interface KeyboardListener {
        void onKeyboardShown(int keyboardHeightInPx);

        void onKeyboardHidden(int height);
    }
}
