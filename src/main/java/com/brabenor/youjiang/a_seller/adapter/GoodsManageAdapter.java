/*
 * Shows a seller's goods as a scrolling list of rows, each with a cover image, title, stock, price
 * and action buttons whose labels depend on the item's sale status. Each row's relist/take-down
 * and delete buttons ask for confirmation in a dialog, then post the item's gid to a server
 * endpoint under a loading dialog; on success the row is removed from the list and the whole list
 * is redrawn. The edit button runs a permission check before opening the goods editing screen with
 * the item's gid. All three actions read the item through the position captured when the row was
 * bound.
 */
package com.brabenor.youjiang.a_seller.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.brabenor.yjlibrary.util.PriceUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_seller.activity.GoodsCreate1Activity;
import com.brabenor.youjiang.b_util.CheckPermission;
import com.brabenor.youjiang.b_view.CommonAlertDialog;
import com.brabenor.youjiang.databinding.ItemGoodsManageBinding;
import com.brabenor.youjiang.model.GoodsManageList;

import java.util.HashMap;
import java.util.List;

/**
 * The adapter keeps the list reference it is given rather than a copy, so items it removes after a
 * successful request are also gone from the caller's list.
 */
public class GoodsManageAdapter extends RecyclerView.Adapter<GoodsManageAdapter.ViewHolder> {
    private List<GoodsManageList> list;
    private Context mContext;

    public GoodsManageAdapter(Context mContext, List<GoodsManageList> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public GoodsManageAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself; the parent is
        // passed only so the layout params resolve.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_manage, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsManageAdapter.ViewHolder holder, final int position) {
        GlideLoader.loadImage(mContext, list.get(position).coverPath, holder.bind.ivPic);
        holder.bind.tvTitle.setText(list.get(position).title);
        holder.bind.tvStock.setText("库存：" + list.get(position).stockNum);
        holder.bind.tvPrice.setText("价格：" + PriceUtil.formatByComma(list.get(position).price, 1));
        // Status 0 shows the relist label and the delete button, while 1 and 2 both show the
        // take-down label and hide delete. Any other value leaves both views as they were.
        switch (list.get(position).saleStatus) {
            case 0:
                holder.bind.btnShelves.setText("重新上架");
                holder.bind.btnDelete.setVisibility(View.VISIBLE);
                break;
            case 1:
            case 2:
                holder.bind.btnShelves.setText("下架");
                holder.bind.btnDelete.setVisibility(View.GONE);
                break;
        }
        holder.bind.btnShelves.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The direction is read again at click time. For example, status 0 gives true,
                // which picks the relist title and later the up-sale endpoint, while status 1 or 2
                // gives false and picks take-down.
                boolean isUpSale = list.get(position).saleStatus == 0;
                new CommonAlertDialog.Builder(mContext).setTitle(isUpSale ? "确定要重新上架该商品吗？" : "确定下架该商品吗？")
                        .setLeftButton("取消", (dialog, buttonView) -> {
                            dialog.dismiss();
                        }).setRightButton("确定", (dialog, buttonView) -> {
                    dialog.dismiss();
                    // The request starts only after the confirm button closes the dialog; the
                    // cancel button just closes it.
                    upDownSale(position, isUpSale);
                }).build().show();
            }
        });
        holder.bind.btnDelete.setOnClickListener(view -> {
            new CommonAlertDialog.Builder(mContext).setTitle("确定要删除该商品吗？")
                    .setLeftButton("取消", (dialog, buttonView) -> {
                        dialog.dismiss();
                    }).setRightButton("确定", (dialog, buttonView) -> {
                dialog.dismiss();
                delete(position);
            }).build().show();
        });
        holder.bind.btnEdit.setOnClickListener(view -> {
            // Editing is not opened directly. The editor starts only when the permission check
            // reports that access is allowed.
            checkPublishPermission(position);
        });

    }

    private void checkPublishPermission(int position) {
        CheckPermission.checkGoodsManagePermission(mContext, new CheckPermission.OnPermissionCheckCallback() {
            @Override
            public void onPermissionAllow() {
                Intent intent = new Intent(mContext, GoodsCreate1Activity.class);
                // The editor receives the item's gid under the extra key "id".
                intent.putExtra("id", list.get(position).gid);
                mContext.startActivity(intent);
            }

            @Override
            public void onPermissionCheckFinish() {

            }
        });
    }

    /**
     * Posts the item's gid to the up-sale endpoint when isUpSale is true and to the down-sale
     * endpoint otherwise. The loading dialog opened here is closed in onFinish.
     */
    private void upDownSale(int position, boolean isUpSale) {
        MyLoadingDialog.show(mContext);
        HashMap<String, String> map = new HashMap<>();
        map.put("gid", list.get(position).gid);
        RetrofitUtil.post(mContext, isUpSale ? "goods/up-sale" : "goods/down-sale", map, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel baseModel) {
                // A code of 0 counts as success. Any other code goes to the shared goods-failure
                // handler instead of showing a toast here.
                if (baseModel.code == 0) {
                    if (isUpSale)
                        ToastUtil.show("已上架");
                    else ToastUtil.show("已下架");
                    // The row is taken out of the list and every row is redrawn, which rebinds the
                    // remaining items to their new positions.
                    list.remove(position);
                    notifyDataSetChanged();
                } else {
                    CheckPermission.handleGoodsCheckFailureAuth(baseModel, mContext);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A transport failure only shows a network message and leaves the list unchanged.
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                MyLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Follows the same show, post, remove and dismiss sequence as upDownSale, but always calls the
     * delete endpoint.
     */
    private void delete(int position) {
        MyLoadingDialog.show(mContext);
        HashMap<String, String> map = new HashMap<>();
        map.put("gid", list.get(position).gid);
        RetrofitUtil.post(mContext, "goods/delete", map, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel baseModel) {
                if (baseModel.code == 0) {
                    ToastUtil.show("已删除");
                    list.remove(position);
                    notifyDataSetChanged();
                } else {
                    CheckPermission.handleGoodsCheckFailureAuth(baseModel, mContext);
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
        // The item count comes from ListUtil rather than from list.size() called directly.
        return ListUtil.getSize(list);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemGoodsManageBinding bind;

        private ViewHolder(View itemView) {
            super(itemView);
            // Binds the generated data-binding object to the inflated row view, so
            // onBindViewHolder can reach the row's views through its fields.
            bind = DataBindingUtil.bind(itemView);
        }
    }
}
