/*
 * Shows the app version and service hotline on an about screen and reacts to taps on the logo and
 * the hotline. Logo taps are counted in clickTime; once eight have been counted, the next tap
 * switches the library to its debug package and online server, then relaunches SplashActivity and
 * ends the process. A hotline tap, gated by the ClickChecker, opens a confirmation dialog with the
 * service phone. goStore uses isAvilible to choose between opening an installed store app directly
 * and fetching a web link from the server.
 */
package com.brabenor.youjiang.module.slidemenu.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.brabenor.yjlibrary.YJLibrary;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part1.activity.SplashActivity;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.model.AppStoreInfo;
import com.brabenor.youjiang.module.common.activity.WPTWebviewActivity;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.Tools;
import com.brabenor.youjiang.util.ClickChecker;
import com.brabenor.youjiang.view.dialog.DialogCenterUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class WPTAboutActivity extends BaseActivityOld {

    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_hotline)
    TextView tv_hotline;

    /**
     * Logo taps counted so far; nothing resets it, so it lasts as long as this activity instance.
     */
    private int clickTime;
    private ClickChecker mClickChecker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Built after initView; clicks can only arrive after onCreate, so onViewClicked finds it
        // set.
        mClickChecker = new ClickChecker(500L);
    }

    private void initView() {
        setTitle(getString(R.string.about_youjiang) );
        String version = Tools.getVersionName(mContext);
        tvVersion.setText("有匠 " + version);
        tv_hotline.setText(SettingsUtil.getServicePhone());
    }

    @OnClick({R.id.ivLogo, R.id.tv_hotline})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ivLogo:
                // Taps 1 to 8 only raise clickTime from 0 to 8; the 9th and every later tap fall
                // through to the switch below.
                if (clickTime < 8) {
                    clickTime++;
                    return;
                }

                YJLibrary.switchToDebugPkg();
                YJLibrary.setServerType(YJLibrary.Environment.ONLINE);
                // The no-argument Handler posts to the calling thread's looper, here the main
                // thread, so the restart runs 500 ms after the two switch calls above.
                new Handler().postDelayed(() -> {
                    Intent intent = new Intent(YJLibrary.getInstance().getContext(), SplashActivity.class);
                    // NEW_TASK lets the start work from the library's context, which need not be
                    // an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    YJLibrary.getInstance().getContext().startActivity(intent);
                    // The current process ends right after the launch request, so the app
                    // continues only through the newly started SplashActivity.
                    Process.killProcess(Process.myPid());
                }, 500);
                break;
            case R.id.tv_hotline:
                // Taps that checkClick rejects are dropped before any dialog opens.
                if (!mClickChecker.checkClick()) {
                    return;
                }
                new DialogCenterUtil(mContext).open("请确认是否拨打电话", SettingsUtil.getServicePhone(), "取消", "拨打");
                break;
        }
    }


    private void goStore() {
        // Without a connection nothing happens, and no message is shown.
        if(!NetworkUtils.isConnected()){
            return;
        }
        // With the store app installed, the market link is sent to that app's link activity by
        // explicit class name; if that activity cannot be found the exception is only printed.
        if (isAvilible()) {
            Uri uri = Uri.parse("market://details?id=com.brabenor.youjiang");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                intent.setClassName("com.tencent.android.qqdownloader", "com.tencent.pangu.link.LinkProxyActivity");
                startActivity(intent);
            } catch (ActivityNotFoundException anf) {
                anf.printStackTrace();
            }
        } else {
            // Otherwise a store link is fetched: a null result, a nonzero code (its message
            // toasted when non-empty), missing data or an empty qq value each end the callback,
            // and only a non-empty qq is opened in WPTWebviewActivity as load_url.
            YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_APP_STORE_URL, AppStoreInfo.class,
                    new YJHttpManager.YJHttpCallback() {
                        @Override
                        public void onHttpResponse(YJHttpResult result) throws Exception {
                            if (result == null || result.getObject() == null) return;
                            AppStoreInfo info = (AppStoreInfo) result.getObject();
                            AppStoreInfo.DataBean data = info.getData();
                            if (info.getCode() != 0) {
                                if (!TextUtils.isEmpty(info.getMsg())) {
                                    ToastUtil.show(info.getMsg());
                                }
                                return;
                            }
                            if (data ==null) return;
                            String qq = data.getQq();
                            if (TextUtils.isEmpty(qq)) return;
                            Bundle bundle = new Bundle();
                            bundle.putString("load_url", qq);
                            jumpToActivity(WPTWebviewActivity.class, bundle);
                        }
                    });
        }
    }


    /**
     * Walks every installed package and returns true when any name equals the store package; a
     * null list gives false. The WeakReference is read at once, so it holds mContext only for this
     * call.
     */
    public boolean isAvilible() {//判断是否安装了应用宝
        WeakReference<Context> contextWeakReference = new WeakReference<>(mContext);
        PackageManager pm = contextWeakReference.get().getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        boolean isAvilible = false;
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                if (packageInfos.get(i).packageName.equals("com.tencent.android.qqdownloader")) {
                    isAvilible = true;
                }
            }
        }
        return isAvilible;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_youjiang;
    }
}
