/*
 * Robolectric tests that drive the video publishing flow from end to end. It starts at the publish
 * gate and the recorder, runs through the gallery and the editor's music pick, then the
 * description screen and its pickers, and ends with the background upload in MainActivity,
 * sharing, and drafts. Each test acts on real screens and then asserts on what the stub server
 * behind AppRunner recorded, on toasts, and on the activities started. The stub server, the static
 * media store rows and the app's started-activity queue are shared state. Tests therefore count
 * calls before acting, clear rows before use, and drain the queue so an assertion sees only the
 * start it caused.
 */
package com.brabenor.youjiang.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brabenor.start.AppRunner;
import com.brabenor.stubserver.StubServer;
import com.brabenor.youjiang.MainActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.TestSession;
import com.brabenor.youjiang.a_record.activity.PublishVideoActivity;
import com.brabenor.youjiang.b_util.CheckPermission;
import com.brabenor.youjiang.databinding.ItemAddTopicBinding;
import com.brabenor.youjiang.base.BaseData;
import com.brabenor.youjiang.module.slidemenu.activity.WPTWorksActivity;
import com.brabenor.youjiang.module.topic.TopicActivity;
import com.brabenor.youjiang.module.videoedit.activity.WPTAudioMakeActivity;
import com.brabenor.youjiang.module.videoedit.activity.WPTMusicDetailsActivity;
import com.brabenor.youjiang.module.videoedit.activity.WPTMusicSelectionActivity;
import com.brabenor.youjiang.module.videoedit.activity.WPTSelVideoActivity;
import com.brabenor.youjiang.module.videoedit.fragment.WPTMusicSelectionFragment;
import com.brabenor.youjiang.module.videoedit.activity.WPTVideoMakeActivity;
import com.brabenor.youjiang.module.videoedit.activity.WPTVideoRecordActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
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
    /**
     * Runs once for the class, so every test begins from a reset stub server; tests that change
     * canned replies either reset it again or leave later tests the change.
     */
    @BeforeClass
    public static void server() {
        // Later assertions compare call counts, so calls left over from earlier test classes would
        // skew them.
        AppRunner.resetServer();
    }

    /**
     * Empties the queue of started activities, so the next getNextStartedActivity returns only an
     * activity started after this point, not one left over from launch or login.
     */
    private static void drainStarted() {
        // The loop body is empty because each call pops one recorded start; the loop ends when the
        // queue returns null.
        while (Shadows.shadowOf(AppRunner.app()).getNextStartedActivity() != null) {
        }
    }

    /** The text of the latest toast: the app's toasts carry their text in their own view. */
    private static String toast() {
        // Searches breadth-first from the toast's root view and returns the first TextView with
        // non-empty text. It falls back to AppRunner's own record when no toast was shown or the
        // toast has no view, and returns null when the tree holds no text at all.
        android.widget.Toast latest = ShadowToast.getLatestToast();
        if (latest == null || latest.getView() == null) {
            return AppRunner.latestToast();
        }
        // The queue holds views still to visit; children are added at the back, so shallower views
        // are checked before deeper ones.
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

    /**
     * Writes a file under dir, creating missing parent folders first. An image file is a 60×80
     * PNG; any other file is 4096 zero bytes. The 60-pixel width is what a later test checks to
     * tell whether a cover was rewritten.
     */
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
        // All four permissions are granted up front so no permission prompt stands between the
        // gate and the recorder.
        AppRunner.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity host = AppRunner.launch(WPTWorksActivity.class, new Intent());
        TestSession.login(host);
        // Drains the starts caused by launch and login, so the assertion that nothing was started
        // sees only what the refused check does.
        drainStarted();

        // A non-zero code makes the gate refuse, and the test expects the reply's msg text to
        // appear as the toast.
        AppRunner.server().respond("video/add-check", "{\"code\":1001,\"msg\":\"发布作品需先绑定手机号\",\"data\":null}");
        CheckPermission.publishVideo(host);
        // Gives the asynchronous check time to be answered before the toast and the activity queue
        // are read.
        AppRunner.settle(1500);
        assertEquals("发布作品需先绑定手机号", toast());
        assertNull(Shadows.shadowOf(AppRunner.app()).getNextStartedActivity());

        // Counted before the second try, so the next assertion proves exactly one new check was
        // sent.
        int checks = AppRunner.server().calls("video/add-check").size();
        AppRunner.server().respond("video/add-check", "{\"code\":0,\"msg\":\"\",\"data\":null}");
        CheckPermission.publishVideo(host);
        AppRunner.settle(1500);
        assertEquals(checks + 1, AppRunner.server().calls("video/add-check").size());
        // The follow-up start is opened as a real activity, so its views can be used below.
        Activity recorder = AppRunner.followNextStarted();
        assertTrue(recorder instanceof WPTVideoRecordActivity);

        // recording hides the 拍…秒 tabs; the record button keeps its place at the bottom, clear of the title row, and the timer shows above it
        View record = recorder.findViewById(R.id.recordButton);
        // The button's position is taken before recording starts and compared afterwards, to show
        // that hiding the tabs does not move it.
        int top = record.getTop();
        long now = android.os.SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the button's centre make one tap, as a finger would.
        record.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, record.getWidth() / 2f, record.getHeight() / 2f, 0));
        record.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, record.getWidth() / 2f, record.getHeight() / 2f, 0));
        AppRunner.settle(1000);
        assertEquals(View.GONE, recorder.findViewById(R.id.recordSwitch).getVisibility());
        assertEquals(View.VISIBLE, recorder.findViewById(R.id.tv_time).getVisibility());
        assertEquals(top, record.getTop());
        // Both the title row and the timer must end above the button's top edge, so neither
        // overlaps it.
        assertTrue(recorder.findViewById(R.id.rl_title).getBottom() < top && recorder.findViewById(R.id.tv_time).getBottom() < top);
    }

    /** H2: the description screen hands video, cover and text to MainActivity; over 500 characters is refused. */
    @Test
    public void publishScreenHandsVideoToMain() throws IOException {
        // The app's external cache folder holds the test media, so the screen can read the paths
        // handed to it.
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
        // 501 characters is one over the 500 limit named in the expected toast, so this is the
        // smallest text that must be refused.
        for (int i = 0; i < 501; i++) {
            tooLong.append('字');
        }
        content.setText(tooLong);
        publish.findViewById(R.id.btnTitleView).performClick();
        AppRunner.settle(500);
        assertEquals("视频描述最多500字", toast());
        // A refused description must not open MainActivity, so the started-activity queue stays
        // empty.
        assertNull(Shadows.shadowOf(AppRunner.app()).getNextStartedActivity());

        content.setText("紫砂壶制作全过程");
        publish.findViewById(R.id.btnTitleView).performClick();
        AppRunner.settle(1500);
        Intent main = Shadows.shadowOf(AppRunner.app()).getNextStartedActivity();
        // The hand-off is checked by its target class and by the extras carrying the original
        // paths and the new description.
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(video.getPath(), main.getStringExtra("videoPath"));
        assertEquals(cover.getPath(), main.getStringExtra("coverPath"));
        assertEquals("紫砂壶制作全过程", main.getStringExtra("content"));
    }

    /** H3: upload/get-token → video to storage, cover PUT → video/add with the stored keys → share offer; a failed post keeps the draft and says so. */
    @Test
    public void uploadPostsStoredKeysThenOffersShare() throws IOException {
        // Points the storage host at the stub server, so the video and cover uploads land there as
        // recorded calls.
        System.setProperty("yj.cos.host", AppRunner.server().baseUrl());
        String dir = AppRunner.app().getExternalCacheDir().getPath();
        MainActivity main = AppRunner.launch(MainActivity.class, new Intent());
        TestSession.login(main);
        AppRunner.settle(1500);

        File video = file(dir, "h3.mp4", false);
        File cover = file(dir, "h3.png", true);
        // 65432 ms is 65.432 seconds; video/add is expected to carry videoTime "65", the whole
        // seconds.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "65432");
        // onNewIntent is called directly with the extras the description screen hands on, which
        // starts the background upload without going through that screen.
        main.onNewIntent(new Intent(main, MainActivity.class).putExtra("videoPath", video.getPath())
                .putExtra("coverPath", cover.getPath()).putExtra("fileKey", "h3key").putExtra("themeId", "").putExtra("musicId", "").putExtra("content", "竹编花篮"));
        // Four seconds covers the chain of token request, two uploads and the post, which run one
        // after another.
        AppRunner.settle(4000);

        assertEquals(1, AppRunner.server().calls("upload/get-token").size());
        String videoKey = null;
        String coverKey = null;
        // Scans every recorded call: a POST to the empty path is taken as the video upload, with
        // its storage key in the form field key. A PUT is the cover, whose key is its path. If
        // several calls match, the last one wins.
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
        // The post must reference the keys the uploads actually used, not locally invented ones.
        assertEquals(videoKey, adds.get(0).fields.get("videoPath"));
        assertEquals(coverKey, adds.get(0).fields.get("coverPath"));
        assertEquals("竹编花篮", adds.get(0).fields.get("content"));
        assertEquals("65", adds.get(0).fields.get("videoTime"));
        assertEquals("发布成功", toast());
        // After a successful post the local video file is deleted.
        assertFalse(video.exists());

        main.findViewById(R.id.ibWechat).performClick();
        AppRunner.settle(1500);
        List<StubServer.Call> share = AppRunner.server().calls("share/get-share-video-params");
        assertEquals(1, share.size());
        assertEquals("v9001", share.get(0).fields.get("uri"));
        assertFalse(AppRunner.server().calls("video/statist").isEmpty());

        // QQ goes through WPTShareUtil to the QQ SDK (here: no QQ installed, it answers cancelled); the share is counted
        int counted = AppRunner.server().calls("share/callback").size();
        main.findViewById(R.id.ibQQ).performClick();
        AppRunner.settle(1500);
        assertEquals("取消分享", toast());
        List<StubServer.Call> callbacks = AppRunner.server().calls("share/callback");
        assertEquals(counted + 1, callbacks.size());
        assertEquals("v9001", callbacks.get(counted).fields.get("videoUri"));
        assertEquals("u1001", callbacks.get(counted).fields.get("shareUri"));

        // a refused post: the video stays and the upload header says it went to drafts
        AppRunner.server().respond("video/add", "{\"code\":1001,\"msg\":\"视频发布失败\",\"data\":null}");
        File second = file(dir, "h3b.mp4", false);
        // A 3000 ms duration is registered so this upload can read a duration just as the first
        // one did.
        ShadowMediaMetadataRetriever.addMetadata(second.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        main.onNewIntent(new Intent(main, MainActivity.class).putExtra("videoPath", second.getPath())
                .putExtra("coverPath", cover.getPath()).putExtra("fileKey", "h3b").putExtra("themeId", "").putExtra("musicId", "").putExtra("content", "漆器"));
        AppRunner.settle(4000);
        // Two posts in total: the first succeeded, the second was refused.
        assertEquals(2, AppRunner.server().calls("video/add").size());
        assertEquals("视频发布失败", toast());
        // Unlike the successful case, the refused video's file is kept on disk as the draft.
        assertTrue(second.exists());
        assertTrue(AppRunner.texts(main).contains("上传失败,已保存至草稿箱"));
    }

    /** H4: the drafts screen lists the local works and opens one in the editor. */
    @Test
    public void draftsListAndReEdit() throws IOException {
        AppRunner.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Empties the works folder so exactly the two drafts written below are listed. listFiles
        // returns null when the folder does not exist, which is treated as an empty array.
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
        WPTWorksActivity works = AppRunner.launch(WPTWorksActivity.class, new Intent());
        AppRunner.settle(1000);
        RecyclerView list = works.findViewById(R.id.rv_works);
        // The adapter's data must hold exactly the two draft files written above.
        assertEquals(2, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // Without a measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Drained after launch, so the next started activity read below is the one the row click
        // opened.
        drainStarted();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRunner.settle(500);
        Intent edit = Shadows.shadowOf(AppRunner.app()).getNextStartedActivity();
        assertEquals(WPTVideoMakeActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getStringExtra("videoPath").endsWith(".mp4"));
        // Launching the editor with the same intent checks that the extras it was given are enough
        // to open it.
        assertNotNull(AppRunner.launch(WPTVideoMakeActivity.class, edit));
    }

    /** H4: a draft whose video file is gone opens an empty editor, which goes to the background and closes. */
    @Test
    public void editorOfMissingVideoOpensAndCloses() {
        File gone = new File(BaseData.WORKSPATH, "gone.mp4");
        // The file is deleted so the editor is certain to get a path with no video behind it.
        gone.delete();
        // Built through a controller rather than launched, so the test can drive pause, stop and
        // destroy itself.
        org.robolectric.android.controller.ActivityController<WPTVideoMakeActivity> editor = Robolectric.buildActivity(
                WPTVideoMakeActivity.class, new Intent().putExtra("videoPath", gone.getPath()).putExtra("type", WPTVideoMakeActivity.TYPE_LOCAL));
        editor.setup();
        AppRunner.settle(500);
        // Walks the editor through the rest of its lifecycle; isDestroyed afterwards shows
        // teardown finished with no video loaded.
        editor.pause().stop().destroy();
        assertTrue(editor.get().isDestroyed());
    }

    /** The device's media store as the gallery reads it: the video rows given to it. */
    public static class MediaStoreVideos extends ContentProvider {
        /**
         * Static and shared by every test that registers this provider. Tests clear it before
         * adding rows, and queries read it when they run, so rows added after registration are
         * still seen.
         */
        static final List<Object[]> ROWS = new java.util.ArrayList<>();

        /** One video row: path, width, height, duration in ms. */
        static void add(File file, int width, int height, int durationMs) {
            // The columns are _ID, DATA, DISPLAY_NAME, DATE_ADDED, WIDTH, HEIGHT, MIME_TYPE and
            // DURATION, in the order query maps them. The id is the row's position plus one.
            // DATE_ADDED is now in seconds minus the row count, so each later row is one second
            // older than the one before.
            ROWS.add(new Object[]{ROWS.size() + 1, file.getPath(), file.getName(), System.currentTimeMillis() / 1000 - ROWS.size(),
                    width, height, "video/mp4", durationMs});
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The column order here must match the array order in add and in any row built by
            // hand, because a projection name is resolved to an array index through this list.
            List<String> columns = java.util.Arrays.asList(MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.WIDTH,
                    MediaStore.Video.Media.HEIGHT, MediaStore.Video.Media.MIME_TYPE, MediaStore.Video.Media.DURATION);
            // The cursor has exactly the caller's projection, so the caller must pass one; the
            // loop reads its length too.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : ROWS) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // A requested column outside the eight listed gets null in that row.
                    int at = columns.indexOf(projection[i]);
                    values[i] = at < 0 ? null : row[at];
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** A video file that the device's media player and retriever know as {@code durationMs} long. */
    private static File video(String dir, String name, int durationMs) throws IOException {
        // Registers the duration with both the media player shadow and the metadata retriever
        // shadow, since the app may read the length through either.
        File video = file(dir, name, false);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "" + durationMs);
        return video;
    }

    /**
     * Hands a picker's result back to the screen that asked for it, as the system does when the picker finishes
     * (Robolectric records the result but does not deliver it).
     */
    private static void deliverResult(Activity caller, ShadowActivity.IntentForResult request, Activity picker) {
        // A result only exists once the picker has finished, so the picker must already be
        // finishing before its result code and intent are passed back.
        assertTrue(picker.isFinishing());
        // The original request intent is replayed so the caller can match the result to the
        // request it made.
        Shadows.shadowOf(caller).receiveResult(request.intent, Shadows.shadowOf(picker).getResultCode(),
                Shadows.shadowOf(picker).getResultIntent());
        // Gives the caller time to act on the result before the test asserts on it.
        AppRunner.settle(500);
    }

    private static void clickRow(RecyclerView list, int position) {
        // Exact 1080×1920 measure specs give the list a real size, so it binds view holders for
        // the visible positions before the click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Gives the click's work, such as starting a screen or a request, time to finish.
        AppRunner.settle(800);
    }

    /** H1: a topic page's join button passes the gates into the recorder with the topic; the gallery hands a picked video to the editor. */
    @Test
    public void topicJoinRecordsWithTopicAndGalleryPickOpensEditor() throws IOException {
        AppRunner.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The topic screen is opened for uri t9101, and later assertions expect that topic's name
        // to travel with the recording.
        TopicActivity topic = AppRunner.launch(TopicActivity.class, new Intent().putExtra("uri", "t9101"));
        // the topic's data is set all through: the follow hint of a topic not yet followed shows
        assertEquals(View.VISIBLE, topic.findViewById(R.id.flTopicHint).getVisibility());
        TestSession.login(topic);
        drainStarted();
        // Counted first, so the join tap is shown to send exactly one gate check.
        int checks = AppRunner.server().calls("video/add-check").size();
        topic.findViewById(R.id.rl_join).performClick();
        AppRunner.settle(1500);
        assertEquals(checks + 1, AppRunner.server().calls("video/add-check").size());
        Activity recorder = AppRunner.followNextStarted();
        assertTrue(String.valueOf(recorder), recorder instanceof WPTVideoRecordActivity);
        // The recorder receives the topic name as the extra TOPIC_NAME, which the gallery later
        // passes on to the editor.
        assertEquals("龙泉青瓷", recorder.getIntent().getStringExtra("TOPIC_NAME"));

        // the gallery lists the device's mp4 videos of two seconds or more
        String dir = AppRunner.app().getExternalCacheDir().getPath();
        // Rows from another test would add tiles to the grid and break the count below.
        MediaStoreVideos.ROWS.clear();
        File clip = video(dir, "gallery-clip.mp4", 8000);
        MediaStoreVideos.add(clip, 720, 1280, 8000);
        // The 1500 ms clip is shorter than two seconds, so the gallery leaves it out.
        MediaStoreVideos.add(video(dir, "gallery-short.mp4", 1500), 720, 1280, 1500);
        File other = video(dir, "gallery-other.mp4", 6000);
        MediaStoreVideos.add(other, 720, 1280, 6000);
        // Registered under the media store authority, so the gallery's video query reaches
        // MediaStoreVideos.
        Robolectric.setupContentProvider(MediaStoreVideos.class, MediaStore.AUTHORITY);
        recorder.findViewById(R.id.img_add_video).performClick();
        Activity gallery = AppRunner.followNextStarted();
        assertTrue(String.valueOf(gallery), gallery instanceof WPTSelVideoActivity);
        RecyclerView grid = gallery.findViewById(R.id.rvVideo);
        // the first row is the close tile, then the videos long enough, the first preselected; picking another plays it
        List<?> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) grid.getAdapter()).getData();
        // Three rows: the close tile, the 8-second clip and the 6-second one; the 1.5-second clip
        // is missing.
        assertEquals(3, rows.size());
        // Position 2 is the 6-second video, the one whose path the editor must receive.
        clickRow(grid, 2);

        gallery.findViewById(R.id.tv_text_right).performClick();
        AppRunner.settle(500);
        Intent edit = Shadows.shadowOf(AppRunner.app()).getNextStartedActivity();
        assertEquals(WPTVideoMakeActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(other.getPath(), edit.getStringExtra("videoPath"));
        // TYPE_LOCAL marks a video picked from the device rather than one just recorded.
        assertEquals(WPTVideoMakeActivity.TYPE_LOCAL, edit.getIntExtra("type", 0));
        assertEquals("龙泉青瓷", edit.getStringExtra("TOPIC_NAME"));
    }

    /** H1: a video row of the media store without a path (devices list such rows) is passed over; the recorder and the gallery still offer the other videos. */
    @Test
    public void galleryPassesOverVideoRowWithoutPath() throws IOException {
        AppRunner.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String dir = AppRunner.app().getExternalCacheDir().getPath();
        MediaStoreVideos.ROWS.clear();
        // Built by hand with null in the DATA column, which add cannot do because it always takes
        // a file's path.
        MediaStoreVideos.ROWS.add(new Object[]{1, null, "cloud.mp4", System.currentTimeMillis() / 1000, 720, 1280, "video/mp4", 8000});
        File clip = video(dir, "beside-cloud.mp4", 8000);
        MediaStoreVideos.add(clip, 720, 1280, 8000);
        Robolectric.setupContentProvider(MediaStoreVideos.class, MediaStore.AUTHORITY);

        Activity recorder = AppRunner.launch(WPTVideoRecordActivity.class, new Intent());
        // The add-video entry must stay visible even though one media row has no path.
        assertEquals(View.VISIBLE, recorder.findViewById(R.id.ll_add_video).getVisibility());
        recorder.findViewById(R.id.img_add_video).performClick();
        Activity gallery = AppRunner.followNextStarted();
        assertTrue(String.valueOf(gallery), gallery instanceof WPTSelVideoActivity);
        // the close tile, then the one video with a path
        RecyclerView grid = gallery.findViewById(R.id.rvVideo);
        // Two rows: the close tile and the one video that has a path; the pathless row is skipped
        // without error.
        assertEquals(2, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size());
    }

    /** H1 music: editor → music lists (recommended, search) → a track's detail → "use" → back in the editor, which exports with it. */
    @Test
    public void pickedMusicComesBackToEditor() throws IOException {
        AppRunner.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File clip = video(AppRunner.app().getExternalCacheDir().getPath(), "music-clip.mp4", 8000);
        WPTVideoMakeActivity editor = AppRunner.launch(WPTVideoMakeActivity.class, new Intent()
                .putExtra("videoPath", clip.getPath()).putExtra("type", WPTVideoMakeActivity.TYPE_LOCAL));
        drainStarted();
        // The tab opens a popup window, so its views come from the latest popup rather than from
        // the editor.
        editor.findViewById(R.id.rl_tab_up).performClick();
        AppRunner.settle(300);
        View tabs = Shadows.shadowOf(AppRunner.app()).getLatestPopupWindow().getContentView();
        tabs.findViewById(R.id.ll_music).performClick();
        clickRow(tabs.findViewById(R.id.rv_music), 0);
        // Peeked before following, so this request can be answered after the music screen
        // finishes.
        ShadowActivity.IntentForResult toMusic = Shadows.shadowOf(editor).peekNextStartedActivityForResult();
        Activity music = AppRunner.followNextStarted();
        assertTrue(String.valueOf(music), music instanceof WPTMusicSelectionActivity);
        AppRunner.settle(500);
        // Exactly one recommended-list request is expected when the music screen opens.
        assertEquals(1, AppRunner.server().calls("music/get-recommend-list").size());
        assertTrue(AppRunner.texts(music).contains("高山流水"));

        // search: the keyword goes to music/get-search-list and the matches are listed
        music.findViewById(R.id.music_search_image).performClick();
        Activity search = AppRunner.followNextStarted();
        assertTrue(String.valueOf(search), search instanceof WPTMusicDetailsActivity);
        EditText keyword = search.findViewById(R.id.music_search_image);
        keyword.setText("高山");
        // Enter on the keyword field starts the search.
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        AppRunner.settle(1000);
        List<StubServer.Call> searched = AppRunner.server().calls("music/get-search-list");
        // The last search call is checked, so earlier searches cannot satisfy the assertion.
        assertEquals("高山", searched.get(searched.size() - 1).fields.get("keyword"));
        assertEquals(2, ((ListView) search.findViewById(R.id.search_music_listview)).getAdapter().getCount());
        // The search page is closed so the test can go back to the music list.
        search.finish();

        RecyclerView tracks = null;
        // Picks the fragment whose index argument is NET_WORK, the recommended network list, and
        // takes its list view.
        for (Fragment page : ((WPTMusicSelectionActivity) music).getSupportFragmentManager().getFragments()) {
            if (page instanceof WPTMusicSelectionFragment && page.getView() != null
                    && page.getArguments().getInt("index") == WPTMusicSelectionFragment.NET_WORK) {
                tracks = page.getView().findViewById(R.id.swipe_target);
            }
        }
        clickRow(tracks, 0);
        // The track's request is peeked before following, so its result can be passed back to the
        // music screen.
        ShadowActivity.IntentForResult toTrack = Shadows.shadowOf(music).peekNextStartedActivityForResult();
        Activity track = AppRunner.followNextStarted();
        assertTrue(String.valueOf(track), track instanceof WPTAudioMakeActivity);
        AppRunner.settle(800);
        List<StubServer.Call> detail = AppRunner.server().calls("music/get-detail");
        // The first network row is expected to request the detail for id 103.
        assertEquals("103", detail.get(detail.size() - 1).fields.get("id"));
        assertTrue(AppRunner.texts(track).contains("古琴·王鹏"));
        // the track's preview plays: its bar moves on
        int heard = ((SeekBar) track.findViewById(R.id.seekbar_bottom)).getProgress();
        AppRunner.settle(1000);
        assertTrue(((SeekBar) track.findViewById(R.id.seekbar_bottom)).getProgress() > heard);

        track.findViewById(R.id.tv_text_right).performClick();
        AppRunner.settle(1000);
        // Results go back innermost first: the track page answers the music list, then the music
        // list answers the editor.
        deliverResult(music, toTrack, track);
        deliverResult(editor, toMusic, music);
        // The editor keeps the picked id in curMusicId, which the export hands on.
        assertEquals("103", editor.curMusicId);
        assertEquals(editor.getString(R.string.music_select_success), toast());

        // the export mixes the track in and hands the music id on to the description screen
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        editor.findViewById(R.id.tv_next).performClick();
        AppRunner.settle(2000);
        Intent publish = Shadows.shadowOf(AppRunner.app()).getNextStartedActivity();
        // The last toast serves as the assertion message, so if no screen started the failure
        // shows why.
        assertNotNull(toast(), publish);
        assertEquals(PublishVideoActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("103", publish.getStringExtra("musicId"));
        // Both the exported video and its cover must exist as files at the paths handed on.
        assertTrue(new File(publish.getStringExtra("videoPath")).isFile());
        assertTrue(new File(publish.getStringExtra("coverPath")).isFile());
    }

    /** H1 music: a volume key on the music search page leaves the page open; Back closes it. */
    @Test
    public void volumeKeyKeepsMusicSearchOpen() {
        Activity search = AppRunner.launch(WPTMusicDetailsActivity.class, new Intent());
        // A full down-and-up volume key press must not close the page.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
        AppRunner.settle(300);
        assertFalse(search.isFinishing());
        // A full down-and-up Back press must finish the page.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppRunner.settle(300);
        assertTrue(search.isFinishing());
    }

    /** H1 music: the lyrics of a track scroll to their last line, which then is the chosen line. */
    @Test
    public void lyricsScrollToTheLastLine() throws IOException {
        AppRunner.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File clip = video(AppRunner.app().getExternalCacheDir().getPath(), "lyrics-clip.mp4", 15000);
        String lrcUrl = AppRunner.server().baseUrl() + "music/104.lrc";
        StringBuilder lyrics = new StringBuilder();
        // Forty lines five seconds apart: line n is stamped at n×5 seconds as minutes and seconds.
        // The last one, n=39, is at 195 s, written 03:15.
        for (int line = 0; line < 40; line++) {
            lyrics.append(String.format("[%02d:%02d.00]第%d句\n", line * 5 / 60, line * 5 % 60, line + 1));
        }
        // the track's lyrics were fetched before
        File lrc = new File(BaseData.MUSICPATH, "wanwan_lrc" + com.brabenor.youjiang.util.encrypt.MD5Utils.ecode(lrcUrl) + ".lrc");
        lrc.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(lrc)) {
            out.write(lyrics.toString().getBytes("UTF-8"));
        }
        AppRunner.server().respond("music/get-detail", "{\"code\":0,\"msg\":\"\",\"data\":{\"id\":104,\"musicName\":\"渔舟唱晚\","
                + "\"singer\":\"古筝\",\"mp3Path\":\"${server}music/103.mp3\",\"lrcPath\":\"${server}music/104.lrc\",\"timeNode\":\"00:00.00\"}}");
        com.brabenor.youjiang.model.MusicBean bean = new com.brabenor.youjiang.model.MusicBean();
        bean.setNetwork(true);
        bean.setMusicId("104");
        // totalTime matches the clip's registered length of 15000 ms.
        Activity track = AppRunner.launch(WPTAudioMakeActivity.class, new Intent().putExtra("musicBean", bean)
                .putExtra("videoPath", clip.getPath()).putExtra("totalTime", 15000));
        AppRunner.settle(1000);
        AppRunner.server().respond("music/get-detail", null);
        ListView list = track.findViewById(R.id.listview);
        assertEquals(View.VISIBLE, track.findViewById(R.id.fl_lrc_list).getVisibility());

        // The distance is far larger than the list, so the scroll stops at the last line.
        list.smoothScrollBy(1000000, 300);
        AppRunner.settle(2000);
        assertEquals("03:15", ((android.widget.TextView) track.findViewById(R.id.tv_time_lrc)).getText().toString());
    }

    /** H1 music: scrolling on down the recommended list asks each time for the songs after the last one shown. */
    @Test
    public void recommendedMusicLoadsOnAfterTheLastShown() {
        // Reset before so the canned pages start from a clean state, and again in finally so they
        // do not reach later tests even when an assertion fails.
        AppRunner.resetServer();
        try {
            // The first page holds ids 160 down to 141, so the next request must ask for lastId
            // 141.
            AppRunner.server().respond("music/get-recommend-list", musicPage(160));
            Activity music = AppRunner.launch(WPTMusicSelectionActivity.class, new Intent());
            com.aspsine.swipetoloadlayout.SwipeToLoadLayout swipe = null;
            for (Fragment page : ((WPTMusicSelectionActivity) music).getSupportFragmentManager().getFragments()) {
                if (page instanceof WPTMusicSelectionFragment && page.getView() != null
                        && page.getArguments().getInt("index") == WPTMusicSelectionFragment.NET_WORK) {
                    swipe = page.getView().findViewById(R.id.swipe_layout);
                }
            }
            // the list's end reached twice: the second and the third page
            for (int first : new int[]{140, 120}) {
                AppRunner.server().respond("music/get-recommend-list", musicPage(first));
                // Setting loading-more acts as reaching the list's end and makes the fragment ask
                // for the next page.
                swipe.setLoadingMore(true);
                AppRunner.settle(800);
            }
            List<StubServer.Call> asked = AppRunner.server().calls("music/get-recommend-list");
            assertEquals(3, asked.size());
            // The first request has no earlier song, so lastId is empty.
            assertEquals("", asked.get(0).fields.get("lastId"));
            assertEquals("141", asked.get(1).fields.get("lastId"));
            // The second page ran from 140 down to 121, so the third request asks after 121.
            assertEquals("121", asked.get(2).fields.get("lastId"));
        } finally {
            AppRunner.resetServer();
        }
    }

    /** A full page (20) of recommended songs, their ids counting down from {@code first}. */
    private static String musicPage(int first) {
        StringBuilder rows = new StringBuilder();
        // Counts down twenty ids: for first = 160 these are 160 to 141.
        for (int id = first; id > first - 20; id--) {
            rows.append(rows.length() == 0 ? "" : ",").append("{\"id\":").append(id)
                    .append(",\"musicName\":\"曲").append(id).append("\",\"singer\":\"古琴\"}");
        }
        return "{\"code\":0,\"msg\":\"\",\"data\":[" + rows + "]}";
    }

    /** H2 pickers: @user, topic and cover come back into the description and on to MainActivity. */
    @Test
    public void pickersFillTheDescription() throws IOException {
        String dir = AppRunner.app().getExternalCacheDir().getPath();
        File clip = video(dir, "pick.mp4", 8000);
        File cover = file(dir, "pick.png", true);
        PublishVideoActivity publish = AppRunner.launch(PublishVideoActivity.class, new Intent()
                .putExtra("videoPath", clip.getPath()).putExtra("coverPath", cover.getPath()).putExtra("fileKey", "pick"));
        TestSession.login(publish);
        drainStarted();

        // Each picker's request is peeked before following, so its result can be passed back by
        // hand.
        publish.findViewById(R.id.tvAtFriend).performClick();
        ShadowActivity.IntentForResult toUsers = Shadows.shadowOf(publish).peekNextStartedActivityForResult();
        Activity users = AppRunner.followNextStarted();
        assertFalse(AppRunner.server().calls("notify/get-recent-at-user").isEmpty());
        assertFalse(AppRunner.server().calls("follow/get-my-list-page").isEmpty());
        // row 0 is the refresh header, row 1 the recent users, then the followed users
        clickRow(users.findViewById(R.id.rvUser), 2);
        // on a device the result is taken when finish() runs, before ChooseUserActivity's finish() sets RESULT_CANCELED
        Shadows.shadowOf(publish).receiveResult(toUsers.intent, Activity.RESULT_OK, Shadows.shadowOf(users).getResultIntent());
        AppRunner.settle(300);
        // Checked after the result is received, to show the user list did finish after a row was
        // picked.
        assertTrue(users.isFinishing());
        String described = ((EditText) publish.findViewById(R.id.etContent)).getText().toString();
        // Picking a user puts an @-mention of that name at the start of the description.
        assertTrue(described, described.startsWith("@龙泉窑·沈师傅"));

        publish.findViewById(R.id.llTopic).performClick();
        ShadowActivity.IntentForResult toTopics = Shadows.shadowOf(publish).peekNextStartedActivityForResult();
        Activity topics = AppRunner.followNextStarted();
        assertFalse(AppRunner.server().calls("topic/search").isEmpty());
        // Row 1 of the topic list is the topic expected to come back as 木雕.
        clickRow(topics.findViewById(R.id.rv_addcopic_content), 1);
        deliverResult(publish, toTopics, topics);
        assertTrue(AppRunner.texts(publish).contains("木雕"));

        publish.findViewById(R.id.tvChooseCover).performClick();
        ShadowActivity.IntentForResult toCover = Shadows.shadowOf(publish).peekNextStartedActivityForResult();
        Activity covers = AppRunner.followNextStarted();
        AppRunner.settle(1000);
        // Confirming saves the currently selected frame as the cover.
        covers.findViewById(R.id.btnConfirm).performClick();
        deliverResult(publish, toCover, covers);
        // the picked frame replaced the cover image
        android.graphics.BitmapFactory.Options size = new android.graphics.BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(cover.getPath(), size);
        // file wrote the cover 60 pixels wide, so any other width shows the confirmed frame was
        // written over it.
        assertTrue(size.outWidth != 60);

        ((EditText) publish.findViewById(R.id.etContent)).append("金漆木雕");
        publish.findViewById(R.id.btnTitleView).performClick();
        AppRunner.settle(1500);
        Intent main = Shadows.shadowOf(AppRunner.app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("木雕", main.getStringExtra("topicName"));
        // The mention is sent as JSON with the user's uri u2001 at the start of the content, not
        // as the plain @name shown in the field.
        assertTrue(main.getStringExtra("content"), main.getStringExtra("content").startsWith("@[{\"uri\":\"u2001\""));
        // The cover path stays the same because the picked frame was written into the original
        // file.
        assertEquals(cover.getPath(), main.getStringExtra("coverPath"));
    }

    /** H2 topic picker: a topic row's binding holds the row's own number view (tvNum). */
    @Test
    public void topicRowBindingHoldsItsNumberView() {
        ItemAddTopicBinding row = ItemAddTopicBinding.inflate(android.view.LayoutInflater.from(AppRunner.app()));
        // Compared by identity: the binding's field must be the same view object found in its own
        // root.
        assertTrue(row.tvNum == row.getRoot().findViewById(R.id.tvNum));
    }
}
