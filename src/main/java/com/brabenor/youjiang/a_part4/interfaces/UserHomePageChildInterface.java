/*
 * Declares two callbacks for implementers: refreshData, which takes a uri string, and scrollTop.
 */
package com.brabenor.youjiang.a_part4.interfaces;

public interface UserHomePageChildInterface {
    void refreshData(String uri);

    void scrollTop();
}
