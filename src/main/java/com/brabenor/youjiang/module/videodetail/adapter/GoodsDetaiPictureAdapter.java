/*
 * Binds each image URL in a product detail list to a non-zoomable SubsamplingScaleImageView sized
 * to the screen width minus 30dp. The height comes from width and height numbers embedded at the
 * end of the URL, falling back to a square when they cannot be parsed. Glide downloads the file,
 * and a view tag ensures a recycled row shows only the image it was last bound to.
 */
package com.brabenor.youjiang.module.videodetail.adapter;

import android.content.Context;
import android.graphics.PointF;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.util.app.PixelUtil;

import java.io.File;

public class GoodsDetaiPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public GoodsDetaiPictureAdapter(Context context) {
        super(R.layout.adapter_goods_detail_img);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {

        // An empty URL skips all sizing, loading and click registration for the row.
        if (!TextUtils.isEmpty(s)){
            WindowManager wm2 = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm2.getDefaultDisplay().getMetrics(dm);
            // the image size is taken from the url: ...W<width>H<height>
            int w=0;
            int h=0;
            try {
                // The width is the text between the last "W" and the last "H", the height
                // everything after that "H": a URL ending "W750H1000" gives 750 and 1000.
                w=Integer.parseInt(s.substring(s.lastIndexOf("W")+1,s.lastIndexOf("H")));
                h=Integer.parseInt(s.substring(s.lastIndexOf("H")+1));
            } catch (NumberFormatException | IndexOutOfBoundsException e) {
                w=0;
                h=0;
            }
            final SubsamplingScaleImageView img = baseViewHolder.getView(R.id.goods_detail_img);
            img.setZoomEnabled(false);
            ViewGroup.LayoutParams imgP=img.getLayoutParams();
            if (w>0&&h>0){
                // Height over width times 100, e.g. 1000/750 gives about 133.33.
                float scale = ((float) h) / ((float) w)*100;
                imgP.width=dm.widthPixels-PixelUtil.dp2px(context,30);
                // Multiplies the width by that scale, cuts the decimal text at the point and
                // divides by 100; a 1050 px width with 133.33 gives 1400 px.
                imgP.height=Integer.parseInt(String.valueOf(imgP.width*scale).substring(0,String.valueOf(imgP.width*scale).indexOf(".")))/100;
            }else {
                imgP.width=dm.widthPixels-PixelUtil.dp2px(context,30);
                imgP.height=dm.widthPixels-PixelUtil.dp2px(context,30);
            }
            img.setLayoutParams(imgP);
            // Both branches set the width to this same value, so scale1 is 1 and the image starts
            // at scale 0.5 anchored at the top-left.
            final float scale1=(float)(dm.widthPixels-PixelUtil.dp2px(context,30))/ imgP.width;
            final String url=s;
            // Tags the view with its current URL so a download that finishes after the row was
            // rebound to another URL is discarded.
            img.setTag(R.id.goods_detail_img, url);
            Glide.with(context).load(s).downloadOnly(new SimpleTarget<File>() {
                @Override
                public void onResourceReady(File resource, Transition<? super File> transition) {
                    if (!url.equals(img.getTag(R.id.goods_detail_img))) {
                        return;
                    }
                    img.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(scale1-0.5f, new PointF(0, 0), 0));
                }
            });
            // Registers both views for the adapter's child click callback.
            baseViewHolder.addOnClickListener(R.id.goods_detail_img)
                    .addOnClickListener(R.id.clickView);
        }
    }
}
