/*
 * Holds one relative linked to a user: name, avatar, id, user uri, whether related by blood and
 * whether still living. Its hand-written equals and hashCode both cover all six fields, so two
 * instances with identical values are equal and hash alike, and they can be used as keys or set
 * members.
 */
package com.brabenor.youjiang.model

/**
 * 血缘关系  数据
 */

data class Person(
    //关联用户名
    val relatedName: String,
    //关联头像
    val relatedAvatar: String,
    //id
    val relatedId: String,
    //用户uri
    val relatedUserUri: String,
    //true为有血缘关系
    val hasInheritanceRelationship: Boolean,
    //true为健在，false为去世
    val isLiving: Boolean,

    ) {
    override fun toString(): String {
        return "Person(relatedName=$relatedName, relatedAvatar=$relatedAvatar, relatedId=$relatedId, relatedUserUri=$relatedUserUri, hasInheritanceRelationship=$hasInheritanceRelationship, isLiving=$isLiving)"
    }

    /**
     * Folds the fields with a multiplier of 31, counting each boolean as 1 or 0, so two persons
     * that differ only in isLiving get hashes exactly 1 apart.
     */
    override fun hashCode(): Int {
        var result = relatedName.hashCode()
        result = 31 * result + relatedAvatar.hashCode()
        result = 31 * result + relatedId.hashCode()
        result = 31 * result + relatedUserUri.hashCode()
        result = 31 * result + (if (hasInheritanceRelationship) 1 else 0)
        result = 31 * result + (if (isLiving) 1 else 0)
        return result
    }

    /**
     * Compares fields in declaration order and returns false at the first mismatch; null or a
     * non-Person argument fails the type check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Person) return false

        if (relatedName != other.relatedName) return false
        if (relatedAvatar != other.relatedAvatar) return false
        if (relatedId != other.relatedId) return false
        if (relatedUserUri != other.relatedUserUri) return false
        if (hasInheritanceRelationship != other.hasInheritanceRelationship) return false
        if (isLiving != other.isLiving) return false
        return true
    }

}
