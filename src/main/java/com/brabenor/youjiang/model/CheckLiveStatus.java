/*
 * Plain holder for a live-status check: status, identity and director flag.
 */
package com.brabenor.youjiang.model;

public class CheckLiveStatus {
    public int status;      //0未认证,1待认证,2认证失败,3认证成功
    public int identity;    //-1未认证,0买手卖手,1买手,2卖手2,3拥有商品
    public boolean director;   //导播权限
}
