/*
 * Shows a paged list of fans in a pull-to-refresh, load-more recycler view, paging by the update
 * time of the last loaded fan. getFansList appends each page to fansList, hands that list to the
 * swipe adapter, and switches between the list, the empty panel and the no-network panel.
 * Pull-to-refresh and the retry button reset lastTime and clear the list before fetching, so
 * paging restarts from the first page. Delete, blacklist and follow requests call the server and
 * change the adapter list or the passed-in views only when the reply code is "0". A
 * FollowStatusChangeEvent from EventBus triggers a full refresh; the subscription starts in
 * onCreate and ends in onDestroy.
 */
package com.brabenor.youjiang.module.slidemenu.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.interfaces.OnItemClickListener;
import com.brabenor.youjiang.interfaces.OnLoadMoreListener;
import com.brabenor.youjiang.interfaces.OnRefreshListener;
import com.brabenor.youjiang.model.FansListBeen;
import com.brabenor.youjiang.model.event.FollowStatusChangeEvent;
import com.brabenor.youjiang.module.common.adapter.LRecyclerViewAdapter;
import com.brabenor.youjiang.module.slidemenu.adapter.FansSwipeMenuAdapter;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.view.recyclerview.LRecyclerView;
import com.brabenor.youjiang.view.recyclerview.LuGridItemDecoration;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class WPTFansListActivity extends BaseActivityOld {

    /**
     * Holds the most recently parsed response; each page overwrites it.
     */
    private FansListBeen fansListBeen;
    private LRecyclerView fansRecyclerView;
    private FansSwipeMenuAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private LinearLayout llNoFans,llNetWork;
    private Button btnRefresh;
    /**
     * Page size the server is expected to return; a page shorter than this is taken as the last
     * one, and the value is also passed to refreshComplete.
     */
    private static final int REQUEST_COUNT = 20;
    /**
     * Paging cursor sent as "lastTime"; 0 asks for the first page, and after each non-empty load
     * it becomes the updateTime of the last fan in fansList.
     */
    private long lastTime = 0;
    private Gson mGson;
    /**
     * Records the position of the fan most recently opened from the list.
     */
    public int mPosition;
    /**
     * Fans from all pages loaded so far, in arrival order; it is passed to the adapter with
     * setDataList after every non-empty load.
     */
    private List<FansListBeen.DataBean> fansList = new ArrayList<>();

    private LuGridItemDecoration divider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber is registered twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mGson = new Gson();
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fans_list;
    }

    private void initView() {
        setTitle(getString(R.string.fans_string));

        fansRecyclerView = (LRecyclerView) findViewById(R.id.fans_listview);
        fansRecyclerView.setPullRefreshEnabled(true);

        mDataAdapter = new FansSwipeMenuAdapter(this);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        fansRecyclerView.setAdapter(mLRecyclerViewAdapter);

        llNoFans = (LinearLayout) findViewById(R.id.ll_no_fans);
        llNetWork = (LinearLayout) findViewById(R.id.ll_no_network);
        btnRefresh = (Button) findViewById(R.id.go_refresh);

        //重新加载
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the cursor and drops old rows so the retry fetches the first page instead
                // of appending to stale data.
                lastTime = 0;
                fansList.clear();
                getFansList();
            }
        });

        fansRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //下拉刷新进度样式
        fansRecyclerView.setRefreshProgressStyle(22);
        fansRecyclerView.setLoadMoreEnabled(true);

        // Load-more fetches the next page using whatever lastTime the previous load left.
        fansRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getFansList();
            }
        });

        divider = new LuGridItemDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.base_scale_view_line_spacing)
                .setColorResource(R.color.color_dcdcdc)
                .build();
        //加入底部分割线样式
        fansRecyclerView.addItemDecoration(divider);
        fansRecyclerView.refresh();
        /*
        get数据
         */
        fansRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts paging and turns load-more back on, undoing the no-more state
                // that an earlier short or empty page may have set.
                lastTime = 0;
                fansList.clear();
                fansRecyclerView.setLoadMoreEnabled(true);
                fansRecyclerView.setNoMore(false);
                getFansList();
            }
        });


        mDataAdapter.setOnDelListener(new FansSwipeMenuAdapter.onSwipeListener() {
            @Override
            public void onDel(int pos) {
                // The swiped row's position indexes the adapter's list to find the fan's
                // userinfoId, which is sent as the request's uri.
                deteleFans(mDataAdapter.getDataList().get(pos).getUserinfo().getUserinfoId(), pos);
            }
        });

        mDataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores positions outside fansList so a stale click cannot index past the end.
                if (position >= 0 && position <= fansList.size() - 1) {
                    mPosition = position;
                    Intent intent = new Intent(mContext, UserCenterActivity.class);
                    // UserCenterActivity receives the fan's profile uri under the "uri" extra.
                    intent.putExtra("uri", fansList.get(position).getUserinfo().getUserinfoUri());
                    startActivity(intent);
                }
            }
        });
        getFansList();
    }

    /**
     * 删除粉丝
     *
     * @param mUid
     */
    public void deteleFans(String mUid, final int pos) {
        // With no connection the user gets a toast and no request is made.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.show("请检查网络连接是否正常");
            return;
        }
        final HashMap<String, String> tm = new HashMap<>();
        tm.put("uri", mUid);
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GENERAL_COMMENT_GET_DETELE_FANS, tm,
                new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult result) throws Exception {

                        JSONObject json = new JSONObject(result.getString());
                        // optString returns an empty string when "code" is missing, so any reply
                        // without code "0" counts as failure and its msg is shown.
                        if (json.optString("code").equals("0")) {
                            mDataAdapter.getDataList().remove(pos);
                            mDataAdapter.notifyItemRemoved(pos);
                            // Once the last row is removed, the list is hidden and the empty panel
                            // is shown instead.
                            if (mDataAdapter.getDataList().size() > 0) {
                                mDataAdapter.notifyDataSetChanged();
                            } else {
                                llNoFans.setVisibility(View.VISIBLE);
                                llNetWork.setVisibility(View.GONE);
                                fansRecyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtil.show(json.optString("msg"));
                        }
                    }
                }
        );
    }

    /**
     * 点击关注
     *
     * @param userUri
     */
    public void postFollow(String userUri, final Button btnFonsOn, final ImageView imgArrow) {

        if (!NetworkUtils.isConnected()) {
            ToastUtil.show("请检查网络连接是否正常");
            return;
        }
        final HashMap<String, String> tm = new HashMap<>();
        tm.put("uri", userUri);
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GENERAL_COMMENT_POST_FOLLOW_ADD, tm,
                new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult result) throws Exception {

                        JSONObject json = new JSONObject(result.getString());
                        // On success the row's follow button, passed in by the caller, is hidden
                        // and its arrow is shown in its place.
                        if (json.optString("code").equals("0")) {
                            btnFonsOn.setVisibility(View.GONE);
                            imgArrow.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtil.show(json.optString("msg"));
                        }
                    }
                }
        );
    }

    /**
     * 获取粉丝列表
     */
    public void getFansList() {
        // When offline, the no-network panel replaces both the list and the empty panel; its
        // button calls this method again.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.show("请检查网络连接是否正常");
            llNetWork.setVisibility(View.VISIBLE);
            llNoFans.setVisibility(View.GONE);
            fansRecyclerView.setVisibility(View.GONE);
            return;
        }

        HashMap<String, String> tm = new HashMap<>();
        tm.put("lastTime", String.valueOf(lastTime));
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GENERAL_COMMENT_GET_FANS_MY_LIST, tm, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                // TypeToken supplies the full generic type so Gson can build FansListBeen with its
                // typed data list.
                Type type = new TypeToken<FansListBeen>() {
                }.getType();
                fansListBeen = mGson.fromJson(result.getString(), type);
                if (fansListBeen.getCode() == 0) {

                    List<FansListBeen.DataBean> dataBeanList = fansListBeen.getData();
                    // A null or empty page means the server has nothing more, so load-more is
                    // switched off.
                    if (dataBeanList == null || dataBeanList.size() == 0) {
                        fansRecyclerView.setLoadMoreEnabled(false);
                    }

                    if (dataBeanList != null) {
                        fansList.addAll(dataBeanList);
                    }
                    // refreshComplete is called on every path so the pull or load-more spinner
                    // always stops.
                    if (fansList.size() <= 0) {
                        fansRecyclerView.refreshComplete(REQUEST_COUNT);
                        llNoFans.setVisibility(View.VISIBLE);
                        llNetWork.setVisibility(View.GONE);
                        fansRecyclerView.setVisibility(View.GONE);
                    } else {
                        llNoFans.setVisibility(View.GONE);
                        llNetWork.setVisibility(View.GONE);
                        fansRecyclerView.setVisibility(View.VISIBLE);
                        // Moves the cursor forward: with 25 fans loaded, the 25th fan's updateTime
                        // is sent as lastTime on the next request.
                        lastTime = fansList.get(fansList.size() - 1).getUpdateTime();
                        mDataAdapter.setDataList(fansList);
                        fansRecyclerView.refreshComplete(REQUEST_COUNT);
                        mDataAdapter.notifyDataSetChanged();
                        // A full page of 20 leaves load-more open; a page of 7 (or none) marks the
                        // list as finished.
                        if (dataBeanList == null || dataBeanList.size() < REQUEST_COUNT) {
                            fansRecyclerView.onNoMore();
                        }
                    }
                    // The divider is given the current row count so it can draw the line under the
                    // last row.
                    divider.setSize(fansList.size());
                    divider.showLastLine(true);
                } else {
                    // A non-zero code leaves the list and cursor unchanged, stops the spinner and
                    // shows the server's message.
                    fansRecyclerView.refreshComplete(REQUEST_COUNT);
                    ToastUtil.show(fansListBeen.getMsg());
                }
            }
        });
    }

    /**
     * 加入黑名单
     *
     * @param mUid
     * @param pos
     */
    public void addBlackList(String mUid, final int pos) {
        if (!NetworkUtils.isConnected()) {
            ToastUtil.show("请检查网络连接是否正常");
            return;
        }
        final HashMap<String, String> tm = new HashMap<>();
        tm.put("uri", mUid);
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GENERAL_COMMENT_GET_ADD_BLACK, tm,
                new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult result) throws Exception {

                        JSONObject json = new JSONObject(result.getString());
                        if (json.optString("code").equals("0")) {
                            ToastUtil.show("已加入黑名单，你可以在设置中取消该操作");
                            // On success the row is dropped and the whole adapter is redrawn; the
                            // empty panel is not shown here even when no rows remain.
                            mDataAdapter.getDataList().remove(pos);
                            mDataAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.show(json.optString("msg"));
                        }
                    }
                }
        );
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the refresh can touch the view
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusHandler(FollowStatusChangeEvent event) {
        if (event != null) {
            fansRecyclerView.refresh();
        }
    }
    @Override
    public void onDestroy() {
        // Unregisters before the base teardown so no further events reach this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
