/*
 * Wraps one public code string, set by the only constructor.
 */
package com.brabenor.youjiang.model;

public class WXLoginCallJsModel {
    public String code;

    public WXLoginCallJsModel(String code){
        this.code = code;
    }
}
