/*
 * Gives ViewModel subclasses short forms for launching service calls through CoroutineX, passing
 * viewModelScope unless a scope is given. The overloads differ only in how the outcome is
 * delivered: a LiveData, a Callback, a lambda taking the whole Response, split success and failure
 * lambdas, or a success-only lambda, each with an optional ResponseInterceptor. The lambda
 * overloads wrap the lambdas in an anonymous Callback whose onResponse branches on
 * response.isSuccess. Linked and interval services are forwarded unchanged.
 */
package com.brabenor.wpt.lib.httpx.async

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brabenor.wpt.lib.httpx.retrofit.WPTServerException
import com.brabenor.wpt.lib.httpx.service.ResponseInterceptor
import kotlinx.coroutines.CoroutineScope

/**
 * Open so feature view models can extend it and reach the protected helpers; the overloads without
 * a scope parameter use viewModelScope, so their work is tied to this ViewModel's lifetime.
 */
open class ViewModelX:ViewModel() {

  /**
   * 执行并发的异步服务（其实也只有一个），自带返回LiveData的功能，外部可以根据LiveData上的结果进行数据上的处理
   */
  protected fun <T> asyncService(
    block:suspend CoroutineScope.() -> T,
    liveData: MutableLiveData<Response<T>>
  ): Unit {

    CoroutineX.asyncService(viewModelScope,block,liveData)

  }

  /**
   * 执行并发的异步服务（其实也只有一个），结果通过回调返回
   */
  protected fun <T> asyncService(
    block:suspend CoroutineScope.() -> T,
    callback:Callback<Response<T>>
  ):Unit{

    CoroutineX.asyncService(viewModelScope,block,callback)

  }

  /**
   * 执行并发的异步服务（其实也只有一个），自带返回LiveData的功能，外部可以根据LiveData上的结果进行数据上的处理
   */
  protected fun <T> asyncService(
    block:suspend CoroutineScope.() -> T,
    liveData: MutableLiveData<Response<T>>,
    interceptor: ResponseInterceptor?
  ): Unit {

    CoroutineX.asyncService(viewModelScope,block,liveData,interceptor)

  }

  /**
   * 执行并发的异步服务（其实也只有一个），结果通过回调返回
   */
  protected fun <T> asyncService(
    block:suspend CoroutineScope.() -> T,
    callback:Callback<Response<T>>,
    interceptor: ResponseInterceptor?
  ):Unit{

    CoroutineX.asyncService(viewModelScope,block,callback,interceptor)

  }

  /**
   * 执行并发的异步服务（其实也只有一个），结果通过回调返回
   */
  protected fun <T> asyncService(
    block:suspend CoroutineScope.() -> T,
    callback: (Response<T>) -> Unit
  ):Unit{

    // Adapts the plain lambda to the Callback type and passes every Response through unchanged,
    // whether it is a success or a failure.
    CoroutineX.asyncService(viewModelScope,block, object : Callback<Response<T>> {
      override fun onResponse(response: Response<T>) {
        callback(response)
      }
    })

  }

  /**
   * 执行并发的异步服务（其实也只有一个），结果通过回调返回
   */
  protected fun <T> asyncService(
    block:suspend CoroutineScope.() -> T,
    interceptor: ResponseInterceptor?,
    callback: (Response<T>) -> Unit
  ):Unit{

    // Same adaptation as the overload above, with the interceptor forwarded as the trailing
    // argument.
    CoroutineX.asyncService(viewModelScope,block,
      object :Callback<Response<T>>{
      override fun onResponse(response: Response<T>) {
        callback(response)
      }
    },interceptor)

  }

  /**
   * 执行并发的异步服务（其实也只有一个），成功和失败分别通过回调返回
   */
  protected fun <T> asyncService(
    block:suspend CoroutineScope.() -> T,
    successCallback: (T) -> Unit,
    failCallback: (Throwable) -> Unit,
  ):Unit{

    CoroutineX.asyncService(viewModelScope,block, object : Callback<Response<T>> {
      override fun onResponse(response: Response<T>) {
        // On failure only the Throwable reaches failCallback and response.data is not passed; on
        // success only the data is passed.
        if(response.isSuccess) {
          successCallback.invoke(response.data)
        }else{
          failCallback.invoke(response.throwable)
        }
      }
    })

  }

  /**
   * 执行并发的异步服务（其实也只有一个），成功时返回数据，失败时返回服务端的错误码和错误信息
   */
  protected fun <T> asyncService(
    block:suspend CoroutineScope.() -> T,
    successCallback: (T) -> Unit,
    logicErrorCode: (code:Int, message:String) -> Unit,
  ):Unit{

    CoroutineX.asyncService(viewModelScope,block, object : Callback<Response<T>> {
      override fun onResponse(response: Response<T>) {
        if(response.isSuccess) {
          successCallback.invoke(response.data)
        }else{
          val e = response.throwable
          // Only a WPTServerException carries a server code and message; any other failure is
          // reported as code -1 with a fixed message, so callers cannot tell such failures apart
          // or see their cause.
          if(e is WPTServerException){
            logicErrorCode.invoke(e.serverCode,e.serverMessage)
          }else{
            logicErrorCode.invoke(-1, "not wpt serverException!")
          }
        }
      }
    })

  }

  /**
   * 执行并发的异步服务（其实也只有一个），成功和失败分别通过回调返回
   */
  protected fun <T> asyncService(
    block:suspend CoroutineScope.() -> T,
    interceptor: ResponseInterceptor?,
    successCallback: (T) -> Unit,
    failCallback: (Throwable) -> Unit,
  ):Unit{

    // Same success and failure split as the overload without an interceptor; the interceptor is
    // the only difference.
    CoroutineX.asyncService(viewModelScope,block, object : Callback<Response<T>> {
      override fun onResponse(response: Response<T>) {
        if(response.isSuccess) {
          successCallback.invoke(response.data)
        }else{
          failCallback.invoke(response.throwable)
        }
      }
    },interceptor)

  }

  /**
   * 执行并发的异步服务（其实也只有一个），成功时返回数据，失败时返回服务端的错误码和错误信息
   */
  protected fun <T> asyncService(
    block:suspend CoroutineScope.() -> T,
    interceptor: ResponseInterceptor?,
    successCallback: (T) -> Unit,
    logicErrorCode: (code:Int, message:String) -> Unit,
  ):Unit{

    // Same code mapping as above: -1 marks any failure that is not a WPTServerException.
    CoroutineX.asyncService(viewModelScope,block, object : Callback<Response<T>> {
      override fun onResponse(response: Response<T>) {
        if(response.isSuccess) {
          successCallback.invoke(response.data)
        }else{
          val e = response.throwable
          if(e is WPTServerException){
            logicErrorCode.invoke(e.serverCode,e.serverMessage)
          }else{
            logicErrorCode.invoke(-1, "not wpt serverException!")
          }
        }
      }
    },interceptor)

  }

  /**
   * 仅在成功时直接返回服务的结果来处理逻辑，外部处理起来更简单而已
   */
  protected fun <T> asyncServiceSuccess(
    block:suspend CoroutineScope.() -> T,
    callback:(T) -> Unit
  ):Unit{

    // Failures are dropped here: when isSuccess is false, no callback runs and the caller gets no
    // signal at all.
    CoroutineX.asyncService(viewModelScope,block,object : Callback<Response<T>>{
      override fun onResponse(response: Response<T>) {
        if(response.isSuccess) {
          callback.invoke(response.data)
        }
      }
    })

  }

  /**
   * 仅在成功时直接返回服务的结果来处理逻辑，外部处理起来更简单而已
   */
  protected fun <T> asyncServiceSuccess(
    block:suspend CoroutineScope.() -> T,
    interceptor: ResponseInterceptor?,
    callback:(T) -> Unit
  ):Unit{

    // Same success-only filtering as above, with the interceptor forwarded to CoroutineX.
    CoroutineX.asyncService(viewModelScope,block,object : Callback<Response<T>>{
      override fun onResponse(response: Response<T>) {
        if(response.isSuccess) {
          callback.invoke(response.data)
        }
      }
    },interceptor)

  }

  /**
   * 存在上下关联的几个服务，调用这个接口
   */
  fun asyncLinkedServices(
    scope: CoroutineScope,
    interceptor: ResponseInterceptor?,
    vararg services: LinkableService<out Any, out Any, out Any>
  ){
    // The * spread forwards the services as separate vararg arguments in the order given, so the
    // chain order is the call order.
    CoroutineX.asyncLinkedServices(scope,interceptor,*services)
  }

  /**
   * 存在上下关联的几个服务，调用这个接口
   */
  fun asyncLinkedServices(
    interceptor: ResponseInterceptor?,
    vararg services: LinkableService<out Any, out Any, out Any>
  ){
    // Binds the chain to viewModelScope instead of a scope supplied by the caller.
    CoroutineX.asyncLinkedServices(viewModelScope,interceptor,*services)
  }

  /**
   * 存在上下关联的几个服务，调用这个接口
   */
  fun asyncLinkedServices(
    scope: CoroutineScope,
    vararg services: LinkableService<out Any, out Any, out Any>
  ){
    CoroutineX.asyncLinkedServices(scope,*services)
  }

  /**
   * 存在上下关联的几个服务，调用这个接口
   */
  fun asyncLinkedServices(
    vararg services: LinkableService<out Any, out Any, out Any>
  ){
    // Simplest form, with no interceptor and viewModelScope as the scope.
    CoroutineX.asyncLinkedServices(viewModelScope,*services)
  }

  /**
   * 服务定时器
   */
  fun <T> asyncIntervalService(service:IntervalService<T>, interceptor: ResponseInterceptor?){

    // The interval service is launched on viewModelScope, so its lifetime is bound to this
    // ViewModel.
    CoroutineX.asyncIntervalService(viewModelScope,service,interceptor)

  }

  /**
   * Same as above but calls the CoroutineX overload that takes no interceptor.
   */
  fun <T> asyncIntervalService(service:IntervalService<T>){

    CoroutineX.asyncIntervalService(viewModelScope,service)

  }

}
