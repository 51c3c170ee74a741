/*
 * Requests NewsNoticeDetail for an int id, sent as decimal text under key id.
 */
package com.elmetro.home.toulfhome.utils.requests;

/**
 * 新闻公告详情
 */
public class NewsNoticeDetailRequest extends ApiRequest {
    //构造函数
    public NewsNoticeDetailRequest(int id) {
        params.put("id", id + "");
    }

    @Override
    public String getAction() {
        return "NewsNoticeDetail";
    }
}
