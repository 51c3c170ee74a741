/*
 * Requests one page of fund records for a user; page goes as decimal text, for example 3 becomes
 * "3", and needTotal goes as y or n.
 */
package com.elmetro.home.toulfhome.utils.requests;

/**
 * 资金记录
 */
public class FundRecordRequest extends ApiRequest {
    //构造函数
    public FundRecordRequest(String mobile, String token, int page, boolean needTotal) {
        params.put("mobile", mobile);
        params.put("token", token);
        params.put("page", page + "");//页码
        params.put("needtotal", needTotal ? "y" : "n");//是否需要总记录数
    }

    @Override
    public String getAction() {
        return "FundRecord";
    }
}
