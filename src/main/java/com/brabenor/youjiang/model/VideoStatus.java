/*
 * Five public booleans describing a video's state, all false until set.
 */
package com.brabenor.youjiang.model;

public class VideoStatus {
    public boolean isHide;
    public boolean isDel;
    public boolean redPacketShow;
    public boolean redPacketPlay;
    public boolean isLiving;

}
