/*
 * Requests RepayPlan for one of the user's investments; its id goes under key investid, next to
 * mobile and token.
 */
package com.elmetro.home.toulfhome.utils.requests;

/**
 * 回款计划
 */
public class RepayPlanRequest extends ApiRequest {
    //构造函数
    public RepayPlanRequest(String mobile, String token, String investId) {
        params.put("mobile", mobile);
        params.put("token", token);
        params.put("investid", investId);
    }

    @Override
    public String getAction() {
        return "RepayPlan";
    }
}
