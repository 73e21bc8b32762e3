/*
 * Shows a paged list of notification items from the server in a pull-to-refresh list that loads
 * more pages at the bottom. fetchData posts setRefreshing(true), and the refresh callback clears
 * the list, resets the page to 1 and sends the request; load-more sends a request for the current
 * page. makeReqData stops both indicators, parses the response and appends the items to msgList,
 * which the adapter shares. A page of exactly 20 items moves curMyPage forward, while a shorter
 * page adds the "no more" footer and turns load-more off. The adapter is created lazily on the
 * first response.
 */
package com.brabenor.youjiang.module.slidemenu.view;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.base.BasePageFragment;
import com.brabenor.youjiang.interfaces.OnTextClick;
import com.brabenor.youjiang.model.NewsBean;
import com.brabenor.youjiang.model.VideoMainBean;
import com.brabenor.youjiang.module.slidemenu.adapter.NewsAdapter;
import com.brabenor.youjiang.module.videodetail.view.WPTVideoDetailsListActivity;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.Tools;
import com.brabenor.youjiang.util.data.GsonUtil;
import com.brabenor.youjiang.util.data.ReqJsonParse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class NewsFragment extends BasePageFragment implements OnRefreshListener, OnLoadMoreListener {
    private RecyclerView rvMsg;
    private SwipeToLoadLayout swipeToLoadLayout;
    private NewsAdapter msgAdapter;
    /**
     * Next page number to request: it starts at 1, onRefresh resets it, and only a full page of 20
     * items increments it.
     */
    private int curMyPage = 1;
    /**
     * The same list object is passed to NewsAdapter, so changing it and then calling
     * notifyDataSetChanged updates the rows.
     */
    private List<NewsBean> msgList = new ArrayList<>();
    private View noMoreView;
    private View emptyView;
    private HashMap<String, String> headerMap;

    public NewsFragment() {
    }

    public static NewsFragment newInstance() {
        NewsFragment fragment = new NewsFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_interact, container, false);
        // The views must exist before fetchData or any callback runs, because those use
        // swipeToLoadLayout and rvMsg.
        initRv(view);
        return view;
    }

    @Override
    public void onLoadMore() {
        // curMyPage already points past the last full page, so this fetches the following page.
        reqMsgList();
    }

    @Override
    public void onRefresh() {
        // A previous short page turned load-more off, so a refresh turns it back on.
        swipeToLoadLayout.setLoadMoreEnabled(true);
        // The list is cleared and the adapter notified before the request, so old rows are not
        // shown while the first page is loading.
        msgList.clear();
        if (msgAdapter != null) {
            msgAdapter.notifyDataSetChanged();
        }
        curMyPage = 1;
        reqMsgList();
    }

    @Override
    public void fetchData() {
        headerMap = Tools.createUAMap(getContext());
        // Posting defers setRefreshing until the layout has been attached, and the refresh
        // callback then sends the first request.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both indicators are stopped on pause so they are not left spinning; a response that
        // arrives later still goes through makeReqData.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    private void initRv(View view) {
        // These are inflated with no parent because the adapter attaches them later, as the empty
        // view and the footer.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.list_empty_view, null);
        noMoreView = getActivity().getLayoutInflater().inflate(R.layout.no_more_view, null);
        rvMsg = (RecyclerView) view.findViewById(R.id.swipe_target);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvMsg.setLayoutManager(layoutManager);
        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipe_layout_follow);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        rvMsg.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Once scrolling stops and the list cannot scroll further down (direction 1),
                // load-more starts, which calls onLoadMore.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
    }

    /**
     * Sends a GET with a single "page" parameter and passes the raw response string to
     * makeReqData.
     */
    public void reqMsgList() {
        LinkedHashMap<String, String> mapTemp = new LinkedHashMap<>();
        mapTemp.put("page", curMyPage + "");
        YJHttpManager.getInstance().getRequest(getContext(),
                RequestConfig.GENERAL_NOTIFY_LIST,
                mapTemp, new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult result) throws Exception {
                        makeReqData(result.getString());
                    }
                });
    }

    /**
     * Has four cases: the adapter exists or not, and the page is full (20) or short. For example,
     * a first response of 20 items creates the adapter and sets the page to 2. A next response of
     * 7 items brings the list to 27, adds the footer once and turns load-more off.
     */
    private void makeReqData(String response) {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        // parseData returns an empty list on a server error or a parse failure, so a failure is
        // handled as a short page.
        List<NewsBean> msgListTemp = parseData(response);
        if (msgAdapter == null && msgListTemp.size() == 20) {
            curMyPage++;
            msgList.addAll(msgListTemp);
            initAdapter();
            rvMsg.setAdapter(msgAdapter);
        } else if (msgAdapter == null && msgListTemp.size() < 20) {
            msgList.addAll(msgListTemp);
            initAdapter();
            // On a first short page the footer is added before the adapter is attached.
            msgAdapter.addFooterView(noMoreView);
            rvMsg.setAdapter(msgAdapter);
            if (swipeToLoadLayout.isLoadMoreEnabled()) {
                swipeToLoadLayout.setLoadMoreEnabled(false);
            }
        } else if (msgAdapter != null && msgListTemp.size() == 20) {
            curMyPage++;
            int posStart = msgList.size();
            msgList.addAll(msgListTemp);
            // A footer count of 1 means noMoreView is attached, and it is removed when a later
            // page turns out to be full.
            if (msgAdapter.getFooterLayoutCount() == 1) {
                msgAdapter.removeFooterView(noMoreView);
            }
            if (posStart == 0 || msgList.size() == 0) {
                msgAdapter.notifyDataSetChanged();
            } else {
                msgAdapter.notifyDataSetChanged();
            }
        } else if (msgAdapter != null && msgListTemp.size() < 20) {
            int posStart = msgList.size();
            msgList.addAll(msgListTemp);
            // The footer is added only when none is present, so repeated short pages do not stack
            // footers.
            if (msgAdapter.getFooterLayoutCount() == 0) {
                msgAdapter.addFooterView(noMoreView);
            }
            if (posStart == 0 || msgList.size() == 0) {
                msgAdapter.notifyDataSetChanged();
            } else {
                msgAdapter.notifyDataSetChanged();
            }
            if (swipeToLoadLayout.isLoadMoreEnabled()) {
                swipeToLoadLayout.setLoadMoreEnabled(false);
            }
        }
    }

    /**
     * Success requires the "code" field to equal "0", and then "data" is read as a JSON array of
     * NewsBean. Any other code shows "msg" in a toast, and any exception is printed; both return
     * the empty list.
     */
    private List<NewsBean> parseData(String response) {
        List<NewsBean> msgListTemp = new ArrayList<>();
        try {
            JSONObject responseJson = new JSONObject(response);
            String codeStr = ReqJsonParse.jsonToStr(responseJson, "code");
            if (codeStr.equals("0")) {//成功
                String dataJsonStr = ReqJsonParse.jsonToStr(responseJson, "data");
                msgListTemp = GsonUtil.gsonArrToList(dataJsonStr, NewsBean.class);
            } else {
                String msgStr = ReqJsonParse.jsonToStr(responseJson, "msg");
                ToastUtil.show(msgStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msgListTemp;
    }

    /**
     * Positions from the click callbacks index msgList directly, which holds because no header
     * view is added. Both the avatar and the text open the author's user center.
     */
    private void initAdapter() {
        msgAdapter = new NewsAdapter(getContext(), msgList);
        msgAdapter.setEmptyView(emptyView);
        msgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                gotoVideoDetail(position);
            }
        });
        msgAdapter.setOnTextClick(new OnTextClick() {
            @Override
            public void onClick(Object obj, String name) {
                // The text-click payload is cast to String and used as the user-info URI.
                gotoUserCenter((String) obj, name);
            }
        });
        msgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_news_headimg) {
                    String uriTemp = msgList.get(position).getAuthorInfo().getUserinfoUri();
                    String nickname = msgList.get(position).getAuthorInfo().getNickname();
                    gotoUserCenter(uriTemp, nickname);
                } else if (view.getId() == R.id.tv_news_txt) {
                    String uriTemp = msgList.get(position).getAuthorInfo().getUserinfoUri();
                    String nickname = msgList.get(position).getAuthorInfo().getNickname();
                    gotoUserCenter(uriTemp, nickname);
                }
            }
        });
    }

    /**
     * The video is sent as a one-element ArrayList under "videoBean". Any exception, such as
     * missing video info, is printed and the screen is not opened.
     */
    private void gotoVideoDetail(int pos) {
        try {
            Intent intent = new Intent(getActivity(), WPTVideoDetailsListActivity.class);
            VideoMainBean videoBean = msgList.get(pos).getVideoInfo();
            ArrayList<VideoMainBean> videoBeanList = new ArrayList<>();
            videoBeanList.add(videoBean);
            intent.putExtra("videoBean", videoBeanList);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void gotoUserCenter(String uri, String nickname) {
        // A null or empty URI means no navigation, and only the URI is put in the intent.
        if (!TextUtils.isEmpty(uri)) {
            Intent intent = new Intent(getActivity(), UserCenterActivity.class);
            intent.putExtra("uri", uri);
            startActivity(intent);
        }
    }

}
