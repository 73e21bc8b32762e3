/*
 * Screen for searching users by keyword, with a recent-search history and a follow action on each
 * result. Submitted or tapped keywords go through saveSearchTxt, which reorders the in-memory
 * history and writes it to shared preferences; reqSearch then posts the keyword and refills
 * dataList, which the result adapter displays. Focus, clear and cancel handling toggle the history
 * panel, the result list and the empty view so that at most one of history and results is visible.
 * Following a result goes through reqFollow, and a FollowStatusChangeEvent received after opening
 * a user's page updates the row stored in currentPosition. The activity registers with EventBus in
 * onCreate and unregisters in onDestroy.
 */
package com.brabenor.youjiang.module.slidemenu.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.model.HttpCommonBean;
import com.brabenor.youjiang.model.SearchYJIDBean;
import com.brabenor.youjiang.model.event.FollowStatusChangeEvent;
import com.brabenor.youjiang.module.common.adapter.SearchTxtAdapter;
import com.brabenor.youjiang.module.slidemenu.adapter.SearchYJIDAdapter;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.Tools;
import com.brabenor.youjiang.util.app.KeyboardUtil;
import com.brabenor.youjiang.util.file.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function: 搜索页面（搜索艺匠号）
 */

public class WPTSearchActivity extends BaseActivityOld {

    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.iv_search_clear)
    ImageView ivSearchClear;
    @Bind(R.id.iv_del_record)
    ImageView ivDelRecord;
    @Bind(R.id.list_search)
    RecyclerView listSearch;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.list_data)
    RecyclerView listData;
    @Bind(R.id.tv_search_cancel)
    TextView tvSearchCancel;
    @Bind(R.id.ll_record)
    LinearLayout llRecord;
    @Bind(R.id.llEmpty)
    LinearLayout llEmtpy;
    /**
     * This same list instance is handed to SearchYJIDAdapter, so it is cleared and refilled in
     * place rather than replaced, and the adapter is notified afterwards.
     */
    private List<SearchYJIDBean.DataBean> dataList = new ArrayList<>();
    private SearchYJIDAdapter dataAdapter;
    /**
     * Shared-preferences key under which the history list is read in onCreate and written after
     * every change.
     */
    private String KEYITEM = "WPTSearchYJIDITEM";
    private SearchTxtAdapter searchAdapter;//保存的搜索记录adapter
    /**
     * The same instance backs searchAdapter and is persisted under KEYITEM; saveSearchTxt keeps it
     * newest first, with each keyword once and normally at most 10 entries.
     */
    private List<String> searchSharedList = new ArrayList<>();//保存的搜索记录list
    /**
     * Only set when a result row opens a user's page; eventBusHandler relies on it to choose the
     * row whose follow state changes.
     */
    private int currentPosition;//记录点击的item position

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.title_search));
        // History is loaded before initView, because initView decides from its size whether the
        // history header starts visible.
        List<String> listTemp = SharedPreferencesUtil.getStrList(mContext, KEYITEM);
        searchSharedList.addAll(listTemp);
        initView();
        // Comes after initView, so the focus listener that opens the history panel is already
        // installed when focus is requested.
        etSearch.requestFocus();
        // EventBus throws when the same subscriber is registered twice, so registration is skipped
        // if it already happened.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        initSearchText();
        LinearLayoutManager layoutManagerData = new LinearLayoutManager(mContext);
        listData.setLayoutManager(layoutManagerData);
        dataAdapter = new SearchYJIDAdapter(this, dataList);
        listData.setAdapter(dataAdapter);

        // The history header with its delete icon is shown only when at least one stored keyword
        // exists.
        if (searchSharedList.size() > 0) {
            llRecord.setVisibility(View.VISIBLE);
        } else {
            llRecord.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManagerTxt = new LinearLayoutManager(mContext);
        listSearch.setLayoutManager(layoutManagerTxt);
        searchAdapter = new SearchTxtAdapter(searchSharedList);
        listSearch.setAdapter(searchAdapter);
        // Tapping a history entry fills the box with the cursor at the end, moves that entry to
        // the top through saveSearchTxt, then hides the keyboard and switches to the result list
        // for a new search.
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String searchTxt = searchSharedList.get(position);
                etSearch.setText(searchTxt);
                etSearch.setSelection(etSearch.length());
                saveSearchTxt(searchTxt);
                // Entries read back from preferences are not checked elsewhere, so a blank one is
                // saved again but does not start a request.
                if (!TextUtils.isEmpty(searchTxt)) {
                    KeyboardUtil.softHide(mContext, etSearch);
                    llSearch.setVisibility(View.GONE);
                    listData.setVisibility(View.VISIBLE);
                    reqSearch(searchTxt);
                }
            }
        });
        dataAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_yjid_follow:
                        boolean isFlowed = dataList.get(position).isIsFollow();
                        String uriTemp = dataList.get(position).getUserinfoUri();
                        // A follow request is sent only when the row carries a user uri, which
                        // reqFollow posts as its parameter.
                        if (!TextUtils.isEmpty(uriTemp)) {
                            reqFollow(position, uriTemp);
                        }
                        break;
                }
            }
        });
        dataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String uriTemp = dataList.get(position).getUserinfoUri();
                String nickName = dataList.get(position).getNickname();
                if (!TextUtils.isEmpty(uriTemp)) {
                    // The row is remembered before leaving, so a follow change reported back by
                    // the user page can be applied to it in eventBusHandler.
                    currentPosition=position;
                    gotoUserCenter(uriTemp,nickName);
                }
            }
        });

        // Gaining focus switches from results back to the history panel and shows the cancel
        // button; losing focus changes nothing here, because cancel hides the views itself.
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {//获得焦点时，显示右侧取消按钮及搜索记录
                    tvSearchCancel.setVisibility(View.VISIBLE);
                    if (searchSharedList.size() > 0) {
                        llRecord.setVisibility(View.VISIBLE);
                    }
                    llSearch.setVisibility(View.VISIBLE);
                    listSearch.setVisibility(View.VISIBLE);
                    listData.setVisibility(View.GONE);
                    llEmtpy.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * One handler serves all three views; the generated binder calls it through its debouncing
     * listeners.
     */
    @OnClick({R.id.iv_search_clear, R.id.tv_search_cancel, R.id.iv_del_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_clear://清空搜索内容
                // Clearing the text triggers afterTextChanged, which hides the clear icon again.
                etSearch.setText("");//清空搜索内容
                // Results are discarded while the result list itself is hidden a few lines below.
                dataList.clear();
                if (searchSharedList.size() > 0) {
                    llRecord.setVisibility(View.VISIBLE);
                }
                llSearch.setVisibility(View.VISIBLE);
                listSearch.setVisibility(View.VISIBLE);
                listData.setVisibility(View.GONE);
                llEmtpy.setVisibility(View.GONE);

                KeyboardUtil.softShow(mContext,etSearch);
                break;
            case R.id.tv_search_cancel://取消搜索
                dataList.clear();
                // With an empty box, cancel collapses the whole search area and moves focus to the
                // box's parent; with text present, it only clears the text and returns to the
                // history panel.
                if (etSearch.getText().length() == 0) {//如果没有输入内容则收起搜索区域
                    tvSearchCancel.setVisibility(View.GONE);
                    etSearch.setText("");//清空搜索内容
                    KeyboardUtil.softHide(mContext, etSearch);
                    llSearch.setVisibility(View.GONE);
                    listSearch.setVisibility(View.GONE);
                    listData.setVisibility(View.GONE);
                    llEmtpy.setVisibility(View.GONE);
                    ((View) etSearch.getParent()).requestFocus();//清空editText焦点

                } else {//否则，清空输入内容，显示最近搜索记录
                    etSearch.setText("");//清空搜索内容
                    if (searchSharedList.size() > 0) {
                        llRecord.setVisibility(View.VISIBLE);
                    }
                    llSearch.setVisibility(View.VISIBLE);
                    listSearch.setVisibility(View.VISIBLE);
                    listData.setVisibility(View.GONE);
                    llEmtpy.setVisibility(View.GONE);
                }
                break;
            // Deleting the history writes the empty list to preferences as well, so it stays empty
            // after a restart.
            case R.id.iv_del_record://清除最近搜索记录
                llRecord.setVisibility(View.GONE);
                searchSharedList.clear();
                SharedPreferencesUtil.setStrList(mContext, KEYITEM, searchSharedList);
                searchAdapter.setNewData(searchSharedList);
                break;
            default:
                break;
        }
    }

    private void initSearchText() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // INVISIBLE rather than GONE keeps the clear icon's space, so the layout does not
                // shift while typing.
                if (editable.length() > 0) {
                    ivSearchClear.setVisibility(View.VISIBLE);
                    Tools.showKeyboard(WPTSearchActivity.this, etSearch);
                } else {
                    ivSearchClear.setVisibility(View.INVISIBLE);
                }
            }
        });

        //禁止输入空格
        InputFilter filter = new InputFilter() {
            // Input is dropped only when the inserted text is exactly one space; returning null
            // keeps the input unchanged. For example, typing a, space, b key by key gives "ab",
            // while pasting "a b" is accepted whole because the source is not a lone space.
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" ")) {
                    return "";
                } else {
                    return null;
                }
            }
        };
        // setFilters replaces the field's whole filter array, so this becomes its only input
        // filter.
        etSearch.setFilters(new InputFilter[]{filter});

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // actionId 0 equals EditorInfo.IME_NULL, which is what the hardware Enter key and
                // keyboards without a search action send.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == 0) {//点击输入键盘上的搜索按钮
                    // Trimming removes leading and trailing whitespace, for example from pasted
                    // text, so a keyword made only of spaces is rejected as empty.
                    String searchTxt = etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(searchTxt)) {
                        ToastUtil.show("请输入搜索关键字");
                        // Returning false leaves the action unconsumed, so the editor keeps its
                        // default handling.
                        return false;
                    } else {
                        KeyboardUtil.softHide(mContext, etSearch);
                        llSearch.setVisibility(View.GONE);
                        listData.setVisibility(View.VISIBLE);
                        reqSearch(searchTxt);

                        saveSearchTxt(searchTxt);
                        searchAdapter.setNewData(searchSharedList);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * 记录搜索历史记录
     *
     * @param title 搜索关键字
     */
    private void saveSearchTxt(String title) {
        // An equal existing entry is removed first, so the keyword appears once and moves to the
        // top; stopping at the first match is enough because the list keeps no duplicates.
        for (int i = 0; i < searchSharedList.size(); i++) {
            String txtTemp = searchSharedList.get(i);
            if (title.equals(txtTemp)) {
                searchSharedList.remove(txtTemp);
                break;
            }
        }

        // Caps the history at 10 entries. With 10 entries and a new keyword, the insert makes 11
        // and the last one is dropped, leaving 10. If the keyword was already present, its removal
        // left 9, and the insert brings the count back to 10 without dropping anything.
        if (searchSharedList.size() < 10) {
            searchSharedList.add(0, title);
        } else {
            searchSharedList.add(0, title);
            searchSharedList.remove(searchSharedList.size() - 1);
        }
        // Every change refreshes the history view and is written straight to preferences.
        searchAdapter.setNewData(searchSharedList);
        SharedPreferencesUtil.setStrList(mContext, KEYITEM, searchSharedList);
    }

    /**
     * 跳转个人中心
     *
     * @param uri      id
     * @param nickName 昵称（目前没有用到）
     */
    private void gotoUserCenter(String uri, String nickName) {
        Intent intent = new Intent(mContext, UserCenterActivity.class);
        // Only the uri is passed, under the extra key "uri".
        intent.putExtra("uri", uri);
        startActivity(intent);
    }

    /**
     * 网络请求-搜索匠人
     *
     * @param searchTxt 搜索关键字
     */
    private void reqSearch(String searchTxt) {
        HashMap<String, String> reqMap = new HashMap<>();
        // The keyword is sent under the form field "kw" to the artisan search endpoint.
        reqMap.put("kw", searchTxt);
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.SEARCH_ARTISAN, reqMap, SearchYJIDBean.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                // The list is emptied on every response. On a null result or a non-zero code it
                // stays empty and the adapter is notified, while the empty view keeps its previous
                // visibility.
                dataList.clear();
                if (result != null && result.getCode() == 0) {
                    SearchYJIDBean searchYJIDBeanTemp = (SearchYJIDBean) result.getObject();
                    // The empty view appears only when a successful response has no rows.
                    if (!ListUtil.isEmpty(searchYJIDBeanTemp.getData())) {
                        dataList.addAll(searchYJIDBeanTemp.getData());
                        llEmtpy.setVisibility(View.GONE);
                    } else {
                        llEmtpy.setVisibility(View.VISIBLE);
                    }
                }
                dataAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 网络请求-关注
     *
     * @param pos 关注的item position
     * @param uri 关注的id
     */
    private void reqFollow(final int pos, String uri) {
        // The row object is captured before the request, and the response finds it again with
        // indexOf, because dataList may be refilled by a newer search while the request is in
        // flight.
        final SearchYJIDBean.DataBean followItem = dataList.get(pos);
        HashMap<String, String> reqMap = new HashMap<>();
        reqMap.put("uri", uri);
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GENERAL_COMMENT_POST_FOLLOW_ADD, reqMap, HttpCommonBean.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                // Success needs both the transport result code and the body code to be 0;
                // otherwise the message from whichever level failed is shown.
                if (result.getCode() == 0) {
                    HttpCommonBean commonBean = (HttpCommonBean) result.getObject();
                    if (commonBean.getCode() == 0) {
                        int index = dataList.indexOf(followItem);
                        // An index of -1 means the row is no longer in the list, so nothing is
                        // updated.
                        if (index >= 0) {
                            // The state is only ever set to followed here; unfollowing is not
                            // handled by this request.
                            dataList.get(index).setIsFollow(true);
                            dataAdapter.notifyItemChanged(index);
                        }
                    } else {
                        Toast.makeText(mContext, commonBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * EventBus回调
     *
     * @param event 关注回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusHandler(FollowStatusChangeEvent event) {
        // Delivered on the main thread because of ThreadMode.MAIN, so the adapter can be updated
        // directly.
        if (event != null) {
            boolean isFollow=event.isFollowed();
            // Applies the reported follow state to the row last opened through gotoUserCenter,
            // then redraws only that row.
            dataList.get(currentPosition).setIsFollow(isFollow);
            dataAdapter.notifyItemChanged(currentPosition);
        }
    }
}
