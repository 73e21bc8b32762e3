/*
 * Bundles seven strings into one read-only value whose equals, hashCode and toString all cover the
 * seven fields in the same order, so two instances match only when every string is equal.
 */
package com.brabenor.youjiang.model

data class FaceVerified(val apiVersion: String, val appid: String,
                        val faceId: String, val nonce: String,
                        val orderNo: String, val sign: String,
                        val userid: String) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FaceVerified) return false
        if (apiVersion != other.apiVersion) return false
        if (appid != other.appid) return false
        if (faceId != other.faceId) return false
        if (nonce != other.nonce) return false
        if (orderNo != other.orderNo) return false
        if (sign != other.sign) return false
        if (userid != other.userid) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds each field's hash in declaration order with a multiplier of 31, so swapping the
        // values of two fields usually still gives a different hash.
        var result = apiVersion.hashCode()
        result = 31 * result + appid.hashCode()
        result = 31 * result + faceId.hashCode()
        result = 31 * result + nonce.hashCode()
        result = 31 * result + orderNo.hashCode()
        result = 31 * result + sign.hashCode()
        result = 31 * result + userid.hashCode()
        return result
    }

    override fun toString(): String {
        // The text form includes every field as it stands, sign and nonce among them.
        return "FaceVerified(apiVersion=$apiVersion, appid=$appid, faceId=$faceId, nonce=$nonce, orderNo=$orderNo, sign=$sign, userid=$userid)"
    }


}
