/*
 * Backs a user home page screen. setUri must run first, because the uri goes into every request
 * and link. loadUserInfo posts it to user-center/index, parses the reply into dataInfo and
 * publishes it through the uc events the view observes. The follow and intro clicks read dataInfo,
 * so they rely on a successful load. Other clicks open the grade web page or the honor list, close
 * the screen, or ask the view to share.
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
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.activity.HonorListActivity;
import com.brabenor.youjiang.base.BaseData;
import com.brabenor.youjiang.base.baseMVVM.BaseViewModel;
import com.brabenor.youjiang.base.event.SingleLiveEvent;
import com.brabenor.youjiang.model.MineInfoBean;
import com.brabenor.youjiang.module.common.activity.WPTWebviewActivity;
import com.brabenor.youjiang.module.login.YJLogin;

import java.util.HashMap;

public class ArtisanDeadHomePageViewModel extends BaseViewModel{

    /**
     * The view observes these events; the ViewModel only sets values on them and never reads them
     * back.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        public SingleLiveEvent<Void> loadUserInfoFinish = new SingleLiveEvent<>();
        public SingleLiveEvent<MineInfoBean> userInfo = new SingleLiveEvent<>();
        public SingleLiveEvent<MineInfoBean> initButtonStatus = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> shareEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> showCancelFollowDialog = new SingleLiveEvent<>();//显示取消关注的确认弹窗
        public SingleLiveEvent<String> signatureDialog = new SingleLiveEvent<>();//显示简介弹窗

        /**
         * Because the constructor is private, instances come only from the enclosing ViewModel,
         * through the uc field.
         */
        private UIChangeObservable() {
        }
    }

    /**
     * Holds the last successfully parsed response and stays null until loadUserInfo first
     * succeeds; setFollow flips its isFollow flag in place.
     */
    private MineInfoBean dataInfo;
    private String uri;


    public ArtisanDeadHomePageViewModel(Application application) {
        super(application);
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    /*个人中心*/
    public void loadUserInfo ( ) {
        // The request body holds only the uri, which is null if setUri was never called.
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("uri", uri);
        RetrofitUtil.postCache(null, "user-center/index", postParams, 3, false, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel baseModel) {
                // Code 0 is success; any other code shows the server's message and leaves dataInfo
                // as it was.
                if (baseModel.code == 0) {
                    // Serializes data back to text and parses it with Gson, replacing any earlier
                    // dataInfo.
                    dataInfo = new Gson().fromJson(baseModel.data.toString(), MineInfoBean.class);
                    uc.userInfo.setValue(dataInfo);

                } else {
                    ToastUtil.show(baseModel.msg);
                }
            }
            @Override
            public void onFailure(Throwable t) {
                ToastUtil.show("请检查网络连接是否正常");

            }
            @Override
            public void onFinish() {
                // Carries no payload; it only tells the view that the request has ended.
                uc.loadUserInfoFinish.setValue(null);
            }
        });
    }


    /**
     * 设置关注
     */
    public void setFollow() {
        // Paired with dismissDialog in onFinish below.
        showDialog();
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("uri", uri);
        // The endpoint follows the current flag: a followed user gets follow/del and an unfollowed
        // one gets follow/add.
        RetrofitUtil.post(dataInfo.basicInfo.isFollow ? "follow/del" : "follow/add", postParams, new OnNetworkCallback() {
            @Override
            public void onResponse(JsonElement obj) {
                // The flag still holds its pre-request value here, so the toast matches the action
                // just performed.
                if (dataInfo.basicInfo.isFollow) {
                    ToastUtil.show("已取消关注");
                } else {
                    ToastUtil.show("已关注");
                }
                // Flipped locally on success without reloading, e.g. false, then follow/add
                // succeeds, "已关注" is shown and the flag becomes true.
                dataInfo.basicInfo.isFollow = !dataInfo.basicInfo.isFollow;
                uc.initButtonStatus.setValue(dataInfo);

            }

            @Override
            public void onFailure(String msg, int code) {
                // On failure the flag is untouched, so the buttons keep their old state.
                ToastUtil.show(msg);
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }



    @Override
    public void onClick(View v) {
        // Repeated taps are filtered out before any navigation or request.
        if (ClickController.isDoubleClick(v))
            return;
        // Views whose ids are not listed fall through and do nothing.
        switch (v.getId()) {
            case R.id.ivArtisanTag: {
                Bundle bundle = new Bundle();
                // The link is the web prefix plus a fixed grade path plus the uri.
                bundle.putString("load_url", BaseData.HTTPS_WEB_PREFIX + "webApp/users/authentication/grade/" + uri);
                startActivity(WPTWebviewActivity.class, bundle);

                break;
            }
            case R.id.tvHonorListMore:
            case R.id.tvHonorMore: {//过世的匠人荣誉
                Bundle bundle = new Bundle();
                bundle.putString("uri", uri);
                startActivity(HonorListActivity.class, bundle);
                break;
            }
            case R.id.btnTitlebarFollow: //用户关注，取消关注
            case R.id.btn_follow: {
                // The follow logic runs only in onLoginSuccess, after the login check passes.
                checkLogin(new YJLogin.LoginListener() {
                    @Override
                    public void onLoginSuccess() {
                        /*如果已关注直接显示确定取消关注弹窗*/
                        if(dataInfo.basicInfo.isFollow){
                            // An already-followed user is not unfollowed here; setFollow is
                            // skipped and only the confirmation dialog is requested.
                            uc.showCancelFollowDialog.call();
                            return;
                        }
                        setFollow();
                    }
                });

                break;
            }
            case R.id.ivBackTitlebar: {
                finish();
                break;
            }
            case R.id.ivTitleBarShare:
                uc.shareEvent.setValue(2);//打开分享弹窗
                break;
            case R.id.tvArtisanSign://显示简介弹窗

                // This reads dataInfo, so the tap needs a successful loadUserInfo first.
                uc.signatureDialog.setValue(dataInfo.artisanInfo.introduction);
                break;
        }
    }

}
