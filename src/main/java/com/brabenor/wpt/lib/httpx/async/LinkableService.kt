/*
 * Describes one step in a chain of services: the step runs with a Receive param to get Data,
 * judges the Response, and turns that Response into the Send param for the next step. The untyped
 * overloads cast to this step's own types, so a caller can hold steps with mixed types.
 */
package com.brabenor.wpt.lib.httpx.async

abstract class LinkableService<Data,Receive,Send> {

  /**
   * @param response 本环节服务处理后获取到的结果，用于生成下一个环节的参数
   */
  abstract fun generateParam(response: Response<Data>):Send

  /**
   * 使用上一环节生成的参数执行本环节的服务
   */
  abstract suspend fun execute(param:Receive):Data

  /**
   * 返回true的话表示上一个环节的数据处理已经结束，可以往下走了，返回false则表示执行失败
   */
  abstract fun onResponse(response: Response<Data>,param:Receive):Boolean

  /**
   * Holds this step's input; the no-argument execute and the untyped onResponse both read it, so
   * it must be set before either is called.
   */
  var param:Receive? = null

  fun transformParam(response: Response<*>):Send{
    return generateParam(response as Response<Data>)
  }

  suspend fun execute():Data{
    return execute(param as Receive)
  }

  /**
   * 返回true的话表示上一个环节的数据处理已经结束，可以往下走了，返回false则表示执行失败
   */
  fun onResponse(response: Response<*>):Boolean{
    return onResponse(response as Response<Data>,param as Receive)
  }

  interface Callback{
    fun onSuccess(response: Response<*>)
  }

}
