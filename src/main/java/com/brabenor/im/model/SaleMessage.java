/*
 * Draws a sale card by reusing the order card layout. It fills only the title and image from
 * MsgSaleBean, then attaches the card to the bubble and refreshes status.
 */
package com.brabenor.im.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenor.im.R;
import com.brabenor.im.model.utils.GlideImgUtils;
import com.brabenor.im.util.Tools;

public class SaleMessage extends WptBaseMessage<MsgSaleBean> {

    @Override
    public int getItemType() {
        return isSelf?9:8;
    }
    
    @Override
    public void showMessage(BaseViewHolder viewHolder, Context mContext) {
        super.showMessage(viewHolder, mContext);
        clearView(viewHolder,mContext);
        // The order layout's price and state views are not set here, so they show whatever the
        // layout defines.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_msg_order, null);
        ImageView img_order = (ImageView) view.findViewById(R.id.img_order);
        TextView tv_order_title = (TextView) view.findViewById(R.id.tv_order_title);
        if (message!=null){
            tv_order_title.setText(""+ Tools.htmlReplace(message.getSaleDesc()));
            GlideImgUtils.image(mContext,message.getSalePic(),img_order);

        }
        // Attached even with a null payload, giving a card with no title or image set.
        getBubbleView(viewHolder,mContext).addView(view);
        showStatus(viewHolder);
    }

    @Override
    public String getContentType() {
        return "sale";
    }


}
