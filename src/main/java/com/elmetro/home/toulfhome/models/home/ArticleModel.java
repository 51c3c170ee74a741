package com.elmetro.home.toulfhome.models.home;

/**
 * One notice or news row.
 */
public class ArticleModel {
    public int id = 0;
    public int type = 0;        //1-公告 2-新闻
    public String title = "";
    /**
     * Kept as the server's text and not parsed.
     */
    public String addtime = "";
}
