/*
 * Shows a seller's orders for one order state in a pull-to-refresh list that loads more pages as
 * the user scrolls. The state comes in as the serializable "type" argument written by newInstance
 * and read in initView. Refresh and load-more both go through initData into getOrderList, which
 * sends the state and a page cursor to the order-list endpoint and merges the parsed OrderBean
 * into the adapter. A refresh clears the cursor and the list, while load-more sends the cursor
 * returned by the previous response. Loading starts when the fragment is visible with its views
 * ready, and again when an order-detail or delivery screen returns RESULT_OK.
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_order.OrderStateEnum;
import com.brabenor.youjiang.base.BaseFragmentOld;
import com.brabenor.youjiang.model.MerchandiseListBaseModel;
import com.brabenor.youjiang.model.MerchandiseListBasePresenter;
import com.brabenor.youjiang.model.OrderBean;
import com.brabenor.youjiang.module.order.adapter.SellerOrderListAdapter;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.view.recyclerview.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SellerOrderListFragment extends BaseFragmentOld<MerchandiseListBasePresenter, MerchandiseListBaseModel> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Every method first passes its arguments and a numeric index through PatchProxy.proxy with
     * this hook; when the result isSupported, the method returns at once (with result.result where
     * it has a return value) and its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /*订单集合*/
    private List<OrderBean.ItemBean> orderList = new ArrayList<>();
    /**
     * Opaque cursor from the last successful response: a refresh sets it to "" and load-more sends
     * it back unchanged.
     */
    private String page;
    private SellerOrderListAdapter adapter;
    private OrderStateEnum orderState;
    /**
     * Both request codes lead onActivityResult to refresh the list when the started screen
     * finishes with RESULT_OK.
     */
    private final int REQUEST_ORDER_DETAIL = 1001;
    public final int REQUEST_DELIVERY = 1002;
    /**
     * Becomes true only at the end of initView, so setUserVisibleHint does not load before the
     * adapter and views exist.
     */
    private boolean isPrepared = false;
    /**
     * Created in initViewPre and used in the response callback to parse the raw response string
     * into an OrderBean.
     */
    private Gson mGson;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6991, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Covers a fragment that is already visible when created, because an earlier
        // setUserVisibleHint call may have come while isPrepared was still false.
        if (getUserVisibleHint()) {
            onRefresh();
        }
    }

    @Override
    public View initViewPre(LayoutInflater inflater, ViewGroup container) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container}, this, changeQuickRedirect, false, 6992, new Class[]{LayoutInflater.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        mGson = new Gson();
        return inflater.inflate(R.layout.fragment_order_list, container, false);
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6993, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Reads the state that newInstance stored under "type"; without arguments orderState
            // is left unset.
            orderState = (OrderStateEnum) arguments.getSerializable("type");
        }
        // The adapter is built on orderList, and the click handler reads items from orderList by
        // adapter position, so both must refer to the same list.
        adapter = new SellerOrderListAdapter(this, orderList, orderState);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchProxy.proxy(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 7001, new Class[]{BaseQuickAdapter.class, View.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Starting the detail screen for a result sends its outcome back to this
                // fragment's onActivityResult under REQUEST_ORDER_DETAIL.
                WPTOrderDetailsActivity.goToOrderDetailsForResult(SellerOrderListFragment.this,
                        orderList.get(position).getTradeNumber(), 1, REQUEST_ORDER_DETAIL);
            }
        });
        swipeTarget.setAdapter(adapter);
        swipeTarget.setHasFixedSize(true);
        swipeTarget.setLayoutManager(new LinearLayoutManager(activity));
        // Ties load-more to this RecyclerView, so scrolling near the end calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, swipeTarget);
        swipeTarget.addItemDecoration(new SpaceItemDecoration(activity, 10));
        swipeToLoadLayout.setOnRefreshListener(this);

        // Set last, after the adapter and listeners are attached.
        isPrepared = true;
    }

    private void initData(boolean isRefresh) {
        if (PatchProxy.proxy(new Object[]{(byte) (isRefresh ? 1 : 0)}, this, changeQuickRedirect, false, 6994, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // adapter is null until initView has run, so a refresh requested earlier does nothing.
        if (adapter == null) return;
        getOrderList(isRefresh);
    }

    private void getOrderList(boolean isRefresh) {
        if (PatchProxy.proxy(new Object[]{(byte) (isRefresh ? 1 : 0)}, this, changeQuickRedirect, false, 6995, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty cursor asks for the first page. If a response then returns a cursor X, the next
        // load-more sends "page"=X.
        if (isRefresh) {
            page = "";
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("orderState", orderState.toString());
        map.put("page", page);
        YJHttpManager.getInstance().getRequest(getContext(), RequestConfig.GENERAL_ORDER_LIST, map, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult yjHttpResult) throws Exception {
                if (PatchProxy.proxy(new Object[]{yjHttpResult}, this, changeQuickRedirect, false, 7002, new Class[]{YJHttpResult.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The response can arrive after unbind has nulled this view, so it is checked
                // before use.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                // Load-more is ended before the code is checked, so its footer stops even when the
                // server returns an error.
                adapter.loadMoreComplete();
                OrderBean bean = mGson.fromJson(yjHttpResult.getString(), OrderBean.class);
                if (bean.getCode() == 0) {
                    // Only a refresh clears old rows, so load-more pages are appended.
                    if (isRefresh) {
                        adapter.clearData(false);
                    }
                    // A non-empty page is appended and closes load-more only when isEnd is set. An
                    // empty page redraws the list (which matters after a clear) and always closes
                    // load-more.
                    if (ObjectUtils.isNotEmpty(bean.getData().list)) {
                        adapter.addData(bean.getData().list);
                        if (bean.getData().isEnd) {
                            adapter.loadMoreEnd();
                        }
                    } else {
                        adapter.notifyDataSetChanged();
                        adapter.loadMoreEnd();
                    }
                    // The cursor advances only on code 0, so after an error the next load-more
                    // requests the same page again.
                    page = bean.getData().page;
                } else {
                    ToastUtil.show(bean.getMsg());
                }
                // Set after every response, so the empty layout appears whenever the list ends up
                // with no rows.
                adapter.setWPTEmpView(R.layout.empty_view);
            }
        });
    }

    public static SellerOrderListFragment newInstance(OrderStateEnum orderState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{orderState}, null, changeQuickRedirect, true, 6996, new Class[]{OrderStateEnum.class}, SellerOrderListFragment.class);
        if (result.isSupported) {
            return (SellerOrderListFragment) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", orderState);
        SellerOrderListFragment fragment = new SellerOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * viewpage+fragment才有用，用于懒加载加载网络数据
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{(byte) (isVisibleToUser ? 1 : 0)}, this, changeQuickRedirect, false, 6997, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // In a ViewPager each time the tab becomes visible, once views are ready, the list reloads
        // from the first page.
        if (isVisibleToUser && isPrepared) {
            onRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 6998, new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code, or a cancelled result, leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_ORDER_DETAIL || requestCode == REQUEST_DELIVERY)) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6999, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // true resets the cursor and replaces the rows.
        initData(true);
    }

    @Override
    public void onLoadMoreRequested() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7000, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // false keeps the cursor and appends the next page.
        initData(false);
    }
}
