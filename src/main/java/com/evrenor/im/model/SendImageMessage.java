/*
 * Outgoing-image entry whose payload is a MsgImageBean. It sizes the cover from the media id when
 * one is present, otherwise from the image url. It shows an upload spinner while sendStatus is 3,
 * and uses the same row types and content type as ImageMessage.
 */
package com.evrenor.im.model;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evrenor.im.R;
import com.evrenor.im.model.send.MsgImageBean;

public class SendImageMessage extends WptBaseMessage<MsgImageBean> {
    @Override
    public int getItemType() {
        return isSelf ? 3 : 2;
    }

    @Override
    public String getContentType() {
        return "image";
    }

    @Override
    public void showMessage(BaseViewHolder helper, Context context) {
        super.showMessage(helper, context);

        if (message != null) {
            ImageView imageView = helper.getView(R.id.img_cover);
            // TextUtils.isEmpty treats null and "" alike, so an empty media id falls back to
            // getImage_url.
            if (!TextUtils.isEmpty(message.getMedia_id())) {
                handleImgHeight(message.getMedia_id(), imageView);
            } else {
                handleImgHeight(message.getImage_url(), imageView);
            }
            imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_eeeeee));
        }
        showStatus(helper);
    }

    @Override
    public void showStatus(BaseViewHolder helper) {
        // Only own messages get status handling. For others this method does nothing, not even the
        // base status logic.
        if (isSelf) {
            super.showStatus(helper);
            try {
                // A sendStatus of 3 shows upLoading and every other value hides it. So once the
                // status changes and showStatus runs again, the spinner is gone.
                switch (sendStatus) {
                    case 3:
                        helper.getView(R.id.upLoading).setVisibility(View.VISIBLE);
                        break;
                    default:
                        helper.getView(R.id.upLoading).setVisibility(View.GONE);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
