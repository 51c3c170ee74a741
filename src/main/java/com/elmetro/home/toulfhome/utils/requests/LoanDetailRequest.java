/*
 * Fetches LoanDetail for one loan, whose id goes under the key id.
 */
package com.elmetro.home.toulfhome.utils.requests;

/**
 * 标的详情
 */
public class LoanDetailRequest extends ApiRequest {
    //构造函数
    public LoanDetailRequest(String loanId) {
        params.put("id", loanId);
    }

    @Override
    public String getAction() {
        return "LoanDetail";
    }
}
