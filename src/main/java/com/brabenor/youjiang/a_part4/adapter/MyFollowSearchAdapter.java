/*
 * Lists search history keys and, when there is at least one key, one more row after them that acts
 * as a clear-history entry. getItemCount and onBindViewHolder share the rule that position equal
 * to the list size is that extra row. Both row kinds set their own text, gravity and color, since
 * holders are recycled between them. Each method first lets PatchProxy return a patch's result.
 */
package com.brabenor.youjiang.a_part4.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.databinding.ItemMyFollowSearchBinding;

import java.util.List;

public class MyFollowSearchAdapter extends RecyclerView.Adapter<MyFollowSearchAdapter.ViewHolder> {

        public static ChangeQuickRedirect changeQuickRedirect;
        private Context mContext;
        /**
         * Held by reference, so the caller's changes show after it notifies the adapter; its size
         * decides where the extra row sits.
         */
        private List<String> listHistory;

        public MyFollowSearchAdapter(Context mContext, List<String> listHistory) {
            this.mContext = mContext;
            this.listHistory = listHistory;
        }


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect,
                    false, 3146, new Class[]{ViewGroup.class, int.class}, ViewHolder.class);
            if (result.isSupported) {
                return (ViewHolder) result.result;
            }
            // Inflated against the parent with attachToRoot false, so the RecyclerView supplies
            // layout params and adds the view itself.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_follow_search, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 3147,
                    new Class[]{ViewHolder.class, int.class}, void.class).isSupported) {
                return;
            }

            // the extra last row clears the history
            if (position == ListUtil.getSize(listHistory)) {
                // The extra row is centered and colored differently from key rows.
                holder.bind.tvKey.setText("清除历史");
                holder.bind.tvKey.setGravity(Gravity.CENTER);
                holder.bind.tvKey.setTextColor(Color.parseColor("#FF169BD9"));
            } else {
                // Gravity and color are set again for key rows because a recycled holder may have
                // last shown the centered clear row.
                holder.bind.tvKey.setText(listHistory.get(position));
                holder.bind.tvKey.setGravity(Gravity.CENTER_VERTICAL);
                holder.bind.tvKey.setTextColor(ContextCompat.getColor(mContext, R.color.text1));
            }

        }

        @Override
        public int getItemCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3148, new Class[0],
                    int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }

            // An empty history gives zero rows, so no clear row appears alone; otherwise one is
            // added, e.g. 3 keys give 4 rows, positions 0 to 2 showing keys and position 3 the
            // clear row.
            if (ListUtil.isEmpty(listHistory))
                return 0;
            else
                return ListUtil.getSize(listHistory) + 1;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;
            private ItemMyFollowSearchBinding bind;


            ViewHolder(View itemView) {
                super(itemView);
                bind = DataBindingUtil.bind(itemView);
            }
        }
    }
