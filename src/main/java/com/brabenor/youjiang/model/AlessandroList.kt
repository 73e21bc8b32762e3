/*
 * Carries a list of Alessandro entries, two counts and a nullable new entry.
 */
package com.brabenor.youjiang.model

data class AlessandroList(
        val list: ArrayList<Alessandro>,
        val total: Int,
        val size: Int,
        val new: Alessandro?
)
