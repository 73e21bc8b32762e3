/*
 * Lets the user pick up to a given number of previously bought goods from a paged list, then hands
 * the picks back through EventBus. Incoming extras seed the current picks, their list positions
 * and the limit. Pages are fetched by reqData, using a cursor taken from the last item of each
 * page. A pull-to-refresh restarts from the first page, and scrolling to the bottom loads the next
 * one. Taps on an item toggle it in two parallel lists, picked goods and their positions, which
 * stay sorted by position. The title bar's right button posts both lists and closes the screen.
 */
package com.brabenor.youjiang.module.mainpage.view;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.model.EventBusModel;
import com.brabenor.youjiang.model.ShareRelatedGoodsBean;
import com.brabenor.youjiang.module.mainpage.adapter.ShareRelatedGoodsAdapter;
import com.brabenor.youjiang.module.videoedit.activity.WPTVideoPlayActivity;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WPTShareRelatedGoodsActivity extends BaseActivityOld implements OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.num_hint)
    TextView mNumHintTV;
    @Bind(R.id.swipe_target)
    RecyclerView mGoodsListRV;
    @Bind(R.id.ll_error_view)
    LinearLayout llErrorView;
    @Bind(R.id.btn_error_refresh)
    Button btnRefresh;

    /**
     * Shows mRelatedGoodsList, the same list object the responses clear and append to, so
     * notifyDataSetChanged is enough to redraw it.
     */
    ShareRelatedGoodsAdapter mShareRelatedGoodsAdapter;
    private List<ShareRelatedGoodsBean.DataBean> mRelatedGoodsList = new ArrayList<>();
    private List<ShareRelatedGoodsBean.DataBean> selectedRelatedGoodsList = new ArrayList<>();

    /**
     * Stays 0 if the intent carries no chooseNum, and then every new pick is refused.
     */
    private int maxNum; //最多关联商品数量
    /**
     * Runs parallel to selectedRelatedGoodsList, where entry i is the list position of picked good
     * i, in ascending order.
     */
    private List<Integer> selectedIndex; //选中商品的坐标
    @Bind(R.id.swipe_layout_follow)
    SwipeToLoadLayout swipeToLoadLayout;
    private View noMoreView,relationGoodsCount;
    /**
     * Paging cursor for the next request. An empty value marks the next response as a first page,
     * whose arrival replaces the list.
     */
    private String lastId = "0";
    /**
     * While true, the next request is sent without a lastId parameter.
     */
    private boolean isFirst = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            selectedRelatedGoodsList = getIntent().getParcelableArrayListExtra("relatedGood");
            selectedIndex = getIntent().getIntegerArrayListExtra("relatedGoodIndex");
            maxNum = getIntent().getIntExtra("chooseNum", maxNum);
            // The hint text is set before the null checks below, using whatever limit was read,
            // including the default 0.
            mNumHintTV.setText("您可关联至多 "+maxNum +" 个购买过的预定商品");
            if(selectedIndex==null){
                selectedIndex = new ArrayList<>();
            }
            if(selectedRelatedGoodsList==null){
                selectedRelatedGoodsList = new ArrayList<>();
            }
        }
        setTitle(0,  "关联商品","确定",0);
        if (getRightText() != null)
            getRightText().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

        initView();

        // Puts the layout into its refreshing state to begin the first load. This activity is the
        // layout's refresh listener.
        swipeToLoadLayout.setRefreshing(true);
    }

    private void initView() {
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        mGoodsListRV.setLayoutManager(layoutmanager);
        mShareRelatedGoodsAdapter = new ShareRelatedGoodsAdapter(this, R.layout.item_share_related_goods, mRelatedGoodsList);
        mShareRelatedGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_related_goods_item:
                        // A tap on the row toggles that good's selection, and a tap on the cover
                        // opens the video player with the good's video and cover paths.
                        isAddData(mRelatedGoodsList.get(position), position);
                        break;
                    case R.id.fl_cover:
                        Intent intent = new Intent(WPTShareRelatedGoodsActivity.this, WPTVideoPlayActivity.class);
                        intent.putExtra("videoUrl", mRelatedGoodsList.get(position).getVideoPath());
                        intent.putExtra("coverPath", mRelatedGoodsList.get(position).getCoverPath());
                        startActivity(intent);
                        break;
                }
            }
        });
        // Both views are inflated once and reused, so reqData can add or remove them as footer and
        // header by identity.
        noMoreView= getLayoutInflater().inflate(R.layout.no_more_view, null);
        relationGoodsCount= getLayoutInflater().inflate(R.layout.view_adapter_header_activity_video_share_relation, null);
        mGoodsListRV.setAdapter(mShareRelatedGoodsAdapter);

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        mGoodsListRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Fires only when scrolling has stopped at the very bottom, and it starts
                    // load-more, which leads to onLoadMore and the next page.
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) { // 已滚动到底部时加载更多
                        if (swipeToLoadLayout != null)
                            swipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }
        });
    }

    /**
     * Toggles a good by gid. A match in the picked list is removed along with the position at the
     * same index. Otherwise the good is added if the limit allows, at an index that keeps
     * positions ascending. Example: positions [1, 4] and a tap at 3 count one smaller entry, so
     * the index is 1, and the result is [1, 3, 4] with the good inserted at index 1 of the goods
     * list.
     */
    private void isAddData(ShareRelatedGoodsBean.DataBean dataBean, int position) {
        boolean isSelected = false;
        for (int i = 0; i < selectedRelatedGoodsList.size(); i++) {
            if (selectedRelatedGoodsList.get(i).getGid() == dataBean.getGid()) {
                selectedRelatedGoodsList.remove(i);
                selectedIndex.remove(i);
                isSelected = true;
            }
        }
        if (!isSelected) {
            // At the limit, a toast is shown and nothing is added, but the adapter is still
            // refreshed below.
            if (selectedRelatedGoodsList.size() >= maxNum)
                ToastUtil.show("选择商品数已达上限");
            else {
                if(selectedIndex.size()>0){
                    int index = 0;
                    for (int i=0;i<selectedIndex.size();i++){
                        if(position>selectedIndex.get(i)){
                            index++;
                        }
                    }
                    selectedIndex.add(index,position);
                    selectedRelatedGoodsList.add(index,dataBean);
                }else{
                    selectedIndex.add(position);
                    selectedRelatedGoodsList.add(dataBean);
                }
            }
        }
        // The adapter receives the current picks so it can redraw each row's selected state.
        mShareRelatedGoodsAdapter.selectedData(selectedRelatedGoodsList);
        mShareRelatedGoodsAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_error_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_error_refresh:
                // With no connection the error view stays up and only a toast is shown. Otherwise
                // it is hidden and a request goes out with the current cursor state.
                if (!NetworkUtils.isConnected()) {
                    String errorMsg = mContext.getResources().getString(R.string.error_net);
                    ToastUtil.show(errorMsg);
                } else {
                    if (llErrorView != null)
                        llErrorView.setVisibility(View.GONE);
                    reqData();
                }
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_share_related_goods;
    }

    @Override
    public void rightControlHandle() {
        super.rightControlHandle();
        // Event code 23 carries the picked goods and 24 carries their positions. A receiver gets
        // them in that order, both in the same ascending-position order.
        EventBusModel model = new EventBusModel(23);
        model.setData(selectedRelatedGoodsList);
        EventBus.getDefault().post(model);

        EventBusModel modelIndex = new EventBusModel(24);
        modelIndex.setData(selectedIndex);
        EventBus.getDefault().post(modelIndex);

        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops both spinners so neither is left running while the screen is paused.
        if (swipeToLoadLayout.isRefreshing())
            swipeToLoadLayout.setRefreshing(false);
        if (swipeToLoadLayout.isLoadingMore())
            swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onLoadMore() {
        reqData();
    }

    @Override
    public void onRefresh() {
        if (!NetworkUtils.isConnected()) {
            // Offline with goods already shown, the list stays and only a toast appears. With an
            // empty list, the full error view is shown instead.
            if (mRelatedGoodsList != null && mRelatedGoodsList.size() > 0) {
                String errorMsg = mContext.getResources().getString(R.string.error_net);
                ToastUtil.show(errorMsg);
            } else {
                if (llErrorView != null)
                    llErrorView.setVisibility(View.VISIBLE);
            }
            swipeToLoadLayout.setRefreshing(false);
        } else {
            if (llErrorView != null && llErrorView.getVisibility() == View.VISIBLE) {
                llErrorView.setVisibility(View.GONE);
            }
            // Resets paging, so reqData sends no lastId and its response replaces the list instead
            // of appending to it.
            lastId = "";
            isFirst = true;
            reqData();
        }
    }

    private void reqData() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        if (!isFirst)
            params.put("lastId", lastId);
        else
            isFirst = false;
        // On a successful response, the page is either merged or used to replace the list, the
        // cursor moves on, and the footer, header and load-more switch are updated. Any non-zero
        // code or missing object only shows the server message.
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_RELATED_GOODS, params, ShareRelatedGoodsBean.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) {
                // Both spinners stop whatever the result is, including failures.
                if (swipeToLoadLayout != null) {
                    if (swipeToLoadLayout.isRefreshing())
                        swipeToLoadLayout.setRefreshing(false);
                    if (swipeToLoadLayout.isLoadingMore())
                        swipeToLoadLayout.setLoadingMore(false);
                }

                if (result.getCode() == 0 && result.getObject() != null) {
                    ShareRelatedGoodsBean shareRelatedGoodsBean = (ShareRelatedGoodsBean) result.getObject();
                    List<ShareRelatedGoodsBean.DataBean> relatedGoodsList = shareRelatedGoodsBean.getData();
                    int pageSize = relatedGoodsList.size();
                    // An empty lastId means this is a first page, so old goods are dropped before
                    // the new ones are added.
                    if (TextUtils.isEmpty(lastId))
                        mRelatedGoodsList.clear();
                    mRelatedGoodsList.addAll(relatedGoodsList);
                    if (pageSize > 0) {
                        // The next request continues after the last item of this page.
                        lastId = relatedGoodsList.get(pageSize - 1).getLastId();
                        if (mShareRelatedGoodsAdapter.getFooterLayoutCount() == 1)
                            mShareRelatedGoodsAdapter.removeFooterView(noMoreView);
                        if (swipeToLoadLayout != null && !swipeToLoadLayout.isLoadMoreEnabled()) {
                            swipeToLoadLayout.setLoadMoreEnabled(true);
                        }
                        mShareRelatedGoodsAdapter.selectedData(selectedRelatedGoodsList);
                    } else {
                        // An empty page means nothing is left. The "no more" footer is added once
                        // and load-more is turned off until a later page contains goods.
                        if(mShareRelatedGoodsAdapter.getFooterLayoutCount()==0){
                            mShareRelatedGoodsAdapter.addFooterView(noMoreView);
                        }
                        if (swipeToLoadLayout != null && swipeToLoadLayout.isLoadMoreEnabled()) {
                            swipeToLoadLayout.setLoadMoreEnabled(false);
                        }
                    }
                    // The empty-state layout is installed only once, on the first successful
                    // response.
                    if(mShareRelatedGoodsAdapter.getEmptyViewCount()==0){
                        mShareRelatedGoodsAdapter.setWPTEmpView(R.layout.share_retated_goods_list_empty_view);
                    }
                    // The header with the limit text is shown only while the list has goods, and
                    // it is added or removed at most once per change. Its text uses the same limit
                    // as the top hint.
                    if(mRelatedGoodsList.size()==0&& mShareRelatedGoodsAdapter.getHeaderLayoutCount()==1){
                        mShareRelatedGoodsAdapter.removeHeaderView(relationGoodsCount);
                    }else if(mRelatedGoodsList.size()>0&& mShareRelatedGoodsAdapter.getHeaderLayoutCount()==0){
                        mShareRelatedGoodsAdapter.addHeaderView(relationGoodsCount);
                        TextView tvShowRelation = (TextView) relationGoodsCount.findViewById(R.id.num_hint);
                        tvShowRelation.setText("您可关联至多 "+maxNum +" 个购买过的预定商品");
                    }
                    mShareRelatedGoodsAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(result.getMsg());
                }
            }
        });
    }
}
