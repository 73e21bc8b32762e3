/*
 * Adds, shows and hides fragments on a FragmentActivity's supportFragmentManager, each in its own
 * transaction committed with commitAllowingStateLoss. showFragment adds the fragment to container
 * id on first use and afterwards only makes it visible again, so it pairs with hideFragment for
 * switching between fragments kept in the manager. Each function first lets PatchProxy handle the
 * call and returns early when it does.
 */
package com.brabenor.youjiang.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

private var changeQuickRedirect: ChangeQuickRedirect? = null

fun FragmentActivity.addFragment(id: Int, fragment: Fragment) {
    if (PatchProxy.proxy(
            arrayOf(
                this,
                id,
                fragment
            ),
            null,
            changeQuickRedirect,
            true,
            5668,
            arrayOf<Class<*>>(
                FragmentActivity::class.java,
                Integer.TYPE,
                Fragment::class.java
            ),
            Void.TYPE
        ).isSupported
    ) {
        return
    }
    // commitAllowingStateLoss lets the transaction go through even after the activity's state is
    // saved, at the cost of the change possibly being lost on restore; the commit is scheduled,
    // not run immediately.
    supportFragmentManager.beginTransaction()
        .add(id, fragment)
        .commitAllowingStateLoss()
}
fun FragmentActivity.showFragment(id: Int, fragment: Fragment) {
    if (PatchProxy.proxy(
            arrayOf(
                this,
                id,
                fragment
            ),
            null,
            changeQuickRedirect,
            true,
            5669,
            arrayOf<Class<*>>(
                FragmentActivity::class.java,
                Integer.TYPE,
                Fragment::class.java
            ),
            Void.TYPE
        ).isSupported
    ) {
        return
    }
    // isAdded decides between adding into container id and just showing a fragment that is already
    // added.
    if (!fragment.isAdded) {
        supportFragmentManager.beginTransaction()
            .add(id, fragment)
            .commitAllowingStateLoss()
    } else {
        supportFragmentManager.beginTransaction()
            .show(fragment)
            .commitAllowingStateLoss()
    }
}
fun FragmentActivity.hideFragment(fragment: Fragment) {
    if (PatchProxy.proxy(
            arrayOf(
                this,
                fragment
            ),
            null,
            changeQuickRedirect,
            true,
            5670,
            arrayOf<Class<*>>(
                FragmentActivity::class.java,
                Fragment::class.java
            ),
            Void.TYPE
        ).isSupported
    ) {
        return
    }
    supportFragmentManager.beginTransaction()
        .hide(fragment)
        .commitAllowingStateLoss()
}
