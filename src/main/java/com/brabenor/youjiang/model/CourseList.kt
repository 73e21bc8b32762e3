/*
 * Holds one page of course rows plus two counts, with a nested ListBean per row. Equality, hashing
 * and the text form are written out by hand over the declared fields, so two lists match only when
 * both counts and every row match in order.
 */
package com.brabenor.youjiang.model

data class CourseList(val list: ArrayList<ListBean>, val total: Int, val size: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CourseList) return false
        // ArrayList equality compares the rows one by one in order, so this check relies on
        // ListBean.equals below.
        if (list != other.list) return false
        if (total != other.total) return false
        if (size != other.size) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: an empty list hashes to 1, so with total 5 and size 10 the result is 31*1+5 =
        // 36, then 31*36+10 = 1126; Int overflow wraps silently.
        var result = list.hashCode()
        result = 31 * result + total
        result = 31 * result + size
        return result
    }


    override fun toString(): String {
        return "CourseList(list=$list, total=$total, size=$size)"
    }

    data class ListBean(val uri: String, val cover: String,
                        val name: String, val price: String, var tag: String,
                        val sales: String, val courseStatus: Int) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ListBean) return false
            if (uri != other.uri) return false
            if (cover != other.cover) return false
            if (name != other.name) return false
            if (price != other.price) return false
            if (tag != other.tag) return false
            if (sales != other.sales) return false
            if (courseStatus != other.courseStatus) return false
            return true
        }

        override fun hashCode(): Int {
            var result = uri.hashCode()
            result = 31 * result + cover.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + price.hashCode()
            // tag is a var, so changing it after an instance is put in a hash-based set or map
            // changes this value, and the entry can no longer be found.
            result = 31 * result + tag.hashCode()
            result = 31 * result + sales.hashCode()
            result = 31 * result + courseStatus
            return result
        }


        override fun toString(): String {
            return "ListBean(uri=$uri, cover=$cover, name=$name, price=$price, tag=$tag, sales=$sales, courseStatus=$courseStatus)"
        }

    }
}
