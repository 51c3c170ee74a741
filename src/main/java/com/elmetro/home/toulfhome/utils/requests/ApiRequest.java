/*
 * Base for API calls: each subclass names an action and fills params. toMap turns these into the
 * form fields action, argus, platform and ver. argus is a JSON object built by hand from params,
 * with every value URL-encoded and quoted, and a fixed sp field always last.
 */
package com.elmetro.home.toulfhome.utils.requests;

import android.util.Log;

import com.elmetro.home.toulfhome.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * API请求
 */
public class ApiRequest {
    //基本地址
    private static String baseUrl = AppUtils.apiBaseUrl;
    //参数
    protected HashMap<String, String> params = new HashMap<>();

    /**
     * 请求Action
     *
     * @return
     */
    public String getAction() {
        // Empty here; each subclass overrides it with its own action name.
        return "";
    }

    /**
     * 获取基本URL
     *
     * @return
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * 转Map
     *
     * @return
     */
    public Map<String, String> toMap() {
        Map<String, String> param = new HashMap<String, String>();
        param.put("action", getAction());
        param.put("argus", toJsonArgs());
        param.put("platform", AppUtils.platform);
        param.put("ver", AppUtils.appVersion);
        Log.v("action", getAction());
        return param;
    }

    /**
     * 转参数Json
     *
     * @return
     */
    public String toJsonArgs() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("{");
        Set<String> keys = params.keySet();
        // HashMap iteration decides the field order, so it is not fixed.
        for (String key : keys) {
            stringBuffer.append("\"").append(key).append("\"");
            stringBuffer.append(":");
            stringBuffer.append("\"").append(AppUtils.urlEncode(params.get(key))).append("\"");
            stringBuffer.append(",");
        }
        // Because sp always follows, each entry can end with a comma without trimming the last
        // one; empty params give {"sp":0}.
        stringBuffer.append("\"sp\":0");//增加一个永远不变的参数
        stringBuffer.append("}");
        return stringBuffer.toString();
    }
}
