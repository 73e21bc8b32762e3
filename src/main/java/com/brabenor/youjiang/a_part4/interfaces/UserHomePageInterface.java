/*
 * Declares a single no-argument callback, shrink, for implementing classes to supply.
 */
package com.brabenor.youjiang.a_part4.interfaces;

public interface UserHomePageInterface {
    void shrink();
}
