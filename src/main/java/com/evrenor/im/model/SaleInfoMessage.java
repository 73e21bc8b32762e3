/*
 * Fills an existing sale-summary row (item type 11, content type "saleInfo") with two things: the
 * description, passed through Tools.htmlReplace, and the picture, loaded via GlideImgUtils.
 */
package com.evrenor.im.model;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evrenor.im.R;
import com.evrenor.im.model.utils.GlideImgUtils;
import com.evrenor.im.util.Tools;

public class SaleInfoMessage extends WptBaseMessage<SaleInfoBean> {
    @Override
    public int getItemType() {
        return 11;
    }

    @Override
    public String getContentType() {
        return "saleInfo";
    }

    @Override
    public void showMessage(BaseViewHolder helper, Context context) {
        if (message != null) {
            ImageView img_sale = helper.getView(R.id.img_sale);
            TextView tv_sale_title = helper.getView(R.id.tv_sale_title);
            tv_sale_title.setText("" + Tools.htmlReplace(message.getSaleDesc()));
            GlideImgUtils.image(context, message.getSalePic(), img_sale);
        }
    }

}
