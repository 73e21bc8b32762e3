/*
 * Callbacks a list footer implements for reset, loading, complete and no-more states.
 */
package com.brabenor.youjiang.interfaces;

import android.view.View;

public interface ILoadMoreFooter {
    void onReset();

    void onLoading();

    void onComplete();

    void onNoMore();

    View getFootView();
}
