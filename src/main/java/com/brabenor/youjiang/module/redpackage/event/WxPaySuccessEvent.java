/*
 * Empty event class with no fields; only its type carries meaning.
 */
package com.brabenor.youjiang.module.redpackage.event;

public class WxPaySuccessEvent {
}
