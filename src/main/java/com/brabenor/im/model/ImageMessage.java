/*
 * Renders an image chat message whose payload is a path string. It picks the layout side from
 * isSelf, sizes the cover view from that path, and hides the upload spinner on each status
 * refresh.
 */
package com.brabenor.im.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenor.im.R;

public class ImageMessage extends WptBaseMessage<String> {


    @Override
    public int getItemType() {
        // Same 3/2 pair as SendImageMessage, so both share layouts.
        return isSelf ? 3 : 2;
    }

    @Override
    public void showMessage(BaseViewHolder viewHolder, Context mContext) {
        super.showMessage(viewHolder, mContext);
        if (message!=null){
            ImageView imageView = viewHolder.getView(R.id.img_cover);
            handleImgHeight(message,imageView);
            imageView.setBackgroundColor(mContext.getResources().getColor(R.color.color_eeeeee));
        }
        showStatus(viewHolder);
    }

    @Override
    public void showStatus(BaseViewHolder viewHolder) {
        super.showStatus(viewHolder);
        try {
            // A null spinner view throws here and is caught.
            viewHolder.getView(R.id.upLoading).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public String getContentType() {
        return "image";
    }

    /**
     * 根据imagePath获取宽高
     *
     * @Return [width, height]
     */
    private int[] makeImage(String imagePath) {
        int[] WH = new int[2];
        // Stays 400 by 400 unless both numbers parse, because they are stored only after both
        // succeed.
        WH[0] = 400;
        WH[1] = 400;
        try {
            if (!TextUtils.isEmpty(imagePath) && imagePath.contains("W") && imagePath.contains("H")) {
                // For abcW300H200 the text after the first W is 300H200, which splits at H into
                // width 300 and height 200.
                String w = imagePath.split("W")[1].split("H")[0];
                String h = imagePath.split("W")[1].split("H")[1];
                int imgW = Integer.parseInt(w);
                int imgH = Integer.parseInt(h);
                WH[0] = imgW;
                WH[1] = imgH;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return WH;
    }


}
