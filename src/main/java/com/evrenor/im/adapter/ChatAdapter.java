/*
 * Binds chat messages to list rows in a multi-type adapter: each message's item type picks a
 * layout, and the message then fills its own row. It also gathers every image URL in the list into
 * one comma-separated string for a preview, and maps a row position to its index among image
 * messages only.
 */
package com.evrenor.im.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrenor.im.R;
import com.evrenor.im.model.ImageMessage;
import com.evrenor.im.model.SendImageMessage;
import com.evrenor.im.model.WptBaseMessage;

import java.util.List;

public class ChatAdapter extends BaseMultiItemQuickAdapter<WptBaseMessage, BaseViewHolder> {

    private Context context;
    private String imgStr;

    public ChatAdapter(Context context, @Nullable List<WptBaseMessage> data) {
        super(data);
        this.context = context;
        // Types 6 and 8 share the left order layout, and 7 and 9 share the right one.
        addItemType(0, R.layout.item_im_txt_left);
        addItemType(1, R.layout.item_im_txt_right);
        addItemType(2, R.layout.item_im_img_left);
        addItemType(3, R.layout.item_im_img_right);
        addItemType(4, R.layout.item_im_video_left);
        addItemType(55, R.layout.item_im_video_right);
        addItemType(6, R.layout.item_im_order_left);
        addItemType(7, R.layout.item_im_order_right);
        addItemType(8, R.layout.item_im_order_left);
        addItemType(9, R.layout.item_im_order_right);
        addItemType(10, R.layout.item_im_sys);
        addItemType(11, R.layout.item_im_sale_info);
        addItemType(12, R.layout.item_im_private);
    }

    @Override
    protected void convert(BaseViewHolder helper, WptBaseMessage item) {
        // The message binds its own views; the child views registered next report clicks and long
        // clicks through the adapter's child listeners, keyed by view id.
        item.showMessage(helper, context);
        helper.addOnLongClickListener(R.id.rl_msg)
                .addOnClickListener(R.id.rl_msg)
                .addOnClickListener(R.id.tv_send_sale)
                .addOnClickListener(R.id.img_avatar)
                .addOnClickListener(R.id.sendError);
    }

    /**
     * 返回预览图片位置
     */
    public int getPreviewImgsPos(int postion) {
        // pos is the count of images seen so far minus one, so after each image it holds that
        // image's index.
        int pos = -1;
        int position = -1;
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < mData.size(); i++) {
            WptBaseMessage baseMessage = mData.get(i);
            if (baseMessage instanceof ImageMessage) {
                stringBuilder.append("," + (String) ((ImageMessage) baseMessage).getMessage());
                pos++;
            } else if (baseMessage instanceof SendImageMessage) {
                stringBuilder.append("," + ((SendImageMessage) baseMessage).getMessage().getImage_url());
                pos++;
            }
            // Records the image index at the requested row; for a non-image row this is the
            // nearest image above it. For example, rows [text, image, text, image] with postion 2
            // give 0.
            if (postion == i) {
                position = pos;
            }
        }
        // Drops the leading comma, so ",a,b" becomes "a,b"; getImgStr returns this value only
        // after this method has run.
        imgStr = stringBuilder.length() > 0 ? stringBuilder.substring(1) : "";
        // If position stayed -1 (the row is out of range or above the first image), the last image
        // index is returned; with no images at all that is -1.
        return position == -1 ? pos : position;
    }

    public String getImgStr() {
        return imgStr;
    }

}
