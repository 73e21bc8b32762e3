package com.brabenor.youjiang.model;

/**
 * Counters and flags for notification badges. All are ints and read 0 when absent. Paired keys
 * such as sellerOrder and sellerOrderNumber are separate fields, even where the sample shows equal
 * values.
 */
public class NotifyMsgBean {

    /**
     * set : 1
     * notify : 0
     * buyerCenter : 1
     * sellerCenter : 1
     * agenterNum : 1
     * partnerNum : 1
     * systemNotifyNum : 0
     * fans : 1
     * fansNum : 1
     * newAddFans : 1
     * followVideo : 0
     * validLotteryNum : 0
     * systemNotify : 0
     * msg : 0
     * msgNumber : 2
     * newCourseAdd : 0
     * buyerOrder : 6
     * sellerOrder : 3
     * sellerOrderNumber : 3
     * buyerOrderNumber : 6
     * groupNum : 17
     */

    public int set;
    public int notify;
    public int buyerCenter;
    public int sellerCenter;
    public int agenterNum;
    public int partnerNum;//铺货数量，显示使用
    public int systemNotifyNum;
    public int fans;
    public int fansNum;
    public int newAddFans;
    public int followVideo;
    public int validLotteryNum;
    public int systemNotify;
    public int msg;
    public int msgNumber;
    public int newCourseAdd;
    public int buyerOrder;//购买者订单
    public int sellerOrder;//销售者订单
    public int sellerOrderNumber;
    public int buyerOrderNumber;
    public int groupNum;//同盛数量，显示使用，不需要显示小红点
}
