/*
 * Volley success callback that logs the raw body and hands it to the ResultListener's onSuccess.
 */
package com.elmetro.home.toulfhome.utils;

import android.util.Log;

import com.android.volley.Response;
import com.elmetro.home.toulfhome.listeners.ResultListener;

final class ResponseHandler implements Response.Listener<String> {
    final ResultListener callback;

    ResponseHandler(ResultListener callback){
        this.callback = callback;
    }

    public void handleResponse(String response){

        Log.v("RESPONSE：", response);
        // Any exception from onSuccess becomes onFailure, so onSuccess may have done part of its
        // work before onFailure runs.
        try{
            callback.onSuccess(response);
        }catch(Exception e){
            String errMsg = e.getMessage();
            // getMessage can return null, so it is replaced by an empty string before logging.
            if(errMsg == null)errMsg = "";
            Log.e("RESPONSE GSON Error：", errMsg);
            callback.onFailure();
        }
    }

    @Override
    public void onResponse(String response) {
        this.handleResponse(response);
    }
}
