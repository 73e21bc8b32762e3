/*
 * Declares a synchronous, non-suspending unit of service work returning T.
 */
package com.brabenor.wpt.lib.httpx.async

interface Task<T> {

  /**
   * 服务逻辑
   */
  fun execute():T

}
