package com.brabenor.youjiang.module.slidemenu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brabenor.youjiang.model.FansListBeen;
import com.brabenor.youjiang.view.recyclerview.SuperViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Base of the fans-list adapter used with LRecyclerView: every row is inflated from
 * {@link #getLayoutId()} and bound by {@link #onBindItemHolder(SuperViewHolder, int)} from
 * mDataList, the fans of the fans list.
 */
public abstract class FansListBaseAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {

    protected Context mContext;
    private final LayoutInflater mInflater;
    protected List<FansListBeen.DataBean> mDataList = new ArrayList<>();

    public FansListBaseAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Layout of one row.
     */
    public abstract int getLayoutId();

    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    @NonNull
    @Override
    public SuperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(getLayoutId(), parent, false);
        return new SuperViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SuperViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public List<FansListBeen.DataBean> getDataList() {
        return mDataList;
    }

    /**
     * Replaces the rows with a copy of the given list and refreshes the list.
     */
    public void setDataList(Collection<FansListBeen.DataBean> list) {
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }
}
