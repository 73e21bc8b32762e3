/*
 * Shows a system notice row, type 10, whose text is the String payload and whose icon can be
 * hidden.
 */
package com.brabenor.im.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenor.im.R;

public class SystemMessage extends WptBaseMessage<String> {
    /**
     * Defaults to true, so the icon shows unless setShowIcon(false) is called before binding.
     */
    private boolean showIcon=true;

    public boolean isShowIcon() {
        return showIcon;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    @Override
    public void showMessage(BaseViewHolder viewHolder, Context mContext) {
        LinearLayout systemMessage = (LinearLayout) viewHolder.getView(R.id.systemMessage);
        TextView tv_sysMsg = (TextView) viewHolder.getView(R.id.tv_sysMsg);
        ImageView img_sysMsg = viewHolder.getView(R.id.img_sysMsg);
        // Made visible on every bind, and nothing here hides it again.
        systemMessage.setVisibility(View.VISIBLE);
        // Both branches set visibility, so the icon matches showIcon on each bind whatever it
        // showed before.
        if (showIcon){
            img_sysMsg.setVisibility(View.VISIBLE);
        }else {
            img_sysMsg.setVisibility(View.GONE);
        }
        tv_sysMsg.setText(message);
    }

    @Override
    public int getItemType() {
        return 10;
    }

    @Override
    public String getContentType() {
        return "system";
    }
}
