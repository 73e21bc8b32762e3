/*
 * Lets Kotlin code register ViewPager page-change callbacks as lambdas. Inside init, calling
 * onPageScrolled, onPageSelected or onPageScrollStateChanged with a block stores that block in a
 * nullable field. The ViewPager later calls the override of the same name, which forwards to the
 * stored block. Setting the same callback twice keeps only the last block.
 */
package com.brabenor.youjiang.ext

import androidx.viewpager.widget.ViewPager

/**
 * ViewPager.OnPageChangeListener set up with lambdas; parts not set do nothing.
 */
class OnPageChangeListenerWrapper : ViewPager.OnPageChangeListener {

    /**
     * Each field stays null until its setter runs, and a null field turns its callback into a
     * no-op.
     */
    private var scrolled: ((position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit)? = null
    private var selected: ((position: Int) -> Unit)? = null
    private var stateChanged: ((state: Int) -> Unit)? = null

    fun onPageScrolled(block: (position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit) {
        scrolled = block
    }

    fun onPageSelected(block: (position: Int) -> Unit) {
        selected = block
    }

    fun onPageScrollStateChanged(block: (state: Int) -> Unit) {
        stateChanged = block
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        scrolled?.invoke(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        selected?.invoke(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        stateChanged?.invoke(state)
    }
}

/**
 * Adds a page change listener set up by init, e.g. `addOnPageChangeListener { onPageSelected { } }`.
 */
fun ViewPager.addOnPageChangeListener(init: OnPageChangeListenerWrapper.() -> Unit) {
    // The wrapper is filled by init before it is registered and is not returned, so this call
    // gives no handle to pass to removeOnPageChangeListener.
    addOnPageChangeListener(OnPageChangeListenerWrapper().apply(init))
}
