/*
 * Describes one video by four strings, id, cover, name and url, as an immutable value with
 * destructuring, copy, equality, hashing and a string form. copy, equals, hashCode and toString
 * first hand the call to PatchProxy.proxy with the shared changeQuickRedirect. A result marked
 * isSupported replaces the method's own body, which otherwise works only from the four fields.
 */
package com.brabenor.youjiang.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class CasterVideo (val videoId: String, val videoCover: String, val videoName: String, val videoUrl: String) {
	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect?=null
			
	}

	operator fun component1(): String = videoId

	operator fun component2(): String = videoCover

	operator fun component3(): String = videoName

	operator fun component4(): String = videoUrl

	fun copy(videoId: String = this.videoId, videoCover: String = this.videoCover, videoName: String = this.videoName, videoUrl: String = this.videoUrl): CasterVideo {
		var patch=PatchProxy.proxy(arrayOf<Any?>(videoId, videoCover, videoName, videoUrl),this,changeQuickRedirect,false,5895,arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java, String::class.java),CasterVideo::class.java)
		if(patch.isSupported)
			return patch.result as CasterVideo
		return CasterVideo(videoId, videoCover, videoName, videoUrl)
	}

	override fun equals(other: Any?): Boolean {
		var patch=PatchProxy.proxy(arrayOf(other),this,changeQuickRedirect,false,5898,arrayOf(Any::class.java),Boolean::class.java)
       if(patch.isSupported)
           return patch.result as Boolean
		if (this === other) return true
		if (other !is CasterVideo) return false

		// All four strings must match; videoId is checked first, so differing ids end the
		// comparison at once.
		if (videoId != other.videoId) return false
		if (videoCover != other.videoCover) return false
		if (videoName != other.videoName) return false
		if (videoUrl != other.videoUrl) return false

		return true
	}

	override fun hashCode(): Int {
		var patch=PatchProxy.proxy(arrayOf(),this,changeQuickRedirect,false,5897,arrayOf(),Int::class.java)
       if(patch.isSupported)
           return patch.result as Int
		// Each step multiplies the running value by 31 before adding the next field's hash, so
		// field order changes the result. With all four fields set to "a", ((97 * 31 + 97) * 31 +
		// 97) * 31 + 97 gives 2986048.
		var result = videoId.hashCode()
		result = 31 * result + videoCover.hashCode()
		result = 31 * result + videoName.hashCode()
		result = 31 * result + videoUrl.hashCode()
		return result
	}

	override fun toString(): String {
		var patch=PatchProxy.proxy(arrayOf(),this,changeQuickRedirect,false,5896,arrayOf(),String::class.java)
       if(patch.isSupported)
           return patch.result as String
		return "CasterVideo(videoId=$videoId, videoCover=$videoCover, videoName=$videoName, videoUrl=$videoUrl)"
	}


}
