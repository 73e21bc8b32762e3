/*
 * Finds and styles @-mentions in text. getAtUsers scans plain text for @nickname runs closed by
 * the U+2005 space and returns their offsets, and setEditTextSpanStyle colors those ranges in an
 * editable. getTextViewSpanStyle instead reads mentions stored as @ followed by a JSON array. It
 * rewrites each one to "@nickname " and attaches a MyClickableSpan that opens that user's page.
 * User carries each mention's nickname, uri and start and end offsets.
 */
package com.brabenor.youjiang.b_util

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.brabenor.yjlibrary.YJLibrary
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AtUtil {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Mentions end with this character rather than an ordinary space, so a nickname may
         * contain normal spaces but not this character or '@'.
         */
        @JvmStatic
        val SPACE_CHAR: Char = '\u2005'                                 // 字符间距（特殊空格）

        /**
         * 获取All At用户集合
         * @param str
         */
        @JvmStatic
        fun getAtUsers(str: String): List<User> {
            var patchChangeQuickRedirect = changeQuickRedirect
            if (patchChangeQuickRedirect != null) {
                var PatchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(str), this, patchChangeQuickRedirect, false, 3950, arrayOf<Class<*>>(
                    String::class.java
                ), List::class.java)
                if (PatchProxyResult != null &&
                    PatchProxyResult.isSupported
                ) {
                    return PatchProxyResult.result as List<AtUtil.User>
                }
            }
            // For example, in "hi @Tom" followed by U+2005 and then "ok", the match runs from 3 to
            // 8 and group 1 is "Tom". The range covers '@', the name and the closing space. An '@'
            // with no closing U+2005 yields no user.
            val pattern = Pattern.compile("@([^@$SPACE_CHAR]+)$SPACE_CHAR")                        // pattern 规则： @xxx (特殊空字符)
            val matcher = pattern.matcher(str)
            val users = ArrayList<User>()
            while (matcher.find()) {
                val user = User()
                user.start = matcher.start()
                user.end = matcher.end()
                user.nickname = matcher.group(1)!!
                users.add(user)
            }
            return users
        }

        @JvmStatic
        fun setEditTextSpanStyle(s: Editable) {
            var patchChangeQuickRedirect = changeQuickRedirect
            if (patchChangeQuickRedirect != null) {
                var PatchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(s), this, patchChangeQuickRedirect, false, 3949, arrayOf<Class<*>>(Editable::class.java), Void.TYPE)
                if (PatchProxyResult != null &&
                    PatchProxyResult.isSupported
                ) {
                    return
                }
            }
            val users = AtUtil.getAtUsers(s.toString())
            for (i in users.indices) {
                // EXCLUSIVE_EXCLUSIVE leaves characters typed at either edge of a mention
                // uncolored. The color is looked up from YJLibrary's context on every call.
                s.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(YJLibrary.getInstance().context, R.color.gold)),
                    users[i].start,
                    users[i].end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        }

        /**
         * @param ifLightGold 是否浅金色
         */
        @JvmStatic
        fun getTextViewSpanStyle(str: String, ifLightGold: Boolean = false): SpannableStringBuilder {
            var patchChangeQuickRedirect = changeQuickRedirect
            if (patchChangeQuickRedirect != null) {
                // The boolean reaches PatchProxy as the byte 1 or 0, together with its primitive
                // class.
                var PatchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(str, (if (ifLightGold) 1 else 0).toByte()), this, patchChangeQuickRedirect, false, 3951, arrayOf<Class<*>>(
                    String::class.java, Boolean::class.javaPrimitiveType!!), SpannableStringBuilder::class.java)
                if (PatchProxyResult != null &&
                    PatchProxyResult.isSupported
                ) {
                    return PatchProxyResult.result as SpannableStringBuilder
                }
            }


            // Index in str just past the last converted mention; text from here up to the next
            // match is copied unchanged.
            var end = 0
            val builder = StringBuilder()
            val pattern = Pattern.compile("@(\\[[^]]+\\])")                        // pattern 规则： @[[XXX][][]]
            val matcher = pattern.matcher(str)
            val users = ArrayList<User>()
            while (matcher.find()) {
                val allAtRegionStr = matcher.group(1)                                   // 获取@区域字符串
                // Element 0 must be a JSON object with "nickname" and "uri"; otherwise the match
                // is skipped and its raw text is kept.
                val userJson = try {
                    // getString throws JSONException for a missing key, so these two calls check
                    // both fields before anything is appended. An empty array or a non-object
                    // element throws too, and that match is skipped the same way.
                    JSONObject(JSONArray(allAtRegionStr!!).get(0).toString()).also {
                        it.getString("nickname")
                        it.getString("uri")
                    }
                } catch (e: JSONException) {
                    // Because end is not moved forward, the skipped match's raw text is later
                    // copied as part of the next gap or the tail.
                    continue
                }

                val nickname = userJson.getString("nickname")
                val substring = str.substring(end, matcher.start())              // @区域的起点 上一次终点区间的字符串
                builder.append(substring)

                val user = User()
                user.nickname = nickname
                user.uri = userJson.getString("uri")
                // Offsets refer to the rebuilt text in builder, not to str, because each mention
                // is rewritten to "@nickname ".
                user.start = builder.length
                // For example, if builder already holds 3 chars and the nickname is "Tom", the
                // span runs from 3 to 8, covering "@Tom ".
                user.end = builder.length + nickname.length + 2                  // 包含@和末尾空格
                users.add(user)

                builder.append("@")
                builder.append(nickname)
                builder.append(" ")

                end = matcher.end()
            }
            // builder stays empty only when no mention was converted, and then the input is used
            // unchanged.
            if (builder.isEmpty()) {
                builder.append(str)
            } else {
                val substring = str.substring(end)                                               // 处理@后面的末尾字符串
                builder.append(substring)
            }

            // 为每个@用户设置可点击span
            val spanStr = SpannableStringBuilder(builder.toString())
            for (i in users.indices) {
                // Each span gets its user's uri and the color choice. EXCLUSIVE_EXCLUSIVE limits
                // the clickable area to exactly "@nickname ".
                spanStr.setSpan(MyClickableSpan(users[i].uri,ifLightGold), users[i].start, users[i].end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return spanStr
        }
    }

    /**
     * Clicking the span opens the user center for its uri, and drawing it sets a gold text color
     * without an underline.
     */
    class MyClickableSpan(val uri: String, val  ifLightGold: Boolean) : ClickableSpan() {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
        override fun onClick(widget: View) {
            var patchChangeQuickRedirect = changeQuickRedirect
            if (patchChangeQuickRedirect != null) {
                var PatchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(widget), this, patchChangeQuickRedirect, false, 3952, arrayOf<Class<*>>(
                    View::class.java
                ), Void.TYPE)
                if (PatchProxyResult != null &&
                    PatchProxyResult.isSupported
                ) {
                    return
                }
            }

            // Starts the activity from the clicked view's context.
            UserCenterActivity.startActivity(widget.context, uri)
        }

        override fun updateDrawState(ds: TextPaint) {
            var patchChangeQuickRedirect = changeQuickRedirect
            if (patchChangeQuickRedirect != null) {
                var PatchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(ds), this, patchChangeQuickRedirect, false, 3953, arrayOf<Class<*>>(
                    TextPaint::class.java), Void.TYPE)
                if (PatchProxyResult != null &&
                    PatchProxyResult.isSupported
                ) {
                    return
                }
            }

            // The light gold is a fixed ARGB constant. The normal case reads R.color.gold from
            // YJLibrary's context each time the span is drawn.
            if(ifLightGold){
                ds.color = 0xffe1c9a7.toInt()                                               // 浅金色
            }else{
                ds.color = ContextCompat.getColor(YJLibrary.getInstance().context, R.color.gold)
            }
            // Turns off the underline that ClickableSpan draws by default; super is not called, so
            // the color above is the only one set.
            ds.isUnderlineText = false
        }
    }

    /**
     * One mention found in the text. start is inclusive and end is exclusive, as setSpan uses
     * them.
     */
    class User {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        var nickname: String = ""
            set(value) {
                // When the hook is set and supports the call, the assignment is skipped and the
                // field keeps its old value; uri follows the same rule with its own id.
                var patchChangeQuickRedirect = changeQuickRedirect
                if (patchChangeQuickRedirect != null) {
                    var PatchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(value), this, patchChangeQuickRedirect, false, 3955, arrayOf<Class<*>>(
                        String::class.java), Void.TYPE)
                    if (PatchProxyResult != null &&
                        PatchProxyResult.isSupported
                    ) {
                        return
                    }
                }

                field = value;
            }
        var uri: String = ""
            set(value) {
                var patchChangeQuickRedirect = changeQuickRedirect
                if (patchChangeQuickRedirect != null) {
                    var PatchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(value), this, patchChangeQuickRedirect, false, 3954, arrayOf<Class<*>>(
                        String::class.java), Void.TYPE)
                    if (PatchProxyResult != null &&
                        PatchProxyResult.isSupported
                    ) {
                        return
                    }
                }

                field = value;
            }
        var start: Int = 0
        var end: Int = 0
    }
}
