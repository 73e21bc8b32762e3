/*
 * Shows a topic's newest videos in a two-column staggered grid, paging them from the server by the
 * topic uri passed in the fragment arguments. getData is the single loader: a refresh resets the
 * page cursor and end flag, and later calls send the cursor returned by the previous response
 * until the server marks the last page. Each response updates the adapter, the loading ring and
 * the empty view, and tells the TopicActivity whether there are no videos. Opening a video hands
 * the adapter's list and a load-more hook to VideoDataRespository, and EventBus events keep like
 * counts and scroll position in step.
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

public class NewTopicFragment extends BaseFragment {
  /**
   * Request code that onActivityResult matches to recognise the return from VideoDetailActivity.
   */
  private final static int REQUEST_VIDEO_DETAIL = 1000;
  private RingProgressDrawable ringProgressDrawable;
  /**
   * Set once the server reports the last page; it stops load-more calls until a refresh clears it.
   */
  private boolean isEnd;
  private String uri;
  private VideoTopicAdapter videoTopicAdapter;
  /**
   * Passed to the adapter at construction; processLikeUpdateEvent and setUserVisibleHint read this
   * list rather than the adapter's getData().
   */
  private ArrayList<VideoDetail> videoData = new ArrayList<>();
  @BindView(R.id.swipe_target)
  RecyclerView swipeTarget;
  @BindView(R.id.rl_topic_video_empty)
  RelativeLayout rlTopicVideoEmpty;
  @BindView(R.id.ivRefresh)
  ImageView ivRefresh;
  private StaggeredGridLayoutManager layoutManager;
  /**
   * Paging cursor taken from the last response; while it is empty the request carries no page
   * parameter, which asks for the first page.
   */
  private String page = "";
  private View noMoreView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registration here pairs with the unregister in onDestroy.
    EventBus.getDefault().register(this);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    // mContext can still be null before the fragment is attached, so the check comes first; once
    // visible, the activity's no-video view follows whether videoData is empty.
    if (isVisibleToUser && mContext != null) {
      ((TopicActivity) mContext).showNoVideoView(ListUtil.isEmpty(videoData));
    }
  }

  public void notifyDataSetChanged() {
    if (videoTopicAdapter != null) {
      videoTopicAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void initVariables(Bundle savedInstanceState) {
    Bundle bundle = getArguments();
    if (bundle != null) {
      uri = bundle.getString("uri");
    }
  }

  @Override
  public View createView(LayoutInflater inflater, ViewGroup container) {
    return inflater.inflate(R.layout.fragment_topic_hot, container, false);
  }

  @Override
  public void initView() {
    // Inflated once with no parent and set as the adapter footer each time loading ends.
    noMoreView = LayoutInflater.from(mContext).inflate(R.layout.no_more_view, null);
    ringProgressDrawable = new RingProgressDrawable(mContext);
    Resources resources = getResources();
    ringProgressDrawable.setColors(resources.getColor(R.color.color_d3d3d3), resources.getColor(R.color.color_c8c8c8), resources.getColor(R.color.color_d3d3d3), resources.getColor(R.color.color_c8c8c8));
    // A full ring shown behind ivRefresh until the first response stops it and hides the view.
    ringProgressDrawable.setPercent(100f);
    ivRefresh.setBackgroundDrawable(ringProgressDrawable);
    videoTopicAdapter = new VideoTopicAdapter(mContext, videoData);
    videoTopicAdapter.setVideoClickListener(new VideoTopicAdapter.VideoClickListener() {
      @Override
      public void onVideoClick(int position) {
        // The repository gets the current list and a loader that pages through getData(false,
        // callback), so the detail screen can fetch more videos with this fragment's cursor.
        VideoDataRespository.getInstance().setTopicProvider(videoTopicAdapter.getData(), new VideoDataRespository.DataProvider() {
          @Override
          public void loadMore(OnRetrofitCallback callback) {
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
      @Override
      public void onLoadMoreRequested() {
        // Requests the next page; this does nothing once isEnd is set.
        getData(false);
      }
    });
    layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    // GAP_HANDLING_NONE keeps items from being moved between columns to fill gaps.
    layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
    swipeTarget.setLayoutManager(layoutManager);
    SpacesItemDecoration decoration = new SpacesItemDecoration(PixelUtil.dp2px(getContext(), 5));
    swipeTarget.addItemDecoration(decoration);
    swipeTarget.setAdapter(videoTopicAdapter);
  }

  @Override
  public void initData() {
    // Without a uri there is nothing to request, so the grid stays empty.
    if (!TextUtils.isEmpty(uri)) {
      getData(true);
    }

  }

  private void getData(boolean isRefresh) {
    getData(isRefresh, null);
  }

  /**
   * The lock covers only building and sending the request; the callback runs later and sets page
   * and isEnd outside it.
   */
  public synchronized void getData(boolean isRefresh, final OnRetrofitCallback callback) {
    if (TextUtils.isEmpty(uri)) {
      return;
    }
    // The reset runs before the isEnd check, so a refresh goes ahead even after the last page was
    // reached.
    if (isRefresh) {
      page = "";
      isEnd = false;
    }
    if (!isRefresh && isEnd) {
      return;
    }
    HashMap<String, String> map = new HashMap<>();
    String url = RequestConfig.GET_TOPIC_NEW_VIDEO;
    map.put("topicUri", uri);
    if (!TextUtils.isEmpty(page)) {//除第一次外，其他请求用加载更多方式请求
      map.put("page", page);
    }

    YJHttpManager.getInstance().getRequest(mContext, url, map, HotTopicVideo.class, new YJHttpManager.YJHttpCallback() {
      @Override
      public void onHttpResponse(YJHttpResult httpResult) throws Exception {
        // Any response, failed or not, stops and hides the loading ring.
        ringProgressDrawable.stop();
        ivRefresh.setVisibility(View.GONE);

        if (videoTopicAdapter == null)
          return;

        videoTopicAdapter.loadMoreComplete();

        if (httpResult.getCode() == 0 && httpResult.getObject() != null) {
          HotTopicVideo hotTopicVideo = (HotTopicVideo) httpResult.getObject();

          // A non-zero business code only shows its message; the data in the body is still
          // processed.
          if (hotTopicVideo.getCode() != 0) {
            ToastUtil.show(hotTopicVideo.getMsg());
          }

          HotTopicVideo.DataBean dataBean = hotTopicVideo.getData();
          List<VideoDetail> topicList = dataBean.getList();
          if (null != topicList && topicList.size() > 0) {
            // The old items are cleared only when a refresh brings a non-empty list, so an empty
            // refresh leaves them on screen.
            if (isRefresh) {
              videoTopicAdapter.clearData(false);
              swipeTarget.scrollToPosition(0);
            }
            videoTopicAdapter.addData(topicList);
            // The cursor moves only when items arrive; a response with page "2" makes the next
            // load-more send page=2.
            page = hotTopicVideo.getData().getPage();
          } else {
            //无更多数据
            videoTopicAdapter.loadMoreEnd(true);
            videoTopicAdapter.setFooterView(noMoreView);
          }
          // The empty view follows the adapter's whole list, not just this page.
          if (videoTopicAdapter.getData().size() == 0) {
            rlTopicVideoEmpty.setVisibility(View.VISIBLE);
          } else {
            rlTopicVideoEmpty.setVisibility(View.GONE);
          }
          if (getUserVisibleHint()) {
            ((TopicActivity) mContext).showNoVideoView(videoTopicAdapter.getData().size() == 0 ? true : false);
          }
          // Paging stops here even when this last page had items.
          if (dataBean.isIsEnd()) { //最后一页
            isEnd = true;
            videoTopicAdapter.loadMoreEnd(true);
            videoTopicAdapter.setFooterView(noMoreView);
          }
          videoTopicAdapter.notifyDataSetChanged();
          // Only this success path answers the repository's callback; a failed request never calls
          // it.
          if (callback != null) {
            callback.onResponse(new BaseModel());
            callback.onFinish();
          }
        } else {
          // A failed request or missing body ends paging and shows the empty view, even when
          // earlier pages are on screen.
          videoTopicAdapter.notifyDataSetChanged();
          videoTopicAdapter.loadMoreEnd(true);
          videoTopicAdapter.setFooterView(noMoreView);
          rlTopicVideoEmpty.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Scrolls the grid to the position the detail screen returns, defaulting to 0.
    if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_VIDEO_DETAIL) {
      ((TopicActivity) getActivity()).shrink();
      videoTopicAdapter.notifyDataSetChanged();
      layoutManager.scrollToPositionWithOffset(data.getIntExtra("position", 0), 0);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void processLikeUpdateEvent(VideoLikeUpdateEvent event) {
    if (event == null) {
      return;
    }
    String videoUri = event.getVideoUri();
    // Every item whose videoUri matches is updated, and each match refreshes the whole adapter.
    for (VideoDetail data : videoData) {
      if (data.videoUri.equals(videoUri)) {
        // likes moves by one per event, so a repeated event for the same state moves the count
        // again.
        if (event.isLike()) {
          data.isLike = true;
          data.likes++;
        } else {
          data.isLike = false;
          data.likes--;
        }
        videoTopicAdapter.notifyDataSetChanged();
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void eventBusHandler(UpdateTopicVideoIndexEvent event) {
    // Only events for the non-hot list apply to this fragment.
    if (event != null && !event.isHotTopic()) {
      swipeTarget.scrollToPosition(event.getIndex());
      int index=event.getIndex();
      // Past index 1 the activity's bar status is changed with false; indexes 0 and 1 leave it as
      // it is.
      if(index>1){
        ((TopicActivity) getContext()).changeBarStatus(false);
      }
      layoutManager.scrollToPosition(index);
    }
  }

}
