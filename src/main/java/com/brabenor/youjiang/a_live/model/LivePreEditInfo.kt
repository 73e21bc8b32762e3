/*
 * Mutable holder for the editable details of a live session: the id, title, cover, share and live
 * type strings and a start time. Each string setter first passes the new value to PatchProxy along
 * with the shared changeQuickRedirect. If a loaded patch reports that it supports the call, the
 * setter returns and the backing field keeps its old value; otherwise the value is stored. The
 * start time has no such setter and is assigned directly. All strings begin empty and the start
 * time begins at zero.
 */
package com.brabenor.youjiang.a_live.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * @desc 直播可编辑部分信息
 */
class LivePreEditInfo {
    companion object {
        /**
         * This stays null until a patch is installed. While it is null, every setter's PatchProxy
         * check reports the call as unsupported, so plain assignment always runs.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /** 直播id */
    var id = ""
        set(value) {
            // The new value and its String parameter type go to the proxy with a number unique to
            // this setter, which separates it from the other setters' 1081 to 1084.
            if (PatchProxy.proxy(
                    arrayOf<Any>(value),
                    this,
                    changeQuickRedirect,
                    false,
                    1080,
                    arrayOf<Class<*>>(String::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                // Returning here skips the assignment, so a supported patch fully decides what, if
                // anything, is stored.
                return
            }
            field = value
        }

    var title = ""
        set(value) {
            if (PatchProxy.proxy(
                    arrayOf<Any>(value),
                    this,
                    changeQuickRedirect,
                    false,
                    1081,
                    arrayOf<Class<*>>(String::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            field = value
        }

    var cover = ""
        set(value) {
            if (PatchProxy.proxy(
                    arrayOf<Any>(value),
                    this,
                    changeQuickRedirect,
                    false,
                    1082,
                    arrayOf<Class<*>>(String::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            field = value
        }

    var share = ""
        set(value) {
            if (PatchProxy.proxy(
                    arrayOf<Any>(value),
                    this,
                    changeQuickRedirect,
                    false,
                    1083,
                    arrayOf<Class<*>>(String::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            field = value
        }

    /** 开播时间 */
    var startTime: Long = 0

    var liveType = ""
        set(value) {
            // The same guard as the other setters. A patch that takes over this call leaves
            // liveType at its previous value, which is empty on a fresh instance.
            if (PatchProxy.proxy(
                    arrayOf<Any>(value),
                    this,
                    changeQuickRedirect,
                    false,
                    1084,
                    arrayOf<Class<*>>(String::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            field = value
        }
}
