/*
 * Wraps a list of MyFollow entries in a single container object.
 */
package com.brabenor.youjiang.model

data class MyFollowList(val list: List<MyFollow>)
