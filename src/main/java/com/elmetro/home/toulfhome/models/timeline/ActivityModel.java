package com.elmetro.home.toulfhome.models.timeline;

/**
 * One activity with its picture and page.
 */
public class ActivityModel {
    public String title = "";
    public String url = "";
    /**
     * titlepic is the picture's address; url is the page that opens.
     */
    public String titlepic = "";
}
