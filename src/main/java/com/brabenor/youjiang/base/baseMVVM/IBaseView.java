package com.brabenor.youjiang.base.baseMVVM;

/**
 * Set-up steps of an MVVM page, called in this order by the base activity and fragment.
 */
public interface IBaseView {
    /**
     * Reads the parameters (intent extras, arguments) before the layout is made.
     */
    void initParam();

    /**
     * Starts loading data, e.g. network requests.
     */
    void initData();

    /**
     * Observes the view model's events.
     */
    void initViewObservable();
}
