/*
 * Builds a three-wheel day, hour and minute picker for choosing a live start time, and reports the
 * choice as epoch milliseconds plus a "M月d日 HH:mm" label. The constructor fills three parallel
 * lists in initData and only then builds the picker in initView, which feeds those lists to it.
 * Each wheel change goes through a listener that compares against the last selection kept in
 * opt1..opt3 and tries to keep the same hour and minute text when the day or hour moves.
 * Confirming runs handleSelect through the select callback, which notifies OnLiveTimeSelListener;
 * handleSelect also runs once at construction for the default choice.
 */
package com.brabenor.youjiang.a_live.view

import android.content.Context
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker
import com.brabenor.yjlibrary.util.TimeUtil
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.model.LiveSettingTimeBean
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/**
 * @desc 直播时间选择弹框
 */
class LiveTimeSelectDialog(private val context: Context, private val onLiveTimeSelListener: OnLiveTimeSelListener) {
    /**
     * Null until initView builds it; the click handlers and the change listener write back to it.
     */
    var pvOptions: OptionsPickerView<Any>? = null
    /**
     * Day entries, each holding a label and a timestamp that handleSelect treats as the start of
     * that day.
     */
    private val options1Items = ArrayList<LiveSettingTimeBean>()
    /**
     * options2Items[d] holds the two-digit hour strings offered for day d.
     */
    private val options2Items = ArrayList<ArrayList<String>>()
    /**
     * options3Items[d][h] holds the minute strings for hour h of day d, so its shape matches
     * options2Items index for index.
     */
    private val options3Items: ArrayList<ArrayList<ArrayList<String>>> = ArrayList<ArrayList<ArrayList<String>>>()
    /**
     * Last selection seen by this class; the change listener compares new wheel positions against
     * these to tell which wheel moved.
     */
    private var opt1 = 0
    private var opt2 = 0
    private var opt3 = 0

    companion object {
        /**
         * Passed into every PatchProxy check below; when the check reports isSupported, the method
         * body is skipped.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        // Must run first, because initView reads options3Items[0][0] and hands all three lists to
        // the picker.
        initData()
        initView()
    }

    fun show() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 1385, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) return
        pvOptions?.show()
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 1386, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) return
        // Both timestamps come from TimeUtil date strings and serve as day starts for the later
        // arithmetic.
        val currTimestamp = TimeUtil.strDateToStamp(TimeUtil.getCurrentDateString())
        val tomorrowTimestamp = TimeUtil.strDateToStamp(TimeUtil.getTomorrowDateString())
        // 60 * 60 * 1000 is one hour in milliseconds, so today is offered only if at least an hour
        // is left before tomorrow's timestamp.
        if (System.currentTimeMillis() + 60 * 60 * 1000 < tomorrowTimestamp) {
            options1Items.add(LiveSettingTimeBean("今日", currTimestamp)) //今天剩余时间不足一小时，不显示今日选项
        }
        options1Items.add(LiveSettingTimeBean("明日", tomorrowTimestamp)) //添加明天日期
        for (i in 2..7) { //添加后面六天时间范围
            // Adds whole days to today's timestamp; for i = 2 that is 172,800,000 ms, so the list
            // reaches seven days past today.
            val timestamp = i * 24 * 60 * 60 * 1000L + currTimestamp
            val sdf = SimpleDateFormat("M月d日 EEEE")
            var showDate = sdf.format(Date(timestamp))
            showDate = showDate.replace("星期", "周")
            options1Items.add(LiveSettingTimeBean(showDate, timestamp))
        }

        //添加后多一小时的两位小时数据
        val cal: Calendar = GregorianCalendar()
        // Seconds and milliseconds are cleared so the later minute list starts at the current
        // minute.
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        cal.add(Calendar.HOUR, 1) //延迟一小时
        val todayHours = ArrayList<String>()
        // Runs from the hour one hour ahead up to 23; at 14:20 the clock becomes 15:20 and the
        // list is "15".."23", nine entries.
        for (i in cal[Calendar.HOUR_OF_DAY] until 24) {
            var h = i.toString() + ""
            if (i < 10) h = "0$h"
            todayHours.add(h)
        }
        options2Items.add(todayHours) //今天只能选之后的时间范围
        // Every later day gets the full 00 to 23 range, while index 0 keeps the restricted list
        // built above.
        for (i in 1 until options1Items.size) {
            val hour = ArrayList<String>()
            for (j in 0..23) {
                var h = j.toString() + ""
                if (j < 10) h = "0$h"
                hour.add(h)
            }
            options2Items.add(hour)
        }
        //设置分
        for (i in options1Items.indices) {
            var opts3 = ArrayList<ArrayList<String>>()
            // Only the first hour of day 0 is cut at the current minute; at 15:20 it holds
            // "20".."59", 40 entries.
            if (i == 0) { //当前时间加一小时，拿整点针对当前时间分钟数进行过滤
                val minute = ArrayList<String>()
                for (m in cal[Calendar.MINUTE] until 60) {
                    var minu = m.toString() + ""
                    if (m < 10) minu = "0$minu"
                    minute.add(minu)
                }
                opts3.add(minute) //分
            }
            // Starts at opts3.size, which is 1 for day 0 because its first hour was added above
            // and 0 otherwise, so each hour of the day gets exactly one minute list.
            for (opts2 in opts3.size until options2Items[i].size) {
                val minute = ArrayList<String>()
                for (m in 0..59) {
                    var minu = m.toString() + ""
                    if (m < 10) minu = "0$m"
                    minute.add(minu)
                }
                opts3.add(minute) //分
            }
            options3Items.add(opts3)
        }
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 1387, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) return
        pvOptions = OptionsPickerBuilder(context, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, view: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(options1, options2, options3, view), this, changeQuickRedirect, false, 1389, arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, View::class.java), Void.TYPE).isSupported) {
                    return
                }
                // Invoked when returnData is called from the confirm button, not on every wheel
                // scroll.
                handleSelect(options1, options2, options3)
            }
        })
                .setOptionsSelectChangeListener(object : OnOptionsSelectChangeListener {
                    override fun onOptionsSelectChanged(options1: Int, options2: Int, options3: Int) {
                        if (PatchProxy.proxy(arrayOf<Any>(options1, options2, options3), this, changeQuickRedirect, false, 1390, arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!), Void.TYPE).isSupported) {
                            return
                        }
                        // A day change is checked first, so the hour and minute branches only run
                        // when the day stayed the same.
                        if (options1 != opt1) {
                            var futureOpt2 = 0
                            var futureOpt3 = 0
                            //日期改变
                            for (hour in options2Items[options1]) {
                                // Finds the previously chosen hour text in the new day's list;
                                // moving from "16" on today to tomorrow lands on index 16. If the
                                // text is absent, index 0 is used.
                                if (hour == options2Items[opt1][opt2]) {
                                    futureOpt2 = options2Items[options1].indexOf(hour)
                                }
                            }
                            // The same keep-the-text lookup for minutes inside the newly chosen
                            // hour, falling back to index 0.
                            for (minute in options3Items[options1][futureOpt2]) {
                                if (minute == options3Items[opt1][opt2][opt3]) {
                                    futureOpt3 = options3Items[options1][futureOpt2].indexOf(minute)
                                }
                            }
                            // Moves the wheels to the matched positions, and setCurrentOptions
                            // then records them as the new baseline.
                            if (pvOptions != null) pvOptions!!.setSelectOptions(options1, futureOpt2, futureOpt3)
                            setCurrentOptions(options1, futureOpt2, futureOpt3)
                        } else if (options2 != opt2) {
                            //小时改变
                            var futureOpt3 = 0
                            for (minute in options3Items[options1][options2]) {
                                if (minute == options3Items[opt1][opt2][opt3]) {
                                    futureOpt3 = options3Items[options1][options2].indexOf(minute)
                                }
                            }
                            if (pvOptions != null) pvOptions!!.setSelectOptions(options1, options2, futureOpt3)
                            setCurrentOptions(options1, options2, futureOpt3)
                        } else {
                            setCurrentOptions(options1, options2, options3)
                        }
                    }
                }).setLayoutRes(R.layout.dialog_live_sel_time, object : CustomListener {
                    override fun customLayout(v: View) {
                        if (PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false, 1391, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) return
                        val tvSubmit: TextView = v.findViewById(R.id.dlg_time_ok)
                        val ivCancel: TextView = v.findViewById(R.id.dlg_time_close)
                        tvSubmit.setOnClickListener(object : View.OnClickListener {
                            /**
                             * 插入埋点代码
                             * @param view view
                             */
                            override fun onClick(view: View) {
                                if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 1392, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
                                    return
                                }
                                OctopusASMEventPicker.trackViewOnClick(view)
                                // returnData makes the picker call the OnOptionsSelectListener
                                // above, which runs handleSelect before the dialog closes.
                                if (pvOptions != null) pvOptions!!.returnData()
                                if (pvOptions != null) pvOptions!!.dismiss()
                            }
                        })
                        ivCancel.setOnClickListener(object : View.OnClickListener {
                            /**
                             * 插入埋点代码
                             * @param view view
                             */
                            override fun onClick(view: View) {
                                if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 1393, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
                                    return
                                }
                                OctopusASMEventPicker.trackViewOnClick(view)
                                pvOptions!!.dismiss()
                            }
                        })
                    }
                })
                .setContentTextSize(22)
                .build()
        // Links the three wheels so that the hour and minute wheels follow the day wheel.
        pvOptions?.setPicker(options1Items, options2Items, options3Items)
        var selOpt1 = 0
        var selOpt2 = 1
        // Equals the current minute, because day 0's first-hour list starts there; at 14:20 this
        // is 60 - 40 = 20.
        val selOpt3 = 60 - options3Items[0][0].size
        // Defaults to the second hour of day 0 at the current minute, so 14:20 gives 16:20.
        if (options2Items[0].size > 1) {
            //第一天可选小时多于一个
            pvOptions?.setSelectOptions(0, 1, 60 - options3Items[0][0].size)
        } else {
            //第一天只有一个可选小时，默认选第二天
            pvOptions?.setSelectOptions(1, 0, 60 - options3Items[0][0].size)
            // If day 0 has only one hour, the default moves to day 1, hour 00, keeping the same
            // minute index.
            selOpt1 = 1
            selOpt2 = 0
        }
        // Reports the default time to the listener at once, before any user input.
        handleSelect(selOpt1, selOpt2, selOpt3) //直接初始化一次
        setCurrentOptions(selOpt1, selOpt2, selOpt3)
    }

    /**
     * 设置当前选项
     * @param options1 option选项1
     * @param options2 option选项2
     * @param options3 option选项3
     */
    private fun setCurrentOptions(options1: Int, options2: Int, options3: Int) {
        // Kept outside the picker so that the change listener can compare old and new positions.
        opt1 = options1
        opt2 = options2
        opt3 = options3
    }

    /**
     * 处理选取时间
     * @param options1 option选项1
     * @param options2 option选项2
     * @param options3 option选项3
     */
    private fun handleSelect(options1: Int, options2: Int, options3: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(options1, options2, options3), this, changeQuickRedirect, false, 1388, arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!), Void.TYPE).isSupported) return
        //返回的分别是三个级别的选中位置
        val timestamp = options1Items[options1].timestamp //取值timestamp
        val hour = options2Items[options1][options2]
        val minute = options3Items[options1][options2][options3]
        val sdf = SimpleDateFormat("M月d日 HH:mm")
        val curTimestamp = timestamp + hour.toInt() * 60 * 60 * 1000L + minute.toInt() * 60 * 1000L
        val showDate = sdf.format(curTimestamp)
        onLiveTimeSelListener.onSel(curTimestamp, showDate)
    }

    /**
     * Receives the chosen time as epoch milliseconds and as a "M月d日 HH:mm" string.
     */
    interface OnLiveTimeSelListener {
        /**
         * 选择
         * @param millisecond 毫秒
         * @param timeStr 时间字符串
         */
        fun onSel(millisecond: Long, timeStr: String)
    }

}
