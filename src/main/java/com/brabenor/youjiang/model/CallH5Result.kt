/*
 * Holds two mutable string lists, localId and serverId, and gives them value behaviour:
 * destructuring, copy, field-by-field equality, a matching hash and a readable string. Both
 * setters, copy, equals, hashCode and toString first call PatchProxy.proxy with the shared
 * changeQuickRedirect. When the answer reports isSupported, that answer is returned, or for a
 * setter the assignment is skipped, and the local body never runs.
 */
package com.brabenor.youjiang.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class CallH5Result (localId: MutableList<String>, serverId: MutableList<String>) {
	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect?=null
			
	}

	/**
	 * The initializer stores the constructor list straight into the backing field, so construction
	 * does not pass through the setter below or its PatchProxy check.
	 */
	var localId: MutableList<String> = localId
		set(value) {
			var patch=PatchProxy.proxy(arrayOf<Any?>(value),this,changeQuickRedirect,false,5877,arrayOf<Class<*>>(List::class.java),Void.TYPE)
			if(patch.isSupported)
				return
			field = value
		}

	var serverId: MutableList<String> = serverId
		set(value) {
			var patch=PatchProxy.proxy(arrayOf<Any?>(value),this,changeQuickRedirect,false,5878,arrayOf<Class<*>>(List::class.java),Void.TYPE)
			if(patch.isSupported)
				return
			field = value
		}

	operator fun component1(): MutableList<String> = localId

	operator fun component2(): MutableList<String> = serverId

	/**
	 * The defaults reuse the current lists, so a copy made without arguments shares the same list
	 * objects with this instance, and changing one list shows in both.
	 */
	fun copy(localId: MutableList<String> = this.localId, serverId: MutableList<String> = this.serverId): CallH5Result {
		var patch=PatchProxy.proxy(arrayOf<Any?>(localId, serverId),this,changeQuickRedirect,false,5879,arrayOf<Class<*>>(List::class.java, List::class.java),CallH5Result::class.java)
		if(patch.isSupported)
			return patch.result as CallH5Result
		return CallH5Result(localId, serverId)
	}

	override fun equals(other: Any?): Boolean {
		var patch=PatchProxy.proxy(arrayOf(other),this,changeQuickRedirect,false,5882,arrayOf(Any::class.java),Boolean::class.java)
       if(patch.isSupported)
           return patch.result as Boolean
		if (this === other) return true
		if (other !is CallH5Result) return false

		if (localId != other.localId) return false
		if (serverId != other.serverId) return false

		return true
	}

	override fun hashCode(): Int {
		var patch=PatchProxy.proxy(arrayOf(),this,changeQuickRedirect,false,5881,arrayOf(),Int::class.java)
       if(patch.isSupported)
           return patch.result as Int
		// Lists hash by content, so the result follows the lists' current elements; two empty
		// lists give 31 * 1 + 1 = 32.
		var result = localId.hashCode()
		result = 31 * result + serverId.hashCode()
		return result
	}

	override fun toString(): String {
		var patch=PatchProxy.proxy(arrayOf(),this,changeQuickRedirect,false,5880,arrayOf(),String::class.java)
       if(patch.isSupported)
           return patch.result as String
		return "CallH5Result(localId=$localId, serverId=$serverId)"
	}


}
