/*
 * Sends InvestInfo with mobile, token, the amount string amt and the loan id under key loanid; the
 * amount is passed on unparsed.
 */
package com.elmetro.home.toulfhome.utils.requests;

/**
 * 投资信息
 */
public class InvestInfoRequest extends ApiRequest {
    //构造函数
    public InvestInfoRequest(String mobile, String token, String amt, String loanId) {
        params.put("mobile", mobile);
        params.put("token", token);
        params.put("amt", amt);
        params.put("loanid", loanId);
    }

    @Override
    public String getAction() {
        return "InvestInfo";
    }
}
