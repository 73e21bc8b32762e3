/*
 * Shows the home page's follow feed: a pull-to-refresh, paged list of posts from followed users,
 * with header views for live users, a guide card pager and an upload progress card, and a separate
 * empty-state list that recommends users. Data comes from LiveData fields in the view model, which
 * initViewObservable observes. reqVideoMyList records whether the next response replaces or
 * appends, and the myFollowList observer then updates followList, rebuilds videoList (the playable
 * subset), moves the lastId cursor and schedules autoplay. Scrolling stops and visibility changes
 * drive which inline video plays. Detail screens are opened for a result, and the counts they
 * return are written back into the JsonObjects in followList before the list is redrawn.
 */
package com.brabenor.youjiang.module.mainpage.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.rd.PageIndicatorView;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.ClickController;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.MD5;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.MainActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part1.activity.VideoDetailActivity;
import com.brabenor.youjiang.a_part1.adapter.FollowEmptyAdapter;
import com.brabenor.youjiang.a_part1.provider.VideoDataRespository;
import com.brabenor.youjiang.a_part4.activity.MagnumOpusDetailActivity;
import com.brabenor.youjiang.a_part4.activity.ReportDetailActivity;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.b_util.IVideoPlayer;
import com.brabenor.youjiang.b_util.JumpPageUtil;
import com.brabenor.youjiang.b_util.NotifyManager;
import com.brabenor.youjiang.b_util.ShareUtil;
import com.brabenor.youjiang.b_util.VideoUploader;
import com.brabenor.youjiang.b_view.CommonAlertDialog;
import com.brabenor.youjiang.b_view.ShareCommonDialog;
import com.brabenor.youjiang.base.baseMVVM.BaseFragment;
import com.brabenor.youjiang.databinding.FragmentHomepageFollowBinding;
import com.brabenor.youjiang.databinding.HeaderUploadVideoBinding;
import com.brabenor.youjiang.databinding.ViewFollowFragmentEmptyBinding;
import com.brabenor.youjiang.model.FollowRecommendArtisan;
import com.brabenor.youjiang.model.FollowTopShow;
import com.brabenor.youjiang.model.LivingFollowUser;
import com.brabenor.youjiang.model.MyFollow;
import com.brabenor.youjiang.model.UploadVideoBean;
import com.brabenor.youjiang.model.VideoDetail;
import com.brabenor.youjiang.module.mainpage.adapter.CardPagerAdapter;
import com.brabenor.youjiang.module.mainpage.adapter.FollowAdapter;
import com.brabenor.youjiang.module.mainpage.adapter.FollowLiveAdapter;
import com.brabenor.youjiang.module.topic.TopicActivity;
import com.brabenor.youjiang.view.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关注界面
 */
public class FollowFragment extends BaseFragment<FragmentHomepageFollowBinding, FollowViewModel> implements OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * When this is non-null, each guarded method below first asks PatchProxy, and if the proxy
     * reports the call as supported, it returns the proxy's result instead of running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Request codes for the detail screens. onActivityResult handles the report and magnum-opus
     * codes in one shared branch.
     */
    private static final int REQUEST_VIDEO_DETAIL = 1000;
    private static final int REQUEST_REPORT_DETAIL = 1001;
    private static final int REQUEST_MAGNUMOPUS_DETAIL = 1002;
    private SwipeToLoadLayout swipeToLoadLayout;
    private LinearLayout llErrorView;
    private RecyclerView rvVideo;
    private FollowAdapter adapter;
    /**
     * Raw feed items in display order. Each item is read for a "vid" string and a "bizType" int.
     * The same list is handed to FollowAdapter in initAdapter, and positions from the adapter's
     * child-click callback index straight into it.
     */
    private ArrayList<JsonObject> followList = new ArrayList<>();
    /**
     * Rebuilt from followList by viewModel.filtrateVideo. Its entries are matched back to feed
     * items only by vid, so the two lists may differ in length and order.
     */
    private ArrayList<VideoDetail> videoList = new ArrayList<>(); //关注列表中可播放的视频
    private Context mContext;
    private View noMoreView;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Paging cursor sent with each list request. An empty string asks for the first page. After a
     * non-empty page it holds the vid of that page's last item.
     */
    private String lastId = "";
    /**
     * Stays true until the first list response arrives. While it is true, uploadVideo defers the
     * upload and setUserVisibleHint forces a refresh.
     */
    private boolean isFirstLoad = true;
    /**
     * User uri captured at the last list request. setUserVisibleHint compares it with the current
     * login to detect an account switch.
     */
    private String loadedUri;
    //上传视频
    private boolean needUploadVideo; //正在加载列表中,有待上传的任务
    private UploadVideoBean waitUploadVideo; //待上传的视频
    private HeaderUploadVideoBinding bindUpload; //上传进度的header
    private MyVideoUploadListener videoUploadListener;  //上传进度数据改变监听
    //关注空数据页
    private FollowEmptyAdapter adapterEmpty;
    /**
     * Backing data for FollowEmptyAdapter. The recommendation observer refills this same instance
     * in place and never reassigns the field.
     */
    private List<FollowRecommendArtisan> listRecommendArtisan = new ArrayList<>();
    //playVideo
    private IVideoPlayer videoPlayer = IVideoPlayer.getHomePageFollowPlayer();
    //Follow推荐用户标题
    private TextView tvRecommend;
    //直播列表
    private View liveView;
    private FollowLiveAdapter liveAdapter;
    //导览页
    private View guideView;
    //判断是否刷新
    private boolean isRefresh = true;
    private boolean isResumePlay; //从视频详情返回时已安排播放，onResume()中跳过一次播放
    /**
     * Reused to turn model objects back into JSON trees when detail results are copied into feed
     * items.
     */
    private Gson gson = new Gson();

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //刷新列表某项
        viewModel.refreshAdapter.observe(this, aVoid -> adapter.notifyDataSetChanged());
        //推荐的用户
        viewModel.recommendArtisan.observe(this, list -> {
            // A null or empty result only hides the title. The recommendations shown earlier stay
            // in listRecommendArtisan.
            if (ListUtil.isEmpty(list)) {
                tvRecommend.setVisibility(View.GONE);
            } else {
                listRecommendArtisan.clear();
                listRecommendArtisan.addAll(list);
                tvRecommend.setVisibility(View.VISIBLE);
            }
            adapterEmpty.notifyDataSetChanged();
        });
        //获取关注页数据
        viewModel.followTopShow.observe(this, followTopShow -> {
            //获取直播列表数据
            List<LivingFollowUser> liveList = followTopShow.getLiveList();
            // The live adapter is only updated with non-empty data, but the live header is shown
            // or hidden on every response.
            if (ObjectUtils.isNotEmpty(liveList)) {
                liveAdapter.setData(liveList);
            }
            if (liveView != null) {
                liveView.setVisibility(ObjectUtils.isNotEmpty(liveList) ? View.VISIBLE : View.GONE);
            }
            //获取导览页数据
            if (guideDataEmpty(followTopShow.getGuide())) {
                setGuideData(followTopShow.getGuide());
            }
            if (guideView != null) {
                guideView.setVisibility(guideDataEmpty(followTopShow.getGuide()) ? View.VISIBLE : View.GONE);
            }
        });
        //获取关注视频列表
        viewModel.myFollowList.observe(this, followBeans -> {
            // On a refresh, the old feed, the playable list and the follow notification flag are
            // all reset before the new page is added. An append instead just closes the adapter's
            // load-more state.
            isFirstLoad = false;
            if (isRefresh) {
                NotifyManager.getInstance().resetFollowNotify();
                adapter.clearData(false);
                followList.clear();
                videoList.clear();
            } else {
                adapter.loadMoreComplete();
            }
            // The page is appended in both cases, and videoList is then regenerated from the whole
            // followList.
            followList.addAll(followBeans);
            filtrateVideo(followList); //只在必要的时候 调用生成要播放的视频数据
            if (followBeans.size() > 0) {
                lastId = followBeans.get(followBeans.size() - 1).get("vid").getAsString(); //需要followBeans非空
            } else if (followBeans.size() == 0) {
                adapter.loadMoreEnd(true);
                adapter.setFooterView(noMoreView);
            }
            // A non-empty page that leaves fewer than 10 items in total requests the next page at
            // once. For example, a first page of 4 items triggers an append, and this repeats
            // until 10 are loaded or a page comes back empty.
            if (followBeans.size() > 0 && followList.size() < 10) {
                reqVideoMyList(false);
            }
            noMoreView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            // If the pull spinner is still showing, the spinner is stopped, the load-more listener
            // is attached again and footers such as noMoreView from an earlier empty page are
            // removed.
            if (swipeToLoadLayout != null && swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
                adapter.setOnLoadMoreListener(this, rvVideo);
                adapter.removeAllFooterView();
            }
            /*执行上传任务*/
            if (needUploadVideo) {
                // A video handed to uploadVideo before the first load finished is queued here
                // once, and the pending slot is then cleared.
                needUploadVideo = false;
                VideoUploader.getInstance().add(waitUploadVideo);
                waitUploadVideo = null;
            }
            /*判断是否关注的数据为空*/
            if (ListUtil.isEmpty(followList)) {
                showEmptyView();
            } else {
                binding.rvEmpty.setVisibility(View.GONE);
            }
            // Runs after every response so the upload header moves to whichever list, the feed or
            // the empty view, is visible now.
            initUploadVideoHeader();
            binding.rvEmpty.setRefreshComplete();
            //自动播放
            if (isRefresh) {
                // Autoplay runs only after a refresh, 300 ms later, so that the new rows have had
                // time to be laid out before their visible area is measured.
                new android.os.Handler().postDelayed(() -> {
                    autoPlay(true);
                }, 300);
            }
        });
        //刷新
        viewModel.followListRefreshing.observe(this, aBoolean -> {
            // Mirrors the view model's refreshing flag onto the spinner. It reads getValue()
            // rather than the value passed to the observer.
            swipeToLoadLayout.setRefreshing(viewModel.followListRefreshing.getValue());
        });
    }

    //导览数据有标题时返回true
    private boolean guideDataEmpty(FollowTopShow.GuideBean guideBean) {
        // A missing guide counts as having no title, so no cards are built.
        if (guideBean == null) {
            return false;
        }
        return ObjectUtils.isNotEmpty(guideBean.getTitle());
    }

    private void filtrateVideo(List<JsonObject> followList) {
        viewModel.filtrateVideo(videoList, followList);
    }

    @Override
    public void initView() {
        // Builds the empty-state list, the error retry button, the feed RecyclerView with its
        // scroll-driven autoplay, the no-more footer and the feed adapter. The observers depend on
        // these views.
        mContext = getActivity();
        /*空视图*/
        binding.rvEmpty.setPullRefreshEnabled(true);
        binding.rvEmpty.setLoadMoreEnabled(false);
        adapterEmpty = new FollowEmptyAdapter(mContext, listRecommendArtisan);
        binding.rvEmpty.setAdapter(adapterEmpty);
        // This local binding shadows the fragment's binding field, which is why the lines that
        // follow write this.binding for the fragment's own layout.
        ViewFollowFragmentEmptyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_follow_fragment_empty, this.binding.rvEmpty, false);
        binding.tvViewJiang.setOnClickListener(v -> gotoSpectral());
        tvRecommend = binding.tvRecommend;
        this.binding.rvEmpty.addHeaderView(binding.getRoot());
        this.binding.rvEmpty.setOnLoadingListener(new XRecyclerView.OnLoadingListener() {
            @Override
            public void onRefresh() {
                reqVideoMyList(true);
            }

            @Override
            public void onLoadMore() {
            }
        });

        // The retry button does nothing but toast when offline. Otherwise it hides the error view
        // and requests an append page using the current lastId.
        llErrorView = (LinearLayout) getView().findViewById(R.id.ll_error_view);
        ((Button) getView().findViewById(R.id.btn_error_refresh)).setOnClickListener(view -> {
            if (!NetworkUtils.isConnected()) {
                ToastUtil.show(mContext.getResources().getString(R.string.error_net));
                return;
            }
            if (llErrorView != null)
                llErrorView.setVisibility(View.GONE);
            reqVideoMyList(false);
        });

        rvVideo = (RecyclerView) getView().findViewById(R.id.swipe_target);
        linearLayoutManager = new LinearLayoutManager(getContext());
        rvVideo.setLayoutManager(linearLayoutManager);

        swipeToLoadLayout = (SwipeToLoadLayout) getView().findViewById(R.id.swipe_layout_follow);
        swipeToLoadLayout.setOnRefreshListener(this);

        //滚动停止自动播放
        rvVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Recomputed on every scroll event and used to stop a video whose row has scrolled out
            // of view.
            int firstVisiblePosition, lastVisiblePosition, visibleItemCount;
            private LinearLayoutManager lm = (LinearLayoutManager) rvVideo.getLayoutManager();
            // Direction of the last non-zero vertical scroll. autoPlay uses it to decide which way
            // to scan the rows.
            private boolean isScrollDown = true;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //加载更多
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When the list comes to rest and cannot scroll further down,
                    // SwipeToLoadLayout's load-more state is switched on.
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        if (swipeToLoadLayout != null)
                            swipeToLoadLayout.setLoadingMore(true);
                    }
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Autoplay is skipped while a pull refresh is in progress, because the refresh
                    // response schedules its own autoplay.
                    if (!swipeToLoadLayout.isRefreshing()) {
                        autoPlay(isScrollDown);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisiblePosition = lm.findFirstVisibleItemPosition();
                visibleItemCount = lm.getChildCount();
                // The index of the last visible item is derived from the child count. For example,
                // a first visible item of 3 with 4 children gives 6.
                lastVisiblePosition = firstVisiblePosition + visibleItemCount - 1;
                //滑出可见页面则停止
                if (adapter.currentPosition != -1) {
                    // currentPosition is a data index, so the header count is added to compare it
                    // with adapter positions. For example, playing item 2 with 3 headers is
                    // adapter position 5, and the video stops if 5 falls outside 3 to 6.
                    int currentPos = adapter.currentPosition + adapter.getHeaderLayoutCount();
                    if (currentPos < firstVisiblePosition || currentPos > lastVisiblePosition) {
                        videoPlayer.stop();
                    }
                }
                // A dy of zero keeps the previous direction.
                if (dy > 0) {
                    //向下滚动
                    isScrollDown = true;
                } else if (dy < 0) {
                    //向上滚动
                    isScrollDown = false;
                }
            }
        });

        //没有更多
        noMoreView = getActivity().getLayoutInflater().inflate(R.layout.no_more_view, null);
        noMoreView.findViewById(R.id.tv_spectral).setOnClickListener(v -> gotoSpectral());
        noMoreView.findViewById(R.id.ll_go_spectral).setVisibility(View.VISIBLE);

        initAdapter();
    }

    /**
     * 瀑布流播放视频
     */
    private void autoPlay(boolean isScrollDown) {
        // Does nothing while the fragment is not the visible page.
        if (!getUserVisibleHint()) {
            return;
        }
        // Holds a child index within the RecyclerView, not an adapter position.
        int currentPlayPosition = -1; //可见比例最大的视频位置
        float visibleRatio = 0;
        if (isScrollDown) {
            // Scrolling down scans the rows top-first, so on equal visible ratios the upper video
            // wins. Scrolling up scans bottom-first, so the lower one wins.
            for (int i = 0; i < rvVideo.getChildCount(); i++) {
                View v = rvVideo.getChildAt(i).findViewById(R.id.flVideoContainer);
                if (v == null) {
                    continue;
                }
                Rect rect = new Rect();
                boolean localVisibleRect = v.getLocalVisibleRect(rect);
                if (localVisibleRect) {
                    // The visible ratio is the visible height of the video container divided by
                    // its full height. For example, 450 px showing of a 600 px container gives
                    // 0.75, while a row at 0.25 or below is never chosen.
                    float ratio = (float) (rect.bottom - rect.top) * 1.0f / v.getHeight();
                    if (ratio > visibleRatio && ratio > 0.25) {
                        currentPlayPosition = i;
                        visibleRatio = ratio;
                    }
                }
            }
        } else {
            for (int i = rvVideo.getChildCount() - 1; i >= 0; i--) {
                View v = rvVideo.getChildAt(i).findViewById(R.id.flVideoContainer);
                if (v == null) {
                    continue;
                }
                Rect rect = new Rect();
                boolean localVisibleRect = v.getLocalVisibleRect(rect);
                if (localVisibleRect) {
                    float ratio = (float) (rect.bottom - rect.top) * 1.0f / v.getHeight();
                    if (ratio > visibleRatio && ratio > 0.25) {
                        currentPlayPosition = i;
                        visibleRatio = ratio;
                    }
                }
            }
        }
        // No row with a video container is more than a quarter visible, so nothing is started.
        if (currentPlayPosition == -1) {
            return;
        }
        View view = rvVideo.getChildAt(currentPlayPosition);
        if (view.findViewById(R.id.rlVideo).getVisibility() == View.VISIBLE) {
            // An empty container means no player is attached to this row yet, so playback starts.
            // If a player is attached, it is restarted only when it is neither paused nor playing,
            // which leaves a video the user paused alone.
            if (((FrameLayout) view.findViewById(R.id.flVideoContainer)).getChildCount() == 0) {
                adapter.playVideo(view, false);
            } else if (videoPlayer.getState() != IVideoPlayer.State.PAUSE
                    && videoPlayer.getState() != IVideoPlayer.State.PLAYING) {
                adapter.playVideo(view, false);
            }
        }
    }

    /*
     * 进入或离开这个页面
     * */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            //第一次或切换账号/用户信息改变，则刷新数据
            if (swipeToLoadLayout != null
                    && (isFirstLoad
                    || NotifyManager.getInstance().isFollowNotify()
                    || (SettingsUtil.getLogin() && !SettingsUtil.getUserUri().equals(loadedUri)))) {
                swipeToLoadLayout.setRefreshing(true);
            }
        }
        // Guide and live data are fetched again every time a logged-in user sees the page.
        if (isVisibleToUser && SettingsUtil.getLogin() && viewModel != null) {
            viewModel.requestGuideAndLivingData();
        }
        if (videoPlayer != null) {
            // The shared follow-page player follows page visibility: it starts when the page is
            // shown and pauses when it is hidden.
            if (isVisibleToUser) {
                videoPlayer.start();
            } else {
                videoPlayer.pause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When onActivityResult has already scheduled playback, this start is skipped. The flag is
        // cleared either way, so only one resume is skipped.
        if (videoPlayer != null && getUserVisibleHint() && !isResumePlay) {
            videoPlayer.start();
        }
        isResumePlay = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the player and stops both spinners so that neither is left spinning when the page
        // comes back.
        videoPlayer.pause();
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    //网络连接失败处理
    private boolean networkConnected() {
        // Offline with content on screen, it shows a toast. Offline with no content, it shows the
        // empty view with recommendations. In both cases the spinner stops and the caller is told
        // not to request.
        if (!NetworkUtils.isConnected()) {
            if (followList != null && followList.size() > 0) {
                ToastUtil.show("请检查网络连接是否正常");
            } else if (binding != null) {
                showEmptyView();
            }
            swipeToLoadLayout.setRefreshing(false);
            return false;
        }
        return true;
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // The player is reset before the connectivity check, so even an offline pull stops the
        // current video.
        videoPlayer.reset();
        if (!networkConnected()) {
            return;
        }
        if (llErrorView != null && llErrorView.getVisibility() == View.VISIBLE)
            llErrorView.setVisibility(View.GONE);
        noMoreView.setVisibility(View.GONE);
        if (swipeToLoadLayout != null)
            swipeToLoadLayout.setLoadMoreEnabled(true);
        // Clearing the cursor makes the request fetch from the first page, and the observer then
        // replaces the feed because isRefresh is true.
        lastId = "";
        reqVideoMyList(true);
        viewModel.requestGuideAndLivingData();
    }

    private void initFollowLivingView() {
        // Built once and added as a feed header. The fragment root is passed only for layout
        // parameters, and the view is not attached to it.
        if (liveView == null) {
            liveView = LayoutInflater.from(getContext()).inflate(R.layout.item_follow_live_header, (ViewGroup) getView(), false);
            RecyclerView rvLive = liveView.findViewById(R.id.rv_live);
            LinearLayoutManager llmLive = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            rvLive.setLayoutManager(llmLive);
            liveAdapter = new FollowLiveAdapter();
            rvLive.setAdapter(liveAdapter);
            adapter.addHeaderView(liveView);
        }
    }

    /**
     * Builds a pager with one card for each non-null guide section. Each call creates a new
     * adapter and adds another page listener to the same ViewPager.
     */
    private void setGuideData(FollowTopShow.GuideBean guideBean) {
        ViewPager vpGuide = guideView.findViewById(R.id.viewPager);
        PageIndicatorView pivGuide = guideView.findViewById(R.id.pageIndicatorView);
        CardPagerAdapter cardPagerAdapter = new CardPagerAdapter();
        if (guideBean.getFriends() != null) {
            cardPagerAdapter.addCardItem(new CardPagerAdapter.FriendsView(guideBean.getFriends(), getContext()));
        }
        if (guideBean.getTopics() != null) {
            cardPagerAdapter.addCardItem(new CardPagerAdapter.TopicView(guideBean.getTopics(), getContext()));
        }
        if (guideBean.getCourses() != null) {
            cardPagerAdapter.addCardItem(new CardPagerAdapter.CourseView(guideBean.getCourses(), getContext()));
        }
        if (guideBean.getLearnMore() != null) {
            cardPagerAdapter.addCardItem(new CardPagerAdapter.LearnMoreView(guideBean.getLearnMore(), getContext()));
        }
        vpGuide.setAdapter(cardPagerAdapter);
        // The off-screen limit equals the card count, so every card stays created.
        vpGuide.setOffscreenPageLimit(cardPagerAdapter.getRealCount());
        pivGuide.setCount(cardPagerAdapter.getRealCount());
        pivGuide.setSelected(0);
        vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The pager index is reduced modulo the real card count before the indicator
                // moves. For example, index 5 with 3 cards selects dot 2.
                int realPosition = i % cardPagerAdapter.getRealCount();
                pivGuide.setSelected(realPosition);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initGuideView() {
        // Built once and added as a feed header after the live header.
        if (guideView == null) {
            guideView = LayoutInflater.from(getContext()).inflate(R.layout.item_follow_guide_dialog, (ViewGroup) getView(), false);
            adapter.addHeaderView(guideView);
        }
    }

    //前往频谱
    private void gotoSpectral() {
        ((MainActivity) getActivity()).checkTab(1);
        ((MainActivity) getActivity()).setCurrentFragment(1);
    }

    private void showEmptyView() {
        // Each call makes a new recommendation request.
        binding.rvEmpty.setVisibility(View.VISIBLE);
        viewModel.loadRecommendArtisan();
    }

    private void reqVideoMyList(boolean isRefresh) {
        // isRefresh and loadedUri are recorded as the request is sent, so the observer and the
        // account check see the values of the latest request.
        this.isRefresh = isRefresh;
        viewModel.loadMyVideoList(isRefresh, lastId);
        loadedUri = SettingsUtil.getUserUri();
    }

    /**
     * 获取 videoList 中和 followList 相同 vid 元素的索引
     */
    private int getVideoListFromFollowPosition(int followPosition) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{followPosition}, this, changeQuickRedirect, false, 6907, new Class[]{int.class}, int.class);
            if (proxyResult.isSupported) {
                return (int) proxyResult.result;
            }
        }
        // Returns -1 when the position is past the end of followList or when its vid has no
        // playable video, and otherwise scans videoList linearly.
        if (followPosition >= followList.size()) {
            return -1;
        }
        String vid = followList.get(followPosition).get("vid").getAsString();
        for (int i = 0; i < videoList.size(); i++) {
            if (vid.equals(videoList.get(i).vid)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The reverse lookup. videoPosition must be a valid videoList index, and the result is -1 when
     * no feed item has that vid.
     */
    private int getFollowPositionFromVideoList(int videoPosition) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{videoPosition}, this, changeQuickRedirect, false, 6908, new Class[]{int.class}, int.class);
            if (proxyResult.isSupported) {
                return (int) proxyResult.result;
            }
        }
        String vid = videoList.get(videoPosition).vid;
        for (int i = 0; i < followList.size(); i++) {
            if (vid.equals(followList.get(i).get("vid").getAsString())) {
                return i;
            }
        }
        return -1;
    }

    public void jumpToMagnumOpusDetail(String magnumOpusId, int followPosition, boolean isCommentViewVisible) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{magnumOpusId, followPosition, isCommentViewVisible}, this, changeQuickRedirect, false, 6909, new Class[]{String.class, int.class, boolean.class}, void.class);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // followPosition travels with the intent so that the screen can return it and
        // onActivityResult knows which feed item to update. The result is handled by the shared
        // report branch.
        Intent intent = new Intent(getContext(), MagnumOpusDetailActivity.class);
        intent.putExtra("id", magnumOpusId);
        intent.putExtra("scrollComment", isCommentViewVisible);
        intent.putExtra("followPosition", followPosition);
        startActivityForResult(intent, REQUEST_REPORT_DETAIL);
    }

    public void jumpToReportDetail(String reportId, int followPosition, boolean isCommentViewVisible) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reportId, followPosition, isCommentViewVisible}, this, changeQuickRedirect, false, 6910, new Class[]{String.class, int.class, boolean.class}, void.class);
            if (proxyResult.isSupported) {
                return;
            }
        }
        Intent intent = new Intent(getContext(), ReportDetailActivity.class);
        intent.putExtra("id", reportId);
        intent.putExtra("title", "");
        intent.putExtra("scrollComment", isCommentViewVisible);
        intent.putExtra("followPosition", followPosition);
        startActivityForResult(intent, REQUEST_REPORT_DETAIL);
    }

    private void jumpToVideoDetail(int followPosition) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{followPosition}, this, changeQuickRedirect, false, 6911, new Class[]{int.class}, void.class);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // videoList is rebuilt first so the index mapping reflects the current feed. A feed item
        // with no playable video aborts the jump.
        filtrateVideo(followList);
        int videoPosition = getVideoListFromFollowPosition(followPosition);
        if (videoPosition == -1) {
            return;
        }

        // The detail screen pages through the same videoList, and when it needs more it calls
        // loadMoreVideoList, which extends followList and lastId here as well.
        VideoDataRespository.getInstance().setFollowPageProvider(videoList, new VideoDataRespository.DataProvider() {
            @Override
            public void loadMore(OnRetrofitCallback callback) {
                loadMoreVideoList(callback);
            }

            @Override
            public void onVideoSelected(int position) {
            }
        });

        Intent intent = new Intent(mContext, VideoDetailActivity.class);
        intent.putExtra("position", videoPosition);
        intent.putExtra("pageFrom", REQUEST_REPORT_DETAIL);
        startActivityForResult(intent, REQUEST_VIDEO_DETAIL);
        // Clearing the adapter's current position keeps the feed from playing a video behind the
        // detail screen.
        adapter.currentPosition = -1; //避免列表中视频播放
    }

    //同步视频详情内容
    private void syncVideoDetail() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 6912, new Class[]{}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 6912, new Class[]{}, void.class);
            return;
        }

        // Copies likes, like state, comment count and, when present, the like users and recent
        // comments from each playable video into its feed item, matched by vid.
        for (int i = 0; i < videoList.size(); i++) {
            VideoDetail videoDetail = videoList.get(i);
            int position = getFollowPositionFromVideoList(i);
            JsonObject jsonObject = followList.get(position);
            if (videoDetail.likeUser != null) {
                jsonObject.add("likeUser", gson.toJsonTree(videoDetail.likeUser));
            }

            jsonObject.addProperty("likes", videoDetail.likes);
            jsonObject.addProperty("isLike", videoDetail.isLike);
            jsonObject.addProperty("comments", videoDetail.comments);
            if (videoDetail.commentList != null) {
                jsonObject.add("commentRecent", gson.toJsonTree(videoDetail.commentList));
            }
        }
    }

    /*
     * 接收详情页返回的数据
     * */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. The video branch syncs every video, because
        // the detail screen may have changed any of them.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_VIDEO_DETAIL:
                    int videoPosition = data.getIntExtra("position", 0);
                    syncVideoDetail();
                    adapter.notifyDataSetChanged();
                    // If the returned video has no feed item, the list scrolls to the top item
                    // instead. The target is shifted by one, so for example feed item 4 scrolls
                    // adapter position 5 to the top.
                    int followPosition = getFollowPositionFromVideoList(videoPosition);
                    if (followPosition == -1) {
                        followPosition = 0;
                    }
                    linearLayoutManager.scrollToPositionWithOffset(followPosition + 1, 0); //确保滚动到目标位置
                    // Playback of the first child is scheduled 100 ms later, and the flag stops
                    // onResume from starting the player as well.
                    isResumePlay = true;
                    new Handler().postDelayed(() -> adapter.playVideo(rvVideo.getChildAt(0), false), 1 * 100);  //播放rv当前第一个可见项的视频
                    break;
                case REQUEST_REPORT_DETAIL:
                case REQUEST_MAGNUMOPUS_DETAIL: //巨作和评测共用同样的返回处理
                    // A value of -1 marks a missing extra. The counts are written only when likes,
                    // comments and the position were all returned.
                    int likes = data.getIntExtra("likes", -1);
                    int comments = data.getIntExtra("comments", -1);
                    int pos = data.getIntExtra("followPosition", -1);
                    boolean isLike = data.getBooleanExtra("isLike", false);
                    JsonObject jsonObject = adapter.getData().get(pos);
                    if (likes != -1 && comments != -1 && pos != -1) {
                        //更新赞和评论数
                        jsonObject.addProperty("comments", comments);
                        jsonObject.addProperty("likes", likes);
                        jsonObject.addProperty("isLike", isLike);
                    }
                    // isOperate means the like state changed on the detail screen, so the adapter
                    // updates the item's like-user data.
                    if (data.getBooleanExtra("isOperate", false)) {
                        adapter.changeLikeUserData(isLike, jsonObject);
                    }
                    if (data.hasExtra("commentRecent")) {
                        ArrayList commentRecents = (ArrayList) data.getSerializableExtra("commentRecent");
                        jsonObject.add("commentRecent", gson.toJsonTree(commentRecents));
                    }
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    private void initAdapter() {
        // Headers are added in order: live users, then guide. The upload header is inserted later
        // at index 0.
        adapter = new FollowAdapter(this, followList);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        rvVideo.setAdapter(adapter);
        //取到的ItemAnimator其实是ItemAnimator的子类DefaultItemAnimator
        ((SimpleItemAnimator) rvVideo.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        adapter.setOnLoadMoreListener(this, rvVideo);
        initFollowLivingView();
        initGuideView();
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Repeated taps on the same view are ignored.
            if (ClickController.isDoubleClick(view)) {
                return;
            }
            JsonObject dataJson = followList.get(position);
            int bizType = dataJson.get("bizType").getAsInt(); //数据类型（1-视频，2-巨作，3-评测）
            MyFollow followBean = new Gson().fromJson(dataJson.toString(), MyFollow.class);
            VideoDetail videoDetail = null;
            String userUri;
            if (bizType == 1) {
                // Video items take the author uri from the parsed VideoDetail. Magnum opus and
                // report items take it from MyFollow.
                videoDetail = new Gson().fromJson(dataJson.toString(), VideoDetail.class);
                userUri = videoDetail.authorInfo.userinfoUri;
            } else {
                userUri = followBean.getUserUri();
            }
            switch (view.getId()) {
                case R.id.ibFollow: //关注
                    viewModel.follow(view, userUri);
                    break;
                case R.id.iv_follow_user_head: //用户头像/昵称
                case R.id.tv_follow_user_name:
                    Bundle bundleHead = new Bundle();
                    bundleHead.putString("uri", userUri);
                    startActivity(UserCenterActivity.class, bundleHead);
                    break;
                case R.id.iv_follow_share: //分享
                    if (bizType == 1) {
                        // Videos are shared by their video uri. Magnum opus and report items are
                        // shared by their numeric id.
                        share(bizType, videoDetail.videoUri);
                    } else if (bizType == 2 || bizType == 3) {
                        share(bizType, String.valueOf(followBean.getId()));
                    }
                    break;
                case R.id.ll_follow_video:  //视频
                case R.id.ll_follow_magnum_ops:  //巨作
                case R.id.ll_follow_report: //评测
                    if (bizType == 1) {
                        jumpToVideoDetail(position);
                    } else if (bizType == 2) {
                        jumpToMagnumOpusDetail(String.valueOf(followBean.getId()), position, false);
                    } else if (bizType == 3) {
                        jumpToReportDetail(String.valueOf(followBean.getId()), position, false);
                    }
                    break;
                case R.id.llCourse: //课程
                    JumpPageUtil.jumpCourseDetail(getContext(),followBean.getCourseUri());
                    break;
                case R.id.tv_topic: //话题
                    Intent intent = new Intent(getContext(), TopicActivity.class);
                    // The topic screen is given the MD5 of the first topic's string form, so this
                    // needs a non-empty topic list.
                    intent.putExtra("uri", MD5.getStr2Md5(followBean.getTopic().get(0).toString()));
                    startActivity(intent);
                    break;
                case R.id.ll_live_state: //直播状态
                    JumpPageUtil.jumpLiveRoom(getContext(), userUri);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 分享弹窗
     */
    private void share(int bizType, String uri) {
        Map<String, String> params = new HashMap<>();
        params.put("uri", uri);
        // The share endpoint is chosen by bizType. The response must contain title, content, icon
        // and url.
        RetrofitUtil.post(bizType == 1 ? "share/get-share-video-params" : (bizType == 2 ? "share/get-masterpiece-share-params" : (bizType == 3 ? "share/get-report-share-params" : "")),
                params, getContext(), new OnNetworkCallback() {
                    @Override
                    public void onResponse(JsonElement response) {
                        JsonObject data = response.getAsJsonObject();
                        String title = data.get("title").getAsString();
                        String content = data.get("content").getAsString();
                        String icon = data.get("icon").getAsString();
                        String url = data.get("url").getAsString();
                        if (bizType == 1) {
                            // Video shares first fetch a share image, while other types open the
                            // dialog straight away.
                            getQrCodeImage(uri, title, content, icon, url);
                        } else {
                            new ShareCommonDialog(FollowFragment.this.getContext(), title, content, icon, url, null, new ShareUtil.OnShareCallback() {
                                @Override
                                public void onSuccess() {
                                    ToastUtil.show("分享成功");
                                }

                                @Override
                                public void onCancel() {
                                    ToastUtil.show("取消分享");
                                }
                            }).show();
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        ToastUtil.show("分享失败");
                    }
                });
    }

    /**
     * 获取二维码图片
     */
    private void getQrCodeImage(String uri, String title, String content, String icon, String url) {
        // Fetches the image for a video share, then opens the dialog with it. A successful share
        // also posts a share count of 1 for that video.
        Map<String, String> params = new HashMap<>();
        params.put("uri", uri);
        RetrofitUtil.post("video/get-share-img", params, getContext(), new OnNetworkCallback() {
            @Override
            public void onResponse(JsonElement response) {
                JsonObject data = response.getAsJsonObject();
                String imgUrl = data.get("imgUrl").getAsString();
                new ShareCommonDialog(FollowFragment.this.getContext(), title, content, icon, url, imgUrl, new ShareUtil.OnShareCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtil.show("分享成功");
                        HashMap<String, String> params = new HashMap<>();
                        params.put("shares", "1");
                        params.put("uri", uri);
                        RetrofitUtil.post(FollowFragment.this.getContext(), "video/statist", params, null);
                    }

                    @Override
                    public void onCancel() {
                        ToastUtil.show("取消分享");
                    }
                }).show();
            }
        });
    }

    //发布成功待处理的视频
    public void uploadVideo(UploadVideoBean video) {
        // Before the first list response only one video is held, and a second call in that window
        // replaces it. After that, both lists scroll to the top and the upload is queued at once.
        if (isFirstLoad) {
            needUploadVideo = true;
            waitUploadVideo = video;
        } else {
            //滚动到最顶部
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.rvEmpty.getLayoutManager();
            linearLayoutManager.scrollToPositionWithOffset(0, 0); //recycler正确的置顶
            this.linearLayoutManager.scrollToPositionWithOffset(0, 0); //recycler正确的置顶
            VideoUploader.getInstance().add(video); //上传
        }
    }

    /**
     * 发布视频 进度Header
     */
    private void initUploadVideoHeader() {
        // The first call inflates the header and registers a single upload listener. Later calls
        // detach the same view from both lists and from any parent before re-adding it at index 0
        // of whichever list is visible.
        if (bindUpload == null) {
            bindUpload = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.header_upload_video, null, false);
            videoUploadListener = new MyVideoUploadListener();
            VideoUploader.getInstance().addOnVideoUploadChangeListener(videoUploadListener);
        } else {
            adapter.removeHeaderView(bindUpload.getRoot());
            binding.rvEmpty.removeHeadView(bindUpload.getRoot());
            if (bindUpload.getRoot().getParent() != null) {
                ((ViewGroup) bindUpload.getRoot().getParent()).removeView(bindUpload.getRoot());
            }
        }
        if (binding.rvEmpty.getVisibility() == View.VISIBLE) {
            binding.rvEmpty.addHeaderView(0, bindUpload.getRoot());
        } else {
            adapter.addHeaderView(bindUpload.getRoot(), 0);
        }
        setUploadVideoHeader();
    }

    private void setUploadVideoHeader() {    //不可以清除header
        // Only the first queued upload is shown. States other than uploading and failed keep the
        // previous texts and buttons.
        List<UploadVideoBean> list = VideoUploader.getInstance().getList();
        if (list.size() > 0) {
            UploadVideoBean uploadVideo = list.get(0);
            GlideLoader.loadImage(getContext(), uploadVideo.coverPath, bindUpload.ivCover);
            if (uploadVideo.uploadState == UploadVideoBean.UploadState.UPLOADING) {
                bindUpload.tvTitle.setText("正在上传中，请勿离开有匠");
                bindUpload.tvInfo.setText("随手转发朋友圈，呼朋唤友上热门！");
                bindUpload.ibDelete.setVisibility(View.GONE);
                bindUpload.ibRetry.setVisibility(View.GONE);
                bindUpload.pbUpload.setProgress(uploadVideo.uploadProgress);
            } else if (uploadVideo.uploadState == UploadVideoBean.UploadState.FAILED) {
                bindUpload.tvTitle.setText("上传失败,已保存至草稿箱");
                bindUpload.tvInfo.setText("当前网络不佳，请检查网络是否正常");
                bindUpload.ibDelete.setOnClickListener(view -> {    //删除
                    new CommonAlertDialog.Builder(getContext())
                            .setTitle("确定删除该视频吗？")
                            .setLeftButton("取消", (dialog, view12) -> dialog.dismiss())
                            .setRightButton("确定", (dialog, view1) -> {
                                dialog.dismiss();
                                VideoUploader.getInstance().delete(uploadVideo);
                            })
                            .build()
                            .show();
                });
                bindUpload.ibRetry.setOnClickListener(new View.OnClickListener() {  //重试
                    @Override
                    public void onClick(View view) {
                        VideoUploader.getInstance().retry(uploadVideo);
                    }
                });
                bindUpload.ibDelete.setVisibility(View.VISIBLE);
                bindUpload.ibRetry.setVisibility(View.VISIBLE);
                bindUpload.pbUpload.setProgress(0);
            }
            bindUpload.llContent.setVisibility(View.VISIBLE);
        } else {
            // Collapsing the content keeps the header view attached, so later progress updates
            // have a view to fill.
            bindUpload.llContent.setVisibility(View.GONE); //不可以清除
        }
    }

    /*
     * 回到列表顶部并刷新
     * */
    public void refresh() {
        // When the empty view is showing, it refreshes itself. Otherwise the feed scrolls to the
        // top and starts refreshing, unless a refresh is already running.
        if (binding.rvEmpty.getVisibility() == View.VISIBLE) {
            binding.rvEmpty.scrollToPosition(0);
            binding.rvEmpty.refresh();
            return;
        }
        if (!swipeToLoadLayout.isRefreshing()) {
            rvVideo.scrollToPosition(0);
            swipeToLoadLayout.setRefreshing(true);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more appends the page after lastId.
        reqVideoMyList(false);
    }

    //获取视频详情数据
    public void loadMoreVideoList(OnRetrofitCallback callback) {
        // Fetches the next page after lastId for the video detail screen, bypassing the view
        // model. It appends to followList and rebuilds videoList without redrawing the feed, then
        // reports success with code 0.
        HashMap<String, String> params = new HashMap<>();
        params.put("lastId", lastId);
        RetrofitUtil.post("follow/index-follow", params, new OnNetworkCallback() {
            @Override
            public void onResponse(JsonElement response) {
                JsonObject result = response.getAsJsonObject();
                JsonArray list = result.getAsJsonArray("list");
                List<JsonObject> followBeans = new ArrayList<>();
                for (JsonElement element : list) {
                    followBeans.add(element.getAsJsonObject());
                }
                if (!ListUtil.isEmpty(followBeans)) {
                    followList.addAll(followBeans);
                    filtrateVideo(followList); //只在必要的时候 调用生成要播放的视频数据
                }
                lastId = followList.get(followList.size() - 1).get("vid").getAsString(); //需要followList非空
                BaseModel baseModel = new BaseModel();
                baseModel.code = 0;
                callback.onResponse(baseModel);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                callback.onFinish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player and unregisters the upload listener, which was only registered once
        // the upload header was first created.
        videoPlayer.release();
        if (videoUploadListener != null) {
            VideoUploader.getInstance().removeOnVideoUploadChangeListener(videoUploadListener);
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_homepage_follow;
    }

    //上传状态监听，刷新上传进度header
    private class MyVideoUploadListener extends VideoUploader.OnVideoUploadChangeListener {
        @Override
        public void onDataChanged() {
            super.onDataChanged();
            // Any change in the upload queue redraws the progress header.
            setUploadVideoHeader();
        }

        @Override
        public void onUploadSuccess(UploadVideoBean video) {
            super.onUploadSuccess(video);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Three seconds after an upload succeeds, the feed refreshes by putting the
                    // spinner into its refreshing state.
                    swipeToLoadLayout.setRefreshing(true);
                }
            }, 3 * 1000);
        }
    }

}
