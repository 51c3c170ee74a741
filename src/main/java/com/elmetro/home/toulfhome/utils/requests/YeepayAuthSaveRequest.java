/*
 * Saves auth details: mobile and token identify the user, and name and idNo go under the keys name
 * and idno.
 */
package com.elmetro.home.toulfhome.utils.requests;

/**
 * 添加易宝授权信息
 */
public class YeepayAuthSaveRequest extends ApiRequest {
    //构造函数
    public YeepayAuthSaveRequest(String mobile, String token, String name, String idNo) {
        params.put("mobile", mobile);
        params.put("token", token);
        params.put("name", name);
        params.put("idno", idNo);
    }

    @Override
    public String getAction() {
        return "YeepayAuthSave";
    }
}
