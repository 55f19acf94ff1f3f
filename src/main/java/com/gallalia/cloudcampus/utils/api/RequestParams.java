/*
 * Builds the common request maps for ApiService calls by adding the stored token under "t" and a
 * "sign" value to caller fields. There are two forms: plain strings for query and form calls, and
 * RequestBody values for multipart calls.
 */
package com.gallalia.cloudcampus.utils.api;

import com.gallalia.cloudcampus.utils.SpUtils;
import com.gallalia.cloudcampus.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 构建请求参数
 */
public class RequestParams {

    //构建默认参数, 包含token和sign
    public static Map<String, String> buildDefaultParams() {
        return buildParams(new HashMap<String, String>());
    }

    //构建表单参数, 包含token和sign; 分页请求时固定每页条数
    public static Map<String, String> buildParams(Map<String, String> params) {
        // This changes the caller's own map. Any request carrying "p" gets "r"="15" here, and this
        // happens only in the string form.
        if (params.containsKey("p")) params.put("r", "15");
        Map<String, String> paramsMap = new HashMap<>();
        // An empty string is used when no token has been saved, so "t" is always present.
        String token = SpUtils.getInstance().getString("token", "");
        paramsMap.put("t",  token);
        String sign = "YOUR_SIGN_SALT";
        paramsMap.put("sign", AppUtils.sign(sign));
        // This runs after "t" and "sign" are set, so a caller key with either name replaces the
        // default.
        paramsMap.putAll(params);
        return paramsMap;
    }

    //构建默认请求体参数, 包含token和sign
    public static Map<String, RequestBody> buildDefaultMultipartParams() {
        return buildMultipartParams(new HashMap<String, String>());
    }

    //构建请求体参数, 包含token和sign
    public static Map<String, RequestBody> buildMultipartParams(Map<String, String> params) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("t", RequestBody.create(MediaType.parse("multipart/form-data"),
                SpUtils.getInstance().getString("token", "")));
        map.put("sign", RequestBody.create(MediaType.parse("multipart/form-data"),
                AppUtils.sign("YOUR_SIGN_SALT")));
        // Caller fields are added last, so they override "t" or "sign" here too. No "r" is added
        // in this form.
        for (String key : params.keySet()) {
            String value = params.get(key);
            map.put(key, RequestBody.create(MediaType.parse("multipart/form-data"), value));
        }
        return map;
    }
}
