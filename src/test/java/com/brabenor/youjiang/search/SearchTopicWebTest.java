/*
 * Drives search, scanning, topic pages, the topic list, reporting with evidence upload and the web
 * screen's JS bridge. Each test launches the real activity under Robolectric against the stub
 * server. It then checks the requests the server recorded, the texts on screen and the next
 * activity that was started. Some tests set system properties that the app code reads
 * (yj.scan.text, yj.cos.host) or override a server response, and undo them afterwards. Three
 * helpers do the view and reflection work: withText finds a text view, webView reads the screen's
 * private X5 view, and js calls the page's bridge methods by name.
 */
package com.brabenor.youjiang.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brabenor.start.AppRunner;
import com.brabenor.stubserver.StubServer;
import com.brabenor.yjlibrary.util.ACache;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.TestSession;
import com.brabenor.youjiang.a_part1.activity.ScanCodeActivity;
import com.brabenor.youjiang.a_part1.activity.SearchActivity;
import com.brabenor.youjiang.module.common.activity.WPTComplaintSucActivity;
import com.brabenor.youjiang.module.common.activity.WPTComplaintsActivity;
import com.brabenor.youjiang.module.common.activity.WPTWebviewActivity;
import com.brabenor.youjiang.module.topic.TopicActivity;
import com.brabenor.youjiang.a_part1.activity.TopicListActivity;
import com.brabenor.youjiang.module.common.activity.WPTComplaintsVideoDetailsActivity;

import android.graphics.Bitmap;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPickerActivity;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/** L1 search, L2 scan, L3 topic page, M2 report, M3 web page with its JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class SearchTopicWebTest {
    @BeforeClass
    public static void server() {
        AppRunner.resetServer();
    }

    @Test
    public void searchShowsTagsAndUsersAndKeepsHistory() {
        SearchActivity search = AppRunner.launch(SearchActivity.class, new Intent());
        TestSession.login(search);
        List<String> texts = AppRunner.texts(search);
        // The tags are shown right after launch, before any search is made.
        assertTrue(texts.toString(), texts.contains("木雕"));

        // an empty keyword is not sent
        search.findViewById(R.id.btnSearch).performClick();
        AppRunner.settle(500);
        assertTrue(AppRunner.server().calls("search/search").isEmpty());

        EditText input = search.findViewById(R.id.etInput);
        // Each click sends a request, the repeat included, so three searches give three calls. The
        // history becomes [青瓷, 木雕]: the repeated keyword moves to the front and is not stored
        // twice.
        for (String key : new String[]{"青瓷", "木雕", "青瓷"}) {
            input.setText(key);
            search.findViewById(R.id.btnSearch).performClick();
            // Each wait lets the stub server answer and the results show before the next search.
            AppRunner.settle(1500);
        }
        List<StubServer.Call> calls = AppRunner.server().calls("search/search");
        assertEquals(3, calls.size());
        assertEquals("青瓷", calls.get(2).fields.get("keyword"));
        texts = AppRunner.texts(search);
        assertTrue(texts.toString(), texts.contains("龙泉窑·沈师傅"));
        // history keeps the latest first, without repeats
        assertEquals("[青瓷, 木雕]", String.valueOf(ACache.get().getAsObject("searchHistory")));

        // follow the first artisan not yet followed (u2002)
        withText(search.getWindow().getDecorView(), "关注").performClick();
        AppRunner.settle(800);
        // get(0) is the first follow/add call the server recorded.
        assertEquals("u2002", AppRunner.server().calls("follow/add").get(0).fields.get("uri"));
        // ToastUtil shows its text in a view of its own
        assertNotNull(withText(org.robolectric.shadows.ShadowToast.getLatestToast().getView(), "关注成功"));
    }

    /**
     * Searches depth-first, parent before children, for a TextView (buttons included) whose text
     * equals the given text exactly, and returns the first match or null. contentEquals compares
     * the characters, so styled text also matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void scanHandsAppLinkToRouter() {
        // The scan screen reads this property as the scanned text; the finally block clears it so
        // later tests do not pick it up.
        System.setProperty("yj.scan.text", "https://app.example/webApp/topic/t9101");
        try {
            // Camera permission is granted before launch, so the screen does not stop to ask for
            // it.
            AppRunner.grantPermissions(android.Manifest.permission.CAMERA);
            AppRunner.launch(ScanCodeActivity.class, new Intent());
            AppRunner.settle(500);
            Activity next = AppRunner.followNextStarted();
            assertTrue(String.valueOf(next), next instanceof TopicActivity);

            // a text that is not an app link is shown as text
            System.setProperty("yj.scan.text", "SF1234567890");
            AppRunner.launch(ScanCodeActivity.class, new Intent());
            AppRunner.settle(500);
            next = AppRunner.followNextStarted();
            // Text that is not an app link goes to the result screen, not to the router.
            assertTrue(String.valueOf(next), next instanceof com.brabenor.youjiang.a_part1.activity.ScanResultActivity);
            assertTrue(AppRunner.texts(next).contains("SF1234567890"));
        } finally {
            System.clearProperty("yj.scan.text");
        }
    }

    @Test
    public void topicPageShowsDetailAndVideos() {
        TopicActivity topic = AppRunner.launch(TopicActivity.class, new Intent().putExtra("uri", "t9101"));
        List<StubServer.Call> detail = AppRunner.server().calls("topic/get-detail");
        // The most recent get-detail call carries the uri the topic was launched with.
        assertEquals("t9101", detail.get(detail.size() - 1).fields.get("topicUri"));
        List<String> texts = AppRunner.texts(topic);
        assertTrue(texts.toString(), texts.toString().contains("龙泉青瓷"));
        assertFalse(AppRunner.server().calls("topic/get-hot-video-list").isEmpty());

        // the new-video tab lists the topic's latest videos
        ((androidx.viewpager.widget.ViewPager) topic.findViewById(R.id.view_pager)).setCurrentItem(1);
        AppRunner.settle(800);
        List<StubServer.Call> latest = AppRunner.server().calls("topic/get-new-video-list");
        assertEquals("t9101", latest.get(0).fields.get("topicUri"));
        texts = AppRunner.texts(topic);
        assertTrue(texts.toString(), texts.contains("青瓷小匠"));

        ((androidx.viewpager.widget.ViewPager) topic.findViewById(R.id.view_pager)).setCurrentItem(2);
        AppRunner.settle(800);
        assertFalse(AppRunner.server().calls("topic/get-billboard-list").isEmpty());

        // The session is logged in only now, just before the follow button is used.
        TestSession.login(topic);
        topic.findViewById(R.id.btnFollow).performClick();
        AppRunner.settle(800);
        List<StubServer.Call> follow = AppRunner.server().calls("topic/follow");
        assertEquals(1, follow.size());
        assertTrue(AppRunner.texts(topic).contains("已关注"));

        // the billboard row's 关注 follows its user
        View rank = topic.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.brabenor.youjiang.module.topic.fragment.TopicRankFragment).findFirst().get().getView();
        ((RecyclerView) rank.findViewById(R.id.swipe_target)).getChildAt(1).findViewById(R.id.tv_track).performClick();
        AppRunner.settle(800);
        List<StubServer.Call> adds = AppRunner.server().calls("follow/add");
        assertEquals("u2001", adds.get(adds.size() - 1).fields.get("uri"));

        // The header opens the topic's detail screen, which loads topic/get-content.
        topic.findViewById(R.id.ll_detail).performClick();
        Activity intro = AppRunner.followNextStarted();
        assertTrue(String.valueOf(intro), intro instanceof com.brabenor.youjiang.module.topic.TopicDetailActivity);
        assertFalse(AppRunner.server().calls("topic/get-content").isEmpty());
    }

    @Test
    public void topicVideoWithoutAuthorStillListed() {
        // a video whose author is gone comes without authorInfo
        AppRunner.server().respond("topic/get-hot-video-list", "{\"code\":0,\"msg\":\"\",\"data\":{\"page\":\"2\",\"isEnd\":true,"
                + "\"list\":[{\"videoUri\":\"v4009\",\"content\":\"无主的茶盏 #龙泉青瓷 \",\"likes\":77,\"coverWidth\":720,\"coverHeight\":960}]}}");
        try {
            TopicActivity topic = AppRunner.launch(TopicActivity.class, new Intent().putExtra("uri", "t9101"));
            List<String> texts = AppRunner.texts(topic);
            assertTrue(texts.toString(), texts.contains("77"));
            // its author line, beside the likes, opens no home page
            ArrayList<View> likes = new ArrayList<>();
            // findViewsWithText matches any text that contains "77", ignoring case; the first
            // match's parent is the author line that gets clicked.
            topic.getWindow().getDecorView().findViewsWithText(likes, "77", View.FIND_VIEWS_WITH_TEXT);
            ((View) likes.get(0).getParent()).performClick();
            AppRunner.settle(300);
            // Null means the click on the author line started no screen.
            assertNull(org.robolectric.Shadows.shadowOf(topic).getNextStartedActivity());
        } finally {
            AppRunner.server().respond("topic/get-hot-video-list", null);
        }
    }

    @Test
    public void reportNeedsCategoryThenSubmits() {
        // typeId and targetId tell the report screen what kind of item is reported and which one.
        WPTComplaintsActivity report = AppRunner.launch(WPTComplaintsActivity.class,
                new Intent().putExtra("typeId", 1).putExtra("targetId", "v6001"));
        View submit = report.findViewById(R.id.btn_complaints);
        assertTrue(AppRunner.texts(report).contains("色情低俗"));
        // Submit stays disabled until a category is picked.
        assertFalse(submit.isEnabled());
        RecyclerView list = report.findViewById(R.id.rv_complaint);
        // a category that needs evidence opens the evidence page
        list.getChildAt(2).findViewById(R.id.ll_compaints_illegal).performClick();
        AppRunner.settle(300);
        Activity evidence = AppRunner.followNextStarted();
        assertTrue(String.valueOf(evidence), evidence instanceof com.brabenor.youjiang.module.common.activity.WPTComplaintsVideoDetailsActivity);
        assertFalse(submit.isEnabled());
        // Row 0 selects directly and enables submit; it is sent as cateId 1, while row 2 is sent
        // as cateId 3 in the evidence test.
        list.getChildAt(0).findViewById(R.id.ll_compaints_illegal).performClick();
        AppRunner.settle(300);
        assertTrue(submit.isEnabled());
        submit.performClick();
        AppRunner.settle(1000);
        List<StubServer.Call> adds = AppRunner.server().calls("complain/add");
        assertEquals("1", adds.get(adds.size() - 1).fields.get("cateId"));
        assertTrue(AppRunner.followNextStarted() instanceof WPTComplaintSucActivity);
    }

    @Test
    public void topicListRanksTopicsAndOpensOne() {
        TopicListActivity list = AppRunner.launch(TopicListActivity.class, new Intent());
        // The first page request sends an empty page value.
        assertEquals("", AppRunner.server().calls("topic/list-topic").get(0).fields.get("page"));
        List<String> texts = AppRunner.texts(list);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("1", "#龙泉青瓷", "12.6万 浏览", "2", "#黄杨木雕")));
        ((View) withText(list.getWindow().getDecorView(), "#黄杨木雕").getParent()).performClick();
        Activity next = AppRunner.followNextStarted();
        assertTrue(String.valueOf(next), next instanceof TopicActivity);
        assertEquals("t9102", next.getIntent().getStringExtra("uri"));
    }

    @Test
    public void evidenceReportPostsUploadedImageUrls() throws Exception {
        // Points uploads at the stub server; the property is cleared again after the submit.
        System.setProperty("yj.cos.host", AppRunner.server().baseUrl());
        // Storage permissions are granted before launch, so the album choice is not blocked.
        AppRunner.grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WPTComplaintsActivity report = AppRunner.launch(WPTComplaintsActivity.class,
                new Intent().putExtra("typeId", 1).putExtra("targetId", "v6001"));
        ((RecyclerView) report.findViewById(R.id.rv_complaint)).getChildAt(2).findViewById(R.id.ll_compaints_illegal).performClick();
        AppRunner.settle(300);
        WPTComplaintsVideoDetailsActivity evidence = (WPTComplaintsVideoDetailsActivity) AppRunner.followNextStarted();

        // the first slot offers the album; the picker answers with one photo
        evidence.findViewById(R.id.img_0).performClick();
        AppRunner.settle(300);
        // The latest dialog's option with id 0 is clicked; the comment above says it is the album.
        ShadowDialog.getLatestDialog().findViewById(0).performClick();
        AppRunner.settle(300);
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(evidence).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        // Writes a real 64×48 PNG into the cache directory, so the upload has a file to read.
        File photo = new File(AppRunner.app().getCacheDir(), "evidence.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> chosen = new ArrayList<>(java.util.Collections.singletonList(photo.getPath()));
        // Returns the file path as the picker's result, the way the picker reports chosen photos.
        Shadows.shadowOf(evidence).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, chosen));
        AppRunner.settle(1000);
        // The delete icon on slot 0 shows once the photo fills that slot.
        assertEquals(View.VISIBLE, evidence.findViewById(R.id.img_detele_0).getVisibility());

        ((EditText) evidence.findViewById(R.id.edt_context_describe)).setText("这条视频盗用了我拍的青瓷茶盏原片，原片在我的主页");
        evidence.findViewById(R.id.btn_submit).performClick();
        // The long wait covers the token request, the upload and the report post.
        AppRunner.settle(3000);
        System.clearProperty("yj.cos.host");

        // One image needs exactly one token request.
        assertEquals(1, AppRunner.server().calls("upload/get-token").size());
        List<StubServer.Call> adds = AppRunner.server().calls("complain/add");
        StubServer.Call add = adds.get(adds.size() - 1);
        assertEquals("3", add.fields.get("cateId"));
        assertEquals("v6001", add.fields.get("targetId"));
        String images = add.fields.get("images");
        assertTrue(images, images.startsWith("[\"" + AppRunner.server().baseUrl()));
        String uploaded = null;
        // The path of the last PUT the server recorded is taken as the uploaded file. The images
        // field must be a JSON array holding the server's base URL joined with that path.
        for (StubServer.Call call : AppRunner.server().calls()) {
            if (call.method.equals("PUT")) {
                uploaded = call.path;
            }
        }
        assertEquals("[\"" + AppRunner.server().baseUrl() + uploaded + "\"]", images);
        assertTrue(AppRunner.followNextStarted() instanceof WPTComplaintSucActivity);
    }

    @Test
    public void webPageBridgeOpensNativeAndSetsTitle() throws Exception {
        String url = AppRunner.server().baseUrl() + "webApp/help";
        WPTWebviewActivity web = AppRunner.launch(WPTWebviewActivity.class, new Intent().putExtra("load_url", url));
        com.tencent.smtt.sdk.WebView x5 = webView(web);
        // The X5 view's getView gives the platform WebView, whose shadow records loads and JS
        // interfaces.
        android.webkit.WebView inner = (android.webkit.WebView) x5.getView();
        AppRunner.settle(300);
        assertEquals(url, Shadows.shadowOf(inner).getLastLoadedUrl());
        // "wxx" is the name the page uses to reach the bridge object.
        Object wxx = Shadows.shadowOf(inner).getJavascriptInterface("wxx");
        assertNotNull(wxx);

        Method bridge = wxx.getClass().getDeclaredMethod("wptBridgeJsCallNative", String.class);
        bridge.setAccessible(true);
        // A bridge call is JSON with a name and an eventId; the reply is loaded as a javascript:
        // URL that calls the page's callback with that eventId.
        bridge.invoke(wxx, "{\"name\":\"checkWeixinAppInstalled\",\"eventId\":\"e1\"}");
        AppRunner.settle(200);
        String answer = Shadows.shadowOf(inner).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:wptBridgeNativeCallBack(") && answer.contains("e1"));
        bridge.invoke(wxx, "{\"name\":\"copyToClipboard\",\"eventId\":\"e2\",\"params\":{\"text\":\"YJ-8848\"}}");
        android.content.ClipboardManager clip = (android.content.ClipboardManager) web.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("YJ-8848", String.valueOf(clip.getPrimaryClip().getItemAt(0).getText()));

        Method title = wxx.getClass().getDeclaredMethod("updateTitle", String.class);
        title.setAccessible(true);
        title.invoke(wxx, "帮助中心");
        AppRunner.settle(200);
        assertTrue(AppRunner.texts(web).contains("帮助中心"));

        // The native-jump call takes a webApp URL plus JSON parameters; here they map to the topic
        // screen for t9102.
        Method jump = wxx.getClass().getDeclaredMethod("yjJumpNativeWithUrl", String.class, String.class);
        jump.setAccessible(true);
        jump.invoke(wxx, AppRunner.server().baseUrl() + "webApp/topic", "{\"uri\":\"t9102\"}");
        AppRunner.settle(300);
        Activity next = AppRunner.followNextStarted();
        assertTrue(String.valueOf(next), next instanceof TopicActivity);

        bridge.invoke(wxx, "{\"name\":\"closeWebView\",\"eventId\":\"e3\"}");
        // No wait is needed: closeWebView has already finished the screen when the call returns.
        assertTrue(web.isFinishing());
    }

    @Test
    public void webPageBridgeSharesBindsPhoneVerifiesAndChoosesAddress() throws Exception {
        WPTWebviewActivity web = AppRunner.launch(WPTWebviewActivity.class,
                new Intent().putExtra("load_url", AppRunner.server().baseUrl() + "webApp/activity"));
        android.webkit.WebView inner = (android.webkit.WebView) webView(web).getView();
        Object wxx = Shadows.shadowOf(inner).getJavascriptInterface("wxx");

        // the page names what to share, then asks for the share dialog: it opens with those values
        String link = AppRunner.server().baseUrl() + "webApp/activity?id=88";
        // The share values must be set before the dialog is asked for; copying the URL later must
        // give the link given here.
        js(wxx, "yjShareInfo", "{\"title\":\"青瓷节\",\"desc\":\"一起晒青瓷\",\"imgUrl\":\""
                + AppRunner.server().baseUrl() + "img/share-88.png\",\"link\":\"" + link + "\",\"qrCodeLink\":\""
                + AppRunner.server().baseUrl() + "img/qr-88.png\"}");
        js(wxx, "yjShowShareDialog");
        AppRunner.settle(300);
        // The share icon in the title bar shows once share info is set.
        assertEquals(View.VISIBLE, web.findViewById(R.id.iv_image_right).getVisibility());
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(share), share instanceof com.brabenor.youjiang.b_view.ShareCommonDialog && share.isShowing());
        assertEquals(View.VISIBLE, share.findViewById(R.id.tvQrCode).getVisibility());
        share.findViewById(R.id.tvCopyUrl).performClick();
        android.content.ClipboardManager clip = (android.content.ClipboardManager) web.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(link, String.valueOf(clip.getPrimaryClip().getItemAt(0).getText()));

        js(wxx, "wptBindPhoneNumber", "onBind");
        AppRunner.settle(300);
        Dialog bind = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(bind), bind instanceof com.brabenor.youjiang.b_view.BindPhoneDialog && bind.isShowing());
        // The bind dialog is dismissed, so later dialog checks do not see it.
        bind.dismiss();

        js(wxx, "openRealName", "onRealName");
        Activity next = AppRunner.followNextStarted();
        assertTrue(String.valueOf(next), next instanceof com.brabenor.youjiang.a_auth.IdCardVerifiedActivity);

        // the address chooser: the picked address goes back to the page
        js(wxx, "chooseAddress", "onAddress");
        ShadowActivity.IntentForResult chooser = Shadows.shadowOf(web).getNextStartedActivityForResult();
        // The chooser is launched by hand with the intent the web screen sent for a result.
        Activity choose = AppRunner.launch(com.brabenor.youjiang.a_part4.activity.MyAddressChooseActivity.class, chooser.intent);
        ((View) withText(choose.getWindow().getDecorView(), "江苏省苏州市姑苏区平江路 66 号").getParent()).performClick();
        AppRunner.settle(300);
        // The picked address needs a confirmation in a dialog; tvRight confirms it and closes the
        // chooser.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
        assertTrue(choose.isFinishing());
        // Hands the chooser's result code and intent back to the web screen, the way the system
        // would.
        Shadows.shadowOf(web).receiveResult(chooser.intent, Shadows.shadowOf(choose).getResultCode(), Shadows.shadowOf(choose).getResultIntent());
        String answer = Shadows.shadowOf(inner).getLastLoadedUrl();
        // The picked address reaches the page as JSON in chooseAddressSuccess, holding its city.
        assertTrue(answer, answer.startsWith("javascript:chooseAddressSuccess(") && answer.contains("\"city\":\"苏州市\""));
    }

    @Test
    public void webPageOpensOutsideLinkInBrowser() throws Exception {
        String own = AppRunner.server().baseUrl() + "webApp/help";
        WPTWebviewActivity web = AppRunner.launch(WPTWebviewActivity.class, new Intent().putExtra("load_url", own));
        com.tencent.smtt.sdk.WebView x5 = webView(web);
        // The screen keeps its WebViewClient in the private field mClient, so the test calls it
        // directly.
        Field client = WPTWebviewActivity.class.getDeclaredField("mClient");
        client.setAccessible(true);
        com.tencent.smtt.sdk.WebViewClient links = (com.tencent.smtt.sdk.WebViewClient) client.get(web);
        AppRunner.settle(300);

        // a link to another site goes to the browser, not into this page with its bridge
        links.shouldOverrideUrlLoading(x5, "https://news.example.org/story");
        // The page stays on its own URL, and the outside link goes to a started intent as its
        // data.
        assertEquals(own, Shadows.shadowOf((android.webkit.WebView) x5.getView()).getLastLoadedUrl());
        assertEquals("https://news.example.org/story", Shadows.shadowOf(web).getNextStartedActivity().getDataString());
        // a link within the app's pages opens in place
        links.shouldOverrideUrlLoading(x5, own + "/faq");
        // A link that starts with the app page's own URL loads in this web view.
        assertEquals(own + "/faq", Shadows.shadowOf((android.webkit.WebView) x5.getView()).getLastLoadedUrl());
    }

    @Test
    public void webPageLoginHandsCookieOnlyToAppPages() throws Exception {
        WPTWebviewActivity web = AppRunner.launch(WPTWebviewActivity.class,
                new Intent().putExtra("load_url", "https://news.example.org/story"));
        android.webkit.WebView inner = (android.webkit.WebView) webView(web).getView();
        Object wxx = Shadows.shadowOf(inner).getJavascriptInterface("wxx");
        AppRunner.settle(300);
        // the page reload after login is left out, so the last load is what the login handed to the page
        org.greenrobot.eventbus.EventBus.getDefault().unregister(web);
        // YJLogin keeps its dialog in a static field and won't open another while one shows
        ShadowDialog.getShownDialogs().forEach(Dialog::dismiss);
        js(wxx, "appLogin", "onLogin");
        AppRunner.settle(300);
        TestSession.login(web);
        ShadowDialog.getShownDialogs().forEach(Dialog::dismiss);
        // The outside page's URL is still the last load, so logging in loaded nothing into a page
        // outside the app.
        assertEquals("https://news.example.org/story", Shadows.shadowOf(inner).getLastLoadedUrl());
    }

    /** The screen's X5 WebView, which the screen keeps in a private field. */
    private static com.tencent.smtt.sdk.WebView webView(WPTWebviewActivity web) throws Exception {
        // The field is found by its name mWebview, so renaming it in the screen breaks this
        // lookup.
        Field field = WPTWebviewActivity.class.getDeclaredField("mWebview");
        field.setAccessible(true);
        return (com.tencent.smtt.sdk.WebView) field.get(web);
    }

    /** Calls the page's JS object the way the WebView does. */
    private static void js(Object wxx, String name, String... args) throws Exception {
        // Builds one String type per argument, so the lookup finds the method with that many
        // String parameters; with no arguments it finds the no-argument method.
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method method = wxx.getClass().getDeclaredMethod(name, types);
        // setAccessible lets the call go through even when the bridge class or method is not
        // public.
        method.setAccessible(true);
        method.invoke(wxx, (Object[]) args);
    }
}
