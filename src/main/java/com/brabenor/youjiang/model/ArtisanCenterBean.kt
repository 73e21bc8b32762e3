/*
 * Holds one user's center data as an immutable value: counts, profile text, rank and a live flag.
 * Its hand-written equals and hashCode cover all thirteen constructor properties in the same
 * order, so two beans are equal only when every property matches.
 */
package com.brabenor.youjiang.model

data class ArtisanCenterBean(
    val courseNum: Int,
    val fansNum: Int,
    val goodsNum: Int,
    val headimgurl: String,
    val honorNum: Int,
    val masterpieceNum: Int,
    val nickname: String,
    val rank: Int,
    val rankName: String,
    val reportNum: Int,
    val showLive: Boolean,
    val star:Int,
    val userinfoUri: String ,
    ){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArtisanCenterBean) return false

        // Properties are checked in constructor order, and the first mismatch returns false;
        // String properties are compared by content.
        if (courseNum != other.courseNum) return false
        if (fansNum != other.fansNum) return false
        if (goodsNum != other.goodsNum) return false
        if (headimgurl != other.headimgurl) return false
        if (honorNum != other.honorNum) return false
        if (masterpieceNum != other.masterpieceNum) return false
        if (nickname != other.nickname) return false
        if (rank != other.rank) return false
        if (rankName != other.rankName) return false
        if (reportNum != other.reportNum) return false
        if (showLive != other.showLive) return false
        if (star != other.star)return false
        if (userinfoUri != other.userinfoUri) return false

        return true
    }

    /**
     * Uses exactly the properties equals compares, so equal beans always get equal hashes; a
     * property hashed here but not compared there would break HashMap lookups.
     */
    override fun hashCode(): Int {
        var result = courseNum
        // Each step multiplies by 31 and then adds, with silent Int overflow; for example,
        // courseNum 1 and fansNum 2 give 31*1+2 = 33 so far.
        result = 31 * result + fansNum
        result = 31 * result + goodsNum
        result = 31 * result + headimgurl.hashCode()
        result = 31 * result + honorNum
        result = 31 * result + masterpieceNum
        result = 31 * result + nickname.hashCode()
        result = 31 * result + rank
        result = 31 * result + rankName.hashCode()
        result = 31 * result + reportNum
        // A Boolean contributes 1 for true and 0 for false.
        result = 31 * result + (if (showLive) 1 else 0)
        result = 31 * result + star.hashCode()
        result = 31 * result + userinfoUri.hashCode()
        return result
    }
}
