/*
 * Robolectric tests for the Messages tab and private chat: the conversation list and its deletes,
 * interactions and mentions, and the friends' activity feed. They also cover text, image and video
 * messages sent as socket frames with their send states, reconnects, blocking, emoticons and
 * loading older history. Each test logs in through TestSession, usually opens a chat with u2001
 * through openChat, and drives the ChatInput panel with type, send and click. It then checks the
 * adapter rows from rows and the requests or socket frames the test server recorded. A row's
 * load_type tracks its send state: 1 while sending, 0 once acked, 2 when the ack never came.
 */
package com.brabenor.youjiang.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brabenor.start.AppRunner;
import com.brabenor.stubserver.StubServer;
import com.brabenor.youjiang.view.listscrool.XListView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPickerActivity;
import com.brabenor.wpt.lib.socket.DurationImManager;
import com.brabenor.youjiang.MainActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.TestSession;
import com.brabenor.youjiang.a_part3.activity.AtMessageActivity;
import com.brabenor.youjiang.a_part4.activity.ReportAddActivity;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.b_util.JumpPageUtil;
import com.brabenor.youjiang.model.MessageBean;
import com.brabenor.youjiang.module.community.GossipActivity;
import com.brabenor.youjiang.module.community.InteractActivity;
import com.brabenor.youjiang.module.im.activity.OfficialNotifyActivity;
import com.brabenor.youjiang.module.im.activity.WPTLeaveMessageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The Messages tab (K3), private chat over the socket (K1), customer service (K2), interactions and mentions (K4). */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * Resets the server only once for the class, so recorded calls build up over the tests; checks
     * compare counts taken before an action or read the last call.
     */
    @BeforeClass
    public static void server() {
        AppRunner.resetServer();
    }

    /** K3: the Messages tab lists the conversations; a row opens its chat, the notice row the notices; deleting removes that row only. */
    @Test
    public void messageTabListsOpensAndDeletesConversations() {
        MainActivity main = AppRunner.launch(MainActivity.class, new Intent());
        TestSession.login(main);
        // ll_message switches MainActivity to the Messages tab, which loads
        // message/get-chat-list-new.
        main.findViewById(R.id.ll_message).performClick();
        AppRunner.settle(1500);
        assertFalse(AppRunner.server().calls("message/get-chat-list-new").isEmpty());
        List<String> texts = AppRunner.texts(main);
        assertTrue(texts.toString(), texts.contains("龙泉窑·沈师傅"));
        assertTrue(texts.contains("东阳木雕·陈工坊"));
        assertTrue(texts.contains("有匠官方通知"));

        // row climbs from the name to its swipe row; the main view inside that row opens the chat
        // and passes the peer's uri in the extra uri.
        row(main, "龙泉窑·沈师傅").findViewById(R.id.main).performClick();
        Activity chat = AppRunner.followNextStarted();
        assertTrue(chat instanceof WPTLeaveMessageActivity);
        assertEquals("u2001", chat.getIntent().getStringExtra("uri"));

        // The notice row opens OfficialNotifyActivity instead of a chat.
        row(main, "有匠官方通知").findViewById(R.id.main).performClick();
        assertTrue(AppRunner.followNextStarted() instanceof OfficialNotifyActivity);

        // tvDel posts message/del-chat with that row's uri, u2002, and removes only that row;
        // 拾光收藏家 and the other rows must remain.
        row(main, "东阳木雕·陈工坊").findViewById(R.id.tvDel).performClick();
        AppRunner.settle(1000);
        assertEquals("u2002", last(AppRunner.server().calls("message/del-chat")).fields.get("uri"));
        texts = AppRunner.texts(main);
        assertFalse(texts.contains("东阳木雕·陈工坊"));
        assertTrue(texts.contains("龙泉窑·沈师傅"));
        assertTrue(texts.contains("拾光收藏家"));
        assertTrue(texts.contains("有匠官方通知"));
    }

    /** K4: the tab's entries open the interactions (notify/list) and the mentions. */
    @Test
    public void interactionsAndMentions() {
        MainActivity main = AppRunner.launch(MainActivity.class, new Intent());
        TestSession.login(main);
        main.findViewById(R.id.ll_message).performClick();
        AppRunner.settle(1000);
        // InteractActivity loads notify/list when it starts; the expected line joins the action
        // with the comment's text.
        main.findViewById(R.id.llInteract).performClick();
        Activity interact = AppRunner.followNextStarted();
        assertTrue(interact instanceof InteractActivity);
        assertFalse(AppRunner.server().calls("notify/list").isEmpty());
        assertTrue(AppRunner.texts(interact).toString().contains("评论了你的动态: 釉色很正，继续加油"));

        main.findViewById(R.id.llAtMessage).performClick();
        assertTrue(AppRunner.followNextStarted() instanceof AtMessageActivity);
        assertFalse(AppRunner.server().calls("notify/get-at-list-new").isEmpty());
    }

    /** K4: the friends' activity lists a single liked item of a kind with no author of its own (not a video, work or report) by its count. */
    @Test
    public void gossipListsLikedItemOfOtherKind() {
        // The answer holds one dynamic of bizType 1 whose itemList has a single item of type 4.
        // The feed must sum it as 喜欢了1个作品, between the nickname and formatCreateTime.
        AppRunner.server().respond("dynamic/list", "{\"code\":0,\"msg\":\"\",\"data\":{\"list\":[{\"bizType\":1,\"createTime\":\"1705200000\","
                + "\"formatCreateTime\":\"1小时前\",\"authorInfo\":{\"userinfoUri\":\"u2001\",\"nickname\":\"龙泉窑·沈师傅\",\"headimgurl\":\"\"},"
                + "\"itemList\":[{\"type\":4}]}]}}");
        try {
            Activity gossip = AppRunner.launch(GossipActivity.class, new Intent());
            assertTrue(AppRunner.texts(gossip).toString(), AppRunner.texts(gossip).contains("龙泉窑·沈师傅 喜欢了1个作品 1小时前"));
        } finally {
            // Passing null removes the override in the finally block, whatever the assertion's
            // outcome.
            AppRunner.server().respond("dynamic/list", null);
        }
    }

    /** K1: history shows; a sent text shows at once as sending, the ack with its msgIdentity marks it sent; an empty text is not sent. */
    @Test
    public void privateChatSendsOverTheSocket() {
        WPTLeaveMessageActivity chat = openChat();
        // Row 1 comes from the history that message/enter-get-chat-content returns when the chat
        // opens.
        assertEquals("有的，还剩三只，釉色每只略有不同", rows(chat).get(1).getMsg());
        assertFalse(AppRunner.server().calls("message/enter-get-chat-content").isEmpty());
        int before = rows(chat).size();

        // A text of spaces must add no row, so blank input is not sent.
        type(chat, "   ");
        send(chat).performClick();
        AppRunner.settle(300);
        assertEquals(before, rows(chat).size());

        type(chat, "请问什么时候发货？");
        send(chat).performClick();
        // The new row is read right after the click, before any settle, so its load_type is still
        // 1; after 1.5 s the ack has set the same object to 0.
        MessageBean.DataBean.MsgDataBean sent = last(rows(chat));
        assertEquals("请问什么时候发货？", sent.getMsg());
        assertEquals(1, sent.getLoad_type());
        AppRunner.settle(1500);
        assertEquals(0, sent.getLoad_type());
    }

    /** K1: when the server ends the chat socket normally, the app connects again, so a text sent then is acked. */
    @Test
    public void textIsAckedAfterTheServerClosesTheSocket() {
        WPTLeaveMessageActivity chat = openChat();
        // closeSockets ends the socket from the server's side; the 1.5 s settle gives the app time
        // to connect again before the text goes out.
        AppRunner.server().closeSockets();
        AppRunner.settle(1500);
        type(chat, "还在吗？");
        send(chat).performClick();
        MessageBean.DataBean.MsgDataBean sent = last(rows(chat));
        AppRunner.settle(1500);
        assertEquals(0, sent.getLoad_type());
    }

    /** K1 rules: a text whose ack never comes is marked failed; a 403 on the socket fetches a new token. */
    @Test
    public void unacknowledgedTextFailsAndRefusedSocketFetchesNewToken() {
        WPTLeaveMessageActivity chat = openChat();
        // With the IM connection stopped, the text's frame gets no ack.
        DurationImManager.INSTANCE.stopIm();
        AppRunner.settle(300);
        type(chat, "在吗？");
        send(chat).performClick();
        MessageBean.DataBean.MsgDataBean sent = last(rows(chat));
        assertEquals(1, sent.getLoad_type());
        // Advances the main looper by 11 s, past the ack wait, so the row turns from 1 (sending)
        // to 2 (failed).
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(2, sent.getLoad_type());

        // Counts token fetches first, because fetches from earlier connects are already recorded.
        int tokens = AppRunner.server().calls("index/n-socket-token").size();
        // The next socket handshake is refused with 403; the reconnect must then fetch
        // index/n-socket-token again, so the count grows.
        AppRunner.server().refuseNextSocket();
        DurationImManager.INSTANCE.startConnectionIm();
        AppRunner.settle(2000);
        assertTrue(AppRunner.server().calls("index/n-socket-token").size() > tokens);
    }

    /** K2: customer service (user/get-customer-service) opens the chat with the service account. */
    @Test
    public void customerServiceOpensChat() {
        // ReportAddActivity gives startServiceIM a running activity; the call must start the chat
        // with account u9000, named 有匠小助手, and load its history.
        Activity report = AppRunner.launch(ReportAddActivity.class, new Intent());
        JumpPageUtil.startServiceIM(report);
        AppRunner.settle(1000);
        Activity chat = AppRunner.followNextStarted();
        assertTrue(chat instanceof WPTLeaveMessageActivity);
        assertEquals("u9000", chat.getIntent().getStringExtra("uri"));
        assertEquals("有匠小助手", chat.getIntent().getStringExtra("name"));
        assertFalse(AppRunner.server().calls("message/enter-get-chat-content").isEmpty());
        assertTrue(AppRunner.texts(chat).toString(), AppRunner.texts(chat).contains("有匠小助手"));
    }

    /** K1 media: a picked image fetches the image token, is uploaded to the storage stand-in and its URL goes out in the chat frame;
     *  a picked local video fetches the video token, passes the transcoder stand-in, is uploaded to Qiniu's stand-in and its key goes out. */
    @Test
    public void imageAndVideoMessagesUploadAndSendTheirUrls() throws Exception {
        // Points the yj.cos.host system property at the test server, so the image upload's PUT is
        // recorded there and the sent URL starts with the base URL.
        System.setProperty("yj.cos.host", AppRunner.server().baseUrl());
        AppRunner.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WPTLeaveMessageActivity chat = openChat();
        View input = chat.findViewById(R.id.input_panel);
        // Counts sign/t-image calls first; opening the image entry must fetch a new image token.
        int tokens = AppRunner.server().calls("sign/t-image").size();
        click(find(input, "更多"));
        click(find(input, "图片"));
        assertTrue(AppRunner.server().calls("sign/t-image").size() > tokens);
        // 从相册选取 starts PhotoPickerActivity for a result, which the test answers itself with
        // receiveResult.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选取"));
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        // Writes a real 60×80 PNG into the cache dir, so the picked path leads to a decodable
        // image.
        File photo = new File(chat.getCacheDir(), "pick/photo.png");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        Shadows.shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, picked));
        waitForFrame("image");
        // At least one PUT must have reached the server.
        assertFalse(AppRunner.server().calls().stream().noneMatch(c -> c.method.equals("PUT")));
        JsonObject image = lastFrame("image");
        String url = image.getAsJsonObject("msg").get("image_url").getAsString();
        assertTrue(url, url.startsWith(AppRunner.server().baseUrl()));
        assertEquals("u2001", image.get("uri").getAsString());
        // Once the frame has gone out, the image row is marked sent (0).
        assertEquals(0, last(rows(chat)).getLoad_type());

        // The clip holds 4096 zero bytes. Its duration of 5000 ms and size of 640×360 come from
        // ShadowMediaMetadataRetriever, keyed by the file's path, not from the bytes.
        File video = new File(chat.getCacheDir(), "pick/clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[4096]);
        }
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        click(find(input, "更多"));
        click(find(input, "视频"));
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "本地视频"));
        ShadowActivity.IntentForResult content = Shadows.shadowOf(chat).getNextStartedActivityForResult();
        // 本地视频 opens an ACTION_GET_CONTENT picker; the test answers it with a file: Uri of the
        // clip.
        assertEquals(Intent.ACTION_GET_CONTENT, content.intent.getAction());
        Shadows.shadowOf(chat).receiveResult(content.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        waitForFrame("media");
        assertFalse(AppRunner.server().calls("qiniu/upload-token").isEmpty());
        String key = AppRunner.server().calls("").get(0).fields.get("key");
        JsonObject media = lastFrame("media");
        assertEquals("https://media.example/" + key, media.getAsJsonObject("msg").get("mediaPath").getAsString());
        assertEquals(0, last(rows(chat)).getLoad_type());
    }

    /** K1 media: a video picked from Downloads, whose document id is not a number on newer Android, gives the path error, no crash. */
    @Test
    public void videoPickedFromDownloadsGivesThePathError() {
        // Registers a DocumentsProvider for the downloads authority, so DocumentsContract treats
        // the picked Uri as a document Uri.
        ComponentName downloads = new ComponentName("com.android.providers.downloads", "com.android.providers.downloads.DownloadStorageProvider");
        ShadowPackageManager packages = Shadows.shadowOf(AppRunner.app().getPackageManager());
        ProviderInfo provider = packages.addProviderIfNotPresent(downloads);
        provider.authority = "com.android.providers.downloads.documents";
        packages.addOrUpdateProvider(provider);
        packages.addIntentFilterForProvider(downloads, new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        AppRunner.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WPTLeaveMessageActivity chat = openChat();
        View input = chat.findViewById(R.id.input_panel);
        click(find(input, "更多"));
        click(find(input, "视频"));
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "本地视频"));
        ShadowActivity.IntentForResult content = Shadows.shadowOf(chat).getNextStartedActivityForResult();
        // The document id msf:31 is not a number; the app must answer with the 获取文件路径出错 toast
        // instead of crashing.
        Uri picked = DocumentsContract.buildDocumentUri("com.android.providers.downloads.documents", "msf:31");
        Shadows.shadowOf(chat).receiveResult(content.intent, Activity.RESULT_OK, new Intent().setData(picked));
        AppRunner.settle(300);
        assertEquals("获取文件路径出错", AppRunner.latestToast());
    }

    /** K1: an emoticon picked from the panel goes into the input; blocking from the menu posts message/add-shield and closes
     *  the input; scrolling up loads the older page (message/get-chat-content). */
    @Test
    public void emoticonsBlockingAndOlderPages() {
        // Builds 20 history rows with ids 9100 to 9119 and texts 第1条 to 第20条; 9100 is the first
        // row and the oldest id.
        StringBuilder page = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            page.append(i == 0 ? "" : ",").append("{\"id\":").append(9100 + i).append(",\"msg\":\"第").append(i + 1)
                    .append("条\",\"msg_type\":\"other\",\"content_type\":\"text\",\"send_time\":\"01-14 20:15\",\"load_type\":0,\"loading\":100}");
        }
        AppRunner.server().respond("message/enter-get-chat-content", "{\"code\":0,\"msg\":\"\",\"data\":{\"selfInfo\":{\"uri\":\"u1001\",\"isOfficial\":false},"
                + "\"userInfo\":{\"uri\":\"u2001\",\"isOfficial\":false},\"connect_status\":0,\"middle_msg\":\"\",\"msg_data\":[" + page + "]}}");
        WPTLeaveMessageActivity chat = openChat();
        // The override serves only the chat's opening load and is removed at once, so the later
        // page loads get the usual answer.
        AppRunner.server().respond("message/enter-get-chat-content", null);
        View input = chat.findViewById(R.id.input_panel);

        click(find(input, "表情"));
        GridView faces = findGrid(input);
        // Item 0 of the emoticon grid inserts the text [微笑] carrying one ImageSpan that shows the
        // picture in its place.
        faces.performItemClick(null, 0, 0);
        EditText edit = ((com.brabenor.im.view.ChatInput) input).getEditText();
        assertEquals("[微笑]", edit.getText().toString());
        assertEquals(1, edit.getText().getSpans(0, edit.length(), ImageSpan.class).length);

        // iv_image_right opens the chat menu; blocking asks for confirmation in a second dialog
        // before it posts message/add-shield.
        click(chat.findViewById(R.id.iv_image_right));
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "屏蔽此用户"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        AppRunner.settle(1000);
        StubServer.Call shield = last(AppRunner.server().calls("message/add-shield"));
        assertEquals("u2001", shield.fields.get("uri"));
        assertEquals("add", shield.fields.get("action"));
        // Blocking hides the input panel and adds the notice row 你已屏蔽该用户.
        assertEquals(View.GONE, input.getVisibility());
        assertEquals("你已屏蔽该用户", last(rows(chat)).getMsg());

        // Scrolled up to the top, a pull down loads the older page.
        XListView list = chat.findViewById(R.id.listview);
        // Selects the first row so the pull starts at the top of the list.
        list.setSelection(0);
        AppRunner.settle(300);
        long now = android.os.SystemClock.uptimeMillis();
        // Builds a drag from touch events: down at y=100, twelve moves from 150 to 700 in steps of
        // 50, and up at 700. This 600 px pull down must start XListView's load of older rows.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 150; y <= 700; y += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 700, 0));
        AppRunner.settle(1000);
        // The older page is requested with lastId 9100, the oldest row's id. After it loads, row 0
        // is the oldest message, and the count of 23 includes the 20 seeded rows and the block
        // notice.
        assertEquals("9100", last(AppRunner.server().calls("message/get-chat-content")).fields.get("lastId"));
        assertEquals("沈师傅，您好", rows(chat).get(0).getMsg());
        assertEquals(23, rows(chat).size());
    }

    /** Lets the app run until a chat frame of this content type went out (uploads run on their own threads), at most 8 s. */
    private static void waitForFrame(String contentType) {
        // Polls every 500 ms, at most 16 times (8 s), while no frame of that type is recorded. The
        // extra 500 ms after the frame lets the work queued after the send run before the caller
        // checks the row.
        for (int i = 0; i < 16 && frame(contentType) == null; i++) {
            AppRunner.settle(500);
        }
        AppRunner.settle(500);
    }

    /** The data of the last chat frame the app sent over the socket with this content type. */
    private static JsonObject lastFrame(String contentType) {
        JsonObject found = frame(contentType);
        // Fails with the content type in its message when no frame of that type was sent.
        assertNotNull("no " + contentType + " frame", found);
        return found;
    }

    private static JsonObject frame(String contentType) {
        // Scans every recorded socket call and keeps the last match, so the newest frame wins
        // among calls kept over the tests; null when none matches.
        JsonObject found = null;
        for (StubServer.Call call : AppRunner.server().calls("socket")) {
            // Only WS messages on the yj_im_socket_topic topic count; their data field holds the
            // chat frame's JSON with its content_type.
            if (call.method.equals("WS") && "yj_im_socket_topic".equals(call.fields.get("topic"))) {
                JsonObject data = JsonParser.parseString(call.fields.get("data")).getAsJsonObject();
                if (contentType.equals(data.get("content_type").getAsString())) {
                    found = data;
                }
            }
        }
        return found;
    }

    /** Clicks the view, or the nearest parent that listens for clicks. */
    private static void click(View view) {
        assertNotNull(view);
        // When no ancestor listens, the loop stops at the root and clicks that view; the 500 ms
        // settle lets the click's work run.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppRunner.settle(500);
    }

    private static GridView findGrid(View view) {
        // Depth-first search for the first GridView under the view, or null; the tests use it to
        // find the emoticon grid inside the input panel.
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView found = findGrid(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** K1 entry: another user's home page (UserCenterActivity, not followed) opens the chat with that user from its message icon. */
    @Test
    public void otherUsersHomePageOpensChat() throws Exception {
        MainActivity main = AppRunner.launch(MainActivity.class, new Intent());
        TestSession.login(main);
        // Copies the logged-in user's home page data, flips isSelf to false and changes the name
        // 青瓷小匠 to 东阳木雕·陈工坊, so the page shows another user and its ibRight opens a chat.
        String index = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/data/user-center/index.json")), "UTF-8")
                .replace("\"isSelf\": true", "\"isSelf\": false").replace("青瓷小匠", "东阳木雕·陈工坊");
        AppRunner.server().respond("user-center/index", "{\"code\":0,\"msg\":\"\",\"data\":" + index.replace("${server}", AppRunner.server().baseUrl()) + "}");
        try {
            // Launched with uri u2002; the chat that ibRight starts must carry that uri and the
            // shown name, and must load its history for u2002.
            Activity page = AppRunner.launch(UserCenterActivity.class, new Intent(main, UserCenterActivity.class).putExtra("uri", "u2002"));
            page.findViewById(R.id.ibRight).performClick();
            Activity chat = AppRunner.followNextStarted();
            assertTrue(chat instanceof WPTLeaveMessageActivity);
            assertEquals("u2002", chat.getIntent().getStringExtra("uri"));
            assertEquals("东阳木雕·陈工坊", chat.getIntent().getStringExtra("name"));
            assertEquals("u2002", last(AppRunner.server().calls("message/enter-get-chat-content")).fields.get("uri"));
        } finally {
            AppRunner.server().respond("user-center/index", null);
        }
    }

    /**
     * Logs in and lets 1.5 s pass before it opens the chat with u2001 (龙泉窑·沈师傅); it then follows
     * the started activity and fails if none started.
     */
    private static WPTLeaveMessageActivity openChat() {
        MainActivity main = AppRunner.launch(MainActivity.class, new Intent());
        TestSession.login(main);
        AppRunner.settle(1500);
        WPTLeaveMessageActivity.startActivity(main, "u2001", "龙泉窑·沈师傅", "");
        WPTLeaveMessageActivity chat = (WPTLeaveMessageActivity) AppRunner.followNextStarted();
        assertNotNull(chat);
        return chat;
    }

    /**
     * Sets the text of ChatInput's EditText directly, with no key events.
     */
    private static void type(Activity chat, String text) {
        ((com.brabenor.im.view.ChatInput) chat.findViewById(R.id.input_panel)).getEditText().setText(text);
    }

    private static View send(Activity chat) {
        // Finds the send control by its exact text 发送 inside the input panel.
        return find(chat.findViewById(R.id.input_panel), "发送");
    }

    private static List<MessageBean.DataBean.MsgDataBean> rows(Activity chat) {
        // Collects the adapter items that are MsgDataBean in adapter order, skipping items of any
        // other type; after paging, index 0 holds the oldest message.
        ListAdapter adapter = ((ListView) chat.findViewById(R.id.listview)).getAdapter();
        List<MessageBean.DataBean.MsgDataBean> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof MessageBean.DataBean.MsgDataBean) {
                rows.add((MessageBean.DataBean.MsgDataBean) adapter.getItem(i));
            }
        }
        return rows;
    }

    /** The list row (the item_message root) that shows this name. */
    private static View row(Activity activity, String name) {
        // Searches the view of MainActivity's fragments[2] for the name and climbs the parents up
        // to the layoutSwipe view, so the name must be on screen.
        View view = find(((MainActivity) activity).fragments[2].getView(), name);
        while (view.getId() != R.id.layoutSwipe) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View find(View view, String text) {
        // Matches the whole text exactly with contentEquals, so a partial match does not count;
        // the search is depth-first and the first match wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T> T last(List<T> list) {
        // Returns the last element; an empty list throws IndexOutOfBoundsException.
        return list.get(list.size() - 1);
    }
}
