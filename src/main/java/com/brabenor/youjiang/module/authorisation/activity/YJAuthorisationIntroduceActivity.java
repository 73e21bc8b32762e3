/*
 * Shows the seller's authorisation status, a column of introduction images, and entry points into
 * the authorisation form. onCreate reads the type and success extras. onResume and onNewIntent
 * each request the authorisation detail. Each response is stored in mAuthorizationDetail and
 * drives bindAuthView, which updates the header through bindTipView and reloads the images through
 * bindIntroduceView. When success is set and the server returns an artists name, that name is
 * saved as the nickname and an AuthSuccessEvent is posted. The header click decides whether to
 * open the form by reading the status text that bindTipView wrote.
 */
package com.brabenor.youjiang.module.authorisation.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.SettingsUtil;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.model.AuthorizationDetailBean;
import com.brabenor.youjiang.model.event.AuthSuccessEvent;
import com.brabenor.youjiang.module.authorisation.bean.AuthIntroduce;
import com.brabenor.youjiang.module.authorisation.view.ResizableImageView;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.im.model.utils.GlideImgUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class YJAuthorisationIntroduceActivity extends BaseActivityOld {
    /**
     * Key for the int type extra; it is read here and forwarded unchanged to
     * YJAuthorisationActivity.
     */
    public static final String AUTHORIZATION_KEY_STATUS = "Authorisation";
    /**
     * Key for the boolean success extra, which is also forwarded to the form.
     */
    public static final String AUTHORIZATION_KEY_SUCCESS = "SUCCESS";

    /**
     * Key for the server's status int; it is sent only from the header click, and only when a
     * detail with data has loaded.
     */
    public static final String AUTHORIZATION_KEY_STATUS_SERVER = "AuthorisationServer";

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_user_info)
    RelativeLayout rlUserInfo;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_auth_status)
    TextView tvAuthStatus;
    @Bind(R.id.iv_arrow)
    ImageView ivArrow;
    @Bind(R.id.ll_auth_introduce_container)
    LinearLayout llAuthIntroduceContainer;
    @Bind(R.id.rl_start_auth)
    RelativeLayout rlStartAuth;
    // 艺人认证信息
    private AuthorizationDetailBean mAuthorizationDetail;
    /**
     * Stays 0 when the extra is absent. A value of 3 changes how status 0 is shown: it gets the
     * re-authorisation label, and the arrow stays visible.
     */
    private int type = 0;
    /**
     * While true, every detail response carrying a non-empty artists name updates the stored
     * nickname and posts the event again.
     */
    private boolean success;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The current value 0 is passed as the default, so a missing extra leaves type at 0.
        type = getIntent().getIntExtra(AUTHORIZATION_KEY_STATUS, type);
        success = getIntent().getBooleanExtra(AUTHORIZATION_KEY_SUCCESS, false);
        initView();
        initData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refetches each time the screen returns to the front, so a status changed in the form
        // shows up here.
        requestAuthorizationDetail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authorisation_introduce;
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the detail is refetched; type and success keep the values read in onCreate, and the
        // new intent's extras are not read.
        requestAuthorizationDetail();
    }

    private void initView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gate is the displayed text. Empty text or 未认证 ("not certified") blocks the
                // click. For example, status 1 shows 审核中, so the form opens and receives server
                // status 1.
                if (!TextUtils.isEmpty(tvAuthStatus.getText()) && !(tvAuthStatus.getText().toString()).equals("未认证")) {
                    Intent intent = new Intent(mContext, YJAuthorisationActivity.class);
                    intent.putExtra(YJAuthorisationIntroduceActivity.AUTHORIZATION_KEY_SUCCESS, success);
                    if (mAuthorizationDetail != null && mAuthorizationDetail.getData() != null)
                        intent.putExtra(AUTHORIZATION_KEY_STATUS_SERVER, mAuthorizationDetail.getData().getStatus());
                    intent.putExtra(AUTHORIZATION_KEY_STATUS, type);
                    startActivity(intent);
                }
            }
        });

    }

    private void initData() {
    }

    /**
     * 获取认证信息
     */
    private void requestAuthorizationDetail() {

        YJHttpManager.getInstance().getRequest(mContext,
                RequestConfig.GET_SELLER_AUTHORIZATION_DETAIL,
                AuthorizationDetailBean.class,
                new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult result) throws Exception {
                        // A null object skips the header update, because bindTipView checks for
                        // null, but the image request in bindAuthView still runs.
                        mAuthorizationDetail = (AuthorizationDetailBean) result.getObject();
                        bindAuthView();
                        // Keeps the stored nickname in step with the server's artists name after a
                        // successful authorisation.
                        if (mAuthorizationDetail != null && success) {
                            if (mAuthorizationDetail.getData() != null && !TextUtils.isEmpty(mAuthorizationDetail.getData().getArtists())) {
                                SettingsUtil.setNickname(mAuthorizationDetail.getData().getArtists());
                                EventBus.getDefault().post(new AuthSuccessEvent());
                            }
                        }
                    }
                });


    }

    /**
     * 绑定认证信息表单
     */
    private void bindAuthView() {
        bindTipView();
        bindIntroduceView();
    }

    private void bindIntroduceView() {

        // The listener is replaced on every detail response; it forwards type and success but not
        // the server status.
        rlStartAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, YJAuthorisationActivity.class);
                intent.putExtra(AUTHORIZATION_KEY_STATUS, type);
                intent.putExtra(AUTHORIZATION_KEY_SUCCESS, success);
                startActivity(intent);


            }
        });


        YJHttpManager.getInstance().getRequest(mContext,
                RequestConfig.GET_AUTHORIZATION_INTRO_IMAGE,
                AuthIntroduce.class,
                new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult result) throws Exception {
                        AuthIntroduce authIntroduce = (AuthIntroduce) result.getObject();
                        // Only a response with code 0 clears and rebuilds the column, so a failed
                        // request leaves the previous images in place.
                        if (authIntroduce != null && authIntroduce.getCode() == 0) {
                            // Clearing first matters because this runs on every resume; without
                            // it, each visit would append another copy of the images.
                            llAuthIntroduceContainer.removeAllViews();
                            List<String> imageList = authIntroduce.getData();

                            // One params object is shared by all the images: full width, with the
                            // height wrapping to each loaded image.
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            for (String url : imageList) {

                                ResizableImageView imageView = new ResizableImageView(mContext);


                                imageView.setLayoutParams(layoutParams);
                                GlideImgUtils.loadImage(mContext, imageView, url);
                                llAuthIntroduceContainer.addView(imageView);
                            }
                        }


                    }
                });
    }

    private void bindTipView() {
        // If any of these checks fails, the header keeps whatever it showed before.
        if (mAuthorizationDetail != null && mAuthorizationDetail.getCode() == 0 && mAuthorizationDetail.getData() != null) {
            tvAuthStatus.setTextColor(getResources().getColor(R.color.color_ff7b52));
            AuthorizationDetailBean.DataBean dataBean = mAuthorizationDetail.getData();
            if (dataBean.getUserInfo() != null) {
                if (!TextUtils.isEmpty(dataBean.getUserInfo().getHeadimgurl()))
                    GlideImgUtils.loadImage(mContext.getApplicationContext(), ivHead, dataBean.getUserInfo().getHeadimgurl());
                if (!TextUtils.isEmpty(dataBean.getUserInfo().getNickname()))
                    tvUserName.setText(dataBean.getUserInfo().getNickname());
            }

            // The arrow is hidden only for status 0 with a type other than 3; for every other
            // combination it is shown.
            if (dataBean.getStatus() == 0 && type != 3) {
                ivArrow.setVisibility(View.GONE);
            } else {
                ivArrow.setVisibility(View.VISIBLE);
            }
            // The start button is hidden by default and is shown again only in the default branch
            // when type is not 3.
            rlStartAuth.setVisibility(View.GONE);
            // Status 1 shows 审核中 (under review), 2 shows 未通过 (rejected), and 3 shows 已认证
            // (certified). Status 0 and any unlisted value fall through to the default branch.
            switch (dataBean.getStatus()) {
                case 1:
                    tvAuthStatus.setText("审核中");
                    break;
                case 2:
                    tvAuthStatus.setText("未通过");
                    break;
                case 3:
                    tvAuthStatus.setText("已认证");
                    break;
                default:
                    // Example: status 0 with type 0 gives grey 未认证, shows the start button and
                    // hides the arrow, so the header click is blocked and only the start button
                    // opens the form. With type 3, the re-authorisation string is shown in orange
                    // instead.
                    if (type == 3) {
                        tvAuthStatus.setTextColor(getResources().getColor(R.color.color_ff7b52));
                        tvAuthStatus.setText(R.string.re_authorization);
                    } else {
                        tvAuthStatus.setText("未认证");
                        rlStartAuth.setVisibility(View.VISIBLE);
                        ivArrow.setVisibility(View.GONE);
                        tvAuthStatus.setTextColor(getResources().getColor(R.color.color_999999));
                    }
                    break;
            }

        }

    }

}
