/*
 * Binds each saved address into a list row: name, phone, the joined address with spaces removed,
 * and a default marker drawn orange or grey. A flag set through setSrcActivity switches the row
 * between two modes. In picking mode the whole content area is clickable and the icon bar is
 * hidden; in management mode the icon bar shows. In both modes the edit, delete and set-default
 * areas report child clicks to the adapter's listener.
 */
package com.brabenor.youjiang.module.slidemenu.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseSimpleAdapter;
import com.brabenor.youjiang.model.MyAddressBean;

import java.util.List;

public class AddressAdapter extends BaseSimpleAdapter<MyAddressBean.DataBean, BaseViewHolder> {


    /**
     * False by default, so rows bind in management mode unless setSrcActivity(true) is called
     * before they are bound.
     */
    private boolean isFromOderActivity = false;//是否来自添加订单页

    public AddressAdapter(Context context, @Nullable List<MyAddressBean.DataBean> data) {
        super(context, R.layout.item_my_address, data);
    }

    public void setSrcActivity(boolean srcActivity) {
        this.isFromOderActivity = srcActivity;
    }

    @Override
    public void bindView(BaseViewHolder viewHolder, MyAddressBean.DataBean item) {
        LinearLayout llContent = viewHolder.getView(R.id.ll_content);
        TextView tvName = viewHolder.getView(R.id.tv_name);
        TextView tvPhone = viewHolder.getView(R.id.tv_phone);
        TextView tvAddress = viewHolder.getView(R.id.tv_address);
        ImageView ivDefaultImage = viewHolder.getView(R.id.iv_default_image);
        TextView tvDefaulTxt = viewHolder.getView(R.id.tv_default_txt);
        LinearLayout llClickIcon = viewHolder.getView(R.id.ll_click_icon);


        tvName.setText(item.getUsername());
        tvPhone.setText(item.getPhone());
        /*
         * 去除地址中的空格
         */
        String Address = (item.getProvince() + item.getCity() + item.getArea() + item.getDetail());
        // The " +" pattern removes every run of one or more spaces anywhere in the joined string,
        // so "A B" + "C D" becomes "ABCD". Tabs and other whitespace stay.
        Address = Address.replaceAll(" +", "");
        tvAddress.setText(Address);

        // Only the icon and the text colour change; the default label itself is the same in both
        // states.
        if (item.isIsDefault()) {
            ivDefaultImage.setImageResource(R.mipmap.radio_orange_icon);
            tvDefaulTxt.setTextColor(mContext.getResources().getColor(R.color.color_ff7b52));
        } else {
            ivDefaultImage.setImageResource(R.mipmap.radio_white_icon);
            tvDefaulTxt.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }

        //来自添加订单页
        if (isFromOderActivity) {
            llClickIcon.setVisibility(View.GONE);
            llContent.setClickable(true);
            // ll_content is registered for child clicks only in picking mode, so a tap on the row
            // body reaches the listener only there.
            viewHolder.addOnClickListener(R.id.ll_content);
        } else {//来自收货地址页
            llClickIcon.setVisibility(View.VISIBLE);
            llContent.setClickable(false);
        }
        viewHolder.addOnClickListener(R.id.ll_edit_address);
        viewHolder.addOnClickListener(R.id.ll_del_address);
        viewHolder.addOnClickListener(R.id.ll_default_address);

    }
}
