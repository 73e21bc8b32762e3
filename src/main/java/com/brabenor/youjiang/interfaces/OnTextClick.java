/*
 * Click callback passing an arbitrary object with a string address.
 */
package com.brabenor.youjiang.interfaces;

public interface OnTextClick {
    void onClick(Object o, final String address);
}
