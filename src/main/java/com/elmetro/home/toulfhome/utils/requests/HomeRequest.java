/*
 * Asks for the Home action; it adds no parameters of its own.
 */
package com.elmetro.home.toulfhome.utils.requests;

/**
 * 首页信息
 */
public class HomeRequest extends ApiRequest {
    //请求Action
    @Override
    public String getAction() {
        return "Home";
    }
}
