/*
 * Robolectric tests that drive the live-room screens end to end against a local test server and
 * the TIM SDK. They cover routing by room status, the buyer room's chat, share, bidding, mic-link
 * requests and lottery, preview reminders, replays, winning a lot and taking an anchor's call.
 * Most tests start MainActivity, log in through TestSession, let the app run with
 * AppRunner.settle, follow the activity it starts, and then read the requests the server recorded
 * through last(). A test that needs a different server answer overrides a path and puts the data
 * file's answer back with restore in a finally block. Room notices are injected by imNotice as
 * group system messages, and lineEndingWith and winLine find chat lines by their text.
 */
package com.brabenor.youjiang.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabenor.start.AppRunner;
import com.brabenor.youjiang.MainActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.TestSession;
import com.brabenor.youjiang.a_live.activity.BuyerLiveActivity;
import com.brabenor.youjiang.a_live.activity.LivePlayBackActivity;
import com.brabenor.youjiang.a_live.activity.LivePreviewDetailActivity;
import com.brabenor.youjiang.a_live.activity.OffsiteLiveActivity;
import com.brabenor.youjiang.a_live.activity.SellerLiveActivity;
import com.brabenor.youjiang.a_live.view.BidSuccessDialog;
import com.brabenor.youjiang.a_live.view.BuyerLotteryDialog;
import com.brabenor.youjiang.a_live.view.LiveCallReceiveDialog;
import com.brabenor.youjiang.a_live.view.LiveUserInfoDialog;
import com.brabenor.youjiang.a_live.view.ReceivePrivateOrderDialog;
import com.brabenor.youjiang.a_order.activity.CommitOrderActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupSystemElem;
import com.tencent.imsdk.TIMGroupSystemElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.brabenor.youjiang.b_util.JumpPageUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/** E1 router, E2 buyer room, K5 chat, F1 bid. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    /**
     * Resets the server once for the whole class, not before each test, which is why tests that
     * override an answer restore it in a finally block.
     */
    @BeforeClass
    public static void server() {
        AppRunner.resetServer();
    }

    /** The app's toasts carry their text in a view of their own (ToastUtil's toast_view). */
    static String toast() {
        // Returns null when no toast has been shown. Otherwise it returns the text of the tvTip
        // view inside the toast's own view, and falls back to AppRunner.latestToast() when the
        // toast has no view or no tvTip.
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() != null) {
            TextView tip = t.getView().findViewById(R.id.tvTip);
            if (tip != null) return tip.getText().toString();
        }
        return AppRunner.latestToast();
    }

    /** Answers a path with its data file again after an override. */
    static void restore(String path) throws Exception {
        // Reads the path's JSON from stubs/server/data (room/room-detail gives
        // stubs/server/data/room/room-detail.json) and puts the server's base URL wherever the
        // file says ${server}, so its URLs point at the running server.
        String data = new String(Files.readAllBytes(Paths.get("stubs/server/data/" + path + ".json")), StandardCharsets.UTF_8)
                .replace("${server}", AppRunner.server().baseUrl());
        // Wraps the data in the same envelope every override here uses: code 0 and an empty msg,
        // which the tests treat as a successful answer.
        AppRunner.server().respond(path, "{\"code\":0,\"msg\":\"\",\"data\":" + data + "}");
    }

    /**
     * Builds a minimal room/room-detail answer for room r5001 by anchor u2001 with connection
     * status 0; only roomStatus changes between the router cases.
     */
    private static String detail(int status) {
        return "{\"code\":0,\"msg\":\"\",\"data\":{\"roomId\":\"r5001\",\"roomStatus\":" + status
                + ",\"connection\":{\"status\":0,\"userUri\":\"\"},\"author\":{\"uri\":\"u2001\",\"nickname\":\"沈师傅\"}}}";
    }

    /** E1: room/room-detail's roomStatus picks the screen; 1 and 4 say the anchor is not live. */
    @Test
    public void routerPicksScreenByRoomStatus() throws Exception {
        Activity main = AppRunner.launch(MainActivity.class, new Intent());
        // Each case pairs a roomStatus with the activity it must start; null means no screen
        // starts and the not-live toast shows, as for status 1.
        Object[][] cases = {{1, null}, {2, BuyerLiveActivity.class}, {5, LivePlayBackActivity.class}, {6, LivePreviewDetailActivity.class}};
        try {
            for (Object[] c : cases) {
                // Each pass overrides the answer before jumping, so the router reads this case's
                // status; the finally block restores the file's answer even if an assertion fails
                // midway.
                AppRunner.server().respond("room/room-detail", detail((Integer) c[0]));
                JumpPageUtil.jumpLiveRoom(main, "u2001");
                // Gives each jump 2.1 s to fetch the detail and start its screen before the
                // started intent is read.
                AppRunner.settle(2100);
                // getNextStartedActivity takes the intent off Robolectric's queue of started
                // intents, so each case sees only the intent of its own jump.
                Intent next = Shadows.shadowOf(AppRunner.app()).getNextStartedActivity();
                if (c[1] == null) {
                    assertNull(next);
                    assertEquals("主播未开播", toast());
                } else {
                    // Compares class names because the recorded intent holds only the component,
                    // not a running activity.
                    assertEquals(((Class<?>) c[1]).getName(), next.getComponent().getClassName());
                }
            }
        } finally {
            restore("room/room-detail");
        }
    }

    /**
     * Logs in before jumping, then follows the started activity; the cast succeeds only if
     * room-detail's answer routes to the buyer room.
     */
    private static BuyerLiveActivity openRoom() {
        Activity main = AppRunner.launch(MainActivity.class, new Intent());
        TestSession.login(main);
        AppRunner.settle(2100);
        JumpPageUtil.jumpLiveRoom(main, "u2001");
        AppRunner.settle(1500);
        return (BuyerLiveActivity) AppRunner.followNextStarted();
    }

    /** E2 + K5 + E3: the buyer room shows the anchor and the room, a chat message sent through TIM appears in the room's list, the room is shared. */
    @Test
    public void buyerWatchesChatsAndShares() {
        BuyerLiveActivity room = openRoom();
        AppRunner.settle(2000);
        // texts gathers the strings shown in the room; the list's toString is the failure message,
        // so a miss shows what was on screen.
        List<String> texts = AppRunner.texts(room);
        assertTrue(texts.toString(), texts.contains("龙泉窑·沈师傅"));
        assertTrue(texts.toString(), texts.contains("1268 观看"));
        // By now the room must have asked room/play-url for its stream at least once.
        assertFalse(AppRunner.server().calls("room/play-url").isEmpty());

        // The anchor card shows the anchor's name.
        room.findViewById(R.id.llUserInfo).performClick();
        AppRunner.settle(500);
        // getLatestDialog returns the dialog shown last, here the anchor card opened by the tap.
        android.app.Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("龙泉窑·沈师傅", ((TextView) card.findViewById(R.id.tvName)).getText().toString());
        card.dismiss();

        room.findViewById(R.id.tvLiveBuyerChat).performClick();
        AppRunner.settle(500);
        // The chat input is a dialog; a text of only spaces must bring the empty-message toast, so
        // blank input counts as empty.
        android.app.Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etInput)).setText("   ");
        input.findViewById(R.id.btnSend).performClick();
        AppRunner.settle(300);
        assertEquals("消息不能为空", toast());

        // Opens the input again and fetches the dialog anew instead of reusing the first one.
        room.findViewById(R.id.tvLiveBuyerChat).performClick();
        AppRunner.settle(300);
        input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etInput)).setText("这只茶盏几时开拍？");
        input.findViewById(R.id.btnSend).performClick();
        AppRunner.settle(1500);
        // The sent line shows once, with the sender's name (the IM service doesn't hand it back to its sender).
        List<String> lines = new java.util.ArrayList<>(AppRunner.texts(room));
        // Keeps only the texts that contain the sent message. Exactly one must remain, so a second
        // copy of the line fails the test.
        lines.removeIf(t -> !t.contains("这只茶盏几时开拍？"));
        assertEquals(AppRunner.texts(room).toString(), 1, lines.size());
        // The line ends with the sender's name 青瓷小匠, a colon and the message.
        assertTrue(lines.get(0), lines.get(0).endsWith("青瓷小匠: 这只茶盏几时开拍？"));

        // E3: share the room: the share sheet is filled from preview/share-preview and share-qr.
        room.findViewById(R.id.ivShare).performClick();
        AppRunner.settle(1500);
        // last reads the fields of the newest share-preview request; its uri must be u2001, the
        // anchor whose room is open.
        assertEquals("u2001", last("preview/share-preview").get("uri"));
        assertFalse(AppRunner.server().calls("preview/share-qr").isEmpty());
        android.app.Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // The copy-link entry answers with the 已复制 toast.
        share.findViewById(R.id.tvCopyUrl).performClick();
        assertEquals("已复制", toast());
    }

    /** E2: tapping a viewer's line in the room's chat opens that viewer's card. */
    @Test
    public void buyerTapsAChatLineForTheSendersCard() {
        BuyerLiveActivity room = openRoom();
        AppRunner.settle(2000);
        // Finds the TextView of a chat line that is already in the room after it opened.
        View line = lineEndingWith(room.getWindow().getDecorView(), "师傅这批釉色真漂亮");
        while (!line.hasOnClickListeners()) line = (View) line.getParent();
        line.performClick();
        AppRunner.settle(1000);
        android.app.Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card instanceof LiveUserInfoDialog && card.isShowing());
        // The card must show the sender of that line, not the anchor.
        assertEquals("东阳木雕·陈工坊", ((TextView) card.findViewById(R.id.tvName)).getText().toString());
    }

    /** F1: the lot's bid starts one increment above the current price, ± step by the increment and never below it, and the bid is sent. */
    @Test
    public void buyerBidsOnTheLot() throws Exception {
        BuyerLiveActivity room = openRoom();
        AppRunner.settle(1500);
        TextView state = room.findViewById(R.id.tvLiveFloatGoodsState);
        // The lot's state button reads 出个价 before the bid panel is opened.
        assertEquals("出个价", state.getText().toString());
        state.performClick();
        AppRunner.settle(300);
        TextView price = room.findViewById(R.id.tvBidPrice);
        assertEquals(View.VISIBLE, room.findViewById(R.id.layoutBuyerLiveBid).getVisibility());
        // Worked numbers: the panel starts at ¥850, and one tap up gives ¥900, so the increment is
        // ¥50 and the lot's current price is ¥800.
        assertEquals("¥850", price.getText().toString());
        room.findViewById(R.id.tvAddPrice).performClick();
        assertEquals("¥900", price.getText().toString());
        // Two steps down from ¥900 end at ¥850, not ¥800. The second step has no effect because
        // the bid cannot go below one increment over the current price.
        room.findViewById(R.id.tvSubPrice).performClick();
        room.findViewById(R.id.tvSubPrice).performClick();
        assertEquals("¥850", price.getText().toString());

        // Overrides auction/bid with code 1001 so the bid is refused; the finally block restores
        // it so the second bid below succeeds.
        AppRunner.server().respond("auction/bid", "{\"code\":1001,\"msg\":\"已有更高出价\",\"data\":null}");
        try {
            room.findViewById(R.id.tvAddPrice).performClick();
            room.findViewById(R.id.tvBid).performClick();
            AppRunner.settle(1000);
            assertEquals("已有更高出价", toast());
            // After the refusal the panel shows ¥850 again, while the refused request carried
            // bidAmount 900.
            assertEquals("¥850", price.getText().toString());
            assertEquals("900", last("auction/bid").get("bidAmount"));
        } finally {
            restore("auction/bid");
        }
        AppRunner.settle(1100);
        room.findViewById(R.id.tvBid).performClick();
        AppRunner.settle(1000);
        // The second bid goes out at ¥850 for the lot with gid 3001, and success closes the bid
        // panel.
        assertEquals("850", last("auction/bid").get("bidAmount"));
        assertEquals("3001", last("auction/bid").get("gid"));
        assertEquals(View.GONE, room.findViewById(R.id.layoutBuyerLiveBid).getVisibility());
    }

    /** E5 + E6: a scheduled room opens its preview, where a reminder is set; a finished room opens its replay, where the anchor is followed. */
    @Test
    public void previewRemindsAndReplayFollows() throws Exception {
        Activity main = AppRunner.launch(MainActivity.class, new Intent());
        TestSession.login(main);
        AppRunner.settle(2100);
        // Reads the room-detail data once and derives both overrides from it by text replacement.
        // The replace needs the file's exact form "roomStatus": 2 with one space; otherwise it
        // changes nothing and the router opens the buyer room instead.
        String file = new String(Files.readAllBytes(Paths.get("stubs/server/data/room/room-detail.json")), StandardCharsets.UTF_8)
                .replace("${server}", AppRunner.server().baseUrl());
        try {
            // Status 6 routes to the preview screen.
            AppRunner.server().respond("room/room-detail", "{\"code\":0,\"msg\":\"\",\"data\":" + file.replace("\"roomStatus\": 2", "\"roomStatus\": 6") + "}");
            JumpPageUtil.jumpLiveRoom(main, "u2001");
            AppRunner.settle(1000);
            Activity preview = AppRunner.followNextStarted();
            assertTrue(preview instanceof LivePreviewDetailActivity);
            TextView remind = preview.findViewById(R.id.btnRemind);
            remind.performClick();
            AppRunner.settle(1000);
            // The reminder request must carry the preview id p5101, and the button then reads 已预约.
            assertEquals("p5101", last("remind/save-remind").get("id"));
            assertEquals("已预约", remind.getText().toString());

            // Leaves the same 2.1 s gap between jumps as the router test.
            AppRunner.settle(2100);
            // Status 5 routes to the replay screen.
            AppRunner.server().respond("room/room-detail", "{\"code\":0,\"msg\":\"\",\"data\":" + file.replace("\"roomStatus\": 2", "\"roomStatus\": 5") + "}");
            JumpPageUtil.jumpLiveRoom(main, "u2001");
            AppRunner.settle(1000);
            Activity replay = AppRunner.followNextStarted();
            assertTrue(replay instanceof LivePlayBackActivity);
            assertTrue(AppRunner.texts(replay).contains("龙泉窑·沈师傅"));
            // the replay plays: 播放 turns to pause and the time moves
            assertEquals(replay.getDrawable(R.mipmap.icon_pause_2).getConstantState(), ((ImageView) replay.findViewById(R.id.ivPlay)).getDrawable().getConstantState());
            assertNotEquals("00:00", ((TextView) replay.findViewById(R.id.tvCurrent)).getText().toString());
            replay.findViewById(R.id.ivFollow).performClick();
            AppRunner.settle(1000);
            // Following sends follow/add for the anchor and hides the follow button.
            assertEquals("u2001", last("follow/add").get("uri"));
            assertEquals(View.GONE, replay.findViewById(R.id.ivFollow).getVisibility());
        } finally {
            restore("room/room-detail");
        }
    }

    /** E5: the anchor's own preview, once the room is live, opens the anchor's room, not the buyer's. */
    @Test
    public void anchorsPreviewOfALiveRoomOpensTheSellerRoom() throws Exception {
        Activity main = AppRunner.launch(MainActivity.class, new Intent());
        TestSession.login(main);
        AppRunner.settle(2100);
        String file = new String(Files.readAllBytes(Paths.get("stubs/server/data/room/room-detail.json")), StandardCharsets.UTF_8)
                .replace("${server}", AppRunner.server().baseUrl());
        try {
            // Status 3, a live room, and the author uri changed from u2001 to u1001 make the
            // logged-in user the room's owner; both replaces need the file's exact spacing.
            AppRunner.server().respond("room/room-detail", "{\"code\":0,\"msg\":\"\",\"data\":"
                    + file.replace("\"roomStatus\": 2", "\"roomStatus\": 3").replace("\"uri\": \"u2001\"", "\"uri\": \"u1001\"") + "}");
            LivePreviewDetailActivity.startActivity(main, "u2001");
            AppRunner.settle(1000);
            // The preview is followed first; its own room-detail read then starts the seller room,
            // which is the next recorded intent.
            assertTrue(AppRunner.followNextStarted() instanceof LivePreviewDetailActivity);
            AppRunner.settle(1000);
            Intent next = Shadows.shadowOf(AppRunner.app()).getNextStartedActivity();
            assertEquals(SellerLiveActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            restore("room/room-detail");
        }
    }

    /** E9: a buyer asks the anchor for a mic link with a reason and a channel. */
    @Test
    public void buyerAsksForMicLink() {
        BuyerLiveActivity room = openRoom();
        // Tapping tvConnect asks normal-connection/queue-info for anchor u2001 and shows the apply
        // dialog.
        room.findViewById(R.id.tvConnect).performClick();
        AppRunner.settle(1000);
        assertEquals("u2001", last("normal-connection/queue-info").get("anchorUri"));
        android.app.Dialog apply = ShadowDialog.getLatestDialog();
        ((EditText) apply.findViewById(R.id.etReason)).setText("想请教釉色");
        apply.findViewById(R.id.btnApply).performClick();
        AppRunner.settle(1000);
        // The typed reason goes out as the apply request's message field; success shows a toast
        // and closes the dialog.
        assertEquals("想请教釉色", last("normal-connection/apply").get("message"));
        assertEquals("申请成功，请等待主播与你连麦", toast());
        assertFalse(apply.isShowing());
    }

    /** E9: the keyboard's action key while typing the reason sends no key event; the dialog stays open. */
    @Test
    public void micLinkReasonTakesTheKeyboardActionKey() {
        BuyerLiveActivity room = openRoom();
        room.findViewById(R.id.tvConnect).performClick();
        AppRunner.settle(1000);
        android.app.Dialog apply = ShadowDialog.getLatestDialog();
        EditText reason = apply.findViewById(R.id.etReason);
        reason.setText("想请教釉色");
        // Calls onEditorAction with IME_ACTION_DONE, as the keyboard's action key would.
        reason.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        AppRunner.settle(300);
        // The dialog must still be showing: the action key alone neither applies nor closes it.
        assertTrue(apply.isShowing());
    }

    /** E11, buyer side: the room's lottery (live-lottery/get-detail) shows as "参与抽奖"; tapping it opens the buyer's lottery sheet. */
    @Test
    public void buyerSeesTheLottery() {
        BuyerLiveActivity room = openRoom();
        AppRunner.settle(1000);
        View lottery = room.findViewById(R.id.viewLottery);
        // The lottery entry must be visible once the room's lottery detail has loaded during the
        // settle above.
        assertEquals(View.VISIBLE, lottery.getVisibility());
        assertEquals("参与抽奖", ((TextView) lottery.findViewById(R.id.tvTxt)).getText().toString());
        lottery.findViewById(R.id.llLottery).performClick();
        AppRunner.settle(1500);
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BuyerLotteryDialog && sheet.isShowing());
    }

    /** F1: the IM service's "sold" notice (type 15) naming this buyer shows the win; paying opens the order at the winning price. */
    @Test
    public void buyerWinsTheLotAndCommitsTheOrder() {
        BuyerLiveActivity room = openRoom();
        AppRunner.settle(1000);
        // A type 15 notice for u2001's room reporting lot 3001 sold to u1001, the logged-in buyer,
        // at endPrice 850.
        String sold = "{\"type\":15,\"userUri\":\"u2001\",\"data\":[{\"gid\":\"3001\",\"buyerUri\":\"u1001\",\"buyerName\":\"李青瓷\","
                + "\"headImage\":\"" + AppRunner.server().baseUrl() + "img/avatar-u1001.png\",\"cover\":\"" + AppRunner.server().baseUrl() + "img/goods-3001.png\",\"endPrice\":850}]}";
        imNotice(sold);
        android.app.Dialog won = ShadowDialog.getLatestDialog();
        assertTrue(won instanceof BidSuccessDialog && won.isShowing());
        // tvMoney shows endPrice as the whole number 850, while the order screen later formats the
        // same price as "¥ 850.00 x 1 = ".
        assertEquals("850", ((TextView) won.findViewById(R.id.tvMoney)).getText().toString());
        // The room's chat line keeps 恭喜 whole: the winner's picture sits in the spaces after it.
        android.text.Spanned line = (android.text.Spanned) winLine(room.getWindow().getDecorView());
        // Finds where the first ImageSpan starts; the text before it, trimmed, must be exactly 恭喜,
        // so the picture sits after that word and does not cover it.
        int pic = line.getSpanStart(line.getSpans(0, line.length(), android.text.style.ImageSpan.class)[0]);
        assertEquals("恭喜", line.subSequence(0, pic).toString().trim());
        // Paying from the win dialog opens CommitOrderActivity for the lot's goods at the winning
        // price.
        won.findViewById(R.id.tvPay).performClick();
        AppRunner.settle(1000);
        Activity order = AppRunner.followNextStarted();
        assertTrue(String.valueOf(order), order instanceof CommitOrderActivity);
        List<String> texts = AppRunner.texts(order);
        assertTrue(texts.toString(), texts.contains("龙泉青瓷梅子青茶盏"));
        assertTrue(texts.toString(), texts.contains("¥ 850.00 x 1 = "));
    }

    /** E10: the anchor calls this user (live-connection/status names them); accepting (live-connection/accept) opens the guest's room. */
    @Test
    public void guestAcceptsTheAnchorsCall() {
        // Grants camera, audio and storage permissions before the call is shown, so no permission
        // request stands between accepting and the guest room.
        AppRunner.grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = AppRunner.launch(MainActivity.class, new Intent());
        TestSession.login(main);
        // the call state lives as long as the process; an earlier test's push may have left a call waiting
        com.brabenor.youjiang.a_live.helper.LiveCallReceiver.INSTANCE.cancelCall();
        // Shows the incoming call from anchor u2001; the dialog reads live-connection/status and
        // puts the anchor's nickname in tvNickname.
        JumpPageUtil.showReceiveLiveCall("u2001");
        AppRunner.settle(1500);
        assertEquals("u2001", last("live-connection/status").get("anchorUri"));
        android.app.Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(call instanceof LiveCallReceiveDialog && call.isShowing());
        assertTrue(String.valueOf(((TextView) call.findViewById(R.id.tvNickname)).getText()).contains("沈师傅"));
        // ibConnect accepts: it posts live-connection/accept for the anchor, closes the dialog and
        // starts OffsiteLiveActivity.
        call.findViewById(R.id.ibConnect).performClick();
        AppRunner.settle(1500);
        assertEquals("u2001", last("live-connection/accept").get("anchorUri"));
        assertFalse(call.isShowing());
        Activity guest = AppRunner.followNextStarted();
        assertTrue(String.valueOf(guest), guest instanceof OffsiteLiveActivity);
        AppRunner.settle(1500);
        // After 1.5 s the guest room must still be running and must have loaded room-detail for
        // the anchor.
        assertFalse(guest.isFinishing());
        assertEquals("u2001", last("room/room-detail").get("userUri"));

        // F2: a private order the anchor sends to this guest (IM type 535) is shown to them.
        imNotice("{\"type\":535,\"userUri\":\"u2001\",\"data\":[{\"gid\":3101,\"name\":\"定制粉青茶盏\",\"beginPrice\":\"680\",\"isPrivate\":true,\"targetUserUri\":\"u1001\","
                + "\"cover\":\"" + AppRunner.server().baseUrl() + "img/goods-3101.png\"}]}");
        // Type 535 with isPrivate true and targetUserUri u1001 is addressed to this guest;
        // beginPrice "680" shows as ¥ 680.
        android.app.Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof ReceivePrivateOrderDialog && offer.isShowing());
        assertEquals("¥ 680", ((TextView) offer.findViewById(R.id.tvPrice)).getText().toString());
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text ends with the suffix;
     * returns null when none matches. The loop condition ends at once for a view that is not a
     * ViewGroup.
     */
    private static View lineEndingWith(View v, String end) {
        if (v instanceof TextView && ((TextView) v).getText().toString().endsWith(end)) return v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View line = lineEndingWith(((android.view.ViewGroup) v).getChildAt(i), end);
            if (line != null) return line;
        }
        return null;
    }

    private static CharSequence winLine(View v) {
        // Same search as lineEndingWith, but it matches the win line's ending 元中拍! and returns the
        // text itself, so its spans stay readable as a Spanned.
        if (v instanceof TextView && ((TextView) v).getText().toString().endsWith("元中拍!")) return ((TextView) v).getText();
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            CharSequence line = winLine(((android.view.ViewGroup) v).getChildAt(i));
            if (line != null) return line;
        }
        return null;
    }

    /** A room notice from the IM service (a group system message), as the server sends them. */
    private static void imNotice(String json) {
        // The sender is admin, and the element is a group system custom-info element carrying the
        // JSON as UTF-8 bytes.
        TIMMessage notice = new TIMMessage();
        notice.setSender("admin");
        notice.addElement(new TIMGroupSystemElem(TIMGroupSystemElemType.TIM_GROUP_SYSTEM_CUSTOM_INFO, json.getBytes(StandardCharsets.UTF_8)));
        // Sent into the group conversation g5001 with a null callback; the 1.5 s settle lets the
        // room handle the notice before the caller looks for its dialog.
        TIMManager.getInstance().getConversation(TIMConversationType.Group, "g5001").sendMessage(notice, null);
        AppRunner.settle(1500);
    }

    static java.util.Map<String, String> last(String path) {
        // Fails with the path as its message when the server recorded no call to it, instead of
        // throwing an index error.
        List<com.brabenor.stubserver.StubServer.Call> calls = AppRunner.server().calls(path);
        assertFalse(path, calls.isEmpty());
        // Returns the fields of the newest call to that path.
        return calls.get(calls.size() - 1).fields;
    }
}
