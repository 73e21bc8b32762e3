/*
 * Runs the app's main screen: a four-tab bottom bar with a publish button inserted into it, one
 * fragment per tab that is added lazily and then switched by hide and show, a side drawer menu,
 * and a list of pending video uploads. A new upload arrives in onNewIntent as an UploadVideoBean
 * and moves through getUploadToken, uploadVideo (a resumable Qiniu upload of the video),
 * uploadImage (a COS upload of the cover) and submitVideoData (posting the metadata). A failure at
 * any step marks the row failed through MainPageManager, and retryUpload restarts from that step.
 * Login broadcasts and EventBus events, registered in initViews and released in onDestroy, drive
 * tab changes, red dots and the logged-in views.
 */
package com.brabenor.youjiang.module.mainpage.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.Recorder;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;
import com.qiniu.android.utils.UrlSafeBase64;
import com.tencent.cos.COSClient;
import com.tencent.cos.COSConfig;
import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;
import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.listener.IUploadTaskListener;
import com.brabenor.yjlibrary.YJLibrary;
import com.brabenor.yjlibrary.util.LogUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part1.fragment.HomeFragment;
import com.brabenor.youjiang.a_part4.fragment.MineFragment;
import com.brabenor.youjiang.b_event.MsgNotifyEvent;
import com.brabenor.youjiang.b_util.NotifyManager;
import com.brabenor.youjiang.b_util.SettingsUtil;
import com.brabenor.youjiang.base.YJApplication;
import com.brabenor.youjiang.basenew.BaseActivity;
import com.brabenor.youjiang.model.InitInfoBean;
import com.brabenor.youjiang.model.UploadVideoBean;
import com.brabenor.youjiang.model.UserDataBean;
import com.brabenor.youjiang.model.event.ShareResultEvent;
import com.brabenor.youjiang.module.login.YJLogin;
import com.brabenor.youjiang.module.mainpage.MainPageManager;
import com.brabenor.youjiang.module.mainpage.adapter.UploadVideoAdapter;
import com.brabenor.youjiang.module.mainpage.event.HomeBottomTabChangeEvent;
import com.brabenor.youjiang.module.mainpage.event.MainTabChangeEvent;
import com.brabenor.youjiang.module.notify.event.CommunityNotifyEvent;
import com.brabenor.youjiang.module.notify.event.FocusNotifyEvent;
import com.brabenor.youjiang.module.slidemenu.activity.WPTMyWalletActivity;
import com.brabenor.youjiang.module.slidemenu.activity.WPTSearchActivity;
import com.brabenor.youjiang.module.slidemenu.activity.WPTSellerCenterActivity;
import com.brabenor.youjiang.module.slidemenu.activity.WPTSettingActivity;
import com.brabenor.youjiang.module.slidemenu.activity.YJBuyerOrderListActivity;
import com.brabenor.youjiang.module.update.UpdateManager;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.Tools;
import com.brabenor.youjiang.tools.WPTShareUtil;
import com.brabenor.youjiang.util.app.BroadcastManager;
import com.brabenor.youjiang.util.app.JumpPageUtil;
import com.brabenor.youjiang.util.data.ReqJsonParse;
import com.brabenor.youjiang.util.encrypt.MD5Utils;
import com.brabenor.youjiang.util.file.FileUtils;
import com.brabenor.youjiang.util.statistic.StatisticsUtils;
import com.brabenor.youjiang.view.DragScaleView;
import com.brabenor.youjiang.view.layout.tablayout.CommonTabLayout;
import com.brabenor.youjiang.view.layout.tablayout.listener.CustomTabEntity;
import com.brabenor.youjiang.view.layout.tablayout.listener.OnTabSelectListener;
import com.brabenor.youjiang.view.layout.tablayout.utils.TabEntity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Set;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WPTNewMainActivity extends BaseActivity {

    /**
     * Static flag: initViews sets it to true and onDestroy sets it to false, so other code can
     * check it without holding a reference to the activity.
     */
    public static boolean isExistActivity = false;

    @Bind(R.id.ctl_bottom_navigation)
    CommonTabLayout mBottomNavigationCTL;
    @Bind(R.id.rv_upload_video)
    RecyclerView rvUploadVideo;
    @Bind(R.id.tv_top_tips)
    TextView tvTopTips;
    @Bind(R.id.loginview)
    View loginView;
    @Bind(R.id.nologinview)
    View noLoginView;
    @Bind(R.id.layoutDrawer)
    DrawerLayout layoutDrawer;
    @Bind(R.id.flMain)
    FrameLayout flMain;
    @Bind(R.id.llMenu)
    LinearLayout llMenu;
    @Bind(R.id.tvShare)
    TextView tvShare;
    @Bind(R.id.tvWallet)
    TextView tvWallet;
    @Bind(R.id.tvOrder)
    TextView tvOrder;
    @Bind(R.id.ivOrderTip)
    ImageView ivOrderTip;
    @Bind(R.id.rlSeller)
    RelativeLayout rlSeller;
    @Bind(R.id.tvSeller)
    TextView tvSeller;
    @Bind(R.id.ivSellerTip)
    ImageView ivSellerTip;
    @Bind(R.id.tvSettings)
    TextView tvSettings;
    @Bind(R.id.ivSettingsTip)
    ImageView ivSettingsTip;

    /**
     * Tab titles, aligned by index with the two icon arrays below. initBottomTab pairs the three
     * arrays by index, so they must keep the same length and order.
     */
    private String[] mBottomTitles = {"首页", "关注", "消息", "我"};
    private int[] mIconUnselectIds = {
            R.mipmap.home_bottom_tab_unselect, R.mipmap.follow_bottom_tab_unselect,
            R.mipmap.message_bottom_tab_unselect, R.mipmap.mine_bottom_tab_unselect
    };
    private int[] mIconSelectIds = {
            R.mipmap.home_bottom_tab_select, R.mipmap.follow_bottom_tab_select,
            R.mipmap.message_bottom_tab_select, R.mipmap.mine_bottom_tab_select
    };
    private ArrayList<CustomTabEntity> mBottomTabEntities = new ArrayList<>();
    private FragmentManager mFM;
    private HomeFragment mHomeFragment;
    public int fragmentFlag = -1;
    private Fragment mFollowFragment;
    private Fragment mCommunityFragment;
    public MineFragment mMineFragment;
    private UploadVideoAdapter uploadAdapter;
    /**
     * Both actions are registered in initHomeBroadcast and unregistered with this same array in
     * onDestroy. The receiver compares the incoming action against these two literals.
     */
    private String[] actions = {"android.intent.action.LoginReceiver", "android.intent.action.LoginOutReceiver"};
    /**
     * One flag for the whole activity, not one per item. It holds the outcome of the most recent
     * metadata submission, and retryUpload reads it to decide whether to go straight to
     * resubmitting.
     */
    private boolean submitLoadDataFailed = false;
    /**
     * Items whose row was closed. Synchronized because isCancelled is polled from the upload
     * library's callbacks, which may run off the main thread.
     */
    private final Set<UploadVideoBean> cancelledUploads =
            Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<UploadVideoBean, Boolean>()));
    /**
     * clickCounts and lastClickTime hold the back-press state for the double-press exit in
     * exitApp.
     */
    private int clickCounts = 0;
    private long lastClickTime = 0;
    private MainPageManager mMainPageManager;
    /**
     * Time of the last ACTION_DOWN on the publish button. It is compared against 800 ms to tell a
     * long press from a tap.
     */
    private long pressTime;
    private COSClient cosClient = null;
    /**
     * Items shown in the upload list. This list is passed to the adapter's constructor in
     * initUploadList. onNewIntent appends to it directly, while delUpload removes rows through the
     * adapter.
     */
    private ArrayList<UploadVideoBean> uploadList = new ArrayList<>();
    /**
     * Built while the activity is being constructed, so it is tied to the main looper and delayed
     * long-press runnables run on the UI thread. ACTION_UP clears all of its pending callbacks.
     */
    private Handler handler = new Handler();
    private UploadManager uploadManager;
    protected Context mContext;
    private WPTShareUtil mWPTShareUtil;
    public static int mShareFrom;

    @Override
    public void initVariables(Bundle savedInstanceState) {

    }

    /**
     * Builds uploadManager before any lifecycle callback, using a FileRecorder so that an
     * interrupted upload can resume from its saved record. The record directory is taken from the
     * parent of a new temp file. If creating that file or the recorder throws, recorder stays null
     * and dirPath keeps its initial value.
     */
    public WPTNewMainActivity() {
        String dirPath = "/storage/emulated/0/Download";
        Recorder recorder = null;
        try {
            File f = File.createTempFile("qiniu_xxxx", ".tmp");
            dirPath = f.getParent();
            recorder = new FileRecorder(dirPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A final copy, so that the anonymous KeyGenerator can capture the chosen directory.
        final String dirPath1 = dirPath;

        // 断点续传记录的 key: 文件 key + 反转的本地路径
        KeyGenerator keyGen = new KeyGenerator() {
            @Override
            public String gen(String key, File file) {
                // The record key is the upload key, then "_._", then the file's absolute path
                // reversed. Example: key "a.mp4" with path "/s/v.mp4" gives "a.mp4_._4pm.v/s/". A
                // null key is concatenated as the text "null".
                String path = key + "_._" + new StringBuffer(file.getAbsolutePath()).reverse();
                // The URL-safe Base64 form is only used to find the record file in dirPath1 and
                // log its lines. A missing file is caught and printed. The method returns the
                // unencoded path.
                String tempSYS = UrlSafeBase64.encodeToString(path);
                File f = new File(dirPath1, tempSYS);
                try {
                    BufferedReader reader1 = new BufferedReader(new FileReader(f));
                    String tempString = null;
                    int line = 1;

                    try {
                        while ((tempString = reader1.readLine()) != null) {

                            Log.e("qiniu", "line " + line + ": " + tempString);
                            line++;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            reader1.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                return path;
            }
        };

        // The recorder and key generator go into the one Configuration shared by every put on
        // uploadManager.
        Configuration config = new Configuration.Builder().recorder(recorder, keyGen).build();
        uploadManager = new UploadManager(config);
    }


    /**
     * The layout is set first because the init steps that follow look up and use its views.
     * EventBus is registered here and unregistered in onDestroy.
     */
    @Override
    public void initViews() {
        setContentView(R.layout.activity_new_main);
        mContext = this;
        isExistActivity = true;
        EventBus.getDefault().register(this);

        // Optional deep-link string read from a string extra. When it is not empty, it is passed
        // to JumpPageUtil after setup, the same way onNewIntent handles later intents.
        final String schemeData = getIntent().getStringExtra("0571-81110039");

        mMainPageManager = new MainPageManager(mContext);
        UpdateManager.getUpdateManager().cheUpdate(mContext, true);

        StatisticsUtils.appEreport("common_visit", StatisticsUtils.URL_HOME_PAGE);
        // initBottomTab selects tab 0, which creates mHomeFragment before initHomeBroadcast
        // registers the receiver that reads mHomeFragment.adapter. initUploadList and initCOS
        // prepare the adapter and the COS client that the upload chain uses later.
        initBottomTab();
        initHomeBroadcast();
        setUpdateUser();
        initTitle();
        initUploadList();
        initCOS();
        configReq();
        NotifyManager.getInstance().init(this);
        DragScaleView dragScaleView = (DragScaleView) findViewById(R.id.click_config);
        mMainPageManager.setDragView(dragScaleView);
        // The drag view is visible only when the library is in debug mode.
        dragScaleView.setVisibility(YJLibrary.DEBUG_MODE ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(schemeData)) {
            JumpPageUtil.getInstance().startJumpPage(mContext, schemeData);
        }

        layoutDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                // Shifts the main content by the drawer's width times the slide fraction, so it
                // moves along with the drawer. Example: a 300 px drawer at 0.5 moves flMain to
                // -150 px.
                flMain.setTranslationX(-drawerView.getMeasuredWidth() * slideOffset);
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mMineFragment is created by changeFragment the first time tab 3 is shown. Tab 3
                // is also the only tab that sets the drawer lock mode to unlocked.
                mMineFragment.getSharedInfo(2);
            }
        });

        tvWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WPTMyWalletActivity.class);
                intent.putExtra("viewType", WPTMyWalletActivity.BUYER_VIEW);
                startActivity(intent);
            }
        });

        tvOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, YJBuyerOrderListActivity.class);
                intent.putExtra("orderType", 0);
                mContext.startActivity(intent);
                // The buyer-order notification is reset right after the order list is opened.
                NotifyManager.getInstance().resetBuyerCenterNotify();
            }
        });

        tvSeller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, WPTSellerCenterActivity.class));
                NotifyManager.getInstance().resetSellerCenterNotify();
            }
        });

        tvSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, WPTSettingActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        // On every resume, the seller row follows the stored seller flag, and an open drawer is
        // closed so the main content shows.
        super.onResume();
        if (SettingsUtil.getIsSeller()) {
            rlSeller.setVisibility(View.VISIBLE);
        } else {
            rlSeller.setVisibility(View.GONE);
        }
        if (layoutDrawer.isDrawerOpen(llMenu)) {
            layoutDrawer.closeDrawer(llMenu);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Hides every tab fragment that exists, then shows the one for index, adding it on first use,
     * all in one transaction, so one tab fragment is visible. Fragments stay in R.id.fl_fragment
     * and are not replaced, so each keeps its state across switches. Only index 3 unlocks the
     * drawer; indices 0 to 2 lock it closed. Each switch reports a page visit. Any other index
     * hides everything and still commits.
     */
    private void changeFragment(int index) {
        FragmentTransaction transaction = mFM.beginTransaction();
        hideFragments(transaction);

        switch (index) {
            case 0:
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment();
                    transaction.add(R.id.fl_fragment, mHomeFragment);
                } else {
                    transaction.show(mHomeFragment);
                }
                layoutDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                StatisticsUtils.appEreport("common_visit", StatisticsUtils.URL_HOME_PAGE);
                break;

            case 1:
                if (mFollowFragment == null) {
                    mFollowFragment = new FollowFragment();
                    transaction.add(R.id.fl_fragment, mFollowFragment);
                } else {
                    transaction.show(mFollowFragment);
                }
                layoutDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                StatisticsUtils.appEreport("common_visit", StatisticsUtils.URL_FOLLOW_PAGE);
                break;
            case 2:
                if (mCommunityFragment == null) {
                    mCommunityFragment = new CommunityFragment();
                    transaction.add(R.id.fl_fragment, mCommunityFragment);
                } else {
                    transaction.show(mCommunityFragment);
                }
                layoutDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                StatisticsUtils.appEreport("common_visit", StatisticsUtils.URL_COMMUNITY_PAGE);
                break;
            case 3:
                if (mMineFragment == null) {
                    mMineFragment = new MineFragment();
                    transaction.add(R.id.fl_fragment, mMineFragment);
                } else {
                    transaction.show(mMineFragment);
                }
                layoutDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                StatisticsUtils.appEreport("common_visit", StatisticsUtils.URL_MINE_PAGE);
                break;
        }
        // commitAllowingStateLoss lets a switch go through even when it happens after the
        // activity's state was saved, for example a switch triggered by a broadcast.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏所有碎片
     *
     * @param transaction
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Fields that are still null are skipped, since a fragment that was never created has
        // nothing to hide.
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
        }
        if (mFollowFragment != null) {
            transaction.hide(mFollowFragment);
        }

        if (mCommunityFragment != null) {
            transaction.hide(mCommunityFragment);
        }
        if (mMineFragment != null) {
            transaction.hide(mMineFragment);
        }
    }

    /**
     * pageNum -2 marks a programmatic switch (startup or logout) that posts no tab-change event.
     * Any other value posts the event with clickNum 1. pageNum is not used otherwise, so 0, 1 and
     * 300 all behave the same here.
     */
    private void setTab(int position, int pageNum) {
        if (pageNum != -2) {
            changeBottomTabEvent(position, 1);
        }
        // Setting the bar's current tab here keeps the bar and the visible fragment in step when
        // the caller is not the bar's own listener.
        mBottomNavigationCTL.setCurrentTab(position);
        changeFragment(position);

        // The logged-in header is shown only on the home tab.
        if (position == 0) {
            loginView.setVisibility(View.VISIBLE);
        } else {
            loginView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the tab bar from the three arrays, inserts the publish button, and selects the first
     * tab without posting an event.
     */
    private void initBottomTab() {
        mFM = getSupportFragmentManager();
        for (int i = 0; i < mBottomTitles.length; i++) {
            mBottomTabEntities.add(new TabEntity(mBottomTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        mBottomNavigationCTL.setTabData(mBottomTabEntities);
        //添加按钮
        ImageButton ibCamera = new ImageButton(this);
        // Resource 0 removes the button's default background, so only the icon is drawn.
        ibCamera.setBackgroundResource(0);
        ibCamera.setImageResource(R.mipmap.icon_publish_video);

        // 长按
        ibCamera.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The listener returns true only for ACTION_DOWN. Consuming the down keeps the
                // matching ACTION_UP coming to this listener.
                boolean onTouch = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        pressTime = System.currentTimeMillis();
                        // After 800 ms, the runnable calls jumpToVideo with true unless ACTION_UP
                        // removed it first. Example: down at 0 and up at 500 ms removes the
                        // runnable and calls jumpToVideo(false). Up at 900 ms finds that the
                        // runnable already ran, and since 900 is not below 800 it does nothing
                        // more.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (System.currentTimeMillis() - pressTime >= 800) {
                                    mMainPageManager.jumpToVideo(WPTNewMainActivity.this, true); // 前往视频
                                }
                            }
                        }, 800);
                        onTouch = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        long time = System.currentTimeMillis() - pressTime;
                        // Clears every pending callback on this handler, which is only used for
                        // the long-press runnable.
                        handler.removeCallbacksAndMessages(null);
                        if (time < 800) {
                            mMainPageManager.jumpToVideo(WPTNewMainActivity.this, false);
                        }
                        break;
                }
                return onTouch;
            }
        });

        mBottomNavigationCTL.addButton(2, ibCamera);
        mBottomNavigationCTL.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A user selection passes -1, which is not -2, so the tab-change event is posted
                // with clickNum 1.
                setTab(position, -1);
            }

            @Override
            public void onTabReselect(int position) {
                // Reselecting the current tab posts clickNum 2. On tab 3 this also refreshes the
                // Mine fragment.
                changeBottomTabEvent(position, 2);
            }
        });

        setTab(0, -2);
    }

    /**
     * Reads the tab's pending-notice state from NotifyManager and posts it with the click kind (1
     * for a selection, 2 for a reselect). Tab 0 always reports no dot. Visiting tab 1 also clears
     * its dot in the bar. Tab 3 reports a dot when seller-center or settings notices are pending.
     */
    private void changeBottomTabEvent(int tabPosition, int clickNum) {
        boolean hasRedDot = false;
        NotifyManager nm = NotifyManager.getInstance();
        if (tabPosition == 1) {
            hasRedDot = nm.isFocusNotify();
            mBottomNavigationCTL.hideMsg(1);
        } else if (tabPosition == 2) {
            hasRedDot = nm.getCommunityNotifyNum() > 0;
        } else if (tabPosition == 3) {
            hasRedDot = nm.getSellerCenterNotify() || nm.getSettingsNotify();
            if (clickNum == 2) {
                mMineFragment.refresh();
            }
        }

        EventBus.getDefault().post(new HomeBottomTabChangeEvent(tabPosition, hasRedDot, clickNum));
    }

    /**
     * A non-empty deep-link string takes priority. Otherwise a non-empty videoUrl starts a new
     * upload, built from the extras and given zero progress, no failure and empty server paths.
     * The empty backVideoPath makes isStartSubmit wait until the video upload sets it.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String schemeData = intent.getStringExtra("0571-81110039");
        String videoUrl = intent.getStringExtra("videoUrl");
        if (!TextUtils.isEmpty(schemeData)) {
            JumpPageUtil.getInstance().startJumpPage(mContext, schemeData);
        } else if (!TextUtils.isEmpty(videoUrl)) {
            String coverImgUrl = intent.getStringExtra("coverImgUrl");
            String fileKey = intent.getStringExtra("fileKey");
            String themeId = intent.getStringExtra("themeId");
            String musicId = intent.getStringExtra("musicId");
            String coverTxt = intent.getStringExtra("coverTxt");
            String relatedGoodsIds = intent.getStringExtra("relatedGoodsIds");

            String shareContent = intent.getStringExtra("shareContent");
            String shareFlag = intent.getStringExtra("shareFlag");
            // IsLongVideo defaults to 0 when the extra is absent.
            int isLong = 0;
            isLong = intent.getIntExtra("IsLongVideo", isLong);
            UploadVideoBean uploadVideoBean = new UploadVideoBean();
            uploadVideoBean.setVideoPath(videoUrl);
            uploadVideoBean.setCoverPath(coverImgUrl);
            uploadVideoBean.setFileKey(fileKey);
            uploadVideoBean.setUploadProgress(0);
            uploadVideoBean.setUploadFail(false);
            uploadVideoBean.setBackVideoPath("");
            uploadVideoBean.setBackCoverPath("");
            // pos is the index the item will have once it is appended below.
            uploadVideoBean.setPos(uploadList.size());
            uploadVideoBean.setIsLong(isLong);
            uploadVideoBean.setThemeId(themeId);
            uploadVideoBean.setMusicId(musicId);
            uploadVideoBean.setCoverTxt(coverTxt);
            uploadVideoBean.setRelatedGoods(relatedGoodsIds);


            uploadVideoBean.setShareContent(shareContent);
            uploadVideoBean.setShareFlag(shareFlag);

            // The row is listed and the list shown before the token request, so a failure at any
            // later step has a row to mark.
            uploadList.add(uploadVideoBean);
            rvUploadVideo.setVisibility(View.VISIBLE);
            getUploadToken(uploadVideoBean);
        }
    }

    /**
     * super is not called, and the lint check for that is suppressed, so this activity adds
     * nothing to the saved-state bundle.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
        // 无操作
    }

    /**
     * Creates the COS client that uploadImage uses. It has to exist before any cover upload
     * starts.
     */
    private void initCOS() {
        COSConfig config = new COSConfig();  // 配置文件
        config.setEndPoint("sh"); // 地域
        // cos-appid是您账户的appid
        cosClient = new COSClient(YJApplication.getInstance().getApplicationContext(), "YOUR_COS_APP_ID", config, "wpt");
    }

    private void initUploadList() {
        rvUploadVideo.getItemAnimator().setChangeDuration(0); // 禁止更新时的item的闪烁效果
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 自适应高度
        layoutManager.setAutoMeasureEnabled(true);
        rvUploadVideo.setLayoutManager(layoutManager);
        // The adapter is given uploadList. The list view starts hidden until onNewIntent adds an
        // item.
        uploadAdapter = new UploadVideoAdapter(mContext, uploadList);
        rvUploadVideo.setAdapter(uploadAdapter);
        rvUploadVideo.setVisibility(View.GONE);

        // RecyclerView 条目内部的控件的 监听事件
        uploadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions outside uploadList are ignored.
                if (position >= 0 && position <= uploadList.size() - 1) {
                    switch (view.getId()) {
                        case R.id.iv_upload_del: // 点击删除的按钮
                            // delUpload matches by video path, so every row whose path equals this
                            // one is removed.
                            delUpload(uploadList.get(position).getVideoPath());  // 删除的是 视频地址
                            break;
                        case R.id.iv_upload_retry: // 重试的小 图标
                            retryUpload(position);
                            break;
                        case R.id.iv_upload_close:  // 点击关闭图标
                            // Mark this item cancelled before removing the row. Its upload's
                            // cancellation signal then stops the transfer, and its failure callback
                            // sees the mark and does not mark the item failed.
                            cancelledUploads.add(uploadList.get(position));
                            delUpload(uploadList.get(position).getVideoPath());
                            break;
                    }
                }
            }
        });
    }

    /**
     * Uploads the video with the token from getUploadToken. The object key is the MD5 of fileKey
     * plus the current time, with ".mp4" appended; an empty fileKey leaves the key null. On
     * success, the returned key becomes backVideoPath and the cover upload starts. On failure, the
     * row is marked failed unless it was closed.
     */
    private void uploadVideo(final UploadVideoBean uploadVideoBean) {
        String fileKey = uploadVideoBean.getFileKey();
        String videoPath = uploadVideoBean.getVideoPath();
        String videoToken = uploadVideoBean.getVideoToken();
        String videoKey = null;
        if (!TextUtils.isEmpty(fileKey)) {
            videoKey = MD5Utils.ecode((fileKey + System.currentTimeMillis())) + ".mp4";
        }
        HashMap<String, String> map = new HashMap<String, String>();
        // A row closed while its token request was pending is not uploaded.
        if (cancelledUploads.contains(uploadVideoBean)) {
            return;
        }

        // 使用七牛云上传视频
        uploadManager.put(videoPath, videoKey, videoToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) { // 视频上传的状态
                    LogUtil.e("upload11", "视频上传成功");
                    setBackVideoUpload(uploadVideoBean, key);  // 上传后的文件key
                    uploadImage(uploadVideoBean);
                } else {
                    LogUtil.e("upload11", "视频上传失败");
                    if (!cancelledUploads.contains(uploadVideoBean)) {
                        mMainPageManager.setFailUpload(uploadVideoBean, uploadAdapter);
                    }
                }
            }
        }, new UploadOptions(map, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                // The library reports a fraction from 0 to 1, which is truncated to a whole
                // percent. Example: 0.374 gives 37.
                int progress = (int) (percent * 100);
                mMainPageManager.setProgressUpload(uploadVideoBean, progress, uploadAdapter);
            }
        }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                // The library polls this during the transfer. It turns true once the row's close
                // icon has been tapped.
                return cancelledUploads.contains(uploadVideoBean);
            }
        }));
    }

    /**
     * 获取视频和封面的上传凭证
     */
    private void getUploadToken(final UploadVideoBean uploadVideoBean) {
        // The token request sends no form parameters, only the user-agent headers.
        LinkedHashMap<String, String> mapTemp = new LinkedHashMap<>();
        HashMap<String, String> headerMap = Tools.createUAMap(mContext);
        PostFormBuilder request = OkHttpUtils.post().url(RequestConfig.GENERAL_GET_TOKEN);
        request.params(mapTemp).headers(headerMap).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mMainPageManager.setFailUpload(uploadVideoBean, uploadAdapter);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject resJson = new JSONObject(response);
                    String codeStr = ReqJsonParse.jsonToStr(resJson, "code");
                    // Only code "0" counts as success. Both tokens are stored on the bean, so
                    // retryUpload can skip this step once both are non-empty. Any other code, a
                    // network error, or unparsable JSON marks the row failed.
                    if (codeStr.equals("0")) {
                        JSONObject dataJson = ReqJsonParse.jsonToJson(resJson, "data");
                        String qiniuToken = ReqJsonParse.jsonToStr(dataJson, "qiniuToken");
                        String ciToken = ReqJsonParse.jsonToStr(dataJson, "ciToken");
                        uploadVideoBean.setVideoToken(qiniuToken);
                        uploadVideoBean.setCoverToken(ciToken);
                        uploadVideo(uploadVideoBean);
                    } else {
                        mMainPageManager.setFailUpload(uploadVideoBean, uploadAdapter);
                    }
                } catch (JSONException e) {
                    mMainPageManager.setFailUpload(uploadVideoBean, uploadAdapter);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 判断是否可以执行提交逻辑
     *
     * @param uploadVideoBean
     */
    private void isStartSubmit(UploadVideoBean uploadVideoBean, boolean needCoverMark) {
        // Submits only once backVideoPath is set, meaning the video upload finished. Every cover
        // outcome (success, failure or cancel) ends here, so a failed cover still leads to
        // submission, with needCoverMark true.
        String backVideoPath = uploadVideoBean.getBackVideoPath();
        if (!TextUtils.isEmpty(backVideoPath)) {
            submitVideoData(uploadVideoBean, needCoverMark);
        }
    }

    /**
     * 提交视频数据
     *
     * @param uploadVideoBean
     * @param needCoverMark
     */
    private void submitVideoData(final UploadVideoBean uploadVideoBean, boolean needCoverMark) {
        // needCoverMark goes to makeReqMap. It is false only when the cover upload returned code
        // 0.
        LinkedHashMap<String, String> mapTemp = mMainPageManager.makeReqMap(uploadVideoBean, needCoverMark);
        LogUtil.d("视频");
        HashMap<String, String> headerMap = Tools.createUAMap(mContext);
        PostFormBuilder request = OkHttpUtils.post().url(RequestConfig.GENERAL_VIDEO_POST_ADD);
        request.params(mapTemp).headers(headerMap).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mMainPageManager.setFailUpload(uploadVideoBean, uploadAdapter);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject resJson = new JSONObject(response);
                    String codeStr = ReqJsonParse.jsonToStr(resJson, "code");
                    String msg = ReqJsonParse.jsonToStr(resJson, "msg");
                    if (codeStr.equals("0")) {
                        // The flag records this submission's outcome for retryUpload.
                        submitLoadDataFailed = false;
                        JSONObject dataJson = ReqJsonParse.jsonToJson(resJson, "data");
                        ReqJsonParse.jsonToInt(dataJson, "vid");
                        String videoUri = ReqJsonParse.jsonToStr(dataJson, "videoUri");
                        ReqJsonParse.jsonToStr(dataJson, "headImg");
                        String coverPath = ReqJsonParse.jsonToStr(dataJson, "coverPath");
                        String videoPath = ReqJsonParse.jsonToStr(dataJson, "videoPath");
                        ReqJsonParse.jsonToInt(dataJson, "coverWidth");
                        ReqJsonParse.jsonToInt(dataJson, "coverHeight");
                        ReqJsonParse.jsonToInt(dataJson, "createTime");
                        ReqJsonParse.jsonToInt(dataJson, "formatCreateTime");
                        ToastUtil.show("发布成功");
                        // The server's videoUri, coverPath and videoPath replace the bean's values
                        // before successDelUpload hands the bean to sharing.
                        uploadVideoBean.setBackVideoUri(videoUri);
                        uploadVideoBean.setBackCoverPath(coverPath);
                        uploadVideoBean.setBackVideoPath(videoPath);

                        successDelUpload(uploadVideoBean);
                    } else {
                        submitLoadDataFailed = true;
                        // The server's msg is shown before the row is marked failed.
                        ToastUtil.show(msg);
                        mMainPageManager.setFailUpload(uploadVideoBean, uploadAdapter);
                    }
                } catch (JSONException e) {
                    submitLoadDataFailed = true;
                    mMainPageManager.setFailUpload(uploadVideoBean, uploadAdapter);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 上传封面图片
     *
     * @param uploadVideoBean
     */
    private void uploadImage(final UploadVideoBean uploadVideoBean) {
        // A missing cover file marks the row failed at once, without contacting COS. Otherwise the
        // cover key is the MD5 of fileKey plus the current time, with ".jpg" appended; a null key
        // turns the COS path into "/null". The request is signed with the cover token from
        // getUploadToken.
        String coverPath = uploadVideoBean.getCoverPath();   // 封面地址
        if (!FileUtils.fileIsExists(coverPath)) {
            mMainPageManager.setFailUpload(uploadVideoBean, uploadAdapter);
        } else {
            String fileKey = uploadVideoBean.getFileKey();
            String coverToken = uploadVideoBean.getCoverToken();
            String coverKey = null;
            if (!TextUtils.isEmpty(fileKey)) {   // 带着时间
                coverKey = MD5Utils.ecode((fileKey + System.currentTimeMillis())) + ".jpg";
            }
            PutObjectRequest putObjectRequest = new PutObjectRequest();

            putObjectRequest.setBucket("wanwanimg"); // 在控制台里面 配置的
            putObjectRequest.setCosPath("/" + coverKey);  // 上传 Bucket 的路径
            putObjectRequest.setSrcPath(coverPath);  // 文件的路径
            putObjectRequest.setInsertOnly("1");  // 设置不覆盖
            putObjectRequest.setSign(coverToken);

            // 设置封面的回调凭证(带着 key)
            mMainPageManager.setBackCoverUpload(uploadVideoBean, coverKey);
            // Every callback except onProgress leads to isStartSubmit. Only onSuccess with code 0
            // passes needCoverMark as false.
            putObjectRequest.setListener(new IUploadTaskListener() {
                @Override
                public void onProgress(COSRequest cosRequest, long l, long l1) {
                }

                @Override
                public void onCancel(COSRequest cosRequest, COSResult cosResult) {
                    isStartSubmit(uploadVideoBean, true);
                }

                @Override
                public void onSuccess(COSRequest cosRequest, COSResult cosResult) {
                    PutObjectResult putObjectResult = (PutObjectResult) cosResult;
                    int code = putObjectResult.code;
                    if (code == 0) {
                        isStartSubmit(uploadVideoBean, false);
                    } else {
                        isStartSubmit(uploadVideoBean, true);
                    }
                }

                @Override
                public void onFailed(COSRequest cosRequest, COSResult cosResult) {
                    isStartSubmit(uploadVideoBean, true);
                }
            });
            cosClient.putObject(putObjectRequest);  // 执行上传方法
        }
    }

    /**
     * 设置上传后的视频文件Key
     *
     * @param uploadVideoBean
     * @param backKey         -- 文件的Key
     */
    private void setBackVideoUpload(UploadVideoBean uploadVideoBean, String backKey) {
        // A non-empty backVideoPath is what isStartSubmit and retryUpload treat as proof that the
        // video upload finished.
        uploadVideoBean.setBackVideoPath(backKey);
    }

    /**
     * 上传成功 -- 做相关的删除操作
     *
     * @param uploadVideoBean
     */
    private void successDelUpload(UploadVideoBean uploadVideoBean) {
        // The order is: remove the row, start sharing with the bean (which now holds the server
        // paths), then delete the local video file.
        String videoPathTemp = uploadVideoBean.getVideoPath();   // 要删除的本地视频地址
        delUpload(videoPathTemp);  // 删除的是地址
        mMainPageManager.startShareVideo(uploadVideoBean);
        FileUtils.deleteFile(videoPathTemp);
    }

    /**
     * 取消视频上传 -- 列表
     *
     * @param path
     */
    private synchronized void delUpload(String path) {

        // 删除
        if (EmptyUtils.isEmpty(uploadList)) {
            // With an empty list, the call only hides the list view.
            rvUploadVideo.setVisibility(View.GONE);
        } else {
            // Every row whose video path equals path is removed through the adapter. path must not
            // be null, because equals is called on it.
            for (int i = 0; i < uploadList.size(); i++) {
                // 这里只能判断 传入的值和本地的值是否一致 -- true 证明是同一个地址
                if (path.equals(uploadList.get(i).getVideoPath())) {
                    uploadAdapter.remove(i);  // 移除
                    uploadAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 重试上传
     *
     * @param pos -- 角标
     */
    private void retryUpload(int pos) {
        // Restarts from the step that failed. It resubmits the metadata when the last submission
        // failed and the video is already uploaded. It fetches tokens again when either token is
        // empty. Otherwise it uploads the video again if there is no backVideoPath, or else the
        // cover. Example: both tokens present, backVideoPath "k.mp4", flag false, so uploadImage
        // runs.
        UploadVideoBean uploadVideoTemp = uploadList.get(pos);  // 获取当前条目的 实体内容

        // Clearing the fail flag and refreshing first makes the row show as in progress again.
        uploadVideoTemp.setUploadFail(false); // 是否上传失败
        uploadAdapter.notifyDataSetChanged();
        String videoTokenTemp = uploadVideoTemp.getVideoToken();
        String coverTokenTemp = uploadVideoTemp.getCoverToken();
        if (submitLoadDataFailed && !TextUtils.isEmpty(uploadVideoTemp.getBackVideoPath())) {
            // A resubmission always sends needCoverMark as true.
            submitVideoData(uploadVideoTemp, true); // 在提交视频数据的 时候失败
        } else if (TextUtils.isEmpty(videoTokenTemp) || TextUtils.isEmpty(coverTokenTemp)) {
            getUploadToken(uploadVideoTemp);  // 获取上传凭证的时候失败了
        } else {
            String backVideoPathTemp = uploadVideoTemp.getBackVideoPath();
            if (TextUtils.isEmpty(backVideoPathTemp)) {
                uploadVideo(uploadVideoTemp);
            } else {
                uploadImage(uploadVideoTemp);
            }
        }
    }

    /**
     * 初始化标题栏: 搜索和登录
     */
    private void initTitle() {
        // The search button opens WPTSearchActivity. The login row starts login only when no
        // cookie is stored, and refreshes the user info after a successful login. The header views
        // then follow whether a cookie is stored.
        ImageButton ibSearch = (ImageButton) findViewById(R.id.ib_search);
        ibSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, WPTSearchActivity.class));
            }
        });

        LinearLayout llLogin = (LinearLayout) findViewById(R.id.ll_login);
        llLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Tools.isEmpty(SettingsUtil.getCookie())) {
                    new YJLogin(mContext).startLogin(new YJLogin.LoginListener() {
                        @Override
                        public void onLoginSuccess() {
                            setUpdateUser();
                        }
                    });
                }
            }
        });
        setLoginView(!TextUtils.isEmpty(SettingsUtil.getCookie()));
    }

    private void initHomeBroadcast() {
        // On login, the logged-in views are shown and the home list is refreshed. On logout, the
        // screen switches to tab 0 without an event, the follow, community and mine references are
        // dropped so changeFragment creates new ones on the next visit, the logged-in views are
        // hidden, and the upload list is cleared.
        BroadcastManager.getInstance(mContext).addAction(actions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String command = intent.getAction();
                if (!TextUtils.isEmpty(command) && "android.intent.action.LoginReceiver".equals(command)) {
                    setLoginView(true);
                    mHomeFragment.adapter.notifyDataSetChanged();
                } else if (!TextUtils.isEmpty(command) && "android.intent.action.LoginOutReceiver".equals(command)) {
                    setTab(0, -2);
                    mFollowFragment = null;
                    mCommunityFragment = null;
                    mMineFragment = null;
                    setLoginView(false);
                    uploadList.clear();
                    if (uploadAdapter != null) {
                        uploadAdapter.notifyDataSetChanged();
                    }
                    mHomeFragment.adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * loginView and noLoginView are shown one at a time, and the tab bar is visible only when
     * logged in.
     */
    private void setLoginView(boolean flag) {
        if (flag) {
            loginView.setVisibility(View.VISIBLE);
            noLoginView.setVisibility(View.GONE);
            mBottomNavigationCTL.setVisibility(View.VISIBLE);
        } else {
            loginView.setVisibility(View.GONE);
            noLoginView.setVisibility(View.VISIBLE);
            mBottomNavigationCTL.setVisibility(View.GONE);
        }
    }


    /**
     * 设置用户信息
     */
    private void setUpdateUser() {
        // On code 0, copies the user's grade, uri, nickname, avatar and album permission into
        // SettingsUtil. An album value of 1 becomes true and any other value false. Other codes
        // are ignored.
        YJHttpManager.getInstance().getRequest(mContext,
                RequestConfig.GET_USER_BASE_INFO, UserDataBean.class, new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult result) throws Exception {
                        if (result.getCode() == 0) {
                            UserDataBean userDataBean = (UserDataBean) result.getObject();
                            SettingsUtil.setUserLevel(userDataBean.getData().getYjGrade());
                            SettingsUtil.setUserUri(userDataBean.getData().getUserinfoUri());
                            SettingsUtil.setNickname(userDataBean.getData().getNickname());
                            SettingsUtil.setHeadImg(userDataBean.getData().getHeadimgurl());
                            SettingsUtil.setAlbumAllow(userDataBean.getData().getAllowAddAlbum() == 1);
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // A back key-down is consumed and sent to exitApp instead of the default handling. Other
        // keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitApp();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * 双击退出应用程序
     */
    private void exitApp() {
        // Closes an open drawer first. Otherwise, the first press shows the hint and sets
        // clickCounts to 1. A next press within 2000 ms of the previous one exits the process. A
        // slower press shows the hint and resets clickCounts to 0. Example: presses at 0 and 1500
        // ms exit. Presses at 0 and 2500 ms reset, and a press at 3000 ms counts as a first press
        // again.
        if (layoutDrawer.isDrawerOpen(llMenu)) {
            layoutDrawer.closeDrawer(llMenu);
        } else {
            if (clickCounts == 0) {
                showTopTips("再按一次退出程序");
                clickCounts++;
            } else if (System.currentTimeMillis() - lastClickTime < 2000) {
                clickCounts = 0;
                System.exit(0);
                android.os.Process.killProcess(android.os.Process.myPid());
            } else {
                showTopTips("再按一次退出程序");
                clickCounts = 0;
            }
            lastClickTime = System.currentTimeMillis();
        }
    }

    /**
     * 请求应用初始化配置 ->ConfigChangedOrNot
     */
    public void configReq() {
        // Does nothing when there is no network. Otherwise the init info goes to MainPageManager
        // only when both the HTTP result code and the bean's own code are 0.
        if (NetworkUtils.isConnected()) {
            YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GENERAL_APP_INIT, InitInfoBean.class, new YJHttpManager.YJHttpCallback() {
                        @Override
                        public void onHttpResponse(YJHttpResult result) throws Exception {
                            if (result != null) {
                                if (result.getCode() == 0) {
                                    InitInfoBean initInfoBean = (InitInfoBean) result.getObject();
                                    if (initInfoBean != null && initInfoBean.getCode() == 0) {
                                        mMainPageManager.configChangedOrNot(initInfoBean);
                                    }
                                }
                            }
                        }
                    }
            );
        }
    }

    public void showTopTips(String tips) {
        ToastUtil.show(tips);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processWxShare(ShareResultEvent event) {
        // Runs on the main thread and maps codes -2, -1 and 1 to the cancel, fail and success
        // messages. Other codes show nothing.
        if (event != null) {
            switch (event.getResultCode()) {
                case -2:
                    showTopTips(getString(R.string.share_cancle));
                    break;
                case -1:
                    showTopTips(getString(R.string.share_fail));
                    break;
                case 1:
                    showTopTips(getString(R.string.share_success));
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processMainTabChange(MainTabChangeEvent event) {
        // Pages 2, 1 and 100 all select tab 0 and post the tab event, because their pageNum is not
        // -2. Page 300 selects tab 2. Other pages are ignored.
        if (event != null) {
            if (event.getCurrentPage() == 2) {
                setTab(0, 0);
            } else if (event.getCurrentPage() == 1) {
                setTab(0, 1);
            } else if (event.getCurrentPage() == 100) {
                setTab(0, 0);
            } else if (event.getCurrentPage() == 300) {
                setTab(2, 300);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processFocusNotifyEvent(FocusNotifyEvent event) {
        // The dot on tab 1 follows the event's flag.
        if (event != null) {
            if (event.isFocusNotify()) {
                mBottomNavigationCTL.showDot(1);
            } else {
                mBottomNavigationCTL.hideMsg(1);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processCommunityNotifyEvent(CommunityNotifyEvent event) {
        // A positive count shows a badge on tab 2 through showMsg99p, and zero or less hides it.
        if (event != null) {
            int msgNum = event.getCommunityNotifyNum();
            if (msgNum > 0) {
                mBottomNavigationCTL.showMsg99p(2, msgNum);
            } else {
                mBottomNavigationCTL.hideMsg(2);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases the broadcast actions and the EventBus registration made in initViews.
        // Otherwise the default bus would keep a reference to this activity.
        super.onDestroy();

        isExistActivity = false;
        BroadcastManager.getInstance(mContext).destroy(actions);
        EventBus.getDefault().unregister(this);
        if (mWPTShareUtil != null) {
            mWPTShareUtil.destroy();
            mWPTShareUtil = null;
        }
    }

    /**
     * Sets every notice marker from NotifyManager's current state: the tab 3 dot and the three
     * drawer tips. Once the Mine fragment exists, it also sets that fragment's more-messages tip,
     * which shows when any settings, buyer or seller notice is pending.
     */
    public void setTips() {
        if (NotifyManager.getInstance().getMineNotify()) {
            mBottomNavigationCTL.showDot(3);
        } else {
            mBottomNavigationCTL.hideMsg(3);
        }

        if (NotifyManager.getInstance().getBuyerCenterNotify()) {
            ivOrderTip.setVisibility(View.VISIBLE);
        } else {
            ivOrderTip.setVisibility(View.GONE);
        }

        if (NotifyManager.getInstance().getSellerCenterNotify()) {
            ivSellerTip.setVisibility(View.VISIBLE);
        } else {
            ivSellerTip.setVisibility(View.GONE);
        }

        if (NotifyManager.getInstance().getSettingsNotify()) {
            ivSettingsTip.setVisibility(View.VISIBLE);
        } else {
            ivSettingsTip.setVisibility(View.GONE);
        }

        if (mMineFragment != null) {
            if (NotifyManager.getInstance().getSettingsNotify()
                    || NotifyManager.getInstance().getBuyerCenterNotify()
                    || NotifyManager.getInstance().getSellerCenterNotify()) {
                mMineFragment.bind.viewMoreMsgTip.setVisibility(View.VISIBLE);
            } else {
                mMineFragment.bind.viewMoreMsgTip.setVisibility(View.GONE);
            }
        }

        if (mMineFragment != null) {
            // The new-fans label is capped at "+999". Example: 1204 fans show "+999", 12 show
            // "+12", and 0 hides the label.
            if (NotifyManager.getInstance().getNewFansNum() > 0) {
                mMineFragment.bind.tvNewFans.setVisibility(View.VISIBLE);
                if (NotifyManager.getInstance().getNewFansNum() > 999) {
                    mMineFragment.bind.tvNewFans.setText("+999");
                } else {
                    mMineFragment.bind.tvNewFans.setText("+" + NotifyManager.getInstance().getNewFansNum());
                }
            } else {
                mMineFragment.bind.tvNewFans.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 接收消息通知事件 -- 刷新各处的提示
     *
     * @param event
     */
    @Subscribe
    public void onMsgEvent(MsgNotifyEvent event) {
        // @Subscribe with no thread mode uses EventBus's default, so setTips runs on the thread
        // that posts the event.
        setTips();
    }

}
