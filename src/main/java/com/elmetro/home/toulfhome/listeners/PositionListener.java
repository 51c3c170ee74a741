package com.elmetro.home.toulfhome.listeners;

/**
 * 位置监听器
 */
public class PositionListener {
    //构造函数
    public PositionListener() {

    }

    //按钮点击时处理：id 是按钮，position 是行号
    public void onButtonClick(int id, int position){

    }
}
