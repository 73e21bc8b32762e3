/*
 * Declares three no-argument callbacks, initUri, share and refresh, for implementers.
 */
package com.brabenor.youjiang.a_part4.interfaces;

public interface MinePageInterface {
    void initUri();
    void share();
    void refresh();
}
