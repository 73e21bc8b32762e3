/*
 * Shows a paged feed of GossipBean entries loaded from GENERAL_DYNAMIC_LIST inside a
 * SwipeToLoadLayout. initViews wires back, pull-to-refresh, load-more and scroll-to-bottom, and
 * initData asks for the first page. Each response flows through makeReqData: parseData turns the
 * JSON into beans, lastTime takes the createTime of the last raw entry as the cursor for the next
 * request, makeErrorData drops entries with no items and no users, and the rows land in msgList,
 * which GossipAdapter shares. A page of exactly 20 raw entries leaves load-more open. A shorter
 * page adds the no-more footer and turns load-more off. Taps on avatars and work thumbnails open
 * the user center or a detail screen.
 */
package com.brabenor.youjiang.module.community;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.yjlibrary.util.ClickController;
import com.brabenor.yjlibrary.util.DpUtil;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.activity.MagnumOpusDetailActivity;
import com.brabenor.youjiang.a_part4.activity.ReportDetailActivity;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.b_util.JumpPageUtil;
import com.brabenor.youjiang.b_view.EmptyWithFollowView;
import com.brabenor.youjiang.basenew.BaseActivity;
import com.brabenor.youjiang.interfaces.OnTextClick;
import com.brabenor.youjiang.model.GossipBean;
import com.brabenor.youjiang.model.VideoDetail;
import com.brabenor.youjiang.module.slidemenu.adapter.GossipAdapter;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.util.data.GsonUtil;
import com.brabenor.youjiang.util.data.ReqJsonParse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class GossipActivity extends BaseActivity {
    /**
     * Patch hook handed to PatchProxy at the top of each guarded method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_layout_follow)
    SwipeToLoadLayout swipeLayoutFollow;

    /**
     * Inflated once and then added or removed as the adapter footer to mark the end of the feed.
     */
    private View noMoreView;
    private EmptyWithFollowView emptyView;

    /**
     * The same list instance is handed to GossipAdapter, so it is only ever cleared or appended in
     * place, never replaced.
     */
    private List<GossipBean> msgList = new ArrayList<>();
    private GossipAdapter msgAdapter;
    /**
     * Paging cursor sent as the lastTime parameter. It is null for the first request, "" after a
     * refresh, and otherwise the createTime of the last raw entry received.
     */
    private String lastTime;
    private LinearLayoutManager layoutManager;

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6566, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setContentView(R.layout.activity_gossip);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6575, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                OctopusASMEventPicker.trackViewOnClick(v);
                finish();
            }
        });

        emptyView = findViewById(R.id.empty_view);
        String text = "关注的好友点赞/评论别人的动态\n会显示在这里哦～";
        emptyView.setTip(text, DpUtil.dp2px(45), DpUtil.dp2px(41));
        noMoreView = getLayoutInflater().inflate(R.layout.no_more_view, null);
        layoutManager = new LinearLayoutManager(GossipActivity.this);
        swipeTarget.setLayoutManager(layoutManager);
        // Refresh turns load-more back on, because a short page may have turned it off. It empties
        // the list and notifies the adapter so old rows disappear at once, then resets the cursor
        // before requesting again.
        swipeLayoutFollow.setOnRefreshListener(new OnRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6576, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                swipeLayoutFollow.setLoadMoreEnabled(true);
                msgList.clear();
                // The adapter does not exist until the first response has been handled.
                if (msgAdapter != null)
                    msgAdapter.notifyDataSetChanged();
                lastTime = "";
                reqMsgList();
            }
        });

        swipeLayoutFollow.setOnLoadMoreListener(new OnLoadMoreListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6577, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                reqMsgList();
            }
        });
        // When scrolling stops and the list cannot move further down (direction 1), the layout is
        // put into its loading-more state. A fling to the bottom then loads the next page just as
        // a pull-up does, as long as load-more is enabled.
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 6578, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        swipeLayoutFollow.setLoadingMore(true);
                    }
                }
            }
        });
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6567, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The first request goes out with lastTime still null.
        swipeLayoutFollow.setLoadMoreEnabled(true);
        reqMsgList();
    }

    private void initAdapter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6568, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The adapter and this activity work on the same msgList.
        msgAdapter = new GossipAdapter(GossipActivity.this, msgList);
        msgAdapter.setOnTextClick(new OnTextClick() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(Object O, String name) {
                if (PatchProxy.proxy(new Object[]{O, name}, this, changeQuickRedirect, false, 6579, new Class[]{Object.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The clicked object is cast to String, so any other type would throw
                // ClassCastException here.
                String uri = (String) O;
                gotoUserCenter(uri, name);
            }
        });
        msgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 6580, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // A repeated tap that ClickController reports as a double click is ignored.
                if (ClickController.isDoubleClick(view)) {
                    return;
                }
                // The four thumbnail ids map to indexes 0 to 3 in the tapped entry's item list.
                if (view.getId() == R.id.iv_headimg) {
                    String uri = msgList.get(position).getAuthorInfo().getUserinfoUri();
                    String name = msgList.get(position).getAuthorInfo().getNickname();
                    gotoUserCenter(uri, name);
                } else if (view.getId() == R.id.iv_one_works) {
                    gotoDetail(position, 0);
                } else if (view.getId() == R.id.iv_two_works) {
                    gotoDetail(position, 1);
                } else if (view.getId() == R.id.iv_three_works) {
                    gotoDetail(position, 2);
                } else if (view.getId() == R.id.iv_four_works) {
                    gotoDetail(position, 3);
                }
            }
        });
    }

    /**
     * 跳转至视频、作品或者报名详情
     */
    private void gotoDetail(int pos, int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(pos), new Integer(index)}, this, changeQuickRedirect, false, 6569, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // An index past the end of a short item list, or a null masterpiece or report, throws
        // here. The exception is only logged, so the tap does nothing.
        try {
            GossipBean.ItemListBean itemListBean = msgList.get(pos).getItemList().get(index);
            int type = itemListBean.getType();
            switch (type) {
                // A video opens the player with every type-1 video of the same entry, starting at
                // the tapped one. For items [video A, masterpiece, video B], tapping index 2 gives
                // the list [A, B] and start index 1.
                case 1:
                    VideoDetail videoDetail = itemListBean.getVideo();
                    if (videoDetail != null) {
                        List<VideoDetail> lists = new ArrayList<>();
                        for (int i = 0; i < msgList.get(pos).getItemList().size(); i++) {
                            GossipBean.ItemListBean info = msgList.get(pos).getItemList().get(i);
                            if (info.getType() == 1)
                                lists.add(info.getVideo());
                        }
                        JumpPageUtil.jumpVideoDetail(GossipActivity.this, lists, lists.indexOf(videoDetail));
                    }
                    break;
                // Masterpiece and report items open only when their id is non-empty; any type
                // other than 1, 2 or 3 does nothing.
                case 2:
                    String MasterpieceId = itemListBean.getMasterpiece().getId();
                    if (!TextUtils.isEmpty(MasterpieceId)) {
                        MagnumOpusDetailActivity.launch(GossipActivity.this, MasterpieceId);
                    }
                    break;
                case 3:
                    String matchId = itemListBean.getReport().getId();
                    if (!TextUtils.isEmpty(matchId)) {
                        ReportDetailActivity.launch(GossipActivity.this, matchId, "");
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取消息列表
     */
    public void reqMsgList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6570, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The only parameter is the cursor; when it is null or "" the request carries that value.
        LinkedHashMap<String, String> mParams = new LinkedHashMap<>();
        mParams.put("lastTime", lastTime);
        YJHttpManager.getInstance().getRequest(GossipActivity.this, RequestConfig.GENERAL_DYNAMIC_LIST, mParams, new YJHttpManager.YJHttpCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 6581, new Class[]{YJHttpResult.class}, Void.TYPE).isSupported) {
                    return;
                }
                // All handling of the response, including stopping the refresh and load
                // indicators, happens in makeReqData.
                makeReqData(result.getString());
            }
        });
    }

    /**
     * 去除后台返回的一条动态中图片、视频和作品均为空的情况
     */
    private List<GossipBean> makeErrorData(List<GossipBean> errList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{errList}, this, changeQuickRedirect, false, 6571, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<GossipBean>) proxyResult.result;
        } else {
            // Keeps an entry when it has at least one item or at least one user, in its original
            // order. For example, 20 raw entries with 3 empty ones yield 17.
            List<GossipBean> correntList = new ArrayList<>();
            for (int i = 0; i < errList.size(); i++) {
                GossipBean dataBean = errList.get(i);
                List<GossipBean.ItemListBean> itemList = dataBean.getItemList();
                List<VideoDetail.AuthorInfoBean> itemList2 = dataBean.getUserList();
                if ((itemList != null && itemList.size() > 0) || (itemList2 != null && itemList2.size() > 0))
                    correntList.add(dataBean);
            }
            return correntList;
        }
    }

    /**
     * 跳转到个人中心
     */
    private void gotoUserCenter(String uri, String name) {
        if (PatchProxy.proxy(new Object[]{uri, name}, this, changeQuickRedirect, false, 6572, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty uri opens nothing.
        if (!TextUtils.isEmpty(uri)) {
            Intent intent = new Intent(GossipActivity.this, UserCenterActivity.class);
            intent.putExtra("uri", uri);
            startActivity(intent);
        }
    }

    /**
     * 解析动态通知列表数据
     */
    private void makeReqData(String loadString) {
        if (PatchProxy.proxy(new Object[]{loadString}, this, changeQuickRedirect, false, 6573, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both indicators are stopped first, whatever the response holds, including a failed
        // parse.
        if (swipeLayoutFollow.isRefreshing()) {
            swipeLayoutFollow.setRefreshing(false);
        }
        if (swipeLayoutFollow.isLoadingMore()) {
            swipeLayoutFollow.setLoadingMore(false);
        }
        // parseData gives an empty list when code is not "0" or parsing throws.
        List<GossipBean> newData = parseData(loadString);
        if (newData.size() != 0) {
            // The cursor comes from the last raw entry, before filtering, and stays unchanged on
            // an empty page.
            lastTime = newData.get(newData.size() - 1).getCreateTime();
        }
        // The branch depends on whether the adapter exists yet and on the raw page size, not the
        // filtered size. For example, a first page of 12 entries builds the adapter, adds the
        // footer and disables load-more.
        if (msgAdapter == null && newData.size() == 20) {
            msgList.addAll(makeErrorData(newData));
            initAdapter();
            swipeTarget.setAdapter(msgAdapter);
        } else if (msgAdapter == null && newData.size() < 20) {
            msgList.addAll(makeErrorData(newData));
            initAdapter();
            msgAdapter.addFooterView(noMoreView);
            swipeTarget.setAdapter(msgAdapter);
            if (swipeLayoutFollow.isLoadMoreEnabled())
                swipeLayoutFollow.setLoadMoreEnabled(false);
        } else if (msgAdapter != null && newData.size() == 20) {
            int positionStart = msgList.size();
            msgList.addAll(makeErrorData(newData));
            // A full page removes a footer left over from an earlier short page, for instance one
            // kept across a refresh.
            if (msgAdapter.getFooterLayoutCount() == 1)
                msgAdapter.removeFooterView(noMoreView);
            if (positionStart == 0 || msgList.size() == 0)
                msgAdapter.notifyDataSetChanged();
            else
                msgAdapter.notifyDataSetChanged();
        } else if (msgAdapter != null && newData.size() < 20) {
            int positionStart = msgList.size();
            msgList.addAll(makeErrorData(newData));
            // The footer is added only when none is present, so repeated short pages do not stack
            // copies of it.
            if (msgAdapter.getFooterLayoutCount() == 0)
                msgAdapter.addFooterView(noMoreView);
            if (positionStart == 0 || msgList.size() == 0)
                msgAdapter.notifyDataSetChanged();
            else
                msgAdapter.notifyDataSetChanged();
            if (swipeLayoutFollow.isLoadMoreEnabled())
                swipeLayoutFollow.setLoadMoreEnabled(false);
        }
        // The empty view follows the filtered list, so a page whose entries were all filtered out
        // still shows it.
        if (ListUtil.isEmpty(msgList)) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Expects the shape {"code":"0","data":{"list":[...]}}. Any other code shows the response's
     * msg in a toast and returns an empty list.
     */
    private List<GossipBean> parseData(String loadString) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{loadString}, this, changeQuickRedirect, false, 6574, new Class[]{String.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<GossipBean>) proxyResult.result;
        } else {
            List<GossipBean> data = new ArrayList<>();
            try {
                JSONObject jo = new JSONObject(loadString);
                String code = ReqJsonParse.jsonToStr(jo, "code");
                if (code.equals("0")) {
                    JSONObject jsonData = ReqJsonParse.jsonToJson(jo, "data");
                    String jsonList = ReqJsonParse.jsonToStr(jsonData, "list");
                    data = GsonUtil.gsonArrToList(jsonList, GossipBean.class);
                } else {
                    String msg = ReqJsonParse.jsonToStr(jo, "msg");
                    ToastUtil.show(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return data;
        }
    }
}
