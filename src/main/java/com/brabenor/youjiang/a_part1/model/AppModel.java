/*
 * Sends the home-page index request as a network POST with no parameters and hands the outcome to
 * the caller's callback.
 */
package com.brabenor.youjiang.a_part1.model;

import com.brabenor.yjlibrary.retrofit.OnNetworkCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.youjiang.base.baseMVVM.BaseModel;

public class AppModel extends BaseModel {
    public AppModel() {
    }

    //加载 首页 index list
    public void loadIndexList(OnNetworkCallback mNetworkCallback) {
        RetrofitUtil.post("topic/get-index-list",null,mNetworkCallback);
    }
}
