/*
 * Edit text that tells an optional listener when the back key is released while the soft keyboard
 * is up. It uses onKeyPreIme, which sees the key before the input method does, and always passes
 * the key on so the keyboard still hides.
 */
package com.valrerel.tileshome.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;

/**
 * 可监听返回键收起键盘的输入框
 */
public class MyEditText extends AppCompatEditText {

    private OnKeyBoardHideListener onKeyBoardHideListener;

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //键盘显示时按返回键先到这里，键盘随后收起
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && onKeyBoardHideListener != null) {
            onKeyBoardHideListener.onKeyBoardHide(keyCode, event);
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setOnKeyBoardHideListener(OnKeyBoardHideListener onKeyBoardHideListener) {
        this.onKeyBoardHideListener = onKeyBoardHideListener;
    }

    public interface OnKeyBoardHideListener {
        /**
         * Receives the same key code and event that onKeyPreIme was given.
         */
        void onKeyBoardHide(int keyCode, KeyEvent event);
    }
}
