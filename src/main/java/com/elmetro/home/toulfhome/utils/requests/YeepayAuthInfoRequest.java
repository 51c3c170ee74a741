/*
 * Requests auth info with only mobile and token; it sends the same fields as YeepayAuthRequest,
 * and only the action differs.
 */
package com.elmetro.home.toulfhome.utils.requests;

/**
 * 易宝授权信息
 */
public class YeepayAuthInfoRequest extends ApiRequest {
    //构造函数
    public YeepayAuthInfoRequest(String mobile, String token) {
        params.put("mobile", mobile);
        params.put("token", token);
    }

    @Override
    public String getAction() {
        return "YeepayAuthInfo";
    }
}
