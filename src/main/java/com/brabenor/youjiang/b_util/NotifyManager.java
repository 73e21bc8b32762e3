/*
 * Polls the server for new-message counts and badge flags while the user is logged in, keeps them
 * in a single shared instance, and posts a NotifyTipEvent on the default EventBus so subscribers
 * can redraw their red dots. init starts the schedule and refresh asks at once; the reset methods
 * clear one flag and post the event again. The new-fans total and the new-course flag are also
 * saved through SettingsUtil, so they outlast the in-memory fields.
 */
package com.brabenor.youjiang.b_util;

import com.google.gson.Gson;
import com.brabenor.yjlibrary.YJLibrary;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.youjiang.b_event.NotifyTipEvent;
import com.brabenor.youjiang.model.NotifyMsgBean;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class NotifyManager {

    private boolean isFollowNotify;         //关注通知
    private int messageNotifyNum;           //消息角标数目
    private int fansNum;                    //粉丝数目
    private boolean isSettingsNotify;       //设置项通知
    private boolean isSellerNotify;         //卖家中心通知
    private boolean isBuyerNotify;          //买家中心通知
    private boolean isNewCourseAdd;         //新课程上线
    private ScheduledExecutorService executor;
    /**
     * Poll interval is 120 seconds in the ONLINE environment and 15 seconds in any other.
     */
    private final int TIME_PERIOD = YJLibrary.SERVER_MODE == YJLibrary.Environment.ONLINE ? 120 : 15; //轮询间隔 单位：秒

    private NotifyManager() {
    }

    private static NotifyManager instance;

    /**
     * Synchronized lazy creation, so concurrent first callers share one instance.
     */
    public synchronized static NotifyManager getInstance() {
        if (instance == null) {
            instance = new NotifyManager();

        }
        return instance;
    }

    public void init() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                requestNotifyNum();
            }
        };


        executor = Executors.newScheduledThreadPool(1);
        // First poll runs 1 second after init, then every TIME_PERIOD seconds on the single
        // scheduler thread; polling only begins once init is called.
        executor.scheduleAtFixedRate(runnable, 1, TIME_PERIOD, TimeUnit.SECONDS);
    }

    public void refresh() {
        requestNotifyNum();
    }

    private void requestNotifyNum() {
        // Logged-out users send no request, so every field keeps its previous value.
        if (!SettingsUtil.getLogin()) {
            return;
        }
        RetrofitUtil.post(null, "user/get-new-msg-count", null, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel response) {
                // A non-zero code changes nothing and posts no event.
                if (response.code == 0) {
                    NotifyMsgBean msgBean = new Gson().fromJson(response.data.toString(), NotifyMsgBean.class);
                    isFollowNotify = msgBean.followVideo > 0;
                    messageNotifyNum = msgBean.groupNum;
                    // newAddFans is added to the saved total rather than replacing it: stored 3
                    // plus 2 in the response saves 5, until resetNewFansNum or clearData sets it
                    // to 0.
                    SettingsUtil.setNewFansNum(SettingsUtil.getNewFansNum() + msgBean.newAddFans);
                    fansNum = msgBean.fansNum;
                    // The settings flag is overwritten on every poll, while the seller, buyer and
                    // new-course flags below are only ever set here and stay true until their
                    // reset method or clearData.
                    isSettingsNotify = msgBean.set == 1;
                    if (msgBean.sellerCenter == 1)
                        isSellerNotify = true;
                    if (msgBean.buyerCenter == 1)
                        isBuyerNotify = true;
                    if (msgBean.newCourseAdd == 1) {
                        isNewCourseAdd = true;
                        SettingsUtil.setIsShowCourseAdd(true);
                    }
                    // The event is posted after every successful response, even when no value
                    // changed.
                    notifyTips();

                }

            }

            @Override
            public void onFailure(Throwable t) {
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public boolean isFollowNotify() {
        return isFollowNotify;
    }

    public synchronized void resetFollowNotify() {
        isFollowNotify = false;
        notifyTips();
    }


    public int getMessageNotifyNum() {
        return messageNotifyNum;
    }

    /**
     * Unlike the reset methods, this setter posts no event.
     */
    public void setMessageNotifyNum(int messageNotifyNum) {
        this.messageNotifyNum = messageNotifyNum;
    }


    public int getNewFansNum() {
        return SettingsUtil.getNewFansNum();
    }


    public void resetNewFansNum() {
        SettingsUtil.setNewFansNum(0);
        notifyTips();
    }

    public int getFansNum() {
        return fansNum;
    }

    public boolean getBuyerCenterNotify() {
        return isBuyerNotify;
    }

    public void resetBuyerCenterNotify() {
        isBuyerNotify = false;
        notifyTips();
    }


    public boolean isNewCourseAdd() {
        // The saved flag keeps the badge showing after a restart, when the in-memory field starts
        // false.
        return isNewCourseAdd || SettingsUtil.isShowCourseAdd();
    }

    public void resetNewCourseAdd() {
        isNewCourseAdd = false;
        SettingsUtil.setIsShowCourseAdd(false);
        notifyTips();
    }


    public boolean getSellerCenterNotify() {
        return isSellerNotify;
    }

    public void resetSellerCenterNotify() {
        isSellerNotify = false;
        notifyTips();
    }


    public boolean getSettingsNotify() {
        return isSettingsNotify;
    }


    public boolean isMineMenuNotify() {
        // Leaves out new fans, which isMineNotify also counts.
        return isSettingsNotify || isBuyerNotify || isNewCourseAdd();
    }

    public boolean isMineNotify() {
        return SettingsUtil.getNewFansNum() > 0 || isSettingsNotify || isBuyerNotify || isNewCourseAdd() ;
    }


    /**
     * Clears every badge value and the saved ones except fansNum, which keeps its last polled
     * value.
     */
    public void clearData() {
        isFollowNotify = false;
        messageNotifyNum = 0;
        SettingsUtil.setNewFansNum(0);
        isSettingsNotify = false;
        isSellerNotify = false;
        isBuyerNotify = false;
        isNewCourseAdd = false;
        SettingsUtil.setIsShowCourseAdd(false);
        notifyTips();
    }


    /**
     * 红点通知刷新
     */
    private void notifyTips() {
        EventBus.getDefault().post(new NotifyTipEvent());
    }


}
