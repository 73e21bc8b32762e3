/*
 * Boolean branching in expression form: yes runs its block only for true, no only for false, each
 * wrapping the result in WithData.
 */
package com.brabenor.youjiang.ext

fun <T>Boolean.yes(block:()->T): BooleanExt<T> {
  return when(this){
        true ->{ WithData(block())}
        false ->{Otherwise}
    }
}

fun <T>Boolean.no(block:()->T):BooleanExt<T>{
  return when(this){
        false -> { WithData(block())}
        true -> { Otherwise }
    }
}

/**
 * false.yes { 1 }.otherwise { 2 } gives 2.
 */
inline fun <T> BooleanExt<T>.otherwise(block:()-> T):T{
    return when(this){
        is Otherwise ->{
            block()
        }
        is WithData ->{this.data}
    }
}
