/*
 * Shows the goods in a user's store as a paged two-column staggered grid, fetched from
 * "goods/store-house". refreshData, called by the parent with the user's uri, resets to the first
 * page and requests it; each scroll to the end asks for the next page through the same loadData.
 * The adapter and the response handler share listData, and the page counter advances only on
 * non-empty results. Until refreshData is called after the view exists, nothing is loaded.
 */
package com.brabenor.youjiang.a_part4.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.BaseFragment;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part1.activity.GoodsDetailActivity;
import com.brabenor.youjiang.a_part4.adapter.UserCenterGoodsAdapter;
import com.brabenor.youjiang.a_part4.interfaces.UserHomePageChildInterface;
import com.brabenor.youjiang.b_view.GridLayoutDecoration;
import com.brabenor.youjiang.databinding.FragmentUserCenterWorkBinding;
import com.brabenor.youjiang.model.GoodsStoreList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserCenterGoodsFragment extends BaseFragment implements UserHomePageChildInterface {
    /**
     * Set in onCreateView; a null value tells refreshData and scrollTop that the view is not built
     * yet.
     */
    public FragmentUserCenterWorkBinding bind;

    private UserCenterGoodsAdapter adapter;

    /**
     * The adapter holds this same list; loadData clears or adds to it and then calls
     * notifyDataSetChanged.
     */
    private ArrayList<GoodsStoreList> listData = new ArrayList<>();

    private String uri;

    /**
     * The page the next request will ask for; set to 1 on refresh and incremented after each
     * non-empty response.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bind = DataBindingUtil.inflate(inflater, R.layout.fragment_user_center_work, null, false);
        return bind.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Builds the grid and listeners without fetching anything; loading starts from
        // refreshData.
        initView();
    }


    @Override
    public void refreshData(String uri) {
        // The uri is stored even before the view exists, since every later loadData call sends it.
        this.uri = uri;
        if (bind == null) {
            return;
        }
        // With page at 1, the next response empties listData before adding to it.
        page = 1;
        loadData();
    }

    @Override
    public void scrollTop() {
        if (bind == null) {
            return;
        }
        bind.rvMain.scrollToPosition(0);
    }

    private void initView() {
        bind.layoutLoad.setEmptyText("暂无内容");
        // The staggered layout lets items of different heights sit in two vertical columns.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        bind.rvMain.setLayoutManager(manager);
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
        adapter = new UserCenterGoodsAdapter(mContext, listData);
        bind.rvMain.setAdapter(adapter);
        Rect dr = new Rect(getResources().getDimensionPixelSize(R.dimen.sw_10px),
                getResources().getDimensionPixelSize(R.dimen.sw_10px),
                getResources().getDimensionPixelSize(R.dimen.sw_5px), 0);
        Rect dl = new Rect(getResources().getDimensionPixelSize(R.dimen.sw_5px),
                getResources().getDimensionPixelSize(R.dimen.sw_10px),
                getResources().getDimensionPixelSize(R.dimen.sw_10px), 0);
        // One insets rect has 10px left and 5px right, the other the reverse; both have a 10px top
        // and no bottom.
        bind.rvMain.addItemDecoration(new GridLayoutDecoration(dr, dl));
        bind.rvMain.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                // Opens the goods detail screen for the clicked item's gid, taken from listData at
                // that position.
                GoodsDetailActivity.start(mContext, listData.get(postion).gid);
            }
        });
    }

    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        // This endpoint takes the user as "userUri", together with the page number as a string.
        map.put("userUri", uri);
        map.put("page", String.valueOf(page));
        RetrofitUtil.post(mContext, "goods/store-house", map, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel model) {
                if (model.code == 0) {
                    // Reads the "list" array from the data object into store items.
                    List<GoodsStoreList> list = new Gson().fromJson(model.data.getAsJsonObject().get("list").toString(),
                            new TypeToken<List<GoodsStoreList>>() {
                            }.getType());
                    if (page == 1) {
                        listData.clear();
                    }
                    // New items are appended and page moves on; an empty result with an empty list
                    // shows the empty state; an empty result after earlier pages marks the end.
                    // For example, an empty page 2 after 10 items shows no-more, and page stays 2.
                    if (!ListUtil.isEmpty(list)) {
                        listData.addAll(list);
                        bind.layoutLoad.showContent();
                        bind.rvMain.setNoMore(false);
                        page++;
                    } else if (ListUtil.isEmpty(listData)) {
                        bind.layoutLoad.showEmpty();
                    } else {
                        bind.rvMain.setNoMore(true);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // On a non-zero code the server's message is shown and paging state is left as
                    // it was.
                    ToastUtil.show(model.msg);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.show("请检查网络连接");
            }

            @Override
            public void onFinish() {
                // Ends the load-more indicator after the request, whether it succeeded or failed.
                bind.rvMain.setLoadMoreComplete();
            }
        });
    }
}
