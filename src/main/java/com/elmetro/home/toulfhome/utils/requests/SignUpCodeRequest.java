/*
 * Requests SignUpCode for a mobile number, which is its only parameter.
 */
package com.elmetro.home.toulfhome.utils.requests;

/**
 * 注册验证码
 */
public class SignUpCodeRequest extends ApiRequest {
    //构造函数
    public SignUpCodeRequest(String mobile) {
        params.put("mobile", mobile);
    }

    @Override
    public String getAction() {
        return "SignUpCode";
    }
}
