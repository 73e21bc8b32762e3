/*
 * Checks a cold start under Robolectric. The phone-state and storage permissions are granted, and
 * the splash activity is launched with a launcher intent. After settling, it must have called
 * app/init on the stub server and started MainActivity. The started activity is then checked for
 * its four visible tab buttons and for the fragments its fragment manager holds, read in tab
 * order.
 */
package com.brabenor.youjiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brabenor.start.AppRunner;
import com.brabenor.youjiang.a_part1.activity.SplashActivity;
import com.brabenor.youjiang.a_part1.fragment.HomeFragment;
import com.brabenor.youjiang.a_part2.AlessandroFragment;
import com.brabenor.youjiang.a_part3.activity.MessageFragment;
import com.brabenor.youjiang.a_part4.fragment.MineFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A1, A2, A4: the launcher fetches app/init, shows the open-screen ad, then MainActivity with its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @BeforeClass
    public static void server() {
        AppRunner.resetServer();
    }

    @Test
    public void launcherOpensMainWithFourTabs() {
        AppRunner.grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The launch uses ACTION_MAIN, the intent a launcher sends.
        AppRunner.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        // The settle time lets the splash's request and its hand-off to the next activity happen
        // before the assertions read them.
        AppRunner.settle(5000);
        assertFalse(AppRunner.server().calls("app/init").isEmpty());

        Activity main = AppRunner.followNextStarted();
        assertTrue(main instanceof MainActivity);
        for (int id : new int[]{R.id.ll_home, R.id.ll_category, R.id.ll_message, R.id.ll_mine}) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
        // The fragments are read by index, so this expects the manager to list them in the order
        // MainActivity added them: home, category, message, mine.
        List<Fragment> tabs = ((MainActivity) main).getSupportFragmentManager().getFragments();
        assertTrue(tabs.get(0) instanceof HomeFragment);
        assertTrue(tabs.get(1) instanceof AlessandroFragment);
        assertTrue(tabs.get(2) instanceof MessageFragment);
        assertTrue(tabs.get(3) instanceof MineFragment);
    }
}
