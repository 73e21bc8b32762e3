/*
 * Shows a list of agreement entries and opens WPTServiceAgreementActivity with a key that chooses
 * the text: "privacy", "service", "user" or "auction". getLayoutId supplies the layout. The view
 * binding sends clicks on four rows to onViewClicked, which maps the clicked view's id to its key.
 */
package com.brabenor.youjiang.module.slidemenu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld;

/**
 * Description: 协议列表
 */
public class WPTAgreementListActivity extends BaseActivityOld {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled in by the view binding; the auction row has no field because only its click is bound.
     */
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.tv_service_agreement)
    TextView tvServiceAgreement;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a Robust patch is installed and supports this method, the patch handles the call
        // and neither the base onCreate nor setTitle runs here.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7327, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7327, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.service_agreement));
    }

    /**
     * tv_user_auction is bound for clicks only and has no matching view field.
     */
    @OnClick({R.id.tv_privacy_policy, R.id.tv_service_agreement, R.id.tv_user_agreement,R.id.tv_user_auction})
    public void onViewClicked(View view) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7328, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 7328, new Class[]{View.class}, Void.TYPE);
            return;
        }

        // Each case passes a fixed key; an id outside these four falls through and does nothing.
        switch (view.getId()) {
            case R.id.tv_privacy_policy:// 隐私政策
                WPTServiceAgreementActivity.start(this, "privacy");
                break;
            case R.id.tv_service_agreement:// 服务协议
                WPTServiceAgreementActivity.start(this, "service");
                break;
            case R.id.tv_user_agreement:// 用户须知
                WPTServiceAgreementActivity.start(this, "user");
                break;
            case R.id.tv_user_auction:
                WPTServiceAgreementActivity.start(this, "auction");
                break;
        }
    }
}
