/*
 * Hosts the app's main screen: four bottom tabs, each showing one of four fragments kept alive in
 * a shared container, plus a slide-out menu drawer. Starting or re-delivering the activity reads
 * "navigation"/"tab" extras to pick a tab, and reads a deep link from the intent data to hand to
 * JumpPageUtil. Every tab switch, including programmatic ones, goes through checkTab, which
 * simulates a click on the tab view, so all switching and login gating lives in one listener.
 * EventBus events and NotifyManager counters drive badge views, and a video-upload listener shows
 * a share panel once an upload succeeds.
 */
package com.brabenor.youjiang;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMManager;
import com.brabenor.wpt.lib.base.annos.UnSupportSlidingBack;
import com.brabenor.yjlibrary.YJLibrary;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.LogUtil;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.a_order.OrderStateEnum;
import com.brabenor.youjiang.a_part1.activity.SplashActivity;
import com.brabenor.youjiang.a_part1.fragment.HomeFragment;
import com.brabenor.youjiang.a_part2.AlessandroFragment;
import com.brabenor.youjiang.a_part3.activity.MessageFragment;
import com.brabenor.youjiang.a_part4.activity.MyCourseListActivity;
import com.brabenor.youjiang.a_part4.fragment.MineFragment;
import com.brabenor.youjiang.b_event.LoginEvent;
import com.brabenor.youjiang.b_event.NotifyTipEvent;
import com.brabenor.youjiang.b_util.AppUtils;
import com.brabenor.youjiang.b_util.JumpPageUtil;
import com.brabenor.youjiang.b_util.LoginUtil;
import com.brabenor.youjiang.b_util.NotifyManager;
import com.brabenor.youjiang.b_util.UpdateManager;
import com.brabenor.youjiang.b_util.VideoGuideUtils;
import com.brabenor.youjiang.b_util.VideoUploader;
import com.brabenor.youjiang.b_util.WPTShareUtil;
import com.brabenor.youjiang.b_view.AgreementGuidelinesDialog;
import com.brabenor.youjiang.b_view.CommonAlertDialog;
import com.brabenor.youjiang.b_view.StaffAccountDialog;
import com.brabenor.youjiang.b_view.TreasuredBookDialog;
import com.brabenor.youjiang.databinding.ActivityMainBinding;
import com.brabenor.youjiang.model.UploadVideoBean;
import com.brabenor.youjiang.module.login.YJLogin;
import com.brabenor.youjiang.module.slidemenu.activity.WPTSettingActivity;
import com.brabenor.youjiang.module.slidemenu.activity.YJBuyerOrderListActivity;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@UnSupportSlidingBack
public class MainActivity extends BaseActivity {

    private ActivityMainBinding bind;
    private List<LinearLayout> tabs = new ArrayList<>();

    /**
     * Target screens for startActivity: the first three are sub-tabs inside the home tab, and the
     * last three are the other bottom tabs.
     */
    public enum Page {
        RECOMMEND, LIVE, FOLLOW, ARTISAN, MESSAGE, MINE

    }

    /**
     * Encodes the page as the intent extras that setPosition reads back: "navigation" is the
     * bottom-tab index (0 to 3), and "tab" is the home fragment's sub-tab index. Only the three
     * home pages set "tab". For example, RECOMMEND gives navigation 0 and tab 1.
     */
    public static void startActivity(Context context, Page page) {
        Intent intent = new Intent(context, MainActivity.class);
        switch (page) {
            case RECOMMEND:
                intent.putExtra("navigation", 0);
                intent.putExtra("tab", 1);
                break;
            case LIVE:
                intent.putExtra("navigation", 0);
                intent.putExtra("tab", 2);
                break;
            case FOLLOW:
                intent.putExtra("navigation", 0);
                intent.putExtra("tab", 0);
                break;
            case ARTISAN:
                intent.putExtra("navigation", 1);
                break;
            case MESSAGE:
                intent.putExtra("navigation", 2);
                break;
            case MINE:
                intent.putExtra("navigation", 3);
                break;
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before initView and initTab run, because both use its views.
        bind = (ActivityMainBinding) bindView(R.layout.activity_main);

        // The order matters: initView creates the fragments, initTab builds the tab list and its
        // listeners, and only then can setPosition call checkTab, which indexes into that list.
        initView();
        initTab();
        setPosition();
        addVideoUploadListener();
        notifyServerLogin();
        LoginUtil.loadUserInfo(this, null);
        UpdateManager.getInstance().checkUpdate(this, UpdateManager.AUTO_CHECK);
        checkNoAddressOrder();
        showServiceAgreement();


        // Registered here and unregistered in onDestroy; the setTips and subscribeLoginState
        // handlers depend on this.
        EventBus.getDefault().register(this);

        NotifyManager.getInstance().init();
        initNotifyManager();

        initServerType();
        // getIntentStr returns an empty string when there is no usable deep link. In that case the
        // video guide flag is set instead of jumping.
        String scheme = getIntentStr();
        if (!StringUtil.isEmpty(scheme)) {
            LogUtil.d("schemeData:" + scheme);
            JumpPageUtil.jumpPage(this, scheme);
        } else {
            VideoGuideUtils.isShow = true;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets setPosition and getIntentStr, which both call
        // getIntent(), see the new extras rather than the ones from the first launch.
        setIntent(intent);
        setPosition();
        String scheme = getIntentStr();
        if (!StringUtil.isEmpty(scheme)) {
            LogUtil.d("schemeData:" + scheme);
            JumpPageUtil.jumpPage(this, scheme);
        } else if (!StringUtil.isEmpty(intent.getStringExtra("videoPath"))) {
            UploadVideoBean uploadVideoBean = new UploadVideoBean();
            uploadVideoBean.videoPath = intent.getStringExtra("videoPath");
            uploadVideoBean.coverPath = intent.getStringExtra("coverPath");
            uploadVideoBean.fileKey = intent.getStringExtra("fileKey");
            uploadVideoBean.themeId = intent.getStringExtra("themeId");
            uploadVideoBean.musicId = intent.getStringExtra("musicId");
            uploadVideoBean.content = intent.getStringExtra("content");
            // A missing "IsLongVideo" extra defaults to 0.
            uploadVideoBean.isLong = intent.getIntExtra("IsLongVideo", 0);
            uploadVideoBean.topicName = intent.getStringExtra("topicName");
            checkTab(0);
            ((HomeFragment) fragments[0]).uploadVideo(uploadVideoBean);

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Any drawer left open when the user navigated away is closed on return.
        if (bind.layoutDrawer.isDrawerOpen(bind.llMenu)) {
            bind.layoutDrawer.closeDrawer(bind.llMenu);
        }

        NotifyManager.getInstance().refresh();
    }

    /**
     * Switches to the tab named by the intent extras; without a "navigation" extra it does
     * nothing. Tabs 0 and 1 open for anyone, while 2 and 3 open only when logged in. For example,
     * navigation 0 and tab 2 shows the home tab and selects its sub-tab 2, but navigation 3 while
     * logged out leaves the current tab unchanged. The try/catch covers an out-of-range index or
     * cast failure, which is logged and ignored.
     */
    private void setPosition() {
        try {
            int navigation = getIntent().getIntExtra("navigation", -1);
            if (navigation == -1) return;
            int tab = getIntent().getIntExtra("tab", -1);
            if (navigation <= 1 || SettingsUtil.getLogin()) {
                checkTab(navigation);
                if (navigation == 0 && tab >= 0) {
                    ((HomeFragment) fragments[0]).selectPosition(tab);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs the tab's click listener, so programmatic switches get the same behaviour as a user
     * tap. That includes refreshing when the tab is already current and prompting login for tabs 2
     * and 3.
     */
    public void checkTab(int position) {
        tabs.get(position).performClick();
    }


    /**
     * Two URI schemes are accepted. With the first, the link is the URL-decoded "xg_url" query
     * parameter; with the second, it is the whole data string. If that parameter is missing,
     * decode receives null and throws; the exception is caught and the empty string is returned,
     * as it is for any other scheme.
     */
    private String getIntentStr() {
        String scheme = "";
        try {
            if ("xgschemeyj".equals(getIntent().getScheme()) && getIntent().getData() != null) {
                scheme = URLDecoder.decode(getIntent().getData().getQueryParameter("xg_url"), "UTF-8");
            } else if ("yj".equals(getIntent().getScheme())) {
                scheme = getIntent().getDataString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return scheme;
    }

    /**
     * Kept in a field so onDestroy can remove exactly this instance from the uploader.
     */
    private MyVideoUploadListener videoUploadListener;

    private void addVideoUploadListener() {
        videoUploadListener = new MyVideoUploadListener();
        VideoUploader.getInstance().addOnVideoUploadChangeListener(videoUploadListener);
    }

    /**
     * Index of the tab currently shown. It starts at 0, matching initView showing fragment 0
     * first.
     */
    private int currentFragment;

    /**
     * This only overwrites the index without changing what is displayed. The next tap on that
     * index is then treated as a refresh rather than a switch.
     */
    public void setCurrentFragment(int currentFragment) {
        this.currentFragment = currentFragment;
    }

    /**
     * Receives uploader callbacks. On success it remembers the uploaded video and shows the share
     * panel, whose four buttons share that video.
     */
    private class MyVideoUploadListener extends VideoUploader.OnVideoUploadChangeListener {
        private UploadVideoBean uploadVideoBean;

        @Override
        public void onUploadSuccess(UploadVideoBean videoBean) {
            super.onUploadSuccess(videoBean);
            // Stored so the click listener and share methods below act on the most recently
            // uploaded video.
            this.uploadVideoBean = videoBean;
            try {
                GlideLoader.loadImage(mContext, uploadVideoBean.coverPath, bind.ivCover);
                bind.ibMoment.setOnClickListener(listener);
                bind.ibWechat.setOnClickListener(listener);
                bind.ibQQ.setOnClickListener(listener);
                bind.ibQzone.setOnClickListener(listener);
                // Any failure while loading the cover or showing the panel is logged and
                // swallowed, so an upload callback never crashes the activity.
                bind.rlShare.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        private View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share parameters are fetched from the server only the first time. Once
                // getShareInfo has filled shareTitle, later clicks share straight away.
                if (StringUtil.isEmpty(uploadVideoBean.shareTitle)) {
                    getShareInfo(view);
                } else {
                    share(view);
                }
            }
        };

        /**
         * Asks the server for the title, content, URL and icon for the uploaded video, identified
         * by its backend URI and the current user. It caches them on the bean and then continues
         * to share with the same clicked view. A non-zero code shows the server message, and a
         * network failure shows a connection toast.
         */
        private void getShareInfo(View view) {
            String uri = uploadVideoBean.backVideoUri;
            Map<String, String> localParams = new HashMap<>();
            localParams.put("operator", SettingsUtil.getUserUri());
            localParams.put("uri", uri);

            RetrofitUtil.post(null, "share/get-share-video-params", localParams, new OnRetrofitCallback() {
                @Override
                public void onResponse(BaseModel baseModel) {
                    if (baseModel.code == 0) {
                        JsonObject data = baseModel.data.getAsJsonObject();
                        uploadVideoBean.shareTitle = data.get("title").getAsString();
                        uploadVideoBean.shareContent = data.get("content").getAsString();
                        uploadVideoBean.shareUrl = data.get("url").getAsString();
                        uploadVideoBean.shareImg = data.get("icon").getAsString();
                        share(view);
                    } else {
                        ToastUtil.show(baseModel.msg);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    ToastUtil.show("请检查网络连接是否正常");
                }

                @Override
                public void onFinish() {

                }
            });
        }

        /**
         * The clicked button's id picks the target: the QQ and Qzone buttons call their own
         * methods, and both WeChat buttons use the same method with a last argument of 0 or 1.
         * After sharing, two fire-and-forget posts follow: a share count of 1 for the video, and a
         * share callback naming the user as sharer.
         */
        private void share(View view) {
            String uri = uploadVideoBean.backVideoUri;
            String title = uploadVideoBean.shareTitle;
            String content = uploadVideoBean.shareContent;
            String img = uploadVideoBean.shareImg;
            String url = uploadVideoBean.shareUrl;

            WPTShareUtil shareUtil = new WPTShareUtil(mContext);
            switch (view.getId()) {
                case R.id.ibQQ:
                    shareUtil.shareContentQQ(title, content, url, img);
                    break;
                case R.id.ibQzone:
                    shareUtil.shareContentQzone(title, content, url, img);
                    break;
                case R.id.ibWechat:
                    shareUtil.shareContentWX(title, content, url, img, 0);
                    break;
                case R.id.ibMoment:
                    shareUtil.shareContentWX(title, content, url, img, 1);
                    break;
            }
            HashMap<String, String> localParams2 = new HashMap<>();
            localParams2.put("uri", uri);
            localParams2.put("shares", "1");
            RetrofitUtil.post(null, "video/statist", localParams2, null);
            //分享统计分销
            HashMap<String, String> localParams1 = new HashMap<>();
            localParams1.put("type", "1");
            localParams1.put("shareUri", SettingsUtil.getUserUri());
            localParams1.put("videoUri", uri);
            RetrofitUtil.post(null, "share/callback", localParams1, null);
        }
    }


    private void initView() {
        // All four fragments are added to the same container in a single transaction and then
        // shown or hidden, never replaced. Their state therefore survives tab switches, and the
        // array index doubles as the tab index.
        fragments = new Fragment[4];
        fragments[0] = new HomeFragment();
        fragments[1] = new AlessandroFragment();
        fragments[2] = new MessageFragment();
        fragments[3] = new MineFragment();
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        ft.add(R.id.layout_content, fragments[0]);
        ft.add(R.id.layout_content, fragments[1]);
        ft.add(R.id.layout_content, fragments[2]);
        ft.add(R.id.layout_content, fragments[3]);
        ft.show(fragments[0]).hide(fragments[1]).hide(fragments[2]).hide(fragments[3]);
        // The visibility hints are set before commit, so each fragment knows from the start
        // whether it is the visible one.
        setChildFragmentVisibleHint(0);
        ft.commit();

        bind.layoutDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View view, float v) {
                // Slides the main content along with the drawer. For example, a 300 px drawer at
                // offset 0.5 shifts the content 150 px.
                bind.rlMain.setTranslationX(view.getMeasuredWidth() * v);

            }

            @Override
            public void onDrawerOpened(@NonNull View view) {
                // Whether the course row appears is re-checked every time the drawer opens, so a
                // setting changed elsewhere takes effect on the next open.
                if (SettingsUtil.getIsShowMyCourse()) {
                    bind.rlCourse.setVisibility(View.VISIBLE);
                } else {
                    bind.rlCourse.setVisibility(View.GONE);

                }
            }

            @Override
            public void onDrawerClosed(@NonNull View view) {

            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        });

        // The activity itself handles these menu clicks in onClick below.
        bind.tvShare.setOnClickListener(this);
        bind.tvWallet.setOnClickListener(this);
        bind.tvOrder.setOnClickListener(this);
        bind.rlCourse.setOnClickListener(this);
        bind.tvSettings.setOnClickListener(this);
        bind.tvHelpCenter.setOnClickListener(this);

    }

    /**
     * Indexed the same way as tabs and currentFragment: 0 is home, 1 is the second tab, 2 is
     * messages, and 3 is mine.
     */
    public Fragment[] fragments;
    private FragmentManager fm;
    /**
     * Reused for each tab switch; initView and the tab listener each assign a fresh transaction
     * before using it.
     */
    private FragmentTransaction ft;

    /**
     * 设置Fragment是否可见
     */
    private void setChildFragmentVisibleHint(int position) {
        // Exactly one fragment, the one at the given position, gets true.
        for (int i = 0; i < fragments.length; i++) {
            fragments[i].setUserVisibleHint(i == position);
        }
    }

    /**
     * The list order fixes the tab indices used everywhere else. Each tab view is expected to hold
     * its icon at child 0 and its label at child 1, and the index is stored as the view's tag for
     * the shared listener.
     */
    private void initTab() {
        tabs.clear();
        tabs.add((LinearLayout) findViewById(R.id.ll_home));
        tabs.add((LinearLayout) findViewById(R.id.ll_category));
        tabs.add((LinearLayout) findViewById(R.id.ll_message));
        tabs.add((LinearLayout) findViewById(R.id.ll_mine));

        ColorStateList navigationBarItemColors = ContextCompat.getColorStateList(this, R.color.color_text1_text3_check);
        for (int i = 0; i < tabs.size(); i++) {
            TextView tv = (TextView) tabs.get(i).getChildAt(1);
            tv.setTextColor(navigationBarItemColors);
            tabs.get(i).setTag(i);
            // Only tab 0 starts highlighted, matching the fragment initView shows first.
            if (i == 0) {
                ((ImageView) tabs.get(i).getChildAt(0)).setSelected(true);
                tv.setSelected(true);
            }
            tabs.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    // Tapping the tab that is already shown asks that fragment to refresh instead
                    // of switching.
                    if (position == currentFragment) {
                        switch (currentFragment) {
                            case 0:
                                ((HomeFragment) fragments[0]).refresh();
                                break;
                            case 1:
                                ((AlessandroFragment) fragments[1]).refresh();
                                break;
                            case 2:
                                ((MessageFragment) fragments[2]).refresh();
                                break;
                            case 3:
                                ((MineFragment) fragments[3]).refresh();
                                break;
                        }
                        return;
                    }

                    // Tabs 2 and 3 require login. A logged-out tap starts the login flow and
                    // leaves the current tab in place.
                    if (!SettingsUtil.getLogin() && (position == 2 || position == 3)) {
                        YJLogin login = new YJLogin(mContext);
                        login.startLogin(null);
                        return;
                    }

                    for (int i = 0; i < tabs.size(); i++) {
                        ImageView icon = (ImageView) tabs.get(i).getChildAt(0);
                        TextView tv = (TextView) tabs.get(i).getChildAt(1);
                        icon.setSelected(i == position);
                        tv.setSelected(i == position);
                    }

                    // Shows the chosen fragment and hides the other three. commitAllowingStateLoss
                    // lets the switch go through even when it is triggered after the state has
                    // been saved.
                    ft = fm.beginTransaction();
                    for (int i = 0; i < 4; i++) {
                        if (i == position) {
                            ft.show(fragments[i]);
                        } else {
                            ft.hide(fragments[i]);
                        }
                    }
                    setChildFragmentVisibleHint(position);
                    ft.commitAllowingStateLoss();

                    // The drawer can only be opened while the mine tab (index 3) is shown; on
                    // every other tab it is locked closed.
                    if (position == 3) {
                        bind.layoutDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

                    } else {
                        bind.layoutDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

                    }

                    currentFragment = position;


                }
            });

        }
        // The drawer starts locked closed because the app opens on tab 0.
        bind.layoutDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

    }

    /**
     * Shows the dialog at most once per stored flag: the flag is cleared right after showing.
     */
    private void showTreasuredBook() {
        if (SettingsUtil.getShowTreasuredBook()) {
            new TreasuredBookDialog(this).show();
            SettingsUtil.setShowTreasuredBook(false);
        }
    }

    /**
     * Shows the agreement dialog only on first install and only if it has not been shown before.
     * If the text is not cached yet, it fetches it, and the fetch calls this method again once the
     * text is stored. After showing, the shown flag is set so later launches skip it.
     */
    private void showServiceAgreement() {
        if (!AppUtils.isFirstInstall(this)) {
            return;
        }

        if (SettingsUtil.getIsShowAgreementGuidelines()) {
            return;
        }

        String agreementGuidelines = SettingsUtil.getAgreementGuidelines();
        if (TextUtils.isEmpty(agreementGuidelines)) {
            loadAgreementGuidelines();
            return;
        }

        AgreementGuidelinesDialog dialog = new AgreementGuidelinesDialog(this, "服务协议和隐私政策", agreementGuidelines);
        dialog.show();
        SettingsUtil.setIsShowAgreementGuidelines();
    }

    private void loadAgreementGuidelines() {
        // On success the "noticeAndroid" text is cached and showServiceAgreement runs again.
        // Failures are ignored, so the dialog is simply not shown this time.
        RetrofitUtil.post(this, "app/get-protocol", null, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel baseModel) {
                if (baseModel.code == 0) {
                    SettingsUtil.setAgreementGuidelines(baseModel.data.getAsJsonObject().get("noticeAndroid").getAsString());
                    showServiceAgreement();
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


    private void initNotifyManager() {
        // Notification channels exist only from Android 8.0 (API 26), so earlier versions skip
        // this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel("notify", "通知", NotificationManager.IMPORTANCE_HIGH);
        }
    }

    //添加渠道
    private void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Reports the login time for the current user. No callback is passed, so the result is
     * ignored.
     */
    private void notifyServerLogin() {
        HashMap<String, String> localParams = new HashMap<>();
        localParams.put("uri", SettingsUtil.getUserUri());
        RetrofitUtil.post(this, "user/login-time", localParams, null);
    }

    /**
     * For logged-in users, asks the server for orders that lack a delivery address. A non-empty
     * array in the response triggers a prompt whose right button opens the buyer order list
     * filtered to orders waiting for delivery.
     */
    private void checkNoAddressOrder() {
        if (!SettingsUtil.getLogin()) {
            return;
        }
        RetrofitUtil.post(mContext, "buyer/check-receive-address", null, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel baseModel) {
                if (baseModel.code == 0 && baseModel.data != null && baseModel.data.getAsJsonArray().size() > 0) {
                    new CommonAlertDialog.Builder(mContext)
                            .setTitle("您有订单无收货地址，卖家无法发货，请立即前往填写。")
                            .setLeftButton("取消", new CommonAlertDialog.OnClickListener() {
                                @Override
                                public void onClick(Dialog dialog, View view) {
                                    dialog.dismiss();
                                }
                            }).setRightButton("立即填写", (dialog, view) -> {
                                dialog.dismiss();
                                Intent intent = new Intent(MainActivity.this, YJBuyerOrderListActivity.class);
                                intent.putExtra("orderType", OrderStateEnum.waitDeliver);
                                startActivity(intent);

                            }).build().show();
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

    /**
     * Runs on the main thread for each NotifyTipEvent and sets every badge from NotifyManager's
     * current counters and flags. The message count is capped in the text: 5 shows "5", 150 shows
     * "99+", and 0 hides the badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTips(NotifyTipEvent event) {
        if (NotifyManager.getInstance().getMessageNotifyNum() > 0) {
            bind.tvMessageTip.setVisibility(View.VISIBLE);
            if (NotifyManager.getInstance().getMessageNotifyNum() > 99) {
                bind.tvMessageTip.setText("99+");
            } else {
                bind.tvMessageTip.setText(NotifyManager.getInstance().getMessageNotifyNum() + "");
            }

        } else {
            bind.tvMessageTip.setVisibility(View.GONE);
        }

        if (NotifyManager.getInstance().isMineNotify()) {
            bind.viewMineTip.setVisibility(View.VISIBLE);
        } else {
            bind.viewMineTip.setVisibility(View.GONE);
        }

        if (NotifyManager.getInstance().getBuyerCenterNotify()) {
            bind.ivOrderTip.setVisibility(View.VISIBLE);
        } else {
            bind.ivOrderTip.setVisibility(View.GONE);
        }

        if (NotifyManager.getInstance().getSellerCenterNotify()) {
            bind.viewTab2Tip.setVisibility(View.VISIBLE);
        } else {
            bind.viewTab2Tip.setVisibility(View.GONE);
        }

        if (NotifyManager.getInstance().getSettingsNotify()) {
            bind.ivSettingsTip.setVisibility(View.VISIBLE);
        } else {
            bind.ivSettingsTip.setVisibility(View.GONE);
        }

        if (NotifyManager.getInstance().isNewCourseAdd()) {
            bind.ivCourseTip.setVisibility(View.VISIBLE);
        } else {
            bind.ivCourseTip.setVisibility(View.GONE);
        }
    }

    /**
     * Shown only in debug builds: a draggable label naming the current server environment. Its
     * menu items map by index. Item 1 opens the test sub-environment list, items 4 to 6 run
     * utilities that leave the environment unchanged, and any other item switches to the
     * Environment constant with the same ordinal, then restarts the app.
     */
    private void initServerType() {
        if (YJLibrary.DEBUG_BUILD) {
            String[] config = new String[]{"开发环境", "测试环境", "灰度环境", "线上环境", "IM状态", "水军账号", "清除缓存"};
            bind.tvServer.setVisibility(View.VISIBLE);
            // The label is picked by the current mode's ordinal, so the first entries of config
            // must stay in the same order as the Environment constants.
            bind.tvServer.setText(config[YJLibrary.SERVER_MODE.ordinal()]);
            if (YJLibrary.SERVER_MODE == YJLibrary.Environment.TEST) {
                // In test mode the label shows the selected test sub-environment name rather than
                // the generic test label.
                bind.tvServer.setText(YJLibrary.getServerTestType());
            }
            bind.tvServer.setOnDragViewClickListener(() -> {
                new AlertDialog.Builder(mContext)
                        .setItems(config, (dialogInterface, i) -> {
                            if (i == 1) {
                                showTestEnvironmentDialog();
                                return;
                            } else if (i == 4) {
                                String loginUser = TIMManager.getInstance().getLoginUser();
                                if (!TextUtils.isEmpty(loginUser) && !"null".equals(loginUser)) {
                                    ToastUtil.show("IM 当前在线");

                                } else {
                                    ToastUtil.show("IM 当前离线");

                                }
                                return;
                            } else if (i == 5) {
                                new StaffAccountDialog(mContext).show();
                                return;
                            } else if (i == 6) {
                                // Clears both preference stores, the app's own settings and the
                                // default SPUtils one.
                                SettingsUtil.clear();
                                SPUtils.getInstance().clear();
                                ToastUtil.show("清除成功");
                                return;
                            }

                            // Logs out before changing servers. After a 500 ms delay, the splash
                            // screen is started in a new task and this process is killed, so the
                            // app starts fresh against the new server.
                            YJLogin.logout();
                            YJLibrary.setServerType(YJLibrary.Environment.values()[i]);
                            new Handler().postDelayed(() -> {
                                Intent intent = new Intent(YJLibrary.getInstance().getContext(), SplashActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                YJLibrary.getInstance().getContext().startActivity(intent);

                                android.os.Process.killProcess(android.os.Process.myPid());
                            }, 500);
                        })
                        .show();
            });

        } else {
            bind.tvServer.setVisibility(View.GONE);
        }
    }

    /**
     * Lets the user pick one of nine test sub-environments, stores it along with the test mode,
     * and then performs the same logout, delayed splash launch and process kill as the environment
     * switch above.
     */
    private void showTestEnvironmentDialog() {
        String[] config = new String[]{"tke_01", "tke_02", "tke_03", "tke_04", "tke_05", "tke_06", "tke_07", "tke_08", "tke_09"};

        new AlertDialog.Builder(mContext)
                .setItems(config, (dialogInterface, i) -> {
                    YJLogin.logout();
                    YJLibrary.setServerType(YJLibrary.Environment.TEST);
                    YJLibrary.setServerTestType(config[i]);

                    new Handler().postDelayed(() -> {
                        Intent intent = new Intent(YJLibrary.getInstance().getContext(), SplashActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        YJLibrary.getInstance().getContext().startActivity(intent);

                        android.os.Process.killProcess(android.os.Process.myPid());
                    }, 500);
                })
                .show();
    }

    /**
     * Fires on login-state changes. After logout it returns to tab 0, since tabs 2 and 3 are only
     * reachable while logged in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeLoginState(LoginEvent event) {
        if (!SettingsUtil.getLogin()) {
            checkTab(0);
        }
    }

    private long mBackKeyPressedTime = 0;    // 记录第一次按下的时间

    /**
     * Back from any non-home tab goes to the home tab. On the home tab, two presses within 2000 ms
     * are needed to finish. For example, a press at 10,000 ms shows the hint and records the time,
     * and a second press at 11,500 ms (1,500 ms later) finishes. The first press always shows the
     * hint because the stored time starts at 0.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentFragment != 0) {
                checkTab(0);
                return true;
            }

            long tempTime = System.currentTimeMillis();
            if (tempTime - mBackKeyPressedTime > 2000) {
                ToastUtil.show("再按一次退出程序");
                mBackKeyPressedTime = tempTime;

            } else {
                finish();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Undoes the two registrations made in onCreate, so neither EventBus nor the uploader
        // keeps a reference to this activity after it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (videoUploadListener != null) {
            VideoUploader.getInstance().removeOnVideoUploadChangeListener(videoUploadListener);
        }
    }

    /**
     * The body is empty and super is not called, so this activity writes nothing into the
     * saved-state bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tvShare:
            // Both ids go to the share action of the mine tab's fragment.
            case R.id.tvLogin:
                MineFragment fragment  = (MineFragment) fragments[3];
                fragment.share();
                break;
            case R.id.rlCourse:
                MyCourseListActivity.launch(this);
                // Opening the course list clears the new-course badge flag; opening the order list
                // below clears the buyer-center flag the same way.
                NotifyManager.getInstance().resetNewCourseAdd();
                break;
            case R.id.tvOrder:
                Intent intent = new Intent(mContext, YJBuyerOrderListActivity.class);
                intent.putExtra("orderType", OrderStateEnum.all);
                mContext.startActivity(intent);
                NotifyManager.getInstance().resetBuyerCenterNotify();
                break;
            case R.id.tvSettings:
                startActivity(new Intent(mContext, WPTSettingActivity.class));
                break;
            case R.id.tvHelpCenter:
                JumpPageUtil.jumpHelpCenter(this);
                break;
            case R.id.tvWallet:
                JumpPageUtil.jumpToWallet(this, true);
                break;
        }

    }
}
