/*
 * Declares one callback, onMemberNumberRefresh, for member-count refresh notifications.
 */
package com.brabenor.youjiang.interfaces

interface IMemberManagerListener {
    fun onMemberNumberRefresh()
}
