/*
 * Holds one notification entry that bundles author, masterpiece, report and video details with its
 * times, id and type strings. The hand-written equals and hashCode compare and hash all nine
 * properties in constructor order, and nested objects are handled by their own equals and
 * hashCode.
 */
package com.brabenor.youjiang.model

data class AtMessage(
    val authorInfo: AtMessageAuthorInfo,
    val createTime: String,
    val formatTime: String,
    val id: String,
    val isComment: Int,
    val masterpieceInfo: MasterpieceInfo,
    val notifyType: String,
    val reportInfo: ReportInfo,
    val videoInfo: VideoDetail
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AtMessage) return false

        // Nested objects are compared with their own equals, so this result depends on how those
        // classes define equality.
        if (authorInfo != other.authorInfo) return false
        if (createTime != other.createTime) return false
        if (formatTime != other.formatTime) return false
        if (id != other.id) return false
        if (isComment != other.isComment) return false
        if (masterpieceInfo != other.masterpieceInfo) return false
        if (notifyType != other.notifyType) return false
        if (reportInfo != other.reportInfo) return false
        if (videoInfo != other.videoInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = authorInfo.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + formatTime.hashCode()
        result = 31 * result + id.hashCode()
        // isComment is an Int, so it is added directly without calling hashCode.
        result = 31 * result + isComment
        result = 31 * result + masterpieceInfo.hashCode()
        result = 31 * result + notifyType.hashCode()
        result = 31 * result + reportInfo.hashCode()
        result = 31 * result + videoInfo.hashCode()
        return result
    }
}
