/*
 * Holds the result of a push-address request: a stream push URL string, two int codes for live
 * type and channel, and a nested VideoConfig of encoder settings. Every member is a plain field
 * with a getter and setter. No method validates input or derives one value from another, so
 * whatever a caller stores is exactly what later reads return.
 */
package com.brabenor.youjiang.a_live.model;

public class GetPushUrlBean {
    /**
     * 流信息
     */
    private String pushUrl;

    /**
     * Null until setVideoConfig is called, so a reader must handle null. The nested class has its
     * own defaults, but the outer object never creates a VideoConfig by itself.
     */
    private VideoConfig videoConfig;

    public VideoConfig getVideoConfig() {
        return videoConfig;
    }

    public void setVideoConfig(VideoConfig videoConfig) {
        this.videoConfig = videoConfig;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    private int liveType;
    /**
     * 使用的通道
     */
    private int channel;

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    /**
     * Encoder settings with preset defaults: a new VideoConfig already has 200 and 1200 as its
     * bit-rate bounds, 20 fps and resolution code 2, so callers only need to set what differs. The
     * setters do not check that minBitRate stays at or below maxBitRate.
     */
    public static class VideoConfig {
        private int minBitRate = 200;//最小码率
        private int maxBitRate = 1200;//最大码率
        private int fps = 20;//帧数
        private int resolution = 2;//声网分辨率 2-720/4-540
        /**
         * Starts at 1. It is stored as a plain int and passed through unchecked.
         */
        private int isMainLand = 1;

        public int getMinBitRate() {
            return minBitRate;
        }

        public void setMinBitRate(int minBitRate) {
            this.minBitRate = minBitRate;
        }

        public int getMaxBitRate() {
            return maxBitRate;
        }

        public void setMaxBitRate(int maxBitRate) {
            this.maxBitRate = maxBitRate;
        }

        public int getFps() {
            return fps;
        }

        public void setFps(int fps) {
            this.fps = fps;
        }

        public int getResolution() {
            return resolution;
        }

        public void setResolution(int resolution) {
            this.resolution = resolution;
        }

        public int getIsMainLand() {
            return isMainLand;
        }

        public void setIsMainLand(int isMainLand) {
            this.isMainLand = isMainLand;
        }
    }


}
