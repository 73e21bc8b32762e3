/*
 * Shows a list of videos as ViewPager pages, one WPTVideoDetailsFragment per video, opened at the
 * position passed in the intent. onCreate reads the extras, may drop type 2 items into
 * videoUserBeanList and remap mCurPosition, and then initViewPager builds the fragments. The page
 * and scroll-state callbacks keep mCurPosition in step, play the settled page and stop its
 * neighbours. Near the end of the list they ask reqGoodsList for another page, and handleLoadData
 * or the topic loaders append the results as new fragments. dataType and fromPage together choose
 * which list feeds the pager, which endpoint and cursor a page request uses, and which EventBus
 * event reports the current index back. The static flags isPlay, mNextVideo and mActivityPaused
 * carry playback state between the pager, the album auto-advance path and the lifecycle callbacks.
 */
package com.brabenor.youjiang.module.videodetail.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.b_util.SettingsUtil;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.base.YJApplication;
import com.brabenor.youjiang.model.EventBusModel;
import com.brabenor.youjiang.model.VideoMainBean;
import com.brabenor.youjiang.model.event.ExposureVideo;
import com.brabenor.youjiang.model.event.FollowStatusChangeEvent;
import com.brabenor.youjiang.model.event.TopHideStatusChangeEvent;
import com.brabenor.youjiang.module.album.adapter.VideoChooseAdapter;
import com.brabenor.youjiang.module.album.view.AlbumManager;
import com.brabenor.youjiang.module.album.view.TransDialog;
import com.brabenor.youjiang.module.topic.event.UpdateTopicVideoEvent;
import com.brabenor.youjiang.module.topic.event.UpdateTopicVideoIndexEvent;
import com.brabenor.youjiang.module.topic.model.HotTopicVideo;
import com.brabenor.youjiang.module.videodetail.adapter.VideoDetailsListFragmentAdapter;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.sql.ContactInjfoDao;
import com.brabenor.youjiang.util.data.GsonUtil;
import com.brabenor.youjiang.util.data.ReqJsonParse;
import com.brabenor.youjiang.view.layout.VideoSwipeLayout;
import com.dalmeza.player.YJVideoTextureView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 视频详情页列表
 * <p>
 * data = intent.getParcelableArrayListExtra("videoBean")
 * albumUri = intent.getStringExtra("albumUri")   //相册视频列表必传
 * dataType = intent.getIntExtra("DataType", 0)
 * 0：作品 1：隐藏列表 2：喜欢列表 -1：广场列表
 * position = intent.getIntExtra("position", 0)//必传，定位在哪个视频
 */

public class WPTVideoDetailsListActivity extends BaseActivityOld {
    @Bind(R.id.swipe_layout_video)
    VideoSwipeLayout swipeLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.video_details_go_back_transparent)
    ImageView videoDetailsGoBackTransparent;
    /*----相册---------*/
    @Bind(R.id.tv_total)
    TextView txtTotal;
    @Bind(R.id.tv_play)
    TextView txtPlay;
    /**
     * Visible only for the album (fromPage 4); a click opens the album's video chooser through
     * onClick.
     */
    @Bind(R.id.ll_choose_view)
    LinearLayout llChooseView;
    /**
     * Static, so shared by every instance. It is false while the user drags the pager and true
     * once the pager settles; nextVideo and the album auto-advance callback only move on while it
     * is true.
     */
    public static boolean isPlay = true;
    /**
     * Set true by nextVideo when it advances to the following page, and reset 600 ms later.
     */
    public static boolean mNextVideo;
    /**
     * Mirrored into YJVideoTextureView.mActivityPaused and true from onPause until onResume. The
     * delayed pause task, the idle-scroll handler and the album auto-advance all check it, so
     * nothing starts playing while the activity is in the background.
     */
    public static boolean mActivityPaused;
    private AlbumManager albumManager;
    private ContactInjfoDao mDao;
    private int dataType;//Intent.getIntExtra("DataType",0)   0 作品 1 我的隐藏作品列表 2 喜欢列表 -1 广场列表
    private int fromPage;//Intent.getIntExtra("pageFrom")    1.推荐页 2.日常页面 3.用户列表 4.相册 7.话题最热 8.话题最新
    private boolean isEnd;
    /**
     * Follow state of the current author, pushed into each newly selected page for fromPage 3 and
     * 4; it counts as true when the author is the signed-in user.
     */
    private boolean isFollowed;
    /**
     * Lets reqGoodsList send only one page request at a time; each response handler resets it.
     */
    private boolean isLoading;//列表分页加载中
    private VideoDetailsListFragmentAdapter fragmentAdapter;
    /**
     * Index into fragmentList. When the pager is built from the filtered list, this is an index
     * into videoUserBeanList, not into videoBeanList.
     */
    private int mCurPosition = 0;//当前页
    private ArrayList<Fragment> fragmentList = null;
    private ArrayList<VideoMainBean> videoBeanList;//传进来的视频列表
    /**
     * Holds the same object references as videoBeanList; getPosition and getUserPosition rely on
     * this when they map indexes by identity.
     */
    private ArrayList<VideoMainBean> videoUserBeanList = new ArrayList<>();//过滤掉type为2的作品后的列表
    /**
     * Once set to false it is never set back to true in this class.
     */
    private boolean needPreLoad = true;//是否需要预加载，当一页的作品小于PAGE，或者已经没数据了，无需要进行预加载，因为预加载需要请求数据，会一直重复请求
    private final int PAGE = 20;//列表请求分页数
    /**
     * With 20 loaded items, a request fires once the selected position exceeds 17, that is, on the
     * 19th or 20th video.
     */
    private final int PRELOAD = 3;//预通知当前页，距离最后一页PRELOAD数，通知列表加载更多
    /**
     * The topic loaders return at once when this is empty.
     */
    private String topicUri;
    /**
     * Key under which the album's last watched video is saved by savePlayPos.
     */
    private String albumUri = "";
    @Bind(R.id.rl_gesture_tips)
    RelativeLayout rlGestureTips;
    @Bind(R.id.ivRedPackageTip)
    ImageView ivRedPackageTip;
    /**
     * The share toasts check it before showing, and the swipe listener uses it as the context for
     * the user-centre Intent.
     */
    private WeakReference<Context> mContextWeakRef;
    /**
     * Created while the activity is constructed on the main thread, so every delayed task posted
     * through it runs on the main thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Page cursor taken from the last topic response and sent as page with the next topic request;
     * it is left out while empty.
     */
    private String topicPage = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_list_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // The videoBean extra is required: the filtering branch copies it with addAll and the
        // other paths index into it.
        videoBeanList = getIntent().getParcelableArrayListExtra("videoBean");
        albumUri = getIntent().getStringExtra("albumUri");
        /*相册*/
        mDao = new ContactInjfoDao(mContext);
        dataType = getIntent().getIntExtra("DataType", 0);
        // Start index into videoBeanList; getPosition may turn it into an index into the filtered
        // list.
        mCurPosition = getIntent().getIntExtra("position", 0);
        fromPage = getIntent().getIntExtra("pageFrom", 0);
        topicUri = getIntent().getStringExtra("topicUri");
        topicPage = getIntent().getStringExtra("topicPage");
        // Only pages opened with fromPage 5 can turn swipe-back off, through shouldSwipeBack,
        // which defaults to true.
        if (fromPage == 5)
            swipeLayout.setShouldSwipeBack(getIntent().getBooleanExtra("shouldSwipeBack", true));

        // For these sources, type 2 items are dropped into videoUserBeanList. A copy is passed
        // because getVideoList removes from the list it is given, so videoBeanList stays whole.
        // Example: videoBeanList [A, B(type 2), C] opened at position 2 gives videoUserBeanList
        // [A, C] and mCurPosition 1.
        if ((dataType == 0 || dataType == -1 || dataType == 2 || dataType == 1) && (fromPage == 3 || fromPage == 1 || fromPage == 2 || fromPage == 7 || fromPage == 8)) {
            ArrayList<VideoMainBean> list = new ArrayList<>();
            list.addAll(videoBeanList);
            videoUserBeanList.addAll(getVideoList(list));//过滤掉type为2的作品
            getPosition();//定位到过滤后列表中的位置
            // A video by the signed-in user is treated as already followed.
            isFollowed = videoUserBeanList.get(mCurPosition).isFollow();
            if (videoUserBeanList.get(mCurPosition).getAuthorInfo().getUserinfoUri().equals(SettingsUtil.getUserUri())) {
                isFollowed = true;
            }
        } else {
            // Only this branch tolerates a missing or empty list.
            if (videoBeanList != null && videoBeanList.size() > 0) {
                isFollowed = videoBeanList.get(mCurPosition).isFollow();
                if (videoBeanList.get(mCurPosition).getAuthorInfo().getUserinfoUri().equals(SettingsUtil.getUserUri())) {
                    isFollowed = true;
                }
            }
        }
        mContextWeakRef = new WeakReference(mContext);
        initViewPager();
        albumManager = new AlbumManager(mContext);
        // Fills the album counter from the start index.
        setAlbumIndex(mCurPosition);
        // The back arrow saves the album position and tells the current fragment to update its
        // data before closing, the same steps onBackPressed takes.
        videoDetailsGoBackTransparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePlayPos();
                ((WPTVideoDetailsFragment) fragmentList.get(mCurPosition)).updateFragementData(true);
                finish();
            }
        });
        // YJApplication.isHint is static, so the warning appears at most once per process, and
        // only while connected over a network other than WiFi.
        if (YJApplication.isHint && NetworkUtils.isConnected() && NetworkUtils.getNetworkType() != NetworkUtils.NetworkType.NETWORK_WIFI) { //非WiFi网络时提示一次
            YJApplication.isHint = false;
            showHint(getString(R.string.net_vork_hint_non_wifi));
        }
        // The gesture guide is shown only on the first visit. The flag is saved as soon as the
        // guide appears, not when it is dismissed, so leaving without touching it still counts as
        // seen.
        SPUtils spUtils = SPUtils.getInstance("gesture_tips");
        if (!spUtils.getBoolean("tips")) {
            rlGestureTips.setVisibility(View.VISIBLE);

            // The first touch hides the guide and then offers the red package tip; returning false
            // leaves the touch unconsumed by this listener.
            rlGestureTips.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    rlGestureTips.setVisibility(View.GONE);
                    showRedPackageTip();
                    return false;
                }
            });
            spUtils.put("tips", true);
        } else {
            // Without the guide, the red package tip is considered straight away.
            showRedPackageTip();
        }
    }

    private void showRedPackageTip() {
        // Shown at most once, because the read flag is stored as soon as the tip appears. It is
        // skipped for the album (fromPage 4) and when the current video is the user's own; tapping
        // the image hides it.
        boolean isRead = SettingsUtil.getReadRedPackageTip();
        if (!isRead && fromPage != 4 && !videoBeanList.get(mCurPosition).getAuthorInfo().getUserinfoUri().equals(SettingsUtil.getUserUri())) {
            ivRedPackageTip.setVisibility(View.VISIBLE);
            ivRedPackageTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setVisibility(View.GONE);
                }
            });
            SettingsUtil.setReadRedPackageTip(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both pause flags are cleared before resuming, so the idle-scroll handler and the album
        // auto-advance work again.
        mActivityPaused = false;
        YJVideoTextureView.mActivityPaused = false;
        ((WPTVideoDetailsFragment) fragmentList.get(mCurPosition)).videoContinue();
        //选择对话框显示中或播放按钮可见时，延时暂停播放
        if (TransDialog.getTransDialog().isShowing() || ((WPTVideoDetailsFragment) fragmentList.get(mCurPosition)).isShowVideoPlayBtn()) {
            // videoContinue has just resumed playback. If the chooser dialog is up, or the
            // fragment reports its play button as shown, the video is paused again 300 ms later.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((WPTVideoDetailsFragment) fragmentList.get(mCurPosition)).pauseMeidaplay();
                }
            }, 300);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The flags are set before pausing, so any callback that checks them already sees the
        // paused state.
        mActivityPaused = true;
        YJVideoTextureView.mActivityPaused = true;
        ((WPTVideoDetailsFragment) fragmentList.get(mCurPosition)).pauseMeidaplay();
        // After 300 ms, if the activity has not resumed in the meantime, the current page is
        // paused again and the pages just before and after it are stopped. Bounds and null checks
        // cover the first and last pages.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (mActivityPaused && fragmentList != null && fragmentList.size() > 0) {
                    WPTVideoDetailsFragment cur = (WPTVideoDetailsFragment) fragmentList.get(mCurPosition);
                    if (cur != null) {
                        cur.pauseMeidaplay();
                    }
                    int position = mCurPosition - 1;
                    if (position >= 0) {
                        WPTVideoDetailsFragment p = (WPTVideoDetailsFragment) fragmentList.get(position);
                        if (p != null) {
                            p.stopMeidaplay();
                        }
                    }
                    position = mCurPosition + 1;
                    if (position < fragmentList.size()) {
                        WPTVideoDetailsFragment n = (WPTVideoDetailsFragment) fragmentList.get(position);
                        if (n != null) {
                            n.stopMeidaplay();
                        }
                    }
                }
            }
        }, 300);
    }

    public void nextVideo() {
        // Ignored while the pager is being dragged, because isPlay is false then.
        if (isPlay) {
            ((WPTVideoDetailsFragment) fragmentList.get(mCurPosition)).closeExtensionView();
            // closeExtensionView is called on the page being left before the index moves.
            mCurPosition++;
            // Reaching videoBeanList.size() means the last video has finished: the index steps
            // back, and the chooser dialog is offered unless it is already showing.
            if (mCurPosition == videoBeanList.size()) {//播放到最后一条数据
                mCurPosition--;
                if (!TransDialog.getTransDialog().isShowing()) {
                    TransDialog.getTransDialog().showChooseDialog(this, new TransDialog.OnStateVideo() {
                        @Override
                        public void onInitVideo() {
                            // With a single video it replays that video; otherwise it jumps to the
                            // first page without animation, plays it, resets the index and reports
                            // it.
                            if (videoBeanList.size() == 1) {
                                ((WPTVideoDetailsFragment) fragmentList.get(mCurPosition)).videoPlay();
                            } else {
                                //回到第一条
                                viewPager.setCurrentItem(0, false);
                                ((WPTVideoDetailsFragment) fragmentList.get(0)).videoPlay();
                                mCurPosition = 0;
                                postIndexEvent();
                            }

                        }
                    });
                }
            } else {//播放下一条数据
                // Raised for 600 ms around the automatic move to the next page.
                mNextVideo = true;
                // Example: with the pager on 4 and the index at 4, the index becomes 5 and the
                // pager moves to 5. If the index had drifted, say to 6 with the pager on 4, then 7
                // does not equal 5, so the index is reset to 4 and the pager stays put.
                if (mCurPosition == viewPager.getCurrentItem() + 1) {//不是跨页切换
                    viewPager.setCurrentItem(mCurPosition);
                } else {
                    mCurPosition = viewPager.getCurrentItem();
                }
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mNextVideo = false;
                    }
                }, 600);
            }
        }
    }

    public void clickVideo(int position) {
        ((WPTVideoDetailsFragment) fragmentList.get(mCurPosition)).stopMeidaplay();
        viewPager.setCurrentItem(position, false);
        mCurPosition = position;
        postIndexEvent();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((WPTVideoDetailsFragment) fragmentList.get(mCurPosition)).videoPlay();
            }
        }, 300);
    }

    @Override
    protected void onStop() {
        // For the album, the final index is posted as event 8 before the activity stops.
        if (fromPage == 4) {//相册
            EventBusModel model = new EventBusModel(8);
            model.setData(mCurPosition);
            EventBus.getDefault().post(model);
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The position is saved before fragmentList is cleared; savePlayPos reads only
        // mCurPosition and videoBeanList.
        savePlayPos();
        fragmentList.clear();
        // Drops the page listener so that no page callback reaches the cleared fragmentList.
        viewPager.clearOnPageChangeListeners();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed runs first, then the fragment update and the position save; any
        // exception from these two steps is swallowed.
        try {
            ((WPTVideoDetailsFragment) fragmentList.get(mCurPosition)).updateFragementData(true);
            savePlayPos();
        } catch (Exception ex) {
        }
    }

    public void savePlayPos() {
        // Only album viewing is remembered, keyed by albumUri. For the album the pager is built
        // from videoBeanList itself, so mCurPosition indexes it directly. An empty alterDate
        // result means there is no row yet, so one is added; otherwise the stored video uri is
        // replaced.
        if (fromPage == 4) {//相册作品记录观看当前位置
            if (TextUtils.isEmpty(mDao.alterDate(albumUri))) {//第一次添加数据
                mDao.addDate(albumUri, videoBeanList.get(mCurPosition).getVideoUri());
            } else {
                mDao.updateData(albumUri, videoBeanList.get(mCurPosition).getVideoUri());
            }
        }
    }

    /**
     * 过滤掉type为2的作品
     */
    private List<VideoMainBean> getVideoList(List<VideoMainBean> userBeanList) {
        // Removes items in place and returns the same list object. Stepping i back after a removal
        // keeps the next item from being skipped: [A(type 2), B, C(type 2)] becomes [B]. Null
        // entries are kept.
        for (int i = 0; i < userBeanList.size(); i++) {
            if (userBeanList.get(i) != null && userBeanList.get(i).getType() == 2) {
                userBeanList.remove(i);
                i--;
            }
        }
        return userBeanList;
    }

    /**
     * 定位当前作品在过滤后列表中的位置
     */
    private void getPosition() {
        // Matches by reference, not by equals. If the start item was itself removed, nothing
        // matches and mCurPosition keeps its unfiltered value.
        for (int i = 0; i < videoUserBeanList.size(); i++) {
            if (videoUserBeanList.get(i) == videoBeanList.get(mCurPosition)) {
                mCurPosition = i;
                break;
            }
        }
    }

    /**
     * 由过滤后列表中的当前位置得到原列表中的位置，找不到时返回0
     */
    private int getUserPosition() {

        // The inverse of getPosition, also matched by reference. Example: unfiltered [A, B(type
        // 2), C] with filtered index 1 (C) returns 2, and callers add 1 before posting it.
        for (int i = 0; i < videoBeanList.size(); i++) {
            if (videoBeanList.get(i) == videoUserBeanList.get(mCurPosition)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 某个分页需要加载对应数据的前 PRELOAD 个位置时，
     * 提前请求下一页并Fragment预加载下一页items
     *
     * @param position 当前正在显示的Item的位置
     */
    private void preLoadWorks(int position) {

        // Uses the same list choice as initViewPager, so a filtered position is compared with
        // videoUserBeanList's size. The cursor still comes from the last item of videoBeanList,
        // which keeps type 2 items too.
        if ((dataType == 0 && (fromPage == 3 || fromPage == 1 || fromPage == 2 || fromPage == 7 || fromPage == 8))) {
            if (position > (videoUserBeanList.size() - PRELOAD) && needPreLoad) {
                VideoMainBean videoMainBean = videoBeanList.get(videoBeanList.size() - 1);
                String lastId;
                // User lists page by createTime; the other sources page by lastId together with
                // lastAid.
                if (fromPage == 3) {
                    lastId = videoMainBean.getCreateTime();
                } else {
                    lastId = videoMainBean.getLastId();
                }
                reqGoodsList(lastId, videoMainBean.getLastAid());
            }
        } else {
            // The other sources compare against the unfiltered size. The like list (dataType 2)
            // pages by updateTime and the rest by vid, with no lastAid.
            if (position > (videoBeanList.size() - PRELOAD) && needPreLoad) {
                if (dataType == 2)
                    reqGoodsList(videoBeanList.get(videoBeanList.size() - 1).getUpdateTime(), "");
                else
                    reqGoodsList(videoBeanList.get(videoBeanList.size() - 1).getVid(), "");
            }
        }
    }

    /**
     * 为每个作品创建Fragment并加入fragment集合
     */
    private void addFragments(List<VideoMainBean> list) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                WPTVideoDetailsFragment fragment;
                // Album pages get a callback. When a video ends and isPlay is true, the activity
                // moves on via nextVideo on the UI thread, and only while it is not paused;
                // otherwise the current video replays. A pick made inside the fragment goes to
                // clickVideo.
                if (fromPage == 4) {//相册
                    fragment = new WPTVideoDetailsFragment(list.get(i), fromPage, new WPTVideoDetailsFragment.OnNextVideo() {
                        @Override
                        public void onNextVideo() {
                            if (isPlay) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!mActivityPaused) {
                                            nextVideo();
                                        }
                                    }
                                });
                            } else {
                                ((WPTVideoDetailsFragment) fragmentList.get(mCurPosition)).videoPlay();
                            }
                        }

                        @Override
                        public void onClickVideo(int position) {
                            clickVideo(position);
                        }

                        @Override
                        public void onClickSet(boolean isTop, boolean isHide) {

                        }
                    });
                    ((WPTVideoDetailsFragment) fragment).setAlbumData(videoBeanList.size(), i, videoBeanList);
                } else {
                    // Other pages get no callback; the daily list (fromPage 2) also forwards the
                    // showComment extra, which defaults to false.
                    fragment = new WPTVideoDetailsFragment(list.get(i), fromPage, null);
                    if (fromPage == 2) {
                        ((WPTVideoDetailsFragment) fragment).showCommentView(getIntent().getBooleanExtra("showComment", false));
                    }
                }
                fragmentList.add(fragment);
            }
        }
    }

    private void initViewPager() {
        llChooseView.setVisibility(fromPage == 4 ? View.VISIBLE : View.GONE);
        fragmentList = new ArrayList<>();
        // The filtered list feeds the pager only for dataType 0 from these sources; every other
        // combination shows videoBeanList as given.
        if ((dataType == 0 && (fromPage == 3 || fromPage == 1 || fromPage == 2 || fromPage == 7 || fromPage == 8))) {
            addFragments(videoUserBeanList);
        } else {
            addFragments(videoBeanList);
        }
        fragmentAdapter = new VideoDetailsListFragmentAdapter(getSupportFragmentManager(), fragmentList);
        ((WPTVideoDetailsFragment) fragmentList.get(mCurPosition)).startVideoOnResume(true);
        if (fromPage == 4) {//相册
            ((WPTVideoDetailsFragment) fragmentList.get(mCurPosition)).setAlbumData(videoBeanList.size(), mCurPosition, videoBeanList);
        }
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setCurrentItem(mCurPosition, false);
        // Up to three pages on each side stay alive, so the neighbouring fragments still exist
        // when a page settles and are stopped explicitly.
        viewPager.setOffscreenPageLimit(3);

        // Paging and the page listener apply only to these sources; any other source gets a pager
        // that neither loads more nor reacts to page changes.
        if (fromPage == 3 || fromPage == 1 || fromPage == 2 || fromPage == 4 || fromPage == 7 || fromPage == 8) {
            // A first batch smaller than PAGE (20) items turns preloading off for good; 12 videos,
            // for example, do so. Otherwise the start position is checked at once, because the
            // initial setCurrentItem ran before this listener existed.
            if (videoBeanList.size() < PAGE) {
                needPreLoad = false;//请求以前的数据不到PAGE条作品，作品已经不需要预加载了
            } else {
                preLoadWorks(mCurPosition);
            }

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Only forward moves preload. mCurPosition still holds the previous page here,
                    // so moving from 5 to 6 preloads and moving from 6 to 5 does not.
                    if (mCurPosition - position < 0) {//向后翻页时预加载
                        preLoadWorks(position);
                    }
                    mCurPosition = position;
                    if (fromPage == 4) {
                        setAlbumIndex(position);
                    }
                    postIndexEvent();
                    // Pages from user lists and the album get the current follow state pushed in.
                    if (fromPage == 3 || fromPage == 4) {
                        ((WPTVideoDetailsFragment) fragmentList.get(mCurPosition)).setFollowStatus(isFollowed);
                    }
                    ((WPTVideoDetailsFragment) fragmentList.get(mCurPosition)).postVideoStatist(0);     //记录访问量
                    // The recommend list posts each shown video's vid as an ExposureVideo event.
                    if (fromPage == 1) {
                        EventBus.getDefault().post(new ExposureVideo(((WPTVideoDetailsFragment) fragmentList.get(mCurPosition)).videoBean.getVid()));//曝光作品
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    switch (state) {
                        case ViewPager.SCROLL_STATE_IDLE:
                            // Once the pager settles, and unless the activity is paused, the
                            // current page plays and the pages next to it are stopped; isPlay is
                            // re-enabled even while paused.
                            if (!mActivityPaused) {
                                ((WPTVideoDetailsFragment) fragmentList.get(mCurPosition)).videoPlay();
                                int position = mCurPosition - 1;
                                if (position >= 0) {
                                    WPTVideoDetailsFragment p = (WPTVideoDetailsFragment) fragmentList.get(position);
                                    if (p != null) {
                                        p.stopMeidaplay();
                                    }
                                }
                                position = mCurPosition + 1;
                                if (position < fragmentList.size()) {
                                    WPTVideoDetailsFragment n = (WPTVideoDetailsFragment) fragmentList.get(position);
                                    if (n != null) {
                                        n.stopMeidaplay();
                                    }
                                }
                            }
                            isPlay = true;
                            break;
                        case ViewPager.SCROLL_STATE_DRAGGING:
                            // A drag blocks nextVideo until the pager settles.
                            isPlay = false;
                            break;
                        case ViewPager.SCROLL_STATE_SETTLING:
                            break;
                    }
                }
            });
        }
        swipeLayout.setOnSwipeListener(new VideoSwipeLayout.OnSwipeListener() {
            @Override
            public void onSwipeClosed() {

            }

            @Override
            public void onSwipeBack() {

            }

            @Override
            public void onStartSwipe(int direction) {
                switch (direction) {
                    case 3://关闭页面
                        ((WPTVideoDetailsFragment) fragmentList.get(mCurPosition)).softHide();
                        finish();
                        savePlayPos();
                        break;
                    case 2://进入作者个人中心
                        // Opening the author's page is skipped when the list came from a user list
                        // (fromPage 3).
                        if (fromPage != 3) {
                            WPTVideoDetailsFragment wptVideoDetailsFragment = (WPTVideoDetailsFragment) fragmentList.get(mCurPosition);
                            Intent intentTransparent = new Intent(mContextWeakRef.get(), UserCenterActivity.class);
                            intentTransparent.putExtra("uri", wptVideoDetailsFragment.videoBean.getAuthorInfo().getUserinfoUri());
                            startActivity(intentTransparent);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // Page 0 gets the initial view count whatever the start position; the start page set above
        // fired no onPageSelected, since the listener was added after setCurrentItem.
        if (fragmentList.size() > 0) {
            ((WPTVideoDetailsFragment) fragmentList.get(0)).postVideoStatist(0);//记录首次访问量
        }
    }

    /**
     * 请求数据后再加入fragment集合中去
     */
    private void handleLoadData(JSONObject responseJson) {
        // Cleared first, so a non-zero code or an empty page still lets the next request through.
        isLoading = false;
        // Only code "0" is handled; any other code changes nothing else.
        if (ReqJsonParse.jsonToStr(responseJson, "code").equals("0")) {
            String dataJsonStr = ReqJsonParse.jsonToStr(responseJson, "data");
            List<VideoMainBean> videoListTemp = GsonUtil.gsonArrToList(dataJsonStr, VideoMainBean.class);
            if (videoListTemp.size() > 0) {
                // The whole page is appended to videoBeanList unfiltered, so it stays the source
                // of the next cursor. Filtering then removes items from the separate
                // videoListTemp.
                videoBeanList.addAll(videoListTemp);
                // Only user, recommend and daily sources are filtered here; topic pages arrive
                // through getHotTopicData and getNewTopicData.
                if ((dataType == 0 || dataType == -1 || dataType == 2 || dataType == 1) && (fromPage == 3 || fromPage == 1 || fromPage == 2)) {
                    List<VideoMainBean> list = getVideoList(videoListTemp);
                    videoUserBeanList.addAll(list);
                    addFragments(list);
                } else {
                    addFragments(videoListTemp);
                }
                // The adapter gets the same, now longer, list and is refreshed so the new pages
                // become reachable.
                fragmentAdapter.setFragmentList(fragmentList);
                fragmentAdapter.notifyDataSetChanged();
            } else {//更新不到数据，说明已经没有更多的数据了，避免重复请求
                needPreLoad = false;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((WPTVideoDetailsFragment) fragmentList.get(mCurPosition)).postShare();
        if (requestCode == 10103 || requestCode == 10104) {//QQ、QQ空间分享的请求码
            ((WPTVideoDetailsFragment) fragmentList.get(mCurPosition)).postVideoStatist(1);
            // Tencent.handleResultData decodes the share result and calls one of the three
            // listener methods. Each toast is skipped if the weakly held context is gone by the
            // time it runs.
            Tencent.handleResultData(data, new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    new Handler().postDelayed(new Runnable() {//延迟0.5s后显示提示
                        @Override
                        public void run() {
                            if (mContextWeakRef != null && mContextWeakRef.get() != null) {
                                ToastUtil.show("分享成功");
                            }
                        }
                    }, 500);
                }

                @Override
                public void onError(UiError uiError) {
                    new Handler().postDelayed(new Runnable() {//延迟0.5s后显示提示
                        @Override
                        public void run() {
                            if (mContextWeakRef != null && mContextWeakRef.get() != null) {
                                ToastUtil.show("分享失败" + uiError.errorMessage + " 错误码" + uiError.errorCode);
                            }
                        }
                    }, 500);
                }

                @Override
                public void onCancel() {
                    new Handler().postDelayed(new Runnable() {//延迟0.5s后显示提示
                        @Override
                        public void run() {
                            if (mContextWeakRef != null && mContextWeakRef.get() != null) {
                                ToastUtil.show("取消分享");
                            }
                        }
                    }, 500);
                }
            });
        }
    }

    /**
     * 获取更多的视频列表
     */
    private void reqGoodsList(String lastId, String lastAid) {
        // isLoading stays true until a response handler clears it. dataType picks the endpoint,
        // and within dataType 0, fromPage picks the source; a dataType with no case sends nothing.
        if (!isLoading) {
            isLoading = true;
            HashMap<String, String> mapTemp = new HashMap<>();
            switch (dataType) {
                case -1:
                    // dataType -1 pages by lastId only.
                    mapTemp.put("lastId", lastId);
                    YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GENERAL_VIDEO_GOODS_LIST, mapTemp, new YJHttpManager.YJHttpCallback() {
                        @Override
                        public void onHttpResponse(YJHttpResult result) throws Exception {
                            JSONObject responseJson = new JSONObject(result.getString());
                            handleLoadData(responseJson);
                        }
                    });
                    break;
                case 0:
                    //作品 + 用户列表跳转: 2.日常页面 3.用户列表
                    if (fromPage == 3) {
                        // User lists send the cursor as lastTime, together with the author uri of
                        // the last loaded video.
                        mapTemp.put("lastTime", lastId);
                        mapTemp.put("uri", videoBeanList.get(videoBeanList.size() - 1).getAuthorInfo().getUserinfoUri());//用最后一个元素的作者uri
                        //作品
                        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GENERAL_USER_CASE_LIST, mapTemp, new YJHttpManager.YJHttpCallback() {
                            @Override
                            public void onHttpResponse(YJHttpResult result) throws Exception {
                                JSONObject responseJson = new JSONObject(result.getString());
                                handleLoadData(responseJson);
                            }
                        });
                    }

                    if (fromPage == 1) {
                        mapTemp.put("lastId", lastId);
                        mapTemp.put("lastAid", lastAid);
                        //分页获取推荐列表
                        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GENERAL_VIDEO_GET_RECOMMEND_LIST, mapTemp, new YJHttpManager.YJHttpCallback() {
                            @Override
                            public void onHttpResponse(YJHttpResult result) throws Exception {
                                JSONObject responseJson = new JSONObject(result.getString());
                                handleLoadData(responseJson);
                                //将结果通过EventBus发出
                                EventBusModel model = new EventBusModel(33);
                                model.setData(result.getString());
                                EventBus.getDefault().post(model);
                            }
                        });
                    }

                    //日常页面
                    if (fromPage == 2) {
                        mapTemp.put("lastId", lastId);
                        //分页获取日常列表
                        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GENERAL_MY_USER_LIST, mapTemp, new YJHttpManager.YJHttpCallback() {
                            @Override
                            public void onHttpResponse(YJHttpResult result) throws Exception {
                                JSONObject responseJson = new JSONObject(result.getString());
                                handleLoadData(responseJson);
                                //将结果通过EventBus发出
                                EventBusModel model = new EventBusModel(34);
                                model.setData(result.getString());
                                EventBus.getDefault().post(model);
                            }
                        });
                    }

                    // Topic sources hand off to their own loaders, which keep their cursor in
                    // topicPage and ignore lastId.
                    if (fromPage == 8) {  //最新
                        getNewTopicData();
                    }
                    if (fromPage == 7) {  //最热
                        getHotTopicData();
                    }
                    break;
                case 1:
                    mapTemp.put("lastId", lastId);
                    //我的隐藏作品列表
                    YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GENERAL_VIDEO_MY_HIDE_LIST, mapTemp, new YJHttpManager.YJHttpCallback() {
                        @Override
                        public void onHttpResponse(YJHttpResult result) throws Exception {
                            JSONObject responseJson = new JSONObject(result.getString());
                            handleLoadData(responseJson);
                        }
                    });
                    break;
                case 2:
                    mapTemp.put("lastTime", lastId);
                    //获取我的喜欢列表-分页获取 用lastTime
                    YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GENERAL_MY_LIKE_LIST, mapTemp, new YJHttpManager.YJHttpCallback() {
                        @Override
                        public void onHttpResponse(YJHttpResult result) throws Exception {
                            JSONObject responseJson = new JSONObject(result.getString());
                            handleLoadData(responseJson);
                        }
                    });
                    break;
            }
        }
    }

    /**
     * 最热
     */
    private void getHotTopicData() {
        // Both topic loaders work the same way. No request is made without a topicUri, the cursor
        // comes from topicPage, and each response replaces it.
        if (TextUtils.isEmpty(topicUri))
            return;
        if (isEnd)
            return;
        HashMap<String, String> mParam = new HashMap<>();
        final String url = RequestConfig.GET_TOPIC_HOT_VIDEO;
        mParam.put("topicUri", topicUri);
        if (!TextUtils.isEmpty(topicPage))
            mParam.put("page", topicPage);
        YJHttpManager.getInstance().getRequest(mContext, url, mParam,
                HotTopicVideo.class, new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult result) throws Exception {
                        // Cleared before any check, so a response with a non-zero code does not
                        // block the next request.
                        isLoading = false;

                        if (result.getCode() == 0 && result.getObject() != null) {
                            HotTopicVideo hotTopicVideo = (HotTopicVideo) result.getObject();
                            // A non-zero inner code shows its message, but the data is still read.
                            if (hotTopicVideo.getCode() != 0) {
                                ToastUtil.show(hotTopicVideo.getMsg());
                            }
                            HotTopicVideo.DataBean dataBean = hotTopicVideo.getData();
                            List<VideoMainBean> beanList = dataBean.getList();
                            // The new cursor is stored even when the returned list is empty.
                            topicPage = hotTopicVideo.getData().getPage();
                            if (beanList != null && beanList.size() > 0) {
                                // beanList is filtered in place before it is appended and turned
                                // into pages.
                                List<VideoMainBean> list = getVideoList(beanList);
                                videoUserBeanList.addAll(list);
                                addFragments(list);
                                fragmentAdapter.setFragmentList(fragmentList);
                                fragmentAdapter.notifyDataSetChanged();
                                // The whole filtered list is sent with the new page cursor, so the
                                // topic list can replace its data. true marks this as the hot
                                // list.
                                UpdateTopicVideoEvent model = new UpdateTopicVideoEvent(true, videoUserBeanList, topicPage);
                                EventBus.getDefault().post(model);
                            } else {//更新不到数据，说明已经没有更多的数据了，避免重复请求
                                needPreLoad = false;
                            }
                        }
                    }
                });
    }

    /**
     * 最新
     */
    private void getNewTopicData() {
        if (TextUtils.isEmpty(topicUri))
            return;
        if (isEnd)
            return;
        HashMap<String, String> mParam = new HashMap<>();
        final String url = RequestConfig.GET_TOPIC_NEW_VIDEO;
        mParam.put("topicUri", topicUri);
        if (!TextUtils.isEmpty(topicPage))
            mParam.put("page", topicPage);
        YJHttpManager.getInstance().getRequest(mContext, url, mParam,
                HotTopicVideo.class, new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult result) throws Exception {
                        isLoading = false;

                        if (result.getCode() == 0 && result.getObject() != null) {
                            HotTopicVideo hotTopicVideo = (HotTopicVideo) result.getObject();
                            if (hotTopicVideo.getCode() != 0) {
                                ToastUtil.show(hotTopicVideo.getMsg());
                            }
                            HotTopicVideo.DataBean dataBean = hotTopicVideo.getData();
                            List<VideoMainBean> beanList = dataBean.getList();
                            topicPage = hotTopicVideo.getData().getPage();
                            if (beanList != null && beanList.size() > 0) {
                                List<VideoMainBean> list = getVideoList(beanList);
                                videoUserBeanList.addAll(list);
                                addFragments(list);
                                fragmentAdapter.setFragmentList(fragmentList);
                                fragmentAdapter.notifyDataSetChanged();
                                // false marks the newest list; the whole filtered list and the
                                // cursor are sent, as the hot loader does.
                                UpdateTopicVideoEvent model = new UpdateTopicVideoEvent(false, videoUserBeanList, topicPage);
                                EventBus.getDefault().post(model);
                            } else {//更新不到数据，说明已经没有更多的数据了，避免重复请求
                                needPreLoad = false;
                            }
                        }
                    }
                });
    }

    /**
     * 记录选中的数据
     */
    private void postIndexEvent() {
        // User lists report the 1-based position in the unfiltered list as event 6, and the
        // recommend and daily lists report it as events 25 and 32. Example: unfiltered [A, B(type
        // 2), C] showing C reports 3.
        if ((dataType == 0 || dataType == -1 || dataType == 2 || dataType == 1)) {
            if (fromPage == 3) {
                EventBusModel model = new EventBusModel(6);
                model.setData(getUserPosition() + 1);
                EventBus.getDefault().post(model);
            }
        }
        if (dataType == 0 && fromPage == 1) {//需要记录当前分页索引
            EventBusModel model = new EventBusModel(25);
            model.setData(getUserPosition() + 1);
            EventBus.getDefault().post(model);
        }
        if (dataType == 0 && fromPage == 2) {//需要记录当前分页索引
            EventBusModel model = new EventBusModel(32);
            model.setData(getUserPosition() + 1);
            EventBus.getDefault().post(model);
        }
        // Topic lists report the pager's own index, which is an index into the filtered list,
        // without adding 1.
        if (dataType == 0 && fromPage == 7) {//需要记录当前分页索引最热
            UpdateTopicVideoIndexEvent model = new UpdateTopicVideoIndexEvent(true, viewPager.getCurrentItem());
            EventBus.getDefault().post(model);
        }
        if (dataType == 0 && fromPage == 8) {  //记录当前分页索引最新
            UpdateTopicVideoIndexEvent model = new UpdateTopicVideoIndexEvent(false, viewPager.getCurrentItem());
            EventBus.getDefault().post(model);
        }
    }

    @OnClick({R.id.ll_choose_view})
    public void onClick(View v) {
        // The album dialog gets the full list and the current index; a pick goes through
        // clickVideo, just like a pick made inside a page.
        albumManager.showAlbumVideosDialog(videoBeanList, mCurPosition, new VideoChooseAdapter.OnVideoItemClickListener() {
            @Override
            public void onClick(int position) {
                clickVideo(position);
            }
        });
    }

    // 底部播放状态
    public void setAlbumIndex(int position) {
        // Shown 1-based: position 0 out of 15 videos shows 1 and 15.
        if (txtTotal != null && txtPlay != null) {
            txtPlay.setText(position + 1 + "");
            txtTotal.setText(videoBeanList.size() + "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusHandler(FollowStatusChangeEvent event) {
        if (event != null) {
            // isFollowed is kept for later page changes, and the current page is updated right
            // away.
            isFollowed = event.isFollowed();
            ((WPTVideoDetailsFragment) fragmentList.get(mCurPosition)).setFollowStatus(isFollowed);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusHandler(TopHideStatusChangeEvent event) { //视频置顶或隐藏eventbus
        if (event != null) {
            // The hide and top flags land on the filtered-list item at mCurPosition, guarded
            // against an empty list or an out-of-range index.
            if (videoUserBeanList.size() > 0 && mCurPosition < videoUserBeanList.size()) {
                videoUserBeanList.get(mCurPosition).setHide(event.isHide());
                videoUserBeanList.get(mCurPosition).setTop(event.isTop());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processScrollPositon(EventBusModel event) {
        if (event == null)
            return;
        // Events 16 and 19 refresh the current page's booking view, event 20 starts its share, and
        // any other code is ignored.
        switch (event.getEvent()) {
            case 16:
            case 19:
                ((WPTVideoDetailsFragment) fragmentList.get(mCurPosition)).setBookingView();
                break;
            case 20:
                ((WPTVideoDetailsFragment) fragmentList.get(mCurPosition)).onVideoShare();
                break;
            default:
                break;
        }
    }
}
