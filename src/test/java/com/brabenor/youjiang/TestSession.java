/*
 * Puts the app into states that other tests need without driving the UI. login sends YJLogin's own
 * login request with a carrier-token type and stops the test at once if the stored login flag is
 * still unset after settling. install registers a package with Robolectric's package manager, and
 * it adds a signature only for WeChat. answerFromWechat packs a response into a bundle and sends
 * it through the OpenSDK channel from a context that reports WeChat's package name. AccountTest
 * installs WeChat before clicking the WeChat button, then answers with a SendAuth.Resp.
 */
package com.brabenor.youjiang;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.brabenor.start.AppRunner;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.youjiang.module.login.YJLogin;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.Shadows;

import java.util.LinkedHashMap;

/** Logs the test user (u1001) in through the app's own login request, as a carrier-token login does. */
public class TestSession {
    public static void login(Activity activity) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // Type 2 is the login type sent for a carrier token; loginReq gets 0 and nulls for its
        // other arguments here.
        params.put("type", "2");
        params.put("token", "test-carrier-token");
        // The request goes to the stub server, and its answer is only handled while the settle
        // below runs, so getLogin would still read false without it.
        new YJLogin(activity).loginReq(params, 0, null, null, null, null);
        AppRunner.settle(1500);
        // Checking the persisted login flag here makes a broken login fail in this setup step
        // instead of in a later, unrelated assertion.
        if (!SettingsUtil.getLogin()) {
            throw new IllegalStateException("login failed");
        }
    }

    /** The signing certificate of the WeChat app, the one the served OpenSDK checks before it talks to WeChat. */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b3009060355040613023836" +
            "31123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c" +
            "54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a30380603" +
            "55040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e74204365" +
            "6e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d343130313131313433" +
            "3933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713" +
            "085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e292043" +
            "6f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f752052657365617263" +
            "6820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a" +
            "864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d6" +
            "0cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8ba" +
            "d12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e9302" +
            "03010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce5458" +
            "42d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9" +
            "d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b8914" +
            "99";

    /** Installs an app package on the device; WeChat's is signed with the certificate the OpenSDK checks. */
    public static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Only the WeChat package gets a signature; any other package name is installed without
        // one.
        if ("com.tencent.mm".equals(packageName)) info.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        // Installing through the shadow package manager lets the app's later package lookups find
        // this package.
        Shadows.shadowOf(AppRunner.app().getPackageManager()).installPackage(info);
    }

    /** Sends WeChat's answer to the app through the OpenSDK's own channel, as WeChat sends it. */
    public static void answerFromWechat(BaseResp resp) {
        Bundle answer = new Bundle();
        // toBundle writes the response's fields, for a SendAuth.Resp its errCode, code and state,
        // into the bundle that the channel carries to the app.
        resp.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // targetPkgName addresses the message to the app under test, so the app receives it as a
        // response from WeChat.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = AppRunner.app().getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = answer;
        // send takes the sender from the context it is given, so overriding getPackageName makes
        // the message come from WeChat's package while every other call still goes to the test
        // application.
        MMessageActV2.send(new ContextWrapper(AppRunner.app()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
    }
}
