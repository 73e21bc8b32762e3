/*
 * Bundles a list of CasterVideo entries with an Int playAll value and a currentUrl string into an
 * immutable value with destructuring, copy, equality, hashing and a string form. copy, equals,
 * hashCode and toString each start with a PatchProxy.proxy call through changeQuickRedirect. They
 * return the patch result whenever isSupported is true.
 */
package com.brabenor.youjiang.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import java.util.ArrayList

class CasterListVideo (val list: ArrayList<CasterVideo>, val playAll: Int, val currentUrl: String) {
	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect?=null
			
	}

	operator fun component1(): ArrayList<CasterVideo> = list

	operator fun component2(): Int = playAll

	operator fun component3(): String = currentUrl

	fun copy(list: ArrayList<CasterVideo> = this.list, playAll: Int = this.playAll, currentUrl: String = this.currentUrl): CasterListVideo {
		var patch=PatchProxy.proxy(arrayOf<Any?>(list, playAll, currentUrl),this,changeQuickRedirect,false,5891,arrayOf<Class<*>>(ArrayList::class.java, Int::class.java, String::class.java),CasterListVideo::class.java)
		if(patch.isSupported)
			return patch.result as CasterListVideo
		return CasterListVideo(list, playAll, currentUrl)
	}

	override fun equals(other: Any?): Boolean {
		var patch=PatchProxy.proxy(arrayOf(other),this,changeQuickRedirect,false,5894,arrayOf(Any::class.java),Boolean::class.java)
       if(patch.isSupported)
           return patch.result as Boolean
		if (this === other) return true
		if (other !is CasterListVideo) return false

		// The list compares by content through CasterVideo.equals, so the order of the videos and
		// every video field count.
		if (list != other.list) return false
		if (playAll != other.playAll) return false
		if (currentUrl != other.currentUrl) return false

		return true
	}

	override fun hashCode(): Int {
		var patch=PatchProxy.proxy(arrayOf(),this,changeQuickRedirect,false,5893,arrayOf(),Int::class.java)
       if(patch.isSupported)
           return patch.result as Int
		// The hash folds in list, playAll and currentUrl in constructor order, multiplying by 31
		// at each step. An empty list, playAll 0 and url "a" give 31 * (31 * 1 + 0) + 97 = 1058.
		var result = list.hashCode()
		result = 31 * result + playAll
		result = 31 * result + currentUrl.hashCode()
		return result
	}

	override fun toString(): String {
		var patch=PatchProxy.proxy(arrayOf(),this,changeQuickRedirect,false,5892,arrayOf(),String::class.java)
       if(patch.isSupported)
           return patch.result as String
		return "CasterListVideo(list=$list, playAll=$playAll, currentUrl=$currentUrl)"
	}


}
