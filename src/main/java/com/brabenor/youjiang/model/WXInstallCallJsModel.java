/*
 * Holds one int flag, isInstalled, which is 0 until assigned.
 */
package com.brabenor.youjiang.model;

public class WXInstallCallJsModel {
    //0：未安装，1：安装
    public int isInstalled;
}
