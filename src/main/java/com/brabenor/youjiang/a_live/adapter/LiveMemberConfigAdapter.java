/*
 * Lists configured members with their avatar and nickname, and lets the user remove each one after
 * confirming. Tapping delete opens a CommonAlertDialog. Its right button closes the dialog and
 * calls remove, which posts the row's uri to "anchor/delete-broadcaster" while a loading dialog is
 * shown. On code 0 the entry is dropped from the caller's list and every row is rebound. If the
 * list is now empty and a LoadLayout was supplied, that layout shows its empty state; any other
 * code shows the server's message.
 */
package com.brabenor.youjiang.a_live.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.LoadLayout;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_live.model.LiveMemberConfig;
import com.brabenor.youjiang.b_view.CommonAlertDialog;
import com.brabenor.youjiang.databinding.ItemLiveMemberConfigBinding;

import java.util.HashMap;
import java.util.List;

public class LiveMemberConfigAdapter extends RecyclerView.Adapter<LiveMemberConfigAdapter.ViewHolder> {

    private List<LiveMemberConfig> list;
    private Context mContext;
    /**
     * This field is null until setLoadLayout is called. Without it, emptying the list just leaves
     * zero rows and shows no empty state.
     */
    private LoadLayout layoutLoad;

    public LiveMemberConfigAdapter(Context context, List<LiveMemberConfig> list) {
        mContext = context;
        this.list = list;
    }

    @androidx.annotation.NonNull
    @Override
    public LiveMemberConfigAdapter.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_live_member_config, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull LiveMemberConfigAdapter.ViewHolder holder, int position) {
        GlideLoader.loadImage(mContext, list.get(position).headImage, holder.bind.ivHead, R.mipmap.img_default_head);
        holder.bind.tvNickname.setText(list.get(position).nickname);
        // The click listener captures the bound position, which remove later uses as the list
        // index.
        holder.bind.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommonAlertDialog.Builder(mContext)
                        .setTitle("确定要移出该用户吗？")
                        .setLeftButton("取消", new CommonAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(Dialog dialog, View view) {
                                dialog.dismiss();
                            }
                        })
                        .setRightButton("确定", new CommonAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(Dialog dialog, View view) {
                                // The dialog is closed before the request starts, so only the
                                // loading dialog stays on screen while the delete is in progress.
                                dialog.dismiss();
                                remove(position);
                            }
                        })
                        .build()
                        .show();
            }
        });
    }

    private void remove(int position) {
        MyLoadingDialog.show(mContext);
        HashMap<String, String> map = new HashMap<>();
        map.put("uri", list.get(position).uri);
        RetrofitUtil.post(mContext, "anchor/delete-broadcaster", map, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel response) {
                if (response.code == 0) {
                    // Removing by index shifts every later entry down by one. For example, after
                    // deleting index 1 of 3, the former index 2 becomes index 1.
                    list.remove(position);
                    // A full refresh rebinds every remaining row, which gives each delete listener
                    // its new position. Without it, a listener bound earlier could pass an
                    // out-of-date index to remove.
                    notifyDataSetChanged();
                    // Checked after the removal, so deleting the last member switches straight to
                    // the empty view.
                    if (ListUtil.isEmpty(list) && layoutLoad != null) {
                        layoutLoad.showEmpty();
                    }
                } else {
                    ToastUtil.show(response.msg);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                // Closes the loading dialog opened at the start of remove.
                MyLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return ListUtil.getSize(list);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ItemLiveMemberConfigBinding bind;

        private ViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            bind = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Optional; supplies the view that shows the empty state once the last member has been
     * removed.
     */
    public void setLoadLayout(LoadLayout layout) {
        this.layoutLoad = layout;
    }
}
