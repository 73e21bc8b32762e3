/*
 * Shows the users the current user follows, fetched from the server into followList, and lets the
 * user filter them by nickname. A history of past search terms is kept in SharedPreferences and
 * capped at ten by saveSearchKey. The screen has two modes. The hint bar (llHint) shows the full
 * list with pull-to-refresh. The search bar (llSearch) shows history suggestions in listSearch,
 * then the filtered searchFollowList; onViewClicked switches between the two. initFocusOn makes
 * the network request, appends the results and toggles the empty, no-result and list views;
 * searchName filters locally without a request. EventBus registration in onCreate is undone in
 * onDestroy.
 */
package com.brabenor.youjiang.module.slidemenu.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.interfaces.OnItemClickListener;
import com.brabenor.youjiang.interfaces.OnLoadMoreListener;
import com.brabenor.youjiang.interfaces.OnRefreshListener;
import com.brabenor.youjiang.model.FollowListBeen;
import com.brabenor.youjiang.model.event.FollowStatusChangeEvent;
import com.brabenor.youjiang.module.common.adapter.LRecyclerViewAdapter;
import com.brabenor.youjiang.module.common.adapter.SearchTxtAdapter;
import com.brabenor.youjiang.module.mainpage.event.MainTabChangeEvent;
import com.brabenor.youjiang.module.mainpage.view.WPTNewMainActivity;
import com.brabenor.youjiang.module.slidemenu.adapter.FollowSwipeMenuAdapter;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.util.app.KeyboardUtil;
import com.brabenor.youjiang.util.data.GsonUtils;
import com.brabenor.youjiang.util.file.SharedPreferencesUtil;
import com.brabenor.youjiang.view.recyclerview.LRecyclerView;
import com.brabenor.youjiang.view.recyclerview.LuGridItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function:关注人列表页
 */

public class WPTFocusOnActivity extends BaseActivityOld {

    @Bind(R.id.name_search)
    EditText nameSearch;//搜索框
    @Bind(R.id.ll_search)
    LinearLayout llSearch;//搜索界面
    @Bind(R.id.ll_hint)
    LinearLayout llHint;//无搜索界面
    /**
     * Main list; it shows followList in normal mode and searchFollowList after a search.
     */
    @Bind(R.id.focus_on_listview)
    LRecyclerView focusOnRecyclerView;
    /**
     * Leaves search mode and restores the full list; handled in onViewClicked.
     */
    @Bind(R.id.cancel_search)
    TextView cancelSearch;
    @Bind(R.id.ll_no_focus)
    LinearLayout llNoFocus;//没有关注信息
    @Bind(R.id.ll_no_find)
    LinearLayout llNoFind;//没有搜到指定信息
    @Bind(R.id.list_search)
    RecyclerView listSearch;//搜索历史文字列表
    @Bind(R.id.iv_search_clear)
    ImageView ivSearchClear;//清空搜索框内容
    @Bind(R.id.go_focus_on)
    Button btnGoFocusOn;//去关注

    private Gson mGson;
    /**
     * Passed to refreshComplete when search is cancelled, in place of the real list size.
     */
    private final static int REQUEST_COUNT = 2000;
    private FollowSwipeMenuAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private SearchTxtAdapter searchAdapter;//搜索历史
    /**
     * Next page number to request. A value of 1 means the next response starts a fresh load and
     * ends the refresh indicator. It grows by one after each successful response and is reset to 1
     * on pull-to-refresh.
     */
    private int mPage = 1;
    private View searchFooter;
    /**
     * Every followed user loaded so far; both searchName and the empty-term paths read from it.
     */
    private List<FollowListBeen.DataBean> followList = new ArrayList<>();
    /**
     * Filtered subset that item clicks use whenever the hint bar is hidden.
     */
    private List<FollowListBeen.DataBean> searchFollowList = new ArrayList<>();
    private LuGridItemDecoration divider;
    private List<String> searchSharedList = new ArrayList<>();//从SharedPreference查询指定key的历史搜索集合
    /**
     * SharedPreferences key under which the search history list is read and written.
     */
    private final String KEYITEM = "WPTFollowSearchItem";
    private FollowListBeen followListBeen;
    /**
     * List the suggestion adapter displays, a filtered copy of searchSharedList. It is always
     * cleared and refilled in place, never reassigned, so it stays the same instance that was
     * handed to SearchTxtAdapter.
     */
    private List<String> searchHintList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        mGson = new Gson();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_focus_on;
    }

    private void initView() {

        // The history must be loaded before searchHintList copies it three lines below.
        searchSharedList = SharedPreferencesUtil.getStrList(mContext, KEYITEM);
        LinearLayoutManager searchLayoutManager = new LinearLayoutManager(mContext);
        listSearch.setLayoutManager(searchLayoutManager);
        searchHintList.addAll(searchSharedList);//将从SharedPreference取到的集合添加至集合
        searchAdapter = new SearchTxtAdapter(searchHintList);
        listSearch.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setText fires afterTextChanged, which shows the suggestions and hides the list.
                // Hiding listSearch right after overrides that, and searchName or
                // isRecyclerviewShow then brings the list back.
                String strName = searchHintList.get(position);
                nameSearch.setText(strName);
                listSearch.setVisibility(View.GONE);
                if (strName.length() > 0) {
                    //有搜索值
                    searchName(strName);
                } else {
                    // An empty history entry falls back to the full list, or to the no-follows
                    // view if nothing has loaded yet.
                    if (followList.size() == 0) {
                        //空值、还没有数据更新
                        llNoFocus.setVisibility(View.VISIBLE);
                        focusOnRecyclerView.setVisibility(View.GONE);
                        llNoFind.setVisibility(View.GONE);
                    } else {
                        //空值、已经有数据集
                        isRecyclerviewShow();
                        mDataAdapter.setDataList(followList);
                        mDataAdapter.notifyDataSetChanged();
                    }
                    divider.setSize(followList.size());
                }
                KeyboardUtil.softHide(mContext, nameSearch);
            }
        });

        // Footer that clears the whole history; it is attached and detached as the suggestions
        // change.
        searchFooter = getLayoutInflater().inflate(
                R.layout.search_txt_footer, null);

        searchFooter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both in-memory lists are emptied and the empty list is persisted, so the history
                // stays cleared after restart.
                searchHintList.clear();
                searchSharedList.clear();
                SharedPreferencesUtil.setStrList(mContext, KEYITEM, searchHintList);
                searchAdapter.removeFooterView(searchFooter);
                searchAdapter.notifyDataSetChanged();
            }
        });

        // Runs before mDataAdapter and divider are created. On the offline path,
        // endRefreshWithoutData skips its work because mDataAdapter is still null.
        initFocusOn();

        setTitle(getString(R.string.focus_on_string));
        focusOnRecyclerView.setPullRefreshEnabled(true);
        mDataAdapter = new FollowSwipeMenuAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        focusOnRecyclerView.setAdapter(mLRecyclerViewAdapter);
        focusOnRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置头部加载样式
        focusOnRecyclerView.setRefreshProgressStyle(22);
        //禁止加载更多
        focusOnRecyclerView.setLoadMoreEnabled(false);
        // Every edit switches the screen to the suggestion view and hides all result views. A
        // non-empty entry filters the history and drops the footer; an empty entry restores the
        // full history.
        nameSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                focusOnRecyclerView.setVisibility(View.GONE);
                llNoFind.setVisibility(View.GONE);
                llNoFocus.setVisibility(View.GONE);
                listSearch.setVisibility(View.VISIBLE);
                if (editable.length() > 0) {
                    searchAdapter.removeFooterView(searchFooter);
                    // Matching uses the trimmed text, so "ab " and "ab" give the same suggestions.
                    searchHintText(editable.toString().trim());
                    ivSearchClear.setVisibility(View.VISIBLE);
                } else {
                    ivSearchClear.setVisibility(View.GONE);
                    if (searchHintList.size() > 0) {
                        searchAdapter.removeFooterView(searchFooter);
                        searchAdapter.addFooterView(searchFooter);
                    }
                    searchHintList.clear();
                    searchHintList.addAll(searchSharedList);
                    searchAdapter.notifyDataSetChanged();
                }
            }
        });
        divider = new LuGridItemDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.base_scale_view_line_spacing)
                .setColorResource(R.color.color_dcdcdc)
                .build();
        focusOnRecyclerView.addItemDecoration(divider);
        focusOnRecyclerView.refresh();
        //监听数据加载
        focusOnRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page reset and list clear make the next response replace the list instead of
                // appending to it.
                mPage = 1;
                followList.clear();
                initFocusOn();
            }
        });
        focusOnRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                initFocusOn();
            }
        });

        mDataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, UserCenterActivity.class);
                // A visible hint bar means normal mode, so the index refers to followList;
                // otherwise it refers to searchFollowList. If the index is out of range (for
                // example position 3 with 3 items), the user page still opens, just without a
                // "uri" extra.
                if (llHint.isShown()) {
                    if (position >= 0 && position <= followList.size() - 1) {
                        intent.putExtra("uri", followList.get(position).getUserinfoUri());
                    }
                } else {
                    if (position >= 0 && position <= searchFollowList.size() - 1) {
                        intent.putExtra("uri", searchFollowList.get(position).getUserinfoUri());
                    }
                }
                startActivity(intent);

            }
        });

        nameSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter is handled, so one press runs the search once.
                // Returning false leaves the event to default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String strName = nameSearch.getText().toString().trim();
                    // The term is saved before searching; saveSearchKey ignores empty terms.
                    saveSearchKey(strName);
                    listSearch.setVisibility(View.GONE);
                    focusOnRecyclerView.setVisibility(View.VISIBLE);
                    if (strName.length() > 0) {
                        searchName(strName);
                    } else {
                        // An empty term copies the whole followList into searchFollowList, so item
                        // clicks in search mode still map to the right user.
                        searchFollowList.clear();
                        searchFollowList.addAll(followList);
                        if (followList.size() == 0) {
                            llNoFocus.setVisibility(View.VISIBLE);
                            focusOnRecyclerView.setVisibility(View.GONE);
                            llNoFind.setVisibility(View.GONE);
                        } else {
                            isRecyclerviewShow();
                            mDataAdapter.setDataList(followList);
                            mDataAdapter.notifyDataSetChanged();
                        }
                        divider.setSize(followList.size());
                        divider.showLastLine(true);
                    }
                    KeyboardUtil.softHide(mContext, nameSearch);
                }
                return false;
            }
        });
        btnGoFocusOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab-change event is posted before the main activity starts. The screen
                // finishes so Back does not return here.
                EventBus.getDefault().post(new MainTabChangeEvent(2));
                Intent intent = new Intent(WPTFocusOnActivity.this, WPTNewMainActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }

    // 输入框根据字符过滤出内容
    private void searchHintText(String searchTxt) {
        // Keeps the history entries that contain the input as a case-sensitive substring. Example:
        // with history ["abc","xbz"], "b" keeps both, while "bc" keeps only "abc".
        searchHintList.clear();//先清空
        //历史数据
        for (int i = 0; i < searchSharedList.size(); i++) {
            String txtTemp = searchSharedList.get(i);
            if (txtTemp.contains(searchTxt)) {
                //若历史数据包含输入的字符串
                searchHintList.add(txtTemp);
            }
        }
        // The clear-history footer is hidden while the suggestions are filtered.
        searchAdapter.removeFooterView(searchFooter);
        searchAdapter.notifyDataSetChanged();
    }

    // 实际搜索:匹配出输入的字段,将关注中含该字段的人的信息填充列表
    private void searchName(String searchTxt) {
        // Filters followList by case-sensitive substring on nickname. Example: for "Tom" with
        // nicknames Tom, Tomas and Ann, 2 users match. No match shows llNoFind instead of the
        // list.
        searchFollowList.clear();
        for (int i = 0; i < followList.size(); i++) {
            if (followList.get(i).getNickname().contains(searchTxt)) {
                searchFollowList.add(followList.get(i));
            }
        }
        if (searchFollowList.size() == 0) {
            //没有搜索到指定内容
            llNoFocus.setVisibility(View.GONE);
            focusOnRecyclerView.setVisibility(View.GONE);
            llNoFind.setVisibility(View.VISIBLE);
        } else {
            isRecyclerviewShow();
            mDataAdapter.setDataList(searchFollowList);
            mDataAdapter.notifyDataSetChanged();
        }
        divider.setSize(searchFollowList.size());
    }

    private void initFocusOn() {
        // Offline, no request is made; only the refresh indicator is stopped.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.show("请检查网络连接是否正常");
            endRefreshWithoutData();
        } else {
            HashMap<String, String> params = new HashMap<>();
            // Page number is sent as a string parameter.
            params.put("page", mPage + "");
            YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GENERAL_COMMENT_GET_FOLLOW_MY_LIST, params, new YJHttpManager.YJHttpCallback() {
                @Override
                public void onHttpResponse(YJHttpResult resultinfo) throws Exception {
                    if (!TextUtils.isEmpty(resultinfo.getString())) {
                        followListBeen = GsonUtils.changeJsonToBean(resultinfo.getString(), FollowListBeen.class);
                        if (followListBeen.getCode() == 0) {
                            // For the first page, the refresh indicator is ended before the new
                            // items are appended. The count passed is the size before this page,
                            // which is 0 after a pull-to-refresh cleared the list.
                            if (mPage == 1) {
                                focusOnRecyclerView.refreshComplete(followList.size());
                            }
                            // The page advances only on a code-0 response, so a failed page is
                            // requested again next time.
                            mPage++;
                            followList.addAll(followListBeen.getData());
                            if (followList.size() == 0) {
                                //没有
                                llNoFocus.setVisibility(View.VISIBLE);
                                focusOnRecyclerView.setVisibility(View.GONE);
                                llNoFind.setVisibility(View.GONE);
                            } else {
                                isRecyclerviewShow();
                                mDataAdapter.setDataList(followList);
                                mDataAdapter.notifyDataSetChanged();
                            }
                            divider.setSize(followList.size());
                        } else {
                            // Non-zero codes show the server's message and stop the refresh
                            // without touching the list.
                            ToastUtil.show(followListBeen.getMsg());
                            endRefreshWithoutData();
                        }
                    } else {
                        endRefreshWithoutData();
                    }
                }
            });
        }
    }

    private void endRefreshWithoutData() {
        // Only a first-page load owns the refresh indicator. The null check covers the call made
        // from initView before the adapter exists.
        if (mPage == 1 && mDataAdapter != null) {
            focusOnRecyclerView.refreshComplete(followList.size());
            mDataAdapter.notifyDataSetChanged();
        }
    }

    private void saveSearchKey(String searchKey) {
        if (!TextUtils.isEmpty(searchKey)) {
            boolean isAdd = true;
            // Duplicates are neither re-added nor moved to the front; the whole list is still
            // written back.
            for (int i = 0; i < searchSharedList.size(); i++) {
                if (searchKey.equals(searchSharedList.get(i))) {
                    isAdd = false;
                }
            }
            if (isAdd) {
                // New terms go to the front. At ten or more entries the last one is dropped, so
                // the size stays the same. Example: 10 entries plus "x" becomes 11, then back to
                // 10 with "x" first.
                if (searchSharedList.size() < 10) {
                    searchSharedList.add(0, searchKey);
                } else {
                    searchSharedList.add(0, searchKey);
                    searchSharedList.remove(searchSharedList.size() - 1);
                }
            }
            SharedPreferencesUtil.setStrList(mContext, KEYITEM, searchSharedList);
        }
    }

    @OnClick({R.id.iv_search_clear, R.id.cancel_search, R.id.ll_hint, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_clear:
                // Clearing the text fires the watcher, which restores the full history; the footer
                // is then re-attached after it.
                nameSearch.setText("");
                searchAdapter.removeFooterView(searchFooter);//防止出现2个
                searchAdapter.addFooterView(searchFooter);
                break;
            case R.id.cancel_search:
                // setText fires the watcher, which shows the suggestions and hides the list; the
                // following lines undo that, so they must come after it.
                nameSearch.setText("");
                listSearch.setVisibility(View.GONE);
                focusOnRecyclerView.setVisibility(View.VISIBLE);
                focusOnRecyclerView.setPullRefreshEnabled(true);
                llHint.setVisibility(View.VISIBLE);
                llSearch.setVisibility(View.GONE);
                if (followList.size() != 0) {
                    //已经有数据集
                    llNoFocus.setVisibility(View.GONE);
                    llNoFind.setVisibility(View.GONE);
                    focusOnRecyclerView.setVisibility(View.VISIBLE);
                    mDataAdapter.setDataList(followList);
                    // The indicator is stopped with REQUEST_COUNT, not the list size, when a
                    // loaded list is restored.
                    focusOnRecyclerView.refreshComplete(REQUEST_COUNT);
                    mDataAdapter.notifyDataSetChanged();
                    divider.setSize(followList.size());
                }
                KeyboardUtil.softHide(mContext, nameSearch);

                break;
            case R.id.ll_hint:
                // Entering search mode shows the history at once. Pull-to-refresh is disabled so a
                // reload cannot replace the list while it is being searched.
                listSearch.setVisibility(View.VISIBLE);
                if (searchSharedList.size() > 0) {
                    searchAdapter.removeFooterView(searchFooter);//防止出现2个
                    searchAdapter.addFooterView(searchFooter);
                    searchAdapter.notifyDataSetChanged();
                } else {
                    searchAdapter.removeFooterView(searchFooter);//防止出现2个
                    searchAdapter.notifyDataSetChanged();
                }
                searchFollowList.addAll(followList);//全部添加，进行搜索匹配
                focusOnRecyclerView.setPullRefreshEnabled(false);
                llHint.setVisibility(View.GONE);
                llSearch.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Acts only when the list is not on screen. isShown is also false when an ancestor is hidden,
     * and in that case the empty views are still reset.
     */
    public void isRecyclerviewShow() {
        if (!focusOnRecyclerView.isShown()) {
            llNoFocus.setVisibility(View.GONE);
            focusOnRecyclerView.setVisibility(View.VISIBLE);
            llNoFind.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread because it touches views. Any change in follow status asks the list
     * to refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusHandler(FollowStatusChangeEvent event) {
        if (event != null) {
            focusOnRecyclerView.refresh();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown so no event reaches views that are being released.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
