/*
 * StringRequest whose form parameters come from its ApiRequest. Volley calls getParams when
 * encoding a POST or PUT body, and each call asks spec.toMap() afresh; VolleyRequestSender.send
 * builds these as POST requests.
 */
package com.elmetro.home.toulfhome.utils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.elmetro.home.toulfhome.utils.requests.ApiRequest;

import java.util.Map;

final class ParamStringRequest extends StringRequest{
    final ApiRequest spec;

    ParamStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener,ApiRequest apiRequest){
        super(method, url, listener, errorListener);
        spec=apiRequest;
    }

    @Override
    protected Map<String, String> getParams() {
        return spec.toMap();
    }
}
