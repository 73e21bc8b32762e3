package com.brabenor.wpt.lib.base.annos

import java.lang.annotation.Inherited

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 头部区域 较小的侧滑注解，提供容错空间，适用于头部存在可以点击的控件
 *
 */
@Inherited
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class SwipeEdgeSizeSmall
