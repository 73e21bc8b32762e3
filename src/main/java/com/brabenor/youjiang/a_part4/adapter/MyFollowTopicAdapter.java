/*
 * Shows followed topics, each row loading the topic image into ivPic through GlideLoader and
 * showing its name and view number. Rows are built from the list held by reference and counted
 * with ListUtil.getSize. Each method first asks PatchProxy whether a patch handles the call and
 * returns that result if so.
 */
package com.brabenor.youjiang.a_part4.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.databinding.ItemMyFollowTopicBinding;
import com.brabenor.youjiang.model.MyFollowTopic;

import java.util.List;

public class MyFollowTopicAdapter extends RecyclerView.Adapter<MyFollowTopicAdapter.ViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context mContext;
        /**
         * Held by reference, not copied; the caller must notify the adapter after changing it.
         */
        private List<MyFollowTopic.ListBean> list;

        public MyFollowTopicAdapter(Context mContext, List<MyFollowTopic.ListBean> list) {
            this.mContext = mContext;
            this.list = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect,
                    false, 3149, new Class[]{ViewGroup.class, int.class}, ViewHolder.class);
            if (result.isSupported) {
                return (ViewHolder) result.result;
            }
            // Inflated with no parent, so the layout_ attributes on the row's root are not applied
            // and the RecyclerView's layout manager gives the row default params.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_follow_topic, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 3150,
                    new Class[]{ViewHolder.class, int.class}, void.class).isSupported) {
                return;
            }
            // GlideLoader fills ivPic from the item's image value using mContext.
            GlideLoader.loadImage(mContext, list.get(position).image, holder.bind.ivPic);
            holder.bind.tvName.setText(list.get(position).topicName);
            holder.bind.tvNum.setText(list.get(position).viewNumber);
        }

        @Override
        public int getItemCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3151, new Class[0],
                    int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // One row per topic; the count follows the current size of the shared list.
            return ListUtil.getSize(list);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ItemMyFollowTopicBinding bind;

            ViewHolder(View itemView) {
                super(itemView);
                // DataBindingUtil.bind attaches the generated binding to the row, and
                // onBindViewHolder reaches ivPic, tvName and tvNum through bind.
                bind = DataBindingUtil.bind(itemView);
            }
        }
    }
