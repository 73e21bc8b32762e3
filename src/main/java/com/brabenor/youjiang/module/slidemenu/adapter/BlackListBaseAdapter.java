package com.brabenor.youjiang.module.slidemenu.adapter;

import android.content.Context;

import com.brabenor.youjiang.module.common.adapter.FollowListBaseAdapter;

/**
 * Base of the black-list adapter used with LRecyclerView: the blocked users have the follow list's row shape.
 */
public abstract class BlackListBaseAdapter<T> extends FollowListBaseAdapter<T> {

    public BlackListBaseAdapter(Context context) {
        super(context);
    }
}
