/*
 * Holds one page of agency members, its page number and an end flag.
 */
package com.brabenor.youjiang.model

data class AgencyMemberList(
        val list: List<AgencyMember>,
        val page: Int,
        val isEnd: Boolean
)
