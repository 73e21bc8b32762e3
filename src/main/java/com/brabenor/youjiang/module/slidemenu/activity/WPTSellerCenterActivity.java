/*
 * Seller center screen that shows the seller's profile, per-state order counts as badges, and an
 * authorization status line, and routes taps to the order, wallet, goods and authorization pages.
 * onCreate fills the profile from SettingsUtil, then fires two asynchronous requests whose
 * callbacks write into the count array and status fields and redraw the badges and status text.
 * Both requests run again in onRestart, so the figures refresh each time the user comes back from
 * a page this screen opened. A profile edit started from the settings entry reports back through
 * onActivityResult, which replaces the cached name, picture and signature and redraws the header.
 */
package com.brabenor.youjiang.module.slidemenu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_order.OrderStateEnum;
import com.brabenor.youjiang.a_part4.activity.WPTEditUserActivity;
import com.brabenor.youjiang.a_seller.activity.GoodsManageActivity;
import com.brabenor.youjiang.b_util.CheckPermission;
import com.brabenor.youjiang.b_util.JumpPageUtil;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.model.AuthorizationStatusBean;
import com.brabenor.youjiang.model.SellerOrderCountBean;
import com.brabenor.youjiang.module.order.activity.YJSellerOrderListActivity;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.util.ClickChecker;
import com.brabenor.youjiang.util.view.GlideImgUtils;
import com.brabenor.youjiang.view.toast.StatusToast;

public class WPTSellerCenterActivity extends BaseActivityOld {

    @BindView(R.id.iv_profile_picture)
    ImageView ivProfilePic;
    @BindView(R.id.tv_seller_name)
    TextView tvSellerName;
    @BindView(R.id.tv_youjiang_id)
    TextView tvYouJiangId;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_wallet_balance)
    TextView tvWalletBalance;
    @BindView(R.id.tv_authorization_status)
    TextView tvAuthorizationStatus;
    @BindView(R.id.tv_order_check)
    TextView tvOrderCheck;

    @BindView(R.id.tv_pending_payment_count)
    TextView tvPendingPaymentCount;
    @BindView(R.id.tv_pending_shipment_count)
    TextView tvPendingShipmentCount;
    @BindView(R.id.tv_pending_recieve_count)
    TextView tvPendingRecieveCount;
    @BindView(R.id.tv_pending_service_count)
    TextView tvPendingServiceCount;

    @BindView(R.id.ll_pending_payment)
    LinearLayout llPendingPayment;
    @BindView(R.id.ll_pending_shipment)
    LinearLayout llPendingShipment;
    @BindView(R.id.ll_pending_recieve)
    LinearLayout llPendngRecieve;
    @BindView(R.id.ll_pending_service)
    LinearLayout llPendingOrder;

    // Order: pending payment, pending shipment, pending receipt, after-sale
    private TextView[] mRedPointView;
    /**
     * Server counts in the same slot order as mRedPointView, so index i of one always pairs with
     * index i of the other.
     */
    private int[] mOrderCount;
    /**
     * Sum of the real positive counts from the last handleRedPoint run, not capped at 99.
     */
    private int totalCount;
    private String mProfilePic = null;
    private String mNickName = null;
    private String mYouJiangId = null;
    private String mSignature = null;
    /**
     * Request code passed with the profile-edit launch; onActivityResult does not compare against
     * it.
     */
    private final int EDIT_USER_CODE = 32769;

    private final int AUTHORIZATION_NONE = 0;
    private final int AUTHORIZATION_IN_PROCESS = 1;
    private final int AUTHORIZATION_PASS = 3;
    private final int AUTHORIZATION_COMPLETE_INFO = 4;
    /**
     * Holds the approveStatus from the server; values other than the four constants match no case
     * in setAuthorizationStatus.
     */
    private int mAuthorizationStatus = AUTHORIZATION_NONE;
    /**
     * Holds orgStatus from the server; it is checked after mAuthorizationStatus, so it takes
     * precedence in the shown text.
     */
    private int mOrgAuthorizationStatus = AUTHORIZATION_NONE;
    private ClickChecker mClickChecker;
    private Handler mHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_seller_center;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The header is filled from locally stored settings before any request, so it shows data
        // even if the network calls fail.
        initView();

        mOrderCount = new int[4];
        // Built after super.onCreate so the bound badge views exist; the order here must match the
        // index assignments in requestOrderData.
        mRedPointView = new TextView[]{tvPendingPaymentCount, tvPendingShipmentCount, tvPendingRecieveCount, tvPendingServiceCount};
        mClickChecker = new ClickChecker();
        requestOrderData();
        requestAuthorizationStatus();

        // An optional message passed by the launching screen, shown as a status toast 200 ms after
        // creation so the layout is up first.
        String msg2204 = getIntent().getStringExtra("msg2204");
        if (!TextUtils.isEmpty(msg2204)) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    new StatusToast(WPTSellerCenterActivity.this, msg2204).show();
                }
            }, 200);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Repeating both requests on restart picks up changes made on order or authorization pages
        // opened from here.
        requestOrderData();
        requestAuthorizationStatus();
    }

    private void initView() {
        setTitle(getString(R.string.seller_center));
        mProfilePic = SettingsUtil.getHeadImg();
        mNickName = SettingsUtil.getNickname();
        mSignature = SettingsUtil.getSignature();
        mYouJiangId = SettingsUtil.getUserId();

        setSellerInfo();
    }

    @OnClick({R.id.tv_setting, R.id.tv_order_check, R.id.llWallet, R.id.ll_goods, R.id.ll_authorization,
            R.id.ll_pending_payment, R.id.ll_pending_service, R.id.ll_pending_shipment, R.id.ll_pending_recieve})
    public void onClick(View v) {
        // A new Bundle is made per click, so extras never carry over from a previous tap.
        Bundle b = new Bundle();
        switch (v.getId()) {
            case R.id.tv_setting: {
                // Launched for a result so the edited nickname, head image and signature come back
                // through onActivityResult.
                Intent intent = new Intent(mContext, WPTEditUserActivity.class);
                intent.putExtras(b);
                startActivityForResult(intent, EDIT_USER_CODE);
            }
            break;
            case R.id.tv_order_check: {
                b.clear();
                b.putSerializable("orderType", OrderStateEnum.all);
                jumpToActivity(YJSellerOrderListActivity.class, b);
            }
            break;
            case R.id.llWallet:
                JumpPageUtil.jumpToWallet(this, false);
                break;
            case R.id.ll_goods:
                // The goods page opens only from the allow callback; if the permission check does
                // not allow, nothing opens here.
                CheckPermission.checkGoodsManagePermission(this, new CheckPermission.OnPermissionCheckCallback() {
                    @Override
                    public void onPermissionAllow() {
                        startActivity(new Intent(mContext, GoodsManageActivity.class));
                    }

                    @Override
                    public void onPermissionCheckFinish() {

                    }
                });

                break;
            case R.id.ll_authorization:
                JumpPageUtil.jumpAuthenticatePage(mContext);
                break;
            // Each pending badge row opens the same seller order list, differing only in the
            // OrderStateEnum put under "orderType".
            case R.id.ll_pending_payment:
                b.clear();
                b.putSerializable("orderType", OrderStateEnum.waitPay);
                jumpToActivity(YJSellerOrderListActivity.class, b);
                break;
            case R.id.ll_pending_shipment:
                b.clear();
                b.putSerializable("orderType", OrderStateEnum.waitDeliver);
                jumpToActivity(YJSellerOrderListActivity.class, b);
                break;
            case R.id.ll_pending_recieve:
                b.clear();
                b.putSerializable("orderType", OrderStateEnum.waitConfirm);
                jumpToActivity(YJSellerOrderListActivity.class, b);
                break;
            case R.id.ll_pending_service:
                b.clear();
                b.putSerializable("orderType", OrderStateEnum.afterSale);
                jumpToActivity(YJSellerOrderListActivity.class, b);
                break;
        }
    }

    private void requestOrderData() {
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_SELLER_ORDER_COUNT, SellerOrderCountBean.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult response) throws Exception {
                // A code of 0 is treated as success; any other code leaves the previous counts and
                // badges as they were.
                if (response.getCode() == 0) {
                    SellerOrderCountBean bean = (SellerOrderCountBean) response.getObject();
                    if (bean != null) {
                        SellerOrderCountBean.DataBean dataBean = bean.getData();
                        if (dataBean != null) {
                            mOrderCount[0] = dataBean.getWaitPayCount();
                            mOrderCount[1] = dataBean.getWaitDeliverCount();
                            mOrderCount[2] = dataBean.getWaitConfirmCount();
                            // After-sale count is read from a field directly while the others use
                            // getters; the slot index 3 matches the after-sale badge.
                            mOrderCount[3] = dataBean.afterSaleCount;

                            // Badges are redrawn only when a data object arrived, so a null body
                            // keeps the old badges visible.
                            handleRedPoint();
                        }
                    }
                }
            }
        });
    }

    private void requestAuthorizationStatus() {
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_SELLER_AUTHORIZATION_STATUS, AuthorizationStatusBean.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult response) throws Exception {
                // Checks the object before casting so a success code with an empty body does
                // nothing.
                if (response.getCode() == 0 && response.getObject() != null) {
                    AuthorizationStatusBean bean = (AuthorizationStatusBean) response.getObject();
                    AuthorizationStatusBean.DataBean data = bean.getData();
                    if (data != null) {
                        mAuthorizationStatus = data.getApproveStatus();
                        mOrgAuthorizationStatus = data.getOrgStatus();
                        // Both status fields are set before redrawing, since the text depends on
                        // the pair together.
                        setAuthorizationStatus();
                    }
                }
            }
        });
    }

    private void handleRedPoint() {
        // Reset first so the sum reflects only this response, not earlier ones.
        totalCount = 0;
        for (int i = 0; i < mOrderCount.length; i++) {
            if (mOrderCount[i] > 0) {
                mRedPointView[i].setVisibility(View.VISIBLE);
                // Caps the badge label: a count of 150 shows "99+" while 150 is still added to
                // totalCount; a count of 7 shows "7".
                if (mOrderCount[i] > 99) {
                    mRedPointView[i].setText("99+");
                } else {
                    mRedPointView[i].setText(mOrderCount[i] + "");
                }
                totalCount += mOrderCount[i];
            } else {
                // Zero or negative counts hide the badge entirely rather than showing 0.
                mRedPointView[i].setVisibility(View.GONE);
            }
        }
    }

    // Organization status is applied last and overrides the craftsman status text
    private void setAuthorizationStatus() {
        // Default prompt only when both statuses are NONE; with other unmatched values the
        // previous text stays.
        if (mAuthorizationStatus == AUTHORIZATION_NONE && mOrgAuthorizationStatus == AUTHORIZATION_NONE) {
            tvAuthorizationStatus.setText("认证后可享独有特权");
            tvAuthorizationStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text3));
        }

        // Craftsman status is written first; for example approveStatus 3 sets the gold passed
        // text.
        switch (mAuthorizationStatus) {
            case AUTHORIZATION_COMPLETE_INFO:
                tvAuthorizationStatus.setText("补充资料");
                tvAuthorizationStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                break;
            case AUTHORIZATION_IN_PROCESS:
                tvAuthorizationStatus.setText("匠人认证审核中");
                tvAuthorizationStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text1));
                break;
            case AUTHORIZATION_PASS:
                tvAuthorizationStatus.setText("已匠人认证，点击邀请朋友认证");
                tvAuthorizationStatus.setTextColor(ContextCompat.getColor(mContext, R.color.gold));
                break;
        }

        // Runs after the craftsman switch, so with approveStatus 3 and orgStatus 1 the
        // organization in-review text replaces the passed text; with orgStatus 0 or an unmatched
        // value the craftsman text remains.
        switch (mOrgAuthorizationStatus) {
            case AUTHORIZATION_COMPLETE_INFO:
                tvAuthorizationStatus.setText("机构认证续费");
                tvAuthorizationStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                break;
            case AUTHORIZATION_IN_PROCESS:
                tvAuthorizationStatus.setText("机构认证审核中");
                tvAuthorizationStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text1));
                break;
            case AUTHORIZATION_PASS:
                tvAuthorizationStatus.setText("已机构认证");
                tvAuthorizationStatus.setTextColor(ContextCompat.getColor(mContext, R.color.gold));
                break;
        }
    }

    private void setSellerInfo() {
        // The same head drawable is used as placeholder and error image, so a null or failing URL
        // shows the default head.
        GlideImgUtils.loadImage(mContext, ivProfilePic, mProfilePic, R.mipmap.user_square_head, R.mipmap.user_square_head);
        tvSellerName.setText(mNickName);
        // The id is prefixed with a fixed label; a null id is concatenated as the text "null".
        tvYouJiangId.setText("有匠号：" + mYouJiangId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call and all updates are skipped when no data intent comes back, such as when
        // the edit screen returns without one.
        if (data != null) {
            super.onActivityResult(requestCode, resultCode, data);
            // Any result carrying extras updates the header regardless of requestCode or
            // resultCode.
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // Missing keys fall back to the empty string, so an incomplete result blanks the
                // name or picture rather than keeping the old value.
                mNickName = bundle.getString("nickname", "");
                mProfilePic = bundle.getString("headimgurl", "");
                mSignature = bundle.getString("signature", "");
                // Redraws name, picture and id from the updated fields; the signature is stored
                // but setSellerInfo does not show it.
                setSellerInfo();
            }
        }
    }

}
