/*
 * Lists delivery companies, each with its name and a checked or unchecked box taken from the
 * item's isSel flag. Taps on the ll_item area are registered as child clicks, so they reach the
 * BaseQuickAdapter item-child click listener.
 */
package com.brabenor.youjiang.module.order.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.model.AllDeliveryBean;

import java.util.ArrayList;
import java.util.List;

public class ExpressCompanyAdapter extends BaseQuickAdapter<AllDeliveryBean.DataBean, BaseViewHolder> {

    private List<AllDeliveryBean.DataBean> selectList = new ArrayList<>();

    public ExpressCompanyAdapter(List<AllDeliveryBean.DataBean> data) {
        super(R.layout.item_express_company, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AllDeliveryBean.DataBean item) {
        TextView view = helper.getView(R.id.tv_express_company_name);
        ImageView imageView = helper.getView(R.id.iv_sel);

        String name = item.getName();
        boolean isSel = item.isSel();
        if (!TextUtils.isEmpty(name)) {
            view.setText(name);
        }
        if (isSel) {
            imageView.setBackgroundResource(R.mipmap.icon_checkbox_gold_checked);
        } else {
            imageView.setBackgroundResource(R.mipmap.icon_checkbox_gold_unchecked);
        }
        helper.addOnClickListener(R.id.ll_item);
    }

    /**
     * Returns the list instance itself, which starts empty. Nothing in this class adds to it, so
     * its contents come from callers that modify the returned list.
     */
    public List<AllDeliveryBean.DataBean> getSelectList() {
        return selectList;
    }
}
