/*
 * Holds one fan's user info, a changeable follow flag and the follow time.
 */
package com.brabenor.youjiang.model

data class MyFans(
        val userinfo: UserinfoBean,
        var isFollow: Boolean,//是否关注
        val updateTime: Long)//关注时间
