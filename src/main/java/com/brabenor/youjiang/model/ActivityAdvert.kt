package com.brabenor.youjiang.model

//活动广告
data class ActivityAdvert(val image: String, val url: String) {}
