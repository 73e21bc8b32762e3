/*
 * Renders an image message from MsgImageBean. It sizes the cover from media_id when present and
 * from image_url otherwise, and shows an upload spinner only for messages sent by self.
 */
package com.brabenor.im.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenor.im.R;
import com.brabenor.im.model.send.MsgImageBean;

public class SendImageMessage extends WptBaseMessage<MsgImageBean> {
    @Override
    public int getItemType() {
        return isSelf ? 3 : 2;
    }

    @Override
    public void showMessage(BaseViewHolder viewHolder, Context mContext) {
        super.showMessage(viewHolder, mContext);
        if (message != null) {
            ImageView imageView = viewHolder.getView(R.id.img_cover);
            // An empty media_id counts as absent, since TextUtils.isEmpty treats null and empty
            // alike.
            if (!TextUtils.isEmpty(message.getMedia_id())) {
                handleImgHeight(message.getMedia_id(),imageView);
            }else{
                handleImgHeight(message.getImage_url(),imageView);
            }
            imageView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_eeeeee));
        }
        showStatus(viewHolder);
    }

    @Override
    public void showStatus(BaseViewHolder viewHolder) {
        // Messages from others skip both the base status display and the spinner.
        if (!isSelf) {
            return;
        }
        super.showStatus(viewHolder);

        try {
            // Only sendStatus 3 shows the spinner, and any other value hides it.
            if (sendStatus != 3) {
                viewHolder.getView(R.id.upLoading).setVisibility(View.GONE);
            } else {
                viewHolder.getView(R.id.upLoading).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getContentType() {
        return "image";
    }
}
