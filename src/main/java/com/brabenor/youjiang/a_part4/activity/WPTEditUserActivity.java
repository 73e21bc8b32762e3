/*
 * Shows the signed-in user's profile (head image, nickname, ID, introduction, certification status
 * and member grade) and routes each row to its edit screen. Each time the screen resumes, initView
 * fills the rows from values cached in SettingsUtil and attaches the click handlers. Two server
 * requests then refresh the certification status and the grade. The status reply is written back
 * to SettingsUtil and redrawn through initAuthStatus, which also sets the two certification flags
 * that onClick reads when routing. changeHeadOrNickname reads the cached statuses to decide
 * whether a warning dialog must come before editing.
 */
package com.brabenor.youjiang.a_part4.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.yjlibrary.Constant;
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.BaseActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.JumpPageUtil;
import com.brabenor.youjiang.b_util.UserLevelUtil;
import com.brabenor.youjiang.b_view.CommonItemDialog;
import com.brabenor.youjiang.databinding.ActivityEditUserinfoBinding;
import com.brabenor.youjiang.module.common.activity.WPTWebviewActivity;

public class WPTEditUserActivity extends BaseActivity {
    /**
     * Passed to every PatchProxy.proxy call in this class; whenever the returned result reports
     * isSupported, the calling method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created in onCreate; every other method dereferences it, so none of them may run before
     * onCreate.
     */
    private ActivityEditUserinfoBinding bind;
    /**
     * True when orgStatus is 3 or 4, as set by initAuthStatus; onClick reads it to route the
     * introduction and certification rows.
     */
    private boolean isInstitutionsCertified;
    /**
     * True only when approveStatus is 3; status 4 does not count here, unlike the institution
     * flag.
     */
    private boolean isArtisanCertified;

    public static void launch(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 2998, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        context.startActivity(new Intent(context, WPTEditUserActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2999, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The binding returned by bindView is cast and kept for the activity's lifetime.
        bind = (ActivityEditUserinfoBinding) bindView(R.layout.activity_edit_userinfo);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3000, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Doing this in onResume rather than onCreate means values changed on the edit screens
        // opened from here appear on return; setting the listeners again just replaces the
        // previous ones.
        initView();
        // The two requests are independent, and their callbacks can arrive in either order.
        loadAuthStatus();
        loadUserRank();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3001, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        GlideLoader.loadImage(mContext, SettingsUtil.getHeadImg(), bind.ivHead, R.mipmap.img_default_head);
        bind.tvNickname.setText(SettingsUtil.getNickname());
        // The ID row is hidden when StringUtil.isEmpty reports the ID empty or when it is the
        // literal "0"; for example "0" gives GONE, while "1234" is shown.
        if (StringUtil.isEmpty(SettingsUtil.getUserId()) || SettingsUtil.getUserId().equals("0")) {
            bind.llYjId.setVisibility(View.GONE);
        } else {
            bind.llYjId.setVisibility(View.VISIBLE);
            bind.tvYjId.setText(SettingsUtil.getUserId());
        }

        // Draws from the cached statuses first; loadAuthStatus redraws once the server replies.
        initAuthStatus();
        bind.tvIntroduce.setText(SettingsUtil.getSignature());
        bind.llHead.setOnClickListener(this);
        bind.llNickname.setOnClickListener(this);
        bind.llAuth.setOnClickListener(this);
        bind.llIntroduce.setOnClickListener(this);
        bind.llUserRank.setOnClickListener(this);
    }

    // 初始化认证状态
    private void initAuthStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3002, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int approveStatus = SettingsUtil.getApproveStatus();
        int orgStatus = SettingsUtil.getOrgStatus();

        // The default text is set only when both statuses are 0; an unlisted value such as 2 in
        // both leaves whatever text the view already had.
        if (approveStatus == 0 && orgStatus == 0) {
            bind.tvAuthStatus.setText("认证后可享独有特权");
            bind.tvAuthStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text3));
        }

        // The institution switch runs after this one, so when both statuses match a case the
        // institution text wins; for example approveStatus 3 with orgStatus 1 ends with 机构认证审核中 in
        // text1.
        switch (approveStatus) {
            case 1: // 待审
                bind.tvAuthStatus.setText("匠人认证审核中");
                bind.tvAuthStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text1));
                break;
            case 3: // 已认证
                bind.tvAuthStatus.setText("已匠人认证，点击邀请朋友认证");
                bind.tvAuthStatus.setTextColor(ContextCompat.getColor(mContext, R.color.gold));
                break;
            case 4:
                bind.tvAuthStatus.setText("补充资料");
                bind.tvAuthStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                break;
        }
        switch (orgStatus) {
            case 1: // 待审
                bind.tvAuthStatus.setText("机构认证审核中");
                bind.tvAuthStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text1));
                break;
            case 3: // 已认证
                bind.tvAuthStatus.setText("已机构认证");
                bind.tvAuthStatus.setTextColor(ContextCompat.getColor(mContext, R.color.gold));
                break;
            case 4:
                bind.tvAuthStatus.setText("机构认证续费");
                bind.tvAuthStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                break;
        }


        // An institution status of 4 still counts as certified, so the institution wording and
        // routing stay in place for it.
        isInstitutionsCertified = (orgStatus == 3 || orgStatus == 4);
        isArtisanCertified = (approveStatus == 3);
        // Title and row labels switch between institution and personal wording from the flag just
        // computed.
        setTitle(isInstitutionsCertified ? "机构信息编辑" : "个人信息编辑");
        bind.tvHead.setText(isInstitutionsCertified ? " Logo" : "头像");
        bind.tvNicknameHint.setText(isInstitutionsCertified ? "机构名" : "昵称");
        bind.llIntroduceHint.setText(isInstitutionsCertified ? "机构介绍" : "个人介绍");
    }

    // 设置认证状态
    private void loadAuthStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3003, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Posts with no parameters; on success the server values overwrite the cache before
        // initAuthStatus redraws, so later calls to changeHeadOrNickname see the new statuses.
        RetrofitUtil.post("approve/get-status", null, this, new OnNetworkCallback() {
            @Override
            public void onResponse(JsonElement result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 3009, new Class[]{JsonElement.class}, Void.TYPE).isSupported) {
                    return;
                }
                JsonObject jsonObject = result.getAsJsonObject();
                int approveStatus = jsonObject.get("approveStatus").getAsInt();
                int orgStatus = jsonObject.get("orgStatus").getAsInt();

                SettingsUtil.setApproveStatus(approveStatus);
                SettingsUtil.setOrgStatus(orgStatus);
                initAuthStatus();
            }

            @Override
            public void onFailure(String msg, int code) {
                if (PatchProxy.proxy(new Object[]{msg, new Integer(code)}, this, changeQuickRedirect, false, 3010, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // On failure only the server message is shown, and the screen keeps the statuses
                // drawn from the cache.
                ToastUtil.show(msg);
            }
        });
    }

    // 获取用户等级分数
    private void loadUserRank() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3004, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        RetrofitUtil.post("user/get-grade-score", null, new OnNetworkCallback() {
            @Override
            public void onResponse(JsonElement result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 3011, new Class[]{JsonElement.class}, Void.TYPE).isSupported) {
                    return;
                }
                JsonObject jsonObject = result.getAsJsonObject();
                // All three fields must be present; otherwise the reply is ignored and llUserRank
                // keeps its layout visibility, since only initUserLevel makes it visible.
                if (!jsonObject.has("memberGrade") || !jsonObject.has("memberScore") || !jsonObject.has("memberGradeScoreLimit")) {
                    return;
                }
                int memberGrade = jsonObject.get("memberGrade").getAsInt();
                int memberScore = jsonObject.get("memberScore").getAsInt();
                int memberGradeScoreLimit = jsonObject.get("memberGradeScoreLimit").getAsInt();
                initUserLevel(memberGrade, memberScore, memberGradeScoreLimit);
            }
        });
    }

    /**
     * Grade 10 shows only the score with a full bar. Any other grade shows score/limit and sets
     * the bar to the truncated percentage; for example 45 of 120 gives 0.375 × 100 = 37.5, so 37.
     * A limit of 0 makes the float division Infinity (NaN for 0/0), which the int cast turns into
     * Integer.MAX_VALUE (or 0).
     */
    private void initUserLevel(int userLevel, int userScore, int userMaxScore) {
        if (PatchProxy.proxy(new Object[]{new Integer(userLevel), new Integer(userScore), new Integer(userMaxScore)}, this, changeQuickRedirect, false, 3005, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bind.llUserRank.setVisibility(View.VISIBLE);
        bind.ivRankIcon.setImageResource(UserLevelUtil.getBuyerLevelIcon(userLevel));
        if (userLevel == 10) {
            bind.tvGrowthValue.setText(String.format("成长值 %s", userScore));
            bind.pbGrowthValue.setProgress(100);
        } else {
            bind.tvGrowthValue.setText(String.format("成长值 %s/%s", userScore, userMaxScore));
            bind.pbGrowthValue.setProgress((int) (((float) userScore / (float) userMaxScore) * 100));
        }
    }

    // 修改头像/昵称
    private void changeHeadOrNickname(int type) {
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 3006, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int approveStatus = SettingsUtil.getApproveStatus();
        int orgStatus = SettingsUtil.getOrgStatus();
        // The dialog can appear when either status is outside 0 and 1. Otherwise, or when no
        // message applies, the edit screens open directly.
        if (!(approveStatus == 0 || approveStatus == 1) || !(orgStatus == 0 || orgStatus == 1)) {

            String[] items = null;
            // Default handler: tapping item 1 opens the authentication page. It stays in use for
            // the approveStatus 4 branch and the institution branch.
            CommonItemDialog.OnItemClickListener listener = new CommonItemDialog.OnItemClickListener() {
                @Override
                public void onItemClick(int index) {
                    if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 3012, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (index == 1) {
                        JumpPageUtil.jumpAuthenticatePage(mContext);
                    }
                }
            };

            // Checked in order artisan 3, artisan 4, then institution 3 or 4, so the artisan
            // messages win when both apply. For example, approveStatus 2 with orgStatus 0 passes
            // the outer test, but no branch sets items, so the code falls through to open the edit
            // screen directly.
            if (approveStatus == 3) {
                if (type == 0) {
                    items = new String[]{"你已经是认证匠人，修改头像需重新提交审核", "修改资料"};
                } else if (type == 1) {
                    items = new String[]{"你已经是认证匠人，修改昵称需重新提交审核", "修改资料"};
                }
                // For certified artisans, item 1 instead opens the web page from jumpEditUserInfo.
                listener = new CommonItemDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int index) {
                        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 3013, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (index == 1) {
                            jumpEditUserInfo();
                        }
                    }
                };
            } else if (approveStatus == 4) {
                items = new String[]{"匠人认证升级，请立即前往补充资料", "补充资料"};
            } else if (orgStatus == 3 || orgStatus == 4) {
                if (type == 0) {
                    items = new String[]{"你已是认证机构，修改Logo需重新认证", "重新认证"};
                } else if (type == 1) {
                    items = new String[]{"你已是认证机构，修改机构名需重新认证", "重新认证"};
                }
            }

            if (items != null) {
                CommonItemDialog commonDialog = new CommonItemDialog(mContext, items);
                commonDialog.setOnItemClickListener(listener);
                // Item 0 carries the message, so it is greyed, shrunk to 13 and made
                // non-clickable, leaving item 1 as the only action.
                commonDialog.getItem(0).setTextColor(ContextCompat.getColor(mContext, R.color.text3));
                commonDialog.getItem(0).setTextSize(13);
                commonDialog.getItem(0).setClickable(false);
                commonDialog.show();
                // Returning here keeps the edit screen below from opening alongside the dialog.
                return;
            }
        }

        // Reached when no dialog was shown; a type other than 0 or 1 opens nothing.
        if (type == 0) {
            startActivity(new Intent(mContext, HeadImageActivity.class));
        } else if (type == 1) {
            startActivity(new Intent(mContext, ChangeNicknameActivity.class));
        }
    }

    private void jumpEditUserInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3007, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(mContext, WPTWebviewActivity.class);
        // The page URL is the H5 base URL plus a fixed path, passed under the "load_url" extra.
        intent.putExtra("load_url", Constant.getBaseH5Url() + "webApp/users/authentication/showInviteMsg");
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3008, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onClick(v);
        switch (v.getId()) {
            case R.id.llNickname:   // 昵称
                changeHeadOrNickname(1);
                break;
            case R.id.llHead:       // 头像
                changeHeadOrNickname(0);
                break;
            case R.id.llIntroduce:  // 介绍
                // Passes both flags as last set by initAuthStatus.
                ChangeSignatureActivity.launch(mContext, isInstitutionsCertified, isArtisanCertified);
                break;
            case R.id.llAuth:       // 机构/匠人认证
                // The artisan flag is checked first, so a user who holds both certifications goes
                // to the artisan page. Users with neither also go there, and only institution-only
                // users reach the general authentication page.
                if (isArtisanCertified) {
                    JumpPageUtil.jumpArtisanAuthenticatePage(mContext);
                } else if (isInstitutionsCertified) {
                    JumpPageUtil.jumpAuthenticatePage(mContext);
                } else {
                    JumpPageUtil.jumpArtisanAuthenticatePage(mContext);
                }
                break;
            case R.id.llUserRank:
                // Opens the grade growth page on the H5 base URL.
                WPTWebviewActivity.startActivity(this, Constant.getBaseH5Url() + "webApp/activity/gradeGrowth/1");
                break;
        }
    }

}
