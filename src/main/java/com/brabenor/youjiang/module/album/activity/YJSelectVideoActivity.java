/*
 * Shows, in a three-column grid, the videos that can be added to the album whose uri arrives as
 * "ALBUM_URI". The user picks them in order up to a limit, and their ids are sent to AlbumManager.
 * initData fetches pages keyed by lastId. initViewStatus replaces or extends the shared videoList
 * and, on the first page, stores the limit and the count already in the album. Selection taps give
 * each picked video an order number starting at 1 and keep selectCount in step. Reaching the limit
 * masks the unpicked videos, and unpicking renumbers the rest and lifts the mask. updateVideoNum
 * renders the counters, and addVideoToAlbum joins the picked ids in pick order.
 */
package com.brabenor.youjiang.module.album.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.module.album.adapter.VideoSelectAdapter;
import com.brabenor.youjiang.module.album.model.AlbumVideoListBean;
import com.brabenor.youjiang.module.album.view.AlbumManager;
import com.brabenor.youjiang.module.videoedit.activity.WPTVideoPlayActivity;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YJSelectVideoActivity extends BaseActivityOld {
    @Bind(R.id.swipe_layout)
    SwipeToLoadLayout swipeToLoadLayout;

    @Bind(R.id.swipe_target)
    RecyclerView recyclerView;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_video_num)
    TextView tvVideoNum;
    @Bind(R.id.tv_video_num_detail)
    TextView tvVideoNumDetail;
    @Bind(R.id.tv_add)
    TextView tvAdd;
    @Bind(R.id.ll_empty_view)
    View llEmptyView;
    @Bind(R.id.view_mask)
    View viewMask;

    private GridLayoutManager gridLayoutManager;
    private VideoSelectAdapter videoSelectAdapter;
    private List<AlbumVideoListBean.DataBean.VideoListBean> videoList;
    private AlbumManager mAlbumManager;
    /**
     * Limit from the first page's gradeLimitNumber. While it is 0, no pick passes the check,
     * because curCount is at least 1.
     */
    private int maxCount;
    /**
     * Number of videos picked now. It is also the highest order number handed out, since numbers
     * run 1..selectCount.
     */
    private int selectCount;
    /**
     * Videos already in the album, counted against maxCount together with the current picks.
     */
    private int hasAddedCount;
    /**
     * 分页加载时最后一个视频的id
     */
    private int mLastId = 0;
    private String mCurrentAlbumUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCurrentAlbumUri = getIntent().getStringExtra("ALBUM_URI");
        mAlbumManager = new AlbumManager(this);
        videoList = new ArrayList<>();
        initView();
        initData(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_video;
    }

    private void initView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset();
            }
        });
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addVideoToAlbum();
            }
        });
        // Pull-to-refresh starts disabled. The refresh listener resets all three counters before
        // reloading the first page.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                selectCount = 0;
                hasAddedCount = 0;
                maxCount = 0;
                initData(true);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                initData(false);
            }
        });
        gridLayoutManager = new GridLayoutManager(this, 3);
        videoSelectAdapter = new VideoSelectAdapter(this);
        videoSelectAdapter.setOnItemClickListener(new VideoSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions index videoList, which is the same list last handed to the adapter.
                AlbumVideoListBean.DataBean.VideoListBean video = videoList.get(position);
                Intent intent = new Intent(mContext, WPTVideoPlayActivity.class);
                intent.putExtra("videoUrl", video.getVideoPath());
                intent.putExtra("coverPath", video.getCoverPath());
                startActivity(intent);

            }

            @Override
            public void onItemSelect(int position) {
                AlbumVideoListBean.DataBean.VideoListBean video = videoList.get(position);
                if (video.isSelected()) {
                    // Unpicking closes the gap in numbering and clears every mask, since the total
                    // is now below the limit. For example, with picks 1, 2 and 3, unpicking 2
                    // turns the former 3 into 2.
                    selectCount--;
                    video.setSelected(false);
                    video.setMask(false);
                    processUnSelected(video.getNumber());
                    video.setNumber(0);
                    updateVideoNum();
                    videoSelectAdapter.notifyDataSetChanged();
                } else {
                    // Worked case: with maxCount 10, hasAddedCount 7 and selectCount 2, the pick
                    // gets number 3 and curCount 10. That passes, and setMask masks every unpicked
                    // video. A further pick would make curCount 11 and be ignored.
                    int currentIndex = selectCount + 1;
                    int curCount = hasAddedCount + selectCount + 1;
                    if (curCount <= maxCount) {
                        video.setSelected(true);
                        video.setNumber(currentIndex);
                        if (curCount == maxCount) {
                            setMask();
                        }
                        selectCount = currentIndex;
                        updateVideoNum();
                        videoSelectAdapter.notifyDataSetChanged();
                    }
                }
                // The mask view shows while nothing is picked and hides once there is at least one
                // pick.
                if (selectCount > 0) {
                    viewMask.setVisibility(View.GONE);
                } else {
                    viewMask.setVisibility(View.VISIBLE);
                }
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(videoSelectAdapter);
    }

    private void initData(final boolean refresh) {
        // Without an album uri no request is made.
        if (!TextUtils.isEmpty(mCurrentAlbumUri)) {
            if (refresh) {
                // A refresh always starts from lastId 0, the first page.
                mLastId = 0;
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("uri", mCurrentAlbumUri);
            params.put("lastId", String.valueOf(mLastId));
            YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_ALBUM_ADD_VIDEOS, params
                    , AlbumVideoListBean.class, new YJHttpManager.YJHttpCallback() {
                        @Override
                        public void onHttpResponse(YJHttpResult result) {
                            // Any response other than code 0 with a body leaves the screen as it
                            // was.
                            if (result.getCode() == 0 && result.getObject() != null) {
                                AlbumVideoListBean mAlbumVideoListBean = (AlbumVideoListBean) result.getObject();
                                if (mAlbumVideoListBean != null && mAlbumVideoListBean.getData() != null) {
                                    initViewStatus(refresh, mAlbumVideoListBean);
                                }
                            }
                        }
                    });
        }
    }

    private void initViewStatus(boolean refresh, AlbumVideoListBean mAlbumVideoListBean) {
        List<AlbumVideoListBean.DataBean.VideoListBean> videoLists = mAlbumVideoListBean.getData().getVideoList();
        // An empty first page shows the empty view, while an empty follow-on page ends loading and
        // turns load-more off.
        if (videoLists == null || videoLists.size() == 0) {
            if (refresh) {
                mLastId = 0;
                swipeToLoadLayout.setRefreshing(false);
                showEmpty();
            } else {
                swipeToLoadLayout.setLoadingMore(false);
                swipeToLoadLayout.setLoadMoreEnabled(false);
            }
        } else {
            if (refresh) {
                swipeToLoadLayout.setRefreshing(false);
                // The limit and the already-added count come only from first-page responses.
                maxCount = mAlbumVideoListBean.getData().getGradeLimitNumber();
                hasAddedCount = mAlbumVideoListBean.getData().getHasAddNumber();
                // A refresh replaces the list with the response's own list, dropping any selection
                // flags the old items held.
                videoList = videoLists;
                if (videoList.size() == 0) {
                    showEmpty();
                }
            } else {
                videoList.addAll(videoLists);
                swipeToLoadLayout.setLoadingMore(false);
            }
            if (videoList.size() > 0) {
                // The cursor becomes the vid of the last item held. For example, a last vid of 842
                // makes the next page send lastId "842".
                mLastId = videoList.get(videoList.size() - 1).getVid();
            }
            updateVideoNum();
            videoSelectAdapter.setVideoList(videoList);
        }
    }

    private void showEmpty() {
        llEmptyView.setVisibility(View.VISIBLE);
    }

    private void updateVideoNum() {
        // With selectCount 2, hasAddedCount 5 and maxCount 10, the detail reads "7 / 10" and the
        // button "添加(2)".
        String numStr = (selectCount + hasAddedCount) + " / " + maxCount;
        tvVideoNumDetail.setText(numStr);
        String selectedNumStr;
        if (selectCount == 0) {
            selectedNumStr = "添加";
        } else {
            selectedNumStr = "添加(" + selectCount + ")";
        }
        tvAdd.setText(selectedNumStr);
    }

    /**
     * Clears every mask and moves each picked video numbered above num down by one, keeping the
     * numbers contiguous.
     */
    private void processUnSelected(int num) {
        for (AlbumVideoListBean.DataBean.VideoListBean data : videoList) {
            data.setMask(false);
            if (data.getNumber() > num && data.isSelected()) {
                int newNum = data.getNumber() - 1;
                data.setNumber(newNum);
            }
        }
    }

    /**
     * Unpicks everything but keeps maxCount and hasAddedCount, so the detail falls back to the
     * already-added total.
     */
    private void reset() {
        if (videoList == null || videoList.size() == 0) return;
        for (AlbumVideoListBean.DataBean.VideoListBean data : videoList) {
            data.setMask(false);
            data.setSelected(false);
            data.setNumber(0);
        }
        selectCount = 0;
        updateVideoNum();
        videoSelectAdapter.notifyDataSetChanged();
        viewMask.setVisibility(View.VISIBLE);
    }

    /**
     * Masks every unpicked video once the limit is reached, while picked ones stay unmasked.
     */
    private void setMask() {
        for (AlbumVideoListBean.DataBean.VideoListBean data : videoList) {
            if (!data.isSelected()) {
                data.setMask(true);
            }
        }
    }

    /**
     * The request is sent only with an album uri and a non-empty id string. Success closes the
     * screen, and failure shows a toast.
     */
    private void addVideoToAlbum() {
        if (!TextUtils.isEmpty(mCurrentAlbumUri)) {
            String selectedVideoId = getSelectedVideoId();
            if (!TextUtils.isEmpty(selectedVideoId)) {
                mAlbumManager.addVideoToAlbum(mCurrentAlbumUri, selectedVideoId, new AlbumManager.AlbumListener() {
                    @Override
                    public void onSuccess(Object obj) {
                        finish();
                    }

                    @Override
                    public void onFailed() {
                        ToastUtil.show("添加失败");
                    }
                });
            }
        }
    }

    /**
     * Maps each pick's order number to its vid, then joins them in order from 1 to the map size
     * with commas. For example, vid 17 numbered 1 and vid 31 numbered 2 give "17,31". An empty
     * list returns null, and no picks return an empty string.
     */
    private String getSelectedVideoId() {
        String selectedIds = null;
        if (videoList == null || videoList.size() == 0) return selectedIds;
        Map<String, String> idMap = new HashMap<>();
        for (AlbumVideoListBean.DataBean.VideoListBean data : videoList) {
            if (data.isSelected()) {
                idMap.put(String.valueOf(data.getNumber()), String.valueOf(data.getVid()));
            }
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= idMap.size(); i++) {
            String vid = idMap.get(String.valueOf(i));
            sb.append(vid);
            if (i != idMap.size()) {
                sb.append(",");
            }
        }
        selectedIds = sb.toString();
        return selectedIds;
    }
}
