/*
 * Count-down timer that drives a TextView used as a code button. Each tick disables it, sets the
 * counting color and shows the remaining whole seconds. On finish it re-enables the button with
 * the finish color and text. Colors are strings parsed by Color.parseColor on every call, so an
 * unparsable string throws there.
 */
package com.valrerel.tileshome.view;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：计时中按钮不可点、显示剩余秒数，结束后恢复并显示结束文字
 */
public class CountDownButton extends CountDownTimer {

    private TextView button;
    private String countingColor;
    private String finishColor;
    private String finishText;

    /**
     * @param countingColor 计时中的文字颜色，如"#ADADAD"
     * @param finishColor   结束后的文字颜色
     * @param finishText    结束后的文字，如"重新获取"
     */
    public CountDownButton(long millisInFuture, long countDownInterval, TextView button,
                           String countingColor, String finishColor, String finishText) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.countingColor = countingColor;
        this.finishColor = finishColor;
        this.finishText = finishText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setTextColor(Color.parseColor(countingColor));
        // Integer division drops the fraction: 59,400 ms left shows "59秒".
        button.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setTextColor(Color.parseColor(finishColor));
        button.setText(finishText);
    }
}
