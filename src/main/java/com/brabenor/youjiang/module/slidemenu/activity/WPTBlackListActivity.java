/*
 * Shows the black list as a list that can be pulled to refresh and loads more rows page by page
 * over HTTP, and offers add and remove calls that switch one row's buttons. Paging state lives in
 * mPage and the collected rows in blackList. A pull resets both, and each successful load appends
 * one page and advances mPage. The same list is handed to the adapter and read by the item click
 * to open a user's page. initBlackList and isRecyclerviewShow choose which of three views is
 * visible: the list, the empty notice or the no-network notice.
 */
package com.brabenor.youjiang.module.slidemenu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.interfaces.OnItemClickListener;
import com.brabenor.youjiang.interfaces.OnLoadMoreListener;
import com.brabenor.youjiang.interfaces.OnRefreshListener;
import com.brabenor.youjiang.model.BlackListBeen;
import com.brabenor.youjiang.module.common.adapter.LRecyclerViewAdapter;
import com.brabenor.youjiang.module.slidemenu.adapter.BlackSwipeMenuAdapter;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.view.recyclerview.LRecyclerView;
import com.brabenor.youjiang.view.recyclerview.LuGridItemDecoration;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class WPTBlackListActivity extends BaseActivityOld {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.black_listview)
    LRecyclerView blackListview;
    /**
     * mDataAdapter holds the rows; mLRecyclerViewAdapter wraps it and is the adapter the
     * LRecyclerView actually receives.
     */
    private BlackSwipeMenuAdapter mDataAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    /**
     * Next page to request, counted from 1; raised only after a successful response and reset to 1
     * by a pull to refresh.
     */
    private int mPage = 1;
    /**
     * Expected page size: a page with fewer rows than this ends loading more. Also passed to
     * refreshComplete.
     */
    private static final int REQUEST_COUNT = 20;
    @BindView(R.id.ll_no_black_list)
    LinearLayout llNoBlackList;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    /**
     * Used by the list response handler to parse each page.
     */
    private Gson mGson;
    /**
     * Last parsed page response, replaced on every successful request.
     */
    private BlackListBeen blackListBeen;
    /**
     * All rows loaded so far across pages; the adapter receives it through setDataList and the
     * item click indexes into it.
     */
    private List<BlackListBeen.DataBean> blackList = new ArrayList<>();
    @BindView(R.id.go_refresh)
    Button goRefresh;
    /**
     * Told the total row count after each successful load.
     */
    private LuGridItemDecoration divider;

    @Override
    public int getLayoutId() {
        return R.layout.activity_black_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a Robust patch is installed and supports this method, the patch handles the call
        // and the set-up below is skipped.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7334, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7334, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        super.onCreate(savedInstanceState);
        // Set before initView starts the first request, whose callback parses with mGson.
        mGson = new Gson();

        initView();

    }

    /**
     * Sets up the list once: first request, adapter chain, layout manager, pull and load-more
     * listeners, divider and item clicks.
     */
    private void initView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7335, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7335, new Class[0], Void.TYPE);
            return;
        }

        setTitle(getString(R.string.black_list_string));
        initBlackList();
        mDataAdapter = new BlackSwipeMenuAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);

        blackListview.setAdapter(mLRecyclerViewAdapter);
        blackListview.setLayoutManager(new LinearLayoutManager(this));
        blackListview.setRefreshProgressStyle(22);
        blackListview.setLoadMoreEnabled(true);
        blackListview.setPullRefreshEnabled(true);

        // Load-more requests page mPage without clearing, so new rows are appended after the ones
        // already in blackList.
        blackListview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7341, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7341, new Class[0], Void.TYPE);
                    return;
                }

                initBlackList();
            }
        });
        divider = new LuGridItemDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.item_height)
                .setColorResource(R.color.color_dcdcdc)
                .build();
        blackListview.addItemDecoration(divider);
        // 初次刷新
        blackListview.refresh();
        blackListview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7342, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7342, new Class[0], Void.TYPE);
                    return;
                }

                // A pull starts again from page 1. Clearing blackList first keeps earlier rows
                // from being appended twice. Load-more is turned back on because reaching the last
                // page switched it off.
                mPage = 1;
                blackList.clear();
                blackListview.setLoadMoreEnabled(true);
                initBlackList();
            }
        });

        mDataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 7343, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 7343, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                    return;
                }

                // position indexes blackList, the list the adapter displays, so that row's user
                // uri goes to UserCenterActivity as extra "uri".
                Intent intent = new Intent(mContext, UserCenterActivity.class);
                intent.putExtra("uri", blackList.get(position).getUserinfoUri());
                startActivity(intent);
            }
        });

    }

    /**
     * Fetches page mPage and appends it. Example with 45 rows on the server: pages 1 and 2 each
     * return 20 rows and keep load-more on. Page 3 returns 5, fewer than REQUEST_COUNT, so
     * load-more is switched off and mPage ends at 4.
     */
    private void initBlackList() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7336, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7336, new Class[0], Void.TYPE);
            return;
        }

        // Being offline only stops the first page, showing the no-network notice in place of the
        // list; for later pages the request is still sent.
        if (!NetworkUtils.isConnected() && mPage == 1) {
            showHint(getString(R.string.check_network_connection));
            llNoNetwork.setVisibility(View.VISIBLE);
            llNoBlackList.setVisibility(View.GONE);
            blackListview.setVisibility(View.GONE);
            return;
        }
        HashMap<String, String> requestDataMap = new HashMap<>();
        // The page number is sent as a string value.
        requestDataMap.put("page", mPage + "");
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GENERAL_COMMENT_GET_BLACK_LIST, requestDataMap, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 7344, new Class[]{YJHttpResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 7344, new Class[]{YJHttpResult.class}, Void.TYPE);
                    return;
                }

                final Type type = new TypeToken<BlackListBeen>() {
                }.getType();
                // The body is parsed into BlackListBeen; code 0 counts as success, and data holds
                // this page's rows.
                blackListBeen = mGson.fromJson(result.getString(), type);
                if (blackListBeen.getCode() == 0) {
                    // mPage advances only here, so a failed or offline request asks for the same
                    // page next time.
                    mPage++;
                    blackList.addAll(blackListBeen.getData());

                    // The size is checked after appending, so the empty notice appears only when
                    // no page so far has returned rows; refreshComplete still stops the spinner.
                    if (blackList.size() == 0) {
                        llNoNetwork.setVisibility(View.GONE);
                        blackListview.setVisibility(View.GONE);
                        llNoBlackList.setVisibility(View.VISIBLE);
                        blackListview.refreshComplete(REQUEST_COUNT);
                    } else {
                        isRecyclerviewShow();
                        mDataAdapter.setDataList(blackList);
                        blackListview.refreshComplete(REQUEST_COUNT);
                        mDataAdapter.notifyDataSetChanged();

                        // Compares this page's size, not the total. A page of exactly 20 rows
                        // leaves load-more on. If the next request returns 0 rows, 0 is below 20
                        // and load-more ends there.
                        if (blackListBeen.getData().size() < REQUEST_COUNT) {
                            //the end
                            blackListview.setLoadMoreEnabled(false);
                            blackListview.onNoMore();
                        }
                    }
                    // The divider gets the total row count and is told to draw the last line too.
                    divider.setSize(blackList.size());
                    divider.showLastLine(true);
                } else {
                    // The server's msg is shown and the spinner stopped; mPage and blackList stay
                    // as they were.
                    ToastUtil.show(blackListBeen.getMsg());
                    blackListview.refreshComplete(REQUEST_COUNT);
                }

            }
        });

    }

    /**
     * 加入黑名单
     */
    public void addBlack(final String nickName, String uri, final FrameLayout addLayout, final Button btnAdd, final Button btnDelete, final FrameLayout deleteLayout) {
        // When a Robust patch is installed and supports this method, the patch handles the call
        // and no request is sent.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{nickName, uri, addLayout, btnAdd, btnDelete, deleteLayout}, this, changeQuickRedirect, false, 7337, new Class[]{String.class, String.class, FrameLayout.class, Button.class, Button.class, FrameLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{nickName, uri, addLayout, btnAdd, btnDelete, deleteLayout}, this, changeQuickRedirect, false, 7337, new Class[]{String.class, String.class, FrameLayout.class, Button.class, Button.class, FrameLayout.class}, Void.TYPE);
            return;
        }

        // Offline stops here with a hint before any request, leaving the row unchanged.
        if (!NetworkUtils.isConnected()) {
            showHint(getString(R.string.check_network_connection));
            return;
        }

        HashMap<String, String> requestDataMap = new HashMap<>();
        requestDataMap.put("uri", uri);
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GENERAL_COMMENT_GET_ADD_BLACK, requestDataMap, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 7345, new Class[]{YJHttpResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 7345, new Class[]{YJHttpResult.class}, Void.TYPE);
                    return;
                }

                // The raw body is read as JSON; optString returns "0" for a numeric 0 as well as
                // for the string, so both count as success.
                JSONObject jsonObject = new JSONObject(result.getString());
                if (jsonObject.optString("code").equals("0")) {
                    showHint(nickName + getString(R.string.black_add_hint_string));
                    // Success swaps this row's controls: the add button and its layout are hidden,
                    // and the delete button and its layout are shown, without reloading the list.
                    btnAdd.setVisibility(View.GONE);
                    addLayout.setVisibility(View.GONE);
                    btnDelete.setVisibility(View.VISIBLE);
                    deleteLayout.setVisibility(View.VISIBLE);
                } else {
                    // On failure the server's msg is shown and the row keeps its current controls.
                    ToastUtil.show(jsonObject.optString("msg"));
                }
            }
        });
    }

    /**
     * 移除黑名单
     */
    public void deleteBlack(final String nickName, String uri, final FrameLayout addLayout, final Button btnAdd, final Button btnDelete, final FrameLayout deleteLayout) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{nickName, uri, addLayout, btnAdd, btnDelete, deleteLayout}, this, changeQuickRedirect, false, 7338, new Class[]{String.class, String.class, FrameLayout.class, Button.class, Button.class, FrameLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{nickName, uri, addLayout, btnAdd, btnDelete, deleteLayout}, this, changeQuickRedirect, false, 7338, new Class[]{String.class, String.class, FrameLayout.class, Button.class, Button.class, FrameLayout.class}, Void.TYPE);
            return;
        }

        // Offline stops here with a hint before any request, leaving the row unchanged.
        if (!NetworkUtils.isConnected()) {
            showHint(getString(R.string.check_network_connection));
            return;
        }

        HashMap<String, String> requestDataMap = new HashMap<>();
        requestDataMap.put("uri", uri);
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GENERAL_COMMENT_GET_DETELE_BLACK, requestDataMap, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 7346, new Class[]{YJHttpResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 7346, new Class[]{YJHttpResult.class}, Void.TYPE);
                    return;
                }

                JSONObject jsonObject = new JSONObject(result.getString());
                // Same success test as in addBlack.
                if (jsonObject.optString("code").equals("0")) {
                    showHint(nickName + getString(R.string.black_detele_hint_string));
                    // Success is the reverse of addBlack: the add controls return and the delete
                    // controls are hidden.
                    btnAdd.setVisibility(View.VISIBLE);
                    addLayout.setVisibility(View.VISIBLE);
                    btnDelete.setVisibility(View.GONE);
                    deleteLayout.setVisibility(View.GONE);
                } else {
                    ToastUtil.show(jsonObject.optString("msg"));
                }
            }
        });
    }

    /**
     * Makes the list the visible view and hides both notices; it changes nothing when the list
     * already reports isShown.
     */
    public void isRecyclerviewShow() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7339, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7339, new Class[0], Void.TYPE);
            return;
        }

        if (!blackListview.isShown()) {
            llNoNetwork.setVisibility(View.GONE);
            blackListview.setVisibility(View.VISIBLE);
            llNoBlackList.setVisibility(View.GONE);
        }
    }

    /**
     * The retry button on the no-network notice requests page mPage again without clearing rows;
     * after an offline first attempt that is still page 1.
     */
    @OnClick(R.id.go_refresh)
    public void onViewClicked() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7340, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7340, new Class[0], Void.TYPE);
            return;
        }

        initBlackList();
    }
}
