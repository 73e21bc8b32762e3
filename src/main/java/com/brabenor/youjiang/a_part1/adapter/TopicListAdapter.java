/*
 * Each bind reads the topic at its position and takes the rank from the position itself. The order
 * of the list is the ranking, and no rank field is read.
 */
package com.brabenor.youjiang.a_part1.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.databinding.ItemTopicListBinding;
import com.brabenor.youjiang.model.TopicList;

import java.util.List;

/**
 * Ranked list of topics: the rank (the first three in red), "#topic" and its view count.
 */
public class TopicListAdapter extends RecyclerView.Adapter<TopicListAdapter.ViewHolder> {

    private final Context mContext;
    private final List<TopicList.ItemBean> list;

    public TopicListAdapter(Context context, List<TopicList.ItemBean> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_topic_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TopicList.ItemBean item = list.get(position);
        // Positions start at 0, so position 0 shows as rank 1.
        holder.bind.tvNo.setText(String.valueOf(position + 1));
        // Positions 0, 1 and 2 (ranks 1 to 3) are red and all others grey. The colour is set on
        // every bind because a recycled row may have held a top-three rank.
        holder.bind.tvNo.setTextColor(position < 3 ? Color.parseColor("#F04142") : Color.parseColor("#999999"));
        holder.bind.tvTopic.setText("#" + item.topicName);
        // The count is followed by the word for views, so 1200 shows as "1200 浏览".
        holder.bind.tvNum.setText(item.viewNumber + " 浏览");
    }

    @Override
    public int getItemCount() {
        return ListUtil.getSize(list);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemTopicListBinding bind;

        ViewHolder(View itemView) {
            super(itemView);
            // The binding is made once per holder and reused on every later bind.
            bind = DataBindingUtil.bind(itemView);
        }
    }
}
