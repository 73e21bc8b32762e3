/*
 * Declares an empty marker class whose instances carry no data, only their type.
 */
package com.brabenor.youjiang.module.order.model.event;

public class WebViewToOrderDetailEvent {
}
