/*
 * Runs a three-panel verification form: a base-info panel (stage name, real name, phone), an
 * ID-card panel (number plus front, back and hand-held photos) and a result panel. The
 * toBaseInfoPage, toCardInfoPage and toAuthResultPage methods each show one panel at a time.
 * onCreate reads the launch extras, initView wires the input listeners, and initData registers for
 * events, builds the upload client and requests the current verification detail. Each detail
 * response runs bindAuthView, which rebinds every panel and chooses the visible one by status.
 * Validation failures set boolean error flags, which processCheckStatus turns into red text and
 * error icons once the user dismisses the dialog.
 */
package com.brabenor.youjiang.module.authorisation.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.cos.COSClient;
import com.tencent.cos.COSConfig;
import com.kevin.crop.UCrop;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.SettingsUtil;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.base.BaseData;
import com.brabenor.youjiang.base.YJApplication;
import com.brabenor.youjiang.model.AuthorizationDetailBean;
import com.brabenor.youjiang.model.EventBusModel;
import com.brabenor.youjiang.model.ProtocolBean;
import com.brabenor.youjiang.model.event.AuthSuccessEvent;
import com.brabenor.youjiang.module.authorisation.bean.AuthCommitResult;
import com.brabenor.youjiang.module.authorisation.manager.AuthManager;
import com.brabenor.youjiang.module.authorisation.manager.IdCardCertification;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.util.app.KeyboardUtil;
import com.brabenor.youjiang.util.file.SharedPreferencesUtil;
import com.brabenor.im.model.utils.GlideImgUtils;
import com.brabenor.youjiang.view.dialog.DialogCenterUtil;
import com.brabenor.youjiang.view.dialog.DialogCheckPhone;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 认证匠人
 */
public class YJAuthorisationActivity extends BaseActivityOld {

    /**
     * Intent extra keys read in onCreate: the status key fills type and the success key fills
     * success.
     */
    public static final String AUTHORIZATION_KEY_STATUS = "Authorisation";
    public static final String AUTHORIZATION_KEY_SUCCESS = "SUCCESS";
    /**
     * Compared with the server detail's status. Only these four values make bindInfoView fill the
     * form; any other value takes the default branches, which treat it like AUTHORIZATION_NONE.
     */
    public static final int AUTHORIZATION_NONE = 0; //未认证
    public static final int AUTHORIZATION_IN_PROCESS = 1; //认证中
    public static final int AUTHORIZATION_FAIL = 2; //认证失败
    public static final int AUTHORIZATION_PASS = 3; //认证通过
    /**
     * Matched against requestCode in onActivityResult to send a gallery pick or a camera shot on
     * to cropping.
     */
    private static final int GALLERY_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;
    /**
     * Passed as strType through setCardClickListener, so the single shared IdCardCertification
     * knows which of the three photo slots a tap belongs to.
     */
    public static final String FRONT = "Front"; //身份证正面
    public static final String BACK = "Back"; //身份证反面
    public static final String HAND = "Hand"; //手持身份证
    /**
     * Created in initCOS and handed to IdCardCertification in initData, so initCOS has to run
     * before that constructor.
     */
    private COSClient cosClient;
    /**
     * Starts as an empty bean set in initData and is replaced on every detail response; a response
     * whose object is null leaves it null, which every bind step checks for.
     */
    private AuthorizationDetailBean mAuthorizationDetail;
    /**
     * From the AuthorisationServer extra, default 0. When it equals 3, the detail request adds
     * status=3; otherwise the request goes out without parameters.
     */
    private int serverStatus;
    /**
     * From the status extra, keeping 0 when the extra is absent. It is read only by bindTipView,
     * where 3 swaps the unverified label for the re-authorisation one.
     */
    int type = 0;
    /**
     * When true, each detail response that carries a non-empty stage name saves it as the nickname
     * and posts AuthSuccessEvent, including responses triggered by onNewIntent.
     */
    private boolean success;
    private AuthManager mAuthManager;
    private IdCardCertification idCardCertification;
    /**
     * Copied from the detail response and forwarded to the commit screen. It stays 0 until a
     * response with data arrives.
     */
    private int approveFee;
    private int approveRebate;
    /**
     * One-shot flags. Validation sets them, and processCheckStatus clears them while showing the
     * red text and icon. The bindCard methods also consume the three picture flags.
     */
    private boolean stageNameError = false; //艺名填写错误
    private boolean realNameError = false; //真名填写错误
    private boolean phoneNumError = false; //手机号填写错误
    private boolean cardNumError = false; //身份证填写错误
    private boolean picFrontError = false; //身份证正面图片错误
    private boolean picBackError = false; //身份证反面图片错误
    private boolean picHandError = false; //手持身份证图片错误
    /**
     * Armed by processCheckStatus after it makes the inputs non-focusable. The next tap on that
     * field restores focus, opens the keyboard once, and disarms the flag.
     */
    private boolean stageNameShow; //点击艺名时是否弹出软键盘
    private boolean realNameShow; //点击真名时是否弹出软键盘
    private boolean cardNumShow; //点击身份证号时是否弹出软键盘
    /**
     * Assigned directly by the generated binder in this package and nulled on unbind, so these
     * fields must stay non-private and must match its id list.
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;  //返回
    @Bind(R.id.ll_auth_base_info)
    LinearLayout llAuthBaseInfo;  //基础信息认证界面
    @Bind(R.id.sc_auth_card_info)
    ScrollView scAuthCardInfo; //身份证信息认证界面
    @Bind(R.id.ll_auth_result)
    LinearLayout llAuthResult; //认证结果界面
    @Bind(R.id.rl_user_info)
    RelativeLayout rlUserInfo; //用户信息
    @Bind(R.id.iv_head)
    ImageView ivHead; //头像
    @Bind(R.id.tv_user_name)
    TextView tvUserName; //用户名
    @Bind(R.id.tv_auth_status)
    TextView tvAuthStatus; //认证状态
    @Bind(R.id.tv_tip)
    TextView tvTip; //认证状态提示
    @Bind(R.id.et_stage_name)
    EditText etStageName; //艺名
    @Bind(R.id.iv_error_stage_name)
    ImageView ivErrorStageName; //艺名错误提示信息
    @Bind(R.id.et_real_name)
    EditText etRealName; //真名
    @Bind(R.id.iv_error_real_name)
    ImageView ivErrorRealName; //真名错误提示信息
    @Bind(R.id.tv_phone_num)
    TextView tvPhoneNum; //手机号
    @Bind(R.id.tv_phone_checked)
    TextView tvPhoneChecked; //手机号修改条
    @Bind(R.id.iv_error_phone)
    ImageView ivErrorPhone; //手机号错误提示信息
    @Bind(R.id.btn_auth_base_info)
    Button btnAuthBaseInfo; //提交基础信息
    @Bind(R.id.tv_agreement)
    TextView tvAgreement; //我想成为匠人
    @Bind(R.id.ll_base_info)
    LinearLayout llBaseInfo; //放布局的容器
    @Bind(R.id.et_card_number)
    EditText etCardNumber; //身份证号
    @Bind(R.id.iv_error_card_num)
    ImageView ivErrorCardNum; //身份证号错误
    @Bind(R.id.iv_card_tip_front)
    RoundedImageView ivCardTipFront; //身份证正面照提示
    @Bind(R.id.iv_card_front)
    RoundedImageView ivCardFront; //身份证正面照
    @Bind(R.id.iv_card_mask_front)
    RoundedImageView ivCardMaskFront; //身份证正面照Mask
    @Bind(R.id.iv_error_pic_front)
    ImageView ivErrorPicFront; //身份证正面照错误提示
    @Bind(R.id.iv_card_tip_back)
    RoundedImageView ivCardTipBack; //身份证反面照提示
    @Bind(R.id.iv_card_back)
    RoundedImageView ivCardBack; //身份证反面照
    @Bind(R.id.iv_card_mask_back)
    RoundedImageView ivCardMaskBack; //身份证反面正Mask
    @Bind(R.id.iv_error_pic_back)
    ImageView ivErrorPicBack; //身份证反面照错误提示
    @Bind(R.id.iv_card_tip_hold)
    RoundedImageView ivCardTipHold; //手持身份证照提示
    @Bind(R.id.iv_card_hold)
    RoundedImageView ivCardHold; //手持身份证照
    @Bind(R.id.iv_card_mask_hold)
    RoundedImageView ivCardMaskHold; //手持身份证照Mask
    @Bind(R.id.iv_error_pic_hold)
    ImageView ivErrorPicHold; //手持身份证照错误提示
    @Bind(R.id.tv_back_edit)
    TextView tvBackEdit; //返回修改
    @Bind(R.id.btn_auth)
    Button btnAuth; //我已阅读并同意协议，提交审核
    @Bind(R.id.tv_stage_name_result)
    TextView tvStageNameResult; //提交审核结果艺名
    @Bind(R.id.tv_real_name_result)
    TextView tvRealNameResult; //提交审核结果真名
    @Bind(R.id.tv_phone_num_result)
    TextView tvPhoneNumResult; //提交审核结果手机号
    @Bind(R.id.tv_card_number_result)
    TextView tvCardNumberResult; //提交审核结果身份证号
    @Bind(R.id.iv_card_front_result)
    RoundedImageView ivCardFrontResult; //提交审核结果身份证正面照
    @Bind(R.id.iv_card_back_result)
    RoundedImageView ivCardBackResult; //提交审核结果身份证反面照
    @Bind(R.id.iv_card_hold_result)
    RoundedImageView ivCardHoldResult; //提交审核结果手持身份证照
    @Bind(R.id.btn_re_auth)
    Button btnReAuth; //重新认证

    @Override
    public int getLayoutId() {
        return R.layout.activity_authorisation;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The current value of type, 0, serves as the default when the extra is missing.
        type = getIntent().getIntExtra(AUTHORIZATION_KEY_STATUS, type);
        success = getIntent().getBooleanExtra(AUTHORIZATION_KEY_SUCCESS, false);
        serverStatus = getIntent().getIntExtra("AuthorisationServer", 0);
        // mAuthManager must exist before initView, whose last step calls setSharedPreferencesData
        // on it.
        mAuthManager = new AuthManager(this);
        // Gives the manager the card scroll view and the base container before any listener can
        // call moveToPosition or save data.
        mAuthManager.init(scAuthCardInfo, llBaseInfo);
        initView();
        initData();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only refreshes the detail. The new intent's extras are not read, so type, success and
        // serverStatus keep their onCreate values.
        requestAuthorizationDetail();
    }

    /**
     * Installs the listeners that do not depend on server data. bindAuthView adds the rest after
     * each detail response.
     */
    private void initView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processBackEvent();
            }
        });
        // After processCheckStatus made the field non-focusable, a tap makes it focusable again
        // and, once per error round, shows the soft keyboard.
        etStageName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etStageName.setFocusableInTouchMode(true);
                etStageName.requestFocus();
                if (stageNameShow) {
                    stageNameShow = false;
                    KeyboardUtil.softShow(mContext);
                }
            }
        });
        etStageName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Allows 1 to 8 characters, each a CJK ideograph in the range U+4E00 to U+9FA5, an
                // ASCII letter or a digit.
                String patternString = "^[\\u4e00-\\u9fa5a-zA-Z0-9]{1,8}$";
                String text = editable.toString();
                // Empty text is skipped, so clearing the field is allowed; any other text that
                // fails the pattern loses its last character.
                if (!TextUtils.isEmpty(text) && !Pattern.matches(patternString, text)) {
                    // Only the last character is removed. The edit fires this watcher again, so
                    // the shorter text is rechecked. Example: typing a ninth character after
                    // abcdefgh gives abcdefghi, which fails {1,8}; deleting the last character
                    // restores abcdefgh, which passes.
                    editable.delete(text.length() - 1, text.length());
                }
            }
        });
        etRealName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etRealName.setFocusableInTouchMode(true);
                etRealName.requestFocus();
                if (realNameShow) {
                    realNameShow = false;
                    KeyboardUtil.softShow(mContext);
                }
            }
        });
        etCardNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etCardNumber.setFocusableInTouchMode(true);
                etCardNumber.requestFocus();
                if (cardNumShow) {
                    cardNumShow = false;
                    KeyboardUtil.softShow(mContext);
                }
            }
        });
        btnAuthBaseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String stageName;
                String realName;
                String phoneNum;
                // Error icons still showing from an earlier check or a server rejection block
                // submission. Closing the dialog reruns processCheckStatus, which, with no flags
                // pending, only resets focus and arms the keyboard flags.
                if (ivErrorStageName.getVisibility() == View.VISIBLE || ivErrorRealName.getVisibility() == View.VISIBLE || ivErrorPhone.getVisibility() == View.VISIBLE) {
                    final DialogCenterUtil dialog = new DialogCenterUtil(mContext);
                    dialog.setDialogClick(new DialogCenterUtil.OnDialogClick() {
                        @Override
                        public void onClick(int i) {
                            dialog.close();
                            processCheckStatus();
                        }
                    });
                    dialog.openSingle("您还有错误信息未修改", "", "知道了");
                } else {
                    stageName = etStageName.getText().toString();
                    realName = etRealName.getText().toString();
                    // The phone is read as displayed, possibly as 138-1234-5678;
                    // processBaseInfoAuthorisation strips the dashes before matching and sending.
                    phoneNum = tvPhoneNum.getText().toString();
                    processBaseInfoAuthorisation(stageName, realName, phoneNum);
                }
            }
        });
        // Runs here on the empty form and again at the end of every bindAuthView.
        mAuthManager.setSharedPreferencesData(etStageName, etRealName, tvPhoneNum, etCardNumber);
    }

    private void initData() {
        // The guard stops a second registration if initData ever runs again; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initCOS();
        // Needs cosClient, which initCOS has just built; swapping these two lines would hand a
        // null client to IdCardCertification.
        idCardCertification = new IdCardCertification(this, cosClient);
        mAuthorizationDetail = new AuthorizationDetailBean();
        // The response arrives asynchronously, so the panels stay in their layout state until
        // bindAuthView runs.
        requestAuthorizationDetail();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stores the current four field values through mAuthManager each time the screen leaves
        // the foreground.
        mAuthManager.saveSharedPreferences(etStageName, etRealName, tvPhoneNum, etCardNumber);
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, so no event reaches this activity while it is being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void processBackEvent() {
        boolean isAuthBaseInfoShown = llAuthBaseInfo.getVisibility() == View.VISIBLE;
        boolean isAuthCardInfoShown = scAuthCardInfo.getVisibility() == View.VISIBLE;
        boolean isAuthResultShown = llAuthResult.getVisibility() == View.VISIBLE;
        // Only the card panel steps back within the screen, to the base panel. Every other state,
        // including no panel visible, finishes the activity.
        if (isAuthCardInfoShown) { //后退到基础信息
            toBaseInfoPage();
        } else if (isAuthBaseInfoShown || isAuthResultShown) { //后退到MainActivity
            this.finish();
        } else { //其他情况，提示后退到MainActivity
            this.finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same rule as the on-screen back arrow.
        processBackEvent();
    }

    /**
     * Validates in two rounds: first that all three values are non-empty, then the format of the
     * stage name and phone. Only when both rounds pass does it go on to the server check. Here
     * finished means that an error was found.
     */
    private void processBaseInfoAuthorisation(String etStageName, String etRealName, String etPhoneNum) {
        boolean finished = false;
        // All three checks always run, so every empty field is flagged, not just the first.
        if (TextUtils.isEmpty(etStageName)) {
            finished = true;
            stageNameError = true;
        }
        if (TextUtils.isEmpty(etRealName)) {
            finished = true;
            realNameError = true;
        }
        if (TextUtils.isEmpty(etPhoneNum)) {
            finished = true;
            phoneNumError = true;
        }
        if (finished) {
            final DialogCenterUtil dialog = new DialogCenterUtil(mContext);
            dialog.setDialogClick(new DialogCenterUtil.OnDialogClick() {
                @Override
                public void onClick(int i) {
                    dialog.close();
                    processCheckStatus();
                }
            });
            // The dialog only reports the problem. The flags set above become visible when it
            // closes and processCheckStatus runs.
            dialog.openSingle("您还有信息没有填写", "", "知道了");
        } else {
            // The same stage-name pattern the text watcher enforces. The real name is only checked
            // for being non-empty.
            String stageNamePatternString = "^[\\u4e00-\\u9fa5a-zA-Z0-9]{1,8}$";
            // Eleven digits: 1, then one of 3, 4, 5, 7, 8 or 9, then nine more digits. Example:
            // 138-1234-5678 becomes 13812345678 once the dashes are removed and matches;
            // 12812345678 fails on the second digit.
            String phoneNumPatternString = "^1[345789]\\d{9}$";
            if (!Pattern.matches(stageNamePatternString, etStageName)) {
                finished = true;
                stageNameError = true;
            }
            if (!Pattern.matches(phoneNumPatternString, etPhoneNum.replaceAll("-", ""))) {
                finished = true;
                phoneNumError = true;
            }
            if (finished) {
                final DialogCenterUtil dialog = new DialogCenterUtil(mContext);
                dialog.setDialogClick(new DialogCenterUtil.OnDialogClick() {
                    @Override
                    public void onClick(int i) {
                        dialog.close();
                        processCheckStatus();
                    }
                });
                dialog.openSingle("您填写的信息有误", "", "知道了");
            } else {
                // The dashes are stripped again here, so the server receives the bare 11 digits.
                checkStageName(etStageName, etRealName, etPhoneNum.replaceAll("-", ""));
            }
        }
    }

    /**
     * Collects the three photo names, on re-authorisation falling back to those already on record.
     * It then either validates the number and submits, or flags what is missing and points
     * mAuthManager at the first gap.
     */
    private void processCardInfoAuthorisation(String etCardNumber, boolean isReauth) {
        String picFront;
        String picBack;
        String picHand;
        picFront = idCardCertification.getIdCardFront(true);
        picBack = idCardCertification.getIdCardBack(true);
        picHand = idCardCertification.getIdCardHand(true);
        // With isReauth, a photo not re-uploaded in this session is replaced by
        // mAuthManager.getPicName of the URL from the last detail. This reads getData() directly,
        // so callers pass true only after seeing the data is present.
        if (isReauth) {
            if (TextUtils.isEmpty(picFront)) {
                picFront = mAuthManager.getPicName(mAuthorizationDetail.getData().getFront());
            }
            if (TextUtils.isEmpty(picBack)) {
                picBack = mAuthManager.getPicName(mAuthorizationDetail.getData().getBack());
            }
            if (TextUtils.isEmpty(picHand)) {
                picHand = mAuthManager.getPicName(mAuthorizationDetail.getData().getHold());
            }
        }
        // The number's format is checked only when all three photos are present. Otherwise the
        // number is only tested for being empty in the branch below.
        if (!(TextUtils.isEmpty(picFront) || TextUtils.isEmpty(picBack) || TextUtils.isEmpty(picHand))
                ) {
            // 18 characters: a 6-digit code not starting with 0, a 4-digit year not starting with
            // 0, a two-digit month, a two-digit day, three digits, and a final digit or uppercase
            // X. Example: 110101199001011234 splits as 110101, 1990, 01, 01, 123, 4 and matches; a
            // trailing lowercase x fails.
            String patternString = "^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$";
            if (!Pattern.matches(patternString, etCardNumber)) {
                cardNumError = true;
                final DialogCenterUtil dialog = new DialogCenterUtil(mContext);
                dialog.setDialogClick(new DialogCenterUtil.OnDialogClick() {
                    @Override
                    public void onClick(int i) {
                        dialog.close();
                        processCheckStatus();
                        // Index 1 is the card-number slot, the same index the missing-data branch
                        // uses for the number.
                        mAuthManager.moveToPosition(1);
                    }
                });
                dialog.openSingle("您填写的信息有误", "", "知道了");
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("idCode", etCardNumber);
                params.put("front", picFront);
                params.put("back", picBack);
                params.put("hold", picHand);
                // Sends the number and the three photo names, with the reply decoded as
                // AuthCommitResult. Only code 0 continues to the commit screen.
                YJHttpManager.getInstance().getRequest(mContext,
                        RequestConfig.POST_APPROVE_APPLY_CARD_INFO,
                        params, AuthCommitResult.class, new YJHttpManager.YJHttpCallback() {
                            @Override
                            public void onHttpResponse(YJHttpResult result) throws Exception {
                                if (result.getCode() == 0) {
                                    AuthCommitResult authCommitResult = (AuthCommitResult) result.getObject();
                                    boolean needPay = false;
                                    // needPay is true only when data is present and getNeedPay()
                                    // returns exactly 1; any other value, or missing data, means
                                    // false.
                                    if (authCommitResult.getData() != null && authCommitResult.getData().getNeedPay() == 1) {
                                        needPay = true;
                                    }
                                    toAuthCommitPage(needPay); //跳转到认证提交页面
                                }
                            }
                        });
            }
        } else {
            // This branch runs only when at least one photo is missing, so errorViewPosition
            // always ends above 0. The checks go from the hand-held photo (4) up to the number
            // (1), and each hit overwrites the last, leaving the smallest index. Example: back and
            // hand-held missing gives 3.
            int errorViewPosition = -1;
            if (TextUtils.isEmpty(picHand)) {
                picHandError = true;
                errorViewPosition = 4;
            }
            if (TextUtils.isEmpty(picBack)) {
                picBackError = true;
                errorViewPosition = 3;
            }
            if (TextUtils.isEmpty(picFront)) {
                picFrontError = true;
                errorViewPosition = 2;
            }
            if (TextUtils.isEmpty(etCardNumber)) {
                cardNumError = true;
                errorViewPosition = 1;
            }
            if (errorViewPosition > 0) {
                final DialogCenterUtil dialog = new DialogCenterUtil(mContext);
                final int finalErrorViewPosition = errorViewPosition;
                dialog.setDialogClick(new DialogCenterUtil.OnDialogClick() {
                    @Override
                    public void onClick(int i) {
                        dialog.close();
                        processCheckStatus();
                        mAuthManager.moveToPosition(finalErrorViewPosition);
                    }
                });
                dialog.openSingle("您还有信息没有填写", "", "知道了");
            }
        }
    }

    private void toAuthCommitPage(boolean needPay) {
        // Values are read from the widgets at call time, so the phone leaves as displayed, with
        // dashes if formatted. Fee and rebate are whatever the last detail response set.
        String stageName = etStageName.getText().toString();
        String realName = etRealName.getText().toString();
        String phoneNum = tvPhoneNum.getText().toString();
        String cardId = etCardNumber.getText().toString();

        Intent intent = new Intent(mContext,
                YJAuthorisationCommitActivity.class);
        intent.putExtra("STAGE_NAME", stageName);
        intent.putExtra("REAL_NAME", realName);
        intent.putExtra("PHONE", phoneNum);
        intent.putExtra("CARD_ID", cardId);
        intent.putExtra("INFO_APPROVE_FEE", approveFee);
        intent.putExtra("INFO_APPROVE_REBATE", approveRebate);
        intent.putExtra("INFO_NEED_PAY", needPay);
        startActivity(intent);
    }

    /**
     * Two chained requests. The stage name is checked first, and only on code 0 is the base info
     * posted. The card panel appears only after that second request also returns 0.
     */
    private void checkStageName(final String stageName, final String realName, final String phoneNum) {
        Map<String, String> params = new HashMap<>();
        params.put("artists", stageName);
        YJHttpManager.getInstance().getRequest(mContext,
                RequestConfig.GET_CHECK_STAGE_NAME,
                params, new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult result) throws Exception {
                        if (result.getCode() != 0) {
                            final DialogCenterUtil dialog = new DialogCenterUtil(mContext);
                            dialog.setDialogClick(new DialogCenterUtil.OnDialogClick() {
                                @Override
                                public void onClick(int i) {
                                    dialog.close();
                                    // The flag is set inside the close handler, just before
                                    // processCheckStatus consumes it. The server's message is what
                                    // the dialog shows.
                                    stageNameError = true;
                                    processCheckStatus();
                                }
                            });
                            dialog.openSingle(result.getMsg(), "", "知道了");
                        } else {
                            Map<String, String> params = new HashMap<>();
                            params.put("artists", stageName);
                            params.put("name", realName);
                            params.put("phone", phoneNum);
                            YJHttpManager.getInstance().getRequest(mContext,
                                    RequestConfig.POST_APPROVE_APPLY_BASE_INFO,
                                    params, new YJHttpManager.YJHttpCallback() {
                                        @Override
                                        public void onHttpResponse(YJHttpResult result) throws Exception {
                                            if (result.getCode() == 0) {
                                                KeyboardUtil.softHide(YJAuthorisationActivity.this);
                                                // Resets the card panel's scroll before it is
                                                // revealed, so it opens at the top rather than where
                                                // it was last left.
                                                scAuthCardInfo.scrollTo(0, 0);
                                                llAuthBaseInfo.setVisibility(View.GONE);
                                                scAuthCardInfo.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    });
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GALLERY_REQUEST_CODE && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            // The picked image's Uri goes straight to cropping; the crop outcome returns through
            // the UCrop branch below.
            idCardCertification.startCropActivity(uri);
        } else if (requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {
            Uri.fromFile(new File(BaseData.imagePhotoPath));
            idCardCertification.startCropActivity(null);
        } else if (requestCode == UCrop.REQUEST_CROP) { //裁剪结果
            idCardCertification.handleCropResult(data);
        } else if (requestCode == 96) { //裁剪出错
            idCardCertification.handleCropError(data);
        }
    }

    private void initCOS() {
        COSConfig cosConfig = new COSConfig();
        cosConfig.setEndPoint("sh");
        cosClient = new COSClient(YJApplication.getInstance().getApplicationContext(), "YOUR_COS_APP_ID",
                cosConfig, "wpt");
    }

    /**
     * Called from initData and onNewIntent. Each response replaces mAuthorizationDetail and
     * rebinds every panel before the success and fee handling below.
     */
    private void requestAuthorizationDetail() {
        Map<String, String> params = new HashMap<>();
        // status=3 is sent only when the launch extra asked for it; 3 is also the
        // AUTHORIZATION_PASS value.
        if (serverStatus == 3) {
            params.put("status", "3");
        }
        YJHttpManager.getInstance().getRequest(mContext,
                RequestConfig.GET_SELLER_AUTHORIZATION_DETAIL,
                params, AuthorizationDetailBean.class, new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult result) throws Exception {
                        // The cast object may be null or carry a non-zero code. bindAuthView still
                        // runs, resetting icons and listeners, while the steps below run only for
                        // a non-null bean.
                        mAuthorizationDetail = (AuthorizationDetailBean) result.getObject();
                        bindAuthView();
                        if (mAuthorizationDetail != null) {
                            if (success && mAuthorizationDetail.getData() != null && !TextUtils.isEmpty(mAuthorizationDetail.getData().getArtists())) {
                                SettingsUtil.setNickname(mAuthorizationDetail.getData().getArtists());
                                EventBus.getDefault().post(new AuthSuccessEvent());
                            }
                            if (mAuthorizationDetail.getData() != null) {
                                // Kept in fields because toAuthCommitPage forwards them when the
                                // card submission succeeds.
                                approveFee = mAuthorizationDetail.getData().getApproveFee();
                                approveRebate = mAuthorizationDetail.getData().getApproveRebate();
                            }
                        }
                    }
                });
    }

    /**
     * Order matters. The photo click listeners go on first so bindCardFront, Back and Hand can
     * remove them during review or replace the error icons' listeners. bindTipView picks the
     * visible panel through toAuthDetailPage.
     */
    private void bindAuthView() {
        setCardClickListener(ivCardTipFront, ivCardFront, ivCardMaskFront, ivErrorPicFront, FRONT);
        setCardClickListener(ivCardTipBack, ivCardBack, ivCardMaskBack, ivErrorPicBack, BACK);
        setCardClickListener(ivCardTipHold, ivCardHold, ivCardMaskHold, ivErrorPicHold, HAND);

        bindTipView();
        bindInfoView();
        bindResultView();

        bindCardFront();
        bindCardBack();
        bindCardHand();
        bindBottom();
        // Runs after the server values are written into the fields, so anything it puts into them
        // takes precedence.
        mAuthManager.setSharedPreferencesData(etStageName, etRealName, tvPhoneNum, etCardNumber);
    }

    /**
     * Reached only from bindTipView, after it has checked that the detail has code 0 and non-null
     * data.
     */
    private void toAuthDetailPage() {
        AuthorizationDetailBean.DataBean dataBean = mAuthorizationDetail.getData();
        switch (dataBean.getStatus()) {
            case AUTHORIZATION_IN_PROCESS:
            case AUTHORIZATION_PASS:
                //结果页
                toAuthResultPage();
                break;
            case AUTHORIZATION_FAIL:
                //驳回
                AuthorizationDetailBean.DataBean.RejectBean rejectBean = dataBean.getReject();
                // A failed review returns to the base panel when there is no reject detail, or
                // when the stage name, real name or phone was rejected. Only rejections limited to
                // other fields, such as the ID number or photos, open the card panel directly.
                if (rejectBean == null
                        || rejectBean.getArtists() != null
                        || rejectBean.getName() != null
                        || rejectBean.getPhone() != null) {
                    toBaseInfoPage();
                } else {
                    toCardInfoPage();
                }
                break;
            case AUTHORIZATION_NONE:
            default:
                toBaseInfoPage();
        }
    }

    /**
     * Each page method shows exactly one of the three panels and removes any click listener from
     * the user info row.
     */
    private void toBaseInfoPage() {
        llAuthBaseInfo.setVisibility(View.VISIBLE);
        scAuthCardInfo.setVisibility(View.GONE);
        llAuthResult.setVisibility(View.GONE);
        rlUserInfo.setOnClickListener(null);
    }

    private void toCardInfoPage() {
        llAuthBaseInfo.setVisibility(View.GONE);
        scAuthCardInfo.setVisibility(View.VISIBLE);
        llAuthResult.setVisibility(View.GONE);
        rlUserInfo.setOnClickListener(null);
    }

    private void toAuthResultPage() {
        llAuthBaseInfo.setVisibility(View.GONE);
        scAuthCardInfo.setVisibility(View.GONE);
        llAuthResult.setVisibility(View.VISIBLE);
        //点击无效果
        rlUserInfo.setOnClickListener(null);
    }

    /**
     * Fills the result panel only for in-review and passed statuses. For other statuses these
     * views and btnReAuth's listener keep whatever they had.
     */
    private void bindResultView() {
        AuthorizationDetailBean.DataBean dataBean = mAuthorizationDetail != null ? mAuthorizationDetail.getData() : null;
        if (dataBean != null && (dataBean.getStatus() == AUTHORIZATION_IN_PROCESS || dataBean.getStatus() == AUTHORIZATION_PASS)) {
            final String stagName = dataBean.getArtists();
            String realName = dataBean.getName();
            String phone = dataBean.getPhone();
            String cardId = dataBean.getIdCode();
            if (!TextUtils.isEmpty(stagName)) {
                tvStageNameResult.setText(stagName);
            }
            if (!TextUtils.isEmpty(realName)) {
                tvRealNameResult.setText(realName);
            }
            if (!TextUtils.isEmpty(phone)) {
                tvPhoneNumResult.setText(phone);
            }
            if (!TextUtils.isEmpty(cardId)) {
                tvCardNumberResult.setText(cardId);
            }
            if (!TextUtils.isEmpty(dataBean.getFront())) {
                GlideImgUtils.loadImage(mContext.getApplicationContext(), ivCardFrontResult, dataBean.getFront());
            }
            if (!TextUtils.isEmpty(dataBean.getBack())) {
                GlideImgUtils.loadImage(mContext.getApplicationContext(), ivCardBackResult, dataBean.getBack());
            }
            if (!TextUtils.isEmpty(dataBean.getHold())) {
                GlideImgUtils.loadImage(mContext.getApplicationContext(), ivCardHoldResult, dataBean.getHold());
            }
            //重新认证
            btnReAuth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final DialogCenterUtil dialog = new DialogCenterUtil(mContext);
                    dialog.setDialogClick(new DialogCenterUtil.OnDialogClick() {
                        @Override
                        public void onClick(int i) {
                            dialog.close();
                            // Only button index 1 relabels the status and switches to the base
                            // panel; any other index just closes the dialog.
                            if (i == 1) {
                                tvAuthStatus.setText(R.string.re_authorization);
                                llAuthBaseInfo.setVisibility(View.VISIBLE);
                                scAuthCardInfo.setVisibility(View.GONE);
                                llAuthResult.setVisibility(View.GONE);
                            }
                        }
                    });
                    dialog.open("您已是认证匠人\n确定要重新认证吗？", "取消", "确定");
                }
            });
        }

    }

    /**
     * The four views of a slot share one listener. It points the single IdCardCertification at
     * this slot's views and type before opening the chooser, then hides the slot's error icon.
     */
    private void setCardClickListener(final ImageView ivTip, final ImageView ivCard, final ImageView ivCardMask, final ImageView ivErrorPic, final String strType) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                idCardCertification.setView(ivTip, ivCard, ivCardMask, ivErrorPic, strType);
                idCardCertification.setType(false);
                idCardCertification.initChooseDlg();
                ivErrorPic.setVisibility(View.GONE);

            }
        };
        ivCard.setOnClickListener(onClickListener);
        ivCardMask.setOnClickListener(onClickListener);
        ivTip.setOnClickListener(onClickListener);
        ivErrorPic.setOnClickListener(onClickListener);
    }

    private void bindBottom() {
        // Reset to the enabled background on every rebind, then swapped for the disabled one when
        // a review is pending.
        btnAuth.setBackgroundResource(R.drawable.bg_btn_auth);
        tvBackEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches back to the base panel without touching llAuthResult.
                llAuthBaseInfo.setVisibility(View.VISIBLE);
                scAuthCardInfo.setVisibility(View.GONE);
            }
        });
        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A cached agreement text is shown directly. Only when the stored value is empty
                // is the protocol fetched, and the fetched text is shown without being stored
                // here.
                String mAgreement = SharedPreferencesUtil.get(mContext, "agreement_artisan", "").toString();
                if (TextUtils.isEmpty(mAgreement)) {
                    YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_PROTOCOL_URL
                            , ProtocolBean.class, new YJHttpManager.YJHttpCallback() {
                                @Override
                                public void onHttpResponse(YJHttpResult result) throws Exception {
                                    if (result.getCode() == 0 && result.getObject() != null) {
                                        ProtocolBean mBean = (ProtocolBean) result.getObject();
                                        mAuthManager.showAgreementDialog(mBean.getData().getArtisan());
                                    }
                                }
                            });
                } else {
                    mAuthManager.showAgreementDialog(mAgreement);
                }
            }
        });
        if (mAuthorizationDetail != null && mAuthorizationDetail.getData() != null) {
            AuthorizationDetailBean.DataBean dataBean = mAuthorizationDetail.getData();
            // A pending review disables submission by removing the listener, not by disabling the
            // button.
            if (dataBean != null && dataBean.getStatus() == AUTHORIZATION_IN_PROCESS) {
                btnAuth.setBackgroundResource(R.drawable.bg_btn_auth_unclick);
                btnAuth.setOnClickListener(null);
            } else {
                btnAuth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //判断是否有错误提示
                        int errorViewPosition = -1;
                        if (ivErrorPicHold.getVisibility() == View.VISIBLE) {
                            errorViewPosition = 4;
                        }
                        if (ivErrorPicBack.getVisibility() == View.VISIBLE) {
                            errorViewPosition = 3;
                        }
                        if (ivErrorPicFront.getVisibility() == View.VISIBLE) {
                            errorViewPosition = 2;
                        }
                        if (ivErrorCardNum.getVisibility() == View.VISIBLE) {
                            errorViewPosition = 1;
                        }
                        if (errorViewPosition > 0) {
                            final DialogCenterUtil dialog = new DialogCenterUtil(mContext);
                            final int finalErrorViewPosition = errorViewPosition;
                            dialog.setDialogClick(new DialogCenterUtil.OnDialogClick() {
                                @Override
                                public void onClick(int i) {
                                    dialog.close();
                                    processCheckStatus();
                                    mAuthManager.moveToPosition(finalErrorViewPosition);
                                }
                            });
                            dialog.openSingle("您还有错误信息未修改", "", "知道了");
                        } else {
                            String cardNum = etCardNumber.getText().toString();
                            // The data check runs at click time against whatever detail is current
                            // then, not the one present at bind time.
                            if (mAuthorizationDetail != null && mAuthorizationDetail.getData() != null) {
                                processCardInfoAuthorisation(cardNum, true);
                            } else {
                                processCardInfoAuthorisation(cardNum, false);
                            }
                        }
                    }
                });
            }
        } else {
            // Same handler, installed when no detail data was present at bind time. The click-time
            // check can still choose re-authorisation if data has arrived since.
            btnAuth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //判断是否有错误提示
                    int errorViewPosition = -1;
                    if (ivErrorPicHold.getVisibility() == View.VISIBLE) {
                        errorViewPosition = 4;
                    }
                    if (ivErrorPicBack.getVisibility() == View.VISIBLE) {
                        errorViewPosition = 3;
                    }
                    if (ivErrorPicFront.getVisibility() == View.VISIBLE) {
                        errorViewPosition = 2;
                    }
                    if (ivErrorCardNum.getVisibility() == View.VISIBLE) {
                        errorViewPosition = 1;
                    }
                    if (errorViewPosition > 0) {
                        final DialogCenterUtil dialog = new DialogCenterUtil(mContext);
                        final int finalErrorViewPosition = errorViewPosition;
                        dialog.setDialogClick(new DialogCenterUtil.OnDialogClick() {
                            @Override
                            public void onClick(int i) {
                                dialog.close();
                                processCheckStatus();
                                mAuthManager.moveToPosition(finalErrorViewPosition);
                            }
                        });
                        dialog.openSingle("您还有错误信息未修改", "", "知道了");
                    } else {
                        String cardNum = etCardNumber.getText().toString();
                        if (mAuthorizationDetail != null && mAuthorizationDetail.getData() != null) {
                            processCardInfoAuthorisation(cardNum, true);
                        } else {
                            processCardInfoAuthorisation(cardNum, false);
                        }
                    }
                }
            });
        }
    }

    /**
     * A pending picture error wins over server data: the flag is consumed and only the error icon
     * is shown. Otherwise the slot follows the status. In review shows the image and removes its
     * clicks. Failed shows the image, plus the icon if the reject names this photo. Passed or
     * unverified shows the image only when a URL exists.
     */
    private void bindCardHand() {
        // Hidden first, so each rebind clears the icon unless a flag or a rejection turns it back
        // on.
        ivErrorPicHold.setVisibility(View.GONE);
        if (picHandError) {
            picHandError = false;
            ivErrorPicHold.setVisibility(View.VISIBLE);
            // Replaces the chooser listener that setCardClickListener put on the icon, so in this
            // state tapping the icon only hides it.
            ivErrorPicHold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivErrorPicHold.setVisibility(View.GONE);
                    ivErrorPicHold.setVisibility(View.GONE);
                }
            });
        } else {
            ivCardTipHold.setImageResource(R.mipmap.ic_card_tip_hand);
            if (mAuthorizationDetail != null && mAuthorizationDetail.getCode() == 0 && mAuthorizationDetail.getData() != null) {
                AuthorizationDetailBean.DataBean dataBean = mAuthorizationDetail.getData();
                if (dataBean != null && dataBean.getStatus() == AUTHORIZATION_IN_PROCESS) {
                    ivCardTipHold.setVisibility(View.GONE);
                    ivCardHold.setVisibility(View.VISIBLE);
                    ivCardMaskHold.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(dataBean.getHold())) {
                        //显示mask
                        GlideImgUtils.loadImage(mContext.getApplicationContext(), ivCardHold, dataBean.getHold());
                    }
                    // Removes the chooser from the photo and mask during review. The tip view
                    // keeps its listener, but it is hidden above.
                    ivCardHold.setOnClickListener(null);
                    ivCardMaskHold.setOnClickListener(null);
                } else if (dataBean != null && dataBean.getStatus() == AUTHORIZATION_FAIL) {
                    ivCardTipHold.setVisibility(View.GONE);
                    ivCardHold.setVisibility(View.VISIBLE);
                    ivCardMaskHold.setVisibility(View.VISIBLE);
                    GlideImgUtils.loadImage(mContext.getApplicationContext(), ivCardHold, dataBean.getHold());
                    if (dataBean.getReject() != null && dataBean.getReject().getHold() != null) {
                        ivErrorPicHold.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (dataBean != null && dataBean.getStatus() == AUTHORIZATION_PASS) {
                        if (!TextUtils.isEmpty(dataBean.getHold())) {
                            //显示mask
                            ivCardTipHold.setVisibility(View.GONE);
                            ivCardHold.setVisibility(View.VISIBLE);
                            ivCardMaskHold.setVisibility(View.VISIBLE);
                            GlideImgUtils.loadImage(mContext, ivCardHold, dataBean.getHold());
                        }
                    }
                    if (dataBean != null && dataBean.getStatus() == AUTHORIZATION_NONE) {
                        if (!TextUtils.isEmpty(dataBean.getHold())) {
                            //显示mask
                            ivCardTipHold.setVisibility(View.GONE);
                            ivCardHold.setVisibility(View.VISIBLE);
                            ivCardMaskHold.setVisibility(View.VISIBLE);
                            GlideImgUtils.loadImage(mContext.getApplicationContext().getApplicationContext(), ivCardHold, dataBean.getHold());
                        }
                    }
                }
            }
        }
    }

    private void bindCardBack() {
        // Same scheme as bindCardHand. In review, the click listeners are removed only when a
        // back-photo URL is present.
        ivErrorPicBack.setVisibility(View.GONE);
        if (picBackError) {
            picBackError = false;
            ivErrorPicBack.setVisibility(View.VISIBLE);
        } else {
            ivCardTipBack.setImageResource(R.mipmap.ic_card_tip_back);
            if (mAuthorizationDetail != null && mAuthorizationDetail.getCode() == 0 && mAuthorizationDetail.getData() != null) {
                AuthorizationDetailBean.DataBean dataBean = mAuthorizationDetail.getData();
                if (dataBean != null && dataBean.getStatus() == AUTHORIZATION_IN_PROCESS) {
                    ivCardTipBack.setVisibility(View.GONE);
                    ivCardBack.setVisibility(View.VISIBLE);
                    ivCardMaskBack.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(dataBean.getBack())) {
                        //显示mask
                        ivCardBack.setOnClickListener(null);
                        ivCardMaskBack.setOnClickListener(null);
                        GlideImgUtils.loadImage(mContext.getApplicationContext(), ivCardBack, dataBean.getBack());
                    }
                } else if (dataBean != null && dataBean.getStatus() == AUTHORIZATION_FAIL) {
                    ivCardTipBack.setVisibility(View.GONE);
                    ivCardBack.setVisibility(View.VISIBLE);
                    ivCardMaskBack.setVisibility(View.VISIBLE);
                    GlideImgUtils.loadImage(mContext.getApplicationContext(), ivCardBack, dataBean.getBack());
                    // Any non-null reject entry for the back photo shows the icon; the icon keeps
                    // the chooser listener set by setCardClickListener.
                    if (dataBean.getReject() != null && dataBean.getReject().getBack() != null) {
                        ivErrorPicBack.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (dataBean != null && dataBean.getStatus() == AUTHORIZATION_PASS) {
                        if (!TextUtils.isEmpty(dataBean.getBack())) {
                            //显示mask
                            ivCardTipBack.setVisibility(View.GONE);
                            ivCardBack.setVisibility(View.VISIBLE);
                            ivCardMaskBack.setVisibility(View.VISIBLE);
                            GlideImgUtils.loadImage(mContext.getApplicationContext(), ivCardBack, dataBean.getBack());
                        }
                    }
                    if (dataBean != null && dataBean.getStatus() == AUTHORIZATION_NONE) {
                        if (!TextUtils.isEmpty(dataBean.getBack())) {
                            //显示mask
                            ivCardTipBack.setVisibility(View.GONE);
                            ivCardBack.setVisibility(View.VISIBLE);
                            ivCardMaskBack.setVisibility(View.VISIBLE);
                            GlideImgUtils.loadImage(mContext.getApplicationContext(), ivCardBack, dataBean.getBack());
                        }
                    }
                }
            }
        }
    }

    private void bindCardFront() {
        // Same scheme as bindCardHand, except that during review the front mask is not made
        // visible here.
        ivErrorPicFront.setVisibility(View.GONE);
        if (picFrontError) {
            picFrontError = false;
            ivErrorPicFront.setVisibility(View.VISIBLE);
        } else {
            ivCardTipFront.setImageResource(R.mipmap.ic_card_tip_front);
            if (mAuthorizationDetail != null && mAuthorizationDetail.getCode() == 0 && mAuthorizationDetail.getData() != null) {
                final AuthorizationDetailBean.DataBean dataBean = mAuthorizationDetail.getData();
                if (dataBean != null && dataBean.getStatus() == AUTHORIZATION_IN_PROCESS) {
                    ivCardTipFront.setVisibility(View.GONE);
                    ivCardFront.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(dataBean.getFront())) {
                        GlideImgUtils.loadImage(mContext.getApplicationContext(), ivCardFront, dataBean.getFront());
                    }
                    ivCardFront.setOnClickListener(null);
                    ivCardMaskFront.setOnClickListener(null);
                } else if (dataBean != null && dataBean.getStatus() == AUTHORIZATION_FAIL) {
                    ivCardTipFront.setVisibility(View.GONE);
                    ivCardFront.setVisibility(View.VISIBLE);
                    ivCardMaskFront.setVisibility(View.VISIBLE);
                    GlideImgUtils.loadImage(mContext.getApplicationContext(), ivCardFront, dataBean.getFront());
                    if (dataBean.getReject() != null && dataBean.getReject().getFront() != null) {
                        ivErrorPicFront.setVisibility(View.VISIBLE);
                        // Replaces the icon's chooser listener. Tapping sets the rejection's front
                        // value to an empty string and hides the icon.
                        ivErrorPicFront.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dataBean.getReject().setFront("");
                                ivErrorPicFront.setVisibility(View.GONE);
                            }
                        });
                    }
                } else {
                    ivCardTipFront.setImageResource(R.mipmap.ic_card_tip_front);
                    if (dataBean != null && dataBean.getStatus() == AUTHORIZATION_PASS) {
                        if (!TextUtils.isEmpty(dataBean.getFront())) {
                            //显示mask
                            ivCardTipFront.setVisibility(View.GONE);
                            ivCardFront.setVisibility(View.VISIBLE);
                            ivCardMaskFront.setVisibility(View.VISIBLE);
                            GlideImgUtils.loadImage(mContext.getApplicationContext(), ivCardFront, dataBean.getFront());
                        }
                    }
                    if (dataBean != null && dataBean.getStatus() == AUTHORIZATION_NONE) {
                        if (!TextUtils.isEmpty(dataBean.getFront())) {
                            //显示mask
                            ivCardTipFront.setVisibility(View.GONE);
                            ivCardFront.setVisibility(View.VISIBLE);
                            ivCardMaskFront.setVisibility(View.VISIBLE);
                            GlideImgUtils.loadImage(mContext.getApplicationContext(), ivCardFront, dataBean.getFront());
                        }
                    }
                }
            }
        }
    }

    private void bindInfoView() {
        // Starts each rebind from a clean state: no error icons and normal text colour. The
        // rejections below may turn them back on.
        ivErrorStageName.setVisibility(View.GONE);
        ivErrorRealName.setVisibility(View.GONE);
        ivErrorPhone.setVisibility(View.GONE);
        ivErrorCardNum.setVisibility(View.GONE);
        etStageName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        etRealName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        tvPhoneNum.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        etCardNumber.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        final Resources resources = mContext.getResources();
        // Gaining focus clears that field's error marking, so the user sees it as fixed once they
        // start editing.
        etStageName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ivErrorStageName.setVisibility(View.GONE);
                    etStageName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                }
            }
        });
        etRealName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ivErrorRealName.setVisibility(View.GONE);
                    etRealName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                }
            }
        });
        etCardNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ivErrorCardNum.setVisibility(View.GONE);
                    etCardNumber.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                }
            }
        });

        final DialogCheckPhone dialogCheckPhone = new DialogCheckPhone(mContext, new DialogCheckPhone.OnDialogListClick() {
            @Override
            public void onClick(String telePhone) {
                // Splits the chosen number into groups of 3, 4 and 4 characters; for example,
                // 13812345678 becomes 138-1234-5678. It needs at least 11 characters, or substring
                // throws.
                telePhone = telePhone.substring(0, 3) + "-" + telePhone.substring(3, 7) + "-" + telePhone.substring(7, 11);
                tvPhoneNum.setText(telePhone);
                // The checked marker appears only once a number has been set, either here or from
                // the server below.
                tvPhoneChecked.setVisibility(View.VISIBLE);
            }
        });
        tvPhoneNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivErrorPhone.setVisibility(View.GONE);
                tvPhoneNum.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                dialogCheckPhone.showDia();
            }
        });
        if (mAuthorizationDetail != null && mAuthorizationDetail.getCode() == 0 && mAuthorizationDetail.getData() != null) {
            AuthorizationDetailBean.DataBean dataBean = mAuthorizationDetail.getData();
            // The four checks cover every named status, so any other status value leaves the
            // fields untouched.
            if (dataBean.getStatus() == AUTHORIZATION_IN_PROCESS || dataBean.getStatus() == AUTHORIZATION_PASS || dataBean.getStatus() == AUTHORIZATION_FAIL || dataBean.getStatus() == AUTHORIZATION_NONE) {
                String stagName = dataBean.getArtists();
                String realName = dataBean.getName();
                String phone = dataBean.getPhone();
                String cardId = dataBean.getIdCode();
                if (!TextUtils.isEmpty(stagName)) {
                    etStageName.setText(stagName);
                }
                if (!TextUtils.isEmpty(realName)) {
                    etRealName.setText(realName);
                }
                if (!TextUtils.isEmpty(phone)) {
                    // The same 3-4-4 split for the server's phone, which likewise needs at least
                    // 11 characters.
                    phone = phone.substring(0, 3) + "-" + phone.substring(3, 7) + "-" + phone.substring(7, 11);
                    tvPhoneNum.setText(phone);
                    tvPhoneChecked.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(cardId)) {
                    etCardNumber.setText(cardId);
                }
            }
            // A non-null entry in the reject bean marks that field as rejected, whatever its text.
            if (dataBean.getStatus() == AUTHORIZATION_FAIL) {
                AuthorizationDetailBean.DataBean.RejectBean rejectBean = dataBean.getReject();
                if (rejectBean != null) {
                    if (rejectBean.getArtists() != null) {
                        etStageName.setTextColor(resources.getColor(R.color.color_E13B30));
                        ivErrorStageName.setVisibility(View.VISIBLE);
                    }
                    if (rejectBean.getName() != null) {
                        etRealName.setTextColor(resources.getColor(R.color.color_E13B30));
                        ivErrorRealName.setVisibility(View.VISIBLE);
                    }
                    if (rejectBean.getPhone() != null) {
                        tvPhoneNum.setTextColor(resources.getColor(R.color.color_E13B30));
                        ivErrorPhone.setVisibility(View.VISIBLE);
                    }
                    if (rejectBean.getIdCode() != null) {
                        etCardNumber.setTextColor(resources.getColor(R.color.color_E13B30));
                        ivErrorCardNum.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    private void bindTipView() {
        // Without code 0 and data, neither the labels nor the panel are touched, so the panel
        // visibility stays as it was.
        if (mAuthorizationDetail != null && mAuthorizationDetail.getCode() == 0 && mAuthorizationDetail.getData() != null) {
            tvAuthStatus.setTextColor(getResources().getColor(R.color.color_ff7b52));
            AuthorizationDetailBean.DataBean dataBean = mAuthorizationDetail.getData();
            if (dataBean.getUserInfo() != null) {
                if (!TextUtils.isEmpty(dataBean.getUserInfo().getHeadimgurl())) {
                    GlideImgUtils.loadImage(mContext.getApplicationContext(), ivHead, dataBean.getUserInfo().getHeadimgurl());
                }
                if (!TextUtils.isEmpty(dataBean.getUserInfo().getNickname())) {
                    tvUserName.setText(dataBean.getUserInfo().getNickname());

                }
            }
            switch (dataBean.getStatus()) {
                case AUTHORIZATION_IN_PROCESS:
                    tvAuthStatus.setText("审核中");
                    btnReAuth.setVisibility(View.GONE);
                    break;
                case AUTHORIZATION_FAIL:
                    tvAuthStatus.setText("未通过");
                    tvTip.setText("修改信息，重新提交审核");
                    break;
                case AUTHORIZATION_PASS:
                    tvAuthStatus.setText("已认证");
                    btnReAuth.setVisibility(View.VISIBLE);
                    break;
                case AUTHORIZATION_NONE:
                default:
                    // type 3, from the launch extra, shows the re-authorisation label in the
                    // accent colour instead of the grey unverified label.
                    if (type == 3) {
                        tvAuthStatus.setTextColor(getResources().getColor(R.color.color_ff7b52));
                        tvAuthStatus.setText(R.string.re_authorization);
                    } else {
                        tvAuthStatus.setText("未认证");
                        tvAuthStatus.setTextColor(getResources().getColor(R.color.color_999999));
                    }
                    break;
            }
            // The panel is chosen here, after the status labels are set, which is why bindTipView
            // runs first in bindAuthView.
            toAuthDetailPage();
        }
    }

    private void processCheckStatus() {
        // Called when an error dialog closes. Making the inputs non-focusable and arming the Show
        // flags means the next tap restores focus and the keyboard.
        etStageName.setFocusable(false);
        etRealName.setFocusable(false);
        etCardNumber.setFocusable(false);
        stageNameShow = true;
        realNameShow = true;
        cardNumShow = true;
        // Each set flag becomes red text and a visible icon and is then cleared, so one validation
        // failure is shown once.
        if (stageNameError) {
            stageNameError = false;
            etStageName.setTextColor(getResources().getColor(R.color.color_E13B30));
            ivErrorStageName.setVisibility(View.VISIBLE);
        }
        if (realNameError) {
            realNameError = false;
            etRealName.setTextColor(getResources().getColor(R.color.color_E13B30));
            ivErrorRealName.setVisibility(View.VISIBLE);
        }
        if (phoneNumError) {
            phoneNumError = false;
            tvPhoneNum.setTextColor(getResources().getColor(R.color.color_E13B30));
            ivErrorPhone.setVisibility(View.VISIBLE);
        }
        if (cardNumError) {
            cardNumError = false;
            etCardNumber.setTextColor(getResources().getColor(R.color.color_E13B30));
            ivErrorCardNum.setVisibility(View.VISIBLE);
        }
        if (picFrontError) {
            picFrontError = false;
            ivErrorPicFront.setVisibility(View.VISIBLE);
        }
        if (picBackError) {
            picBackError = false;
            ivErrorPicBack.setVisibility(View.VISIBLE);
        }
        if (picHandError) {
            picHandError = false;
            ivErrorPicHold.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 收到事件 21 时返回基础信息界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processScrollPositon(EventBusModel event) {
        // ThreadMode.MAIN delivers on the main thread, so the panels can be changed directly. Only
        // event 21 is handled, and the result panel is left as it is.
        if (event != null) {
            switch (event.getEvent()) {
                case 21:
                    llAuthBaseInfo.setVisibility(View.VISIBLE);
                    scAuthCardInfo.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }


    }
}
