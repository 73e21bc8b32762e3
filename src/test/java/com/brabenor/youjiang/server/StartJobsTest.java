/*
 * Starts MainActivity and other screens through AppRunner against the StubServer to check the jobs
 * that run at start. These cover the agreement dialog, the message-tab badge, the missing-address
 * reminder, click reporting driven by fetched config, the debug-only server switch, live-room page
 * ads and the manual update check. Most tests launch through main(), log in with TestSession where
 * needed, let AppRunner.settle run the pending work, then inspect views, ShadowDialog records, the
 * next started activity or the calls the server logged. The two tests that change server replies
 * or YJLibrary settings put them back afterwards.
 */
package com.brabenor.youjiang.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brabenor.start.AppRunner;
import com.brabenor.yjlibrary.YJLibrary;
import com.brabenor.youjiang.MainActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.TestSession;
import com.brabenor.youjiang.b_util.NotifyManager;
import com.brabenor.youjiang.b_util.UpdateManager;
import com.brabenor.youjiang.b_view.AgreementGuidelinesDialog;
import com.brabenor.youjiang.b_view.CommonAlertDialog;
import com.brabenor.youjiang.module.slidemenu.activity.YJBuyerOrderListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import com.brabenor.stubserver.StubServer;

/** The start path's own jobs: A3 agreement, A5 badges, A6 address reminder, A7 in-page ads, A9 server switch, N2 update check. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * The reset runs once for the class, so calls logged by the server and dialogs recorded by
     * ShadowDialog build up across tests.
     */
    @BeforeClass
    public static void server() {
        AppRunner.resetServer();
    }

    /**
     * Every call launches a new MainActivity, so calling it twice behaves like starting the app
     * again.
     */
    private static MainActivity main() {
        return AppRunner.launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
    }

    @Test
    public void firstStartShowsTheAgreementOnce() {
        main();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first instanceof AgreementGuidelinesDialog);
        assertTrue(first.isShowing());
        first.dismiss();
        // The second start must show no new dialog, so the latest recorded dialog is still the
        // first one, already dismissed.
        main();
        assertEquals(first, ShadowDialog.getLatestDialog());
    }

    @Test
    public void unreadMessagesShowOnTheMessageTab() {
        MainActivity main = main();
        TestSession.login(main);
        // No override is set here, so the expected badge text "3" comes from the server's normal
        // unread-count reply.
        NotifyManager.getInstance().refresh();
        AppRunner.settle(1000);
        TextView tip = main.findViewById(R.id.tvMessageTip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("3", tip.getText().toString());
    }

    @Test
    public void orderWithoutAddressLeadsToTheOrderList() {
        TestSession.login(main());
        // The override takes effect for the next start, the second main(), and is cleared right
        // after so other tests get the normal reply.
        AppRunner.server().respond("buyer/check-receive-address", "{\"code\":0,\"msg\":\"\",\"data\":[{\"orderId\":\"T1\"}]}");
        main();
        AppRunner.server().respond("buyer/check-receive-address", null);
        Dialog dialog = null;
        // The loop keeps the last CommonAlertDialog that is still showing, which skips dialogs
        // from earlier tests that are already closed.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof CommonAlertDialog && shown.isShowing()) {
                dialog = shown;
            }
        }
        // A click on tvRight must start the order list.
        dialog.findViewById(R.id.tvRight).performClick();
        Activity next = AppRunner.followNextStarted();
        assertTrue(next instanceof YJBuyerOrderListActivity);
    }

    @Test
    public void aConfiguredClickIsReported() {
        YJBuyerOrderListActivity page = AppRunner.launch(YJBuyerOrderListActivity.class, new Intent());
        AppRunner.settle(2000);
        // the octopus visit report's reply names the config files, fetched from the stand-in; the page's click config
        // is read when the page is opened again
        assertFalse(AppRunner.server().calls("octopus/3.0.5/pages.json").isEmpty());
        page = AppRunner.launch(YJBuyerOrderListActivity.class, new Intent());
        AppRunner.settle(1500);
        page.findViewById(R.id.btnAfterSale).performClick();
        AppRunner.settle(1500);
        StubServer.Call click = null;
        // The loop keeps the last report whose type is click, because this path also logs the
        // page-visit reports.
        for (StubServer.Call report : AppRunner.server().calls("api/v1/report")) {
            if ("click".equals(report.fields.get("type"))) {
                click = report;
            }
        }
        assertTrue(click.fields.get("reportInfo").contains("售后入口"));
        assertTrue(click.fields.get("pageInfo").contains("YJBuyerOrderListActivity"));
    }

    @Test
    public void serverSwitchShowsOnlyInDebugBuildsAndRestartsOnTheChosenServer() {
        // This check runs before DEBUG_BUILD is set, which shows that tvServer stays hidden in a
        // normal build.
        assertEquals(View.GONE, main().findViewById(R.id.tvServer).getVisibility());
        YJLibrary.DEBUG_BUILD = true;
        // The current mode and sub-server are saved before any change so the finally block can
        // restore them even when an assert fails.
        YJLibrary.Environment mode = YJLibrary.SERVER_MODE;
        String sub = YJLibrary.getServerTestType();
        try {
            MainActivity main = main();
            TestSession.login(main);
            TextView server = main.findViewById(R.id.tvServer);
            assertEquals(View.VISIBLE, server.getVisibility());
            assertFalse(server.getText().toString().isEmpty());

            // a tap (not a drag) opens the environments; 测试环境 asks for its sub-server
            long now = android.os.SystemClock.uptimeMillis();
            // Both events use point (5,5) and are 50 apart, so the view treats them as a tap.
            server.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
            server.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
            AppRunner.settle(200);
            // Row 1 of the environment list opens the sub-server list, then row 2 of that list is
            // chosen; the asserts below expect TEST and tke_03.
            pick(1);
            pick(2);
            AppRunner.settle(600);

            // the choice is stored and the user logged out; the app starts again at the splash, then its process is killed
            assertEquals(YJLibrary.Environment.TEST, YJLibrary.SERVER_MODE);
            assertEquals("tke_03", YJLibrary.getServerTestType());
            assertFalse(com.brabenor.yjlibrary.util.SettingsUtil.getLogin());
            Intent restart = org.robolectric.Shadows.shadowOf(AppRunner.app()).getNextStartedActivity();
            assertEquals(com.brabenor.youjiang.a_part1.activity.SplashActivity.class.getName(), restart.getComponent().getClassName());
            assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        } finally {
            YJLibrary.setServerType(mode);
            YJLibrary.setServerTestType(sub);
            YJLibrary.DEBUG_BUILD = false;
            // The killed-process record is cleared so tests that run later do not see this test's
            // kill.
            ShadowProcess.clearKilledProcesses();
        }
    }

    /**
     * Clicks a row in the latest dialog, which must be an androidx AlertDialog whose rows are
     * already laid out, then waits 200 so the next dialog can open.
     */
    private static void pick(int row) {
        android.widget.ListView rows = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        rows.performItemClick(rows.getChildAt(row), row, row);
        AppRunner.settle(200);
    }

    @Test
    public void liveRoomShowsItsPageAd() {
        MainActivity main = main();
        TestSession.login(main);
        com.brabenor.youjiang.b_util.JumpPageUtil.jumpLiveRoom(main, "u2001");
        AppRunner.settle(1500);
        Activity room = AppRunner.followNextStarted();
        AppRunner.settle(1000);
        // The first logged ad request must name the live page and carry a uri.
        StubServer.Call ads = AppRunner.server().calls("ad/get-page-ads").get(0);
        assertEquals("live", ads.fields.get("page"));
        assertFalse(ads.fields.get("uri").isEmpty());
        com.youth.banner.Banner banner = room.findViewById(R.id.activityBanner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // a tap on the shown ad opens what it links to: goods 3001, or the spring activity page
        withClick(banner).performClick();
        Activity next = AppRunner.followNextStarted();
        boolean goods = next instanceof com.brabenor.youjiang.a_part1.activity.GoodsDetailActivity;
        boolean page = next instanceof com.brabenor.youjiang.module.common.activity.WPTWebviewActivity
                && (AppRunner.server().baseUrl() + "webApp/activity/spring").equals(next.getIntent().getStringExtra("load_url"));
        // The started activity is the assert message, so a failure shows what actually opened.
        assertTrue(String.valueOf(next), goods || page);
    }

    /**
     * Searches the tree depth first, children in index order, for the first shown ImageView that
     * has a click listener; it returns null when there is none.
     */
    private static View withClick(View view) {
        if (view instanceof android.widget.ImageView && view.hasOnClickListeners() && view.isShown()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withClick(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void manualUpdateCheckOffersTheNewVersion() {
        MainActivity main = main();
        // The expected "3.1.0" in the dialog title comes from the server's check-version reply,
        // and the assert above confirms that the request was made.
        UpdateManager.getInstance().checkUpdate(main, UpdateManager.MANUAL_CHECK);
        AppRunner.settle(1000);
        assertFalse(AppRunner.server().calls("app/check-version").isEmpty());
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle);
        assertEquals("发现新版本 3.1.0", title.getText().toString());
    }
}
