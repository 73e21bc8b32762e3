/*
 * Shows one image full screen in a zoomable PhotoView that closes when tapped. jumpActivity puts
 * the URL under the "imgUrl" extra and starts the activity. onCreate reads that extra back and
 * passes it to the Glide helper. Each method first asks PatchProxy whether a patched body handled
 * the call, and returns early if it did.
 */
package com.brabenor.youjiang.module.slidemenu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.util.view.GlideImgUtils;

public class WPTPreviewActivity extends BaseActivityOld {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.img_preview)
    PhotoView imgPreview;

    public static void jumpActivity(Context mContext, String imgUrl) {
        // If the proxy reports the call as supported, a patch has already run in place of this
        // body, so no activity is started here.
        if (PatchProxy.proxy(new Object[]{mContext, imgUrl}, null, changeQuickRedirect, true, 7350, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(mContext, WPTPreviewActivity.class);
        // This key must match the one read in onCreate, or the preview opens blank.
        intent.putExtra("imgUrl", imgUrl);
        mContext.startActivity(intent);
    }

    private String imgUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7349, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        imgUrl = getIntent().getStringExtra("imgUrl");
        // A missing or empty URL skips loading and leaves the viewer empty, but the tap-to-close
        // listener below is still attached.
        if (!TextUtils.isEmpty(imgUrl)) {
            GlideImgUtils.glideLoader(mContext, imgUrl, imgPreview);
        }
        imgPreview.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7351, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The click goes to the event tracker before the activity finishes.
                OctopusASMEventPicker.trackViewOnClick(v);
                finish();
            }
        });
    }
}
