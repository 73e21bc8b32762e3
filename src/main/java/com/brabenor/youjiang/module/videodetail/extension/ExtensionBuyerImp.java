/*
 * Configures an ExtensionManager for the buyer role: the constructor holds the context weakly,
 * keeps the video and view callbacks, and sets isAgent to false.
 */
package com.brabenor.youjiang.module.videodetail.extension;

import android.content.Context;

import com.brabenor.youjiang.model.VideoMainBean;

import java.lang.ref.WeakReference;

public class ExtensionBuyerImp extends ExtensionManager {

    public ExtensionBuyerImp(Context context, VideoMainBean videoMainBean, ExtensionView extensionView) {
        mContextRef = new WeakReference<>(context);
        this.videoMainBean = videoMainBean;
        this.extensionView = extensionView;
        this.isAgent = false;
    }

}
