package com.brabenor.yjlibrary.view.xrecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain holder of a row view, for adapters that look their views up themselves.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }
}
