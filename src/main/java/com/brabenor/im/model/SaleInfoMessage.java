/*
 * Fills a fixed sale row, type 11, with the description passed through Tools.htmlReplace and the
 * picture loaded by GlideImgUtils.
 */
package com.brabenor.im.model;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenor.im.R;
import com.brabenor.im.model.utils.GlideImgUtils;
import com.brabenor.im.util.Tools;

public class SaleInfoMessage extends WptBaseMessage<SaleInfoBean> {

    @Override
    public void showMessage(BaseViewHolder viewHolder, Context mContext) {
        // Without super.showMessage or showStatus only these two views change, and a null payload
        // leaves them as they were.
        if (message!=null){
            ImageView img_sale = (ImageView) viewHolder.getView(R.id.img_sale);
            TextView tv_sale_title = (TextView) viewHolder.getView(R.id.tv_sale_title);
            tv_sale_title.setText(""+ Tools.htmlReplace(message.getSaleDesc()));
            GlideImgUtils.image(mContext,message.getSalePic(),img_sale);
        }
    }

    @Override
    public String getContentType() {
        return "saleInfo";
    }

    @Override
    public int getItemType() {
        return 11;
    }
}
