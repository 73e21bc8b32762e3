/*
 * Shows a private note row: the privateContent field fills one text view and the message payload
 * fills a remarks line.
 */
package com.brabenor.im.model;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenor.im.R;

public class PrivateMessage extends WptBaseMessage<String> {

    private String privateContent;
    @Override
    public int getItemType() {
        return 12;
    }

    @Override
    public void showMessage(BaseViewHolder viewHolder, Context mContext) {
        TextView tv_private_content = viewHolder.getView(R.id.tv_private_content);
        TextView tv_remarks = viewHolder.getView(R.id.tv_remarks);
        tv_private_content.setText(""+privateContent);
        // A null payload prints as null after the label.
        tv_remarks.setText("备注："+message);
    }

    /**
     * Empty override, so the base status display never runs for this row.
     */
    @Override
    public void showStatus(BaseViewHolder viewHolder) {

    }
    public String getPrivateContent() {
        return privateContent;
    }

    public void setPrivateContent(String privateContent) {
        this.privateContent = privateContent;
    }

    @Override
    public String getContentType() {
        return "private";
    }
}
