/*
 * Sends SignUp with mobile, password as pw, checkcode, referrer and the origin source as
 * origin_src; all five keys are always put, whatever the values.
 */
package com.elmetro.home.toulfhome.utils.requests;

/**
 * 注册
 */
public class SignUpRequest extends ApiRequest {
    //构造函数
    public SignUpRequest(String mobile, String password, String checkCode, String referrer, String originSrc) {
        params.put("mobile", mobile);
        params.put("pw", password);
        params.put("checkcode", checkCode);
        params.put("referrer", referrer);
        params.put("origin_src", originSrc);
    }

    @Override
    public String getAction() {
        return "SignUp";
    }
}
