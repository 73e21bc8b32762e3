/*
 * Empty MVP model base; its cancleTasks hook does nothing unless a subclass overrides it.
 */
package com.brabenor.youjiang.base.baseMVP;

import com.meituan.robust.ChangeQuickRedirect;

public class BaseModel implements IBaseModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 提供给Presenter 中清除model相关的网络请求
     */
    public void cancleTasks(){

    }

}
