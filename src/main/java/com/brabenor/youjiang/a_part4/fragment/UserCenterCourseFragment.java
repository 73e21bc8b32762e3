/*
 * Shows a user's online courses as a paged two-column grid, fetched from
 * "course/get-user-online-course". The parent screen calls refreshData with the user's uri, which
 * resets paging to page 1 and loads; reaching the bottom of the list triggers loadData again for
 * the next page. listData is shared between the adapter and the response handler, and page moves
 * forward only when a non-empty page arrives. initView requests nothing, so no data appears until
 * refreshData is called once the view exists.
 */
package com.brabenor.youjiang.a_part4.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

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
import com.brabenor.youjiang.a_part4.adapter.UserCenterCourseAdapter;
import com.brabenor.youjiang.a_part4.interfaces.UserHomePageChildInterface;
import com.brabenor.youjiang.b_util.JumpPageUtil;
import com.brabenor.youjiang.b_view.GridLayoutDecoration;
import com.brabenor.youjiang.databinding.FragmentUserCenterWorkBinding;
import com.brabenor.youjiang.model.UserCenterCourseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserCenterCourseFragment extends BaseFragment implements UserHomePageChildInterface {
    /**
     * Null until onCreateView runs; refreshData and scrollTop check it to tell whether the view
     * exists yet.
     */
    public FragmentUserCenterWorkBinding bind;

    private UserCenterCourseAdapter adapter;

    /**
     * The adapter is built on this same list, so responses change it in place and then notify the
     * adapter.
     */
    private ArrayList<UserCenterCourseBean> listData = new ArrayList<>();

    private String uri;

    /**
     * Next page to request: starts at 1, is set back to 1 by refreshData, and goes up only after a
     * non-empty page arrives.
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
        // Only sets up the list and its listeners; the first request waits for refreshData.
        initView();
    }

    @Override
    public void refreshData(String uri) {
        // The uri is kept even when the view is missing, because later load-more requests read it
        // from this field.
        this.uri = uri;
        if (bind == null) {
            return;
        }
        // Going back to page 1 makes the response clear listData, so the results replace the list
        // instead of being added to it.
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
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        bind.rvMain.setLayoutManager(manager);
        // Only load-more paging is used, so onRefresh below does nothing.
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
        adapter = new UserCenterCourseAdapter(mContext, listData);
        bind.rvMain.setAdapter(adapter);
        // The two insets mirror each other: one has a wide left and narrow right edge, the other
        // the reverse, and neither has a bottom inset.
        Rect dr = new Rect(getResources().getDimensionPixelSize(R.dimen.sw_10px),
                getResources().getDimensionPixelSize(R.dimen.sw_10px),
                getResources().getDimensionPixelSize(R.dimen.sw_5px), 0);
        Rect dl = new Rect(getResources().getDimensionPixelSize(R.dimen.sw_5px),
                getResources().getDimensionPixelSize(R.dimen.sw_10px),
                getResources().getDimensionPixelSize(R.dimen.sw_10px), 0);
        bind.rvMain.addItemDecoration(new GridLayoutDecoration(dr, dl));
        bind.rvMain.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                // The clicked position indexes listData, and that course's uri opens its detail
                // page.
                JumpPageUtil.jumpCourseDetail(mContext, listData.get(postion).uri);
            }
        });
    }

    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("uri", uri);
        map.put("page", String.valueOf(page));
        RetrofitUtil.post(mContext, "course/get-user-online-course", map, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel model) {
                if (model.code == 0) {
                    // The data object must hold a "list" array, which Gson turns into course
                    // beans.
                    List<UserCenterCourseBean> list = new Gson().fromJson(model.data.getAsJsonObject().get("list").toString(),
                            new TypeToken<List<UserCenterCourseBean>>() {
                            }.getType());
                    if (page == 1) {
                        listData.clear();
                    }
                    // A non-empty page is appended and advances page; an empty result with nothing
                    // shown gives the empty state; an empty result after earlier pages ends
                    // paging. For example, if page 3 comes back empty while 20 items are shown,
                    // setNoMore(true) runs and page stays at 3.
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
                    // A non-zero code shows the server message and leaves the list and page
                    // unchanged.
                    ToastUtil.show(model.msg);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.show("请检查网络连接");
            }

            @Override
            public void onFinish() {
                // Ends the load-more indicator whatever the request's result.
                bind.rvMain.setLoadMoreComplete();
            }
        });
    }
}
