/*
 * Presenter contract that receives its view and its model together in one attach call.
 */
package com.brabenor.youjiang.base.baseMVP;

public interface IBasePresenter<V, M> {
    /**
     * 绑定view，和model
     */
    void attachVM(V view, M model);
}
