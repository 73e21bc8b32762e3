/*
 * Shows an order confirmation screen filled from an OrderBuyBean that arrives in the starting
 * intent, and submits the order for payment. onCreate wires the behaviour of the message box.
 * initData then fills in the shop, address, cover, price, deposit hint, delivery time and total,
 * and starts a coin request; reqAgreement loads the agreement HTML in a separate request. Shared
 * fields carry state between the asynchronous callbacks: yjCoin is the coin amount that orderPay
 * sends, ticketBean is the latest coin response, and htmlContent is the agreement shown on tap.
 * Depending on the server code, orderPay opens a web page with the returned pay URL, closes the
 * screen, or refetches coin data; EventBus events can also close the screen.
 */
package com.brabenor.youjiang.module.order.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.base.BaseData;
import com.brabenor.youjiang.model.EventBusModel;
import com.brabenor.youjiang.model.OrderBuyBean;
import com.brabenor.youjiang.model.PayOrderBean;
import com.brabenor.youjiang.model.ProtocolBean;
import com.brabenor.youjiang.model.TicketBean;
import com.brabenor.youjiang.module.common.activity.WPTWebviewActivity;
import com.brabenor.youjiang.module.order.model.event.WebViewToOrderDetailEvent;
import com.brabenor.youjiang.module.slidemenu.activity.WPTAddressListActivity;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.DateUtils;
import com.brabenor.youjiang.tools.StringBuilderUtil;
import com.brabenor.youjiang.tools.Tools;
import com.brabenor.youjiang.util.app.KeyboardUtil;
import com.brabenor.youjiang.util.view.GlideImgUtils;
import com.brabenor.youjiang.view.dialog.DialogBottomAgreement;
import com.brabenor.youjiang.view.dialog.DialogCommission;
import com.brabenor.youjiang.view.dialog.DialogLoading;

import java.math.BigDecimal;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单
 */
public class WPTMakeSureOrderActivity extends BaseActivityOld {
    /**
     * These fields are filled in by the view binder. onCreate uses them right after
     * super.onCreate, and they are nulled again on unbind.
     */
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_context)
    TextView tvContext;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.txt_hint_paid)
    TextView tvHintPaid;
    @Bind(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @Bind(R.id.txt_agreement)
    TextView txtAgreement;
    @Bind(R.id.tv_combined)
    TextView tvCombined;
    @Bind(R.id.tv_immediate_payment)
    TextView tvImmediatePayment;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.ll_editor_address)
    LinearLayout llEditorAddress;
    @Bind(R.id.img_logo)
    ImageView imgLogo;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_user_phone)
    TextView tvUserPhone;
    @Bind(R.id.ll_as_currency)
    LinearLayout llAsCurrency;
    @Bind(R.id.tv_as_currency)
    TextView tvAsCurrency;
    @Bind(R.id.switch_comment)
    Switch switchComment;
    @Bind(R.id.img_hint)
    ImageView imgHint;
    @Bind(R.id.et_leave_words)
    EditText etLeaveWords;
    @Bind(R.id.rl_clear)
    RelativeLayout rlClear;
    /**
     * This view is hidden together with llAsCurrency when both the usable and the total coin are
     * zero.
     */
    @Bind(R.id.view)
    View view;
    @Bind(R.id.txt_hint)
    TextView txtHint;
    @Bind(R.id.ll_currency)
    LinearLayout llCurrency;

    /**
     * Created on the first tap of the hint icon and reused on every later tap.
     */
    private DialogCommission dialogCommission;
    /**
     * Holds the latest getTicketList response. The switch listener reads it when toggled, so it
     * reflects whichever fetch finished last.
     */
    private TicketBean ticketBean;
    /**
     * Sent as yjcoin by orderPay. It stays 0 unless the switch is turned on or a 1901 retry sets
     * it to the full usable amount.
     */
    private float yjCoin = 0;
    private OrderBuyBean orderBean;
    /**
     * Null until reqAgreement succeeds. Until then the dialog receives the text "null" through the
     * + "" concatenation.
     */
    private String htmlContent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The listeners below dereference bound view fields, so they rely on super.onCreate having
        // bound them.
        super.onCreate(savedInstanceState);
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(WPTMakeSureOrderActivity.this)) {
            EventBus.getDefault().register(WPTMakeSureOrderActivity.this);
        }
        rlClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etLeaveWords.setText("");
            }
        });
        etLeaveWords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty message made only of whitespace is cleared, so leading spaces cannot
                // be typed. That setText fires this watcher again with an empty string, which
                // skips the clear and just hides the clear button.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (TextUtils.isEmpty(s.toString().trim())) {
                        etLeaveWords.setText("");
                        etLeaveWords.setSelection(0);
                    }
                }
                // The clear button shows only when the text has a non-space character: "  a" shows
                // it, while "" or "   " hides it.
                rlClear.setVisibility(TextUtils.isEmpty(s.toString()) || TextUtils.isEmpty(s.toString().trim())
                        ? View.INVISIBLE : View.VISIBLE);
            }
        });

        etLeaveWords.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the box loses focus, surrounding spaces are trimmed and the cursor goes
                // back to the start.
                if (!hasFocus) {
                    etLeaveWords.setText(etLeaveWords.getText().toString().trim());
                    etLeaveWords.setSelection(0);
                }
            }
        });

        etLeaveWords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout listener below can make the box unfocusable, so a tap restores
                // focusability before requesting focus. The cursor is then put after any existing
                // text.
                if (!etLeaveWords.hasFocus()) {
                    etLeaveWords.setFocusable(true);
                    etLeaveWords.setFocusableInTouchMode(true);
                    //请求获得焦点
                    etLeaveWords.requestFocus();
                    //调用系统输入法
                    KeyboardUtil.softShow(mContext, etLeaveWords);
                    String message = etLeaveWords.getText().toString();
                    if (!TextUtils.isEmpty(message)) {
                        etLeaveWords.setSelection(message.length());
                    }
                }
            }
        });

        //防止点击其他地方，可以让焦点消失，光标消失
        etLeaveWords.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Compares the root view height with the visible window frame. For example, a root
                // of 1920 and a visible frame of 0..1880 give a difference of 40. Any difference
                // under 100 px makes the box unfocusable, which drops its focus and cursor.
                Rect r = new Rect();
                etLeaveWords.getWindowVisibleDisplayFrame(r);
                int screenHeight = etLeaveWords.getRootView().getHeight();
                int heightDifference = screenHeight - (r.bottom - r.top);
                if (heightDifference < 100) {
                    etLeaveWords.setFocusable(false);
                }

            }
        });
        // initData reads the intent and starts the coin request, and reqAgreement sends its own
        // request. Both responses arrive later through their callbacks.
        initData();
        reqAgreement();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusHandler(EventBusModel mModel) {
        // Only event 2 is handled, and it closes the screen; all other event codes are ignored.
        if (mModel != null) {
            switch (mModel.getEvent()) {
                case 2: {
                    finish();
                }
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Event 19 is posted on each destroy, however the screen was closed. Unregistering before
        // super.onDestroy stops later events from reaching this activity.
        EventBus.getDefault().post(new EventBusModel(19));
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initData() {
        setTitle(getString(R.string.make_sure_the_order));
        txtAgreement.setText(Html.fromHtml("提交订单则表示您同意" + "<font color='blue' >" + "《<u>有匠预订服务协议</u>》" + "</font>"));
        // If this extra is missing, the views keep their layout text and no coin request is sent.
        orderBean = getIntent().getParcelableExtra("orderBean");
        if (orderBean != null) {
            // The shop name is set only when it is non-empty; otherwise the layout text stays.
            if (orderBean.getData().getShopInfo() != null && !TextUtils.isEmpty(orderBean.getData().getShopInfo().getName())) {
                tvShopName.setText(orderBean.getData().getShopInfo().getName());
            }
            // Called with isRepeat false, so the response only sets up the coin row and leaves
            // yjCoin and the total unchanged.
            getTicketList(false);

            //设置地址
            if (orderBean.getData().getAddress() == null) {
                // Without an address the address row is hidden, so it cannot be tapped to reach
                // the address case.
                llEditorAddress.setVisibility(View.GONE);
            } else {
                tvUserName.setText(orderBean.getData().getAddress().getUsername());
                tvUserPhone.setText(orderBean.getData().getAddress().getPhone());
                // The address parts are joined with no separator, and a null part would appear as
                // the text "null".
                tvAddress.setText(orderBean.getData().getAddress().getProvince() + orderBean.getData().getAddress().getCity() +
                        orderBean.getData().getAddress().getArea() + orderBean.getData().getAddress().getDetail());
            }

            //设置图片
            if (!TextUtils.isEmpty(orderBean.getData().getCoverPath())) {
                GlideImgUtils.glideLoader(mContext, orderBean.getData().getCoverPath(), imgLogo);
            }
            // Falls back to "..." when the content is empty.
            tvContext.setText(EmptyUtils.isEmpty(orderBean.getData().getContent()) ? "..." : orderBean.getData().getContent());
            //设置价格
            SpannableStringBuilder spannableStringBuilder;
            // A quantity above 1 shows the unit price, the count and the total; a quantity of 0 or
            // 1 shows only the unit price.
            if (orderBean.getData().getSaleNum() > 1) {
                // Example: 120.50 × 3 gives "¥ 361.50", shown as "¥ 120.50 x 3 = ¥ 361.50".
                BigDecimal max = new BigDecimal(orderBean.getData().getSalePrice())
                        .multiply(BigDecimal.valueOf(orderBean.getData().getSaleNum()))
                        .setScale(2, BigDecimal.ROUND_HALF_UP);
                // cnMax is used both as the displayed total and to find where the red span starts.
                String cnMax = "¥" + getString(R.string.space) + max.toPlainString();
                final String priceText = "¥" + getString(R.string.space) + orderBean.getData().getSalePrice() + getString(R.string.space) + "x" + getString(R.string.space) + orderBean.getData().getSaleNum() + getString(R.string.space) + "=" + getString(R.string.space) + cnMax;
                spannableStringBuilder = new SpannableStringBuilder(priceText);
                // The "unit x count =" prefix is drawn grey and the trailing total red. The split
                // point is priceText.length() minus cnMax.length().
                spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_333333)),
                        0, priceText.length() - cnMax.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_fd6767)),
                        priceText.length() - cnMax.length(), priceText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                // With a single item the whole price text is red.
                final String priceText = "¥" + getString(R.string.space) + orderBean.getData().getSalePrice();
                spannableStringBuilder = new SpannableStringBuilder(priceText);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_fd6767)),
                        0, priceText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tvMoney.setText(spannableStringBuilder);

            // The deposit hint surrounds the bond fee, as formatted by parseMoney, with string
            // resources.
            tvHintPaid.setText(getString(R.string.pay_merchants_paid) + getString(R.string.space) + getString(R.string.space) +
                    StringBuilderUtil.parseMoney(orderBean.getData().getBondFee()) + getString(R.string.space) + getString(R.string.pay_paid));
            tvDeliveryTime.setText(DateUtils.getDateToStrings(orderBean.getData().getDeliveryExpireTime()));
            // The first total shown is the server's totalFee string as given, before any coin
            // deduction.
            tvCombined.setText("¥" + getString(R.string.space) + orderBean.getData().getTotalFee());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_make_sure_order;
    }

    /**
     * The view binder also routes clicks on these same four ids here through its debouncing
     * listeners.
     */
    @OnClick({R.id.ll_editor_address, R.id.img_hint, R.id.txt_agreement, R.id.tv_immediate_payment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_editor_address:      // 收货地址
                WPTAddressListActivity.editOrderAddrs((android.app.Activity) mContext, orderBean.getData().getTradeNo(), 1);
                break;
            case R.id.img_hint:     // 匠币使用规则
                // The dialog is built once and reused on later taps.
                if (dialogCommission == null) {
                    dialogCommission = new DialogCommission(mContext);
                }
                dialogCommission.openCommission("1、订单金额需 > 10 元\n2、匠币抵扣后至少需支付 10 元\n3、1 匠币抵扣 1 元\n4、特殊推广商品不可使用匠币", "匠币使用规则", null);
                break;
            case R.id.txt_agreement:
                // A new agreement dialog is made on each tap, and its list callback closes it.
                final DialogBottomAgreement dialogBottomAgreement = new DialogBottomAgreement(mContext);
                dialogBottomAgreement.open(htmlContent + "", new DialogBottomAgreement.OnDialogListClick() {
                    @Override
                    public void onClick(int pos) {
                        dialogBottomAgreement.close();
                    }
                });
                break;
            case R.id.tv_immediate_payment:         // 立即付款
                // Pays with the current yjCoin value and the typed message.
                orderPay(orderBean.getData().getTradeNo());
                break;
        }
    }

    /**
     * 获取预定协议条款
     */
    private void reqAgreement() {
        // Only a code 0 response that has a body sets htmlContent; any other response leaves the
        // previous value in place.
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_PROTOCOL_URL, ProtocolBean.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult httpRetModel) throws Exception {
                if (httpRetModel.getCode() == 0) {
                    if (httpRetModel.getObject() != null) {
                        ProtocolBean mBean = (ProtocolBean) httpRetModel.getObject();
                        htmlContent = mBean.getData().getTrade();
                    }
                }
            }
        });
    }

    /**
     * 订单确定支付
     *
     * @param tradeNumber 下单交易号
     */
    private void orderPay(final String tradeNumber) {
        // The first line of the callback ends this loading dialog, whatever code comes back.
        DialogLoading.startLoading(mContext, "请稍候...", null);
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("tradeNo", tradeNumber);
        // Sent as a float string: 0 becomes "0.0" and 12.5 becomes "12.5".
        mParams.put("yjcoin", "" + yjCoin);

        String message = etLeaveWords.getText().toString();
        // An empty message is left out of the request. The watcher has already cleared any
        // whitespace-only text.
        if (!TextUtils.isEmpty(message)) {
            mParams.put("buyerMessage", message);
        }

        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.POST_ORDER_PAY_URL, mParams, PayOrderBean.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult httpRetModel) throws Exception {
                DialogLoading.endLoading();
                PayOrderBean mBean = (PayOrderBean) httpRetModel.getObject();
                // Success needs code 0 and a body. With a pay URL, the web view opens with that
                // URL, identity 0 and the trade number; without one, the server message is shown.
                if (httpRetModel.getCode() == 0 && httpRetModel.getObject() != null) {
                    if (mBean.getData() != null && mBean.getData().getPayUrl() != null) {
                        Intent mIntent = new Intent();
                        mIntent.putExtra("load_url", mBean.getData().getPayUrl());
                        mIntent.putExtra("identity", 0);
                        mIntent.putExtra("tradeNo", tradeNumber);
                        mIntent.setClass(mContext, WPTWebviewActivity.class);
                        mContext.startActivity(mIntent);
                    } else {
                        Toast.makeText(mContext, mBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else if (httpRetModel.getCode() == 1800) {
                    // Codes 1800 and 1805 are handled the same way: show the message, post event
                    // 16 and close this screen.
                    Toast.makeText(mContext, mBean.getMsg(), Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new EventBusModel(16));
                    finish();
                } else if (httpRetModel.getCode() == 1805) {
                    Toast.makeText(mContext, mBean.getMsg(), Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new EventBusModel(16));
                    finish();
                } else if (httpRetModel.getCode() == 1901) {                    // 匠币不足
                    // The loading dialog opened here is closed by getTicketList(true). That call
                    // also sets yjCoin to the full usable amount and recomputes the total, so the
                    // next payment tap sends that amount.
                    Toast.makeText(mContext, mBean.getMsg(), Toast.LENGTH_SHORT).show();
                    DialogLoading.startLoading(mContext, "匠币不足", null);
                    getTicketList(true);
                } else {
                    Toast.makeText(mContext, mBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //地址的返回
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            String province = data.getStringExtra("province");
            String city = data.getStringExtra("city");
            String area = data.getStringExtra("area");
            String detail = data.getStringExtra("detail");
            String phone = data.getStringExtra("phone");
            String username = data.getStringExtra("username");

            tvUserName.setText(username);
            tvUserPhone.setText(phone);
            tvAddress.setText(province + city + area + detail);
        }
    }

    /**
     * Fetches the coin summary for this order's trade number. With isRepeat true it first resets
     * yjCoin and the shown total from the response; with false it only sets up the coin row.
     */
    public void getTicketList(final boolean isRepeat) {
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("tradeNo", orderBean.getData().getTradeNo());
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_ORDER_TICKET_LIST, mParams, TicketBean.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult httpRetModel) throws Exception {
                // The response is stored before the code check, and the loading dialog is ended
                // for every response, including the one opened by orderPay on code 1901.
                ticketBean = (TicketBean) httpRetModel.getObject();
                DialogLoading.endLoading();
                if (httpRetModel.getCode() == 0) {
                    if (isRepeat) {
                        yjCoin = Float.valueOf(ticketBean.getData().getYjcoin().getUsable());
                        // Because of how ?: binds, an empty totalFee shows 0 instead of doing the
                        // subtraction. Otherwise, for example, a total of 100.00 and 20 usable
                        // coin gives 80, formatted by formatDouble.
                        tvCombined.setText("¥" + getString(R.string.space) + Tools.formatDouble(TextUtils.isEmpty(orderBean.getData().getTotalFee()) ? 0 : Float.valueOf(orderBean.getData().getTotalFee()) - Float.valueOf(ticketBean.getData().getYjcoin().getUsable()))+"");
                    }
                    // If both usable and total are zero, the coin row and view are hidden. If
                    // usable is zero but total is not, the hint text shows and llCurrency is
                    // hidden. Any non-zero usable amount shows the amount and sets up the switch.
                    if (Float.valueOf(ticketBean.getData().getYjcoin().getUsable()) == 0f && Float.valueOf(ticketBean.getData().getYjcoin().getTotal()) == 0f) {              //不显示
                        llAsCurrency.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                    } else {
                        if (Float.valueOf(ticketBean.getData().getYjcoin().getUsable()) != 0f) {               //能显示
                            tvAsCurrency.setText(BaseData.MONEY_SYMBLE_CN + ticketBean.getData().getYjcoin().getUsable());
                            // The listener is replaced on each fetch and acts only on the next
                            // toggle. Turning the switch on deducts the full usable coin, so a
                            // total of 150 with 30 usable shows 120. Turning it off resets yjCoin
                            // to 0 and shows totalFee again.
                            switchComment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    if (isChecked) {
                                        yjCoin = Float.valueOf(ticketBean.getData().getYjcoin().getUsable());
                                        // An empty totalFee counts as 0 before the deduction.
                                        double sum = (TextUtils.isEmpty(orderBean.getData().getTotalFee()) ? 0 : Double.valueOf(orderBean.getData().getTotalFee()));
                                        //商品总额扣掉匠币
                                        double subtract = sum - Double.valueOf(ticketBean.getData().getYjcoin().getUsable());
                                        tvCombined.setText("¥" + getString(R.string.space) + Tools.formatDouble(subtract));
                                    } else {
                                        yjCoin = 0f;
                                        tvCombined.setText("¥" + getString(R.string.space) + orderBean.getData().getTotalFee());
                                    }
                                }
                            });
                        } else {            //有匠币但不可用时显示提示
                            txtHint.setVisibility(View.VISIBLE);
                            // Shows the total coin count in the hint and hides llCurrency.
                            txtHint.setText("共 " + ticketBean.getData().getYjcoin().getTotal() + " 匠币，该订单不满足使用条件");
                            llCurrency.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Any non-zero code shows the server message, and the coin row keeps its
                    // current state.
                    ToastUtil.show(ticketBean.getMsg());
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processPaySuccess(final WebViewToOrderDetailEvent event) {
        finish();
    }
}
