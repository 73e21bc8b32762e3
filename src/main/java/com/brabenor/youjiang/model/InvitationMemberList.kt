/*
 * Bundles a list of InvitationMember entries with a page number and an isEnd flag.
 */
package com.brabenor.youjiang.model

data class InvitationMemberList(
        val list: List<InvitationMember>,
        val page:Int,
        val isEnd: Boolean
)
