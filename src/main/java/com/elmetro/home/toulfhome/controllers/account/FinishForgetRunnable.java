/*
 * Runnable posted by ResetPasswordCallback after a delay; when run, it finishes the ForgetActivity
 * held in that callback's weak reference.
 */
package com.elmetro.home.toulfhome.controllers.account;

/**
 * 完成重置密码后关闭页面
 */
class FinishForgetRunnable implements Runnable {
    private final ResetPasswordCallback callback;

    FinishForgetRunnable(ResetPasswordCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ((ForgetActivity) callback.activityRef.get()).finish();
    }
}
