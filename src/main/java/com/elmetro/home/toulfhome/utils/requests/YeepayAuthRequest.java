/*
 * Sends the auth action for the user given by mobile and token; no other fields are added.
 */
package com.elmetro.home.toulfhome.utils.requests;

/**
 * 易宝授权
 */
public class YeepayAuthRequest extends ApiRequest {
    //构造函数
    public YeepayAuthRequest(String mobile, String token) {
        params.put("mobile", mobile);
        params.put("token", token);
    }

    @Override
    public String getAction() {
        return "YeepayAuth";
    }
}
