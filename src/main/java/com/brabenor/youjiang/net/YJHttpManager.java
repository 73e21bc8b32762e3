/*
 * Singleton HTTP helper over OkHttpUtils that sends GET and POST form requests, downloads to
 * files, uploads one file, and turns JSON replies into a YJHttpResult handed to a YJHttpCallback.
 * The getRequest and postRequest overloads only pick the method and the optional parameter map,
 * model class and request key. They all funnel into request(), which logs, attaches the cached
 * headers from initHeaderMap, applies 10-second timeouts and parses the reply. Calls share mutable
 * instance state: the pending result object, the last parameter map and the header cache.
 * Callbacks see -1 for a failed call, -2 when parsing or the callback throws, 0 for a finished
 * download, and otherwise the server's code.
 */
package com.brabenor.youjiang.net;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.YJLibrary;
import com.brabenor.yjlibrary.util.LogUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.base.BaseData;
import com.brabenor.youjiang.base.YJApplication;
import com.brabenor.youjiang.model.HttpCommonBean;
import com.brabenor.youjiang.tools.Tools;
import com.brabenor.youjiang.util.data.GsonUtil;
import com.brabenor.youjiang.util.log.AppLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.HasParamsable;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONObject;

public class YJHttpManager {
    /**
     * Robust hot-patch hook: once a patch assigns this, each PatchProxy.proxy call below can hand
     * the method to the patch, and the method returns the patch's result instead of running its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Connect timeout in milliseconds (10 s), passed to connTimeOut for request() and
     * requestDownload() only; uploadFile and downloadFile set no timeouts and use the client
     * defaults.
     */
    public static final long DEFAULT_TIMEOUT_MILLISECONDS = 10000;
    /**
     * Write timeout in milliseconds (10 s), used with writeTimeOut in the same two paths.
     */
    public static final long OUT_TIME = 10000;
    /**
     * Read timeout in milliseconds (10 s), used with readTimeOut in the same two paths.
     */
    public static final long READ_TIMEOUT = 10000;

    private boolean isPostRequest = false;
    /**
     * Parameter map of the most recent request() or uploadFile call; it stays set afterwards, so
     * requestDownload sends whatever map was left here.
     */
    private Map<String, String> mHttpParam;
    /**
     * Pending result object: the keyed overloads store a request key in it, and request() takes it
     * over and installs a fresh one, so a key applies only to the next request() call.
     */
    private YJHttpResult mHttpResult = new YJHttpResult();
    /**
     * Header cache built lazily from Tools.createUAMap; null means it is rebuilt on the next use.
     */
    private HashMap<String, String> headerMap;


    /**
     * Private so the only instance is SingletonHolder.INSTANCE.
     */
    private YJHttpManager() {

    }

    public static YJHttpManager getInstance() {
        // Static method, so the proxy gets a null target and the static flag set to true.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8182, new Class[0], YJHttpManager.class);
        if (result.isSupported) {
            return (YJHttpManager) result.result;
        }
        // The holder class is loaded on first access, so the instance is created lazily once,
        // without explicit locking.
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final YJHttpManager INSTANCE = new YJHttpManager();
    }

    public void userInfoChanged() {
        // Drops the cached headers so the next request rebuilds them from the application's
        // current state.
        this.headerMap = null;
    }

    public void getRequest(Context context, String url, YJHttpCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, url, callback}, this, changeQuickRedirect, false, 8183, new Class[]{Context.class, String.class, YJHttpCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        this.isPostRequest = false;
        // Null map and model class: request() sends no parameters and parses the reply as
        // HttpCommonBean.
        request(context, false, url, null, null, callback);
    }

    public void getDownloadRequest(String url, String destFileDir, String destFileName, YJHttpCallback callback) {
        if (PatchProxy.proxy(new Object[]{url, destFileDir, destFileName, callback}, this, changeQuickRedirect, false, 8184, new Class[]{String.class, String.class, String.class, YJHttpCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        this.isPostRequest = false;
        // Download as a GET; the download path takes its parameters from mHttpParam rather than
        // from an argument.
        requestDownload(false, url, destFileDir, destFileName, callback);
    }

    public void getRequest(Context context, String url, Map<String, String> map, YJHttpCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, url, map, callback}, this, changeQuickRedirect, false, 8185, new Class[]{Context.class, String.class, Map.class, YJHttpCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        this.isPostRequest = false;
        request(context, false, url, map, null, callback);
    }

    public <T> void getRequest(Context context, String url, Class<T> cls, YJHttpCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, url, cls, callback}, this, changeQuickRedirect, false, 8186, new Class[]{Context.class, String.class, Class.class, YJHttpCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        this.isPostRequest = false;
        request(context, false, url, null, cls, callback);
    }

    public <T> void getRequest(Context context, String url, Map<String, String> map, Class<T> cls, YJHttpCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, url, map, cls, callback}, this, changeQuickRedirect, false, 8187, new Class[]{Context.class, String.class, Map.class, Class.class, YJHttpCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        this.isPostRequest = false;
        request(context, false, url, map, cls, callback);
    }

    public <T> void getRequest(Context context, int requestKey, String url, Map<String, String> map, Class<T> cls, YJHttpCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, Integer.valueOf(requestKey), url, map, cls, callback}, this, changeQuickRedirect, false, 8188, new Class[]{Context.class, Integer.TYPE, String.class, Map.class, Class.class, YJHttpCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // The key must go on the pending result before request() takes it; request() then replaces
        // the field, so the key does not carry over.
        mHttpResult.setRequestKey(requestKey);
        this.isPostRequest = false;
        request(context, false, url, map, cls, callback);
    }

    public void postRequest(Context context, String url, YJHttpCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, url, callback}, this, changeQuickRedirect, false, 8189, new Class[]{Context.class, String.class, YJHttpCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        this.isPostRequest = true;
        request(context, true, url, null, null, callback);
    }

    public void postRequest(Context context, String url, Map<String, String> map, YJHttpCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, url, map, callback}, this, changeQuickRedirect, false, 8190, new Class[]{Context.class, String.class, Map.class, YJHttpCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        this.isPostRequest = true;
        request(context, true, url, map, null, callback);
    }

    public <T> void postRequest(Context context, String url, Class<T> cls, YJHttpCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, url, cls, callback}, this, changeQuickRedirect, false, 8191, new Class[]{Context.class, String.class, Class.class, YJHttpCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        this.isPostRequest = true;
        request(context, true, url, null, cls, callback);
    }

    public <T> void postRequest(Context context, String url, Map<String, String> map, Class<T> cls, YJHttpCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, url, map, cls, callback}, this, changeQuickRedirect, false, 8192, new Class[]{Context.class, String.class, Map.class, Class.class, YJHttpCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        this.isPostRequest = true;
        request(context, true, url, map, cls, callback);
    }

    public <T> void postRequest(Context context, int requestKey, String url, Map<String, String> map, Class<T> cls, YJHttpCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, Integer.valueOf(requestKey), url, map, cls, callback}, this, changeQuickRedirect, false, 8193, new Class[]{Context.class, Integer.TYPE, String.class, Map.class, Class.class, YJHttpCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same ordering rule as the keyed GET overload: set the key first, then send.
        mHttpResult.setRequestKey(requestKey);
        this.isPostRequest = true;
        request(context, true, url, map, cls, callback);
    }

    private <T> void request(Context context, boolean isPost, final String url, Map<String, String> map, final Class<T> modelClass, final YJHttpCallback callback) {
        // The boolean is passed to the proxy boxed as a byte, 1 for POST and 0 for GET.
        if (PatchProxy.proxy(new Object[]{context, new Byte(isPost ? (byte) 1 : (byte) 0), url, map, modelClass, callback}, this, changeQuickRedirect, false, 8194, new Class[]{Context.class, Boolean.TYPE, String.class, Map.class, Class.class, YJHttpCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null map becomes an empty one so the logging and params() calls below do not need a
        // null check.
        if (map == null) {
            mHttpParam = new HashMap<>();
        } else {
            mHttpParam = map;
        }
        if (isPost) {
            AppLog.v("http", "请求方式：Post");
        } else {
            AppLog.v("http", "请求方式：Get");
        }
        LogUtil.d("请求链接：" + url);
        LogUtil.d("请求参数：" + mHttpParam.toString());
        // Headers are logged only when they are already cached; a first request builds them in
        // initHeaderMap after this point.
        if (headerMap != null) {
            AppLog.v("http", "请求Header：" + headerMap.toString());
        }
        // Each request takes the pending result object, which carries any request key, and leaves a
        // fresh one in the field. This local shadows the field, so callbacks of overlapping
        // requests never share one result.
        final YJHttpResult mHttpResult = this.mHttpResult;
        this.mHttpResult = new YJHttpResult();
        ((HasParamsable) (isPost ? OkHttpUtils.post() : OkHttpUtils.get())).params(mHttpParam).headers(initHeaderMap()).url(url).build().writeTimeOut(OUT_TIME).readTimeOut(READ_TIMEOUT).connTimeOut(DEFAULT_TIMEOUT_MILLISECONDS).execute(new StringCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onError(Call call, Exception e, int id) {
                if (PatchProxy.proxy(new Object[]{call, e, Integer.valueOf(id)}, this, changeQuickRedirect, false, 8204, new Class[]{Call.class, Exception.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // With no callback the error is dropped and is not even logged.
                if (callback == null) {
                    return;
                }
                mHttpResult.setCode(-1);
                try {
                    LogUtil.e("网络请求异常");
                    // Exceptions thrown by the callback are caught here so they do not reach
                    // OkHttpUtils.
                    callback.onHttpResponse(mHttpResult);
                } catch (Exception e12) {
                    e12.printStackTrace();
                }
                AppLog.v("http", "call:" + call + "异常信息：" + e.toString());
            }

            public void onResponse(String response, int id) {
                if (PatchProxy.proxy(new Object[]{response, Integer.valueOf(id)}, this, changeQuickRedirect, false, 8205, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Reply text is unescaped unless the server mode is ONLINE or the URL is one of
                // the four listed endpoints; for example, a reply from another endpoint outside
                // ONLINE mode goes through unicode2String.
                boolean isUnicode = (YJLibrary.SERVER_MODE == YJLibrary.Environment.ONLINE || url.equals(RequestConfig.GET_PROTOCOL_URL) || url.equals(RequestConfig.GET_TOPIC_HOT_VIDEO) || url.equals(RequestConfig.GET_TOPIC_NEW_VIDEO) || url.equals(RequestConfig.GENERAL_DYNAMIC_LIST)) ? false : true;
                if (isUnicode) {
                    response = YJHttpManager.unicode2String(response);
                }
                // This check comes after the unescaping, so the reply is converted even when no
                // callback will read it.
                if (callback == null) {
                    return;
                }
                try {
                    // The log label is the URL with the host address and the "app/v1.0/" path
                    // removed.
                    LogUtil.d(url.replace(BaseData.hostAddress + "app/v1.0/", "") + "请求", response);
                    if (modelClass == null) {
                        // Without a model class the reply must match HttpCommonBean; for
                        // {"code":0,"msg":"ok"} the result gets code 0, msg "ok", the bean, and
                        // the raw text in setString.
                        HttpCommonBean bean = GsonUtil.gsonToBean(response, HttpCommonBean.class);
                        mHttpResult.setCode(bean.getCode());
                        mHttpResult.setMsg(bean.getMsg());
                        mHttpResult.setObject(bean);
                        mHttpResult.setString(response);
                    } else {
                        // With a model class, the code is read by reflection from the model and
                        // the msg is read straight from the JSON text; the raw string is not
                        // stored on this path.
                        Object bean = GsonUtil.gsonToBean(response, modelClass);
                        mHttpResult.setCode(YJHttpManager.this.integrationCode(bean));
                        mHttpResult.setMsg(YJHttpManager.this.jsonMsg(response));
                        mHttpResult.setObject(bean);
                    }
                    // An exception thrown here by the callback is caught below, so the callback is
                    // then called a second time with code -2.
                    callback.onHttpResponse(mHttpResult);
                } catch (Exception e) {
                    try {
                        // Covers Gson parse errors, a missing or non-int code field, a non-object
                        // JSON body and failures in the callback itself.
                        mHttpResult.setCode(-2);
                        callback.onHttpResponse(mHttpResult);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    e.printStackTrace();
                    AppLog.v("http", "异常信息：" + url + "，" + e.toString());
                }
            }

            public void onAfter(int id) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(id)}, this, changeQuickRedirect, false, 8206, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onAfter(id);
                AppLog.v("http", "请求结束:" + id);
            }
        });
    }

    // Reads the "code" field of the parsed model via reflection
    private <T> int integrationCode(T data) throws Exception {
        // Returns 0 when data is null or has no field named code, so the caller cannot tell a real
        // 0 from a missing field.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 8195, new Class[]{Object.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if (data == null) {
            return 0;
        } else {
            Class<?> cls = data.getClass();
            if (cls == null) {
                return 0;
            }
            // getDeclaredFields lists only the model's own fields, so a code field inherited from
            // a superclass is not found and 0 is returned.
            Field[] fields = cls.getDeclaredFields();
            if (fields == null) {
                return 0;
            }
            for (Field field : fields) {
                field.setAccessible(true);
                if (field.getName().equals("code")) {
                    // getInt needs an int-compatible primitive field; a field of type Integer or
                    // String throws, which request() turns into code -2.
                    return field.getInt(data);
                }
            }
            return 0;
        }
    }

    private String jsonMsg(String jsonMsg) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonMsg}, this, changeQuickRedirect, false, 8196, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Throws JSONException when the reply is not a JSON object, sending request() to its -2
        // path.
        JSONObject jsonObject = new JSONObject(jsonMsg);
        // optString returns an empty string when "msg" is absent, not null.
        return jsonObject.optString("msg");
    }

    private <T> void requestDownload(boolean isPost, final String url, String destFileDir, String destFileName, final YJHttpCallback callback) {
        if (PatchProxy.proxy(new Object[]{new Byte(isPost ? (byte) 1 : (byte) 0), url, destFileDir, destFileName, callback}, this, changeQuickRedirect, false, 8197, new Class[]{Boolean.TYPE, String.class, String.class, String.class, YJHttpCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Creates a map only when none exists; otherwise the map from the last request() or
        // uploadFile call is reused.
        if (mHttpParam == null) {
            mHttpParam = new HashMap();
        }
        // A new local result is used, so a request key left pending by a keyed overload stays in
        // the field for the next request().
        final YJHttpResult mHttpResult = new YJHttpResult();
        ((HasParamsable) (isPost ? OkHttpUtils.post() : OkHttpUtils.get())).params(mHttpParam).headers(initHeaderMap()).url(url).build().writeTimeOut(OUT_TIME).readTimeOut(READ_TIMEOUT).connTimeOut(DEFAULT_TIMEOUT_MILLISECONDS).execute(new FileCallBack(destFileDir, destFileName) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onError(Call call, Exception exception, int id) {
                if (PatchProxy.proxy(new Object[]{call, exception, Integer.valueOf(id)}, this, changeQuickRedirect, false, 8207, new Class[]{Call.class, Exception.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (callback != null) {
                    // Download errors are not logged here beyond the message printed just below.
                    mHttpResult.setCode(-1);
                    try {
                        LogUtil.e("下载网络请求异常");
                        callback.onHttpResponse(mHttpResult);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            public void onResponse(File response, int id) {
                if (PatchProxy.proxy(new Object[]{response, Integer.valueOf(id)}, this, changeQuickRedirect, false, 8208, new Class[]{File.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                } else if (callback != null) {
                    try {
                        // Code 0 marks a finished download; the saved File is the result object.
                        mHttpResult.setCode(0);
                        mHttpResult.setObject(response);
                        callback.onHttpResponse(mHttpResult);
                        AppLog.v("http", "请求结果:" + response);
                    } catch (Exception e) {
                        try {
                            if (BaseData.BUGLY_ID != "YOUR_BUGLY_APP_ID" && !TextUtils.isEmpty(url)) {
                                AppLog.e("数据解析异常：", url);
                            }
                            // As in request(), a callback that throws is called once more with
                            // code -2.
                            mHttpResult.setCode(-2);
                            callback.onHttpResponse(mHttpResult);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        e.printStackTrace();
                        AppLog.v("http", "异常信息：" + url + "，" + e.toString());
                    }
                }
            }
        });
    }

    public HashMap<String, String> initHeaderMap() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8198, new Class[0], HashMap.class);
        if (result.isSupported) {
            return (HashMap) result.result;
        } else if (headerMap != null) {
            return headerMap;
        } else {
            // Built from the application instance, not from the request's Context.
            headerMap = Tools.createUAMap(YJApplication.getInstance());
            return headerMap;
        }
    }

    public void clearHeaderMap() {
        headerMap = null;
    }

    public void uploadFile(String url, Map<String, String> map, String relativePath) {
        if (PatchProxy.proxy(new Object[]{url, map, relativePath}, this, changeQuickRedirect, false, 8199, new Class[]{String.class, Map.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The path is resolved under the external storage root, e.g. "a/b.png" becomes that root
        // plus "/a/b.png".
        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
        if (file.exists()) {
            // Fills the header cache directly instead of going through initHeaderMap; either way
            // the cache ends up set.
            if (headerMap == null) {
                headerMap = Tools.createUAMap(YJApplication.getInstance());
            }
            if (map == null) {
                mHttpParam = new HashMap();
            } else {
                mHttpParam = map;
            }
            // Multipart POST with the file under part name "mFile" and the relative path as its
            // file name; success and failure are only logged, since there is no callback.
            OkHttpUtils.post().addFile("mFile", relativePath, file).url(url).params(mHttpParam).headers(headerMap).build().execute(new StringCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onError(Call call, Exception e, int id) {
                    if (PatchProxy.proxy(new Object[]{call, e, Integer.valueOf(id)}, this, changeQuickRedirect, false, 8209, new Class[]{Call.class, Exception.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    AppLog.v("http", "call:" + call + "异常信息：" + e.toString());
                }

                public void onResponse(String response, int id) {
                    if (PatchProxy.proxy(new Object[]{response, Integer.valueOf(id)}, this, changeQuickRedirect, false, 8210, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    AppLog.v("http", "请求结果:" + response);
                }
            });
            // The return skips the toast that reports a missing file.
            return;
        }
        ToastUtil.show("文件不存在，请修改文件路径");
    }

    public void downloadFile(final String url, String destFileDir, String destFileName) {
        if (PatchProxy.proxy(new Object[]{url, destFileDir, destFileName}, this, changeQuickRedirect, false, 8200, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Bare GET with no parameters, headers or custom timeouts; the outcome is only logged.
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(destFileDir, destFileName) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onError(Call call, Exception e, int id) {
                if (PatchProxy.proxy(new Object[]{call, e, Integer.valueOf(id)}, this, changeQuickRedirect, false, 8211, new Class[]{Call.class, Exception.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                AppLog.v("http", "call:" + call + "异常信息：" + e.toString());
            }

            public void onResponse(File response, int id) {
                if (PatchProxy.proxy(new Object[]{response, Integer.valueOf(id)}, this, changeQuickRedirect, false, 8212, new Class[]{File.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                AppLog.v("http", "请求结果:" + response);
            }

            public void onBefore(Request request, int id) {
                if (PatchProxy.proxy(new Object[]{request, Integer.valueOf(id)}, this, changeQuickRedirect, false, 8213, new Class[]{Request.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onBefore(request, id);
            }

            public void inProgress(float progress, long total, int id) {
                if (PatchProxy.proxy(new Object[]{Float.valueOf(progress), Long.valueOf(total), Integer.valueOf(id)}, this, changeQuickRedirect, false, 8214, new Class[]{Float.TYPE, Long.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.inProgress(progress, total, id);
                // Logs each progress update reported by FileCallBack while the body is written.
                AppLog.v("http", "下载进度:" + progress);
            }
        });
    }

    public void cancleRequest(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 8201, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Builds a fresh GET RequestCall for the URL and calls cancel on that new call object.
        OkHttpUtils.get().url(url).build().cancel();
    }

    public void cancleRequest() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8202, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancels queued and running calls whose tag is this manager instance.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    public static String unicode2String(String unicode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{unicode}, null, changeQuickRedirect, true, 8203, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        Matcher matcher = Pattern.compile("(\\\\u(\\p{XDigit}{4}))").matcher(unicode);
        while (matcher.find()) {
            // 0x0041 is 65, giving 'A', so the text becomes "aAb"; replace swaps every copy of
            // that escape at once, and the matcher keeps scanning the original string, so later
            // repeats replace nothing.
            unicode = unicode.replace(matcher.group(1), "" + ((char) Integer.parseInt(matcher.group(2), 16)));
        }
        return unicode;
    }

    public interface YJHttpCallback {
        /**
         * May throw; every caller in this class catches the exception, and request() and
         * requestDownload() then call it again with code -2.
         */
        void onHttpResponse(YJHttpResult result) throws Exception;
    }
}
