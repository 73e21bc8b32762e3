/*
 * Binds related-goods rows for the share publish screen. Each row loads the cover image with Glide
 * and shows price and rebate text. The base quick adapter calls convert once for each bound item,
 * using the layout id the caller passes to the constructor.
 */
package com.brabenor.youjiang.module.mainpage.adapter;

import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.model.ShareRelatedGoodsBean;
import com.brabenor.youjiang.tools.StringBuilderUtil;

import java.util.List;

public class SharePublishRelatedGoodsAdapter extends BaseQuickAdapter<ShareRelatedGoodsBean.DataBean, BaseViewHolder> {

    public SharePublishRelatedGoodsAdapter(int layoutResId, @Nullable List<ShareRelatedGoodsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareRelatedGoodsBean.DataBean item) {

        Glide.with(mContext)
                .load(item.getCoverPath())
                .into((ImageView) helper.getView(R.id.iv_goods_img));

        // Price and rebate pass through the same two formatting helpers before the ¥ and 赚
        // prefixes are added, so both labels are formatted alike.
        helper.setText(R.id.tv_goods_price, "¥ " + StringBuilderUtil.parseMoneyDecimal(StringBuilderUtil.PriceFormat(item.getPrice())))
                .setText(R.id.tv_goods_rebate, "赚 " + StringBuilderUtil.parseMoneyDecimal(StringBuilderUtil.PriceFormat(item.getRebate())));
    }

}
