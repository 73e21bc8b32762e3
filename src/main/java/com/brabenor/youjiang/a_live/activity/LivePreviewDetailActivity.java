/*
 * Shows a scheduled live preview for the room whose uri arrives as the "uri" extra. It fetches the
 * room detail on each resume and then every 5 seconds while the page is visible. Room status
 * decides the outcome: statuses 1, 4 and 5 show a cancelled alert that closes the page, 2 and 3
 * forward to the seller or buyer live screen, and 6 fills the page. Filling the page compares the
 * logged-in user with the author to choose author controls or viewer controls, and rebuilds a
 * countdown to the start time that closes the page at zero. The polling subscription is disposed
 * in onStop and the countdown in onDestroy.
 */
package com.brabenor.youjiang.a_live.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_live.LiveConfig;
import com.brabenor.youjiang.a_live.model.LiveDetailBean;
import com.brabenor.youjiang.a_live.view.LiveUserInfoDialog;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.b_util.ShareUtil;
import com.brabenor.youjiang.b_view.CommonAlertDialog;
import com.brabenor.youjiang.b_view.ShareCommonDialog;
import com.brabenor.youjiang.databinding.ActivityLivePreviewDetailBinding;
import com.brabenor.youjiang.module.login.YJLogin;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * 直播预展详情页
 */
public class LivePreviewDetailActivity extends BaseLiveActivity {
    /**
     * Request code for the edit screen; when that screen returns RESULT_OK, onActivityResult drops
     * the cached share dialog.
     */
    private final int REQUEST_EDIT = 1000;

    private ActivityLivePreviewDetailBinding bind;
    private ShareCommonDialog shareDialog;
    /**
     * Latest parsed room detail, null until a load succeeds with code 0. Listeners for views whose
     * handlers read it are attached only in initData, after it is set.
     */
    private LiveDetailBean mData;
    /**
     * True when the logged-in user's uri equals the author's uri; set both in the status 2/3
     * branch and in initData.
     */
    private boolean isAuth;
    private String roomUri;
    /**
     * Polling subscription, replaced on every resume and disposed when the page stops or the room
     * is cancelled.
     */
    private Disposable looperDisposable;
    /**
     * Countdown to the preview start, rebuilt on every status 6 load.
     */
    private MyCountDownTimer timer;

    /**
     * The uri is later sent as "userUri" in the detail request and as "uri" in the share request.
     */
    public static void startActivity(Context context, String uri) {
        Intent intent = new Intent(context, LivePreviewDetailActivity.class);
        intent.putExtra("uri", uri);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = (ActivityLivePreviewDetailBinding) bindView(R.layout.activity_live_preview_detail);
        setTitle("直播预展");
        //直播房间uri
        roomUri = getIntent().getStringExtra("uri");
        initView();
    }

    @Override
    public JsonObject getStatisticsData() {
        JsonObject jObj = new JsonObject();
        jObj.addProperty("anchorUri", roomUri);
        return jObj;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads at once because the interval's first emission only comes after 5 seconds.
        loadData();

        //轮询当前预展的状态
        loopPreviewStatus();
    }

    private void initView() {
        ImageButton ibShare = findViewById(R.id.titleBar_BtnRight);
        ibShare.setImageResource(R.mipmap.icon_share);
        // Handled by the titleBar_BtnRight case in onClick, which shares with btnShare.
        ibShare.setOnClickListener(this);
        ibShare.setVisibility(View.VISIBLE);

        //按 375:315 的宽高比设置高度
        ViewGroup.LayoutParams params = bind.flImg.getLayoutParams();
        // Keeps the 375:315 ratio with integer math, e.g. a 1080 px wide screen gives 1080 * 315 /
        // 375 = 907 px.
        params.height = (getResources().getDisplayMetrics().widthPixels) * 315 / 375;
        bind.flImg.setLayoutParams(params);
    }

    //每5秒轮询一次当前预展的状态
    private void loopPreviewStatus() {
        // Disposes the previous subscription so a second resume never leaves two intervals
        // running.
        if (looperDisposable != null) {
            looperDisposable.dispose();
        }
        // The tick value is ignored; observeOn moves each tick to the main thread so loadData and
        // the view updates it leads to run there.
        looperDisposable = Observable.interval(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        //重新拉取预展详情
                        loadData();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only printed, and the interval stream ends after an error, so
                        // polling stops until the next resume.
                        throwable.printStackTrace();
                    }
                });
    }


    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userUri", roomUri);
        // onFinish is empty, so this repeated request shows no loading dialog.
        RetrofitUtil.post(this, "room/room-detail", map, new OnRetrofitCallback() {
            @Override
            public void onResponse(final BaseModel model) {
                if (model.code == 0) {
                    // Replaced on every successful poll, so all later handlers read the newest
                    // server state.
                    mData = new Gson().fromJson(model.data.toString(), LiveDetailBean.class);

                    // Status values outside 1 to 6 leave the page as it is.
                    switch (mData.getRoomStatus()) {
                        case 1:
                        case 4:
                        case 5:
                            //停止轮询
                            if (looperDisposable != null) {
                                looperDisposable.dispose();
                            }
                            new CommonAlertDialog.Builder(mContext)
                                    .setTitle("该预展已被取消")
                                    .setRightButton("确定", new CommonAlertDialog.OnClickListener() {
                                        @Override
                                        public void onClick(Dialog dialog, View v) {
                                            callFinish();
                                        }
                                    })
                                    .build().show();
                            break;
                        case 2:
                        case 3://需要跳转直播页

                            //如果是主播，进入主播直播页,否则进入买家直播页面
                            isAuth = SettingsUtil.getUserUri().equals(mData.getAuthor().getUri());
                            if (isAuth) {
                                SellerLiveActivity.startActivity(mContext);
                            } else {
                                BuyerLiveActivity.startActivity(mContext, roomUri);
                            }

                            // Closes this page one second after the live screen is started.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //需要关闭当前页面
                                    callFinish();
                                }
                            }, 1000);


                            break;
                        case 6:
                            // Each poll that returns status 6 redraws the whole page, so counts
                            // and follow/remind states follow the server every 5 seconds.
                            initData();
                            break;
                    }

                } else {
                    ToastUtil.show(model.msg);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
            }
        });
    }

    //初始化数据
    private void initData() {

        //判断是否为主播，如果为主播，则切换主播界面，不为主播，则刷新买家界面
        isAuth = SettingsUtil.getUserUri().equals(mData.getAuthor().getUri());

        GlideLoader.loadImage(this, mData.getAuthor().getHeadImage(), bind.ivHead);
        bind.tvNickname.setText(mData.getAuthor().getNickname());
        bind.tvAuthInfo.setText(mData.getPreview().getUvNum() + " 看过　" + mData.getPreview().getAppointmentNum() + " 已预约");

        GlideLoader.loadImage(this, mData.getCover(), bind.ivCover);

        bind.tvLiveTitle.setText(mData.getTitle());

        // Rebuilt on each refresh from server values, so the countdown does not drift from the
        // server.
        initCountDown();

        // The author sees the llAuthOpreation group instead of follow, user center and remind.
        if (isAuth) {
            bind.btnFollow.setVisibility(View.GONE);
            bind.tvGoUserCenter.setVisibility(View.GONE);
            bind.llAuthOpreation.setVisibility(View.VISIBLE);
            bind.btnRemind.setVisibility(View.GONE);
        } else {
            // Any value other than 1 counts as not followed and shows the follow button.
            if (mData.getIsFollow() != 1) {
                bind.btnFollow.setVisibility(View.VISIBLE);
            } else {
                bind.btnFollow.setVisibility(View.GONE);
            }

            bind.tvGoUserCenter.setVisibility(View.VISIBLE);
            bind.llAuthOpreation.setVisibility(View.GONE);
            bind.btnRemind.setVisibility(View.VISIBLE);
            setRemindStatus();
        }

        // Reattached on every refresh, which only replaces the same listener.
        bind.llUserInfo.setOnClickListener(this);
        bind.btnFollow.setOnClickListener(this);
        bind.tvGoUserCenter.setOnClickListener(this);
        bind.tvCancel.setOnClickListener(this);
        bind.tvEdit.setOnClickListener(this);
        bind.tvStart.setOnClickListener(this);
        bind.btnShare.setOnClickListener(this);
    }

    private void initCountDown() {
        //取消旧的定时器
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        //时间倒数
        long mTimer = (mData.getPreview().getStartTime() - mData.getTime()) * 1000L;
        timer = new MyCountDownTimer(mTimer, 1000);
        timer.start();
    }

    //设置提醒按钮状态
    private void setRemindStatus() {
        // When already reminded, the button is greyed and made unclickable. The listener is set
        // only in the other branch, and only there is the button made clickable again.
        if (mData.getIsSetRemind() == 1) {
            bind.btnRemind.setBackgroundResource(R.drawable.oval_bbbbbb_bg);
            bind.btnRemind.setText("已预约");
            bind.btnRemind.setClickable(false);
        } else {
            bind.btnRemind.setBackgroundResource(R.drawable.gradient_dfcdaf_b39976_45);
            bind.btnRemind.setText("开播\n提醒");
            bind.btnRemind.setClickable(true);
            bind.btnRemind.setOnClickListener(this);
        }
    }

    //关注
    private void follow() {
        // The loading dialog is dismissed in onFinish, whatever the result.
        MyLoadingDialog.show(mContext, "请稍候...");
        HashMap<String, String> map = new HashMap<>();
        map.put("uri", mData.getAuthor().getUri());
        RetrofitUtil.post(mContext, "follow/add", map, new OnRetrofitCallback() {
            @Override
            public void onResponse(final BaseModel model) {
                if (model.code == 0) {
                    ToastUtil.show("已关注");

                    // Updates the local copy and hides the button at once rather than waiting for
                    // the next poll.
                    mData.setIsFollow(1);
                    bind.btnFollow.setVisibility(View.GONE);
                } else {
                    ToastUtil.show(model.msg);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                MyLoadingDialog.dismiss();
            }
        });
    }

    //提醒
    private void remind() {
        // Returns before showing the loading dialog when there is no detail, no preview or no
        // preview id.
        if (mData == null || mData.getPreview() == null || StringUtil.isEmpty(mData.getPreview().getPreviewId())) {
            return;
        }
        MyLoadingDialog.show(mContext, "请稍候...");
        HashMap<String, String> map = new HashMap<>();
        map.put("id", mData.getPreview().getPreviewId());
        RetrofitUtil.post(mContext, "remind/save-remind", map, new OnRetrofitCallback() {
            @Override
            public void onResponse(final BaseModel model) {
                if (model.code == 0) {
                    // Marks the local copy as reminded, and setRemindStatus turns the button grey
                    // and unclickable.
                    mData.setIsSetRemind(1);
                    setRemindStatus();
                } else {
                    ToastUtil.show(model.msg);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                MyLoadingDialog.dismiss();
            }
        });
    }

    //取消预展
    private void cancelPreview() {
        MyLoadingDialog.show(mContext, "请稍候...");
        // Posts with a null parameter map, so no room or preview id from this page goes with it.
        RetrofitUtil.post(mContext, "preview/cancel-preview", null, new OnRetrofitCallback() {
            @Override
            public void onResponse(final BaseModel model) {
                if (model.code == 0) {
                    ToastUtil.show("已取消");
                    // Closes the page only when the server reports success.
                    callFinish();
                } else {
                    ToastUtil.show(model.msg);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                MyLoadingDialog.dismiss();
            }
        });
    }

    //开始直播
    private void startLive() {
        // Opens the seller live screen without checking the room status, then closes this page.
        SellerLiveActivity.startActivity(mContext);
        callFinish();
    }

    /**
     * 倒计时
     */
    private class MyCountDownTimer extends CountDownTimer {

        private MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example: 174600000 ms (2 days 30 min) gives day 2 and hour 0. The branch below turns
            // that into hour 48 and day 0, then minute 30 and second 0, shown as 48 时 30 分 00 秒.
            // The day constant 86400000 fits an int and is widened to long when multiplied by day.
            long day = millisUntilFinished / (24 * 60 * 60 * 1000);
            long hour = (millisUntilFinished - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);

            //满两天后，取消显示天
            if (day == 2 && hour == 0) {
                hour = millisUntilFinished / (60 * 60 * 1000);
                day = 0;
            }

            long minute = (millisUntilFinished - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000);

            // Days, hours and minutes are shown when at least one day remains; otherwise hours,
            // minutes and seconds.
            if (day > 0) {
                bind.tvCountdown1.setText(formatNum(day));
                bind.tvCountdown2.setText(formatNum(hour));
                bind.tvCountdown3.setText(formatNum(minute));
                bind.tvUnit1.setText("天");
                bind.tvUnit2.setText("时");
                bind.tvUnit3.setText("分");
            } else {
                long second = (millisUntilFinished - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000) - minute * (60 * 1000)) / 1000;

                // The sub-second remainder rounds seconds up. Example: 5999 ms gives second 5 and
                // dot 999, so "06" is shown.
                long dot = (millisUntilFinished - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000) - minute * (60 * 1000)) % 1000;
                if (dot > 0) {
                    second = second + 1;
                }

                bind.tvCountdown1.setText(formatNum(hour));
                bind.tvCountdown2.setText(formatNum(minute));
                bind.tvCountdown3.setText(formatNum(second));
                bind.tvUnit1.setText("时");
                bind.tvUnit2.setText("分");
                bind.tvUnit3.setText("秒");
            }
        }

        @Override
        public void onFinish() {
            // Runs when the countdown reaches zero, or at once when the start time has already
            // passed.
            ToastUtil.show("预展已结束");
            callFinish();
        }

        private String formatNum(long num) {
            // Pads to at least two digits, e.g. 5 becomes "05" and 48 stays "48".
            DecimalFormat df = new DecimalFormat("00");
            return df.format(num);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //停止轮询
        if (looperDisposable != null) {
            // Only polling stops here; the countdown keeps ticking until onDestroy.
            looperDisposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // Stops ticks, and the onFinish toast and close, after the page is destroyed.
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_EDIT) {
            // The next share click then builds a new dialog instead of showing the cached one.
            shareDialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            //分享
            case R.id.btnShare:
            case R.id.titleBar_BtnRight:
                HashMap<String, String> map = new HashMap<>();
                map.put("uri", roomUri);
                // The first click builds the dialog through showShareDialog and attaches
                // statistics tagged "yj_live_preview". Later clicks only call show on the cached
                // dialog.
                if (shareDialog == null) {
                    shareDialog = ShareCommonDialog.showShareDialog(this, "preview/share-preview", "preview/share-qr", map, new ShareUtil.OnShareCallback() {
                        @Override
                        public void onSuccess() {
                            ToastUtil.show("分享成功");
                        }

                        @Override
                        public void onCancel() {
                            ToastUtil.show("取消分享");
                        }
                    });
                    JsonObject jObj = new JsonObject();
                    jObj.addProperty("anchorUri", roomUri);
                    shareDialog.setStatisticsInfo("yj_live_preview",jObj);
                } else {
                    shareDialog.show();
                }
                break;

            //主播头像点击
            case R.id.ll_user_info:
                // Requires login first; after login only a non-author gets the author info dialog,
                // and the author's click does nothing.
                new YJLogin(this).startLogin(new YJLogin.LoginListener() {
                    @Override
                    public void onLoginSuccess() {
                        //不是发起直播的主播，点击时展示信息以及关注按钮
                        if (!isAuth) {
                            LiveUserInfoDialog liveUserInfoDialog = new LiveUserInfoDialog(mContext, LiveConfig.Role.BUYER, mData.getRoomId(), mData.getAuthor().getUri(), true);
                            liveUserInfoDialog.setUserInfo(mData.getAuthor().getHeadImage(), mData.getAuthor().getNickname());
                            liveUserInfoDialog.setOnFollowChangeListener(new LiveUserInfoDialog.OnFollowChangeListener() {
                                @Override
                                public void onFollowChanged(boolean isFollow) {
                                    // Keeps the local follow flag and the page's follow button in
                                    // step with changes made in the dialog.
                                    mData.setIsFollow(isFollow ? 1 : 0);

                                    if (isFollow) {
                                        bind.btnFollow.setVisibility(View.GONE);
                                    } else {
                                        bind.btnFollow.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                            liveUserInfoDialog.show();
                        }
                    }
                });

                break;

            //编辑
            case R.id.tvEdit:
                // Only a RESULT_OK return matters in onActivityResult. The page content reloads
                // anyway through onResume.
                Intent intent = new Intent(this, LiveSettingActivity.class);
                intent.putExtra("type", LiveSettingActivity.LiveSettingType.EDIT_LIVE);
                startActivityForResult(intent, REQUEST_EDIT);
                break;

            //取消
            case R.id.tvCancel:
                new CommonAlertDialog.Builder(this)
                        .setTitle("你确定要取消直播预展吗？")
                        .setLeftButton("取消")
                        .setRightButton("确定", new CommonAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(Dialog dialog, View v) {
                                // Dismisses the confirm dialog before the cancel request shows its
                                // loading dialog.
                                dialog.dismiss();
                                cancelPreview();
                            }
                        })
                        .build().show();
                break;

            case R.id.tvStart:
                startLive();
                break;

            case R.id.tvGoUserCenter:
                Intent userCenterIntent = new Intent(this, UserCenterActivity.class);
                // Opens the author's user center, passing the author's uri.
                userCenterIntent.putExtra("uri", mData.getAuthor().getUri());
                startActivity(userCenterIntent);
                break;

            //关注
            case R.id.btnFollow:
                // Follows only after login succeeds.
                new YJLogin(this).startLogin(new YJLogin.LoginListener() {
                    @Override
                    public void onLoginSuccess() {
                        follow();
                    }
                });
                break;

            //提醒
            case R.id.btnRemind:
                // Sets the reminder only after login succeeds.
                new YJLogin(this).startLogin(new YJLogin.LoginListener() {
                    @Override
                    public void onLoginSuccess() {
                        remind();
                    }
                });
                break;

        }
    }
}
