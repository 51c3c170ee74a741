/*
 * Asks for the ResetCode action for a mobile number, which is the only parameter sent.
 */
package com.elmetro.home.toulfhome.utils.requests;

/**
 * 重置密码验证码
 */
public class ResetCodeRequest extends ApiRequest {
    //构造函数
    public ResetCodeRequest(String mobile) {
        params.put("mobile", mobile);
    }

    @Override
    public String getAction() {
        return "ResetCode";
    }
}
