/*
 * Draws an order card inside the message bubble. After the base bind and clearView, it inflates
 * the order layout and fills title, price, state and image from the MsgOrderBean. It then attaches
 * the card to the bubble and refreshes status.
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

public class OrderMessage extends WptBaseMessage<MsgOrderBean> {

    @Override
    public int getItemType() {
        return isSelf?7:6;
    }

    @Override
    public void showMessage(BaseViewHolder viewHolder, Context mContext) {
        super.showMessage(viewHolder, mContext);
        clearView(viewHolder,mContext);

        // Inflated with no parent, so the root's layout attributes from the XML are not applied
        // when addView attaches it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_msg_order, null);
        ImageView img_order = (ImageView) view.findViewById(R.id.img_order);
        TextView tv_order_title = (TextView) view.findViewById(R.id.tv_order_title);
        TextView tv_order_price = (TextView) view.findViewById(R.id.tv_order_price);
        TextView tv_order_state = (TextView) view.findViewById(R.id.tv_order_state);
        if (message!=null){
            tv_order_title.setText(""+ Tools.htmlReplace(message.getSale_content()));
            // Prefixes the fullwidth yen sign; a null sale_price prints as the text null.
            tv_order_price.setText("\uffe5"+message.getSale_price());
            tv_order_state.setText(""+message.getStatusVal());
            GlideImgUtils.image(mContext, message.getSale_img(), img_order);
        }

        // Attached even when message is null, which leaves an unfilled card.
        getBubbleView(viewHolder, mContext).addView(view);
        showStatus(viewHolder);
    }

    @Override
    public String getContentType() {
        return "order";
    }
}
