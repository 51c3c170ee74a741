/*
 * Drives the wait shown on ForgetActivity's get-code button after a code is sent. Each tick greys
 * the button and shows the remaining seconds. onFinish restores the main colour and label and
 * clears the activity's timer and busy flag, so another code can be requested.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.os.CountDownTimer;

import com.elmetro.home.toulfhome.R;

/**
 * 获得验证码等待方法
 */
class ResetCodeCountDownTimer extends CountDownTimer {

    private final ForgetActivity activity;

    public ResetCodeCountDownTimer(ForgetActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.getCodeButton.setBackgroundResource(R.color.MainColor);
        activity.getCodeButton.setText("获取验证码");
        // Dropping the timer reference together with busy = false marks that no countdown is
        // running.
        activity.codeTimer = null;
        activity.busy = false;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // millisUntilFinished is the remaining time; integer division, e.g. 89500 shows "等待89秒".
        activity.getCodeButton.setText("等待" + millisUntilFinished / 1000 + "秒");
        activity.getCodeButton.setBackgroundResource(R.color.gray);
    }
}
