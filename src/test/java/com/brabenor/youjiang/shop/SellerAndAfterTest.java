package com.brabenor.youjiang.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.brabenor.start.AppRunner;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.TestSession;
import com.brabenor.youjiang.a_order.activity.EvaluationActivity;
import com.brabenor.youjiang.a_order.activity.EvaluationSuccessActivity;
import com.brabenor.youjiang.a_part1.activity.GoodsDetailActivity;
import com.brabenor.youjiang.a_seller.activity.GoodsManageActivity;
import com.brabenor.youjiang.module.order.activity.WPTBalanceDetailActivity;
import com.brabenor.youjiang.module.order.activity.WPTCourierActivity;
import com.brabenor.youjiang.module.order.activity.YJCoinHistoryActivity;
import com.brabenor.youjiang.module.order.activity.WPTDeliveryActivity;
import com.brabenor.youjiang.module.order.activity.WPTExpressActivity;
import com.brabenor.youjiang.module.order.activity.YJSellerOrderListActivity;
import com.brabenor.youjiang.module.slidemenu.activity.WPTSellerCenterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

/** Seller side (F4, F5, G6), logistics (G5), review (G7) and the arrival reminder (N3). */
@RunWith(RobolectricTestRunner.class)
public class SellerAndAfterTest {
    @BeforeClass
    public static void server() {
        AppRunner.resetServer();
    }

    /** F4 + F5: the seller center shows the status and order counts; goods management lists own goods. */
    @Test
    public void sellerCenterAndGoodsManage() {
        Activity center = AppRunner.launch(WPTSellerCenterActivity.class, new Intent());
        TestSession.login(center);
        AppRunner.settle(1000);
        assertFalse(AppRunner.server().calls("approve/get-status").isEmpty());
        assertFalse(AppRunner.server().calls("seller/get-order-count").isEmpty());

        Activity manage = AppRunner.launch(GoodsManageActivity.class, new Intent());
        AppRunner.settle(1000);
        assertFalse(AppRunner.server().calls("goods/list-goods").isEmpty());
        List<String> texts = AppRunner.texts(manage);
        assertTrue(texts.toString(), texts.contains("手作柴烧粗陶茶罐"));
    }

    /** G5: logistics of an order. */
    @Test
    public void expressShowsLogistics() {
        Activity express = AppRunner.launch(WPTExpressActivity.class, new Intent().putExtra("tradeNo", "T202401100003"));
        AppRunner.settle(1000);
        assertEquals("T202401100003", Shop.last("order/get-logistics-detail").fields.get("tradeNo"));
        assertTrue(AppRunner.texts(express).size() > 2);
    }

    /** G6: the seller's order list shows the orders; shipping needs waybill and courier; with both it confirms the delivery. */
    @Test
    public void deliveryNeedsWaybillAndCourier() {
        Activity orders = AppRunner.launch(YJSellerOrderListActivity.class, new Intent());
        TestSession.login(orders);
        AppRunner.settle(1000);
        assertFalse(AppRunner.server().calls("seller/list-order").isEmpty());
        assertTrue(AppRunner.texts(orders).toString(), AppRunner.texts(orders).contains("手作柴烧粗陶茶罐"));

        WPTDeliveryActivity delivery = AppRunner.launch(WPTDeliveryActivity.class, new Intent().putExtra("tradeNo", "T202401140002"));
        AppRunner.settle(1000);
        assertFalse(AppRunner.server().calls("seller/get-deliver-detail").isEmpty());
        delivery.findViewById(R.id.btn_submit).performClick();
        assertEquals("请完善物流信息", Shop.toast());

        ((EditText) delivery.findViewById(R.id.edt_awb)).setText("SF1234567890");
        delivery.findViewById(R.id.rel_courier_company).performClick();
        Intent courier = Shadows.shadowOf(delivery).getNextStartedActivity();
        assertEquals(WPTCourierActivity.class.getName(), courier.getComponent().getClassName());
        Shadows.shadowOf(delivery).receiveResult(courier, 1, new Intent().putExtra("com", "shunfeng").putExtra("name", "顺丰速运"));
        delivery.findViewById(R.id.btn_submit).performClick();
        AppRunner.settle(1000);
        assertEquals("shunfeng", Shop.last("seller/confirm-deliver").fields.get("expressCompany"));
        assertTrue(delivery.isFinishing());
    }

    /** G8: the coin history and a balance item, which the wallet page opens. */
    @Test
    public void walletCoinsAndBalanceItem() {
        Activity coins = AppRunner.launch(YJCoinHistoryActivity.class, new Intent());
        TestSession.login(coins);
        AppRunner.settle(1000);
        assertFalse(AppRunner.server().calls("user/get-yjcoin-logs").isEmpty());
        assertTrue(AppRunner.texts(coins).toString(), AppRunner.texts(coins).contains("购物抵扣"));

        Activity item = AppRunner.launch(WPTBalanceDetailActivity.class, new Intent().putExtra("id", 9101));
        AppRunner.settle(1000);
        assertEquals("9101", Shop.last("order/get-balance-item-detail").fields.get("id"));
        assertTrue(AppRunner.texts(item).toString(), AppRunner.texts(item).contains("+560.00"));
    }

    /** G7: a review sends its stars and opens the success page. */
    @Test
    public void reviewSendsStars() {
        Activity review = AppRunner.launch(EvaluationActivity.class, new Intent().putExtra("tradeNo", "T202401020004").putExtra("pic", ""));
        TestSession.login(review);
        ((EditText) review.findViewById(R.id.etInput)).setText("釉色很正，包装仔细");
        review.findViewById(R.id.btnCommit).performClick();
        AppRunner.settle(1000);
        assertEquals("5.0", Shop.last("buyer/appraise").fields.get("star"));
        assertTrue(AppRunner.followNextStarted() instanceof EvaluationSuccessActivity);
    }

    /** N3: goods off sale offer an arrival notice, which remind/add sets. */
    @Test
    public void arrivalNoticeForGoodsOffSale() throws Exception {
        AppRunner.server().respond("goods/detail", "{\"code\":0,\"msg\":\"\",\"data\":{\"gid\":\"3002\",\"title\":\"东阳木雕花鸟挂屏\",\"price\":\"3680.00\","
                + "\"deliveryDay\":\"7\",\"stockNum\":\"0\",\"saleStatus\":2,\"isRemind\":0,\"uvNum\":0,\"images\":[],\"service\":[],"
                + "\"author\":{\"uri\":\"u2002\",\"nickname\":\"东阳木雕·陈工坊\",\"headImage\":\"\"},\"otherGoods\":{\"total\":1,\"list\":[]}}}");
        try {
            Activity detail = AppRunner.launch(GoodsDetailActivity.class, new Intent().putExtra("id", "3002"));
            TestSession.login(detail);
            assertTrue(AppRunner.texts(detail).contains("宝贝售罄了～"));
            detail.findViewById(R.id.btnAction).performClick();
            AppRunner.settle(1000);
            assertEquals("3002", Shop.last("remind/add").fields.get("gid"));
            assertTrue(AppRunner.texts(detail).contains("已设置到货通知"));
        } finally {
            // back to the data file for the tests after this one
            AppRunner.server().respond("goods/detail", "{\"code\":0,\"msg\":\"\",\"data\":" + new String(java.nio.file.Files.readAllBytes(
                    java.nio.file.Paths.get("stubs/server/data/goods/detail.json")), "UTF-8").replace("${server}", AppRunner.server().baseUrl()) + "}");
        }
    }
}
