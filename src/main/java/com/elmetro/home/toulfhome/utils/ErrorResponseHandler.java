/*
 * Volley error callback that logs the error with its stack trace, then reports failure to the
 * ResultListener given at construction; VolleyRequestSender.send pairs it with ResponseHandler.
 */
package com.elmetro.home.toulfhome.utils;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.elmetro.home.toulfhome.listeners.ResultListener;

final class ErrorResponseHandler implements Response.ErrorListener {
    final ResultListener callback;

    ErrorResponseHandler(ResultListener callback){
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("RESPONSE Error：", error.getMessage(), error);
        callback.onFailure();
    }
}
