/*
 * Robolectric tests that drive the creator screens (creator centre, press reports, masterpieces,
 * honours, organisation members) and the course screens against a stub server. Each test calls
 * main() to start a logged-in MainActivity and open() to launch a screen, then waits with
 * AppRunner.settle so requests and UI updates finish. It then checks what the stub server
 * recorded, through UsersTest.last and server().calls, along with the texts, toasts and dialogs
 * shown. clickRow and findText find a list row by its visible text. Tests that change a stub
 * answer with respond or answer put the default back in a finally block.
 */
package com.brabenor.youjiang.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.app.Dialog;
import org.robolectric.shadows.ShadowDialog;
import android.widget.TextView;
import com.brabenor.youjiang.a_part4.activity.BuyCourseSuccessActivity;
import com.brabenor.youjiang.a_part4.activity.CourseListActivity;
import com.brabenor.youjiang.a_part4.activity.PlayCourseActivity;
import com.brabenor.youjiang.a_part4.viewmodel.PlayCourseViewModel;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.brabenor.stubserver.StubServer;
import com.brabenor.youjiang.a_part4.activity.HonorAddActivity;
import com.brabenor.youjiang.a_part4.activity.HonorDetailActivity;
import com.brabenor.youjiang.a_part4.activity.HonorVerifyActivity;
import com.brabenor.youjiang.a_part4.activity.ImageBrowseEditActivity;
import com.brabenor.youjiang.a_part4.activity.MagnumOpusAddEditorActivity;
import com.brabenor.youjiang.a_part4.activity.MemberManagerActivity;
import com.brabenor.youjiang.a_part4.activity.QrCodeInvitationActivity;
import com.brabenor.youjiang.a_part4.activity.ReportAddActivity;
import com.brabenor.youjiang.a_part4.activity.ReportDetailActivity;
import com.brabenor.youjiang.a_part4.activity.MagnumOpusDetailActivity;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.brabenor.youjiang.a_part4.activity.ReportVerifyActivity;
import org.robolectric.Shadows;
import org.robolectric.Robolectric;
import android.os.Bundle;
import org.robolectric.android.controller.ActivityController;
import androidx.fragment.app.Fragment;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;

import com.brabenor.start.AppRunner;
import com.brabenor.youjiang.MainActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.TestSession;
import com.brabenor.youjiang.a_part2.AlessandroCenterActivity;
import com.brabenor.youjiang.a_part4.activity.HonorListActivity;
import com.brabenor.youjiang.a_part4.activity.MagnumOpusManagerActivity;
import com.brabenor.youjiang.a_part4.activity.MemberListActivity;
import com.brabenor.youjiang.a_part4.activity.MyCourseListActivity;
import com.brabenor.youjiang.a_part4.activity.ReportListActivity;
import com.brabenor.youjiang.a_part4.adapter.MagnumOpusManagerAdapter;
import com.brabenor.youjiang.view.FormLineView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

/** The creator's tools (creator center, reports, masterpieces, honours, members) and courses. */
@RunWith(RobolectricTestRunner.class)
public class CreatorTest {
    @BeforeClass
    public static void server() {
        // Runs once, before the first test of the class. Nothing in this class resets the server
        // between tests, so checks look at the latest matching call or at whether a call happened
        // at all.
        AppRunner.resetServer();
    }

    private static MainActivity main() {
        // Every test starts here, so the screens opened afterwards run on top of a launched main
        // screen with a logged-in session.
        MainActivity main = AppRunner.launch(MainActivity.class, new Intent());
        // One second of settling lets the main screen's startup requests finish before the login.
        AppRunner.settle(1000);
        TestSession.login(main);
        return main;
    }

    private static <T extends Activity> T open(MainActivity main, Class<T> type, String uri) {
        // The intent names the main activity as its source, which is how the screen would be
        // reached in the app.
        Intent intent = new Intent(main, type);
        // Screens that take no uri, such as the creator centre or my courses, get no extra, so
        // they fall back on their own default.
        if (uri != null) intent.putExtra("uri", uri);
        T page = AppRunner.launch(type, intent);
        // Settling here lets the screen's first load requests finish before the caller asserts on
        // them.
        AppRunner.settle(1000);
        return page;
    }

    /** I10: sorting masterpieces posts the new order. */
    @Test
    public void sortingMasterpiecesPostsNewOrder() throws Exception {
        MainActivity main = main();
        // u1001 is the account whose masterpieces are listed; the next assertion shows it travels
        // as the request's uri field.
        MagnumOpusManagerActivity page = open(main, MagnumOpusManagerActivity.class, "u1001");
        List<String> texts = UsersTest.shown(page);
        System.out.println("I10 " + texts);
        assertEquals("u1001", UsersTest.last("artisan/get-masterpieces").fields.get("uri"));
        // a row opens the masterpiece's detail (artisan/get-masterpiece-detail); like posts like/add
        clickRow(page, "梅子青冰裂纹茶盏");
        // Takes the activity that the row click started and brings it up, so the detail screen can
        // be inspected.
        Activity detail = AppRunner.followNextStarted();
        assertTrue(detail instanceof MagnumOpusDetailActivity);
        AppRunner.settle(1500);
        List<String> shownDetail = UsersTest.shown(detail);
        System.out.println("I10 detail " + shownDetail);
        assertTrue(shownDetail.contains("梅子青冰裂纹茶盏"));
        assertTrue(shownDetail.contains("青瓷小匠"));
        // The row titled with that name is the masterpiece with id 8101 in the stub data, and the
        // detail request carries it as id.
        assertEquals("8101", UsersTest.last("artisan/get-masterpiece-detail").fields.get("id"));
        detail.findViewById(R.id.llLike).performClick();
        AppRunner.settle(1000);
        // The like request names the same masterpiece, sent as uri rather than id.
        assertEquals("8101", UsersTest.last("like/add").fields.get("uri"));
        // The title bar's right button is pressed once before the move and once after it, and the
        // sort request is checked only after the second press.
        page.findViewById(R.id.titlebar).findViewById(R.id.btnRight).performClick();
        // The adapter is a private field, so it is read by reflection to call onMove directly, as
        // a drag would.
        Field field = MagnumOpusManagerActivity.class.getDeclaredField("adapter");
        field.setAccessible(true);
        ((MagnumOpusManagerAdapter) field.get(page)).onMove(0, 1);
        page.findViewById(R.id.titlebar).findViewById(R.id.btnRight).performClick();
        AppRunner.settle(1000);
        // Moving position 0 to position 1 swaps the first two items, so a list shown as 8101,
        // 8102, 8103 is posted as the ids 8102,8101,8103.
        assertEquals("8102,8101,8103", UsersTest.last("artisan/sort-masterpiece").fields.get("ids"));
        assertEquals("保存成功", UsersTest.toast());
    }

    /** I8: the creator center loads its summary. */
    @Test
    public void creatorCenter() {
        MainActivity main = main();
        // A null uri means the centre opens for the logged-in user.
        AlessandroCenterActivity page = open(main, AlessandroCenterActivity.class, null);
        System.out.println("I8 " + UsersTest.shown(page) + " " + AppRunner.server().calls());
        // Fails only when neither summary endpoint was called, so a request for either the artisan
        // summary or the organisation summary passes.
        assertFalse(AppRunner.server().calls("user-center/artisan-summary").isEmpty()
                && AppRunner.server().calls("user-center/org-summary").isEmpty());
    }

    /** A form row set up for input keeps its edit box when its label is set, and reads what was typed. */
    @Test
    public void formRowLabelKeepsInput() {
        // The row is built in code with no attribute set, so only the setters below configure it.
        FormLineView row = new FormLineView(AppRunner.app(), null);
        // Input mode is set before the label. The test checks that setting the label afterwards
        // leaves the edit box in place.
        row.setRightEditText("请输入");
        row.setLeftName("作品名");
        ((EditText) row.findViewById(R.id.right_et)).setText("柴烧茶罐");
        assertEquals("柴烧茶罐", row.getValue());
    }

    /** I9: press reports list → a row opens its detail (artisan/get-report-detail); like posts like/add. */
    @Test
    public void pressReports() {
        MainActivity main = main();
        ReportListActivity page = open(main, ReportListActivity.class, "u1001");
        System.out.println("I9 " + UsersTest.shown(page));
        assertFalse(AppRunner.server().calls("artisan/get-reports").isEmpty());
        // Clicking the row with this headline opens that report, which the stub data holds as id
        // 8202.
        clickRow(page, "梅子青：把一抹青色烧进瓷里");
        Activity detail = AppRunner.followNextStarted();
        assertTrue(detail instanceof ReportDetailActivity);
        AppRunner.settle(1500);
        List<String> texts = UsersTest.shown(detail);
        System.out.println("I9 detail " + texts);
        assertEquals("8202", UsersTest.last("artisan/get-report-detail").fields.get("id"));
        // The detail shows the report's source with a fixed prefix, so the exact joined text is
        // checked.
        assertTrue(texts.contains("来自 浙江日报"));
        detail.findViewById(R.id.llLike).performClick();
        AppRunner.settle(1000);
        // As with masterpieces, the detail request sends id and the like request sends the same
        // value as uri.
        assertEquals("8202", UsersTest.last("like/add").fields.get("uri"));
    }

    /** Clicks the list row (the RecyclerView child) that shows this text. */
    static void clickRow(Activity activity, String text) {
        // findText returns the first matching text view in depth-first order. If no view shows the
        // text, view is null and the loop below throws a NullPointerException.
        View view = findText(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        view.performClick();
    }

    private static View findText(View view, String text) {
        // contentEquals compares characters, so styled or spanned text matches as long as its
        // characters are the same.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            // Children are searched in index order, and each subtree is searched fully before the
            // next sibling, so the first match in that order wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Null tells the caller that this subtree has no view with the text.
        return null;
    }

    /** I11: honours list. */
    @Test
    public void honours() {
        MainActivity main = main();
        HonorListActivity page = open(main, HonorListActivity.class, "u1001");
        System.out.println("I11 " + UsersTest.shown(page));
        // Only checks that the list was requested, not what it shows.
        assertFalse(AppRunner.server().calls("cert/list").isEmpty());
    }

    /** I12: organisation members. */
    @Test
    public void members() {
        MainActivity main = main();
        // u3001 is an organisation account; the member list request carries it as uri.
        MemberListActivity page = open(main, MemberListActivity.class, "u3001");
        System.out.println("I12 " + UsersTest.shown(page));
        assertEquals("u3001", UsersTest.last("org-member/member-list").fields.get("uri"));
    }

    /** J1: my courses. */
    @Test
    public void myCourses() {
        MainActivity main = main();
        MyCourseListActivity page = open(main, MyCourseListActivity.class, null);
        System.out.println("J1 " + UsersTest.shown(page));
        // A null uri opens the logged-in user's own course list.
        assertFalse(AppRunner.server().calls("course/get-my-course").isEmpty());
    }

    /** J1: a next page of my courses that fails is asked again when the user scrolls on, not skipped. */
    @Test
    public void myCoursesFailedPageAskedAgain() {
        MainActivity main = main();
        // Twenty rows fill the first page, so the list treats more pages as possible and asks for
        // the next one when scrolled to the end.
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            // Row i gets uri "c7" followed by i and name "课" followed by i. For example, i = 0
            // gives c70, i = 12 gives c712, and the rows after the first are preceded by a comma.
            rows.append(i == 0 ? "" : ",").append("{\"uri\":\"c7").append(i).append("\",\"name\":\"课").append(i)
                    .append("\",\"nickname\":\"沈师傅\",\"cover\":\"${server}img/course-c6001.png\"}");
        }
        // This answer holds only while the first page loads; the line after opening the screen
        // replaces it.
        AppRunner.server().respond("course/get-my-course", "{\"code\":0,\"msg\":\"\",\"data\":{\"list\":[" + rows + "]}}");
        try {
            MyCourseListActivity page = open(main, MyCourseListActivity.class, null);
            XRecyclerView list = page.findViewById(R.id.rvCourseList);
            // From here on every page request fails with code 1 and a message, so the next-page
            // request fails.
            AppRunner.server().respond("course/get-my-course", "{\"code\":1,\"msg\":\"稍后再试\",\"data\":null}");
            // Two rounds of scroll-to-end plus an idle scroll state each set off a load-more. The
            // first one fails, and the second must ask for the same page again.
            for (int i = 0; i < 2; i++) {
                UsersTest.shown(page);
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                AppRunner.settle(300);
                // The idle state is reported by hand after the scroll, because the load-more check
                // runs on that state change.
                list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
                AppRunner.settle(1000);
            }
            List<StubServer.Call> calls = AppRunner.server().calls("course/get-my-course");
            // Both of the last two requests ask for page 2. If the failed page had been counted as
            // loaded, the second request would ask for page 3.
            assertEquals("2", calls.get(calls.size() - 2).fields.get("page"));
            assertEquals("2", calls.get(calls.size() - 1).fields.get("page"));
        } finally {
            // A null answer puts back the stub's default for this endpoint, so other tests see the
            // normal course list.
            AppRunner.server().respond("course/get-my-course", null);
        }
    }

    /** I12: the member tabs keep their kinds when the screen is rebuilt from its saved state: 已签约 keeps its search bar. */
    @Test
    public void memberTabsKeptOnRestore() {
        // Only the login matters here; the screen is built with controllers so that its saved
        // state can be captured and fed back.
        main();
        Bundle state = new Bundle();
        ActivityController<MemberManagerActivity> first = Robolectric.buildActivity(MemberManagerActivity.class, new Intent()).setup();
        AppRunner.settle(1000);
        // The state is saved before the first instance is torn down, as the system does before it
        // recreates an activity.
        first.saveInstanceState(state).pause().stop().destroy();
        // setup(state) recreates the screen from the bundle, so the fragment manager restores the
        // tab fragments instead of the adapter creating new ones.
        MemberManagerActivity page = Robolectric.buildActivity(MemberManagerActivity.class, new Intent()).setup(state).get();
        AppRunner.settle(1000);
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives each
        // page's fragment, so position 1 is the second tab (已签约).
        Fragment signed = page.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        // The restored fragment must still be the signed-members kind, which is the only one whose
        // search bar is visible.
        assertEquals(View.VISIBLE, signed.requireView().findViewById(R.id.layout_search).getVisibility());
    }

    /** I12: a member tab's view is rebuilt (detached, attached) while the fragment stays. */
    @Test
    public void memberTabViewRebuilt() {
        MemberManagerActivity page = open(main(), MemberManagerActivity.class, null);
        Fragment tab = page.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        // Detaching destroys the fragment's view but keeps the fragment. commitNow applies the
        // change at once, so the attach below runs on a detached fragment.
        page.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        page.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        // After the attach, the view is created again, and the list must be found in the new view.
        assertTrue(tab.requireView().findViewById(R.id.rvList) != null);
    }

    /** I9: the reports under review (report/list-approve) → add: report/add-approve posts the filled links, then the review list opens. */
    @Test
    public void reportAdd() {
        MainActivity main = main();
        ReportVerifyActivity verify = open(main, ReportVerifyActivity.class, null);
        assertFalse(AppRunner.server().calls("report/list-approve").isEmpty());
        verify.findViewById(R.id.tvAddReport).performClick();
        Activity add = AppRunner.followNextStarted();
        assertTrue(add instanceof ReportAddActivity);
        // With every link box empty, submit starts disabled.
        assertFalse(add.findViewById(R.id.tv_submit).isEnabled());
        ((EditText) add.findViewById(R.id.et_input_one)).setText("https://news.example.cn/a/1");
        ((EditText) add.findViewById(R.id.et_input_three)).setText(" https://news.example.cn/a/3 ");
        add.findViewById(R.id.tv_submit).performClick();
        AppRunner.settle(1000);
        assertEquals("https://news.example.cn/a/1,https://news.example.cn/a/3",
                UsersTest.last("report/add-approve").fields.get("reportUrls"));
        assertEquals("提交成功", UsersTest.toast());
        // After a successful submit, the review list screen is started again.
        assertTrue(AppRunner.followNextStarted() instanceof ReportVerifyActivity);
    }

    /** I11: honours under review (cert/list-approve) → add: the picked certificate is uploaded and cert/add posts its key. */
    @Test
    public void honorAdd() throws Exception {
        MainActivity main = main();
        // Points the image upload host at the stub server, so the upload is recorded there and
        // UsersTest.uploadedKey can report the stored key.
        System.setProperty("yj.cos.host", AppRunner.server().baseUrl());
        HonorVerifyActivity verify = open(main, HonorVerifyActivity.class, null);
        assertFalse(AppRunner.server().calls("cert/list-approve").isEmpty());
        verify.findViewById(R.id.btnAdd).performClick();
        Activity add = AppRunner.followNextStarted();
        assertTrue(add instanceof HonorAddActivity);
        UsersTest.shown(add);
        // The picture slot inside the chooser view opens image picking.
        add.findViewById(R.id.viewChoose).findViewById(R.id.ivPic).performClick();
        AppRunner.settle(300);
        // A 300 × 200 gallery image is handed back as the picked result.
        UsersTest.pick(add, UsersTest.galleryImage(300, 200));
        AppRunner.settle(1500);
        add.findViewById(R.id.btnSubmit).performClick();
        // A longer wait covers the upload followed by the cert/add request that depends on its
        // key.
        AppRunner.settle(3000);
        // The certificate field must carry the key the upload produced, not the local file path.
        assertEquals(UsersTest.uploadedKey(), UsersTest.last("cert/add").fields.get("certificateImage"));
        assertEquals("提交成功", UsersTest.toast());
    }

    /** I10: a new masterpiece: picked image (through ImageBrowseEditActivity), name and text; artisan/add-masterpiece posts them with the uploaded key. */
    @Test
    public void masterpieceAdd() throws Exception {
        MainActivity main = main();
        // Same upload redirection as for honours, so the images field can be compared with the
        // uploaded key.
        System.setProperty("yj.cos.host", AppRunner.server().baseUrl());
        MagnumOpusAddEditorActivity add = open(main, MagnumOpusAddEditorActivity.class, null);
        UsersTest.shown(add);
        add.findViewById(R.id.viewChoose).findViewById(R.id.ivPic).performClick();
        AppRunner.settle(300);
        UsersTest.pick(add, UsersTest.galleryImage(300, 300));
        AppRunner.settle(1500);
        // the browse/edit screen hands the picked images back unchanged
        Intent browse = Shadows.shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(ImageBrowseEditActivity.class.getName(), browse.getComponent().getClassName());
        // The result sends back the list the editor received, unchanged, under SELECT_PIC, with
        // ADD_IMAGE set.
        Shadows.shadowOf(add).receiveResult(browse, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("SELECT_PIC", browse.getStringArrayListExtra("IMAGES")).putExtra("ADD_IMAGE", true));
        ((EditText) add.findViewById(R.id.et_name)).setText("梅子青冰裂纹茶盏");
        ((EditText) add.findViewById(R.id.et_introduce)).setText("龙窑柴烧，开片自然");
        // 返回 with something filled in asks first
        add.findViewById(R.id.btnBack).performClick();
        // With a name and introduction filled in, the back button shows a confirmation dialog
        // instead of leaving.
        assertTrue(UsersTest.dialogTexts().contains("退出后填写的资料都不会被保存哦"));
        // Dismissing the dialog keeps the form open, so the submit below still runs on the filled
        // data.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        // The title bar's right button submits the new masterpiece.
        add.findViewById(R.id.titlebar).findViewById(R.id.btnRight).performClick();
        // The wait covers the image upload and then the add request.
        AppRunner.settle(3000);
        StubServer.Call call = UsersTest.last("artisan/add-masterpiece");
        assertEquals("梅子青冰裂纹茶盏", call.fields.get("title"));
        assertEquals("龙窑柴烧，开片自然", call.fields.get("introduction"));
        assertEquals(UsersTest.uploadedKey(), call.fields.get("images"));
        assertEquals("添加成功!", UsersTest.toast());
    }

    /** I10: the picked images saved on the browse/edit screen before their square crops are done come back as pictures, not empty paths. */
    @Test
    public void masterpieceImagesSavedBeforeCropsDone() throws Exception {
        MagnumOpusAddEditorActivity add = open(main(), MagnumOpusAddEditorActivity.class, null);
        add.findViewById(R.id.viewChoose).findViewById(R.id.ivPic).performClick();
        AppRunner.settle(300);
        UsersTest.pick(add, UsersTest.galleryImage(300, 200));
        // The intent the add screen started for the editor is reused to build the editor for real,
        // with the picked image in it.
        Intent browse = Shadows.shadowOf(add).getNextStartedActivityForResult().intent;
        ImageBrowseEditActivity edit = Robolectric.buildActivity(ImageBrowseEditActivity.class, browse).setup().get();
        // Saving right after setup gives the square crops no time to finish, which is the case
        // under test.
        edit.findViewById(R.id.iv_save).performClick();
        List<String> saved = Shadows.shadowOf(edit).getResultIntent().getStringArrayListExtra(ImageBrowseEditActivity.KEY_SELECT_PIC);
        assertEquals(1, saved.size());
        // The one saved entry must be a path to an existing file; an empty path is not a file and
        // fails here.
        assertTrue(saved.toString(), new java.io.File(saved.get(0)).isFile());
    }

    /** I12: a refresh of the member list whose answer comes after the user has left the screen is no network error. */
    @Test
    public void memberListAnswerAfterLeaving() {
        main();
        // Built with a controller so the screen can be destroyed while a request is still pending.
        ActivityController<MemberManagerActivity> page = Robolectric.buildActivity(MemberManagerActivity.class, new Intent()).setup();
        AppRunner.settle(1000);
        Fragment tab = page.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        ((XRecyclerView) tab.requireView().findViewById(R.id.rvList)).refresh();
        // The screen is torn down before the answer is handled.
        page.pause().stop().destroy();
        AppRunner.settle(1000);
        // The answer arriving after the screen is gone must not be reported as a network problem.
        assertFalse("请检查网络连接是否正常".equals(UsersTest.toast()));
    }

    /** I11: an honour's detail page (cert/detail). */
    @Test
    public void honorDetail() {
        MainActivity main = main();
        // 8301 is the honour's id, and the detail request sends it as uri.
        HonorDetailActivity page = open(main, HonorDetailActivity.class, "8301");
        List<String> texts = UsersTest.shown(page);
        System.out.println("I11 detail " + texts);
        assertEquals("8301", UsersTest.last("cert/detail").fields.get("uri"));
        assertTrue(texts.contains("2023 浙江省工艺美术精品博览会"));
        assertTrue(texts.contains("金奖"));
        // the rows stack at full width under the event, and 相关作品 / 赛事 stay on the page
        ViewGroup holder = page.findViewById(R.id.llHolder);
        // The holder under the event must contain exactly five rows.
        assertEquals(5, holder.getChildCount());
        // A width above zero shows each row was laid out across the holder, not collapsed.
        for (int i = 0; i < holder.getChildCount(); i++) assertTrue(holder.getChildAt(i).getWidth() > 0);
        assertTrue(texts.contains("相关作品"));
        assertTrue(texts.contains("赛事"));
    }

    /** I12: member management (org-member-invite/count, inviting) → QR invitation (org-member-invite/qr-invite); 站内邀请 → invitation letter (org-member-invite/inside-invite). */
    @Test
    public void memberManagerQrInvitation() {
        MainActivity main = main();
        MemberManagerActivity page = open(main, MemberManagerActivity.class, null);
        UsersTest.shown(page);
        // Opening member management requests both the invitation count and the pending
        // invitations.
        assertFalse(AppRunner.server().calls("org-member-invite/count").isEmpty());
        assertFalse(AppRunner.server().calls("org-member-invite/inviting").isEmpty());
        page.findViewById(R.id.rlQrCodeInvitation).performClick();
        Activity qr = AppRunner.followNextStarted();
        assertTrue(qr instanceof QrCodeInvitationActivity);
        AppRunner.settle(1000);
        // The QR screen requests its invitation when it opens.
        assertFalse(AppRunner.server().calls("org-member-invite/qr-invite").isEmpty());
        assertTrue(AppRunner.texts(qr).contains("二维码邀请"));
        // 站内邀请: the invitation letter's 一年 and 终身 are one choice; 终身 then 一年 sends one year
        page.findViewById(R.id.rlInstationInvitation).performClick();
        Activity add = AppRunner.followNextStarted();
        ((EditText) add.findViewById(R.id.etInput)).setText("陈");
        add.findViewById(R.id.btnSearch).performClick();
        AppRunner.settle(1000);
        add.findViewById(R.id.tv_organization_invitation).performClick();
        // The invitation letter is the dialog opened most recently, by the organisation invitation
        // button.
        Dialog letter = ShadowDialog.getLatestDialog();
        RadioButton oneYear = letter.findViewById(R.id.rbOneYear);
        RadioButton lifetime = letter.findViewById(R.id.rbLifetime);
        // Choosing lifetime and then one year must leave only one year checked. If the two buttons
        // acted separately, both would stay checked.
        lifetime.performClick();
        oneYear.performClick();
        assertTrue(oneYear.isChecked());
        assertFalse(lifetime.isChecked());
        letter.findViewById(R.id.tvSendInvitation).performClick();
        AppRunner.settle(1000);
        // One year is sent as duration "1".
        assertEquals("1", UsersTest.last("org-member-invite/inside-invite").fields.get("duration"));
    }

    /**
     * J1: a user's course list (course/get-user-course); a free course's video (course/course-video) plays its trial,
     * then "免费领取" posts course/free-get and BuyCourseSuccessActivity opens.
     */
    @Test
    public void courseListAndFreeCourse() {
        MainActivity main = main();
        CourseListActivity list = open(main, CourseListActivity.class, "u1001");
        System.out.println("J1 list " + UsersTest.shown(list));
        assertEquals("u1001", UsersTest.last("course/get-user-course").fields.get("uri"));

        // a two-second trial of a free course; the phone's player plays the decrypted address
        UsersTest.answer("course/course-video", "\"trialTime\": 300", "\"trialTime\": 2", "\"isFree\": 0", "\"isFree\": 1");
        try {
            // Decodes the given encrypted value with the key cv6001 through the screen's own view
            // model, so media info can be registered under the same address the player will be
            // given.
            String url = new PlayCourseViewModel(AppRunner.app()).decodeVideoUrl(
                    "at8PYkHuCbuJIwTPG/+J0LENpeoKvMpyyM7iQovKpj9m3NX4jw2XgROAvErOwRJ6", "cv6001");
            // The registered media info gives a duration of 1,260,000 ms, which is 1,260 s, or 21
            // minutes; that is where the "21:00" total below comes from.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1260000, 0));
            PlayCourseActivity play = AppRunner.launch(PlayCourseActivity.class,
                    new Intent(main, PlayCourseActivity.class).putExtra("videoUri", "cv6001"));
            // 3.5 seconds passes the two-second trial, so the screen has moved to its end-of-trial
            // state.
            AppRunner.settle(3500);
            assertEquals("cv6001", UsersTest.last("course/course-video").fields.get("uri"));
            TextView buy = play.findViewById(R.id.tvBuyCourse);
            System.out.println("J1 play " + url + " " + AppRunner.texts(play));
            assertEquals("免费领取", buy.getText().toString());
            // The total shows "21:00" only if the player opened the address registered above.
            assertEquals("21:00", ((TextView) play.findViewById(R.id.tvTotal)).getText().toString()); // the decrypted address plays
            buy.performClick();
            AppRunner.settle(1000);
            // The free claim uses the course's uri c6001, not the video uri cv6001.
            assertEquals("c6001", UsersTest.last("course/free-get").fields.get("uri"));
            Activity success = AppRunner.followNextStarted();
            assertTrue(success instanceof BuyCourseSuccessActivity);
            assertTrue(AppRunner.texts(success).contains("课程领取成功"));

            // a paid course: the trial ends on "¥ 199.00 购买课程", which posts pay/payment and opens the pay sheet;
            // leaving the sheet unpaid leaves the course unbought and the button usable again
            UsersTest.answer("course/course-video", "\"trialTime\": 300", "\"trialTime\": 2");
            PlayCourseActivity paid = AppRunner.launch(PlayCourseActivity.class,
                    new Intent(main, PlayCourseActivity.class).putExtra("videoUri", "cv6001"));
            AppRunner.settle(3500);
            buy = paid.findViewById(R.id.tvBuyCourse);
            assertEquals("¥ 199.00 购买课程", buy.getText().toString());
            buy.performClick();
            AppRunner.settle(2000);
            StubServer.Call payment = UsersTest.last("pay/payment");
            assertEquals("c6001", payment.fields.get("uri"));
            // The payment request posts type "10" for this course purchase.
            assertEquals("10", payment.fields.get("type"));
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet.isShowing());
            // Closing the pay sheet leaves without paying.
            sheet.findViewById(R.id.rl_back).performClick();
            AppRunner.settle(500);
            assertTrue(buy.isClickable());
            // Only the earlier free claim has called course/free-get, so the unpaid purchase added
            // no claim.
            assertTrue(AppRunner.server().calls("course/free-get").size() == 1);
            assertFalse(paid.isFinishing());
        } finally {
            // Calling answer with no pairs puts back the stub's default course-video answer.
            UsersTest.answer("course/course-video");
        }
    }
}
