/*
 * Shows a user's introduction text, with their nickname as the screen title, both taken from
 * intent extras. onCreate reads "user_introduce_detail" and "nick_name" and then calls initView,
 * so whoever starts the activity must set those extras.
 */
package com.brabenor.youjiang.module.slidemenu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld;

public class WPTUserIntroduceActivity extends BaseActivityOld {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_introduce_detail)
    TextView tvIntroduceDetail;
    private String mUserIntroduceDetail;
    private String mNickName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7432, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // With no intent both strings stay null, so the title is left as is and the placeholder
        // below is shown.
        if (intent != null) {
            mUserIntroduceDetail = intent.getStringExtra("user_introduce_detail");
            mNickName = intent.getStringExtra("nick_name");
        }
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_introduce;
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7433, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only null is checked, so an empty nickname still sets an empty title.
        if (mNickName != null) {
            setTitle(mNickName);
        }
        // TextUtils.isEmpty covers both null and "", so either case shows the fixed placeholder
        // text.
        if (TextUtils.isEmpty(mUserIntroduceDetail)) {
            tvIntroduceDetail.setText("暂无介绍");
        } else {
            tvIntroduceDetail.setText(mUserIntroduceDetail);
        }
    }
}
