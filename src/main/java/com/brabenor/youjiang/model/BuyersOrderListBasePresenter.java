/*
 * Presenter parameterised with BuyersOrderListFragment as its view and BuyerOrderListBaseModel as
 * its model. Its refresh, loadMore, getData and loadData methods all return without doing any
 * work.
 */
package com.brabenor.youjiang.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.brabenor.youjiang.base.baseMVP.BasePresenter;
import com.brabenor.youjiang.module.order.activity.BuyersOrderListFragment;

public class BuyersOrderListBasePresenter extends BasePresenter<BuyersOrderListFragment, BuyerOrderListBaseModel> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void refresh() {
    }

    public void loadMore() {
    }

    public void getData(int orderCategory) {
    }

    @Override
    public void loadData() {
    }
}
