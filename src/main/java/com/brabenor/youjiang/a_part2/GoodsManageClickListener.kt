/*
 * A click on the goods row starts CheckPermission's goods management check. The goods screen opens
 * only from GoodsPermissionCallback, which reaches the activity through this listener.
 */
package com.brabenor.youjiang.a_part2

import android.view.View

import com.brabenor.youjiang.b_util.CheckPermission

/**
 * 商品管理 - 点击事件
 */
class GoodsManageClickListener(internal val activity: AlessandroCenterActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        CheckPermission.checkGoodsManagePermission(activity, GoodsPermissionCallback(this))
    }
}
