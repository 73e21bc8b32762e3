package com.brabenor.youjiang.model

//活动广告列表
data class ActivityAdverts(val list: List<ActivityAdvert>) {}
