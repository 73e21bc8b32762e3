/*
 * The listener starts MemberManagerActivity using the context of the row view it was built with,
 * so it needs no activity reference.
 */
package com.brabenor.youjiang.a_part2

import android.content.Context
import android.content.Intent
import android.view.View

import com.brabenor.youjiang.a_part4.activity.MemberManagerActivity

/**
 * 成员管理 - 点击事件
 */
class MemberManagerClickListener(private val view: View): View.OnClickListener {
    override fun onClick(v: View?) {
        val activity: Context = view.context
        activity.startActivity(Intent(activity, MemberManagerActivity::class.java))
    }
}
