/*
 * Lists the viewer's submitted report links with their review status and lets rejected ones be
 * deleted. setDatas installs the list and redraws it. onBindViewHolder fills each row through
 * ViewHolder.bind and wires the delete link to a confirmation dialog whose choice can call
 * deleteApprove. That method posts the item's id and, on a successful response, removes the item
 * from datas and redraws everything.
 */
package com.brabenor.youjiang.a_part4.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.model.ReportApproveList;
import com.brabenor.youjiang.view.dialog.DialogCenterUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportVerifyAdapter extends RecyclerView.Adapter<ReportVerifyAdapter.ViewHolder> {
    /**
     * Redirect target for PatchProxy.proxy in the adapter and its lambdas; ViewHolder keeps its
     * own separate field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<ReportApproveList.ReportApprove> datas;

    /**
     * The list is kept by reference, and deleteApprove later removes from it, so the caller's list
     * shrinks too and must be one that allows removal.
     */
    public void setDatas(List<ReportApproveList.ReportApprove> datas) {
        if (PatchProxy.proxy(new Object[]{datas}, this, changeQuickRedirect, false, 3171, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.datas = datas;
        // A full refresh is used because the whole list may have changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 3172, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (patchProxyResult.isSupported) {
            return (ViewHolder) patchProxyResult.result;
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_verify, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 3173, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        holder.bind(datas.get(position));
        // The listener captures the position at bind time, and that is the index deleteApprove
        // will use.
        holder.tvDelete.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{holder, new Integer(position), v}, this, changeQuickRedirect, false, 3176, new Class[]{ViewHolder.class, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
                return;
            }
            DialogCenterUtil util = new DialogCenterUtil(holder.itemView.getContext());
            util.setDialogClick(which -> {
                if (PatchProxy.proxy(new Object[]{new Integer(position), util, new Integer(which)}, this, changeQuickRedirect, false, 3177, new Class[]{Integer.TYPE, DialogCenterUtil.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Only which == 1 starts the delete; every choice, including 1, closes the dialog
                // afterwards.
                if (which == 1) {
                    deleteApprove(position);
                }
                util.close();
            });
            // Opens the prompt asking whether to delete, with 取消 and 确定 as the two button labels.
            util.open("确定要删除吗?", "取消", "确定");
        });
    }

    private void deleteApprove(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3174, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // getId() is turned into a String by concatenation, because the map holds only strings.
        map.put("id", datas.get(position).getId() + "");
        RetrofitUtil.post("report/del-approve", map, new OnNetworkCallback() {
            @Override
            public void onResponse(JsonElement response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3178, new Class[]{JsonElement.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Removing by the captured index and then calling notifyDataSetChanged rebinds
                // every row, so the listeners in all rows pick up the shifted positions.
                datas.remove(position);
                notifyDataSetChanged();
                ToastUtil.show("删除成功");
            }
        });
    }

    @Override
    public int getItemCount() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3175, new Class[0], Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        return ListUtil.getSize(datas);
    }

    /**
     * Looks up the row's five text views once; bind then fills them from one ReportApprove.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvDelete, tvState, tvTime, tvUrl, tvReason;
        /**
         * Static redirect field for this nested class, separate from the adapter's and used by
         * bind.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDelete = itemView.findViewById(R.id.tv_delete);
            tvState = itemView.findViewById(R.id.tvState);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvUrl = itemView.findViewById(R.id.tv_url);
            tvReason = itemView.findViewById(R.id.tv_reason);
        }

        public void bind(ReportApproveList.ReportApprove approve) {
            if (PatchProxy.proxy(new Object[]{approve}, this, changeQuickRedirect, false, 3179, new Class[]{ReportApproveList.ReportApprove.class}, Void.TYPE).isSupported) {
                return;
            }
            // Status 2 is the only value that shows the delete link, so only those rows can be
            // removed from the list.
            int s = approve.getApproveStatus();
            tvDelete.setVisibility(s == 2 ? View.VISIBLE : View.GONE);
            // Status 1 gets 审核中 with the in-progress background and a fixed note. Status 2 gets
            // 不通过 with the error background and the server's reject reason.
            if (s == 1) {
                tvState.setText("审核中");
                tvState.setBackgroundResource(R.drawable.shape_approve_ing);
                tvReason.setText("审核通过后才可对外可见");
            } else if (s == 2) {
                tvState.setText("不通过");
                tvState.setBackgroundResource(R.drawable.shape_approve_error);
                tvReason.setText(approve.getRejectReason());
            }
            // The date and link lines are filled for every status, each prefixed with its own
            // label.
            tvTime.setText("提交日期：" + approve.getCreateTime());
            tvUrl.setText("报道链接：" + approve.getUrl());
        }
    }
}
