package com.brabenor.youjiang.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brabenor.start.AppRunner;
import com.brabenor.stubserver.StubServer;
import com.brabenor.youjiang.MainActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.TestSession;
import com.brabenor.youjiang.a_record.activity.PublishVideoActivity;
import com.brabenor.youjiang.b_util.CheckPermission;
import com.brabenor.youjiang.base.BaseData;
import com.brabenor.youjiang.module.slidemenu.activity.WPTWorksActivity;
import com.brabenor.youjiang.module.videoedit.activity.WPTVideoMakeActivity;
import com.brabenor.youjiang.module.videoedit.activity.WPTVideoRecordActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/** H1–H4: publish gate → recorder, describe and publish, background upload with share offer, drafts. */
@RunWith(RobolectricTestRunner.class)
public class PublishVideoTest {
    @BeforeClass
    public static void server() {
        AppRunner.resetServer();
    }

    private static void drainStarted() {
        while (Shadows.shadowOf(AppRunner.app()).getNextStartedActivity() != null) {
        }
    }

    /** The text of the latest toast: the app's toasts carry their text in their own view. */
    private static String toast() {
        android.widget.Toast latest = ShadowToast.getLatestToast();
        if (latest == null || latest.getView() == null) {
            return AppRunner.latestToast();
        }
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        views.add(latest.getView());
        while (!views.isEmpty()) {
            android.view.View view = views.poll();
            if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
                return ((android.widget.TextView) view).getText().toString();
            }
            if (view instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                    views.add(((android.view.ViewGroup) view).getChildAt(i));
                }
            }
        }
        return null;
    }

    private static File file(String dir, String name, boolean image) throws IOException {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (image) {
                Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                out.write(new byte[4096]);
            }
        }
        return file;
    }

    /** H1: the gate asks video/add-check and opens the recorder; a refused check shows the server's message. */
    @Test
    public void publishGateOpensRecorder() {
        AppRunner.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity host = AppRunner.launch(WPTWorksActivity.class, new Intent());
        TestSession.login(host);
        drainStarted();

        AppRunner.server().respond("video/add-check", "{\"code\":1001,\"msg\":\"发布作品需先绑定手机号\",\"data\":null}");
        CheckPermission.publishVideo(host);
        AppRunner.settle(1500);
        assertEquals("发布作品需先绑定手机号", toast());
        assertNull(Shadows.shadowOf(AppRunner.app()).getNextStartedActivity());

        AppRunner.server().respond("video/add-check", "{\"code\":0,\"msg\":\"\",\"data\":null}");
        CheckPermission.publishVideo(host);
        AppRunner.settle(1500);
        assertEquals(2, AppRunner.server().calls("video/add-check").size());
        Activity recorder = AppRunner.followNextStarted();
        assertTrue(recorder instanceof WPTVideoRecordActivity);
    }

    /** H2: the description screen hands video, cover and text to MainActivity; over 500 characters is refused. */
    @Test
    public void publishScreenHandsVideoToMain() throws IOException {
        String dir = AppRunner.app().getExternalCacheDir().getPath();
        File video = file(dir, "h2.mp4", false);
        File cover = file(dir, "h2.png", true);
        Intent intent = new Intent().putExtra("videoPath", video.getPath()).putExtra("coverPath", cover.getPath())
                .putExtra("fileKey", "h2key");
        Activity publish = AppRunner.launch(PublishVideoActivity.class, intent);
        TestSession.login(publish);
        drainStarted();
        EditText content = publish.findViewById(R.id.etContent);

        StringBuilder tooLong = new StringBuilder();
        for (int i = 0; i < 501; i++) {
            tooLong.append('字');
        }
        content.setText(tooLong);
        publish.findViewById(R.id.btnTitleView).performClick();
        AppRunner.settle(500);
        assertEquals("视频描述最多500字", toast());
        assertNull(Shadows.shadowOf(AppRunner.app()).getNextStartedActivity());

        content.setText("紫砂壶制作全过程");
        publish.findViewById(R.id.btnTitleView).performClick();
        AppRunner.settle(1500);
        Intent main = Shadows.shadowOf(AppRunner.app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(video.getPath(), main.getStringExtra("videoPath"));
        assertEquals(cover.getPath(), main.getStringExtra("coverPath"));
        assertEquals("紫砂壶制作全过程", main.getStringExtra("content"));
    }

    /** H3: upload/get-token → video to storage, cover PUT → video/add with the stored keys → share offer; a failed post keeps the draft and says so. */
    @Test
    public void uploadPostsStoredKeysThenOffersShare() throws IOException {
        System.setProperty("yj.cos.host", AppRunner.server().baseUrl());
        String dir = AppRunner.app().getExternalCacheDir().getPath();
        MainActivity main = AppRunner.launch(MainActivity.class, new Intent());
        TestSession.login(main);
        AppRunner.settle(1500);

        File video = file(dir, "h3.mp4", false);
        File cover = file(dir, "h3.png", true);
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "65432");
        main.onNewIntent(new Intent(main, MainActivity.class).putExtra("videoPath", video.getPath())
                .putExtra("coverPath", cover.getPath()).putExtra("fileKey", "h3key").putExtra("themeId", "").putExtra("musicId", "").putExtra("content", "竹编花篮"));
        AppRunner.settle(4000);

        assertEquals(1, AppRunner.server().calls("upload/get-token").size());
        String videoKey = null;
        String coverKey = null;
        for (StubServer.Call call : AppRunner.server().calls()) {
            if (call.method.equals("POST") && call.path.isEmpty()) {
                videoKey = call.fields.get("key");
            } else if (call.method.equals("PUT")) {
                coverKey = call.path;
            }
        }
        assertNotNull(videoKey);
        assertNotNull(coverKey);
        List<StubServer.Call> adds = AppRunner.server().calls("video/add");
        assertEquals(1, adds.size());
        assertEquals(videoKey, adds.get(0).fields.get("videoPath"));
        assertEquals(coverKey, adds.get(0).fields.get("coverPath"));
        assertEquals("竹编花篮", adds.get(0).fields.get("content"));
        assertEquals("65", adds.get(0).fields.get("videoTime"));
        assertEquals("发布成功", toast());
        assertFalse(video.exists());

        main.findViewById(R.id.ibWechat).performClick();
        AppRunner.settle(1500);
        List<StubServer.Call> share = AppRunner.server().calls("share/get-share-video-params");
        assertEquals(1, share.size());
        assertEquals("v9001", share.get(0).fields.get("uri"));
        assertFalse(AppRunner.server().calls("video/statist").isEmpty());

        // a refused post: the video stays and the upload header says it went to drafts
        AppRunner.server().respond("video/add", "{\"code\":1001,\"msg\":\"视频发布失败\",\"data\":null}");
        File second = file(dir, "h3b.mp4", false);
        ShadowMediaMetadataRetriever.addMetadata(second.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        main.onNewIntent(new Intent(main, MainActivity.class).putExtra("videoPath", second.getPath())
                .putExtra("coverPath", cover.getPath()).putExtra("fileKey", "h3b").putExtra("themeId", "").putExtra("musicId", "").putExtra("content", "漆器"));
        AppRunner.settle(4000);
        assertEquals(2, AppRunner.server().calls("video/add").size());
        assertEquals("视频发布失败", toast());
        assertTrue(second.exists());
        assertTrue(AppRunner.texts(main).contains("上传失败,已保存至草稿箱"));
    }

    /** H4: the drafts screen lists the local works and opens one in the editor. */
    @Test
    public void draftsListAndReEdit() throws IOException {
        AppRunner.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File[] old = new File(BaseData.WORKSPATH).listFiles();
        for (File stale : old == null ? new File[0] : old) {
            stale.delete();
        }
        for (String name : new String[]{"draft1.mp4", "draft2.mp4"}) {
            String path = file(BaseData.WORKSPATH, name, false).getAbsolutePath();
            // the device's media player and retriever know the drafts as 3-second videos
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(3000, 0));
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        }
        // as on a device, starting a player that has no source reports an error instead of playing
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        WPTWorksActivity works = AppRunner.launch(WPTWorksActivity.class, new Intent());
        AppRunner.settle(1000);
        RecyclerView list = works.findViewById(R.id.rv_works);
        assertEquals(2, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        drainStarted();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRunner.settle(500);
        Intent edit = Shadows.shadowOf(AppRunner.app()).getNextStartedActivity();
        assertEquals(WPTVideoMakeActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getStringExtra("videoPath").endsWith(".mp4"));
        assertNotNull(AppRunner.launch(WPTVideoMakeActivity.class, edit));
    }
}
