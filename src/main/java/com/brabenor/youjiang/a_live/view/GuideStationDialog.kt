/*
 * Shows a bottom-anchored dialog that pages through three child fragments for one room, with a tab
 * strip bound to the pager. The constructor stores `uri` and `roomUri` in the arguments, and every
 * page is built from those values in `onViewCreated`. `onCreateView` only inflates the layout.
 * `onStart` runs once the dialog window exists and resizes it to full width and a fixed height.
 */
package com.brabenor.youjiang.a_live.view

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.flyco.tablayout.SlidingTabLayout
import com.brabenor.yjlibrary.adapter.MyFragmentPagerAdapter
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.fragment.GuideStationConnectionFragment
import com.brabenor.youjiang.a_live.fragment.GuideStationVideoFragment
import com.brabenor.youjiang.a_live.fragment.SplitScreenStyleFragment
import com.brabenor.youjiang.ext.dpToPixel
import com.brabenor.youjiang.view.viewpager.NoScrollViewPager

class GuideStationDialog() : DialogFragment() {

    // Both are kept in the arguments, so the system can re-create the dialog through the
    // no-argument constructor after a configuration change or process restore.
    constructor(uri: String, roomUri: String) : this() {
        arguments = Bundle().apply {
            putString("uri", uri)
            putString("roomUri", roomUri)
        }
    }

    /**
     * Returns an empty string when there are no arguments or the key is absent, for example when
     * only the no-argument constructor was used.
     */
    fun getUri(): String {
        return arguments?.getString("uri") ?: ""
    }

    fun getRoomUri(): String {
        return arguments?.getString("roomUri") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Throws if the fragment is not attached to a context.
        val context = this.context!!

        var containerInner = container
        // The decor view is only a parent for resolving layout params; because attachToRoot is
        // false, the inflated view is not added to it.
        if (containerInner == null && context is Activity) {
            containerInner = context.window.decorView as ViewGroup
        }

        return LayoutInflater.from(context).inflate(R.layout.dialog_guide_station, containerInner, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = ArrayList<Fragment>().apply {
            add(GuideStationConnectionFragment.newInstance(getUri(), getRoomUri()))
            add(GuideStationVideoFragment.newInstance(getRoomUri()))
            add(SplitScreenStyleFragment.newInstance(getRoomUri()))
        }
        // Using childFragmentManager ties the page fragments to this dialog's lifecycle rather
        // than to the activity's.
        val adapter = MyFragmentPagerAdapter(childFragmentManager, list)
        view.findViewById<NoScrollViewPager>(R.id.viewPager).adapter = adapter
        // Titles are matched to pages by position, so this array must keep the same order as
        // `list`.
        view.findViewById<SlidingTabLayout>(R.id.layoutTab).setViewPager(view.findViewById(R.id.viewPager), arrayOf("连线", "视频", "分屏样式"))
        // With the limit equal to the page count (3), every page stays alive and switching tabs
        // does not recreate any of them.
        view.findViewById<NoScrollViewPager>(R.id.viewPager).offscreenPageLimit = list.size

        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
    }


    override fun onStart() {
        super.onStart()
        // The dialog exists by onStart, so the assertion holds once DialogFragment has created it.
        val win = dialog!!.window

        win?.run {
            // Replacing the default window background with a transparent one leaves only the
            // layout's own background visible.
            setBackgroundDrawable(ColorDrawable(resources.getColor(android.R.color.transparent)))

            val dm = DisplayMetrics()
            // The window attributes are changed only while the fragment is attached to an
            // activity; otherwise the window keeps its default size.
            activity?.let {
                activity!!.windowManager?.run {
                    defaultDisplay.getMetrics(dm)

                    // Bottom-aligned, full width, fixed height
                    val params = win.attributes
                    params.gravity = Gravity.BOTTOM
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    // The height is a fixed dp value converted to pixels, so it does not depend on
                    // the content size.
                    params.height = 440.dpToPixel()
                    win.attributes = params
                }
            }

        }

    }
}
