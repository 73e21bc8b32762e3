/*
 * System notice with item type 10 and content type "system". It shows the message text with an
 * optional icon, controlled by showIcon, which defaults to true.
 */
package com.evrenor.im.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evrenor.im.R;

public class SystemMessage extends WptBaseMessage<String> {
    private boolean showIcon = true;

    public boolean isShowIcon() {
        return showIcon;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    @Override
    public int getItemType() {
        return 10;
    }

    @Override
    public String getContentType() {
        return "system";
    }

    @Override
    public void showMessage(BaseViewHolder helper, Context context) {
        // Skips the base rendering and status display and writes straight into the row's views.
        LinearLayout systemMessage = helper.getView(R.id.systemMessage);
        TextView tv_sysMsg = helper.getView(R.id.tv_sysMsg);
        ImageView img_sysMsg = helper.getView(R.id.img_sysMsg);

        // The container and icon visibility are set on every call, with both branches covered, so
        // the result never depends on the views' earlier state.
        systemMessage.setVisibility(View.VISIBLE);
        if (showIcon) {
            img_sysMsg.setVisibility(View.VISIBLE);
        } else {
            img_sysMsg.setVisibility(View.GONE);
        }
        tv_sysMsg.setText(message);

    }
}
