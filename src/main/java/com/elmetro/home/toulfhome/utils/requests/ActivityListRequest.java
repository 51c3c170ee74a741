/*
 * Requests the GetActivityList action with no parameters beyond ApiRequest's defaults.
 */
package com.elmetro.home.toulfhome.utils.requests;

/**
 * 活动列表请求
 */
public class ActivityListRequest extends ApiRequest {
    @Override
    public String getAction() {
        return "GetActivityList";
    }
}
