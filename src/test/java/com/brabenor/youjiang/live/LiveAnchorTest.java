/*
 * Robolectric tests that drive the anchor and director screens of the live module end to end. Each
 * test logs in through a MainActivity with TestSession, opens or follows activities, clicks views
 * found by id or by their visible text through child, and lets queued work run with
 * AppRunner.settle. It then checks the requests the test server recorded (through last and calls)
 * and the latest toast. Per-endpoint answers are overridden with respond and reset to null in
 * finally blocks, so later tests get the default answers again. The recreation tests use
 * ActivityController to save state, destroy the activity and rebuild it from the saved Bundle.
 */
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabenor.start.AppRunner;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.TestSession;
import com.brabenor.youjiang.a_live.activity.LiveMemberAddActivity;
import com.brabenor.youjiang.a_live.activity.LiveMemberConfigActivity;
import com.brabenor.youjiang.a_live.activity.LiveSettingActivity;
import com.brabenor.youjiang.a_live.activity.DirectorLiveActivity;
import com.brabenor.youjiang.a_live.activity.SellerLiveActivity;
import com.brabenor.youjiang.a_live.fragment.GuideStationConnectionFragment;
import com.brabenor.youjiang.a_live.fragment.GuideStationVideoFragment;
import com.brabenor.youjiang.a_live.view.ChooseLiveBuyerDialog;
import com.brabenor.youjiang.a_live.view.CreateAuctionAdvancedSettingDialog;
import com.brabenor.youjiang.a_live.view.ImmediatelyCreateAuctionDialog;
import com.brabenor.youjiang.a_live.view.OrderWriteNoteDialog;
import com.brabenor.youjiang.a_live.view.PrivateOrderDialog;
import com.brabenor.youjiang.a_live.view.LotteryManagerDialog;
import com.brabenor.youjiang.a_live.view.WaitingResponseDialog;
import com.brabenor.youjiang.MainActivity;
import com.brabenor.youjiang.b_view.LiveOptionPopup;
import com.brabenor.youjiang.model.CheckLiveStatus;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import android.app.Dialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

/** E4: go live as anchor. */
@RunWith(RobolectricTestRunner.class)
public class LiveAnchorTest {
    /**
     * Runs once before the first test of the class. It resets the test server's recorded state and
     * sets the "yj.cos.host" system property to the server's base URL before any test starts the
     * app.
     */
    @BeforeClass
    public static void server() {
        AppRunner.resetServer();
        // The cloud-storage stand-in stores uploads (covers, screenshots) on the stand-in server.
        System.setProperty("yj.cos.host", AppRunner.server().baseUrl());
    }

    /** The anchor's own room (its uri is the logged-in user's), once the countdown has started the push. */
    private static SellerLiveActivity sellerRoom() {
        // Camera, audio and storage permissions are granted before any activity starts, so the
        // room is created with them already held.
        AppRunner.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Logs in on a MainActivity first, because the room is opened with an empty intent and so
        // belongs to whoever is logged in.
        TestSession.login(AppRunner.launch(MainActivity.class, new Intent()));
        SellerLiveActivity seller = AppRunner.launch(SellerLiveActivity.class, new Intent());
        // The 5000 ms wait lets the room's countdown and startup requests finish before the caller
        // clicks anything in it.
        AppRunner.settle(5000);
        return seller;
    }

    /**
     * Error answer with code 30018 and null data. directorConsoleClosesWhenNoLongerDirector serves
     * it for caster/list-layout to make the director console shut the room.
     */
    private static final String NOT_DIRECTOR = "{\"code\":30018,\"msg\":\"您已不是该直播间的导播\",\"data\":null}";

    /**
     * Depth-first search for the first TextView whose text equals the given string, or null when
     * none matches. Children are visited in index order, and a ViewGroup's subtree is searched
     * before its later siblings, so for [LinearLayout[TextView "a"], TextView "a"] the nested view
     * is returned. contentEquals compares characters, so styled text still matches. Callers click
     * the result directly, so a missing text shows up as a NullPointerException that fails the
     * test.
     */
    static View child(ViewGroup group, String text) {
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
        // The third constructor argument is passed as null. The popup is then shown anchored on
        // the ll_mine view of the main window.
        LiveOptionPopup popup = new LiveOptionPopup(main, status, null);
        popup.show(main.findViewById(R.id.ll_mine), main.getWindow());
        AppRunner.settle(300);
        // The popup's entries are reached by their visible text, because the test uses no ids
        // inside the popup's content.
        View now = child((ViewGroup) popup.getContentView(), "马上直播");
        now.performClick();
        AppRunner.settle(1000);
        // Clicking "马上直播" must first report entry "1" to anchor/entry before the settings screen
        // opens.
        assertEquals("1", last("anchor/entry").get("entry"));

        // followNextStarted returns the activity started by the last click, which here must be
        // LiveSettingActivity or the cast fails.
        LiveSettingActivity setting = (LiveSettingActivity) AppRunner.followNextStarted();
        assertTrue(AppRunner.texts(setting).contains("开始直播"));
        View start = setting.findViewById(R.id.btnStart);
        start.performClick();
        // First click with nothing filled in: the title check comes before the cover and agreement
        // checks.
        assertEquals("请填写直播主题", toast());
        ((EditText) setting.findViewById(R.id.etTitle)).setText("青瓷小盏手作分享");
        // Each repeat click on btnStart waits 1100 ms, so consecutive clicks on the same button
        // are more than one second apart.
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
        // The created live must carry the typed title and liveType "2". The director tests rewrite
        // room detail to liveType 1 for the landscape case.
        assertEquals("青瓷小盏手作分享", last("anchor/immediate-live").get("title"));
        assertEquals("2", last("anchor/immediate-live").get("liveType"));

        SellerLiveActivity seller = (SellerLiveActivity) AppRunner.followNextStarted();
        AppRunner.settle(2000);
        // After 2000 ms the new seller room must have asked room/push-url at least once and still
        // be running.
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
        add.findViewById(R.id.ivBack).performClick();
        assertTrue(add.isFinishing());
    }

    /** E11: the lottery button opens the lottery manager (live-lottery/check-add, records); a prize is named and the lottery created. */
    @Test
    public void anchorCreatesALottery() {
        SellerLiveActivity seller = sellerRoom();
        seller.findViewById(R.id.tvLiveLottery).performClick();
        AppRunner.settle(2000);
        assertEquals("u2001", last("live-lottery/check-add").get("anchorUri"));
        DialogFragment manager = (DialogFragment) seller.getSupportFragmentManager().findFragmentByTag("liveLottery");
        assertTrue(manager instanceof LotteryManagerDialog);
        // The dialog's decor view is searched both by text (the record "青瓷茶则") and by id.
        ViewGroup sheet = (ViewGroup) manager.getDialog().getWindow().getDecorView();
        assertTrue(child(sheet, "青瓷茶则") != null);
        EditText name = sheet.findViewById(R.id.et_goods_name);
        assertEquals("梅子青小品杯一只", name.getText().toString());
        name.setText("梅子青小品杯");
        sheet.findViewById(R.id.tv_create_lottery).performClick();
        AppRunner.settle(3000);
        java.util.Map<String, String> add = last("live-lottery/add-lottery");
        assertEquals("梅子青小品杯", add.get("name"));
        assertEquals("0", add.get("freight"));
        assertFalse(add.get("cover").isEmpty());
        assertEquals("抽奖创建成功", toast());
        assertFalse(manager.isAdded());
    }

    /** E11: the room is recreated (turned) while the gallery is open for the lottery picture: the gallery's answer does not crash the room. */
    @Test
    public void lotteryPictureAnswerAfterTheRoomIsRecreated() {
        AppRunner.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestSession.login(AppRunner.launch(MainActivity.class, new Intent()));
        ActivityController<SellerLiveActivity> room = Robolectric.buildActivity(SellerLiveActivity.class, new Intent()).setup();
        AppRunner.settle(5000);
        room.get().findViewById(R.id.tvLiveLottery).performClick();
        AppRunner.settle(2000);
        DialogFragment manager = (DialogFragment) room.get().getSupportFragmentManager().findFragmentByTag("liveLottery");
        manager.getDialog().findViewById(R.id.tv_edit_img).performClick();
        ((com.brabenor.youjiang.b_view.CommonItemDialog) ShadowDialog.getLatestDialog()).getItem(0).performClick();
        AppRunner.settle(500);
        Intent gallery = Shadows.shadowOf(room.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The room is recreated with its saved state, as after turning the phone.
        android.os.Bundle saved = new android.os.Bundle();
        room.pause().stop().saveInstanceState(saved).destroy();
        // setup(saved) runs the full create-to-resume lifecycle with the saved Bundle, so
        // fragments saved with the old room, such as the lottery manager, are restored.
        SellerLiveActivity again = Robolectric.buildActivity(SellerLiveActivity.class, new Intent()).setup(saved).get();
        AppRunner.settle(1500);
        // Replays the captured gallery intent as a RESULT_OK answer with a file Uri under the
        // app's cache directory.
        Shadows.shadowOf(again).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(new java.io.File(AppRunner.app().getCacheDir(), "picked.jpg"))));
        AppRunner.settle(500);
        assertFalse(again.isFinishing());
    }

    /** E11: the room is recreated (turned) with the lottery manager open: the records ask for the anchor's list, and the settings offer the postage and create the lottery for the anchor with the screenshot as cover. */
    @Test
    public void lotteryManagerKeptWhenTheRoomIsRecreated() {
        AppRunner.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestSession.login(AppRunner.launch(MainActivity.class, new Intent()));
        ActivityController<SellerLiveActivity> room = Robolectric.buildActivity(SellerLiveActivity.class, new Intent()).setup();
        AppRunner.settle(5000);
        room.get().findViewById(R.id.tvLiveLottery).performClick();
        AppRunner.settle(2000);
        android.os.Bundle saved = new android.os.Bundle();
        room.pause().stop().saveInstanceState(saved).destroy();
        SellerLiveActivity again = Robolectric.buildActivity(SellerLiveActivity.class, new Intent()).setup(saved).get();
        AppRunner.settle(1500);
        assertEquals("u2001", last("live-lottery/list-lottery").get("anchorUri"));
        DialogFragment manager = (DialogFragment) again.getSupportFragmentManager().findFragmentByTag("liveLottery");
        ViewGroup sheet = (ViewGroup) manager.getDialog().getWindow().getDecorView();
        assertTrue(child(sheet, "10 元") != null);
        int added = AppRunner.server().calls("live-lottery/add-lottery").size();
        sheet.findViewById(R.id.tv_create_lottery).performClick();
        AppRunner.settle(3000);
        assertEquals(added + 1, AppRunner.server().calls("live-lottery/add-lottery").size());
        java.util.Map<String, String> add = last("live-lottery/add-lottery");
        assertEquals("u2001", add.get("anchorUri"));
        assertEquals("0", add.get("freight"));
        assertFalse(add.get("cover").isEmpty());
    }

    /** F2: with no lot on the block the goods button opens the new-lot sheet (auction/goods-name); the lot is saved with what was entered. */
    @Test
    public void anchorPutsALotUp() {
        // auction/goods-detail is overridden for the whole test, and the finally block resets it
        // even when an assertion fails.
        AppRunner.server().respond("auction/goods-detail", "{\"code\":0,\"msg\":\"\",\"data\":{\"gid\":\"\"}}");
        try {
            SellerLiveActivity seller = sellerRoom();
            seller.findViewById(R.id.tvGoodsManage).performClick();
            AppRunner.settle(2000);
            // The goods button must ask auction/click-add-goods, and the latest dialog must be a
            // showing ImmediatelyCreateAuctionDialog prefilled with "龙泉青瓷茶盏".
            assertFalse(AppRunner.server().calls("auction/click-add-goods").isEmpty());
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet instanceof ImmediatelyCreateAuctionDialog && sheet.isShowing());
            EditText name = sheet.findViewById(R.id.et_goods_name);
            assertEquals("龙泉青瓷茶盏", name.getText().toString());
            name.setText("青瓷");
            sheet.findViewById(R.id.tv_publish_goods).performClick();
            // "青瓷" has 2 characters, below the 5 to 30 range, so publishing is refused with a
            // toast. The later name "龙泉青瓷粉青小碗" has 8 and passes.
            assertEquals("商品名称需要 5～30 个字", toast());
            // Advanced settings: the making time is kept within 3 to 180 days.
            sheet.findViewById(R.id.tv_advanced_setting).performClick();
            AppRunner.settle(300);
            Dialog advanced = ShadowDialog.getLatestDialog();
            assertTrue(advanced instanceof CreateAuctionAdvancedSettingDialog);
            ((EditText) advanced.findViewById(R.id.et_day)).setText("200");
            advanced.findViewById(R.id.tv_save).performClick();
            // 200 days is above 180, so saving is refused. 15 lies within 3 to 180, and that save
            // closes the advanced dialog.
            assertEquals("制作周期可设置3～180天", toast());
            ((EditText) advanced.findViewById(R.id.et_day)).setText("15");
            advanced.findViewById(R.id.tv_save).performClick();
            assertFalse(advanced.isShowing());
            name.setText("龙泉青瓷粉青小碗");
            ((EditText) sheet.findViewById(R.id.et_starting_price)).setText("300");
            ((EditText) sheet.findViewById(R.id.et_price_increase)).setText("20");
            // Waits 1100 ms so the second click on tv_publish_goods comes more than a second after
            // the first.
            AppRunner.settle(1100);
            sheet.findViewById(R.id.tv_publish_goods).performClick();
            AppRunner.settle(4000);
            // The save request must carry every value entered across both sheets: name, starting
            // price 300, increase 20, making time 15, and a non-empty cover.
            java.util.Map<String, String> save = last("auction/save");
            assertEquals("龙泉青瓷粉青小碗", save.get("name"));
            assertEquals("300", save.get("beginPrice"));
            assertEquals("20", save.get("increasePrice"));
            assertEquals("15", save.get("productionCycle"));
            assertFalse(save.get("cover").isEmpty());
            assertEquals("发布成功", toast());
            assertFalse(sheet.isShowing());
        } finally {
            AppRunner.server().respond("auction/goods-detail", null);
        }
    }

    /** F2, private order: the anchor picks a buyer (auction/search-user), writes the buyer's wish, and sends the order to that buyer (auction/save). */
    @Test
    public void anchorSendsAPrivateOrder() {
        // The publish button starts disabled. The buyer is picked in ChooseLiveBuyerDialog and
        // confirmed with tvChooseUser, and the note dialog's text is copied into the order.
        // Publishing is enabled only once buyer, note, name, price and days are filled.
        // auction/save must then send targetUserUri u2003 (the uri of "拾光收藏家" in the server's
        // buyer list), the note as requirement, beginPrice 680 and productionCycle 15.
        SellerLiveActivity seller = sellerRoom();
        seller.findViewById(R.id.tvCustomOrder).performClick();
        AppRunner.settle(1500);
        Dialog order = ShadowDialog.getLatestDialog();
        assertTrue(order instanceof PrivateOrderDialog && order.isShowing());
        assertFalse(order.findViewById(R.id.tv_publish_goods).isEnabled());
        order.findViewById(R.id.rlChooseUser).performClick();
        AppRunner.settle(1500);
        Dialog buyers = ShadowDialog.getLatestDialog();
        assertTrue(buyers instanceof ChooseLiveBuyerDialog);
        View row = child((ViewGroup) buyers.getWindow().getDecorView(), "拾光收藏家");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        buyers.findViewById(R.id.tvChooseUser).performClick();
        assertEquals("拾光收藏家", ((TextView) order.findViewById(R.id.tv_buyer_name)).getText().toString());
        order.findViewById(R.id.rlWriteNote).performClick();
        AppRunner.settle(300);
        Dialog note = ShadowDialog.getLatestDialog();
        assertTrue(note instanceof OrderWriteNoteDialog);
        ((EditText) note.findViewById(R.id.etWriteNode)).setText("杯口要薄一些，釉色偏粉青");
        note.findViewById(R.id.tvWriteNode).performClick();
        ((EditText) order.findViewById(R.id.et_goods_name)).setText("定制粉青茶盏");
        ((EditText) order.findViewById(R.id.et_price)).setText("680");
        ((EditText) order.findViewById(R.id.et_day)).setText("15");
        assertTrue(order.findViewById(R.id.tv_publish_goods).isEnabled());
        order.findViewById(R.id.tv_publish_goods).performClick();
        AppRunner.settle(1500);
        java.util.Map<String, String> save = last("auction/save");
        assertEquals("u2003", save.get("targetUserUri"));
        assertEquals("杯口要薄一些，釉色偏粉青", save.get("requirement"));
        assertEquals("680", save.get("beginPrice"));
        assertEquals("15", save.get("productionCycle"));
        assertEquals("发送成功", toast());
        assertFalse(order.isShowing());
    }

    /** F2, private order: typing a search after picking a buyer drops the pick, so confirming is off until a buyer of the new list is picked. */
    @Test
    public void anchorSearchesAfterPickingABuyer() {
        // Picking a row enables tvChooseUser. Typing "拾光" into etSearch and waiting 1000 ms must
        // disable it again, because the pick is dropped when a new list arrives.
        SellerLiveActivity seller = sellerRoom();
        seller.findViewById(R.id.tvCustomOrder).performClick();
        AppRunner.settle(1500);
        ShadowDialog.getLatestDialog().findViewById(R.id.rlChooseUser).performClick();
        AppRunner.settle(1500);
        Dialog buyers = ShadowDialog.getLatestDialog();
        View row = child((ViewGroup) buyers.getWindow().getDecorView(), "拾光收藏家");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        assertTrue(buyers.findViewById(R.id.tvChooseUser).isEnabled());
        ((EditText) buyers.findViewById(R.id.etSearch)).setText("拾光");
        AppRunner.settle(1000);
        assertFalse(buyers.findViewById(R.id.tvChooseUser).isEnabled());
    }

    /** E9, anchor side: the queue lists applicants; the anchor dials one and hangs up while waiting, and ends a running link. */
    @Test
    public void anchorDialsAndEndsMicLinks() {
        // The queue dialog from llConnectMic must list "东阳木雕·陈工坊". "连麦" asks for confirmation, and
        // "确定" dials userUri u2002. A WaitingResponseDialog then shows; hanging up sends anchorUri
        // u1001 and closes it.
        SellerLiveActivity seller = sellerRoom();
        seller.findViewById(R.id.llConnectMic).performClick();
        AppRunner.settle(1500);
        ViewGroup queue = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(child(queue, "东阳木雕·陈工坊") != null);
        child(queue, "连麦").performClick();
        AppRunner.settle(300);
        child((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        AppRunner.settle(1500);
        assertEquals("u2002", last("normal-connection/dial").get("userUri"));
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting instanceof WaitingResponseDialog && waiting.isShowing());
        waiting.findViewById(R.id.iv_hangup_response).performClick();
        AppRunner.settle(1000);
        assertEquals("u1001", last("live-connection/hangup").get("anchorUri"));
        assertFalse(waiting.isShowing());

        // Overrides the queue with one applicant whose status is 1, so the row offers "结束连麦"
        // instead of "连麦". The finally block restores the default list.
        AppRunner.server().respond("normal-connection/list-user", "{\"code\":0,\"msg\":\"\",\"data\":{\"list\":[{\"userUri\":\"u2002\",\"nickname\":\"东阳木雕·陈工坊\",\"channel\":1,\"message\":\"想请教一下釉料配方\",\"status\":1}]}}");
        try {
            seller.findViewById(R.id.llConnectMic).performClick();
            AppRunner.settle(1500);
            // The earlier queue variable is searched again, so this step relies on the reopened
            // queue being the same dialog window as before.
            child(queue, "结束连麦").performClick();
            AppRunner.settle(300);
            child((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
            AppRunner.settle(1000);
            // Ending sends live-connection/end with anchorUri u1001 and shows the "连麦结束" toast.
            assertEquals("u1001", last("live-connection/end").get("anchorUri"));
            assertEquals("连麦结束", toast());
        } finally {
            AppRunner.server().respond("normal-connection/list-user", null);
        }
    }

    /** E7: a director opens a landscape (liveType 1) room's console; its tabs load links, videos and layouts; a "not a director" answer (event 49) closes the room. */
    @Test
    public void directorConsoleClosesWhenNoLongerDirector() throws Exception {
        // Room detail is served as liveType 1 for the whole test. The console is the
        // DialogFragment tagged "GuideStation". Opening it must ask caster/init-caster and
        // live-connection/list-user for u2001, and page 1 asks caster/list-video. Serving
        // NOT_DIRECTOR for the layouts page must then call group/director-close, finish the
        // activity and hide the console.
        Activity main = AppRunner.launch(MainActivity.class, new Intent());
        TestSession.login(main);
        respondLandscapeRoom();
        try {
            DirectorLiveActivity.startActivity(main, "u2001");
            AppRunner.settle(1500);
            // startActivity only queues the intent; followNextStarted creates the activity from
            // it, and the cast fails if it is not a FragmentActivity.
            FragmentActivity director = (FragmentActivity) AppRunner.followNextStarted();
            assertTrue(String.valueOf(director), director instanceof DirectorLiveActivity);
            AppRunner.settle(1500);
            director.findViewById(R.id.tvGuideStation).performClick();
            AppRunner.settle(2000);
            assertEquals("u2001", last("caster/init-caster").get("userUri"));
            assertEquals("u2001", last("live-connection/list-user").get("anchorUri"));
            Dialog console = ((DialogFragment) director.getSupportFragmentManager().findFragmentByTag("GuideStation")).getDialog();
            ViewPager pages = console.findViewById(R.id.viewPager);
            pages.setCurrentItem(1);
            AppRunner.settle(1500);
            assertEquals("u2001", last("caster/list-video").get("userUri"));
            // Both lists have rows, so each page aligns its list to the top of the RelativeLayout it sits in.
            int lists = 0;
            // Every child page that is a connection or video page must have its recyclerView
            // carrying the ALIGN_PARENT_TOP rule with value RelativeLayout.TRUE.
            for (Fragment page : ((DialogFragment) director.getSupportFragmentManager().findFragmentByTag("GuideStation")).getChildFragmentManager().getFragments()) {
                if (page instanceof GuideStationConnectionFragment || page instanceof GuideStationVideoFragment) {
                    View list = page.requireView().findViewById(R.id.recyclerView);
                    assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) list.getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_TOP));
                    lists++;
                }
            }
            // Requiring exactly 2 matching pages keeps the loop above from passing when it found
            // no pages at all.
            assertEquals(2, lists);

            // The override is set before switching to page 2, so the layout request made on
            // opening that page gets the error answer.
            AppRunner.server().respond("caster/list-layout", NOT_DIRECTOR);
            pages.setCurrentItem(2);
            AppRunner.settle(1500);
            assertFalse(AppRunner.server().calls("group/director-close").isEmpty());
            assertTrue(director.isFinishing());
            assertFalse(console.isShowing());
        } finally {
            // Both overrides are cleared here, since a test that fails half way would otherwise
            // leave them for the tests after it.
            AppRunner.server().respond("caster/list-layout", null);
            AppRunner.server().respond("room/room-detail", null);
        }
    }

    /** E7: the director's room is recreated (turned) with the console open: the console comes back instead of crashing the room, and its restored tab asks for the room's caster. */
    @Test
    public void directorConsoleKeptWhenTheRoomIsRecreated() throws Exception {
        // The intent queued by startActivity is captured instead of followed, so the same intent
        // can build the activity twice through ActivityController. After recreation the restored
        // console must be showing. caster/init-caster must have been called again: the count only
        // has to grow, not by exactly one. The latest call asks for u2001.
        Activity main = AppRunner.launch(MainActivity.class, new Intent());
        TestSession.login(main);
        respondLandscapeRoom();
        try {
            DirectorLiveActivity.startActivity(main, "u2001");
            AppRunner.settle(1500);
            Intent started = Shadows.shadowOf(AppRunner.app()).getNextStartedActivity();
            ActivityController<DirectorLiveActivity> room = Robolectric.buildActivity(DirectorLiveActivity.class, started).setup();
            AppRunner.settle(1500);
            room.get().findViewById(R.id.tvGuideStation).performClick();
            AppRunner.settle(2000);
            int inits = AppRunner.server().calls("caster/init-caster").size();
            android.os.Bundle saved = new android.os.Bundle();
            room.pause().stop().saveInstanceState(saved).destroy();
            DirectorLiveActivity again = Robolectric.buildActivity(DirectorLiveActivity.class, started).setup(saved).get();
            AppRunner.settle(1500);
            assertTrue(((DialogFragment) again.getSupportFragmentManager().findFragmentByTag("GuideStation")).getDialog().isShowing());
            assertTrue(AppRunner.server().calls("caster/init-caster").size() > inits);
            assertEquals("u2001", last("caster/init-caster").get("userUri"));
        } finally {
            AppRunner.server().respond("room/room-detail", null);
        }
    }

    /** The stand-in's room detail, as a landscape (liveType 1) room, answers room/room-detail until reset. */
    private static void respondLandscapeRoom() throws java.io.IOException {
        // Reads the room-detail file relative to the working directory as UTF-8, and throws
        // IOException when it is absent. Each "${server}" placeholder is replaced with the
        // server's base URL.
        String file = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/data/room/room-detail.json")), "UTF-8")
                .replace("${server}", AppRunner.server().baseUrl());
        // Only the exact text "\"liveType\": 2", with one space after the colon, becomes liveType
        // 1, and other spacing is left unchanged. The result is wrapped in a code 0 answer and
        // served until respond is called with null.
        AppRunner.server().respond("room/room-detail", "{\"code\":0,\"msg\":\"\",\"data\":" + file.replace("\"liveType\": 2", "\"liveType\": 1") + "}");
    }
}
