/*
 * Renders an image chat entry whose payload is a plain string, which is passed with the cover
 * ImageView to the inherited handleImgHeight. showMessage runs the base rendering first, then
 * sizes the cover and paints a light background. It finishes with showStatus, which runs the base
 * status logic and then hides the upload spinner.
 */
package com.evrenor.im.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evrenor.im.R;

public class ImageMessage extends WptBaseMessage<String> {
    @Override
    public int getItemType() {
        // Row type 3 is used for own messages and 2 for others. SendImageMessage returns the same
        // pair.
        return isSelf ? 3 : 2;
    }

    @Override
    public String getContentType() {
        return "image";
    }

    @Override
    public void showMessage(BaseViewHolder helper, Context context) {
        super.showMessage(helper, context);

        if(message != null){
            ImageView imageView = helper.getView(R.id.img_cover);
            handleImgHeight(message,imageView);
            imageView.setBackgroundColor(context.getResources().getColor(R.color.color_eeeeee));
        }


        showStatus(helper);
    }

    @Override
    public void showStatus(BaseViewHolder helper) {
        super.showStatus(helper);
        // Any exception from hiding the spinner is printed and swallowed, so a status update never
        // stops rendering.
        try {
            helper.getView(R.id.upLoading).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取图片宽高
     */
    private int[] makeImage(String url) {
        // Parses a width and height out of the string, starting from 400 by 400. For "pW300H200",
        // the text after the first W is "300H200", and splitting it on H gives 300 and 200. If
        // either part is not numeric, parseInt throws before either slot is assigned, so the catch
        // returns the 400 defaults.
        int[] size = new int[2];
        size[0] = 400;
        size[1] = 400;
        try {
            if (!TextUtils.isEmpty(url) && url.contains("W") && url.contains("H")) {
                String wh = url.split("W")[1];
                String[] w_h = wh.split("H");
                int w = Integer.parseInt(w_h[0]);
                int h = Integer.parseInt(w_h[1]);

                size[0] = w;
                size[1] = h;
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return size;
    }
}
