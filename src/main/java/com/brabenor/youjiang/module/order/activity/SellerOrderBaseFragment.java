/*
 * Shows a paged list of orders for one order state, chosen by the integer type in its arguments,
 * inside a pull-to-refresh layout. newInstance stores the type (and optionally a uri) as strings;
 * initView parses them, maps the type to a state string, builds the adapter with its item, refuse
 * and accept handlers, and then starts the first load. Refresh and load-more both go through
 * initData. Type 5 goes to a buyer-order request keyed by the uri, and types 0 to 4 go to the
 * general order list filtered by state. Each reply stops the spinner, clears the rows on a
 * refresh, and appends the page or ends paging when the page is empty. Lists reload on resume, on
 * becoming visible after initView, and on EventBus event 1 while visible.
 */
package com.brabenor.youjiang.module.order.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.blankj.utilcode.util.EmptyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseData;
import com.brabenor.youjiang.base.BaseFragmentOld;
import com.brabenor.youjiang.model.EventBusModel;
import com.brabenor.youjiang.model.MerchandiseListBaseModel;
import com.brabenor.youjiang.model.MerchandiseListBasePresenter;
import com.brabenor.youjiang.model.OrderBean;
import com.brabenor.youjiang.model.PayOrderBean;
import com.brabenor.youjiang.module.common.activity.WPTWebviewActivity;
import com.brabenor.youjiang.module.order.adapter.SellerOrderListAdapter;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.view.recyclerview.SpaceItemDecoration;
import com.brabenor.youjiang.view.toastbar.DialogMarginUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SellerOrderBaseFragment extends BaseFragmentOld<MerchandiseListBasePresenter, MerchandiseListBaseModel> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private SellerOrderListAdapter adapter;
    /**
     * Tab selector from the arguments, 0 to 5; it picks both the state filter and which request
     * initData sends.
     */
    public int type;
    /**
     * Server-side state filter set by setState; it stays empty for a type outside 0 to 5.
     */
    public String state = "";
    /**
     * Rows passed to the adapter; their last entry supplies the paging cursor, and item clicks
     * index into it by position.
     */
    private List<OrderBean.DataBean> orderList;
    private Gson mGson;
    /**
     * Set at the end of initView, so setUserVisibleHint cannot refresh before the adapter and
     * views exist.
     */
    private boolean isPrepared = false;
    /**
     * Latest visibility hint; EventBus refreshes are ignored while it is false.
     */
    private boolean isVisibleToUser = false;

    /**
     * Uri sent with the type 5 buyer-order request; it is null when the one-argument newInstance
     * was used.
     */
    private String strUri;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check avoids registering the same instance twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page every time the fragment resumes.
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusHandler(EventBusModel event) {
        if (event != null) {
            // Hidden pages skip events and catch up through setUserVisibleHint when they are
            // shown.
            if (!isVisibleToUser) {
                return;
            }
            switch (event.getEvent()) {
                // Only event code 1 triggers a reload; any other code is ignored.
                case 1:
                    onRefresh();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected View initViewPre(LayoutInflater inflater, ViewGroup container) {
        // Created here so that both reply parsers have a Gson instance before any request is sent.
        mGson = new Gson();
        return inflater.inflate(R.layout.fragment_merchandise_list, container, false);
    }

    @Override
    public void initView(View view) {
        Bundle args = getArguments();
        if (args != null) {
            String typeTemp = args.getString("type");
            strUri = args.getString("strUri");
            // Integer.valueOf throws NumberFormatException if type is missing or not numeric; both
            // newInstance methods store a numeric string.
            type = Integer.valueOf(typeTemp);
            setState();
        }
        orderList = MerchandiseListBaseModel.getList(state);
        adapter = new SellerOrderListAdapter(activity, orderList, type);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The position indexes orderList, so that list must stay in step with the rows the
                // adapter shows.
                WPTOrderDetailsActivity.goToOrderDetails(getContext(), orderList.get(position).getTradeNumber(), 1);
            }
        });

        adapter.setRefuseTakeOrder(new SellerOrderListAdapter.RefuseTakeOrder() {
            @Override
            public void onTakeOrder(String tradeNo) {
                Intent intent = new Intent(getActivity(), RefuseOrderActivity.class);
                intent.putExtra("tradeNo", tradeNo);
                startActivity(intent);
            }
        });

        adapter.setAcceptOrder(new SellerOrderListAdapter.AcceptOrder() {
            @Override
            public void AcceptOrder(String tradeNo, String tradeFee) {
                // Each accept tap builds a new margin dialog, and whichever entry is clicked, the
                // same bond-payment request runs for this trade.
                final DialogMarginUtil dialogMarginUtil = new DialogMarginUtil(getContext());
                dialogMarginUtil.setDialogListClick(new DialogMarginUtil.OnDialogListClick() {
                    @Override
                    public void onClick(int pos) {
                        final HashMap<String, String> param = new HashMap<>();
                        param.put("tradeNo", tradeNo);
                        YJHttpManager.getInstance().postRequest(getContext(),RequestConfig.GET_BOND_PAY_URL, param, PayOrderBean.class, new YJHttpManager.YJHttpCallback() {
                            @Override
                            public void onHttpResponse(YJHttpResult result) throws Exception {
                                // A non-zero code or a missing object does nothing here, leaving
                                // the dialog open.
                                if (result.getCode() == 0 && result.getObject() != null) {
                                    PayOrderBean mBean = (PayOrderBean) result.getObject();
                                    if (mBean.getData() != null && mBean.getData().getPayUrl() != null) {
                                        Intent mIntent = new Intent();
                                        mIntent.putExtra("load_url", mBean.getData().getPayUrl());
                                        mIntent.putExtra("identity", 1);
                                        mIntent.putExtra("tradeNo", tradeNo);
                                        mIntent.setClass(getContext(), WPTWebviewActivity.class);
                                        // The pay web view is started for a result with request
                                        // code 2, and the dialog closes only once a pay URL was
                                        // found.
                                        startActivityForResult(mIntent, 2);
                                        dialogMarginUtil.close();
                                    } else {
                                        // Without a pay URL, the server message is shown and the
                                        // dialog stays open.
                                        Toast.makeText(getActivity(),mBean.getMsg(),Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });

                    }
                });
                // The prompt joins the pay label, the currency symbol, the fee and the margin
                // label; for example, a fee of 200 puts 200 between the symbol and the margin
                // text.
                dialogMarginUtil.showDialog(getString(R.string.order_pay) + BaseData.MONEY_SYMBLE_CN + tradeFee + getString(R.string.margin));
            }
        });
        swipeTarget.setAdapter(adapter);
        swipeTarget.setHasFixedSize(true);
        swipeTarget.setLayoutManager(new LinearLayoutManager(activity));
        // Load-more is attached to this RecyclerView, so scrolling to its end calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, swipeTarget);
        swipeTarget.addItemDecoration(new SpaceItemDecoration(activity, 5));
        swipeToLoadLayout.setOnRefreshListener(this);
        // Marks the views ready before the first refresh, which lets later visibility changes
        // refresh too.
        isPrepared = true;
        onRefresh();
    }

    /**
     * Any type outside 0 to 5 leaves state unchanged, and it is empty by default.
     */
    private void setState() {
        switch (type) {
            case 0:
                state = "all";
                break;
            case 1:
                state = "waitPay";
                break;
            case 2:
                state = "waitAccept";
                break;
            case 3:
                state = "waitDeliver";
                break;
            case 4:
                state = "waitConfirm";
                break;
            case 5:
                state = "all_buyer";
                break;

        }
    }

    public int getType() {
        return this.type;
    }

    private void initData(boolean isRefresh) {
        // Calls that arrive before initView has built the adapter do nothing.
        if (adapter == null) return;
        adapter.setWPTEmpView(R.layout.empty_view);
        // Types 0 to 4 share the state-filtered request, only type 5 uses the uri-keyed buyer
        // request, and any other type sends nothing.
        switch (type) {
            case 0:
                getOrderList(isRefresh);
                break;
            case 1:
                getOrderList(isRefresh);
                break;
            case 2:
                getOrderList(isRefresh);
                break;
            case 3:
                getOrderList(isRefresh);
                break;
            case 4:
                getOrderList(isRefresh);
                break;
            case 5:
                getAllOrder(isRefresh);
                break;
        }
    }

    public void getAllOrder(final boolean isRefresh) {
        // "0" asks for the first page; on load-more with rows present, the cursor is the last
        // row's id, so a last id of 57 sends "57".
        String lastId = "0";
        if (!isRefresh && EmptyUtils.isNotEmpty(orderList)) {
            lastId = orderList.get(orderList.size() - 1).getId() + "";
        }
        HashMap<String,String> tm = new HashMap<>();
        tm.put("uri",strUri);
        tm.put("lastId",lastId);

        YJHttpManager.getInstance().getRequest(getContext(),RequestConfig.GENERAL_SELLER_GET_BUYER_ORDER_LIST, tm, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                // Null-checked because unbind may have cleared the field before the reply arrived.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                adapter.loadMoreComplete();
                // The body is parsed here because this request passes no bean class to the http
                // manager.
                OrderBean orderBean = mGson.fromJson(result.getString(), OrderBean.class);
                if (orderBean.getCode() == 0) {
                    if (isRefresh) {
                        // Rows are cleared only on a refresh, and only after a successful reply,
                        // so the old rows stay visible while loading.
                        adapter.clearData(false);
                    }
                    if (EmptyUtils.isNotEmpty(orderBean.getData())) {
                        adapter.addData(orderBean.getData());
                    } else {
                        // An empty page means there are no more rows, so loadMoreEnd stops further
                        // load-more calls.
                        adapter.notifyDataSetChanged();
                        adapter.loadMoreEnd();
                    }

                } else {
                    // On a non-zero code the existing rows are kept and the server message is
                    // shown.
                    ToastUtil.show(orderBean.getMsg());
                }
            }
        });
    }



    public void getOrderList(final boolean isRefresh) {
        String lastId = "0";
        String lastState = "";
        // On a refresh or with no rows, the cursor stays "0" and no lastState is sent.
        if (!isRefresh && EmptyUtils.isNotEmpty(orderList)) {
            lastId = orderList.get(orderList.size() - 1).getId() + "";
            // Only the all state sends lastState, taken from the last row, and it is added to the
            // request only when it is non-empty.
            if ("all".equals(state)) {
                lastState = orderList.get(orderList.size() - 1).getLastState();
            }
        }
        HashMap<String,String> tm = new HashMap<>();
        tm.put("state",state);
        tm.put("lastId",lastId);
        if (EmptyUtils.isNotEmpty(lastState)) {
            tm.put("lastState",lastState);
        }
        // Reply handling matches getAllOrder: stop the spinner, finish load-more, clear on
        // refresh, then append the page or end paging.
        YJHttpManager.getInstance().getRequest(getContext(),RequestConfig.GENERAL_ORDER_LIST, tm, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                adapter.loadMoreComplete();
                OrderBean orderBean = mGson.fromJson(result.getString(), OrderBean.class);
                if (orderBean.getCode() == 0) {
                    if (isRefresh) {
                        adapter.clearData(false);
                    }
                    if (EmptyUtils.isNotEmpty(orderBean.getData())) {
                        adapter.addData(orderBean.getData());
                    } else {
                        adapter.notifyDataSetChanged();
                        adapter.loadMoreEnd();
                    }

                } else {
                    ToastUtil.show(orderBean.getMsg());
                }

            }
        });
    }


    public static SellerOrderBaseFragment newInstance(int flag) {
        Bundle args = new Bundle();
        // Stored as a string because initView reads it with getString and parses it back to an
        // int.
        args.putString("type", String.valueOf(flag));
        SellerOrderBaseFragment fragment = new SellerOrderBaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SellerOrderBaseFragment newInstance(int flag, String strUri) {
        Bundle args = new Bundle();
        args.putString("type", String.valueOf(flag));
        // Only the type 5 request reads the uri; other types ignore it.
        args.putString("strUri", strUri);
        SellerOrderBaseFragment fragment = new SellerOrderBaseFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Refreshes on each change to visible, but only after initView has set isPrepared.
        if (isVisibleToUser && isPrepared) {
            onRefresh();
        }
    }


    @Override
    public void onRefresh() {
        // Restarts from the first page and replaces the rows once the reply arrives.
        initData(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Keeps the current rows and asks for the page after the last row.
        initData(false);
    }
}
