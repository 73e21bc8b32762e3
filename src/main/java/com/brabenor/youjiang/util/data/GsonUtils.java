/*
 * Wraps one shared Gson for turning objects into JSON and JSON into beans, typed lists or generic
 * maps.
 */
package com.brabenor.youjiang.util.data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * JSON helpers of the older screens.
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    public static String createJsonString(Object value) {
        return gson.toJson(value);
    }

    public static <T> T changeJsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static <T> List<T> changeJsonToList(String json, Class<T> cls) {
        // The parameterized List type makes Gson build cls elements instead of generic maps.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    public static Map<String, Object> changeJsonToMaps(String json) {
        // With Gson's default handling, JSON numbers come back as Double values in this map.
        return gson.fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }
}
