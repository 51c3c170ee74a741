package com.elmetro.home.toulfhome.controllers.account;

/**
 * Delayed task posted by SignUpCallback after a successful sign-up; it finishes the activity held
 * by the callback's weak reference.
 */
class SignUpFinishTask implements Runnable {

    final SignUpCallback callback;

    SignUpFinishTask(SignUpCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        SignUpActivity activity = (SignUpActivity)(this.callback.activityRef.get());
        activity.finish();
    }

}
