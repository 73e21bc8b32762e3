/*
 * Bottom-anchored, full-width dialog for picking a purchase quantity from 1 up to the stock passed
 * in. Plus and minus change num and refresh the count text and button icons. Pressing plus at the
 * stock shows a tip, and minus hides it again. The next button closes the dialog and hands the
 * count to the listener.
 */
package com.brabenor.youjiang.b_view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.databinding.DialogGoodsBuyNumBinding;

/**
 * 商品购买数量Dialog
 */
public class GoodsBuyNumDialog extends Dialog implements View.OnClickListener {
    private DialogGoodsBuyNumBinding bind;
    /**
     * Upper bound for num. When stock is 1 or less, the count stays at its starting value of 1.
     */
    private int stock;
    private int num = 1;
    private OnNumConfirmListener onNumConfirmListener;

    public interface OnNumConfirmListener {
        void onConfirm(int num);
    }

    public GoodsBuyNumDialog(Context context, int stock, OnNumConfirmListener onNumConfirmListener) {
        super(context, R.style.MyDialogStyle);
        this.stock = stock;
        this.onNumConfirmListener = onNumConfirmListener;
        init();
    }

    private void init() {
        bind = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.dialog_goods_buy_num, null, false);
        // Shows the starting count of 1 and the matching icons before the view is attached.
        setButtonState();
        bind.ibAdd.setOnClickListener(this);
        bind.ibSub.setOnClickListener(this);
        bind.btnNext.setOnClickListener(this);
        bind.tvDeal.setOnClickListener(this);
        setContentView(bind.getRoot());
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        // Stretches the dialog across the screen width, sizes it to its content and pins it to the
        // bottom edge.
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    private void setButtonState() {
        //设置库存状态
        bind.tvNum.setText(String.valueOf(num));
        // Plus looks active only while another unit can still be added. For example, with stock 3,
        // num 2 shows the checked icon and num 3 switches to the unchecked one.
        if (stock > num) {
            bind.ibAdd.setBackgroundResource(R.mipmap.icon_add_3_checked);
        } else {
            bind.ibAdd.setBackgroundResource(R.mipmap.icon_add_3_unchecked);
        }
        if (num <= 1) {
            bind.ibSub.setBackgroundResource(R.mipmap.icon_sub_unchecked);
        } else {
            bind.ibSub.setBackgroundResource(R.mipmap.icon_sub_checked);
        }
    }

    @Override
    public void onClick(View v) {
        // Every click is first passed to the event tracker, then dispatched by view id.
        OctopusASMEventPicker.trackViewOnClick(v);
        switch (v.getId()){
            case R.id.ibAdd:
                if (stock > num) {
                    num++;
                    setButtonState();
                } else {
                    //置灰状态，提示已经达到库存量
                    bind.tvTip.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ibSub:
                if (num > 1) {
                    num--;
                    setButtonState();
                }
                //如果点了减号之后之前有过提示，需要隐藏
                bind.tvTip.setVisibility(View.INVISIBLE);
                break;
            case R.id.btnNext:
                dismiss();
                // The listener is called without a null check, so the constructor must receive a
                // non-null one. dismiss runs first, so the dialog is already closing when the
                // count is delivered.
                onNumConfirmListener.onConfirm(num);
                break;
            case R.id.tvDeal:
                new AgreemenDialog(getContext(), "有匠预定服务协议", SettingsUtil.getAgreementTrade()).show();
                break;
            default:
                break;
        }
    }
}
