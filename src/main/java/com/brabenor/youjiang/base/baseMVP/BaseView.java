/*
 * View contract with hooks to attach a presenter, set up a root view and load data.
 */
package com.brabenor.youjiang.base.baseMVP;

import android.view.View;

public interface BaseView {

    void attachPre();

    void initView(View rootView);

    void loadData();

}
