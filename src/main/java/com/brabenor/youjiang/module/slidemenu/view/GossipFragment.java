/*
 * Shows a paged list of feed entries fetched from GENERAL_DYNAMIC_LIST, with pull-to-refresh and
 * load-more from SwipeToLoadLayout. fetchData puts the layout into refreshing, and the layout's
 * refresh and load-more callbacks both call reqMsgList. Each response goes through makeReqData,
 * parseData and makeErrorData before being appended to msgList. msgList is shared with
 * GossipAdapter, which is created on the first response, and a page of exactly 20 entries is taken
 * to mean another page may follow. onCreateView must run before fetchData, since fetchData uses
 * the layout that initRv finds.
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
import android.widget.Button;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.base.BasePageFragment;
import com.brabenor.youjiang.interfaces.OnTextClick;
import com.brabenor.youjiang.model.AuthorInfoBean;
import com.brabenor.youjiang.model.GossipBean;
import com.brabenor.youjiang.model.VideoMainBean;
import com.brabenor.youjiang.module.mainpage.event.MainTabChangeEvent;
import com.brabenor.youjiang.module.mainpage.view.WPTNewMainActivity;
import com.brabenor.youjiang.module.slidemenu.adapter.GossipAdapter;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.Tools;
import com.brabenor.youjiang.util.app.JumpPageUtil;
import com.brabenor.youjiang.util.data.GsonUtil;
import com.brabenor.youjiang.util.data.ReqJsonParse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 八卦
 */

public class GossipFragment extends BasePageFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Number of the next page to request; starts at 1 and advances only after a full page.
     */
    private int curMyPage = 1;
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView rvMsg;
    private GossipAdapter msgAdapter;
    /**
     * Backing list handed to GossipAdapter, so appending here and then notifying the adapter
     * updates the rows.
     */
    private List<GossipBean> msgList = new ArrayList<>();
    private View noMoreView;
    private View emptyView;
    private HashMap<String, String> headerMap;

    public static GossipFragment newInstance() {
        GossipFragment fragment = new GossipFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_gossip, container, false);
        initRv(view);
        return view;
    }

    @Override
    public void fetchData() {
        headerMap = Tools.createUAMap(getContext());
        // Posted to the layout's message queue so it runs after the current pass. The refresh it
        // starts leads to onRefresh and the first request.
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
        // Stops both indicators when leaving the page; a response that arrives later still runs
        // makeReqData.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        reqMsgList();
    }

    /**
     * A short page earlier disabled load-more, so it is turned back on. The list is cleared now,
     * and the adapter is notified at once so it never shows rows that are gone.
     */
    @Override
    public void onRefresh() {
        swipeToLoadLayout.setLoadMoreEnabled(true);//重新设置可加载
        msgList.clear();
        if (msgAdapter != null) {
            msgAdapter.notifyDataSetChanged();
        }
        // The page counter restarts so the request asks for page 1.
        curMyPage = 1;
        reqMsgList();
    }

    private void initRv(View view) {
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.view_empty_go_focus, null);
        TextView txtView = (TextView) emptyView.findViewById(R.id.tv_explain);
        txtView.setText(getContext().getResources().getString(R.string.empty_explain_gossip));
        Button button = (Button) emptyView.findViewById(R.id.btn_go_focus);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MainTabChangeEvent(2));
                Intent intent = new Intent(getContext(), WPTNewMainActivity.class);
                startActivity(intent);
            }
        });
        // Footer that is added once the last page is reached and removed again if a later page
        // comes back full.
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
                // 滚动到底部的时候
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    // Fires when scrolling stops and the list cannot move further down (direction
                    // 1). It sets load-more running, which leads to onLoadMore.
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
    }


    private void gotoVideoDetail(int pos, int videoPos) {
        // Looks up video videoPos of entry pos. If an entry has fewer videos than the tapped
        // thumbnail's index, the IndexOutOfBoundsException is caught and printed, so the tap does
        // nothing.
        try {
            VideoMainBean videoBean = msgList.get(pos).getVideoList().get(videoPos);
            if (!TextUtils.isEmpty(videoBean.getVideoUri())) {
                Map<String, String> params = new HashMap<>();
                params.put("uri", videoBean.getVideoUri());
                JumpPageUtil.getInstance().jumpPage(getContext(), "yj://videoDetail", params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void gotoUserCenter(String uri, String nickname) {
        // An empty uri makes the tap do nothing; only the uri goes into the intent.
        if (!TextUtils.isEmpty(uri)) {
            Intent intent = new Intent(getActivity(), UserCenterActivity.class);
            intent.putExtra("uri", uri);

            startActivity(intent);
        }
    }

    public void reqMsgList() {
        LinkedHashMap<String, String> mapTemp = new LinkedHashMap<>();
        // Only the page number is sent; for example, after two full pages curMyPage is 3.
        mapTemp.put("page", curMyPage + "");
        YJHttpManager.getInstance().getRequest(getContext(), RequestConfig.GENERAL_DYNAMIC_LIST, mapTemp, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                makeReqData(result.getString());
            }
        });
    }

    private void makeReqData(String response) {
        // Indicators stop first, whichever request produced this response.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        List<GossipBean> msgListTemp = parseData(response);

        // The full-page test uses the parsed size before makeErrorData filters. So 20 parsed
        // entries, 3 of them lacking both videos and users, still append 17 and advance the page.
        if (msgAdapter == null && msgListTemp.size() == 20) {
            curMyPage++;
            msgList.addAll(makeErrorData(msgListTemp));
            initAdapter();
            rvMsg.setAdapter(msgAdapter);

        } else if (msgAdapter == null && msgListTemp.size() < 20) {
            // A short first page, including the empty list parseData returns on error, is treated
            // as the last page: the no-more footer is added and load-more is turned off.
            msgList.addAll(makeErrorData(msgListTemp));
            initAdapter();
            msgAdapter.addFooterView(noMoreView);
            rvMsg.setAdapter(msgAdapter);
            if (swipeToLoadLayout.isLoadMoreEnabled()) {
                swipeToLoadLayout.setLoadMoreEnabled(false);
            }
        } else if (null != msgAdapter && msgListTemp.size() == 20) {
            curMyPage++;
            int posStart = msgList.size();
            msgList.addAll(makeErrorData(msgListTemp));

            // A full page after a refresh removes the no-more footer left over from an earlier
            // short page.
            if (1 == msgAdapter.getFooterLayoutCount()) {
                msgAdapter.removeFooterView(noMoreView);
            }
            if (0 == posStart || 0 == msgList.size()) {
                msgAdapter.notifyDataSetChanged();
            } else {
                msgAdapter.notifyDataSetChanged();
            }
        } else if (null != msgAdapter && msgListTemp.size() < 20) {
            int posStart = msgList.size();
            msgList.addAll(makeErrorData(msgListTemp));

            // A footer count of 0 means the footer isn't attached yet, so it is added only once.
            if (0 == msgAdapter.getFooterLayoutCount()) {
                msgAdapter.addFooterView(noMoreView);
            }
            if (0 == posStart || 0 == msgList.size()) {
                msgAdapter.notifyDataSetChanged();
            } else {
                msgAdapter.notifyDataSetChanged();
            }
            // Load-more stays off until onRefresh turns it back on.
            if (swipeToLoadLayout.isLoadMoreEnabled()) {
                swipeToLoadLayout.setLoadMoreEnabled(false);
            }
        }
    }

    // 只保留含视频或用户的数据
    private List<GossipBean> makeErrorData(List<GossipBean> msgList) {
        // Builds a new list in the input order and leaves the parsed list unchanged.
        List<GossipBean> list = new ArrayList<GossipBean>();
        for (int i = 0; i < msgList.size(); i++) {
            GossipBean bean = msgList.get(i);
            List<VideoMainBean> videoList = bean.getVideoList();
            List<AuthorInfoBean> userList = bean.getUserList();
            if ((videoList != null && videoList.size() > 0) || (userList != null && userList.size() > 0)) {
                list.add(bean);
            }
        }
        return list;

    }

    private void initAdapter() {
        // The adapter gets msgList itself rather than a copy, so later appends appear after
        // notifyDataSetChanged.
        msgAdapter = new GossipAdapter(getContext(), msgList);
        msgAdapter.setEmptyView(emptyView);
        msgAdapter.setOnTextClick(new OnTextClick() {
            @Override
            public void onClick(Object obj, String name) {
                // obj is cast to String and used as the user URI for gotoUserCenter.
                gotoUserCenter((String) obj, name);
            }
        });
        msgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes msgList directly; the four work thumbnails map to video indices
                // 0 to 3.
                if (view.getId() == R.id.iv_headimg) {
                    String uriTemp = msgList.get(position).getAuthorInfo().getUserinfoUri();
                    String name = msgList.get(position).getAuthorInfo().getNickname();
                    gotoUserCenter(uriTemp, name);
                } else if (view.getId() == R.id.iv_one_works) {
                    gotoVideoDetail(position, 0);
                } else if (view.getId() == R.id.iv_two_works) {
                    gotoVideoDetail(position, 1);
                } else if (view.getId() == R.id.iv_three_works) {
                    gotoVideoDetail(position, 2);
                } else if (view.getId() == R.id.iv_four_works) {
                    gotoVideoDetail(position, 3);
                }
            }
        });
    }

    private List<GossipBean> parseData(String response) {
        List<GossipBean> msgListTemp = new ArrayList<>();
        try {
            JSONObject responseJson = new JSONObject(response);
            String statusStr = ReqJsonParse.jsonToStr(responseJson, "code");
            // Code "0" means success, and data is read as a JSON array of GossipBean. Any other
            // code shows msg in a toast and yields an empty list.
            if (statusStr.equals("0")) {
                String dataJsonStr = ReqJsonParse.jsonToStr(responseJson, "data");
                msgListTemp = GsonUtil.gsonArrToList(dataJsonStr, GossipBean.class);
            } else {
                String msgStr = ReqJsonParse.jsonToStr(responseJson, "msg");
                ToastUtil.show(msgStr);
            }
        } catch (Exception e) {
            // Malformed JSON or a failed conversion is printed and also yields the empty list,
            // which makeReqData treats as a short last page.
            e.printStackTrace();
        }
        return msgListTemp;
    }
}
