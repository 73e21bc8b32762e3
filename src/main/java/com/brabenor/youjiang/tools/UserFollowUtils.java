/*
 * Sends follow requests to the server and updates a follow button when they succeed. Each method
 * puts its fields into a string map and posts it through RetrofitUtil, using the button view's
 * context. Its OnNetworkCallback response handler then shows a toast and hides that view. The
 * methods and handlers first let PatchProxy take over the call when a hot patch supports it.
 */
package com.brabenor.youjiang.tools;

import android.view.View;

import com.google.gson.JsonElement;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class UserFollowUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 关注用户
     */
    public static void followUser(String uri,final View tvFollow){
        if (PatchProxy.proxy(new Object[]{uri, tvFollow}, null, changeQuickRedirect, true, 8456, new Class[]{String.class, View.class}, Void.TYPE).isSupported) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("uri", uri);
        // The view is captured by the callback and hidden only once onResponse runs; it also
        // supplies the context, so it must not be null.
        RetrofitUtil.post("follow/add", map, tvFollow.getContext(), new OnNetworkCallback(){
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(JsonElement response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8458, new Class[]{JsonElement.class}, Void.TYPE).isSupported) {
                    return;
                }
                ToastUtil.show("关注成功");
                tvFollow.setVisibility(View.GONE);
            }

        });
    }

    /**
     * 关注话题
     */
    public static void followTopic(String topicUri, Boolean isFollow,final View tvFollow){
        if (PatchProxy.proxy(new Object[]{topicUri, isFollow, tvFollow}, null, changeQuickRedirect, true, 8457, new Class[]{String.class, Boolean.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("topicUri", topicUri);
        // isFollow is unboxed here, so null throws; true sends "1" and false sends "0".
        map.put("follow", isFollow ? "1" : "0");
        RetrofitUtil.post("topic/follow", map, tvFollow.getContext(), new OnNetworkCallback(){
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(JsonElement response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8459, new Class[]{JsonElement.class}, Void.TYPE).isSupported) {
                    return;
                }
                ToastUtil.show("关注成功");
                tvFollow.setVisibility(View.GONE);
            }

        });
    }
}
