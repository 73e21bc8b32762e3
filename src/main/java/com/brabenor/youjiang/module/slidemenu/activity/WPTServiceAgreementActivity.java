/*
 * Shows one legal agreement as scrollable HTML, chosen by the "type" extra that start() puts in
 * the launch intent. On creation, initData reads the five agreement texts from SettingsUtil. If
 * any text is empty it fetches all five from the protocol endpoint, stores them back through
 * SettingsUtil and renders only after that; otherwise it renders at once. initAgreement maps the
 * type string to one of five render methods, each setting a title and the text view's content. If
 * the request fails, or the type matches no key, this class sets neither title nor content.
 */
package com.brabenor.youjiang.module.slidemenu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.model.ProtocolBean;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;

public class WPTServiceAgreementActivity extends BaseActivityOld {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Values for the "type" extra; initAgreement compares them with equals, so callers must pass
     * exactly one of these strings.
     */
    public static final String SERVICEAGREEMENT = "service";
    public static final String PRIVACYAGREEMENT = "privacy";
    public static final String USERAGREEMENT = "user";
    public static final String AUCTIONACYAGREEMENT = "auction";
    public static final String LIVEAGREEMENT = "live";
    /**
     * Read from the intent in initData; it stays null or empty when the extra is missing, and then
     * nothing is loaded.
     */
    private String type;
    @BindView(R.id.tv_html_content)
    TextView tvHtmlContent;
    /**
     * Agreement texts as HTML, filled from SettingsUtil or from the network response; each render
     * method reads exactly one of them.
     */
    private String mSecretAgreement;
    private String mRegisterAgreement;
    private String mTradeAgreement;
    private String mAuctionAgreement;
    private String mLiveAgreement;

    /**
     * Stores key under the "type" extra, the same name initData reads back.
     */
    public static void start(Context context, String key) {
        if (PatchProxy.proxy(new Object[]{context, key}, null, changeQuickRedirect, true, 7401, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, WPTServiceAgreementActivity.class);
        intent.putExtra("type", key);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7402, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        initData();

    }


    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7403, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.type = this.getIntent().getStringExtra("type");
        // Returning here means initAgreement never runs with a null type, where type.equals would
        // throw.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        mSecretAgreement = SettingsUtil.getAgreementSecret();
        mTradeAgreement = SettingsUtil.getAgreementTrade();
        mRegisterAgreement = SettingsUtil.getAgreementRegister();
        mAuctionAgreement = SettingsUtil.getAgreementAuction();
        mLiveAgreement = SettingsUtil.getAgreementLive();

        // One empty text is enough to refetch all five: with four stored and only the live text
        // empty, a request is still made and the response overwrites all five.
        if (TextUtils.isEmpty(mAuctionAgreement) || TextUtils.isEmpty(mSecretAgreement)
                || TextUtils.isEmpty(mTradeAgreement) || TextUtils.isEmpty(mRegisterAgreement)
                || TextUtils.isEmpty(mLiveAgreement)) {
            // In this branch rendering happens only inside the callback and only on success;
            // initData itself renders nothing.
            YJHttpManager.getInstance().getRequest(mContext,
                    RequestConfig.GET_PROTOCOL_URL, ProtocolBean.class,
                    new YJHttpManager.YJHttpCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onHttpResponse(YJHttpResult result) {
                            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 7410, new Class[]{YJHttpResult.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Only code 0 with a parsed object counts as success; any other result
                            // leaves the fields as read from settings and shows nothing.
                            if (result.getCode() == 0 && result.getObject() != null) {
                                ProtocolBean bean = (ProtocolBean) result.getObject();
                                mSecretAgreement = bean.getData().getSecret();
                                mTradeAgreement = bean.getData().getTrade();
                                mRegisterAgreement = bean.getData().getRegister();
                                mAuctionAgreement = bean.getData().getAuction();
                                mLiveAgreement = bean.getData().getLive();
                                //  存储协议内容
                                SettingsUtil.setAgreementLive(mLiveAgreement);
                                SettingsUtil.setAgreementAuction(mAuctionAgreement);
                                SettingsUtil.setAgreementSecret(mSecretAgreement);
                                SettingsUtil.setAgreementTrade(mTradeAgreement);
                                SettingsUtil.setAgreementRegister(mRegisterAgreement);
                                // Rendering comes after storing, so a later launch with all five
                                // texts non-empty takes the else branch and skips the request.
                                initAgreement();
                            }
                        }
                    });
        } else {
            initAgreement();
        }
    }

    private void initAgreement() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7404, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Exact, case-sensitive match; type is non-empty here because initData returned early
        // otherwise.
        if (type.equals(SERVICEAGREEMENT)) {
            initServiceAgreement();
        } else if (type.equals(PRIVACYAGREEMENT)) {
            initPrivacyAgreement();
        } else if (type.equals(USERAGREEMENT)) {
            initUserAgreement();
        } else if (type.equals(AUCTIONACYAGREEMENT)) {
            initAuction();
        } else if (type.equals(LIVEAGREEMENT)) {
            initLiveAgreement();
        }
    }

    private void initLiveAgreement() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7405, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setTitle(getString(R.string.live_policy));
        // ScrollingMovementMethod lets the TextView scroll long agreement text by itself.
        tvHtmlContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Html.fromHtml turns the stored markup into styled text before display.
        tvHtmlContent.setText(Html.fromHtml(mLiveAgreement));
    }

    private void initPrivacyAgreement() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7406, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setTitle(getString(R.string.privacy_policy));
        tvHtmlContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The "privacy" key shows the text stored as mSecretAgreement.
        tvHtmlContent.setText(Html.fromHtml(mSecretAgreement));
    }

    private void initAuction() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7407, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setTitle(getString(R.string.auction_agreement));
        tvHtmlContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvHtmlContent.setText(Html.fromHtml(mAuctionAgreement));
    }

    private void initServiceAgreement() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7408, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setTitle(getString(R.string.pre_sales_service_agreement));
        tvHtmlContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The "service" key shows the trade text under the pre-sales title.
        tvHtmlContent.setText(Html.fromHtml(mTradeAgreement));
    }

    private void initUserAgreement() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7409, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setTitle(getString(R.string.user_agreement));
        tvHtmlContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The "user" key shows the text stored as mRegisterAgreement.
        tvHtmlContent.setText(Html.fromHtml(mRegisterAgreement));
    }

    @Override
    public int getLayoutId() {
        // This layout must contain tv_html_content, which the view binding requires.
        return R.layout.activity_service_agreement;
    }
}
