/*
 * Requests one page of RechargeWithdrawRecord for a user; mode and page go as decimal text, for
 * example page 2 becomes "2", and needTotal goes as y or n.
 */
package com.elmetro.home.toulfhome.utils.requests;

/**
 * 充值提现记录
 */
public class RechargeWithdrawRecordRequest extends ApiRequest {
    //构造函数
    public RechargeWithdrawRecordRequest(String mobile, String token, int mode, int page, boolean needTotal) {
        params.put("mobile", mobile);
        params.put("token", token);
        params.put("mode", mode + "");
        params.put("page", page + "");//页码
        params.put("needtotal", needTotal ? "y" : "n");//是否需要总记录数
    }

    @Override
    public String getAction() {
        return "RechargeWithdrawRecord";
    }
}
