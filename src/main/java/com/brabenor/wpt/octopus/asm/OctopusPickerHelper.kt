/*
 * Records navigation and dwell-time data on activities and sends tracking reports. Jump points and
 * enter times are stored by reflection in fields of the named constants declared on
 * FragmentActivity. handleJumpPoint stores the id of a clicked view, putSPM then reads it to
 * extend the trail carried in the next Intent, and setEnterTime pairs with getResidenceTime, whose
 * result reportResidence sends. The remaining methods wrap OctopusReportParams construction and
 * hand it to OctopusReportAPI.report.
 */
package com.brabenor.wpt.octopus.asm

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ObjectUtils
import com.brabenor.wpt.octopus.base.OctopusReportAPI
import com.brabenor.wpt.octopus.body.OctopusReportParams
import com.brabenor.wpt.octopus.utils.OctopusUtils
import com.brabenor.wpt.octopus.utils.ViewUtil

const val FIELD_NAME_JUMP_POINT = "octopus_asmField_jumpPoint"
const val FIELD_NAME_RESIDENCE_ENTER_TIME = "octopus_asmField_residenceEnterTime"
const val INTENT_KEY_OCTOPUS_SPM_LIST = "octopus_spmList"

object OctopusPickerHelper {

    /**
     * Activity进行Intent的传递时，接受的Activity中获取SPM流
     */
    fun putSPM(activity: FragmentActivity?, intent: Intent?) {
        if (activity == null || intent == null) {
            return
        }
        // The new trail entry is "<activity simple name>-<jump point>", e.g.
        // "MainActivity-btn_ok", or "MainActivity-default" when no jump point is stored.
        val builder = StringBuilder(activity.javaClass.simpleName)

        val field =
            FragmentActivity::class.java.getDeclaredField(FIELD_NAME_JUMP_POINT)
        field.setAccessible(true)
        // A missing or non-String value yields null, which falls through to "default".
        val jumpPointId: String? = field.get(activity) as? String
        builder.append("-")
        if (ObjectUtils.isNotEmpty(jumpPointId)) {
            builder.append(jumpPointId)
        } else {
            builder.append("default")
        }
        // The trail is copied from the current activity's own Intent, so each launch extends the
        // list it was started with.
        val spmList: ArrayList<String> = ArrayList()
        val preSPMList = activity.intent
            .getSerializableExtra(INTENT_KEY_OCTOPUS_SPM_LIST) as? ArrayList<String>
        if (preSPMList != null) {
            spmList.addAll(preSPMList)
        }
        // The entry is appended through OctopusUtils.addWithLimit3 rather than plain add.
        OctopusUtils.addWithLimit3(spmList, builder.toString())
        intent.putExtra(INTENT_KEY_OCTOPUS_SPM_LIST, spmList)

    }

    /**
     * 进入界面时，记录进入时间（积累逗留时长）
     */
    fun setEnterTime(activity: FragmentActivity?) {
        if (activity == null) {
            return
        }
        try {
            val field = FragmentActivity::class.java.getDeclaredField(FIELD_NAME_RESIDENCE_ENTER_TIME)
            field.isAccessible = true
            // Stores epoch milliseconds; getResidenceTime subtracts from this same field.
            field[activity] = System.currentTimeMillis()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 离开界面时，获取积累的停留时长
     */
    fun getResidenceTime(activity: FragmentActivity?): Double {
        if (activity == null) {
            return -1.0
        }
        try {
            val field =
                FragmentActivity::class.java.getDeclaredField(FIELD_NAME_RESIDENCE_ENTER_TIME)
            field.setAccessible(true)
            // A null or non-Long value becomes -1, so the check below returns -1.0.
            val enterTime = field.get(activity) as? Long ?: -1L
            if (enterTime < 0) {
                return -1.0
            }
            // Converts elapsed milliseconds to seconds, e.g. entered at 1000 and now 3500 gives
            // 2.5.
            return (System.currentTimeMillis() - enterTime).toDouble() / 1000.0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only after an exception; reportResidence ignores this -1.0 because it is not
        // positive.
        return -1.0
    }

    /**
     * 记录跳转点
     */
    fun handleJumpPoint(view: View) {
        // Any reflection or lookup failure is swallowed, leaving the previous jump point in place.
        runCatching {
            val field =
                FragmentActivity::class.java.getDeclaredField(FIELD_NAME_JUMP_POINT)
            field.setAccessible(true)
            // When ViewUtil.isReuseView accepts the parent, the parent's id is stored instead of
            // the clicked view's.
            val jumpPointId = if (ViewUtil.isReuseView(view.parent)) {
                ViewUtil.getViewId(view.parent as? View)
            } else {
                ViewUtil.getViewId(view)
            }
            field[OctopusUtils.getActivity(view)] = jumpPointId
        }
    }

    /**
     * viewpager点击（滑动）
     */
    fun trackVPSetAdapter(viewPager: ViewPager) {
        // Each call adds another listener, so calling this twice on one pager reports every
        // selection twice.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                Log.d("octopusEvent", "viewPager$position")
                OctopusReportAPI.report(
                    OctopusReportParams.createByConfig(viewPager, "click")
                        .setVPPosition(viewPager, position)
                )
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    fun trackVP2SetAdapter(viewPager2: ViewPager2) {
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Log.d("octopusEvent", "viewPager2$position")
                OctopusReportAPI.report(
                    OctopusReportParams.createByConfig(viewPager2, "click")
                        .setVP2Position(viewPager2, position)
                )
            }
        })
    }

    /**
     * RV曝光，itemBean作为业务参数
     */
    fun reportRVExposure(
        recyclerView: RecyclerView?,
        itemBean: Any?,
    ) {
        if (recyclerView != null) {
            // Null views are skipped; itemBean is attached as-is as the business payload.
            OctopusReportAPI.report(
                OctopusReportParams.createByManual(recyclerView, "exposure")
                    .setBusiness(itemBean)
            )
        }
    }

    /**
     * 访问曝光
     */
    fun reportVisit(activity: Activity?) {
        if (activity != null) {
            OctopusReportAPI.report(
                OctopusReportParams.createByConfig(activity, "visit")
            )
        }
    }

    fun reportResidence(activity: Activity?, residenceTime: Double) {
        // Zero, negative and the -1.0 sentinel from getResidenceTime all skip the report.
        if (activity == null || residenceTime <= 0) {
            return
        }
        OctopusReportAPI.report(
            OctopusReportParams.createByConfig(activity, "residence")
                .addChildParam(
                    "pageInfo",
                    "residenceTime",
                    residenceTime.toString()
                )
        )
    }

    fun createByConfig(view: View, reportType: String): OctopusReportParams {
        return OctopusReportParams.createByConfig(view, reportType)
    }
}
