/*
 * Exercises the request layer against AppRunner's StubServer. Results from RetrofitUtil.post land
 * in an Outcome callback, EventBus posts land in an Events subscriber, and YJHttpManager results
 * land in a list. A test sets a reply, a dropped connection or a malformed body for a path, sends
 * a request, lets AppRunner.settle run the pending work, then checks the code and message handed
 * back.
 */
package com.brabenor.youjiang.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brabenor.start.AppRunner;
import com.brabenor.yjlibrary.model.EventBusModel;
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.youjiang.model.HttpCommonBean;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.google.gson.JsonElement;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The rules that every request rests on: the envelope, the failure codes of both HTTP stacks, the stand-in's answers. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayersTest {
    /**
     * The server is reset once for the whole class, not before each test, so replies set by one
     * test stay in place for the tests that run after it.
     */
    @BeforeClass
    public static void server() {
        AppRunner.resetServer();
    }

    /** What an OnNetworkCallback was told. */
    static class Outcome extends OnNetworkCallback {
        JsonElement data;
        String failure;
        int code;

        @Override
        public void onResponse(JsonElement data) {
            this.data = data;
        }

        @Override
        public void onFailure(String msg, int errorCode) {
            failure = msg;
            code = errorCode;
        }
    }

    public static class Events {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(EventBusModel event) {
            codes.add(event.getEvent());
        }
    }

    /**
     * Sends the request with no parameters and gives AppRunner.settle 1000 to deliver the reply
     * before the Outcome is read.
     */
    private Outcome post(String path) {
        Outcome outcome = new Outcome();
        RetrofitUtil.post(path, null, outcome);
        AppRunner.settle(1000);
        return outcome;
    }

    @Test
    public void envelopeCodesReachTheCallback() {
        Outcome ok = post("app/get-protocol");
        assertTrue(ok.data.getAsJsonObject().has("noticeAndroid"));

        // An envelope whose code is not success reaches onFailure with its msg and code passed
        // through unchanged, here 1403.
        AppRunner.server().respond("test/refused", "{\"code\":1403,\"msg\":\"没有权限\",\"data\":null}");
        Outcome refused = post("test/refused");
        assertEquals("没有权限", refused.failure);
        assertEquals(1403, refused.code);

        // A path the server does not know produces the HTTP status 404 as the failure code.
        Outcome unknown = post("no/such-path");
        assertEquals(404, unknown.code);
    }

    @Test
    public void closedRoomCodesPostEvent49() {
        Events events = new Events();
        // Registering before the two posts and unregistering before the assert limits the count to
        // events posted by these requests.
        EventBus.getDefault().register(events);
        AppRunner.server().respond("test/closed-a", "{\"code\":30018,\"msg\":\"直播已结束\",\"data\":null}");
        AppRunner.server().respond("test/closed-b", "{\"code\":19036,\"msg\":\"导播已解散\",\"data\":null}");
        post("test/closed-a");
        post("test/closed-b");
        EventBus.getDefault().unregister(events);
        // Each of the two closed-room codes, 30018 and 19036, must post event 49 exactly once,
        // which gives a count of 2.
        assertEquals(2, events.codes.stream().filter(code -> code == 49).count());
    }

    @Test
    public void droppedConnectionGivesTheNetworkMessage() {
        AppRunner.server().drop("app/get-protocol", true);
        Outcome lost = post("app/get-protocol");
        // The drop is switched off before the asserts, so a failing assert does not leave the path
        // dropped for later tests.
        AppRunner.server().drop("app/get-protocol", false);
        assertEquals(-1, lost.code);
        assertEquals("请检查网络连接是否正常", lost.failure);
    }

    @Test
    public void yjHttpManagerReportsParseErrorsAsMinus2() throws Exception {
        // A body that is not JSON makes parsing fail, and the test expects YJHttpManager to pass
        // that failure to its callback as code -2.
        AppRunner.server().respond("user/get-black-list", "not json");
        List<YJHttpResult> results = new ArrayList<>();
        YJHttpManager.getInstance().getRequest(AppRunner.app(), RequestConfig.GENERAL_COMMENT_GET_BLACK_LIST,
                HttpCommonBean.class, results::add);
        AppRunner.settle(1500);
        // The override is cleared before the asserts, so the path goes back to its normal reply
        // even if the test fails.
        AppRunner.server().respond("user/get-black-list", null);
        assertFalse(results.isEmpty());
        assertEquals(-2, results.get(0).getCode());
    }
}
