/*
 * Carries a signature string, an introduction string and three Int values named isVerifyingIntro,
 * isRecommend and reviewing as one immutable value with destructuring, copy, equality, hashing and
 * a string form. copy, equals, hashCode and toString each first call PatchProxy.proxy through
 * changeQuickRedirect and return the patch result when isSupported is true. Otherwise they work
 * only from the five fields.
 */
package com.brabenor.youjiang.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * The three Int fields are held as plain Int, not Boolean, so whatever value the caller passes,
 * not just 0 or 1, is kept and compared as it is.
 */
class ChangeSignature (val signature: String, val isVerifyingIntro: Int, val isRecommend: Int, val introduction: String, val reviewing: Int) {
	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect?=null
			
	}

	operator fun component1(): String = signature

	operator fun component2(): Int = isVerifyingIntro

	operator fun component3(): Int = isRecommend

	operator fun component4(): String = introduction

	operator fun component5(): Int = reviewing

	/**
	 * Each parameter defaults to the current field, so copy(reviewing = 0) keeps the other four
	 * values and replaces only reviewing.
	 */
	fun copy(signature: String = this.signature, isVerifyingIntro: Int = this.isVerifyingIntro, isRecommend: Int = this.isRecommend, introduction: String = this.introduction, reviewing: Int = this.reviewing): ChangeSignature {
		var patch=PatchProxy.proxy(arrayOf<Any?>(signature, isVerifyingIntro, isRecommend, introduction, reviewing),this,changeQuickRedirect,false,5899,arrayOf<Class<*>>(String::class.java, Int::class.java, Int::class.java, String::class.java, Int::class.java),ChangeSignature::class.java)
		if(patch.isSupported)
			return patch.result as ChangeSignature
		return ChangeSignature(signature, isVerifyingIntro, isRecommend, introduction, reviewing)
	}

	override fun equals(other: Any?): Boolean {
		var patch=PatchProxy.proxy(arrayOf(other),this,changeQuickRedirect,false,5902,arrayOf(Any::class.java),Boolean::class.java)
       if(patch.isSupported)
           return patch.result as Boolean
		if (this === other) return true
		if (other !is ChangeSignature) return false

		if (signature != other.signature) return false
		if (isVerifyingIntro != other.isVerifyingIntro) return false
		if (isRecommend != other.isRecommend) return false
		if (introduction != other.introduction) return false
		if (reviewing != other.reviewing) return false

		return true
	}

	override fun hashCode(): Int {
		var patch=PatchProxy.proxy(arrayOf(),this,changeQuickRedirect,false,5901,arrayOf(),Int::class.java)
       if(patch.isSupported)
           return patch.result as Int
		// The Int fields enter the hash as their own values. Signature "a", 0, 1, introduction "a"
		// and 0 give (((97 * 31 + 0) * 31 + 1) * 31 + 97) * 31 + 0 = 89585505.
		var result = signature.hashCode()
		result = 31 * result + isVerifyingIntro
		result = 31 * result + isRecommend
		result = 31 * result + introduction.hashCode()
		result = 31 * result + reviewing
		return result
	}

	override fun toString(): String {
		var patch=PatchProxy.proxy(arrayOf(),this,changeQuickRedirect,false,5900,arrayOf(),String::class.java)
       if(patch.isSupported)
           return patch.result as String
		return "ChangeSignature(signature=$signature, isVerifyingIntro=$isVerifyingIntro, isRecommend=$isRecommend, introduction=$introduction, reviewing=$reviewing)"
	}

}
