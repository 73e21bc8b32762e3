/*
 * Reports each RecyclerView item's bound data once, when the item first becomes visible. A helper
 * is kept in each RecyclerView's tag, and items carry a key/value pair set by bindData before they
 * attach. On attach the pair is queued, and a layout listener waits for visibility. It then moves
 * the key from the pending map to the reported map, so the key is not reported again.
 */
package com.brabenor.wpt.octopus.helper

import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.brabenor.wpt.octopus_report.R

class OctopusListExposureHelper {

    /**
     * Entries queued on attach, keyed by the pair's first value; report removes a key once it is
     * reported.
     */
    private val readyToReportMap = HashMap<String, Any?>()
    /**
     * Keys already reported, checked before and during listening so each key is reported at most
     * once per helper.
     */
    private val alreadyReportedMap = HashMap<String, Any?>()

    private var headerCount = 0

    companion object {
        fun trackOnChildAttachedToWindow(
            recyclerView: RecyclerView,
            itemView: View,
        ) {
            val tag = recyclerView.getTag(R.id.octopus_list_exposure_helper_tag_key)
            // Reuses the helper stored on this RecyclerView so its reported keys survive detach
            // and reattach; a new helper is created only on the first attach.
            val octopusListExposureHelper = tag as? OctopusListExposureHelper ?: OctopusListExposureHelper()
            recyclerView.setTag(R.id.octopus_list_exposure_helper_tag_key, octopusListExposureHelper)
            octopusListExposureHelper.addExposureReportData(itemView)
            octopusListExposureHelper.exposureReportPromptly(recyclerView, itemView)
        }

        fun bindData(itemView: View?, itemPair: Pair<String, Any?>?) {
            // The pair's first value is the report key; rebinding a view to another key makes a
            // pending listener remove itself.
            itemView?.setTag(R.id.octopus_adapter_item_data_tag_key, itemPair)
        }

    }

    fun addExposureReportData(itemView: View?) {
        val itemEntry = getItemEntry(itemView) ?: return
        readyToReportMap[itemEntry.first] = itemEntry.second
    }

    /**
     * 主动上报
     * 上报完成后，在readyToReportMap去除对应的key，同时加到alreadyReportedMap避免再次上报
     */
    fun exposureReportPromptly(recyclerView: RecyclerView, itemView: View?) {
        if (itemView == null) {
            return
        }
        val pair = getItemEntry(itemView) ?: return
        if (alreadyReportedMap.containsKey(pair.first)) {
            return
        }
        // The listener stays registered across layouts until the item is seen visible, detached,
        // rebound to another key or already reported, so an item never shown is never reported.
        val observer = itemView.viewTreeObserver
        observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (!itemView.isAttachedToWindow || getItemEntry(itemView)?.first != pair.first
                    || alreadyReportedMap.containsKey(pair.first)
                ) {
                    if (observer.isAlive) {
                        observer.removeOnGlobalLayoutListener(this)
                    }
                    return
                }
                Log.e("octopus", "addOnGlobalLayoutListener=${recyclerView.getChildLayoutPosition(itemView)}")
                // getLocalVisibleRect returns false when no part of the view is on screen, so the
                // listener stays and retries on a later layout.
                if (checkRealVisible(itemView)) {
                    report(recyclerView, pair)
                    itemView.viewTreeObserver
                        .removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    private fun checkRealVisible(itemView: View): Boolean {
        val visibleRect = Rect(itemView.left, itemView.top, itemView.right, itemView.bottom)
        return itemView.getLocalVisibleRect(visibleRect)
    }

    private fun getItemEntry(itemView: View?): Pair<String, Any?>? {
        if (itemView == null) {
            return null
        }
        // A tag that is missing or not a Pair gives null, so the item is skipped by both queueing
        // and reporting.
        val tag = itemView.getTag(R.id.octopus_adapter_item_data_tag_key) as? Pair<String, Any?>
            ?: return null

        return tag
    }


    private fun report(recyclerView: RecyclerView, entry: Pair<String, Any?>?) {
        entry ?: return
        // 真正的走上报逻辑
        val index = entry.first
        val value = entry.second
        Log.e("octopus", "position=$index;value=$value ")
        // Recording the key here makes later layouts and reattaches of the same key return early.
        alreadyReportedMap[index] = value
        readyToReportMap.remove(index)
    }
}
