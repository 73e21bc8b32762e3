/*
 * Shows one topic's hot videos in a two-column staggered grid that loads page by page from
 * RequestConfig.GET_TOPIC_HOT_VIDEO. The topic uri comes from the arguments, and getData tracks a
 * page cursor returned by the server plus an isEnd flag; the adapter's load-more listener and the
 * data provider handed to the video detail screen both request the next page through it. Tapping a
 * video opens VideoDetailActivity for result, and the returned position is scrolled to. EventBus
 * events, received on the main thread, update like counts and scroll position, and the empty state
 * is mirrored to the host TopicActivity.
 */
package com.brabenor.youjiang.module.topic.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part1.activity.VideoDetailActivity;
import com.brabenor.youjiang.a_part1.provider.VideoDataRespository;
import com.brabenor.youjiang.basenew.BaseFragment;
import com.brabenor.youjiang.model.VideoDetail;
import com.brabenor.youjiang.module.topic.TopicActivity;
import com.brabenor.youjiang.module.topic.adapter.VideoTopicAdapter;
import com.brabenor.youjiang.module.topic.event.UpdateTopicVideoIndexEvent;
import com.brabenor.youjiang.module.topic.event.VideoLikeUpdateEvent;
import com.brabenor.youjiang.module.topic.model.HotTopicVideo;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.util.app.PixelUtil;
import com.brabenor.youjiang.view.RingProgressDrawable;
import com.brabenor.youjiang.view.recyclerview.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotTopicFragment extends BaseFragment {

    public static ChangeQuickRedirect changeQuickRedirect;


    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.rl_topic_video_empty)
    RelativeLayout rlTopicVideoEmpty;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;

    /**
     * Request code that onActivityResult matches to pick out the detail screen's result.
     */
    private static final int REQUEST_VIDEO_DETAIL = 1000;

    private VideoTopicAdapter videoTopicAdapter;

    private StaggeredGridLayoutManager layoutManager;
    //无限加载列表页面视频数据
    private ArrayList<VideoDetail> videoData = new ArrayList<>();

    /**
     * Ring animation shown as ivRefresh's background until the first response arrives, when it is
     * stopped and the view hidden.
     */
    private RingProgressDrawable ringProgressDrawable;

    /**
     * Footer set on the adapter whenever the list ends or a request fails; inflated with no
     * parent.
     */
    private View noMoreView;

    /**
     * Paging cursor sent as the page parameter; while empty no page parameter is sent. It is
     * replaced from each response that carries items and reset to empty by a refresh.
     */
    private String page = "";
    /**
     * Set once a response reports isIsEnd; while true, non-refresh calls to getData return without
     * a request, and only a refresh clears it.
     */
    private boolean isEnd;

    private int posSel = -1;


    /**
     * Topic identifier from the arguments; while empty, initData and getData send nothing.
     */
    private String uri;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7591, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below receive
        // events for the fragment's lifetime and the bus holds no reference afterwards.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7592, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, the host learns whether videoData is empty; the
        // cast requires the host to be a TopicActivity, and a null mContext skips the call.
        if (isVisibleToUser && mContext != null) {
            ((TopicActivity) mContext).showNoVideoView(ListUtil.isEmpty(videoData));
        }

    }

    /**
     * Does nothing until initView has created the adapter.
     */
    public void notifyDataSetChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7593, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (videoTopicAdapter != null) {
            videoTopicAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7594, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7595, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = getArguments();
        // Without arguments uri stays null, so no data is ever requested.
        if (bundle != null) {
            uri = bundle.getString("uri");
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container}, this, changeQuickRedirect, false, 7596, new Class[]{LayoutInflater.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // attachToRoot is false, so the inflated view is returned unattached to container.
        return inflater.inflate(R.layout.fragment_topic_hot, container, false);
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7597, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        noMoreView = LayoutInflater.from(mContext).inflate(R.layout.no_more_view, null);
        ringProgressDrawable = new RingProgressDrawable(mContext);

        Resources res = getResources();
        // Two grey tones alternate in the ring, drawn at 100 percent and animated from start()
        // until a response stops it.
        ringProgressDrawable.setColors(res.getColor(R.color.color_d3d3d3), res.getColor(R.color.color_c8c8c8), res.getColor(R.color.color_d3d3d3), res.getColor(R.color.color_c8c8c8));
        ringProgressDrawable.setPercent(100);
        ivRefresh.setBackgroundDrawable(ringProgressDrawable);
        ringProgressDrawable.start();

        // Built with videoData, the list that setUserVisibleHint tests and processLikeUpdateEvent
        // walks.
        videoTopicAdapter = new VideoTopicAdapter(mContext, videoData);

        videoTopicAdapter.setVideoClickListener(new VideoTopicAdapter.VideoClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onVideoClick(int position) {
                if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 7605, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Hands the adapter's current list to VideoDataRespository with a provider whose
                // loadMore calls getData(false, callback), so the detail screen pages through the
                // same cursor and isEnd flag as this grid, and the items it loads are added to
                // this adapter.
                VideoDataRespository.getInstance().setTopicProvider(videoTopicAdapter.getData(), new VideoDataRespository.DataProvider() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void loadMore(OnRetrofitCallback callback) {
                        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 7606, new Class[]{OnRetrofitCallback.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        getData(false, callback);
                    }
                });

                Intent intent = new Intent(mContext, VideoDetailActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("pageFrom", 1004);
                startActivityForResult(intent, REQUEST_VIDEO_DETAIL);
            }
        });

        videoTopicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMoreRequested() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7607, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Next-page request with no callback; getData returns at once when isEnd is set.
                getData(false);
            }
        });

        // Two columns stacked vertically; GAP_HANDLING_NONE stops the layout manager from moving
        // items between spans to fill gaps.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        swipeTarget.setLayoutManager(layoutManager);
        SpacesItemDecoration decoration = new SpacesItemDecoration(PixelUtil.dp2px(getContext(), 5));
        swipeTarget.addItemDecoration(decoration);
        swipeTarget.setAdapter(videoTopicAdapter);

    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7598, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Starts with a refreshing request, which resets page and isEnd.
        if (!TextUtils.isEmpty(uri)) {
            getData(true);
        }
    }

    private void getData(boolean canRefresh) {
        if (PatchProxy.proxy(new Object[]{new Byte(canRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7599, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        getData(canRefresh, null);
    }

    public synchronized void getData(final boolean canRefresh, final OnRetrofitCallback callback) {
        if (PatchProxy.proxy(new Object[]{new Byte(canRefresh ? (byte) 1 : (byte) 0), callback}, this, changeQuickRedirect, false, 7600, new Class[]{Boolean.TYPE, OnRetrofitCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty uri stops every request, refresh or not.
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        // A refresh always goes out: page is cleared so the request carries topicUri alone, and
        // isEnd is cleared so the next check passes.
        if (canRefresh) {
            page = "";
            isEnd = false;
        }
        // Load-more after the last page: no request is made and the callback is never invoked.
        if (!canRefresh && isEnd) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        String url = RequestConfig.GET_TOPIC_HOT_VIDEO;

        params.put("topicUri", uri);

        if (!TextUtils.isEmpty(page)) {
            params.put("page", page);
        }

        YJHttpManager.getInstance().getRequest(mContext, url, params, HotTopicVideo.class, new YJHttpManager.YJHttpCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 7608, new Class[]{YJHttpResult.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The loading ring is stopped and hidden on every response, success or failure.
                ringProgressDrawable.stop();
                ivRefresh.setVisibility(View.GONE);
                //结束刷新
                if (videoTopicAdapter == null) return;
                // Ends the adapter's in-progress load-more state before the result decides whether
                // more can be loaded.
                videoTopicAdapter.loadMoreComplete();

                // A non-zero transport code or a missing body ends paging, shows the no-more
                // footer and the empty layout, and returns before the callback block, so a
                // detail-screen loadMore gets neither onResponse nor onFinish on this path.
                if (result.getCode() != 0 || result.getObject() == null) {
                    videoTopicAdapter.notifyDataSetChanged();
                    videoTopicAdapter.loadMoreEnd(true);
                    videoTopicAdapter.setFooterView(noMoreView);
                    rlTopicVideoEmpty.setVisibility(View.VISIBLE);
                    return;
                }

                HotTopicVideo topicVideo = (HotTopicVideo) result.getObject();

                // A non-zero code inside the body only shows its message; the data below is still
                // read.
                if (topicVideo.getCode() != 0) {
                    ToastUtil.show(topicVideo.getMsg());
                }

                HotTopicVideo.DataBean body = topicVideo.getData();
                List<VideoDetail> itemList = body.getList();

                // With items, a refresh first clears the adapter and scrolls to the top, then the
                // items are appended and the cursor advances. For example, 10 items after a
                // refresh replace the old list, and the new cursor is sent by the next load-more.
                // An empty list ends paging but leaves existing items and the cursor as they were,
                // even on a refresh.
                if (itemList != null && itemList.size() > 0) {
                    if (canRefresh) {
                        videoTopicAdapter.clearData(false);
                        swipeTarget.scrollToPosition(0);
                    }
                    videoTopicAdapter.addData(itemList);
                    page = topicVideo.getData().getPage();
                } else {
                    videoTopicAdapter.loadMoreEnd(true);
                    videoTopicAdapter.setFooterView(noMoreView);
                }

                // The empty layout follows the adapter's total item count, not just this page.
                if (videoTopicAdapter.getData().size() == 0) {
                    rlTopicVideoEmpty.setVisibility(View.VISIBLE);
                } else {
                    rlTopicVideoEmpty.setVisibility(View.GONE);
                }

                // The host is told only while this fragment is marked visible; otherwise
                // setUserVisibleHint reports when it becomes visible.
                if (getUserVisibleHint()) {
                    ((TopicActivity) mContext).showNoVideoView(videoTopicAdapter.getData().size() == 0);
                }


                // 是否加载完视频
                if (body.isIsEnd()) {
                    // Later getData(false) calls now return early until a refresh.
                    isEnd = true;
                    videoTopicAdapter.loadMoreEnd(true);
                    videoTopicAdapter.setFooterView(noMoreView);
                }

                videoTopicAdapter.notifyDataSetChanged();
                // The callback gets an empty BaseModel, a signal that the adapter was updated
                // rather than a carrier of the items; onFinish follows onResponse.
                if (callback != null) {
                    callback.onResponse(new BaseModel());
                    callback.onFinish();
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 7601, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only the detail screen's OK result is handled: the host's shrink() runs, the adapter
        // redraws, and the grid scrolls so the item at the returned position sits at the top edge,
        // using 0 when the extra is missing.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_VIDEO_DETAIL) {
            ((TopicActivity) getActivity()).shrink();
            videoTopicAdapter.notifyDataSetChanged();
            layoutManager.scrollToPositionWithOffset(data.getIntExtra("position", 0), 0);
        }
    }


    /**
     * Re-syncs the empty layout and the host's no-video view with the adapter's item count; unlike
     * the response handler, it tells the host regardless of visibility.
     */
    public void checkNone() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7602, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (videoTopicAdapter.getData().size() == 0) {
            ((TopicActivity) mContext).showNoVideoView(true);
            rlTopicVideoEmpty.setVisibility(View.VISIBLE);
        } else {
            rlTopicVideoEmpty.setVisibility(View.GONE);
            ((TopicActivity) mContext).showNoVideoView(false);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processLikeUpdateEvent(VideoLikeUpdateEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 7603, new Class[]{VideoLikeUpdateEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (event == null) {
            return;
        }

        String videoUri = event.getVideoUri();
        // Every item in videoData whose videoUri equals the event's is updated, and the adapter
        // redraws once per match. For example, an item with likes 5 and isLike false becomes 6 and
        // true on a like event; an unlike event then brings it back to 5 and false.
        for (VideoDetail videoDetail : videoData) {
            if (videoDetail.videoUri.equals(videoUri)) {
                if (event.isLike()) {
                    videoDetail.isLike = true;
                    videoDetail.likes++;
                } else {
                    videoDetail.isLike = false;
                    videoDetail.likes--;
                }
                videoTopicAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusHandler(UpdateTopicVideoIndexEvent updateTopicVideoIndexEvent) {
        if (PatchProxy.proxy(new Object[]{updateTopicVideoIndexEvent}, this, changeQuickRedirect, false, 7604, new Class[]{UpdateTopicVideoIndexEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null events and events with isHotTopic false are ignored.
        if (updateTopicVideoIndexEvent != null && updateTopicVideoIndexEvent.isHotTopic()) {
            int index = updateTopicVideoIndexEvent.getIndex();
            // An index above 1 also sets the host's bar status to false; index 3 does both, while
            // index 0 or 1 only scrolls.
            if (index > 1) {
                ((TopicActivity) getContext()).changeBarStatus(false);
            }
            layoutManager.scrollToPosition(index);
        }
    }

}
