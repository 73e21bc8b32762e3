/*
 * Binds selectable related-goods rows that show the cover, status, description, price, rebate and
 * stock. A row is marked selected when its gid appears in the list handed to selectedData. The
 * host sets that list through selectedData, and bindView then calls isSelected for each row. Until
 * a non-empty list is set, every row shows the unselected icon. Taps on the cover and on the row
 * container reach the host through the adapter's child-click listener.
 */
package com.brabenor.youjiang.module.mainpage.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseSimpleAdapter;
import com.brabenor.youjiang.model.ShareRelatedGoodsBean;
import com.brabenor.youjiang.tools.StringBuilderUtil;

import java.util.List;

public class ShareRelatedGoodsAdapter extends BaseSimpleAdapter<ShareRelatedGoodsBean.DataBean, BaseViewHolder> {

    /**
     * Holds the caller's list by reference and is null until selectedData is called.
     */
    private List<ShareRelatedGoodsBean.DataBean> dataBeanList;

    public ShareRelatedGoodsAdapter(Context context, int layoutResId, @Nullable List<ShareRelatedGoodsBean.DataBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    public void bindView(BaseViewHolder holder, ShareRelatedGoodsBean.DataBean item) {

        Glide.with(mContext)
                .load(item.getCoverPath())
                .into((ImageView) holder.getView(R.id.iv_related_goods_img));

        String goodsStatus;
        // Status 1 shows 在架 and 2 shows 售罄. Any other value, including 0, falls through to 下架.
        if (item.getGoodsStatus() == 1) {
            goodsStatus = "在架";
        } else if (item.getGoodsStatus() == 2) {
            goodsStatus = "售罄";
        } else {
            goodsStatus = "下架";
        }

        holder.setText(R.id.tv_goods_status, goodsStatus)
                .setText(R.id.tv_goods_des, TextUtils.isEmpty(item.getContent()) ? "..." : item.getContent())
                .setText(R.id.tv_goods_price, "¥ " + StringBuilderUtil.parseMoneyDecimal(StringBuilderUtil.PriceFormat(item.getPrice())))
                .setText(R.id.tv_goods_rebate, "赚 " + StringBuilderUtil.parseMoneyDecimal(StringBuilderUtil.PriceFormat(item.getRebate())))
                .setText(R.id.tv_goods_stock, "库存：" + item.getStockNum());

        holder.addOnClickListener(R.id.fl_cover)
                .addOnClickListener(R.id.ll_related_goods_item);

        // This null and empty check keeps isSelected from running before a list has been set.
        if (dataBeanList != null && dataBeanList.size() > 0) {
            if (isSelected(item)) {
                holder.setImageResource(R.id.iv_goods_selecter, R.mipmap.btn_selected);
            } else {
                holder.setImageResource(R.id.iv_goods_selecter, R.mipmap.unselected);
            }
        } else {
            holder.setImageResource(R.id.iv_goods_selecter, R.mipmap.unselected);
        }
    }

    /**
     * 被选中的商品
     *
     * @param data
     */
    public void selectedData(List<ShareRelatedGoodsBean.DataBean> data) {
        // Only stores the list. Rows already on screen keep their icon until they are bound again.
        this.dataBeanList = data;
    }

    /**
     * 该商品是否已被选中
     *
     * @param dataBean
     * @return boolean
     */
    public boolean isSelected(ShareRelatedGoodsBean.DataBean dataBean) {
        boolean isSelected = false;
        // Requires selectedData to have set a non-null list first. The loop scans the whole list
        // without stopping early, and a duplicate gid still yields true.
        for (int i = 0; i < dataBeanList.size(); i++) {
            if (dataBeanList.get(i).getGid() == dataBean.getGid()) {
                isSelected = true;
            }
        }
        return isSelected;
    }

}
