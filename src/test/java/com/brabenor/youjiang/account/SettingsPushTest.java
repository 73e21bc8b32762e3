/*
 * Robolectric tests that drive the blacklist, settings, about and agreement screens and the push
 * handling against the shared stub server. Each test clicks through real activities, following
 * each started screen with AppRunner.followNextStarted() and waiting with AppRunner.settle(ms) so
 * pending answers land. Results are checked in two places: on screen, and in the fields of
 * requests the server recorded through AppRunner.server().calls(path). The server is reset once
 * for the whole class, so recorded calls build up from test to test. An assertion on get(0)
 * therefore relies on no earlier test in the class having posted that path.
 */
package com.brabenor.youjiang.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.brabenor.start.AppRunner;
import com.brabenor.youjiang.MainActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.TestSession;
import com.brabenor.youjiang.a_part1.activity.SplashActivity;
import com.brabenor.youjiang.module.slidemenu.activity.WPTAboutActivity;
import com.brabenor.youjiang.module.slidemenu.activity.WPTAgreementListActivity;
import com.brabenor.youjiang.module.slidemenu.activity.WPTBlackListActivity;
import com.brabenor.youjiang.module.slidemenu.activity.WPTServiceAgreementActivity;
import com.brabenor.youjiang.module.slidemenu.activity.WPTSettingActivity;
import com.brabenor.youjiang.module.topic.TopicActivity;
import com.tencent.android.tpush.NotificationAction;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;

/** I5 blacklist, I6 settings / about / agreements, N1 push. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPushTest {
    @BeforeClass
    public static void server() {
        // Runs once before all tests of the class, not before each, so calls and responses set by
        // one test are still there in the next.
        AppRunner.resetServer();
    }

    @Test
    public void blacklistShowsRowsAndRemovesOne() {
        // AccountTest.main() supplies the MainActivity used to log in before settings opens.
        TestSession.login(AccountTest.main());
        Activity settings = AppRunner.launch(WPTSettingActivity.class, new Intent());
        settings.findViewById(R.id.llBackList).performClick();
        // followNextStarted launches the activity the click queued, so the instanceof check
        // confirms where the row leads.
        Activity black = AppRunner.followNextStarted();
        assertTrue(black instanceof WPTBlackListActivity);
        // Gives get-black-list time to answer before the row texts are read.
        AppRunner.settle(1000);
        assertFalse(AppRunner.server().calls("user/get-black-list").isEmpty());
        assertTrue(AppRunner.texts(black).contains("路过的小刺猬"));
        assertTrue(AppRunner.texts(black).contains("低价回收老物件"));

        // a blocked user's row offers 移除 only; after removing, 拉黑 takes its place
        assertEquals(View.VISIBLE, black.findViewById(R.id.deleteLayout).getVisibility());
        assertEquals(View.GONE, black.findViewById(R.id.addLayout).getVisibility());
        black.findViewById(R.id.delete_black).performClick();
        AppRunner.settle(1000);
        assertEquals("u2007", AppRunner.server().calls("user/del-black").get(0).fields.get("uri"));
        assertEquals(View.GONE, black.findViewById(R.id.deleteLayout).getVisibility());
        assertEquals(View.VISIBLE, black.findViewById(R.id.addLayout).getVisibility());
        // After removal the same row offers 拉黑, and pressing it posts add-black for the same uri.
        black.findViewById(R.id.add_black).performClick();
        AppRunner.settle(1000);
        assertEquals("u2007", AppRunner.server().calls("user/add-black").get(0).fields.get("uri"));
    }

    @Test
    public void settingsRulesAboutAndAgreements() {
        // From the start, so that app/init has stored the hotline: Splash -> Main -> Mine -> drawer -> settings.
        AppRunner.grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRunner.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        // Covers the splash wait and its app/init request before MainActivity is started.
        AppRunner.settle(5000);
        Activity main = AppRunner.followNextStarted();
        TestSession.login(main);
        main.findViewById(R.id.ll_mine).performClick();
        AppRunner.settle(300);
        main.findViewById(R.id.tvSettings).performClick();
        Activity settings = AppRunner.followNextStarted();
        assertTrue(settings instanceof WPTSettingActivity);
        assertFalse(AppRunner.server().calls("user/get-forbid-rule").isEmpty());
        Switch comment = settings.findViewById(R.id.switchComment);
        // Flipping the switch from whatever state it loaded in keeps the test independent of the
        // stored rule. The last set-forbid-rule call must carry "1" when the switch ends checked
        // and "0" otherwise.
        comment.setChecked(!comment.isChecked());
        AppRunner.settle(800);
        assertEquals(comment.isChecked() ? "1" : "0",
                AppRunner.server().calls("user/set-forbid-rule").get(AppRunner.server().calls("user/set-forbid-rule").size() - 1)
                        .fields.get("strangeComment"));

        settings.findViewById(R.id.llAbout).performClick();
        Activity about = AppRunner.followNextStarted();
        assertTrue(about instanceof WPTAboutActivity);
        String hotline = ((TextView) about.findViewById(R.id.tv_hotline)).getText().toString();
        assertEquals("400-000-0000", hotline);
        // Tapping the hotline opens a dialog that repeats the number in tv_content, read from the
        // latest dialog.
        about.findViewById(R.id.tv_hotline).performClick();
        TextView asked = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertEquals(hotline, asked.getText().toString());

        // Robolectric performs the click on the settings view directly even though the about
        // screen is in front.
        settings.findViewById(R.id.llAgreement).performClick();
        Activity list = AppRunner.followNextStarted();
        assertTrue(list instanceof WPTAgreementListActivity);
        list.findViewById(R.id.tv_privacy_policy).performClick();
        Activity agreement = AppRunner.followNextStarted();
        assertTrue(agreement instanceof WPTServiceAgreementActivity);
        AppRunner.settle(1000);
        assertFalse(AppRunner.server().calls("app/get-protocol").isEmpty());
        assertFalse(((TextView) agreement.findViewById(R.id.tv_html_content)).getText().toString().isEmpty());
    }

    @Test
    public void pushMessageCallsLiveAndClickOpensTarget() throws Exception {
        MainActivity main = AccountTest.main();
        TestSession.login(main);
        // setPackage limits the broadcast to the app's own receivers; custom_content carries the
        // target link as a JSON url.
        Intent text = new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).setPackage(main.getPackageName());
        text.putExtra("title", "连麦邀请");
        text.putExtra("content", "主播邀请你连麦");
        text.putExtra("custom_content", "{\"url\":\"yj://liveConnectionInit?uri=u2001\"}");
        main.sendBroadcast(text);
        AppRunner.settle(1000);
        // The liveConnectionInit link makes the app ask live-connection/status with the link's uri
        // sent as anchorUri.
        assertEquals("u2001", AppRunner.server().calls("live-connection/status").get(0).fields.get("anchorUri"));

        Intent click = new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(main.getPackageName());
        // The clicked action type makes the app report the click through notify/click-push with
        // the link as url.
        click.putExtra("action", NotificationAction.clicked.getType());
        click.putExtra("content", "你关注的话题有新动态");
        click.putExtra("custom_content", "{\"url\":\"yj://topic?topicUri=t6001\"}");
        main.sendBroadcast(click);
        AppRunner.settle(1000);
        assertEquals("yj://topic?topicUri=t6001", AppRunner.server().calls("notify/click-push").get(0).fields.get("url"));

        // The notification opens MainActivity with the XG deep link, which goes on to the target.
        Intent open = new Intent(Intent.ACTION_VIEW,
                Uri.parse("xgschemeyj://push?xg_url=" + URLEncoder.encode("yj://topic?topicUri=t6001", "UTF-8")));
        // The target link was URL-encoded so its own ?, = and : stay inside the xg_url parameter
        // instead of splitting the outer query.
        AppRunner.launch(MainActivity.class, open);
        Intent next;
        boolean topic = false;
        // Drains every queued intent, since MainActivity may start other screens first. The flag
        // is set only by a TopicActivity intent whose uri extra is t6001.
        while ((next = Shadows.shadowOf(AppRunner.app()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && TopicActivity.class.getName().equals(next.getComponent().getClassName())) {
                assertEquals("t6001", next.getStringExtra("uri"));
                topic = true;
            }
        }
        assertTrue(topic);
    }
}
