/*
 * Requests one page of UserInvestRecord; the status argument goes under key mode as decimal text,
 * like page, and needTotal goes as y or n.
 */
package com.elmetro.home.toulfhome.utils.requests;

/**
 * 投资记录查询
 */
public class UserInvestRecordRequest extends ApiRequest {
    //构造函数
    public UserInvestRecordRequest(String mobile, String token, int status, int page, boolean needTotal) {
        params.put("mobile", mobile);
        params.put("token", token);
        params.put("mode", status + "");
        params.put("page", page + "");//页码
        params.put("needtotal", needTotal ? "y" : "n");//是否需要总记录数
    }

    @Override
    public String getAction() {
        return "UserInvestRecord";
    }
}
