/*
 * Groups HomeLive entries into three mutable ArrayList buckets: living, preview and replay.
 */
package com.brabenor.youjiang.model

data class HomeLiveList(val living:ArrayList<HomeLive>, val preview:ArrayList<HomeLive>, val replay: ArrayList<HomeLive>)
