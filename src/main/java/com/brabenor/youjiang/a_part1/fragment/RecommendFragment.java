/*
 * Shows a two-column staggered feed of recommended items, fetched page by page from
 * "index/new-recommend-list", with a header of two entrance banners from "index/entrance". When
 * scrolling settles, or 300 ms after a first page loads or the detail screen returns, it reports
 * exposures for visible items and plays, muted, the topmost fully visible video. Playback uses one
 * shared IVideoPlayer and one TextureView that moves between item containers. The string page is
 * the shared cursor: empty means first page, which reloads the entrances and replaces the list.
 * Video items open VideoDetailActivity, which pages the same list through VideoDataRespository.
 */
package com.brabenor.youjiang.a_part1.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.ClickController;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.NetManager;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.BaseFragment;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part1.activity.VideoDetailActivity;
import com.brabenor.youjiang.a_part1.adapter.RecommendVideoAdapter;
import com.brabenor.youjiang.a_part1.provider.VideoDataRespository;
import com.brabenor.youjiang.b_event.LoginEvent;
import com.brabenor.youjiang.b_util.IVideoPlayer;
import com.brabenor.youjiang.b_util.JumpPageUtil;
import com.brabenor.youjiang.b_util.VideoSizeUtil;
import com.brabenor.youjiang.b_view.GridLayoutDecoration;
import com.brabenor.youjiang.databinding.FragmentRecommendBinding;
import com.brabenor.youjiang.databinding.HeaderRecommendBinding;
import com.brabenor.youjiang.databinding.ItemRecommendVideoBinding;
import com.brabenor.youjiang.model.HomeBean;
import com.brabenor.youjiang.model.VideoDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class RecommendFragment extends BaseFragment {
    /**
     * Used both as the request code and as the "pageFrom" extra; onActivityResult acts only on
     * this code with RESULT_OK.
     */
    private static final int REQUEST_VIDEO_DETAIL = 1000;

    private FragmentRecommendBinding bind;
    private HeaderRecommendBinding bindHeader;

    private StaggeredGridLayoutManager lm;

    /**
     * The same list object goes to the adapter and to VideoDataRespository, and it is only changed
     * in place with clear and addAll, never reassigned.
     */
    private List<VideoDetail> listData = new ArrayList<>();

    /**
     * Next-page cursor taken from each successful response. Pull-refresh and login events set it
     * back to empty to request the first page again.
     */
    private String page = "";
    private RecommendVideoAdapter adapter;

    /**
     * One player and one TextureView serve every item; playVideo moves the view into whichever
     * item container is chosen.
     */
    private IVideoPlayer videoPlayer = new IVideoPlayer();
    private TextureView textureView = null;

    /**
     * Makes the non-Wi-Fi toast appear at most once per fragment instance.
     */
    private boolean ifNonWifiNetworkNotify = false;
    private Handler handler = new Handler();
    /**
     * True between onPause and onResume; autoPlay will not start playback while it is set,
     * including from a delayed runnable that fires after pausing.
     */
    private boolean isActivityBackground = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bind = DataBindingUtil.inflate(inflater, R.layout.fragment_recommend, null, false);
        return bind.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();

        // onActivityCreated can run again for the same instance when its view is recreated, and
        // unregistering happens only in onDestroy, so a second registration is avoided here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Data loads lazily, the first time the page becomes visible with an empty list; becoming
     * hidden stops and clears the player.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (ListUtil.isEmpty(listData)) {
                loadData();
            }
        } else {
            videoPlayer.reset();
        }
    }

    /**
     * Stops playback, then starts the list's pull-refresh, which reaches onRefresh below and
     * resets the cursor. bind is null until onCreateView has run.
     */
    public void refresh() {
        videoPlayer.reset();
        if (null != bind) {
            bind.rvVideo.refresh();
        }
    }

    public void initView() {
        //VideoPlayer
        textureView = new TextureView(mContext);
        videoPlayer.setTextureView(textureView);

        // Two vertical columns whose items may differ in height.
        lm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        bind.rvVideo.setLayoutManager(lm);
        bind.rvVideo.setPullRefreshEnabled(true);
        bind.rvVideo.setLoadMoreEnabled(true);
        bind.rvVideo.setOnLoadingListener(new XRecyclerView.OnLoadingListener() {
            @Override
            public void onRefresh() {
                videoPlayer.reset();

                // Clearing the cursor makes loadData treat this as a first page: entrances reload,
                // the list is cleared and fully re-notified.
                page = "";
                loadData();
            }

            @Override
            public void onLoadMore() {
                loadData();
            }
        });

        adapter = new RecommendVideoAdapter(getContext(), listData);
        bind.rvVideo.setAdapter(adapter);
        // rectLeft insets by sw_10px on the left and sw_5px on the right; rectRight is the mirror,
        // with sw_5px on the left and sw_10px on the right.
        Rect rectLeft = new Rect(getContext().getResources().getDimensionPixelSize(R.dimen.sw_10px), 0, getContext().getResources().getDimensionPixelSize(R.dimen.sw_5px), 0);
        Rect rectRight = new Rect(getContext().getResources().getDimensionPixelSize(R.dimen.sw_5px), 0, getContext().getResources().getDimensionPixelSize(R.dimen.sw_10px), 0);
        bind.rvVideo.addItemDecoration(new GridLayoutDecoration(rectLeft, rectRight));

        //headers
        bindHeader = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.header_recommend, bind.rvVideo, false);
        bindHeader.getRoot().setTag(R.id.tag_no_item_decoration, true);
        bind.rvVideo.addHeaderView(bindHeader.getRoot());

        bind.rvVideo.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                JsonObject jsonObject = new JsonObject();

                if (listData.get(position).type == 0 || listData.get(position).type == 1) {
                    jumpToVideoDetail(position);
                } else if (listData.get(position).type == 2) {
                    JumpPageUtil.jumpPage(mContext, listData.get(position).url);
                } else if (listData.get(position).type == 3) {
                    JumpPageUtil.jumpLiveRoom(getContext(), listData.get(position).userUri);
                } else if (listData.get(position).type == 4) {
                    JumpPageUtil.jumpCourseDetail(getContext(), listData.get(position).uri);
                }
            }
        });

        bind.rvVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private StaggeredGridLayoutManager lm = (StaggeredGridLayoutManager) bind.rvVideo.getLayoutManager();

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only when the entrance header is shown: once the header's top on screen rises
                // above the sw_66px offset, the floating entrance bar appears. For example, with a
                // threshold of 66 px and a header top at 40, it shows; at 120, it hides.
                if (bindHeader.layoutHeader.getVisibility() == View.VISIBLE) {
                    int[] location = new int[2];
                    bindHeader.getRoot().getLocationOnScreen(location);
                    if (location[1] < getResources().getDimensionPixelOffset(R.dimen.sw_66px)) {
                        bind.llEntrance.setVisibility(View.VISIBLE);
                    } else {
                        bind.llEntrance.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Exposures and autoplay run only when scrolling has stopped and the list is not
                // refreshing (refresh state 0), not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && bind.rvVideo.getRefreshState() == 0) {
                    findExposureItems();
                    autoPlay();
                }
            }
        });
    }

    /**
     * Only children containing llRecommendItem count as items. The layout manager's adapter
     * position is mapped through getItemPosition to the index that exposure uses on listData.
     */
    private void findExposureItems() {
        for (int i = 0; i < bind.rvVideo.getChildCount(); i++) {
            if (bind.rvVideo.getChildAt(i).findViewById(R.id.llRecommendItem) != null) {
                int position = lm.getPosition(bind.rvVideo.getChildAt(i));
                exposure(1, bind.rvVideo.getItemPosition(position));
            }
        }
    }

    /**
     * pattern 1 is guarded by isHaveAppearExposure and pattern 2 by isHavePlayExposure. Only item
     * types 1 and 4 are reported, sent as type 1 with videoUri and type 2 with uri. The flag is
     * set only when the server answers code 0, so an item whose report failed is sent again on a
     * later idle scroll.
     */
    private void exposure(int pattern, int position) {
        if (position >= ListUtil.getSize(listData)) return;
        int type;
        String uri;
        if (listData.get(position).type == 1) {
            type = 1;
            uri = listData.get(position).videoUri;
        } else if (listData.get(position).type == 4) {
            type = 2;
            uri = listData.get(position).uri;
        } else {
            return;
        }

        if (ListUtil.isEmpty(listData)) return;

        if (pattern == 1 && listData.get(position).isHaveAppearExposure) return;
        if (pattern == 2 && listData.get(position).isHavePlayExposure) return;

        HashMap<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(type));
        map.put("uri", uri);
        map.put("pattern", String.valueOf(pattern));
        RetrofitUtil.post(getContext(), "index/new-broadcast", map, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel baseModel) {
                if (baseModel.code == 0) {
                    if (pattern == 1) {
                        listData.get(position).isHaveAppearExposure = true;
                    }
                    if (pattern == 2) {
                        listData.get(position).isHavePlayExposure = true;
                    }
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

    //延迟自动播放
    private void delayAutoPlay() {
        // The delay gives the list time to lay out rows after a data change or scroll, so
        // getChildCount and the child positions reflect the new content.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                findExposureItems();
                autoPlay();
            }
        }, 300);
    }

    /**
     * 自动播放首屏第一个可见视频
     */
    private void autoPlay() {
        Rect drawRect = new Rect();
        View itemView = null;
        int roginTop = Integer.MAX_VALUE;

        for (int j = 0; j < bind.rvVideo.getChildCount(); j++) {
            View parentView = bind.rvVideo.getChildAt(j);
            View view = parentView.findViewById(R.id.flVideoPlay);
            if (view != null && view.getLocalVisibleRect(drawRect)) {
                boolean isFullyVisible = (drawRect.bottom - drawRect.top) == view.getHeight();
                int[] loc = new int[2];
                view.getLocationOnScreen(loc);
                if (isFullyVisible && loc[1] < roginTop && view.getTag() != null) {
                    itemView = parentView;
                    roginTop = loc[1];
                }
            }
        }

        if (null != itemView) {
            View flVideoPlay = itemView.findViewById(R.id.flVideoPlay);
            String videoUrl = (String) flVideoPlay.getTag();
            // Does not restart the video already playing, and never plays while the page is hidden
            // or the activity is paused.
            if (!videoPlayer.isPlayingUrl(videoUrl) && getUserVisibleHint() && !isActivityBackground) {
                playVideo(itemView);
            }
        } else {
            videoPlayer.reset();
        }
    }

    /**
     * Sets up playback inside one item and records one view for it on "video/statist".
     */
    private void playVideo(View itemView) {
        ItemRecommendVideoBinding bindItem = DataBindingUtil.bind(itemView);
        if (bindItem == null) return;

        // Resetting before the new listener is installed lets the previous item's listener show
        // its cover again and empty its container.
        videoPlayer.reset();

        //onStateChangeListener
        videoPlayer.setOnStateChangeListener(new IVideoPlayer.OnStateChangeListener() {
            @Override
            public void onReset() {
                bindItem.ivPic.setVisibility(View.VISIBLE);
                bindItem.flVideoPlay.removeAllViews();
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onStop() {
                bindItem.ivPic.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRenderingStart() {
                bindItem.ivPic.setVisibility(View.GONE);
            }

            // Starting again on completion makes the video loop.
            @Override
            public void onComplete() {
                videoPlayer.start();
            }

            @Override
            public void onProgressUpdate(float percent, long duration) {

            }

            @Override
            public void onCacheUpdate(int percent) {

            }
        });

        //onVideoSizeChangedListener
        videoPlayer.setOnVideoSizeChangedListener(new IMediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int videoWidth, int videoHeight, int sarNum, int sarDen) {
                VideoSizeUtil.setScaleType(textureView, VideoSizeUtil.ScaleType.CENTER_CROP, videoWidth, videoHeight);
            }
        });

        // A view can have only one parent, so the shared TextureView is detached from the previous
        // item before being added. The -1 sizes mean MATCH_PARENT in both directions.
        if (textureView.getParent() != null) {
            ((FrameLayout) textureView.getParent()).removeView(textureView);
        }
        bindItem.flVideoPlay.addView(textureView, -1, -1);
        // The container's tag holds the URL placed there for this item; autoPlay relied on the
        // same tag.
        videoPlayer.setDataSource(mContext, (String) bindItem.flVideoPlay.getTag());
        videoPlayer.prepare();

        videoPlayer.setVolume(0, 0);

        // network type 1 is Wi-Fi
        if (NetManager.getNetworkType() != 1 && !ifNonWifiNetworkNotify) {
            ToastUtil.show("当前为非WIFI环境，请注意您的流量消耗");
            ifNonWifiNetworkNotify = true;
        }

        // Converts the layout position into a listData index by removing the header views plus one
        // more row. For example, layout position 3 with one header gives index 1.
        int position = bind.rvVideo.getChildLayoutPosition(itemView) - bind.rvVideo.getHeaderViewCount() - 1;

        //视频播放量
        HashMap<String, String> map = new HashMap<>();
        map.put("views", "1");
        map.put("uri", listData.get(position).videoUri);
        RetrofitUtil.post(mContext, "video/statist", map, null);
    }

    private void loadData() {
        loadData(null);
    }

    /**
     * The optional callback lets the detail screen's loadMore observe the same request after this
     * fragment has updated listData.
     */
    private void loadData(OnRetrofitCallback callback) {
        if (StringUtil.isEmpty(page)) {
            loadEntrance();
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        RetrofitUtil.post(mContext, "index/new-recommend-list", map, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel baseModel) {
                if (baseModel.code == 0) {
                    HomeBean homeBean = new Gson().fromJson(baseModel.data.toString(), HomeBean.class);
                    // page still holds the cursor that was requested here; it is replaced only at
                    // the end, so both first-page checks agree. Moving the assignment earlier
                    // would break them.
                    if (StringUtil.isEmpty(page)) {
                        listData.clear();
                    }
                    listData.addAll(homeBean.list);
                    // isEnd from the server decides whether load-more stays available.
                    bind.rvVideo.setNoMore(homeBean.isEnd);

                    if (StringUtil.isEmpty(page)) {
                        adapter.notifyDataSetChanged();
                        delayAutoPlay();
                    } else {
                        // Only the appended rows are notified. With 20 old and 10 new items, this
                        // starts at 20 with a count of 10; the list adds its header offset.
                        adapter.notifyItemRangeInserted(listData.size() - homeBean.list.size(), homeBean.list.size());
                    }
                    page = homeBean.page;
                } else {
                    ToastUtil.show(baseModel.msg);
                }

                if (callback != null) callback.onResponse(baseModel);
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.show("请检查网络连接是否正常");

                if (callback != null) callback.onFailure(t);
            }

            @Override
            public void onFinish() {
                // Both indicators are cleared whatever started the request, on success or failure.
                bind.rvVideo.setRefreshComplete();
                bind.rvVideo.setLoadMoreComplete();

                if (callback != null) callback.onFinish();
            }
        });
    }

    /**
     * Needs at least two entrances: the first fills the competition image, the second the magazine
     * image. Each click handler is shared by the header image and the floating bar's button.
     * Entries beyond two are ignored; fewer than two hide both the header and the bar.
     */
    private void loadEntrance() {
        RetrofitUtil.post("index/entrance", null, new OnNetworkCallback() {
            @Override
            public void onResponse(JsonElement jsonElement) {
                HomeBean.EntranceListBean bean = new Gson().fromJson(jsonElement.toString(), HomeBean.EntranceListBean.class);
                if (bean == null || ListUtil.getSize(bean.list) < 2) {
                    bindHeader.layoutHeader.setVisibility(View.GONE);
                    bind.llEntrance.setVisibility(View.GONE);
                    return;
                }

                bindHeader.layoutHeader.setVisibility(View.VISIBLE);

                GlideLoader.loadImage(mContext, bean.list.get(0).image, bindHeader.ivCompitation);
                View.OnClickListener compitationOnClickListener = view -> {
                    // ClickController filters repeated taps so a page is not opened twice.
                    if (ClickController.isDoubleClick(view)) return;
                    JumpPageUtil.jumpPage(mContext, bean.list.get(0).url);
                };
                bindHeader.ivCompitation.setOnClickListener(compitationOnClickListener);
                bind.llCompitation.setOnClickListener(compitationOnClickListener);

                GlideLoader.loadImage(mContext, bean.list.get(1).image, bindHeader.ivMagazine);
                View.OnClickListener magazineOnClickListener = view -> {
                    if (ClickController.isDoubleClick(view)) return;
                    JumpPageUtil.jumpPage(mContext, bean.list.get(1).url);
                };
                bindHeader.ivMagazine.setOnClickListener(magazineOnClickListener);
                bind.llMagazine.setOnClickListener(magazineOnClickListener);
            }
        });
    }

    /**
     * Registers the shared list and a provider with the singleton repository before launching, so
     * the detail screen's load-more pages with this fragment's cursor. Selecting a video there
     * reports both exposure patterns for its index.
     */
    private void jumpToVideoDetail(int position) {
        VideoDataRespository.getInstance().setHomePageProvider(listData, new VideoDataRespository.DataProvider() {
            @Override
            public void loadMore(OnRetrofitCallback retrofitCallback) {
                loadData(retrofitCallback);
            }

            @Override
            public void onVideoSelected(int position) {
                exposure(1, position);
                exposure(2, position);
            }
        });

        Intent intent = new Intent(mContext, VideoDetailActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("pageFrom", REQUEST_VIDEO_DETAIL);
        startActivityForResult(intent, REQUEST_VIDEO_DETAIL);
    }

    /**
     * Any login event clears the cursor. Only a logged-out state refreshes at once; otherwise the
     * next load of any kind fetches the first page and replaces the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeLoginState(LoginEvent event) {
        page = "";
        if (!SettingsUtil.getLogin()) {
            refresh();
        }
    }

    /**
     * listData may have grown through the detail screen's load-more, so the whole adapter is
     * notified. The returned data index is mapped with getRealPosition and scrolled to the top
     * edge (offset 0) before autoplay is retried.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_VIDEO_DETAIL) {
            adapter.notifyDataSetChanged();
            int position = data.getIntExtra("position", 0);
            lm.scrollToPositionWithOffset(bind.rvVideo.getRealPosition(position), 0);

            delayAutoPlay();
        }
    }

    /**
     * Playback resumes only if this page is the visible one.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (getUserVisibleHint()) {
            videoPlayer.start();
        }

        isActivityBackground = false;
    }

    /**
     * The flag is set before pausing so that later autoplay attempts stay blocked.
     */
    @Override
    public void onPause() {
        super.onPause();

        isActivityBackground = true;

        videoPlayer.pause();
    }

    /**
     * The player is released when state is saved, and also on onDestroyView and onDestroy.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        videoPlayer.release();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        videoPlayer.release();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        videoPlayer.release();
    }

}
