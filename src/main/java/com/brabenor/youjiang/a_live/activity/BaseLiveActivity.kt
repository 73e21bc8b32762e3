/*
 * Declares an open, empty subclass of BaseActivity, adding no members of its own.
 */
package com.brabenor.youjiang.a_live.activity

import com.brabenor.youjiang.BaseActivity

open class BaseLiveActivity : BaseActivity() {

}
