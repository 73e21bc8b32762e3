/*
 * Sets up a booking in two steps run by this same activity, picked by the "type" extra. Without
 * "time" it loads limits, takes unit price, stock and commission percentage, shows the sale price,
 * and next starts itself in "time" mode for result. In "time" mode the two inputs hold delivery
 * days and sale days checked against the passed config, and next posts the goods, first binding a
 * phone by SMS or voice code if none is stored. The posted result is forwarded back through the
 * first step, and an EventBus event carries the chosen goods store.
 */
package com.brabenor.youjiang.module.order.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.SettingsUtil;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.model.ConfigBean;
import com.brabenor.youjiang.model.GoodsDetailsBean;
import com.brabenor.youjiang.model.ProtocolBean;
import com.brabenor.youjiang.model.VideoMainBean;
import com.brabenor.youjiang.model.event.GoodsStoreSelectEvent;
import com.brabenor.youjiang.module.goods.model.GoodsStore;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.MyWatcher;
import com.brabenor.youjiang.tools.Tools;
import com.brabenor.youjiang.util.app.KeyboardUtil;
import com.brabenor.youjiang.util.app.PixelUtil;
import com.brabenor.youjiang.view.dialog.DialogBottomAgreement;
import com.brabenor.youjiang.view.dialog.DialogCommission;
import com.brabenor.youjiang.view.dialog.DialogContentConfirm;
import com.brabenor.youjiang.view.layout.CountDownTimeBtn;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class WPTSetBookingActivity extends BaseActivityOld {
    @Bind(R.id.edt_prices)
    EditText edtPrices;
    @Bind(R.id.edt_inventory)
    EditText edtInventory;
    @Bind(R.id.tv_inventory_unit)
    TextView txtInventoryUnit;
    @Bind(R.id.tv_prices_unit)
    TextView txtPricesUnit;

    @Bind(R.id.tv_percentage_prices)
    TextView txtPricesUnitPrices;
    @Bind(R.id.edt_agent_price)
    EditText edtAgentPrice;
    @Bind(R.id.img_price_hint)
    ImageView imgPriceHint;
    @Bind(R.id.ll_percentage)
    LinearLayout llPercentage;
    @Bind(R.id.ll_inventory)
    LinearLayout llInventory;
    @Bind(R.id.ll_price)
    LinearLayout llPrice;
    @Bind(R.id.btn_next)
    Button btnNext;

    @Bind(R.id.txt_time_prices)
    TextView txtTimePrices;
    @Bind(R.id.tv_introduce)
    TextView tvIntroduce;
    @Bind(R.id.txt_time_inventory)
    TextView txtTimeInventory;
    @Bind(R.id.ll_choose)
    LinearLayout llChoose;
    @Bind(R.id.txt_agreement)
    TextView txtAgreement;
    @Bind(R.id.txt_sale_price)
    TextView txtSalePrice;
    @Bind(R.id.ll_show_agreement)
    LinearLayout llShowAgreement;
    @Bind(R.id.img_choose)
    ImageView imgChoose;
    @Bind(R.id.view_line)
    View viewLine;

    @Bind(R.id.ll_goodsStore)
    LinearLayout ll_goodsStore;

    @Bind(R.id.tv_goodsStoreName)
    TextView tv_goodsStoreName;

    @Bind(R.id.tv_goodsStore_add_change)
    TextView tv_goodsStore_add_change;

    /**
     * Taken from the config's commission setting. A value of 1 makes a commission mandatory, so an
     * empty commission disables next; any other value lets the commission be left empty or zero.
     */
    private int isMandatory;
    /**
     * Values passed between the two steps. The first step fills price, totalNum, salePercentage
     * and supplyPrice from its fields and sends them as extras. The "time" step reads them back in
     * initData and posts price, totalNum and salePercentage together with deliveryDay and saleDay,
     * which it reads on next. htmlContent holds the agreement text from reqAgreement.
     */
    private String type, price, supplyPrice, salePercentage, htmlContent, totalNum, deliveryDay, saleDay;
    private GoodsDetailsBean bookingBean;
    private ConfigBean configBean;
    private MyWatcher myWatcher;
    private DialogCommission dialogCommission;
    /**
     * Percentage taken off the price in addition to the commission, loaded from the config; it is
     * used in the sale price formula in the commission watcher.
     */
    private float fee;
    @Bind(R.id.view_bottom_bg_goodsStore)
    View view_bottom_bg_goodsStore;


    private Gson mGson = new Gson();
    /**
     * Defaults that apply until the config sets the real limits. While maxSupplyPrice is still 0,
     * any positive price falls outside the supply range.
     */
    private int maxInventory = 9999999;
    private int minInventory = 0;
    private int maxSupplyPrice = 0;
    private int minSupplyPrice = 0;
    private int maxReservationData = 9999999;
    private int minReservationData = 0;
    private int maxDeliveryDay = 9999999;
    private int minDeliveryDay = 0;
    private int maxPercentage, minPercentage;
    /**
     * isCorrect records whether the last commission entry passed the range check; the stock
     * watcher and next both consult it.
     */
    private boolean isOptional = true;
    private boolean isCorrect = false;
    private VideoMainBean videoBean;
    private AlertDialog dialogSend, dialogValidation;
    private DialogContentConfirm mDialog;
    private CountDownTimeBtn countDownTimer;

    /**
     * Starts as an empty instance, so getGoodsStoreId and the event handler can use it before any
     * store is chosen. The "time" step replaces it with the instance passed by the first step.
     */
    private GoodsStore.DataBean goodsStoreBody=new GoodsStore.DataBean();

    /**
     * Registers for EventBus events first. initData runs before initView because initView branches
     * on type and, in "time" mode, reads the configBean that initData unpacks; the agreement
     * request runs asynchronously afterwards.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        initData();
        initView();
        reqAgreement();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_booking;
    }

    /**
     * Copies the extras sent by the first step. In "time" mode it relabels the fields for day
     * counts and copies the day limits from the passed config; otherwise it starts the config
     * request, whose response fills the price-mode limits later.
     */
    protected void initData() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        price = intent.getStringExtra("price");
        supplyPrice = intent.getStringExtra("supplyPrice");
        salePercentage = intent.getStringExtra("commissionRate");
        totalNum = intent.getStringExtra("totalNum");
        videoBean = intent.getParcelableExtra("VideoBean");
        if (type != null && type.equals("time")) {
            tvIntroduce.setVisibility(View.VISIBLE);
            txtTimePrices.setText(R.string.booking_time);
            txtTimeInventory.setText(R.string.delivery_days);
            //获取预定时间配置
            configBean = intent.getParcelableExtra("configBean");
            maxReservationData = configBean.getData().getSaleDay().getMax();
            minReservationData = configBean.getData().getSaleDay().getMin();
            // Day counts are entered as plain numbers, which the Integer.valueOf calls in the day
            // watchers read.
            edtPrices.setInputType(InputType.TYPE_CLASS_NUMBER);
            //获取发货时间配置
            maxDeliveryDay = configBean.getData().getDeliveryDay().getMax();
            minDeliveryDay = configBean.getData().getDeliveryDay().getMin();
            llShowAgreement.setVisibility(View.VISIBLE);

            goodsStoreBody=intent.getParcelableExtra("goodsStoreBody");


            btnNext.setText(R.string.upoad);
            // Moves the caret to the end of any text; initView fills the fields afterwards, and
            // its watchers move the caret again.
            edtPrices.setSelection(edtPrices.getText().length());
            edtInventory.setSelection(edtInventory.getText().length());
        } else {
            getAddConfig();
            tvIntroduce.setVisibility(View.GONE);
            llShowAgreement.setVisibility(View.GONE);
            // Until a price and commission are entered, the sale price label ends in a question
            // mark.
            txtSalePrice.setText(getString(R.string.sale_price_at_RMB)
                    + "?");
        }
    }

    /**
     * Sets the title and agreement line, attaches the field watchers for the current mode, and
     * schedules the keyboard to open on the stock or sale-day field.
     */
    private void initView() {
        setTitle(getString(R.string.set_booking));
        // The bracketed agreement title is coloured through HTML; the whole line is the
        // txt_agreement view that opens the agreement dialog.
        txtAgreement.setText(Html.fromHtml("发布即表示同意" + "<font color='#455683' >《有匠预定服务协议》</font>"));
        // Tapping anywhere on the row opens the keyboard on its field, not only tapping the field
        // itself.
        llPrice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.softShow(WPTSetBookingActivity.this, edtPrices);
            }
        });

        llInventory.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.softShow(WPTSetBookingActivity.this, edtInventory);
            }
        });

        if (type != null && type.equals("time")) {

            // In "time" mode both fields count days, so both get the day unit after a spacer.
            txtPricesUnit.setText(getString(R.string.spaces) + getString(R.string.unit_tian));
            txtInventoryUnit.setText(getString(R.string.spaces) + getString(R.string.unit_tian));

            llPercentage.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            // Delivery-day watcher. It validates both fields together, because a change in either
            // one can make the pair valid or invalid.
            edtPrices.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    isOptional = false;
                    // A lone "0" is removed, so a count cannot start at zero. The delete fires
                    // this watcher again with empty text, which then disables next.
                    if (s.toString().equals("0")) {
                        s.delete(0, 1);
                    } else {
                        // Next turns on only when the delivery days lie within
                        // minDeliveryDay~maxDeliveryDay and the sale days already entered lie
                        // within minReservationData~maxReservationData. For example, with a
                        // delivery range of 1~30, typing "45" greys out the button and raises the
                        // toasts below.
                        if (!TextUtils.isEmpty(s.toString().trim())
                                && edtInventory.getText().length() > 0
                                && Integer.valueOf(s.toString()) <= maxDeliveryDay
                                && Integer.valueOf(s.toString()) <= maxDeliveryDay
                                && minDeliveryDay <= Integer.valueOf(s.toString())
                                && Integer.valueOf(edtInventory.getText().toString()) <= maxReservationData
                                && minReservationData <= Integer.valueOf(edtInventory
                                .getText().toString())) {
                            isOptional = true;
                            btnNext.setBackgroundResource(R.drawable.orange_round);
                            btnNext.setClickable(true);
                        } else {
                            btnNext.setBackgroundResource(R.drawable.round_c8c8c8_bg_3dp_corner);
                            btnNext.setClickable(false);


                        }
                        // Toasts are shown only for a non-empty value outside the delivery range;
                        // an empty field just disables next.
                        if (!TextUtils.isEmpty(s.toString().trim())
                                && (Integer.valueOf(s.toString()) > maxDeliveryDay || minDeliveryDay > Integer
                                .valueOf(s.toString()))) {
                            ToastUtil
                                    .show(getString(R.string.scheduled_time_interval_for) + configBean.getData().getSaleDay().getMin()
                                            + "~" + configBean.getData().getSaleDay().getMax() + "天");
                            ToastUtil.show(getString(R.string.delivery_days_interal) + minDeliveryDay + "~" + maxDeliveryDay + "天");

                        }
                        // Keeps the caret at the end after each change, including text set from
                        // code.
                        String value = s.toString();
                        if (!TextUtils.isEmpty(value)) {
                            int len = value.length();
                            edtPrices.setSelection(len);
                        }
                        // The day unit is hidden while the field is empty.
                        txtPricesUnit.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                    }

                }
            });


            // Sale-day watcher, mirroring the delivery-day one with the two ranges swapped; its
            // range toast appears only on the disabled path.
            edtInventory.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    isOptional = false;
                    if (s.toString().equals("0")) {
                        s.delete(0, 1);
                    } else {
                        if (!TextUtils.isEmpty(s.toString().trim()) && edtPrices.getText().length() > 0
                                && Integer.valueOf(s.toString()) <= maxReservationData
                                && minReservationData <= Integer.valueOf(s.toString())
                                && Integer.valueOf(edtPrices.getText().toString()) <= maxDeliveryDay
                                && minDeliveryDay <= Integer.valueOf(edtPrices.getText().toString())) {
                            isOptional = true;
                            btnNext.setBackgroundResource(R.drawable.orange_round);
                            btnNext.setClickable(true);
                        } else {
                            btnNext.setBackgroundResource(R.drawable.round_c8c8c8_bg_3dp_corner);
                            btnNext.setClickable(false);
                            if (!TextUtils.isEmpty(s.toString().trim())
                                    && (Integer.valueOf(s.toString()) > maxReservationData
                                    || minReservationData > Integer.valueOf(s.toString()))) {
                                ToastUtil.show(getString(R.string.scheduled_time_interval_for) + configBean.getData().getSaleDay().getMin()
                                        + "~" + configBean.getData().getSaleDay().getMax() + "天");

                            }
                        }
                        String value = s.toString();
                        if (!TextUtils.isEmpty(value)) {
                            int len = value.length();
                            edtInventory.setSelection(len);
                        }
                        txtInventoryUnit.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                    }
                }
            });

            // The fields are prefilled after both watchers are attached, so these setText calls
            // run the watchers and set next's state at once. The sale days start at the config
            // maximum.
            edtInventory.setText("" + configBean.getData().getSaleDay().getMax());
            edtPrices.setText(getString(R.string.delivery_day));
        } else {
            // Price mode: the price unit stays hidden until a price is typed, and the stock unit
            // follows the count after a spacer.
            txtPricesUnit.setText(getString(R.string.unit_yuan));
            txtPricesUnit.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            txtInventoryUnit.setText(getString(R.string.spaces) + getString(R.string.unit_jian));
            // MyWatcher receives the sale price label, its two texts, next, and the stock and
            // commission fields. The activity later feeds it limits, the fee and validity flags
            // through its setters.
            myWatcher = new MyWatcher(-1, 2, txtSalePrice, getString(R.string.sale_price_at_RMB), getString(R.string.buyer_actual_purchase_price), btnNext, edtInventory, edtAgentPrice);

            edtPrices.setHint("请输入商品单价");
            // Attached before the hint watcher, so on each price change MyWatcher runs first and
            // the unit label update second.
            edtPrices.addTextChangedListener(myWatcher);

            edtPrices.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // The hint is cleared once text exists and is not restored if the field is
                    // emptied.
                    if (!TextUtils.isEmpty(s)) {
                        edtPrices.setHint("");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    txtPricesUnit.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                }
            });


            // Commission watcher. It recomputes the sale price, checks the percentage range and
            // decides next's state from all three inputs.
            edtAgentPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!TextUtils.isEmpty(s)) {
                        edtAgentPrice.setHint("");
                    }
                    // INVISIBLE keeps the label's space, so showing and hiding it does not shift
                    // the layout.
                    if (s.length() != 0 && edtPrices.getText().length() != 0) {
                        txtSalePrice.setVisibility(View.VISIBLE);
                    } else {
                        txtSalePrice.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only a mandatory commission refuses a lone "0"; an optional one may be zero.
                    if (s.toString().equals("0") && isMandatory == 1) {
                        s.delete(0, 1);
                    } else {
                        txtPricesUnitPrices.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                        String prices = edtPrices.getText().toString();
                        String percentage = s.toString();
                        if (!TextUtils.isEmpty(percentage) && !TextUtils.isEmpty(prices)) {
                            float mText1, tDelete;
                            if (TextUtils.isEmpty(prices)) {
                                mText1 = 0;
                            } else {
                                tDelete = 1;
                                // Sale price = price × (1 − fee/100 − commission/100). Price 100
                                // with fee 5 and commission 10 gives 100 × 0.85 = 85. A negative
                                // result, such as price 100 with fee 50 and commission 60, is
                                // shown as 0.
                                mText1 = Float.valueOf(prices) * (tDelete - (fee / 100) - (Float.valueOf(percentage) / 100));
                            }
                            txtSalePrice.setText(getString(R.string.sale_price_at_RMB) + myWatcher.doubleToString((mText1 < 0 ? 0 : mText1)));
                        }
                        // An empty commission is checked as 0 below.
                        if (TextUtils.isEmpty(percentage)) {
                            percentage = "0";
                        }
                        // Java groups this as (within range) or (not mandatory and zero). With
                        // limits 5~20 and a mandatory commission, "3" fails and toasts, while an
                        // optional empty field passes as 0.
                        if (Integer.valueOf(percentage) >= minPercentage && Integer.valueOf(percentage) <= maxPercentage || isMandatory != 1 && Integer.valueOf(percentage) == 0) {
                            isCorrect = true;
                            myWatcher.setAgent(true);
                        } else {
                            ToastUtil.show("佣金范围" + minPercentage + "~" + maxPercentage + "%");
                            isCorrect = false;
                            myWatcher.setAgent(false);
                        }
                        // Empty stock counts as 0, which fails the stock range whenever
                        // minInventory is above 0.
                        String strInventory;
                        if (TextUtils.isEmpty(edtInventory.getText().toString())) {
                            strInventory = "0";
                        } else {
                            strInventory = edtInventory.getText().toString();
                        }
                        // Next is greyed out if a mandatory commission is empty, the price is
                        // empty, the stock is outside its range, or the commission failed the
                        // check above.
                        if (TextUtils.isEmpty(s.toString().trim()) && isMandatory == 1 ||
                                edtPrices.getText().length() <= 0 || Integer.valueOf(strInventory) > maxInventory
                                || Integer.valueOf(strInventory) < minInventory || !isCorrect) {
                            btnNext.setBackgroundResource(R.drawable.round_c8c8c8_bg_3dp_corner);
                            btnNext.setClickable(false);
                        } else {
                            // When everything else passes, a price outside the supply range only
                            // toasts and leaves next as it was; the button is enabled only when
                            // the price is also within range.
                            String price = edtPrices.getText().toString();
                            if ((!TextUtils.isEmpty(price) && (Float.valueOf(price) < minSupplyPrice
                                    || Float.valueOf(price) > maxSupplyPrice))) {
                                ToastUtil.show("价格区间为" + minSupplyPrice + "~" + maxSupplyPrice);
                            } else {
                                btnNext.setBackgroundResource(R.drawable.orange_round);
                                btnNext.setClickable(true);
                            }
                        }
                    }
                }
            });
            /********************预期购买价格**************************/
            if (edtAgentPrice.length() != 0 && edtPrices.getText().length() != 0) {
                txtSalePrice.setVisibility(View.VISIBLE);
            } else {
                txtSalePrice.setVisibility(View.INVISIBLE);
            }
            // Stock watcher. Next needs a price, a stock within range, and a commission that
            // either passed the check or is an optional empty one.
            edtInventory.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.toString().equals("0")) {
                        s.delete(0, 1);
                    } else {
                        if (!TextUtils.isEmpty(s.toString().trim()) && edtPrices.getText().length() > 0
                                && Integer.valueOf(s.toString()) <= maxInventory
                                && Integer.valueOf(s.toString()) >= minInventory
                                && (isCorrect || isMandatory != 1 && edtAgentPrice.getText().length() == 0)) {
                            btnNext.setBackgroundResource(R.drawable.orange_round);
                            btnNext.setClickable(true);
                        } else {
                            btnNext.setBackgroundResource(R.drawable.round_c8c8c8_bg_3dp_corner);
                            btnNext.setClickable(false);
                        }
                        // The toast shows the config's stock range. MyWatcher is told whether the
                        // stock is in range so its own checks can use that flag.
                        if (!TextUtils.isEmpty(s.toString().trim())
                                && (minInventory > Integer
                                .valueOf(s.toString()) || Integer.valueOf(s.toString()) > maxInventory)) {
                            ToastUtil.show(getString(R.string.inventory_range_interal) + configBean.getData().getStockNum().getMin()
                                    + "~" + configBean.getData().getStockNum().getMax());
                            myWatcher.setInventoryState(false);

                        } else {
                            myWatcher.setInventoryState(true);
                        }
                        txtInventoryUnit.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                    }
                }
            });

        }


        // Opens the keyboard on the stock field 300 ms after setup. TimerTask runs on the timer's
        // own thread, so the call is posted to the UI thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (edtInventory != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            KeyboardUtil.softShow(WPTSetBookingActivity.this, edtInventory);
                        }
                    });

                }
            }
        }, 300);
    }

    /**
     * 获取配置优酱
     */

    public void getAddConfig() {
        // Parses the whole response as ConfigBean. On code 0 it fills the limits, defaults and
        // goods store row; otherwise it shows the server message. Until this returns, configBean
        // stays null and next does nothing.
        YJHttpManager.getInstance().getRequest(mContext,
                RequestConfig.GENERAL_GET_ADD_CONFIG, new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult result) throws Exception {
                        Type type = new TypeToken<ConfigBean>() {
                        }.getType();
                        configBean = mGson.fromJson(result.getString(), type);
                        if (configBean.getCode() == 0) {
                            // Stock starts at the config maximum and the price empty; both setText
                            // calls run the field watchers.
                            edtInventory.setText("" + configBean.getData().getStockNum().getMax());
                            edtPrices.setText("");
                            minInventory = configBean.getData().getStockNum().getMin();
                            maxInventory = configBean.getData().getStockNum().getMax();
                            maxSupplyPrice = configBean.getData().getSupplyPrice().getMax();
                            minSupplyPrice = configBean.getData().getSupplyPrice().getMin();
                            fee = configBean.getData().getCommissionRate().getFee();
                            minPercentage = configBean.getData().getCommissionRate().getMin();
                            maxPercentage = configBean.getData().getCommissionRate().getMax();
                            isMandatory = configBean.getData().getCommissionRate().getIsMustSet();
                            // The limits and fee are assigned before this default commission is
                            // written, so the commission watcher fired by this setText checks the
                            // value against the loaded range.
                            edtAgentPrice.setText("" + configBean.getData().getCommissionRate().getDefaultX());
                            llPercentage.setVisibility(View.VISIBLE);
                            myWatcher.setSupplyPrice(maxSupplyPrice, minSupplyPrice);
                            //默认购买价
                            supplyPrice = "" + configBean.getData().getSupplyPrice().getMax() * (1.0 + configBean.getData().getPremiumRate());
                            txtSalePrice.setText(getString(R.string.sale_price_at_RMB) + "0");
                            myWatcher.setPrice(fee, isMandatory);

                            edtPrices.setSelection(edtPrices.getText().length());
                            edtInventory.setSelection(edtInventory.getText().length());

                            /**
                             * 设置验货仓
                             */
                            if(configBean.getData().isGoodsStoreIsOpen()||configBean.getData().isGoodsStoreSatisfyOpenCondition()){
                                ll_goodsStore.setVisibility(View.VISIBLE);
                                view_bottom_bg_goodsStore.setVisibility(View.VISIBLE);
                                ll_goodsStore.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Opens the store picker with the current selection and
                                        // the open flag; the choice comes back through
                                        // onGoodsStoreSelectActivityBack.
                                        SelectGoodsStoreActivity.open(WPTSetBookingActivity.this,goodsStoreBody.getGoodsStoreId(),configBean.getData().isGoodsStoreIsOpen());
                                    }
                                });
                            }
                        } else {
                            ToastUtil.show(configBean.getMsg());
                        }

                    }
                });
    }

    /**
     * 添加通告发布
     */

    public void addReleaseTarget() {
        // An empty commission is posted as "0".
        if (TextUtils.isEmpty(salePercentage)) {
            salePercentage = "0";
        }
        // The values come from the first step's extras, except deliveryDay and saleDay, which next
        // reads in "time" mode.
        HashMap<String, String> tm = new HashMap<>();
        tm.put("vid", "" + videoBean.getVid());
        tm.put("deliveryDay", deliveryDay);//发货日期
        tm.put("commissionRate", salePercentage);//销售佣金比例
        tm.put("price", price);//采购价
        tm.put("totalNum", totalNum);
        tm.put("saleDay", saleDay);//可售天数
        // The store ID is sent only when a store has been chosen.
        if(!TextUtils.isEmpty(goodsStoreBody.getGoodsStoreId())){
            tm.put("goodsStoreId",goodsStoreBody.getGoodsStoreId());
        }
        YJHttpManager.getInstance().postRequest(mContext,
                RequestConfig.GENERAL_ADD_GOODS, tm, new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult result) throws Exception {
                        Type type = new TypeToken<GoodsDetailsBean>() {
                        }.getType();
                        bookingBean = mGson.fromJson(result.getString(), type);
                        // On success, the created goods are returned with RESULT_OK and this step
                        // finishes, which hands control to the first step's onActivityResult.
                        // Otherwise the server message is toasted.
                        if (bookingBean.getCode() == 0) {
                            Intent intent = new Intent();
                            intent.putExtra("BookingBean", bookingBean);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            ToastUtil.show(bookingBean.getMsg());
                        }

                    }
                });
    }

    /**
     * Receives clicks from the four views hooked up by the binder and switches on the view ID.
     */
    @OnClick({R.id.txt_agreement, R.id.ll_choose, R.id.img_price_hint, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_agreement:
                DialogBottomAgreement dialogBottomAgreement = new DialogBottomAgreement(mContext);
                // Concatenation passes a String even before reqAgreement has filled htmlContent.
                dialogBottomAgreement.open(htmlContent + "", new DialogBottomAgreement.OnDialogListClick() {
                    @Override
                    public void onClick(int pos) {
                        dialogBottomAgreement.close();
                    }
                });
                break;
            case R.id.img_price_hint:
                // Created on the first tap and reused on later ones.
                if (dialogCommission == null) {
                    dialogCommission = new DialogCommission(mContext);
                }
                dialogCommission.openCommission(
                        configBean.getData().getCommissionRate().getMustSetTip(),
                        getString(R.string.agent_commission), null);
                break;
            case R.id.btn_next:
                // Next does nothing until a config exists, which in the first step means the
                // config request has returned.
                if (configBean != null) {
                    if (!TextUtils.isEmpty(type) && type.equals("time")) {
                        // In "time" mode the price field holds delivery days and the stock field
                        // holds sale days.
                        deliveryDay = edtPrices.getText().toString().trim();
                        saleDay = edtInventory.getText().toString().trim();
                        // Sale days are checked first, then delivery days, each against its config
                        // range with its own toast; only then is the stored phone checked.
                        if (Integer.valueOf(saleDay) > 0 && Integer.valueOf(saleDay) >= configBean.getData().getSaleDay().getMin()
                                && Integer.valueOf(saleDay) <= configBean.getData().getSaleDay().getMax()) {
                            if (Integer.valueOf(deliveryDay) > 0 && Integer.valueOf(deliveryDay) >= configBean.getData().getDeliveryDay().getMin()
                                    && Integer.valueOf(deliveryDay) <= configBean.getData().getDeliveryDay().getMax()) {

                                if (!TextUtils.isEmpty(saleDay) && !TextUtils.isEmpty(deliveryDay)) {
                                    // With no stored phone the binding dialogs run first, and
                                    // bindPhone posts the goods once the code is accepted.
                                    if (TextUtils.isEmpty(SettingsUtil.getPhone())) {
                                        showDialog();
                                    } else {
                                        addReleaseTarget();

                                    }
                                } else {
                                    ToastUtil.show("请完善信息");
                                }
                            } else {
                                ToastUtil.show(getString(R.string.delivery_days_interal) + configBean.getData().getDeliveryDay().getMin()
                                        + "~" + configBean.getData().getDeliveryDay().getMax() + "天");
                            }
                        } else {
                            ToastUtil.show(getString(R.string.scheduled_time_interval_for)
                                    + configBean.getData().getSaleDay().getMin() + "~" + configBean.getData().getSaleDay().getMax() + "天");
                        }
                    } else {
                        totalNum = edtInventory.getText().toString().trim();
                        price = edtPrices.getText().toString().trim();
                        salePercentage = edtAgentPrice.getText().toString().trim();
                        // For example, a price of 100 with a premium rate of 0.5 gives "150.0";
                        // the value is passed on to the "time" step.
                        supplyPrice = "" + Double.valueOf(price) * (1.0 + configBean.getData().getPremiumRate());
                        // The form counts as incomplete when the price or stock is empty, or when
                        // a mandatory commission is empty.
                        if (TextUtils.isEmpty(price) || TextUtils.isEmpty(totalNum) || !(!TextUtils.isEmpty(salePercentage) || isMandatory != 1 && edtAgentPrice.getText().length() == 0)) {
                            ToastUtil.show("请完善信息");
                        } else if (Integer.valueOf(totalNum) > 0 && Integer.valueOf(totalNum) >= configBean.getData().getStockNum().getMin()
                                && Integer.valueOf(totalNum) <= configBean.getData().getStockNum().getMax()) {
                            if (Double.valueOf(price) > 0 && Double.valueOf(price) >= configBean.getData().getSupplyPrice().getMin()
                                    && Integer.valueOf(totalNum) <= configBean.getData().getSupplyPrice().getMax()) {
                                // Java groups this as (price conditions and an optional empty
                                // commission) or isCorrect, so a commission that passed the range
                                // check is enough on its own here.
                                if (Double.valueOf(price) > 0 && Double.valueOf(price) >= configBean.getData().getSupplyPrice().getMin()
                                        && Integer.valueOf(totalNum) <= configBean.getData().getSupplyPrice().getMax()
                                        && isMandatory != 1 && edtAgentPrice.getText().length() == 0 || isCorrect) {
                                    // Starts this activity again in "time" mode with request code
                                    // 0, carrying the config, the entered values and the chosen
                                    // store.
                                    Intent intent = new Intent(mContext, WPTSetBookingActivity.class);
                                    intent.putExtra("VideoBean", videoBean);
                                    intent.putExtra("configBean", configBean);
                                    intent.putExtra("supplyPrice", supplyPrice);
                                    intent.putExtra("commissionRate", salePercentage);
                                    intent.putExtra("type", "time");
                                    intent.putExtra("price", price);
                                    intent.putExtra("totalNum", totalNum);
                                    intent.putExtra("goodsStoreBody",goodsStoreBody);
                                    startActivityForResult(intent, 0);
                                } else {
                                    ToastUtil.show("佣金范围" + minPercentage + "~" + maxPercentage + "%");
                                }
                            } else {
                                ToastUtil.show(getString(R.string.settlement_price_range) + configBean.getData().getSupplyPrice().getMin()
                                        + "~" + configBean.getData().getSupplyPrice().getMax());
                            }
                        } else {
                            ToastUtil.show(getString(R.string.inventory_range_interal) + configBean.getData().getStockNum().getMin()
                                    + "~" + configBean.getData().getStockNum().getMax());
                        }
                    }

                }
                break;

        }
    }

    /**
     * Fetches the protocol texts and keeps the trade text as HTML for the agreement dialog; a
     * response with another code or no object leaves htmlContent as it was.
     */
    private void reqAgreement() {
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_PROTOCOL_URL, ProtocolBean.class, new YJHttpManager.YJHttpCallback() {

            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (result.getCode() == 0) {
                    if (result.getObject() != null) {
                        ProtocolBean mBean = (ProtocolBean) result.getObject();
                        htmlContent = mBean.getData().getTrade();
                    }


                }
            }
        });
    }

    /**
     * Bottom dialog for entering the verification code sent to strPhone. It starts the resend
     * countdown and wires up resend, voice call and confirm.
     */
    private void showSend(final String strPhone) {


        dialogSend = new AlertDialog.Builder(mContext, R.style.DlgTrans).setCancelable(true)
                .create();
        // The placeholder EditText lets the dialog window accept the soft keyboard; the layout set
        // after show() replaces it.
        dialogSend.setView(new EditText(mContext));
        dialogSend.show();
        Window window = dialogSend.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog is full screen width, 150 dp tall and pinned to the bottom.
        params.width = PixelUtil.getScreenWidth(this);
        params.height = Tools.dip2px(mContext, 150);

        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        window.setContentView(R.layout.dialog_send_verification_code_view);
        final EditText edtValidation = (EditText) window.findViewById(R.id.edt_validation_code);

        TextView txtConfirm = (TextView) window.findViewById(R.id.txt_confirm);


        TextView txtValidation = (TextView) window.findViewById(R.id.txt_verification_code);
        final Button btnObtain = (Button) window.findViewById(R.id.btn_to_obtain);
        final LinearLayout txtVoice = (LinearLayout) window.findViewById(R.id.ll_voice_hint);
        // Appends the phone number to the label's existing text.
        txtValidation.setText(txtValidation.getText().toString() + strPhone);
        // A 60 000 ms countdown ticking every 1 000 ms, started at once because a code has just
        // been sent.
        countDownTimer = new CountDownTimeBtn(btnObtain, txtVoice, 60000, 1000, getString(R.string.seconds_to_obtain_string));
        countDownTimer.start();

        btnObtain.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShow false means a successful resend restarts this countdown instead of
                // opening another dialog.
                sendCode(strPhone, "sms",false,btnObtain);
            }
        });
        txtVoice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WPTSetBookingActivity.this.dlgCall(strPhone,btnObtain);
            }
        });

        txtConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the trimmed code; on success bindPhone posts the goods.
                bindPhone(strPhone, edtValidation.getText().toString().trim());
            }
        });

    }

    /**
     * Requests an SMS ("sms") or voice ("call") code, treating codes "0" and "1408" alike as sent.
     * With isShow true, as from the phone dialog, success opens the code dialog and closes the
     * phone dialog. With isShow false, success restarts the countdown of the open code dialog.
     */
    public void sendCode(String telephone, final String type, final boolean isShow,final Button btnObtain) {

        HashMap<String, String> tm = new HashMap<>();
        tm.put("telephone", telephone);
        tm.put("type", type);
        YJHttpManager.getInstance().postRequest(mContext,
                RequestConfig.GENERAL_SEND_MSG_URL, tm, new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult result) throws Exception {
                        JSONObject json = new JSONObject(result.getString());
                        if (json.optString("code").equals("0") || json.optString("code").equals("1408")) {
                            if (type.equals("call")) {
                                ToastUtil.show(getString(R.string.call_phone_number_success));//语音验证码
                            } else {
                                ToastUtil.show(getString(R.string.send_phone_number_success));//短信验证码
                            }
                            // btnObtain is null on the first send from the phone dialog, which has
                            // no resend button.
                            if(btnObtain!= null){
                                btnObtain.setBackgroundResource(R.drawable.round_c8c8c8_bg_3dp_corner);
                            }
                            if (isShow) {
                                showSend(telephone);
                                // showSend runs before this dismiss, so the code dialog is already
                                // up when the phone dialog closes.
                                dialogValidation.dismiss();

                            } else {
                                countDownTimer.start();
                            }
                        } else {
                            ToastUtil.show(json.optString("msg"));
                        }
                    }
                });
    }

    /**
     * Binds the phone with the entered code. On code "0" the number is stored, the goods are
     * posted and the code dialog closes; any other code shows the server message and leaves the
     * dialog open.
     */
    public void bindPhone(String telephone, String verifyCode) {

        HashMap<String, String> tm = new HashMap<>();
        tm.put("telephone", telephone);
        tm.put("verifyCode", verifyCode);
        YJHttpManager.getInstance().postRequest(mContext,
                RequestConfig.GENERAL_BUYERS_BIND_PHONE, tm, new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult result) throws Exception {
                        JSONObject json = new JSONObject(result.getString());
                        if (json.optString("code").equals("0")) {
                            ToastUtil.show("绑定成功");
                            // Stored before posting, so later releases skip the binding dialogs.
                            SettingsUtil.setPhone(telephone);
                            addReleaseTarget();
                            dialogSend.dismiss();
                        } else {
                            ToastUtil.show(json.optString("msg"));
                        }

                    }
                });
    }

    /**
     * Centred 305 dp confirm dialog. Confirming requests a voice code for the same number, which
     * restarts the countdown on success, then closes this dialog.
     */
    private void dlgCall(final String phoneTemp,final Button btnObtain) {
        final AlertDialog callDlg = new AlertDialog.Builder(mContext, R.style.DlgTrans).setCancelable(true)
                .create();
        callDlg.show();
        Window window = callDlg.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = Tools.dip2px(mContext, 305);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        window.setContentView(R.layout.call_vercode_diglog);

        Button bt1 = ((Button) window.findViewById(R.id.btn_confirm));
        Button bt2 = ((Button) window.findViewById(R.id.btn_cancel));
        bt1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                sendCode(phoneTemp, "call",false,btnObtain);
                callDlg.dismiss();
            }
        });

        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDlg.dismiss();
            }
        });

    }

    /**
     * Bottom dialog for entering the phone number to bind. Next sends an SMS code only if the
     * number passes checkMobile1, and strips the dashes before sending.
     */
    private void showDialog() {


        dialogValidation = new AlertDialog.Builder(mContext, R.style.DlgTrans).setCancelable(true)
                .create();
        dialogValidation.setView(new EditText(mContext));
        dialogValidation.show();
        Window window = dialogValidation.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = PixelUtil.getScreenWidth(this);

        params.height = Tools.dip2px(mContext, 150);
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        window.setContentView(R.layout.dialog_view);
        final EditText edtPhone = (EditText) window.findViewById(R.id.edt_phone);
        TextView txtNext = (TextView) window.findViewById(R.id.txt_next);
        LinearLayout llErryPhone = (LinearLayout) window.findViewById(R.id.ll_erry_phone);
        Button button = (Button) window.findViewById(R.id.btn_weblogin_next);
        txtNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Tools.checkMobile1(edtPhone.getText().toString().trim())) {
                    sendCode(edtPhone.getText().toString().replaceAll("-", ""), "sms",true,null);
                }
            }
        });

        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count == 1 means one character was typed, so dashes are added only while typing
                // forward: "138" becomes "138-" and "138-1234" becomes "138-1234-". The setText
                // replaces the whole text and fires this method again with count equal to the new
                // length, so no second dash is added.
                if (count == 1) {
                    int length = s.toString().length();
                    if (length == 3 || length == 8) {
                        edtPhone.setText(s + "-");
                        edtPhone.setSelection(edtPhone.getText().toString().length());
                    }
                    // Thirteen characters is a full number with its two dashes, and a failed check
                    // shows the error row. The row is hidden again when a character is typed while
                    // the text is shorter than that.
                    if (s.length() >= 13) {
                        if (!Tools.checkMobile1(s.toString().trim())) {
                            llErryPhone.setVisibility(View.VISIBLE);
                        }
                    } else {
                        llErryPhone.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The "time" step returns through request code 0. Its BookingBean is forwarded to this
     * activity's caller with RESULT_CANCELED and the first step finishes too; with null data, as
     * after backing out, this step stays open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (data != null) {
                bookingBean = data.getExtras().getParcelable("BookingBean");
                Intent intent = new Intent();
                intent.putExtra("BookingBean", bookingBean);
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the destroyed activity no longer receives
        // store events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard each time the screen is paused.
        Tools.hintKb(mContext);
    }


    /**
     * Runs on the main thread, so it can update the views directly. Flag -1 clears the event
     * before its title and ID are copied and sets the label to the add text; any other flag sets
     * the change text. addReleaseTarget posts the stored ID when it is not empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsStoreSelectActivityBack(final GoodsStoreSelectEvent event){
        if(event==null){
            return;
        }
        if(event.getFlag()==-1){
            event.clear();
        }
        goodsStoreBody.setTitle(event.getTitle());
        goodsStoreBody.setGoodsStoreId(event.getSelectId());
        tv_goodsStoreName.setText(event.getTitle());
        tv_goodsStore_add_change.setText(event.getFlag()==-1?"添加":getString(R.string.goods_change));
    }
}
