package com.elmetro.home.toulfhome.models.home;

import java.util.ArrayList;
import java.util.List;

/**
 * Home reply: the banner slides and the product rows.
 */
public class HomeModel {
    public boolean result = false;
    public String msg = "";
    public List<SliderModel> sliders = new ArrayList<SliderModel>();   //轮播图
    /**
     * Products reuse SliderModel: each row has a picture, a title and a page to open.
     */
    public List<SliderModel> products = new ArrayList<SliderModel>();  //产品
}
