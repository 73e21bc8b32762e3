/*
 * Shows the user's message sessions in a pull-to-refresh list, pages in further sessions using the
 * last row's send time as a cursor, and polls for new messages to merge into the same list.
 * reqMsgList fetches a page and hands it to makeReqData, which fills msgList, recomputes the
 * unread total for NotifyManager and records the newest send time. The first response to a refresh
 * then starts NewMessageListTask. The messageLooper flag gates that task: it is cleared while a
 * page request runs, on pause and when another bottom tab is chosen, and it is set again after
 * each response, on resume and on returning to this tab.
 */
package com.brabenor.youjiang.module.mainpage.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.b_util.NotifyManager;
import com.brabenor.youjiang.basenew.BaseFragment;
import com.brabenor.youjiang.module.common.activity.WPTWebviewActivity;
import com.brabenor.youjiang.module.community.GossipActivity;
import com.brabenor.youjiang.module.community.InteractActivity;
import com.brabenor.youjiang.module.im.activity.OfficialNotifyActivity;
import com.brabenor.youjiang.module.im.activity.WPTLeaveMessageActivity;
import com.brabenor.youjiang.module.im.core.IMLooperExecutor;
import com.brabenor.youjiang.module.im.core.IMLooperTask;
import com.brabenor.youjiang.module.im.model.MessageList;
import com.brabenor.youjiang.module.im.model.NewMessageList;
import com.brabenor.youjiang.module.mainpage.event.HomeBottomTabChangeEvent;
import com.brabenor.youjiang.module.slidemenu.activity.WPTSearchUserActivity;
import com.brabenor.youjiang.module.slidemenu.adapter.MsgSessionAdapter;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.util.data.ReqJsonParse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 信息
 * </pre>
 */


public class CommunityFragment extends BaseFragment {

    /**
     * Opens the user search screen when tapped. It is bound, together with the two views below, by
     * ButterKnife.bind in initView.
     */
    @Bind(R.id.ll_right)
    RelativeLayout llRight;
    /**
     * Its id, swipe_target, is the id that SwipeToLoadLayout expects on its scrolling content
     * view.
     */
    @Bind(R.id.swipe_target)
    RecyclerView rvMessage;
    @Bind(R.id.swipe_layout_message)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * The unread total last pushed to NotifyManager: either the sum computed in makeReqData or the
     * server total from a poll, whichever ran last.
     */
    private int currentNoReadNum;
    /**
     * Rows backing msgAdapter. The adapter is built on this same list, so any change here shows
     * after notifyDataSetChanged. The poll re-sorts it newest first.
     */
    private List<MessageList.DataBean> msgList = new ArrayList<>();
    private MsgSessionAdapter msgAdapter;
    /**
     * Posts the delayed scroll that follows a load-more.
     */
    private Handler handler = new Handler();
    /**
     * Gate that NewMessageListTask reads before each poll. It is volatile so that a write from one
     * thread is seen by the task on whatever thread it runs.
     */
    private volatile boolean messageLooper = false;
    /**
     * Cursor the poll sends as lastTime. A value of -1 means no page response has set it yet, so
     * the poll does nothing. A value of 0 means the last refresh returned no sessions. Otherwise
     * it holds the newest send time seen.
     */
    private long loopLastTime = -1;//轮询使用的最新一条消息的时间
    /**
     * Send time of the first row after a page loads; it is reset to 0 at the start of each
     * refresh.
     */
    private long messageLastTime = -1;//列表最新一条消息的时间
    /**
     * Created once, on the first refresh response, and kept for as long as the fragment lives.
     */
    private IMLooperExecutor imLooperExecutor;

    @Override
    public void initVariables(Bundle savedInstanceState) {

    }

    /**
     * Binds the views before wiring the listeners, because the listeners use the bound fields.
     */
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_community, null);
        ButterKnife.bind(this, view);
        llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WPTSearchUserActivity.class);
                startActivity(intent);
            }
        });
        rvMessage.setLayoutManager(new LinearLayoutManager(getContext()));
        // Reaching the bottom by scrolling starts a load-more by hand, through
        // setLoadingMore(true) on the swipe layout.
        rvMessage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {// 当屏幕停止滚动时
                    // Direction 1 means downward. The check is false once the list can move no
                    // further down, including when the list is too short to scroll at all.
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {// 判断是否滚动到底部
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setLoadingMore(true);
                        }
                    }
                }
            }
        });
        // A pull clears the rows first, so a stale list is not shown during the request. It also
        // turns load-more back on, because a short earlier page may have turned it off.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeToLoadLayout.setLoadMoreEnabled(true);
                msgList.clear();
                msgAdapter.notifyDataSetChanged();
                messageLastTime = 0;
                reqMsgList(true);
            }
        });
        // Pages in further sessions; reqMsgList(false) returns without a request when the list is
        // empty.
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                reqMsgList(false);
            }
        });
        return view;
    }

    /**
     * Registers for tab events before the first load. The matching unregister is in onDestroy.
     */
    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        initAdapter();
        reqMsgList(true);
    }

    //启动IM轮询
    private void initIMTask() {
        // The task is added with an interval argument of 5. It does nothing until loopLastTime
        // leaves -1 and messageLooper is true.
        imLooperExecutor = new IMLooperExecutor();
        imLooperExecutor.addTask(new NewMessageListTask(getContext()), 5);
    }

    private void initAdapter() {
        msgAdapter = new MsgSessionAdapter(msgList);
        // Clicks on a row's child views are routed by the row's tag; a row with an empty or
        // unknown tag does nothing. The position check skips a tap whose index is no longer inside
        // msgList.
        msgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (msgList != null && position < msgList.size()) {
                    String tag = msgList.get(position).getTag();
                    if (!TextUtils.isEmpty(tag)) {
                        if (tag.equals("systemMsg")) {//系统通知
                            Intent intent = new Intent(getContext(), OfficialNotifyActivity.class);
                            startActivity(intent);
                        } else if (tag.equals("agenterMsg") || tag.equals("partnerMsg")) {
                            String url = msgList.get(position).getUrl();
                            if (!TextUtils.isEmpty(url)) {
                                Bundle mBundle = new Bundle();
                                mBundle.putString("load_url", url);
                                jumpToActivity(WPTWebviewActivity.class, mBundle);
                            }
                        } else if (tag.equals("notifyMsg")) {//通知(与我相关)
                            Intent intent = new Intent(getContext(), InteractActivity.class);
                            startActivity(intent);
                        } else if (tag.equals("dynamicMsg")) {//动态
                            Intent intent = new Intent(getContext(), GossipActivity.class);
                            startActivity(intent);
                        } else if (tag.equals("userMsg")) {//用户留言
                            // User-message rows act per child view. The content area opens
                            // WPTLeaveMessageActivity with the row's uri, name and avatar url, the
                            // avatar opens the sender's profile, and the delete button removes the
                            // session on the server.
                            switch (view.getId()) {
                                case R.id.ll_content:
                                    String uri = msgList.get(position).getUri();
                                    String name = msgList.get(position).getName();
                                    String headUrl = msgList.get(position).getHead();
                                    if (!TextUtils.isEmpty(uri)) {
                                        Intent intent = new Intent(getActivity(), WPTLeaveMessageActivity.class);
                                        intent.putExtra("uri", uri);
                                        intent.putExtra("name", name);
                                        intent.putExtra("headUrl", headUrl);
                                        startActivity(intent);
                                    }
                                    break;
                                case R.id.iv_msg_headimg:
                                    String uriTemp = msgList.get(position).getUri();
                                    String nickname = msgList.get(position).getName();
                                    gotoUserCenter(uriTemp, nickname);
                                    break;
                                case R.id.tv_right_del:
                                    reqDelMsgSession(position);
                                    break;
                            }
                        }
                    }
                }
            }
        });
        rvMessage.setAdapter(msgAdapter);
    }

    /*
    ** 用户界面是否可见改变观察者
     */
    boolean isHidden;
    /**
     * Records show/hide changes from fragment transactions so that onResume can skip reloading
     * while this fragment is hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
    }
    @Override
    public void onResume() {
        // Coming back while visible turns polling back on and reloads the first page.
        super.onResume();
        if(!isHidden){
            messageLooper = true;
            reqMsgList(true);
        }
    }

    //goto个人中心
    private void gotoUserCenter(String uri, String nickname) {
        // Without a uri there is no profile to open, so the tap is ignored.
        if (!TextUtils.isEmpty(uri)) {
            Intent intent = new Intent(getActivity(), UserCenterActivity.class);
            intent.putExtra("uri", uri);
            startActivity(intent);
        }
    }

    /**
     * 请求删除留言
     */
    public void reqDelMsgSession(final int pos) {
        // The position is taken now and used again when the response arrives. On code "0" the row
        // at that index is removed; any other code shows the server's msg text.
        String uriTemp = msgList.get(pos).getUri();
        if (!TextUtils.isEmpty(uriTemp)) {
            LinkedHashMap<String, String> mapTemp = new LinkedHashMap<>();
            mapTemp.put("uri", uriTemp);
            YJHttpManager.getInstance().getRequest(getContext(), RequestConfig.GENERAL_COMMENT_POST_DETELE_MESSAGE_SESSION, mapTemp, new YJHttpManager.YJHttpCallback() {
                @Override
                public void onHttpResponse(YJHttpResult result) throws Exception {
                    JSONObject responseJson = new JSONObject(result.getString());
                    String code = ReqJsonParse.jsonToStr(responseJson, "code");
                    if (code.equals("0")) {
                        msgList.remove(pos);
                        msgAdapter.notifyDataSetChanged();
                        ToastUtil.show("删除留言成功");
                    } else {
                        String msgStr = ReqJsonParse.jsonToStr(responseJson, "msg");
                        ToastUtil.show(msgStr);
                    }
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops polling while the fragment is not in the foreground; onResume turns it back on.
        messageLooper = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //设置消息小数字
    private String getOrderShowNum(int num) {
        // Keeps the badge text to one digit: 12 gives "9+" and 7 gives "7".
        String showNum = "";
        if (num > 9) {
            showNum = String.valueOf("9+");
        } else {
            showNum = String.valueOf(num);
        }
        return showNum;
    }

    /*
  ** 请求消息--利用IM轮询每次进来会拉取一次重新请求数据
   */
    public void reqMsgList(final boolean isRefresh) {
        // When offline, only the spinners are stopped, and messageLooper keeps its current value.
        if (NetworkUtils.isConnected()) {
            // Polling pauses while a page request is in flight, so no poll merges into the list
            // during it. Both response branches set the flag to true again.
            messageLooper = false;
            if (isRefresh) {
                messageLastTime = 0;
            }
            HashMap<String, String> mapTemp = new HashMap<>();
            // Load-more sends the last row's send time as lastTime to page on from it. A refresh
            // sends no cursor.
            if (!isRefresh) {
                if (msgList.size() == 0) {
                    return;
                }
                mapTemp.put("lastTime", String.valueOf(msgList.get(msgList.size() - 1).getLast_send_time()));
            }
            YJHttpManager.getInstance().getRequest(getContext(), RequestConfig.GENERAL_MESSAGE_SESSION_LIST, mapTemp, MessageList.class, new YJHttpManager.YJHttpCallback() {
                @Override
                public void onHttpResponse(YJHttpResult result) {
                    // A null result or a nonzero code stops the spinners without touching the
                    // list.
                    if (result != null && result.getCode() == 0) {
                        MessageList messageList = (MessageList) result.getObject();
                        makeReqData(messageList, isRefresh);
                    } else {
                        stopLoading();
                        messageLooper = true;
                    }
                }
            });
        } else {
            stopLoading();
        }
    }

    /**
     * Turns off each spinner only if it is on.
     */
    private void stopLoading() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    private void makeReqData(final MessageList messageList, boolean isRefresh) {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        // An empty page changes no rows. After a refresh, loopLastTime becomes 0 so polling can
        // run from nothing. After a load-more, paging is turned off.
        if (messageList == null || messageList.getData() == null || messageList.getData().size() == 0) {
            if (isRefresh) {
                loopLastTime = 0;
            }
            if (!isRefresh && swipeToLoadLayout.isLoadMoreEnabled()) {  //加载无数据时，关闭上拉加载
                swipeToLoadLayout.setLoadMoreEnabled(false);
            }
        } else {
            if (!isRefresh) {
                if (swipeToLoadLayout.isLoadMoreEnabled()) {
                    // A load-more that returns fewer than 20 sessions, for example 12, is treated
                    // as the last page, and load-more is turned off.
                    if (messageList.getData().size() < 20) {  //不足一页时，关闭上拉加载
                        swipeToLoadLayout.setLoadMoreEnabled(false);
                    }
                }
            }
            // A refresh replaces the rows; a load-more appends them after the existing ones.
            if (isRefresh) {
                msgList.clear();
                msgList.addAll(messageList.getData());
            } else {
                msgList.addAll(messageList.getData());
            }
            // Sums unread counts over all rows, not only the new page. Rows with no last message,
            // no tag or the dynamicMsg tag add nothing, and a count that is not a number adds 0.
            // So counts of "2", "abc" and a dynamicMsg "5" give a total of 2.
            int noReadNum = 0;
            if (msgList.size() != 0) {
                for (MessageList.DataBean msg : msgList) {
                    int num = 0;
                    if (msg.getLast_msg() != null && !TextUtils.isEmpty(msg.getTag()) && !msg.getTag().equals("dynamicMsg")) {
                        if (!TextUtils.isEmpty(msg.getLast_msg().getNo_read_nums())) {
                            try {
                                num = Integer.parseInt(msg.getLast_msg().getNo_read_nums());
                            } catch (Exception e) {

                            }
                        }
                    }
                    noReadNum += num;
                }
                currentNoReadNum = noReadNum;
            }
            NotifyManager.getInstance().setCommunityNotifyNum(currentNoReadNum);
            if (msgList != null && msgList.size() != 0) {
                // Only a refresh moves the poll cursor to row 0's time, because a load-more adds
                // rows at the end.
                messageLastTime = msgList.get(0).getLast_send_time();
                if (isRefresh) {
                    loopLastTime = messageLastTime;
                }
            }
            msgAdapter.notifyDataSetChanged();

            // After a load-more, the list is moved down by one row's height, 100 ms later, so that
            // the new rows are laid out first.
            if (!isRefresh) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        View view = rvMessage.getChildAt(0);
                        rvMessage.scrollBy(0, view.getHeight());
                    }
                }, 100);
            }
        }
        // Polling resumes after every page, whether empty or not. The executor is created by the
        // first refresh that reaches this point.
        messageLooper = true;
        if(isRefresh&&imLooperExecutor == null){
            initIMTask();
        }
    }

    /*
  ** IM首页轮询新消息
   */
    public class NewMessageListTask extends IMLooperTask {
        /**
         * Reused across polls. Only lastTime is ever put into it, so each poll overwrites that
         * entry.
         */
        private Map<String, String> params = new HashMap<>();

        public NewMessageListTask(Context context) {
            super(context);
        }

        /**
         * Runs on each executor tick: it requests the sessions changed since loopLastTime and
         * merges them into msgList.
         */
        @Override
        public void onTaskExecute(Context context) {
            // Skips the tick while messageLooper is off, or before any page response has set
            // loopLastTime.
            if (messageLooper && loopLastTime != -1 && (!TextUtils.isEmpty(String.valueOf(loopLastTime)))) {
                params.put("lastTime", String.valueOf(loopLastTime));
                YJHttpManager.getInstance().getRequest(context, RequestConfig.GENERAL_COMMENT_GET_NEW_CHAT, params, NewMessageList.class, new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult result) {
                        if (result.getCode() == 0 && (result.getObject() != null)) {
                            NewMessageList mBean = (NewMessageList) result.getObject();
                            if (mBean.getData() != null) {
                                // The server's total replaces the locally summed unread count.
                                currentNoReadNum = mBean.getData().getTotal();
                                NotifyManager.getInstance().setCommunityNotifyNum(currentNoReadNum);
                                List<NewMessageList.DataBean.NewMsgListBean> dataList = mBean.getData().getNewMsgList();
                                if (mBean.getCode() == 0 && dataList != null && (dataList.size() > 0)) {
                                    // The first entry's send time becomes the next cursor sent as
                                    // lastTime.
                                    loopLastTime = dataList.get(0).getLast_send_time();
                                    for (int i = 0; i < dataList.size(); i++) {
                                        NewMessageList.DataBean.NewMsgListBean newData = dataList.get(i);
                                        boolean containMessage = false;
                                        // Rows are matched by uri. A matching row is updated in
                                        // place only when the polled time is later, copying the
                                        // message text, unread count, time, blacklist flags and
                                        // tag. An earlier or equal time leaves the row as it is.
                                        for (int j = 0; j < msgList.size(); j++) {
                                            final MessageList.DataBean data = msgList.get(j);
                                            if (data.getUri().equals(newData.getUri())) {
                                                containMessage = true;
                                                if (newData.getLast_send_time() > data.getLast_send_time()) {
                                                    //判断是否是最新一条
                                                    MessageList.DataBean.LastMsgBean lastMsgBean = data.getLast_msg();
                                                    lastMsgBean.setMsg(newData.getLast_msg().getMsg());
                                                    lastMsgBean.setNo_read_nums(newData.getLast_msg().getNo_read_nums());
                                                    System.out.println("请求了：：：：：：：：：：：：：：：：");
                                                    lastMsgBean.setTime(newData.getLast_msg().getTime());
                                                    lastMsgBean.setBlack(newData.getLast_msg().getBlack()); //最后一条取最新的
                                                    data.setLast_msg(lastMsgBean);
                                                    data.setLast_send_time(newData.getLast_send_time());
                                                    data.setIn_blacklist(newData.getIn_blacklist());
                                                    data.setTag(newData.getTag());
                                                }
                                            }
                                        }
                                        // A uri not yet in the list becomes a new row at the top,
                                        // with its own last-message object. The sort below moves
                                        // it into place.
                                        if (!containMessage) {
                                            MessageList.DataBean dataBean = new MessageList.DataBean();
                                            dataBean.setLast_send_time(newData.getLast_send_time());
                                            dataBean.setId(String.valueOf(newData.getId()));
                                            dataBean.setHead(newData.getHead());
                                            dataBean.setIn_blacklist(newData.getIn_blacklist());
                                            dataBean.setName(newData.getName());
                                            dataBean.setUri(newData.getUri());
                                            dataBean.setTag(newData.getTag());

                                            MessageList.DataBean.LastMsgBean newChatData = new MessageList.DataBean.LastMsgBean();
                                            newChatData.setMsg(newData.getLast_msg().getMsg());
                                            newChatData.setNo_read_nums(newData.getLast_msg().getNo_read_nums());
                                            System.out.println("请求了：：：：：：：：：：：：：：：：");
                                            newChatData.setTime(newData.getLast_msg().getTime());
                                            newChatData.setBlack(newData.getLast_msg().getBlack()); //最后一条取最新的
                                            dataBean.setLast_msg(newChatData);
                                            msgList.add(0, dataBean);
                                        }
                                    }

                                    //排序
                                    Collections.sort(msgList, new Comparator<MessageList.DataBean>() {
                                        @Override
                                        public int compare(MessageList.DataBean o1, MessageList.DataBean o2) {
                                            // Orders rows newest first by comparing the longs
                                            // directly: times of 300 and 100 give -1, so 300 comes
                                            // first. Equal times give 0 and keep their order,
                                            // since Collections.sort is stable.
                                            return o1.getLast_send_time() > o2.getLast_send_time() ? -1 : o1.getLast_send_time() < o2.getLast_send_time() ? 1 : 0;
                                        }
                                    });
                                    // The adapter reads msgList directly, so one notify shows both
                                    // the updates and the inserts.
                                    msgAdapter.notifyDataSetChanged();

                                }
                            }
                        }
                    }
                });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processTabEvent(HomeBottomTabChangeEvent event) {
        // Index 2 is taken as this fragment's bottom tab: choosing any other tab stops polling,
        // and choosing this tab starts it.
        if (event != null && event.getIndex() != 2) {
            messageLooper = false;
        }
        if (null != event && event.getIndex() == 2) {
            messageLooper = true;
            // A click count above 1 on this tab scrolls to the top and turns on the refresh
            // spinner, which leads to the reload in the refresh listener.
            boolean isWantRefresh = event.getClickNum() > 1;
            if (isWantRefresh) {
                rvMessage.scrollToPosition(0);
                swipeToLoadLayout.setRefreshing(true);
            }
        }
    }
}
