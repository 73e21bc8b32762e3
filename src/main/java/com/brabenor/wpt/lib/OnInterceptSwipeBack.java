/*
 * Lets a component say whether swipe-back interception should be disallowed.
 */
package com.brabenor.wpt.lib;

public interface OnInterceptSwipeBack {
    boolean isDisallowIntercept();
}
