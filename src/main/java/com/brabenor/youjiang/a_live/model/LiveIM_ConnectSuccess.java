/*
 * Carries a connected guest's state and a URL as public fields with no accessors.
 */
package com.brabenor.youjiang.a_live.model;

public class LiveIM_ConnectSuccess {
    public LiveConnectionStateBean littleAnchor;
    public String url;

    /**
     * A non-static inner class, so creating one needs an enclosing LiveIM_ConnectSuccess instance,
     * as in outer.new LiveConnectionStateBean().
     */
    public class LiveConnectionStateBean {
        public String userUri;
        public String nickname;
        public String avatar;
        /**
         * 1 正常
         * 2 静音
         */
        public int status;
        public float dx;
        public float dy;
        public float width;
        public float height;


        public int channel; //使用的通道
    }
}
