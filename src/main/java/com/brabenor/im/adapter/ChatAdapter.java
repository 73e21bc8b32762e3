/*
 * Shows a list of chat messages in a multi-type list adapter. Each message picks one of the
 * registered row layouts through its item type, draws itself into the row holder, and gets its
 * child views registered for click handling. getPreviewImgsPos scans the whole list for image
 * messages. It returns the tapped image's index among them and caches their addresses joined by
 * commas. getImgStr reads that cache, so it reflects the latest getPreviewImgsPos call and is null
 * before the first one.
 */
package com.brabenor.im.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenor.im.R;
import com.brabenor.im.model.ImageMessage;
import com.brabenor.im.model.SendImageMessage;
import com.brabenor.im.model.WptBaseMessage;

import java.util.List;

public class ChatAdapter extends BaseMultiItemQuickAdapter<WptBaseMessage, BaseViewHolder> {

    // 图片列表字符串
    private String imgStr;

    private Context context;

    public ChatAdapter(Context context, List<WptBaseMessage> data) {
        super(data);
        this.context = context;
        // Each item type value maps to one row layout, in left and right variants per message
        // kind; types 6 and 8 share a layout, as do 7 and 9.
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
        // Rendering is left to the message object, which gets the holder and the context to fill
        // in its own views.
        item.showMessage(helper, context);
        // The same child ids are registered on every row, whatever layout that row uses.
        helper.addOnLongClickListener(R.id.rl_msg)
                .addOnClickListener(R.id.rl_msg)
                .addOnClickListener(R.id.tv_send_sale)
                .addOnClickListener(R.id.img_avatar)
                .addOnClickListener(R.id.sendError);
    }

    /**
     * 获取图片位置
     *
     * @param pos 当前点击图片位置
     * @return 当前图片位置
     */
    public int getPreviewImgsPos(int pos) {
        StringBuilder stringBuilder = new StringBuilder();
        int result = -1;// 图片序号
        int curPos = -1;
        int size = mData.size();// 获取聊天记录数目
        // result counts the image messages seen so far, so at a match it holds the tapped image's
        // index among images only.
        for (int i = 0; i < size; i++) {
            WptBaseMessage im = mData.get(i);
            // ImageMessage adds getMessage() itself, while SendImageMessage adds the image URL of
            // its payload.
            if (im instanceof ImageMessage) {
                result++;
                stringBuilder.append("," + ((ImageMessage) im).getMessage());
            } else if (im instanceof SendImageMessage) {
                result++;
                stringBuilder.append("," + ((SendImageMessage) im).getMessage().getImage_url());
            }

            // Example: for [text, image, text, image] and pos 3, result is 0 at i=1 and 1 at i=3,
            // so 1 is returned; pos 2 gives 0, the last image before it.
            if (pos == i) {
                curPos = result;
            }
        }
        // Drops the leading comma added by the first append, leaving "" when no image was found.
        imgStr = stringBuilder.length() > 0 ? stringBuilder.substring(1) : "";
        // An unmatched pos returns the last image's index, or -1 when the list has no images.
        return curPos == -1 ? result : curPos;
    }

    /**
     * 提供对外所有图片列表
     *
     * @return 以逗号拼接的所有图片地址
     */
    public String getImgStr() {
        return imgStr;
    }
}
