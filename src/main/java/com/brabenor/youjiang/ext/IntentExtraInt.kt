/*
 * Property delegate that keeps an Int in an Intent extra, keyed by the given key or else the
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
 * 读写Intent中的Int类型extra，key为空时使用属性名
 */
class IntentExtraInt(private val key: String? = null) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private fun getExtraName(property: KProperty<*>): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(property), this, changeQuickRedirect, false, 5687, arrayOf<Class<*>>(
                KProperty::class.java
            ), String::class.java)
        // A given key wins over property.name; for example, IntentExtraInt("id") on a property
        // count reads and writes the extra "id".
        return if (result.isSupported
        ) {
            (result.result as String)
        } else key ?: property.name
    }

    operator fun getValue(intent: Intent, property: KProperty<*>): Int {
        val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(intent, property),
                this,
                changeQuickRedirect,
                false,
                5688,
                arrayOf<Class<*>>(
                    Intent::class.java,
                    KProperty::class.java
                ),
                Integer.TYPE
            )
        // A missing extra reads as 0, so a stored 0 and an absent extra look the same.
        return if (result.isSupported
        ) {
            (result.result as Int)
        } else intent.getIntExtra(getExtraName(property), 0)
    }

    operator fun setValue(intent: Intent, property: KProperty<*>, value: Int?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(intent, property, value),
                this,
                changeQuickRedirect,
                false,
                5689,
                arrayOf<Class<*>>(
                    Intent::class.java,
                    KProperty::class.java,
                    Integer::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // A null value stores a null extra under the key, and the next read returns 0.
        intent.putExtra(getExtraName(property), value)
    }
}
