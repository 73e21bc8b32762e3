/*
 * Shows a shared sale as a card in the chat bubble, reusing the order layout item_msg_order but
 * filling only its title and image. The steps run in the same order as OrderMessage: base
 * rendering, clearView, inflate, fill, add to the bubble, then showStatus.
 */
package com.evrenor.im.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evrenor.im.R;
import com.evrenor.im.model.utils.GlideImgUtils;
import com.evrenor.im.util.Tools;

public class SaleMessage extends WptBaseMessage<MsgSaleBean> {
    @Override
    public int getItemType() {
        // Row type 9 is used for own messages and 8 for others.
        return isSelf ? 9 : 8;
    }

    @Override
    public String getContentType() {
        return "sale";
    }

    @Override
    public void showMessage(BaseViewHolder helper, Context context) {
        super.showMessage(helper, context);
        clearView(helper, context);
        // The shared layout's price and state views are never set here, so they keep whatever the
        // layout defines.
        View item_msg_order = LayoutInflater.from(context).inflate(R.layout.item_msg_order, null);
        ImageView img_order = item_msg_order.findViewById(R.id.img_order);
        final TextView tv_order_title = item_msg_order.findViewById(R.id.tv_order_title);
        if (message != null) {
            tv_order_title.setText("" + Tools.htmlReplace(message.getSaleDesc()));
            GlideImgUtils.image(context, message.getSalePic(), img_order);
        }
        getBubbleView(helper, context).addView(item_msg_order);
        showStatus(helper);
    }
}
