/*
 * Shows one order to either its buyer or its seller and lets that user act on it. The launch
 * extras set tradeNo and identity, and an optional needAddress flag opens the address chooser at
 * once. Every onResume calls loadData, which fetches the order from the buyer or seller endpoint,
 * stores it in orderDetails and calls initData to redraw the whole screen; initData fills the
 * shared sections, then hands the bottom bar and after-sale views to handelSellerView or
 * handelBuyerView according to orderState. Action methods post to the server and, on success,
 * reload or redraw and set isOrderChanged, which finish turns into RESULT_OK for the caller. Buyer
 * payment runs as a chain: orderPay, then requestPayMethod, then PayManager, then
 * requestPayResult.
 */
package com.brabenor.youjiang.module.order.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.yjlibrary.Constant;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.IntentActionUtil;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.PriceUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.TimeUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.youjiang.BaseActivity;
import com.brabenor.youjiang.ImageBrowseActivity;
import com.brabenor.youjiang.MainActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_order.activity.EvaluationActivity;
import com.brabenor.youjiang.a_order.activity.PayOrderSuccessActivity;
import com.brabenor.youjiang.a_part1.activity.GoodsDetailActivity;
import com.brabenor.youjiang.a_part4.activity.MyAddressChooseActivity;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.b_util.JumpPageUtil;
import com.brabenor.youjiang.b_view.CommonAlertDialog;
import com.brabenor.youjiang.base.BaseData;
import com.brabenor.youjiang.databinding.ActivityOrderDetailBinding;
import com.brabenor.youjiang.databinding.ItemOrderDetailBinding;
import com.brabenor.youjiang.model.AuthorInfoBean;
import com.brabenor.youjiang.model.DelayReceiveModel;
import com.brabenor.youjiang.model.HttpCommonBean;
import com.brabenor.youjiang.model.MyAddress;
import com.brabenor.youjiang.model.OrderDetailsModel;
import com.brabenor.youjiang.module.im.activity.WPTLeaveMessageActivity;
import com.brabenor.youjiang.module.garterex.PayMnager.PayManager;
import com.brabenor.youjiang.module.garterex.model.PayMethod;
import com.brabenor.youjiang.module.garterex.util.HttpAddress;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.Tools;
import com.brabenor.youjiang.util.view.GlideImgUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Relies on BaseActivity for bindView, mContext and an onClick entry point: views registered with
 * setOnClickListener(this) arrive in the onClick override at the bottom, which calls super.onClick
 * before its own switch.
 */
public class WPTOrderDetailsActivity extends BaseActivity {
    /**
     * Read by every PatchProxy.proxy call in this class. Each method passes its own integer id,
     * and when the proxy reports the call as supported the method returns at once and its body
     * below the guard never runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Binding for activity_order_detail, assigned in onCreate before initView. Every view access
     * in this class goes through it, so nothing may touch it before bindView has run.
     */
    private ActivityOrderDetailBinding bind;
    /**
     * Order key sent as "tradeNo" with every request made here. It is read from the launch intent
     * and replaced by onNewIntent, so all later requests follow the newest intent.
     */
    private String tradeNo;
    /**
     * Any value other than 1 is treated as the buyer side: it picks the buyer endpoint, the buyer
     * view and the seller as the contact. A missing extra defaults to 0.
     */
    private int identity;  // 订单角色  0 买方   1 卖方
    /**
     * Status string from the order's current block, assigned in initData before either role
     * handler runs. The switches compare it by exact string, and an unmatched value leaves the
     * views as the handler's reset left them.
     */
    private String orderState;
    /**
     * Null until the first load whose inner code is 0 succeeds. gotoLeaveMsg and the user and call
     * click branches check for null because their rows are clickable before any data arrives.
     */
    private OrderDetailsModel.DataBean orderDetails;
    /**
     * Request code for MyAddressChooseActivity. onActivityResult matches it together with
     * RESULT_OK before it parses an address.
     */
    private final int REQUEST_ADDRESS = 1000;
    /**
     * Becomes true after any server-side change made from this screen succeeds, and is never reset
     * to false. finish reads it to decide whether the caller receives RESULT_OK.
     */
    private boolean isOrderChanged;

    /**
     * Starts the screen with three extras. With needAddress true, onCreate opens the address
     * chooser before anything is drawn; the chosen address then flows through onActivityResult
     * into setAddress.
     */
    public static void goToOrderDetails(Context mContext, String tradeNo, int identity,boolean needAddress) {
        if (PatchProxy.proxy(new Object[]{mContext, tradeNo, new Integer(identity), new Byte(needAddress ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 7047, new Class[]{Context.class, String.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(mContext, WPTOrderDetailsActivity.class);
        intent.putExtra("tradeNo", tradeNo);
        intent.putExtra("identity", identity);//0 买到的订单   1 卖出的订单
        intent.putExtra("needAddress", needAddress);
        mContext.startActivity(intent);
    }

    /**
     * Launch variant used by a fragment that wants the outcome. It sends no needAddress extra, so
     * onCreate reads false. The fragment's onActivityResult gets RESULT_OK only when finish saw
     * isOrderChanged set.
     */
    public static void goToOrderDetailsForResult(Fragment fragment, String tradeNo, int identity,int requestCode) {
        if (PatchProxy.proxy(new Object[]{fragment, tradeNo, new Integer(identity), new Integer(requestCode)}, null, changeQuickRedirect, true, 7048, new Class[]{Fragment.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(fragment.getContext(), WPTOrderDetailsActivity.class);
        intent.putExtra("tradeNo", tradeNo);
        intent.putExtra("identity", identity);//0 买到的订单   1 卖出的订单
        fragment.startActivityForResult(intent,requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // As in every method of this class, a supported PatchProxy call replaces the whole body,
        // so none of the setup below runs.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7049, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // bindView must come first because initView and every later draw dereference bind.
        bind = (ActivityOrderDetailBinding) bindView(R.layout.activity_order_detail);
        setTitle("订单详情");
        // Both values must be read before the address chooser can return, because setAddress sends
        // tradeNo and the later loadData uses identity to choose the endpoint.
        identity = getIntent().getIntExtra("identity", 0);
        tradeNo = getIntent().getStringExtra("tradeNo");
        // The chooser result can only arrive after onCreate finishes, so it is handled later by
        // onActivityResult and setAddress.
        if (getIntent().getBooleanExtra("needAddress",false)){
            startActivityForResult(new Intent(WPTOrderDetailsActivity.this, MyAddressChooseActivity.class), REQUEST_ADDRESS);
        }
        // initView only wires listeners; the data is fetched in onResume, which the framework runs
        // after onCreate.
        initView();
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 7050, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // Only the fields are updated here and nothing is reloaded; the onResume that follows
        // onNewIntent calls loadData with the new tradeNo and identity. A needAddress extra opens
        // the chooser again, just as in onCreate.
        identity = intent.getIntExtra("identity", 0);
        tradeNo = intent.getStringExtra("tradeNo");
        if (intent.getBooleanExtra("needAddress",false)){
            startActivityForResult(new Intent(WPTOrderDetailsActivity.this, MyAddressChooseActivity.class), REQUEST_ADDRESS);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7051, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Reloading on every resume means that returning from the delivery, evaluation, payment,
        // address or message screens always redraws from the server's current state.
        loadData();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7052, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // These six views route to onClick from the start. imgMerchandise and rlGoodsDetail are
        // registered only in initData, so those two branches of onClick can fire only after
        // orderDetails has been set.
        bind.tvLogistics.setOnClickListener(this);
        bind.rlUser.setOnClickListener(this);
        bind.rlLeaveMessage.setOnClickListener(this);
        bind.rlCall.setOnClickListener(this);
        bind.tvCopyAddress.setOnClickListener(this);
        bind.tvCopyOrderNo.setOnClickListener(this);

    }

    //加载订单详情
    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7053, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // identity 1 picks the seller details endpoint and every other value picks the buyer one.
        // The response is parsed into OrderDetailsModel in both cases.
        String url = identity == 1 ? RequestConfig.GENERAL_SELLER_GET_ORDER_DETAILS : RequestConfig.GENERAL_BUYER_GET_ORDER_DETAILS;
        HashMap<String, String> map = new HashMap<>();
        map.put("tradeNo", tradeNo);
        YJHttpManager.getInstance().getRequest(mContext, url, map, OrderDetailsModel.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 7072, new Class[]{YJHttpResult.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A non-zero outer result code returns silently, with no toast, and whatever was
                // drawn before stays on screen.
                if (result.getCode() != 0) {
                    return;
                }
                try {
                    OrderDetailsModel object = (OrderDetailsModel) result.getObject();
                    // The body's own code decides the outcome: 0 stores the data and redraws,
                    // anything else shows the server message. An exception thrown while redrawing
                    // is caught below and only printed, so the screen can be left partly updated.
                    if (object.getCode() == 0) {
                        orderDetails = object.getData();
                        initData();
                    } else {
                        Toast.makeText(WPTOrderDetailsActivity.this, object.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //加载订单详情数据后初始化订单详情
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7054, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Guards against an empty data block, and against a call from remindAddAddress before any
        // data has loaded.
        if (orderDetails == null) {
            return;
        }
        // Every later status switch compares this string, so it must be set before the role
        // handlers run.
        orderState = orderDetails.getCurrent().getStatus();
        bind.tvOrderState.setText(orderDetails.getCurrent().getDesc());

        // With no express block both the logistics link and the receiver row are hidden. With a
        // block, each is shown or hidden by its own field.
        if (ObjectUtils.isNotEmpty(orderDetails.getExpress())) {
            if (orderDetails.getExpress().isExpressBar()) {
                bind.tvLogistics.setVisibility(View.VISIBLE);
            } else {
                bind.tvLogistics.setVisibility(View.GONE);
            }

            // The receiver texts are written only when an address is present. The copy-address
            // branch of onClick reads these text views, so it copies whatever was drawn last.
            if (ObjectUtils.isNotEmpty(orderDetails.getExpress().getAddress())) {
                bind.rlReceiver.setVisibility(View.VISIBLE);
                bind.tvReceiverName.setText(orderDetails.getExpress().getAddress().getBuyerName());
                bind.tvReceiverPhone.setText(orderDetails.getExpress().getAddress().getBuyerPhone());
                bind.tvReceiverAddress.setText(orderDetails.getExpress().getAddress().getAddress());
            } else {
                bind.rlReceiver.setVisibility(View.GONE);
            }
        } else {
            bind.tvLogistics.setVisibility(View.GONE);
            bind.rlReceiver.setVisibility(View.GONE);
        }

        // The thumbnail's click listener is attached only after the data exists; onClick opens the
        // image browser from it when the order type is 2.
        GlideImgUtils.glideLoader(mContext, orderDetails.getTrading().getPicture(), bind.imgMerchandise);//商品缩略图
        bind.imgMerchandise.setOnClickListener(this);

        // Only the value 1 shows the custom badge and the requirements row. The row's listener is
        // set only then, and it jumps to the custom requirements page using the trading gid.
        final int isPrivateOrder = orderDetails.getTrading().getIsPrivateOrder();//0非定制订单，1定制订单
        bind.ivOrderCustom.setVisibility(isPrivateOrder == 1 ? View.VISIBLE : View.GONE);
        bind.rlCustomOrder.setVisibility(isPrivateOrder == 1 ? View.VISIBLE : View.GONE);
        if (isPrivateOrder == 1) {
            bind.rlCustomOrder.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7071, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                JumpPageUtil.jumpCustomRequirements(mContext, orderDetails.getTrading().gid);
            });
        }
        // An empty title falls back to "..." so the name line is never blank.
        if (ObjectUtils.isNotEmpty(orderDetails.getTrading().getTitle())) {
            bind.tvMerchandiseName.setText(orderDetails.getTrading().getTitle());//商品名称
        } else {
            bind.tvMerchandiseName.setText("...");
        }
        // Price is formatted to 2 decimals by PriceUtil with a "¥ " prefix, and the count is
        // written as "x" followed by the sale number, for example x2.
        bind.tvPrice.setText("¥ " + PriceUtil.formatByComma(orderDetails.getTrading().getSalePrice(), 2));//商品价格
        bind.tvCount.setText("x" + orderDetails.getTrading().getSaleNum());
        bind.rlGoodsDetail.setOnClickListener(this);

        // Shows the tradeNo field instead of a value from the response, so it always matches the
        // number that was requested.
        bind.tvTradeNum.setText(tradeNo);//订单编号
        // A non-empty external trade number switches the fee label to "实付款" (amount paid) and
        // shows its row; without one the label reads "应付款" (amount due) and the row is hidden.
        String outTradeNumber = orderDetails.getOrder().getOutTradeNumber();//外部订单编号
        if (ObjectUtils.isNotEmpty(outTradeNumber)){
            bind.tvSupplyFeeName.setText("实付款");
            bind.tvOutTradeNum.setText(outTradeNumber);
            bind.llOutTradeNum.setVisibility(View.VISIBLE);
        }else {
            bind.tvSupplyFeeName.setText("应付款");
            bind.llOutTradeNum.setVisibility(View.GONE);
        }

        //添加所有进度
        bind.llHolder.removeAllViews();
        // The process times are in seconds and are multiplied by 1000L to get milliseconds. The
        // long literal keeps the product from overflowing an int: 1,600,000,000 × 1000 is far
        // above 2,147,483,647.
        for (int i = 0; i < ListUtil.getSize(orderDetails.getOrder().getProcess()); i++) {
            // Inflated with attachToRoot false so the row gets the holder's layout params, then
            // added explicitly below.
            ItemOrderDetailBinding itemBind = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_order_detail, bind.llHolder, false);
            itemBind.tvTitle.setText(orderDetails.getOrder().getProcess().get(i).getProcessDesc());
            itemBind.tvContent.setText(TimeUtil.stampToTimeStr(orderDetails.getOrder().getProcess().get(i).getProcessTime() * 1000L));

            bind.llHolder.addView(itemBind.getRoot());
        }

        // The role handler runs first so that the terminal "success" and "failed" cases below can
        // override the bottom bar it set.
        if (identity == 1) {//卖家视角
            handelSellerView();
        } else {//买家视角
            handelBuyerView();
        }

        // Neither role handler has a "success" or "failed" case, so those states are drawn here
        // for both roles, and both hide the bottom bar.
        switch (orderState) {
            case "success":
                bind.ivOrderState.setImageResource(R.mipmap.icon_order_detail_success);
                bind.tvOrderTime.setVisibility(View.GONE);
                bind.llBottom.setVisibility(View.GONE);
                break;
            case "failed":
                bind.ivOrderState.setImageResource(R.mipmap.icon_order_detail_failed);
                bind.tvOrderTime.setVisibility(View.VISIBLE);
                bind.tvOrderTime.setText(orderDetails.getCurrent().getFailedReason());
                bind.llBottom.setVisibility(View.GONE);
                // In a failed order the after-sale text is only informational, so the refund view
                // is made non-clickable, which also blocks any listener left on it by an earlier
                // draw.
                if (orderDetails.afterSale.isShow == 1) {
                    bind.tvRefund.setVisibility(View.VISIBLE);
                    bind.tvRefund.setText(orderDetails.afterSale.desc);
                    bind.tvRefund.setClickable(false);
                }
                break;
        }
        //买家视角底部没有按钮时，显示去首页的按钮
        if (identity == 0 && bind.llBottom.getVisibility() == View.GONE) {
            bind.llBottom.setVisibility(View.VISIBLE);
            bind.btn1.setVisibility(View.VISIBLE);
            bind.btn1.setText("去首页逛逛");
            bind.btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7095, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    OctopusASMEventPicker.trackViewOnClick(v);
                    // Opens the main screen on its recommend page.
                    MainActivity.startActivity(mContext, MainActivity.Page.RECOMMEND);
                }
            });
        }
    }


    //买家视角
    private void handelBuyerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7055, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The buyer sees the seller's name and the buyer money block; the seller money block is
        // hidden.
        bind.tvName.setText(orderDetails.getTrading().getSellerName());//昵称
        bind.llBuyerMoney.setVisibility(View.VISIBLE);
        bind.llSellerMoney.setVisibility(View.GONE);

        //判断是否使用游匠币
        if (StringUtil.isEmpty(orderDetails.getTrading().getYjcoin())
                || Float.valueOf(orderDetails.getTrading().getYjcoin()) == 0) {
            bind.rlCurrency.setVisibility(View.GONE);
        }
        // These texts are written even when the coin row is hidden, so the hidden row still holds
        // current values.
        bind.tvAsCurrency.setText("-" + BaseData.MONEY_SYMBLE_CN + " " + orderDetails.getTrading().getYjcoin());//抵扣
        bind.tvTransactionAmount.setText(BaseData.MONEY_SYMBLE_CN + " " + orderDetails.getTrading().getExpressFee());//运费
        bind.tvAmount.setText(BaseData.MONEY_SYMBLE_CN + " " + orderDetails.getTrading().getAmount());//商品金额
        bind.tvSupplyFee.setText(BaseData.MONEY_SYMBLE_CN + " " + orderDetails.getTrading().getPayFee());//应付款


        //买家留言
        bind.rlLeaveMessages.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(orderDetails.getBuyerMessage())) {
            bind.rlNote.setVisibility(View.VISIBLE);
            bind.tvNote.setText(orderDetails.getBuyerMessage());
        } else {
            bind.rlNote.setVisibility(View.GONE);
        }
        //联系匠人
        bind.tvLeaveMessage.setText("联系匠人");
        //联系匠人的电话
        if (ObjectUtils.isNotEmpty(orderDetails.getTrading().getSellerPhone())) {
            bind.rlCall.setVisibility(View.VISIBLE);
        } else {
            bind.rlCall.setVisibility(View.GONE);
        }

        //初始化售后信息
        bind.tvOrderTime.setVisibility(View.GONE);
        bind.tvRefund.setVisibility(View.GONE);
        bind.llBottom.setVisibility(View.GONE);
        bind.btn1.setVisibility(View.GONE);
        bind.btn2.setVisibility(View.GONE);

        switch (orderState) {
            case "waitPay":
                bind.ivOrderState.setImageResource(R.mipmap.icon_order_detail_waitpay);
                // The countdown is the difference of the two second values, turned into
                // milliseconds. For example, expire 1,700,003,600 minus trading time 1,700,000,000
                // gives 3,600 s, so 3,600,000 ms is passed to getRemainingTime.
                bind.tvOrderTime.setText("还剩" + TimeUtil.getRemainingTime((orderDetails.getCurrent().getExpire() - orderDetails.getTrading().getTime()) * 1000L) + "自动关闭");
                bind.tvOrderTime.setVisibility(View.VISIBLE);

                bind.llBottom.setVisibility(View.VISIBLE);
                bind.btn1.setText("立即付款");
                bind.btn1.setVisibility(View.VISIBLE);
                bind.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7108, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        OctopusASMEventPicker.trackViewOnClick(v);
                        // Starts the payment chain; on success requestPayResult opens the success
                        // screen.
                        orderPay();
                    }
                });
                break;
            case "waitDeliver":
                // A trading hasAddress of 1 shows the expected delivery date. Any other value
                // treats the order as missing its address and offers the address chooser instead.
                if (orderDetails.getTrading().getHasAddress() == 1) {
                    bind.ivOrderState.setImageResource(R.mipmap.icon_order_detail_waitdeliver);
                    // The raw expectDeliveryTime is turned into a string and formatted by
                    // Tools.getStrTime with a year-month-day pattern.
                    bind.tvOrderTime.setText("预计发货时间 " + Tools.getStrTime("" + orderDetails.getCurrent().getExpectDeliveryTime(), "yyyy年MM月dd日"));
                    bind.tvOrderTime.setVisibility(View.VISIBLE);
                    // The refund link appears only when after-sale isShow and isUsable are both 1,
                    // and it asks for confirmation before applyRefund runs.
                    if (orderDetails.afterSale.isShow == 1 && orderDetails.afterSale.isUsable == 1) {
                        bind.tvRefund.setText("申请退款");
                        bind.tvRefund.setVisibility(View.VISIBLE);
                        bind.tvRefund.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7109, new Class[]{View.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                OctopusASMEventPicker.trackViewOnClick(v);
                                new CommonAlertDialog.Builder(mContext)
                                        .setTitle("确定要申请退款吗？")
                                        .setLeftButton("取消", new CommonAlertDialog.OnClickListener() {
                                            @Override
                                            public void onClick(Dialog dialog, View v) {
                                                if (PatchProxy.proxy(new Object[]{dialog, v}, this, changeQuickRedirect, false, 7111, new Class[]{Dialog.class, View.class}, Void.TYPE).isSupported) {
                                                    return;
                                                }
                                                dialog.dismiss();
                                            }
                                        })
                                        .setRightButton("确定", new CommonAlertDialog.OnClickListener() {
                                            @Override
                                            public void onClick(Dialog dialog, View v) {
                                                if (PatchProxy.proxy(new Object[]{dialog, v}, this, changeQuickRedirect, false, 7110, new Class[]{Dialog.class, View.class}, Void.TYPE).isSupported) {
                                                    return;
                                                }
                                                dialog.dismiss();
                                                applyRefund();
                                            }
                                        }).build().show();
                            }
                        });
                    }
                } else {
                    // Same countdown formula as waitPay, but the text ends with "自动关闭" (closes
                    // automatically).
                    bind.ivOrderState.setImageResource(R.mipmap.icon_order_detail_waitaddress);
                    bind.tvOrderTime.setText("还剩" + TimeUtil.getRemainingTime((orderDetails.getCurrent().getExpire() - orderDetails.getTrading().getTime()) * 1000L) + "自动关闭");
                    bind.tvOrderTime.setVisibility(View.VISIBLE);
                    bind.llBottom.setVisibility(View.VISIBLE);
                    bind.btn1.setText("立即填写地址");
                    bind.btn1.setVisibility(View.VISIBLE);
                    bind.btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7112, new Class[]{View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            OctopusASMEventPicker.trackViewOnClick(v);
                            // The result returns through onActivityResult with REQUEST_ADDRESS,
                            // and setAddress then posts the chosen address for this tradeNo.
                            startActivityForResult(new Intent(mContext, MyAddressChooseActivity.class), REQUEST_ADDRESS);
                        }
                    });
                }
                break;
            case "waitConfirm":
                bind.ivOrderState.setImageResource(R.mipmap.icon_order_detail_waitreceive);
                // Same expire-minus-trading-time formula as waitPay; here the text ends with
                // "自动确认" (confirms automatically).
                bind.tvOrderTime.setText("还剩" + TimeUtil.getRemainingTime((orderDetails.getCurrent().getExpire() - orderDetails.getTrading().getTime()) * 1000L) + "自动确认");
                bind.tvOrderTime.setVisibility(View.VISIBLE);

                bind.llBottom.setVisibility(View.VISIBLE);
                bind.btn1.setText("确认收货");
                bind.btn1.setVisibility(View.VISIBLE);
                bind.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7113, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        OctopusASMEventPicker.trackViewOnClick(v);
                        // Receipt is confirmed only after the user agrees in the dialog;
                        // confirmReceive then reloads and opens the evaluation screen.
                        new CommonAlertDialog.Builder(mContext)
                                .setTitle("作品检查无误，是否确认收货")
                                .setLeftButton("取消", new CommonAlertDialog.OnClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog, View v) {
                                        if (PatchProxy.proxy(new Object[]{dialog, v}, this, changeQuickRedirect, false, 7115, new Class[]{Dialog.class, View.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        dialog.dismiss();
                                    }
                                })
                                .setRightButton("确定", new CommonAlertDialog.OnClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog, View v) {
                                        if (PatchProxy.proxy(new Object[]{dialog, v}, this, changeQuickRedirect, false, 7114, new Class[]{Dialog.class, View.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        dialog.dismiss();
                                        confirmReceive();
                                    }
                                }).build().show();
                    }
                });
                // "1".equals means a null or any value other than "1" still offers the delay
                // button, and only exactly "1" hides it.
                if (!"1".equals(orderDetails.getTrading().getIsDelayReceive())) {
                    bind.btn2.setText("延迟收货");
                    bind.btn2.setVisibility(View.VISIBLE);
                    bind.btn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7116, new Class[]{View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            OctopusASMEventPicker.trackViewOnClick(v);
                            new CommonAlertDialog.Builder(mContext)
                                    .setTitle("确定要延迟收货吗？")
                                    .setLeftButton("取消", new CommonAlertDialog.OnClickListener() {
                                        @Override
                                        public void onClick(Dialog dialog, View v) {
                                            if (PatchProxy.proxy(new Object[]{dialog, v}, this, changeQuickRedirect, false, 7118, new Class[]{Dialog.class, View.class}, Void.TYPE).isSupported) {
                                                return;
                                            }
                                            dialog.dismiss();
                                        }
                                    })
                                    .setRightButton("确定", new CommonAlertDialog.OnClickListener() {
                                        @Override
                                        public void onClick(Dialog dialog, View v) {
                                            if (PatchProxy.proxy(new Object[]{dialog, v}, this, changeQuickRedirect, false, 7117, new Class[]{Dialog.class, View.class}, Void.TYPE).isSupported) {
                                                return;
                                            }
                                            dialog.dismiss();
                                            delayReceive();
                                        }
                                    }).build().show();
                        }
                    });
                }
                // The return link has the same two after-sale conditions as the refund link in
                // waitDeliver, but it calls applyReturn.
                if (orderDetails.afterSale.isShow == 1 && orderDetails.afterSale.isUsable == 1) {
                    bind.tvRefund.setText("申请退货");
                    bind.tvRefund.setVisibility(View.VISIBLE);
                    bind.tvRefund.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7119, new Class[]{View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            OctopusASMEventPicker.trackViewOnClick(v);
                            new CommonAlertDialog.Builder(mContext)
                                    .setTitle("确定要申请退货")
                                    .setLeftButton("取消", new CommonAlertDialog.OnClickListener() {
                                        @Override
                                        public void onClick(Dialog dialog, View v) {
                                            if (PatchProxy.proxy(new Object[]{dialog, v}, this, changeQuickRedirect, false, 7121, new Class[]{Dialog.class, View.class}, Void.TYPE).isSupported) {
                                                return;
                                            }
                                            dialog.dismiss();
                                        }
                                    })
                                    .setRightButton("确定", new CommonAlertDialog.OnClickListener() {
                                        @Override
                                        public void onClick(Dialog dialog, View v) {
                                            if (PatchProxy.proxy(new Object[]{dialog, v}, this, changeQuickRedirect, false, 7120, new Class[]{Dialog.class, View.class}, Void.TYPE).isSupported) {
                                                return;
                                            }
                                            dialog.dismiss();
                                            applyReturn();
                                        }
                                    }).build().show();
                        }
                    });
                }
                break;
            // Reuses the success icon and offers an evaluate button.
            case "waitRate":
                bind.ivOrderState.setImageResource(R.mipmap.icon_order_detail_success);

                bind.llBottom.setVisibility(View.VISIBLE);
                bind.btn1.setText("立即评价");
                bind.btn1.setVisibility(View.VISIBLE);
                bind.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7122, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        OctopusASMEventPicker.trackViewOnClick(v);
                        // The evaluation extras come from the loaded trading block. tradeNo is
                        // taken from the field here, while confirmReceive takes it from the
                        // trading block.
                        Intent intent = new Intent(mContext, EvaluationActivity.class);
                        intent.putExtra("merchandiseName", orderDetails.getTrading().getTitle());
                        intent.putExtra("sellerName", orderDetails.getTrading().getSellerName());
                        intent.putExtra("pic", orderDetails.getTrading().getPicture());
                        intent.putExtra("amount", orderDetails.getTrading().getAmount());
                        intent.putExtra("saleNum", "" + orderDetails.getTrading().getSaleNum());
                        intent.putExtra("tradeNo", tradeNo);
                        startActivity(intent);
                    }
                });
                break;
            // Unlike the other countdowns this one uses expire alone: expire 86,400 gives
            // 86,400,000 ms. No bottom buttons are shown while a refund is pending.
            case "refund":
                bind.ivOrderState.setImageResource(R.mipmap.icon_order_detail_waitdeliver);
                bind.tvOrderTime.setText("还剩" + TimeUtil.getRemainingTime(orderDetails.getCurrent().getExpire() * 1000L) + "自动同意退款");
                bind.tvOrderTime.setVisibility(View.VISIBLE);
                bind.tvRefund.setText("退款申请处理中");
                // setClickable(false) stops a refund listener attached in an earlier waitDeliver
                // draw from firing on this informational text.
                bind.tvRefund.setClickable(false);
                bind.tvRefund.setVisibility(View.VISIBLE);
                break;
            // A return shows only status text; the non-clickable flag blocks a return listener
            // left from an earlier waitConfirm draw.
            case "return":
                bind.ivOrderState.setImageResource(R.mipmap.icon_order_detail_waitreceive);
                bind.tvOrderTime.setText("等待客服联系处理");
                bind.tvOrderTime.setVisibility(View.VISIBLE);
                bind.tvRefund.setText("已申请退货");
                bind.tvRefund.setClickable(false);
                bind.tvRefund.setVisibility(View.VISIBLE);
                break;
        }
    }


    //卖家视角
    private void handelSellerView() {//卖家视角
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7056, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //买家昵称
        bind.tvName.setText(orderDetails.getTrading().getBuyerName());

        GlideLoader.loadImage(mContext, orderDetails.getTrading().getBuyerAvatar(), bind.imgAvatar, R.mipmap.img_default_head);
        bind.llBuyerMoney.setVisibility(View.GONE);
        bind.llSellerMoney.setVisibility(View.VISIBLE);

        // The seller money block shows only the trading amount.
        bind.tvFinalMoney.setText(BaseData.MONEY_SYMBLE_CN + " " + orderDetails.getTrading().getAmount());

        //买家留言
        bind.rlNote.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(orderDetails.getBuyerMessage())) {
            bind.rlLeaveMessages.setVisibility(View.VISIBLE);
            bind.tvMessageDetail.setText(orderDetails.getBuyerMessage());
        } else {
            bind.rlLeaveMessages.setVisibility(View.GONE);
        }
        // The leave-message row's label reads "联系买家" (contact the buyer); gotoLeaveMsg picks the
        // buyer for identity 1.
        bind.tvLeaveMessage.setText("联系买家");
        //联系买家的电话
        if (ObjectUtils.isNotEmpty(orderDetails.getTrading().getBuyerPhone())) {
            bind.rlCall.setVisibility(View.VISIBLE);
        } else {
            bind.rlCall.setVisibility(View.GONE);
        }

        //初始化售后信息
        bind.tvOrderTime.setVisibility(View.GONE);
        bind.tvRefund.setVisibility(View.GONE);
        bind.llBottom.setVisibility(View.GONE);
        bind.btn1.setVisibility(View.GONE);
        // Restores btn1's red text and outline, because the already-reminded branch greys them and
        // the same views persist across redraws.
        bind.btn1.setTextColor(ContextCompat.getColor(this, R.color.red));
        bind.btn1.setBackgroundResource(R.drawable.round_trans_bg_red_stroke_4dp_corner);
        bind.btn2.setVisibility(View.GONE);

        // The seller's waitPay and waitConfirm states show only a countdown; the seller has no
        // actions there.
        switch (orderState) {
            case "waitPay":
                bind.ivOrderState.setImageResource(R.mipmap.icon_order_detail_waitpay);
                bind.tvOrderTime.setText("还剩" + TimeUtil.getRemainingTime((orderDetails.getCurrent().getExpire() - orderDetails.getTrading().getTime()) * 1000L) + "自动关闭");
                bind.tvOrderTime.setVisibility(View.VISIBLE);
                break;
            case "waitDeliver":
                // With an address the seller gets a ship button that opens WPTDeliveryActivity;
                // the onResume on return reloads the new state.
                if (orderDetails.getTrading().getHasAddress() == 1) {
                    bind.ivOrderState.setImageResource(R.mipmap.icon_order_detail_waitdeliver);
                    bind.tvOrderTime.setText("最迟发货时间 " + Tools.getStrTime("" + orderDetails.getCurrent().getExpectDeliveryTime(), "yyyy年MM月dd日"));
                    bind.tvOrderTime.setVisibility(View.VISIBLE);

                    bind.llBottom.setVisibility(View.VISIBLE);
                    bind.btn1.setText("立即发货");
                    bind.btn1.setVisibility(View.VISIBLE);
                    bind.btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7073, new Class[]{View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            OctopusASMEventPicker.trackViewOnClick(v);
                            // WPTDeliveryActivity receives only tradeNo.
                            Intent it = new Intent(mContext, WPTDeliveryActivity.class);
                            it.putExtra("tradeNo", tradeNo);
                            startActivity(it);
                        }
                    });
                } else {
                    bind.ivOrderState.setImageResource(R.mipmap.icon_order_detail_waitaddress);
                    bind.tvOrderTime.setText("还剩" + TimeUtil.getRemainingTime((orderDetails.getCurrent().getExpire() - orderDetails.getTrading().getTime()) * 1000L) + "自动关闭");
                    bind.tvOrderTime.setVisibility(View.VISIBLE);
                    bind.llBottom.setVisibility(View.VISIBLE);
                    // isReminded 1 gives an active remind button. 2 gives a greyed button whose
                    // listener is removed. Any other value leaves btn1 hidden from the reset while
                    // the bottom bar is visible.
                    switch (orderDetails.getTrading().getIsReminded()) {
                        case 1://未提醒
                            bind.btn1.setText("提醒买家");
                            bind.btn1.setVisibility(View.VISIBLE);
                            bind.btn1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7074, new Class[]{View.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    OctopusASMEventPicker.trackViewOnClick(v);
                                    remindAddAddress();
                                }
                            });
                            break;
                        case 2://已提醒
                            bind.btn1.setText("提醒买家");
                            bind.btn1.setTextColor(ContextCompat.getColor(this, R.color.text3));
                            bind.btn1.setBackgroundResource(R.drawable.round_trans_bg_979797_stroke_4dp_corner);
                            // Removing the listener stops a remind listener from an earlier draw
                            // from sending a second reminder.
                            bind.btn1.setOnClickListener(null);
                            bind.btn1.setVisibility(View.VISIBLE);
                            break;
                    }
                }
                break;
            case "waitConfirm":
                bind.ivOrderState.setImageResource(R.mipmap.icon_order_detail_waitreceive);
                // An expire of 0 means no countdown, so tvOrderTime stays hidden from the reset.
                if (0 != orderDetails.getCurrent().getExpire()) {
                    bind.tvOrderTime.setText("还剩" + TimeUtil.getRemainingTime((orderDetails.getCurrent().getExpire() - orderDetails.getTrading().getTime()) * 1000L) + "自动确认");
                    bind.tvOrderTime.setVisibility(View.VISIBLE);
                }
                break;
            // Uses expire alone, as in the buyer's refund case, then offers accept and reject,
            // each behind its own confirmation dialog.
            case "refund":
                bind.ivOrderState.setImageResource(R.mipmap.icon_order_detail_waitdeliver);
                bind.tvOrderTime.setText("还剩" + TimeUtil.getRemainingTime(orderDetails.getCurrent().getExpire() * 1000L) + "自动同意退款");
                bind.tvOrderTime.setVisibility(View.VISIBLE);

                bind.llBottom.setVisibility(View.VISIBLE);
                bind.btn1.setText("同意退款");
                bind.btn1.setVisibility(View.VISIBLE);
                bind.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7075, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        OctopusASMEventPicker.trackViewOnClick(v);
                        new CommonAlertDialog.Builder(mContext)
                                .setTitle("确定要同意退款吗？")
                                .setLeftButton("取消", new CommonAlertDialog.OnClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog, View v) {
                                        if (PatchProxy.proxy(new Object[]{dialog, v}, this, changeQuickRedirect, false, 7077, new Class[]{Dialog.class, View.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        dialog.dismiss();
                                    }
                                })
                                .setRightButton("确定", new CommonAlertDialog.OnClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog, View v) {
                                        if (PatchProxy.proxy(new Object[]{dialog, v}, this, changeQuickRedirect, false, 7076, new Class[]{Dialog.class, View.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        dialog.dismiss();
                                        operateRefund(true);
                                    }
                                }).build().show();
                    }
                });
                bind.btn2.setText("拒绝退款");
                bind.btn2.setVisibility(View.VISIBLE);
                bind.btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7078, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        OctopusASMEventPicker.trackViewOnClick(v);
                        new CommonAlertDialog.Builder(mContext)
                                .setTitle("确定要拒绝退款吗？")
                                .setLeftButton("取消", new CommonAlertDialog.OnClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog, View v) {
                                        if (PatchProxy.proxy(new Object[]{dialog, v}, this, changeQuickRedirect, false, 7080, new Class[]{Dialog.class, View.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        dialog.dismiss();
                                    }
                                })
                                .setRightButton("确定", new CommonAlertDialog.OnClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog, View v) {
                                        if (PatchProxy.proxy(new Object[]{dialog, v}, this, changeQuickRedirect, false, 7079, new Class[]{Dialog.class, View.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        dialog.dismiss();
                                        operateRefund(false);
                                    }
                                }).build().show();
                    }
                });
                break;
            // A return needs no seller action, so only status text is shown.
            case "return":
                bind.ivOrderState.setImageResource(R.mipmap.icon_order_detail_waitreceive);
                bind.tvOrderTime.setText("等待客服联系处理");
                bind.tvOrderTime.setVisibility(View.VISIBLE);
                break;
        }
    }

    //提醒买家填写地址
    public void remindAddAddress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7057, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The loading dialog is shown before the request and dismissed in onFinish, which the
        // callback runs after either success or failure.
        MyLoadingDialog.show(mContext);
        HashMap<String, String> map = new HashMap<>();
        map.put("tradeNo", tradeNo);
        RetrofitUtil.post(mContext, "seller/remind-add-address", map, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel model) {
                if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 7081, new Class[]{BaseModel.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (model.code == 0) {
                    ToastUtil.show("已提醒");
                    // On success the reminded flag is changed locally to 2 and initData redraws,
                    // so the button greys at once without a reload. orderDetails must already be
                    // loaded, which holds because the button exists only after a draw.
                    orderDetails.getTrading().setIsReminded(2);
                    initData();
                    isOrderChanged = true;
                } else {
                    ToastUtil.show(model.msg);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 7082, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7083, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                MyLoadingDialog.dismiss();
            }
        });
    }

    //同意 拒绝退款
    private void operateRefund(final boolean accpet) {
        if (PatchProxy.proxy(new Object[]{new Byte(accpet ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7058, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        MyLoadingDialog.show(mContext);
        HashMap<String, String> map = new HashMap<>();
        map.put("tradeNo", tradeNo);
        // Accept sends status "2" and reject sends "3". Both reload afterwards so the page leaves
        // the refund state shown by the server.
        map.put("status", accpet ? "2" : "3");
        RetrofitUtil.post(mContext, "after/handle", map, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel model) {
                if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 7084, new Class[]{BaseModel.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (model.code == 0) {
                    if (accpet) {
                        ToastUtil.show("已同意退款");
                    } else {
                        ToastUtil.show("已拒绝退款");
                    }
                    loadData();
                    isOrderChanged = true;
                } else {
                    ToastUtil.show(model.msg);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 7085, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7086, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                MyLoadingDialog.dismiss();
            }
        });
    }

    private void delayReceive() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7059, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("tradeNo", tradeNo);
        // Has no loading dialog, and failures before a parsed response give no toast. On success
        // btn2 is hidden at once, before the reload that follows.
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GENERAL_BUYER_DELAY_RECEIVE, map, DelayReceiveModel.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 7087, new Class[]{YJHttpResult.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (result.getCode() != 0) {
                    return;
                }
                DelayReceiveModel object = (DelayReceiveModel) result.getObject();
                if (object.getCode() == 0) {
                    // The seven-day figure appears only in this toast text; the length of the
                    // delay is set by the server.
                    ToastUtil.show("已延迟7天，请及时确认收货");
                    bind.btn2.setVisibility(View.GONE);
                    loadData();
                    isOrderChanged = true;
                } else {
                    Toast.makeText(mContext, object.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * 确认收货
     */
    private void confirmReceive() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7060, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("tradeNo", tradeNo);
        // No model class is passed, and the result object is cast to HttpCommonBean.
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GENERAL_BUYER_RECEIVE, map, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 7088, new Class[]{YJHttpResult.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (result.getCode() != 0) {
                    return;
                }
                HttpCommonBean object = (HttpCommonBean) result.getObject();
                if (object.getCode() == 0) {
                    // loadData is asynchronous, so the evaluation extras below still come from the
                    // orderDetails held before confirmation.
                    loadData();
                    Intent intent = new Intent(mContext, EvaluationActivity.class);
                    intent.putExtra("merchandiseName", orderDetails.getTrading().getTitle());
                    intent.putExtra("sellerName", orderDetails.getTrading().getSellerName());
                    intent.putExtra("pic", orderDetails.getTrading().getPicture());
                    intent.putExtra("amount", orderDetails.getTrading().getAmount());
                    intent.putExtra("saleNum", "" + orderDetails.getTrading().getSaleNum());
                    intent.putExtra("tradeNo", orderDetails.getTrading().getTradeNumber());
                    startActivity(intent);
                    isOrderChanged = true;
                } else {
                    Toast.makeText(mContext, object.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 7061, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful address pick is handled. data must be non-null then, and the address
        // arrives as a JSON string extra parsed by Gson.
        if (resultCode == RESULT_OK && requestCode == REQUEST_ADDRESS) {
            Gson gson = new Gson();
            MyAddress address = gson.fromJson(data.getStringExtra("address"), MyAddress.class);
            // Gson returns null for a missing extra, which skips the update.
            if (address != null) {
                setAddress(address);
            }
        }
    }

    public void setAddress(MyAddress address) {
        if (PatchProxy.proxy(new Object[]{address}, this, changeQuickRedirect, false, 7062, new Class[]{MyAddress.class}, Void.TYPE).isSupported) {
            return;
        }
        MyLoadingDialog.show(mContext);
        HashMap<String, String> map = new HashMap<>();
        map.put("tradeNo", tradeNo);
        // Besides the six address fields from the chosen MyAddress, the request carries a fixed
        // type of "2".
        map.put("type", "2");
        map.put("province", address.province);
        map.put("city", address.city);
        map.put("area", address.area);
        map.put("detail", address.detail);
        map.put("phone", address.phone);
        map.put("username", address.username);
        RetrofitUtil.post(mContext, "order/edit-order-address", map, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel model) {
                if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 7089, new Class[]{BaseModel.class}, Void.TYPE).isSupported) {
                    return;
                }
                // On success the order is reloaded, so the receiver row and the waitDeliver branch
                // reflect the new address.
                if (model.code == 0) {
                    loadData();
                    isOrderChanged = true;
                } else {
                    ToastUtil.show(model.msg);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 7090, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7091, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                MyLoadingDialog.dismiss();
            }
        });
    }

    //申请退款
    public void applyRefund() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7063, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MyLoadingDialog.show(mContext);
        HashMap<String, String> map = new HashMap<>();
        map.put("tradeNo", tradeNo);
        RetrofitUtil.post(mContext, "after/refund", map, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel model) {
                if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 7092, new Class[]{BaseModel.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (model.code == 0) {
                    // Shows the pending state at once and makes the link non-clickable so a second
                    // tap can't resend; the reload then redraws from server data.
                    bind.tvRefund.setText("退款申请处理中");
                    bind.tvRefund.setClickable(false);
                    loadData();
                    isOrderChanged = true;
                } else {
                    ToastUtil.show(model.msg);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 7093, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7094, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                MyLoadingDialog.dismiss();
            }
        });
    }


    //申请退货
    public void applyReturn() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7064, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MyLoadingDialog.show(mContext);
        HashMap<String, String> map = new HashMap<>();
        map.put("tradeNo", tradeNo);
        RetrofitUtil.post(mContext, "after/return", map, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel model) {
                if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 7096, new Class[]{BaseModel.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (model.code == 0) {
                    // The success toast is shown in its SUCCESS style, and the link is marked and
                    // disabled before the reload.
                    ToastUtil.show("退货申请已提交\n有匠客服将会联系您", ToastUtil.ToastState.SUCCESS);
                    bind.tvRefund.setText("已申请退货");
                    bind.tvRefund.setClickable(false);
                    loadData();
                    isOrderChanged = true;
                } else {
                    ToastUtil.show(model.msg);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 7097, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7098, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                MyLoadingDialog.dismiss();
            }
        });
    }

    //点击留言
    private void gotoLeaveMsg() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7065, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The leave-message row is clickable before data loads, so an unloaded order does nothing.
        if (orderDetails == null) {
            return;
        }
        AuthorInfoBean bean = new AuthorInfoBean();
        int userid = 0;
        String uri = "";
        String nickName = "";
        String headImg = "";
        // The seller contacts the buyer and the buyer contacts the seller; identity 1 means
        // seller, as everywhere in this class.
        if (identity == 1) {
            userid = orderDetails.getTrading().getBuyerId();
            uri = orderDetails.getTrading().getBuyerUri();
            nickName = orderDetails.getTrading().getBuyerName();
            headImg = orderDetails.getTrading().getBuyerAvatar();
        } else {
            userid = orderDetails.getTrading().getSellerId();
            uri = orderDetails.getTrading().getSellerUri();
            nickName = orderDetails.getTrading().getSellerName();
            headImg = orderDetails.getTrading().getSellerAvatar();
        }
        // Without the counterpart's uri the message screen can't be opened, and a toast reading
        // "用户id不存在" (user id does not exist) is shown instead.
        if (ObjectUtils.isEmpty(uri)) {
            Toast.makeText(this, "用户id不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        bean.setUserinfoId("" + userid);
        bean.setUserinfoUri(uri);
        bean.setNickname(nickName);
        bean.setHeadimgurl(headImg);
        bean.setSignature("");
        // Only the uri, nickname and head image URL are passed to WPTLeaveMessageActivity.
        Intent intent = new Intent(mContext, WPTLeaveMessageActivity.class);
        intent.putExtra("uri", bean.getUserinfoUri());
        intent.putExtra("name", bean.getNickname());
        intent.putExtra("headUrl", bean.getHeadimgurl());
        startActivity(intent);
    }

    //*****************************************支付***************************************
    //订单支付
    private void orderPay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7066, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MyLoadingDialog.show(mContext);
        HashMap map = new HashMap<String, String>();
        map.put("tradeNo", tradeNo);
        // The address is built from the pay base URL plus a path, unlike the relative paths used
        // by the other RetrofitUtil calls here.
        map.put("isApp", "true");
        RetrofitUtil.post(mContext, Constant.getYjBasePayUrl() + "pay/pay-loan", map, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel model) {
                if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 7099, new Class[]{BaseModel.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (model.code == 0) {
                    JsonObject jsonObject = model.data.getAsJsonObject();
                    // The tradeNo read from the response shadows the field, and it is this server
                    // value that travels through the rest of the payment chain.
                    String orderNo = jsonObject.get("orderNo").getAsString();
                    String tradeNo = jsonObject.get("tradeNo").getAsString();
                    requestPayMethod(orderNo, tradeNo);
                } else {
                    ToastUtil.show(model.msg);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 7100, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7101, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                MyLoadingDialog.dismiss();
            }
        });
    }

    //请求支付方式列表
    private void requestPayMethod(String orderNo, String tradeNo) {
        if (PatchProxy.proxy(new Object[]{orderNo, tradeNo}, this, changeQuickRedirect, false, 7067, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // Requests the payment method list for the orderNo returned by orderPay, sending platform
        // "2".
        map.put("platform", "2");
        map.put("orderNo", orderNo);
        YJHttpManager.getInstance().getRequest(mContext, HttpAddress.GET_METHOD_LIST, map, PayMethod.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 7102, new Class[]{YJHttpResult.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (result.getCode() == 0 && result.getObject() != null) {
                    PayMethod payMethod = (PayMethod) result.getObject();
                    // A null method list ends the chain without a message. A cancelled payment
                    // also does nothing, so the screen stays in waitPay.
                    if (payMethod.getData() != null) {
                        PayManager.getInstance().pay(payMethod, (Activity) mContext, new PayManager.PayResultListener() {
                            @Override
                            public void onPaySuccess() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7103, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                // Only success queries the final result; a provider success alone
                                // doesn't mark the order changed.
                                requestPayResult(orderNo, tradeNo);
                            }

                            @Override
                            public void onPayCancel() {

                            }
                        });
                    }
                } else {
                    //获取支付方式失败
                    ToastUtil.show(result.getMsg());
                }
            }
        });
    }

    //请求支付结果
    private void requestPayResult(String orderNo, String tradeNo) {
        if (PatchProxy.proxy(new Object[]{orderNo, tradeNo}, this, changeQuickRedirect, false, 7068, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap map = new HashMap<String, String>();
        map.put("orderNo", orderNo);
        // Sent as a GET with only orderNo. No loading dialog is shown here, so onFinish below has
        // nothing to dismiss.
        RetrofitUtil.get(mContext, Constant.getYjBasePayUrl() + "pay/pay-return-query", map, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel model) {
                if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 7104, new Class[]{BaseModel.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (model.code == 0) {
                    JsonObject jsonObject = model.data.getAsJsonObject();
                    int payStatus = jsonObject.get("payStatus").getAsInt();
                    // Only payStatus 1 opens the success screen, passing the pay fee and whether
                    // an address is still missing (hasAddress 0). Any other status does nothing,
                    // and the next resume reloads the order.
                    if (payStatus == 1) {
                        PayOrderSuccessActivity.launch(mContext, orderDetails.getTrading().getPayFee(), tradeNo, false, orderDetails.getTrading().getHasAddress() == 0);
                        isOrderChanged = true;
                    }
                } else {
                    ToastUtil.show(model.msg);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 7105, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7069, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // setResult must come before super.finish so the result is delivered. An unchanged order
        // leaves the default result, which is RESULT_CANCELED.
        if (isOrderChanged) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7070, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onClick(v);
        // Switches on the view id; each registered view has its own case.
        switch (v.getId()) {
            case R.id.tvLogistics://物流信息
                // Opens the logistics screen with only tradeNo. This link is shown only when the
                // express block allows it.
                Intent intent = new Intent(mContext, WPTExpressActivity.class);
                intent.putExtra("tradeNo", tradeNo);
                mContext.startActivity(intent);
                break;
            case R.id.rl_user://跳转个人中心
                if (orderDetails == null) break;
                Intent intentA = new Intent(mContext, UserCenterActivity.class);
                // Opens the counterpart's user center, chosen the same way as in gotoLeaveMsg.
                if (identity == 1) {
                    intentA.putExtra("uri", orderDetails.getTrading().getBuyerUri());
                } else {
                    intentA.putExtra("uri", orderDetails.getTrading().getSellerUri());
                }
                mContext.startActivity(intentA);
                break;
            case R.id.rl_leave_message://点击留言
                gotoLeaveMsg();
                break;
            case R.id.rl_call://拨打电话
                if (orderDetails == null) break;
                String phone = "";
                if (identity == 1) {
                    phone = orderDetails.getTrading().getBuyerPhone();
                } else {//卖家的联系电话
                    phone = orderDetails.getTrading().getSellerPhone();
                }
                // An empty phone returns early. The dialog shows the number, and dialing starts
                // only after the user confirms.
                if (ObjectUtils.isEmpty(phone)) return;
                final String mPhone = phone;
                new CommonAlertDialog.Builder(WPTOrderDetailsActivity.this)
                        .setTitle("请确认是否拨打电话\n" + phone)
                        .setLeftButton("取消", new CommonAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(Dialog dialog, View v) {
                                if (PatchProxy.proxy(new Object[]{dialog, v}, this, changeQuickRedirect, false, 7107, new Class[]{Dialog.class, View.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                dialog.dismiss();
                            }
                        })
                        .setRightButton("确定", new CommonAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(Dialog dialog, View v) {
                                if (PatchProxy.proxy(new Object[]{dialog, v}, this, changeQuickRedirect, false, 7106, new Class[]{Dialog.class, View.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                dialog.dismiss();
                                IntentActionUtil.phone(mContext, mPhone);
                            }
                        }).build().show();
                break;
            case R.id.tv_copy_address://复制 收货人 电话 地址
                // Joins the trimmed receiver name, phone and address with newlines from the drawn
                // text views, so it copies whatever receiver was last shown.
                ToastUtil.show("已复制");
                String receiverName = bind.tvReceiverName.getText().toString();
                String receiverPhone = bind.tvReceiverPhone.getText().toString();
                String receiverAddress = bind.tvReceiverAddress.getText().toString();
                StringUtil.copyToClipboard(receiverName.trim() + "\n" + receiverPhone.trim() + "\n" + receiverAddress.trim());
                break;
            case R.id.tv_copy_order_no://复制编号
                Tools.onClickCopy(mContext, tradeNo);
                ToastUtil.show("已复制");
                break;
            case R.id.img_merchandise://查看原图
                // Only order type 2 opens the full-size image browser with the single trading
                // picture. orderDetails is non-null here because this listener is set only in
                // initData.
                if (orderDetails.getTrading().getOrderType() == 2) {
                    ArrayList<String> list = new ArrayList<String>();
                    list.add(orderDetails.getTrading().getPicture());
                    Intent intent2 = new Intent(mContext, ImageBrowseActivity.class);
                    intent2.putExtra("IMAGES", list);
                    mContext.startActivity(intent2);
                }

                break;
            case R.id.rlGoodsDetail:
                // Only order type 1 opens the goods detail page, using the trading gid. Like the
                // image branch, this one runs only after initData has set orderDetails.
                if (orderDetails.getTrading().getOrderType() == 1) {
                    Intent intent3 = new Intent(this, GoodsDetailActivity.class);
                    intent3.putExtra("id", orderDetails.getTrading().gid);
                    startActivity(intent3);
                }
                break;

        }

    }
}
