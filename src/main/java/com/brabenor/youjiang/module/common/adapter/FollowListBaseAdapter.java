package com.brabenor.youjiang.module.common.adapter;

import android.content.Context;

import com.brabenor.youjiang.model.FollowListBeen;
import com.brabenor.youjiang.module.order.adapter.BalanceListBaseAdapter;

/**
 * Base of the follow-list adapter used with LRecyclerView: the list base adapter with the users I follow as rows.
 */
public abstract class FollowListBaseAdapter<T> extends BalanceListBaseAdapter<FollowListBeen.DataBean> {

    public FollowListBaseAdapter(Context context) {
        super(context);
    }
}
