package com.elmetro.home.toulfhome.models.home;

/**
 * Notice detail; content is the article's HTML.
 */
public class ArticleDetailModel {
    public String title = "";
    /**
     * HTML markup, to be rendered rather than shown as plain text.
     */
    public String content = "";
}
