/*
 * Property delegate that keeps a String in an Intent extra, keyed by the given key or else the
 * Kotlin property name. getValue and setValue both obtain the key from getExtraName, and each
 * method first calls PatchProxy with this instance, using its result when supported.
 */
package com.brabenor.youjiang.ext

import android.content.Intent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.reflect.KProperty

/**
 * 读写Intent中的String类型extra，key为空时使用属性名
 */
class IntentExtraString(private val key: String? = null) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private fun getExtraName(property: KProperty<*>): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(property), this, changeQuickRedirect, false, 5690, arrayOf<Class<*>>(
                KProperty::class.java
            ), String::class.java)
        // The key comes from the constructor when one was passed; otherwise the delegated
        // property's name is used.
        return if (result.isSupported
        ) {
            (result.result as String)
        } else key ?: property.name
    }

    operator fun getValue(intent: Intent, property: KProperty<*>): String {
        val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(intent, property),
                this,
                changeQuickRedirect,
                false,
                5691,
                arrayOf<Class<*>>(
                    Intent::class.java,
                    KProperty::class.java
                ),
                String::class.java
            )
        // A missing or null extra reads as an empty string, which keeps the property type
        // non-null.
        return if (result.isSupported
        ) {
            (result.result as String)
        } else intent.getStringExtra(getExtraName(property)) ?: ""
    }

    operator fun setValue(intent: Intent, property: KProperty<*>, value: String?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(intent, property, value),
                this,
                changeQuickRedirect,
                false,
                5692,
                arrayOf<Class<*>>(
                    Intent::class.java,
                    KProperty::class.java,
                    String::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Storing null keeps the key present with a null value, and reads then return the empty
        // string.
        intent.putExtra(getExtraName(property), value)
    }
}
