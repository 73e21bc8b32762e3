/*
 * Shows a short list of reports from MineInfoBean with a cover, title and source line, and opens
 * ReportDetailActivity for a tapped row. setList stores the list without notifying, so the caller
 * has to refresh the adapter after calling it. getItemCount and onBindViewHolder then read that
 * list.
 */
package com.brabenor.youjiang.a_part4.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.PriceUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.activity.ReportDetailActivity;
import com.brabenor.youjiang.databinding.ItemUserCenterReportBinding;
import com.brabenor.youjiang.model.MineInfoBean;

import java.util.List;

public class UserCenterReportAdapter extends RecyclerView.Adapter<UserCenterReportAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    private List<MineInfoBean.ReportsBean> list;

    /**
     * The context is used both to inflate rows and to launch the detail screen.
     */
    public UserCenterReportAdapter(Context context) {
        this.mContext = context;
    }

    public void setList(List<MineInfoBean.ReportsBean> list) {
        this.list = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(i)}, this, changeQuickRedirect, false, 3187, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (patchProxyResult.isSupported) {
            return (ViewHolder) patchProxyResult.result;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_user_center_report, null);
        return new ViewHolder(view);
    }

    @Override

    public void onBindViewHolder(ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 3188, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        GlideLoader.loadImage(mContext, list.get(position).cover, holder.bind.ivPic);
        holder.bind.tvTitle.setText(list.get(position).title);
        String departmentName = list.get(position).source;
        // Sources longer than 8 characters are cut to 7 plus an ellipsis, so a 10-character name
        // shows as 8 characters.
        if (departmentName.length() > 8) {
            departmentName = departmentName.substring(0, 7) + "…";
        }
        String reportInfo = "";
        // The read count appears only from 100 reads up, after a full-width space and the 阅读
        // label, formatted by PriceUtil.getWan from its string form. Below 100 the line is just
        // the source.
        if (list.get(position).readNum >= 100) {
            reportInfo = departmentName + "　阅读 " + PriceUtil.getWan(list.get(position).readNum + "");
        } else {
            reportInfo = departmentName;
        }


        holder.bind.tvInfo.setText(reportInfo);

        holder.bind.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3190, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                OctopusASMEventPicker.trackViewOnClick(view);

                // id and title are read at click time from the list at the bind-time position, so
                // they reflect whatever the list holds then; both are passed to
                // ReportDetailActivity.
                String id = list.get(position).id;

                ReportDetailActivity.launch(mContext, id ,list.get(position).title);
            }
        });

    }

    @Override
    public int getItemCount() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3189, new Class[0], Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        // Counts through ListUtil.getSize, so the value tracks the list last given to setList.
        return ListUtil.getSize(this.list);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemUserCenterReportBinding bind;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the inflated item_user_center_report view once per holder; onBindViewHolder
            // uses the binding for the cover, title, info and root click.
            bind = DataBindingUtil.bind(itemView);

        }

    }

}
