/*
 * Shows one album, identified by the uri in the launch intent, and lets the user rename it, edit
 * its description, change its cover, open, add, remove and drag-reorder its videos. onCreate reads
 * the extras, registers with EventBus, wires listeners in initView and loads the detail in
 * initData. The HTTP callback stores the AlbumBean in mAlbumDetailBean, which header binding, the
 * adapter, the drag callback and the click handlers all read. Text edits are saved through
 * AlbumManager when a field loses focus and on leaving by back; the order is saved when a drag
 * ends. Returning from another screen reloads only when shouldRefresh was set before leaving.
 */
package com.brabenor.youjiang.module.album.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.utils.KeyboardUtils;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.SettingsUtil;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.model.EventBusModel;
import com.brabenor.youjiang.model.VideoMainBean;
import com.brabenor.youjiang.module.album.adapter.MyAlbumAdapter;
import com.brabenor.youjiang.module.album.model.AlbumBean;
import com.brabenor.youjiang.module.album.model.ShareData;
import com.brabenor.youjiang.module.album.view.AlbumManager;
import com.brabenor.youjiang.module.authorisation.view.NestingScrollview;
import com.brabenor.youjiang.module.videodetail.view.WPTVideoDetailsListActivity;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.util.ClickChecker;
import com.brabenor.youjiang.util.app.KeyboardUtil;
import com.brabenor.youjiang.util.file.SharedPreferencesUtil;
import com.brabenor.youjiang.util.view.GlideImgUtils;
import com.brabenor.youjiang.view.dialog.DialogContentConfirm;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe：
 * 我的专辑界面，可增加或查看、删除视频，修改专辑名称、介绍、封面
 */

public class YJMyAlbumActivity extends BaseActivityOld {

    /**
     * Intent extra key for the album uri; the same key is used again when launching
     * YJSelectVideoActivity.
     */
    public static final String ALBUM_URI = "ALBUM_URI";
    /**
     * Intent extra key for the new-album flag, read into mIsNewAlbum with a default of false.
     */
    public static final String ALBUM_NEW = "ALBUM_NEW";
    /**
     * Request codes matched in onActivityResult: a gallery result carries the picked image uri,
     * while a camera result starts cropping with a null uri.
     */
    public static final int REQUEST_CODE_GALLERY = 1;
    public static final int REQUEST_CODE_CAMERA = 2;
    /**
     * These fields are filled by the generated view binder at bind time and nulled by its unbind,
     * so names and types must match its assignments.
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_back_no_net)
    ImageView ivBackNoNet;
    @Bind(R.id.iv_bg_title)
    ImageView ivBgTitle;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.btn_refresh)
    Button btnRefresh;
    @Bind(R.id.rv_video)
    RecyclerView rvVideo;
    @Bind(R.id.sl_content)
    NestingScrollview slContent;
    @Bind(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @Bind(R.id.iv_cover)
    ImageView ivCover;
    @Bind(R.id.iv_drag_tip)
    ImageView ivDragTip;
    @Bind(R.id.tv_reset_cover)
    TextView tvResetCover;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.tv_video_num)
    TextView tvVideoNum;
    @Bind(R.id.tvPlayNum)
    TextView tvPlayNum;
    @Bind(R.id.ll_album_header)
    LinearLayout llAlbumHeader;
    @Bind(R.id.et_introduce)
    EditText etIntroduce;
    @Bind(R.id.fl_content)
    FrameLayout flContent;
    @Bind(R.id.ll_header)
    LinearLayout llHeader;
    private GridLayoutManager gridLayoutManager;
    /**
     * Last loaded album detail. It is null until the first successful response and is replaced on
     * every reload, which is why most handlers null-check it first.
     */
    private AlbumBean mAlbumDetailBean;
    private String mCurrentAlbumUri;//当前专辑的URI
    private MyAlbumAdapter mMyAlbumAdapter;
    /**
     * Set just before opening the video detail or video selection screens; onResume consumes it to
     * reload once on return.
     */
    private boolean shouldRefresh = false;
    /**
     * Keeps the keyboard from popping up for a default-named album more than once per activity
     * instance, even though bindHeaderView runs on every reload.
     */
    private boolean mHasShowIme = false;

    private AlbumManager mAlbumManager;
    /**
     * Created lazily on the first tap of the more icon; a share request starts only when
     * checkClick returns true.
     */
    private ClickChecker shareChecker;
    private boolean mIsNewAlbum;//是否为新建的专辑
    /**
     * Set when going to add videos; the next successful reload clears it and scrolls to the slot
     * after the last video.
     */
    private boolean shouldToLastPosition = false;//是否应该滚动到列表最后
    /**
     * Filled asynchronously by getShareData in initData; it stays null until that request
     * succeeds, and it is passed to the share dialog as is.
     */
    private ShareData shareData;
    private InnerHandler handler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_album;
    }

    /**
     * The extras and mAlbumManager must exist before initView and initData, because their
     * listeners and the request read mCurrentAlbumUri and mAlbumManager.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCurrentAlbumUri = getIntent().getStringExtra(ALBUM_URI);
        mIsNewAlbum = getIntent().getBooleanExtra(ALBUM_NEW, false);
        mAlbumManager = new AlbumManager(mContext);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so one return from another screen triggers exactly
        // one load.
        if (shouldRefresh) {
            shouldRefresh = false;
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; after this, eventBusHandler receives no more
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Saves before super.onBackPressed so the fields are read while the activity is still
        // running.
        saveAlbumInfo();
        super.onBackPressed();
    }

    private void initView() {

        // The main back icon saves, hides the keyboard and finishes. The no-network back icon
        // below only finishes.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAlbumInfo();
                KeyboardUtils.hideSoftInput((Activity) mContext);
                finish();
            }
        });

        ivBackNoNet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (shareChecker == null) {
                    shareChecker = new ClickChecker();
                }

                // Fetches the share code image first and opens the share dialog only once that
                // succeeds. A success reported by the dialog is handled as the album having been
                // deleted.
                if (shareChecker.checkClick()) {
                    mAlbumManager.getShareCodeImg(mCurrentAlbumUri, new AlbumManager.AlbumListener() {
                        @Override
                        public void onSuccess(Object obj) {
                            mAlbumManager.showShareDialog(shareData, mAlbumDetailBean, new AlbumManager.AlbumListener() {
                                @Override
                                public void onSuccess(Object obj) {
                                    showHint("已删除");
                                    // The one-second delay keeps the hint on screen before the
                                    // result is set, with extra data 2003, and the activity
                                    // closes.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            setResult(RESULT_OK, new Intent().putExtra("data", 2003));
                                            finish();
                                        }
                                    }, 1000);
                                }

                                @Override
                                public void onFailed() {
                                }
                            }, true);

                        }

                        @Override
                        public void onFailed() {

                        }
                    });
                }

            }
        });

        ivDragTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDragTip();
            }
        });

        // Three columns per row.
        gridLayoutManager = new GridLayoutManager(this, 3);

        rvVideo.setLayoutManager(gridLayoutManager);
        // Nested scrolling is off, so the grid moves with slContent. Both the delayed scroll and
        // eventBusHandler therefore scroll slContent, not the RecyclerView.
        rvVideo.setNestedScrollingEnabled(false);

        mMyAlbumAdapter = new MyAlbumAdapter(this);
        mMyAlbumAdapter.setMyAlbumListener(new MyAlbumAdapter.MyAlbumListener() {
            @Override
            public void onVideoClick(int position) {
                // Marks for refresh so that changes made on the detail list show up on return. The
                // whole video list and the tapped position are passed along.
                shouldRefresh = true;
                Intent intent = new Intent(mContext, WPTVideoDetailsListActivity.class);
                intent.putExtra("albumUri", mCurrentAlbumUri);
                intent.putExtra("videoBean", mAlbumDetailBean.getData().getVideoList());
                intent.putExtra("position", position);
                intent.putExtra("pageFrom", 4);
                startActivity(intent);
                KeyboardUtil.softHide(YJMyAlbumActivity.this);
            }

            @Override
            public void onVideoRemove(final String vid) {

                final DialogContentConfirm mDialog = new DialogContentConfirm(mContext);
                mDialog.open(getString(R.string.sure_to_delete_this_album), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeVideoFromAlbum(mCurrentAlbumUri, String.valueOf(vid));
                        mDialog.close();
                    }
                });
            }

            @Override
            public void toAddVideoPage() {
                // Does nothing until a detail with data has loaded.
                if (mAlbumDetailBean == null || mAlbumDetailBean.getData() == null) {
                    return;
                }

                // Adding is refused when the video count equals capacity. For example, capacity 20
                // with 20 videos shows the toast, while 19 opens the picker.
                if (mAlbumDetailBean.getData().getCapacity() == mAlbumDetailBean.getData().getVideos()) {
                    ToastUtil.show("加入失败！视频数已到达上限");
                } else {
                    shouldRefresh = true;
                    shouldToLastPosition = true;
                    Intent intent = new Intent(mContext, YJSelectVideoActivity.class);
                    intent.putExtra(ALBUM_URI, mCurrentAlbumUri);
                    // The picker is not started for a result; added videos appear through the
                    // onResume reload that shouldRefresh triggers.
                    mContext.startActivity(intent);
                }

            }
        });
        rvVideo.setAdapter(mMyAlbumAdapter);

        //列表和留白处点击时取消焦点
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    removeFocus();
                }
                // Returns false so the scroll view and the list still handle the touch themselves;
                // only the finger lifting removes focus.
                return false;
            }
        };
        slContent.setOnTouchListener(onTouchListener);
        rvVideo.setOnTouchListener(onTouchListener);

        //拖拽排序功能
        ItemTouchHelper.Callback mCallback = new TouchHelperCallBack(ItemTouchHelper.UP
                | ItemTouchHelper.DOWN
                | ItemTouchHelper.LEFT
                | ItemTouchHelper.RIGHT, 0);
        // Drag is allowed in all four directions, and swipe is disabled with 0, so onSwiped is
        // never reached by a gesture.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(mCallback);
        itemTouchHelper.attachToRecyclerView(rvVideo);

        rvVideo.setDrawingCacheEnabled(false);

        // Connectivity is checked only once, at creation. If offline, the no-network layer shows,
        // and refresh retries initData; the first successful response hides the layer.
        if (!NetworkUtils.isConnected()) {
            llNoNetwork.setVisibility(View.VISIBLE);
            btnRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initData();
                }
            });
        }
    }

    private void initData() {
        // With an empty uri, no request is made and the screen keeps its initial state.
        if (!TextUtils.isEmpty(mCurrentAlbumUri)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("uri", mCurrentAlbumUri);
            YJHttpManager.getInstance().getRequest(mContext,
                    RequestConfig.GET_ALBUM_DETAIL, params, AlbumBean.class,
                    new YJHttpManager.YJHttpCallback() {
                        @Override
                        public void onHttpResponse(YJHttpResult result) {
                            // Only code 0 with a non-null object counts as success; anything else
                            // leaves the previous bean and views untouched.
                            if (result.getCode() == 0 && result.getObject() != null) {
                                llNoNetwork.setVisibility(View.GONE);
                                mAlbumDetailBean = (AlbumBean) result.getObject();
                                if (mAlbumDetailBean.getData() != null) {
                                    bindHeaderView();

                                    //模糊背景
                                    if (!TextUtils.isEmpty(mAlbumDetailBean.getData().getCoverPath())) {
                                        // The blurred bitmap is applied inside runOnUiThread, so
                                        // the view is updated on the main thread whichever thread
                                        // the blur listener runs on.
                                        mAlbumManager.blur(mAlbumDetailBean.getData().getCoverPath(), new AlbumManager.AlbumListener() {
                                            @Override
                                            public void onSuccess(Object obj) {
                                                if (obj instanceof Bitmap) {
                                                    final Bitmap bitmap = (Bitmap) obj;
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            ivBgTitle.setImageBitmap(bitmap);
                                                        }
                                                    });
                                                }
                                            }

                                            @Override
                                            public void onFailed() {

                                            }
                                        });
                                    }

                                    mMyAlbumAdapter.setAlbumDetailBean(mAlbumDetailBean);

                                    //滚动到指定位置
                                    if (mAlbumDetailBean != null && mAlbumDetailBean.getData() != null && mAlbumDetailBean.getData().getVideoList() != null && shouldToLastPosition) {
                                        // Cleared before scheduling, so a later reload without
                                        // adding videos does not scroll again.
                                        shouldToLastPosition = false;

                                        if (handler == null) {
                                            handler = new InnerHandler();
                                        }
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The child at the index equal to the video count is
                                                // the slot after the last video, the same extra item
                                                // the drag callback refuses to move; with 5 videos
                                                // that is child 5. The 500 ms delay gives the grid
                                                // time to lay out the new list. If the child is
                                                // still missing, nothing scrolls.
                                                View view = rvVideo.getChildAt(mAlbumDetailBean.getData().getVideoList().size());
                                                if (view != null) {
                                                    int top = view.getTop();
                                                    slContent.smoothScrollTo(0, top);
                                                }
                                            }
                                        }, 500);
                                    }

                                }

                            }
                        }
                    });

            //获取分享信息
            mAlbumManager.getShareData(SettingsUtil.getUserUri(), mCurrentAlbumUri, new AlbumManager.AlbumListener() {
                @Override
                public void onSuccess(Object obj) {
                    // The cast assumes the listener hands back a ShareData; this request runs
                    // independently of the detail request.
                    shareData = (ShareData) obj;
                }

                @Override
                public void onFailed() {
                }
            });
        }

    }

    /**
     * 绑定头部View
     */
    private void bindHeaderView() {

        //重置封面按钮点击事件
        tvResetCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reset listener is set again on every header bind, replacing the previous
                // one.
                mAlbumManager.resetAlbumCover();
            }
        });

        if (mAlbumDetailBean != null) {
            AlbumBean.DataBean data = mAlbumDetailBean.getData();

            // The description is filled only while the field is empty, so a reload does not
            // overwrite text the user has typed.
            if (!TextUtils.isEmpty(data.getContent()) && TextUtils.isEmpty(etIntroduce.getText().toString())) {
                etIntroduce.setText(data.getContent());
            }
            // Kept non-focusable so the field does not take focus or raise the keyboard by itself;
            // the touch listener below turns focus back on after a tap.
            etIntroduce.setFocusable(false);

            if (!TextUtils.isEmpty(data.getTitle())) {
                // A title equal to the default name counts as a new album. On the first bind, the
                // name field gets focus and the keyboard opens; later binds take the else branch.
                if (data.getTitle().equals("新建专辑") && !mHasShowIme) {
                    //是新的专辑，弹出键盘
                    mHasShowIme = true;
                    etName.requestFocus();
                    KeyboardUtil.softShow(mContext);
                } else {
                    // Otherwise the name is locked and filled from the server only when empty,
                    // with the cursor placed at the end.
                    etName.setFocusable(false);

                    //更新标题
                    if (TextUtils.isEmpty(etName.getText().toString())) {
                        etName.setText(data.getTitle());
                        etName.setSelection(data.getTitle().length());
                        etName.requestFocus();
                    }
                }


            }

            if (!TextUtils.isEmpty(data.getCoverPath())) {
                GlideImgUtils.loadImage(mContext.getApplicationContext(), ivCover, data.getCoverPath());
            }

            tvVideoNum.setText(String.valueOf(data.getVideos()));
            tvPlayNum.setText(String.valueOf(data.getViews()));

            // Shared by both text fields. When either one loses focus, both the name and the
            // description are saved, and a blank name falls back to the default title. For
            // example, clearing the name and tapping away saves the default name, and the time
            // toast shows on success.
            View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    //失去焦点时更新字段
                    if (!hasFocus) {
                        String name = etName.getText().toString();
                        if (TextUtils.isEmpty(name)) {
                            //不能空，如果空则取默认命名
                            name = "新建专辑";
                        }

                        if (!TextUtils.isEmpty(mCurrentAlbumUri) && mAlbumDetailBean != null) {
                            mAlbumManager.editAlbum(mCurrentAlbumUri, name, etIntroduce.getText().toString(), null, new AlbumManager.AlbumListener() {
                                @Override
                                public void onSuccess(Object obj) {
                                    showTopTimeToast();
                                }

                                @Override
                                public void onFailed() {

                                }
                            });
                        }
                    }
                }
            };

            etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Returning true marks the send action or Enter as handled, so the editor's
                    // default handling is skipped; saving still happens only on focus loss.
                    return actionId == EditorInfo.IME_ACTION_SEND
                            || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
                }
            });
            etName.setOnFocusChangeListener(onFocusChangeListener);
            etIntroduce.setOnFocusChangeListener(onFocusChangeListener);

            //空白处点击时收起键盘
            llHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Turning focusability off on a focused field clears its focus. That fires the
                    // focus listener above, which saves the album.
                    etName.setFocusable(false);
                    etIntroduce.setFocusable(false);
                    KeyboardUtil.softHide(mContext, etName);
                    KeyboardUtil.softHide(mContext, etIntroduce);
                }
            });

            etIntroduce.setOnTouchListener(new View.OnTouchListener() {
                float downY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Stops the scroll view from stealing the gesture while it is inside the
                    // description, and releases it on finger up.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN:
                            downY = event.getY();
                            break;

                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            // Movement under 10 px counts as a tap. For example, down at y 100 and
                            // up at 106 focuses the field and shows the keyboard; up at 130 is
                            // treated as a scroll. Returning false leaves the field's normal touch
                            // handling in place.
                            if (Math.abs(event.getY() - downY) < 10) {
                                if (!v.hasFocus()) {
                                    etIntroduce.setFocusableInTouchMode(true);
                                    etIntroduce.setFocusable(true);
                                    etIntroduce.requestFocus();
                                    KeyboardUtil.softShow(mContext);
                                }
                            }
                            break;
                    }
                    return false;
                }
            });

            etName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-enables focus on the name field only when it is not already focused,
                    // mirroring the tap handling of the description.
                    if (!v.hasFocus()) {
                        etName.setFocusableInTouchMode(true);
                        etName.setFocusable(true);
                        etName.requestFocus();
                        KeyboardUtil.softShow(mContext);
                    }
                }
            });

            // The drag tip appears once per install, and only for an album with at least two
            // videos. The flag is written as soon as the tip shows, so no later album shows it
            // again.
            boolean hasShowTip = (boolean) SharedPreferencesUtil.get(mContext, "HAS_SHOW_DRAG_TIP", false);
            if (!hasShowTip && mAlbumDetailBean.getData().getVideoList() != null && mAlbumDetailBean.getData().getVideoList().size() >= 2) {
                ivDragTip.setVisibility(View.VISIBLE);
                SharedPreferencesUtil.put(mContext, "HAS_SHOW_DRAG_TIP", true);
            }
        }

    }

    /**
     * 从专辑删除视频
     */
    private void removeVideoFromAlbum(String albumUri, String vid) {
        // After a successful delete, the whole album detail is reloaded rather than the item being
        // removed locally.
        HashMap<String, String> params = new HashMap<>();
        params.put("uri", albumUri);
        params.put("vid", vid);
        YJHttpManager.getInstance().postRequest(mContext,
                RequestConfig.POST_DELETE_VIDEO_FROM_ALBUM, params,
                new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult result) {
                        if (result.getCode() == 0 && result.getObject() != null) {
                            initData();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相册选择图片结果返回，开始裁剪
        if (requestCode == REQUEST_CODE_GALLERY && resultCode == RESULT_OK) {
            // The gallery result supplies the picked image uri for cropping. The camera branch
            // below passes null and leaves the image source to AlbumManager.
            Uri imgUri = data.getData();
            mAlbumManager.startCropActivity(imgUri, YJMyAlbumActivity.this);
        }

        //拍照获取图片结果返回，开始裁剪
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            mAlbumManager.startCropActivity(null, YJMyAlbumActivity.this);
        }

        //裁剪结果处理
        if (requestCode == 69) {
            // The crop result arrives under its own fixed code. A String result is the new cover
            // file name, sent with the last loaded title and content rather than the text
            // currently typed, followed by a reload on success.
            mAlbumManager.handleCropResult(data, new AlbumManager.AlbumListener() {
                @Override
                public void onSuccess(Object obj) {
                    if (obj instanceof String) {
                        String fileName = (String) obj;
                        if (mAlbumDetailBean != null) {
                            mAlbumManager.editAlbum(mAlbumDetailBean.getData().getAlbumUri(),
                                    mAlbumDetailBean.getData().getTitle(),
                                    mAlbumDetailBean.getData().getContent(),
                                    fileName,
                                    new AlbumManager.AlbumListener() {
                                        @Override
                                        public void onSuccess(Object obj) {
                                            initData();

                                        }

                                        @Override
                                        public void onFailed() {

                                        }
                                    });
                        }

                    }

                }

                @Override
                public void onFailed() {

                }
            });
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusHandler(EventBusModel model) {
        if (model == null) {
            return;
        }
        switch (model.getEvent()) {
            case 8:
                // Event 8 carries a list position. The page scrolls only when it is already
                // scrolled at least 300 px or the position is 9 or more. For example, position 10
                // scrolls to that child's top plus the header height.
                int position = (int) model.getData();
                if (slContent.getScrollY() >= 300 || position >= 9) {
                    int dy = rvVideo.getChildAt(position).getTop() + llHeader.getHeight();
                    slContent.scrollTo(0, dy);
                }
                break;
        }
    }

    private void showTopTimeToast() {
        //显示已经保存
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String time = sdf.format(new Date()) + "已保存";
        ToastUtil.show(time);
    }

    private void removeFocus() {
        // Clearing focusability drops focus from either field, which fires the shared focus
        // listener's save before the keyboard is hidden.
        etName.setFocusable(false);
        etIntroduce.setFocusable(false);
        KeyboardUtil.softHide(mContext, etName);
        KeyboardUtil.softHide(mContext, etIntroduce);
    }

    private void dismissDragTip() {
        if (ivDragTip.getVisibility() == View.VISIBLE) {
            ivDragTip.setVisibility(View.GONE);
        }
    }

    private void saveAlbumInfo() {
        // Saves without a callback, so no toast appears. Before the detail has loaded, nothing is
        // sent.
        if (!TextUtils.isEmpty(mCurrentAlbumUri) && mAlbumDetailBean != null) {
            mAlbumManager.editAlbum(mCurrentAlbumUri, etName.getText().toString(), etIntroduce.getText().toString(), null, null);
        }
    }

    /**
     * Drives drag-to-reorder on the grid. onMove reorders the bean's own video list in place, and
     * the release of a drag sends that order to the server.
     */
    private class TouchHelperCallBack extends ItemTouchHelper.SimpleCallback {
        public TouchHelperCallBack(int dragDirs, int swipeDirs) {
            super(dragDirs, swipeDirs);
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            if (mAlbumDetailBean != null && mAlbumDetailBean.getData() != null && mAlbumDetailBean.getData().getVideoList() != null) {
                List<VideoMainBean> videoList = mAlbumDetailBean.getData().getVideoList();
                int position = viewHolder.getAdapterPosition();
                // The item at the index equal to the video count is the extra slot after the
                // videos; returning 0 flags makes it undraggable.
                if (position == videoList.size()) {
                    //不让移动
                    return 0;
                }
            }
            return super.getMovementFlags(recyclerView, viewHolder);
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);

            // An idle state follows the release of a dragged item, so the current order is sent
            // even if nothing moved. The list is redrawn afterwards.
            if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                //结束滑动回调

                List<VideoMainBean> videoList = mAlbumDetailBean.getData().getVideoList();
                mAlbumManager.sortVideo(mCurrentAlbumUri, videoList);
                showTopTimeToast();
                mMyAlbumAdapter.notifyDataSetChanged();

            }

            // Shows the holder's mask while the item is being dragged; the cast assumes every
            // draggable holder is a VideoHolder.
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                MyAlbumAdapter.VideoHolder holder = (MyAlbumAdapter.VideoHolder) viewHolder;
                holder.ivMask.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            if (mAlbumDetailBean != null && mAlbumDetailBean.getData() != null && mAlbumDetailBean.getData().getVideoList() != null) {
                dismissDragTip();
                List<VideoMainBean> videoList = mAlbumDetailBean.getData().getVideoList();
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                if (toPosition == videoList.size()) {
                    //不让移动
                    return false;
                }

                // Adjacent swaps shift the items between the two positions by one. For example,
                // moving index 1 to 4 in [a,b,c,d,e] gives [a,c,d,e,b].
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(videoList, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(videoList, i, i - 1);
                    }
                }
                mMyAlbumAdapter.notifyItemMoved(fromPosition, toPosition);
            }
            // The move is accepted unless the target is the extra slot, including when no detail
            // is loaded.
            return true;
        }

        /**
         * Never reached by a gesture, because swipe directions are 0.
         */
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }


    }

    /**
     * A bare Handler subclass, used only to post the delayed scroll after a reload.
     */
    private static class InnerHandler extends Handler {
    }

}
