/*
 * Lists the user's albums so that one can be picked for a video whose id comes in the "vid" intent
 * extra. Albums that already hold that video are flagged. loadData fetches a page and passes it
 * through isVideoInAlbum. The page is then appended to the shared albumChooseLists, which the
 * adapter, the divider and showView all read. mIsPulldown chooses between a first-page request and
 * a follow-on page keyed by mLastAddTime. Refresh and onResume clear the list before loading,
 * while load-more appends to it. The add button posts a request that creates an album and hands
 * the result to the adapter.
 */
package com.brabenor.youjiang.module.album.activity;

import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.interfaces.OnLoadMoreListener;
import com.brabenor.youjiang.interfaces.OnRefreshListener;
import com.brabenor.youjiang.model.NewAlbumBean;
import com.brabenor.youjiang.module.album.adapter.AlbumChooseAdapter;
import com.brabenor.youjiang.module.album.model.AlbumChooseList;
import com.brabenor.youjiang.module.album.view.AlbumManager;
import com.brabenor.youjiang.module.common.adapter.LRecyclerViewAdapter;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.view.recyclerview.LRecyclerView;
import com.brabenor.youjiang.view.recyclerview.LuGridItemDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class YJChooseAlbumActivity extends BaseActivityOld {
    /**
     * Page size: a page shorter than this is taken as the last one, which turns load-more off. It
     * is also the count passed to refreshComplete.
     */
    private static final int REQUEST_COUNT = 20;
    @Bind(R.id.album_listview)
    LRecyclerView albumListView;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.tv_add_album)
    TextView tvAddAlbum;
    private AlbumChooseAdapter dataAdapter;
    private List<AlbumChooseList.DataBean> albumChooseLists = new ArrayList<>();
    private LuGridItemDecoration divider;
    /**
     * Cursor for paging: the lastAddTime of the final album in the most recent non-empty page.
     */
    private int mLastAddTime;
    private AlbumManager albumManager;
    private NewAlbumBean mNewAlbumBean;
    private String vid;
    /**
     * True when the next loadData is a follow-on page that should send the cursor. False when it
     * should fetch the first page.
     */
    private boolean mIsPulldown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intView();
    }

    private void intView() {
        setTitle(getString(R.string.choose_ablum));
        albumManager = new AlbumManager(mContext);
        mIsPulldown = false;
        // If the extra is absent, vid is null, and String.equals(null) is false, so no album is
        // flagged as holding the video.
        vid = getIntent().getStringExtra("vid");
        dataAdapter = new AlbumChooseAdapter(this, vid);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(dataAdapter);
        albumListView.setAdapter(mLRecyclerViewAdapter);
        albumListView.setLayoutManager(new LinearLayoutManager(this));
        albumListView.setRefreshProgressStyle(22);
        albumListView.setLoadMoreEnabled(true);
        albumListView.setPullRefreshEnabled(true);
        divider = new LuGridItemDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.dimen_15dp)
                .setColorResource(R.color.color_dcdcdc)
                .build();
        albumListView.addItemDecoration(divider);
        albumListView.refresh();

        // 设置各种监听
        albumListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mIsPulldown = true;
                loadData();
            }

        });

        // Clearing before the request makes the response replace the list rather than add to it.
        albumListView.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh() {
                mIsPulldown = false;
                albumChooseLists.clear();
                loadData();
            }
        });

        tvAddAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpToAddAlbum();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yjchoose_album;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each return to the screen reloads the first page, so albums created or changed elsewhere
        // show up.
        if (albumChooseLists != null) {
            albumChooseLists.clear();
        }
        mIsPulldown = false;

        // The Handler is created on the main thread, so loadData runs there about 300 ms later.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                loadData();
            }
        }, 300);

    }

    private void loadData() {
        LinkedHashMap<String, String> mapTemp = new LinkedHashMap<>();
        // Only follow-on pages carry lastTime, and the first page sends an empty map. For example,
        // a previous page ending with lastAddTime 1500 makes the next load-more send
        // lastTime="1500".
        if (mIsPulldown) {

            mapTemp.put("lastTime", mLastAddTime + "");
        }
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_ALBUM_LIST, mapTemp, AlbumChooseList.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (result.getCode() == 0) {

                    AlbumChooseList albumChoose = (AlbumChooseList) result.getObject();
                    // Flags are set on the response's items before they are appended, so the
                    // adapter receives them already marked.
                    isVideoInAlbum(albumChoose);
                    List<AlbumChooseList.DataBean> lists = albumChoose.getData();

                    // An empty page leaves the cursor at its previous value.
                    if (lists != null && lists.size() > 0) {
                        mLastAddTime = lists.get(lists.size() - 1).getLastAddTime();

                    }
                    if (lists != null) {
                        albumChooseLists.addAll(lists);
                    }

                    // A full page of 20 keeps load-more on. A page of 7, or a null list, disables
                    // it and shows the no-more state.
                    if (lists == null || lists.size() < REQUEST_COUNT) {
                        albumListView.setLoadMoreEnabled(false);
                        albumListView.onNoMore();
                    }
                    dataAdapter.setDataList(albumChooseLists);

                    // The divider is told the total item count and hides the line after the last
                    // item.
                    divider.setSize(albumChooseLists.size());
                    divider.showLastLine(false);

                    albumListView.refreshComplete(REQUEST_COUNT);
                    showView();
                } else {
                    // On a non-zero code only the server message is shown, and the list and cursor
                    // stay as they were.
                    ToastUtil.show(result.getMsg());
                }

            }
        });
    }

    /**
     * Sets inAlbum on each album whose videoIds contain vid. It only ever sets the flag to true
     * and never clears it. Albums with a null id list are skipped.
     */
    private void isVideoInAlbum(AlbumChooseList albumChoose) {
        if (albumChoose.getData() != null && albumChoose.getData().size() > 0) {
            for (int i = 0; i < albumChoose.getData().size(); i++) {
                if (albumChoose.getData().get(i).getVideoIds() != null) {
                    List<String> videoIds = albumChoose.getData().get(i).getVideoIds();
                    for (int j = 0; j < videoIds.size(); j++) {
                        if (videoIds.get(j).equals(vid)) {
                            albumChoose.getData().get(i).setInAlbum(true);
                        }
                    }
                }
            }
        }

    }

    /**
     * Shows the empty text in place of the list when the shared list holds no albums.
     */
    private void showView() {
        if (albumChooseLists.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            albumListView.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            albumListView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Creates an album on the server. On code 0 the adapter gets the new album's uri together with
     * the whole bean. Otherwise the bean's own message is shown. The bean is read before the code
     * is checked.
     */
    public void jumpToAddAlbum() {
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GET_ADD_ALBUM, NewAlbumBean.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                mNewAlbumBean = (NewAlbumBean) result.getObject();
                if (result.getCode() == 0) {
                    dataAdapter.addAlbum(mNewAlbumBean.getData().getAlbumUri(), null, null, true, mNewAlbumBean);
                } else {
                    ToastUtil.show(mNewAlbumBean.getMsg());
                }
            }

        });
    }

}
