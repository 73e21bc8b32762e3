/*
 * Shows one album, identified by the "uri_album" intent extra, as a header plus a horizontal list
 * of its videos. onCreate builds the list and helpers, then requests the album detail. A
 * successful response stores mAlbumDetailBean, reads the current video position from the local
 * DAO, blurs the cover into the root background, fills the adapter and scrolls to that position,
 * fills the header, and prefetches share data. The share button and EventBus event 8 both depend
 * on state this response leaves behind. The activity registers with EventBus in initView and
 * unregisters in onDestroy.
 */
package com.brabenor.youjiang.module.album.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.SettingsUtil;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.model.EventBusModel;
import com.brabenor.youjiang.module.album.adapter.AlbumDetailAdapter;
import com.brabenor.youjiang.module.album.model.AlbumBean;
import com.brabenor.youjiang.module.album.model.ShareData;
import com.brabenor.youjiang.module.album.view.AlbumManager;
import com.brabenor.youjiang.module.login.YJLogin;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.sql.ContactInjfoDao;
import com.brabenor.youjiang.util.ClickChecker;
import com.brabenor.youjiang.util.app.KeyboardUtil;
import com.brabenor.youjiang.util.view.GlideImgUtils;
import com.brabenor.youjiang.util.view.RecyclerUtils;
import com.brabenor.youjiang.view.dialog.WPTShareDialog;
import com.brabenor.youjiang.view.recyclerview.SpaceItemDecorationHoriental;
import com.zhouwei.blurlibrary.EasyBlur;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YJAlbumDetailActivity extends BaseActivityOld {

    @Bind(R.id.rv_video)
    RecyclerView rvVideo;
    private AlbumDetailAdapter adapter;
    @Bind(R.id.iv_background)
    ImageView ivBackground;
    @Bind(R.id.iv_play_icon)
    ImageView ivPlay_icon;
    @Bind(R.id.tv_album_name)
    TextView tvAlbumName;
    @Bind(R.id.img_vip)
    ImageView imgVip;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_introduce)
    TextView tvIntroduce;
    @Bind(R.id.tv_video_num)
    TextView tv_video_num;
    @Bind(R.id.tvPlayNum)
    TextView tv_play_num;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.rl_play_all)
    RelativeLayout rlPlayAll;
    @Bind(R.id.ll_root)
    RelativeLayout mLinearTwo;
    @Bind(R.id.line_divider)
    View mLineDivider;
    @Bind(R.id.tv_num_bg)
    TextView mTvNumBg;

    //模糊处理后的封面背景bitmap
    private Bitmap finalBitmap;
    private LinearLayoutManager layoutManager;
    /**
     * Stays null until the first successful response and is replaced on each reload, so callbacks
     * that can run earlier must check it.
     */
    public AlbumBean mAlbumDetailBean;
    /**
     * When this is null or empty, loadData sends no request and the screen stays unfilled.
     */
    private String uriAlbum;
    private ContactInjfoDao mDao;
    /**
     * Index of the video the list scrolls to and that the play controls start from. It is set from
     * the DAO after each load, or from the data of event 8.
     */
    private int mCurPosition = 0;
    /**
     * Filled by getShareParams. The logged-in share path reads it without fetching it again.
     */
    private ShareData shareData;
    private WPTShareDialog mWPTShareDialog;
    private AlbumManager albumManager;
    /**
     * Created on the first share click. Each later click must pass its checkClick before any share
     * work starts.
     */
    private ClickChecker shareChecker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_album_detail;
    }

    private void initView() {
        // EventBus throws when the same subscriber registers twice, so registration is skipped if
        // it has already happened.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        uriAlbum = getIntent().getStringExtra("uri_album");
        mDao = new ContactInjfoDao(mContext);
        albumManager = new AlbumManager(mContext);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvVideo.setLayoutManager(layoutManager);
        rvVideo.addItemDecoration(new SpaceItemDecorationHoriental(6));
        rvVideo.setHasFixedSize(true);
        adapter = new AlbumDetailAdapter(this, mDao);
        rvVideo.setAdapter(adapter);
    }


    //右侧分享按钮的点击回调
    @Override
    public void rightControlHandle() {
        super.rightControlHandle();
        if (shareChecker == null)
            shareChecker = new ClickChecker();

        // The whole action is dropped when the click checker rejects it or albumManager has not
        // been created.
        if (!shareChecker.checkClick() || albumManager == null) return;
        if (!SettingsUtil.getLogin()) {
            YJLogin yjLogin = new YJLogin(mContext);
            yjLogin.startLogin(new YJLogin.LoginListener() {
                @Override
                public void onLoginSuccess() {
                    // Login can finish before the album detail arrives, and getShareParams
                    // dereferences getData(), so the callback stops here in that case.
                    if (mAlbumDetailBean == null || mAlbumDetailBean.getData() == null) return;
                    getShareParams(true);
                }
            });
        } else {
            albumManager.getShareCodeImg(uriAlbum, new AlbumManager.AlbumListener() {
                @Override
                public void onSuccess(Object obj) {
                    albumManager.showShareDialog(shareData, mAlbumDetailBean, null, false);
                }

                @Override
                public void onFailed() {
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The soft keyboard is hidden every time the screen comes back to the foreground.
        KeyboardUtil.softHide(this);
    }

    /**
     * Delivery is on the main thread because the handler touches the adapter and the RecyclerView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusHandler(EventBusModel eventBusModel) {
        if (eventBusModel == null)
            return;
        switch (eventBusModel.getEvent()) {
            // loadData is asynchronous, so the lines after it work on the bean from the previous
            // load. The event's data is cast to int, so it must be an Integer. The reload's
            // callback later recomputes mCurPosition from the DAO and overwrites this value.
            case 8:
                loadData();
                //改变显示位置
                mCurPosition = ((int) eventBusModel.getData());
                adapter.setData(mAlbumDetailBean, albumManager, mCurPosition);
                RecyclerUtils.getRecyclerUtils().moveToPosition(layoutManager, rvVideo, mCurPosition);
                break;
        }
    }

    private void loadData() {
        LinkedHashMap<String, String> mapTemp = new LinkedHashMap<>();

        mapTemp.put("uri", uriAlbum);
        // The uri is put into the map before this check, but an empty uri returns without sending
        // any request.
        if (TextUtils.isEmpty(uriAlbum))
            return;

        YJHttpManager.getInstance().getRequest(mContext,
                RequestConfig.GET_ALBUM_DETAIL,
                mapTemp,
                AlbumBean.class, new YJHttpManager.YJHttpCallback() {

                    @Override
                    public void onHttpResponse(final YJHttpResult result) {
                        // Code 2003 shows the album_gone hint. One second later the activity
                        // finishes with RESULT_OK, returning 2003 under the "data" extra so the
                        // caller can react.
                        if (result != null && result.getCode() == 2003) {
                            showHint(getString(R.string.album_gone));
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setResult(Activity.RESULT_OK, new Intent().putExtra("data", result.getCode()));
                                    finish();
                                }
                            }, 1000);
                        }
                        // Only code 0 with a non-null payload counts as success. Any other code,
                        // apart from 2003 above, leaves the screen as it was.
                        if (result != null && result.getCode() == 0 && result.getObject() != null) {
                            mAlbumDetailBean = (AlbumBean) result.getObject();
                            // A bean without data is still stored, but no view is updated.
                            if (mAlbumDetailBean.getData() == null) {
                                return;
                            }
                            mCurPosition = albumManager.getAlbumVideoPosition(mDao, mAlbumDetailBean);
                            blurDeal();
                            adapter.setData(mAlbumDetailBean, albumManager, mCurPosition);
                            RecyclerUtils.getRecyclerUtils().moveToPosition(layoutManager, rvVideo, mCurPosition);
                            showView();
                            // Share data is prefetched with false, so no dialog opens now and a
                            // later share click can use shareData directly.
                            getShareParams(false);

                        }
                    }
                });
    }

    /**
     * Fetches share data for the current user and this album into shareData. With true, it then
     * also fetches the share code image and opens the dialog. mAlbumDetailBean and its data must
     * be non-null.
     */
    private void getShareParams(final boolean shouldOpenShareDialog) {
        albumManager.getShareData(SettingsUtil.getUserUri(),
                mAlbumDetailBean.getData().getAlbumUri(), new AlbumManager.AlbumListener() {
                    @Override
                    public void onSuccess(Object obj) {
                        shareData = (ShareData) obj;
                        if (shouldOpenShareDialog) {
                            albumManager.getShareCodeImg(uriAlbum, new AlbumManager.AlbumListener() {
                                @Override
                                public void onSuccess(Object obj) {
                                    albumManager.showShareDialog(shareData, mAlbumDetailBean, null, false);
                                }

                                @Override
                                public void onFailed() {
                                }
                            });
                        }

                    }

                    @Override
                    public void onFailed() {
                    }
                });
    }


    private void blurDeal() {
        // The cover is loaded as a Bitmap with the application context, blurred with radius 25 and
        // scale 8, and set as the background of the ll_root view. finalBitmap keeps the blurred
        // result.
        Glide.with(getApplicationContext())
                .asBitmap()
                .load(mAlbumDetailBean.getData().getCoverPath())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                        finalBitmap = EasyBlur.with(YJAlbumDetailActivity.this)
                                .bitmap(bitmap)
                                .radius(25).scale(8)
                                .blur();
                        mLinearTwo.setBackground(new BitmapDrawable(getResources(), finalBitmap));
                    }
                });

    }

    private void showView() {
        GlideImgUtils.loadImage(mContext.getApplicationContext(), ivBackground,
                mAlbumDetailBean.getData().getCoverPath(),
                R.mipmap.album_empty, R.mipmap.album_empty);

        // With an empty video list, the play icon, play count, play-all row and video list are all
        // hidden. With one or more videos, all four are shown.
        ivPlay_icon.setVisibility(mAlbumDetailBean.getData().getVideoList().size() > 0 ? View.VISIBLE : View.GONE);
        tv_play_num.setVisibility(mAlbumDetailBean.getData().getVideoList().size() > 0 ? View.VISIBLE : View.GONE);
        tvAlbumName.setText(mAlbumDetailBean.getData().getTitle());
        AlbumManager.setVip(imgVip, mAlbumDetailBean.getData().getAuthorInfo().getYjGrade());
        tvUserName.setText("" + mAlbumDetailBean.getData().getAuthorInfo().getNickname());
        // Empty content leaves the introduction text as the layout defines it rather than clearing
        // it.
        if (!mAlbumDetailBean.getData().getContent().isEmpty())
            tvIntroduce.setText(mAlbumDetailBean.getData().getContent());

        tv_video_num.setText(mAlbumDetailBean.getData().getVideos() + "个视频");
        tv_play_num.setText(mAlbumDetailBean.getData().getViews() + "次播放");
        // setAlpha takes 0 to 255, so the divider is drawn at 30/255, about 12% opacity, and the
        // count badge at 160/255, about 63%.
        mLineDivider.getBackground().setAlpha(30);
        mTvNumBg.getBackground().setAlpha(160);

        rlPlayAll.setVisibility(mAlbumDetailBean.getData().getVideoList().size() > 0 ? View.VISIBLE : View.GONE);
        rvVideo.setVisibility(mAlbumDetailBean.getData().getVideoList().size() > 0 ? View.VISIBLE : View.GONE);
        // Both play controls read mCurPosition when clicked, not when bound, so a position set
        // later by event 8 or a reload is the one played.
        rlPlayAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                albumManager.playLastVideo(mContext, mCurPosition, mAlbumDetailBean);
            }
        });
        ivPlay_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                albumManager.playLastVideo(mContext, mCurPosition, mAlbumDetailBean);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the registration in initView; without it, EventBus would keep a reference
        // to the destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
        if (mWPTShareDialog != null) {
            mWPTShareDialog.dismissShareDialog();
            mWPTShareDialog = null;
        }
    }
}
