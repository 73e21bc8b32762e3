package com.brabenor.youjiang.module.slidemenu.adapter;

import android.content.Context;

import com.brabenor.youjiang.model.FansListBeen;
import com.brabenor.youjiang.module.order.adapter.BalanceListBaseAdapter;

/**
 * Base of the fans-list adapter used with LRecyclerView: the list base adapter with the fans of the fans list as rows.
 */
public abstract class FansListBaseAdapter<T> extends BalanceListBaseAdapter<FansListBeen.DataBean> {

    public FansListBaseAdapter(Context context) {
        super(context);
    }
}
