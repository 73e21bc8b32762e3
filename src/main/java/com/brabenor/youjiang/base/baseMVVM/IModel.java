package com.brabenor.youjiang.base.baseMVVM;

/**
 * Data layer of a view model.
 */
public interface IModel {
    /**
     * Called when the view model is cleared, to release what the model holds.
     */
    void onCleared();
}
