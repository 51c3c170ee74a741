/*
 * Sends Reset with the mobile, the password under key pw and the check code under key checkcode.
 */
package com.elmetro.home.toulfhome.utils.requests;

/**
 * 重置
 */
public class ResetRequest extends ApiRequest {
    //构造函数
    public ResetRequest(String mobile, String password, String checkCode) {
        params.put("mobile", mobile);
        params.put("pw", password);
        params.put("checkcode", checkCode);
    }

    @Override
    public String getAction() {
        return "Reset";
    }
}
