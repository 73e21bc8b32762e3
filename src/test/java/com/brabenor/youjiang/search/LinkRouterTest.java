/*
 * Checks the link router by calling JumpPageUtil.jumpPage from a bare Robolectric activity and
 * reading the intent it starts from the application's shadow. The routes helper checks the started
 * screen by class-name suffix and finds the expected parameter among the intent's extras. The
 * opens helper also launches that screen with the routed intent and checks that it stays open. The
 * test walks the links logged out first, then logs in with TestSession so that the same links
 * reach the screens that need a session.
 */
package com.brabenor.youjiang.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brabenor.start.AppRunner;
import com.brabenor.youjiang.TestSession;
import com.brabenor.youjiang.b_util.JumpPageUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** The link router: each yj:// route and webApp/ URL opens its screen with its parameters; unknown links fall back. */
@RunWith(RobolectricTestRunner.class)
public class LinkRouterTest {
    /**
     * Resets the shared stub server once, before any test in this class runs.
     */
    @BeforeClass
    public static void server() {
        AppRunner.resetServer();
    }

    /**
     * Activity the router starts from; the test must set it before either helper is called.
     */
    private static Activity from;

    /** Routes the link, checks the started screen and that the parameter reached its extras, and opens it. */
    private static void opens(String link, String screen, String param) {
        Intent next = routes(link, screen, param);
        Activity opened;
        try {
            // Launches the routed class with the routed intent, so the screen reads the very
            // extras the router wrote; a class that cannot be loaded fails the test instead of
            // throwing.
            opened = AppRunner.launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        assertNotNull(link, opened);
        assertFalse(link, opened.isFinishing());
    }

    /** Routes the link and checks the started screen and its parameter, without opening it. */
    private static Intent routes(String link, String screen, String param) {
        JumpPageUtil.jumpPage(from, link);
        // Lets posted work run before the started intent is read.
        AppRunner.settle(300);
        // Robolectric takes the intent off the queue here, so each check sees only the start its
        // own link made.
        Intent next = Shadows.shadowOf(AppRunner.app()).getNextStartedActivity();
        assertNotNull(link, next);
        assertTrue(link + " -> " + next.getComponent(), next.getComponent().getClassName().endsWith(screen));
        // With an "=" the parameter must equal a whole key=value entry, so "tab=1" matches only
        // the extra tab with value 1; without one, any extra's value may match, so "u2001" matches
        // uri=u2001.
        if (param != null) {
            List<String> values = new ArrayList<>();
            Bundle extras = next.getExtras();
            for (String key : extras.keySet()) {
                // extras.get is turned into text, so an int extra 1 reads as "1".
                values.add(key + "=" + extras.get(key));
            }
            boolean found = false;
            for (String value : values) {
                found |= param.contains("=") ? value.equals(param) : value.endsWith("=" + param);
            }
            assertTrue(link + " " + values, found);
        }
        return next;
    }

    @Test
    public void eachRouteOpensItsScreen() {
        from = Robolectric.buildActivity(Activity.class).setup().get();
        String web = AppRunner.server().baseUrl();
        // without login, a login-gated route falls back to the home page
        opens("yj://sellerCenter", "MainActivity", "tab=1");
        // an unknown route opens nothing
        JumpPageUtil.jumpPage(from, "yj://noSuchPage?uri=1");
        // Null means the unknown route started nothing.
        assertNull(Shadows.shadowOf(AppRunner.app()).getNextStartedActivity());

        opens("yj://person?uri=u2001", "UserCenterActivity", "u2001");
        opens("yj://topic?topicUri=t9101", "TopicActivity", "t9101");
        opens("yj://openWebViewUrl?url=" + web + "webApp/help", "WPTWebviewActivity", web + "webApp/help");
        opens("yj://goodsDetail?gid=3001", "GoodsDetailActivity", "3001");
        opens("yj://artisan", "MainActivity", "navigation=1");
        opens("yj://reportList?uri=u2001", "ReportListActivity", "u2001");
        opens("yj://certificateList?uri=u2001", "HonorListActivity", "u2001");
        routes("yj://courselist?uri=u2001", "CourseListActivity", "u2001");
        opens("yj://magazineColumn?uri=m8001", "MagazineDirectoryActivity", "m8001");
        opens("yj://videoDetail?uri=v6001", "VideoDetailActivity", null);
        opens(web + "webApp/topic/t9102", "TopicActivity", "t9102");
        opens(web + "webApp/users/u2002/works", "UserCenterActivity", "u2002");
        // An unknown webApp path falls back to the web screen with the full URL as its parameter.
        opens(web + "webApp/any/page", "WPTWebviewActivity", web + "webApp/any/page");

        // From here the session is logged in, so sellerCenter now reaches the seller screen and
        // not the home page.
        TestSession.login(from);
        opens("yj://sellerCenter", "WPTSellerCenterActivity", null);
        opens("yj://buyerOrderList?state=waitPay", "YJBuyerOrderListActivity", "waitPay");
        routes("yj://buyerOrderDetail?tradeNo=T20240001", "WPTOrderDetailsActivity", "T20240001");
        // With the session open, u1001 routes to the main screen's tab 3, unlike u2001 above.
        opens("yj://person?uri=u1001", "MainActivity", "navigation=3");
    }
}
