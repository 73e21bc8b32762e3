/*
 * When CheckPermission reports that access is allowed, the callback starts GoodsManageActivity
 * from the activity kept by the goods click listener. Its finish hook does nothing.
 */
package com.brabenor.youjiang.a_part2

import android.content.Intent

import com.brabenor.youjiang.a_seller.activity.GoodsManageActivity
import com.brabenor.youjiang.b_util.CheckPermission

/**
 * 权限回调
 */
class GoodsPermissionCallback(private val parent: GoodsManageClickListener): CheckPermission.OnPermissionCheckCallback {
    override fun onPermissionAllow() {
        val activity = parent.activity
        activity.startActivity(Intent(activity, GoodsManageActivity::class.java))
    }

    override fun onPermissionCheckFinish() {}
}
