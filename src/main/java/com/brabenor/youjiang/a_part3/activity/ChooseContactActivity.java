/*
 * Shows a screen where the user picks one of the users they follow, then opens
 * WPTLeaveMessageActivity for that user. onCreate sets the layout and title, then init puts a
 * MyFollowUserFragment into flContainer. The fragment's click listener passes the picked user's
 * uri, nickname and avatar URL as extras, starts the message screen and then calls callFinish.
 * Each method first asks PatchProxy whether a Robust patch handles the call, and returns early if
 * so.
 */
package com.brabenor.youjiang.a_part3.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.BaseActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.fragment.MyFollowUserFragment;
import com.brabenor.youjiang.model.MyFollowUser;
import com.brabenor.youjiang.module.im.activity.WPTLeaveMessageActivity;

public class ChooseContactActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2267, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_contact);
        setTitle("选择联系人");

        // init has to run after setContentView, because the transaction targets R.id.flContainer
        // inside that layout.
        init();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2268, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        MyFollowUserFragment fragment = new MyFollowUserFragment();
        // Runs when a user is tapped; the extra keys "uri", "name" and "headUrl" are the names the
        // next screen receives.
        fragment.setOnUserClickListener(user -> {
            if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 2269, new Class[]{MyFollowUser.class}, Void.TYPE).isSupported) {
                return;
            }
            Intent intent = new Intent(mContext, WPTLeaveMessageActivity.class);
            intent.putExtra("uri", user.userinfoUri);
            intent.putExtra("name", user.nickname);
            intent.putExtra("headUrl", user.headimgurl);
            startActivity(intent);
            callFinish();
        });
        // replace removes whatever fragment is already in the container, such as one restored
        // after recreation that lacks this listener, so the fresh fragment with the listener is
        // the one left showing.
        transaction.replace(R.id.flContainer, fragment);
        transaction.commit();
    }
}
