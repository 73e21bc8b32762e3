/*
 * Fills the report detail screen each time the observed ReportDetail changes. It copies the
 * comment count, like count and like flag into the activity's live values, then fills the author
 * row and the header texts. It loads the report HTML into the header WebView after inserting a
 * script before </body>. That script forwards image clicks to window.handler.openImage. It
 * finishes by resetting authority state and rebuilding the likes view from the detail's like
 * users.
 */
package com.brabenor.youjiang.a_part4.activity

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.tencent.smtt.sdk.WebView
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part4.viewmodel.LikeUserListUtils
import com.brabenor.youjiang.ext.expandIf
import com.brabenor.youjiang.ext.format
import com.brabenor.youjiang.ext.loadCircleImage
import com.brabenor.youjiang.ext.showIf
import com.brabenor.youjiang.model.ReportDetail

class ReportDetailObserver(private val activity: ReportDetailActivity) : Observer<ReportDetail?> {

    override fun onChanged(it: ReportDetail?) {
        // A null value throws NullPointerException here, so only non-null details may be posted.
        it!!.let { detail ->

            activity.reportAuthorInfo = detail.authorInfo
            activity.commentNum.value = detail.commentNum
            activity.likeNum.value = detail.likeNum
            activity.isLike.value = detail.isLike
            activity.headerView.findViewById<TextView>(R.id.tv_report_name).text = detail.title
            // Author info must be non-null because !! throws otherwise. reportAuthorInfo was
            // assigned from the detail just above.
            activity.reportAuthorInfo!!.let {
                activity.findViewById<ImageView>(R.id.iv_avatar).loadCircleImage(it.avatar)
                activity.findViewById<TextView>(R.id.tv_user_name).text = it.name
                if (it.jobTitle.isNotEmpty()) {
                    activity.findViewById<TextView>(R.id.tv_introduction).text = it.jobTitle
                    activity.findViewById<TextView>(R.id.tv_introduction).expandIf(true)
                }
                // The follow button is hidden when the author is the logged-in user. Otherwise it
                // is shown only while the author is not yet followed.
                if (it.uri == SettingsUtil.getUserUri()) {
                    activity.findViewById<TextView>(R.id.tv_follow).showIf(false)
                } else {
                    activity.findViewById<TextView>(R.id.tv_follow).showIf(!it.isFollow)
                    activity.findViewById<TextView>(R.id.tv_follow)
                        .setOnClickListener {
                            OctopusASMEventPicker.trackViewOnClick(it)
                            // reportAuthorInfo is read when the click happens, so the click
                            // follows whichever author was observed most recently.
                            activity.viewModel.followUser(
                                activity,
                                activity.reportAuthorInfo!!.uri,
                                activity.findViewById(R.id.tv_follow))
                        }

                }
            }
            activity.headerView.findViewById<TextView>(R.id.tv_report_date).text = detail.createTime
            (detail.readNum >= 100).let {
                // The count text is always set, but expandIf gets true only when readNum is at
                // least 100. For example, 99 passes false and 100 passes true.
                activity.headerView.findViewById<TextView>(R.id.tv_reading_num).text =
                    "阅读量 ${detail.readNum.format()}"
                activity.headerView.findViewById<TextView>(R.id.tv_reading_num)
                    .expandIf(it)
            }
            activity.headerView.findViewById<TextView>(R.id.tv_report_source).text = "来自 ${detail.source}"
            //加载网页
            var content = detail.content

            // The content must contain </body>. If it does not, indexOf returns -1 and substring
            // throws.
            var index = content.indexOf("</body>")
            val beforeBodyEnd = content.substring(0, index)
            val fromBodyEnd = content.substring(content.indexOf("</body>"), content.length - 1)
            val buffer = StringBuffer()
            buffer.append(beforeBodyEnd)
            //js方法体
            val js =
                "<script>" +
                    "var objs = document.getElementsByTagName(\"img\"); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{" +
                    "    objs[i].onclick=function()      " +
                    "{          " +
                    "window.handler.openImage(this.src);      " +
                    "}  " +
                    "}" +
                    "</script>"

            // 网页内容中添加JS方法
            buffer.append(js)
            buffer.append(fromBodyEnd)
            // The page becomes the original content up to </body>, then the click script, then the
            // content from </body> onward. It is loaded as text/html in UTF-8.
            activity.headerView.findViewById<WebView>(R.id.webView)
                .loadData(buffer.toString(), "text/html; charset=UTF-8", null);

            activity.resetAuthority()
            // The list is stored on the activity first, and that same list is then passed to the
            // likes layout.
            activity.likes = detail.likeUser
            LikeUserListUtils.initLikesView(
                activity.headerView.findViewById(R.id.flLikes),
                activity.likes,
                false)
        }
    }
}
