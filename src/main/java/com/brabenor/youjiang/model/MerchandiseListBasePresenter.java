/*
 * Presenter that pairs SellerOrderListFragment as its view with MerchandiseListBaseModel as its
 * model through BasePresenter's type parameters.
 */
package com.brabenor.youjiang.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.brabenor.youjiang.base.baseMVP.BasePresenter;
import com.brabenor.youjiang.module.order.activity.SellerOrderListFragment;

public class MerchandiseListBasePresenter extends BasePresenter<SellerOrderListFragment, MerchandiseListBaseModel> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void getData(int type) {
    }

    public void refresh() {
    }

    public void loadMore() {
    }

    @Override
    public void loadData() {
    }
}
