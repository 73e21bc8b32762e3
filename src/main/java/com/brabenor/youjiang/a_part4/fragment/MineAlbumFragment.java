/*
 * Shows the signed-in user's albums as a paged vertical list, with an optional header row that
 * starts creating a new album. The view is inflated in onCreateView and wired in initView once the
 * activity exists. It is filled by loadData, which both refreshData and the list's load-more
 * callback call. Paging state lives in page, a cursor holding the creation time of the last album
 * received. An empty cursor requests the first page and makes the next response replace listData
 * instead of appending to it.
 */
package com.brabenor.youjiang.a_part4.fragment;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.util.DpUtil;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.adapter.MineAlbumAdapter;
import com.brabenor.youjiang.b_util.RetrofitUtil;
import com.brabenor.youjiang.b_util.SettingsUtil;
import com.brabenor.youjiang.databinding.FragmentMineAlbumBinding;
import com.brabenor.youjiang.model.NewAlbumBean;
import com.brabenor.youjiang.model.VideoMainBean;
import com.brabenor.youjiang.module.album.activity.YJAlbumDetailActivity;
import com.brabenor.youjiang.module.album.activity.YJMyAlbumActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineAlbumFragment extends MineChildBaseFragment {
    public FragmentMineAlbumBinding bind;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The adapter is given this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than reassigned.
     */
    private ArrayList<VideoMainBean> listData = new ArrayList<>();
    private MineAlbumAdapter adapter;
    /**
     * Paging cursor sent as lastTime: empty means first page, otherwise it is the createTime of
     * the last album already loaded.
     */
    private String page = "";
    /**
     * Inflated once in initView and added to or removed from the list in refreshData, so
     * refreshData needs initView to have run first.
     */
    private TextView tvHeader;

    public MineAlbumFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bind = DataBindingUtil.inflate(inflater, R.layout.fragment_mine_album, null, false);
        return bind.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so bind already exists when initView wires the list.
        initView();
    }

    /**
     * 刷新内容
     */
    @Override
    public void refreshData() {
        // Only the stored album permission (allowAddAlbum equal to 1) lets the user create albums.
        boolean havePermission = SettingsUtil.getAlbumAllow();
        // The header-count checks keep the header from being added twice or removed when absent.
        // For example, with permission and a count of 0, the header is added and the load view is
        // pushed down 60dp to sit below it.
        if (havePermission && bind.rvVideo.getHeaderViewCount() == 0) {
            bind.rvVideo.addHeaderView(tvHeader);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bind.layoutLoad.getLayoutParams();
            lp.setMargins(0, DpUtil.dp2px(60), 0, 0);
        } else if (!havePermission && bind.rvVideo.getHeaderViewCount() == 1) {
            bind.rvVideo.removeHeadView(tvHeader);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bind.layoutLoad.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
        }
        adapter.setHaveAddPermission(havePermission);
        // Clearing the cursor makes the next response replace the album list rather than append to
        // it.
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
        bind.layoutLoad.setEmptyText("你还没有创建专辑");
        linearLayoutManager = new LinearLayoutManager(mContext);
        bind.rvVideo.setLayoutManager(linearLayoutManager);
        // Only load-more is used; full reloads come through refreshData, so onRefresh below is
        // left empty.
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
        adapter = new MineAlbumAdapter(mContext, listData);
        bind.rvVideo.setAdapter(adapter);
        bind.rvVideo.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, YJAlbumDetailActivity.class);
                intent.putExtra("uri_album", listData.get(position).getAlbumUri());
                mContext.startActivity(intent);
            }
        });
        // Inflated with the list as layout parent but not attached, so it can be passed to
        // addHeaderView later.
        tvHeader = (TextView) LayoutInflater.from(mContext).inflate(R.layout.header_mine_album, bind.rvVideo, false);
        tvHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addAlbumCheck();
            }
        });
    }

    /**
     * 获取专辑列表数据
     */
    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uri", SettingsUtil.getUserUri());
        params.put("lastTime", page);
        // Sends the user's uri and the cursor. onFinish below clears the list's load-more state
        // once the request completes.
        RetrofitUtil.post(mContext, "album/list", params, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel result) {
                if (result.code == 0) {
                    Gson gson = new Gson();
                    List<VideoMainBean> u = (List<VideoMainBean>)gson.fromJson(result.data.toString(), (new TypeToken<List<VideoMainBean>>() {
                    }).getType());
                    // Cleared only for a first-page request, so a refresh replaces the old albums
                    // while load-more appends to them.
                    if (StringUtil.isEmpty(page)) listData.clear();
                    if (!ListUtil.isEmpty(u)) {
                        listData.addAll(u);
                        // Advances the cursor. A page of 10 albums sets page to the 10th album's
                        // createTime, which the next loadData sends as lastTime.
                        page = u.get(u.size() - 1).getCreateTime();
                        bind.layoutLoad.showContent();
                        bind.rvVideo.setNoMore(false);
                    } else {
                        // An empty page shows the empty view only when nothing is loaded at all;
                        // otherwise it marks the end so load-more stops.
                        if (ListUtil.isEmpty(listData))
                            bind.layoutLoad.showEmpty();
                        else bind.rvVideo.setNoMore(true);
                    }
                    adapter.notifyDataSetChanged();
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

    /** 新建专辑，成功后进入专辑编辑页 **/
    private void addAlbumCheck() {
        // The dialog stays up until onFinish dismisses it.
        MyLoadingDialog.show(mContext, "请稍候...");
        // Sends no parameters; a successful response carries the new album's uri in data.
        RetrofitUtil.post(mContext, "album/add", null, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel result) {
                if (result.code == 0) {
                    NewAlbumBean.DataBean data = new Gson().fromJson(result.data.toString(), NewAlbumBean.DataBean.class);

                    // Opens the album editor with the new album's uri and the ALBUM_NEW flag set
                    // to true.
                    Intent intent = new Intent(mContext, YJMyAlbumActivity.class);
                    intent.putExtra("ALBUM_URI", data.getAlbumUri());
                    intent.putExtra("ALBUM_NEW", true);
                    startActivity(intent);
                } else ToastUtil.show(result.msg);
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.show("请检查网络连接");
            }

            @Override
            public void onFinish() {
                MyLoadingDialog.dismiss();
            }
        });
    }
}
