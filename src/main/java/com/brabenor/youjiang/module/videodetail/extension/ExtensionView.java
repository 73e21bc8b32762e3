/*
 * Callbacks through which ExtensionManager and its adapter drive the hosting screen's extension
 * panel, its video list and share relations.
 */
package com.brabenor.youjiang.module.videodetail.extension;

import com.brabenor.youjiang.model.VideoMainBean;

import java.util.ArrayList;

public interface ExtensionView {

    void initExtensionView();

    void openExtensionView();

    void openExtensionVideo(ArrayList<VideoMainBean> id);

    void closeExtensionView();

    void resumeView();

    void addShareRelation();
}
