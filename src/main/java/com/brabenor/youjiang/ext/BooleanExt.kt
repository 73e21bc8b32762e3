package com.brabenor.youjiang.ext

/**
 * Sealed, so otherwise() matches both cases without an else.
 */
sealed class  BooleanExt<out T>
object Otherwise:BooleanExt<Nothing>()
class WithData<out T> (val data: T):BooleanExt<T>()
