/*
 * Picks the ExtensionManager subclass from the isAgent flag, so the returned manager's isAgent
 * field matches the argument; both subclasses take the same three arguments.
 */
package com.brabenor.youjiang.module.videodetail.extension;

import android.content.Context;

import com.brabenor.youjiang.model.VideoMainBean;

public class ExtensionManagerFactory {

    public static ExtensionManager createExtensionManager(Context context, VideoMainBean videoMainBean,
                                                          ExtensionView extensionView, boolean isAgent) {
        return isAgent ? new ExtensionAgentImp(context, videoMainBean, extensionView) :
                new ExtensionBuyerImp(context, videoMainBean, extensionView);
    }
}
