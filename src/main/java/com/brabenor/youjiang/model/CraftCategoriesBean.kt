/*
 * Groups a category id and name with its tag list, comparing and hashing all three fields in
 * declaration order; every field is a var, so changing one also changes the hash.
 */
package com.brabenor.youjiang.model

data class CraftCategoriesBean(var id: String, var name: String,
                               var tags: ArrayList<TagsBean>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CraftCategoriesBean) return false

        if (id != other.id) return false
        if (name != other.name) return false
        // Compares the tag lists element by element in order, relying on TagsBean.equals.
        if (tags != other.tags) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + tags.hashCode()
        return result
    }

    override fun toString(): String {
        return "CraftCategoriesBean(id=$id, name=$name, tags=$tags)"
    }
}
