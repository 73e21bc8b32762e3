/*
 * Shows organisations as rows with an avatar, name, member count, introduction and a follow
 * button, and lets the viewer follow one. A tap on the button goes through YJLogin first, and
 * addFollow sends the request only after login succeeds. The response then updates both the
 * OrgList item and the button. Each item's isFollow flag is the shared state: binding reads it to
 * hide the button, and a successful follow sets it, so a rebound row stays hidden once followed.
 */
package com.brabenor.youjiang.a_part4.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.databinding.ItemOrgListBinding;
import com.brabenor.youjiang.model.OrgList;
import com.brabenor.youjiang.module.login.YJLogin;

import java.util.HashMap;
import java.util.List;

public class OrgListAdapter extends RecyclerView.Adapter<OrgListAdapter.ViewHolder> {
    /**
     * Redirect target consulted by PatchProxy.proxy at the top of each method here and in the
     * anonymous listeners.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<OrgList> list;
    private Context mContext;

    public OrgListAdapter(Context mContext, List<OrgList> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 3157, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (patchProxyResult.isSupported) {
            return (ViewHolder) patchProxyResult.result;
        }
        // Inflating against parent with attachToRoot false gives the row layout params from the
        // parent without adding the view to it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_org_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 3158, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        GlideLoader.loadImage(mContext, list.get(position).getAvatar(), holder.bind.ivHeader, R.mipmap.img_default_head);
        holder.bind.tvName.setText(list.get(position).getName());
        holder.bind.tvMemberNum.setText("成员：" + list.get(position).getMemberNum() + " 人");

        // An empty introduction is replaced by ... rather than leaving the text blank.
        if (StringUtil.isEmpty(list.get(position).getIntroduction())) {
            holder.bind.tvInfo.setText("...");
        } else {
            holder.bind.tvInfo.setText(list.get(position).getIntroduction());
        }


        // Already-followed organisations get no button at all. Visibility is set in both branches
        // so a recycled holder does not keep the previous row's state.
        if (list.get(position).isFollow()) {
            holder.bind.btnFollow.setVisibility(View.GONE);
        } else {
            holder.bind.btnFollow.setVisibility(View.VISIBLE);
        }

        holder.bind.btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3161, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The click is reported to OctopusASMEventPicker before anything else, whether or
                // not the follow goes through.
                OctopusASMEventPicker.trackViewOnClick(view);

                YJLogin yjLogin = new YJLogin(holder.itemView.getContext());
                // Login comes first, and only onLoginSuccess leads on to addFollow.
                yjLogin.startLogin(new YJLogin.LoginListener() {
                    @Override
                    public void onLoginSuccess() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3162, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // position is the one captured when this row was bound, and view is cast
                        // to Button because the listener sits on btnFollow.
                        addFollow(position, (Button) view);
                    }
                });
            }
        });
    }

    private void addFollow(int position, Button btnOperation) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), btnOperation}, this, changeQuickRedirect, false, 3159, new Class[]{Integer.TYPE, Button.class}, Void.TYPE).isSupported) {
            return;
        }
        // Disabling clicks keeps repeated taps from sending duplicate requests while this one is
        // pending; onFailure turns them back on.
        btnOperation.setClickable(false);

        HashMap<String, String> map = new HashMap<>();
        // The organisation is identified to the follow/add endpoint by its uri alone.
        map.put("uri", list.get(position).getUri());
        RetrofitUtil.post("follow/add", map, new OnNetworkCallback() {
            @Override
            public void onResponse(JsonElement response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3163, new Class[]{JsonElement.class}, Void.TYPE).isSupported) {
                    return;
                }
                ToastUtil.show("关注成功");
                // Setting the model flag makes later binds of this position hide the button as
                // well, matching the direct hide on the next line.
                list.get(position).setFollow(true);
                btnOperation.setVisibility(View.GONE);

            }

            @Override
            public void onFailure(String message, int code) {
                if (PatchProxy.proxy(new Object[]{message, new Integer(code)}, this, changeQuickRedirect, false, 3164, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                ToastUtil.show(message);
                // The server's message is shown as is, and clicks are re-enabled so the viewer can
                // try again; the button stays visible.
                btnOperation.setClickable(true);
            }
        });
    }

    @Override
    public int getItemCount() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3160, new Class[0], Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        return ListUtil.getSize(this.list);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemOrgListBinding bind;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The binding is created once per holder from the inflated row and gives
            // onBindViewHolder typed access to its views.
            bind = DataBindingUtil.bind(itemView);

        }
    }

}
