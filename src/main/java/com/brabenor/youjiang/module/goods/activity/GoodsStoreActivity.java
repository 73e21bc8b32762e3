/*
 * Lists the user's stored goods page by page from the server, shows how many more may be created,
 * and routes clicks to an edit screen, a web page or the seller center. The base class drives the
 * steps: initVariables reads the intent extras, initViews sets the layout and listeners, and
 * initData wires the adapter and fires the first list and count requests. requestListData pages
 * with lastId: a refresh clears it, each non-empty page appends to dataList and records its last
 * item's id, and an empty or failed page turns off load more. A GoodsStoreChangeEvent restarts
 * both requests from scratch.
 */
package com.brabenor.youjiang.module.goods.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.basenew.BaseActivity;
import com.brabenor.youjiang.module.common.activity.WPTWebviewActivity;
import com.brabenor.youjiang.module.goods.adapter.GoodsStoreAdapter;
import com.brabenor.youjiang.module.goods.event.GoodsStoreChangeEvent;
import com.brabenor.youjiang.module.goods.model.GoodsStore;
import com.brabenor.youjiang.module.slidemenu.activity.WPTSellerCenterActivity;
import com.brabenor.youjiang.module.slidemenu.model.CheckGoodsStore;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.util.ClickChecker;
import com.brabenor.youjiang.view.toast.StatusToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品仓库页
 */
public class GoodsStoreActivity extends BaseActivity {

    @Bind(R.id.ll_left)
    RelativeLayout llLeft;
    @Bind(R.id.tv_num_remain)
    TextView tvNumRemain;
    @Bind(R.id.ll_tip)
    LinearLayout llTip;
    @Bind(R.id.rv_goods)
    RecyclerView rvGoods;
    @Bind(R.id.swipe_layout)
    SwipeToLoadLayout swipeLayout;
    @Bind(R.id.rl_create_goods)
    RelativeLayout rlCreateGoods;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;

    public static final String INTENT_KEY_GOODS_REMAIN_NUM = "INTENT_KEY_GOODS_REMAIN_NUM";
    public static final String INTENT_KEY_GOODS_INSTRUCTIONS_LINK = "INTENT_KEY_GOODS_INSTRUCTIONS_LINK";
    /**
     * Starts as the intent extra and is replaced by the count response; the tip click opens it in
     * a web view only when it is non-empty.
     */
    private String mInstructionsLink;
    /**
     * Comes from the intent, defaulting to 0, and is then overwritten by requestNumData; any value
     * of 0 or less blocks the create button.
     */
    private int remainNum;
    /**
     * Id of the last item in the most recent non-empty page; null or empty means the next request
     * asks for the first page.
     */
    private String lastId;
    /**
     * One list accumulates every page, is handed to the adapter, and is indexed by position on
     * item clicks, so it must match what the adapter shows.
     */
    private List<GoodsStore.DataBean> dataList = new ArrayList<>();

    /**
     * Each button gets its own checker, so a recent tap on one does not throttle the other; a
     * false checkClick makes the click do nothing.
     */
    private ClickChecker tipClickChecker = new ClickChecker();
    private ClickChecker createGoodsClickChecker = new ClickChecker();
    private GoodsStoreAdapter goodsStoreAdapter;
    private StatusToast statusToast;

    public static final String INTENT_KEY_FROM_PAGE = "INTENT_KEY_FROM_PAGE";
    public static final String INTENT_VALUE_FROM_PAGE_VIDEO_DETAIL = "INTENT_VALUE_FROM_PAGE_VIDEO_DETAIL";
    private String fromPage;

    @Override
    public void initVariables(Bundle savedInstanceState) {
        // With no extra the count is 0, so creating is refused until the count response raises it.
        remainNum = getIntent().getIntExtra(INTENT_KEY_GOODS_REMAIN_NUM, 0);
        mInstructionsLink = getIntent().getStringExtra(INTENT_KEY_GOODS_INSTRUCTIONS_LINK);
        fromPage = getIntent().getStringExtra(INTENT_KEY_FROM_PAGE);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_goodsstore);

        // The same text format is built again in requestNumData and must be kept in step with this
        // one.
        String numText = "\u8FD8\u53EF\u521B\u5EFA " + remainNum + " \u4E2A";
        tvNumRemain.setText(numText);

        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the video-detail value opens the seller center before closing; a null,
                // empty or other value just finishes.
                if (TextUtils.isEmpty(fromPage)) {
                    finish();
                } else if (fromPage.equals(INTENT_VALUE_FROM_PAGE_VIDEO_DETAIL)) {
                    startActivity(new Intent(GoodsStoreActivity.this, WPTSellerCenterActivity.class));
                    finish();
                } else {
                    finish();
                }

            }
        });

        llTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tipClickChecker.checkClick())
                    return;

                if (!TextUtils.isEmpty(mInstructionsLink)) {
                    Intent intent = new Intent(GoodsStoreActivity.this, WPTWebviewActivity.class);
                    intent.putExtra("load_url", mInstructionsLink);
                    startActivity(intent);
                }
            }
        });

        rlCreateGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!createGoodsClickChecker.checkClick())
                    return;

                // For example, with remainNum 0 the toast is shown instead of opening the editor;
                // the toast is built on first use and reused after that.
                if (remainNum <= 0) {
                    if (null == statusToast) {
                        statusToast = new StatusToast(GoodsStoreActivity.this, "\u60A8\u53EF\u521B\u5EFA\u7684\u5546\u54C1\u6570\u5DF2\u8FBE\u4E0A\u9650");
                    }
                    statusToast.show();
                    rlCreateGoods.setEnabled(true);
                } else {
                    Intent intent = new Intent(GoodsStoreActivity.this, EditGoodsActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Pull-to-refresh is off, so the only gesture is load more, which fetches the page after
        // the current lastId.
        swipeLayout.setRefreshEnabled(false);

        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestListData(false);
            }
        });
    }

    @Override
    public void initData() {
        // Pairs with the unregister in onDestroy, which keeps the event subscription tied to this
        // activity's lifetime.
        EventBus.getDefault().register(this);

        goodsStoreAdapter = new GoodsStoreAdapter(this);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setAdapter(goodsStoreAdapter);

        goodsStoreAdapter.setOnItemClickListener(new GoodsStoreAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes dataList directly, which relies on the adapter holding this
                // same list.
                GoodsStore.DataBean dataBean = dataList.get(position);

                Intent intent = new Intent(GoodsStoreActivity.this, EditGoodsActivity.class);
                intent.putExtra("INTENT_KEY_GOODS_ID", dataBean.getGoodsStoreId());
                startActivity(intent);
            }
        });

        // The two requests are independent and their responses may arrive in either order.
        requestListData(true);
        requestNumData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void requestNumData() {
        YJHttpManager.getInstance().getRequest(this, RequestConfig.GET_CHECK_GOODS_STORE_FUNCTION, CheckGoodsStore.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(final YJHttpResult result) throws Exception {
                // Only code 0 with a non-null body and data updates the count and link; any other
                // response leaves the previous values in place.
                if (result.getCode() == 0) {
                    final CheckGoodsStore mBean = (CheckGoodsStore) result.getObject();
                    if (null != mBean) {
                        final CheckGoodsStore.DataBean mData = mBean.getData();
                        if (null != mData) {
                            remainNum = mData.getValidAddNum();
                            String numText = "\u8FD8\u53EF\u521B\u5EFA " + remainNum + " \u4E2A";
                            mInstructionsLink = mData.getInstructionsLink();
                            tvNumRemain.setText(numText);
                        }
                    }
                }
            }
        });
    }

    public void requestListData(final boolean refresh) {
        // A refresh also turns load more back on, since an earlier empty page may have switched it
        // off.
        if (refresh) {
            lastId = null;
            swipeLayout.setLoadMoreEnabled(true);
        }

        HashMap<String, String> params = new HashMap();
        // lastId is left out for the first page and sent only when continuing from an earlier
        // page.
        if (!TextUtils.isEmpty(lastId)) {
            params.put("lastId", String.valueOf(lastId));
        }

        YJHttpManager.getInstance().postRequest(this, RequestConfig.GET_GOODS_STORE_LIST, params, GoodsStore.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(final YJHttpResult result) {
                // Stops the load-more indicator on every response, success or failure.
                swipeLayout.setLoadingMore(false);
                // Old items are cleared only when the response arrives, so they stay visible until
                // the new first page replaces them.
                if (refresh) {
                    dataList.clear();
                    goodsStoreAdapter.setDataList(dataList);
                    goodsStoreAdapter.notifyDataSetChanged();
                }
                // A failed or empty response turns off load more, and only a refresh turns it back
                // on.
                if (result.getCode() == 0 && null != result.getObject()) {
                    GoodsStore item = (GoodsStore) result.getObject();
                    processData(item);
                } else {
                    swipeLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    private void processData(GoodsStore goodsStore) {
        List<GoodsStore.DataBean> dataBeanList = goodsStore.getData();

        // A page of 0 items turns off load more; a page of 10 items sets lastId to the tenth
        // item's id and appends all 10.
        if (null == dataBeanList || dataBeanList.size() == 0) {
            swipeLayout.setLoadMoreEnabled(false);
        }

        if (null != dataBeanList && dataBeanList.size() > 0) {
            lastId = dataBeanList.get(dataBeanList.size() - 1).getGoodsStoreId();
            dataList.addAll(dataBeanList);
        }

        // The empty view depends on the whole accumulated list, so an empty later page does not
        // show it while earlier items remain.
        if (dataList.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
        } else {
            llNoData.setVisibility(View.GONE);
        }

        goodsStoreAdapter.setDataList(dataList);
        goodsStoreAdapter.notifyDataSetChanged();
    }

    /**
     * 商品状态变化监听(需要刷新页面)
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processUpdateEvent(GoodsStoreChangeEvent event) {
        requestListData(true);
        requestNumData();
    }

}
