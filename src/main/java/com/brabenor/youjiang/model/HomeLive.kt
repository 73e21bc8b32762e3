/*
 * Carries one live room entry as a data class, so equality and copy use every constructor field.
 */
package com.brabenor.youjiang.model

/**
 * Only isAppointment is a var, so it can be changed in place; because it feeds equals and
 * hashCode, those results change with it.
 */
data class HomeLive(val userUri: String,
                    val cover: String,
                    val title: String,
                    val avatar: String,
                    val nickname: String,
                    val cityName: String,
                    val roomNum: Int,
                    val liveType: Int,
                    val playUrl: String,
                    val previewId: String,
                    val startTime: Long,
                    var isAppointment: Int)
