/*
 * Shows a paged ranking list for one topic, whose uri comes from the fragment arguments. initData
 * asks the server for page one through reqRankList, and the adapter's load-more callback asks for
 * later pages. Each response appends rows, stores the next page and the end flag, and shows or
 * hides the empty view. On refresh a header row shows the list's renewal time. Follow buttons on
 * rows go through the adapter, with a login first when no cookie is stored, and any
 * FollowStatusChangeEvent on the EventBus reloads the list from page one while the fragment is
 * registered between onCreate and onDestroy.
 */
package com.brabenor.youjiang.module.topic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.basenew.BaseFragment;
import com.brabenor.youjiang.model.TopicRankModel;
import com.brabenor.youjiang.model.event.FollowStatusChangeEvent;
import com.brabenor.youjiang.module.login.YJLogin;
import com.brabenor.youjiang.module.topic.adapter.TopicRankAdapter;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.Tools;

import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicRankFragment extends BaseFragment {
    @BindView(R.id.rl_topic_video_empty)
    RelativeLayout empView;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    /**
     * Not bound by ButterKnife; it is taken from the inflated header in initView, so it stays null
     * until initView has run.
     */
    TextView headerText;

    private TopicRankAdapter mAdapter;
    /**
     * Sent to the server as a string. Refresh resets it to "1", and each successful response
     * replaces it with the page value it carries, so the server decides what the next load-more
     * asks for.
     */
    private String page = "1";
    private String uri;
    /**
     * Copied from the last successful response and cleared on refresh; it chooses between
     * loadMoreEnd and loadMoreComplete.
     */
    private boolean isEnd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        // Without arguments uri stays null and goes into the topicUri parameter as null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            uri = bundle.getString("uri");
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_topic_rank, container, false);
    }

    @Override
    public void initView() {

        mAdapter = new TopicRankAdapter(mContext, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.setAdapter(mAdapter);
        // Links the adapter's load-more trigger to this RecyclerView, which makes the adapter call
        // reqRankList(false) when it wants more rows.
        mAdapter.setOnLoadMoreListener(loadMoreListener, swipeTarget);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_track) {
                    // The row's current follow state picks the action: followed rows open the
                    // adapter's unfollow dialog, and unfollowed rows send a follow request.
                    if (mAdapter.getData().get(position).isIsFollow()) {//取消关注
                        mAdapter.showFollowDelDlg(position);
                    } else {//添加关注
                        // An empty stored cookie counts as logged out. The login runs first, and
                        // only on success is the follow sent and the whole list reloaded from page
                        // one.
                        if (Tools.isEmpty(SettingsUtil.getCookie())) {
                            YJLogin yjLogin = new YJLogin(mContext);
                            yjLogin.startLogin(new YJLogin.LoginListener() {
                                @Override
                                public void onLoginSuccess() {
                                    mAdapter.reqFollow(position, true);
                                    reqRankList(true);
                                }
                            });
                        } else {
                            mAdapter.reqFollow(position, true);
                        }
                    }
                }
            }
        });
        // Inflated without a parent; addHeaderView puts it above the ranking rows, where it holds
        // the renewal time.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.header_topic_rank, null, false);
        headerText = header.findViewById(R.id.tvUpdate);

        mAdapter.addHeaderView(header);
    }

    @Override
    public void initData() {
        reqRankList(true);
    }


    public void reqRankList(final boolean isRefresh) {
        // A refresh restarts paging before the request parameters are built.
        if (isRefresh) {
            page = "1";
            isEnd = false;
        }

        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        param.put("page", page);
        param.put("topicUri", uri);

        YJHttpManager.getInstance().getRequest(getContext(), RequestConfig.GET_BILLBOARD_LIST, param, TopicRankModel.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                // Any non-zero code ends load-more and shows the empty view, but it leaves the
                // existing rows, page and end flag unchanged.
                if (0 != result.getCode()) {
                    mAdapter.loadMoreEnd();
                    mAdapter.notifyDataSetChanged();
                    empView.setVisibility(View.VISIBLE);
                    return;
                }

                TopicRankModel topicRankModel = (TopicRankModel) result.getObject();
                if (topicRankModel == null) return;

                // Only a refresh updates the header and clears old rows, so load-more pages append
                // to what is shown. An empty renewal time hides the header text.
                if (isRefresh){

                    if (StringUtil.isEmpty(topicRankModel.getData().getRenewTime()))
                        headerText.setVisibility(View.GONE);
                    else {
                        headerText.setText(topicRankModel.getData().getRenewTime());
                        headerText.setVisibility(View.VISIBLE);
                    }

                    mAdapter.clearData(false);
                }

                List<TopicRankModel.DataBean.ListBean> list = topicRankModel.getData().getList();

                if (ObjectUtils.isNotEmpty(list)) {

                    mAdapter.addData(list);

                }

                // Both values come from this response and drive the next load-more request.
                page = topicRankModel.getData().getPage();
                isEnd = topicRankModel.getData().isIsEnd();


                if (isEnd) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }

                // The empty view follows the total row count, so an empty later page leaves the
                // earlier rows visible.
                if (mAdapter.getData().size() == 0) {
                    empView.setVisibility(View.VISIBLE);
                } else {
                    empView.setVisibility(View.GONE);
                }

                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The field initializer runs when the fragment is constructed, so it is set before initView
     * hands it to the adapter.
     */
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            reqRankList(false);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusHandler(FollowStatusChangeEvent event) {
        // Any non-null follow change reloads the list from page one on the main thread.
        if (event == null) return;
        reqRankList(true);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
