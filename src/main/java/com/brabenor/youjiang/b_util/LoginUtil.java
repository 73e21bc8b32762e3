/*
 * Fetches the current user's profile, copies its basicInfo into SettingsUtil when the response
 * code is 0, and forwards each result to the caller's callback if one was given.
 */
package com.brabenor.youjiang.b_util;

import android.content.Context;

import com.google.gson.Gson;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.youjiang.model.MineInfoBean;

import java.util.HashMap;

public class LoginUtil {


    public static void loadUserInfo(Context context, OnRetrofitCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        // The request is keyed by the stored user uri, which this same response later overwrites.
        map.put("uri", SettingsUtil.getUserUri());
        RetrofitUtil.postCache(context, "user-center/index", map, 3, false, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel response) {
                if (response.code == 0) {
                    // Parses the whole data object as MineInfoBean but keeps only basicInfo.
                    MineInfoBean.BasicInfoBean basicInfo = new Gson().fromJson(response.data.toString(), MineInfoBean.class).basicInfo;
                    // Store user data
                    SettingsUtil.setUserUri(basicInfo.userinfoUri);
                    SettingsUtil.setNewUserUri(basicInfo.newUserinfoUri);
                    SettingsUtil.setUserId(basicInfo.yjId);
                    SettingsUtil.setNickname(basicInfo.nickname);
                    SettingsUtil.setHeadImg(basicInfo.headimgurl);
                    SettingsUtil.setSignature(basicInfo.signature);
                    SettingsUtil.setWptLevel(basicInfo.memberLevel);
                    SettingsUtil.setIsShowMyCourse(basicInfo.isShowMyCourse);

                    SettingsUtil.setApproveStatus(basicInfo.approveStatus);
                    SettingsUtil.setOrgStatus(basicInfo.orgStatus);
                    SettingsUtil.setIdentity(basicInfo.identity);
                }
                // Forwarded whatever the code, so callers also see non-zero codes; in that case no
                // settings are changed.
                if (callback != null) callback.onResponse(response);
            }

            @Override
            public void onFailure(Throwable t) {
                // Failures and onFinish pass straight through, and the stored settings stay
                // untouched.
                if (callback != null) callback.onFailure(t);
            }

            @Override
            public void onFinish() {
                if (callback != null) callback.onFinish();
            }
        });
    }


}
