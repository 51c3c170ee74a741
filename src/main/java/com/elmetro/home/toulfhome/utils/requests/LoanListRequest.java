/*
 * Requests one page of LoanList; act is always sent as 1, alongside page as decimal text and the y
 * or n needtotal flag.
 */
package com.elmetro.home.toulfhome.utils.requests;

/**
 * 标的列表
 */
public class LoanListRequest extends ApiRequest {
    //构造函数
    public LoanListRequest(int page, boolean needTotal) {
        params.put("act", "1");
        params.put("page", page + "");//页码
        params.put("needtotal", needTotal ? "y" : "n");//是否需要总记录数
    }

    @Override
    public String getAction() {
        return "LoanList";
    }
}
