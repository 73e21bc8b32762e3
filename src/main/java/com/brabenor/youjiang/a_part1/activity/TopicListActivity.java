/*
 * Shows a paged list of topics with pull-to-refresh and load-more, opens a topic when a row is
 * tapped, and shares the list. The page field is the paging cursor that loadData and the refresh
 * listener share: an empty value means the first page, and a successful response with items stores
 * the next cursor. Each response either replaces or extends listData, which the adapter holds
 * directly, then switches the load layout between its content, empty and failed states. The share
 * button first fetches share details from the server and only then opens the share dialog.
 */
package com.brabenor.youjiang.a_part1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.StatusBar.StatusBarColorUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.BaseActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part1.adapter.TopicListAdapter;
import com.brabenor.youjiang.databinding.ActivityTopicListBinding;
import com.brabenor.youjiang.databinding.HeaderTopicListBinding;
import com.brabenor.youjiang.model.TopicList;
import com.brabenor.youjiang.module.topic.TopicActivity;
import com.brabenor.youjiang.view.dialog.WPTShareDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TopicListActivity extends BaseActivity {
    private ActivityTopicListBinding bind;
    private List<TopicList.ItemBean> listData = new ArrayList<>();
    private TopicListAdapter adapter;
    /**
     * An empty cursor makes the next successful response clear listData before adding items.
     */
    private String page = "";
    private ImageButton ibShare;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = (ActivityTopicListBinding) bindView(R.layout.activity_topic_list);
        initView();
        loadData();
    }

    @Override
    public void setStatusBar() {
        // The same dark colour as the title bar set in initView.
        StatusBarColorUtil.setColor(this, 0xFF333333);
    }

    private void initView() {
        findViewById(R.id.common_title).setBackgroundColor(0xFF333333);
        ((ImageButton) findViewById(R.id.ib_back)).setImageResource(R.mipmap.icon_back_white);
        ibShare = (ImageButton) findViewById(R.id.ib_right);
        ibShare.setImageResource(R.mipmap.icon_share_white);
        ibShare.setVisibility(View.VISIBLE);
        // The activity handles this click itself; onClick dispatches on the view id.
        ibShare.setOnClickListener(this);
        //错误重加载
        bind.layoutLoad.setFailedButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry reuses the current cursor, which is still empty if nothing has loaded
                // yet.
                loadData();
            }
        });
        //话题列表
        bind.rvTopic.setPullRefreshEnabled(true);
        bind.rvTopic.setLoadMoreEnabled(true);
        bind.rvTopic.setOnLoadingListener(new XRecyclerView.OnLoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting the cursor before loading makes the response replace the list instead
                // of adding to it.
                page = "";
                loadData();
            }

            @Override
            public void onLoadMore() {
                // Load-more sends the stored cursor unchanged.
                loadData();
            }
        });
        //列表适配器
        adapter = new TopicListAdapter(this, listData);
        bind.rvTopic.setAdapter(adapter);
        //列表头部
        HeaderTopicListBinding bindHeader = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.header_topic_list, bind.rvTopic, false);
        bind.rvTopic.addHeaderView(bindHeader.getRoot());
        //item点击
        bind.rvTopic.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, TopicActivity.class);
                // The tapped position is used directly as an index into listData.
                intent.putExtra("uri", listData.get(position).topicUri);
                startActivity(intent);
            }
        });
        ibShare.setOnClickListener(this);
    }

    /**
     * get data
     */
    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        RetrofitUtil.post(this, "topic/list-topic", map, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel baseModel) {
                // A code of 0 is success; any other code shows the server's message and goes to
                // the error states below.
                if (baseModel.code == 0) {
                    Gson gson = new Gson();
                    TopicList topicList = gson.fromJson(baseModel.data.toString(), TopicList.class);
                    // An empty cursor means this was a first-page request, so the old items are
                    // dropped before the new ones are added.
                    if (StringUtil.isEmpty(page)) {
                        listData.clear();
                    }
                    if (!ListUtil.isEmpty(topicList.item)) {
                        listData.addAll(topicList.item);
                        // The cursor moves forward only when items arrive, so an empty page leaves
                        // it unchanged and the next load-more asks for the same page.
                        page = topicList.page;
                        bind.rvTopic.setNoMore(topicList.isEnd);
                        bind.layoutLoad.showContent();
                    } else {
                        if (ListUtil.isEmpty(listData)) {
                            bind.layoutLoad.showEmpty();
                        } else {
                            bind.rvTopic.setNoMore(true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(baseModel.msg);
                    // If nothing is listed yet, a full-screen failed state is shown; otherwise the
                    // list's load-error footer is shown and the existing items are kept.
                    if (ListUtil.isEmpty(listData)) {
                        bind.layoutLoad.showFailed();
                    } else {
                        bind.rvTopic.setLoadError();
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.show("请检查网络连接是否正常");
                if (ListUtil.isEmpty(listData)) {
                    bind.layoutLoad.showFailed();
                } else {
                    bind.rvTopic.setLoadError();
                }
            }

            @Override
            public void onFinish() {
                // Both indicators are stopped whether the request was a refresh or a load-more,
                // and whether it succeeded or failed.
                bind.rvTopic.setRefreshComplete();
                bind.rvTopic.setLoadMoreComplete();
            }
        });
    }

    /**
     * 获取分享信息
     */
    private void loadShareInfo() {
        // The loading dialog stays up until onFinish dismisses it, after success or failure.
        MyLoadingDialog.show(this);
        RetrofitUtil.post(this, "share/get-share-topic-list", null, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel baseModel) {
                if (baseModel.code == 0) {
                    // The response data must be an object with "title", "content", "icon" and
                    // "url" strings.
                    share(baseModel.data.getAsJsonObject().get("title").getAsString(),
                            baseModel.data.getAsJsonObject().get("content").getAsString(),
                            baseModel.data.getAsJsonObject().get("icon").getAsString(),
                            baseModel.data.getAsJsonObject().get("url").getAsString());
                } else {
                    ToastUtil.show(baseModel.msg);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                MyLoadingDialog.dismiss();
            }
        });
    }

    /**
     * 分享
     */
    private void share(String title, String content, String icon, String url) {
        // 分享
        WPTShareDialog shareDialog = new WPTShareDialog(mContext, "USER_CENTER");
        // The URL is passed before the icon here, which is not the order of this method's
        // parameters.
        shareDialog.setShareInfo(title, content, url, null, icon, false);
        shareDialog.openShareDialog(32774, false);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; then the right-hand title button starts fetching
        // the share details.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ib_right:
                loadShareInfo();
                break;

            default:
                break;
        }
    }
}
