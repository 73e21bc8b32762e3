/*
 * Decides whether the user may open the goods store. Three yes/no conditions arrive as intent
 * extras, each is shown as pass or fail, and the create button is enabled only when all three
 * pass. Tapping the authorization row opens the authorization introduction while the user is not
 * yet authorized. An AuthSuccessEvent received over EventBus then marks that condition passed and
 * re-evaluates the button. Tapping create posts an open-store request; on success it moves to
 * EditGoodsActivity and closes this screen.
 */
package com.brabenor.youjiang.module.goods.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.basenew.BaseActivity;
import com.brabenor.youjiang.model.event.AuthSuccessEvent;
import com.brabenor.youjiang.module.authorisation.activity.YJAuthorisationIntroduceActivity;
import com.brabenor.youjiang.module.common.activity.WPTWebviewActivity;
import com.brabenor.youjiang.module.goods.model.OpenGoodsStore;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.util.ClickChecker;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateGoodsEntranceActivity extends BaseActivity {
    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.v_instructions)
    View mVinstructions;
    @Bind(R.id.iv_follow_platform_rule_status)
    ImageView mIvFollowPlatformRuleStatus;
    @Bind(R.id.tv_follow_platform_rule_status)
    TextView mTvFollowPlatformRuleStatus;

    @Bind(R.id.ll_authorization) LinearLayout mLLAuthorization;
    @Bind(R.id.iv_authorization_status) ImageView mIvAuthorizationStatus;
    @Bind(R.id.tv_authorization_status) TextView mTvAuthorizationStatus;
    @Bind(R.id.iv_authorization_into) ImageView mIvAuthorizationInto;

    @Bind(R.id.iv_level_status)
    ImageView mIvLevelStatus;
    @Bind(R.id.tv_level_status)
    TextView mTvLevelStatus;
    @Bind(R.id.btn_create_goods)
    Button mBtnCreateGoods;

    /**
     * These are filled once in initVariables. Only mHasApprove can change later, through
     * processAuthSuccessEvent.
     */
    private boolean mNotIsBlack;//未被禁入黑名单
    private boolean mHasApprove;//已经去认证页认证
    private boolean mThanRequiredYjGrade;//是否达到要求的有酱等级
    private String mInstructionsLink;//说明点击的跳转的链接 点击商品说明
    private int mValidAddNum;//有效家点数


    /**
     * 未被禁入黑名单
     */
    public static final String INTENT_KEY_NOT_IS_BLACK = "INTENT_KEY_NOT_IS_BLACK";
    /**
     * 已认证
     */
    public static final String INTENT_KEY_HAS_APPROVE = "INTENT_KEY_HAS_APPROVE";
    /**
     * 是否达到要求的有酱等级
     */
    public static final String INTENT_KEY_THANREQUIREDYJ_GRADE = "INTENT_KEY_THANREQUIREDYJ_GRADE";
    /**
     * 商品说明点击的跳转的链接
     */
    public static final String INTENT_KEY_GOODS_INSTRUCTIONS_LINK = "INTENT_KEY_GOODS_INSTRUCTIONS_LINK";
    /**
     * 有效家点数
     */
    public static final String INTENT_KEY_GOODS_VALID_ADD_NUM = "INTENT_KEY_GOODS_VALID_ADD_NUM";


    private ClickChecker mClickChecker0;
    private ClickChecker mClickChecker1;
    private ClickChecker mClickChecker2;
    private ClickChecker mClickChecker3;
    @Override
    public void initVariables(Bundle savedInstanceState) {
        // Registering here must be paired with the unregister in onDestroy, or the bus would keep
        // a reference to a finished activity.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // Missing extras default to false, so a launch without extras shows every condition as
        // failed and leaves the button disabled.
        mNotIsBlack = intent.getBooleanExtra(INTENT_KEY_NOT_IS_BLACK,false);
        mHasApprove = intent.getBooleanExtra(INTENT_KEY_HAS_APPROVE, false);
        mThanRequiredYjGrade = intent.getBooleanExtra(INTENT_KEY_THANREQUIREDYJ_GRADE,false);
        mValidAddNum = intent.getIntExtra(INTENT_KEY_GOODS_VALID_ADD_NUM,0);
        // This may be null when the extra is absent, and it is passed on as is to the web view.
        mInstructionsLink = intent.getStringExtra(INTENT_KEY_GOODS_INSTRUCTIONS_LINK);
        mClickChecker0 = new ClickChecker();
         mClickChecker1 = new ClickChecker();
         mClickChecker2 = new ClickChecker();
         mClickChecker3 = new ClickChecker();

    }

    @Override
    public void initViews() {
        // The bound fields are used right after this call, so they must already be bound when
        // setContentView returns.
        setContentView(R.layout.activity_create_goods_entrance);
        mTvTitle.setText("商品库");

        if(mNotIsBlack){
            mIvFollowPlatformRuleStatus.setImageResource(R.mipmap.condition_pass);
            mTvFollowPlatformRuleStatus.setText("已满足");
        }else{
            mIvFollowPlatformRuleStatus.setImageResource(R.mipmap.condition_fail);
            mTvFollowPlatformRuleStatus.setText("不满足");
        }

        // An unmet authorization is the only condition shown as something the user can act on:
        // blue "去认证" text plus a visible arrow. The passed state shows grey text and hides the
        // arrow.
        if(mHasApprove){
            mIvAuthorizationStatus.setImageResource(R.mipmap.condition_pass);

            mTvAuthorizationStatus.setTextColor(Color.parseColor("#888888"));

            mTvAuthorizationStatus.setText("已满足");
            mIvAuthorizationInto.setVisibility(View.INVISIBLE);

        }else{
            mIvAuthorizationStatus.setImageResource(R.mipmap.condition_fail);
            mTvAuthorizationStatus.setTextColor(Color.parseColor("#576B95"));
            mTvAuthorizationStatus.setText("去认证");
            mIvAuthorizationInto.setVisibility(View.VISIBLE);

        }

        if(mThanRequiredYjGrade){
            mIvLevelStatus.setImageResource(R.mipmap.condition_pass);
            mTvLevelStatus.setText("已满足");
        }else{
            mIvLevelStatus.setImageResource(R.mipmap.condition_fail);
            mTvLevelStatus.setText("不满足");

        }
        // The gate requires all three conditions. For example, not blacklisted and grade reached
        // but not authorized leaves the button disabled.
        if(mNotIsBlack && mHasApprove && mThanRequiredYjGrade){
            mBtnCreateGoods.setEnabled(true);
        }else{
            mBtnCreateGoods.setEnabled(false);
        }

    }




    @Override
    public void initData() {
    }

    @OnClick({R.id.iv_left, R.id.v_instructions, R.id.ll_authorization, R.id.btn_create_goods})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.iv_left:
               finish();
                break;
            case R.id.v_instructions://点击跳转网页拿着网页url 进行跳转

                // Each clickable view has its own ClickChecker, so throttling on one view does not
                // block another.
                if(mClickChecker0.checkClick()){
                    view.setEnabled(false);//本次点击事件结束之前，不可以重复点击
                    Intent intent = new Intent(this, WPTWebviewActivity.class);
                    intent.putExtra("load_url",mInstructionsLink);
                    startActivity(intent);
                    view.setEnabled(true);//点击事件结束，恢复可点击
                }
                break;
            case R.id.ll_authorization:
                if(mClickChecker1.checkClick()){
                    view.setEnabled(false);//本次点击事件结束之前，不可以重复点击
                    // When already authorized, the click does nothing beyond briefly toggling the
                    // row's enabled state.
                    if(!mHasApprove){
                        Intent intent = new Intent(this, YJAuthorisationIntroduceActivity.class);
                        startActivity(intent);
                    }
                    view.setEnabled(true);//点击事件结束，恢复可点击
                }
                break;
            case R.id.btn_create_goods:
                if(mClickChecker2.checkClick()){
                    // The three flags are checked again here, so the request is sent only when the
                    // gate passes, even if the button was somehow clicked.
                    if(mNotIsBlack && mHasApprove && mThanRequiredYjGrade){
                        // When offline, it returns before any UI change, so the button stays
                        // enabled and unchanged.
                        if (!NetworkUtils.isConnected()) {
                            String errorMsg = getResources().getString(R.string.error_net);
                            ToastUtil.show(errorMsg);
                            return;
                        }
                        // The pressed look is shown and the button is disabled until the response
                        // callback restores both.
                        mBtnCreateGoods.setBackgroundResource(R.drawable.create_goods_enabled);
                        view.setEnabled(false);
                        HashMap<String, String> mapTemp = new HashMap<>();
                        // The open-store call is sent with an empty parameter map.
                        YJHttpManager.getInstance().postRequest(CreateGoodsEntranceActivity.this, RequestConfig.POST_OPEN_GOODS_STORE_FUNCTION, mapTemp, OpenGoodsStore.class, new YJHttpManager.YJHttpCallback() {
                            @Override
                            public void onHttpResponse(YJHttpResult result) throws Exception {
                                // A code of 0 means the store was opened. Any other code shows the
                                // server's message and keeps the user on this screen.
                                if(result.getCode()==0){
                                    Intent intent = new Intent(CreateGoodsEntranceActivity.this, EditGoodsActivity.class);
                                    startActivity(intent);
                                    finish();
                                }else{
                                    ToastUtil.show(result.getMsg());
                                }
                                // This restore runs on both branches, including just before the
                                // screen closes after success.
                                mBtnCreateGoods.setBackgroundResource(R.drawable.create_goods_btn);
                                view.setEnabled(true);
                            }
                        });
                    }
                }


                break;
        }
    }

    /**
     * Runs on the main thread, so the views can be updated directly when authorization completes
     * on another screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processAuthSuccessEvent(AuthSuccessEvent event) {
        //认证成功回调
        mHasApprove = true;
        if(mHasApprove){
            mIvAuthorizationStatus.setImageResource(R.mipmap.condition_pass);
            mTvAuthorizationStatus.setTextColor(Color.parseColor("#888888"));
            mTvAuthorizationStatus.setText("已满足");
            mIvAuthorizationInto.setVisibility(View.INVISIBLE);
        }
        // Re-evaluates the same gate as initViews. If the other two conditions already pass, this
        // event alone enables the create button.
        if(mNotIsBlack && mHasApprove && mThanRequiredYjGrade){
            mBtnCreateGoods.setEnabled(true);
        }else{
            mBtnCreateGoods.setEnabled(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This balances the register call in initVariables.
        EventBus.getDefault().unregister(this);
    }
}
