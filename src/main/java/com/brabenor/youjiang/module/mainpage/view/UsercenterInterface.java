/*
 * Declares what a user-center screen exposes to its helper code: handling list responses, reading
 * and setting authorization status, starting activities for results, showing hints, following or
 * unfollowing, and closing.
 */
package com.brabenor.youjiang.module.mainpage.view;

import android.app.Activity;
import android.content.Intent;

public interface UsercenterInterface {

    //处理列表接口返回数据
    public void makeReqData(String uri, int page, int pageSize, int mTotal);

    public void setmAuthorizationStatus(int mAuthorizationStatus);

    public int getmAuthorizationStatus();

    //跳转页面
    public void activityStartForResult(Intent mIntent, int requestCode);

    /**
     * 提示信息
     *
     * @param strHint
     */
    public void showHintMsg(String strHint);

    //关注：取消关注
    public void reqFollow(String uri, boolean isSelect);

    //获取所在的 Activity
    public Activity getActivityObj();

    /**
     * 关闭
     */
    public void toFinish();

}
