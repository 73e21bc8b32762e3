/*
 * Carries a video author's profile in six Int and six String fields, with equals and hashCode
 * covering all twelve in declaration order.
 */
package com.brabenor.youjiang.model

data class VideoAuthorInfo(val approveStatus: Int,
                           val headimgurl: String,
                           val isLiving: Int,
                           val nickname: String,
                           val orgStatus: Int,
                           val phone: String,
                           val rank: String,
                           val signature: String,
                           val userinfoId: Int,
                           val userinfoUri: String,
                           val yjGrade: Int,
                           val yjId: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or any other type returns false before any field is read.
        if (other !is VideoAuthorInfo) return false

        // Int fields compare by value and String fields by content via ==, and the first mismatch
        // returns false.
        if (approveStatus != other.approveStatus) return false
        if (headimgurl != other.headimgurl) return false
        if (isLiving != other.isLiving) return false
        if (nickname != other.nickname) return false
        if (orgStatus != other.orgStatus) return false
        if (phone != other.phone) return false
        if (rank != other.rank) return false
        if (signature != other.signature) return false
        if (userinfoId != other.userinfoId) return false
        if (userinfoUri != other.userinfoUri) return false
        if (yjGrade != other.yjGrade) return false
        if (yjId != other.yjId) return false

        return true
    }

    override fun hashCode(): Int {
        // Int fields enter the hash as their own value, since an Int's hashCode is itself. For
        // example, approveStatus 2 starts result at 2, and the next step gives 62 plus
        // headimgurl's hash.
        var result = approveStatus
        result = 31 * result + headimgurl.hashCode()
        result = 31 * result + isLiving
        result = 31 * result + nickname.hashCode()
        result = 31 * result + orgStatus
        result = 31 * result + phone.hashCode()
        result = 31 * result + rank.hashCode()
        result = 31 * result + signature.hashCode()
        result = 31 * result + userinfoId
        result = 31 * result + userinfoUri.hashCode()
        result = 31 * result + yjGrade
        result = 31 * result + yjId
        // The repeated multiplications wrap on Int overflow without error, so the result can be
        // negative.
        return result
    }

}
