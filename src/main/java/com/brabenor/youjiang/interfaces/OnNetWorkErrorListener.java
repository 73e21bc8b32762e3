/*
 * Single callback, reload, raised to retry after a network error.
 */
package com.brabenor.youjiang.interfaces;

public interface OnNetWorkErrorListener {
    void reload();
}
