/*
 * Wraps an ArrayList of CasterLayout entries together with the current layout index as an
 * immutable value with destructuring, copy, equality, hashing and a string form. copy, equals,
 * hashCode and toString each consult PatchProxy.proxy via changeQuickRedirect first. When that
 * returns a supported result, it replaces the method's own body.
 */
package com.brabenor.youjiang.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import java.util.ArrayList

class CasterListLayout (val list: ArrayList<CasterLayout>, val currentLayoutIndex: Int) {
	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect?=null
			
	}

	operator fun component1(): ArrayList<CasterLayout> = list

	operator fun component2(): Int = currentLayoutIndex

	/**
	 * The list is passed by reference, so a copy made with the default list shares the same
	 * ArrayList, and adding to it affects both holders.
	 */
	fun copy(list: ArrayList<CasterLayout> = this.list, currentLayoutIndex: Int = this.currentLayoutIndex): CasterListLayout {
		var patch=PatchProxy.proxy(arrayOf<Any?>(list, currentLayoutIndex),this,changeQuickRedirect,false,5887,arrayOf<Class<*>>(ArrayList::class.java, Int::class.java),CasterListLayout::class.java)
		if(patch.isSupported)
			return patch.result as CasterListLayout
		return CasterListLayout(list, currentLayoutIndex)
	}

	override fun equals(other: Any?): Boolean {
		var patch=PatchProxy.proxy(arrayOf(other),this,changeQuickRedirect,false,5890,arrayOf(Any::class.java),Boolean::class.java)
       if(patch.isSupported)
           return patch.result as Boolean
		if (this === other) return true
		if (other !is CasterListLayout) return false

		// List equality goes element by element through CasterLayout.equals, so two holders match
		// only with equal layouts in the same order.
		if (list != other.list) return false
		if (currentLayoutIndex != other.currentLayoutIndex) return false

		return true
	}

	override fun hashCode(): Int {
		var patch=PatchProxy.proxy(arrayOf(),this,changeQuickRedirect,false,5889,arrayOf(),Int::class.java)
       if(patch.isSupported)
           return patch.result as Int
		var result = list.hashCode()
		result = 31 * result + currentLayoutIndex
		return result
	}

	override fun toString(): String {
		var patch=PatchProxy.proxy(arrayOf(),this,changeQuickRedirect,false,5888,arrayOf(),String::class.java)
       if(patch.isSupported)
           return patch.result as String
		return "CasterListLayout(list=$list, currentLayoutIndex=$currentLayoutIndex)"
	}


}
