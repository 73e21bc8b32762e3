/*
 * Lets the user search topics by keyword and pick one for the add-topic screen. Typing only
 * toggles the clear icon, and when the text becomes empty it hides and clears the results. A query
 * is sent only when the keyboard's search or unspecified action fires; that resets paging and
 * calls reqData. reqData posts the keyword and the current page, appends the results to the
 * adapter, and stores the next page and end flag from the reply, which the load-more listener
 * reuses for later pages. Tapping a result posts an AddTopicEvent with its name and closes both
 * this screen and the add-topic activity held in a static field.
 */
package com.brabenor.youjiang.module.slidemenu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.module.slidemenu.adapter.WPTAddTopicAdapter;
import com.brabenor.youjiang.module.slidemenu.model.AddTopicModel;
import com.brabenor.youjiang.module.topic.event.AddTopicEvent;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WPTTopicSearchActivity extends BaseActivityOld {

    @Bind(R.id.tv_search_cancel)
    TextView tvSearchCancel;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.iv_search_clear)
    ImageView ivSearchClear;
    @Bind(R.id.ll_search_emp)
    LinearLayout llsearchemp;
    @Bind(R.id.rv_search_topic)
    RecyclerView rvSearchTopic;
    private WPTAddTopicAdapter topicAdapter;
    /**
     * Page number as the server returns it. It is kept as a string, sent back unchanged, and reset
     * to "1" on each new search.
     */
    private String page = "1";
    /**
     * Set from the last response. Once it is true, load-more calls stop sending network requests.
     */
    private boolean isEnd = false;
    /**
     * Mirrors the edit text on every change. The search path and the load-more path both read this
     * field instead of the view.
     */
    private String keyWords = "";
    /**
     * Static, so it can be set through setAddTopicActivity before this screen starts. An item tap
     * finishes it along with this screen.
     */
    private static WPTAddTopicActivity addTopicActivity;
    private AddTopicEvent addTopicEvent;
    private static final String TAG = "lvsl";

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, WPTTopicSearchActivity.class);
        context.startActivity(intent);
    }

    public static void setAddTopicActivity(WPTAddTopicActivity addTopicActivity) {
        WPTTopicSearchActivity.addTopicActivity = addTopicActivity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle("添加话题");
        initView();
    }

    private void initView() {
        etSearch.requestFocus();
        // All result and empty-state views start hidden, so nothing shows until the first search
        // returns.
        rvSearchTopic.setVisibility(View.GONE);
        ivSearchClear.setVisibility(View.GONE);
        llsearchemp.setVisibility(View.GONE);


        // Posted on the edit text with a 200 ms delay, so the keyboard is shown after the view has
        // been laid out and has taken focus.
        etSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(etSearch);
            }
        }, 200);
        // The adapter starts with no data; rows are only added by reqData.
        topicAdapter = new WPTAddTopicAdapter(mContext, null);

        getAddTopicActivity();
        topicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Adapter data holds ListBean, the type reqData adds.
                addTopicEvent = new AddTopicEvent(topicAdapter.getData().get(position).getTopicName());
                // The event carries the tapped topic's name to any EventBus subscriber. Then both
                // the add-topic screen and this one close.
                EventBus.getDefault().post(addTopicEvent);
                addTopicActivity.finish();
                finish();
            }
        });
        rvSearchTopic.setLayoutManager(new LinearLayoutManager(mContext));
        // Load-more is tied to this RecyclerView. Reaching the end of the list calls
        // loadMoreListener, which fetches the next page for the current keyWords.
        topicAdapter.setOnLoadMoreListener(loadMoreListener, rvSearchTopic);
        rvSearchTopic.setAdapter(topicAdapter);
        getKeyWords();
        searchByKey();
    }

    private void getKeyWords() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keyWords = s.toString();
                // An empty text resets the screen to its initial state, with every result view
                // hidden and the adapter emptied, so old results do not come back when new text is
                // typed.
                if (keyWords.isEmpty()) {
                    ivSearchClear.setVisibility(View.GONE);
                    rvSearchTopic.setVisibility(View.GONE);
                    llsearchemp.setVisibility(View.GONE);
                    topicAdapter.clearData(true);
                } else {
                    ivSearchClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void searchByKey() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_ACTION_UNSPECIFIED has the same value as IME_NULL, so an Enter key from a
                // hardware keyboard also starts a search. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    KeyboardUtils.hideSoftInput(etSearch);
                    // Old rows are cleared before the refresh request, so the new page 1 replaces
                    // them rather than being appended to them.
                    topicAdapter.clearData(true);
                    reqData(keyWords, true);
                    return true;
                }
                return false;
            }
        });
    }

    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            reqData(keyWords, false);
        }
    };

    /**
     * With isRefresh true it restarts at page "1" and scrolls to the top; otherwise it continues
     * from the page saved by the last response. For example, a new search sends page "1". If the
     * reply returns page "2" and isEnd false, the next load-more sends "2". Once a reply sets
     * isEnd, the next load-more sends nothing and only ends the footer.
     */
    private void reqData(String keyWords, boolean isRefresh) {
        if (topicAdapter != null) {
            if (isRefresh) {
                page = "1";
                isEnd = false;
                rvSearchTopic.scrollToPosition(0);
            }

            if (isEnd) {
                // Passing true to loadMoreEnd hides the load-more footer instead of showing an
                // end-of-list view.
                topicAdapter.loadMoreEnd(true);
                topicAdapter.notifyDataSetChanged();
            } else {
                // A null keyword hides both the list and the empty view and sends no request.
                if (keyWords == null) {
                    rvSearchTopic.setVisibility(View.GONE);
                    llsearchemp.setVisibility(View.GONE);
                } else {

                    HashMap<String, String> param = new HashMap<>();
                    param.put("topicName", keyWords);
                    param.put("page", page);

                    // The keyword goes out as topicName together with the page, and the reply is
                    // parsed into AddTopicModel.
                    YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GET_TOPIC_TUIJIAN, param, AddTopicModel.class, new YJHttpManager.YJHttpCallback() {
                        @Override
                        public void onHttpResponse(YJHttpResult result) throws Exception {
                            // Called first on every response, so the loading footer is released
                            // whether the request succeeded or not.
                            topicAdapter.loadMoreComplete();
                            // A non-zero code shows the empty view and hides the list, even when
                            // the request was for a later page.
                            if (result.getCode() != 0) {
                                rvSearchTopic.setVisibility(View.GONE);
                                llsearchemp.setVisibility(View.VISIBLE);
                            } else {
                                AddTopicModel model = (AddTopicModel) result.getObject();
                                List<AddTopicModel.DataBean.ListBean> listData = model.getData().getList();
                                // An empty list shows the empty view only on a refresh. On a later
                                // page the empty list is still appended and the paging state is
                                // updated, so the rows already shown stay visible.
                                if (isRefresh && (listData == null || listData.size() == 0)) {
                                    llsearchemp.setVisibility(View.VISIBLE);
                                    rvSearchTopic.setVisibility(View.GONE);
                                } else {
                                    rvSearchTopic.setVisibility(View.VISIBLE);
                                    topicAdapter.addData(listData);
                                    // The page value from the server is stored rather than counted
                                    // up here, and it drives the next load-more.
                                    page = model.getData().getPage();
                                    isEnd = model.getData().isIsEnd();
                                    topicAdapter.notifyDataSetChanged();
                                    if (isEnd) {
                                        topicAdapter.notifyDataSetChanged();
                                        // Called without an argument, loadMoreEnd shows the
                                        // end-of-list footer rather than hiding it.
                                        topicAdapter.loadMoreEnd();
                                    }
                                }

                            }
                        }
                    });

                }
            }
        }
    }

    /**
     * The view binder routes both ids here, and the switch on the view id picks the action.
     */
    @OnClick({R.id.tv_search_cancel, R.id.iv_search_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_cancel:
                finish();
                break;
            case R.id.iv_search_clear:
                // Setting empty text also fires afterTextChanged with an empty string, which hides
                // the clear icon.
                etSearch.setText("");
                rvSearchTopic.setVisibility(View.GONE);
                topicAdapter.clearData(true);
                llsearchemp.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Returns the static field set by setAddTopicActivity.
     */
    private WPTAddTopicActivity getAddTopicActivity() {
        return addTopicActivity;
    }
}
