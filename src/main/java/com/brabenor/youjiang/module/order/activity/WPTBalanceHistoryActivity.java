/*
 * Shows a paged list of balance records filtered by one of five types, with the total for the
 * chosen type. onCreate builds the views and starts the first load. Pull-to-refresh, the adapter's
 * load-more, the adapter's refreshData hook and the filter popup all end in requestData, which
 * sends the shared page and curBalanceType. Its callback clears or appends rows, updates the type
 * label and sum, and advances page. Tapping a row opens the detail screen with that record's id.
 */
package com.brabenor.youjiang.module.order.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.blankj.utilcode.util.EmptyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.model.BalanceHistoryBean;
import com.brabenor.youjiang.module.order.adapter.BalanceHistoryAdapter;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.CustomWindowUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WPTBalanceHistoryActivity extends BaseActivityOld implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @Bind(R.id.swipe_target)
    RecyclerView rvBalanceHistory;
    @Bind(R.id.ll_filter)
    LinearLayout llFilter;
    @Bind(R.id.tv_typeName)
    TextView tvTypeName;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * requestData does nothing while this is null, so any load must start after initView has
     * created it.
     */
    private BalanceHistoryAdapter mHistoryAdapter;
    private PopupWindow mPopupWindow;
    private View mPopView;

    /**
     * The item click reads records from this list by position, so it relies on the adapter showing
     * this same list.
     */
    private List<BalanceHistoryBean.DataBean.BalanceListBean> mHistoryList = new ArrayList<>();
    /**
     * requestType and typeNmae are both indexed by curBalanceType, so their order must match the
     * REQUEST_TYPE_* values; for example type 3 sends "withdraw" and labels the list with
     * R.string.withdraw.
     */
    private String[] requestType = {"all", "frozen", "thaw", "withdraw", "bzj"};
    private int[] typeNmae = {R.string.balance, R.string.frozen, R.string.thaw, R.string.withdraw, R.string.guarantee};
    /**
     * Next page to fetch: reset to 1 on refresh, and advanced only after a page that returned
     * rows.
     */
    private int page = 1;
    private int curBalanceType = 0;//0：全部,1：冻结,2：解冻,3：平台代提,4：保证金

    /**
     * Indices into requestType and typeNmae, chosen by the filter popup.
     */
    private static final int REQUEST_TYPE_ALL = 0;
    private static final int REQUEST_TYPE_FROZEN = 1;
    private static final int REQUEST_TYPE_THAW = 2;
    private static final int REQUEST_TYPE_WITHDRAW = 3;
    private static final int REQUEST_TYPE_GUARANTEE = 4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.balance_history));
        initView();

        // Posting defers showing the spinner to the view's message queue, while the next line
        // sends the first request at once.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
        // This must follow initView, or requestData would return early on the null adapter.
        onRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_balance_history;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing keeps the popup from staying open after the activity is destroyed; the cached
        // popup view is dropped as well.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        mPopView = null;
    }

    private void requestData(final boolean isRefresh) {
        if (mHistoryAdapter == null) {
            return;
        }
        // A refresh always starts again from the first page, whatever load-more had reached.
        if (isRefresh) {
            page = 1;
        }

        HashMap<String, String> param = new HashMap<>();
        param.put("page", page + "");
        param.put("type", requestType[curBalanceType]);

        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_BALANCE_HISTORY, param, BalanceHistoryBean.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                // The spinner is stopped before any branch, so it clears on success and on every
                // failure.
                swipeToLoadLayout.setRefreshing(false);
                // On a failed request the empty view is set and load-more is ended; rows already
                // in the list are not cleared here.
                if (result.getCode() != 0) {
                    mHistoryAdapter.setWPTEmpView();
                    mHistoryAdapter.loadMoreEnd();
                } else {
                    // This marks the current load-more as finished before the body is checked, so
                    // a later branch can still end paging.
                    mHistoryAdapter.loadMoreComplete();
                    BalanceHistoryBean mHistory = (BalanceHistoryBean) result.getObject();

                    // Covers three failures: no parsed body, a non-zero body code, or no data. A
                    // toast with the server message appears only when a body exists.
                    if (mHistory == null || mHistory.getCode() != 0 || mHistory.getData() == null) {
                        mHistoryAdapter.setWPTEmpView();
                        mHistoryAdapter.loadMoreEnd();
                        if (mHistory != null) {
                            ToastUtil.show(mHistory.getMsg());
                        }
                    } else {
                        // Old rows are cleared only once a good refresh response arrives, so they
                        // stay visible while the request is in flight.
                        if (isRefresh) {
                            mHistoryAdapter.clearData(false);
                        }

                        tvTypeName.setText(typeNmae[curBalanceType]);
                        tvAmount.setTextColor(getResources().getColor(R.color.color_ff7b52));

                        if (EmptyUtils.isNotEmpty(mHistory.getData().getBalanceList())) {
                            mHistoryAdapter.addData(mHistory.getData().getBalanceList());
                            // The total is taken only from the first page. "######0.00" always
                            // gives two decimals and at least one integer digit, so 1234.5 becomes
                            // "1234.50" and 0.5 becomes "0.50".
                            if (page == 1) {
                                DecimalFormat df = new DecimalFormat("######0.00");
                                tvAmount.setText(df.format(mHistory.getData().getSumMoney()));
                            }
                            // Because page only advances here, an empty or failed response leaves
                            // it unchanged.
                            page++;
                        } else {
                            // An empty page shows the empty view and ends load-more, so the
                            // adapter stops asking for further pages of this type.
                            mHistoryAdapter.setWPTEmpView();
                            mHistoryAdapter.notifyDataSetChanged();
                            mHistoryAdapter.loadMoreEnd();
                        }
                    }
                }
            }
        });
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvBalanceHistory.setLayoutManager(layoutManager);
        // Overriding refreshData sends the adapter's own reload requests through onRefresh, which
        // reloads from page 1.
        mHistoryAdapter = new BalanceHistoryAdapter(mContext, mHistoryList) {
            @Override
            public void refreshData() {
                onRefresh();
            }
        };
        rvBalanceHistory.setAdapter(mHistoryAdapter);
        // Both listeners run on this activity: pull-down calls onRefresh and scrolling to the end
        // calls onLoadMoreRequested.
        swipeToLoadLayout.setOnRefreshListener(this);
        mHistoryAdapter.setOnLoadMoreListener(this, rvBalanceHistory);

        llFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup view is inflated once and reused, but each tap opens a new popup and
                // sets its item listeners again.
                if (mPopView == null) {
                    mPopView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popup_window_balance_history_fliter, null);
                }
                mPopupWindow = CustomWindowUtil.openSidePop(mContext, mPopView, llFilter);
                handlePopWindowClick(mPopView);
            }
        });

        //列表点击
        mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle mBundle = new Bundle();
                // Position indexes mHistoryList, and the detail screen receives the record id
                // under the key "id".
                mBundle.putInt("id", mHistoryList.get(position).getId());
                jumpToActivity(WPTBalanceDetailActivity.class, mBundle);
            }
        });
    }

    /**
     * 处理弹出window 的item 点击事件
     */
    private void handlePopWindowClick(View contentView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }

                // The old total is cleared before the reload, so the previous type's sum is not
                // shown while the new one loads.
                tvAmount.setText("0.00");

                // Each filter item sets both the screen title and curBalanceType; an unknown id
                // keeps the current type.
                switch (view.getId()) {
                    case R.id.tv_all_money:
                        setTitle(getString(R.string.balance_history));
                        curBalanceType = REQUEST_TYPE_ALL;
                        break;
                    case R.id.tv_blocked_money:
                        setTitle(getString(R.string.blocked_money));
                        curBalanceType = REQUEST_TYPE_FROZEN;
                        break;
                    case R.id.tv_unblocked_money:
                        setTitle(getString(R.string.unblocked_money));
                        curBalanceType = REQUEST_TYPE_THAW;
                        break;
                    case R.id.tv_raised_money:
                        setTitle(getString(R.string.raised_money));
                        curBalanceType = REQUEST_TYPE_WITHDRAW;
                        break;
                    case R.id.tv_guarantee_money:
                        setTitle(getString(R.string.guarantee_money));
                        curBalanceType = REQUEST_TYPE_GUARANTEE;
                        break;
                    default:
                        break;
                }
                // Any item click reloads from page 1 with the chosen type.
                onRefresh();
            }
        };

        // With a null view no listeners are set, and the popup items do nothing.
        if (contentView != null) {
            contentView.findViewById(R.id.tv_all_money).setOnClickListener(listener);
            contentView.findViewById(R.id.tv_blocked_money).setOnClickListener(listener);
            contentView.findViewById(R.id.tv_unblocked_money).setOnClickListener(listener);
            contentView.findViewById(R.id.tv_raised_money).setOnClickListener(listener);
            contentView.findViewById(R.id.tv_guarantee_money).setOnClickListener(listener);
        }
    }

    @Override
    public void onRefresh() {
        requestData(true);
    }

    @Override
    public void onLoadMoreRequested() {
        requestData(false);
    }
}
