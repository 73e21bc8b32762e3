/*
 * Shows the users the current user follows, with paging, pull-to-refresh, a keyword search with a
 * cached history, and recommended users added when fewer than ten follows are loaded. One
 * XRecyclerView switches between two adapters: the follow adapter, backed by listUser and
 * listRecommend, and the history adapter, backed by listHistory. Which adapter is attached decides
 * how item taps are handled. Submitting a keyword, picking a history entry or cancelling resets
 * page and calls loadData, which replaces the lists for a first page and appends to them for later
 * pages.
 */
package com.brabenor.youjiang.a_part4.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.ACache;
import com.brabenor.yjlibrary.util.DpUtil;
import com.brabenor.yjlibrary.util.KeyboardUtil;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.BaseFragment;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.a_part4.adapter.MyFollowSearchAdapter;
import com.brabenor.youjiang.a_part4.adapter.MyFollowUserAdapter;
import com.brabenor.youjiang.b_view.EmptyWithFollowView;
import com.brabenor.youjiang.b_view.RecommendUserBean;
import com.brabenor.youjiang.databinding.FragmentMyFollowUserBinding;
import com.brabenor.youjiang.model.MyFollowUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的关注User界面
 */
public class MyFollowUserFragment extends BaseFragment {

    private FragmentMyFollowUserBinding bind;

    /**
     * Search history, most recent first and capped at ten entries; read from and written back to
     * aCache under KEY_CACHE.
     */
    private ArrayList<String> listHistory;

    private ACache aCache;
    private final String KEY_CACHE = "searchFollowUserHistory";

    /**
     * viewEmpty is shown when there are no follows and no keyword; viewEmptyResult keeps the load
     * layout's own empty view for searches that return nothing.
     */
    private EmptyWithFollowView viewEmpty = null;
    private View viewEmptyResult = null;

    private MyFollowUserAdapter adapter;

    /**
     * Both lists are handed to the adapter and only changed in place, so changing them and calling
     * notifyDataSetChanged updates the display.
     */
    private List<MyFollowUser> listUser = new ArrayList<>();
    private List<RecommendUserBean> listRecommend = new ArrayList<>();

    private MyFollowSearchAdapter adapterSearch;

    /**
     * Paging cursor sent to the server; an empty string asks for the first page, and each
     * successful response stores the server's next page value here.
     */
    private String page = "";


    /**
     * When set, a tap on a followed user goes here instead of opening UserCenterActivity;
     * recommended users always open the activity.
     */
    private OnUserClickListener onUserClickListener;

    public void setOnUserClickListener(OnUserClickListener onUserClickListener) {
        this.onUserClickListener = onUserClickListener;
    }

    public interface OnUserClickListener {
        void onClickUser(MyFollowUser user);
    }


    public MyFollowUserFragment() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bind = DataBindingUtil.inflate(inflater, R.layout.fragment_my_follow_user, container, false);
        return bind.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first because loadData reads bind.etSearch and notifies adapter, both
        // set up there.
        initView();
        loadData();
    }

    private void initView() {
        aCache = ACache.get();
        // Null when nothing has been cached yet, so it is replaced with an empty list below.
        listHistory = (ArrayList<String>) aCache.getAsObject(KEY_CACHE);
        if (listHistory == null) {
            listHistory = new ArrayList<>();
        }
        // Saved before the next lines replace the empty layout, so an empty search result can
        // still show the original view.
        viewEmptyResult = bind.layoutLoad.getEmptyLayout();

        viewEmpty = new EmptyWithFollowView(mContext);
        viewEmpty.setTip("你还没有关注任何人\n赶快去关注感兴趣的人吧～", DpUtil.dp2px(32f), DpUtil.dp2px(32f));
        bind.layoutLoad.setEmptyLayout(viewEmpty);

        // The box can't take focus until the first tap, so that tap arrives as a click and onClick
        // can switch into search mode.
        bind.etSearch.setFocusable(false);
        bind.etSearch.setFocusableInTouchMode(false);

        bind.etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing all text while searching goes back to the history list with load-more
                // turned off.
                if (s.length() == 0 && bind.etSearch.getVisibility() == View.VISIBLE) {
                    bind.rvMain.setLoadMoreEnabled(false);
                    bind.rvMain.setAdapter(adapterSearch);
                    bind.layoutLoad.showContent();
                }
            }
        });

        bind.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the keyboard's search action or a hardware Enter submits; event is null
                // for plain IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    bind.etSearch.clearFocus();//清除焦点
                    KeyboardUtil.hide(mContext, bind.etSearch);//去掉键盘

                    saveSearchKey(v.getText().toString());
                    // Resetting page makes loadData treat the search as a first page and replace
                    // the old results.
                    page = "";
                    loadData();
                    bind.rvMain.setLoadMoreEnabled(true);
                    bind.rvMain.setAdapter(adapter);

                    return true;
                } else {
                    return false;
                }
            }
        });


        bind.rvMain.setPullRefreshEnabled(true);
        bind.rvMain.setLoadMoreEnabled(true);

        adapter = new MyFollowUserAdapter(mContext, listUser, listRecommend);
        adapterSearch = new MyFollowSearchAdapter(mContext, listHistory);

        bind.rvMain.setAdapter(adapter);
        bind.rvMain.setOnLoadingListener(new XRecyclerView.OnLoadingListener() {
            @Override
            public void onRefresh() {
                page = "";
                loadData();
            }

            @Override
            public void onLoadMore() {
                loadData();
            }
        });

        bind.rvMain.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The attached adapter tells the two modes apart: the follow list versus the
                // search history.
                if (bind.rvMain.getWrapAdapter().getAdapter() == adapter) {
                    if (position < ListUtil.getSize(listUser)) {
                        if (onUserClickListener != null) {
                            onUserClickListener.onClickUser(listUser.get(position));
                        } else {
                            UserCenterActivity.startActivity(mContext, listUser.get(position).userinfoUri);
                        }
                    } else {
                        // Follow-mode positions run through the followed users, then one position
                        // that maps to neither list, then recommended users. With 3 follows,
                        // position 3 gives index -1 and is ignored, and position 4 gives
                        // listRecommend[0].
                        int index = position - ListUtil.getSize(listUser) - 1;
                        if (index >= 0) {
                            UserCenterActivity.startActivity(mContext, listRecommend.get(index).getUri());
                        }
                    }
                } else {
                    // History rows map one-to-one to listHistory; any position past the last entry
                    // clears the whole history and stores the empty list.
                    if (position < ListUtil.getSize(listHistory)) {
                        bind.etSearch.setText(listHistory.get(position));
                        bind.etSearch.setSelection(bind.etSearch.getText().toString().length());

                        bind.etSearch.clearFocus();//清除焦点
                        KeyboardUtil.hide(mContext, bind.etSearch);//去掉键盘

                        saveSearchKey(bind.etSearch.getText().toString());
                        page = "";
                        loadData();
                        bind.rvMain.setLoadMoreEnabled(true);
                        bind.rvMain.setAdapter(adapter);
                    } else {
                        listHistory.clear();
                        adapterSearch.notifyDataSetChanged();
                        aCache.put(KEY_CACHE, listHistory);
                    }
                }
            }
        });


        bind.etSearch.setOnClickListener(this);
        bind.btnCancel.setOnClickListener(this);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        Map<String, String> mapParam = new HashMap<>();

        // The keyword is empty when not searching, which requests all follows.
        String searchKey = bind.etSearch.getText().toString();
        mapParam.put("keyword", searchKey);
        mapParam.put("page", page);

        RetrofitUtil.post(mContext, "follow/get-my-list-page", mapParam, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel resp) {

                // Code 0 means success; any other code shows the server's message and leaves the
                // lists unchanged.
                if (resp.code == 0) {
                    List<MyFollowUser> list = new Gson().fromJson(resp.data.getAsJsonObject().get("list").toString(), new TypeToken<List<MyFollowUser>>() {
                    }.getType());
                    // A first-page load clears recommendations too, so they are only fetched again
                    // if the new list is still short.
                    if (StringUtil.isEmpty(page)) {
                        listUser.clear();
                        listRecommend.clear();
                    }
                    if (!ListUtil.isEmpty(list)) {
                        listUser.addAll(list);
                    }
                    // isEnd stops the list from offering more pages.
                    bind.rvMain.setNoMore(resp.data.getAsJsonObject().get("isEnd").getAsBoolean());

                    page = resp.data.getAsJsonObject().get("page").getAsString();

                    adapter.notifyDataSetChanged();

                    // Whether a keyword was searched decides which empty view is shown.
                    if (ListUtil.isEmpty(listUser)) {
                        if (StringUtil.isEmpty(searchKey)) {
                            bind.layoutLoad.setEmptyLayout(viewEmpty);
                        } else {
                            bind.layoutLoad.setEmptyLayout(viewEmptyResult);
                        }
                        bind.layoutLoad.showEmpty();
                    } else {
                        bind.layoutLoad.showContent();

                        // Fewer than ten followed users in total, for example 4, fetches
                        // recommended users to fill the list.
                        if (ListUtil.getSize(listUser) < 10) {
                            loadRecommendUser();
                        }
                    }
                } else {
                    ToastUtil.show(resp.msg);
                }

            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.show("请检查网络连接是否正常");

            }

            @Override
            public void onFinish() {
                // Runs after success or failure, so the refresh and load-more indicators always
                // stop.
                bind.rvMain.setRefreshComplete();
                bind.rvMain.setLoadMoreComplete();
            }
        });

    }

    /**
     * 加载推荐用户
     */
    private void loadRecommendUser() {
        // Sends no parameters and handles only the success result; the recommended users are added
        // after the followed users.
        RetrofitUtil.post("follow/recommend-users", null, new OnNetworkCallback() {
            @Override
            public void onResponse(JsonElement result) {

                List<RecommendUserBean> list = new Gson().fromJson(result.getAsJsonObject().get("list").toString(), new TypeToken<List<RecommendUserBean>>() {
                }.getType());

                if (!ListUtil.isEmpty(list)) {
                    listRecommend.addAll(list);
                }

                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 保存搜索记录
     */
    private void saveSearchKey(String searchKey) {
        // Removing and then inserting at the front moves a repeated keyword to the top, so [a, b,
        // c] plus b becomes [b, a, c]; any text is stored, including an empty string.
        listHistory.remove(searchKey);
        listHistory.add(0, searchKey);

        // With 11 entries, subList(10, 11).clear() drops the oldest one, which keeps the list at
        // ten.
        if (listHistory.size() > 10) {
            listHistory.subList(10, listHistory.size()).clear();
        }

        // Persisted after every change so the history survives the fragment being recreated.
        aCache.put(KEY_CACHE, listHistory);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnCancel:
                bind.btnCancel.setVisibility(View.GONE);
                // Clearing the text fires afterTextChanged while the box is still visible, which
                // attaches adapterSearch; setAdapter(adapter) below must come after it to restore
                // the follow list.
                bind.etSearch.setText("");

                bind.etSearch.setFocusable(false);
                bind.etSearch.setFocusableInTouchMode(false);
                KeyboardUtil.hide(mContext, bind.etSearch);

                adapter.notifyDataSetChanged();

                bind.rvMain.setPullRefreshEnabled(true);
                bind.rvMain.setLoadMoreEnabled(true);
                bind.rvMain.setAdapter(adapter);
                bind.layoutLoad.showContent();

                // Leaving search reloads the unfiltered first page.
                page = "";
                loadData();

                break;
            case R.id.etSearch:
                // Only the first tap outside search mode switches into it; taps while the cancel
                // button is visible do nothing here.
                if (bind.btnCancel.getVisibility() == View.GONE) {

                    bind.btnCancel.setVisibility(View.VISIBLE);
                    bind.etSearch.setFocusable(true);
                    bind.etSearch.setFocusableInTouchMode(true);
                    bind.etSearch.requestFocus();
                    KeyboardUtil.show(mContext, bind.etSearch);

                    // Followed users are cleared while searching; they come back from the next
                    // loadData.
                    listUser.clear();
                    adapter.notifyDataSetChanged();

                    // Pull-to-refresh and load-more are off while the history list is shown,
                    // because those handlers page through the follow list.
                    bind.rvMain.setPullRefreshEnabled(false);
                    bind.rvMain.setLoadMoreEnabled(false);
                    bind.rvMain.setAdapter(adapterSearch);
                    bind.layoutLoad.showContent();
                }

                break;
        }
    }

}
