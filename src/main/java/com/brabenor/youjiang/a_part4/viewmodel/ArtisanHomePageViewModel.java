/*
 * Backs an artisan's home page by loading a profile into dataInfo and reporting results to the
 * screen through the SingleLiveEvent fields of uc. The profile is either the signed-in user's own
 * or another user's, identified by uri. setUri has to be called before anything else, because isMe
 * picks the load path and uri is sent by the profile, blacklist and follow requests. The follow,
 * blacklist and cover actions change the cached dataInfo after the server answers and publish it
 * again, so they depend on a profile having loaded first. onClick routes view clicks and puts the
 * action buttons behind checkLogin before clickButton runs.
 */
package com.brabenor.youjiang.a_part4.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.ClickController;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.activity.MyFansActivity;
import com.brabenor.youjiang.a_part4.activity.MyFollowActivity;
import com.brabenor.youjiang.a_part4.activity.WPTEditUserActivity;
import com.brabenor.youjiang.b_util.ImageUploader;
import com.brabenor.youjiang.b_util.LoginUtil;
import com.brabenor.youjiang.b_util.NotifyManager;
import com.brabenor.youjiang.base.BaseData;
import com.brabenor.youjiang.base.baseMVVM.BaseViewModel;
import com.brabenor.youjiang.base.event.SingleLiveEvent;
import com.brabenor.youjiang.model.MineInfoBean;
import com.brabenor.youjiang.model.VideoDetail;
import com.brabenor.youjiang.module.common.activity.WPTWebviewActivity;
import com.brabenor.youjiang.module.im.activity.WPTLeaveMessageActivity;
import com.brabenor.youjiang.module.login.YJLogin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ArtisanHomePageViewModel extends BaseViewModel {

    /**
     * Identifies the viewed user; sent as the uri parameter to user-center/index and to the
     * blacklist and follow endpoints, and passed on to the leave-message screen and the grade web
     * page.
     */
    private String uri;
    /**
     * True when the page shows the signed-in user's own profile; this switches loading to
     * LoginUtil and turns the two action buttons into edit and share.
     */
    private boolean isMe;
    /**
     * Last profile parsed from the server; null until a load succeeds, then changed in place by
     * the follow, blacklist and cover handlers before each is published again.
     */
    private MineInfoBean dataInfo;

    public ArtisanHomePageViewModel(Application application) {
        super(application);
    }

    /**
     * With isMe false, the uri given here is the user that user-center/index is asked for.
     */
    public void setUri(String uri, boolean isMe) {
        this.uri = uri;
        this.isMe = isMe;
    }

    /**
     * First fill of the page; the parsed profile goes out on uc.userInfo.
     */
    public void loadUserInfo() {
        loadUserInfo(false);
    }

    /**
     * Same request, but the result goes out on uc.refreshMainPage, so observers can handle a
     * refresh apart from the first fill.
     */
    public void refreshMainPage() {
        loadUserInfo(true);
    }

    private void loadUserInfo(boolean onlyRefreshMainPage) {
        // Own profile without a login returns before any request, so none of the callbacks fire,
        // loadUserInfoFinish included.
        if (isMe && !SettingsUtil.getLogin()) return;
        OnRetrofitCallback callback = new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel model) {
                // Code 0 means success; data is turned back into a JSON string with toString and
                // parsed into a new MineInfoBean that replaces dataInfo.
                if (model.code == 0) {
                    dataInfo = new Gson().fromJson(model.data.toString(), MineInfoBean.class);
                    if (onlyRefreshMainPage) uc.refreshMainPage.setValue(dataInfo);
                    else uc.userInfo.setValue(dataInfo);
                } else {
                    // Any non-zero code shows the server message and leaves dataInfo as it was.
                    ToastUtil.show(model.msg);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                // Signals the end of the request with no payload, whichever branch ran before it.
                uc.loadUserInfoFinish.setValue(null);
            }
        };
        if (isMe) {
            // The own profile is fetched through LoginUtil rather than by uri.
            LoginUtil.loadUserInfo(null, callback);
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("uri", uri);
            // Other users' profiles come from user-center/index through RetrofitUtil's cached
            // post, with uri as the only parameter.
            RetrofitUtil.postCache(null, "user-center/index", map, 3, false, callback);
        }
    }

    /**
     * The current isMyBlack chooses between del-black and add-black; the dialog shown here is
     * closed in onFinish whether or not the request succeeds.
     */
    public void setBlack() {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("uri", uri);
        RetrofitUtil.post(dataInfo.basicInfo.isMyBlack ? "user/del-black" : "user/add-black", map, new OnNetworkCallback() {
            @Override
            public void onResponse(JsonElement json) {
                // Reads the flag before flipping it, so the message matches the action just taken:
                // true means the user was just removed from the list.
                if (dataInfo.basicInfo.isMyBlack) {
                    ToastUtil.show(dataInfo.artisanInfo.artists + "已被移出黑名单");
                } else {
                    ToastUtil.show("已加入黑名单，你可以在设置中取消该操作");
                }
                dataInfo.basicInfo.isMyBlack = !dataInfo.basicInfo.isMyBlack;
                // Every blacklist change also clears isFollow locally; initButtonStatus then lets
                // the page redraw its buttons from the updated bean.
                dataInfo.basicInfo.isFollow = false;
                uc.initButtonStatus.setValue(dataInfo);
            }

            @Override
            public void onFailure(String e, int errorCode) {
                ToastUtil.show(e);
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    /**
     * Toggles following the same way: isFollow chooses follow/del or follow/add, and only a
     * successful response flips the flag.
     */
    public void setFollow() {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("uri", uri);
        RetrofitUtil.post(dataInfo.basicInfo.isFollow ? "follow/del" : "follow/add", map, new OnNetworkCallback() {
            @Override
            public void onResponse(JsonElement json) {
                // Tested before the flip below, so true here means the follow was just removed.
                if (dataInfo.basicInfo.isFollow) {
                    ToastUtil.show("已取消关注");
                } else {
                    ToastUtil.show("已关注");
                }
                dataInfo.basicInfo.isFollow = !dataInfo.basicInfo.isFollow;
                uc.initButtonStatus.setValue(dataInfo);
            }

            @Override
            public void onFailure(String e, int i) {
                ToastUtil.show(e);
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    /**
     * Wraps the single chosen path in a list for ImageUploader. On success, the first remote URL
     * goes to saveCover, and the dialog opened in onStart stays up until that request finishes.
     */
    public void onCoverImageChoosed(String result) {
        List<String> list = new ArrayList<>();
        list.add(result);
        new ImageUploader(list, new ImageUploader.OnImageUploadListener() {
            @Override
            public void onStart() {
                showDialog();
            }

            @Override
            public void onFailed() {
                // The dialog is closed here because saveCover is never reached when the upload
                // fails.
                dismissDialog();
                ToastUtil.show("图片上传失败");
            }

            @Override
            public void onSuccess(ArrayList<String> remoteList, ArrayList<String> localList) {
                saveCover(remoteList.get(0));
            }
        }).upload();
    }

    private void saveCover(String url) {
        HashMap<String, String> map = new HashMap<>();
        map.put("photo", url);
        RetrofitUtil.post("artisan/save-photo", map, new OnNetworkCallback() {
            @Override
            public void onResponse(JsonElement json) {
                ToastUtil.show("上传成功");
                // Takes the photo value from the response rather than the URL that was sent, then
                // publishes through userInfo so the whole page binds again.
                dataInfo.artisanInfo.photo = json.getAsJsonObject().get("photo").getAsString();
                if (dataInfo.artisanInfo.isRecommend == 1) { //如果是推荐用户，上传成功后立即显示认证中
                    dataInfo.artisanInfo.isVerifying = 1;
                }
                uc.userInfo.setValue(dataInfo);
            }

            @Override
            public void onFailure(String e, int i) {
                ToastUtil.show(e);
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    /**
     * One-shot events the page observes; the private constructor means only this view model
     * creates the instance held in uc.
     */
    public static class UIChangeObservable {
        public SingleLiveEvent<Void> loadUserInfoFinish = new SingleLiveEvent<>();
        public SingleLiveEvent<MineInfoBean> userInfo = new SingleLiveEvent<>();
        public SingleLiveEvent<MineInfoBean> refreshMainPage = new SingleLiveEvent<>();
        public SingleLiveEvent<MineInfoBean> showHeadClickDialog = new SingleLiveEvent<>();
        public SingleLiveEvent<MineInfoBean> initButtonStatus = new SingleLiveEvent<>();
        /**
         * Carries 1 from the own-profile right button and 2 from the share click handled in
         * onClick.
         */
        public SingleLiveEvent<Integer> shareEvent = new SingleLiveEvent<>();
        /**
         * True when the artisan's isRecommend equals 1.
         */
        public SingleLiveEvent<Boolean> uploadCover = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> showCancelFollowDialog = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> jumpLiveRoom = new SingleLiveEvent<>();
        public SingleLiveEvent<String> signatureDialog = new SingleLiveEvent<>();

        private UIChangeObservable() {}
    }

    public UIChangeObservable uc = new UIChangeObservable();

    public List<VideoDetail> listData = new ArrayList<>();
    /**
     * Runs once login is confirmed. On one's own page, the left button opens profile editing and
     * the right one fires shareEvent with 1. On another user's page, the right button opens the
     * leave-message screen with uri, name and avatar, and so does the numeric id when already
     * following. Any other of these buttons follows the user, or asks to confirm unfollowing
     * through showCancelFollowDialog.
     */
    private void clickButton(View v){
        if (isMe) {
            //修改资料
            if (v.getId() == R.id.btnLeft) {
                startActivity(WPTEditUserActivity.class);
            }else if(v.getId() == R.id.btnRight){
                uc.shareEvent.setValue(1);
            }
        } else {
            if ((dataInfo.basicInfo.isFollow && v.getId() == 2131296475) || v.getId() == R.id.btnRight) { //留言
                Bundle bundle = new Bundle();
                bundle.putString("uri", uri);
                bundle.putString("name", dataInfo.artisanInfo.artists);
                bundle.putString("headUrl", dataInfo.basicInfo.headimgurl);
                startActivity(WPTLeaveMessageActivity.class, bundle);
            } else { //关注
                if (dataInfo.basicInfo.isFollow)
                    uc.showCancelFollowDialog.call();
                else
                    setFollow();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Quick repeat clicks on the same view are dropped before dispatch.
        if(ClickController.isDoubleClick(v)){
            return;
        }
        switch (v.getId()) {
            case R.id.btnUpload:
            case R.id.rlCover:
                // The cover can be edited only on one's own page and only after a profile has
                // loaded; while isVerifying is 1 the photo is under review and editing is refused.
                if (isMe && dataInfo != null) {
                    if (dataInfo.artisanInfo.isVerifying == 1) {
                        ToastUtil.show("当前形象照正在审核中\n不可进行编辑");
                    } else {
                        uc.uploadCover.setValue(dataInfo.artisanInfo.isRecommend == 1);
                    }
                }
                break;
            case R.id.ivBack:
                finish();
                break;
            case 2131296806:
                uc.shareEvent.setValue(2);
                break;
            case R.id.ivArtisanHead:
                // One's own avatar opens editing; another user's avatar hands the loaded profile
                // to the page for a dialog.
                if (isMe) {
                    startActivity(WPTEditUserActivity.class);
                } else {
                    MineInfoBean info = dataInfo;
                    uc.showHeadClickDialog.setValue(info);
                }
                break;
            case R.id.tvArtisanSignature:
                uc.signatureDialog.setValue(dataInfo.artisanInfo.introduction);
                break;
            case R.id.ivArtisanTag://主页职业标签
                Bundle bundle = new Bundle();
                // The grade page URL is the web prefix plus the viewed uri, opened in the in-app
                // web view through the load_url extra.
                bundle.putString("load_url", BaseData.HTTPS_WEB_PREFIX + "webApp/users/authentication/grade/" + uri);
                startActivity(WPTWebviewActivity.class, bundle);
                break;
            case R.id.llLive:
                uc.jumpLiveRoom.call();
                break;
            case R.id.llFollow:
            case R.id.tvFollow:
                if (isMe) {
                    startActivity(MyFollowActivity.class);
                }
                break;
            case R.id.llFans:
            case R.id.tvFans:
                if (isMe) {
                    startActivity(MyFansActivity.class);
                    // Opening the fans list also resets the new-fans counter kept by
                    // NotifyManager.
                    NotifyManager.getInstance().resetNewFansNum();
                }
                break;
            case R.id.btnLeft:
            case R.id.btnRight:
            case 2131296475:
                // These buttons need a logged-in user; clickButton runs with the same view from
                // onLoginSuccess.
                checkLogin(new YJLogin.LoginListener() {
                    @Override
                    public void onLoginSuccess() {
                        clickButton(v);
                    }
                });
                break;
        }

    }
}
