/*
 * Drives the sign-up code button through a wait period. Each tick shows the whole seconds left on
 * a grey background. Finishing restores the main colour and label, clears the activity's codeTimer
 * and resets requesting, so another code can be asked for.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.os.CountDownTimer;

import com.elmetro.home.toulfhome.R;

class CodeCountdownTimer extends CountDownTimer {

    final SignUpActivity activity;

    public CodeCountdownTimer(SignUpActivity activity,
                              long millisInFuture,
                              long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        this.activity.getCodeButton.setBackgroundResource(R.color.MainColor);
        this.activity.getCodeButton.setText("获取验证码");
        this.activity.codeTimer = null;
        this.activity.requesting = false;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 89,500 ms left shows as 89 seconds.
        this.activity.getCodeButton.setText("等待" + millisUntilFinished / 1000 + "秒");
        this.activity.getCodeButton.setBackgroundResource(R.color.gray);
    }

}
