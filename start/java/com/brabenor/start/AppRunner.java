package com.brabenor.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.brabenor.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app in its host, Robolectric, the way a phone would: it starts activities, lets the main looper run while
 * the app's requests reach the stand-in server, follows the activities that the app starts, and can save a screenshot
 * and list the texts of each screen. Used by the start (StartApp) and by the tests.
 */
public class AppRunner {
    private static StubServer server;

    /** The stand-in server, started once per JVM; it sets {@code yj.server} before the app is created. */
    public static synchronized StubServer server() {
        if (server == null) {
            // A phone's VM: Retrofit and OkHttp then take their Android platform, which hands callbacks to the
            // main looper as on a device.
            System.setProperty("java.vm.name", "Dalvik");
            try {
                server = new StubServer(new File("stubs/server/data")).start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    private static Application startedApp;

    /** The stand-in server with no requests recorded and only its data files answering: each test class starts so. */
    public static StubServer resetServer() {
        server().reset();
        return server();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Grants what a user would allow when the app asks. */
    public static void grantPermissions(String... permissions) {
        Shadows.shadowOf(app()).grantPermissions(permissions);
    }

    /** Creates, starts and resumes an activity for this intent. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // A phone creates the manifest's providers before any activity; Robolectric does not, so the process
        // lifecycle (the app's foreground/background, which starts the chat socket) and utilcode's Utils are set up here.
        if (startedApp != app()) {
            startedApp = app();
            Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, app().getPackageName() + ".androidx-startup");
            com.blankj.utilcode.util.Utils.init(app()); // what the manifest's UtilsFileProvider does when it is created
            // The host's player knows no media: it plays any source (a test's addMediaInfo still wins) as a 10-minute
            // video that draws its first frame at once, and, as a phone's, reports a call in the wrong state as an error.
            ShadowMediaPlayer.setMediaInfoProvider(source -> {
                ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(600000, 0);
                info.scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
                return info;
            });
            System.setProperty("robolectric.shadowMediaPlayer.invalidStateBehavior", "EMULATE");
        }
        // Frames come when the clock reaches them, as on a phone: a view that asks for frames without end (a list
        // scrolling towards a row it never reaches) then can't hold the looper in one frame after another.
        ShadowChoreographer.setPaused(true);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle(1500);
        return controller.get();
    }

    /** Lets the app run for {@code millis}: the main looper keeps pace with real time, in which the requests and timers run. */
    public static void settle(long millis) {
        long step = 50;
        for (long spent = 0; spent < millis; spent += step) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            try {
                Thread.sleep(step);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity of the app that it started, created and resumed; null when it started none. */
    @SuppressWarnings("unchecked")
    public static Activity followNextStarted() {
        Intent next = Shadows.shadowOf(app()).getNextStartedActivity();
        // a screen of another app (the system's settings, a share target) is passed over
        while (next != null && next.getComponent() == null) {
            next = Shadows.shadowOf(app()).getNextStartedActivity();
        }
        if (next == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return launch(type, next);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts that the screen shows, top to bottom. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The text of the latest toast, or null. */
    public static String latestToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (toast != null && (text == null || text.isEmpty()) && toast.getView() != null) {
            // the app's toasts draw their text in a view of their own
            List<String> texts = new ArrayList<>();
            collect(toast.getView(), texts);
            text = String.join(" ", texts);
        }
        return text;
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
