/*
 * Sends WithdrawInfo for mobile and token with amt, an amount string passed through unchanged
 * before encoding.
 */
package com.elmetro.home.toulfhome.utils.requests;

/**
 * 提现信息
 */
public class WithdrawInfoRequest extends ApiRequest {
    //构造函数
    public WithdrawInfoRequest(String mobile, String token, String amt) {
        params.put("mobile", mobile);
        params.put("token", token);
        params.put("amt", amt);
    }

    @Override
    public String getAction() {
        return "WithdrawInfo";
    }
}
