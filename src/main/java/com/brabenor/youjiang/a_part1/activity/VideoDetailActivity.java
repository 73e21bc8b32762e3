/*
 * Shows a vertically paged list of videos, taken either from a shared repository list chosen by
 * the "pageFrom" extra or from a JSON list passed in the intent. onCreate resolves the list and
 * its paging provider, and then builds the view. The adapter is created in a posted runnable once
 * the RecyclerView has a height. Page changes report the selection to the provider and load more
 * items near the end of the list. finish returns the current position and the list as JSON so the
 * launching page can sync its state.
 */
package com.brabenor.youjiang.a_part1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brabenor.yjlibrary.model.EventBusModel;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.StatusBar.StatusBarColorUtil;
import com.brabenor.youjiang.BaseActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part1.adapter.VideoDetailAdapter;
import com.brabenor.youjiang.a_part1.provider.VideoDataRespository;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.b_util.IVideoPlayer;
import com.brabenor.youjiang.b_view.VideoCommentDialog;
import com.brabenor.youjiang.b_view.video_detail.VideoDetailRecyclerView;
import com.brabenor.youjiang.databinding.ActivityVideoDetailBinding;
import com.brabenor.youjiang.model.VideoComment;
import com.brabenor.youjiang.model.VideoDetail;
import com.brabenor.youjiang.view.QuickCommentDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 视频详情Activity
 */
public class VideoDetailActivity extends BaseActivity {
    /** 首页 */
    public static final int FROM_COMPETITION = 1000;
    /** 关注页 */
    public static final int FROM_FOLLOW = 1001;
    /** 我的 */
    public static final int FROM_MINE_FRAGMENT = 1002;
    /** 个人中心 */
    public static final int FROM_USER_CENTER = 1003;
    /** 话题 */
    public static final int FROM_TOPIC = 1004;
    /** 个人中心动态列表 */
    public static final int FROM_USER_CENTER_NEW_DYNAMIC = 1005;
    /** 其他页面跳转进来 */
    public static final int FROM_OTHER = 2000;
    private ActivityVideoDetailBinding bind;
    VideoDetailAdapter adapter;
    /**
     * One player is shared with the adapter; the lifecycle callbacks pause, resume and release it
     * here.
     */
    private IVideoPlayer videoPlayer;
    /**
     * True only when onPause paused a video that was playing, so that onResume restarts only what
     * it stopped itself.
     */
    private boolean isAutoPause;
    private int fromPage;
    /**
     * Guards loadData so that only one loadMore request runs at a time; it is cleared in onFinish.
     */
    private boolean isLoading;
    /**
     * Stays null for the JSON sources (FROM_OTHER, FROM_USER_CENTER_NEW_DYNAMIC), which turns off
     * paging and selection reports.
     */
    private VideoDataRespository.DataProvider dataProvider;
    List<VideoDetail> listData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here; the same extra is read again in onDestroy to clear the matching
        // provider.
        fromPage = getIntent().getIntExtra("pageFrom", 0);
        switch (fromPage) {
            case FROM_COMPETITION:
                listData = VideoDataRespository.getInstance().getHomePagerListData();
                dataProvider = VideoDataRespository.getInstance().getHomePageProvider();
                break;
            case FROM_FOLLOW:
                listData = VideoDataRespository.getInstance().getFollowPagerListData();
                dataProvider = VideoDataRespository.getInstance().getFollowPageProvider();
                break;
            case FROM_MINE_FRAGMENT:
                listData = VideoDataRespository.getInstance().getMineFragmentListData();
                dataProvider = VideoDataRespository.getInstance().getMineFragmentProvider();
                break;
            case FROM_USER_CENTER:
                listData = VideoDataRespository.getInstance().getUserCenterListData();
                dataProvider = VideoDataRespository.getInstance().getUserCenterProvider();
                break;
            case FROM_TOPIC:
                listData = VideoDataRespository.getInstance().getTopicListData();
                dataProvider = VideoDataRespository.getInstance().getTopicProvider();
                break;
            case FROM_OTHER:
            case FROM_USER_CENTER_NEW_DYNAMIC:
                listData = new Gson().fromJson(getIntent().getStringExtra("data"), new TypeToken<List<VideoDetail>>() {}.getType());
                break;
        }
        // Finishes before any layout is inflated, so bind, videoPlayer and adapter stay null on
        // this path.
        if (ListUtil.isEmpty(listData)) {
            callFinish();
            return;
        }
        bind = bindView(R.layout.activity_video_detail);
        videoPlayer = new IVideoPlayer();
        initView();
        replyCommentDialog();
    }

    private void replyCommentDialog() {
        // A reply prompt opens only when both extras are present, and it always targets the first
        // video in the list.
        String replyId = getIntent().getStringExtra("replyId");
        String nickname = getIntent().getStringExtra("nickname");
        if (TextUtils.isEmpty(replyId) || TextUtils.isEmpty(nickname)) {
            return;
        }
        if (ListUtil.isEmpty(listData)) {
            return;
        }
        VideoDetail detail = listData.get(0);
        QuickCommentDialog dialog = new QuickCommentDialog(this, detail.videoUri, 1);
        dialog.setOnAddCommentListener((content, comment)->{
            // Updates the count on the list item itself; the adapter is then asked to redraw from
            // that data.
            listData.get(0).comments++;
           adapter.notifyDataSetChanged();
        });
        dialog.show();
        // Called after show(), so the dialog is already on screen when the reply target is set.
        dialog.setReplyUser(replyId, nickname);

    }

    @Override
    public void setStatusBar() {
        StatusBarColorUtil.setTranslucentForImageView(this, 0xFFFFFF, findViewById(R.id.rl_title));
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().post(new EventBusModel(52));
    }

    private void initView() {
        bind.ibBack.setOnClickListener(v -> callFinish());
        bind.rvVideo.setOnDragListener(new VideoDetailRecyclerView.OnDragListener() {
            @Override
            public void onPageChanged(int newPosition, View newView) {
                // Passing false as the third argument tells the adapter that this selection came
                // from a drag.
                adapter.selectItem(newPosition, newView, false);
                if (dataProvider != null) {
                    dataProvider.onVideoSelected(adapter.getCurrentPosition());
                }
                // Prefetches when the current page is within the last four items; with 20 items,
                // page 16 meets 16 >= 16 and calls loadData.
                if (adapter.getCurrentPosition() >= listData.size() - 4) {
                    loadData();
                }
            }

            @Override
            public void onRightDrag() {
                Intent intent = new Intent(mContext, UserCenterActivity.class);
                // Opens the user center of the author of the video now on screen.
                intent.putExtra("uri", listData.get(adapter.getCurrentPosition()).authorInfo.userinfoUri);
                startActivity(intent);
            }
        });
        // Posted so that the RecyclerView has been laid out and getHeight() returns its real
        // height for page sizing.
        bind.rvVideo.post(() -> {
            adapter = new VideoDetailAdapter(VideoDetailActivity.this, listData, videoPlayer, bind.rvVideo.getHeight());
            adapter.setOnCommentDialogListener(new VideoCommentDialog.OnCommentDialogListener() {
                @Override
                public void commentChange(String uri, List<VideoComment> list) {
                    // Caches the updated comments on the current video so that reopening the
                    // dialog shows them.
                    listData.get(adapter.getCurrentPosition()).commentList = list;
                }
            });
            bind.rvVideo.setAdapter(adapter);
            // Converts the caller's position into a count of the earlier entries whose type is 0
            // or 1. For example, position 3 with types [0, 2, 1] gives count 2.
            int position = getIntent().getIntExtra("position", 0);
            int count = 0;
            for (int i = 0; i < position; i++) {
                if (listData.get(i).type == 1 || listData.get(i).type == 0) {
                    count++;
                }
            }
            bind.rvVideo.scrollToPosition(count);
        });
    }

    private void loadData() {
        if (dataProvider == null) {
            return;
        }
        if (isLoading) {
            return;
        }
        isLoading = true;
        dataProvider.loadMore(new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel baseModel) {
                // A code of 0 counts as success and is the only case that redraws; failures are
                // ignored, and onFinish still resets the flag.
                if (baseModel.code == 0) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }

            @Override
            public void onFinish() {
                isLoading = false;
            }
        });
    }

    /**
     * Lets the adapter or other views check which page opened this screen.
     */
    public int getFromPage() {
        return fromPage;
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the user paused the video before leaving, isAutoPause is false and the video stays
        // paused.
        if (videoPlayer.getState() == IVideoPlayer.State.PAUSE && isAutoPause) {
            videoPlayer.start();
            isAutoPause = false;
        }
        if (adapter != null) {
            adapter.onResume();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reads the state before pause(), because after pause() the player always reports PAUSE.
        boolean wasPaused = videoPlayer.getState() == IVideoPlayer.State.PAUSE;
        videoPlayer.pause();
        isAutoPause = !wasPaused;
        if (adapter != null) {
            adapter.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the provider registrations for the home, mine, user center and topic sources so
        // the repository drops this screen's paging callbacks.
        switch (getIntent().getIntExtra("pageFrom", 0)) {
            case FROM_COMPETITION:
                VideoDataRespository.getInstance().setHomePageProvider(null, null);
                break;
            case FROM_MINE_FRAGMENT:
                VideoDataRespository.getInstance().setMineFragmentProvider(null, null);
                break;
            case FROM_USER_CENTER:
                VideoDataRespository.getInstance().setUserCenterProvider(null, null);
                break;
            case FROM_TOPIC:
                VideoDataRespository.getInstance().setTopicProvider(null, null);
                break;
        }
        // The player is released before the adapter is told to tear down.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        if (adapter != null) {
            adapter.onDestory();
        }
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        if (adapter != null) {
            // Leaves out "position" when the screen finished before the adapter existed.
            intent.putExtra("position", adapter.getCurrentPosition());
        }
        // Sends back the whole list, including pages loaded here and edited comment counts, for
        // the caller to apply with RESULT_OK.
        intent.putExtra("data", new Gson().toJson(listData));
        setResult(RESULT_OK, intent);
        super.finish();
    }
}
