/*
 * Requests UserInvite for the user given by mobile and token; no other fields are added.
 */
package com.elmetro.home.toulfhome.utils.requests;

/**
 * 邀请信息
 */
public class UserInviteRequest extends ApiRequest {
    //构造函数
    public UserInviteRequest(String mobile, String token) {
        params.put("mobile", mobile);
        params.put("token", token);
    }

    @Override
    public String getAction() {
        return "UserInvite";
    }
}
