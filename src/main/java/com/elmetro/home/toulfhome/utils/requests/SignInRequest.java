/*
 * Sends SignIn with mobile and the password under key pw; like every value, both are URL-encoded
 * into argus.
 */
package com.elmetro.home.toulfhome.utils.requests;

/**
 * 登录
 */
public class SignInRequest extends ApiRequest {
    //构造函数
    public SignInRequest(String mobile, String password) {
        params.put("mobile", mobile);
        params.put("pw", password);
    }

    @Override
    public String getAction() {
        return "SignIn";
    }
}
