/*
 * Converts between JSON text and objects with Gson, and collects keys with org.json. Two shared
 * Gson instances back the conversions: gson, which escapes HTML-sensitive characters, and
 * originalGson, which writes them as they are. Several helpers catch parse errors, print them and
 * return null or a map. gsonToJsonObj, jo2Map and the keyPath overload of jsonObjParseRecur let
 * exceptions reach the caller. The keys overload walks a JSON object recursively and adds the keys
 * of nested objects, and of objects inside arrays, to one set owned by the caller.
 */
package com.brabenor.wpt.octopus.utils

import android.util.Log
import com.blankj.utilcode.util.ObjectUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Json和javabean或List转换和格式
 */
object GsonUtil {

    val gson = Gson()
    /**
     * json工具原创，输出时不转义
     */
    val originalGson by lazy { GsonBuilder().disableHtmlEscaping().create() }


    /**
     * 将对象转成json格式
     *
     * @return String
     */
    fun toJson(ts: Any?): String? {
        var jsonStr: String? = null
        try {
            jsonStr = gson.toJson(ts)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return jsonStr

    }
    /**
     * 将对象转成json格式，不自动转义
     *
     * @return String
     */
    fun toOriginalJson(ts: Any?): String? {
        var jsonStr: String? = null
        try {
            jsonStr = originalGson.toJson(ts)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return jsonStr

    }
    /**
     * 将json格式转成传入类型
     * @param T 类泛型
     * @param gsonString 要转换的字符串
     * @param cls 实体类class
     * @return T
     */
    fun <T> gsonToMap(gsonString: String?, cls: Class<T>?): Map<String, T> {
        val map = HashMap<String, T>()
        try {
            // Null or empty input skips parsing and returns an empty map. Only JsonSyntaxException
            // is caught, so a top-level array makes asJsonObject throw IllegalStateException to
            // the caller.
            if (ObjectUtils.isNotEmpty(gsonString)) {
                val element = JsonParser().parse(gsonString)
                val obj = element.asJsonObject
                for (entry in obj.entrySet()) {
                    val key = entry.key
                    val jsonElement = entry.value
                    // Each value is converted separately. A value that does not fit cls throws out
                    // of the loop, and the entries converted before it are still returned.
                    val t = gson.fromJson(jsonElement, cls)
                    map[key] = t
                }
            }
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }

        return map
    }
    /**
     * 将json格式转换成jsonobject
     *
     * @param gsonString
     * @return
     */
    fun gsonToJsonObj(gsonString: String?): JsonObject {

        // Nothing is caught here, so malformed or non-object text throws to the caller.
        val element = JsonParser().parse(gsonString)
        return element.asJsonObject
    }

    /**
     * 将JsonObject转换为map
     *
     * @param jo
     * @return
     */
    fun <T> jo2Map(jo: JsonObject?, clazz: Class<T>): Map<String, T> {
        val map = HashMap<String, T>()
        // Null gives an empty map; a value that clazz cannot hold throws, because nothing is
        // caught.
        if (jo != null) {
            for (entry in jo.entrySet()) {
                val key = entry.key
                val jsonElement = entry.value
                val t = gson.fromJson(jsonElement, clazz)
                map[key] = t
            }
        }
        return map
    }

    /**
     * 将json格式转换成任意类型的类
     * @param json
     * @param cls
     * @return
     */
    fun <T> gson2Bean(json: String?, cls: Class<T>?): T? {

        var t: T? = null
        try {

            // Null json yields null, and a parse failure is caught and also leaves null.
            t = gson.fromJson(json, cls)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return t
    }

    /**
     * 检查key路径，并解析jsonText。
     * @param keyPath    key路径，xx,xx.xx ..这样
     * @param jsonText
     */
    @Throws(JSONException::class)
    fun jsonObjParseRecur(keyPath: String, jsonText: String) {
        val sources = keyPath.split(".")
        if (ObjectUtils.isEmpty(sources)) {
            Log.e("jsonObjParseRecur", "1")
            return
        }
        // The parsed object is discarded; invalid text only throws JSONException to the caller.
        JSONObject(jsonText)
    }

    /**
     * 把jsonObject 的所有key（含嵌套）收集到集合中。
     * @param keys    集合
     * @param jsonText
     */
    fun jsonObjParseRecur(keys: MutableSet<String>, jsonText: String?) {


        try {
            val jsonObj = JSONObject(jsonText)


            // Each key is added before descending into its value, and the set merges repeats. For
            // {"a":[{"b":1}],"c":{"d":2}} the set gains a, b, c and d.
            val iterator = jsonObj.keys()
            var key: String
            while (iterator.hasNext()) {
                key = iterator.next()
                keys.add(key)
                // optJSONArray is null for values that are not arrays. getJSONObject throws for an
                // element that is not an object, as in [1,2]; the catch then ends this level's
                // loop and keeps the keys already added.
                if (jsonObj.optJSONArray(key) is JSONArray) {
                    val jsonArray = jsonObj.getJSONArray(key)
                    val len = jsonArray.length()
                    for (i in 0 until len) {
                        val jsonObject = jsonArray.getJSONObject(i);
                        val jsonObjText = jsonObject.toString()
                        jsonObjParseRecur(keys, jsonObjText)
                    }
                }
                if (jsonObj.optJSONObject(key) is JSONObject) {

                    jsonObjParseRecur(keys, jsonObj.optJSONObject(key).toString())
                }


            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }


    }


}
