/*
 * On click, the listener opens the user center page for the organization's userinfoUri, taken from
 * the summary it was built with.
 */
package com.brabenor.youjiang.a_part2

import android.view.View

import com.brabenor.youjiang.a_part4.activity.UserCenterActivity
import com.brabenor.youjiang.model.OrgCenterBean

class OrgProfileClickListener(private val parent: OrgCenterCallback, private val mData: OrgCenterBean): View.OnClickListener {
    override fun onClick(v: View?) {
        UserCenterActivity.startActivity(parent.activity.mContext, mData.userinfoUri)
    }
}
