package com.brabenor.youjiang.util.data;

import org.json.JSONObject;

/**
 * Reads fields of a response JSON object; missing fields give "", 0, false or null.
 */
public class ReqJsonParse {

    public static String jsonToStr(JSONObject json, String key) {
        return json == null ? "" : json.optString(key);
    }

    public static int jsonToInt(JSONObject json, String key) {
        return json == null ? 0 : json.optInt(key);
    }

    public static boolean jsonToBoolean(JSONObject json, String key) {
        return json != null && json.optBoolean(key);
    }

    public static JSONObject jsonToJson(JSONObject json, String key) {
        return json == null ? null : json.optJSONObject(key);
    }
}
