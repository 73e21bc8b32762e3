/*
 * Shows the works the signed-in user liked in a two-column staggered grid, loaded page by page
 * from like/list. initView wires the grid, the adapter and the load-more callback after the
 * activity is created. refreshData resets the paging cursor and reloads, while load-more calls
 * loadData with the cursor kept. The cursor page holds the createTime of the last item received.
 * When it is empty the response replaces listData; otherwise the items are appended.
 */
package com.brabenor.youjiang.a_part4.fragment;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.adapter.MineLikeAdapter;
import com.brabenor.youjiang.b_util.RetrofitUtil;
import com.brabenor.youjiang.b_util.SettingsUtil;
import com.brabenor.youjiang.base.YJApplication;
import com.brabenor.youjiang.databinding.FragmentMineWorkBinding;
import com.brabenor.youjiang.model.VideoMainBean;
import com.brabenor.youjiang.module.videodetail.view.WPTVideoDetailsListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineLikeFragment extends MineChildBaseFragment {
    public FragmentMineWorkBinding bind;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * The same instance goes to the adapter and into the detail intent, so it is mutated in place
     * and never replaced.
     */
    private ArrayList<VideoMainBean> listData = new ArrayList<>();
    private MineLikeAdapter adapterVideo;
    /**
     * Cursor sent as lastTime; an empty string requests the first page.
     */
    private String page = "";

    public MineLikeFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bind = DataBindingUtil.inflate(inflater, R.layout.fragment_mine_work, null, false);
        return bind.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    /**
     * 刷新内容
     */
    @Override
    public void refreshData() {
        // Clearing the cursor makes the next response replace the list rather than append to it.
        page = "";
        loadData();
    }

    /**
     * 滚动到顶部
     */
    @Override
    public void scrollTop() {
        bind.rvVideo.scrollToPosition(0);
    }

    private void initView() {
        bind.layoutLoad.setEmptyText("你还没有喜欢的作品\n去首页逛逛吧！");
        // Two columns that scroll vertically.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        bind.rvVideo.setLayoutManager(staggeredGridLayoutManager);
        // Pull-to-refresh is off and reloads come from refreshData, so onRefresh is left empty.
        bind.rvVideo.setPullRefreshEnabled(false);
        bind.rvVideo.setLoadMoreEnabled(true);
        bind.rvVideo.setOnLoadingListener(new XRecyclerView.OnLoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                loadData();
            }
        });
        adapterVideo = new MineLikeAdapter(mContext, listData);
        bind.rvVideo.setAdapter(adapterVideo);
        bind.rvVideo.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(YJApplication.getInstance(), WPTVideoDetailsListActivity.class);
                // Passes the whole loaded list together with the tapped position.
                intent.putExtra("videoBean", listData);
                intent.putExtra("position", position);
                intent.putExtra("pageFrom", 3);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 获取视频列表数据
     */
    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uri", SettingsUtil.getUserUri());
        params.put("lastTime", page);
        RetrofitUtil.post(mContext, "like/list", params, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel result) {
                if (result.code == 0) {
                    Gson gson = new Gson();
                    List<VideoMainBean> u = (List<VideoMainBean>)gson.fromJson(result.data.toString(), (new TypeToken<List<VideoMainBean>>() {
                    }).getType());
                    // Only a first-page response clears the list. For example, after refreshData
                    // page is "", so the old items are dropped before the new ones are added.
                    if (StringUtil.isEmpty(page))
                        listData.clear();
                    if (!ListUtil.isEmpty(u)) {
                        listData.addAll(u);
                        // The last item's createTime becomes the next lastTime. If 20 items
                        // arrive, the 20th item's createTime is sent on the next load-more.
                        page = u.get(u.size() - 1).getCreateTime();
                        bind.layoutLoad.showContent();
                        bind.rvVideo.setNoMore(false);
                    } else {
                        // With no items, the empty view appears only if nothing is loaded at all;
                        // otherwise the list is marked as ended so load-more stops.
                        if (ListUtil.isEmpty(listData))
                            bind.layoutLoad.showEmpty();
                        else bind.rvVideo.setNoMore(true);
                    }
                    adapterVideo.notifyDataSetChanged();
                } else ToastUtil.show(result.msg);
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.show("请检查网络连接");
            }

            @Override
            public void onFinish() {
                // Clears the list's load-more state once the request completes.
                bind.rvVideo.setLoadMoreComplete();
            }
        });
    }
}
