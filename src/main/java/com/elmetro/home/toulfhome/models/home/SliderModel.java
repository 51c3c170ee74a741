package com.elmetro.home.toulfhome.models.home;

/**
 * One picture with the page it opens.
 */
public class SliderModel {
    /**
     * picurl is the image shown; url is the page a tap opens.
     */
    public String picurl = "";
    public String title = "";
    public String url = "";
}
