/*
 * Lets the user pick a topic from a paged, searchable list and returns its name as the topicName
 * extra with RESULT_OK. onCreate reads the alreadyHasTopic flag, builds the views and loads page
 * one; reqData then appends page after page as load-more fires, and a search restarts from page
 * one with the typed text. The search button's label is its state: "搜索" while text is present runs
 * a search, "取消" when the field is empty closes the screen. Clearing the text reloads page one
 * with an empty topicName. When the caller already has a topic, a header row returns an empty
 * name.
 */
package com.brabenor.youjiang.module.slidemenu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.module.slidemenu.adapter.WPTAddTopicAdapter;
import com.brabenor.youjiang.module.slidemenu.model.AddTopicModel;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WPTAddTopicActivity extends BaseActivityOld {


    @BindView(R.id.ibBack)
    ImageButton ibBack;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.btnSearch)
    Button btnSearch;
    @BindView(R.id.rv_addcopic_content)
    RecyclerView rvAddcopicContent;

    private WPTAddTopicAdapter addTopicAdapter;
    /**
     * Kept as a String because it is sent as-is in the request and replaced by the page string
     * from each response; a refresh resets it to "1".
     */
    private String page = "1";
    /**
     * Copied from each response; when true the adapter is told through loadMoreEnd that no more
     * pages follow.
     */
    private boolean isEnd = false;

    private List<AddTopicModel.DataBean.ListBean> listData = new ArrayList<>();
    private boolean alreadyHasTopic;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Defaults to false when the caller sends no extra, and then no header row is added.
        alreadyHasTopic = getIntent().getBooleanExtra("alreadyHasTopic", false);
        initView();
        // The first load runs after initView because reqData returns early while the adapter is
        // still null.
        reqData(true);
    }


    private void initView() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OctopusASMEventPicker.trackViewOnClick(v);
                finish();
            }
        });
        // Any insertion containing a whitespace character is rejected whole by returning an empty
        // replacement, not just its spaces; returning null keeps the input as typed. For example,
        // pasting "a b" inserts nothing. The length filter caps the field at 30 characters.
        etSearch.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (Character.isWhitespace(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }
        }, new InputFilter.LengthFilter(30)});
        //输入框监听变化
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The labels set here are read by the button's click handler, so these strings
                // must match the ones checked there.
                if (s.length() > 0) {
                    btnSearch.setTextColor(ContextCompat.getColor(mContext, R.color.gold));
                    btnSearch.setText("搜索");
                } else {
                    btnSearch.setTextColor(ContextCompat.getColor(mContext, R.color.text2));
                    btnSearch.setText("取消");
                    // Emptying the field reloads page one with an empty topicName.
                    reqData(true);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the IME search action and a hardware Enter count; with empty text the event
                // is still consumed but nothing runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (etSearch.getText().toString().length() > 0) {
                        btnSearch.callOnClick();
                    }
                    return true;
                }
                return false;
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OctopusASMEventPicker.trackViewOnClick(v);
                // Dispatches on the current label; any label other than these two does nothing.
                if (btnSearch.getText().toString().equals("搜索")) {
                    reqData(true);
                } else if (btnSearch.getText().toString().equals("取消")) {
                    finish();
                }
            }
        });
        // Created with null data; rows arrive only through addData in reqData.
        addTopicAdapter = new WPTAddTopicAdapter(mContext, null);
        rvAddcopicContent.setLayoutManager(new LinearLayoutManager(mContext) );
        // loadMoreListener is set by a field initializer, so it is already non-null when initView
        // runs.
        addTopicAdapter.setOnLoadMoreListener(loadMoreListener, rvAddcopicContent);
        rvAddcopicContent.setAdapter(addTopicAdapter);
        addTopicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // listData only holds the last loaded page, so take the clicked item from the adapter
                AddTopicModel.DataBean.ListBean item = (AddTopicModel.DataBean.ListBean) adapter.getItem(position);
                // A null item leaves the screen open without a result.
                if (item != null) {
                    setResult(item.getTopicName());
                }
            }
        });
        if (alreadyHasTopic) {
            // The header reuses the item row layout with a prohibit icon and no view count.
            View view = LayoutInflater.from(this).inflate(R.layout.item_add_topic, null, false);
            ((ImageView) view.findViewById(R.id.ivPrefix)).setImageResource(R.mipmap.icon_prohibit);
            ((TextView) view.findViewById(R.id.tvTopic)).setText("不添加话题");
            view.findViewById(R.id.tvViewNumber).setVisibility(View.GONE);
            addTopicAdapter.addHeaderView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OctopusASMEventPicker.trackViewOnClick(v);
                    // Returns an empty topicName with RESULT_OK and closes the screen.
                    setResult("");
                }
            });
        }
    }

    /**
     * Wraps Activity.setResult: puts the name in the topicName extra, reports RESULT_OK and
     * finishes.
     */
    private void setResult(String topicName) {
        Intent intent = new Intent();
        intent.putExtra("topicName", topicName);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void reqData(final boolean isRefresh) {
        // Guards calls made before initView creates the adapter, such as a text-change callback.
        if (addTopicAdapter == null) {
            return;
        }
        // A refresh restarts paging and empties the adapter before the request, so the reply fills
        // an empty list from the top.
        if (isRefresh) {
            this.page = "1";
            this.isEnd = false;
            rvAddcopicContent.scrollToPosition(0);
            addTopicAdapter.clearData(false);
        }
        // The trimmed text is captured now so the exact-match check in the callback compares
        // against what was requested.
        final String searchKey = etSearch.getText().toString().trim();
        HashMap<String, String> param = new HashMap<>();
        param.put("topicName", searchKey);
        param.put("page", this.page);
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_TOPIC_TUIJIAN, param, AddTopicModel.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult yjHttpResult) throws Exception {
                // Runs before the code check so the loading state also ends when the code is
                // nonzero.
                addTopicAdapter.loadMoreComplete();
                if (yjHttpResult.getCode() != 0) {
                    return;
                }
                AddTopicModel addTopicModel = (AddTopicModel) yjHttpResult.getObject();
                //数据处理
                listData = addTopicModel.getData().getList();
                // On the first page of a search, an entry for the typed text with view count "0" goes first. This
                // happens if the results are empty or the first one is not an exact match.
                // Example: searching "abc" with results ["abcd"] gives ["abc", "abcd"].
                if (isRefresh && searchKey.length() > 0
                        && (ListUtil.getSize(listData) <= 0  || !listData.get(0).getTopicName().equals(searchKey))) {
                    AddTopicModel.DataBean.ListBean listBean= new AddTopicModel.DataBean.ListBean();
                    listBean.setTopicName(etSearch.getText().toString().trim());
                    listBean.setViewNumber("0");
                    listBean.setTopicUri("");
                    listData.add(0, listBean);
                }
                addTopicAdapter.addData(listData);
                // The response's page string is what the next load-more request sends.
                page = addTopicModel.getData().getPage();
                isEnd = addTopicModel.getData().isIsEnd();
                if (isEnd) {
                    // The adapter is fully redrawn only when the last page arrives, just before
                    // loadMoreEnd.
                    addTopicAdapter.notifyDataSetChanged();
                    addTopicAdapter.loadMoreEnd();
                }
            }
        });
    }

    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // Load-more never resets; it reuses the current page and search text.
            reqData(false);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_add;
    }
}
