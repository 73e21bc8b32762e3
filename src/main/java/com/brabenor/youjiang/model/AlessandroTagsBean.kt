/*
 * Holds one tag record as a type code, URI and name, compared by value.
 */
package com.brabenor.youjiang.model

data class AlessandroTagsBean(
        val type: Int,
        val uri: String,
        val name: String
)
