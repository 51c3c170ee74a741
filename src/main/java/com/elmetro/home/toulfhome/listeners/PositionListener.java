package com.elmetro.home.toulfhome.listeners;

/**
 * 位置监听器
 */
public class PositionListener {
    //构造函数
    public PositionListener() {

    }

    //滚动时处理
    public void onScrolled(int deltaX, int deltaY){

    }
}
