/*
 * Handles a tap on a push notification by reading the URL from the notification's JSON extras. If
 * the main screen is already running, it jumps to that URL from the topmost activity. Otherwise it
 * starts the welcome screen in a new task and hands it the URL.
 */
package com.brabenor.youjiang.module.common.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.brabenor.youjiang.model.PushBean;
import com.brabenor.youjiang.module.login.WPTWelcomeActivity;
import com.brabenor.youjiang.module.mainpage.view.WPTNewMainActivity;
import com.brabenor.youjiang.util.app.JumpPageUtil;
import com.brabenor.youjiang.util.data.GsonUtil;

public class JpushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        try {
            // All other push actions reach this receiver but are ignored.
            if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                String jpushExtras = bundle.getString(JPushInterface.EXTRA_EXTRA);
                if (!TextUtils.isEmpty(jpushExtras)) {
                    PushBean pushBean = GsonUtil.gsonToBean(jpushExtras, PushBean.class);
                    // The static flag decides whether the app is already up. If it is not, there
                    // is no usable top activity to jump from, so the app is started fresh.
                    if (WPTNewMainActivity.isExistActivity) {
                        JumpPageUtil.getInstance().startJumpPage(ActivityUtils.getTopActivity(), pushBean.getUrl());
                    } else {
                        Intent intent1 = new Intent(context, WPTWelcomeActivity.class);
                        // The welcome screen must read the URL back under this exact key.
                        intent1.putExtra("0571-81110039", pushBean.getUrl());
                        // A BroadcastReceiver context is not an activity, so starting an activity
                        // from it needs FLAG_ACTIVITY_NEW_TASK.
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        context.startActivity(intent1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
