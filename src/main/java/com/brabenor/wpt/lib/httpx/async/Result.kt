/*
 * Holds either a success value or a failure Throwable; the private constructor forces use of the
 * two factories.
 */
package com.brabenor.wpt.lib.httpx.async

class Result<T> private constructor(
  val isSuccess:Boolean,
  val t:T?,
  val error:Throwable?

) {

  companion object{

    fun <T> success(t:T): Result<T> {
      return Result(true, t,null)
    }

    fun <T> error(error:Throwable): Result<T> {
      return Result(false, null, error)
    }

  }

}
