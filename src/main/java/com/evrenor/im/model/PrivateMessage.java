/*
 * Private-note entry with item type 12 and content type "private". It shows privateContent, plus a
 * remark line built from message. It skips both the base rendering and the status display.
 */
package com.evrenor.im.model;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evrenor.im.R;

public class PrivateMessage extends WptBaseMessage<String> {
    private String privateContent;

    @Override
    public int getItemType() {
        return 12;
    }

    @Override
    public String getContentType() {
        return "private";
    }

    @Override
    public void showMessage(BaseViewHolder helper, Context context) {
        TextView tv_private_content = helper.getView(R.id.tv_private_content);
        TextView tv_remarks = helper.getView(R.id.tv_remarks);
        // Concatenating with "" makes a null privateContent appear as "null". Likewise, a null
        // message prints "null" after the label.
        tv_private_content.setText(privateContent + "");
        tv_remarks.setText("备注：" + message);
    }

    /**
     * Left empty, so any status call does nothing for this type.
     */
    @Override
    public void showStatus(BaseViewHolder helper) {

    }

    public String getPrivateContent() {
        return privateContent;
    }

    public void setPrivateContent(String privateContent) {
        this.privateContent = privateContent;
    }
}
