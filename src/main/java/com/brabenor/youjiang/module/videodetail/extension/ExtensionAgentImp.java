/*
 * Configures an ExtensionManager for the agent role: the constructor holds the context weakly,
 * keeps the video and view callbacks, and sets isAgent to true.
 */
package com.brabenor.youjiang.module.videodetail.extension;

import android.content.Context;

import com.brabenor.youjiang.model.VideoMainBean;

import java.lang.ref.WeakReference;

public class ExtensionAgentImp extends ExtensionManager {

    public ExtensionAgentImp(Context context, VideoMainBean videoMainBean, ExtensionView extensionView) {
        mContextRef = new WeakReference<>(context);
        this.videoMainBean = videoMainBean;
        this.extensionView = extensionView;
        this.isAgent = true;
    }

}
