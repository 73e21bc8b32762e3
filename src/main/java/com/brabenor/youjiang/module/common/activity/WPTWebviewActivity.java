/*
 * Shows a web page inside the app in a WebView and lets that page call native features through a
 * JavaScript object named "wxx". The page can reach payment, login, phone binding, image picking
 * and upload, address choice, sharing and closing the screen. Native code answers by loading
 * "javascript:" URLs that call functions on the page, such as wptBridgeNativeCallBack or
 * successChooseImage. Login cookies are written before most loads. Results from other activities
 * and EventBus events for login, WeChat authorization, real-name checks and course payment come
 * back into the same page. Only pages on the app's own hosts stay inside the WebView. Back
 * navigation goes through the WebView history before the screen closes.
 */
package com.brabenor.youjiang.module.common.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebHistoryItem;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.brabenor.wpt.lib.OnInterceptSwipeBack;
import com.brabenor.wpt.lib.SmartSwipe;
import com.brabenor.wpt.lib.base.annos.SwipeEdgeSizeSmall;
import com.brabenor.yjlibrary.Constant;
import com.brabenor.yjlibrary.YJLibrary;
import com.brabenor.yjlibrary.model.EventBusModel;
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.IntentActionUtil;
import com.brabenor.yjlibrary.util.LogUtil;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.youjiang.ImageBrowseActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_auth.IdCardVerifiedActivity;
import com.brabenor.youjiang.a_part4.activity.BuyCourseSuccessActivity;
import com.brabenor.youjiang.a_part4.activity.MyAddressChooseActivity;
import com.brabenor.youjiang.b_event.LoginEvent;
import com.brabenor.youjiang.b_util.ImageChooseUtil;
import com.brabenor.youjiang.b_util.ImageUploader;
import com.brabenor.youjiang.b_util.JsJumpNativeUtil;
import com.brabenor.youjiang.b_util.JumpPageUtil;
import com.brabenor.youjiang.b_util.PayUtil;
import com.brabenor.youjiang.b_util.ShareUtil;
import com.brabenor.youjiang.b_view.BindPhoneDialog;
import com.brabenor.youjiang.b_view.CheckPhoneDialog;
import com.brabenor.youjiang.b_view.ShareCommonDialog;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.base.BaseData;
import com.brabenor.youjiang.base.YJApplication;
import com.brabenor.youjiang.model.CheckAddressModel;
import com.brabenor.youjiang.model.JsCallResponseObject;
import com.brabenor.youjiang.model.MyAddress;
import com.brabenor.youjiang.model.WXInstallCallJsModel;
import com.brabenor.youjiang.model.WXLoginCallJsModel;
import com.brabenor.youjiang.model.WXLoginSuccEvent;
import com.brabenor.youjiang.module.common.data.ShareInfo;
import com.brabenor.youjiang.module.login.YJLogin;
import com.brabenor.youjiang.module.order.activity.WPTOrderDetailsActivity;
import com.brabenor.youjiang.module.order.model.event.WebViewToOrderDetailEvent;
import com.brabenor.youjiang.module.videoedit.activity.WPTVideoPlayActivity;
import com.brabenor.youjiang.module.garterex.PayMnager.PayManager;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.Tools;
import com.brabenor.youjiang.tools.yjpaylibrary.PayEntryActivity;
import com.brabenor.youjiang.tools.yjpaylibrary.PayHelper;
import com.brabenor.youjiang.util.data.GsonUtils;
import com.brabenor.youjiang.util.file.WebChooseFileUtil;
import com.brabenor.youjiang.view.dialog.WPTShareDialog;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装WebView显示H5内容
 * 如需使用其他功能需自己实现
 */
@SwipeEdgeSizeSmall

public class WPTWebviewActivity extends BaseActivityOld implements OnInterceptSwipeBack {


    @BindView(R.id.ll_top_back)
    LinearLayout llTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_close)
    TextView tvTopClose;
    @BindView(R.id.iv_image_right)
    ImageView ivRight;
    @BindView(R.id.pb_webview)
    ProgressBar pbWebview;
    @BindView(R.id.y_wv_layout_webview)
    WebView mWebview;
    /**
     * Callback from the single-Uri openFileChooser variants. onActivityResult answers it once and
     * then sets it to null, so each chooser request gets exactly one reply.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Callback from onShowFileChooser. onActivityResultAboveL answers it with an array of Uris, or
     * null on cancel, and then clears it.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;

    /***
     * 文件选择请求码
     */

    public final static int FILE_CHOOSER_RESULT_CODE = 512;

    /**
     * URL from the "load_url" extra. It is used for the first load and for the first check of the
     * close button.
     */
    private String loadUrl;
    /**
     * URL of the page that last sent share info. While a load is in progress, the share icon stays
     * visible only if the current URL still equals this value.
     */
    private String needShareUrl;
    private ShareInfo yjShareInfo;//分享信息
    private BindPhoneDialog bindPhoneDialog;//绑定手机号
    private WPTShareDialog mWPTShareDialog;

    /**
     * Set by addOrderAddress and cleared once the REQUEST_ORDER_ADDRESS result has been handled,
     * whatever the result code was.
     */
    private String waitingAddressTradeNo;        // 待指定地址的订单号
    /**
     * Is -1 when the "identity" extra is absent, and then wptJSCheckOrderDetail opens nothing. A
     * value of 0 checks the address before opening order details. Any other value opens the
     * details directly.
     */
    private int mIdentity;
    private String tradeNo;//商品tradeNo，判断dialog是否显示改地址，再跳转商品详情

    /**
     * Passes only "load_url". The new screen therefore sees identity -1, a null tradeNo and html
     * -1, so it loads through WebViewTask.
     */
    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, WPTWebviewActivity.class);
        intent.putExtra("load_url", url);
        context.startActivity(intent);
    }


    /**
     * The caller receives RESULT_OK when the page asks to jump to a URL containing
     * "/webApp/home/1" (see yjJumpNativeWithUrl).
     */
    public static void startActivityForResult(Activity context, String url, int requestCode) {
        Intent intent = new Intent(context, WPTWebviewActivity.class);
        intent.putExtra("load_url", url);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SmartSwipe.wrap(this).setOnInterceptSwipeBack(this);

        loadUrl = getIntent().getStringExtra("load_url");

        LogUtil.d("url:" + loadUrl);
        mIdentity = getIntent().getIntExtra("identity", -1);//判断是卖家还是买家
        tradeNo = getIntent().getStringExtra("tradeNo");
        //特殊处理 html分享模式访问H5
        int html = getIntent().getIntExtra("html", -1);
        // The settings, the "wxx" interface and both clients must be attached before any load
        // starts. Otherwise the first page would run without the bridge and without URL filtering.
        makeWebSetting();
        // With html set to 1, the page loads at once with a fixed referer header and skips
        // WebViewTask. No cookies are written on this path.
        if (1 == html) {
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("referer", "https://w.shop.example");
            mWebview.loadUrl(loadUrl, extraHeaders);
        } else {
            // WebViewTask writes the login cookies first and then loads the URL.
            new WebViewTask(loadUrl).execute();
        }
        initTitle();
        // Registered here and unregistered in onDestroy. The subscriber methods below run on the
        // main thread.
        EventBus.getDefault().register(this);
    }

    /**
     * faceAuthSuccess and payCourseSuccess both take EventBusModel, so each one receives every
     * post of that type and filters by event code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void faceAuthSuccess(EventBusModel eventBusModel) {

        if (eventBusModel.getEvent() == 56) {
            // The result goes only to the first-edit authentication page. The event data text is
            // placed inside double quotes as the single string argument of openRealNameSuccess.
            if (mWebview.getUrl().contains("webApp/users/authentication/fistEdit/1")) {
                String accountDetail = eventBusModel.getData().toString();
                mWebview.loadUrl("javascript:openRealNameSuccess" + "(\"" + accountDetail + "\")");
            }
        }
    }

    /**
     * Loads the current URL again through WebViewTask, so the cookies for the new login are
     * written before the reload. Nothing happens if the login flag is off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSucc(LoginEvent event) {
        if (SettingsUtil.getLogin()) {
            new WebViewTask(mWebview.getUrl()).execute();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payCourseSuccess(EventBusModel eventBusModel) {
        // Event code 69 reloads the page. The null check skips this when the view has already been
        // destroyed.
        if (eventBusModel.getEvent() == 69) {
            if (mWebview != null) {
               mWebview.reload();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mWebview.getSettings().setBuiltInZoomControls(true);
        mWebview.setVisibility(View.GONE);
        // The WebView is taken out of its parent before destroy(). Setting mWebview to null
        // afterwards makes later callbacks that check for null, such as WebViewTask.onPostExecute
        // and payOrder, do nothing.
        if (mWebview != null && mWebview.getParent() != null) {
            ((ViewGroup) mWebview.getParent()).removeView(mWebview);
        }
        mWebview.destroy();
        mWebview = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen resumes on an "authentication/condition" page, that page reloads.
        // The reload is skipped while the bind-phone dialog is showing, so the page does not
        // reload under it.
        if (mWebview.getUrl() != null && mWebview.getUrl().contains("authentication/condition")) {
            if (bindPhoneDialog == null || !bindPhoneDialog.isShowing()) {
                mWebview.reload();
            }
        }

    }

    /**
     * Returns true while the WebView has history to go back to. It returns false when there is no
     * history or no view. SmartSwipe asks this through the listener set in onCreate.
     */
    @Override
    public boolean isDisallowIntercept() {
        WebView webView = mWebview;
        if (webView != null) {
            return webView.canGoBack();
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }


    /**
     * Chrome client: the page title fills the header, page progress drives the bar and the share
     * icon, and file choosers are handled here.
     */
    private WebChromeClient mChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            tvTopTitle.setText(title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // At 100 the bar is hidden. Below 100 the bar shows the percentage. During such a load
            // the share icon is hidden unless the current URL is the one that supplied share info.
            if (newProgress == 100) {
                pbWebview.setVisibility(View.GONE);
            } else {
                pbWebview.setVisibility(View.VISIBLE);
                pbWebview.setProgress(newProgress);
                if (needShareUrl == null || !needShareUrl.equals(mWebview.getUrl())) {
                    ivRight.setVisibility(View.GONE);
                }


            }
            super.onProgressChanged(view, newProgress);
        }

        /**
         * 用于浏览器中选择文件
         */
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            // This variant always asks for images. The two variants below pass the page's accept
            // type on to WebChooseFileUtil.
            uploadMessage = valueCallback;
            WebChooseFileUtil.getInstance().startChooseFile(mContext, "image");
        }

        /**
         * 用于浏览器中选择文件
         */
        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            // onActivityResult answers uploadMessage only when the request code is
            // FILE_CHOOSER_RESULT_CODE.
            uploadMessage = valueCallback;
            WebChooseFileUtil.getInstance().startChooseFile(mContext, acceptType);
        }

        /**
         * 用于浏览器中选择文件
         */
        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            uploadMessage = valueCallback;
            WebChooseFileUtil.getInstance().startChooseFile(mContext, acceptType);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

            uploadMessageAboveL = filePathCallback;
            // Only the first accept type is used. Returning true tells the WebView that this code
            // will deliver the result through filePathCallback.
            WebChooseFileUtil.getInstance().startChooseFile(mContext, fileChooserParams.getAcceptTypes()[0]);
            return true;
        }

        // The prompt, confirm and alert hooks all defer to the default handling.
        @Override
        public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
            return super.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
        }

        @Override
        public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
            return super.onJsConfirm(webView, url, message, jsResult);
        }

        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
            return super.onJsAlert(webView, url, message, jsResult);
        }
    };

    /***
     * 加载webview
     */
    private WebViewClient mClient = new WebViewClient() {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时不继续加载
            handler.cancel();
        }

        // Decides where each navigation goes. Pages on the app's hosts load in place and keep
        // access to "wxx". Every other URL goes to a system VIEW intent.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.d("当前url", url);
            // 只有应用自己域名的页面在本页（带原生接口wxx）中打开，其他网址交给系统打开
            if (url.startsWith("wpt:") || url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:") || !isAppHost(url)) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    // When no activity can handle the intent, a "wpt:" link opens the store page
                    // for that app instead. Other schemes are dropped. In both cases true is
                    // returned, so the WebView does not load the URL itself.
                    e.printStackTrace();
                    if (url.startsWith("wpt:")) {
                        Uri uri = Uri.parse("market://details?id=com.brabenor.wpt");
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(it);
                    }
                }
                return true;
            } else {
                // The URL loads in this same view, and true stops the default handling from
                // loading it a second time.
                view.loadUrl(url);
                return true;
            }

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Every page that finishes gets bridge.js injected again, because a new document does
            // not keep scripts injected into the previous one. The close button is then updated
            // from the new history.
            injectScriptFile(view, "bridge.js");
            //判断：如果不是首页，就显示关闭按钮
            isShowCloseBtn(url);
        }

    };


    /**
     * 应用自己的H5域名（含子域名），设置了yj.server时还有它的主机
     */
    private static final String[] APP_DOMAINS = {"app.example", "app-host.example", "paysite.example", "shop.example", "studio.example"};

    /**
     * A null URL, or a URL with no host such as "tel:123", gives false. Matching is on whole
     * labels: "a.studio.example" matches studio.example, but "xstudio.example" does not.
     */
    private static boolean isAppHost(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        // When a server override is set, its host also counts as the app's own. A null override
        // skips this check.
        String server = Constant.serverOverride();
        if (server != null && host.equals(Uri.parse(server).getHost())) {
            return true;
        }
        for (String domain : APP_DOMAINS) {
            // 前面的"."使"xapp.example"这样的主机不被当作app.example
            if (host.equals(domain) || host.endsWith("." + domain)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 微信jsbridge回调方法
     *
     * @param json
     */
    public void doOnWPTBridgeJsCallNative(String json) {
        // Expects JSON of the form {"name":…, "eventId":…, "params":{…}}. It runs on the thread
        // that called the JavaScript interface, not posted to the UI thread. A missing name or
        // eventId, or any other exception, is logged and no reply is sent. Unknown names are
        // ignored.
        try {
            LogUtil.d("wptBridgeJsCallNative", "json=" + json);
            JSONObject jsonObject = new JSONObject(json);
            String name = (String) jsonObject.get("name");//事件名称
            String eventId = (String) jsonObject.get("eventId");
            JSONObject params = jsonObject.optJSONObject("params");
            switch (name) {
                case "checkWeixinAppInstalled":
                    //1、检查app是否安装
                    JsCallResponseObject jsCallResponseObject = new JsCallResponseObject();
                    jsCallResponseObject.setEventId(eventId);

                    WXInstallCallJsModel wxIsInstallCallModel = new WXInstallCallJsModel();
                    // The reply carries the eventId, code 0, the message "success" and isInstalled
                    // set to 1 or 0. It is inserted into the call as a JSON object literal, not as
                    // a string.
                    wxIsInstallCallModel.isInstalled = YJApplication.wxApi.isWXAppInstalled() ? 1 : 0;
                    jsCallResponseObject.setObject(new JsCallResponseObject.Result<>(0, "success", wxIsInstallCallModel));
                    Gson gson = new Gson();
                    String jsonRequest = gson.toJson(jsCallResponseObject);
                    mWebview.loadUrl("javascript:wptBridgeNativeCallBack(" + jsonRequest + ")");
                    break;
                case "auth":
                    // The eventId is stored before params is read, so wxLoginSuccEvent can reply
                    // to this request later. A missing params object makes getInt throw, which the
                    // catch below absorbs.
                    wxAuthEventId = eventId;
                    // Type 1 sends a WeChat authorization request, whose code comes back through
                    // WXLoginSuccEvent. Type 2 only opens WeChat. Any other type does nothing.
                    int type = params.getInt("type");//登录方式
                    //2、获取授权
                    if (1 == type) {
                        //微信授权登录
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "wpt_auth";
                        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "WX_APP_ID_PLACEHOLDER");
                        api.registerApp("WX_APP_ID_PLACEHOLDER");
                        api.sendReq(req);
                    } else if (2 == type) {
                        //微信仅显示为绑定微信
                        IntentActionUtil.openWeChat(this);
                    }

                    break;
                case "copyToClipboard":
                    //3、拷贝
                    if (null != params) {
                        String copyText = params.optString("text");
                        StringUtil.copyToClipboard(copyText);
                    }

                    break;
                case "closeWebView":
                    // 退出WebView
                    finish();
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only one WeChat authorization waits at a time. A second "auth" call replaces the eventId,
     * and every WXLoginSuccEvent clears it.
     */
    private String wxAuthEventId;

    /**
     * 微信登录获取授权后回调
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLoginSuccEvent(WXLoginSuccEvent event) {
        // Instances that never sent an "auth" request ignore the event, so only the page that
        // asked receives the code.
        if (ObjectUtils.isEmpty(wxAuthEventId)) {
            return;
        }


        // Walks the app's activity list from the top and replies only if this instance is in the
        // list, matched by its toString text. It stops after the first match.
        for (int i = ActivityUtils.getActivityList().size() - 1; i >= 0; i--) {
            String tempClass = ActivityUtils.getActivityList().get(i).toString();
            String curClass = this.toString();
            if (!tempClass.equals(curClass)) {
                continue;
            }

            LogUtils.eTag("@J", "tempClass:" + tempClass + "|curClass:" + curClass);
            String code = event.respCode;
            JsCallResponseObject jsCallResponseObject = new JsCallResponseObject();
            jsCallResponseObject.setEventId(wxAuthEventId);
            WXLoginCallJsModel wxLoginCallJsModel = new WXLoginCallJsModel(code);
            jsCallResponseObject.setObject(new JsCallResponseObject.Result<>(0, "", wxLoginCallJsModel));
            Gson gson = new Gson();
            String json = gson.toJson(jsCallResponseObject);
            mWebview.loadUrl("javascript:wptBridgeNativeCallBack(" + json + ")");
            break;
        }
        // Cleared whether or not a reply was sent, so a later event cannot reply to an old
        // request.
        wxAuthEventId = null;
    }


    /***
     * 注入js
     * @param view
     * @param fileName
     */
    private void injectScriptFile(WebView view, String fileName) {
        // Reads the whole asset into a buffer, Base64-encodes it with NO_WRAP so the text stays on
        // one line inside the JS string literal, and has the page decode it with atob into a new
        // script element appended to head. An IOException, for example a missing asset, is logged
        // and nothing is injected.
        try {

            InputStream input = getAssets().open(fileName);
            byte[] buffer = new byte[input.available()];
            input.read(buffer);
            input.close();
            // String-ify the script byte-array using BASE64 encoding !!!
            String encoded = Base64.encodeToString(buffer, Base64.NO_WRAP);
            view.loadUrl("javascript:(function() {" +
                    "var parent = document.getElementsByTagName('head').item(0);" +
                    "var script = document.createElement('script');" +
                    "script.type = 'text/javascript';" +
                    // Tell the browser to BASE64-decode the string into your script !!!
                    "script.innerHTML = window.atob('" + encoded + "');" +
                    "parent.appendChild(script)" +
                    "})()");
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds, but does not run, script text that appends a script element loading a bridge file
     * from the CDN URL to the page body.
     */
    private String loadWebviewJS() {
        StringBuilder content = new StringBuilder();
        content.append("var newscript = document.createElement(\"script\");");
        content.append("newscript.src='https://cdn.shop.example/res/js/app/AndroidYJBridge150.js?t=3';");
        content.append("document.body.appendChild(newscript);");
        return content.toString();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 10001 tells the page whether the payment succeeded: RESULT_OK calls
        // mySuccessPay and any other code calls myFailPay.
        if (10001 == requestCode) {
            if (RESULT_OK == resultCode) {
                mWebview.loadUrl("javascript:mySuccessPay()");
            } else {
                mWebview.loadUrl("javascript:myFailPay()");

            }
        } else {

            Uri result = null;
            // Handles every result that is not a file-chooser reply with a callback waiting: the
            // two address requests are answered here, and all such results return early.
            if (requestCode != FILE_CHOOSER_RESULT_CODE || (uploadMessage == null && uploadMessageAboveL == null)) {
                if (requestCode == REQUEST_ORDER_ADDRESS) {
                    // The order-address flow calls mySuccessPay on the page whatever the result
                    // code. The address is bound only when the result is RESULT_OK.
                    mWebview.loadUrl("javascript:mySuccessPay()");
                    if (RESULT_OK == resultCode) {
                        // 添加收货地址wpt
                        bindOrderAddress(new Gson().fromJson(data.getStringExtra("address"), MyAddress.class), waitingAddressTradeNo);
                    }
                    waitingAddressTradeNo = null;

                } else if (requestCode == REQUEST_CHOOSE_ADDRESS) {
                    if (RESULT_OK == resultCode) {
                        // The picker returns the address as JSON in the "address" extra. Its area
                        // is sent to the page as "county" and its detail as "address".
                        MyAddress address = new Gson().fromJson(data.getStringExtra("address"), MyAddress.class);
                        // 回调js
                        try {
                            JSONObject addressJson = new JSONObject();
                            addressJson.put("username", address.username);
                            addressJson.put("phone", address.phone);
                            addressJson.put("province", address.province);
                            addressJson.put("city", address.city);
                            addressJson.put("county", address.area);
                            addressJson.put("address", address.detail);
                            mWebview.loadUrl("javascript:chooseAddressSuccess(" + addressJson.toString() + ")");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            }
            // A Uri is taken only when the result is RESULT_OK and data is present. A cancel
            // leaves it null.
            if (null != data && resultCode == RESULT_OK) {
                result = data.getData();
            }

            // The array callback from onShowFileChooser takes priority over the older single-Uri
            // one.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (uploadMessage != null) {

                // A result of OK without a data Uri uses the Uri prepared by WebChooseFileUtil for
                // the video or image type. Any other accept type delivers nothing, but the
                // callback is still cleared.
                if (result == null && resultCode == RESULT_OK) {
                    if (WebChooseFileUtil.getInstance().getAcceptType().equals("video")) {
                        uploadMessage.onReceiveValue(WebChooseFileUtil.getInstance().getJsVideoUri());
                    } else if (WebChooseFileUtil.getInstance().getAcceptType().equals("image")) {
                        uploadMessage.onReceiveValue(WebChooseFileUtil.getInstance().getJsImageUri());
                    }
                } else {
                    // A null value here tells the page that no file was chosen.
                    uploadMessage.onReceiveValue(result);
                }
                uploadMessage = null;
            }
        }
    }


    /**
     * Builds the Uri array for onShowFileChooser. Each ClipData item gives one entry. An OK result
     * with no intent uses the Uri prepared by WebChooseFileUtil. Any result other than OK delivers
     * null.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // When a data string is present, it replaces any ClipData array with a single
                // entry. For example, 3 clip items plus a data string give an array of 1.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            } else {
                if (WebChooseFileUtil.getInstance().getAcceptType().equals("video")) {
                    results = new Uri[]{WebChooseFileUtil.getInstance().getJsVideoUri()};
                } else if (WebChooseFileUtil.getInstance().getAcceptType().equals("image")) {
                    results = new Uri[]{WebChooseFileUtil.getInstance().getJsImageUri()};
                }
            }
        }
        // Answered exactly once and then cleared, so the next onShowFileChooser call can store a
        // new callback.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }


    /**
     * Callers call CookieSyncManager.createInstance before this method, because it ends with
     * CookieSyncManager.getInstance().sync().
     */
    final void setCookie(CookieManager cookieManager) {

        // Each value is scoped to the parent domain with a leading dot, so subdomains also send
        // userinfo_cookie and userinfo_uri.
        cookieManager.setCookie("studio.example", "userinfo_cookie=" + SettingsUtil.getCookie() + ";path=/;domain=.studio.example");
        cookieManager.setCookie("shop.example", "userinfo_cookie=" + SettingsUtil.getCookie() + ";path=/;domain=.shop.example");
        cookieManager.setCookie("studio.example", "userinfo_uri=" + SettingsUtil.getUserUri() + ";path=/;domain=.studio.example");
        cookieManager.setCookie("shop.example", "userinfo_uri=" + SettingsUtil.getUserUri() + ";path=/;domain=.shop.example");

        // Test and gray server modes add extra debug cookies. In test mode the cookie text is
        // placed directly before "path=", so it has to end with its own separator.
        if (YJLibrary.Environment.TEST == YJLibrary.SERVER_MODE) {
            cookieManager.setCookie("studio.example", Constant.getTestCookie() + "path=/;domain=.studio.example");
            cookieManager.setCookie("shop.example", Constant.getTestCookie() + "path=/;domain=.shop.example");
        } else if (YJLibrary.Environment.GRAY == YJLibrary.SERVER_MODE) {
            cookieManager.setCookie("studio.example", "wpt_debug=DEBUG_TOKEN_PLACEHOLDER_1;wpt_payapi_debug=d41d8cd98f00b204e9800998ecf8427e;path=/;domain=.studio.example");
            cookieManager.setCookie("shop.example", "wpt_debug=DEBUG_TOKEN_PLACEHOLDER_2;wpt_payapi_debug=d41d8cd98f00b204e9800998ecf8427e;path=/;domain=.shop.example");
        }
        //同步
        CookieSyncManager.getInstance().sync();
    }


    /**
     * 封装webview js交互
     */
    final class WPTJavaScriptInterface {

        /**
         * 供h5直接跳转native页面(依赖传递的url和参数)
         *
         * @param url
         */
        @JavascriptInterface
        public void yjJumpNativeWithUrl(String url, String params) {
            // Opens a native page chosen by the URL and its params. Most interface methods post
            // their work to the UI thread like this, because the bridge calls them on another
            // thread and they touch views or the activity.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d("yjJumpNativeWithUrl", "url:" + url + ",params:" + params);
                    // A URL containing "/webApp/home/1" closes this screen with RESULT_OK. Any
                    // other URL is passed, together with the WebView, to JsJumpNativeUtil.
                    if (url.contains("/webApp/home/1")) {
                        setResult(Activity.RESULT_OK);
                        WPTWebviewActivity.this.finish();
                    } else {
                        JsJumpNativeUtil.jump(WPTWebviewActivity.this, mWebview, url, params);
                    }
                }
            });

        }

        /**
         * Jsbridge 调用原生方法
         *
         * @param json
         */
        @JavascriptInterface
        public void wptBridgeJsCallNative(String json) {
            // Runs the JSON dispatcher directly on the bridge thread without posting.
            doOnWPTBridgeJsCallNative(json);
        }

        /**
         * 微信支付
         *
         * @param payInfo
         */
        @JavascriptInterface
        public void wptChooseWXPay(String payInfo) {
            WPTWebviewActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The third argument picks the channel: false here for WeChat Pay, true in
                    // wptChooseAliPay.
                    PayHelper.pay((Activity) mContext, payInfo, false);
                }
            });
        }

        /**
         * 支付宝支付
         *
         * @param payInfo
         */
        @JavascriptInterface
        public void wptChooseAliPay(String payInfo) {
            WPTWebviewActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PayHelper.pay((Activity) mContext, payInfo, true);
                }
            });
        }


        /**
         * wpt Js方法 打开钱包
         */
        @JavascriptInterface
        public void wptJumpMyWallet() {
            WPTWebviewActivity.this.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    JumpPageUtil.jumpToWallet(WPTWebviewActivity.this, true);
                }
            });

        }

        /**
         * wpt Js方法 通知Native支付成功
         * @param callbackFuncName
         */
        @JavascriptInterface
        public void wptJSPaySuccess(String callbackFuncName) {
            WPTWebviewActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Posts EventBusModel code 2 so that other screens can react to the payment.
                    EventBus.getDefault().post(new EventBusModel(2));
                }
            });

        }

        /**
         * 接收shareInfo
         *
         * @param yjShareInfo
         */
        @JavascriptInterface
        public void yjShareInfo(String yjShareInfo) {
            // Empty text is ignored. The share icon and needShareUrl are updated on the UI thread,
            // while the parsed ShareInfo is stored right away on the bridge thread.
            if (!TextUtils.isEmpty(yjShareInfo)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mWebview != null) {
                            ivRight.setVisibility(View.VISIBLE);
                            needShareUrl = mWebview.getUrl();
                        }
                    }
                });
                WPTWebviewActivity.this.yjShareInfo = GsonUtils.changeJsonToBean(yjShareInfo, ShareInfo.class);
            }

        }

        /**
         * yjShowShareDialog
         */
        @JavascriptInterface
        public void yjShowShareDialog() {
            WPTWebviewActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    shareContent();
                }
            });
        }

        /**
         * 查看订单详情（H5通过js方法通知app来关闭当前的H5页面）
         *
         * @param callbackFuncName
         */
        @JavascriptInterface
        public void wptJSCheckOrderDetail(String callbackFuncName) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new WebViewToOrderDetailEvent());
                    // Needs both a known identity and a trade number. Identity 0 first checks the
                    // delivery address through checkAddress. Other identities open order details
                    // directly with false. The screen closes in every case.
                    if (mIdentity != -1 && ObjectUtils.isNotEmpty(tradeNo)) {
                        // 卖家的话 商品购买成功后 需要判断有没有填收货地址 如果有跳转到商品详情 如果没有 弹出填地址的弹窗
                        if (mIdentity == 0) {
                            checkAddress(tradeNo);
                        } else {
                            WPTOrderDetailsActivity.goToOrderDetails(WPTWebviewActivity.this, tradeNo, mIdentity, false);
                        }
                    }
                    finish();
                }
            });
        }

        /**
         * paySDK支付返回
         */
        @JavascriptInterface
        public void paySdkThirdPayFinish() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Reports the finished payment to PayManager and then closes. The bank-card
                    // and password methods below follow the same pattern.
                    PayManager.getInstance().payFinish();
                    finish();
                }
            });
        }

        /**
         * 托管h5添加银行卡
         */
        @JavascriptInterface
        public void paySdkAddBankCard(final String bankInfo) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PayManager.getInstance().addBankcardFinish(bankInfo);
                    finish();
                }
            });
        }

        /**
         * 托管h5设置支付密码
         */
        @JavascriptInterface
        public void paySdkSetPassword() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PayManager.getInstance().setPasswordFinish();
                    finish();
                }
            });
        }

        /**
         * 免密支付成功
         */
        @JavascriptInterface
        public void paySdkFreePayReturn() {
            // Runs on the bridge thread without posting. It returns PAY_NO_RESPONSE with an empty
            // intent, shows a success toast and closes.
            WPTWebviewActivity.this.setResult(PayEntryActivity.PAY_NO_RESPONSE, new Intent());
            ToastUtil.show("支付成功");
            finish();
        }

        @JavascriptInterface
        public void updateTitle(final String text) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An empty title keeps the current header text.
                    if (!TextUtils.isEmpty(text)) {
                        tvTopTitle.setText(text);
                    }
                }
            });
        }

        /**
         * 调用原生方法实现预览图片功能
         *
         * @param curImage 当前点击查看的图片
         * @param images   所有图片集合
         */
        @JavascriptInterface
        public void wptPreviewImage(final String curImage, final String images) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Both the clicked image and the list of images must be non-empty.
                    if (!TextUtils.isEmpty(images) && !TextUtils.isEmpty(curImage)) {
                        previewImage(curImage, images);
                    }
                }
            });
        }

        /**
         * 调用原生方法实现预览视频的功能
         *
         * @param videoUrl 视频路径
         */
        @JavascriptInterface
        public void previewVideo(final String videoUrl) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(videoUrl)) {
                        localPreviewVideo(videoUrl);
                    }
                }
            });
        }

        /**
         * 绑定手机号码
         *
         * @param callbackFuncName
         */
        @JavascriptInterface
        public void wptBindPhoneNumber(String callbackFuncName) {
            WPTWebviewActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A new dialog is made on every call and kept in the field that onResume
                    // checks before it reloads.
                    bindPhoneDialog = new BindPhoneDialog(mContext);
                    bindPhoneDialog.setBindingPhoneListener(new BindPhoneDialog.BindingPhoneListener() {
                        @Override
                        public void onBindingSuccess(String token, String loginUri) {

                            // After binding, the cookies are written again so that later requests
                            // carry the new login. The page then receives the token and the login
                            // URI, each escaped by JSONObject.quote as a JS string literal, so
                            // quotes inside them do not break the call.
                            CookieSyncManager.createInstance(mContext);
                            CookieManager cookieManager = CookieManager.getInstance();
                            cookieManager.setAcceptCookie(true);
                            setCookie(cookieManager);

                            mWebview.loadUrl("javascript:successInputPhoneNumber(" + JSONObject.quote(token) + "," + JSONObject.quote(loginUri) + ")");
                        }
                    });
                    bindPhoneDialog.show();
                }
            });

        }

        /**
         * 录入手机号码
         *
         * @param callbackFuncName
         */
        @JavascriptInterface
        public void wptInputPhoneNumber(String callbackFuncName) {
            WPTWebviewActivity.this.runOnUiThread(() -> {
                // The same reply as binding, but without writing cookies again.
                CheckPhoneDialog mCheckPhoneDialog = new CheckPhoneDialog(mContext);
                mCheckPhoneDialog.setCheckPhoneListener(new CheckPhoneDialog.CheckPhoneListener() {
                    @Override
                    public void onCheckSuccess(String token, String loginUri) {
                        mWebview.loadUrl("javascript:successInputPhoneNumber(" + JSONObject.quote(token) + "," + JSONObject.quote(loginUri) + ")");
                    }
                });
                mCheckPhoneDialog.show();
            });

        }

        /**
         * 上传头像图片
         */
        @JavascriptInterface
        public void wptChooseHeadImage(final String count) {
            WPTWebviewActivity.this.runOnUiThread(() -> {
                int imageCount = 1;
                try {
                    // A null or non-numeric count keeps the default of 1.
                    imageCount = Integer.valueOf(count);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Head images are cropped to a square (1:1) and uploaded with the cropped flag
                // set.
                showImagePicker(true, imageCount);
            });
        }

        /**
         * 上传相册图片
         */
        @JavascriptInterface
        public void wptChooseImage(final String count) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int imageCount = 1;
                    try {
                        imageCount = Integer.valueOf(count);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    showImagePicker(false, imageCount);
                }
            });
        }

        /**
         * 查看大图
         */
        @JavascriptInterface
        public void openImage(String url) {
            // Opens the image browser with a one-item list and no position extra. Runs on the
            // bridge thread.
            ArrayList<String> data = new ArrayList<>();
            data.add(url);
            Intent intent = new Intent(mContext, ImageBrowseActivity.class);
            intent.putExtra("IMAGES", data);
            startActivity(intent);
        }


        /**
         * 保存图片到本地
         */
        @JavascriptInterface
        public void saveImage(String url) {
            GlideLoader.saveImage(mContext, url);
        }


        /**
         * 调起登录
         */
        @JavascriptInterface
        public void appLogin(String callbackFuncName) {
            WPTWebviewActivity.this.runOnUiThread(() -> {
                // A user who is already logged in is treated as expired: logged out and shown a
                // toast before the login flow starts.
                if (SettingsUtil.getLogin()) {
                    YJLogin.logout();
                    ToastUtil.show("登录已过期");
                }
                new YJLogin(mContext).startLogin(new YJLogin.LoginListener() {
                    @Override
                    public void onLoginSuccess() {
                        CookieSyncManager.createInstance(mContext);
                        CookieManager cookieManager = CookieManager.getInstance();
                        cookieManager.setAcceptCookie(true);
                        setCookie(cookieManager);

                        // After login the cookies are written again. userinfo_cookie is also sent
                        // to successLogin, but only when the current page is on an app host.
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("userinfo_cookie", SettingsUtil.getCookie());
                        // 返回userinfo_cookie给h5  h5再写入cookie（只给应用自己域名的页面）
                        if (mWebview != null && isAppHost(mWebview.getUrl())) {
                            mWebview.loadUrl("javascript:successLogin(" + jsonObject.toString() + ")");
                        }
                        ToastUtil.show("登录成功");
                    }
                });
            });

        }

        /**
         * 认证实名
         */
        @JavascriptInterface
        public void openRealName(String callbackFuncName) {
            // Runs on the bridge thread. The result comes back through the EventBus event handled
            // in faceAuthSuccess.
            IdCardVerifiedActivity.launch(mContext);
        }


        /**
         * 支付订单
         */
        @JavascriptInterface
        public void payOrder(String tradeNo, String callbackFuncName, String type) {
            // On success the page's successPay runs if the view still exists, and a type of
            // "course" also opens the course success screen. Cancel does nothing.
            PayUtil.pay(mContext, tradeNo, new PayUtil.OnPayCallback() {
                @Override
                public void onSuccess(String data) {
                    if (mWebview != null) {
                        mWebview.loadUrl("javascript:successPay()");
                    }
                    if ("course".equals(type)) {
                        BuyCourseSuccessActivity.launch(mContext, false);
                    }
                }

                @Override
                public void onCancel(String data) {

                }
            });
        }

        /**
         * 添加地址（H5唤起编辑页面）
         */
        @JavascriptInterface
        public void addOrderAddress(String tradeNo) {
            // The trade number is kept until the REQUEST_ORDER_ADDRESS result arrives in
            // onActivityResult.
            waitingAddressTradeNo = tradeNo;
            Intent intent = new Intent(mContext, MyAddressChooseActivity.class);
            startActivityForResult(intent, REQUEST_ORDER_ADDRESS);
        }

        /**
         * 选择地址
         */
        @JavascriptInterface
        public void chooseAddress(String callback) {
            // The chosen address returns to the page through chooseAddressSuccess in
            // onActivityResult.
            Intent intent = new Intent(mContext, MyAddressChooseActivity.class);
            startActivityForResult(intent, REQUEST_CHOOSE_ADDRESS);
        }

    }

    private void previewImage(String curImage, String images) {
        // The position of the clicked image comes from Tools.strPosStr over the joined list.
        int position = Tools.strPosStr(curImage, images);
        // The list is split on commas, so "a,b,c" becomes [a, b, c]. A URL that contains a comma
        // would be split in two.
        String[] imgs = images.split(",");
        ArrayList<String> datas = new ArrayList<>(Arrays.asList(imgs));
        Intent intent = new Intent(mContext, ImageBrowseActivity.class);
        intent.putExtra("IMAGES", datas);
        intent.putExtra("POSITION", position);
        startActivity(intent);
    }

    private void localPreviewVideo(String videoPath) {
        Intent intent = new Intent(this, WPTVideoPlayActivity.class);
        intent.putExtra("videoUrl", videoPath);
        startActivity(intent);
    }


    /**
     * 配置WebView
     */
    private void makeWebSetting() {
        WebSettings webSettings = mWebview.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setSupportZoom(true);//支持放大缩小
        webSettings.setBuiltInZoomControls(true);//显示放大缩小 controler
        webSettings.setJavaScriptEnabled(true);// 设置支持Javascript
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        // LOAD_NO_CACHE makes every load fetch from the network instead of the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 兼容http和https
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        //开启地理定位
        webSettings.setGeolocationEnabled(true);
        // 设置缓存大小
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 允许媒体自动播放
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        //添加Android特有userAgent
        String UA = webSettings.getUserAgentString();
        String version_name = Tools.getVersionName(mContext);
        String deviceId = SettingsUtil.getImei();
        String netType = Tools.getConnectedType(mContext);
        String channel = Tools.getChannelType(mContext);
        // Each piece starts with a space and is also stored in shared BaseData fields. The final
        // user agent is the default one followed by " NetType/<type>", BaseData.language, "
        // YjMessenger/<version>", " Channel/<channel>" and " DeviceId/<id>".
        BaseData.netType = " NetType/" + netType;
        BaseData.wptChannel = " Channel/" + channel;
        BaseData.wptMessenger = " YjMessenger/" + version_name;
        BaseData.deviceId = " DeviceId/" + deviceId;

        webSettings.setUserAgentString(UA + BaseData.netType + BaseData.language + BaseData.wptMessenger + BaseData.wptChannel + BaseData.deviceId);
        // Page scripts call the bridge as window.wxx.<method>(…). The name must match what the
        // pages and bridge.js use.
        mWebview.addJavascriptInterface(new WPTJavaScriptInterface(), "wxx");//注入js方法 原生与js的交互
        mWebview.setWebChromeClient(mChromeClient);
        mWebview.setWebViewClient(mClient);
    }


    /***
     * 唤起相册
     */
    private void showImagePicker(boolean isCropped, int pickCount) {
        // The utility is bound to this activity. Cropping to 1:1 is set up before choosePic when a
        // head image is wanted.
        ImageChooseUtil imageChooseUtil = new ImageChooseUtil(this);
        if (isCropped) {
            imageChooseUtil.cropImage(1, 1, null);
        }
        // The chosen local files are uploaded. A loading dialog is shown from start to finish and
        // dismissed on both failure and success.
        imageChooseUtil.choosePic(pickCount, new ImageChooseUtil.ChooseImageCallback() {
            @Override
            public void chooseImage(ArrayList<String> localIds) {
                ImageUploader imageUploader = new ImageUploader(localIds, new ImageUploader.OnImageUploadListener() {
                    @Override
                    public void onStart() {
                        MyLoadingDialog.show(mContext);
                    }

                    @Override
                    public void onFailed() {
                        MyLoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ArrayList<String> finalUrls, ArrayList<String> localIds) {
                        MyLoadingDialog.dismiss();
                        JsonObject resJson = new JsonObject();
                        // Only the first local/server pair is sent, as a one-element array.
                        // Picking 3 images still gives [{"localId":first,"serverId":firstUrl}].
                        resJson.addProperty("localId", localIds.get(0));
                        resJson.addProperty("serverId", finalUrls.get(0));
                        JsonArray resArray = new JsonArray();
                        resArray.add(resJson);
                        String result = resArray.toString();
                        LogUtil.d(result);
                        mWebview.loadUrl("javascript:successChooseImage(" + result + ")");
                    }
                });
                // The cropped flag is passed on to useWptCOS, and then upload() starts.
                imageUploader.useWptCOS(isCropped);
                imageUploader.upload();
            }
        });
    }

    /**
     * 绑定订单地址
     *
     * @param address
     */
    private void bindOrderAddress(MyAddress address, String tradeNo) {
        // Posts the address with type "2" for the trade. The response body is not read; only the
        // loading dialog is dismissed when the request finishes.
        MyLoadingDialog.show(mContext);
        HashMap<String, String> params = new HashMap<>();
        params.put("tradeNo", tradeNo);
        params.put("type", "2");
        params.put("province", address.province);
        params.put("city", address.city);
        params.put("area", address.area);
        params.put("detail", address.detail);
        params.put("phone", address.phone);
        params.put("username", address.username);

        RetrofitUtil.post("order/edit-order-address", params, new OnNetworkCallback() {
            @Override
            public void onResponse(JsonElement res) {
            }

            @Override
            public void onFinish() {
                MyLoadingDialog.dismiss();
            }
        });
    }


    /***
     * 加载web
     */
    private class WebViewTask extends AsyncTask<Void, Void, Boolean> {

        /**
         * Fetched on the UI thread in onPreExecute and used again in onPostExecute.
         */
        CookieManager cookieManager;
        String urlTemp;

        /**
         * Loads a URL only after cookies have been written. onPreExecute and onPostExecute run on
         * the UI thread, and the background step only waits 100 ms.
         */
        WebViewTask(String url) {
            this.urlTemp = url;
        }

        @Override
        public void onPreExecute() {
            CookieSyncManager.createInstance(mContext);
            cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            super.onPreExecute();
        }

        @Override
        public Boolean doInBackground(Void... params) {
            SystemClock.sleep(100);
            return false;
        }

        @Override
        public void onPostExecute(Boolean success) {
            // Cookies are written before loadUrl, so the request carries them. The load is skipped
            // if the view has been destroyed in the meantime.
            setCookie(cookieManager);
            if (mWebview != null) {
                mWebview.loadUrl(urlTemp);
            }
        }
    }


    /***
     * 订单选择收货地址回调
     */
    public static final int REQUEST_ORDER_ADDRESS = 513;

    /***
     * h5选择收货地址回调
     */
    public static final int REQUEST_CHOOSE_ADDRESS = 514;

    /**
     * 判断这个商品是否填了地址
     *
     * @param tradeNo
     */
    public void checkAddress(String tradeNo) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tradeNo", tradeNo);
        // A non-empty data field means an address is on file, which opens order details with true.
        // Empty data opens them with false. The reply may arrive after this screen has already
        // finished.
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GENERAL_BUYER_GET_CHECK_RECEIVE_ADDRESS, params, new YJHttpManager.YJHttpCallback() {

            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                Gson gson = new Gson();
                CheckAddressModel checkAddressModel = gson.fromJson(result.getString(), CheckAddressModel.class);
                // data 为空表示没有填地址
                if (ObjectUtils.isNotEmpty(checkAddressModel.getData())) {
                    WPTOrderDetailsActivity.goToOrderDetails(mContext, tradeNo, mIdentity, true);
                } else {
                    WPTOrderDetailsActivity.goToOrderDetails(mContext, tradeNo, mIdentity, false);
                }
            }
        });
    }


    private void initTitle() {
        // The header back button and the hardware back key both go through goBackPage.
        llTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackPage();
            }
        });
        tvTopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // When this runs the view has no history yet, so the close button starts hidden and is
        // updated after each page finishes.
        isShowCloseBtn(loadUrl);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareContent();
            }
        });
    }


    private void shareContent() {
        // Sharing needs a link, a title and an image. The description and QR link may be empty.
        // The share icon and the page's yjShowShareDialog both come here.
        if (yjShareInfo == null ||
                TextUtils.isEmpty(yjShareInfo.getLink()) ||
                TextUtils.isEmpty(yjShareInfo.getTitle()) ||
                TextUtils.isEmpty(yjShareInfo.getImgUrl())) {
            return;
        }

        ShareCommonDialog shareCommonDialog = new ShareCommonDialog(WPTWebviewActivity.this, yjShareInfo.getTitle(), yjShareInfo.getDesc(), yjShareInfo.getImgUrl(),
                yjShareInfo.getLink(), yjShareInfo.getQrCodeLink(), new ShareUtil.OnShareCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.show("分享成功");
            }

            @Override
            public void onCancel() {

            }
        });
        // A non-empty key adds statistics info to the dialog.
        if (!StringUtil.isEmpty(yjShareInfo.getKey())) {
            shareCommonDialog.setStatisticsInfo(yjShareInfo.getKey(), null);
        }
        shareCommonDialog.show();

    }

    private void isShowCloseBtn(String url) {
        // The URL is only checked to be non-empty. Visibility comes from the history: the close
        // button shows only when going back is possible.
        if (!ObjectUtils.isEmpty(url) && mWebview != null) {
            if (!mWebview.canGoBack()) {
                tvTopClose.setVisibility(View.GONE);
            } else {
                tvTopClose.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so it walks the page history before the screen
        // closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void goBackPage() {
        // The share icon is hidden on every back step.
        ivRight.setVisibility(View.GONE);
        if (mWebview != null && mWebview.canGoBack()) {
            mWebview.goBack();
            // After going back, the header takes the title of the current history item, and the
            // close button shows only if more history is left.
            WebBackForwardList backForwardList = mWebview.copyBackForwardList();
            WebHistoryItem currentItem = backForwardList.getCurrentItem();
            if (null != currentItem) {
                tvTopTitle.setText(currentItem.getTitle());
            }
            if (mWebview.canGoBack()) {
                tvTopClose.setVisibility(View.VISIBLE);
            } else {
                tvTopClose.setVisibility(View.GONE);
            }
        } else {
            // With no history the screen closes.
            finish();
        }
    }


}
