/*
 * On click, the listener opens the QR card share (type 1) for the artisan's userinfoUri, through
 * the activity held by the callback.
 */
package com.brabenor.youjiang.a_part2

import android.view.View

import com.brabenor.youjiang.model.ArtisanCenterBean

class ArtisanShareClickListener(private val parent: ArtisanCenterCallback, private val mData: ArtisanCenterBean): View.OnClickListener {
    override fun onClick(v: View?) {
        parent.activity.share(1, mData.userinfoUri)
    }
}
