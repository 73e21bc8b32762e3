/*
 * Pairs a tag id with its name, equal only when both strings match.
 */
package com.brabenor.youjiang.model

data class TagsBean(var id: String, var name: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagsBean) return false

        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // Both fields are var, so changing one alters this hash. For example, id "a" and name "b"
        // give 31*97+98 = 3105.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }
}
