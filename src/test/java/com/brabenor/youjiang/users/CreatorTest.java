package com.brabenor.youjiang.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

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

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

/** Issue 9: the creator's tools (creator center, reports, masterpieces, honours, members) and courses. */
@RunWith(RobolectricTestRunner.class)
public class CreatorTest {
    @BeforeClass
    public static void server() {
        AppRunner.resetServer();
    }

    private static MainActivity main() {
        MainActivity main = AppRunner.launch(MainActivity.class, new Intent());
        AppRunner.settle(1000);
        TestSession.login(main);
        return main;
    }

    private static <T extends Activity> T open(MainActivity main, Class<T> type, String uri) {
        Intent intent = new Intent(main, type);
        if (uri != null) intent.putExtra("uri", uri);
        T page = AppRunner.launch(type, intent);
        AppRunner.settle(1000);
        return page;
    }

    /** I10: sorting masterpieces posts the new order. */
    @Test
    public void sortingMasterpiecesPostsNewOrder() throws Exception {
        MainActivity main = main();
        MagnumOpusManagerActivity page = open(main, MagnumOpusManagerActivity.class, "u1001");
        List<String> texts = UsersTest.shown(page);
        System.out.println("I10 " + texts);
        assertEquals("u1001", AppRunner.server().calls("artisan/get-masterpieces").get(0).fields.get("uri"));
        page.findViewById(R.id.titlebar).findViewById(R.id.btnRight).performClick();
        Field field = MagnumOpusManagerActivity.class.getDeclaredField("adapter");
        field.setAccessible(true);
        ((MagnumOpusManagerAdapter) field.get(page)).onMove(0, 1);
        page.findViewById(R.id.titlebar).findViewById(R.id.btnRight).performClick();
        AppRunner.settle(1000);
        assertEquals("8102,8101,8103", AppRunner.server().calls("artisan/sort-masterpiece").get(0).fields.get("ids"));
        assertEquals("保存成功", UsersTest.toast());
    }

    /** I8: the creator center loads its summary. */
    @Test
    public void creatorCenter() {
        MainActivity main = main();
        AlessandroCenterActivity page = open(main, AlessandroCenterActivity.class, null);
        System.out.println("I8 " + UsersTest.shown(page) + " " + AppRunner.server().calls());
        assertFalse(AppRunner.server().calls("user-center/artisan-summary").isEmpty()
                && AppRunner.server().calls("user-center/org-summary").isEmpty());
    }

    /** I9: press reports list. */
    @Test
    public void pressReports() {
        MainActivity main = main();
        ReportListActivity page = open(main, ReportListActivity.class, "u1001");
        System.out.println("I9 " + UsersTest.shown(page));
        assertFalse(AppRunner.server().calls("artisan/get-reports").isEmpty());
    }

    /** I11: honours list. */
    @Test
    public void honours() {
        MainActivity main = main();
        HonorListActivity page = open(main, HonorListActivity.class, "u1001");
        System.out.println("I11 " + UsersTest.shown(page));
        assertFalse(AppRunner.server().calls("cert/list").isEmpty());
    }

    /** I12: organisation members. */
    @Test
    public void members() {
        MainActivity main = main();
        MemberListActivity page = open(main, MemberListActivity.class, "u3001");
        System.out.println("I12 " + UsersTest.shown(page));
        assertEquals("u3001", AppRunner.server().calls("org-member/member-list").get(0).fields.get("uri"));
    }

    /** J1: my courses. */
    @Test
    public void myCourses() {
        MainActivity main = main();
        MyCourseListActivity page = open(main, MyCourseListActivity.class, null);
        System.out.println("J1 " + UsersTest.shown(page));
        assertFalse(AppRunner.server().calls("course/get-my-course").isEmpty());
    }
}
