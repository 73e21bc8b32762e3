/*
 * Binds the activity's view fields to the views in its layout, and later clears them. bind lets
 * the base binder run first. Then, for each id, it looks the view up with findRequiredView, casts
 * it with castView to the field's declared type, and assigns it straight into the target's field.
 * unbind calls the base unbind and then sets the same fields to null. Each field appears in both
 * methods and matches an @Bind field in the activity, so all three lists must be changed together.
 */
package com.brabenor.youjiang.module.authorisation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld$$ViewBinder;

/**
 * The bound T extends YJAuthorisationActivity, so the fields can be assigned without casts. The
 * activity declares these fields with no access modifier, which is why this class must stay in the
 * same package.
 */
public class YJAuthorisationActivity$$ViewBinder<T extends YJAuthorisationActivity> extends BaseActivityOld$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Runs before any field of this class is touched, so the base binder's own lookups finish
        // first. Leaving it out would leave whatever the base binder assigns unset.
        super.bind(finder, target, source);

        // A single local is reused for every lookup; each result is held only until the following
        // castView assigns it to its field.
        View view;
        // findRequiredView fails when the id is absent from the source, and the quoted text names
        // the field in that failure. A layout without this id therefore stops binding here instead
        // of leaving ivBack null until first use.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        // castView converts to the field's type by inference from the assignment. If the layout
        // holds a view of another class under this id, binding fails here with the field named,
        // not later with a ClassCastException in the activity.
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.ll_auth_base_info, "field 'llAuthBaseInfo'");
        target.llAuthBaseInfo = finder.castView(view, R.id.ll_auth_base_info, "field 'llAuthBaseInfo'");
        view = finder.findRequiredView(source, R.id.sc_auth_card_info, "field 'scAuthCardInfo'");
        target.scAuthCardInfo = finder.castView(view, R.id.sc_auth_card_info, "field 'scAuthCardInfo'");
        view = finder.findRequiredView(source, R.id.ll_auth_result, "field 'llAuthResult'");
        target.llAuthResult = finder.castView(view, R.id.ll_auth_result, "field 'llAuthResult'");
        view = finder.findRequiredView(source, R.id.rl_user_info, "field 'rlUserInfo'");
        target.rlUserInfo = finder.castView(view, R.id.rl_user_info, "field 'rlUserInfo'");
        view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
        target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tv_auth_status, "field 'tvAuthStatus'");
        target.tvAuthStatus = finder.castView(view, R.id.tv_auth_status, "field 'tvAuthStatus'");
        view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
        target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
        // The edit fields are bound as EditText because the activity reads their text and attaches
        // watchers and focus listeners to them. A plain TextView under these ids would fail the
        // cast.
        view = finder.findRequiredView(source, R.id.et_stage_name, "field 'etStageName'");
        target.etStageName = finder.castView(view, R.id.et_stage_name, "field 'etStageName'");
        view = finder.findRequiredView(source, R.id.iv_error_stage_name, "field 'ivErrorStageName'");
        target.ivErrorStageName = finder.castView(view, R.id.iv_error_stage_name, "field 'ivErrorStageName'");
        view = finder.findRequiredView(source, R.id.et_real_name, "field 'etRealName'");
        target.etRealName = finder.castView(view, R.id.et_real_name, "field 'etRealName'");
        view = finder.findRequiredView(source, R.id.iv_error_real_name, "field 'ivErrorRealName'");
        target.ivErrorRealName = finder.castView(view, R.id.iv_error_real_name, "field 'ivErrorRealName'");
        view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'");
        target.tvPhoneNum = finder.castView(view, R.id.tv_phone_num, "field 'tvPhoneNum'");
        view = finder.findRequiredView(source, R.id.tv_phone_checked, "field 'tvPhoneChecked'");
        target.tvPhoneChecked = finder.castView(view, R.id.tv_phone_checked, "field 'tvPhoneChecked'");
        view = finder.findRequiredView(source, R.id.iv_error_phone, "field 'ivErrorPhone'");
        target.ivErrorPhone = finder.castView(view, R.id.iv_error_phone, "field 'ivErrorPhone'");
        // The two submit buttons, btnAuthBaseInfo here and btnAuth below, get their click
        // listeners in the activity only after binding. These lookups must therefore succeed
        // before any of that wiring runs.
        view = finder.findRequiredView(source, R.id.btn_auth_base_info, "field 'btnAuthBaseInfo'");
        target.btnAuthBaseInfo = finder.castView(view, R.id.btn_auth_base_info, "field 'btnAuthBaseInfo'");
        view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement'");
        target.tvAgreement = finder.castView(view, R.id.tv_agreement, "field 'tvAgreement'");
        view = finder.findRequiredView(source, R.id.ll_base_info, "field 'llBaseInfo'");
        target.llBaseInfo = finder.castView(view, R.id.ll_base_info, "field 'llBaseInfo'");
        view = finder.findRequiredView(source, R.id.et_card_number, "field 'etCardNumber'");
        target.etCardNumber = finder.castView(view, R.id.et_card_number, "field 'etCardNumber'");
        view = finder.findRequiredView(source, R.id.iv_error_card_num, "field 'ivErrorCardNum'");
        target.ivErrorCardNum = finder.castView(view, R.id.iv_error_card_num, "field 'ivErrorCardNum'");
        // The card slots are declared as RoundedImageView in the activity, so the views under
        // these ids must be that class or a subclass for castView to succeed.
        view = finder.findRequiredView(source, R.id.iv_card_tip_front, "field 'ivCardTipFront'");
        target.ivCardTipFront = finder.castView(view, R.id.iv_card_tip_front, "field 'ivCardTipFront'");
        view = finder.findRequiredView(source, R.id.iv_card_front, "field 'ivCardFront'");
        target.ivCardFront = finder.castView(view, R.id.iv_card_front, "field 'ivCardFront'");
        view = finder.findRequiredView(source, R.id.iv_card_mask_front, "field 'ivCardMaskFront'");
        target.ivCardMaskFront = finder.castView(view, R.id.iv_card_mask_front, "field 'ivCardMaskFront'");
        view = finder.findRequiredView(source, R.id.iv_error_pic_front, "field 'ivErrorPicFront'");
        target.ivErrorPicFront = finder.castView(view, R.id.iv_error_pic_front, "field 'ivErrorPicFront'");
        view = finder.findRequiredView(source, R.id.iv_card_tip_back, "field 'ivCardTipBack'");
        target.ivCardTipBack = finder.castView(view, R.id.iv_card_tip_back, "field 'ivCardTipBack'");
        view = finder.findRequiredView(source, R.id.iv_card_back, "field 'ivCardBack'");
        target.ivCardBack = finder.castView(view, R.id.iv_card_back, "field 'ivCardBack'");
        view = finder.findRequiredView(source, R.id.iv_card_mask_back, "field 'ivCardMaskBack'");
        target.ivCardMaskBack = finder.castView(view, R.id.iv_card_mask_back, "field 'ivCardMaskBack'");
        view = finder.findRequiredView(source, R.id.iv_error_pic_back, "field 'ivErrorPicBack'");
        target.ivErrorPicBack = finder.castView(view, R.id.iv_error_pic_back, "field 'ivErrorPicBack'");
        view = finder.findRequiredView(source, R.id.iv_card_tip_hold, "field 'ivCardTipHold'");
        target.ivCardTipHold = finder.castView(view, R.id.iv_card_tip_hold, "field 'ivCardTipHold'");
        view = finder.findRequiredView(source, R.id.iv_card_hold, "field 'ivCardHold'");
        target.ivCardHold = finder.castView(view, R.id.iv_card_hold, "field 'ivCardHold'");
        view = finder.findRequiredView(source, R.id.iv_card_mask_hold, "field 'ivCardMaskHold'");
        target.ivCardMaskHold = finder.castView(view, R.id.iv_card_mask_hold, "field 'ivCardMaskHold'");
        view = finder.findRequiredView(source, R.id.iv_error_pic_hold, "field 'ivErrorPicHold'");
        target.ivErrorPicHold = finder.castView(view, R.id.iv_error_pic_hold, "field 'ivErrorPicHold'");
        view = finder.findRequiredView(source, R.id.tv_back_edit, "field 'tvBackEdit'");
        target.tvBackEdit = finder.castView(view, R.id.tv_back_edit, "field 'tvBackEdit'");
        view = finder.findRequiredView(source, R.id.btn_auth, "field 'btnAuth'");
        target.btnAuth = finder.castView(view, R.id.btn_auth, "field 'btnAuth'");
        // The result-panel views are bound even when the result panel is hidden. Every id must
        // exist in the layout regardless of which panel the activity shows.
        view = finder.findRequiredView(source, R.id.tv_stage_name_result, "field 'tvStageNameResult'");
        target.tvStageNameResult = finder.castView(view, R.id.tv_stage_name_result, "field 'tvStageNameResult'");
        view = finder.findRequiredView(source, R.id.tv_real_name_result, "field 'tvRealNameResult'");
        target.tvRealNameResult = finder.castView(view, R.id.tv_real_name_result, "field 'tvRealNameResult'");
        view = finder.findRequiredView(source, R.id.tv_phone_num_result, "field 'tvPhoneNumResult'");
        target.tvPhoneNumResult = finder.castView(view, R.id.tv_phone_num_result, "field 'tvPhoneNumResult'");
        view = finder.findRequiredView(source, R.id.tv_card_number_result, "field 'tvCardNumberResult'");
        target.tvCardNumberResult = finder.castView(view, R.id.tv_card_number_result, "field 'tvCardNumberResult'");
        view = finder.findRequiredView(source, R.id.iv_card_front_result, "field 'ivCardFrontResult'");
        target.ivCardFrontResult = finder.castView(view, R.id.iv_card_front_result, "field 'ivCardFrontResult'");
        view = finder.findRequiredView(source, R.id.iv_card_back_result, "field 'ivCardBackResult'");
        target.ivCardBackResult = finder.castView(view, R.id.iv_card_back_result, "field 'ivCardBackResult'");
        view = finder.findRequiredView(source, R.id.iv_card_hold_result, "field 'ivCardHoldResult'");
        target.ivCardHoldResult = finder.castView(view, R.id.iv_card_hold_result, "field 'ivCardHoldResult'");
        view = finder.findRequiredView(source, R.id.btn_re_auth, "field 'btnReAuth'");
        target.btnReAuth = finder.castView(view, R.id.btn_re_auth, "field 'btnReAuth'");
    }

    @Override
    public void unbind(T target) {
        // The base fields are cleared first, then this class's own fields.
        super.unbind(target);

        // Nulling each field drops the activity's hold on the views after unbinding. Any activity
        // code that touches these fields later, such as a late network callback calling
        // bindAuthView, would get a NullPointerException.
        target.ivBack = null;
        target.llAuthBaseInfo = null;
        target.scAuthCardInfo = null;
        target.llAuthResult = null;
        target.rlUserInfo = null;
        target.ivHead = null;
        target.tvUserName = null;
        target.tvAuthStatus = null;
        target.tvTip = null;
        target.etStageName = null;
        target.ivErrorStageName = null;
        target.etRealName = null;
        target.ivErrorRealName = null;
        target.tvPhoneNum = null;
        target.tvPhoneChecked = null;
        target.ivErrorPhone = null;
        target.btnAuthBaseInfo = null;
        target.tvAgreement = null;
        target.llBaseInfo = null;
        target.etCardNumber = null;
        target.ivErrorCardNum = null;
        target.ivCardTipFront = null;
        target.ivCardFront = null;
        target.ivCardMaskFront = null;
        target.ivErrorPicFront = null;
        target.ivCardTipBack = null;
        target.ivCardBack = null;
        target.ivCardMaskBack = null;
        target.ivErrorPicBack = null;
        target.ivCardTipHold = null;
        target.ivCardHold = null;
        target.ivCardMaskHold = null;
        target.ivErrorPicHold = null;
        target.tvBackEdit = null;
        target.btnAuth = null;
        target.tvStageNameResult = null;
        target.tvRealNameResult = null;
        target.tvPhoneNumResult = null;
        target.tvCardNumberResult = null;
        target.ivCardFrontResult = null;
        target.ivCardBackResult = null;
        target.ivCardHoldResult = null;
        target.btnReAuth = null;
    }
}
