/*
 * Data class for a person record; only name is a var and can be reassigned after construction.
 */
package com.brabenor.youjiang.model

data class InheritorsSelf(
        var name: String,
        val photo: String,
        val avatar: String,
        val uri: String,
        val userId: String,
        val isLiving: Boolean
)
