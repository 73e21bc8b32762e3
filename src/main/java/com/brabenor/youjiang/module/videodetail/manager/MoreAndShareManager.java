/*
 * Drives the share and "more" bottom sheet for one video: it fetches share text and images from
 * the server, builds a WPTShareDialog whose action list depends on whether the viewer owns the
 * video, and runs the chosen action as an HTTP request. startShare copies the flags from a new
 * VideoMainBean and fetches share info. It then fetches goods details and a material image for
 * goods videos, or a video image otherwise, and only then does showDialog open the sheet. Results
 * go back through moreManagerListener, toasts and EventBus posts. The flags isTop, isHide,
 * isFollow and isGoods are shared state: responses change them and getType reads them each time a
 * sheet is built.
 */
package com.brabenor.youjiang.module.videodetail.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.SettingsUtil;
import com.brabenor.youjiang.base.BaseData;
import com.brabenor.youjiang.model.EventBusModel;
import com.brabenor.youjiang.model.GoodsDetailsBean;
import com.brabenor.youjiang.model.ShareInfoBean;
import com.brabenor.youjiang.model.VideoMainBean;
import com.brabenor.youjiang.model.event.RemoveOrAddFollow;
import com.brabenor.youjiang.module.album.activity.YJChooseAlbumActivity;
import com.brabenor.youjiang.module.common.activity.WPTComplaintsActivity;
import com.brabenor.youjiang.module.login.YJLogin;
import com.brabenor.youjiang.module.mainpage.view.WPTNewMainActivity;
import com.brabenor.youjiang.module.videodetail.bean.ShareMaterial;
import com.brabenor.youjiang.module.videodetail.view.WPTVideoDetailsFragment;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.Tools;
import com.brabenor.youjiang.view.dialog.DialogCenterUtil;
import com.brabenor.youjiang.view.dialog.DialogLoading;
import com.brabenor.youjiang.view.dialog.WPTShareDialog;
import com.brabenor.youjiang.wxapi.WXEntryActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MoreAndShareManager {

    /**
     * Replaced on every showDialog call; the previous sheet is dismissed and dropped first, so at
     * most one sheet from this manager is open.
     */
    public WPTShareDialog dialogBottomUtil;
    private Context mContext;
    /**
     * The fragment is held weakly, so get() can return null later; the instanceof check in the
     * complaints path tolerates that, since null instanceof is false.
     */
    private WeakReference<Fragment> mFragmentWeakRef;
    private VideoMainBean mVideoBean;
    private moreManagerListener mListener;
    private TextView tvShareNumber;
    private ImageView mImageView;

    /**
     * These flags start as copies of the bean's values and are then changed locally by the top,
     * hide, unfollow and setGoods paths, so they can differ from mVideoBean.
     */
    private boolean isGoods = false;                //是否带货
    private boolean isFollow = false;
    private boolean sell = false;
    private boolean isHide = false;
    private boolean isTop = false;
    /**
     * Empty means "not loaded yet": showDialog then fills the title from setDefaultShareTitle and
     * the image from the video cover.
     */
    private String mShareTitle = "";
    private String mShareContent = "";
    private String mShareImgUrl = "";
    /**
     * Compared with the FROM_ constants; -1, the value the listener-only constructor sets, equals
     * FROM_HOMEPAGE, which makes showDialog call showItem(false).
     */
    private int mFromPage;
    /**
     * Filled from the author in showDialog and read later by postDeteleFollow, so unfollow depends
     * on a sheet having been shown for this video first.
     */
    public String userUri;

    public static final int FROM_HOMEPAGE = -1;
    public static final int FROM_RECOMMAND = 1;
    public static final int FROM_FELLOW = 2;

    private String mShareVideoUrl = "";
    private String mShareMaterialUrl = "";

    private String mShareVideoImgUrl = "";

    private GoodsDetailsBean mGoodBean;
    /**
     * Set only in showDialog, and only when author info exists; otherwise it keeps the value from
     * the previous video.
     */
    private boolean isMyVideo;
    /**
     * Loaded from the bean only in init for other users' videos; setShareNumber increments it from
     * there, or from 0 if init never loaded it.
     */
    private int shareNumber;

    /**
     * Each id is passed with a label to addData in getType and matched in the moreClickListener
     * switch, so the values must stay distinct; being final ints with constant initializers, they
     * are constant variables and so legal as case labels.
     */
    private final int cancelTopId = -2147483644;
    private final int topId = -2147483645;
    private final int deleteId = -2147483641;
    private final int publicId = -2147483642; //恢复全局（取消隐藏）
    private final int hiddenId = -2147483643; //hide仅自己可见
    private final int complaintsId = -2147483640;
    private final int reduceSimilarVideo = -2147483632;
    private final int addBlackId = -2147483638;
    private final int cancelFocusId = -2147483636;
    private final int albumId = -2147483633; //添加到相册


    /**
     * In the fragment constructor the fragment itself is cast to this interface, so a fragment
     * passed there must implement it.
     */
    public interface moreManagerListener {
        void onTopHideClick(boolean isTop, boolean isHide, String videoUri);    //置顶，隐藏
        void onVideoDelClick(String videoUri);
        void onVideoShare();        //视频分享
        void onFollowDelClick(boolean isFollow);
    }

    /**
     * 初始化
     *
     * @param listener
     */
    public MoreAndShareManager(Context context, moreManagerListener listener) {
        // Leaves mVideoBean null, so startShare must supply a bean before any method that reads
        // it; with no fragment, showDialog uses the two-argument dialog constructor.
        this.mContext = context;
        this.mListener = listener;
        mFromPage = -1;
    }

    /**
     * The fragment must be non-null and must implement moreManagerListener, or the cast below
     * throws ClassCastException; videoBean must be non-null because its flags are read at once.
     */
    public MoreAndShareManager(TextView tv, ImageView iv, Fragment fragment, VideoMainBean videoBean, int fromPage) {
        mImageView = iv;
        tvShareNumber = tv;
        mFragmentWeakRef = new WeakReference<Fragment>(fragment);
        // getContext returns null for a detached fragment; a null mContext makes showDialog skip
        // building the sheet.
        mContext = mFragmentWeakRef.get().getContext();
        this.mListener = (moreManagerListener) mFragmentWeakRef.get();
        mVideoBean = videoBean;
        mFromPage = fromPage;
        isGoods = mVideoBean.isGoods();
        isTop = mVideoBean.isTop();
        isHide = mVideoBean.isHide();
        isFollow = mVideoBean.isFollow();
        // Fires an asynchronous fetch with no callback, so it only pre-fills the cached share
        // title, content and image for a later tap.
        getSharedInfo();
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void startShare(final VideoMainBean bean) {
        this.mVideoBean = bean;
        isGoods = mVideoBean.isGoods();
        isTop = mVideoBean.isTop();
        isHide = mVideoBean.isHide();
        isFollow = mVideoBean.isFollow();
        getSharedInfo(new OnGetShareInfoSuccessListener() {
            @Override
            public void onSuccess() {
                // A user who is not logged in gets the sheet at once with only the share info; the
                // loading indicator is closed here because no further request follows.
                if (TextUtils.isEmpty(SettingsUtil.getUserUri())) {
                    showDialog();
                    DialogLoading.endLoading();
                } else if (bean.isGoods()) {
                    HashMap<String, String> param = new HashMap<>();
                    param.put("vid", mVideoBean.getVid() + "");
                    YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GENERAL_PICK_UP_GOODS_DETAILS, param, GoodsDetailsBean.class, new YJHttpManager.YJHttpCallback() {
                        @Override
                        public void onHttpResponse(YJHttpResult result) throws Exception {
                            // getSharedMaterial runs whatever the goods-details outcome, so a
                            // failed details request still opens the sheet, with mGoodBean left at
                            // its previous value.
                            if (result.getCode() == 0) {
                                GoodsDetailsBean mGoodInfoBean = (GoodsDetailsBean) result.getObject();
                                if (mGoodInfoBean != null && mGoodInfoBean.getCode() == 0) {
                                    setGoodsDetailsBean(mGoodInfoBean);
                                }
                            }
                            getSharedMaterial();
                        }
                    });
                } else {
                    // The loading indicator closes before the image request, because
                    // getSharedImgUrl never closes it.
                    DialogLoading.endLoading();
                    getSharedImgUrl();
                }
            }
        });
    }

    /**
     * Closes the loading indicator before anything else. On success with data it stores the
     * material image and opens the sheet; on a non-zero code it toasts the server message if there
     * is one. A success with null data shows nothing.
     */
    private void getSharedMaterial() {
        Map<String, String> params = new HashMap<>();
        params.put("uri", mVideoBean.getVideoUri());

        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_SHARED_MATERIAL, params, ShareMaterial.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                DialogLoading.endLoading();
                if (result.getCode() == 0 && result.getObject() != null) {
                    ShareMaterial mBean = (ShareMaterial) result.getObject();
                    ShareMaterial.DataBean data = mBean.getData();
                    if (data != null) {
                        mShareMaterialUrl = data.getImgUrl();
                        showDialog();
                    }
                } else {
                    if (!TextUtils.isEmpty(result.getMsg()))
                        ToastUtil.show(result.getMsg());
                }
            }
        });
    }

    /**
     * Fails silently: the sheet opens only when the response carries data, and then the video
     * image becomes the sixth argument of setShareInfo.
     */
    private void getSharedImgUrl() {
        Map<String, String> params = new HashMap<>();
        params.put("uri", mVideoBean.getVideoUri());

        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_SHARED_VIDEO_IMG, params, ShareMaterial.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (result.getCode() == 0 && result.getObject() != null) {
                    ShareMaterial mBean = (ShareMaterial) result.getObject();
                    ShareMaterial.DataBean data = mBean.getData();
                    if (data != null) {
                        mShareVideoImgUrl = data.getImgUrl();
                        showDialog();
                    }
                }
            }
        });
    }

    public void setGoodsDetailsBean(GoodsDetailsBean mGoodBean) {
        this.mGoodBean = mGoodBean;
    }

    /**
     * 初始化
     */

    public void init() {
        // Needs the views from the fragment constructor. For the owner's own video the more icon
        // shows and the share count is hidden; for others the share icon and the count from the
        // bean show.
        if (mVideoBean != null && mVideoBean.getAuthorInfo() != null) {
            boolean isMyVideo = mVideoBean.getAuthorInfo().getUserinfoUri().equals(SettingsUtil.getUserUri());
            if (isMyVideo) {
                mImageView.setImageResource(R.mipmap.icon_more_white);
                tvShareNumber.setVisibility(View.INVISIBLE);
            } else {
                mImageView.setImageResource(R.mipmap.icon_share_white);
                tvShareNumber.setVisibility(View.VISIBLE);
                shareNumber = mVideoBean.getShares();
                tvShareNumber.setText(shareNumber + "");
            }
        }

        // The listener sits on the image view's parent, so the whole container is tappable; that
        // parent must be a View for the cast to succeed.
        if (mImageView != null)
            ((View) mImageView.getParent()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same branching as startShare, but without refetching share info or goods
                    // details, so it relies on cached titles and on the mGoodBean already set.
                    if (TextUtils.isEmpty(SettingsUtil.getUserUri())) {
                        showDialog();
                    } else if (isGoods) {
                        getSharedMaterial();
                    } else {
                        getSharedImgUrl();
                    }

                }
            });

    }

    /**
     * Example: a video loaded in init with 12 shares shows "13" after one call.
     */
    public void setShareNumber() {
        shareNumber++;
        tvShareNumber.setText(shareNumber + "");
    }

    public int getShareNumber() {
        return shareNumber;
    }

    /**
     * Writes the flag into the bean as well, so a later startShare with the same bean keeps it;
     * switching goods on refetches share info into the cached fields.
     */
    public void setGoods(boolean isGoods) {
        this.mVideoBean.setGoods(isGoods);
        this.isGoods = isGoods;
        if (isGoods) {
            getSharedInfo();
        }
    }

    /**
     * Changes only the local flag, not the bean; the next getType reads this value.
     */
    public void setHide(boolean isHide) {
        this.isHide = isHide;
    }

    public boolean isIsTop() {
        return isTop;
    }

    public boolean isIsHide() {
        return isHide;
    }

    /**
     * 微信分享成功回调
     */
    private final Handler wxShareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only the 32778 message reaches onVideoShare; other codes are ignored. The
            // no-argument Handler constructor binds to the constructing thread's Looper, so the
            // manager must be built on a thread that has one.
            switch (msg.what) {
                case 32778:
                    if (mListener != null) {
                        mListener.onVideoShare();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void showDialog() {

        // setDefaultShareTitle can still leave the title empty when none of its cases apply.
        if(TextUtils.isEmpty(mShareTitle)) {
            setDefaultShareTitle();
        }

        if (TextUtils.isEmpty(mShareImgUrl)) {
            mShareImgUrl = mVideoBean.getCoverPath();
        }

        // Owner detection must come before getType, which picks the owner or visitor actions from
        // isMyVideo.
        if (mVideoBean.getAuthorInfo() != null) {
            userUri = this.mVideoBean.getAuthorInfo().getUserinfoUri();
            isMyVideo = userUri.equals(SettingsUtil.getUserUri());
        }

        if (dialogBottomUtil != null) {
            dialogBottomUtil.dismissShareDialog();
            dialogBottomUtil = null;
        }
        // The handler is registered on WXEntryActivity each time a sheet opens, so the most
        // recently shown manager receives WeChat share results.
        WXEntryActivity.setWxShareHandler(wxShareHandler);
        if (mContext != null) {
            if (mFragmentWeakRef != null) {
                dialogBottomUtil = new WPTShareDialog(mContext, mGoodBean, mFragmentWeakRef.get());
            } else {
                dialogBottomUtil = new WPTShareDialog(mContext, mGoodBean);
            }

            // getType appends items to the newly built dialog, so it must run after construction
            // and before openShareDialog.
            getType();
            dialogBottomUtil.showItem(mFromPage != FROM_HOMEPAGE);

            String myUri = SettingsUtil.getUserUri();

            // Example: a video uri "abc" shared by user "u1" gives the prefix, then
            // "webApp/artisan/work/abc?shareUri=u1".
            mShareVideoUrl = BaseData.HTTPS_WEB_PREFIX + "webApp/artisan/work/" + mVideoBean.getVideoUri() + "?shareUri=" + myUri;
            dialogBottomUtil.setDialogListClick(moreClickListener);

            // Goods videos pass the material image as the sixth argument; other videos pass the
            // video image.
            if(isGoods) {
                if (!TextUtils.isEmpty(mShareMaterialUrl)) {
                    dialogBottomUtil.setShareInfo(mShareTitle, mShareContent, mShareVideoUrl, mVideoBean.getVideoPath(), mShareImgUrl, mShareMaterialUrl, false, true);
                } else {
                    dialogBottomUtil.setShareInfo(mShareTitle, mShareContent, mShareVideoUrl, mVideoBean.getVideoPath(), mShareImgUrl, mShareMaterialUrl, false, true);
                }
            } else {
                dialogBottomUtil.setShareInfo(mShareTitle, mShareContent, mShareVideoUrl, mVideoBean.getVideoPath(), mShareImgUrl, mShareVideoImgUrl, false, true);
            }
            WPTNewMainActivity.mShareFrom = 2;
            dialogBottomUtil.openShareDialog(32770, isMyVideo);

        }
    }

    /**
     * For goods videos the title depends on ownership, then on whether any sales exist, then on
     * the logged-in viewer's nickname. Other videos get an owner string or a recommendation
     * sentence built around the author's nickname. Cases that match nothing leave the title
     * unchanged.
     */
    private void setDefaultShareTitle() {
        int saleNum = 0;
        if(mGoodBean != null) {
            // getSaleNum is read only after goods details have loaded; a non-zero count chooses
            // the "other buy" title.
            saleNum = mGoodBean.getData().getSaleNum();
        }
        if(isGoods) {
            if (isMyVideo) {
                mShareTitle = getString(R.string.share_default_reserve_me);
            } else if (saleNum != 0) {
                mShareTitle =  getString(R.string.share_default_reserve_other_buy);
            } else if (SettingsUtil.getLogin()) {
                if(!TextUtils.isEmpty(SettingsUtil.getNickname())) {
                    mShareTitle = SettingsUtil.getNickname() + getString(R.string.share_default_reserve_other_un_buy);
                }
            }
        } else {
            if (isMyVideo) {
                mShareTitle =  getString(R.string.share_default_me);
            } else if (mVideoBean.getAuthorInfo() != null && !TextUtils.isEmpty(mVideoBean.getAuthorInfo().getNickname())) {
                mShareTitle = "向你推荐" + mVideoBean.getAuthorInfo().getNickname() + "的匠造生活，欢迎来围观！";
            }
        }

    }

    /**
     * 更多弹窗的按钮选项
     */
    private WPTShareDialog.OnDialogListClick moreClickListener = new WPTShareDialog.OnDialogListClick() {
        @Override
        public void onClick(int id) {
            // Items reach here by the ids getType attached to them; any id not listed falls
            // through to default and only dismisses the sheet.
            switch (id) {
                case cancelTopId:
                    videoCancelTop();
                    break;
                case topId:
                    videoTop();
                    break;
                case hiddenId:
                    videoHide();
                    break;
                case publicId:
                    videoShow();
                    break;
                case deleteId:
                    showIsDetele();
                    break;
                case complaintsId:
                    // With no cookie, login starts; after success only a WPTVideoDetailsFragment
                    // is told, via onLoginSucess(3), and the report screen is not opened here. If
                    // the fragment is gone or of another type, nothing follows the login.
                    if(Tools.isEmpty(SettingsUtil.getCookie())){
                        new YJLogin(mContext).startLogin(new YJLogin.LoginListener() {
                            @Override
                            public void onLoginSuccess() {
                                if(mFragmentWeakRef != null && mFragmentWeakRef.get() instanceof WPTVideoDetailsFragment){
                                    ((WPTVideoDetailsFragment)mFragmentWeakRef.get()).onLoginSucess(3);
                                }
                            }
                        });
                    }else {
                        MoreAndShareManager.this.reportVideo();
                    }
                    break;
                case addBlackId:
                    // Both paths need author info; without it, nothing is sent even after a
                    // successful login.
                    if(Tools.isEmpty(SettingsUtil.getCookie())){
                        new YJLogin(mContext).startLogin(new YJLogin.LoginListener() {
                            @Override
                            public void onLoginSuccess() {
                                if (mVideoBean.getAuthorInfo() != null) {
                                    addBlack(mVideoBean.getAuthorInfo().getNickname(), mVideoBean.getAuthorInfo().getUserinfoUri() + "");
                                }
                            }
                        });
                    }else {
                        if (mVideoBean.getAuthorInfo() != null) {
                            addBlack(mVideoBean.getAuthorInfo().getNickname(), mVideoBean.getAuthorInfo().getUserinfoUri() + "");
                        }
                    }
                    break;
                case cancelFocusId:
                    // No login check here: the request goes out with the userUri that showDialog
                    // stored.
                    postDeteleFollow();
                    break;
                case reduceSimilarVideo:
                    // Author info is checked, but the request sends only the video uri.
                    if(Tools.isEmpty(SettingsUtil.getCookie())){
                        new YJLogin(mContext).startLogin(new YJLogin.LoginListener() {
                            @Override
                            public void onLoginSuccess() {
                                if (mVideoBean.getAuthorInfo() != null) {
                                    requestAddBlack(mVideoBean.getVideoUri());
                                }
                            }
                        });
                    }else {
                        if (mVideoBean.getAuthorInfo() != null) {
                            requestAddBlack(mVideoBean.getVideoUri());
                        }
                    }
                    break;
                case albumId:
                    // The album picker receives the video's vid under the "vid" extra.
                    Intent intent = new Intent(mContext, YJChooseAlbumActivity.class);
                    intent.putExtra("vid", mVideoBean.getVid());
                    mContext.startActivity(intent);
                    break;

                default:
                    break;
            }
            // Dismissal runs after every id, so for delete the confirmation dialog opens while the
            // sheet closes.
            if (dialogBottomUtil != null)
                dialogBottomUtil.dismissShareDialog();
        }
    };

    /**
     * Needs a non-null mContext, so every path that builds labels or hints depends on it.
     */
    private String getString(int resId) {
        return mContext.getString(resId);
    }

    /**
     * 点击弹窗列表显示的数据
     */
    private void getType() {
        if (isMyVideo) {
            if (!isHide) {
                if (isTop) {
                    dialogBottomUtil.addData(getString(R.string.popup_window_cancel_the_top), cancelTopId);
                } else {
                    dialogBottomUtil.addData(getString(R.string.has_top_video), topId);
                }
            }
            if (!isGoods && !sell) {
                dialogBottomUtil.addData(getString(R.string.detele_video), deleteId);
            }
            if (isHide) {
                dialogBottomUtil.addData(getString(R.string.popup_window_public), publicId);
            } else {
                dialogBottomUtil.addData(getString(R.string.hide_video), hiddenId);
                if(SettingsUtil.getAlbumAllow())
                    dialogBottomUtil.addData(getString(R.string.add_album), albumId);
            }


        } else {
            if (isFollow) {
                dialogBottomUtil.addData(getString(R.string.popup_window_complaints), complaintsId);
                dialogBottomUtil.addData(getString(R.string.not_interested), reduceSimilarVideo);
                dialogBottomUtil.addData(getString(R.string.popup_cancel_the_attention), cancelFocusId);
            } else {
                dialogBottomUtil.addData(getString(R.string.popup_window_complaints), complaintsId);
                dialogBottomUtil.addData(getString(R.string.not_interested), reduceSimilarVideo);
                dialogBottomUtil.addData(getString(R.string.add_black_string), addBlackId);
            }
        }
    }

    /**
     * 举报
     */
    private void reportVideo() {
        // typeId is always 1. The target id, text and cover are added only when a bean exists, but
        // the activity starts either way.
        Intent intentVideo = new Intent(mContext, WPTComplaintsActivity.class);
        intentVideo.putExtra("typeId", 1);
        if (mVideoBean != null) {
            intentVideo.putExtra("targetId", mVideoBean.getVid());
            intentVideo.putExtra("content", mVideoBean.getContent());
            intentVideo.putExtra("coverPath", mVideoBean.getCoverPath());
        }
        mContext.startActivity(intentVideo);

    }


    /**
     * 取消置顶
     */
    private void videoCancelTop() {
        // Success means the JSON "code" read as a string equals "0"; optString also turns a
        // numeric 0 into "0". Otherwise the server "msg" is toasted. The listener receives both
        // current flags.
        HashMap<String, String> tm = new HashMap<>();
        tm.put("uri", mVideoBean.getVideoUri());
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GENERAL_VIDEO_DELETE_TOP, tm, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                JSONObject json = new JSONObject(result.getString());
                if (json.optString("code").equals("0")) {
                    isTop = false;
                    showHint(getString(R.string.have_cancelled_top));
                    if (mListener != null) {
                        mListener.onTopHideClick(isTop, isHide, mVideoBean.getVideoUri());
                    }
                } else {
                    ToastUtil.show(json.optString("msg"));
                }
            }
        });
    }

    /**
     * 添加到黑名单，防骚扰
     */
    private void addBlack(String nickName, String strUri) {
        // Without a connection only a hint appears and no request is sent; the blacklist request
        // is a GET carrying the author's uri.
        if (!NetworkUtils.isConnected()) {
            showHint(getString(R.string.check_network_connection));
        } else {
            HashMap<String, String> tm = new HashMap<>();
            tm.put("uri", strUri);
            YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GENERAL_COMMENT_GET_ADD_BLACK, tm, new YJHttpManager.YJHttpCallback() {
                @Override
                public void onHttpResponse(YJHttpResult result) throws Exception {
                    JSONObject json = new JSONObject(result.getString());
                    if (json.optString("code").equals("0")) {
                        showHint(getString(R.string.has_been_to_join_black_list));
                    } else {
                        ToastUtil.show(json.optString("msg"));
                    }
                }
            });
        }
    }

    /**
     * 视频置顶
     */
    private void videoTop() {
        // isTop is set before the listener is called, so the listener sees the new value; isHide
        // goes through unchanged.
        HashMap<String, String> tm = new HashMap<>();
        tm.put("uri", mVideoBean.getVideoUri());
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GENERAL_VIDEO_ADD_TOP, tm, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                JSONObject json = new JSONObject(result.getString());
                if (json.optString("code").equals("0")) {
                    isTop = true;
                    if (mListener != null) {
                        mListener.onTopHideClick(isTop, isHide, mVideoBean.getVideoUri());
                    }
                    showHint(getString(R.string.has_top));
                } else {
                    ToastUtil.show(json.optString("msg"));
                }
            }
        });
    }

    /**
     * 隐藏视频
     */
    private void videoHide() {
        // Hiding also clears isTop locally, so the next sheet offers no top action and the
        // listener gets (false, true).
        HashMap<String, String> tm = new HashMap<>();
        tm.put("uri", mVideoBean.getVideoUri());
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GENERAL_VIDEO_HIDE, tm, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                JSONObject json = new JSONObject(result.getString());
                if (json.optString("code").equals("0")) {
                    isTop = false;
                    isHide = true;
                    if (mListener != null) {
                        mListener.onTopHideClick(isTop, isHide, mVideoBean.getVideoUri());
                    }
                    showHint(getString(R.string.private_string));
                } else {
                    ToastUtil.show(json.optString("msg"));
                }
            }
        });
    }


    /**
     * 取消隐藏
     */
    private void videoShow() {
        // isTop is left unchanged; after a hide made through this manager it is already false.
        HashMap<String, String> tm = new HashMap<>();
        tm.put("uri", mVideoBean.getVideoUri());
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GENERAL_VIDEO_SHOW, tm, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                JSONObject json = new JSONObject(result.getString());
                if (json.optString("code").equals("0")) {
                    isHide = false;
                    showHint(getString(R.string.have_cancelled_hide));
                    if (mListener != null) {
                        mListener.onTopHideClick(isTop, isHide, mVideoBean.getVideoUri());
                    }
                } else {
                    ToastUtil.show(json.optString("msg"));
                }
            }
        });
    }


    /**
     * 删除
     */
    private void showIsDetele() {
        // Code 1 from the confirmation dialog is the delete button; any other code only closes the
        // dialog.
        final DialogCenterUtil dialogCenterUtil = new DialogCenterUtil(mContext);
        dialogCenterUtil.open(getString(R.string.sure_to_delete_this_work), getString(R.string.cancel_click), getString(R.string.detele_string));
        dialogCenterUtil.setDialogClick(new DialogCenterUtil.OnDialogClick() {
            @Override
            public void onClick(int code) {
                dialogCenterUtil.close();
                switch (code) {
                    case 1:  //删除
                        videoDelete();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 调用删除接口
     */
    private void videoDelete() {
        // No local flag changes; removing the video is left to onVideoDelClick.
        HashMap<String, String> tm = new HashMap<>();
        tm.put("uri", mVideoBean.getVideoUri());
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GENERAL_VIDEO_DELETE, tm, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                JSONObject json = new JSONObject(result.getString());
                if (json.optString("code").equals("0")) {
                    if (mListener != null) {
                        mListener.onVideoDelClick(mVideoBean.getVideoUri());
                    }
                } else {
                    ToastUtil.show(json.optString("msg"));
                }
            }
        });
    }

    /**
     * 减少类似视频
     *
     * @param uri
     */
    private void requestAddBlack(String uri) {
        // An empty uri sends nothing. On success the follow feed gets EventBusModel(5) and the
        // recommend feed gets EventBusModel(4); a homepage source posts neither.
        if (!TextUtils.isEmpty(uri)) {
            HashMap<String, String> mParam = new HashMap<>();
            String url = RequestConfig.GET_REDUCE_SIMILAR_VIDEO;
            mParam.put("uri", uri);
            YJHttpManager.getInstance().postRequest(mContext, url, mParam, new YJHttpManager.YJHttpCallback() {
                @Override
                public void onHttpResponse(YJHttpResult result) throws Exception {
                    if (result.getCode() == 0) {
                        showHint(getString(R.string.toast_reduce_similar_video));
                        if (mFromPage == FROM_FELLOW) {
                            EventBus.getDefault().post(new EventBusModel(5));
                        }
                        if (mFromPage == FROM_RECOMMAND){
                            EventBus.getDefault().post(new EventBusModel(4));
                        }
                    }
                }
            });
        }
    }

    /**
     * 取消关注
     */
    private void postDeteleFollow() {
        // On success isFollow becomes false before the listener and the RemoveOrAddFollow event,
        // so the next sheet offers blacklist instead of unfollow.
        HashMap<String, String> tm = new HashMap<>();
        tm.put("uri", userUri);
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GENERAL_COMMENT_POST_FOLLOW_DELETE, tm, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                JSONObject json = new JSONObject(result.getString());
                if (json.optString("code").equals("0")) {
                    isFollow = false;
                    if (mListener != null) {
                        mListener.onFollowDelClick(isFollow);
                    }
                    EventBus.getDefault().post(new RemoveOrAddFollow(userUri, false));
                } else {
                    ToastUtil.show(json.optString("msg"));
                }
            }
        });
    }

    /**
     * 获取分享的信息
     */
    private void getSharedInfo(){
        getSharedInfo(null);
    }
    /**
     * The operator parameter is sent only for a logged-in user. Success with data overwrites all
     * three cached fields, even with empty values, before the callback. On failure the callback
     * never runs, so startShare stops with no sheet and its loading indicator stays open.
     */
    private void getSharedInfo(final OnGetShareInfoSuccessListener onSuccessListener) {

        Map<String, String> params = new HashMap<>();
        if(!TextUtils.isEmpty(SettingsUtil.getUserUri())) {
            params.put("operator", SettingsUtil.getUserUri());
        }
        params.put("uri", mVideoBean.getVideoUri());

        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_SHARED_INFO, params, ShareInfoBean.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (result.getCode() == 0 && result.getObject() != null) {
                    ShareInfoBean mBean = (ShareInfoBean) result.getObject();
                    ShareInfoBean.DataBean data = mBean.getData();
                    if (data != null) {
                        mShareTitle = data.getTitle();
                        mShareContent = data.getContent();
                        mShareImgUrl = data.getIcon();
                        if(onSuccessListener != null) {
                            onSuccessListener.onSuccess();
                        }
                    }
                }
            }
        });
    }


    private void showHint(String mType) {
        ToastUtil.show(mType);
    }


    /**
     * Invoked only after share info loaded successfully with data.
     */
    private interface OnGetShareInfoSuccessListener{
        void onSuccess();
    }
}
