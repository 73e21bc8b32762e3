/*
 * Shows a paged list of buyer orders for one OrderStateEnum passed in through the newInstance
 * arguments. Pull-to-refresh, becoming visible, resuming while visible and a returning order
 * detail all reset the page cursor and reload. The adapter's load-more callback fetches the next
 * page with the cursor the server returned last. Each response replaces or extends the adapter
 * data, then stops the spinner, enables load-more and sets the empty view. An address result under
 * request code 1000 is handed to the adapter instead of reloading.
 */
package com.brabenor.youjiang.module.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_order.OrderStateEnum;
import com.brabenor.youjiang.base.BaseFragmentOld;
import com.brabenor.youjiang.model.BuyerOrderListBaseModel;
import com.brabenor.youjiang.model.BuyersOrderListBasePresenter;
import com.brabenor.youjiang.model.BuyersOrderModel;
import com.brabenor.youjiang.model.MyAddress;
import com.brabenor.youjiang.module.order.adapter.BuyerOrderListAdapter;
import com.brabenor.youjiang.module.slidemenu.activity.YJBuyerOrderListActivity;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.view.recyclerview.SpaceItemDecoration;

import java.util.HashMap;
import java.util.List;

/**
 * 买家订单列表
 */
public class BuyersOrderListFragment extends BaseFragmentOld<BuyersOrderListBasePresenter, BuyerOrderListBaseModel> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Server-issued paging cursor. Empty means the first page, and each successful response
     * overwrites it with the value to send next.
     */
    private String page = "";
    private OrderStateEnum  orderState;
    private BuyerOrderListAdapter adapter;
    @BindView(R.id.swipe_target) RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout) SwipeToLoadLayout swipeToLoadLayout;
    private List<BuyersOrderModel.ItemBean> orderList;

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads right away only when this fragment is the visible page; hidden pages wait for
        // setUserVisibleHint(true).
        if (getUserVisibleHint()) {
            onRefresh();
        }
    }

    @Override public View initViewPre(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_order_list, container, false);
    }

    @Override public void initView(View view) {
        Bundle bundle = getArguments();                  //在调用fragment 需要传入订单状态类型OrderStateEnum
        if (bundle != null) {
            // Requests build their orderState parameter from this value, so the fragment must be
            // created through newInstance to have it set.
            orderState = (OrderStateEnum) bundle.getSerializable("type");
        }
        orderList = BuyerOrderListBaseModel.getList(orderState);
        adapter = new BuyerOrderListAdapter(this, orderList, orderState);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail for the tapped order's trade number; its result comes back to
                // onActivityResult under REQUEST_ORDER_DETAIL.
                WPTOrderDetailsActivity.goToOrderDetailsForResult(BuyersOrderListFragment.this,orderList.get(position).getTradeNumber(), 0, REQUEST_ORDER_DETAIL);
            }
        });

        swipeTarget.setAdapter(adapter);
        swipeTarget.setHasFixedSize(true);
        swipeTarget.setLayoutManager(new LinearLayoutManager(activity));
        adapter.setOnLoadMoreListener(this, swipeTarget);
        // Load-more stays off until the first response arrives, so the empty list cannot ask for a
        // next page before the first page has loaded.
        adapter.setEnableLoadMore(false);
        swipeTarget.addItemDecoration(new SpaceItemDecoration(activity,10));

        swipeToLoadLayout.setOnRefreshListener(this);
    }

    private void initData(boolean isRefresh) {
        // Calls that arrive before initView has built the adapter are dropped; setUserVisibleHint
        // can run before the view exists.
        if (adapter == null) {
            return;
        }
        getBuyersOrderList(isRefresh);
    }


    private void getBuyersOrderList(final boolean isRefresh) {
        if (isRefresh) {
            // A refresh restarts paging from the empty cursor, while load-more keeps the cursor
            // from the last response.
            page = "";
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("orderState", orderState.toString());
        map.put("page", page);
        YJHttpManager.getInstance().getRequest(getContext(), RequestConfig.GENERAL_BUYERS_ORDER_LIST, map, BuyersOrderModel.class, new YJHttpManager.YJHttpCallback() {
            @Override public void onHttpResponse(YJHttpResult yjHttpResult) throws Exception {
                // A non-zero transport code ends paging, stops the refresh indicator and shows the
                // empty view before returning.
                if (yjHttpResult.getCode() != 0) { //http错误
                    adapter.loadMoreEnd();
                    if (swipeToLoadLayout != null) {
                        swipeToLoadLayout.setRefreshing(false);
                    }
                    adapter.setWPTEmpView(R.layout.empty_view);
                    return;
                }

                // The transport succeeded, so the pending load-more is marked done even if the
                // business code below reports an error.
                adapter.loadMoreComplete();

                BuyersOrderModel buyersOrderModel = (BuyersOrderModel) yjHttpResult.getObject();
                if (buyersOrderModel.getCode() == 0) {
                    // For example, the first request sends an empty page and the server returns a
                    // cursor; the next load-more sends that cursor back.
                    page = buyersOrderModel.getData().page; //更新页数
                    // Old rows are cleared only after a successful response, so a refresh that
                    // fails keeps the previous list on screen.
                    if (isRefresh) { //清楚数据
                        adapter.clearData(false);
                    }
                    if (ObjectUtils.isNotEmpty(buyersOrderModel.getData().list)) {
                        adapter.addData(buyersOrderModel.getData().list);
                        // A non-empty page still ends paging when the server flags it as the last
                        // one.
                        if (buyersOrderModel.getData().isEnd) {
                            adapter.loadMoreEnd();
                        }
                    } else {
                        // An empty page redraws the list, which may just have been cleared, and
                        // ends paging.
                        adapter.notifyDataSetChanged();
                        adapter.loadMoreEnd();
                    }
                } else {
                    ToastUtil.show(buyersOrderModel.getMsg());
                }
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                // Enabled after every response that passed the transport check, so load-more works
                // from the second page on.
                adapter.setEnableLoadMore(true);
                adapter.setWPTEmpView(R.layout.empty_view);
            }
        });
    }

    public static BuyersOrderListFragment newInstance(OrderStateEnum orderStateEnum) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", orderStateEnum);
        BuyersOrderListFragment buyersOrderListFragment = new BuyersOrderListFragment();
        buyersOrderListFragment.setArguments(bundle);
        return buyersOrderListFragment;
    }

    //-------------------------------下拉刷新----------------------------------------
    @Override public void onRefresh() {
        // When hosted by YJBuyerOrderListActivity, the per-state count badges are refreshed along
        // with the list.
        if (getActivity() instanceof YJBuyerOrderListActivity) {
            ((YJBuyerOrderListActivity) getActivity()).getStateCounts(); //刷新数据角标
        }
        initData(true);
    }

    //-------------------------------加载更多----------------------------------------

    @Override public void onLoadMoreRequested() {
        initData(false);
    }

    //------------------------------切换fragment时刷新-------------------------------
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Switching to this page reloads it from the first page every time.
            initData(true);
        }
    }

    ///同时引用会出现重复刷新的问题
    @Override public void onResume() {
        super.onResume();
        if (this.isVisible()) {
            initData(true);
        }
    }

    /**
     * Request code used when opening order details; a result carrying it triggers onRefresh.
     */
    private static final int REQUEST_ORDER_DETAIL = 0x3E9;
    //接收修改的地址和订单操作等传回的数据

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so backing out of a detail or address screen
        // changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ORDER_DETAIL:               //订单详情回调
                    onRefresh();
                    break;
                case 1000: {                             //地址回调
                    // The address arrives as JSON in the address extra. If it parses to null, the
                    // list is reloaded instead of being patched.
                    String json       = data.getStringExtra("address");
                    Gson   gson       = new Gson();
                    MyAddress address = gson.fromJson(json, MyAddress.class);
                    if (address != null) {
                        adapter.setAddressResult(address);
                    } else {
                        onRefresh();
                    }
                }
                break;
                default:
                    break;
            }
        }
    }

}
