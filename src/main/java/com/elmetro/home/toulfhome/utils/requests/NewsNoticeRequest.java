/*
 * Requests a page of NewsNotice; page goes as decimal text and needTotal as y or n, with no user
 * fields.
 */
package com.elmetro.home.toulfhome.utils.requests;

/**
 * 新闻公告
 */
public class NewsNoticeRequest extends ApiRequest {
    //构造函数
    public NewsNoticeRequest(int page, boolean needTotal) {
        params.put("page", page + "");
        params.put("needtotal", needTotal ? "y" : "n");
    }

    @Override
    public String getAction() {
        return "NewsNotice";
    }
}
