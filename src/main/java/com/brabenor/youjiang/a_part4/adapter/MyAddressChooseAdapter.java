/*
 * Shows addresses as read-only rows, each with the name, phone and a single address line built by
 * joining province, city, area and detail. It has no click handling; a row only displays the
 * MyAddress at its position. Each method first checks PatchProxy and returns a patch's result when
 * one handles the call.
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
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.databinding.ItemMyAddressChooseBinding;
import com.brabenor.youjiang.model.MyAddress;

import java.util.List;

public class MyAddressChooseAdapter extends RecyclerView.Adapter<MyAddressChooseAdapter.ViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Used only to get a LayoutInflater for new rows.
         */
        private Context mContext;
        /**
         * Held by reference; the row count follows this list, so the caller must notify the
         * adapter after changing it.
         */
        private List<MyAddress> list;

        public MyAddressChooseAdapter(Context mContext, List<MyAddress> list) {
            this.mContext = mContext;
            this.list = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect,
                    false, 3121, new Class[]{ViewGroup.class, int.class}, ViewHolder.class);
            if (result.isSupported) {
                return (ViewHolder) result.result;
            }
            // The parent is given with attachToRoot false so the row gets RecyclerView layout
            // params without being added twice.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_address_choose, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 3122,
                    new Class[]{ViewHolder.class, int.class}, void.class).isSupported) {
                return;
            }
            holder.bind.tvName.setText(list.get(position).username);
            holder.bind.tvPhone.setText(list.get(position).phone);
            // No separator is inserted, e.g. "A" + "B" + "C" + "12" shows "ABC12".
            holder.bind.tvAddress.setText(list.get(position).province + list.get(position).city + list.get(position).area + list.get(position).detail);
        }

        @Override
        public int getItemCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3123, new Class[0],
                    int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // The row count is ListUtil.getSize of the list, one row per address with no extra
            // rows.
            return ListUtil.getSize(list);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;
            private ItemMyAddressChooseBinding bind;

            private ViewHolder(View itemView) {
                super(itemView);
                // The binding created here holds the row's views for every later bind of this
                // holder.
                bind = DataBindingUtil.bind(itemView);
            }
        }
    }
