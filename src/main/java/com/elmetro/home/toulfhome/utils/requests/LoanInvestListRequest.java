/*
 * Lists the investments on one loan through LoanInvestList, with the id under key loanid.
 */
package com.elmetro.home.toulfhome.utils.requests;

/**
 * 标的投资记录查询
 */
public class LoanInvestListRequest extends ApiRequest {
    //构造函数
    public LoanInvestListRequest(String loanId) {
        params.put("loanid", loanId);
    }

    @Override
    public String getAction() {
        return "LoanInvestList";
    }
}
