/*
 * Sign-in response whose message defaults to a failure text. Its data field is pre-filled with a
 * SignInData of empty strings.
 */
package com.elmetro.home.toulfhome.models.account;

public class SignInModel {
    public boolean result = false;
    public String msg = "登录失败";
    public SignInData data = new SignInData();

    /**
     * Inner, not static, so each SignInData is tied to an enclosing SignInModel.
     */
    public class SignInData {
        public String token = "";
        public String uid = "";
        public String mobile = "";
        public String avatar = "";
        public String valid = "";
    }
}
