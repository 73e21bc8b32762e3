/*
 * Shows user search results in a RecyclerView, where the action button on each row depends on the
 * mode passed to the constructor. In mode 1, tapping a row's add button posts that user's uri to
 * "anchor/save-broadcaster". On success, add sets isExist on the list entry and rebinds the row so
 * it shows as added. Modes 2 and 3 send no request; they pass the row's uri and profile fields to
 * the OnLiveInviteListener registered through setLiveInviteListener. The list is the caller's own
 * instance, so changes to isExist are visible to the caller.
 */
package com.brabenor.youjiang.a_live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_live.model.LiveSearchBean;
import com.brabenor.youjiang.databinding.ItemLiveMemberAddBinding;

import java.util.HashMap;
import java.util.List;

public class LiveMemberAddAdapter extends RecyclerView.Adapter<LiveMemberAddAdapter.ViewHolder> {
    /**
     * Entries are read by position at bind and click time, so the list must not be reordered
     * without notifying the adapter.
     */
    private List<LiveSearchBean> list;
    private Context mContext;
    private int mType;//1：添加；2：邀请导播站；3：邀请机构
    private OnLiveInviteListener liveInviteListener;

    public void setLiveInviteListener(OnLiveInviteListener liveInviteListener) {
        this.liveInviteListener = liveInviteListener;
    }

    public LiveMemberAddAdapter(Context context, List<LiveSearchBean> list, int type) {
        mContext = context;
        this.list = list;
        mType = type;
    }

    @androidx.annotation.NonNull
    @Override
    public LiveMemberAddAdapter.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_live_member_add, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull LiveMemberAddAdapter.ViewHolder holder, final int position) {
        GlideLoader.loadImage(mContext, list.get(position).headImage, holder.bind.ivHead, R.mipmap.img_default_head);
        holder.bind.tvName.setText(list.get(position).nickname);
        // Exactly one of the three buttons is visible, the one matching mType; a value outside 1
        // to 3 hides all three.
        holder.bind.tvAdd.setVisibility(mType == 1 ? View.VISIBLE : View.GONE);
        holder.bind.tvInvitationConnection.setVisibility(mType == 2 ? View.VISIBLE : View.GONE);
        holder.bind.tvOrganizationInvitation.setVisibility(mType == 3 ? View.VISIBLE : View.GONE);

        if (mType == 1) {
            // A row can be added when the server has not marked it isExist and its uri differs
            // from SettingsUtil.getUserUri(); otherwise it shows "已添加" in the text3 colour. For
            // example, the user's own entry always lands in the else branch.
            if (!list.get(position).isExist && !SettingsUtil.getUserUri().equals(list.get(position).uri)) {
                holder.bind.tvAdd.setText("+ 添加");
                holder.bind.tvAdd.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                holder.bind.tvAdd.setOnClickListener(v -> add(position));
            } else {
                holder.bind.tvAdd.setText("已添加");
                holder.bind.tvAdd.setTextColor(ContextCompat.getColor(mContext, R.color.text3));
                holder.bind.tvAdd.setClickable(false);
            }
        } else if (mType == 2) {
            holder.bind.tvInvitationConnection.setOnClickListener(v -> {
                // The entry is looked up when the click happens rather than at bind time, so it
                // reflects the list's contents at that moment.
                LiveSearchBean bean = list.get(position);
                // setLiveInviteListener must be called before any click in modes 2 and 3, because
                // the field is used without a null check.
                liveInviteListener.onGuideStationInvite(bean.uri, bean.headImage, bean.nickname);
            });
        } else if (mType == 3) {
            holder.bind.tvOrganizationInvitation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LiveSearchBean bean = list.get(position);
                    liveInviteListener.onOrgInvite(bean.uri, bean.nickname);
                }
            });
        }

    }

    /**
     * A loading dialog is shown for the duration of the request and closed in onFinish. On a
     * non-zero code the server's msg is shown as a toast, and the row keeps its add button.
     */
    private void add(int position) {
        MyLoadingDialog.show(mContext);
        HashMap<String, String> map = new HashMap<>();
        map.put("uri", list.get(position).uri);
        RetrofitUtil.post(mContext, "anchor/save-broadcaster", map, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel response) {
                if (response.code == 0) {
                    // Setting isExist before notifyItemChanged makes the rebind take the "已添加"
                    // branch of onBindViewHolder for this row.
                    list.get(position).isExist = true;
                    notifyItemChanged(position);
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
                MyLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return ListUtil.getSize(list);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ItemLiveMemberAddBinding bind;

        private ViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            // The binding comes from the already inflated item_live_member_add view, so
            // onCreateViewHolder must inflate that layout.
            bind = DataBindingUtil.bind(itemView);
        }
    }

    public interface OnLiveInviteListener {
        void onGuideStationInvite(String uri, String headImage, String nickname);

        void onOrgInvite(String uri, String nickname);
    }
}
