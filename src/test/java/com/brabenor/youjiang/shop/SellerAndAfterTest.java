/*
 * Drives the seller screens, goods publishing, the goods store's picture upload, the picker
 * preview, logistics, delivery, wallet, review and reminder flows under Robolectric. Each check
 * compares the app against the requests the shared stub server recorded, the visible texts and the
 * app's toasts. A test launches a screen through AppRunner, sets a session with TestSession where
 * the screen needs one, lets queued work run with AppRunner.settle, and reads the newest request
 * to a path through Shop.last. Tests that override a server answer or store a preference put it
 * back in a finally block, so later tests see the usual data. pickForGoodsStore and photo feed the
 * goods store's picker with real PNG files written to the external cache directory.
 */
package com.brabenor.youjiang.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.brabenor.stubserver.StubServer;
import com.brabenor.youjiang.a_seller.activity.GoodsCreate1Activity;
import com.brabenor.youjiang.a_seller.activity.GoodsCreate2Activity;
import com.brabenor.youjiang.module.goods.activity.EditGoodsActivity;
import com.brabenor.youjiang.module.videoedit.activity.WPTGalleryActivity;
import androidx.viewpager.widget.ViewPager;
import com.tencent.cos.COSClient;
import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;
import java.lang.reflect.Field;
import java.util.Arrays;
import me.iwf.photopicker.PhotoPicker;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;
import static org.junit.Assert.assertNotNull;
import com.brabenor.youjiang.module.common.activity.WPTWebviewActivity;
import com.brabenor.youjiang.MainActivity;
import org.robolectric.annotation.Config;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.SPUtils;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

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
    /**
     * Runs once before any test here, so recorded calls pile up across this class's tests; the
     * checks below look for a request being present, or for the newest one, rather than exact
     * totals.
     */
    @BeforeClass
    public static void server() {
        AppRunner.resetServer();
    }

    /** F4 + F5: the seller center shows the status and order counts; goods management lists own goods. */
    @Test
    public void sellerCenterAndGoodsManage() {
        // The session is set only after launch, so the settle that follows gives the screen time
        // to send and receive its status and count requests before they are checked.
        Activity center = AppRunner.launch(WPTSellerCenterActivity.class, new Intent());
        TestSession.login(center);
        AppRunner.settle(1000);
        assertFalse(AppRunner.server().calls("approve/get-status").isEmpty());
        assertFalse(AppRunner.server().calls("seller/get-order-count").isEmpty());
        // G8: the wallet is the seller's H5 balance page on the configured host
        center.findViewById(R.id.llWallet).performClick();
        // The click only queues an intent; Robolectric does not start the web screen, so the test
        // reads the class and the load_url extra from the queued intent.
        Intent wallet = Shadows.shadowOf(center).getNextStartedActivity();
        assertEquals(WPTWebviewActivity.class.getName(), wallet.getComponent().getClassName());
        // The expected URL is built from the server's own base URL, so the check holds whatever
        // port the stub server runs on.
        assertEquals(AppRunner.server().baseUrl() + "balance?r=seller_balance&c=seller_balance", wallet.getStringExtra("load_url"));

        Activity manage = AppRunner.launch(GoodsManageActivity.class, new Intent());
        AppRunner.settle(1000);
        assertFalse(AppRunner.server().calls("goods/list-goods").isEmpty());
        List<String> texts = AppRunner.texts(manage);
        // Passing the whole text list as the message prints everything on screen when the title is
        // missing.
        assertTrue(texts.toString(), texts.contains("手作柴烧粗陶茶罐"));

        // taking the first goods on sale off the shelf, once confirmed
        manage.findViewById(R.id.btnShelves).performClick();
        // The confirm dialog's tvRight button must be clicked; without it no goods/down-sale
        // request is sent and Shop.last would fail with "no request to".
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
        AppRunner.settle(1000);
        // Request fields arrive as strings, so the goods id is compared as "3101", the first goods
        // on sale in the list the server returns.
        assertEquals("3101", Shop.last("goods/down-sale").fields.get("gid"));
        assertEquals("已下架", Shop.toast());
    }

    /** F4: publishing passes goods/check-auth, uploads the picked picture to storage, and goods/save takes its key with the entries. */
    @Test
    public void createGoodsUploadsPictureThenSaves() throws Exception {
        // The storage host property is set before any screen starts, so the picture upload goes to
        // the stub server and its PUT shows up among the recorded calls read further down.
        System.setProperty("yj.cos.host", AppRunner.server().baseUrl());
        // Storage permissions are granted before launch so picking from the album is not stopped
        // by a permission request.
        AppRunner.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity manage = AppRunner.launch(GoodsManageActivity.class, new Intent());
        TestSession.login(manage);
        manage.findViewById(R.id.titleBarRightBtn).performClick();
        AppRunner.settle(1000);
        assertFalse(AppRunner.server().calls("goods/check-auth").isEmpty());
        // followNextStarted launches the activity the publish flow queued once goods/check-auth
        // answered, so step1 is a live screen whose fields can be filled.
        Activity step1 = AppRunner.followNextStarted();
        assertTrue(step1 instanceof GoodsCreate1Activity);
        ((EditText) step1.findViewById(R.id.etTitle)).setText("手作柴烧粗陶茶罐·大号");
        ((EditText) step1.findViewById(R.id.etContent)).setText("龙窑柴烧，自然落灰釉，容量约 500 克");

        // the add cell → "from the album" → the picker answers with one photo
        RecyclerView choose = step1.findViewById(R.id.viewChoose);
        // Child 0 of the choose grid is the add cell; the short settle lets the choice dialog open
        // before its text is searched.
        choose.getChildAt(0).findViewById(R.id.ivPic).performClick();
        AppRunner.settle(100);
        // clickText searches the dialog's own decor view, since the dialog is not part of the
        // activity's view tree.
        Shop.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选取");
        // The picker was started for a result, and its intent is needed to route the answer back
        // to step1.
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(step1).getNextStartedActivityForResult();
        // A real 80×60 PNG is written so the upload has an existing file to read.
        File photo = new File(AppRunner.app().getExternalCacheDir(), "jar.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getPath());
        // The answer uses PhotoPicker's KEY_SELECTED_PHOTOS list with one path, the shape the
        // album picker returns.
        Shadows.shadowOf(step1).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, chosen));
        AppRunner.settle(500);

        // Going to step 2 first asks upload/get-token and then uploads; the 2-second settle covers
        // both round trips.
        step1.findViewById(R.id.right_button).performClick();
        AppRunner.settle(2000);
        assertFalse(AppRunner.server().calls("upload/get-token").isEmpty());
        // The loop keeps overwriting, so key ends as the path of the last PUT recorded; it stays
        // null if no upload reached the server, which assertNotNull then reports.
        String key = null;
        for (StubServer.Call call : AppRunner.server().calls()) {
            if (call.method.equals("PUT")) {
                key = call.path;
            }
        }
        assertNotNull(key);
        // Step 2 is only queued once the upload finished, so following it here also proves the
        // order: upload first, then the next screen.
        Activity step2 = AppRunner.followNextStarted();
        assertTrue(step2 instanceof GoodsCreate2Activity);
        ((EditText) step2.findViewById(R.id.etStock)).setText("3");
        ((EditText) step2.findViewById(R.id.etTime)).setText("15");
        ((EditText) step2.findViewById(R.id.etPrice)).setText("680");
        step2.findViewById(R.id.titleBarRightBtn).performClick();
        AppRunner.settle(1500);
        Map<String, String> saved = Shop.last("goods/save").fields;
        assertEquals("手作柴烧粗陶茶罐·大号", saved.get("title"));
        // With a single picture, imageList holds exactly the one storage key, with no separator.
        assertEquals(key, saved.get("imageList"));
        assertEquals("680", saved.get("price"));
        assertEquals("发布成功", Shop.toast());
        // A successful save finishes step 2, so the test checks isFinishing rather than a new
        // screen.
        assertTrue(step2.isFinishing());
    }

    /** Goods store: a picked picture gone from disk counts as failed; the next one still uploads and the loading dialog closes. */
    @Test
    public void goodsStoreUploadGoesPastMissingPicture() throws Exception {
        // Each upload test sets the host itself, as tests can run in any order.
        System.setProperty("yj.cos.host", AppRunner.server().baseUrl());
        Activity edit = AppRunner.launch(EditGoodsActivity.class, new Intent());
        // "/sdcard/gone.png" is never written, so it is the missing file, while photo("vase.png")
        // writes a real one after it.
        pickForGoodsStore(edit, "/sdcard/gone.png", photo("vase.png"));
        // The loading dialog must close even though the first picture failed, which shows the
        // upload moved on to the second file.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Two items is what the picture grid holds once the missing file failed and the written
        // one uploaded.
        assertEquals(2, ((RecyclerView) edit.findViewById(R.id.rv_goods_pic)).getAdapter().getItemCount());
    }

    /** Goods store: storage answering an upload with an error code closes the loading dialog and says the upload failed. */
    @Test
    public void goodsStoreUploadRefusedByStorage() throws Exception {
        Activity edit = AppRunner.launch(EditGoodsActivity.class, new Intent());
        // cosClient is private, so reflection swaps it for a subclass before any picture is
        // picked.
        Field cos = EditGoodsActivity.class.getDeclaredField("cosClient");
        cos.setAccessible(true);
        cos.set(edit, new COSClient(edit, "app", null, "wanwanimg") {
            @Override
            public void putObjectAsyn(PutObjectRequest request) {
                PutObjectResult refused = new PutObjectResult();
                refused.code = -177;
                // The refusal comes through onSuccess with an error code in the result, so the
                // screen must read the code and not only which callback was called; the call is
                // synchronous, so no settle is needed for the answer.
                request.getListener().onSuccess(request, refused);
            }
        });
        // No host property is set here, since the replaced client never contacts the server.
        pickForGoodsStore(edit, photo("vase.png"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("图片上传失败，请重试", Shop.toast());
    }

    /** Goods store: a draft of two pictures schedules the drag tips; the screen closed at once shows no tips once it is gone. */
    @Test
    public void goodsStoreTipsNotShownAfterLeaving() throws Exception {
        // The stored draft names two pictures; the screen reads this key when it is set up, and a
        // draft of two is what schedules the drag tips.
        SPUtils.getInstance("edit_goods").put("goods_images", "[\"vase.png\",\"jar.png\"]");
        try {
            // A controller is used instead of AppRunner.launch so the test can drive the screen
            // through pause, stop and destroy itself.
            ActivityController<EditGoodsActivity> controller = Robolectric.buildActivity(EditGoodsActivity.class, new Intent()).setup();
            EditGoodsActivity edit = controller.get();
            edit.findViewById(R.id.iv_left).performClick();
            // The screen is destroyed before the settle, so any delayed tips task only runs once
            // the screen is gone.
            controller.pause().stop().destroy();
            AppRunner.settle(1000);
            // tipsPop is private; the cast assumes the field was set while the screen was created.
            Field tips = EditGoodsActivity.class.getDeclaredField("tipsPop");
            tips.setAccessible(true);
            assertFalse(((PopupWindow) tips.get(edit)).isShowing());
        } finally {
            // the draft (saved again as the screen stopped) would open the next tests' goods store with two pictures
            SPUtils.getInstance("edit_goods").clear();
        }
    }

    /** The add tile of the goods store → the picker answers with these paths. */
    private static void pickForGoodsStore(Activity edit, String... paths) {
        ((RecyclerView) edit.findViewById(R.id.rv_goods_pic)).getChildAt(0).findViewById(R.id.ll_works_spec).performClick();
        // The result goes back under "select_result", the same key the app's own gallery answers
        // with, as galleryBackReturnsPhotosStillTicked checks.
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(edit).getNextStartedActivityForResult();
        Shadows.shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(paths))));
        // Two seconds covers uploading every given path one after another.
        AppRunner.settle(2000);
    }

    /**
     * Writes an 80×60 PNG under the given name in the external cache directory, replacing any
     * earlier file of that name, and returns its path.
     */
    private static String photo(String name) throws Exception {
        File photo = new File(AppRunner.app().getExternalCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo.getPath();
    }

    /** The picker's preview: unticking the 3rd, the 1st and the 2nd of four photos, Back returns only the 4th. */
    @Test
    public void galleryBackReturnsPhotosStillTicked() {
        // The paths need not exist; only the list handed in and handed back is checked.
        WPTGalleryActivity gallery = AppRunner.launch(WPTGalleryActivity.class, new Intent().putStringArrayListExtra("selectdata",
                new ArrayList<>(Arrays.asList("/a.png", "/b.png", "/c.png", "/d.png"))));
        ViewPager pager = gallery.findViewById(R.id.gallery01);
        // Unticking out of order (third, then first, then second) checks that the result follows
        // the photos rather than their positions: of /a to /d, only index 3, /d.png, is still
        // ticked at the end.
        for (int page : new int[]{2, 0, 1}) {
            pager.setCurrentItem(page);
            gallery.findViewById(R.id.img_title_right).performClick();
        }
        // Back is called directly; the shadow then holds the result intent the screen set while
        // finishing.
        gallery.onBackPressed();
        assertEquals(Arrays.asList("/d.png"), Shadows.shadowOf(gallery).getResultIntent().getStringArrayListExtra("select_result"));
    }

    /** G5: logistics of an order. */
    @Test
    public void expressShowsLogistics() {
        // The tradeNo extra is expected to reach the server unchanged as the request's tradeNo
        // field.
        Activity express = AppRunner.launch(WPTExpressActivity.class, new Intent().putExtra("tradeNo", "T202401100003"));
        AppRunner.settle(1000);
        assertEquals("T202401100003", Shop.last("order/get-logistics-detail").fields.get("tradeNo"));
        // More than two visible texts is taken as the logistics rows having been drawn beyond the
        // screen's fixed labels.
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
        // the 待付款 tab's count badge shows whole beside its title
        ViewGroup tab = (ViewGroup) ((ViewGroup) ((ViewGroup) orders.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(1);
        // The badge must be visible and its visible width must equal its full width, which fails
        // if the tab clips it.
        Rect seen = new Rect();
        assertTrue(tab.getChildAt(1).getGlobalVisibleRect(seen));
        assertEquals(tab.getChildAt(1).getWidth(), seen.width());

        WPTDeliveryActivity delivery = AppRunner.launch(WPTDeliveryActivity.class, new Intent().putExtra("tradeNo", "T202401140002"));
        AppRunner.settle(1000);
        assertFalse(AppRunner.server().calls("seller/get-deliver-detail").isEmpty());
        // Submitting with neither waybill nor courier stops at the toast; no settle is needed as
        // nothing is sent.
        delivery.findViewById(R.id.btn_submit).performClick();
        assertEquals("请完善物流信息", Shop.toast());

        ((EditText) delivery.findViewById(R.id.edt_awb)).setText("SF1234567890");
        delivery.findViewById(R.id.rel_courier_company).performClick();
        Intent courier = Shadows.shadowOf(delivery).getNextStartedActivity();
        assertEquals(WPTCourierActivity.class.getName(), courier.getComponent().getClassName());
        // The courier answer is delivered with result code 1 and the com and name extras, the
        // shape the courier list returns.
        Shadows.shadowOf(delivery).receiveResult(courier, 1, new Intent().putExtra("com", "shunfeng").putExtra("name", "顺丰速运"));
        delivery.findViewById(R.id.btn_submit).performClick();
        AppRunner.settle(1000);
        // expressCompany carries the courier's com value, not its display name.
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

        // The id goes in as an int extra but reaches the server as the string "9101".
        Activity item = AppRunner.launch(WPTBalanceDetailActivity.class, new Intent().putExtra("id", 9101));
        AppRunner.settle(1000);
        assertEquals("9101", Shop.last("order/get-balance-item-detail").fields.get("id"));
        // "+560.00" is the item's amount as the screen formats it, sign and two decimals included.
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
        // The rating is never touched, so "5.0" is the star value the screen starts with and
        // sends.
        assertEquals("5.0", Shop.last("buyer/appraise").fields.get("star"));
        assertTrue(AppRunner.followNextStarted() instanceof EvaluationSuccessActivity);
    }

    /** N3: a scheduled live on the home live list is reserved through remind/save-remind and then shows as reserved. */
    @Test
    @Config(qualifiers = "w400dp-h2400dp") // tall enough that the scheduled rows are laid out
    public void homeLiveListReservesScheduledLive() {
        MainActivity main = AppRunner.launch(MainActivity.class, new Intent());
        TestSession.login(main);
        // Empties the queue of activities started before, so the next getNextStartedActivity
        // returns the LIVE page intent.
        while (Shadows.shadowOf(AppRunner.app()).getNextStartedActivity() != null) {
            // what the start opened before
        }
        // startActivity only queues an intent on the application; handing it to onNewIntent plays
        // the running MainActivity receiving it.
        MainActivity.startActivity(main, MainActivity.Page.LIVE);
        main.onNewIntent(Shadows.shadowOf(AppRunner.app()).getNextStartedActivity());
        AppRunner.settle(2500);
        // Counting "已预约" before the click lets the check expect exactly one more, whatever the
        // list already showed.
        int reservedBefore = java.util.Collections.frequency(AppRunner.texts(main), "已预约");
        // clickText matches the whole text, so "已预约" rows are not picked; the first "预约" belongs
        // to live p5101.
        Shop.clickText(main.getWindow().getDecorView(), "预约");
        AppRunner.settle(1000);
        assertEquals("p5101", Shop.last("remind/save-remind").fields.get("id"));
        assertEquals("预约成功", Shop.toast());
        assertEquals(reservedBefore + 1, java.util.Collections.frequency(AppRunner.texts(main), "已预约"));
    }

    /** N3: goods off sale offer an arrival notice, which remind/add sets. */
    @Test
    public void arrivalNoticeForGoodsOffSale() throws Exception {
        // The override answers with zero stock and no reminder set, so the detail shows the
        // sold-out state and the arrival notice button.
        AppRunner.server().respond("goods/detail", "{\"code\":0,\"msg\":\"\",\"data\":{\"gid\":\"3002\",\"title\":\"东阳木雕花鸟挂屏\",\"price\":\"3680.00\","
                + "\"deliveryDay\":\"7\",\"stockNum\":\"0\",\"saleStatus\":2,\"isRemind\":0,\"uvNum\":0,\"images\":[],\"service\":[],"
                + "\"author\":{\"uri\":\"u2002\",\"nickname\":\"东阳木雕·陈工坊\",\"headImage\":\"\"},\"otherGoods\":{\"total\":1,\"list\":[]}}}");
        // The finally rebuilds the usual answer from the data file with ${server} replaced by the
        // base URL, so later tests in the shared server see the normal goods.
        try {
            Activity detail = AppRunner.launch(GoodsDetailActivity.class, new Intent().putExtra("id", "3002"));
            TestSession.login(detail);
            assertTrue(AppRunner.texts(detail).contains("宝贝售罄了～"));
            // the notice sits right above the bottom bar, not over the picture at the top
            assertEquals(detail.findViewById(R.id.llBottom).getTop(), detail.findViewById(R.id.tvStatus).getBottom());
            // In the sold-out state btnAction sets the notice instead of buying.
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
