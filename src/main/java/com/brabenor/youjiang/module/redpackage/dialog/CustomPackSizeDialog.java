/*
 * Shows a bottom dialog where the user types a custom red-packet amount in yuan, then runs a chain
 * of payment calls. The chain posts the amount to the reward-pay endpoint, uses the returned order
 * number to fetch payment methods, hands them to PayManager, and after a reported success queries
 * the payment result. A paid status posts WxPaySuccessEvent. The instance registers itself with
 * EventBus when it is built and unregisters when the dialog is dismissed, and receiving that event
 * dismisses the dialog. The loading indicator started on the first request is ended either by that
 * request's failure branch or by the method-list response.
 */
package com.brabenor.youjiang.module.redpackage.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brabenor.yjlibrary.util.KeyboardUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.model.PayStatusBean;
import com.brabenor.youjiang.module.redpackage.event.WxPaySuccessEvent;
import com.brabenor.youjiang.module.redpackage.model.RedPackPayInfo;
import com.brabenor.youjiang.module.garterex.PayMnager.PayManager;
import com.brabenor.youjiang.module.garterex.model.PayMethod;
import com.brabenor.youjiang.module.garterex.util.HttpAddress;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.util.DialogBottom;
import com.brabenor.youjiang.util.app.PixelUtil;
import com.brabenor.youjiang.view.dialog.DialogLoading;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomPackSizeDialog {

    Context mContext;
    private AlertDialog dialog;
    private EditText etMoney;
    private RelativeLayout rlClose;
    private TextView tvSureMoney;
    private Button btnNextStep;
    private ImageView ivClear;
    private String uri;
    /**
     * Passed on to SendPackDialog unchanged; a value of 2 also adds type=9 to the pay request.
     */
    private int fromType;//红包来源

    /**
     * Registration here is undone only by the dismiss listener set in initView, so each
     * constructed dialog is expected to be shown and later dismissed.
     */
    public CustomPackSizeDialog(Context context, String uri, int type) {
        this.mContext = context;
        this.uri = uri;
        this.fromType = type;
        dialog = DialogBottom.createDialog(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_pack_size, null);
        etMoney = contentView.findViewById(R.id.et_money);
        rlClose = contentView.findViewById(R.id.rl_close);
        tvSureMoney = contentView.findViewById(R.id.tv_sure_money);
        btnNextStep = contentView.findViewById(R.id.btn_next_step);
        ivClear = contentView.findViewById(R.id.iv_clear_txt);
        EventBus.getDefault().register(this);
        initView();
        dialog.setView(contentView);
    }


    private void initView() {
        // Outside taps cancel the dialog only when PixelUtil.isVerticalScreen is true.
        dialog.setCanceledOnTouchOutside(PixelUtil.isVerticalScreen(mContext));

        // Unregisters from EventBus, then hides the keyboard 100 ms later; the cast requires
        // mContext to be an Activity.
        dialog.setOnDismissListener(dialog -> {
            EventBus.getDefault().unregister(this);
            new Handler().postDelayed(new Runnable() { // 弹窗关闭后收起键盘
                @Override
                public void run() {
                    KeyboardUtil.hide((Activity) mContext);
                }
            }, 100);
        });
        ivClear.setOnClickListener(v -> {
            ivClear.setVisibility(View.GONE);
            etMoney.setText("");
        });
        // 禁止以 "." 或 "0" 开头，小数最多两位
        InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
            // Since && binds tighter than ||, this rejects any insertion at position 0 that starts
            // with "." or "0", e.g. typing "0" into an empty field inserts nothing.
            if (source.toString().startsWith(".") && dstart == 0 || source.toString().startsWith("0") && dstart == 0) {
                return "";
            }
            // mid includes the dot, so a length of 3 or more means two decimals already exist
            // ("12.34" gives ".34"); further input after the dot is then dropped, while digits
            // before the dot are still accepted.
            if (dest.toString().contains(".")) {
                int index1 = dest.toString().indexOf(".");
                String mid = dest.toString().substring(index1);
                if (mid.length() >= 3) {
                    if (dstart > index1) {
                        return "";
                    }
                }
            }
            // Returning null keeps the source text unchanged.
            return null;
        };
        etMoney.setFilters(new InputFilter[]{inputFilter});
        rlClose.setOnClickListener(v -> {
            KeyboardUtil.hide(mContext, etMoney);
            dialog.dismiss();
        });
        tvSureMoney.setOnClickListener(v -> {
            KeyboardUtil.hide(mContext, etMoney);
            dialog.dismiss();
            // Switches to SendPackDialog with the same uri and fromType instead of entering an
            // amount here.
            new SendPackDialog(mContext, uri, fromType).show();
        });
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Catches a lone "0" the filter cannot block because deletions pass through it:
                // deleting the "1" from "10" leaves "0", which is cleared here.
                if (s.length() == 1 && s.toString().equals("0")) {
                    etMoney.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String amount = s.toString();
                // Only changes the button's background and shows the toast; the button stays
                // clickable, so the click handler repeats these checks. A value like "12." still
                // parses, as 12.0.
                if (!TextUtils.isEmpty(amount) && !amount.equals("0")) {
                    ivClear.setVisibility(View.VISIBLE);
                    Float money = Float.parseFloat(amount);

                    if (money > 10000) {
                        btnNextStep.setBackground(mContext.getResources().getDrawable(R.drawable.bg_c8c8c8_r3));
                        ToastUtil.show("金额不能超过 10000 元");
                    } else {
                        btnNextStep.setBackground(mContext.getResources().getDrawable(R.drawable.bg_ffa08765_r3));
                    }
                } else {
                    ivClear.setVisibility(View.GONE);
                    btnNextStep.setBackground(mContext.getResources().getDrawable(R.drawable.bg_c8c8c8_r3));
                }
            }
        });
        btnNextStep.setOnClickListener(v -> {
            String amount = etMoney.getText().toString();
            // Re-validates because a grey background does not disable the button; amounts above
            // 10000 stop here with a toast.
            if (!TextUtils.isEmpty(amount) && !amount.equals("0")) {
                Float money = Float.parseFloat(amount);
                if (money > 10000) {
                    ToastUtil.show("金额不能超过 10000 元");
                    return;
                }
                HashMap<String,String> params = new HashMap<>();
                params.put("uri", uri);
                // Converts yuan to whole cents for the server, rounding to the nearest cent, so
                // "12.5" is sent as "1250".
                params.put("amount", String.valueOf(Math.round(money * 100)));
                // Only fromType 2 sends the extra type field.
                if(fromType == 2){
                    params.put("type","9");
                }
                DialogLoading.startLoading(mContext, "塞钱进红包...", null);
                // In landscape the dialog closes right away; in portrait it stays open until
                // WxPaySuccessEvent dismisses it.
                if(!PixelUtil.isVerticalScreen(mContext)) {
                    dialog.dismiss();
                }
                YJHttpManager.getInstance().postRequest(mContext, RequestConfig.POST_REWARD_PAY, params, RedPackPayInfo.class, new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult result) throws Exception {
                        // A non-zero code or a null object goes to the else branch; a success
                        // without an order number returns without another request.
                        if (result.getCode() == 0 && result.getObject() != null) {
                            RedPackPayInfo rewardPayInfo = (RedPackPayInfo) result.getObject();
                            String oderNo = rewardPayInfo.getData().getOrderNo();
                            String nonceStr = rewardPayInfo.getData().getNonceStr();
                            if(TextUtils.isEmpty(oderNo)){
                                return;
                            }
                            requestPayMethodList(oderNo);
                        } else {
                            // Shows the server message when there is one and ends the loading
                            // started above.
                            if(!TextUtils.isEmpty(result.getMsg())){
                                ToastUtil.show(result.getMsg());
                            }
                            DialogLoading.endLoading();
                        }
                    }
                });

            }
        });
    }

    /**
     * Sends platform 2 with the order number and ends loading as soon as any response arrives.
     * When method data is present, PayManager runs the payment against the Activity-cast context.
     * Success moves on to requestPayResult, and cancellation does nothing.
     */
    final void requestPayMethodList(String orderNo){
        HashMap<String, String> map = new HashMap<>();
        map.put("platform", "2");
        map.put("orderNo", orderNo);
        YJHttpManager.getInstance().getRequest(mContext, HttpAddress.GET_METHOD_LIST, map, PayMethod.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                DialogLoading.endLoading();
                if (result.getCode() == 0 && result.getObject() != null) {
                    PayMethod payMethod = (PayMethod) result.getObject();
                    if (payMethod.getData() != null) {
                        PayManager.getInstance().pay(payMethod, (Activity) mContext, new PayManager.PayResultListener() {
                            @Override
                            public void onPaySuccess() {
                                requestPayResult(orderNo);
                            }

                            @Override
                            public void onPayCancel() {

                            }
                        });

                    }
                }
            }
        });
    }

    /**
     * Only payStatus 1 counts as paid. It shows a toast and posts WxPaySuccessEvent, which reaches
     * processMineNotifyEvent while this dialog is still registered and closes it. Any other
     * status, or a failed response, is ignored.
     */
    private void requestPayResult(String orderNo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_PAY_RESULT, map, PayStatusBean.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (result != null && result.getCode() == 0 && result.getObject() != null) {
                    PayStatusBean payStatusBean = (PayStatusBean) result.getObject();
                    if (payStatusBean.getData().getPayStatus() == 1) {
                        ToastUtil.show("红包已送出");
                        EventBus.getDefault().post(new WxPaySuccessEvent());
                    }

                }
            }
        });

    }


    /**
     * The keyboard is requested 200 ms after the dialog is shown rather than in the same call.
     */
    public void show() {
        dialog.show();
        etMoney.postDelayed(() -> {
            KeyboardUtil.show(mContext, etMoney);
        }, 200);
    }

    /**
     * Runs on the main thread because it touches the dialog. The dismiss it triggers also fires
     * the dismiss listener, which unregisters this subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processMineNotifyEvent(WxPaySuccessEvent event) {
        if (event != null) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }


}
