/*
 * Shows the signed-in user's own works in one list that switches between two feeds, chosen by the
 * parent MineFragment's rbAll button: all works from video/list-homepage or goods works from
 * video/list-goods. Both feeds share listData and page. For the first feed page holds a createTime
 * sent as lastTime; for the second it holds an id sent as lastId. loadData compares the button
 * with isAll, and on a change it clears the list and cursor before requesting. The response then
 * attaches the matching layout manager and adapter. The parent fragment is cast to MineFragment,
 * so this fragment relies on being hosted there.
 */
package com.brabenor.youjiang.a_part4.fragment;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.brabenor.youjiang.a_part4.adapter.MineWorkGoodsAdapter;
import com.brabenor.youjiang.a_part4.adapter.MineWorkVideoAdapter;
import com.brabenor.youjiang.b_util.RetrofitUtil;
import com.brabenor.youjiang.b_util.SettingsUtil;
import com.brabenor.youjiang.base.YJApplication;
import com.brabenor.youjiang.databinding.FragmentMineWorkBinding;
import com.brabenor.youjiang.model.VideoMainBean;
import com.brabenor.youjiang.module.videodetail.view.WPTVideoDetailsListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineWorkFragment extends MineChildBaseFragment {
    public FragmentMineWorkBinding bind;
    /**
     * Shared by both adapters, so whichever one is attached renders the same items.
     */
    private ArrayList<VideoMainBean> listData = new ArrayList<>();
    private MineWorkVideoAdapter adapterVideo;
    private MineWorkGoodsAdapter adapterGoods;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private GridLayoutManager gridLayoutManager;
    /**
     * Cursor: the last item's createTime in all mode, or its id in goods mode; empty means first
     * page.
     */
    private String page = "";
    /**
     * Mode that the current list and cursor belong to. It starts true to match the video adapter
     * attached in initView.
     */
    private boolean isAll = true;

    public MineWorkFragment() {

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
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Fixed grid used for goods mode; the staggered grid above is used for all works.
        gridLayoutManager = new GridLayoutManager(mContext, 2);
        bind.rvVideo.setLayoutManager(staggeredGridLayoutManager);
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
        adapterVideo = new MineWorkVideoAdapter(mContext, listData);
        adapterGoods = new MineWorkGoodsAdapter(mContext, listData);
        bind.rvVideo.setAdapter(adapterVideo);
        bind.rvVideo.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(YJApplication.getInstance(), WPTVideoDetailsListActivity.class);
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
        // The parent's filter is read on every call, so both refreshData and load-more pick up a
        // changed selection.
        boolean all = ((MineFragment)getParentFragment()).bind.rbAll.isChecked();
        // On a switch the other feed's items are dropped, and the cursor resets because its
        // meaning changes between createTime and id. For example, going from all to goods clears
        // the list, sets isAll to false and page to "", so the next request sends lastId "".
        if (isAll != all) {
            listData.clear();
            bind.rvVideo.getAdapter().getAdapter().notifyDataSetChanged();
            bind.rvVideo.setLoadMoreLoading();
            isAll = all;
            page = "";
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("uri", SettingsUtil.getUserUri());
        String url;
        // Each mode has its own cursor key and endpoint.
        if (isAll) {
            params.put("lastTime", page);
            url = "video/list-homepage";
        } else {
            params.put("lastId", page);
            url = "video/list-goods";
        }
        RetrofitUtil.post(mContext, url, params, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel result) {
                if (result.code == 0) {
                    Gson gson = new Gson();
                    List<VideoMainBean> u = (List<VideoMainBean>)gson.fromJson(result.data.toString(), (new TypeToken<List<VideoMainBean>>() {
                    }).getType());
                    if (StringUtil.isEmpty(page))
                        listData.clear();
                    if (!ListUtil.isEmpty(u)) {
                        listData.addAll(u);
                        // The cursor field follows the mode, matching the lastTime or lastId key
                        // used in the request.
                        if (isAll)
                            page = u.get(u.size() - 1).getCreateTime();
                        else page = u.get(u.size() - 1).getId();
                        bind.layoutLoad.showContent();
                        bind.rvVideo.setNoMore(false);
                    } else {
                        if (ListUtil.isEmpty(listData)) {
                            bind.layoutLoad.showEmpty();
                            // Only in all-works mode does an empty result also reveal the parent's
                            // creation tip.
                            if (isAll)
                                ((MineFragment)getParentFragment()).bind.tvCreateTip.setVisibility(View.VISIBLE);
                        } else bind.rvVideo.setNoMore(true);
                    }
                    if (isAll) {
                        // The list wraps the adapter, so the inner one is compared. The layout
                        // manager and adapter are replaced only when the attached adapter belongs
                        // to the other mode.
                        if (bind.rvVideo.getAdapter().getAdapter() != adapterVideo) {
                            bind.rvVideo.setLayoutManager(staggeredGridLayoutManager);
                            bind.rvVideo.setAdapter(adapterVideo);
                        }
                        // Top padding is shown when the parent's rgType group is hidden.
                        adapterVideo.showTopPadding(((MineFragment)getParentFragment()).bind.rgType.getVisibility() == View.GONE);
                        adapterVideo.notifyDataSetChanged();
                    } else {
                        if (bind.rvVideo.getAdapter().getAdapter() != adapterGoods) {
                            bind.rvVideo.setLayoutManager(gridLayoutManager);
                            bind.rvVideo.setAdapter(adapterGoods);
                        }
                        adapterGoods.showTopPadding(((MineFragment)getParentFragment()).bind.rgType.getVisibility() == View.GONE);
                        adapterGoods.notifyDataSetChanged();
                    }
                } else ToastUtil.show(result.msg);
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.show("请检查网络连接");
            }

            @Override
            public void onFinish() {
                bind.rvVideo.setLoadMoreComplete();
            }
        });
    }
}
