/*
 * Bundles an ArrayList of Report items with three integer counts, all fixed at construction.
 */
package com.brabenor.youjiang.model

data class ReportList(
    val list: ArrayList<Report>,
    val allNum: Int,
    val pageSize: Int,
    val reportApproveCount: Int
)
