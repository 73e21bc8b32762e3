/*
 * Shows a user's liked videos in a two-column staggered grid, paging through the "like/list"
 * endpoint with a createTime cursor. The parent calls refreshData with a user uri, which resets
 * the cursor and requests the first page. Scrolling to the end of the grid requests the next page.
 * Tapping an item hands the shared listData and a load-more hook to VideoDataRespository, then
 * opens VideoDetailActivity, so the detail screen pages through the same list and cursor. When
 * that screen returns RESULT_OK, the grid is redrawn and scrolled to the position it reports.
 */
package com.brabenor.youjiang.a_part4.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.BaseFragment;
import com.brabenor.youjiang.MainActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part1.activity.VideoDetailActivity;
import com.brabenor.youjiang.a_part1.provider.VideoDataRespository;
import com.brabenor.youjiang.a_part4.adapter.UserCenterWorkAdapter;
import com.brabenor.youjiang.a_part4.interfaces.UserHomePageChildInterface;
import com.brabenor.youjiang.b_view.GridLayoutDecoration;
import com.brabenor.youjiang.databinding.FragmentUserCenterWorkBinding;
import com.brabenor.youjiang.model.VideoDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserCenterLikeFragment extends BaseFragment implements UserHomePageChildInterface {
    public FragmentUserCenterWorkBinding bind;
    /**
     * The user whose likes are listed. It is set only by refreshData and sent with every request.
     */
    private String uri;
    private UserCenterWorkAdapter adapterVideo;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * The adapter and VideoDataRespository both get this same instance, and it is only changed in
     * place with clear and addAll. Because of that, both keep seeing the current items.
     */
    private ArrayList<VideoDetail> listData = new ArrayList<>();

    private static final int REQUEST_VIDEO_DETAIL = 1000;
    /**
     * An empty string means the next response is treated as the first page. Otherwise it holds the
     * createTime of the last item loaded so far.
     */
    private String page = "";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bind = DataBindingUtil.inflate(inflater, R.layout.fragment_user_center_work, null, false);
        return bind.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void refreshData(String uri) {
        this.uri = uri;
        // uri is stored before this check, so later loads use it. If the view is not created yet,
        // no request is made.
        if (bind == null) return;
        page = "";
        loadData();
        // The empty-state text differs depending on whether the listed uri is the signed-in user's
        // own uri.
        if (SettingsUtil.getUserUri().equals(uri)) {
            bind.layoutLoad.setEmptyText("你还没有喜欢的作品\n去首页逛逛吧！");
        } else {
            bind.layoutLoad.setEmptyText("TA还没有喜欢的作品\n去首页逛逛吧！");
        }
    }

    @Override
    public void scrollTop() {
        if (bind == null) return;
        bind.rvMain.scrollToPosition(0);
    }

    private void initView() {
        // Kept in a field because loadData reattaches it and onActivityResult scrolls it.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        bind.rvMain.setLayoutManager(staggeredGridLayoutManager);
        // Pull-to-refresh is off, so onRefresh stays empty. Only load-more and refreshData fetch
        // pages.
        bind.rvMain.setPullRefreshEnabled(false);
        bind.rvMain.setLoadMoreEnabled(true);

        bind.rvMain.setOnLoadingListener(new XRecyclerView.OnLoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                loadData();
            }
        });

        adapterVideo = new UserCenterWorkAdapter(mContext, listData);
        adapterVideo.setUserLikeVideo();
        bind.rvMain.setAdapter(adapterVideo);

        // The left column gets sw_10px on its outer side and sw_5px on its inner side, and the
        // right column mirrors this. The two sw_5px insets add up to the column gap, and each item
        // gets sw_10px on top.
        Rect rectLeft = new Rect(getResources().getDimensionPixelSize(R.dimen.sw_10px), getResources().getDimensionPixelSize(R.dimen.sw_10px),
                getResources().getDimensionPixelSize(R.dimen.sw_5px), 0);
        Rect rectRight = new Rect(getResources().getDimensionPixelSize(R.dimen.sw_5px), getResources().getDimensionPixelSize(R.dimen.sw_10px),
                getResources().getDimensionPixelSize(R.dimen.sw_10px), 0);
        bind.rvMain.addItemDecoration(new GridLayoutDecoration(rectLeft, rectRight));

        bind.rvMain.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                Intent intent = new Intent(mContext, VideoDetailActivity.class);
                // The tapped index goes to the detail screen, and onActivityResult reads it back
                // from the result data.
                intent.putExtra("position", position);
                // The host activity decides which repository slot receives the list and which
                // pageFrom code is sent: 1002 inside MainActivity, 1003 otherwise.
                if (getActivity() instanceof MainActivity) {
                    // The provider's loadMore goes through loadData(callback). Paging from the
                    // detail screen therefore advances this fragment's page cursor and appends to
                    // the same listData.
                    VideoDataRespository.getInstance().setMineFragmentProvider(listData, new VideoDataRespository.DataProvider() {
                        @Override
                        public void loadMore(OnRetrofitCallback callback) {
                            loadData(callback);
                        }
                    });
                    intent.putExtra("pageFrom", 1002);
                } else {
                    VideoDataRespository.getInstance().setUserCenterProvider(listData, new VideoDataRespository.DataProvider() {
                        @Override
                        public void loadMore(OnRetrofitCallback callback) {
                            loadData(callback);
                        }
                    });
                    intent.putExtra("pageFrom", 1003);
                }
                startActivityForResult(intent, REQUEST_VIDEO_DETAIL);
            }
        });
    }


    /**
     * Used by refreshData and the grid's load-more, which need no extra callback.
     */
    private void loadData() {
        loadData(null);
    }

    private void loadData(final OnRetrofitCallback callback) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("uri", uri);
        // paging cursor: createTime of the last loaded item, empty for the first page
        maps.put("lastTime", page);
        RetrofitUtil.post(mContext, "like/list", maps, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel response) {
                if (response.code == 0) {
                    Gson gson = new Gson();
                    List<VideoDetail> list = gson.fromJson(response.data.toString(), new TypeToken<List<VideoDetail>>() {
                    }.getType());
                    // Old items are cleared only when the first-page response arrives, so the
                    // previous list stays visible while the request runs.
                    if (StringUtil.isEmpty(page)) {
                        listData.clear();
                    }
                    if (!ListUtil.isEmpty(list)) {
                        listData.addAll(list);
                        // For example, if a page ends with an item whose createTime is T, the next
                        // request sends lastTime=T.
                        page = list.get(list.size() - 1).createTime;
                        bind.layoutLoad.showContent();
                        bind.rvMain.setNoMore(false);
                    } else {
                        // An empty page with nothing loaded shows the empty state. An empty page
                        // after earlier pages marks the end with setNoMore(true).
                        if (ListUtil.isEmpty(listData)) {
                            bind.rvMain.setNoMore(false);
                            bind.layoutLoad.showEmpty();
                        } else {
                            bind.rvMain.setNoMore(true);
                        }
                    }
                    // If the XRecyclerView's wrapper no longer holds adapterVideo, the layout
                    // manager and adapter are restored before notifying.
                    if (bind.rvMain.getWrapAdapter().getAdapter() != adapterVideo) {
                        bind.rvMain.setLayoutManager(staggeredGridLayoutManager);
                        bind.rvMain.setAdapter(adapterVideo);
                    }
                    adapterVideo.notifyDataSetChanged();
                } else {
                    ToastUtil.show(response.msg);
                }
                // The caller's callback runs after the local list is updated. It also runs when
                // code is non-zero.
                if (callback != null){
                    callback.onResponse(response);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                ToastUtil.show("请检查网络连接");
                if (callback != null) {
                    callback.onFailure(throwable);
                }
            }

            @Override
            public void onFinish() {
                // Runs after both success and failure, so the load-more footer is reset either
                // way.
                bind.rvMain.setLoadMoreComplete();
                if (callback != null){
                    callback.onFinish();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_VIDEO_DETAIL:
                    // The detail screen works on the shared listData, so the grid is redrawn from
                    // it.
                    adapterVideo.notifyDataSetChanged();
                    // If the list is now empty, the empty state is shown and the load-more footer
                    // is reset.
                    if (ListUtil.isEmpty(listData)) {
                        bind.layoutLoad.showEmpty();
                        bind.rvMain.setNoMore(false);
                        bind.rvMain.setLoadMoreComplete();
                    } else {
                        ((UserHomePageFragment) getParentFragment()).shrink();
                        // Scrolls so the item at the returned position sits at the top. If no
                        // position is sent back, it uses 0.
                        staggeredGridLayoutManager.scrollToPositionWithOffset(data.getIntExtra("position", 0), 0);
                    }
                    break;
            }
        }
    }
}
