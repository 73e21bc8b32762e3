/*
 * Lets the user filter the accounts they follow by nickname, and keeps a history of up to ten
 * search words in shared preferences. onCreate loads the saved words and wires both lists.
 * onRefresh fetches the followed accounts into followList when the box is empty; followShowList is
 * the filtered copy that the results list shows. Typing filters followList into followShowList,
 * and when the box is empty or nothing matches, the history list is shown instead, narrowed to
 * words containing the text. The keyboard search key or a tapped history word applies the filter
 * and moves that word to the top of the history. Tapping a result opens the message screen, and an
 * OK result from it is passed back to this screen's caller before this screen finishes.
 */
package com.brabenor.youjiang.module.slidemenu.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.yjlibrary.util.KeyboardUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.MainActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.model.AuthorInfoBean;
import com.brabenor.youjiang.module.common.adapter.SearchTxtAdapter;
import com.brabenor.youjiang.module.im.activity.WPTLeaveMessageActivity;
import com.brabenor.youjiang.module.slidemenu.adapter.FollowSearchAdapter;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.Tools;
import com.brabenor.youjiang.util.data.GsonUtil;
import com.brabenor.youjiang.util.data.ReqJsonParse;
import com.brabenor.youjiang.util.file.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 搜索页
 */
public class WPTSearchUserActivity extends BaseActivityOld implements OnRefreshListener {
    /**
     * Read by every PatchProxy.proxy guard in this class. When a guard reports isSupported, the
     * method returns at once, with the guard's result where it has one, and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    private HashMap<String, String> headerMap;
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView rvSearch, rvData;
    private FollowSearchAdapter dataAdapter;
    private SearchTxtAdapter searchAdapter;
    /**
     * Full followed list from the server. Only reqFollowList adds to it, and onRefresh clears it
     * before refetching.
     */
    private List<AuthorInfoBean> followList = new ArrayList<>();
    /**
     * Backing list of dataAdapter, so it is always cleared and refilled in place and never
     * reassigned; otherwise the adapter would keep showing the old list.
     */
    private List<AuthorInfoBean> followShowList = new ArrayList<>();
    private View emptyView, searchFooter;
    private EditText etSearch;
    /**
     * Shared preferences key under which the search history list is stored and read back.
     */
    private String KEYITEM = "WPTSearchUserITEM";
    /**
     * Backing list of searchAdapter, refilled in place like followShowList.
     */
    private List<String> searchShowList = new ArrayList<>(); //展示
    /**
     * History, newest first, capped at ten by saveSearchTxt and written back to preferences under
     * KEYITEM after each change.
     */
    private List<String> searchSharedList = new ArrayList<>(); //缓存
    private LinearLayout llSearchShow;
    private RelativeLayout rlSearch;
    /**
     * Request code for the message screen; onActivityResult acts only on results that carry it.
     */
    private int msgReqCode = 256;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_user;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7353, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        mContext = this;
        headerMap = Tools.createUAMap(this);
        // History is read from preferences only here. Later changes come from saveSearchTxt or the
        // footer's clear action, and both write the list back.
        searchSharedList.addAll(SharedPreferencesUtil.getStrList(mContext, KEYITEM));

        initRv();
        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 7354, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        rlSearch = findViewById(R.id.rl_search);
        llSearchShow = findViewById(R.id.ll_search_show);
        // The screen starts collapsed: the real search bar is hidden and the placeholder bar is
        // shown.
        rlSearch.setVisibility(View.GONE);
        llSearchShow.setVisibility(View.VISIBLE);
        TextView tvSearchCancel = findViewById(R.id.tv_search_cancel);
        final ImageView ivSearchClear = findViewById(R.id.iv_search_clear);
        ivSearchClear.setVisibility(View.GONE);
        etSearch = findViewById(R.id.et_search);

        // Tapping the placeholder expands the search bar, focuses the box, opens the keyboard and
        // swaps the results list for the full history list.
        llSearchShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7366, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                OctopusASMEventPicker.trackViewOnClick(v);
                rlSearch.setVisibility(View.VISIBLE);
                llSearchShow.setVisibility(View.GONE);
                etSearch.setFocusable(true);
                etSearch.setFocusableInTouchMode(true);
                etSearch.requestFocus();
                KeyboardUtil.show(mContext);
                rvSearch.setVisibility(View.VISIBLE);
                rvData.setVisibility(View.GONE);
                searchShowList.clear();
                searchShowList.addAll(searchSharedList);
                if (searchShowList.size() > 0) {
                    // The footer is removed before being added so it can never be attached twice.
                    // It stays attached only when there is at least one saved word; with an empty
                    // history it is just removed.
                    searchAdapter.removeFooterView(searchFooter);
                    searchAdapter.addFooterView(searchFooter);
                    searchAdapter.notifyDataSetChanged();
                } else {
                    searchAdapter.removeFooterView(searchFooter);
                    searchAdapter.notifyDataSetChanged();
                }
            }
        });
        tvSearchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7369, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                OctopusASMEventPicker.trackViewOnClick(v);
                // Clearing the text fires afterTextChanged at once, and searchEditChange("")
                // switches to the history list. The visibility lines below run after that and
                // switch back to the results list, so they must stay after this call.
                etSearch.setText("");
                rlSearch.setVisibility(View.GONE);
                llSearchShow.setVisibility(View.VISIBLE);
                KeyboardUtil.hide(mContext, etSearch);
                followShowList.clear();
                // Restores the unfiltered followed list that was in place before the search.
                followShowList.addAll(followList);
                if (dataAdapter != null) {
                    dataAdapter.notifyDataSetChanged();
                }
                rvSearch.setVisibility(View.GONE);
                rvData.setVisibility(View.VISIBLE);
            }
        });
        ivSearchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7370, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                OctopusASMEventPicker.trackViewOnClick(v);
                etSearch.setText("");
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 7371, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The clear icon appears only while there is text. It is hidden as INVISIBLE here,
                // but initView starts it as GONE.
                if (s.length() > 0) {
                    ivSearchClear.setVisibility(View.VISIBLE);
                } else {
                    ivSearchClear.setVisibility(View.INVISIBLE);
                }

                // Trimmed, so text that is only spaces counts as empty and shows the history list.
                String content = etSearch.getText().toString().trim();
                searchEditChange(content);
            }
        });
        //监听软键盘的搜索按钮
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 7372, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return (boolean) proxyResult.result;
                }
                // IME_NULL is the action Android passes for the Enter key, so Enter and the
                // keyboard search key both run the search. Returning false on an empty key leaves
                // the event to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    String key = etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(key)) {
                        ToastUtil.show("请输入搜索关键字");
                        return false;
                    }
                    searchSoftKey(key);
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * 搜索框内容改变
     */
    private void searchEditChange(String key) {
        // Filters by String.contains, which is case sensitive. For example, the key "li" matches
        // the nickname "Alice" but not "LISA". An empty key, or a key with no match, shows the
        // history list narrowed by searchWordsUpdate. Otherwise the matches are shown in the
        // results list.
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 7355, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(key)) {
            rvSearch.setVisibility(View.VISIBLE);
            rvData.setVisibility(View.GONE);
            searchWordsUpdate(key);
        } else {
            followShowList.clear();
            for (int i = 0; i < followList.size(); i++) {
                AuthorInfoBean authorInfoBean = followList.get(i);
                if (authorInfoBean.getNickname().contains(key)) {
                    followShowList.add(authorInfoBean);
                }
            }
            if (followShowList.size() > 0) {
                rvSearch.setVisibility(View.GONE);
                rvData.setVisibility(View.VISIBLE);
                dataAdapter.notifyDataSetChanged();
            } else {
                rvSearch.setVisibility(View.VISIBLE);
                rvData.setVisibility(View.GONE);
                searchWordsUpdate(key);
            }
        }
    }

    /**
     * 搜索补全
     */
    private void searchWordsUpdate(String key) {
        // With an empty key, the whole history is listed with the clear-all footer attached.
        // Otherwise only the saved words containing the key are listed, and the footer is removed
        // so clear-all is offered only for the full list.
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 7356, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        searchShowList.clear();
        if (TextUtils.isEmpty(key)) {
            searchShowList.addAll(searchSharedList);
            searchAdapter.removeFooterView(searchFooter);
            searchAdapter.addFooterView(searchFooter);
            searchAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < searchSharedList.size(); i++) {
                String word = searchSharedList.get(i);
                if (word.contains(key)) {
                    searchShowList.add(word);
                }
            }
            searchAdapter.removeFooterView(searchFooter);
            searchAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 点击软键盘搜索
     */
    private void searchSoftKey(String key) {
        // Unlike searchEditChange, this always shows the results list even when nothing matches,
        // so the adapter's empty view appears. dataAdapter is null until the first follow list
        // response, which is why it is checked here.
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 7357, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        //关键词匹配
        if (TextUtils.isEmpty(key)) return;
        followShowList.clear();
        for (int i = 0; i < followList.size(); i++) {
            AuthorInfoBean authorInfoBean = followList.get(i);
            if (authorInfoBean.getNickname().contains(key)) {
                followShowList.add(authorInfoBean);
            }
        }
        if (dataAdapter != null) {
            dataAdapter.notifyDataSetChanged();
        }

        // Each completed search is saved to the history, even if it found nothing.
        saveSearchTxt(key);
        rvSearch.setVisibility(View.GONE);
        rvData.setVisibility(View.VISIBLE);
    }

    private void saveSearchTxt(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 7358, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        //保存搜索关键词
        for (int i = 0; i < searchSharedList.size(); i++) {
            String savedKey = searchSharedList.get(i);
            if (key.equals(savedKey)) {
                searchSharedList.remove(savedKey);
                break;
            }
        }

        // Keeps at most ten words. With ten saved, a new word makes eleven and the oldest last
        // entry is dropped. A repeated word was already removed above, so it goes back to the
        // front and the count stays the same.
        if (searchSharedList.size() < 10) {
            searchSharedList.add(0, key);
        } else {
            searchSharedList.add(0, key);
            searchSharedList.remove(searchSharedList.size() - 1);
        }
        // The whole list is rewritten to preferences each time, keeping the stored order newest
        // first.
        SharedPreferencesUtil.setStrList(mContext, KEYITEM, searchSharedList);
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 7359, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        String key = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            followList.clear();
            followShowList.clear();
            reqFollowList();
        } else {
            searchSoftKey(key);
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
        }

    }

    private void initRv() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 7360, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Starts with the results list visible and the history list hidden.
        rvSearch = this.findViewById(R.id.list_search);
        rvData = this.findViewById(R.id.swipe_target);
        rvSearch.setVisibility(View.GONE);
        rvData.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSearch.setLayoutManager(layoutManager);
        // The adapter holds searchShowList itself, so refilling that list and notifying updates
        // what is shown.
        searchAdapter = new SearchTxtAdapter(searchShowList);
        rvSearch.setAdapter(searchAdapter);
        // The footer acts as a clear-all button for the history, and it is attached only when the
        // full history is listed.
        searchFooter = getLayoutInflater().inflate(R.layout.search_txt_footer, null);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 7373, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Positions index searchShowList, the same list the adapter shows, so a tapped
                // word is searched directly.
                searchSoftKey(searchShowList.get(position));
            }
        });
        searchFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7374, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                OctopusASMEventPicker.trackViewOnClick(v);
                // Clears the history both in memory and in preferences, then drops the footer
                // because there is nothing left to clear.
                searchSharedList.clear();
                searchShowList.clear();
                SharedPreferencesUtil.setStrList(mContext, KEYITEM, searchSharedList);
                searchAdapter.removeFooterView(searchFooter);
                searchAdapter.notifyDataSetChanged();
            }
        });

        // Shown by dataAdapter when followShowList is empty. Its button opens the main screen on
        // the recommend page and closes this screen.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty_focus, null);
        emptyView.findViewById(R.id.go_focus_on).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7375, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                OctopusASMEventPicker.trackViewOnClick(v);
                MainActivity.startActivity(mContext, MainActivity.Page.RECOMMEND);
                finish();
            }
        });

        LinearLayoutManager dataLayoutManager = new LinearLayoutManager(mContext);
        rvData.setLayoutManager(dataLayoutManager);
        swipeToLoadLayout = this.findViewById(R.id.swipe_layout);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Posted to the layout's queue, so the refresh indicator is turned on after onCreate has
        // finished setting up the views.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 7376, new Class[]{}, Void.TYPE).isSupported) {
                    return;
                }
                swipeToLoadLayout.setRefreshing(true);
            }
        });

    }


    /**
     * 拉取关注列表
     */
    public void reqFollowList() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 7361, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The follow list request sends no parameters.
        LinkedHashMap<String, String> paramsMap = new LinkedHashMap<>();
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GENERAL_COMMENT_GET_FOLLOW_MY_LIST, paramsMap, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 7367, new Class[]{YJHttpResult.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Parses and appends the response. The adapter is created and attached on the
                // first response; later responses only notify it. The spinner is stopped either
                // way.
                String s = result.getString();
                List<AuthorInfoBean> list = parseData(s);
                // Appends instead of replacing, and relies on onRefresh having cleared both lists
                // beforehand.
                followList.addAll(list);
                followShowList.addAll(list);
                if (dataAdapter == null) {
                    initAdapter();
                    rvData.setAdapter(dataAdapter);
                } else {
                    dataAdapter.notifyDataSetChanged();
                }
                if (swipeToLoadLayout.isRefreshing()) swipeToLoadLayout.setRefreshing(false);
            }
        });
    }

    private void initAdapter() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 7362, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Shares followShowList with the adapter, so filtering that list and notifying is enough
        // to change what is shown.
        dataAdapter = new FollowSearchAdapter(followShowList);
        dataAdapter.setEmptyView(emptyView);

        dataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 7368, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Positions index followShowList, the same list the adapter shows, so the tap maps
                // to the visible account.
                AuthorInfoBean authorInfoBean = followShowList.get(position);
                if (authorInfoBean != null) {
                    Intent intent = new Intent(mContext, WPTLeaveMessageActivity.class);
                    intent.putExtra("uri", authorInfoBean.getUserinfoUri());
                    intent.putExtra("name", authorInfoBean.getNickname());
                    intent.putExtra("headUrl", authorInfoBean.getHeadimgurl());
                    // The reply is handled in onActivityResult using msgReqCode.
                    startActivityForResult(intent, msgReqCode);
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 7363, new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Copies the named extras from the message screen into a new result and finishes, passing
        // them back to this screen's caller. Missing boolean extras come through as false. Other
        // result codes are ignored.
        if (requestCode == msgReqCode && resultCode == Activity.RESULT_OK) {
            Intent resultIntent = new Intent();
            AuthorInfoBean msgBean = data.getParcelableExtra("msgBean");
            String strLast = data.getStringExtra("strLast");
            boolean isReader = data.getBooleanExtra("isReader", false);
            boolean isNew = data.getBooleanExtra("isNew", false);
            boolean isDetele = data.getBooleanExtra("isDetele", false);
            resultIntent.putExtra("msgBean", msgBean);
            resultIntent.putExtra("strLast", strLast);
            resultIntent.putExtra("isReader", isReader);
            resultIntent.putExtra("isNew", isNew);
            resultIntent.putExtra("isDetele", isDetele);
            this.setResult(Activity.RESULT_OK, resultIntent);
            finish();
        }
    }

    /**
     * 解析（关注）数据
     */
    private List<AuthorInfoBean> parseData(String string) {
        // A response code of "0" means success, and the data field is parsed as a list of
        // accounts. Any other code shows the server's msg as a toast. Malformed JSON or a parse
        // error is printed, and an empty list is returned, so the caller then adds nothing.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{string}, this, changeQuickRedirect, false, 7364, new Class[]{String.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<AuthorInfoBean>) proxyResult.result;
        }
        List<AuthorInfoBean> resList = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(string);
            if (ReqJsonParse.jsonToStr(object, "code").equals("0")) {
                resList = GsonUtil.gsonArrToList(ReqJsonParse.jsonToStr(object, "data"), AuthorInfoBean.class);
            } else {
                ToastUtil.show(ReqJsonParse.jsonToStr(object, "msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resList;
    }


    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 7365, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Hides the keyboard before closing. This also covers the exits through the empty view's
        // button and onActivityResult, since both call finish.
        KeyboardUtil.hide(this);
        super.finish();
    }
}
