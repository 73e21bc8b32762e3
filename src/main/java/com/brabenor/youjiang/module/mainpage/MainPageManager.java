/*
 * Coordinates the main page's actions: the environment-toggle view, login-gated entry into long or
 * short video recording, building upload request maps from local media metadata, sharing a
 * published video and reporting the share, saving startup configuration, and refreshing the upload
 * list. Most actions send a YJHttpManager request and continue in its callback, which shows an
 * error hint, opens a dialog, starts the recorder or stores data. Recording follows a fixed order:
 * login first, then a server permission check, then runtime permissions, and only then the
 * recorder activity. The context passed in is cast to Activity or WPTNewMainActivity by several
 * methods, so it is expected to be the main activity.
 */
package com.brabenor.youjiang.module.mainpage;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.brabenor.permissionmaster.PermissionMaster;
import com.brabenor.permissionmaster.listener.MultiplePermissionsListener;
import com.brabenor.permissionmaster.model.MultiplePermissionsReport;
import com.brabenor.yjlibrary.YJLibrary;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.RetrofitUtil;
import com.brabenor.youjiang.b_util.SettingsUtil;
import com.brabenor.youjiang.base.BaseData;
import com.brabenor.youjiang.model.HttpCommonBean;
import com.brabenor.youjiang.model.InitInfoBean;
import com.brabenor.youjiang.model.ProtocolBean;
import com.brabenor.youjiang.model.ShareInfoBean;
import com.brabenor.youjiang.model.UploadVideoBean;
import com.brabenor.youjiang.model.VideoLongBean;
import com.brabenor.youjiang.module.login.YJLogin;
import com.brabenor.youjiang.module.mainpage.adapter.UploadVideoAdapter;
import com.brabenor.youjiang.module.mainpage.view.WPTNewMainActivity;
import com.brabenor.youjiang.module.videoedit.activity.WPTVideoRecordActivity;
import com.brabenor.youjiang.module.garterex.util.HttpAddress;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.WPTShareUtil;
import com.brabenor.youjiang.util.file.SharedPreferencesUtil;
import com.brabenor.youjiang.view.DragScaleView;
import com.brabenor.youjiang.view.dialog.DialogCenterUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class MainPageManager{
    /**
     * Used for every request, preference write and activity start; setFailUpload and showHint also
     * cast it to Activity and WPTNewMainActivity.
     */
    private Context mContext;
    /**
     * Created lazily inside the runOnUiThread block of setFailUpload, so it binds to the UI
     * thread's looper.
     */
    private Handler mHandler;
    /**
     * Holds the adapter from the latest setFailUpload call; runnableUi reads this field when it
     * runs, not when it is posted.
     */
    private UploadVideoAdapter uploadAdapter;

    public MainPageManager(Context mContext){
        this.mContext = mContext;
    }
    /**
     * Shows the drag view and turns each click into a switch between the two environments named by
     * its text; the text doubles as the current state.
     */
    public void setDragView(final DragScaleView dragScaleView){
        dragScaleView.setVisibility(View.VISIBLE);
        dragScaleView.setOnDragViewClickListener(new DragScaleView.onDragViewClickListener() {
            @Override
            public void onDragViewClick() {
                // Only the two exact labels flip DEBUG_MODE and the label; any other text leaves
                // the flag alone, but the reset steps below still run.
                String s = dragScaleView.getText().toString();
                if (s.equals("测试环境")){
                    YJLibrary.DEBUG_MODE = false;
                    dragScaleView.setText("生产环境");
                }else if (s.equals("生产环境")){
                    YJLibrary.DEBUG_MODE = true;
                    dragScaleView.setText("测试环境");
                }
                // Login data is cleared and the network and address modules are re-initialised
                // after the flag has changed, so the next request starts again from those modules.
                new YJLogin(mContext).clearData();
                RetrofitUtil.init();
                BaseData.init();
                HttpAddress.init();
                RequestConfig.setHostAddress();
            }
        });
    }
    /**
     * Work begins only in onLoginSuccess, so no permission check or recording happens until login
     * succeeds; isLong picks the long or short check.
     */
    public void jumpToVideo(final Activity activity, final boolean isLong){
        new YJLogin(mContext).startLogin(new YJLogin.LoginListener() {
            @Override
            public void onLoginSuccess() {
                if (isLong){
                    longVideoRecorder(activity);
                }else {
                    shortVideoRecorder(activity);
                }
            }
        });
    }

    /**
     * 长视频权限获取
     * @param activity
     */
    private void longVideoRecorder(final Activity activity) {
        // The server decides whether a long video may be recorded; the response is parsed as
        // VideoLongBean.
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_CHECK_LONG_VIDEO_PERMISSION, VideoLongBean.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                // A code of -1 is shown as the network-disconnected hint; any other non-zero code
                // shows the server message, or nothing when it is empty.
                if (result.getCode() == -1) {
                    showHint(activity.getResources().getString(R.string.net_disconnect));
                } else if (result.getCode() != 0) {
                    String errorMsg = result.getMsg();
                    if (!TextUtils.isEmpty(errorMsg)) {
                        showHint(errorMsg);
                    }
                } else {
                    final VideoLongBean videoLongBean = (VideoLongBean) result.getObject();
                    final DialogCenterUtil dialog = new DialogCenterUtil(mContext);
                    String strTitle = "";
                    String strContent = "";
                    // addRight picks the text: 0 takes title and content from firstRight items 0
                    // and 1, 1 takes only videoLimit item 0 with empty content, and 2 takes
                    // noAddRight items 0 and 1. Other values leave both strings empty, and the
                    // switch below does nothing for them.
                    if (videoLongBean.getData().getAddRight() == 0) {
                        strTitle = videoLongBean.getData().getText().getFirstRight().get(0);
                        strContent = videoLongBean.getData().getText().getFirstRight().get(1);
                    } else if (videoLongBean.getData().getAddRight() == 1) {
                        strTitle = videoLongBean.getData().getText().getVideoLimit().get(0);
                        strContent = "";
                    } else if (videoLongBean.getData().getAddRight() == 2) {
                        strTitle = videoLongBean.getData().getText().getNoAddRight().get(0);
                        strContent = videoLongBean.getData().getText().getNoAddRight().get(1);
                    }
                    // With addRight 0 the texts go to the recorder rather than into a dialog; with
                    // 1 or 2 recording is blocked and a one-button dialog shows the texts instead.
                    switch (videoLongBean.getData().getAddRight()) {
                        case 0:
                            jumpToVideoActivity(activity, true, strTitle, strContent);
                            break;
                        case 1:
                        case 2:
                            dialog.setDialogClick(new DialogCenterUtil.OnDialogClick() {
                                @Override
                                public void onClick(int type) {
                                    dialog.close();
                                }
                            });
                            dialog.openSingle(strTitle, strContent, "知道了");
                            // Records that the long-video notice was shown, right after the dialog
                            // opens and before the user dismisses it.
                            SettingsUtil.setReadLongVideNotice(true);
                            break;
                    }
                }
            }
        });
    }

    /**
     * 判断是否有录制短视频权限
     * @param activity
     */
    private void shortVideoRecorder(final Activity activity) {
        // Short videos use a POST check that passes no bean class; the result object is read as
        // HttpCommonBean, and when it is null nothing happens at all.
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.POST_CHECK_VIDEO_PERMISSION, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (result.getCode() == -1) {
                    showHint(activity.getResources().getString(R.string.net_disconnect));
                } else {
                    HttpCommonBean commonResult = (HttpCommonBean) result.getObject();
                    if (commonResult != null) {
                        if (commonResult.getCode() != 0) {
                            String errorMsg = commonResult.getMsg();
                            if (!TextUtils.isEmpty(errorMsg)) {
                                showHint(errorMsg);
                            }
                        } else {
                            jumpToVideoActivity(activity, false, null, null);
                        }
                    }
                }
            }
        });
    }

    /**
     * 判断视频录制权限并启动录制
     * @param activity
     * @param isLong
     * @param title
     * @param content
     */
    private void jumpToVideoActivity(final Activity activity, final boolean isLong, final String title, final String content) {
        // Asks for camera, audio and both storage permissions together; only when every one is
        // granted does the recorder start, otherwise a toast asks the user to allow recording.
        PermissionMaster.withActivity(activity)
                .withPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            Intent intent = new Intent(mContext, WPTVideoRecordActivity.class);
                            // The title and content extras are added only when non-null, so the
                            // short-video path, which passes null for both, sends only
                            // IsLongVideo.
                            intent.putExtra("IsLongVideo", isLong);
                            if (title != null) {
                                intent.putExtra("dialogTitle", title);
                            }
                            if (content != null) {
                                intent.putExtra("dialogContent", content);
                            }
                            mContext.startActivity(intent);
                        }else {
                            ToastUtil.show("请允许录制视频权限");
                        }
                    }

                })
                .check();
    }

    /**
     * Builds the ordered form fields for publishing an upload. The fields from configVideoParam
     * come first because the LinkedHashMap keeps insertion order. Duration and size are read from
     * the local video and cover files, while the coverPath and videoPath fields carry the back
     * paths stored on the bean. For example, needCoverMark false gives isCoverMark "0", and
     * isWaterMark is always "1".
     */
    public LinkedHashMap<String, String> makeReqMap(UploadVideoBean uploadVideoBean, boolean needCoverMark) {
        LinkedHashMap<String, String> mapTemp = new LinkedHashMap<>();
        String coverPath = uploadVideoBean.getBackCoverPath();
        String videoPath = uploadVideoBean.getBackVideoPath();
        configVideoParam(mapTemp, uploadVideoBean.getVideoPath(), mContext);
        //封面图的宽、高
        int[] coverWH = getImageWidthHeight(uploadVideoBean.getCoverPath());
        String shareContent = uploadVideoBean.getShareContent();
        String themeId = uploadVideoBean.getThemeId();
        String musicId = uploadVideoBean.getMusicId();
        String coverTxt = uploadVideoBean.getCoverTxt();
        String relatedGoods = uploadVideoBean.getRelatedGoods();
        int isLong = uploadVideoBean.getIsLong();
        mapTemp.put("coverPath", coverPath);
        mapTemp.put("videoPath", videoPath);
        mapTemp.put("content", shareContent);
        mapTemp.put("themeId", themeId);
        mapTemp.put("mid", musicId);
        mapTemp.put("subtitle", coverTxt);
        mapTemp.put("relatedGoods", relatedGoods);
        mapTemp.put("coverWidth", coverWH[0] + "");
        mapTemp.put("coverHeight", coverWH[1] + "");
        mapTemp.put("isWaterMark", "1");//视频是否添加水印
        mapTemp.put("isLong", isLong + "");
        if (needCoverMark) {
            mapTemp.put("isCoverMark", "1");
        } else {
            mapTemp.put("isCoverMark", "0");
        }
        return mapTemp;
    }
    /**
     * Adds videoTime in whole seconds, plus videoHeight and videoWidth. For example, a duration of
     * "15432" ms becomes "15", because integer division drops the remainder. Any exception, such
     * as a file the retriever can't open or a null duration, is printed and swallowed; the map
     * then lacks whichever video keys were not yet put.
     */
    private void configVideoParam(LinkedHashMap<String, String> mapTemp, String videoPath, Context mContext) {
        try {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(videoPath);
            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);//时长(毫秒)
            String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);//宽
            String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);//高
            // Released before the fallback, so only the strings already read are used after this.
            mmr.release();
            // When the retriever reports a zero side, both sides are read again from
            // PLShortVideoTranscoder's source dimensions, with the same path given as input and
            // output.
            if (width.equals("0") || height.equals("0")) {
                PLShortVideoTranscoder mShortVideoTranscoder = new PLShortVideoTranscoder(mContext, videoPath, videoPath);
                height = mShortVideoTranscoder.getSrcHeight() + "";//原始视频高度
                width = mShortVideoTranscoder.getSrcWidth() + "";//原始视频宽度
            }
            if (mapTemp != null) {
                mapTemp.put("videoTime", (Integer.parseInt(duration)) / 1000 + "");
                // If a side is still "0", fixed defaults are sent: 1280 for height and 960 for
                // width.
                if (height.equals("0"))
                    height = 1280 + "";
                mapTemp.put("videoHeight", height);
                if (width.equals("0"))
                    width = 960 + "";
                mapTemp.put("videoWidth", width);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Reads only the image header, so no pixel memory is allocated. A file that can't be decoded
     * leaves outWidth and outHeight at -1 rather than throwing, so the 0,0 fallback covers only
     * exceptions.
     */
    public int[] getImageWidthHeight(String imagePath) {
        int[] size;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            size = new int[]{options.outWidth, options.outHeight};
        } catch (Exception e) {
            e.printStackTrace();
            size = new int[]{0, 0};
        }
        return size;
    }
    //显示顶部提示
    public void showHint(String strHint) {
        // When the context is not a WPTNewMainActivity, the cast throws, the exception is printed
        // and no hint is shown.
        try {
            ((WPTNewMainActivity) mContext).showTopTips(strHint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享视频
     *
     * @param uploadVideoBean
     */
    public void startShareVideo(final UploadVideoBean uploadVideoBean) {
        // The share page address is the web prefix plus the work path, the uploaded video's uri,
        // and the current user's uri as the shareUri query value.
        final String shareFlag = uploadVideoBean.getShareFlag();
        final String uploadVideoUri = uploadVideoBean.getBackVideoUri();
        final String mPath = BaseData.HTTPS_WEB_PREFIX + "webApp/artisan/work/" + uploadVideoUri + "?shareUri=" + SettingsUtil.getUserUri();

        Map<String, String> params = new HashMap<>();
        // operator is sent only when a user uri is stored; uri is always sent.
        if (!TextUtils.isEmpty(SettingsUtil.getUserUri()))
            params.put("operator", SettingsUtil.getUserUri());
        params.put("uri", uploadVideoUri);
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_SHARED_INFO, params, ShareInfoBean.class,
                new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult result) throws Exception {
                        // Sharing starts only on code 0 with a non-null object and data. An empty
                        // server title is replaced by a fixed default title, while content and
                        // icon are passed on as given.
                        if (result.getCode() == 0 && result.getObject() != null) {
                            ShareInfoBean mBean = (ShareInfoBean) result.getObject();
                            ShareInfoBean.DataBean data = mBean.getData();
                            if (data != null) {
                                final String shareTitle = data.getTitle();
                                final String shareContent = data.getContent();
                                String shareImgUrl = data.getIcon();
                                String mShareTitle = TextUtils.isEmpty(shareTitle) ? "我发布了一个有匠视频，快来看看我的手艺！" : shareTitle;
                                processShared(shareFlag, mShareTitle, shareContent, mPath, shareImgUrl, uploadVideoUri);
                            }
                        }
                    }
                });
    }

    /**
     * Does nothing when shareFlag is empty. "timeline" and "wechat" both call shareContentWX, with
     * a last argument of 1 and 0 respectively, and the other three flags each have their own
     * method. Any non-empty flag, even one not matched below, still sets mShareFrom to 1 and posts
     * both the share statistic and the share record.
     */
    public void processShared(final String shareFlag, final String shareTitle, final String shareDesc, final String mPath, String coverPath, String uploadVideoUri) {
        WPTShareUtil mWPTShareUtil = new WPTShareUtil(mContext);
        if (!TextUtils.isEmpty(shareFlag)) {
            // Set on the activity's static field before the share call, so the main page can tell
            // later that the share came from here.
            WPTNewMainActivity.mShareFrom = 1;
            if (shareFlag.equals("timeline")) {
                mWPTShareUtil.shareContentWX(shareTitle, shareDesc, mPath, coverPath, 1);
            } else if (shareFlag.equals("wechat")) {
                mWPTShareUtil.shareContentWX(shareTitle, shareDesc, mPath, coverPath, 0);
            } else if (shareFlag.equals("qq")) {
                mWPTShareUtil.shareContentQQ(shareTitle, shareDesc, mPath, coverPath);
            } else if (shareFlag.equals("qzone")) {
                mWPTShareUtil.shareContentQzone(shareTitle, shareDesc, mPath, coverPath);
            } else if (shareFlag.equals("weibo")) {
                mWPTShareUtil.shareContentWeibo(shareTitle, shareDesc, mPath, coverPath);
            }
            postVideoStatist(1, uploadVideoUri);
            postShare(uploadVideoUri);
        }
    }

    /**
     * Records the share with type "1", the current user as shareUri and the video uri; the null
     * callback means the response is ignored.
     */
    public void postShare(String uploadVideoUri) {
        HashMap<String, String> param = new HashMap<>();
        param.put("type", "1");
        param.put("shareUri", SettingsUtil.getUserUri());
        param.put("videoUri", uploadVideoUri);
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GET_SHARE_SUCCESS, param, null);
    }

    /**
     * 统计视频被打开或被分享
     *
     * @param type 0被打开，1被分享
     */
    public void postVideoStatist(int type, String uploadVideoUri) {
        // type 0 adds views=1 and type 1 adds shares=1; any other value sends only the uri. The
        // empty callback ignores the result.
        HashMap<String, String> param = new HashMap<>();
        param.put("uri", uploadVideoUri);
        if (type == 0) {
            param.put("views", "1");
        } else if (type == 1) {
            param.put("shares", "1");
        }
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.POST_VIDEO_STATICS, param, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {

            }
        });
    }

    /**
     * Saves the startup configuration. When the server's protocol version differs from the stored
     * one, the four agreement texts are fetched and written to SharedPreferences in the callback.
     * Everything below, including the new protocol version, is stored straight away, before that
     * fetch has returned.
     */
    public void configChangedOrNot(InitInfoBean initInfoBean) {
        //判断PROTOCOL_VERSION是否变化 判断配置信息是否变化
        String mCurVersion = SettingsUtil.getProtocolVersion();
        // A null stored version never equals the server's string, so the first run always fetches
        // the agreements.
        if (!initInfoBean.getData().getConfig().getProtocolVersion().equals(mCurVersion)) {
            YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_PROTOCOL_URL, ProtocolBean.class, new YJHttpManager.YJHttpCallback() {
                @Override
                public void onHttpResponse(YJHttpResult result) throws Exception {
                    if (result.getCode() == 0 && result.getObject() != null) {
                        ProtocolBean mBean = (ProtocolBean) result.getObject();
                        if (mBean != null) {
                            if (mBean.getData() != null) {
                                ProtocolBean.DataBean mDate = mBean.getData();
                                SharedPreferencesUtil.put(mContext, "agreement_trade", mDate.getTrade());
                                SharedPreferencesUtil.put(mContext, "agreement_artisan", mDate.getArtisan());
                                SharedPreferencesUtil.put(mContext, "agreement_register", mDate.getRegister());
                                SharedPreferencesUtil.put(mContext, "agreement_secret", mDate.getSecret());
                            }
                        }
                    }
                }
            });
        }
        //把一些信息存储到 SettingsUtil 中
        SettingsUtil.setServicePhone(initInfoBean.getData().getServicePhone());//客服电话
        SettingsUtil.setLotteryAddress(initInfoBean.getData().getUrls().getLottery());//转盘H5地址
        SettingsUtil.setCommissionAddress(initInfoBean.getData().getUrls().getCommission());
        SettingsUtil.setRechrgeAddress(initInfoBean.getData().getUrls().getRecharge());//充值地址
        SettingsUtil.setWithdrawAddress(initInfoBean.getData().getUrls().getWithdraw());//提现地址
        SettingsUtil.setBankCardAddress(initInfoBean.getData().getUrls().getBankCardList());
        SettingsUtil.setPayManageAddress(initInfoBean.getData().getUrls().getPaySafe());
        SettingsUtil.setLotterySwitch(initInfoBean.getData().getYjSwitchBean().getIsOpenLottery());
        // Stored here without waiting for the agreement request, so a later call with the same
        // version skips the fetch.
        SettingsUtil.setProtocolVersion(initInfoBean.getData().getConfig().getProtocolVersion());
        SettingsUtil.setMusicList(initInfoBean.getData().getMusicTheme());//获取音乐主题
        SettingsUtil.setMusicType(initInfoBean.getData().getMusicCategory());//获取音乐分类
    }

    /**
     * Stores the server-side cover path on the bean; makeReqMap sends this value as coverPath.
     */
    public void setBackCoverUpload(UploadVideoBean uploadVideoBean, String backCoverPath) {
        uploadVideoBean.setBackCoverPath(backCoverPath);
    }

    /**
     * Marks the upload as failed on the UI thread, since it may be called from an upload callback
     * on another thread. A disconnected network also shows the hint. When the adapter is non-null,
     * the refresh is posted through mHandler rather than run inline.
     */
    public void setFailUpload(final UploadVideoBean uploadVideoBean, final UploadVideoAdapter uploadAdapterTemp) {
        Activity activity = (Activity)mContext;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!NetworkUtils.isConnected()){
                    showHint(mContext.getResources().getString(R.string.net_disconnect));
                }
                uploadVideoBean.setUploadFail(true);
                // Saved to the shared field because runnableUi has no parameters and reads the
                // adapter from here.
                uploadAdapter = uploadAdapterTemp;
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                if (uploadAdapter != null) {
                    mHandler.post(runnableUi);
                }
            }
        });
    }
    /**
     * Refreshes the list from the uploadAdapter field; it is posted only after that field has been
     * set to a non-null adapter.
     */
    Runnable runnableUi = new Runnable() {
        @Override
        public void run() {
            uploadAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Updates progress and clears any earlier failure flag, then refreshes the list on the calling
     * thread, since unlike setFailUpload it does not switch to the UI thread.
     */
    public void setProgressUpload(UploadVideoBean uploadVideoBean, int progress, UploadVideoAdapter uploadAdapter) {
        uploadVideoBean.setUploadProgress(progress);
        uploadVideoBean.setUploadFail(false);
        uploadAdapter.notifyDataSetChanged();
    }

}
