package com.brabenor.youjiang.live;

import static com.brabenor.youjiang.live.LiveRoomTest.last;
import static com.brabenor.youjiang.live.LiveRoomTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brabenor.start.AppRunner;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.TestSession;
import com.brabenor.youjiang.a_live.activity.LiveMemberAddActivity;
import com.brabenor.youjiang.a_live.activity.LiveMemberConfigActivity;
import com.brabenor.youjiang.a_live.activity.LiveSettingActivity;
import com.brabenor.youjiang.a_live.activity.SellerLiveActivity;
import com.brabenor.youjiang.MainActivity;
import com.brabenor.youjiang.b_view.LiveOptionPopup;
import com.brabenor.youjiang.model.CheckLiveStatus;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** E4: go live as anchor. */
@RunWith(RobolectricTestRunner.class)
public class LiveAnchorTest {
    @BeforeClass
    public static void server() {
        AppRunner.resetServer();
    }

    private static View child(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
            if (v instanceof ViewGroup) {
                View found = child((ViewGroup) v, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** E4: LiveOptionPopup "马上直播" → live settings (its checks) → the seller's room pushes. */
    @Test
    public void anchorGoesLive() {
        AppRunner.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The artisan centre (another part's screen) answers anchor/click-live into this popup; its status is that answer.
        Activity main = AppRunner.launch(MainActivity.class, new Intent());
        TestSession.login(main);
        CheckLiveStatus status = new CheckLiveStatus();
        status.status = 1;
        status.identity = 1;
        LiveOptionPopup popup = new LiveOptionPopup(main, status, null);
        popup.show(main.findViewById(R.id.ll_mine), main.getWindow());
        AppRunner.settle(300);
        View now = child((ViewGroup) popup.getContentView(), "马上直播");
        now.performClick();
        AppRunner.settle(1000);
        assertEquals("1", last("anchor/entry").get("entry"));

        LiveSettingActivity setting = (LiveSettingActivity) AppRunner.followNextStarted();
        assertTrue(AppRunner.texts(setting).contains("开始直播"));
        View start = setting.findViewById(R.id.btnStart);
        start.performClick();
        assertEquals("请填写直播主题", toast());
        ((EditText) setting.findViewById(R.id.etTitle)).setText("青瓷小盏手作分享");
        AppRunner.settle(1100);
        start.performClick();
        assertEquals("请上传直播展示图", toast());
        // The cover picker is the phone's gallery: its answer is taken as chosen.
        setting.setPicPath(AppRunner.server().baseUrl() + "img/room-u1001.png");
        AppRunner.settle(1100);
        start.performClick();
        assertEquals("请阅读并同意《有匠直播协议》", toast());
        ((CheckBox) setting.findViewById(R.id.cbDeal)).setChecked(true);
        AppRunner.settle(1100);
        start.performClick();
        AppRunner.settle(1500);
        assertEquals("青瓷小盏手作分享", last("anchor/immediate-live").get("title"));
        assertEquals("2", last("anchor/immediate-live").get("liveType"));

        SellerLiveActivity seller = (SellerLiveActivity) AppRunner.followNextStarted();
        AppRunner.settle(2000);
        assertFalse(AppRunner.server().calls("room/push-url").isEmpty());
        assertFalse(seller.isFinishing());
    }

    /** E8: the anchor's directors are listed; a user found by search is added as director. */
    @Test
    public void anchorAddsADirector() {
        Activity main = AppRunner.launch(MainActivity.class, new Intent());
        TestSession.login(main);
        Activity config = AppRunner.launch(LiveMemberConfigActivity.class, new Intent());
        assertTrue(AppRunner.texts(config).toString(), AppRunner.texts(config).contains("拾光收藏家"));
        config.findViewById(R.id.btnAdd).performClick();
        Activity add = AppRunner.followNextStarted();
        assertTrue(String.valueOf(add), add instanceof LiveMemberAddActivity);
        ((EditText) add.findViewById(R.id.etInput)).setText("陈");
        add.findViewById(R.id.btnSearch).performClick();
        AppRunner.settle(1000);
        assertEquals("陈", last("anchor/search-user").get("search"));
        View plus = child((ViewGroup) add.getWindow().getDecorView(), "+ 添加");
        plus.performClick();
        AppRunner.settle(1000);
        assertEquals("u2002", last("anchor/save-broadcaster").get("uri"));
        assertTrue(AppRunner.texts(add).contains("已添加"));
    }
}
