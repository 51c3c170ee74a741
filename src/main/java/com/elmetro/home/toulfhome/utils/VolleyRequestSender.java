package com.elmetro.home.toulfhome.utils;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.elmetro.home.toulfhome.utils.requests.ApiRequest;
import com.elmetro.home.toulfhome.listeners.ResultListener;

public class VolleyRequestSender {
    private static RequestQueue queue = null;

    /**
     * The one queue that every call goes through, built on the first call, so its dispatcher
     * threads are started once.
     */
    public static RequestQueue getQueue(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }

    /**
     * Request API by Volley
     *
     * @param r The request meta info
     * @param l The result callback
     * @param context The Activity context
     */
    public static void send(ApiRequest r, ResultListener l, Context context) {
        // The full endpoint comes from the request's base URL; parameters go in the POST body
        // through ParamStringRequest.
        String url = r.getBaseUrl();
        Log.v("REQUEST：", url);
        Listener<String> responseListener = new ResponseHandler(l);
        ErrorListener errorListener = new ErrorResponseHandler(l);
        StringRequest stringRequest = new ParamStringRequest(Request.Method.POST, url, responseListener, errorListener, r);
        RequestQueue mQueue = getQueue(context);
        // Ten second timeout, one retry, backoff multiplier 1, so the retry also waits ten
        // seconds.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        mQueue.add(stringRequest);
    }
}
