/*
 * Robolectric tests for the home feeds, the video detail pager and its dialogs, image browsing,
 * live-room red packets and sharing, all run against one stub server that AppRunner resets once
 * for the class. Stub answers come from JSON files under stubs/server/data, read by data(). A test
 * that overrides an answer with respond() puts it back with restore(), because later tests in the
 * class see the same server. Video pages are opened directly with a JSON "data" extra built from
 * the recommend list file rather than by tapping the feed. Screen contents are checked by walking
 * visible view trees into text lists (collect, dialogTexts, toast), and server effects by the
 * fields of recorded calls.
 */
package com.brabenor.youjiang.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brabenor.start.AppRunner;
import com.brabenor.stubserver.StubServer;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.ImageBrowseActivity;
import com.brabenor.youjiang.MainActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.TestSession;
import com.brabenor.youjiang.a_part1.activity.VideoDetailActivity;
import com.brabenor.youjiang.a_part1.fragment.HomeFragment;
import com.brabenor.youjiang.a_part1.fragment.LiveFragment;
import com.brabenor.youjiang.a_part1.fragment.RecommendFragment;
import com.brabenor.youjiang.b_util.ShareUtil;
import com.brabenor.youjiang.wxapi.WXEntryActivity;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** C1–C3, D1–D5, M1, M4: the home feeds, the video pager and its dialogs, image browsing. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    @BeforeClass
    public static void server() {
        AppRunner.resetServer();
    }

    /**
     * Reads the file relative to the working directory and replaces each ${server} placeholder
     * with the stub server's base URL, so links in the data point at the running server. Any read
     * failure becomes an IllegalStateException that fails the test.
     */
    private static String data(String path) {
        try {
            return new String(Files.readAllBytes(new File("stubs/server/data/" + path + ".json").toPath()), StandardCharsets.UTF_8)
                    .replace("${server}", AppRunner.server().baseUrl());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Puts the data file's answer back after a test changed it. */
    private static void restore(String path) {
        // Uses the same envelope the tests use for their overrides: code 0, an empty msg, and the
        // file's content as data.
        AppRunner.server().respond(path, "{\"code\":0,\"msg\":\"\",\"data\":" + data(path) + "}");
    }

    private static List<String> dialogTexts(Dialog dialog) {
        List<String> texts = new ArrayList<>();
        // Starts from the dialog window's decor view, so titles, rows and buttons are all
        // collected in depth-first order.
        collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE ends the walk for its whole subtree, so GONE or INVISIBLE
        // rows and menu entries never reach the list.
        if (view.getVisibility() != View.VISIBLE) return;
        // Any TextView with non-empty text is recorded, including subclasses such as EditText and
        // Button.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T homePage(MainActivity main, Class<T> type) {
        // Slot 0 of MainActivity.fragments is cast to the home fragment. Its child fragments are
        // the home pager's pages; the first of the requested type is returned, or null when that
        // page has not been added.
        HomeFragment home = (HomeFragment) main.fragments[0];
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) return (T) page;
        }
        return null;
    }

    /** The text of the latest toast (the app's toasts carry their own view). */
    private static String toast() {
        List<String> texts = new ArrayList<>();
        // The app's toasts carry their own view, so the walk reads that view; the first visible
        // text is the message, and the result is null when the view holds none.
        collect(ShadowToast.getLatestToast().getView(), texts);
        return texts.isEmpty() ? null : texts.get(0);
    }

    /** Hands a MainActivity.startActivity intent to the running single-task MainActivity. */
    private static void deliverNext(MainActivity main) {
        // Android would deliver this intent to the running single-task instance; here it is passed
        // to onNewIntent directly. settle then lets the page switch and its requests finish.
        main.onNewIntent(Shadows.shadowOf(AppRunner.app()).getNextStartedActivity());
        AppRunner.settle(2500);
    }

    /** Opens the first video of the recommend list the way a uri list link does. */
    private static VideoDetailActivity openVideo() {
        // The file is parsed fresh on every call, so an answer overridden with respond() does not
        // change the video opened. Only the first item is passed, and the tests expect its uri in
        // posts as v4001.
        JsonArray list = JsonParser.parseString(data("index/new-recommend-list")).getAsJsonObject().getAsJsonArray("list");
        JsonArray one = new JsonArray();
        one.add(list.get(0));
        Intent intent = new Intent(AppRunner.app(), VideoDetailActivity.class);
        intent.putExtra("pageFrom", VideoDetailActivity.FROM_OTHER);
        intent.putExtra("data", one.toString());
        VideoDetailActivity activity = AppRunner.launch(VideoDetailActivity.class, intent);
        AppRunner.settle(1500);
        return activity;
    }

    /** Opens the logged-in user's first two videos the way the user's own dynamic list does. */
    private static VideoDetailActivity openOwnVideos() {
        JsonArray list = JsonParser.parseString(data("index/new-recommend-list")).getAsJsonObject().getAsJsonArray("list");
        JsonArray own = new JsonArray();
        for (int i = 0; i < 2; i++) {
            // deepCopy keeps the edit off the parsed list. Setting authorInfo.userinfoUri to u1001
            // makes both videos the viewer's own, which gives the share sheet its pin, hide and
            // delete entries.
            JsonObject video = list.get(i).deepCopy().getAsJsonObject();
            video.getAsJsonObject("authorInfo").addProperty("userinfoUri", "u1001");
            own.add(video);
        }
        Intent intent = new Intent(AppRunner.app(), VideoDetailActivity.class);
        intent.putExtra("pageFrom", VideoDetailActivity.FROM_USER_CENTER_NEW_DYNAMIC);
        intent.putExtra("data", own.toString());
        VideoDetailActivity activity = AppRunner.launch(VideoDetailActivity.class, intent);
        AppRunner.settle(1500);
        return activity;
    }

    private static Dialog shareSheet(VideoDetailActivity detail) {
        detail.findViewById(R.id.tvShare).performClick();
        // Lets the sheet show before it is taken as the latest dialog.
        AppRunner.settle(800);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void recommendFeedPagesUntilTheLast() {
        JsonObject first = JsonParser.parseString(data("index/new-recommend-list")).getAsJsonObject();
        // isEnd false on the first page keeps loading enabled, so reaching the end of the list can
        // ask for another page.
        first.addProperty("isEnd", false);
        StubServer server = AppRunner.server();
        server.respond("index/new-recommend-list", "{\"code\":0,\"msg\":\"\",\"data\":" + first + "}");
        MainActivity main = AppRunner.launch(MainActivity.class, new Intent());
        AppRunner.settle(2000);
        List<String> texts = AppRunner.texts(main);
        assertTrue(texts.toString(), texts.contains("梅子青茶盏出窑，一窑只挑出三只好的"));
        assertFalse(server.calls("index/entrance").isEmpty());

        // The next page is appended; its answer says it is the last, so no further page is asked.
        JsonObject second = new JsonObject();
        // The second answer holds one copied item with a new uri and title, and isEnd true.
        second.addProperty("page", "3");
        second.addProperty("isEnd", true);
        JsonArray more = new JsonArray();
        JsonObject item = first.getAsJsonArray("list").get(0).deepCopy().getAsJsonObject();
        item.addProperty("videoUri", "v4101");
        item.addProperty("title", "竹编花器的收口");
        more.add(item);
        second.add("list", more);
        server.respond("index/new-recommend-list", "{\"code\":0,\"msg\":\"\",\"data\":" + second + "}");
        RecommendFragment recommend = homePage(main, RecommendFragment.class);
        XRecyclerView rv = recommend.getView().findViewById(R.id.rvVideo);
        int before = rv.getAdapter().getItemCount();
        // Robolectric doesn't drive scroll events. After scrolling to the last item, the test
        // calls onScrollStateChanged(IDLE) itself to run the load-more check.
        rv.scrollToPosition(before - 1);
        AppRunner.settle(300);
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        AppRunner.settle(1500);
        List<StubServer.Call> pages = server.calls("index/new-recommend-list");
        // The request for the next page sends page "2"; its one item is appended, so a list of
        // before items becomes before + 1.
        assertEquals("2", pages.get(pages.size() - 1).fields.get("page"));
        assertEquals(before + 1, rv.getAdapter().getItemCount());
        // A second idle after the isEnd true answer must send nothing, so the recorded count stays
        // as it was.
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        AppRunner.settle(800);
        assertEquals(pages.size(), server.calls("index/new-recommend-list").size());
        restore("index/new-recommend-list");
    }

    @Test
    public void tappingARecommendedVideoOpensIt() {
        MainActivity main = AppRunner.launch(MainActivity.class, new Intent());
        AppRunner.settle(1000);
        XRecyclerView rv = homePage(main, RecommendFragment.class).getView().findViewById(R.id.rvVideo);
        View row = null;
        // Searches only the rows the RecyclerView has laid out, stopping at the first whose texts
        // include the title.
        for (int i = 0; i < rv.getChildCount() && row == null; i++) {
            List<String> texts = new ArrayList<>();
            collect(rv.getChildAt(i), texts);
            if (texts.contains("梅子青茶盏出窑，一窑只挑出三只好的")) row = rv.getChildAt(i);
        }
        assertNotNull(row);
        row.performClick();
        AppRunner.settle(500);
        Activity detail = AppRunner.followNextStarted();
        assertTrue(String.valueOf(detail), detail instanceof VideoDetailActivity);
        assertTrue(AppRunner.texts(detail).toString(), AppRunner.texts(detail).contains("梅子青茶盏出窑，一窑只挑出三只好的"));
    }

    @Test
    public void videoPagerLikeToggles() {
        StubServer server = AppRunner.server();
        VideoDetailActivity detail = openVideo();
        TestSession.login(detail);
        TextView like = detail.findViewById(R.id.tvLike);
        // Keeps the count text: a like changes it, and the unlike brings back exactly the same
        // text.
        String count = like.getText().toString();
        like.performClick();
        AppRunner.settle(1200);
        assertEquals("v4001", server.calls("like/add").get(server.calls("like/add").size() - 1).fields.get("uri"));
        assertFalse(count.equals(like.getText().toString()));
        like.performClick();
        AppRunner.settle(1200);
        assertFalse(server.calls("like/del").isEmpty());
        assertEquals(count, like.getText().toString());
        // An answer with code 1001 shows its msg as a toast and leaves the count unchanged;
        // restore then brings back the normal like/add answer.
        server.respond("like/add", "{\"code\":1001,\"msg\":\"操作太频繁\",\"data\":null}");
        like.performClick();
        AppRunner.settle(1200);
        assertEquals("操作太频繁", toast());
        assertEquals(count, like.getText().toString());
        restore("like/add");
        // the author's follow mark follows, and 返回 closes the pager
        detail.findViewById(R.id.ivExhibit).performClick();
        AppRunner.settle(1200);
        assertFalse(server.calls("follow/add").isEmpty());
        detail.findViewById(R.id.ibBack).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void followFeedShowsFollowedVideosAfterLogin() {
        MainActivity main = AppRunner.launch(MainActivity.class, new Intent());
        TestSession.login(main);
        // Queues an intent for MainActivity with the FOLLOW page, which deliverNext hands to the
        // running instance; follow/index-follow must have been asked after the switch.
        MainActivity.startActivity(main, MainActivity.Page.FOLLOW);
        deliverNext(main);
        assertFalse(AppRunner.server().calls("follow/index-follow").isEmpty());
        List<String> texts = new ArrayList<>();
        collect(homePage(main, com.brabenor.youjiang.module.mainpage.view.FollowFragment.class).getView(), texts);
        assertTrue(texts.toString(), texts.contains("推荐关注"));
    }

    @Test
    public void livePageIsHomeSubTabTwo() {
        MainActivity main = AppRunner.launch(MainActivity.class, new Intent());
        MainActivity.startActivity(main, MainActivity.Page.LIVE);
        deliverNext(main);
        HomeFragment home = (HomeFragment) main.fragments[0];
        // The LIVE page selects index 2 of the home view pager, and that page must have asked
        // index/index-live.
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) home.getView().findViewById(R.id.viewPager)).getCurrentItem());
        assertNotNull(homePage(main, LiveFragment.class));
        assertFalse(AppRunner.server().calls("index/index-live").isEmpty());
        List<String> texts = new ArrayList<>();
        collect(homePage(main, LiveFragment.class).getView(), texts);
        assertTrue(texts.toString(), texts.contains("龙泉窑·沈师傅直播：梅子青茶盏开窑"));
    }

    @Test
    public void commentOnVideo() {
        VideoDetailActivity detail = openVideo();
        TestSession.login(detail);
        detail.findViewById(R.id.tvComment).performClick();
        AppRunner.settle(1500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(AppRunner.server().calls("comment/get-list").isEmpty());
        assertTrue(dialogTexts(dialog).contains("这手艺太绝了"));
        View send = dialog.findViewById(R.id.btnSend);
        // Send stays unclickable while the field is empty and becomes clickable once text is set.
        assertFalse(send.isClickable());
        ((EditText) dialog.findViewById(R.id.etComment)).setText("釉色真好");
        assertTrue(send.isClickable());
        send.performClick();
        AppRunner.settle(1500);
        // get(0) is the first comment/add since the class-wide reset, while
        // quickReplyFromANotification reads the last one.
        assertEquals("釉色真好", AppRunner.server().calls("comment/add").get(0).fields.get("content"));
        assertEquals("评论成功", toast());
    }

    @Test
    public void commentWithBracketsAfterAtSignIsShownAsWritten() {
        // The comment/get-list data is a JSON array. The first comment's contentNew gets an @
        // followed by bracketed text, which must be shown exactly as written.
        JsonArray comments = JsonParser.parseString(data("comment/get-list")).getAsJsonArray();
        comments.get(0).getAsJsonObject().addProperty("contentNew", "谢谢@[微笑]");
        AppRunner.server().respond("comment/get-list", "{\"code\":0,\"msg\":\"\",\"data\":" + comments + "}");
        // The override is put back in finally, so a failing assertion doesn't leave it for later
        // tests.
        try {
            VideoDetailActivity detail = openVideo();
            detail.findViewById(R.id.tvComment).performClick();
            AppRunner.settle(1500);
            assertTrue(dialogTexts(ShadowDialog.getLatestDialog()).contains("谢谢@[微笑]"));
        } finally {
            restore("comment/get-list");
        }
    }

    @Test
    public void moreDialogGoodsAndRedPacket() {
        VideoDetailActivity detail = openVideo();
        TestSession.login(detail);
        detail.findViewById(R.id.tvShare).performClick();
        AppRunner.settle(1500);
        Dialog share = ShadowDialog.getLatestDialog();
        // Copy link asks share/get-share-video-params for the video's uri and reports 已复制.
        share.findViewById(R.id.tvCopyLink).performClick();
        AppRunner.settle(1500);
        List<StubServer.Call> shares = AppRunner.server().calls("share/get-share-video-params");
        assertEquals("v4001", shares.get(shares.size() - 1).fields.get("uri"));
        assertEquals("已复制", toast());
        // The sheet is opened again for the QR entry, which asks video/get-share-img and shows a
        // ShareQrcodeDialog.
        detail.findViewById(R.id.tvShare).performClick();
        AppRunner.settle(1500);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvQrCode).performClick();
        AppRunner.settle(2000);
        assertFalse(AppRunner.server().calls("video/get-share-img").isEmpty());
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.brabenor.youjiang.b_view.ShareQrcodeDialog);
        // Each dialog is dismissed before the next tap on the page.
        ShadowDialog.getLatestDialog().dismiss();

        detail.findViewById(R.id.layoutGoods).performClick();
        AppRunner.settle(1000);
        assertTrue(dialogTexts(ShadowDialog.getLatestDialog()).contains("龙泉青瓷梅子青茶盏"));
        ShadowDialog.getLatestDialog().dismiss();

        // The red packet icon asks reward/open, and the dialog shows the count from the answer.
        detail.findViewById(R.id.ivRedpackage).performClick();
        AppRunner.settle(1500);
        assertFalse(AppRunner.server().calls("reward/open").isEmpty());
        assertTrue(dialogTexts(ShadowDialog.getLatestDialog()).contains("共收到 3 个红包"));
    }

    @Test
    public void imageBrowserShowsPosition() {
        ArrayList<String> images = new ArrayList<>();
        images.add(AppRunner.server().baseUrl() + "img/a.png");
        images.add(AppRunner.server().baseUrl() + "img/b.png");
        MainActivity main = AppRunner.launch(MainActivity.class, new Intent());
        // Index 0 of two images shows as 1/2, since the position is counted from one.
        ImageBrowseActivity.startActivity(main, images, 0);
        Activity browse = AppRunner.followNextStarted();
        AppRunner.settle(1000);
        assertTrue(AppRunner.texts(browse).toString(), AppRunner.texts(browse).contains("1/2"));
    }

    @Test
    public void ownVideoPinHideAndDelete() {
        StubServer server = AppRunner.server();
        VideoDetailActivity detail = openOwnVideos();
        TestSession.login(detail);
        // Pinning posts video/add-top for v4001; a new sheet then labels the entry 取消置顶.
        shareSheet(detail).findViewById(R.id.tvTop).performClick();
        AppRunner.settle(1200);
        assertEquals("v4001", server.calls("video/add-top").get(0).fields.get("uri"));
        assertEquals("已置顶", toast());
        Dialog sheet = shareSheet(detail);
        assertEquals("取消置顶", ((TextView) sheet.findViewById(R.id.tvTop)).getText().toString());
        // Hide is pressed on the sheet kept from the pin check. A new sheet then offers 取消隐藏, and
        // the pin entry is GONE.
        sheet.findViewById(R.id.tvHide).performClick();
        AppRunner.settle(1200);
        assertEquals("v4001", server.calls("video/hide").get(0).fields.get("uri"));
        assertEquals("已隐藏", toast());
        sheet = shareSheet(detail);
        assertEquals("取消隐藏", ((TextView) sheet.findViewById(R.id.tvHide)).getText().toString());
        assertEquals(View.GONE, sheet.findViewById(R.id.tvTop).getVisibility());
        // The delete entry only opens a confirmation, so no video/del is sent until tvRight in
        // that dialog is pressed.
        sheet.findViewById(R.id.tvDelete).performClick();
        AppRunner.settle(500);
        assertTrue(server.calls("video/del").isEmpty());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
        AppRunner.settle(1200);
        assertEquals("v4001", server.calls("video/del").get(0).fields.get("uri"));
        assertEquals("已删除", toast());
        // With the second own video still in the pager, the activity stays open, and the deleted
        // video's title is no longer on screen.
        assertFalse(detail.isFinishing());
        List<String> texts = AppRunner.texts(detail);
        assertFalse(texts.toString(), texts.contains("梅子青茶盏出窑，一窑只挑出三只好的"));
    }

    @Test
    public void watermarkedVideoIsDownloaded() {
        VideoDetailActivity detail = openVideo();
        shareSheet(detail).findViewById(R.id.tvDownload).performClick();
        AppRunner.settle(3000);
        assertEquals("v4001", AppRunner.server().calls("video/water-mark").get(0).fields.get("uri"));
        assertEquals("下载成功", toast());
        // The file name is the download URL's String.hashCode() followed by .mp4 inside
        // DEFAULT_VIDEO_FOLDER. A length above zero shows that bytes were written.
        File saved = new File(com.brabenor.yjlibrary.Constant.DEFAULT_VIDEO_FOLDER,
                (AppRunner.server().baseUrl() + "video/v4001-watermark.mp4").hashCode() + ".mp4");
        assertTrue(saved.getPath(), saved.length() > 0);
    }

    @Test
    public void ownCommentDeletedAndUserMentioned() {
        // The viewer's own comment (the file's last) is answered first, so that its row is on screen.
        JsonArray comments = JsonParser.parseString(data("comment/get-list")).getAsJsonArray();
        // Moves the file's last comment to the front and keeps the rest in order, e.g. [a, b, c]
        // becomes [c, a, b].
        JsonArray ownFirst = new JsonArray();
        ownFirst.add(comments.get(comments.size() - 1));
        for (int i = 0; i < comments.size() - 1; i++) ownFirst.add(comments.get(i));
        AppRunner.server().respond("comment/get-list", "{\"code\":0,\"msg\":\"\",\"data\":" + ownFirst + "}");
        VideoDetailActivity detail = openVideo();
        TestSession.login(detail);
        detail.findViewById(R.id.tvComment).performClick();
        AppRunner.settle(1500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        XRecyclerView rv = dialog.findViewById(R.id.rvComment);
        View own = null;
        for (int i = 0; i < rv.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(rv.getChildAt(i), texts);
            if (texts.contains("我也收了一只，釉面很润")) own = rv.getChildAt(i);
        }
        assertNotNull(own);
        // A long click on the own row opens a menu that lists 删除 and not 举报. Its item 1 is
        // pressed, which must post comment/del with cid c7004.
        own.performLongClick();
        AppRunner.settle(300);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(dialogTexts(menu).toString(), dialogTexts(menu).contains("删除") && !dialogTexts(menu).contains("举报"));
        ((com.brabenor.youjiang.b_view.CommonItemDialog) menu).getItem(1).performClick();
        AppRunner.settle(1200);
        assertEquals("c7004", AppRunner.server().calls("comment/del").get(0).fields.get("cid"));
        List<String> left = dialogTexts(dialog);
        assertFalse(left.contains("我也收了一只，釉面很润"));
        assertTrue(left.toString(), left.contains("这手艺太绝了"));
        // getWrapAdapter().getAdapter() is the inner adapter, whose count holds just the comments:
        // one fewer than the file's list after the delete.
        assertEquals(comments.size() - 1, rv.getWrapAdapter().getAdapter().getItemCount());
        restore("comment/get-list");

        // @: the picker lists the recent and followed users; picking one puts the mention in the field.
        dialog.findViewById(R.id.iv_at).performClick();
        AppRunner.settle(500);
        // The @ button starts the user chooser, which asks both the recent mentions and the
        // followed list.
        Activity chooser = AppRunner.followNextStarted();
        AppRunner.settle(1000);
        assertFalse(AppRunner.server().calls("notify/get-recent-at-user").isEmpty());
        assertFalse(AppRunner.server().calls("follow/get-my-list-page").isEmpty());
        List<String> users = AppRunner.texts(chooser);
        assertTrue(users.toString(), users.contains("拾光收藏家"));
        XRecyclerView list = chooser.findViewById(R.id.rvUser);
        View pick = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getChildAt(i), texts);
            if (texts.contains("拾光收藏家")) pick = list.getChildAt(i);
        }
        // Picking the row finishes the chooser with the user's uri u2003 in its result intent.
        pick.performClick();
        assertTrue(chooser.isFinishing());
        Intent result = Shadows.shadowOf(chooser).getResultIntent();
        assertEquals("u2003", result.getStringExtra("uri"));
        // Robolectric doesn't route the result back here, so the test finds the fragment tagged
        // AT_USER_FRAGMENT and passes it the chooser's result with RESULT_OK. The comment field
        // then starts with @ and the chosen name.
        android.app.Fragment at = detail.getFragmentManager().findFragmentByTag("AT_USER_FRAGMENT");
        at.onActivityResult(256, Activity.RESULT_OK, result);
        AppRunner.settle(300);
        assertTrue(((EditText) dialog.findViewById(R.id.etComment)).getText().toString().startsWith("@拾光收藏家"));
    }

    @Test
    public void quickReplyFromANotification() {
        // The start screen saves app/init's quick replies; a reply link opens the quick comment box over the video.
        AppRunner.grantPermissions(android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRunner.launch(com.brabenor.youjiang.a_part1.activity.SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        // app/init must have been called by the splash before the video opens.
        AppRunner.settle(1500);
        assertFalse(AppRunner.server().calls("app/init").isEmpty());
        JsonArray list = JsonParser.parseString(data("index/new-recommend-list")).getAsJsonObject().getAsJsonArray("list");
        JsonArray one = new JsonArray();
        one.add(list.get(0));
        Intent intent = new Intent(AppRunner.app(), VideoDetailActivity.class);
        intent.putExtra("pageFrom", VideoDetailActivity.FROM_OTHER);
        intent.putExtra("data", one.toString());
        // replyId and nickname make the page open the quick comment dialog at launch, with the
        // hint built as 回复 + nickname + ":".
        intent.putExtra("replyId", "c7001");
        intent.putExtra("nickname", "东阳木雕·陈工坊");
        VideoDetailActivity detail = AppRunner.launch(VideoDetailActivity.class, intent);
        TestSession.login(detail);
        Dialog quick = ShadowDialog.getLatestDialog();
        assertTrue(quick instanceof com.brabenor.youjiang.view.QuickCommentDialog);
        EditText input = quick.findViewById(R.id.etComment);
        assertEquals("回复东阳木雕·陈工坊:", input.getHint().toString());
        List<String> texts = dialogTexts(quick);
        assertTrue(texts.toString(), texts.contains("👍") && texts.contains("❤️"));
        View send = quick.findViewById(R.id.btn_send);
        assertFalse(send.isClickable());
        List<View> found = new ArrayList<>();
        // findViewsWithText takes an ArrayList<View>; the cast through ArrayList<?> works because
        // found is an ArrayList. FIND_VIEWS_WITH_TEXT matches by contained text, and the first
        // match is tapped.
        quick.getWindow().getDecorView().findViewsWithText((ArrayList<View>) (ArrayList<?>) found, "👍", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        assertEquals("👍", input.getText().toString());
        // The emoji fills the field, and sending posts it with the replied comment's id as cid and
        // commentType "1"; the dialog closes afterwards.
        send.performClick();
        AppRunner.settle(1500);
        StubServer.Call add = AppRunner.server().calls("comment/add").get(AppRunner.server().calls("comment/add").size() - 1);
        assertEquals("c7001", add.fields.get("cid"));
        assertEquals("👍", add.fields.get("content"));
        assertEquals("1", add.fields.get("commentType"));
        assertEquals("评论成功", toast());
        assertFalse(quick.isShowing());
    }

    @Test
    public void redPacketForTheAnchorIsNotPaidWhenBillingAnswersUnpaid() {
        MainActivity main = AppRunner.launch(MainActivity.class, new Intent());
        TestSession.login(main);
        AppRunner.settle(2100);
        // Opens the room for anchor u2001. The tea-cup icon asks reward/reward-amount with type 9
        // and shows a sheet that includes ¥5.
        com.brabenor.youjiang.b_util.JumpPageUtil.jumpLiveRoom(main, "u2001");
        AppRunner.settle(1500);
        Activity room = AppRunner.followNextStarted();
        room.findViewById(R.id.ivCupTea).performClick();
        AppRunner.settle(1500);
        StubServer server = AppRunner.server();
        assertEquals("9", server.calls("reward/reward-amount").get(0).fields.get("type"));
        Dialog sheet = ShadowDialog.getLatestDialog();
        List<String> texts = dialogTexts(sheet);
        assertTrue(texts.toString(), texts.contains("支持主播，请TA喝茶吧～") && texts.contains("¥5"));
        // The pay sheet shows the amount the pay service answers for the red packet's order.
        JsonObject methods = JsonParser.parseString(data("front/v1.0/pay/get-pay-method-bankcard-list-l")).getAsJsonObject();
        // Amounts are in cents: money 520 is sent as "520" and shown as ¥ 5.20.
        methods.addProperty("money", 520);
        server.respond("front/v1.0/pay/get-pay-method-bankcard-list-l", "{\"code\":0,\"msg\":\"\",\"data\":" + methods + "}");
        RecyclerView amounts = sheet.findViewById(R.id.rv_pack_size);
        // Tapping the second amount row posts pay/payment with the answered amount and type 9,
        // then opens the confirm dialog.
        amounts.getChildAt(1).performClick();
        AppRunner.settle(2000);
        StubServer.Call pay = server.calls("pay/payment").get(0);
        assertEquals("520", pay.fields.get("amount"));
        assertEquals("9", pay.fields.get("type"));
        assertFalse(server.calls("front/v1.0/pay/get-pay-method-bankcard-list-l").isEmpty());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(dialogTexts(confirm).toString(), dialogTexts(confirm).contains("¥ 5.20"));
        List<View> next = new ArrayList<>();
        confirm.getWindow().getDecorView().findViewsWithText((ArrayList<View>) (ArrayList<?>) next, "下一步", View.FIND_VIEWS_WITH_TEXT);
        // 下一步 asks get-prepay-id-l. Afterwards pay-return-query must not be called, and the toast
        // must not read 红包已送出.
        next.get(0).performClick();
        AppRunner.settle(2000);
        assertFalse(server.calls("front/v1.0/pay/get-prepay-id-l").isEmpty());
        restore("front/v1.0/pay/get-pay-method-bankcard-list-l");
        // The billing stand-in answers unpaid: the result is never asked for and nothing is sent.
        assertTrue(server.calls("pay/pay-return-query").isEmpty());
        assertFalse("红包已送出".equals(toast()));
    }

    @Test
    public void redPacketOfATypedAmountAsksForThatManyCents() {
        MainActivity main = AppRunner.launch(MainActivity.class, new Intent());
        TestSession.login(main);
        AppRunner.settle(2100);
        com.brabenor.youjiang.b_util.JumpPageUtil.jumpLiveRoom(main, "u2001");
        AppRunner.settle(1500);
        Activity room = AppRunner.followNextStarted();
        room.findViewById(R.id.ivCupTea).performClick();
        AppRunner.settle(1500);
        List<View> other = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText((ArrayList<View>) (ArrayList<?>) other, "其他金额", View.FIND_VIEWS_WITH_TEXT);
        other.get(0).performClick();
        AppRunner.settle(500);
        Dialog custom = ShadowDialog.getLatestDialog();
        ((EditText) custom.findViewById(R.id.et_money)).setText("4.99");
        // A typed amount in yuan is sent in cents: 4.99 × 100 = 499, posted as "499".
        custom.findViewById(R.id.btn_next_step).performClick();
        AppRunner.settle(2000);
        List<StubServer.Call> pays = AppRunner.server().calls("pay/payment");
        assertEquals("499", pays.get(pays.size() - 1).fields.get("amount"));
    }

    @Test
    public void imageEditBrowserCropsAndSaves() {
        ArrayList<String> images = new ArrayList<>();
        images.add(AppRunner.server().baseUrl() + "img/a.png");
        images.add(AppRunner.server().baseUrl() + "img/b.png");
        MainActivity main = AppRunner.launch(MainActivity.class, new Intent());
        com.brabenor.youjiang.a_part4.activity.ImageBrowseEditActivity.startActivity(main, images, 0);
        Activity edit = AppRunner.followNextStarted();
        assertTrue(AppRunner.texts(edit).toString(), AppRunner.texts(edit).contains("1/2"));
        edit.findViewById(R.id.fl_crop_pic).performClick();
        // Only the cropper intent is checked; it is not launched, so no crop result comes back.
        Intent crop = Shadows.shadowOf(edit).getNextStartedActivity();
        assertEquals(com.brabenor.youjiang.nocropper.CropperNoCropperActivity.class.getName(), crop.getComponent().getClassName());
        // Save finishes with RESULT_OK, returning under KEY_SELECT_PIC a list equal to the one
        // passed in.
        edit.findViewById(R.id.iv_save).performClick();
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(edit).getResultCode());
        assertEquals(images, Shadows.shadowOf(edit).getResultIntent().getStringArrayListExtra(com.brabenor.youjiang.a_part4.activity.ImageBrowseEditActivity.KEY_SELECT_PIC));
    }

    private static StubServer.Call lastShareCallback() {
        List<StubServer.Call> calls = AppRunner.server().calls("share/callback");
        // Returns the last share/callback, or null when there is none.
        return calls.isEmpty() ? null : calls.get(calls.size() - 1);
    }

    /** M1: 微信 in a video's share sheet sends SendMessageToWX to WeChat through the OpenSDK; WeChat's success answer
     *  (sent through the SDK's own channel) reaches WXEntryActivity and posts share/callback. QQ, once installed, shows
     *  in the sheet; its share runs in ShareUtil.EmptyShareActivity, completes, and posts share/callback too. */
    @Test
    public void shareToWechatAndQqPostsShareCallback() {
        // Installing both packages makes those share targets appear in the sheet.
        TestSession.install("com.tencent.mm");
        TestSession.install("com.tencent.mobileqq");
        VideoDetailActivity detail = openVideo();
        TestSession.login(detail);
        // Empties the started-activity queue so the next intent read is the one the share tap
        // starts.
        while (Shadows.shadowOf(AppRunner.app()).getNextStartedActivity() != null) { }
        int before = AppRunner.server().calls("share/callback").size();
        shareSheet(detail).findViewById(R.id.tvWxFriend).performClick();
        AppRunner.settle(2500);
        Intent toWechat = Shadows.shadowOf(AppRunner.app()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWechat.getComponent().getPackageName());
        // The request goes to the com.tencent.mm package with the session scene. No share/callback
        // is posted until an answer arrives.
        assertEquals(SendMessageToWX.Req.WXSceneSession, toWechat.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        assertEquals(before, AppRunner.server().calls("share/callback").size());

        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // The answer reuses the request's transaction so it pairs with that request.
        resp.transaction = toWechat.getStringExtra("_wxapi_basereq_transaction");
        TestSession.answerFromWechat(resp);
        Activity entry = AppRunner.followNextStarted();
        assertTrue(entry instanceof WXEntryActivity);
        // WXEntryActivity handles the answer and finishes. The callback it posts carries type "1",
        // shareUri u2001 and the video's uri.
        assertTrue(entry.isFinishing());
        AppRunner.settle(1000);
        StubServer.Call wechat = lastShareCallback();
        assertEquals(before + 1, AppRunner.server().calls("share/callback").size());
        assertEquals("1", wechat.fields.get("type"));
        assertEquals("u2001", wechat.fields.get("shareUri"));
        assertEquals("v4001", wechat.fields.get("videoUri"));
        assertEquals("分享成功", toast());

        Dialog sheet = shareSheet(detail);
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.tvQQ).getVisibility());
        sheet.findViewById(R.id.tvQQ).performClick();
        AppRunner.settle(2500);
        Activity bridge = AppRunner.followNextStarted();
        assertTrue(bridge instanceof ShareUtil.EmptyShareActivity);
        // The target URL is the server base URL with the video uri, shareTemplate_QQ and shareUri
        // u1001.
        assertEquals("${server}webApp/works?uri=v4001&r=shareTemplate_QQ&shareUri=u1001".replace("${server}", AppRunner.server().baseUrl()),
                bridge.getIntent().getStringExtra(QQShare.SHARE_TO_QQ_TARGET_URL));
        AppRunner.settle(1000);
        // The bridge finishes on completion and posts a second callback for the same video.
        assertTrue(bridge.isFinishing());
        assertEquals(before + 2, AppRunner.server().calls("share/callback").size());
        assertEquals("v4001", lastShareCallback().fields.get("videoUri"));
    }
}
