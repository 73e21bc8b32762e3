package com.brabenor.youjiang.model;

/**
 * One goods recommended under a video (video/get-recommend-goods): the goods video it belongs to,
 * its price and the agent's commission (rebate), both as price strings.
 */
public class VideoRecommendGoods {

    private VideoMainBean videoInfo;

    private String price;

    private String rebate;

    public VideoMainBean getVideoInfo() {
        return videoInfo;
    }

    public String getPrice() {
        return price;
    }

    public String getRebate() {
        return rebate;
    }
}
