/*
 * Runs goods detail, checkout and payment, order lists and details, and the address book through
 * the app's activities under Robolectric. Each check compares the app against the requests the
 * stub server recorded, visible texts and the app's toasts. Tests that need another answer
 * override a path with respond, or make it fail with drop, and put it back in finally so other
 * tests get the usual response. The private helpers collect, texts and spin walk a dialog's view
 * tree to find number wheels and buttons, and turn a wheel the way a user would. The web pay test
 * reaches the web view and its JavaScript bridge through reflection.
 */
package com.brabenor.youjiang.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.brabenor.youjiang.a_part1.activity.SplashActivity;
import org.robolectric.Shadows;
import java.util.ArrayList;
import java.util.Map;
import com.brabenor.youjiang.module.common.activity.WPTWebviewActivity;
import com.brabenor.youjiang.tools.yjpaylibrary.PayEntryActivity;
import org.robolectric.shadows.ShadowActivity;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.brabenor.start.AppRunner;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.TestSession;
import com.brabenor.youjiang.a_order.activity.CommitOrderActivity;
import com.brabenor.youjiang.a_order.activity.PayOrderSuccessActivity;
import com.brabenor.youjiang.module.garterex.PayMnager.PayManager;
import com.brabenor.youjiang.a_part1.activity.GoodsDetailActivity;
import com.brabenor.youjiang.a_part4.activity.MyAddressActivity;
import com.brabenor.youjiang.a_part4.activity.MyAddressChooseActivity;
import com.brabenor.youjiang.a_part4.activity.MyAddressAddActivity;
import com.brabenor.youjiang.b_view.GoodsBuyNumDialog;
import com.brabenor.youjiang.model.CommitOrderInfo;
import com.brabenor.youjiang.module.order.activity.WPTOrderDetailsActivity;
import com.brabenor.youjiang.module.slidemenu.activity.YJBuyerOrderListActivity;
import com.brabenor.youjiang.module.slidemenu.activity.WPTAddressListActivity;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Goods, checkout, orders and the address book, run through the app's own screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /**
     * Runs once before any test here; recorded calls then accumulate across this class, so checks
     * compare counts taken before and after an action, or read the newest request.
     */
    @BeforeClass
    public static void server() {
        AppRunner.resetServer();
    }

    /** F3: goods detail shows the goods; buying checks the address, asks the quantity and opens checkout. */
    @Test
    public void goodsDetailBuysIntoCheckout() {
        // The id extra is expected to reach goods/detail as the gid field.
        GoodsDetailActivity detail = AppRunner.launch(GoodsDetailActivity.class,
                new Intent().putExtra("id", "3001"));
        TestSession.login(detail);
        List<String> texts = AppRunner.texts(detail);
        assertTrue(texts.toString(), texts.contains("龙泉青瓷梅子青茶盏"));
        assertTrue(texts.toString(), texts.contains("立即购买"));
        assertEquals("3001", Shop.last("goods/detail").fields.get("gid"));

        // Buying first checks for a receive address; only then does the quantity dialog open.
        detail.findViewById(R.id.btnAction).performClick();
        AppRunner.settle(1000);
        assertFalse(AppRunner.server().calls("buyer/check-receive-address").isEmpty());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GoodsBuyNumDialog);
        // One tap on ibAdd raises the quantity before going on to checkout.
        dialog.findViewById(R.id.ibAdd).performClick();
        dialog.findViewById(R.id.btnNext).performClick();

        Activity commit = AppRunner.followNextStarted();
        assertTrue(commit instanceof CommitOrderActivity);
        // From a quantity of one, one tap gives two units at 1280.00 each: 2 × 1280.00 = 2560.00,
        // shown with a thousands separator as "¥ 2,560.00".
        assertTrue(AppRunner.texts(commit).toString(), AppRunner.texts(commit).contains("¥ 2,560.00"));
    }

    /** F3: goods whose detail comes without a picture list still open. */
    @Test
    public void goodsDetailWithoutPicturesOpens() throws Exception {
        // ${server} in the data file is replaced with the base URL, so links in the answer point
        // at the running server.
        String data = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/data/goods/detail.json")), "UTF-8")
                .replace("${server}", AppRunner.server().baseUrl());
        com.google.gson.JsonObject goods = com.google.gson.JsonParser.parseString(data).getAsJsonObject();
        // Only the images key is removed; every other field stays as in the data file.
        goods.remove("images");
        AppRunner.server().respond("goods/detail", "{\"code\":0,\"msg\":\"\",\"data\":" + goods + "}");
        try {
            GoodsDetailActivity detail = AppRunner.launch(GoodsDetailActivity.class, new Intent().putExtra("id", "3001"));
            assertTrue(AppRunner.texts(detail).toString(), AppRunner.texts(detail).contains("龙泉青瓷梅子青茶盏"));
        } finally {
            // Restores the full data-file answer, images included, for the tests after this one.
            AppRunner.server().respond("goods/detail", "{\"code\":0,\"msg\":\"\",\"data\":" + data + "}");
        }
    }

    /** G1: checkout picks the default address, fires the order; a cancelled payment lands on the unpaid order. */
    @Test
    public void checkoutFiresOrderAndCancelledPayLeavesItUnpaid() {
        CommitOrderInfo info = new CommitOrderInfo("龙泉窑·沈师傅", "3001", "", "龙泉青瓷梅子青茶盏", "1280.00", 1, "3",
                CommitOrderInfo.OrderType.commmonGoods);
        // The order info travels as Gson JSON in the "data" extra.
        Activity commit = AppRunner.launch(CommitOrderActivity.class, new Intent().putExtra("data", new Gson().toJson(info)));
        TestSession.login(commit);
        // the default address (杭州) is picked, not the first non-default one
        assertTrue(AppRunner.texts(commit).toString(), AppRunner.texts(commit).contains("浙江省杭州市西湖区文三路 188 号青瓷小院 2 幢 301"));

        commit.findViewById(R.id.clAddress).performClick();
        // Only the start of the chooser is checked; the chosen address stays the default.
        assertTrue(AppRunner.followNextStarted() instanceof MyAddressChooseActivity);

        commit.findViewById(R.id.btnCommit).performClick();
        AppRunner.settle(2000);
        // aid must be the default address's id, the one the screen showed above.
        assertEquals("2467781539459067904", Shop.last("trade/fire").fields.get("aid"));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertNotNull(pay);
        assertTrue(pay.isShowing());
        // rl_back in the pay dialog cancels paying, which must still lead to the unpaid order's
        // detail.
        pay.findViewById(R.id.rl_back).performClick();
        AppRunner.settle(500);

        Activity order = AppRunner.followNextStarted();
        assertTrue(order instanceof WPTOrderDetailsActivity);
        // Checkout finishes itself once it hands over to the order detail.
        assertTrue(commit.isFinishing());
    }

    /** G1: paying by balance with password-free payment on (bnp 0), the next step opens the password-free pay page. */
    @Test
    public void balancePayWithFreePasswordOpensItsPage() {
        // The override answers the pay method list with balance as the only method, a balance
        // above the amount, a set password and bnp 0.
        String methods = "front/v1.0/pay/get-pay-method-bankcard-list-l";
        AppRunner.server().respond(methods, "{\"code\":0,\"msg\":\"\",\"data\":{\"orderNo\":\"P202401150001\",\"money\":128000,"
                + "\"nonceStr\":\"k3f9a2m7q1z8x4c6\",\"bnp\":0,\"defaultMethod\":1,\"userinfo\":{\"hasPassword\":true,\"balance\":200000},"
                + "\"payMethodList\":[{\"payMethod\":1,\"id\":0,\"name\":\"余额支付\",\"disable\":false}]}}");
        try {
            CommitOrderInfo info = new CommitOrderInfo("龙泉窑·沈师傅", "3001", "", "龙泉青瓷梅子青茶盏", "1280.00", 1, "3",
                    CommitOrderInfo.OrderType.commmonGoods);
            Activity commit = AppRunner.launch(CommitOrderActivity.class, new Intent().putExtra("data", new Gson().toJson(info)));
            TestSession.login(commit);
            commit.findViewById(R.id.btnCommit).performClick();
            AppRunner.settle(2000);
            // The settle above lets the pay dialog open before its next-step button is pressed.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_next_step).performClick();
            Activity web = AppRunner.followNextStarted();
            assertTrue(String.valueOf(web), web instanceof WPTWebviewActivity);
            // The page URL must carry the order number from the override as out_trade_no.
            assertTrue(web.getIntent().getStringExtra("load_url").contains("freePay?out_trade_no=P202401150001"));
        } finally {
            // Hands the path back with a null answer so the other tests do not get this pay method
            // list.
            AppRunner.server().respond(methods, null);
        }
    }

    /** G1: once the pay service reports paid (here the test's own call) and the server confirms it, the success page opens. */
    @Test
    public void paidOrderOpensSuccessPage() {
        CommitOrderInfo info = new CommitOrderInfo("龙泉窑·沈师傅", "3001", "", "龙泉青瓷梅子青茶盏", "1280.00", 1, "3",
                CommitOrderInfo.OrderType.commmonGoods);
        Activity commit = AppRunner.launch(CommitOrderActivity.class, new Intent().putExtra("data", new Gson().toJson(info)));
        TestSession.login(commit);
        commit.findViewById(R.id.btnCommit).performClick();
        AppRunner.settle(2000);
        // The override is set only after the order is fired, so only the later pay status query
        // sees payStatus 1.
        AppRunner.server().respond("pay/pay-return-query", "{\"code\":0,\"msg\":\"\",\"data\":{\"orderNo\":\"P202401150001\",\"payStatus\":1}}");
        try {
            // setPayResult(0) plays the pay service reporting paid; the screen then asks the
            // server to confirm before opening the success page.
            PayManager.getInstance().setPayResult(0);
            AppRunner.settle(1000);
            assertEquals("P202401150001", Shop.last("pay/pay-return-query").fields.get("orderNo"));
            Activity success = AppRunner.followNextStarted();
            assertTrue(success instanceof PayOrderSuccessActivity);
        } finally {
            // Puts back the unpaid answer, with payStatus 0 and the amount, for the tests that
            // follow.
            AppRunner.server().respond("pay/pay-return-query", "{\"code\":0,\"msg\":\"\",\"data\":{\"orderNo\":\"P202401150001\",\"payStatus\":0,\"money\":128000}}");
        }
    }

    /** N4: the address book lists addresses; adding one refuses an empty name with the code's own message. */
    @Test
    public void addressBookListsAndRefusesEmptyName() {
        Activity list = AppRunner.launch(MyAddressActivity.class, new Intent());
        TestSession.login(list);
        AppRunner.settle(500);
        assertFalse(AppRunner.server().calls("address/get-list").isEmpty());

        // Counting address/add before lets the last check prove that neither refused save sent a
        // request.
        int added = AppRunner.server().calls("address/add").size();
        Activity add = AppRunner.launch(MyAddressAddActivity.class, new Intent());
        ((EditText) add.findViewById(R.id.etPhone)).setText("13800001001");
        // Phone filled, name empty: the name rule is checked first, before any request.
        add.findViewById(R.id.btnSave).performClick();
        assertEquals("姓名需 2-15 个字", Shop.toast());
        ((EditText) add.findViewById(R.id.etName)).setText("李青瓷");
        ((EditText) add.findViewById(R.id.etPhone)).setText("");
        // Then name filled and phone empty, so each message is tied to one field.
        add.findViewById(R.id.btnSave).performClick();
        assertEquals("请填写手机号码", Shop.toast());
        assertEquals(added, AppRunner.server().calls("address/add").size());
    }

    /** N4: the launcher stores address/get-region; a new address takes the region picked from it (address/add); editing one sends address/edit. */
    @Test
    public void addressAddWithPickedRegionThenEdit() {
        AppRunner.grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Launching the splash makes the app fetch address/get-region and store it; the area
        // picker below draws its wheels from that.
        AppRunner.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        assertFalse(AppRunner.server().calls("address/get-region").isEmpty());

        Activity list = AppRunner.launch(MyAddressActivity.class, new Intent());
        TestSession.login(list);
        list.findViewById(R.id.btnAdd).performClick();
        Activity add = AppRunner.followNextStarted();
        assertTrue(add instanceof MyAddressAddActivity);
        ((EditText) add.findViewById(R.id.etName)).setText("周木雕");
        ((EditText) add.findViewById(R.id.etPhone)).setText("13700003003");
        ((EditText) add.findViewById(R.id.etAddress)).setText("江北区大庆南路 8 号");
        add.findViewById(R.id.llArea).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are collected in layout order, so index 1 is the city wheel and index 2 the
        // district wheel.
        collect(picker.getWindow().getDecorView(), wheels);
        spin(wheels.get(1), 1); // 宁波市
        spin(wheels.get(2), 1); // 江北区
        // Every view showing "完成" is clicked, as the picker may show more than one.
        for (TextView done : texts(picker.getWindow().getDecorView(), "完成")) {
            done.performClick();
        }
        // The area line joins province, city and district without separators.
        assertEquals("浙江省宁波市江北区", ((TextView) add.findViewById(R.id.tvArea)).getText().toString());
        add.findViewById(R.id.btnSave).performClick();
        AppRunner.settle(1000);
        Map<String, String> sent = Shop.last("address/add").fields;
        assertEquals("浙江省", sent.get("province"));
        assertEquals("宁波市", sent.get("city"));
        assertEquals("江北区", sent.get("area"));
        assertEquals("周木雕", sent.get("username"));
        assertEquals("保存成功", Shop.toast());
        assertTrue(add.isFinishing());

        // tvEdit opens the edit screen for the listed address the check expects, the default one
        // in Hangzhou with its id.
        list.findViewById(R.id.tvEdit).performClick();
        Activity edit = AppRunner.followNextStarted();
        assertEquals("浙江省杭州市西湖区", ((TextView) edit.findViewById(R.id.tvArea)).getText().toString());
        ((EditText) edit.findViewById(R.id.etAddress)).setText("文三路 190 号青瓷小院 3 幢");
        edit.findViewById(R.id.btnSave).performClick();
        AppRunner.settle(1000);
        sent = Shop.last("address/edit").fields;
        assertEquals("2467781539459067904", sent.get("id"));
        assertEquals("杭州市", sent.get("city"));
        assertEquals("文三路 190 号青瓷小院 3 幢", sent.get("detail"));
        assertEquals("编辑成功", Shop.toast());
    }

    /** G1: the paid page's address form; saving it to the order fails for a lost network, and the loading dialog closes. */
    @Test
    public void paidPageAddressSaveFailedClosesLoading() {
        AppRunner.grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Without the stored regions the area picker below would have no wheels to show.
        AppRunner.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN)); // stores the regions
        Activity paid = AppRunner.launch(PayOrderSuccessActivity.class, new Intent().putExtra("money", "1280.00")
                .putExtra("tradeNo", "T202401100003").putExtra("showInputAddress", true));
        ((EditText) paid.findViewById(R.id.etName)).setText("周木雕");
        ((EditText) paid.findViewById(R.id.etPhone)).setText("13700003003");
        ((EditText) paid.findViewById(R.id.etAddress)).setText("江北区大庆南路 8 号");
        paid.findViewById(R.id.llArea).performClick();
        // Only the first "完成" is clicked, keeping the wheels' starting region.
        texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "完成").get(0).performClick();
        // drop makes this path fail as if the network were lost; finally turns it back on.
        AppRunner.server().drop("order/edit-order-address", true);
        try {
            paid.findViewById(R.id.btnSave).performClick();
            AppRunner.settle(1000);
            assertEquals("请检查网络连接是否正常", Shop.toast());
            // MyLoadingDialog is checked through its static state, so no dialog instance is
            // needed.
            assertFalse(MyLoadingDialog.isShowing());
        } finally {
            AppRunner.server().drop("order/edit-order-address", false);
        }
    }

    /** G4: choosing an order's address whose list fails to load; a later plain visit to the address list loads it. */
    @Test
    public void addressListAfterFailedOrderChoiceLoads() {
        // An existing screen is needed as the starting context for editOrderAddrs.
        Activity from = AppRunner.launch(MyAddressActivity.class, new Intent());
        AppRunner.server().drop("address/get-list", true);
        try {
            // The order address list is opened while its list request fails.
            WPTAddressListActivity.editOrderAddrs(from, "T202401100003", 1);
            AppRunner.settle(1000);
        } finally {
            AppRunner.server().drop("address/get-list", false);
        }
        // Loads are counted only after the drop ends, so the plain visit must add exactly one
        // more.
        int loads = AppRunner.server().calls("address/get-list").size();
        AppRunner.launch(WPTAddressListActivity.class, new Intent());
        assertEquals(loads + 1, AppRunner.server().calls("address/get-list").size());
    }

    /** A user turning a wheel to {@code value}. */
    private static void spin(NumberPicker wheel, int value) {
        // setValue alone does not call the wheel's listener, so spin calls it with the old and the
        // new value the way a user's turn would.
        int old = wheel.getValue();
        wheel.setValue(value);
        Shadows.shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    /**
     * Depth-first walk that adds each NumberPicker in child order and does not look inside a
     * wheel, so its own inner views are never collected.
     */
    private static void collect(View view, List<NumberPicker> into) {
        if (view instanceof NumberPicker) {
            into.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /**
     * Returns every TextView whose whole text equals text, in child order; an empty list when none
     * match, so get(0) on it throws.
     */
    private static List<TextView> texts(View view, String text) {
        List<TextView> found = new ArrayList<>();
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i), text));
            }
        }
        return found;
    }

    /** G2: a web page's Alipay call opens the pay entry; the pay service answers unpaid, which is said and handed back to the page. */
    @Test
    public void webPageAliPayAnswersUnpaid() throws Exception {
        WPTWebviewActivity web = AppRunner.launch(WPTWebviewActivity.class,
                new Intent().putExtra("load_url", AppRunner.server().baseUrl() + "webApp/order/pay"));
        // The app's web view wraps a platform WebView; getView returns it, and Robolectric's
        // shadow holds the JavaScript interfaces added to it.
        Field field = WPTWebviewActivity.class.getDeclaredField("mWebview");
        field.setAccessible(true);
        android.webkit.WebView inner = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) field.get(web)).getView();
        Object wxx = Shadows.shadowOf(inner).getJavascriptInterface("wxx");
        // The bridge method is called through reflection, as a page's script would call it, with
        // the pay order string.
        Method aliPay = wxx.getClass().getDeclaredMethod("wptChooseAliPay", String.class);
        aliPay.setAccessible(true);
        aliPay.invoke(wxx, "app_id=2021000000000000&biz_content=%7B%22out_trade_no%22%3A%22P202401150002%22%7D&sign=stand-in");
        AppRunner.settle(200);

        // The bridge starts the pay entry for a result; its intent is needed to launch that screen
        // and to route its answer back.
        ShadowActivity.IntentForResult started = Shadows.shadowOf(web).getNextStartedActivityForResult();
        assertEquals(PayEntryActivity.class.getName(), started.intent.getComponent().getClassName());
        PayEntryActivity pay = AppRunner.launch(PayEntryActivity.class, started.intent);
        // With the pay service answering unpaid, the entry finishes at once and shows "支付失败".
        assertTrue(pay.isFinishing());
        assertEquals("支付失败", Shop.toast());
        // The entry's own result code and intent are handed back unchanged, so the web screen
        // decides what to tell the page.
        Shadows.shadowOf(web).receiveResult(started.intent, Shadows.shadowOf(pay).getResultCode(), Shadows.shadowOf(pay).getResultIntent());
        // The web screen answers the page by loading a javascript: URL that calls myFailPay.
        assertEquals("javascript:myFailPay()", Shadows.shadowOf(inner).getLastLoadedUrl());
    }

    /** G3: the buyer order list fetches counts and the orders, and shows them. */
    @Test
    @Config(qualifiers = "w400dp-h2400dp") // tall enough that every order row is laid out
    public void buyerOrderListShowsOrders() {
        Activity list = AppRunner.launch(YJBuyerOrderListActivity.class, new Intent());
        TestSession.login(list);
        AppRunner.settle(1500);
        // Both the state counts and the order list must be requested.
        assertFalse(AppRunner.server().calls("order/get-each-state-counts").isEmpty());
        assertFalse(AppRunner.server().calls("buyer/list-order").isEmpty());
        List<String> texts = AppRunner.texts(list);
        assertTrue(texts.toString(), texts.contains("龙泉青瓷梅子青茶盏"));
        // each order's buttons follow its state: unpaid → pay, shipped → receive / delay / logistics
        assertTrue(texts.toString(), texts.contains("立即付款"));
        assertTrue(texts.toString(), texts.contains("确认收货"));
        assertTrue(texts.toString(), texts.contains("查看物流"));
        assertTrue(texts.toString(), texts.contains("延迟收货"));
    }

    /** G4: the buyer's order detail shows the order in its state. */
    @Test
    public void orderDetailShowsOrder() {
        Activity detail = AppRunner.launch(WPTOrderDetailsActivity.class,
                new Intent().putExtra("tradeNo", "T202401100003").putExtra("identity", 0));
        TestSession.login(detail);
        AppRunner.settle(1000);
        assertEquals("T202401100003", Shop.last("buyer/detail-order").fields.get("tradeNo"));
        List<String> texts = AppRunner.texts(detail);
        assertTrue(texts.toString(), texts.contains("青瓷冰裂纹公道杯"));
    }

    /** G4: the order failed to load; tapping the counterpart's row keeps the detail open. */
    @Test
    public void orderDetailUserRowTappedAfterTheOrderFailed() {
        // The detail request fails for the whole try, so the screen holds no order when the user
        // row is tapped.
        AppRunner.server().drop("buyer/detail-order", true);
        try {
            Activity detail = AppRunner.launch(WPTOrderDetailsActivity.class,
                    new Intent().putExtra("tradeNo", "T202401100003").putExtra("identity", 0));
            AppRunner.settle(1000);
            detail.findViewById(R.id.rl_user).performClick();
            // The tap must neither crash nor close the screen though no order was loaded.
            assertFalse(detail.isFinishing());
        } finally {
            AppRunner.server().drop("buyer/detail-order", false);
        }
    }
}
