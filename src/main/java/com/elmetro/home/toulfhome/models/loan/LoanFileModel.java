package com.elmetro.home.toulfhome.models.loan;

/**
 * One file of a loan: the full image and its thumbnail.
 */
public class LoanFileModel {
    public String name = "";
    public String url = "";
    /**
     * thumb_url is for the small preview, url for the full image.
     */
    public String thumb_url = "";
}
