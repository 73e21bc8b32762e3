package com.brabenor.youjiang.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.Manifest;
import com.brabenor.youjiang.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import com.brabenor.stubserver.StubServer;
import com.brabenor.youjiang.module.common.activity.WPTCutImageActivity;
import com.kevin.crop.UCrop;
import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPickerActivity;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import com.brabenor.youjiang.a_part4.activity.HeadImageActivity;
import com.brabenor.youjiang.a_part4.activity.ChangeSignatureActivity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import com.google.android.material.appbar.AppBarLayout;
import org.robolectric.annotation.Config;

import com.brabenor.start.AppRunner;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.MainActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.TestSession;
import com.brabenor.youjiang.a_part1.activity.MagazineDirectoryActivity;
import com.brabenor.youjiang.a_part1.activity.SearchActivity;
import com.brabenor.youjiang.a_part1.activity.MagazineReadActivity;
import com.brabenor.youjiang.a_part4.fragment.ArtisanDeadHomePageFragment;
import com.brabenor.youjiang.a_part4.fragment.ArtisanHomePageFragment;
import com.brabenor.youjiang.a_part4.activity.ChangeNicknameActivity;
import com.brabenor.youjiang.a_part4.activity.WPTEditUserActivity;
import com.brabenor.youjiang.a_part4.activity.MyFansActivity;
import com.brabenor.youjiang.a_part4.activity.MyFollowActivity;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.a_part4.fragment.MineFragment;
import com.brabenor.youjiang.a_part4.fragment.OrgHomePageFragment;
import com.brabenor.youjiang.a_part4.fragment.UserHomePageFragment;
import com.brabenor.youjiang.databinding.ActivityChangeSignatureBinding;
import com.brabenor.youjiang.databinding.HeaderOrgHomePageBinding;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/** Home pages, profile editing, fans and follows, artisans tab, magazine. */
@RunWith(RobolectricTestRunner.class)
public class UsersTest {
    @BeforeClass
    public static void server() {
        AppRunner.resetServer();
    }

    private static final String INDEX = "user-center/index";

    private static final String ARTISAN = "\"artisanInfo\": {\"photo\": \"${server}img/artisan-photo-u1001.png\", "
            + "\"jobTitle\": \"青瓷烧制技艺传承人\", \"artists\": \"沈青瓷\", \"cityName\": \"丽水\", \"introduction\": \"烧窑二十年\", "
            + "\"rank\": 3, \"star\": 4, \"rankName\": \"省级\", \"orgNum\": 1, \"isAlive\": true, \"isVerifying\": 0, "
            + "\"masterpieces\": [], \"honors\": [], \"reports\": [], \"newVideoList\": []}";

    /** The text of the latest toast (ToastUtil shows it in its own view). */
    static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tvTip)).getText().toString();
    }

    private static MainActivity main() {
        MainActivity main = AppRunner.launch(MainActivity.class, new Intent());
        AppRunner.settle(1500);
        TestSession.login(main);
        return main;
    }

    /** The stand-in server's answer for a path, with some texts replaced. */
    static void answer(String path, String... replacements) {
        try {
            String data = new String(Files.readAllBytes(Paths.get("stubs/server/data/" + path + ".json")), StandardCharsets.UTF_8);
            for (int i = 0; i < replacements.length; i += 2) {
                data = data.replace(replacements[i], replacements[i + 1]);
            }
            AppRunner.server().respond(path, "{\"code\":0,\"msg\":\"\",\"data\":" + data + "}");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts an activity shows after a layout pass (lists draw their rows in layout). */
    static List<String> shown(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        AppRunner.settle(200);
        return AppRunner.texts(activity);
    }

    /** Clicks the view that shows this text, or its nearest ancestor that listens for clicks. */
    static void clickText(Activity activity, String text) {
        clickIn(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the view under this root that shows this text, or its nearest ancestor that listens for clicks. */
    static void clickIn(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no view shows " + text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }


    /** The latest request to this path (the server keeps the requests of the whole class). */
    static StubServer.Call last(String path) {
        List<StubServer.Call> calls = AppRunner.server().calls(path);
        return calls.get(calls.size() - 1);
    }

    /** The texts of the latest dialog. */
    static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** An image in the app's cache, as the phone's gallery would hand one over. */
    static File galleryImage(int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(120, 160, 140));
        File file = new File(AppRunner.app().getCacheDir(), "gallery-" + width + "x" + height + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * The user picks "从相册选取" in the chooser that ImageChooseUtil shows, picks this image in the gallery, and taps
     * "完成" on the crop screen (WPTCutImageActivity); the results go back to the host activity as on a phone.
     * Returns the cropped file.
     */
    static File pickAndCrop(Activity host, File image) {
        pick(host, image);
        ShadowActivity shadow = Shadows.shadowOf(host);
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        WPTCutImageActivity cut = AppRunner.launch(WPTCutImageActivity.class, crop);
        cut.findViewById(R.id.tv_text_right).performClick();
        ShadowActivity cutShadow = Shadows.shadowOf(cut);
        assertEquals(Activity.RESULT_OK, cutShadow.getResultCode());
        shadow.receiveResult(crop, cutShadow.getResultCode(), cutShadow.getResultIntent());
        return new File(UCrop.getOutput(cutShadow.getResultIntent()).getPath());
    }

    /** The user picks "从相册选取" in ImageChooseUtil's chooser and this image in the gallery. */
    static void pick(Activity host, File image) {
        AppRunner.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        clickIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选取");
        AppRunner.settle(300);
        ShadowActivity shadow = Shadows.shadowOf(host);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(image.getAbsolutePath());
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, picked));
        AppRunner.settle(300);
    }

    /** The width:height of an image file. */
    static float ratio(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        return bounds.outWidth / (float) bounds.outHeight;
    }

    /** The latest upload of a file to the cloud-storage stand-in (a PUT), whose path ends with the object key. */
    static String uploadedKey() {
        String key = null;
        for (StubServer.Call call : AppRunner.server().calls()) {
            if (call.method.equals("PUT")) key = call.path.substring(call.path.lastIndexOf('/') + 1);
        }
        return key;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** I1: the Mine tab shows the home page the identity names: a user's page, an artisan's page. */
    @Test
    public void mineTabShowsHomePageByIdentity() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.ll_mine).performClick();
        AppRunner.settle(2000);
        assertFalse(AppRunner.server().calls(INDEX).isEmpty());
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().get(3);
        assertTrue(mine.getChildFragmentManager().getFragments().get(0) instanceof UserHomePageFragment);
        List<String> texts = shown(main);
        System.out.println("I1 " + texts);
        assertTrue(texts.contains("青瓷小匠"));
        assertTrue(texts.contains("编辑资料"));
        // 编辑资料 opens the edit screen (I3), whose rows lead on to nickname, signature and avatar (uncertified user)
        answer("approve/get-status", "\"approveStatus\": 3, \"orgStatus\": 2", "\"approveStatus\": 0, \"orgStatus\": 0");
        clickText(main, "编辑资料");
        Activity edit = AppRunner.followNextStarted();
        assertTrue(edit instanceof WPTEditUserActivity);
        AppRunner.settle(1000);
        answer("approve/get-status");
        edit.findViewById(R.id.llNickname).performClick();
        assertTrue(AppRunner.followNextStarted() instanceof ChangeNicknameActivity);
        edit.findViewById(R.id.llIntroduce).performClick();
        assertTrue(AppRunner.followNextStarted() instanceof ChangeSignatureActivity);
        edit.findViewById(R.id.llHead).performClick();
        assertTrue(AppRunner.followNextStarted() instanceof HeadImageActivity);
        // the signature, cut to a few lines on the page, opens whole in UserSignatureDialog
        mine.getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.tvInfo).performClick();
        assertTrue(dialogTexts().contains("简介"));
        assertTrue(dialogTexts().contains("做一件好器物，慢慢来"));
        ShadowDialog.getLatestDialog().dismiss();

        answer(INDEX, "\"isArtisan\": 0", "\"isArtisan\": 1", "\"basicInfo\": {", ARTISAN + ", \"basicInfo\": {");
        try {
            main = main();
            main.findViewById(R.id.ll_mine).performClick();
            AppRunner.settle(2500);
            mine = (MineFragment) main.getSupportFragmentManager().getFragments().get(3);
            Fragment page = mine.getChildFragmentManager().getFragments().get(0);
            texts = shown(main);
            System.out.println("I1 artisan " + page + " " + texts);
            assertTrue(page instanceof ArtisanHomePageFragment);
            assertTrue(texts.contains("沈青瓷"));
            // tapping 我的 again (MineFragment.refresh) reloads the artisan's page, from the server once the
            // app's 3-second cache of user-center/index (wall-clock time) has run out
            Thread.sleep(3100);
            int loads = AppRunner.server().calls(INDEX).size();
            mine.refresh();
            AppRunner.settle(1000);
            assertTrue(AppRunner.server().calls(INDEX).size() > loads);

            // cover photo: picked, cropped to 1080:1535, uploaded through the cloud-storage stand-in, saved with artisan/save-photo
            System.setProperty("yj.cos.host", AppRunner.server().baseUrl());
            page.requireView().findViewById(R.id.rlCover).performClick();
            AppRunner.settle(500);
            File cropped = pickAndCrop(main, galleryImage(600, 600));
            assertEquals(1080f / 1535f, ratio(cropped), 0.01f);
            AppRunner.settle(3000);
            assertFalse(AppRunner.server().calls("upload/get-token").isEmpty());
            assertEquals(uploadedKey(), last("artisan/save-photo").fields.get("photo"));
            assertEquals("上传成功", toast());

            // a late artisan's page replaces the user page on the Mine tab and loads at once
            answer(INDEX, "\"isArtisan\": 0", "\"isArtisan\": 1", "\"basicInfo\": {",
                    ARTISAN.replace("\"isAlive\": true", "\"isAlive\": false") + ", \"basicInfo\": {");
            main = main();
            main.findViewById(R.id.ll_mine).performClick();
            AppRunner.settle(2500);
            mine = (MineFragment) main.getSupportFragmentManager().getFragments().get(3);
            assertTrue(mine.getChildFragmentManager().getFragments().get(0) instanceof ArtisanDeadHomePageFragment);
            assertTrue(shown(main).contains("沈青瓷"));
            // its title bar's 分享 opens the share sheet
            int shares = AppRunner.server().calls("share/get-share-home-params").size();
            mine.getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.ivTitleBarShare).performClick();
            AppRunner.settle(1000);
            assertTrue(AppRunner.server().calls("share/get-share-home-params").size() > shares);
        } finally {
            answer(INDEX);
        }
    }

    /** I1: a work the server stores without a cover size still shows its cover on the home page's works grid. */
    @Test
    public void homeWorkWithoutCoverSizeShowsCover() {
        answer("video/list-homepage", "\"coverWidth\": 720", "\"coverWidth\": 0", "\"coverHeight\": 960", "\"coverHeight\": 0");
        try {
            MainActivity main = main();
            main.findViewById(R.id.ll_mine).performClick();
            AppRunner.settle(2000);
            shown(main);
            MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().get(3);
            View cover = mine.getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.ivPic);
            assertTrue(cover != null && cover.getHeight() > 0);
        } finally {
            answer("video/list-homepage");
        }
    }

    /** I3: a user whose organisation application was turned down (orgStatus 2) changes the avatar directly. */
    @Test
    public void editUserAfterRejectedOrgOpensAvatar() {
        answer("approve/get-status", "\"approveStatus\": 3", "\"approveStatus\": 0");
        try {
            MainActivity main = main();
            Activity edit = AppRunner.launch(WPTEditUserActivity.class, new Intent(main, WPTEditUserActivity.class));
            AppRunner.settle(1000);
            edit.findViewById(R.id.llHead).performClick();
            assertTrue(AppRunner.followNextStarted() instanceof HeadImageActivity);
        } finally {
            answer("approve/get-status");
        }
    }

    /** I1: an organisation's own home page: the cover is picked, cropped to 1080:557, uploaded and saved with org/save-photo. */
    @Test
    public void orgCoverPhoto() throws Exception {
        answer(INDEX, "\"isOrg\": 0", "\"isOrg\": 1", "\"basicInfo\": {", "\"orgInfo\": {\"photo\": \"\", \"name\": \"龙泉青瓷研究院\", "
                + "\"cityName\": \"丽水\", \"introduction\": \"研究与传承\", \"memberNum\": 0, \"memberList\": [], \"honors\": [], "
                + "\"newVideoList\": []}, \"basicInfo\": {");
        try {
            MainActivity main = main();
            main.findViewById(R.id.ll_mine).performClick();
            AppRunner.settle(2500);
            MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().get(3);
            Fragment page = mine.getChildFragmentManager().getFragments().get(0);
            System.out.println("I1 org " + page + " " + shown(main));
            assertTrue(page instanceof OrgHomePageFragment);
            // the header's picture (ivHeadPic) opens the edit screen on one's own page
            page.requireView().findViewById(R.id.ivHeadPic).performClick();
            AppRunner.settle(500);
            assertTrue(AppRunner.followNextStarted() instanceof WPTEditUserActivity);
            mine.share();
            AppRunner.settle(1000);
            assertEquals("u1001", last("share/get-share-home-params").fields.get("uri"));
            ShadowDialog.getLatestDialog().dismiss();
            // the header's 名片 (btnRight on one's own page) opens the card picture
            int cards = AppRunner.server().calls("user/get-home-page-share-img").size();
            page.requireView().findViewById(R.id.btnRight).performClick();
            AppRunner.settle(1000);
            assertEquals(cards + 1, AppRunner.server().calls("user/get-home-page-share-img").size());
            ShadowDialog.getLatestDialog().dismiss();
            System.setProperty("yj.cos.host", AppRunner.server().baseUrl());
            page.requireView().findViewById(R.id.viewCoverClick).performClick();
            AppRunner.settle(500);
            File cropped = pickAndCrop(main, galleryImage(600, 600));
            assertEquals(1080f / 557f, ratio(cropped), 0.01f);
            AppRunner.settle(3000);
            assertEquals(uploadedKey(), last("org/save-photo").fields.get("photo"));
        } finally {
            answer(INDEX);
        }
    }

    /** I7: the artisans tab lists artisans from artisan/new-list; follow posts follow/add; a tag opens the search. */
    @Test
    public void artisansTabListsArtisans() {
        MainActivity main = main();
        main.findViewById(R.id.ll_category).performClick();
        AppRunner.settle(1500);
        assertFalse(AppRunner.server().calls("artisan/new-list").isEmpty());
        List<String> texts = shown(main);
        System.out.println("I7 " + texts);
        assertTrue(texts.contains("苏绣·顾娘子"));
        assertTrue(texts.contains("龙泉窑·沈师傅"));
        XRecyclerView list = main.getSupportFragmentManager().getFragments().get(1).requireView().findViewById(R.id.rvMain);
        list.scrollBy(0, 800);
        texts = AppRunner.texts(main);
        System.out.println("I7 " + texts);
        assertTrue(texts.contains("东阳木雕·陈工坊"));
        View row = find(main.getWindow().getDecorView(), "东阳木雕·陈工坊");
        while (row.findViewById(R.id.btnFollow) == null) row = (View) row.getParent();
        row.findViewById(R.id.btnFollow).performClick();
        AppRunner.settle(1000);
        assertEquals("u2002", last("follow/add").fields.get("uri"));
        assertEquals("关注成功", toast());
        clickText(main, "木雕");
        Activity search = AppRunner.followNextStarted();
        assertTrue(search instanceof SearchActivity);
        assertEquals("木雕", search.getIntent().getStringExtra("searchKey"));
    }

    /** I7: a link to the artisans tab (yj://artisan) opens MainActivity on that tab, with its list. */
    @Test
    public void artisansTabOpenedByLink() {
        MainActivity main = AppRunner.launch(MainActivity.class, new Intent().putExtra("navigation", 1));
        assertFalse(main.fragments[1].isHidden());
        assertTrue(shown(main).contains("苏绣·顾娘子"));
    }

    /** I7: the artisans tab's view is rebuilt (detached, attached) while the fragment stays. */
    @Test
    public void artisansTabViewRebuilt() {
        MainActivity main = main();
        Fragment tab = main.fragments[1];
        main.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        assertTrue(tab.requireView().findViewById(R.id.rvMain) != null);
    }

    /** I7: the artisans tab's status answer that comes after the user has left the screen is no network error. */
    @Test
    public void artisansStatusAnswerAfterLeaving() {
        main();
        ActivityController<MainActivity> page = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        AppRunner.settle(1500);
        page.get().checkTab(1);
        page.pause().stop().destroy();
        AppRunner.settle(1000);
        assertFalse("请检查网络连接是否正常".equals(toast()));
    }

    /** I2: someone else's home page from user-center/index; follow posts follow/add with the uri. */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void otherHomePageFollow() {
        MainActivity main = main();
        answer(INDEX, "\"isSelf\": true", "\"isSelf\": false", "青瓷小匠", "东阳木雕·陈工坊");
        try {
            UserCenterActivity page = AppRunner.launch(UserCenterActivity.class,
                    new Intent(main, UserCenterActivity.class).putExtra("uri", "u2002"));
            AppRunner.settle(1500);
            List<String> texts = shown(page);
            System.out.println("I2 " + texts);
            assertTrue(texts.contains("东阳木雕·陈工坊"));
            assertEquals("u2002", AppRunner.server().calls(INDEX).get(AppRunner.server().calls(INDEX).size() - 1).fields.get("uri"));
            page.findViewById(R.id.btnLeft).performClick();
            AppRunner.settle(1500);
            assertEquals("u2002", last("follow/add").fields.get("uri"));
            assertEquals("已关注", toast());

            // share home: share/get-share-home-params and user/get-home-page-share-img fill the dialog; WeChat's
            // answer (OK) comes back through WXEntryActivity and the share is reported with share/callback
            page.findViewById(R.id.ibShare).performClick();
            AppRunner.settle(1500);
            assertEquals("u2002", last("share/get-share-home-params").fields.get("uri"));
            assertEquals("u2002", last("user/get-home-page-share-img").fields.get("uri"));
            ShadowDialog.getLatestDialog().findViewById(R.id.tvWxFriend).performClick();
            AppRunner.settle(1000);
            SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            AppRunner.launch(WXEntryActivity.class, new Intent()).onResp(resp);
            AppRunner.settle(1000);
            StubServer.Call callback = last("share/callback");
            assertEquals("2", callback.fields.get("type"));
            assertEquals("u2002", callback.fields.get("shareUri"));

            // an artisan's page, scrolled up: the title row's name and 有匠号 are centred in the room that ends
            // where 关注 begins, so they sit beside it, not under it
            answer(INDEX, "\"isSelf\": true", "\"isSelf\": false", "\"isArtisan\": 0", "\"isArtisan\": 1", "\"basicInfo\": {", ARTISAN + ", \"basicInfo\": {");
            page = AppRunner.launch(UserCenterActivity.class, new Intent(main, UserCenterActivity.class).putExtra("uri", "u2002"));
            AppRunner.settle(1500);
            View artisan = page.getSupportFragmentManager().findFragmentById(R.id.flContainer).requireView();
            ((AppBarLayout) artisan.findViewById(R.id.layoutAppBar)).setExpanded(false, false);
            AppRunner.settle(1000);
            View follow = artisan.findViewById(R.id.btnTitlebarOperation);
            assertEquals(View.VISIBLE, follow.getVisibility());
            assertEquals(follow.getLeft(), artisan.findViewById(R.id.llUser).getRight());
        } finally {
            answer(INDEX);
        }
    }

    /** Someone else's home page (u2002) as user-center/index answers with these texts replaced: the page's view. */
    private static View otherPage(String... replacements) {
        MainActivity main = main();
        String[] all = new String[replacements.length + 2];
        all[0] = "\"isSelf\": true";
        all[1] = "\"isSelf\": false";
        System.arraycopy(replacements, 0, all, 2, replacements.length);
        answer(INDEX, all);
        try {
            UserCenterActivity page = AppRunner.launch(UserCenterActivity.class, new Intent(main, UserCenterActivity.class).putExtra("uri", "u2002"));
            AppRunner.settle(1500);
            return page.getSupportFragmentManager().findFragmentById(R.id.flContainer).requireView();
        } finally {
            answer(INDEX);
        }
    }

    private static final String[] ARTISAN_PAGE = {"\"isArtisan\": 0", "\"isArtisan\": 1", "\"basicInfo\": {", ARTISAN + ", \"basicInfo\": {"};

    /** I2: tapping someone's avatar opens the card whose blacklist row (tvBlack) offers 加入黑名单. */
    @Test
    public void avatarCardOffersBlacklist() {
        otherPage().findViewById(R.id.ivHead).performClick();
        TextView black = ShadowDialog.getLatestDialog().findViewById(R.id.tvBlack);
        assertEquals("加入黑名单", black.getText().toString());
    }

    /** I2: the band on an artisan's cover shows the artisan's name and title. */
    @Test
    public void artisanCoverBandNamesArtisan() {
        View band = otherPage(ARTISAN_PAGE).findViewById(R.id.layoutParallax);
        assertEquals("沈青瓷", ((TextView) band.findViewById(R.id.tvArtisanName)).getText().toString());
        assertEquals("青瓷烧制技艺传承人", ((TextView) band.findViewById(R.id.tvArtisanTitle)).getText().toString());
    }

    /** I2: an artisan's whole title bar (flTitlebar) is moved below the status bar. */
    @Test
    public void artisanTitlebarBelowStatusBar() {
        assertTrue(otherPage(ARTISAN_PAGE).findViewById(R.id.flTitlebar).getPaddingTop() > 0);
    }

    /** I2: an organisation's header binding holds the header's own banner and name. */
    @Test
    public void orgHeaderBindingHoldsItsViews() {
        View header = otherPage("\"isOrg\": 0", "\"isOrg\": 1", "\"basicInfo\": {", "\"orgInfo\": {\"photo\": \"\", \"name\": \"龙泉青瓷研究院\", "
                + "\"memberNum\": 0, \"memberList\": [], \"honors\": [], \"newVideoList\": []}, \"basicInfo\": {").findViewById(R.id.layoutHeader);
        HeaderOrgHomePageBinding bind = DataBindingUtil.getBinding(header);
        assertTrue(bind.banner == header.findViewById(R.id.banner) && bind.tvNickname == header.findViewById(R.id.tvNickname));
    }

    /** I3: an empty nickname cannot be saved; a nickname the server refuses keeps the old one and shows its message. */
    @Test
    public void nicknameRefusedKeepsOld() {
        MainActivity main = main();
        String old = SettingsUtil.getNickname();
        ChangeNicknameActivity page = AppRunner.launch(ChangeNicknameActivity.class, new Intent(main, ChangeNicknameActivity.class));
        EditText name = page.findViewById(R.id.etNickname);
        View save = page.findViewById(R.id.btnRight);
        name.setText("");
        assertFalse(save.isClickable());
        name.setText("新昵称");
        assertTrue(save.isClickable());
        save.performClick();
        AppRunner.settle(1000);
        assertEquals("nickname", last("user/check-allow-set").fields.get("type"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppRunner.server().respond("user/set-profile", "{\"code\":1001,\"msg\":\"昵称含有敏感词\",\"data\":null}");
        try {
            dialog.findViewById(R.id.tvRight).performClick();
            AppRunner.settle(1000);
        } finally {
            answer("user/set-profile");
        }
        assertEquals("新昵称", last("user/set-profile").fields.get("nickname"));
        assertEquals("昵称含有敏感词", toast());
        assertEquals(old, SettingsUtil.getNickname());
        assertFalse(page.isFinishing());
    }

    /** I4: my fans from fans/get-my-list; my follows from follow/get-my-list-page. */
    @Test
    public void fansAndFollows() {
        MainActivity main = main();
        MyFansActivity fans = AppRunner.launch(MyFansActivity.class, new Intent(main, MyFansActivity.class));
        AppRunner.settle(1000);
        List<String> texts = shown(fans);
        System.out.println("I4 " + texts);
        assertTrue(texts.contains("东阳木雕·陈工坊"));
        MyFollowActivity follows = AppRunner.launch(MyFollowActivity.class, new Intent(main, MyFollowActivity.class));
        AppRunner.settle(1000);
        texts = shown(follows);
        System.out.println("I4 " + texts);
        assertFalse(AppRunner.server().calls("follow/get-my-list-page").isEmpty());
        assertTrue(texts.contains("龙泉窑·沈师傅"));
    }

    /** J2: the magazine directory (magazine/directory) opens an article (magazine/content). */
    @Test
    public void magazineDirectoryOpensArticle() {
        MainActivity main = main();
        MagazineDirectoryActivity dir = AppRunner.launch(MagazineDirectoryActivity.class,
                new Intent(main, MagazineDirectoryActivity.class).putExtra("uri", "m7001"));
        AppRunner.settle(1000);
        List<String> texts = shown(dir);
        System.out.println("J2 " + texts);
        assertEquals("m7001", last("magazine/directory").fields.get("uri"));
        assertEquals("《匠心》2024 年第 1 期", ((TextView) dir.findViewById(R.id.tvTitle)).getText().toString());
        clickText(dir, "一窑只出三只好盏");
        Activity read = AppRunner.followNextStarted();
        assertTrue(read instanceof MagazineReadActivity);
        AppRunner.settle(1000);
        System.out.println("J2 read " + shown(read) + " " + AppRunner.server().calls("magazine/content"));
        assertFalse(AppRunner.server().calls("magazine/content").isEmpty());
    }

    /** I3: a new avatar is picked, cropped square, uploaded (upload/get-head-img-token) and set with user/set-avatar. */
    @Test
    public void avatarCroppedUploadedAndSet() throws Exception {
        MainActivity main = main();
        System.setProperty("yj.cos.host", AppRunner.server().baseUrl());
        HeadImageActivity page = AppRunner.launch(HeadImageActivity.class, new Intent(main, HeadImageActivity.class));
        page.findViewById(R.id.btnChange).performClick();
        AppRunner.settle(1000);
        assertEquals("headimgurl", last("user/check-allow-set").fields.get("type"));
        File cropped = pickAndCrop(page, galleryImage(400, 300));
        assertEquals(1f, ratio(cropped), 0.01f);
        AppRunner.settle(3000);
        assertFalse(AppRunner.server().calls("upload/get-head-img-token").isEmpty());
        String key = uploadedKey();
        assertTrue(key != null && !key.isEmpty());
        assertEquals(key, last("user/set-avatar").fields.get("path"));
        assertEquals("头像设置成功", toast());
        assertTrue(SettingsUtil.getHeadImg().endsWith("img/avatar-u1001-new.png"));
        page.findViewById(R.id.ibBack).performClick();
        assertTrue(page.isFinishing());
    }

    /** I3: an empty organisation introduction is refused before any request; a personal one is saved with user/set-profile. */
    @Test
    public void signatureAndOrgIntroduction() {
        MainActivity main = main();
        ChangeSignatureActivity org = AppRunner.launch(ChangeSignatureActivity.class,
                new Intent(main, ChangeSignatureActivity.class).putExtra("isOrg", true));
        AppRunner.settle(500);
        assertFalse(AppRunner.server().calls("org/get-introduction").isEmpty());
        EditText text = org.findViewById(R.id.etSignature);
        assertTrue(text.getText().toString().startsWith("龙泉青瓷研究院"));
        text.setText("  ");
        org.findViewById(R.id.btnRight).performClick();
        AppRunner.settle(500);
        assertEquals("请填写机构介绍!", toast());
        assertTrue(AppRunner.server().calls("org/add-introduction").isEmpty());
        text.setText("研究院新址落成，欢迎来访");
        org.findViewById(R.id.btnRight).performClick();
        AppRunner.settle(1000);
        assertEquals("研究院新址落成，欢迎来访", last("org/add-introduction").fields.get("introduction"));
        assertTrue(dialogTexts().contains("已提交至官方审核 审核通过后方可生效"));

        ChangeSignatureActivity mine = AppRunner.launch(ChangeSignatureActivity.class, new Intent(main, ChangeSignatureActivity.class));
        AppRunner.settle(500);
        ((EditText) mine.findViewById(R.id.etSignature)).setText("器物有温度");
        mine.findViewById(R.id.btnRight).performClick();
        AppRunner.settle(1000);
        assertEquals("器物有温度", last("user/set-profile").fields.get("signature"));
        assertEquals("保存成功", toast());
        assertEquals("器物有温度", SettingsUtil.getSignature());
    }

    /** I3: the introduction screen's binding holds the screen's own red dot and hints. */
    @Test
    public void signatureBindingHoldsItsHints() {
        ChangeSignatureActivity page = AppRunner.launch(ChangeSignatureActivity.class, new Intent(main(), ChangeSignatureActivity.class));
        ActivityChangeSignatureBinding bind = DataBindingUtil.findBinding(page.findViewById(R.id.etSignature));
        assertTrue(bind.ivRedDot == page.findViewById(R.id.ivRedDot) && bind.tvRedHint == page.findViewById(R.id.tvRedHint)
                && bind.tvGreyHint == page.findViewById(R.id.tvGreyHint));
    }
}
