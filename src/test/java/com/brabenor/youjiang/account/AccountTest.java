/*
 * Runs the account flows end to end under Robolectric against the stub server. Each test launches
 * MainActivity, clicks tabs and dialog views, and then checks the requests the server recorded,
 * the toasts and dialogs shown, and the session kept in SettingsUtil. A test changes an endpoint's
 * answer with respond and restores it with answerFromFile, so each error answer lasts only for the
 * step it targets. Helpers find views in the newest dialog that holds them and read toasts from
 * the app's own toast view. Tests that are not about login sign in through TestSession.
 */
package com.brabenor.youjiang.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brabenor.start.AppRunner;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.youjiang.MainActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.TestSession;
import com.brabenor.youjiang.a_auth.AuthSuccessActivity;
import com.brabenor.youjiang.a_part1.activity.ChooseCountryActivity;
import com.brabenor.youjiang.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.brabenor.youjiang.a_auth.FaceVerifiedActivity;
import com.brabenor.youjiang.a_auth.IdCardVerifiedActivity;
import com.brabenor.youjiang.a_part4.activity.AccountSafeActivity;
import com.brabenor.youjiang.b_view.CheckPhoneDialog;
import com.brabenor.youjiang.module.slidemenu.activity.WPTSettingActivity;
import com.brabenor.stubserver.StubServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** B1 log in, B2 log out, B3 bind phone, B4 account security, B5 real-name and face check. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @BeforeClass
    public static void server() {
        // The server is reset once for the whole class, not for each test, so calls recorded by
        // one test stay visible to the next; several checks below read the last call to an
        // endpoint for that reason.
        AppRunner.resetServer();
    }

    /** YJLogin keeps its dialog in a static field and won't open another while one shows: close what a test left open. */
    @After
    public void closeDialogs() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
    }

    /** Puts a path back on its data file after an error answer. */
    static void answerFromFile(String path) {
        try {
            // The path is relative to the directory the tests run from; the ${server} marker in a
            // file becomes the stub server's base URL, so addresses in the data point back at it.
            String data = new String(Files.readAllBytes(Paths.get("stubs/server/data/" + path + ".json")), StandardCharsets.UTF_8);
            data = data.replace("${server}", AppRunner.server().baseUrl());
            // A file holds only the data part, and it is wrapped here in the envelope with code 0;
            // the error answers in the tests use the same envelope with a non-zero code and null
            // data.
            AppRunner.server().respond(path, "{\"code\":0,\"msg\":\"\",\"data\":" + data + "}");
        } catch (Exception e) {
            // Any read failure becomes an unchecked exception, so callers need no throws clause
            // and the test fails at once.
            throw new IllegalStateException(e);
        }
    }

    /** The text of the latest toast; the app's ToastUtil shows it in its own view (tvTip). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown yet; the text is read from tvTip because the
        // toast's own text field is not what ToastUtil fills.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tvTip)).getText().toString();
    }

    /** The latest shown dialog that holds this view. */
    static Dialog dialogWith(int id) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches from the newest dialog back to the oldest, so when the login dialog has been
        // shown more than once the latest instance is returned.
        for (int i = shown.size() - 1; i >= 0; i--) {
            // Dialogs without a window are skipped; the window search covers the whole view tree
            // of the dialog.
            if (shown.get(i).getWindow() != null && shown.get(i).getWindow().findViewById(id) != null) {
                return shown.get(i);
            }
        }
        // The error names the view id, so a missing dialog shows which view was looked for.
        throw new AssertionError("no dialog shows " + id);
    }

    static MainActivity main() {
        // The permissions are granted before launch, as in the start test, so MainActivity starts
        // with them already held.
        AppRunner.grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return AppRunner.launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
    }

    @Test
    public void mineTabAsksForLoginAndSmsCodeLogsIn() {
        MainActivity main = main();
        assertFalse(SettingsUtil.getLogin());
        // +86 asks for the captcha this time.
        AppRunner.server().respond("user/slide-config", "{\"code\":0,\"msg\":\"\",\"data\":{\"config\":[\"86\"]}}");
        // Logged out, a click on the mine tab opens the login dialog instead of switching tabs.
        main.findViewById(R.id.ll_mine).performClick();
        AppRunner.settle(1500);
        // The captcha config is restored right after the click has read it, so later steps and
        // tests get the file's answer again.
        answerFromFile("user/slide-config");
        assertFalse(AppRunner.server().calls("user/slide-config").isEmpty());
        Dialog login = dialogWith(R.id.et_weblogin_phone);
        assertTrue(login.isShowing());

        ((EditText) login.findViewById(R.id.et_weblogin_phone)).setText("13800001001");
        // The agreement box is not ticked: the code refuses.
        login.findViewById(R.id.btn_weblogin_next).performClick();
        // The toast is read before any settle, right after the refused click.
        assertEquals("请勾选登录注册协议", toast());
        AppRunner.settle(1100);
        ((CheckBox) login.findViewById(R.id.cb_webweb_deal)).setChecked(true);
        login.findViewById(R.id.btn_weblogin_next).performClick();
        AppRunner.settle(1500);
        StubServer.Call send = AppRunner.server().calls("user/send-login-code").get(0);
        assertEquals("13800001001", send.fields.get("telephone"));
        // With no country picked, the dialog sends 86 as the country code.
        assertEquals("86", send.fields.get("countryCode"));
        // The captcha stand-in passes, and the code is asked for with its ticket.
        boolean ticket = false;
        for (StubServer.Call call : AppRunner.server().calls("user/send-login-code")) {
            // The flag is ORed over every recorded call, so a single request that carries both
            // ticket and randstr is enough; for example, a first call without them followed by one
            // after the captcha still passes.
            ticket |= call.fields.containsKey("ticket") && call.fields.containsKey("randstr");
        }
        assertTrue(ticket);
        assertEquals("发送验证码成功", toast());

        // Once the code is sent, the four-box code dialog is the one that holds et_webcode_one.
        Dialog code = dialogWith(R.id.et_webcode_one);
        assertTrue(code.isShowing());
        // A wrong code: the server's message shows, nobody is logged in.
        AppRunner.server().respond("user/login", "{\"code\":1001,\"msg\":\"验证码错误\",\"data\":null}");
        // Filling all four boxes is what submits the code; typeCode clicks no button.
        typeCode(code, "1234");
        assertEquals("验证码错误", toast());
        assertFalse(SettingsUtil.getLogin());

        // The success answer is restored before the second code, so this login reads the user data
        // from the file.
        answerFromFile("user/login");
        typeCode(code, "5678");
        java.util.List<StubServer.Call> logins = AppRunner.server().calls("user/login");
        // The last call is taken because the failed attempt with 1234 was recorded as well.
        StubServer.Call loginCall = logins.get(logins.size() - 1);
        // Type 0 marks the SMS code login; the WeChat test below expects 1, and TestSession sends
        // 2.
        assertEquals("0", loginCall.fields.get("type"));
        assertEquals("5678", loginCall.fields.get("verifyCode"));
        assertTrue(SettingsUtil.getLogin());
        assertEquals("u1001", SettingsUtil.getUserUri());
        assertEquals("cookie-u1001-a8f3c2", SettingsUtil.getCookie());
        // A successful login is also followed by the im/user-sig and user/login-time requests,
        // both checked here.
        assertFalse(AppRunner.server().calls("im/user-sig").isEmpty());
        assertFalse(AppRunner.server().calls("user/login-time").isEmpty());

        // Logged in, the gated tab opens at once.
        main.findViewById(R.id.ll_mine).performClick();
        AppRunner.settle(500);
        // Child 1 of the tab layout is its label, and its selected state shows the tab really
        // switched.
        assertTrue(((TextView) ((android.view.ViewGroup) main.findViewById(R.id.ll_mine)).getChildAt(1)).isSelected());
    }

    /** B1 WeChat: the dialog's WeChat button sends SendAuth to WeChat through the served OpenSDK; WeChat's answer to
     *  wxapi.WXEntryActivity (sent through the SDK's own channel, as WeChat sends it) becomes WXLoginSuccEvent and user/login type 1. */
    @Test
    public void wechatButtonAuthorizesAndItsCodeLogsIn() {
        MainActivity main = main();
        // WeChat is installed first so that the click can start an activity in that package, which
        // the next assertion checks.
        TestSession.install("com.tencent.mm");
        main.findViewById(R.id.ll_mine).performClick();
        AppRunner.settle(1500);
        dialogWith(R.id.ivWechatLogin).findViewById(R.id.ivWechatLogin).performClick();
        // getNextStartedActivity takes the intent out of the started list, so it is read only once
        // here.
        Intent toWechat = Shadows.shadowOf(AppRunner.app()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWechat.getComponent().getPackageName());
        // Scope and state are the extras the SDK writes for the SendAuth request; the state
        // wpt_login comes back in the response below.
        assertEquals("snsapi_userinfo", toWechat.getStringExtra("_wxapi_sendauth_req_scope"));
        assertEquals("wpt_login", toWechat.getStringExtra("_wxapi_sendauth_req_state"));

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-7f3a";
        resp.state = "wpt_login";
        TestSession.answerFromWechat(resp);
        // WeChat's answer starts WXEntryActivity; that activity has already begun finishing after
        // passing the code on.
        Activity entry = AppRunner.followNextStarted();
        assertTrue(entry instanceof WXEntryActivity);
        assertTrue(entry.isFinishing());
        java.util.List<StubServer.Call> logins = AppRunner.server().calls("user/login");
        StubServer.Call login = logins.get(logins.size() - 1);
        // Type 1 is the WeChat login, with the authorization code from the response sent as code.
        assertEquals("1", login.fields.get("type"));
        assertEquals("wx-code-7f3a", login.fields.get("code"));
        assertTrue(SettingsUtil.getLogin());
    }

    /** B1: Back in the code dialog returns to the login dialog, whose WeChat button still logs in. */
    @Test
    public void wechatLogsInAfterBackFromCodeDialog() {
        MainActivity main = main();
        TestSession.install("com.tencent.mm");
        main.findViewById(R.id.ll_mine).performClick();
        AppRunner.settle(1500);
        Dialog login = dialogWith(R.id.et_weblogin_phone);
        ((EditText) login.findViewById(R.id.et_weblogin_phone)).setText("13800001001");
        ((CheckBox) login.findViewById(R.id.cb_webweb_deal)).setChecked(true);
        login.findViewById(R.id.btn_weblogin_next).performClick();
        AppRunner.settle(1500);
        // Back in the code dialog must bring back the same login dialog instance, which the test
        // still holds as login.
        dialogWith(R.id.et_webcode_one).findViewById(R.id.iv_webcode_back).performClick();
        assertTrue(login.isShowing());

        login.findViewById(R.id.ivWechatLogin).performClick();
        // The WeChat click still starts WeChat after the round trip through the code dialog.
        assertEquals("com.tencent.mm", Shadows.shadowOf(AppRunner.app()).getNextStartedActivity().getComponent().getPackageName());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-9b21";
        resp.state = "wpt_login";
        TestSession.answerFromWechat(resp);
        assertTrue(AppRunner.followNextStarted() instanceof WXEntryActivity);
        assertTrue(SettingsUtil.getLogin());
        java.util.List<StubServer.Call> logins = AppRunner.server().calls("user/login");
        // The last login call must carry this test's code, not one sent by an earlier test.
        assertEquals("wx-code-9b21", logins.get(logins.size() - 1).fields.get("code"));
    }

    /** B1: the carrier sign-in stand-in is unavailable, so the dialog stays on manual entry (its own path) and SMS is used;
     *  the privacy link loads app/get-protocol into AgreemenDialog; a country picked in ChooseCountryActivity comes back. */
    @Test
    public void oneClickUnavailableUsesSmsWithPickedCountryAndShowsAgreement() {
        MainActivity main = main();
        // The one-key login switch is on, yet the phone field is enabled and empty, which shows
        // the dialog stayed on manual entry.
        assertTrue(SettingsUtil.isOpenOneKeyLogin());
        main.findViewById(R.id.ll_mine).performClick();
        AppRunner.settle(1500);
        Dialog login = dialogWith(R.id.et_weblogin_phone);
        EditText phone = login.findViewById(R.id.et_weblogin_phone);
        assertTrue(phone.isEnabled());
        assertEquals("", phone.getText().toString());

        TextView protocol = login.findViewById(R.id.tvProtocol);
        // The protocol text is a Spanned, and links[0] is its first clickable span, the privacy
        // link.
        ClickableSpan[] links = ((Spanned) protocol.getText()).getSpans(0, protocol.length(), ClickableSpan.class);
        links[0].onClick(protocol);
        AppRunner.settle(1000);
        assertFalse(AppRunner.server().calls("app/get-protocol").isEmpty());
        Dialog agreement = ShadowDialog.getLatestDialog();
        // The agreement dialog is titled with the privacy policy string and shows the text loaded
        // by app/get-protocol.
        assertEquals(main.getString(R.string.privacy_policy), ((TextView) agreement.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("平台隐私协议", ((TextView) agreement.findViewById(R.id.tvContent)).getText().toString().trim());
        // btnKnow closes the agreement dialog before the country step.
        agreement.findViewById(R.id.btnKnow).performClick();

        login.findViewById(R.id.tvCountry).performClick();
        Activity countries = AppRunner.followNextStarted();
        assertTrue(countries instanceof ChooseCountryActivity);
        assertTrue(AppRunner.texts(countries).contains("中国香港"));
        ListView list = countries.findViewById(R.id.list_main);
        // performItemClick positions count header views, so the header count is added to pick the
        // third item; the check below shows that item is +852.
        list.performItemClick(null, list.getHeaderViewsCount() + 2, 0);
        assertTrue(countries.isFinishing());
        // The leading space is part of the text the login dialog sets when the country comes back.
        assertEquals(" +852", ((TextView) login.findViewById(R.id.tvCountry)).getText().toString());

        phone.setText("51234567");
        ((CheckBox) login.findViewById(R.id.cb_webweb_deal)).setChecked(true);
        login.findViewById(R.id.btn_weblogin_next).performClick();
        AppRunner.settle(1500);
        java.util.List<StubServer.Call> sends = AppRunner.server().calls("user/send-login-code");
        StubServer.Call send = sends.get(sends.size() - 1);
        assertEquals("51234567", send.fields.get("telephone"));
        // The country code is sent without its plus sign.
        assertEquals("852", send.fields.get("countryCode"));
        assertTrue(dialogWith(R.id.et_webcode_one).isShowing());
    }

    /**
     * Puts one digit in each of the four boxes in order, so digits needs at least four characters
     * or charAt throws; any characters after the fourth are ignored.
     */
    private static void typeCode(Dialog code, String digits) {
        int[] ids = {R.id.et_webcode_one, R.id.et_webcode_two, R.id.et_webcode_three, R.id.et_webcode_four};
        for (int i = 0; i < 4; i++) {
            ((EditText) code.findViewById(ids[i])).setText(String.valueOf(digits.charAt(i)));
        }
        AppRunner.settle(1500);
    }

    @Test
    public void logoutFromSettingsClearsSessionAndReturnsHome() {
        MainActivity main = main();
        TestSession.login(main);
        main.findViewById(R.id.ll_mine).performClick();
        AppRunner.settle(500);
        // The mine page's tvSettings opens the settings activity.
        main.findViewById(R.id.tvSettings).performClick();
        Activity settings = AppRunner.followNextStarted();
        assertTrue(settings instanceof WPTSettingActivity);
        settings.findViewById(R.id.tvLogout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // tvRight is the confirm button of the logout dialog.
        confirm.findViewById(R.id.tvRight).performClick();
        AppRunner.settle(500);

        assertFalse(SettingsUtil.getLogin());
        // Logout leaves the cookie and user URI as empty strings, not null.
        assertEquals("", SettingsUtil.getCookie());
        assertEquals("", SettingsUtil.getUserUri());
        assertTrue(settings.isFinishing());
        // After logout, MainActivity is back on the home tab.
        assertTrue(((TextView) ((android.view.ViewGroup) main.findViewById(R.id.ll_home)).getChildAt(1)).isSelected());
        // Logged out, the gated tab asks for login again.
        main.findViewById(R.id.ll_message).performClick();
        AppRunner.settle(500);
        assertTrue(dialogWith(R.id.et_weblogin_phone).isShowing());
    }

    @Test
    public void accountSafetyShowsPhoneAndBindsANewOne() {
        MainActivity main = main();
        TestSession.login(main);
        // Settings is launched directly instead of through the mine tab.
        Activity settings = AppRunner.launch(WPTSettingActivity.class, new Intent());
        settings.findViewById(R.id.tvAccountSafe).performClick();
        Activity safe = AppRunner.followNextStarted();
        assertTrue(safe instanceof AccountSafeActivity);
        assertFalse(AppRunner.server().calls("user/get-phone").isEmpty());
        assertTrue(AppRunner.texts(safe).contains("138****1001"));
        assertTrue(AppRunner.texts(safe).contains("10001001"));

        safe.findViewById(R.id.rlPhone).performClick();
        // tvRight on the dialog that the phone row opens leads to the bind dialog, which is taken
        // as the latest one after settling.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
        AppRunner.settle(300);
        Dialog bind = ShadowDialog.getLatestDialog();
        // A malformed number is refused by the dialog itself.
        ((EditText) bind.findViewById(R.id.etPhone)).setText("123");
        bind.findViewById(R.id.btnNext).performClick();
        // The number is refused inside the bind dialog, with the error on its tvErrorPhone, so the
        // first check-phone call below is the valid number.
        assertEquals("电话号码有误", ((TextView) bind.findViewById(R.id.tvErrorPhone)).getText().toString());

        ((EditText) bind.findViewById(R.id.etPhone)).setText("13912345678");
        bind.findViewById(R.id.btnNext).performClick();
        AppRunner.settle(1500);
        assertEquals("13912345678", AppRunner.server().calls("user/check-phone").get(0).fields.get("telephone"));
        // With a valid number, Next both checks it with user/check-phone and requests a code with
        // refer set to check.
        assertEquals("check", AppRunner.server().calls("user/send-code").get(0).fields.get("refer"));
        // An empty code is refused.
        bind.findViewById(R.id.btnConfirm).performClick();
        // An empty code is refused in the dialog with a toast, before bind-phone is called.
        assertEquals("请输入验证码", toast());
        ((EditText) bind.findViewById(R.id.etCode)).setText("2468");
        bind.findViewById(R.id.btnConfirm).performClick();
        AppRunner.settle(1500);
        assertEquals("2468", AppRunner.server().calls("user/bind-phone").get(0).fields.get("verifyCode"));
        assertEquals("绑定成功", toast());
        // The new number shows masked, keeping the first three and last four digits: 13912345678
        // becomes 139****5678.
        assertEquals("139****5678", ((TextView) safe.findViewById(R.id.tvPhone)).getText().toString());
    }

    /** The web page's wptCheckPhone call (web part) opens this dialog; here it is opened on the home screen. */
    @Test
    public void verifyPhoneRefusesWrongCodeThenPasses() {
        MainActivity main = main();
        TestSession.login(main);
        CheckPhoneDialog check = new CheckPhoneDialog(main);
        // A one-element array lets the lambda store the result, because locals captured by a
        // lambda must be effectively final.
        String[] checked = new String[1];
        check.setCheckPhoneListener((phone, countryCode) -> checked[0] = phone);
        check.show();
        ((EditText) check.findViewById(R.id.etPhone)).setText("13800001001");
        check.findViewById(R.id.btnNext).performClick();
        AppRunner.settle(1500);
        assertEquals("13800001001", AppRunner.server().calls("user/send-code").get(0).fields.get("telephone"));
        ((EditText) check.findViewById(R.id.etCode)).setText("1111");
        // Only verify-phone answers with an error, and its message lands in the dialog's
        // tvErrorCode instead of a toast.
        AppRunner.server().respond("approve/verify-phone", "{\"code\":1001,\"msg\":\"验证码错误\",\"data\":null}");
        check.findViewById(R.id.btnConfirm).performClick();
        AppRunner.settle(1500);
        assertEquals("验证码错误", ((TextView) check.findViewById(R.id.tvErrorCode)).getText().toString());
        answerFromFile("approve/verify-phone");
        // The same code, 1111, is sent again; get(1) below is this second request.
        check.findViewById(R.id.btnConfirm).performClick();
        AppRunner.settle(1500);
        assertEquals("1111", AppRunner.server().calls("approve/verify-phone").get(1).fields.get("code"));
        assertEquals("验证成功", toast());
        // The listener receives the phone only after the successful check.
        assertEquals("13800001001", checked[0]);
    }

    @Test
    public void realNameThenFaceCheckEndsOnSuccess() {
        MainActivity main = main();
        TestSession.login(main);
        Activity idCard = AppRunner.launch(IdCardVerifiedActivity.class, new Intent());
        TextView start = idCard.findViewById(R.id.tv_start_audit);
        ((EditText) idCard.findViewById(R.id.et_name)).setText("李青瓷");
        // The start button stays disabled while only the name is filled; it is enabled once both
        // fields are filled.
        assertFalse(start.isEnabled());
        ((EditText) idCard.findViewById(R.id.et_id_card)).setText("330102199001011234");
        assertTrue(start.isEnabled());
        start.performClick();
        // tv_right confirms the dialog that the start button opens, and this sends
        // real-name/get-face-id.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        AppRunner.settle(1500);
        StubServer.Call faceId = AppRunner.server().calls("real-name/get-face-id").get(0);
        assertEquals("李青瓷", faceId.fields.get("name"));
        assertEquals("330102199001011234", faceId.fields.get("idNo"));

        Activity face = AppRunner.followNextStarted();
        assertTrue(face instanceof FaceVerifiedActivity);
        // The face screen masks both values: the name shows one star and its last character, and
        // the 18-digit number shows its first and last digits with a star for each of the 16
        // between.
        assertTrue(AppRunner.texts(face).contains("*瓷、3****************4"));
        // Gathering the face reports the result with real-name/sync-face-result before the success
        // screen is started.
        face.findViewById(R.id.tv_gather_face).performClick();
        AppRunner.settle(1500);
        assertFalse(AppRunner.server().calls("real-name/sync-face-result").isEmpty());
        Activity success = AppRunner.followNextStarted();
        assertTrue(success instanceof AuthSuccessActivity);
    }
}
