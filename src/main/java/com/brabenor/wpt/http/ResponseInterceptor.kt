/*
 * Turns server result codes and request exceptions into optional toast messages, on top of the
 * httpx base interceptor. A nonzero server code shows the server's own message. Exceptions are
 * sorted into timeout, JSON-parse or generic failure texts. Both hooks call the base hook first
 * and return true on every path. toastMessage drops everything when showToast is false or the text
 * is null.
 */
package com.brabenor.wpt.http

import android.util.Log

import com.google.gson.JsonParseException
import com.brabenor.yjlibrary.util.ToastUtil

import java.net.SocketException
import java.net.SocketTimeoutException

import org.json.JSONException

class ResponseInterceptor(private val showToast: Boolean) : com.brabenor.wpt.lib.httpx.service.ResponseInterceptor() {
    override fun onResponseIntercept(
        serverCode: Int,
        message: String?,
        callback: com.brabenor.wpt.lib.httpx.service.ResponseInterceptor.Callback
    ): Boolean {
        super.onResponseIntercept(serverCode, message, callback)

        // Only code 0 passes silently; for example, code 401 with message "x" toasts "x".
        if(serverCode!=0){
            return handleUnknownCode(message);
        }

        return true;
    }

    override fun onExceptionIntercept(
        throwable: Throwable?,
        callback: com.brabenor.wpt.lib.httpx.service.ResponseInterceptor.Callback
    ): Boolean {
        super.onExceptionIntercept(throwable, callback)
        Log.e("sxs",throwable.toString())
        // Socket errors and timeouts share the timeout text, and JSON errors from either org.json
        // or Gson share the parse text.
        if(throwable is SocketException || throwable is SocketTimeoutException){
            toastMessage("请求超时");
        }else if(throwable is JSONException || throwable is JsonParseException){
            toastMessage("json解析异常");
        }else{
            toastMessage("网络加载失败，请刷新或检查网络");
        }
        return true;
    }


    private fun handleUnknownCode(message: String?): Boolean {

        toastMessage(message);

        return true;

    }

    fun toastMessage(message: String?){
        // Turning showToast off also silences the exception texts.
        if(!showToast){
            return;
        }
        message?.let { ToastUtil.show(it) }
    }

}
