/*
 * Binds the push alias to the current user's uri through JPush and clears it on logout, with every
 * set, retry and clear going through one Handler so they run one at a time. setJPushAlias checks
 * the stored user uri and posts a set message. logoutJpush drops queued set messages and posts a
 * clear with an empty alias. On result code 6002 the callback posts a new set 60 seconds later,
 * unless the last message handled was the clear, as recorded in logoutFlag.
 */
package com.brabenor.youjiang.util.app;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.b_util.SettingsUtil;
import com.brabenor.youjiang.base.YJApplication;
import com.brabenor.youjiang.tools.Tools;

import java.util.Set;

public class JpushUtil {
    /**
     * 1 << 12 is 4096, so the two message codes are 4096 and 4097; they only need to be distinct
     * what values on jpushHandler.
     */
    private final static int MSG_SET_ALIAS = 1 << 12;//别名
    private final static int MSG_SET_ALIAS_OUT = 4097;//解绑别名
    private int logoutFlag = 0;//最近一次处理的消息：MSG_SET_ALIAS-设置别名  MSG_SET_ALIAS_OUT-解绑别名

    public static JpushUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final JpushUtil INSTANCE = new JpushUtil();
    }

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 6002://失败 过60秒重试添加别名，解绑后不再重试
                    if (logoutFlag != MSG_SET_ALIAS_OUT) {
                        // Retries with the alias JPush reported back. Checking logoutFlag stops a
                        // failed set that finishes after logout from binding the alias again.
                        jpushHandler.sendMessageDelayed(jpushHandler.obtainMessage(MSG_SET_ALIAS, alias), 60000);
                    }
                    break;
            }
        }
    };

    private final Handler jpushHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    logoutFlag = MSG_SET_ALIAS;
                    JPushInterface.setAliasAndTags(YJApplication.getInstance(), (String) msg.obj, null, mAliasCallback);
                    break;
                case MSG_SET_ALIAS_OUT:
                    logoutFlag = MSG_SET_ALIAS_OUT;
                    JPushInterface.setAliasAndTags(YJApplication.getInstance(), "", null, mAliasCallback);
                    break;
            }
        }
    };

    public void setJPushAlias() {//以当前用户uri作为推送别名
        String uriTemp = SettingsUtil.getUserUri();
        if (Tools.isEmpty(uriTemp)) {
            ToastUtil.show("推送别名为空");
        } else if (!Tools.isValidTagAndAlias(uriTemp)) {
            ToastUtil.show("推送别名格式不正确");
        } else {
            jpushHandler.sendMessage(jpushHandler.obtainMessage(MSG_SET_ALIAS, uriTemp));
        }
    }

    public void logoutJpush() {//退出时解绑别名
        // Drops pending delayed retries first, so a queued set cannot run after the clear and
        // rebind the user who just logged out.
        jpushHandler.removeMessages(MSG_SET_ALIAS);
        jpushHandler.sendMessage(jpushHandler.obtainMessage(MSG_SET_ALIAS_OUT, ""));
    }
}
