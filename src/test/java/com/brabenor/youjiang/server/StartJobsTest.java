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

/** The start path's own jobs: A3 agreement, A5 badges, A6 address reminder, A9 server switch, N2 update check. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    @BeforeClass
    public static void server() {
        AppRunner.resetServer();
    }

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
        main();
        assertEquals(first, ShadowDialog.getLatestDialog());
    }

    @Test
    public void unreadMessagesShowOnTheMessageTab() {
        MainActivity main = main();
        TestSession.login(main);
        NotifyManager.getInstance().refresh();
        AppRunner.settle(1000);
        TextView tip = main.findViewById(R.id.tvMessageTip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("3", tip.getText().toString());
    }

    @Test
    public void orderWithoutAddressLeadsToTheOrderList() {
        TestSession.login(main());
        AppRunner.server().respond("buyer/check-receive-address", "{\"code\":0,\"msg\":\"\",\"data\":[{\"orderId\":\"T1\"}]}");
        main();
        AppRunner.server().respond("buyer/check-receive-address", null);
        Dialog dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof CommonAlertDialog && shown.isShowing()) {
                dialog = shown;
            }
        }
        dialog.findViewById(R.id.tvRight).performClick();
        Activity next = AppRunner.followNextStarted();
        assertTrue(next instanceof YJBuyerOrderListActivity);
    }

    @Test
    public void serverSwitchShowsOnlyInDebugBuilds() {
        assertEquals(View.GONE, main().findViewById(R.id.tvServer).getVisibility());
        YJLibrary.DEBUG_BUILD = true;
        try {
            TextView server = main().findViewById(R.id.tvServer);
            assertEquals(View.VISIBLE, server.getVisibility());
            assertFalse(server.getText().toString().isEmpty());
        } finally {
            YJLibrary.DEBUG_BUILD = false;
        }
    }

    @Test
    public void manualUpdateCheckOffersTheNewVersion() {
        MainActivity main = main();
        UpdateManager.getInstance().checkUpdate(main, UpdateManager.MANUAL_CHECK);
        AppRunner.settle(1000);
        assertFalse(AppRunner.server().calls("app/check-version").isEmpty());
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle);
        assertEquals("发现新版本 3.1.0", title.getText().toString());
    }
}
