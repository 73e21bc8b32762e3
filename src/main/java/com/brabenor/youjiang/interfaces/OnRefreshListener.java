/*
 * Single no-argument callback raised when a refresh is requested.
 */
package com.brabenor.youjiang.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
