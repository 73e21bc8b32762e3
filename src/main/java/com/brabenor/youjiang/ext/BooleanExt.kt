package com.brabenor.youjiang.ext

/**
 * Sealed, so otherwise() matches both cases without an else.
 */
sealed class  BooleanExt<out T>
object Otherwise:BooleanExt<Nothing>()
// WithData, the case that carries data, is declared in WithData.kt.
