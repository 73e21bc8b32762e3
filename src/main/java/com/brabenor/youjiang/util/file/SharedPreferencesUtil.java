/*
 * Stores typed values, string lists and JSON-encoded lists and maps in Android SharedPreferences.
 * put, get, clear, setDataList and getDataList ignore the Context they are given and use the
 * application context from YJApplication in the "WptYouJiang" file. remove and contains use the
 * caller's context instead, and do nothing for null. String lists go through put and get as
 * comma-joined text. putHashMapData and getHashMapData use a file named by the given name, with a
 * key of the same name. setMap and getMap keep a JSON array of year/month objects under examtype
 * in the "map" file.
 */
package com.brabenor.youjiang.util.file;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.brabenor.youjiang.base.YJApplication;
import com.brabenor.youjiang.util.data.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;
import org.json.JSONTokener;

/**
 * SharedPreferences存储对象
 */
public class SharedPreferencesUtil {

    /**
     * Key under which setMap and getMap keep their JSON array in the "map" preferences file.
     */
    private static String examtype = "examtype";

    /**
     * The runtime type of the value picks the typed setter. Any other type is stored with
     * toString, so it reads back only as a String, and a null value throws at toString. commit
     * writes synchronously and its result is dropped.
     */
    public static void put(Context mContext, String key, Object object) {
        Context context = YJApplication.getInstance().getApplicationContext();
        if (context != null) {

            SharedPreferences sp = context
                    .getSharedPreferences("WptYouJiang", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();

            if (object instanceof String) {
                editor.putString(key, (String) object);
            } else if (object instanceof Integer) {
                editor.putInt(key, (Integer) object);
            } else if (object instanceof Boolean) {
                editor.putBoolean(key, (Boolean) object);
            } else if (object instanceof Float) {
                editor.putFloat(key, (Float) object);
            } else if (object instanceof Long) {
                editor.putLong(key, (Long) object);
            } else {
                editor.putString(key, object.toString());
            }

            editor.commit();
        }


    }

    /**
     * The type of defaultObject picks the getter, so callers must pass a default of the stored
     * type. SharedPreferences throws ClassCastException when a key holds another type. A default
     * of any other type, or null, is returned as it is, without reading.
     */
    public static Object get(Context mContext, String key, Object defaultObject) {
        Context context = YJApplication.getInstance().getApplicationContext();
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences("WptYouJiang",
                    Context.MODE_PRIVATE);

            if (defaultObject instanceof String) {
                return sp.getString(key, (String) defaultObject);
            } else if (defaultObject instanceof Integer) {
                return sp.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return sp.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                return sp.getLong(key, (Long) defaultObject);
            }
        }

        return defaultObject;
    }

    public static void remove(Context mContext, String key) {
        if (mContext != null) {
            SharedPreferences sp = mContext.getSharedPreferences("WptYouJiang",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.remove(key);
            editor.commit();
        }
    }

    /**
     * 清除所有数据
     */
    public static void clear(Context mContext) {
        Context context = YJApplication.getInstance().getApplicationContext();
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences("WptYouJiang",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.clear();
            editor.commit();
        }
    }

    /**
     * 查询某个key是否存在
     */
    public static boolean contains(Context mContext, String key) {
        if (mContext != null) {
            SharedPreferences sp = mContext.getSharedPreferences("WptYouJiang",
                    Context.MODE_PRIVATE);

            return sp.contains(key);
        }

        return false;
    }

    /**
     * 存放数据的list
     */
    public static <T> void setDataList(Context context, String key, List<T> array) {
        SharedPreferences sp = YJApplication.getInstance().getApplicationContext()
                .getSharedPreferences("WptYouJiang", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Returns before writing, so a null or empty list leaves any earlier stored list in place
        // instead of clearing it.
        if (array == null || array.size() <= 0) {
            return;
        }

        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(array);
        editor.putString(key, strJson);
        editor.commit();
    }

    /**
     * 读取数据的list
     */
    public static <T> List<T> getDataList(Context context, String key, Class<T> tClass) {
        List<T> datalist = new ArrayList<T>();
        Context app = YJApplication.getInstance().getApplicationContext();
        String strJson = app.getSharedPreferences("WptYouJiang", Context.MODE_PRIVATE).getString(key, null);

        // A missing or empty entry gives a new empty list. Otherwise parsing is handed to
        // GsonUtil.gsonArrToList with the element class.
        if (TextUtils.isEmpty(strJson)) {
            return datalist;
        }

        return GsonUtil.gsonArrToList(strJson, tClass);
    }

    /**
     * 读取
     */
    public static List<String> getStrList(Context mContext, String key) {
        List<String> strList = new ArrayList<String>();
        // The empty default makes a missing key read as an empty list.
        String listString = get(mContext, key, "").toString();
        if (!TextUtils.isEmpty(listString)) {
            // An item that contained commas comes back split: storing ["a,b","c"] gives "a,b,c",
            // which reads back as three items.
            strList = stringToList(listString);
        }

        return strList;
    }

    public static void setStrList(Context mContext, String key,
                                  List<String> strList) {
        // listToString gives null for a null list and "" for an empty one; both are stored as "",
        // which getStrList reads as an empty list.
        String listString = listToString(strList);
        if (!TextUtils.isEmpty(listString)) {
            put(mContext, key, listString);
        } else {
            put(mContext, key, "");
        }
    }

    //list拼接成String,用","逗号分开
    public static String listToString(List<String> list) {
        if (list == null) {
            return null;
        }

        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (String item : list) {
            if (first) {
                first = false;
            } else {
                result.append(",");
            }

            result.append(item);
        }

        return result.toString();
    }

    //String按","逗号拆分成list
    public static List<String> stringToList(String text) {
        List<String> list = new ArrayList<String>();
        // String.split drops trailing empty pieces: "a,,b," gives [a, "", b], and ",,," gives no
        // pieces at all.
        String[] strArray = text.split(",");
        if (strArray.length > 0) {
            for (String str : strArray) {
                list.add(str);
            }
        }
        return list;
    }

    /**
     * The name serves as both the preferences file and the key inside it. flag turns true once the
     * JSON is in the editor and stays false if Gson throws. apply still runs either way and writes
     * in the background.
     */
    public static <K, V> boolean putHashMapData(Context mContext, String name, Map<K, V> map) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(name, mContext.MODE_PRIVATE).edit();
        boolean flag = false;
        try {
            Gson gson = new Gson();
            String json = gson.toJson(map);
            editor.putString(name, json);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.apply();
        return flag;
    }

    public static <V> HashMap<String, V> getHashMapData(Context mContext,
                                                        String name, Class<V> tClass) {
        String json = mContext.getSharedPreferences(name, mContext.MODE_PRIVATE).getString(name, "");
        HashMap<String, V> map = new HashMap<>();
        Gson gson = new Gson();
        // Every stored value must be a JSON object because of the cast below. An empty or missing
        // entry yields an empty map.
        if (TextUtils.isEmpty(json)) {
            return map;
        }
        // Each value is turned into tClass on its own. Keys always come back as Strings, whatever
        // key type was used in putHashMapData: {"k":{...}} yields an entry "k" mapped to one
        // tClass object.
        JsonObject obj = new JsonParser().parse(json).getAsJsonObject();

        Set<Map.Entry<String,JsonElement>> entrySet=obj.entrySet();

        for(Map.Entry<String,JsonElement> entry:entrySet){
            map.put(entry.getKey(), gson.fromJson((JsonObject) entry.getValue(), tClass));
        }

        // Logs the whole stored map at error level on every read that finds data.
        Log.e("SharedPreferencesUtil", obj.toString());
        return map;
    }
    public static void setMap(Context context, Map<String,String> map) {
        if (map!=null) {
            // Each map entry becomes one object in an array: {"x":"y"} is written as
            // [{"year":"x","month":"y"}].
            JSONStringer array = new JSONStringer();
            try {
                array.array();
                for (String key : map.keySet()) {
                    array.object();
                    array.key("year");
                    array.value(key);

                    array.key("month");
                    array.value(map.get(key));
                    array.endObject();
                }
                array.endArray();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SharedPreferences sf = context.getSharedPreferences("map", Context.MODE_PRIVATE);
            // apply saves in the background, so a getMap called right after reads the in-memory
            // value, not necessarily the disk.
            sf.edit().putString(examtype, array.toString()).apply();
        }
    }

    public static Map<String,String> getMap(Context context) {
        Map<String,String> map = new HashMap<>();
        SharedPreferences sf = context.getSharedPreferences("map", Context.MODE_PRIVATE);
        String value = sf.getString(examtype,"");
        // An empty or missing entry gives an empty map.
        if(value.length()>0) {
            JSONTokener jsonTokener = new JSONTokener(value);
            //这里有点搞，解析的是数组
            try {
                // Reverses setMap by reading each year/month object back as one map entry. A
                // missing field raises JSONException, which is printed, and the map keeps only the
                // entries read before it.
                JSONArray jsonArray = (JSONArray)jsonTokener.nextValue();
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        map.put(obj.getString("year"), obj.getString("month"));
                    }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return map;
    }
}
