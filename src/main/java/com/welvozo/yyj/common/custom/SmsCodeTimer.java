/*
 * Countdown for an SMS-code send button: each tick disables the TextView and shows the seconds
 * left, and finishing restores the send label and re-enables it; nothing happens until the caller
 * calls start().
 */
package com.welvozo.yyj.common.custom;

import android.os.CountDownTimer;
import android.widget.TextView;

public class SmsCodeTimer extends CountDownTimer {

    TextView textView;

    public SmsCodeTimer(TextView textView) {
        // Default run of 60 seconds with a tick each second.
        super(60 * 1000, 1000);
        this.textView = textView;
    }

    public SmsCodeTimer(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division truncates, so 59,400 ms shows 59, and the first tick may read 59 rather
        // than 60 because a few milliseconds pass after start.
        textView.setText("重新发送(" + millisUntilFinished / 1000 + ")");
    }

    @Override
    public void onFinish() {
        textView.setText("发送验证码");
        textView.setClickable(true);
    }
}
