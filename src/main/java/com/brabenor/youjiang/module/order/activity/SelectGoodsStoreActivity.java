/*
 * Shows the user's goods stores in a paged pull-to-refresh list so one can be picked, then reports
 * the pick through EventBus and closes. On each resume the swipe layout enters refreshing state,
 * and its refresh listener clears the list and lastId. requestData then posts for a page, and
 * processData appends the results and moves lastId forward for the next load-more. An empty page
 * ends paging and, if nothing was loaded at all, shows the no-data view. The no-data view, the
 * no-more footer and the user-center bar all call gotoGoodsStore. That method asks the server
 * whether the store function is open and starts one of two screens accordingly.
 */
package com.brabenor.youjiang.module.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.basenew.BaseActivity;
import com.brabenor.youjiang.model.event.GoodsStoreSelectEvent;
import com.brabenor.youjiang.module.goods.activity.CreateGoodsEntranceActivity;
import com.brabenor.youjiang.module.goods.activity.GoodsStoreActivity;
import com.brabenor.youjiang.module.goods.model.GoodsStore;
import com.brabenor.youjiang.module.order.adapter.GoodsStoreSelectAdapter;
import com.brabenor.youjiang.module.slidemenu.model.CheckGoodsStore;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectGoodsStoreActivity extends BaseActivity implements GoodsStoreSelectAdapter.GoodsStoreSelectListener {
    @Bind(R.id.ll_left)
    RelativeLayout llLeft;
    @Bind(R.id.rv_goods)
    RecyclerView rvGoods;
    @Bind(R.id.swipe_layout)
    SwipeToLoadLayout swipeLayout;
    @Bind(R.id.ll_to_user_center)
    LinearLayout llToUserCenter;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.sure)
    RelativeLayout sure;
    private GoodsStoreSelectAdapter goodsStoreSelectAdapter;
    /**
     * Holds every page loaded since the last refresh, and is handed to the adapter after each
     * non-empty page.
     */
    private List<GoodsStore.DataBean> dataList = new ArrayList<>();
    /**
     * Paging cursor: the goodsStoreId of the last loaded item. It is empty after a refresh, so the
     * next request asks for the first page.
     */
    private String lastId;
    /**
     * Starts as the id passed to open and then follows the adapter's selection through onSelect.
     */
    private String selectId;
    private View emptyView;
    /**
     * Footer made visible once a page comes back empty; tapping it runs gotoGoodsStore.
     */
    private View noMoreView;

    /**
     * The selectId extra preselects that store through initData; isOpen is also stored as an
     * extra.
     */
    public static void open(Context context, String selectId, boolean isOpen) {
        Intent intent = new Intent(context, SelectGoodsStoreActivity.class);
        intent.putExtra("selectId", selectId);
        intent.putExtra("isOpen", isOpen);
        context.startActivity(intent);
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {

    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_goodsstore_select);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing lastId makes requestData leave out the cursor, so the reload starts at
                // the first page. Load-more is re-enabled because an earlier empty page or failed
                // request turned it off.
                lastId = "";
                dataList.clear();
                goodsStoreSelectAdapter.getDataList().clear();
                goodsStoreSelectAdapter.notifyDataSetChanged();
                swipeLayout.setLoadMoreEnabled(true);
                requestData();
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestData();
            }
        });
        llToUserCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoGoodsStore();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no selection, the event is built with -1 instead of a title and id; in both
                // cases the screen then closes.
                if (!TextUtils.isEmpty(goodsStoreSelectAdapter.getSelectId())) {
                    EventBus.getDefault().post(new GoodsStoreSelectEvent(goodsStoreSelectAdapter
                            .getSelectItem().getTitle(), goodsStoreSelectAdapter.getSelectItem().getGoodsStoreId()));
                }else{
                    EventBus.getDefault().post(new GoodsStoreSelectEvent(-1));
                }
                finish();
            }
        });
        // Inflated against the list's parent without attaching it, so it gets that parent's layout
        // params but is added only as the adapter footer in initData.
        noMoreView = LayoutInflater.from(this).inflate(R.layout.view_foot_nomore_goods_select, (ViewGroup) rvGoods
                .getParent(), false);
        noMoreView.setVisibility(View.GONE);
        noMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoGoodsStore();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Entering refreshing state on every resume is what fires the refresh listener, so the
        // list reloads each time the screen comes back to the front.
        swipeLayout.setRefreshing(true);
    }

    @Override
    public void initData() {
        selectId = getIntent().getStringExtra("selectId");
        goodsStoreSelectAdapter = new GoodsStoreSelectAdapter(this);
        goodsStoreSelectAdapter.setGoodsStoreSelectListener(this);
        goodsStoreSelectAdapter.setSelectId(selectId);
        // noMoreView is created in initViews, so that method must have run first or the footer
        // would be null.
        goodsStoreSelectAdapter.addFooterView(noMoreView);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setAdapter(goodsStoreSelectAdapter);
    }

    public void requestData() {
        HashMap<String, String> params = new HashMap<>();
        // A null or empty lastId sends no cursor, which is the first-page request.
        if (!TextUtils.isEmpty(lastId)) {
            params.put("lastId", String.valueOf(lastId));
        }
        YJHttpManager.getInstance().postRequest(this, RequestConfig.GET_GOODS_STORE_LIST, params, GoodsStore.class,
                new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) {
                // Only one indicator is stopped, and refresh is checked before load-more.
                if (swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                } else if (swipeLayout.isLoadingMore()) {
                    swipeLayout.setLoadingMore(false);
                }
                if (result.getCode() == 0 && result.getObject() != null) {
                    processData(((GoodsStore) result.getObject()));
                } else {
                    // A non-zero code or a missing body turns off load-more until the next
                    // refresh.
                    swipeLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    private void processData(GoodsStore goodsStore) {
        List<GoodsStore.DataBean> dataBeanList = goodsStore.getData();
        // A null or empty page means the end of the data: paging stops and the footer shows. The
        // no-data view appears only when no earlier page added anything.
        if (dataBeanList == null || dataBeanList.size() == 0) {
            swipeLayout.setLoadMoreEnabled(false);
            noMoreView.setVisibility(View.VISIBLE);
            if(dataList.size() == 0){
                llNoData.setVisibility(View.VISIBLE);
                llNoData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gotoGoodsStore();
                    }
                });
            }
        } else {
            noMoreView.setVisibility(View.GONE);
            llNoData.setVisibility(View.GONE);
            dataList.addAll(dataBeanList);
            // Example: if the first page holds ten stores, lastId becomes the tenth store's
            // goodsStoreId and is sent with the next load-more.
            lastId = dataList.get(dataList.size() - 1).getGoodsStoreId();
            // The adapter receives the same growing list on every call.
            goodsStoreSelectAdapter.setDataList(dataList);
            goodsStoreSelectAdapter.notifyDataSetChanged();
            if (llToUserCenter.getVisibility() == View.GONE) {
                llToUserCenter.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onSelect(int postion) {
        // Keeps selectId in step with the adapter; the sure button reads the adapter directly
        // instead.
        selectId = goodsStoreSelectAdapter.getSelectId();
    }

    public void gotoGoodsStore() {
        final Bundle mBundle = new Bundle();
        // Nothing happens unless the code is 0 and both the body and its data are present.
        YJHttpManager.getInstance().getRequest(this, RequestConfig.GET_CHECK_GOODS_STORE_FUNCTION, CheckGoodsStore
                .class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (result.getCode() == 0) {
                    CheckGoodsStore mBean = (CheckGoodsStore) result.getObject();
                    if (mBean != null) {
                        CheckGoodsStore.DataBean mData = mBean.getData();
                        if (mData != null) {
                            // The bundle is final and captured by the callback, so it is cleared
                            // before being filled.
                            mBundle.clear();
                            // An open store leads to GoodsStoreActivity with the remaining add
                            // count. Otherwise CreateGoodsEntranceActivity gets the three opening
                            // conditions, the valid add count and the instructions link.
                            if (mData.isOpen()) {
                                mBundle.putInt("INTENT_KEY_GOODS_REMAIN_NUM", mData.getValidAddNum());
                                jumpToActivity(GoodsStoreActivity.class, mBundle);
                            } else {
                                CheckGoodsStore.OpenCondition openCondition = mData.getOpenCondition();
                                mBundle.putBoolean("INTENT_KEY_NOT_IS_BLACK", openCondition.isNotIsBlack());
                                mBundle.putBoolean("INTENT_KEY_HAS_APPROVE", openCondition.isHasApprove());
                                mBundle.putBoolean("INTENT_KEY_THANREQUIREDYJ_GRADE", openCondition
                                        .isThanRequiredYjGrade());
                                mBundle.putInt("INTENT_KEY_GOODS_VALID_ADD_NUM", mData.getValidAddNum());
                                mBundle.putString("INTENT_KEY_GOODS_INSTRUCTIONS_LINK", mData
                                        .getInstructionsLink());
                                jumpToActivity(CreateGoodsEntranceActivity.class, mBundle);
                            }
                        }
                    }
                }
            }
        });
    }

    protected void jumpToActivity(@NonNull Class<?> clazz) {
        jumpToActivity(clazz, null);
    }


    /**
     * A null bundle starts the screen with no extras, which the one-argument overload relies on.
     */
    protected void jumpToActivity(@NonNull Class clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
