/*
 * Sends RechargeInfo for the user given by mobile and token, with the amount amt passed on as a
 * string unchanged.
 */
package com.elmetro.home.toulfhome.utils.requests;

/**
 * 充值信息
 */
public class RechargeInfoRequest extends ApiRequest {
    //构造函数
    public RechargeInfoRequest(String mobile, String token, String amt) {
        params.put("mobile", mobile);
        params.put("token", token);
        params.put("amt", amt);
    }

    @Override
    public String getAction() {
        return "RechargeInfo";
    }
}
