/*
 * Shows a seller's goods as a paged, pull-to-refresh list filtered by a type passed in the
 * arguments. newInstance stores the type, onActivityCreated reads it back and calls init, which
 * wires the header, adapter and refresh listener. Each load posts the filter plus a page cursor to
 * "goods/list-goods". An empty cursor means start over, and the page value the server returns
 * becomes the cursor for the next load-more. listData is shared with the adapter, so it is changed
 * in place and the adapter is then notified.
 */
package com.brabenor.youjiang.a_seller.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brabenor.yjlibrary.Constant;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.BaseFragment;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_seller.adapter.GoodsManageAdapter;
import com.brabenor.youjiang.databinding.FragmentGoodsManageBinding;
import com.brabenor.youjiang.model.GoodsManageList;
import com.brabenor.youjiang.module.common.activity.WPTWebviewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsManageFragment extends BaseFragment {
    private FragmentGoodsManageBinding bind;
    /**
     * 1 asks for goods on sale, 2 for sold out and 3 for goods not on sale; any other value,
     * including the default 0, sends no filter at all.
     */
    private int pageType;
    private GoodsManageAdapter adapter;
    private FrameLayout layoutEmptyTip;

    /**
     * Handed to the adapter in init, so responses clear and append to this same list instead of
     * replacing it.
     */
    private List<GoodsManageList> listData = new ArrayList<>();
    /**
     * Empty requests the first page and makes the next response replace listData; otherwise it
     * holds the "page" value from the previous response.
     */
    private String page = "";

    /**
     * Stored under "type" in the arguments so the value is read back in onActivityCreated, also
     * after the fragment is recreated.
     */
    public static GoodsManageFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        GoodsManageFragment fragment = new GoodsManageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bind = DataBindingUtil.inflate(inflater, R.layout.fragment_goods_manage, container, false);
        return bind.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            pageType = getArguments().getInt("type");
        }
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page each time a visible page resumes; the check below covers
        // becoming visible while already resumed, so a load happens whichever comes last.
        if (getUserVisibleHint()) {
            page = "";
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            page = "";
            loadData();
        }
    }

    private void init() {
        // getView is non-null here because onCreateView has already returned the inflated root.
        layoutEmptyTip = getView().findViewById(R.id.layoutEmptyTip);
        layoutEmptyTip.findViewById(R.id.tvTip).setOnClickListener(this);

        bind.layoutLoad.getEmptyLayout().setBackgroundResource(R.color.bg);
        bind.layoutLoad.setEmptyText("暂无商品");

        View headerView = LayoutInflater.from(mContext).inflate(R.layout.header_goods_manage, bind
                .rvMain, false);
        // The header and the empty tip both use the id tvTip, so one branch in onClick handles
        // both.
        headerView.findViewById(R.id.tvTip).setOnClickListener(this);
        bind.rvMain.addHeaderView(headerView);
        bind.rvMain.setPullRefreshEnabled(true);
        bind.rvMain.setLoadMoreEnabled(true);
        adapter = new GoodsManageAdapter(mContext, listData);
        bind.rvMain.setAdapter(adapter);

        bind.rvMain.setOnLoadingListener(new XRecyclerView.OnLoadingListener() {
            @Override
            public void onRefresh() {
                page = "";
                loadData();
            }

            @Override
            public void onLoadMore() {
                // Load-more keeps the current cursor, so the next page is appended.
                loadData();
            }
        });
    }

    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        if (pageType == 1) {
            map.put("isOnSale", "1");
        }
        if (pageType == 2) {
            map.put("saleOut", "1");
        }
        if (pageType == 3) {
            map.put("isOnSale", "0");
        }
        map.put("page", page);
        RetrofitUtil.post(mContext, "goods/list-goods", map, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel model) {
                if (model.code == 0) {
                    // The "list" array is parsed through a TypeToken because a generic List type
                    // cannot be passed to Gson as a plain class.
                    List<GoodsManageList> goodsManageList = new Gson().fromJson(model.data
                            .getAsJsonObject().get("list").toString(), new TypeToken<List<GoodsManageList>>() {
                    }.getType());
                    // This test must run before page is overwritten below; an empty page here
                    // means the response is a first page, so old items are dropped.
                    if (StringUtil.isEmpty(page)) {
                        listData.clear();
                    }
                    if (!ListUtil.isEmpty(goodsManageList)) {
                        listData.addAll(goodsManageList);
                        bind.layoutLoad.showContent();
                        layoutEmptyTip.setVisibility(View.GONE);
                    } else if (ListUtil.isEmpty(listData)) {
                        bind.layoutLoad.showEmpty();
                        layoutEmptyTip.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                    // When isEnd is true, further load-more is switched off.
                    bind.rvMain.setNoMore(model.data.getAsJsonObject().get("isEnd").getAsBoolean());
                    page = model.data.getAsJsonObject().get("page").getAsString();
                } else {
                    ToastUtil.show(model.msg);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                // Both indicators are reset whatever started the load, after success, error code
                // or network failure.
                bind.rvMain.setRefreshComplete();
                bind.rvMain.setLoadMoreComplete();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tvTip) {
            Intent intent = new Intent(mContext, WPTWebviewActivity.class);
            intent.putExtra("load_url", Constant.getBaseH5Url() + "webApp/goodUse/explain");
            startActivity(intent);
        }
    }
}
