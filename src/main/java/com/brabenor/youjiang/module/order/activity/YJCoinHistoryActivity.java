/*
 * Shows the user's coin balance, an expiry reminder and a paged history list on one screen.
 * onCreate runs initView, which builds the adapter and the load-more listener, and then initData,
 * which requests the first page; requestData does nothing while the adapter is null, so this order
 * matters. Each response updates the balance and reminder texts, replaces or extends the adapter
 * list, and moves the lastId cursor to the last returned record. It then switches between the list
 * and the empty view. A load-more sends the current cursor, and an empty page switches load-more
 * off; tapping the tip row opens a rules page in the web view screen.
 */
package com.brabenor.youjiang.module.order.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.blankj.utilcode.util.ObjectUtils;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.base.BaseData;
import com.brabenor.youjiang.module.common.activity.WPTWebviewActivity;
import com.brabenor.youjiang.module.order.adapter.YJCoinHistoryAdapter;
import com.brabenor.youjiang.module.order.model.YJCoinBean;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class YJCoinHistoryActivity extends BaseActivityOld {

    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.rv_coin)
    RecyclerView rvCoin;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.tv_expire_remind_coin)
    TextView tvExpireRemindYjcoin;
    @BindView(R.id.tv_expire_remind_text)
    TextView tvExpireRemindText;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private YJCoinHistoryAdapter mHistoryAdapter;
    /**
     * Always two decimals with at least one integer digit, so a balance of 3.5 shows as "3.50" and
     * 0.5 as "0.50".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");

    // id of the last loaded record, used as paging cursor
    private int lastId = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的匠币");
        initView();
        initData();
    }

    private void initData() {
        requestData(true);
    }

    private void requestData(boolean isRefresh) {
        // Returns without a request if initView has not yet created the adapter, which is why
        // onCreate calls initView before initData.
        if (mHistoryAdapter == null) return;
        // A refresh restarts from cursor 0 so the first page is fetched again; a load-more keeps
        // the cursor left by the previous response.
        if (isRefresh) lastId = 0;
        Map<String, String> params = new HashMap<>();
        params.put("lastId", String.valueOf(lastId));
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_YJCOIN_LOGS, params, YJCoinBean.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                // Stops the load-more indicator before any check, so it clears even when the
                // result code is nonzero and the callback returns early.
                swipeToLoadLayout.setLoadingMore(false);
                if (result.getCode() != 0) return;
                YJCoinBean mCoinBean = (YJCoinBean) result.getObject();
                if (mCoinBean.getCode() == 0 && mCoinBean != null && mCoinBean.getData() != null) {
                    tvMoney.setText(df.format(mCoinBean.getData().getYjcoin()));
                    // The reminder texts are only overwritten when the response carries non-empty
                    // values, so earlier text stays otherwise.
                    if (!TextUtils.isEmpty(mCoinBean.getData().getExpireRemindYjcoin()))
                        tvExpireRemindYjcoin.setText(mCoinBean.getData().getExpireRemindYjcoin());
                    if (!TextUtils.isEmpty(mCoinBean.getData().getExpireRemindText()))
                        tvExpireRemindText.setText(mCoinBean.getData().getExpireRemindText());
                    if (ObjectUtils.isNotEmpty(mCoinBean.getData().getList())) {
                        // The cursor becomes the id of the page's final record; for example, if a
                        // page ends with a record of id 48, the next load-more sends lastId "48".
                        int lastPosition = mCoinBean.getData().getList().size() - 1;
                        YJCoinBean.DataBean.ListBean lastItem = mCoinBean.getData().getList().get(lastPosition);
                        lastId = lastItem.getId();
                        // A refresh replaces the adapter's list, while a load-more appends this
                        // page to it.
                        if (isRefresh) {
                            mHistoryAdapter.setHistoryList(mCoinBean.getData().getList());
                        } else {
                            mHistoryAdapter.addData(mCoinBean.getData().getList());
                        }

                    } else {
                        // An empty page during load-more means the history is exhausted, so a
                        // toast is shown and load-more is switched off; nothing in this class
                        // turns it back on. An empty first page only leads to the empty view
                        // below.
                        if (!isRefresh) {
                            ToastUtil.show("没有更多记录了");
                            swipeToLoadLayout.setLoadMoreEnabled(false);
                        }
                    }
                    // Visibility follows the adapter's total count after the update, not the size
                    // of this page, so an empty later page keeps the list shown.
                    if (mHistoryAdapter.getItemCount() == 0) {
                        tvDetail.setVisibility(View.GONE);
                        rvCoin.setVisibility(View.GONE);
                        llEmptyView.setVisibility(View.VISIBLE);
                    } else {
                        tvDetail.setVisibility(View.VISIBLE);
                        rvCoin.setVisibility(View.VISIBLE);
                        llEmptyView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void initView() {
        // Pull-to-refresh is off, so the only refresh request is the one from initData.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvCoin.setLayoutManager(layoutManager);
        mHistoryAdapter = new YJCoinHistoryAdapter(mContext);
        rvCoin.setAdapter(mHistoryAdapter);
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestData(false);
            }
        });
        llTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The page address is BaseData.HTTPS_WEB_PREFIX followed by the rules path, passed
                // to the web view screen under the "load_url" key.
                bundle.putString("load_url", BaseData.HTTPS_WEB_PREFIX + "webApp/partner/artmoney/artrules");
                jumpToActivity(WPTWebviewActivity.class, bundle);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yjcoin_history;
    }
}
