/*
 * Shows one user's videos in a two-column staggered grid, fetched page by page from the
 * video/list-homepage endpoint. A parent calls refreshData with a user uri, which resets the
 * cursor and requests the first page; scrolling to the bottom requests the next page with the same
 * uri and cursor. Tapping an item hands the shared listData and a paging callback to
 * VideoDataRespository and opens VideoDetailActivity; its OK result makes this fragment redraw and
 * scroll to the returned position. Every method first asks PatchProxy.proxy and returns early when
 * the result reports isSupported.
 */
package com.brabenor.youjiang.a_part4.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.BaseFragment;
import com.brabenor.youjiang.MainActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part1.activity.VideoDetailActivity;
import com.brabenor.youjiang.a_part1.provider.VideoDataRespository;
import com.brabenor.youjiang.a_part4.adapter.UserCenterWorkAdapter;
import com.brabenor.youjiang.a_part4.interfaces.UserHomePageChildInterface;
import com.brabenor.youjiang.a_part4.interfaces.UserHomePageInterface;
import com.brabenor.youjiang.b_util.CheckPermission;
import com.brabenor.youjiang.b_view.GridLayoutDecoration;
import com.brabenor.youjiang.databinding.FragmentUserCenterWorkBinding;
import com.brabenor.youjiang.model.VideoDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserCenterWorkFragment extends BaseFragment implements UserHomePageChildInterface{
    public static ChangeQuickRedirect changeQuickRedirect;
    public FragmentUserCenterWorkBinding bind;

    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * One instance is passed to the adapter and to VideoDataRespository, and loads clear or append
     * to it in place rather than replacing it, so all of them see the same items.
     */
    private ArrayList<VideoDetail> listData = new ArrayList<>();
    private UserCenterWorkAdapter adapterVideo;

    /**
     * User whose videos are listed; set by refreshData and sent with every request, including
     * those started by the detail screen.
     */
    private String uri;
    /**
     * Paging cursor sent as lastTime. When empty, the response replaces listData; otherwise it
     * holds the createTime of the last item loaded so far.
     */
    private String page = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3421, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }

        // bind stays null until this runs, which is why refreshData and scrollTop check it before
        // touching views.
        bind = DataBindingUtil.inflate(inflater, R.layout.fragment_user_center_work, null, false);

        return bind.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3422, new Class[]{Bundle.class}, Void.TYPE)
                    .isSupported) {
            return;
        }
        super.onActivityCreated(savedInstanceState);

        // initView only configures the list and loads nothing; the first request comes from
        // refreshData.
        initView();
    }

    @Override
    public void refreshData(String uri) {
        if (PatchProxy.proxy(new Object[]{uri}, this, changeQuickRedirect, false, 3423, new Class[]{String.class}, Void.TYPE)
                    .isSupported) {
            return;
        }
        // The uri is stored before the null check, so it is kept even when the view does not exist
        // yet.
        this.uri = uri;
        if (bind == null)
            return;
        // Clearing the cursor makes the coming response replace listData instead of appending to
        // it.
        page = "";

        loadData();
        // Compares the signed-in user's uri with the shown one. Only one's own profile under
        // UserHomePageFragment gets the prompt and button; one's own profile under any other
        // parent gets blank empty text, and other users get the generic text.
        if (SettingsUtil.getUserUri()
                        .equals(uri)) {
            bind.layoutLoad.setEmptyText("");
            if (getParentFragment() instanceof UserHomePageFragment) {
                bind.layoutLoad.setEmptyText("暂无动态\n发布动态可以吸引更多粉丝哦~");
                bind.layoutLoad.getEmptyButton()
                                .setVisibility(View.VISIBLE);
                bind.layoutLoad.getEmptyButton()
                                .setText("立即前往发布");
                bind.layoutLoad.getEmptyButton()
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3429, new Class[]{View.class}, Void.TYPE)
                                                    .isSupported) {
                                            return;
                                        }
                                        OctopusASMEventPicker.trackViewOnClick(v);
                                        // Sends the host activity into the publishing flow through
                                        // CheckPermission.
                                        CheckPermission.publishVideo(getActivity());
                                    }
                                });
            }
        } else {
            bind.layoutLoad.setEmptyText("暂无内容");
        }
    }

    @Override
    public void scrollTop() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3424, new Class[]{}, Void.TYPE)
                    .isSupported) {
            return;
        }
        if (bind == null)
            return;
        // Does nothing before the view is created.
        bind.rvMain.scrollToPosition(0);
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3425, new Class[]{}, Void.TYPE)
                    .isSupported) {
            return;
        }
        // Two vertical columns; items keep their own heights instead of being aligned into rows.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        bind.rvMain.setLayoutManager(staggeredGridLayoutManager);
        // Only appending is supported: pull-to-refresh is off, and reaching the bottom calls
        // onLoadMore.
        bind.rvMain.setPullRefreshEnabled(false);
        bind.rvMain.setLoadMoreEnabled(true);
        bind.rvMain.setOnLoadingListener(new XRecyclerView.OnLoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3430, new Class[]{}, Void.TYPE)
                            .isSupported) {
                    return;
                }
                // Uses the current uri and cursor, so the request continues after the last loaded
                // item.
                loadData();
            }
        });

        adapterVideo = new UserCenterWorkAdapter(mContext, listData);
        bind.rvMain.setAdapter(adapterVideo);

        // Rect arguments are left, top, right, bottom. The first column gets 10 on the outer left
        // and 5 on the inner right, the other column 5 inner and 10 outer, so the gap between the
        // columns (5 + 5) equals each outer margin (10).
        Rect firstRect = new Rect(getResources().getDimensionPixelSize(R.dimen.sw_10px), getResources().getDimensionPixelSize(R.dimen.sw_10px), getResources().getDimensionPixelSize(R.dimen.sw_5px), 0);
        Rect evenRect = new Rect(getResources().getDimensionPixelSize(R.dimen.sw_5px), getResources().getDimensionPixelSize(R.dimen.sw_10px), getResources().getDimensionPixelSize(R.dimen.sw_10px), 0);
        bind.rvMain.addItemDecoration(new GridLayoutDecoration(firstRect, evenRect));

        bind.rvMain.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 3431, new Class[]{Integer.TYPE}, Void.TYPE)
                            .isSupported) {
                    return;
                }
                Intent intent = new Intent(mContext, VideoDetailActivity.class);

                // The clicked position is passed as reported by XRecyclerView, and the detail
                // screen returns a position under the same key.
                intent.putExtra("position", position);

                // Which provider is registered and which pageFrom value is sent depend on whether
                // the host is MainActivity.
                if (getActivity() instanceof MainActivity) {
                    VideoDataRespository.getInstance()
                                    .setMineFragmentProvider(listData, new VideoDataRespository.DataProvider() {
                                        @Override
                                        public void loadMore(OnRetrofitCallback callback) {
                                            if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 3432, new Class[]{OnRetrofitCallback.class}, Void.TYPE)
                                                        .isSupported) {
                                                return;
                                            }
                                            // Paging from the detail screen goes through the same
                                            // loadData, so its results also land in listData and
                                            // advance the cursor, and the callback hears the
                                            // outcome afterwards.
                                            loadData(callback);
                                        }
                                    });
                    intent.putExtra("pageFrom", 1002); // MainActivity 的 FragmentMine
                } else {
                    VideoDataRespository.getInstance()
                                    .setUserCenterProvider(listData, new VideoDataRespository.DataProvider() {
                                        @Override
                                        public void loadMore(OnRetrofitCallback callback) {
                                            if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 3433, new Class[]{OnRetrofitCallback.class}, Void.TYPE)
                                                        .isSupported) {
                                                return;
                                            }
                                            loadData(callback);
                                        }
                                    });
                    intent.putExtra("pageFrom", 1003);
                }

                // The result comes back to onActivityResult under REQUEST_VIDEO_DETAIL.
                startActivityForResult(intent, REQUEST_VIDEO_DETAIL);
            }
        });
    }

    private void loadData() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3426, new Class[]{}, Void.TYPE)
                    .isSupported) {
            return;
        }
        // Passing null means only this fragment's views react to the response.
        loadData(null);
    }

    private void loadData(final OnRetrofitCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 3427, new Class[]{OnRetrofitCallback.class}, Void.TYPE)
                    .isSupported) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("uri", uri);
        // Page size is not sent; the server decides how many items follow lastTime.
        params.put("lastTime", page);
        // Under artisan or organisation home pages the request also asks the server to leave out
        // hidden videos; any other parent sends no such flag.
        if (getParentFragment() instanceof ArtisanHomePageFragment) {
            params.put("removeHideVideo", "1");
        } else if (getParentFragment() instanceof OrgHomePageFragment) {
            params.put("removeHideVideo", "1");
        }
        RetrofitUtil.post(mContext, "video/list-homepage", params, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3434, new Class[]{BaseModel.class}, Void.TYPE)
                            .isSupported) {
                    return;
                }
                if (response.code == 0) {
                    // response.data is turned back into JSON text and parsed as a list of
                    // VideoDetail.
                    List<VideoDetail> list = new Gson().fromJson(response.data.toString(), new TypeToken<List<VideoDetail>>() {
                    }.getType());
                    // An empty cursor marks a first-page response, so old items are dropped before
                    // the new ones are added.
                    if (StringUtil.isEmpty(page))
                        listData.clear();
                    if (!ListUtil.isEmpty(list)) {
                        listData.addAll(list);
                        // The next request starts after this item. Example: a page of 10 items
                        // sets page to the createTime of item 10, and the next load sends that
                        // value as lastTime.
                        page = list.get(list.size() - 1).createTime;

                        bind.layoutLoad.showContent();
                        bind.rvMain.setNoMore(false);
                    } else {
                        // An empty page shows the empty state when there is nothing at all;
                        // otherwise it marks the end of the list so load-more stops.
                        if (ListUtil.isEmpty(listData)) {
                            bind.layoutLoad.showEmpty();
                        } else {
                            bind.rvMain.setNoMore(true);
                        }
                    }
                    // If the RecyclerView's wrapped adapter is not adapterVideo, the layout
                    // manager and adapter are attached again before the refresh.
                    if (bind.rvMain.getWrapAdapter()
                                    .getAdapter() != adapterVideo) {
                        bind.rvMain.setLayoutManager(staggeredGridLayoutManager);
                        bind.rvMain.setAdapter(adapterVideo);
                    }
                    adapterVideo.notifyDataSetChanged();
                } else {
                    // A non-zero code shows the server's message and leaves listData and the
                    // cursor unchanged.
                    ToastUtil.show(response.msg);
                }
                // The outer callback is told only after this fragment has updated its list, so the
                // detail screen reads the already-appended data.
                if (callback != null)
                    callback.onResponse(response);
            }

            @Override
            public void onFailure(Throwable t) {
                if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 3435, new Class[]{Throwable.class}, Void.TYPE)
                            .isSupported) {
                    return;
                }
                ToastUtil.show("请检查网络连接");
                if (callback != null)
                    callback.onFailure(t);
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3436, new Class[]{}, Void.TYPE)
                            .isSupported) {
                    return;
                }
                // onFinish resets the load-more footer whether the request succeeded or failed.
                bind.rvMain.setLoadMoreComplete();
                if (callback != null)
                    callback.onFinish();
            }
        });
    }

    /**
     * Request code for VideoDetailActivity, checked in onActivityResult.
     */
    private static final int REQUEST_VIDEO_DETAIL = 1000;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 3428, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)
                    .isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the detail screen triggers a refresh; other results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_VIDEO_DETAIL) {
                adapterVideo.notifyDataSetChanged();
                // With no items left, the empty state is shown and the footer is reset so a later
                // load can run.
                if (ListUtil.isEmpty(listData)) {
                    bind.layoutLoad.showEmpty();
                    bind.rvMain.setNoMore(false);
                    bind.rvMain.setLoadMoreComplete();
                } else {
                    ((UserHomePageInterface) getParentFragment()).shrink();
                    // The parent must implement UserHomePageInterface so it can be told to shrink;
                    // the grid then scrolls to the position the detail screen returned, or 0 if
                    // none was sent.
                    staggeredGridLayoutManager.scrollToPositionWithOffset(data.getIntExtra("position", 0), 0);
                }
            }
        }
    }
}
