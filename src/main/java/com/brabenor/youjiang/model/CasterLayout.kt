/*
 * Pairs a layout index with an image string as an immutable value with destructuring, copy,
 * equality, hashing and a string form. Each of copy, equals, hashCode and toString first offers
 * the call to PatchProxy.proxy through changeQuickRedirect and returns its result when isSupported
 * is set. Otherwise the method runs its plain body, which uses only the two fields.
 */
package com.brabenor.youjiang.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class CasterLayout (val layoutIndex: Int, val image: String) {
	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect?=null
			
	}

	operator fun component1(): Int = layoutIndex

	operator fun component2(): String = image

	fun copy(layoutIndex: Int = this.layoutIndex, image: String = this.image): CasterLayout {
		var patch=PatchProxy.proxy(arrayOf<Any?>(layoutIndex, image),this,changeQuickRedirect,false,5883,arrayOf<Class<*>>(Int::class.java, String::class.java),CasterLayout::class.java)
		if(patch.isSupported)
			return patch.result as CasterLayout
		return CasterLayout(layoutIndex, image)
	}

	override fun equals(other: Any?): Boolean {
		var patch=PatchProxy.proxy(arrayOf(other),this,changeQuickRedirect,false,5886,arrayOf(Any::class.java),Boolean::class.java)
       if(patch.isSupported)
           return patch.result as Boolean
		if (this === other) return true
		if (other !is CasterLayout) return false

		// The index is compared first, as a plain Int check before the string comparison.
		if (layoutIndex != other.layoutIndex) return false
		if (image != other.image) return false

		return true
	}

	override fun hashCode(): Int {
		var patch=PatchProxy.proxy(arrayOf(),this,changeQuickRedirect,false,5885,arrayOf(),Int::class.java)
       if(patch.isSupported)
           return patch.result as Int
		// The Int index seeds the hash directly; index 2 with image "a" gives 31 * 2 + 97 = 159.
		var result = layoutIndex
		result = 31 * result + image.hashCode()
		return result
	}

	override fun toString(): String {
		var patch=PatchProxy.proxy(arrayOf(),this,changeQuickRedirect,false,5884,arrayOf(),String::class.java)
       if(patch.isSupported)
           return patch.result as String
		return "CasterLayout(layoutIndex=$layoutIndex, image=$image)"
	}


}
