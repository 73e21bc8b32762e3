package com.brabenor.start;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start: runs the app from its launcher (or a named activity, or a yj:// link) in Robolectric against the
 * stand-in server, follows each activity that the app opens, saves a screenshot of each screen in target/start/ and
 * prints the texts it shows, at a common phone's size (360×780 dp). No asserts: it is the start, not a test.
 * <pre>
 * mvn test -Dtest=StartApp                                   # the launcher
 * mvn test -Dtest=StartApp -Dstart.activity=com.brabenor.youjiang.MainActivity
 * mvn test -Dtest=StartApp -Dstart.link=yj://messageList
 * </pre>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class StartApp {
    @BeforeClass
    public static void startServer() {
        AppRunner.server();
    }

    @Test
    public void start() throws Exception {
        AppRunner.grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        String link = System.getProperty("start.link");
        String name = System.getProperty("start.activity");
        Intent intent;
        if (link != null && !link.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            name = "com.brabenor.youjiang.MainActivity";
        } else {
            intent = new Intent(Intent.ACTION_MAIN);
            if (name == null || name.isEmpty()) {
                name = "com.brabenor.youjiang.a_part1.activity.SplashActivity";
            }
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        Activity activity = AppRunner.launch(type, intent);
        for (int screen = 1; activity != null && screen <= 8; screen++) {
            AppRunner.settle(4000);
            File shot = new File("target/start/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
            AppRunner.screenshot(activity, shot);
            System.out.println("== screen " + screen + ": " + activity.getClass().getName() + " (" + shot + ")");
            for (String text : AppRunner.texts(activity)) {
                System.out.println("   " + text.replace('\n', ' '));
            }
            System.out.println("   latest toast: " + AppRunner.latestToast());
            activity = AppRunner.followNextStarted();
        }
        System.out.println("== requests: " + AppRunner.server().calls());
    }
}
