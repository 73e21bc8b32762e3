/*
 * Draws an order card inside the chat bubble. It runs the base rendering and clearView, then
 * inflates a fresh item_msg_order layout and fills it with title, price, status text and image.
 * The card is appended to getBubbleView before showStatus runs.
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

public class OrderMessage extends WptBaseMessage<MsgOrderBean> {
    @Override
    public int getItemType() {
        // Row type 7 is used for own messages and 6 for others.
        return isSelf ? 7 : 6;
    }

    @Override
    public String getContentType() {
        return "order";
    }

    @Override
    public void showMessage(BaseViewHolder helper, Context context) {
        super.showMessage(helper, context);
        clearView(helper, context);
        // Inflated with a null parent, so the root's layout_ attributes are not applied. A new
        // view is built on every call.
        View item_msg_order = LayoutInflater.from(context).inflate(R.layout.item_msg_order, null);
        ImageView img_order = item_msg_order.findViewById(R.id.img_order);
        final TextView tv_order_title = item_msg_order.findViewById(R.id.tv_order_title);
        TextView tv_order_price = item_msg_order.findViewById(R.id.tv_order_price);
        TextView tv_order_state = item_msg_order.findViewById(R.id.tv_order_state);
        // With a null payload, the empty card is still added to the bubble.
        if (message != null) {
            // String concatenation turns a null title or price into the literal text "null".
            tv_order_title.setText("" + Tools.htmlReplace(message.getSale_content()));
            tv_order_price.setText("￥" + message.getSale_price());
            // The state line shows the order status's display text.
            tv_order_state.setText(message.getStatusVal() + "");
            GlideImgUtils.image(context, message.getSale_img(), img_order);
        }
        getBubbleView(helper, context).addView(item_msg_order);
        showStatus(helper);
    }
}
