/*
 * Shows one tab of music choices (songs stored from earlier use, songs found on the device, the
 * server's recommended list, or a server category) and opens the audio editor for the chosen song.
 * A refresh clears the shared musicList, resets both paging cursors and calls getMore(false).
 * Reaching the bottom calls onLoadMore, which either marks the end of the list or calls
 * getMore(true) for the next server page. getMore fills musicList from the source chosen by index,
 * and the click handler maps a row position back into that same source, so both must keep the same
 * order. A confirmed result from the editor is passed up to the host activity, which then
 * finishes.
 */
package com.brabenor.youjiang.module.videoedit.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.LoadLayout;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.model.Mp3Info;
import com.brabenor.youjiang.model.MusicBean;
import com.brabenor.youjiang.model.MusicDetailsBeen;
import com.brabenor.youjiang.model.MusicListBeen;
import com.brabenor.youjiang.module.videoedit.activity.WPTAudioMakeActivity;
import com.brabenor.youjiang.module.videoedit.activity.WPTMusicSelectionActivity;
import com.brabenor.youjiang.module.videoedit.adapter.WPTRecyclerViewAdapter;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.util.WPTFindSongs;
import com.brabenor.youjiang.util.file.SharedPreferencesUtil;
import com.brabenor.youjiang.view.recyclerview.WPTDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 音乐选择Fragment
 */

public class WPTMusicSelectionFragment extends Fragment implements OnRefreshListener,OnLoadMoreListener{
    /**
     * Passed to every PatchProxy.proxy call below; when the proxy result reports isSupported, the
     * method returns at once (with the proxy's result where it returns a value) instead of running
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Unbinder unbinder;
    /**
     * Chooses the source for this tab: USED, LOCAL or NET_WORK, and any other value is sent to the
     * server as a category id. It is read once from the "index" argument and stays 0 without
     * arguments, which selects the category branch with categoryId "0".
     */
    private int index;

    @BindView(R.id.music_layout_load)
    LoadLayout layoutLoad;
    @BindView(R.id.swipe_target)
    RecyclerView musicSearchRecycleView;
    @BindView(R.id.swipe_layout)
    SwipeToLoadLayout swipeLayout;

    private WPTRecyclerViewAdapter mAdapter;
    /**
     * Holds the last server page. It stays null for the USED and LOCAL tabs, which never request
     * one, so onLoadMore always ends the list there.
     */
    private MusicListBeen musicBeen;
    private MusicDetailsBeen detailBeen;
    private Gson mGson;
    /**
     * The adapter gets this same instance, so the list is only cleared and appended to before the
     * adapter is notified; assigning a new list would leave the adapter showing the old one.
     */
    private List<MusicListBeen.DataBean> musicList = new ArrayList<>();
    /**
     * Device songs from the last LOCAL load; the click handler reads it by row position.
     */
    private List<Mp3Info> mp3Infos;
    /**
     * Stored songs from the last USED load; the click handler sends the stored bean at the clicked
     * position.
     */
    private List<MusicBean> userList;
    /**
     * Paging cursors holding the id of the previous page's last item: numUser for the recommended
     * list, numLocal for a category list. An empty string asks for the first page, and onRefresh
     * resets both.
     */
    private String numUser = "";
    private String numLocal = "";
    /**
     * Footer shown once there are no more pages; every refresh path removes it again.
     */
    private View noMoreView;
    /**
     * Tab codes compared with index; any other index value is treated as a category id.
     */
    public static int USED = 111;
    public static int LOCAL = 222;
    public static int NET_WORK = 333;

    public WPTMusicSelectionFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 7947, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        View view = inflater.inflate(R.layout.fragment_music_selection, container, false);
        Bundle args = getArguments();
        if (args != null) {
            index = args.getInt("index");
        }
        // Binding must come before initData, which uses the bound RecyclerView and
        // SwipeToLoadLayout.
        unbinder = ButterKnife.bind(this, view);
        mGson = new Gson();
        initData();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7948, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Only an empty list starts a refresh, so a view recreated while musicList still holds
        // rows keeps them. Posting defers the call until after the current setup pass, and the
        // null check covers a view that was unbound before the post runs.
        if (musicList.size() == 0) {
            swipeLayout.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7956, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    if (swipeLayout != null) {
                        swipeLayout.setRefreshing(true);
                    }
                }
            });
        }
    }

    /**
     * 初始化列表、适配器和刷新/加载监听
     */
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7949, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Inflated once without a parent, so the same view can be added as a footer and removed
        // again.
        noMoreView = getActivity().getLayoutInflater().inflate(R.layout.no_more_view, null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        musicSearchRecycleView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        musicSearchRecycleView.addItemDecoration(new WPTDividerItemDecoration(getContext(), 1));
        mAdapter = new WPTRecyclerViewAdapter(musicList, getContext());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 7957, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The host must be WPTMusicSelectionActivity, because its video path and total
                // time are passed on. The editor is started with request code 512, which
                // onActivityResult matches.
                Intent intent = new Intent(getActivity(), WPTAudioMakeActivity.class);
                MusicBean musicBean = new MusicBean();
                Bundle bundle = new Bundle();
                // position indexes musicList, which getMore built from mp3Infos or userList in the
                // same order, so it also indexes those lists. For LOCAL only path, artist and
                // title are copied, and the bean is marked as not coming from the network.
                if (index == LOCAL) {
                    musicBean.setNetwork(false);
                    musicBean.setMp3Path(mp3Infos.get(position).getUrl());
                    musicBean.setSinger(mp3Infos.get(position).getArtist());
                    musicBean.setMusicName(mp3Infos.get(position).getTitle());

                } else if (index == USED) {
                    if (userList != null & userList.get(position) != null) {
                        // The stored bean itself is sent in place of the empty one.
                        musicBean = userList.get(position);
                    }
                } else {
                    // Server songs are sent by id only, as a string, and marked as coming from the
                    // network.
                    musicBean.setNetwork(true);
                    musicBean.setMusicId(musicList.get(position).getId() + "");

                }

                bundle.putParcelable("musicBean", musicBean);
                bundle.putString("videoPath", ((WPTMusicSelectionActivity) getActivity()).getVideoPathF());
                bundle.putInt("totalTime", ((WPTMusicSelectionActivity) getActivity()).getTotalTime());
                intent.putExtras(bundle);
                startActivityForResult(intent, 512);
            }
        });

        musicSearchRecycleView.setAdapter(mAdapter);
        musicSearchRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 7958, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Direction 1 tests downward scrolling. When the list comes to rest at its end,
                // the layout is put into the loading-more state, which leads to onLoadMore.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 停止滚动且已到底部时触发加载更多
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        swipeLayout.setLoadingMore(true);
                    }
                }
            }
        });
        // This fragment is both listeners, so the layout's refresh and load-more events come to
        // onRefresh and onLoadMore.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadMoreListener(this);

    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7950, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Nulls the bound views. Responses that arrive later see swipeLayout as null and are
        // dropped.
        unbinder.unbind();
    }

    /**
     * 获取音乐数据
     *
     * @param direction true为加载更多，false为刷新
     */
    public void getMore(final boolean direction) {
        if (PatchProxy.proxy(new Object[]{new Byte(direction ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7951, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A load-more after a page of fewer than 20 items means the server has no more. Loading
        // stops, load-more stays off until the next refresh, and the no-more footer is shown at
        // the end. For example, a last page of 13 items ends the list, while a full page of 20
        // sends another request with the cursor.
        if (direction&&(musicBeen.getData().size() < 20)) {
            if (swipeLayout.isLoadingMore()) {
                if (swipeLayout != null) {
                    swipeLayout.setLoadingMore(false);
                }
            }
            if (swipeLayout.isLoadMoreEnabled()){
                if (swipeLayout != null) {
                    swipeLayout.setLoadMoreEnabled(false);
                }
            }
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mAdapter.addFooterView(noMoreView);
            musicSearchRecycleView.smoothScrollToPosition(musicList.size());
        } else {
            // Reached on a refresh, or on a load-more after a full page.
            if (index == USED) {
                // The stored list under "UserMusicKey" is reread on each load, and only name and
                // singer are copied into the rows.
                userList = SharedPreferencesUtil.getDataList(getContext(), "UserMusicKey", MusicBean.class);
                if (userList != null && userList.size() > 0) {
                    for (int i = 0; i < userList.size(); i++) {
                        MusicListBeen.DataBean dataBean = new MusicListBeen.DataBean();
                        dataBean.setMusicName(userList.get(i).getMusicName());
                        dataBean.setSinger(userList.get(i).getSinger());
                        musicList.add(dataBean);
                    }

                }
                // An empty list shows the empty state. Otherwise the content is shown, and during
                // a refresh the spinner stops, the adapter redraws and any no-more footer is
                // removed.
                if (musicList == null || musicList.size() == 0) {
                    layoutLoad.showEmpty();
                } else {
                    layoutLoad.showContent();
                    if (swipeLayout != null) {
                        if (swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                            mAdapter.notifyDataSetChanged();
                            mAdapter.removeFooterView(noMoreView);
                        }
                    }
                }
            } else if (index == LOCAL) {
                // Device audio is read through the content resolver in one pass, so this tab has
                // no further pages.
                WPTFindSongs musics = new WPTFindSongs();
                mp3Infos = musics.getMp3Infos(getActivity().getContentResolver());
                for (int i = 0; i < mp3Infos.size(); i++) {
                    MusicListBeen.DataBean dataBean = new MusicListBeen.DataBean();
                    // The list shows the title, and the click handler takes the title as the
                    // name.
                    dataBean.setMusicName(mp3Infos.get(i).getTitle());
                    dataBean.setSinger(mp3Infos.get(i).getArtist());
                    musicList.add(dataBean);
                }
                if (musicList == null || musicList.size() == 0) {
                    layoutLoad.showEmpty();
                } else {
                    layoutLoad.showContent();
                    if (swipeLayout.isRefreshing()) {
                        swipeLayout.setRefreshing(false);
                        mAdapter.notifyDataSetChanged();
                        mAdapter.removeFooterView(noMoreView);
                    }
                }
            } else if (index == NET_WORK) {
                // The recommended list is paged by lastId alone.
                HashMap<String, String> map = new HashMap<>();
                map.put("lastId", numUser);
                YJHttpManager.getInstance().postRequest(getContext(), RequestConfig.GENERAL_MUSIC_GET_RECOMMEND_LIST, map, MusicListBeen.class, new YJHttpManager.YJHttpCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onHttpResponse(YJHttpResult result) throws Exception {
                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 7959, new Class[]{YJHttpResult.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (swipeLayout == null) {
                            return;
                        }
                        // Kept for onLoadMore and the end-of-list check in getMore. Every response
                        // that arrives while the view is bound replaces it, so that check sees
                        // only the latest page.
                        musicBeen = (MusicListBeen) result.getObject();
                        // Code 0 means success: the page is appended, and only the indicator for
                        // this request's direction is stopped.
                        if (result.getCode() == 0) {
                            if (!ListUtil.isEmpty(musicBeen.getData())) {
                                musicList.addAll(musicBeen.getData());
                                // The last item's id becomes the cursor for the next request.
                                numUser = musicBeen.getData().get((musicBeen.getData().size() - 1)).getId() + "";
                            }
                            mAdapter.notifyDataSetChanged();
                            if (direction){
                                if (swipeLayout.isLoadingMore()) {
                                    swipeLayout.setLoadingMore(false);
                                }
                            }else {
                                if (swipeLayout.isRefreshing()) {
                                    swipeLayout.setRefreshing(false);
                                    mAdapter.removeFooterView(noMoreView);
                                }
                                if (musicList == null || musicList.size() == 0) {
                                    layoutLoad.showEmpty();
                                } else {
                                    layoutLoad.showContent();
                                }
                            }


                        } else {
                            if (direction){
                                if (swipeLayout.isLoadingMore()) {
                                    if (swipeLayout != null) {
                                        swipeLayout.setLoadingMore(false);
                                    }
                                }
                            }else {
                                if (swipeLayout.isRefreshing()) {
                                    if (swipeLayout != null) {
                                        swipeLayout.setRefreshing(false);
                                        mAdapter.removeFooterView(noMoreView);
                                    }
                                }
                            }
                            if (!TextUtils.isEmpty(musicBeen.getMsg())) {
                                ToastUtil.show(musicBeen.getMsg());
                            }
                        }
                    }
                });
            } else {
                // Any other index is posted as categoryId and paged by numLocal. For example,
                // index 5 on refresh posts categoryId "5" with lastId "".
                HashMap<String, String> map = new HashMap<>();
                map.put("lastId", numLocal);
                map.put("categoryId", index + "");

                YJHttpManager.getInstance().postRequest(getContext(), RequestConfig.GENERAL_MUSIC_GET_LIST, map, MusicListBeen.class, new YJHttpManager.YJHttpCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onHttpResponse(YJHttpResult result) throws Exception {
                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 7960, new Class[]{YJHttpResult.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (swipeLayout == null) {
                            return;
                        }
                        // Handled like the recommended list, except that numLocal advances as the
                        // cursor.
                        musicBeen = (MusicListBeen) result.getObject();
                        if (result.getCode() == 0) {
                            if (!ListUtil.isEmpty(musicBeen.getData())) {
                                musicList.addAll(musicBeen.getData());
                                numLocal = musicBeen.getData().get((musicBeen.getData().size() - 1)).getId() + "";
                            }
                            mAdapter.notifyDataSetChanged();
                            if (swipeLayout != null) {
                                if (direction){
                                    if (swipeLayout.isLoadingMore()) {
                                        swipeLayout.setLoadingMore(false);
                                    }
                                }else {
                                    if (swipeLayout.isRefreshing()) {
                                        swipeLayout.setRefreshing(false);
                                        mAdapter.removeFooterView(noMoreView);
                                    }
                                    if (musicList == null || musicList.size() == 0) {

                                    } else {

                                    }
                                }

                            }
                        } else {
                            if (direction){
                                if (swipeLayout.isLoadingMore()) {
                                    if (swipeLayout != null) {
                                        swipeLayout.setLoadingMore(false);
                                    }
                                }
                            }else {
                                if (swipeLayout.isRefreshing()) {
                                    if (swipeLayout != null) {
                                        swipeLayout.setRefreshing(false);
                                        mAdapter.removeFooterView(noMoreView);
                                    }
                                }
                            }
                            // As with the recommended list, a failure shows the server's message
                            // when it is not empty.
                            if (!TextUtils.isEmpty(musicBeen.getMsg())) {
                                ToastUtil.show(musicBeen.getMsg());
                            }
                        }
                    }
                });
            }
        }

    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7952, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Stops both indicators so neither keeps running while paused. A request already sent
        // still appends its page, because the view stays bound.
        if (swipeLayout.isRefreshing()) {
            if (swipeLayout != null) {
                swipeLayout.setRefreshing(false);
            }
        }
        if (swipeLayout.isLoadingMore()) {
            if (swipeLayout != null) {
                swipeLayout.setLoadingMore(false);
            }
        }
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7953, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing in place keeps the adapter's list. Both cursors go back to the first page, and
        // load-more is enabled again after an earlier end of list.
        musicList.clear();
        numUser = "";
        numLocal = "";
        if (swipeLayout != null){
            swipeLayout.setLoadMoreEnabled(true);
        }
        getMore(false);
    }

    @Override
    public void onLoadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7954, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // musicBeen is null before any server page has arrived, and always for USED and LOCAL, so
        // load-more there ends the list at once with the no-more footer.
        if (musicBeen == null){
            if (swipeLayout.isLoadingMore()) {
                if (swipeLayout != null) {
                    swipeLayout.setLoadingMore(false);
                }
            }
            if (swipeLayout.isLoadMoreEnabled()){
                if (swipeLayout != null) {
                    swipeLayout.setLoadMoreEnabled(false);
                }
            }
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mAdapter.addFooterView(noMoreView);
            musicSearchRecycleView.smoothScrollToPosition(musicList.size());
        }else {
            // Otherwise getMore uses the size of the last page to decide whether to request more.
            getMore(true);
        }



    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 7955, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the editor started by a row is passed up. The host then
        // finishes with that data, while a cancelled editor leaves the selection open.
        if (requestCode == 512 && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
    }


}
