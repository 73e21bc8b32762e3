/*
 * Drives the buyer side of the booking strip on the video detail screen. initDataImp reads the
 * goods flags for on sale, sold out and reminders, styles the button, icon and reservation strip,
 * and stores a status code in mCurStatus. The click listener acts on that code: status 3 checks
 * the delivery address, and status 4 posts an arrival notice, which moves the code to 5.
 * getStockNum chains into getPreOrder, which enables the quantity and order buttons and sets a
 * default quantity. bookingImp then places the order and opens the confirmation screen, or reports
 * the remaining stock.
 */
package com.brabenor.youjiang.module.videodetail.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseData;
import com.brabenor.youjiang.model.CheckAddressBean;
import com.brabenor.youjiang.model.OrderBuyBean;
import com.brabenor.youjiang.model.PreOrderBean;
import com.brabenor.youjiang.model.ProtocolBean;
import com.brabenor.youjiang.model.StockNumBean;
import com.brabenor.youjiang.model.StockNumberBean;
import com.brabenor.youjiang.model.VideoMainBean;
import com.brabenor.youjiang.module.order.activity.WPTMakeSureOrderActivity;
import com.brabenor.youjiang.module.order.activity.WPTOrderDetailsActivity;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.StringBuilderUtil;
import com.brabenor.youjiang.util.app.PixelUtil;
import com.brabenor.youjiang.util.file.SharedPreferencesUtil;
import com.brabenor.youjiang.view.dialog.DialogAddressUtil;
import com.brabenor.youjiang.view.dialog.DialogBottomAgreement;
import com.brabenor.youjiang.view.dialog.DialogCommission;
import com.brabenor.youjiang.view.dialog.DialogLoading;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class BuyerBookingImp extends BookingManager {

    /**
     * Holds the latest pre-order response, replaced on each successful getPreOrder call.
     */
    private PreOrderBean mPreOrderBean;
    /**
     * Kept so that opening a new agreement dialog can close the one already shown, leaving at most
     * one open.
     */
    private DialogBottomAgreement dialogBottomAgreement;
    private DialogCommission dialogCommission;
    //是否为我的视频
    private boolean isMyVideo = false;

    /**
     * The fragment must implement BookingListener, or the cast throws ClassCastException. The weak
     * reference must still hold the fragment, because get() is dereferenced twice with no null
     * check.
     */
    public BuyerBookingImp(WeakReference<Fragment> mFragmentWeakRef, VideoMainBean videoInfoBean) {
        onBookingListener = (BookingListener) mFragmentWeakRef.get();
        isSeller = false;
        mContext = mFragmentWeakRef.get().getContext();
        // The bottom sheet is 80% of the screen height, truncated to an int; a 2000px-high screen
        // gives 1600px. The context must be an Activity for the cast to succeed.
        BOTTOM_SHEET_HEIGHT_PIXEL = (int) (PixelUtil.getScreenHeight((Activity) mContext) * 0.8);
        mVideoBean = videoInfoBean;
    }

    @Override
    protected View.OnClickListener getOnClickListener() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only statuses 3 (on sale) and 4 (can set an arrival notice) react to a click.
                // Statuses 2 (sold out) and 5 (notice already set) fall through and do nothing.
                switch (mCurStatus) {
                    case 3:
                        checkAddress();
                        break;
                    case 4:
                        arrivalNotice();
                        break;
                }
            }
        };
        return listener;
    }

    @Override
    protected void initDataImp() {
        // Non-goods videos hide the booking button and icon and only adjust the price visibility
        // flag.
        if (!mVideoBean.isGoods()) {
            if (null != btnBooking) {
                btnBooking.setVisibility(View.GONE);
            }
            if (null != ivBooking) {
                ivBooking.setVisibility(View.INVISIBLE);
            }

            if (!isMyVideo) {
                IsShowPrice = 1;
            } else {
                IsShowPrice = View.GONE;
            }
        } else {
            if (null != mGoodsBean) {
                String price = mGoodsBean.getData().getPrice();
                // Drops the last three characters before formatting, so "1280.00" becomes "1280".
                // Strings of three characters or fewer are formatted as they are.
                if (price.length() > 3) {
                    price = StringBuilderUtil.parseMoney(price.substring(0, price.length() - 3));
                } else {
                    price = StringBuilderUtil.parseMoney(price);
                }
                txtMoney.setText(BaseData.MONEY_SYMBLE_CN + mContext.getString(R.string.space) + price);

                llReservation.setVisibility(View.VISIBLE);
                // Goods videos always show the reservation strip and start its slide animation,
                // before the branch below picks its text and style.
                startTranslateAnimation();

                //说明是有货视频
                IsShowPrice = View.GONE;
                if (null != ivBooking) {
                    ivBooking.setVisibility(View.INVISIBLE);
                }

                // The branches are tested in order and the first match wins. A sold-out item with
                // isOnSale 1 skips the first branch and ends in the sold-out branch. An off-sale
                // item that already has a reminder reaches the status 5 branch even if sold out.
                // If isOnSale is neither 0 nor 1 and the item is not sold out, no branch matches
                // and mCurStatus keeps its earlier value.
                if (mGoodsBean.getData().getIsOnSale() == 1 && !mGoodsBean.getData().isIsSellOut()) {
                    //正常在售
                    if (null != ivBooking) {
                        ivBooking.setImageResource(R.mipmap.icon_booking);
                    }
                    if (null != btnBooking) {
                        btnBooking.setVisibility(View.GONE);
                    }
                    txtReservation.setText(R.string.reservations_now);
                    llReservation.setBackgroundResource(R.drawable.round_99505050_bg_4dp_corner);

                    // Passing true shows the buyer booking layout for the purchasable state; the
                    // other branches pass false.
                    showBuyerBookingLayout(true);
                    mCurStatus = 3;
                } else if (mGoodsBean.getData().getIsOnSale() == 0 && !mGoodsBean.getData().isIsSetRemind() && !mGoodsBean.getData().isIsSellOut() //只要下架不是卖完,还没设置提醒
                        || (mGoodsBean.getData().isIsSellOut() && mGoodsBean.getData().getIsOnSale() == 0 && mGoodsBean.getData().getCanSetRemind() == 1 && !mGoodsBean.getData().isIsSetRemind())) {
                    //正常未在售可设置到货通知
                    if (null != btnBooking) {
                        // Reached when the item is off sale with no reminder set, and either not
                        // sold out, or sold out with canSetRemind equal to 1. Otherwise a sold-out
                        // off-sale item with canSetRemind not equal to 1 drops to the sold-out
                        // branch as status 2.
                        btnBooking.setVisibility(View.VISIBLE);
                        btnBooking.setTextColor(mContext.getResources().getColor(R.color.white));
                        btnBooking.setText(R.string.the_arrival_of_the_notice);
                        btnBooking.setBackgroundResource(R.drawable.orange_round);
                    }

                    if (null != ivBooking) {
                        ivBooking.setImageResource(R.mipmap.icon_arrival_notice);
                    }
                    txtReservation.setText(R.string.the_arrival_of_the_notice);
                    llReservation.setBackgroundResource(R.drawable.round_99505050_bg_4dp_corner);

                    showBuyerBookingLayout(false);
                    // Stock display is switched off for every non-purchasable state, here and in
                    // the two branches below.
                    updateStockView(false);

                    mCurStatus = 4;
                } else if (mGoodsBean.getData().getIsOnSale() == 0 && mGoodsBean.getData().isIsSetRemind()) {
                    //设置到货通知
                    if (null != btnBooking) {
                        btnBooking.setVisibility(View.VISIBLE);
                        btnBooking.setTextColor(mContext.getResources().getColor(R.color.white));
                        btnBooking.setText(R.string.already_set_arrival_notice);
                        // The grey background marks the reminder as already set; clicking in
                        // status 5 triggers nothing.
                        btnBooking.setBackgroundResource(R.drawable.round_c8c8c8_bg_3dp_corner);
                    }
                    if (null != ivBooking) {
                        ivBooking.setImageResource(R.mipmap.icon_cancel_arrival_notice);
                    }
                    txtReservation.setText(R.string.already_set_arrival_notice);
                    llReservation.setBackgroundResource(R.drawable.round_99505050_bg_4dp_corner);

                    showBuyerBookingLayout(false);
                    updateStockView(false);

                    mCurStatus = 5;
                } else if (mGoodsBean.getData().isIsSellOut()) {
                    //已卖完
                    if (null != btnBooking) {
                        btnBooking.setVisibility(View.VISIBLE);
                        btnBooking.setBackgroundResource(R.drawable.round_c8c8c8_bg_3dp_corner);
                        btnBooking.setTextColor(mContext.getResources().getColor(R.color.white));
                        btnBooking.setText(R.string.has_been_sold_out);
                        // Besides the grey style, the button is made unclickable, so a sold-out
                        // item cannot be acted on from this button.
                        btnBooking.setClickable(false);
                    }

                    txtReservation.setText(R.string.has_been_sold_out);
                    llReservation.setBackgroundResource(R.drawable.round_99505050_bg_4dp_corner);

                    if (null != ivBooking) {
                        ivBooking.setImageResource(R.mipmap.icon_sold_over);
                    }

                    showBuyerBookingLayout(false);
                    updateStockView(false);

                    mCurStatus = 2;
                }
            }
        }
    }

    /**
     * Registers an arrival reminder for the current goods id. On code 0 it restyles the button,
     * icon and strip to the "already set" look and moves to status 5, so later clicks are ignored.
     * On any other code it only toasts the server message and the status stays 4.
     */
    private void arrivalNotice() {
        HashMap<String, String> param = new HashMap<>();
        param.put("gid", "" + mGoodsBean.getData().getGid());
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GENERAL_REMIND_ADD, param, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (0 == result.getCode()) {
                    if (null != btnBooking) {
                        btnBooking.setTextColor(mContext.getResources().getColor(R.color.white));
                        btnBooking.setText(R.string.already_set_arrival_notice);
                        btnBooking.setBackgroundResource(R.drawable.bg_video_detail_c8c8c8);
                    }
                    if (null != ivBooking) {
                        ivBooking.setImageResource(R.mipmap.icon_cancel_arrival_notice);
                    }
                    txtReservation.setText(R.string.already_set_arrival_notice);
                    llReservation.setBackgroundResource(R.drawable.round_99505050_bg_4dp_corner);

                    showHint(mContext.getString(R.string.set_arrival_notice_success));
                    mCurStatus = 5;
                } else {
                    ToastUtil.show(result.getMsg());
                }
            }
        });
    }

    private void cancelArrivalNotice() {
        HashMap<String, String> param = new HashMap<>();
        param.put("gid", "" + mGoodsBean.getData().getGid());
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GENERAL_REMIND_DAL, param, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (0 == result.getCode()) {
                    if (null != btnBooking) {
                        btnBooking.setTextColor(mContext.getResources().getColor(R.color.white));
                        btnBooking.setText(R.string.the_arrival_of_the_notice);
                        btnBooking.setBackgroundResource(R.drawable.orange_round);
                    }
                    if (null != ivBooking) {
                        ivBooking.setImageResource(R.mipmap.icon_arrival_notice);
                    }
                    txtReservation.setText(R.string.the_arrival_of_the_notice);
                    llReservation.setBackgroundResource(R.drawable.round_99505050_bg_4dp_corner);

                    showHint(mContext.getString(R.string.cancel_arrival_notice_success));
                    mCurStatus = 4;
                }
            }
        });
    }

    /**
     * Shows a loading dialog first and ends it as soon as the response arrives. A non-zero result
     * code leaves the screen unchanged after the loading ends.
     */
    private void checkAddress() {
        DialogLoading.startLoading(mContext, "", null);
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GENERAL_BUYER_GET_CHECK_RECEIVE_ADDRESS, CheckAddressBean.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                DialogLoading.endLoading();
                if (0 == result.getCode()) {
                    CheckAddressBean bean = (CheckAddressBean) result.getObject();
                    // A saved address exists only when the inner code is 0 and the data list is
                    // non-null and non-empty. The first entry's string form is handed to the
                    // address dialog. Otherwise booking info is fetched with true.
                    if (0 == bean.getCode() && bean.getData() != null && bean.getData().size() > 0) {
                        showAddressDialog(bean.getData().get(0).toString());
                    } else {
                        getBookingInfo(true);
                    }
                    // The bottom dialog is dismissed 800 ms later rather than at once. new
                    // Handler() binds to the looper of the thread running this callback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (null != bottomDialog) {
                                bottomDialog.dismiss();
                            }
                        }
                    }, 800);
                }
            }
        });
    }

    /**
     * Any item click in the address dialog opens order details with the given address string and
     * 0, whatever position was tapped.
     */
    private void showAddressDialog(String strAddree) {
        DialogAddressUtil dialogAddressUtil = new DialogAddressUtil(mContext);
        dialogAddressUtil.open();
        final String strAd = strAddree;
        dialogAddressUtil.setDialogListClick(new DialogAddressUtil.OnDialogListClick() {
            @Override
            public void onClick(int pos) {
                WPTOrderDetailsActivity.goToOrderDetails(mContext, strAd, 0);
            }
        });
    }

    /**
     * 获取库存
     *
     * @param ivPlus       +
     * @param btnNextStep
     */
    @Override
    public void getStockNum(final ImageView ivPlus, final Button btnNextStep) {
        // On success this chains into getPreOrder, passing along the same plus and next-step
        // views. On failure it toasts the message, so those views are not made clickable.
        HashMap<String, String> param = new HashMap<>();
        param.put("gid", "" + mGoodsBean.getData().getGid());
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GET_GOOD_STOCK_NUM_NEW, param, StockNumBean.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (0 == result.getCode()) {
                    StockNumBean object = (StockNumBean) result.getObject();

                    getPreOrder(ivPlus, btnNextStep);//加号按钮可点击
                } else {
                    ToastUtil.show(result.getMsg());
                }
            }
        });
    }

    /**
     * 获取当前可购买商品(加减的最小值)
     *
     * @param ivPlus       +
     * @param btnNextStep
     */
    @Override
    public void getPreOrder(final ImageView ivPlus, final Button btnNextStep) {
        HashMap<String, String> param = new HashMap<>();
        param.put("gid", "" + mGoodsBean.getData().getGid());
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GENERAL_GET_PRE_ORDER, param, PreOrderBean.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                // The plus and order buttons become clickable only on a successful pre-order
                // response, even when saleNum is zero or less.
                if (0 == result.getCode()) {
                    mPreOrderBean = (PreOrderBean) result.getObject();

                    //加号按钮可点击
                    ivPlus.setClickable(true);
                    //下单按钮可点击
                    btnNextStep.setClickable(true);

                    //有可购买数量,默认购买数量设置为saleNum(不超过库存)
                    if (mPreOrderBean.getData().getSaleNum() > 0) {
                        // The default quantity is the smaller of saleNum and totalNumNew. For
                        // example, saleNum 5 with 3 in stock gives 3, and saleNum 2 with 10 in
                        // stock gives 2. When saleNum is 0 or less, the quantity is left
                        // unchanged.
                        if (mPreOrderBean.getData().getSaleNum() > mGoodsBean.getData().getTotalNumNew()) {
                            setBookingNum(mGoodsBean.getData().getTotalNumNew());
                        } else {
                            setBookingNum(mPreOrderBean.getData().getSaleNum());
                        }
                    }
                } else {
                    ToastUtil.show(result.getMsg());
                }
            }
        });
    }

    @Override
    public int getStock() {
        // The stock reported here is totalNumNew from the current goods data. It is the same value
        // that caps the default quantity in getPreOrder.
        return mGoodsBean.getData().getTotalNumNew();
    }

    private void showAgreementDialog(String htmlContent) {
        // Closes any agreement dialog still open before replacing it, so only one instance is
        // shown at a time.
        if (null != dialogBottomAgreement) {
            dialogBottomAgreement.close();
        }
        dialogBottomAgreement = new DialogBottomAgreement(mContext);
        // Appending "" turns a null htmlContent into the text "null" by Java string concatenation.
        // The only option in the dialog closes it.
        dialogBottomAgreement.open(htmlContent + "", new DialogBottomAgreement.OnDialogListClick() {
            @Override
            public void onClick(int pos) {
                dialogBottomAgreement.close();
            }
        });
    }

    /**
     * 展示服务协议;
     */
    @Override
    public void showAgreement() {
        // The cached text is read under the "agreement_trade" key with an empty default. An empty
        // or missing value triggers a network fetch, whose trade text is shown but not stored by
        // this method.
        String mTradeAgreement = SharedPreferencesUtil.get(BuyerBookingImp.this.mContext, "agreement_trade", "").toString();
        if (TextUtils.isEmpty(mTradeAgreement)) {
            YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_PROTOCOL_URL, ProtocolBean.class, new YJHttpManager.YJHttpCallback() {
                @Override
                public void onHttpResponse(YJHttpResult result) throws Exception {
                    // Nothing is shown if the request fails or returns no object.
                    if (0 == result.getCode() && result.getObject() != null) {
                        ProtocolBean mBean = (ProtocolBean) result.getObject();
                        showAgreementDialog(mBean.getData().getTrade());
                    }
                }
            });
        } else {
            showAgreementDialog(mTradeAgreement);
        }
    }

    /**
     * 下单请求
     *
     * @param strNumber 购买数量
     */
    @Override
    public void bookingImp(String strNumber) {
        HashMap<String, String> param = new HashMap<>();
        param.put("num", strNumber);
        param.put("gid", "" + mGoodsBean.getData().getGid());

        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GENERAL_ORDER_BUY, param, OrderBuyBean.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                // The response body is cast before the outer code is checked. Both the success and
                // failure paths read from it.
                OrderBuyBean buyOrdersInfoBean = (OrderBuyBean) result.getObject();
                if (0 == result.getCode()) {
                    // Inner code 0 means the order was created. The order bean goes to the
                    // confirmation screen as the "orderBean" extra, and then the detail page is
                    // refreshed with false.
                    if (0 == buyOrdersInfoBean.getCode()) {

                        Intent intent = new Intent(mContext, WPTMakeSureOrderActivity.class);
                        intent.putExtra("orderBean", buyOrdersInfoBean);
                        mContext.startActivity(intent);

                        getBookingInfo(false); // 刷新视频详情页；
                    } else if (1800 == buyOrdersInfoBean.getCode()) {
                        //库存不足,查询剩余库存
                        getStockNumber();
                    } else {
                        ToastUtil.show(buyOrdersInfoBean.getMsg());
                    }
                } else {
                    // When the outer code is non-zero, the page is refreshed before the message is
                    // shown, so the displayed state follows the server.
                    getBookingInfo(false);
                    ToastUtil.show(buyOrdersInfoBean.getMsg());
                }
            }
        });
    }

    /**
     * Fetches the remaining stock after an order fails for lack of stock. It toasts the localized
     * shortage text with the count appended, so a count of 2 ends the text with "2". A non-zero
     * result code shows nothing.
     */
    private void getStockNumber() {
        HashMap<String, String> param = new HashMap<>();
        param.put("vid", "" + mGoodsBean.getData().getGid());
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_GOOD_STOCK_NUM_NEW, param, StockNumberBean.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (0 == result.getCode()) {
                    StockNumberBean mBean = (StockNumberBean) result.getObject();
                    int num = mBean.getData().getStockNum();
                    ToastUtil.show(mContext.getString(R.string.nsufficient_inventory) + num);
                }
            }
        });
    }

}
