/*
 * Shows the message screen: an official-notification header above a paged list of chat sessions,
 * which a background poll keeps up to date. A refresh (from pull-down, from fetchData, or from a
 * later onResume) loads the newest session page and the header. Scrolling to the end loads older
 * pages, using the last row's send time as the cursor. After the first successful refresh an
 * IMLooperExecutor runs NewMessageListTask, which asks for chats newer than loopLastTime and
 * merges them into the same msgList the adapter draws, newest first. The flags messageLooper,
 * firstRequest and the two time cursors are shared by the lifecycle callbacks, the request
 * callbacks and the poll task.
 */
package com.brabenor.youjiang.module.slidemenu.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.base.BasePageFragment;
import com.brabenor.youjiang.module.im.activity.OfficialNotifyActivity;
import com.brabenor.youjiang.module.im.activity.WPTLeaveMessageActivity;
import com.brabenor.youjiang.module.im.core.IMLooperExecutor;
import com.brabenor.youjiang.module.im.core.IMLooperTask;
import com.brabenor.youjiang.module.im.model.MessageList;
import com.brabenor.youjiang.module.im.model.NewMessageList;
import com.brabenor.youjiang.module.im.model.Notify;
import com.brabenor.youjiang.module.im.model.event.MessageNumUpdateEvent;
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
import org.json.JSONObject;

/**
 * Acts as both refresh and load-more listener of its SwipeToLoadLayout, which initRv registers, so
 * pull-down and scroll-to-end both arrive here.
 */
public class MsgFragment extends BasePageFragment implements OnRefreshListener, OnLoadMoreListener {

    private LinearLayout llNotify;
    private RecyclerView rvMsg;
    private MsgSessionAdapter msgAdapter;

    /**
     * Created only once, on the first refresh that reaches makeReqData, and shut down in
     * onDestroy.
     */
    private IMLooperExecutor imLooperExecutor;
    /**
     * Gate for the poll task: false while a list request is in flight and after onPause, true once
     * makeReqData has applied a response.
     */
    private boolean messageLooper = false;
    /**
     * Lets onResume skip its refresh on the first entry, when fetchData already starts one.
     */
    private boolean firstRequest = true;
    /**
     * Cursor for the poll request; -1 means polling never sends a request, 0 is set after an empty
     * refresh.
     */
    private long loopLastTime = -1;
    /**
     * Stays -1 until onRefresh or a later onResume sets it to 0, and reqMsgList makes no request
     * while it is -1; after a response it holds the first row's send time.
     */
    private long messageLastTime = -1;
    /**
     * Owned by the fragment but shared with MsgSessionAdapter, so every change here must be
     * followed by an adapter notify call.
     */
    private List<MessageList.DataBean> msgList = new ArrayList<>();
    private TextView tvLastMsg;
    private TextView tvMsgNum;
    private TextView tvMsgTime;
    private SwipeToLoadLayout swipeToLoadLayout;
    private View netErrorView;
    private View refreshView;
    private boolean hasOfficialMessage = false;

    public MsgFragment() {
    }

    public static MsgFragment newInstance() {
        MsgFragment fragment = new MsgFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg, container, false);

        tvLastMsg = (TextView) view.findViewById(R.id.tv_msg_txt);
        tvMsgTime = (TextView) view.findViewById(R.id.tv_msg_time);
        tvMsgNum = (TextView) view.findViewById(R.id.tv_msg_num);
        llNotify = (LinearLayout) view.findViewById(R.id.ll_notify);
        // Opening the notifications clears the unread badge locally; the next reqNotify shows the
        // server's count again.
        llNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvMsgNum.setText("0");
                tvMsgNum.setVisibility(View.GONE);

                Intent intent = new Intent(getContext(), OfficialNotifyActivity.class);
                startActivity(intent);
            }
        });
        initRv(view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must run after onCreateView, because initAdapter attaches the adapter to rvMsg, which
        // initRv creates there.
        initAdapter();
    }

    private void initIMTask() {
        imLooperExecutor = new IMLooperExecutor();
        // Registers the single polling task; makeReqData calls this only while imLooperExecutor is
        // null, so the task is never added twice.
        imLooperExecutor.addTask(new NewMessageListTask(getContext()), 5);
    }

    @Override
    public void onRefresh() {
        // An earlier short or empty page may have turned load-more off, so a fresh refresh turns
        // it back on.
        swipeToLoadLayout.setLoadMoreEnabled(true);
        msgList.clear();
        msgAdapter.notifyDataSetChanged();
        // Moves messageLastTime off -1 so that reqMsgList is allowed to send its request.
        messageLastTime = 0;
        reqMsgList(true);
        reqNotify();
    }

    private void reqNotify() {
        YJHttpManager.getInstance().getRequest(getContext(), RequestConfig.GENERAL_MESSAGE_NOTIFY, Notify.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) {
                // Any failed, non-zero or empty response leaves the header exactly as it was.
                if (result != null && result.getCode() == 0 && result.getObject() != null) {
                    Notify notify = (Notify) result.getObject();
                    if (notify.getData() != null && notify.getData().getLast_msg() != null) {
                        Notify.DataBean.LastMsgBean message = notify.getData().getLast_msg();

                        if (!TextUtils.isEmpty(message.getMsg())) {
                            tvLastMsg.setText(message.getMsg());
                            tvLastMsg.setVisibility(View.VISIBLE);
                            hasOfficialMessage = true;
                        } else {
                            tvLastMsg.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(message.getTime())) {
                            tvMsgTime.setText(message.getTime());
                            tvMsgTime.setVisibility(View.VISIBLE);
                        } else {
                            tvMsgTime.setVisibility(View.GONE);
                        }

                        // A count of 0 hides the badge instead of showing "0".
                        int unReadNum = message.getNo_read_nums();
                        if (unReadNum == 0) {
                            tvMsgNum.setVisibility(View.GONE);
                        } else {
                            tvMsgNum.setVisibility(View.VISIBLE);
                            tvMsgNum.setText(String.valueOf(unReadNum));
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        reqMsgList(false);
    }

    @Override
    public void fetchData() {
        // Posting defers the call until the layout's message queue runs, so the refresh state is
        // set on a view that has been attached and laid out.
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
        // Stops the poll task from requesting while the screen is not visible; onResume turns it
        // back on.
        messageLooper = false;
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    private void initRv(View view) {
        rvMsg = (RecyclerView) view.findViewById(R.id.swipe_target_r);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvMsg.setLayoutManager(layoutManager);

        netErrorView = view.findViewById(R.id.ll_error_view);
        refreshView = view.findViewById(R.id.btn_error_refresh);
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries from the error view with a full refresh; before the first refresh
                // messageLastTime is still -1, so this makes no request.
                reqMsgList(true);
            }
        });

        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipe_layout_follow);
        swipeToLoadLayout.setOnRefreshListener(MsgFragment.this);
        swipeToLoadLayout.setOnLoadMoreListener(MsgFragment.this);
    }

    @Override
    public void onResume() {
        super.onResume();
        /**
         * 首次进入由懒加载 fetchData 刷新
         */
        if (firstRequest) {
            firstRequest = false;
        } else {
            // Every return to the screen after the first reloads the newest page and then
            // re-enables polling.
            messageLastTime = 0;
            reqMsgList(true);
            messageLooper = true;
        }
    }

    /**
     * 跳转用户个人主页
     */
    private void gotoUserCenter(String uri, String nickname) {
        if (!TextUtils.isEmpty(uri)) {
            Intent intent = new Intent(getActivity(), UserCenterActivity.class);
            intent.putExtra("uri", uri);
            startActivity(intent);
        }
    }

    /**
     * 请求消息列表
     */
    public void reqMsgList(boolean refresh) {
        // With no connection the error view is shown, the spinners stop and no request is made.
        if (!NetworkUtils.isConnected()) {
            netErrorView.setVisibility(View.VISIBLE);
            stopLoading();
        } else {
            netErrorView.setVisibility(View.GONE);
            // Blocks requests until a refresh path has set the cursor to 0 or later.
            if (messageLastTime == -1) {
                return;
            }

            if (refresh) {
                messageLastTime = 0;
            }
            messageLooper = false;
            HashMap<String, String> mapTemp = new HashMap<>();
            // A refresh has just set messageLastTime to 0, so its request goes out without
            // lastTime and returns the newest page.
            if (refresh && messageLastTime != 0) {
                mapTemp.put("lastTime", String.valueOf(messageLastTime));
            }
            if (!refresh) {
                // With no rows there is no cursor to page from, so loading more sends nothing.
                if (msgList.size() == 0) {
                    return;
                }
                // Load-more pages backwards from the oldest row shown: if the last row's send time
                // is 500, the request carries lastTime=500.
                mapTemp.put("lastTime", String.valueOf(msgList.get(msgList.size() - 1)
                    .getLast_send_time()));
            }
            YJHttpManager.getInstance()
                .getRequest(getContext(), RequestConfig.GENERAL_MESSAGE_SESSION_LIST, mapTemp,
                    MessageList.class,
                    new YJHttpManager.YJHttpCallback() {
                        @Override
                        public void onHttpResponse(YJHttpResult result) {
                            // A null result or non-zero code only stops the spinners; the list,
                            // cursors and messageLooper stay as they were.
                            if (result != null && result.getCode() == 0) {
                                makeReqData((MessageList) result.getObject(), refresh);
                            } else {
                                stopLoading();
                            }
                        }
                    });
        }
    }

    private void stopLoading() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * 请求列表 业务逻辑判断
     */
    private void makeReqData(MessageList messageList, boolean refresh) {
        // Both spinners are stopped first, whichever action started the request.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }

        // An empty page after a refresh sets loopLastTime to 0, so polling still starts and
        // fetches new chats from time 0.
        if (messageList == null || messageList.getData() == null
                || messageList.getData().size() == 0) {
            if (refresh) {
                loopLastTime = 0;
            }
            // An empty older page means the list is complete, so further load-more is switched off
            // until the next onRefresh.
            if (!refresh && swipeToLoadLayout.isLoadMoreEnabled()) {
                swipeToLoadLayout.setLoadMoreEnabled(false);
            }
        } else {
            if (!refresh) {
                // A page with fewer than 20 rows is taken as the last one: 13 rows appended means
                // no more load-more.
                if (swipeToLoadLayout.isLoadMoreEnabled() && messageList.getData()
                    .size() < 20) {
                    swipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
            /**
             * 刷新全量添加，加载更多增量添加
             */
            if (refresh) {
                // A refresh replaces all rows; load-more appends to the end.
                msgList.clear();
                msgList.addAll(messageList.getData());
            } else {
                msgList.addAll(messageList.getData());
            }

            //获取消息最后时间
            if (msgList != null && msgList.size() != 0) {
                // The first row is the newest one, so both cursors start from its send time; a
                // load-more keeps loopLastTime unchanged because only a refresh sets it here.
                messageLastTime = msgList.get(0).getLast_send_time();
                if (refresh) {
                    loopLastTime = messageLastTime;
                }
            }

            msgAdapter.notifyDataSetChanged();
        }
        // Polling is allowed again for every outcome handled here, empty or not, refresh or
        // load-more.
        messageLooper = true;
        // The poll task starts only after a refresh has set loopLastTime.
        if (refresh && imLooperExecutor == null) {
            initIMTask();
        }
    }

    private void initAdapter() {
        msgAdapter = new MsgSessionAdapter(msgList);
        msgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_msg_headimg:
                        // Tapping the avatar opens the user's page with the session uri; nothing
                        // happens when the uri is empty.
                        String uriTemp = msgList.get(position).getUri();
                        String nickname = msgList.get(position).getName();
                        gotoUserCenter(uriTemp, nickname);
                        break;
                    case R.id.ll_content:
                        if (msgList != null && msgList.size() > position) {
                            MessageList.DataBean bean = msgList.get(position);
                            if (bean != null && bean.getLast_msg() != null) {
                                // The unread count is posted with MessageNumUpdateEvent before it
                                // is cleared here, so listeners receive the number that was just
                                // read.
                                String noReadNum = bean.getLast_msg().getNo_read_nums();
                                EventBus.getDefault()
                                    .post(new MessageNumUpdateEvent(2, noReadNum));

                                // Zeroing the row's count locally hides its badge without waiting
                                // for the next poll.
                                bean.getLast_msg().setNo_read_nums("0");
                                msgAdapter.notifyDataSetChanged();
                            }
                        }

                        String uri = msgList.get(position).getUri();
                        String name = msgList.get(position).getName();
                        String headUrl = msgList.get(position).getHead();
                        // The chat screen opens only for a row with a uri, and receives its uri,
                        // name and avatar url.
                        if (!TextUtils.isEmpty(uri)) {
                            Intent intent = new Intent(getActivity(),
                                WPTLeaveMessageActivity.class);
                            intent.putExtra("uri", uri);
                            intent.putExtra("name", name);
                            intent.putExtra("headUrl", headUrl);
                            startActivity(intent);
                        }
                        break;
                    case R.id.tv_right_del:
                        // Deleting is done by reqDelMsgSession, which removes the row only after
                        // the server confirms.
                        reqDelMsgSession(position);
                        break;
                }
            }
        });
        rvMsg.setAdapter(msgAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The executor exists only if a refresh ever reached makeReqData, hence the null check.
        if (imLooperExecutor != null) {
            imLooperExecutor.shutdown();
        }
    }

    /**
     * 删除会话
     */
    public void reqDelMsgSession(int pos) {
        // Sessions without a uri can't be named to the server, so no delete request is sent for
        // them.
        String uriTemp = msgList.get(pos).getUri();
        if (!TextUtils.isEmpty(uriTemp)) {
            LinkedHashMap<String, String> mapTemp = new LinkedHashMap<>();
            mapTemp.put("uri", uriTemp);

            YJHttpManager.getInstance()
                .getRequest(getContext(),
                    RequestConfig.GENERAL_COMMENT_POST_DETELE_MESSAGE_SESSION, mapTemp,
                    new YJHttpManager.YJHttpCallback() {
                        @Override
                        public void onHttpResponse(YJHttpResult result) throws Exception {
                            // The reply is read as raw JSON, and its "code" and "msg" fields are
                            // taken as strings.
                            JSONObject responseJson = new JSONObject(result.getString());
                            if ((ReqJsonParse.jsonToStr(responseJson, "code")).equals("0")) {
                                // The row at the position captured when the delete was tapped is
                                // removed and animated out; on failure the server's msg text is
                                // shown instead.
                                msgList.remove(pos);
                                msgAdapter.notifyItemRemoved(pos);
                                ToastUtil.show("删除留言成功");
                            } else {
                                String msgStr = ReqJsonParse.jsonToStr(responseJson, "msg");
                                ToastUtil.show(msgStr);
                            }
                        }
                    });
        }
    }

    public class NewMessageListTask extends IMLooperTask {

        private Map<String, String> params = new HashMap<>();

        public NewMessageListTask(Context context) {
            super(context);
        }

        @Override
        public void onTaskExecute(Context context) {
            // Runs only when no list request is pending, the fragment is resumed and a refresh has
            // set the cursor.
            if (messageLooper && loopLastTime != -1 && !TextUtils.isEmpty(
                    String.valueOf(loopLastTime))) {
                params.put("lastTime", String.valueOf(loopLastTime));
                YJHttpManager.getInstance()
                    .getRequest(context, RequestConfig.GENERAL_COMMENT_GET_NEW_CHAT, params,
                        NewMessageList.class,
                        new YJHttpManager.YJHttpCallback() {
                            @Override
                            public void onHttpResponse(YJHttpResult result) {
                                if (result.getCode() == 0 && result.getObject() != null) {
                                    NewMessageList mBean = (NewMessageList) result.getObject();
                                    if (mBean.getData() != null) {
                                        List<NewMessageList.DataBean.NewMsgListBean> dataList = mBean
                                            .getData().getNewMsgList();
                                        if (mBean.getCode() == 0
                                                && dataList != null
                                                && dataList.size() > 0) {
                                            // The next poll asks only for chats after the first
                                            // returned item's send time.
                                            loopLastTime = dataList.get(0).getLast_send_time();
                                            for (int i = 0; i < dataList.size(); i++) {
                                                NewMessageList.DataBean.NewMsgListBean newData = dataList
                                                    .get(i);
                                                boolean containMessage = false;
                                                // Rows are matched by uri, so a session already
                                                // listed is updated in place rather than added
                                                // again.
                                                for (int j = 0; j < msgList.size(); j++) {
                                                    MessageList.DataBean data = msgList.get(j);
                                                    if (data.getUri().equals(newData.getUri())) {
                                                        containMessage = true;
                                                        // Only a strictly newer send time overwrites the
                                                        // row; an equal or older one leaves it unchanged.
                                                        // The existing LastMsgBean is updated field by
                                                        // field: text, unread count, time and black flag.
                                                        if (newData.getLast_send_time() > data
                                                            .getLast_send_time()) {
                                                            MessageList.DataBean.LastMsgBean
                                                                lastMsgBean = data
                                                                .getLast_msg();
                                                            lastMsgBean.setMsg(
                                                                newData.getLast_msg().getMsg());
                                                            lastMsgBean.setNo_read_nums(
                                                                newData.getLast_msg()
                                                                    .getNo_read_nums());
                                                            lastMsgBean.setTime(
                                                                newData.getLast_msg().getTime());
                                                            lastMsgBean.setBlack(
                                                                newData.getLast_msg().getBlack());

                                                            data.setLast_msg(lastMsgBean);
                                                            data.setLast_send_time(
                                                                newData.getLast_send_time());
                                                            data.setIn_blacklist(
                                                                newData.getIn_blacklist());
                                                        }
                                                    }
                                                }
                                                // A session not yet listed is copied into a new row
                                                // at the top; the sort below fixes its final place.
                                                if (!containMessage) {
                                                    MessageList.DataBean dataBean = new MessageList.DataBean();
                                                    dataBean.setLast_send_time(
                                                        newData.getLast_send_time());
                                                    dataBean.setId(
                                                        String.valueOf(newData.getId()));
                                                    dataBean.setHead(newData.getHead());
                                                    dataBean
                                                        .setIn_blacklist(newData.getIn_blacklist());
                                                    dataBean.setName(newData.getName());
                                                    dataBean.setUri(newData.getUri());
                                                    MessageList.DataBean.LastMsgBean newChatData = new MessageList.DataBean.LastMsgBean();
                                                    newChatData.setMsg(
                                                        newData.getLast_msg().getMsg());
                                                    newChatData.setNo_read_nums(
                                                        newData.getLast_msg().getNo_read_nums());
                                                    newChatData.setTime(
                                                        newData.getLast_msg().getTime());
                                                    newChatData.setBlack(
                                                        newData.getLast_msg().getBlack());
                                                    dataBean.setLast_msg(newChatData);

                                                    // When the same uri appears twice in one reply, the
                                                    // second copy finds the row inserted here and
                                                    // updates it only if it is newer.
                                                    msgList.add(0, dataBean);
                                                }
                                            }
                                            // Sorts by send time, newest first. Example: rows
                                            // A=900, B=800 and a reply with B=950 and C=920 give
                                            // C, A, B before sorting and B, C, A after.
                                            Collections.sort(msgList,
                                                new Comparator<MessageList.DataBean>() {
                                                    @Override
                                                    public int compare(MessageList.DataBean o1,
                                                            MessageList.DataBean o2) {
                                                        return o1.getLast_send_time() > o2
                                                            .getLast_send_time() ? -1
                                                                : o1.getLast_send_time() < o2
                                                                    .getLast_send_time() ? 1 : 0;
                                                    }
                                                });

                                            // A full notify is needed because rows may have been
                                            // added, changed and reordered in one pass.
                                            msgAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        });
            }
        }
    }
}
