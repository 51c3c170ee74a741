package com.elmetro.home.toulfhome.listeners;

/**
 * 数据处理监听器
 */
public class ResultListener {
    //构造函数
    public ResultListener() {

    }

    //成功时处理
    public void onSuccess(String result){

    }

    //失败时处理
    public void onFailure(){

    }
}
