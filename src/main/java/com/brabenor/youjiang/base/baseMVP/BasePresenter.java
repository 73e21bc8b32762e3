package com.brabenor.youjiang.base.baseMVP;

/**
 * Presenter holding its view and model, both given once through attachVM.
 *
 * @param <V> the view
 * @param <M> the model
 */
public abstract class BasePresenter<V, M> implements IBasePresenter<V, M> {

    protected V mView;
    protected M mModel;

    @Override
    public void attachVM(V view, M model) {
        mView = view;
        mModel = model;
    }

    /**
     * First load, called by the view after its set-up.
     */
    public abstract void loadData();
}
