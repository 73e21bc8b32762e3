/*
 * On click, the listener opens the QR card share (type 1) for the organization's userinfoUri
 * through the callback's activity.
 */
package com.brabenor.youjiang.a_part2

import android.view.View

import com.brabenor.youjiang.model.OrgCenterBean

class OrgShareClickListener(private val parent: OrgCenterCallback, private val mData: OrgCenterBean): View.OnClickListener {
    override fun onClick(v: View?) {
        parent.activity.share(1, mData.userinfoUri)
    }
}
