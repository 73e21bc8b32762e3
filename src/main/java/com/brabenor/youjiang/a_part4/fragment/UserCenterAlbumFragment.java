/*
 * Shows a paged list of albums for whichever uri was last passed to refreshData. refreshData
 * stores the uri, clears the page cursor and calls loadData. loadData posts "album/list" with the
 * uri and cursor. On success it either replaces or extends listData, which the adapter reads
 * directly, and moves the cursor to the last item's createTime. Scrolling to the end loads the
 * next page, and tapping a row opens the album detail screen. The response handler uses bind and
 * adapter, which exist only after onCreateView and onActivityCreated have run.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.adapter.MineAlbumAdapter;
import com.brabenor.youjiang.b_util.RetrofitUtil;
import com.brabenor.youjiang.databinding.FragmentUserCenterAlbumBinding;
import com.brabenor.youjiang.model.VideoMainBean;
import com.brabenor.youjiang.module.album.activity.YJAlbumDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Album
 */
public class UserCenterAlbumFragment extends UserCenterChildBaseFragment{

    private LinearLayoutManager linearLayoutManager;
    /**
     * The same list object is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private ArrayList<VideoMainBean> listData = new ArrayList<>();
    /**
     * Paging cursor: the createTime of the last album loaded so far, and an empty string when the
     * next response is the first page.
     */
    private String page = "";
    private MineAlbumAdapter adapter;
    public FragmentUserCenterAlbumBinding bind;

    /**
     * Kept so that load-more requests reuse the uri given to the most recent refreshData call.
     */
    private String uri;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment container attaches the returned root view.
        bind = DataBindingUtil.inflate(inflater, R.layout.fragment_user_center_album, null, false);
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
        // Clearing the cursor makes the next successful response clear listData instead of
        // appending to it.
        page = "";
        loadData();
    }

    @Override
    public void scrollTop() {
        bind.rvVideo.scrollToPosition(0);
    }

    private void initView(){
        linearLayoutManager = new LinearLayoutManager(mContext);
        bind.rvVideo.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh is off, which is why onRefresh below is empty; reloading from the start
        // goes through refreshData.
        bind.rvVideo.setPullRefreshEnabled(false);
        bind.rvVideo.setLoadMoreEnabled(true);
        bind.rvVideo.setOnLoadingListener(new XRecyclerView.OnLoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Continues from the current cursor, so each call asks for albums older than the
                // last one shown.
                loadData();
            }
        });

        adapter = new MineAlbumAdapter(mContext, listData);
        bind.rvVideo.setAdapter(adapter);
        bind.rvVideo.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, YJAlbumDetailActivity.class);
                // The clicked position is used directly as an index into listData.
                intent.putExtra("uri_album", listData.get(position).getAlbumUri());
                mContext.startActivity(intent);
            }
        });
    }

    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uri", uri);
        // The cursor travels as lastTime, and an empty value requests the first page.
        params.put("lastTime", page);

        RetrofitUtil.post(mContext, "album/list", params, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel result) {
                if(result.code==0) {
                    Gson gson = new Gson();
                    // result.data is turned back into JSON text and parsed as a list of
                    // VideoMainBean.
                    List<VideoMainBean> list = gson.fromJson(result.data.toString(), new TypeToken<List<VideoMainBean>>() {
                    }.getType());
                    // An empty cursor means this response is a first page, so the old rows are
                    // dropped. Without this, a refresh would append a duplicate of the first page.
                    if (StringUtil.isEmpty(page)) {
                        listData.clear();
                    }
                    if (!ListUtil.isEmpty(list)) {
                        listData.addAll(list);
                        // For example, if the last item returned has createTime "T", the next
                        // loadMore sends lastTime=T.
                        page = list.get(list.size() - 1).getCreateTime();
                        bind.rvVideo.setNoMore(false);
                    } else {
                        // An empty or missing list ends paging: the footer switches to its no-more
                        // state and the cursor stays where it was.
                        bind.rvVideo.setNoMore(true);
                    }
                    adapter.notifyDataSetChanged();
                }else{
                    // A non-zero code shows the server's msg text and leaves the list untouched.
                    ToastUtil.show(result.msg);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.show("请检查网络连接");
            }

            @Override
            public void onFinish() {
                // RetrofitUtil calls onFinish after both onResponse and onFailure, so the
                // load-more indicator is always reset here.
                bind.rvVideo.setLoadMoreComplete();

            }
        });
    }
}
