/*
 * Lists the topics the user follows. Pages are loaded from the follow/list-follow-topic endpoint
 * into listData, which MyFollowTopicAdapter shares by reference. Paging uses a cursor string:
 * empty means the first page, and each successful response stores the server's next cursor in
 * page. Pull-to-refresh resets the cursor and reloads, load-more reuses the stored cursor, and
 * both end their spinners in onFinish. An empty result shows a follow-prompt view, and tapping a
 * row opens TopicActivity for that topic.
 */
package com.brabenor.youjiang.a_part4.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.DpUtil;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.BaseFragment;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.adapter.MyFollowTopicAdapter;
import com.brabenor.youjiang.b_view.EmptyWithFollowView;
import com.brabenor.youjiang.databinding.FragmentMyFollowTopicBinding;
import com.brabenor.youjiang.model.MyFollowTopic;
import com.brabenor.youjiang.module.topic.TopicActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyFollowTopicFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Binding for fragment_my_follow_topic. It is set in onCreateView and used by every later
     * method.
     */
    private FragmentMyFollowTopicBinding bind;
    private MyFollowTopicAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and never
     * reassigned.
     */
    private List<MyFollowTopic.ListBean> listData = new ArrayList<>();
    /**
     * Cursor for the next request. An empty string means the first page. After each successful
     * response it holds the value the server returned.
     */
    private String page = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Robust patch guard: a supported redirect supplies the view, and the binding inflation
        // below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3294, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }

        bind = DataBindingUtil.inflate(inflater, R.layout.fragment_my_follow_topic, container, false);
        return bind.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3295, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }

        super.onActivityCreated(savedInstanceState);
        // initView must run before loadData, because the response callback uses adapter and
        // bind.rvMain, which initView sets up.
        initView();
        loadData();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3296, new Class[0], void.class).isSupported) {
            return;
        }

        // Builds the empty state in code: recommend type 2, a two-line tip, and 32dp passed for
        // both size arguments. It is then set as layoutLoad's empty layout.
        EmptyWithFollowView emptyWithFollowView = new EmptyWithFollowView(mContext);
        emptyWithFollowView.setRecommendType(2);
        emptyWithFollowView.setTip("你还没有关注话题\n赶快去关注感兴趣的话题吧～", DpUtil.dp2px(32), DpUtil.dp2px(32));
        bind.layoutLoad.setEmptyLayout(emptyWithFollowView);

        // Both pull-down refresh and pull-up load-more are on, and the listener below calls
        // loadData for each.
        bind.rvMain.setPullRefreshEnabled(true);
        bind.rvMain.setLoadMoreEnabled(true);
        adapter = new MyFollowTopicAdapter(mContext, listData);
        bind.rvMain.setAdapter(adapter);
        bind.rvMain.setOnLoadingListener(new XRecyclerView.OnLoadingListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3298, new Class[0], void.class).isSupported) {
                    return;
                }

                // Clearing the cursor makes the next response replace listData instead of
                // appending to it.
                page = "";
                loadData();
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3299, new Class[0], void.class).isSupported) {
                    return;
                }

                // Keeps the cursor from the last response, so the next page is appended.
                loadData();
            }
        });

        bind.rvMain.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3300, new Class[]{int.class}, void.class).isSupported) {
                    return;
                }
                
                // position indexes listData directly. The topic's topicUri is passed under the key
                // uri.
                Intent intent = new Intent(mContext, TopicActivity.class);
                intent.putExtra("uri", listData.get(position).topicUri);
                startActivity(intent);
            }
        });
    }

    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3297, new Class[0], void.class).isSupported) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        // The cursor is sent as it is; an empty string requests the first page.
        params.put("page", page);
        RetrofitUtil.post(mContext, "follow/list-follow-topic", params, new OnRetrofitCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(BaseModel response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3301, new Class[]{BaseModel.class}, void.class).isSupported) {
                    return;
                }

                // A nonzero code shows the server's msg. listData, page and the views are left
                // untouched.
                if (response.code == 0) {
                    // data is turned back into JSON text and parsed into MyFollowTopic with a
                    // fresh Gson.
                    MyFollowTopic myFollowTopic = new Gson().fromJson(response.data.toString(), MyFollowTopic.class);

                    // page still holds the cursor this request used, so an empty value means a
                    // first-page load and the old rows are dropped. For example, refresh sets page
                    // to empty and its response replaces the rows. The next load-more sends the
                    // stored cursor, and its rows are appended.
                    if (StringUtil.isEmpty(page))
                        listData.clear();
                    // A missing or empty list in the response adds nothing.
                    if (!ListUtil.isEmpty(myFollowTopic.list))
                        listData.addAll(myFollowTopic.list);
                    // The empty view shows only when no rows are held at all. setNoMore follows
                    // isEnd only when rows exist.
                    if (ListUtil.isEmpty(listData)) {
                        bind.layoutLoad.showEmpty();
                    } else {
                        bind.layoutLoad.showContent();
                        bind.rvMain.setNoMore(myFollowTopic.isEnd);
                    }
                    // The cursor is updated after the clear check above. Moving it earlier would
                    // make a first-page response append to stale rows.
                    page = myFollowTopic.page;
                    // Calls a full data-set refresh, since rows may have been replaced as well as
                    // appended.
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(response.msg);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 3302, new Class[]{Throwable.class}, void.class).isSupported) {
                    return;
                }

                // A transport failure shows a connectivity toast. Data and cursor stay as they
                // were, so the next load sends the same cursor.
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3303, new Class[0], void.class).isSupported) {
                    return;
                }

                // Runs after either response or failure. Both spinners are ended because the same
                // loadData serves refresh and load-more.
                bind.rvMain.setRefreshComplete();
                bind.rvMain.setLoadMoreComplete();
            }
        });
    }
}
