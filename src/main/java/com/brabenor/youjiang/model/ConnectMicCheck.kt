/*
 * Immutable holder of four Int values, compared field by field.
 */
package com.brabenor.youjiang.model

data class ConnectMicCheck(
    val isConnectOpen: Int,
    val inTheQueue: Int,
    val waiting: Int,
    val isFull: Int
)
