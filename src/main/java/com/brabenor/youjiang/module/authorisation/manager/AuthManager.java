/*
 * Helpers for the identity authorisation form: scrolling the form to a section, showing the
 * agreement bottom dialog, and keeping the four text fields in SharedPreferences. init must be
 * called with the scroll view and its child container before moveToPosition, which reads both
 * fields. saveSharedPreferences writes the fields under the keys stageName, realName, phoneNum and
 * cardNum with spaces stripped, setSharedPreferencesData reads the same keys back into the views,
 * and the static clearSharedPreferences blanks them. getPicName returns the last path segment of a
 * picture path.
 */
package com.brabenor.youjiang.module.authorisation.manager;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brabenor.youjiang.R;
import com.brabenor.youjiang.util.file.SharedPreferencesUtil;
import com.brabenor.youjiang.view.dialog.DialogBottomAgreement;

/**
 * @Des 认证管理类
 */
public class AuthManager {

    private Context mContext;
    private ScrollView scAuth;
    private LinearLayout llAuthAll;
    /**
     * Created on first use by showAgreementDialog and reused after that.
     */
    private DialogBottomAgreement dialogBottomAgreement;

    public AuthManager(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Must run before moveToPosition, which dereferences both views.
     */
    public void init(ScrollView scAuth, LinearLayout llAuthAll){
        this.scAuth = scAuth;
        this.llAuthAll = llAuthAll;
    }

    /**
     * 根据位置滚动
     */
    public void moveToPosition(int pos) {
        // pos is 1-based and must lie in 1..child count: pos 1 scrolls to the top of the first
        // child, and pos 0 asks for child -1.
        int height = llAuthAll.getChildAt(pos - 1).getTop();
        scAuth.smoothScrollTo(0, height);
    }

    /**
     * 显示协议弹窗
     */
    public void showAgreementDialog(String strDesc) {
        if (dialogBottomAgreement == null) {
            dialogBottomAgreement = new DialogBottomAgreement(mContext);
        }

        // A call while the dialog is already showing is ignored, so repeated taps do not reopen
        // it.
        if (!dialogBottomAgreement.isShowing()) {
            dialogBottomAgreement.open(mContext.getResources().getString(R.string.auth_agreement_title),
                    strDesc, new DialogBottomAgreement.OnDialogListClick() {
                        @Override
                        public void onClick(int pos) {
                            // Any item click closes the dialog; pos is not checked.
                            dialogBottomAgreement.close();
                        }
                    });
        }
    }

    /**
     * 保存软键盘的数据
     */
    public void saveSharedPreferences(EditText etStageName,EditText etRealName,TextView tvPhoneNumber,EditText etCardNumber) {
        // replace removes every space, not only leading and trailing ones, so "138 0000 0000" is
        // stored as "13800000000".
        String stageName=etStageName.getText().toString().replace(" ","");
        String realName=etRealName.getText().toString().replace(" ","");
        String phoneNum=tvPhoneNumber.getText().toString().replace(" ","");
        String cardNum=etCardNumber.getText().toString().replace(" ","");
        // Empty fields are skipped rather than written, so a value saved earlier stays in place
        // when its field is cleared.
        if (!TextUtils.isEmpty(stageName)) {
            SharedPreferencesUtil.put(mContext,"stageName",stageName);
        }
        if (!TextUtils.isEmpty(realName)) {
            SharedPreferencesUtil.put(mContext,"realName",realName);
        }
        if (!TextUtils.isEmpty(phoneNum)) {
            SharedPreferencesUtil.put(mContext,"phoneNum",phoneNum);
        }
        if (!TextUtils.isEmpty(cardNum)) {
            SharedPreferencesUtil.put(mContext,"cardNum",cardNum);
        }
    }

    /**
     * 清除本地缓存
     */
    public static void clearSharedPreferences(Context mContext) {
        // Blanks the keys by writing empty strings; setSharedPreferencesData treats empty as
        // absent, so cleared fields are left untouched in the views.
        SharedPreferencesUtil.put(mContext,"stageName","");
        SharedPreferencesUtil.put(mContext,"phoneNum","");
        SharedPreferencesUtil.put(mContext,"cardNum","");
        SharedPreferencesUtil.put(mContext,"realName","");
    }

    /**
     * 回填本地缓存的数据
     */
    public void setSharedPreferencesData(EditText etStageName,EditText etRealName,TextView tvPhoneNumber,EditText etCardNumber) {
        // The "" default is passed for keys that were never saved, and the result is cast to
        // String.
        String stageName= (String) SharedPreferencesUtil.get(mContext,"stageName","");
        String realName= (String) SharedPreferencesUtil.get(mContext,"realName","");
        String phoneNum= (String) SharedPreferencesUtil.get(mContext,"phoneNum","");
        String cardNum= (String) SharedPreferencesUtil.get(mContext,"cardNum","");
        // Only non-empty stored values overwrite the views, so text already typed survives when
        // nothing was saved.
        if (!TextUtils.isEmpty(stageName)) {
            etStageName.setText(stageName);
        }
        if (!TextUtils.isEmpty(realName)) {
            etRealName.setText(realName);
        }
        if (!TextUtils.isEmpty(phoneNum)) {
            tvPhoneNumber.setText(phoneNum);
        }
        if (!TextUtils.isEmpty(cardNum)) {
            etCardNumber.setText(cardNum);
        }
    }

    public String getPicName(String strPic) {
        String strName = null;
        if (!TextUtils.isEmpty(strPic)) {
            // With no slash, lastIndexOf gives -1 and pos becomes 0, so the whole string is
            // returned; "a/b/c.jpg" yields "c.jpg". A null or empty input returns null.
            int pos = strPic.lastIndexOf("/") + 1;
            strName = strPic.substring(pos, strPic.length());
        }

        return strName;
    }

}
