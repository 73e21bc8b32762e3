package com.brabenor.youjiang.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
        assertTrue(texts.toString(), texts.contains("木雕"));

        // an empty keyword is not sent
        search.findViewById(R.id.btnSearch).performClick();
        AppRunner.settle(500);
        assertTrue(AppRunner.server().calls("search/search").isEmpty());

        EditText input = search.findViewById(R.id.etInput);
        for (String key : new String[]{"青瓷", "木雕", "青瓷"}) {
            input.setText(key);
            search.findViewById(R.id.btnSearch).performClick();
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
        assertEquals("u2002", AppRunner.server().calls("follow/add").get(0).fields.get("uri"));
        // ToastUtil shows its text in a view of its own
        assertNotNull(withText(org.robolectric.shadows.ShadowToast.getLatestToast().getView(), "关注成功"));
    }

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
        System.setProperty("yj.scan.text", "https://app.example/webApp/topic/t9101");
        try {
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
        assertEquals("t9101", detail.get(detail.size() - 1).fields.get("topicUri"));
        List<String> texts = AppRunner.texts(topic);
        assertTrue(texts.toString(), texts.toString().contains("龙泉青瓷"));
        assertFalse(AppRunner.server().calls("topic/get-hot-video-list").isEmpty());

        ((androidx.viewpager.widget.ViewPager) topic.findViewById(R.id.view_pager)).setCurrentItem(2);
        AppRunner.settle(800);
        assertFalse(AppRunner.server().calls("topic/get-billboard-list").isEmpty());

        TestSession.login(topic);
        topic.findViewById(R.id.btnFollow).performClick();
        AppRunner.settle(800);
        List<StubServer.Call> follow = AppRunner.server().calls("topic/follow");
        assertEquals(1, follow.size());
        assertTrue(AppRunner.texts(topic).contains("已关注"));

        topic.findViewById(R.id.ll_detail).performClick();
        Activity intro = AppRunner.followNextStarted();
        assertTrue(String.valueOf(intro), intro instanceof com.brabenor.youjiang.module.topic.TopicDetailActivity);
        assertFalse(AppRunner.server().calls("topic/get-content").isEmpty());
    }

    @Test
    public void reportNeedsCategoryThenSubmits() {
        WPTComplaintsActivity report = AppRunner.launch(WPTComplaintsActivity.class,
                new Intent().putExtra("typeId", 1).putExtra("targetId", "v6001"));
        View submit = report.findViewById(R.id.btn_complaints);
        assertTrue(AppRunner.texts(report).contains("色情低俗"));
        assertFalse(submit.isEnabled());
        RecyclerView list = report.findViewById(R.id.rv_complaint);
        // a category that needs evidence opens the evidence page
        list.getChildAt(2).findViewById(R.id.ll_compaints_illegal).performClick();
        AppRunner.settle(300);
        Activity evidence = AppRunner.followNextStarted();
        assertTrue(String.valueOf(evidence), evidence instanceof com.brabenor.youjiang.module.common.activity.WPTComplaintsVideoDetailsActivity);
        assertFalse(submit.isEnabled());
        list.getChildAt(0).findViewById(R.id.ll_compaints_illegal).performClick();
        AppRunner.settle(300);
        assertTrue(submit.isEnabled());
        submit.performClick();
        AppRunner.settle(1000);
        assertEquals("1", AppRunner.server().calls("complain/add").get(0).fields.get("cateId"));
        assertTrue(AppRunner.followNextStarted() instanceof WPTComplaintSucActivity);
    }

    @Test
    public void webPageBridgeOpensNativeAndSetsTitle() throws Exception {
        String url = AppRunner.server().baseUrl() + "webApp/help";
        WPTWebviewActivity web = AppRunner.launch(WPTWebviewActivity.class, new Intent().putExtra("load_url", url));
        Field field = WPTWebviewActivity.class.getDeclaredField("mWebview");
        field.setAccessible(true);
        com.tencent.smtt.sdk.WebView x5 = (com.tencent.smtt.sdk.WebView) field.get(web);
        android.webkit.WebView inner = (android.webkit.WebView) x5.getView();
        AppRunner.settle(300);
        assertEquals(url, Shadows.shadowOf(inner).getLastLoadedUrl());
        Object wxx = Shadows.shadowOf(inner).getJavascriptInterface("wxx");
        assertNotNull(wxx);

        Method bridge = wxx.getClass().getDeclaredMethod("wptBridgeJsCallNative", String.class);
        bridge.setAccessible(true);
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

        Method jump = wxx.getClass().getDeclaredMethod("yjJumpNativeWithUrl", String.class, String.class);
        jump.setAccessible(true);
        jump.invoke(wxx, AppRunner.server().baseUrl() + "webApp/topic", "{\"uri\":\"t9102\"}");
        AppRunner.settle(300);
        Activity next = AppRunner.followNextStarted();
        assertTrue(String.valueOf(next), next instanceof TopicActivity);

        bridge.invoke(wxx, "{\"name\":\"closeWebView\",\"eventId\":\"e3\"}");
        assertTrue(web.isFinishing());
    }
}
