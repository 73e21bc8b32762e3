package com.brabenor.youjiang.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
    @BeforeClass
    public static void server() {
        AppRunner.resetServer();
    }

    /** F3: goods detail shows the goods; buying checks the address, asks the quantity and opens checkout. */
    @Test
    public void goodsDetailBuysIntoCheckout() {
        GoodsDetailActivity detail = AppRunner.launch(GoodsDetailActivity.class,
                new Intent().putExtra("id", "3001"));
        TestSession.login(detail);
        List<String> texts = AppRunner.texts(detail);
        assertTrue(texts.toString(), texts.contains("龙泉青瓷梅子青茶盏"));
        assertTrue(texts.toString(), texts.contains("立即购买"));
        assertEquals("3001", Shop.last("goods/detail").fields.get("gid"));

        detail.findViewById(R.id.btnAction).performClick();
        AppRunner.settle(1000);
        assertFalse(AppRunner.server().calls("buyer/check-receive-address").isEmpty());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GoodsBuyNumDialog);
        dialog.findViewById(R.id.ibAdd).performClick();
        dialog.findViewById(R.id.btnNext).performClick();

        Activity commit = AppRunner.followNextStarted();
        assertTrue(commit instanceof CommitOrderActivity);
        assertTrue(AppRunner.texts(commit).toString(), AppRunner.texts(commit).contains("¥ 2,560.00"));
    }

    /** G1: checkout picks the default address, fires the order; a cancelled payment lands on the unpaid order. */
    @Test
    public void checkoutFiresOrderAndCancelledPayLeavesItUnpaid() {
        CommitOrderInfo info = new CommitOrderInfo("龙泉窑·沈师傅", "3001", "", "龙泉青瓷梅子青茶盏", "1280.00", 1, "3",
                CommitOrderInfo.OrderType.commmonGoods);
        Activity commit = AppRunner.launch(CommitOrderActivity.class, new Intent().putExtra("data", new Gson().toJson(info)));
        TestSession.login(commit);
        // the default address (杭州) is picked, not the first non-default one
        assertTrue(AppRunner.texts(commit).toString(), AppRunner.texts(commit).contains("浙江省杭州市西湖区文三路 188 号青瓷小院 2 幢 301"));

        commit.findViewById(R.id.clAddress).performClick();
        assertTrue(AppRunner.followNextStarted() instanceof MyAddressChooseActivity);

        commit.findViewById(R.id.btnCommit).performClick();
        AppRunner.settle(2000);
        assertEquals("2467781539459067904", Shop.last("trade/fire").fields.get("aid"));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertNotNull(pay);
        assertTrue(pay.isShowing());
        pay.findViewById(R.id.rl_back).performClick();
        AppRunner.settle(500);

        Activity order = AppRunner.followNextStarted();
        assertTrue(order instanceof WPTOrderDetailsActivity);
        assertTrue(commit.isFinishing());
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
        AppRunner.server().respond("pay/pay-return-query", "{\"code\":0,\"msg\":\"\",\"data\":{\"orderNo\":\"P202401150001\",\"payStatus\":1}}");
        try {
            PayManager.getInstance().setPayResult(0);
            AppRunner.settle(1000);
            assertEquals("P202401150001", Shop.last("pay/pay-return-query").fields.get("orderNo"));
            Activity success = AppRunner.followNextStarted();
            assertTrue(success instanceof PayOrderSuccessActivity);
        } finally {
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

        Activity add = AppRunner.launch(MyAddressAddActivity.class, new Intent());
        ((EditText) add.findViewById(R.id.etPhone)).setText("13800001001");
        add.findViewById(R.id.btnSave).performClick();
        assertEquals("姓名需 2-15 个字", Shop.toast());
        ((EditText) add.findViewById(R.id.etName)).setText("李青瓷");
        ((EditText) add.findViewById(R.id.etPhone)).setText("");
        add.findViewById(R.id.btnSave).performClick();
        assertEquals("请填写手机号码", Shop.toast());
        assertTrue(AppRunner.server().calls("address/add").isEmpty());
    }

    /** G3: the buyer order list fetches counts and the orders, and shows them. */
    @Test
    @Config(qualifiers = "w400dp-h2400dp") // tall enough that every order row is laid out
    public void buyerOrderListShowsOrders() {
        Activity list = AppRunner.launch(YJBuyerOrderListActivity.class, new Intent());
        TestSession.login(list);
        AppRunner.settle(1500);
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
}
